/*
 * Posts a message and optional link for one user to Facebook, Twitter or VK. The caller sets the
 * message, link and access token, then calls share, which picks the network from the integer given
 * to the constructor and returns whether the post went through. Facebook and VK go through
 * NetUtils with a root taken from a named string resource or a default, while Twitter builds and
 * sends a signed request itself. Success means a JSON reply with no error key.
 */
package com.m039.base.library.worker;

import android.content.Context;
import android.util.Log;

import com.m039.base.library.TwitterConfig;
import com.m039.base.library.NetUtils;

import java.util.HashMap;
import java.util.Map;

import org.a.d.g;
import org.a.d.i;
import org.a.d.j;
import org.a.e.c;
import org.json.JSONObject;

public class ShareWorker {
    Context context;
    /**
     * Network code chosen at construction; any code other than the three handled makes share
     * return false.
     */
    int network;

    String message = null;
    String link = null;
    String extra = null;
    String accessToken = null;
    String accessTokenSecret = null;
    String extraText = null;

    public ShareWorker(Context context, int network) {
        this.context = context;
        this.network = network;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Facebook and VK use only the token; the secret is used only by the Twitter request.
     */
    public void setAccessToken(String accessToken, String accessTokenSecret) {
        this.accessToken = accessToken;
        this.accessTokenSecret = accessTokenSecret;
    }

    public boolean share() {
        boolean out = false;

        // 1 - Facebook, 3 - Twitter, 2 - VK
        if (network == 1) {
            out = shareFacebook();
        } else if (network == 3) {
            out = shareTwitter();
        }else if (network == 2) {
            out = shareVk();
        }

        return out;
    }

    public boolean shareFacebook() {
        Map<String, String> params = new HashMap<>();
        // Only values that are set are sent, so an unset link is left out rather than sent empty.
        putIfNotNull(params, "message", message);
        putIfNotNull(params, "link", link);
        putIfNotNull(params, "access_token", accessToken);

        JSONObject response = NetUtils.fetchJson(NetUtils.getBaseUrl(context,
                "social__facebook_graph_url", "https://graph.facebook.com") + "/me/feed", "post", params);

        // optString with a null fallback returns null when there is no error key, so a missing
        // reply or any error key means failure.
        return response != null && response.optString("error", null) == null;
    }

    boolean shareVk() {
        boolean out = false;

        Map<String, String> params = new HashMap<>();
        putIfNotNull(params, "message", message);
        putIfNotNull(params, "access_token", accessToken);
        // VK gets the link as attachments instead of link.
        putIfNotNull(params, "attachments", link);

        JSONObject response = NetUtils.fetchJson(NetUtils.getBaseUrl(context,
                "social__vk_api_url", "https://api.vk.com/method") + "/wall.post", "post", params);
        if (response != null && response.optString("error", null) == null) {
            out = true;
        }

        return out;
    }

    public boolean shareTwitter() {
        boolean out = false;
        // Without a message nothing is sent and the result is false.
        if (message == null) {
            return out;
        }

        // Create the OAuth service and sign the request.

        c service = TwitterConfig.createService();
        i accessToken = new i(this.accessToken, accessTokenSecret);
        org.a.d.c request = new org.a.d.c(j.POST, "https://api.twitter.com/1.1/statuses/update.json");
        // The status is the message, then a space and the link when one is set; "hi" with link L
        // becomes "hi L".
        request.c("status", message + (link != null ? " " + link : ""));

        service.a(accessToken, request);
        g response = request.i();

        JSONObject jsonObject = null;
        try {
            // A reply that does not parse as JSON is logged and counts as failure.
            jsonObject = new JSONObject(response.b());
        } catch (Exception e) {
            Log.wtf("demo-ShareWorker", "shareTwitter", e);
            return out;
        }

        if (jsonObject != null && jsonObject.optString("error", null) == null) {
            out = true;
        }

        return out;
    }

    /**
     * Keeps null values out of the request parameters.
     */
    static void putIfNotNull(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
