// Stand-in for the obfuscated legacy Facebook SDK (not served by any registry): the Graph API
// client. It reaches no network: it answers from a small graph kept in memory and shared by every
// client (as the server's is), where comments and likes made through it are kept and ids are made
// locally. A client acts for the user of its access token ("<user id>-<anything>", read as the
// content-server stand-in reads it); without such a token every request fails.
package com.a.a;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class a_2 {

    private static final Random random = new Random();
    /** Every object (post or comment) by id, created on first use. */
    private static final Map<String, JSONObject> objects = new HashMap<String, JSONObject>();
    private final String accessToken;
    private final JSONObject me = new JSONObject();

    /** A client acting with the access token of a signed-in user (the same token, the same user). */
    public a_2(String accessToken) {
        int dash = accessToken == null ? -1 : accessToken.indexOf('-');
        this.accessToken = dash > 0 ? accessToken : null;
        try {
            me.put("id", dash > 0 ? accessToken.substring(0, dash) : "0");
            me.put("name", "Facebook User " + me.getString("id"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET on a Graph path: "me" or an object id. */
    public String a(String graphPath, Bundle params) throws JSONException {
        return a(graphPath, params, "GET");
    }

    /**
     * A Graph request. GET gives the object; POST "id/comments" adds a comment and gives its id;
     * POST/DELETE "id/likes" likes/unlikes as the current user; DELETE "id" removes a comment.
     * Likes and deletes answer "true" or "false".
     */
    public String a(String graphPath, Bundle params, String httpMethod) throws JSONException {
        synchronized (objects) {
            return request(graphPath, params, httpMethod);
        }
    }

    private String request(String graphPath, Bundle params, String httpMethod) throws JSONException {
        if (accessToken == null) {
            return new JSONObject().put("error", new JSONObject().put("type", "OAuthException")
                    .put("message", "Invalid OAuth access token.")).toString();
        }
        if (graphPath.equals("me")) {
            return me.toString();
        }
        String[] parts = graphPath.split("/");
        if (parts.length == 1 && "DELETE".equals(httpMethod)) {
            JSONObject removed = objects.remove(parts[0]);
            if (removed != null && removed.has("parent")) {
                remove(object(removed.getString("parent")).getJSONObject("comments"), parts[0]);
            }
            return String.valueOf(removed != null);
        }
        JSONObject object = object(parts[0]);
        if ("GET".equals(httpMethod)) {
            return object.toString();
        }
        if (parts.length == 2 && parts[1].equals("comments") && "POST".equals(httpMethod)) {
            JSONObject comment = object(newId());
            comment.put("parent", parts[0]);
            comment.put("from", me);
            comment.put("message", params.getString("message"));
            comment.put("created_time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+SSSS").format(new Date()));
            comment.put("can_remove", true);
            add(object.getJSONObject("comments"), comment);
            return new JSONObject().put("id", comment.getString("id")).toString();
        }
        if (parts.length == 2 && parts[1].equals("likes")) {
            JSONObject likes = object.getJSONObject("likes");
            boolean liked = object.getBoolean("user_likes");
            if ("POST".equals(httpMethod) && !liked) {
                add(likes, me);
            } else if ("DELETE".equals(httpMethod) && liked) {
                remove(likes, me.getString("id"));
            } else {
                return "false";
            }
            object.put("user_likes", !liked);
            object.put("like_count", likes.getInt("count"));
            return "true";
        }
        return new JSONObject().put("error", "Unsupported request: " + httpMethod + " " + graphPath).toString();
    }

    /** An old REST call; only "fql.query" for users' uid, which lists the known users named in the query. */
    public String a(Bundle params) throws JSONException {
        JSONArray users = new JSONArray();
        if ("fql.query".equals(params.getString("method"))) {
            Matcher m = Pattern.compile("uid=(\\w+)").matcher(params.getString("query"));
            while (m.find()) {
                if (m.group(1).equals(me.getString("id"))) {
                    users.put(new JSONObject().put("uid", m.group(1)));
                }
            }
        }
        return users.toString();
    }

    private JSONObject object(String id) throws JSONException {
        JSONObject object = objects.get(id);
        if (object == null) {
            object = new JSONObject();
            object.put("id", id);
            object.put("likes", new JSONObject().put("count", 0).put("data", new JSONArray()));
            object.put("comments", new JSONObject().put("count", 0).put("data", new JSONArray()));
            object.put("like_count", 0);
            object.put("user_likes", false);
            objects.put(id, object);
        }
        return object;
    }

    private static void add(JSONObject list, JSONObject item) throws JSONException {
        list.getJSONArray("data").put(item);
        list.put("count", list.getJSONArray("data").length());
    }

    private static void remove(JSONObject list, String id) throws JSONException {
        JSONArray data = list.getJSONArray("data");
        JSONArray kept = new JSONArray();
        for (int n = 0; n < data.length(); n++) {
            if (!data.getJSONObject(n).getString("id").equals(id)) {
                kept.put(data.get(n));
            }
        }
        list.put("data", kept);
        list.put("count", kept.length());
    }

    private String newId() {
        return String.valueOf(random.nextInt(Integer.MAX_VALUE));
    }
}
