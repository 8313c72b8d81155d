/*
 * Runs REST commands against one server and gathers what they return into a shared Data object.
 * Each command is an inner class whose prepare reads a Bundle, checks required values and queues
 * request parameters, then calls ServerCommand.prepare last to add the token and device identity.
 * execute then builds the route and sends it through request and getKResponse, and on success
 * parses the JSON into mData. request also records the error text and code of the latest response
 * in mData, so every command on one worker reads and writes the same Data, and list results pile
 * up across commands.
 */
package com.m039.base.library.worker;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.m039.base.library.NetUtils;
import com.m039.base.library.StringUtils;
import com.m039.base.library.Utils;
import com.m039.base.library.item.KAuthor;
import com.m039.base.library.item.KContent;
import com.m039.base.library.item.KContentType;
import com.m039.base.library.item.KCover;
import com.m039.base.library.item.KFile;
import com.m039.base.library.item.KPreview;
import com.m039.base.library.item.KResource;
import com.m039.base.library.item.KSection;
import com.m039.base.library.item.KSocialToken;
import com.m039.base.library.item.KSource;
import com.m039.base.library.res.R;
import com.m039.base.library.response.ApiResponse;
import com.m039.base.library.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Server worker. Sends REST commands to the server and collects the results into {@link Data}.
 */
public class Batman extends BaseWorker {
    /**
     * Results collected from the server responses.
     */
    public static class Data extends BaseWorker.Data {
        /**
         * Session token set by a successful auth register or login and cleared by auth logout;
         * ServerCommand.prepare sends it whenever the caller's Bundle carries no token of its own.
         */
        public String token = null;
        /**
         * Feed description from the last successful source/info call; each call replaces it.
         */
        public KFile info = null;
        /**
         * Server version from /init; optString yields an empty string, not null, when the key is
         * missing.
         */
        public String version = null;
        public String username = null;
        /**
         * Error text and code of the most recent failed request; ServerCommand.request overwrites
         * both on every failure and nulls both on every success, so they only ever describe the
         * latest call.
         */
        public String error = null;
        public String errorCode = null;

        /**
         * The list results below grow with each successful command and are never cleared in this
         * code, so running a command twice on the same Data keeps both responses' items.
         */
        public ArrayList<KCover> covers = new ArrayList<>();
        public ArrayList<KSocialToken> socialTokens = new ArrayList<>();
        public ArrayList<KResource> resources = new ArrayList<>();
        public ArrayList<KContentType> contentTypes = new ArrayList<>();
        public ArrayList<KSection> sections = new ArrayList<>();

        /**
         * Id-keyed indexes kept beside the lists of the same kind; the add methods write both, so
         * a repeated id replaces the map entry while the list keeps every copy.
         */
        public Map<String, KContent> contentMap = new HashMap<>();
        public Map<String, KSource> sourceMap = new HashMap<>();
        public Map<String, KAuthor> authorMap = new HashMap<>();

        public ArrayList<KContent> contents = new ArrayList<>();
        public ArrayList<KSource> sources = new ArrayList<>();
        public ArrayList<KAuthor> authors = new ArrayList<>();
        /**
         * Each element is one page of previews as split by KPreview.parsePages for a content
         * request.
         */
        public ArrayList<List<KPreview>> pages = new ArrayList<>();

        /**
         * Add a content item, indexed by its id.
         * @param aData content item.
         */
        public void addContent(KContent aData) {
            // Example: adding two items whose mId is "7" leaves contentMap holding the second one
            // and contents holding both, in arrival order.
            contentMap.put(aData.mId, aData);
            contents.add(aData);
        }

        /**
         * Add a source, indexed by its id.
         * @param aData source.
         */
        public void addSource(KSource aData) {
            // Same map-and-list rule as addContent, keyed by the source id.
            sourceMap.put(aData.mId, aData);
            sources.add(aData);
        }

        /**
         * Add an author, indexed by its id.
         * @param aData author.
         */
        public void addAuthor(KAuthor aData) {
            // Same map-and-list rule as addContent, keyed by the author id.
            authorMap.put(aData.mId, aData);
            authors.add(aData);
        }

        /**
         * Add a page.
         * @param page List of previews.
         */
        public void addPage(List<KPreview> page) {
            pages.add(page);
        }

        /**
         * Get list of all added content.
         * @return list of all content fetched from a server.
         */
        public ArrayList<KContent> getContents() {
            // Returns the live list itself, so a caller's changes to it show up in this Data.
            return contents;
        }

        @Override
        public String getError() {
            return error;
        }

        @Override
        public String getErrorCode() {
            return errorCode;
        }

        @Override
        public String toString() {
            // Dump for logging; it prints info, token, sections and the collections, but not
            // version, username or the error fields.
            String out = "Batman's data [" + super.toString() + "]:\n";
            out += "--------------\n";
            out += "instance fields\n";
            out += String.format("  %s: %s\n", "info", info);
            out += String.format("  %s: %s\n", "token", token);
            out += String.format("  %s: %s\n", "sections", sections);
            out += Utils.listToString("covers", covers);
            out += Utils.mapToString("content", contentMap);
            out += Utils.mapToString("sources", sourceMap);
            out += Utils.mapToString("authors", authorMap);
            out += Utils.listToString("pages", pages);
            out += Utils.listToString("resources", resources);
            out += Utils.listToString("content-types", contentTypes);
            out += Utils.listToString("socialTokens", socialTokens);
            return out;
        }
    }

    /**
     * Default root used only when the server string resource lookup in the constructor returns
     * null; every route is appended to it as is.
     */
    String baseUrl = "https://pre.api.example";
    String deviceType = null;
    String deviceUuid = null;
    public Data mData;

    public Batman(Context ctx, Data data) {
        // The Data is held by reference, so a caller that passes its own instance sees the
        // commands' results in it.
        mData = data;

        // A non-null resource value replaces the default root; a null one keeps it.
        String u = ResourceUtils.getStringOrDefault(ctx, R.string.server__dev_base_url, R.string.server__base_url);
        if (u != null) {
            baseUrl = u;
        }

        // ANDROID_ID and the configured device type are the fallback identity
        // ServerCommand.prepare uses when a command's Bundle gives none; if ANDROID_ID is null,
        // commands then need a token.
        deviceUuid = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceType = ctx.getString(R.string.server__device_type);
    }

    public Batman(Context ctx) {
        // Starts with an empty Data.
        this(ctx, new Data());
    }

    public Data getData() {
        return mData;
    }

    /**
     * Send request to the server and retrieve response.
     * @param rest route relative to the base url
     * @param method request method
     * @param params request parameters
     * @return parsed server response
     */
    public ApiResponse getKResponse(String rest, String method, Map<String, String> params) {
        // Routes are plain strings joined to the root, so each must begin with a slash: "/init"
        // becomes the root followed by "/init".
        rest = baseUrl + rest;
        Log.d("demo-BaseWorker", String.format("[getKResponse]\n  rest = %s", rest));
        // The method string is passed through unchanged; the commands use "get" or "post".
        JSONObject data = NetUtils.fetchJson(rest, method, params);

        Log.d("demo-BaseWorkerv", "sended = " + rest);
        Log.d("demo-BaseWorkerv", "received = " + data);

        // ApiResponse wraps whatever fetchJson returned, so success and error checks happen there,
        // not here.
        ApiResponse response = new ApiResponse(data);
        Log.d("demo-BaseWorker", "  " + response.toString());
        return response;
    }

    // ---------------
    // COMMANDS
    // ---------------

    /**
     * <pre>
     * Route - /init
     * Methods - GET
     *
     * Description
     *   Retrieves the resources, the content types and the server version.
     * </pre>
     */
    class InitCommand extends ServerCommand {
        @Override
        boolean prepare(Bundle aParams) {
            // Needs no parameters of its own, only the token or device identity added by
            // ServerCommand.
            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            boolean out = false;
            ApiResponse response = get("/init");
            // On failure nothing is parsed; request has already stored the error in mData.
            if (response.isSuccess()) {
                JSONObject data = response.getData();
                // Resources and content types are appended to the results of any earlier /init
                // call.
                mData.resources.addAll(KResource.parseList(data));
                mData.contentTypes.addAll(KContentType.listFromJson(data));
                mData.version = data.optString("version");

                out = true;
            }
            return out;
        }
    }

    /**
     * <pre>
     * Route - /test
     * Methods - GET
     *
     * Description
     *   Test the server for availability.
     * </pre>
     */
    class TestCommand extends ServerCommand {
        @Override
        boolean prepare(Bundle aParams) {
            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            // Success of the /test route alone is the result; its data is not read.
            return get("/test").isSuccess();
        }
    }

    /**
     * <pre>
     * Route - /source/info
     * Methods - GET
     *
     * Description
     *   Retrieves information about a feed by its URL.
     *
     * Params
     *   url (required) - the URL of the feed
     * </pre>
     */
    class InfoCommand extends ServerCommand {
        String url;

        @Override
        boolean prepare(Bundle aParams) {
            // A missing url aborts prepare with an exception before any parameter is queued.
            url = aParams.getString("url");
            if (url == null) {
                throw Error.create(new String[]{"url", "required"});
            }
            putParam("url", url);

            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            boolean out = false;
            ApiResponse response = get("/source/info");
            if (response.isSuccess()) {
                JSONObject data = response.getData();

                // Replaces any earlier info rather than adding to it.
                mData.info = KFile.fromJson(data);
                out = true;
            }
            return out;
        }
    }

    /**
     * <pre>
     * Route - /covers
     * Methods - GET
     *
     * Description
     *   Retrieves the covers and their authors.
     *
     * Params
     *   size (optional) - hint about device screen size
     * </pre>
     */
    class CoversCommand extends ServerCommand {
        String size = null;

        @Override
        boolean prepare(Bundle aParams) {
            size = aParams.getString("size");
            // size is optional, so it is sent only when given.
            if (size != null) {
                putParam("size", size);
            }

            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            boolean out = false;
            ApiResponse response = get("/covers");
            if (response.isSuccess()) {
                JSONObject data = response.getData();

                mData.covers.addAll(KCover.listFromJson(data));
                // Authors go through addAuthor so they are indexed by id in authorMap as well as
                // listed.
                for (KAuthor s : KAuthor.listFromJson(data)) {
                    mData.addAuthor(s);
                }
                out = true;
            }
            return out;
        }
    }

    /**
     * <pre>
     * Route - /grids
     * Methods - GET
     * </pre>
     */
    class GridsCommand extends ServerCommand {
        @Override
        boolean prepare(Bundle aParams) {
            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            // Only the success of /grids is reported; its data is not read.
            return get("/grids").isSuccess();
        }
    }

    /**
     * <pre>
     * Route - /social/&lt;action&gt;
     * Methods - GET
     *
     * Actions
     * login - Parameters: social_token (required), source_id (required).
     * logout - Parameters: source_id (required).
     * </pre>
     */
    class SocialCommand extends ServerCommand {
        String socialToken;
        String sourceId;

        @Override
        boolean prepare(Bundle aParams) {
            // Actions other than login and logout queue nothing beyond the base parameters and
            // still request /social/ followed by that action.
            String action = getAction();
            if (action.equals("login")) {
                socialToken = aParams.getString("social_token");
                sourceId = aParams.getString("source_id");

                // Both values are checked together, so missing either one reports both as
                // required.
                if (socialToken == null || sourceId == null) {
                    throw Error.create(
                            new String[]{"social_token", "required"},
                            new String[]{"source_id", "required"});
                }
                putParam("social_token", socialToken);
                putParam("source_id", sourceId);
            } else if (action.equals("logout")) {
                sourceId = aParams.getString("source_id");

                if (sourceId == null) {
                    throw Error.create(new String[]{"source_id", "required"});
                }
                putParam("source_id", sourceId);
            }

            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            // Example: action "logout" with source_id "s1" requests /social/logout carrying
            // source_id plus the base parameters.
            return get("/social/" + getAction()).isSuccess();
        }
    }

    /**
     * <pre>
     * Route - /user/&lt;action&gt;
     * Methods - POST
     *
     * Actions
     *   reset-password - sends the given username as "email".
     * </pre>
     */
    class UserCommand extends ServerCommand {
        String username;

        @Override
        boolean prepare(Bundle aParams) {
            String action = getAction();
            if (action.equals("reset-password")) {
                // The username is sent under the key email and is not checked for null here.
                username = aParams.getString("username");
                putParam("email", username);
            }

            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            // Sent as POST, unlike the commands that go through get.
            ApiResponse response = request("/user/" + getAction(), "post");
            Log.d("demo-BaseWorker", "resp: " + response.getData());
            return response.isSuccess();
        }
    }

    /**
     * <pre>
     * Route - /auth/&lt;action&gt;
     * Methods - POST
     *
     * Actions
     *   register - <b>Required: username, email, password</b>
     *   login - <b>Required: username or email, password</b>
     *   logout
     * </pre>
     */
    class AuthCommand extends ServerCommand {
        String username;
        String email;
        String password;

        @Override
        boolean prepare(Bundle aParams) {
            // register needs all three values, login needs a password plus a username or email,
            // and logout sends only the base parameters.
            String action = getAction();
            if (action.equals("register")) {
                username = aParams.getString("username");
                email = aParams.getString("email");
                password = aParams.getString("password");

                if (username == null || email == null || password == null) {
                    throw Error.create(
                            new String[]{"username", "required"},
                            new String[]{"email", "required"},
                            new String[]{"password", "required"});
                }
                putParam("username", username);
                putParam("email", email);
                putParam("password", password);
            } else if (action.equals("login")) {
                username = aParams.getString("username");
                email = aParams.getString("email");
                password = aParams.getString("password");

                // Email wins over username when both are given. Example: username "ann", email
                // "e1" and password "p" queue email and password, but not username.
                if ((username != null || email != null) && password != null) {
                    if (email != null) {
                        putParam("email", email);
                    } else {
                        putParam("username", username);
                    }
                    putParam("password", password);
                } else {
                    throw Error.create(
                            new String[]{"username or email", "required"},
                            new String[]{"password", "required"});
                }
            } else if (action.equals("logout")) {
            }

            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            String action = getAction();
            // Sent as POST, so the password goes in the request body rather than the URL.
            ApiResponse response = request("/auth/" + getAction(), "post");
            // The response carries the session token, so only the outcome is logged
            Log.d("demo-BaseWorker", "resp: " + response.isSuccess());
            boolean out = false;
            if (response.isSuccess()) {
                JSONObject data = response.getData();
                // Storing the new token here means later commands on this worker send it
                // automatically through ServerCommand.prepare.
                if (action.equals("register") || action.equals("login")) {
                    mData.token = data.optString("token");
                    mData.username = data.optString("username");
                    mData.socialTokens.addAll(KSocialToken.parseList(data));
                } else if (action.equals("logout")) {
                    // With the token cleared, later commands fall back to the device identity.
                    mData.token = null;
                    // Social tokens are appended on logout too, so socialTokens can hold entries
                    // from both the login and the logout responses.
                    mData.socialTokens.addAll(KSocialToken.parseList(data));
                }

                out = true;
            } else {
                if (action.equals("forgot")) {
                    // TODO: stab
                    mData.error = "Sorry, this operation is not implemented yet";
                }
            }
            return out;
        }
    }

    /**
     * <i><b>Request</b></i>
     * <p>
     * <pre>GET /content/&lt;type&gt;</pre>
     * <pre>
     *   Loads a list of content previews.
     * </pre>
     * <pre>
         * Params
         *     sources       (optional)	– list of sources ("source" or "sources")
         *     sections      (optional)	– list of sections ("sections" or "categories")
         *     type        	 (optional)	 – content type ("type" or "types")
         *     set			(optional)	 – number of set to retrieve
         *     ts			(optional)	 – timestamp
         * </pre>
     */
    class ContentCommand extends ServerCommand {
        String source;
        String[] sources;
        String[] sections;
        String type = null;
        String[] types = null;
        String set = null;
        String ts = null;

        @Override
        boolean prepare(Bundle aParams) {
            // A single source takes precedence over the list; the list is read as a String array
            // first and, if that is absent, as an ArrayList of strings.
            source = aParams.getString("source");
            sources = aParams.getStringArray("sources");
            if (sources == null) {
                ArrayList<String> s = aParams.getStringArrayList("sources");
                if (s != null) {
                    sources = new String[s.size()];
                    s.toArray(sources);
                }
            }
            if (source != null || sources != null) {
                // Example: source "a" with sources {"b","c"} sends sources=a; with no source the
                // joined list is sent.
                putParam("sources", joinSources());
            }

            sections = aParams.getStringArray("sections");
            // categories is an alias read only when sections is absent.
            if (sections == null) {
                sections = aParams.getStringArray("categories");
            }
            if (sections != null) {
                putParam("sections", StringUtils.join(sections));
            }

            type = aParams.getString("type");
            types = aParams.getStringArray("types");
            if (types != null || type != null) {
                // Same precedence as for sources: a single type beats the types array.
                putParam("type", joinTypes());
            }

            set = aParams.getString("set");
            if (set != null) {
                putParam("set", set);
            }
            ts = aParams.getString("ts");
            if (ts != null) {
                putParam("ts", ts);
            }

            return super.prepare(aParams);
        }

        String joinSources() {
            return source != null ? source : StringUtils.join(sources);
        }

        String joinTypes() {
            return type != null ? type : StringUtils.join(types);
        }

        @Override
        boolean execute() {
            boolean out = false;
            // The content type in the route comes from the first command argument, not from the
            // type parameter.
            ApiResponse response = get("/content/" + args[0]);
            if (response.isSuccess()) {
                JSONObject data = response.getData();

                // Contents, sources and authors are indexed by id in mData, and pages are appended
                // in the order the response gives them.
                for (KContent s : KContent.listFromJson(data)) {
                    mData.addContent(s);
                }
                for (KSource s : KSource.parseList(data)) {
                    mData.addSource(s);
                }
                for (KAuthor s : KAuthor.listFromJson(data)) {
                    mData.addAuthor(s);
                }
                for (List<KPreview> s : KPreview.parsePages(data)) {
                    mData.addPage(s);
                }

                out = true;
            }
            return out;
        }
    }

    /**
     * <pre>
     * Route - /ios/sections (get), /sections/&lt;action&gt;
     * Methods - GET
     *
     * Actions
     *   get - retrieves the list of sections
     *   save - Parameters: sections (required)
     * </pre>
     */
    class SectionsCommand extends ServerCommand {
        String sections = null;

        @Override
        boolean prepare(Bundle aParams) {
            String action = getAction();
            // Only the save action reads and requires sections; get sends just the base
            // parameters.
            if (!action.equals("get") && action.equals("save")) {
                sections = aParams.getString("sections");
                if (sections == null) {
                    throw Error.create(new String[]{"sections", "required"});
                }
                putParam("sections", sections);
            }

            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            String action = getAction();
            // get uses the /ios/sections route while any other action uses /sections/ followed by
            // its name, so save requests /sections/save.
            ApiResponse response = get(action.equals("get") ? "/ios/sections" : "/sections/" + action);
            boolean out = false;
            if (response.isSuccess()) {
                out = true;
                if (action.equals("get")) {
                    JSONObject data = response.getData();
                    // Only get parses a result; save reports success alone.
                    mData.sections.addAll(KSection.parseList(data));
                }
            }
            return out;
        }
    }

    /**
     * <pre>
     * Route - /actions/my, /action/&lt;action&gt;[/&lt;mode&gt;]
     * Methods - GET
     *
     * Actions
     *   add - Parameters: ids (required)
     *   delete - Parameters: ids (required)
     *   my - Parameters: type, set (0 by default)
     * </pre>
     */
    class ActionCommand extends ServerCommand {
        String[] ids;
        String set;

        @Override
        boolean prepare(Bundle aParams) {
            String action = getAction();

            // add and delete both require ids, while my sends the second argument as type and a
            // set that defaults to "0".
            if (action.equals("add")) {
                ids = aParams.getStringArray("ids");
                if (ids == null) {
                    throw Error.create(new String[]{"ids", "required"});
                }
                putParam("ids", StringUtils.join(ids));
            } else if (action.equals("delete")) {
                ids = aParams.getStringArray("ids");
                if (ids == null) {
                    throw Error.create(new String[]{"ids", "required"});
                }
                putParam("ids", StringUtils.join(ids));
            } else if (action.equals("my")) {
                putParam("type", getArg(1));

                set = aParams.getString("set");
                // Example: with no set in the Bundle, set=0 is sent.
                putParam("set", set == null ? "0" : set);
            }

            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            String action = getAction();
            String mode = getArg(1);
            // my uses the plural /actions/my route; other actions use /action/ and the action,
            // plus a slash and the mode when a second argument exists. Example: delete with mode
            // "m" requests /action/delete/m.
            ApiResponse response = get(action.equals("my") ? "/actions/" + action : "/action/" + action + (mode == null ? "" : "/" + mode));
            Log.d("demo-BaseWorker", "resp: " + response.getData());

            boolean out = false;
            if (response.isSuccess()) {
                out = true;
                JSONObject data = response.getData();
                // add and delete succeed without reading the data; only my fills contents, sources
                // and authors.
                if (action.equals("add")) {

                } else if (action.equals("delete")) {

                } else if (action.equals("my")) {
                    for (KContent e : KContent.listFromJson(data)) {
                        mData.addContent(e);
                    }
                    for (KSource e : KSource.parseList(data)) {
                        mData.addSource(e);
                    }
                    for (KAuthor e : KAuthor.listFromJson(data)) {
                        mData.addAuthor(e);
                    }
                }
            }

            return out;
        }
    }

    /**
     * <pre>
     * Route - /pins/&lt;action&gt;
     * Methods - GET
     *
     * Actions
     *   /save - Parameters: ids (required)
     *   /delete - Parameters: ids (required)
     *   /get - to fetch the pinned contents
     * </pre>
     */
    class PinsCommand extends ServerCommand {
        String[] ids;

        @Override
        boolean prepare(Bundle aParams) {
            String action = getAction();
            // save and delete require ids; get needs only the base parameters.
            if (action.equals("save")) {
                ids = aParams.getStringArray("ids");
                if (ids == null) {
                    throw Error.create(new String[]{"ids", "required"});
                }
                putParam("ids", StringUtils.join(ids));
            } else if (action.equals("delete")) {
                ids = aParams.getStringArray("ids");
                if (ids == null) {
                    throw Error.create(new String[]{"ids", "required"});
                }
                putParam("ids", StringUtils.join(ids));
            } else if (action.equals("get")) {
            }

            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            String action = getAction();
            // Example: action get requests /pins/get and, on success, indexes the returned
            // contents, sources and authors.
            ApiResponse response = get("/pins/" + getAction());
            Log.d("demo-BaseWorker", "resp: " + response.getData());

            boolean out = false;
            if (response.isSuccess()) {
                out = true;
                JSONObject data = response.getData();
                if (action.equals("save")) {

                } else if (action.equals("delete")) {

                } else if (action.equals("get")) {
                    for (KContent e : KContent.listFromJson(data)) {
                        mData.addContent(e);
                    }
                    for (KSource e : KSource.parseList(data)) {
                        mData.addSource(e);
                    }
                    for (KAuthor e : KAuthor.listFromJson(data)) {
                        mData.addAuthor(e);
                    }
                }
            }

            return out;
        }
    }

    /**
     * <pre>
     * Search command.
     *
     * Params
     *   query (required) - search expression
     *   sources (optional) - list of sources, for the "social" action
     *   ip (optional) - client IP address, for the "rss" action
     * </pre>
     */
    class SearchCommand extends ServerCommand {
        String query = null;
        String ip = null;
        String[] sources = null;

        @Override
        boolean prepare(Bundle aParams) {
            // query is required for every action; sources are read only for social and ip only for
            // rss, and each is sent only when present.
            String action = getAction();
            query = aParams.getString("query");
            if (query == null) {
                throw Error.create(new String[]{"query", "required"});
            }
            putParam("query", query);

            if (action.equals("social")) {
                ArrayList<String> s = aParams.getStringArrayList("sources");
                if (s != null) {
                    sources = new String[s.size()];
                    s.toArray(sources);
                }
            } else if (action.equals("rss")) {
                ip = aParams.getString("ip", null);
            }

            if (sources != null) {
                putParam("sources", StringUtils.join(sources));
            }
            if (ip != null) {
                putParam("ip", ip);
            }

            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            String action = getAction();
            String mode = getArg(1);
            ApiResponse response = get(action.equals("my") ? "/actions/" + action : "/action/" + action + (mode == null ? "" : "/" + mode));
            Log.d("demo-BaseWorker", "resp: " + response.getData());

            boolean out = false;
            if (response.isSuccess()) {
                out = true;
                JSONObject data = response.getData();
                if (action.equals("add")) {

                } else if (action.equals("delete")) {

                } else if (action.equals("my")) {
                    for (KContent e : KContent.listFromJson(data)) {
                        mData.addContent(e);
                    }
                    for (KSource e : KSource.parseList(data)) {
                        mData.addSource(e);
                    }
                    for (KAuthor e : KAuthor.listFromJson(data)) {
                        mData.addAuthor(e);
                    }
                }
            }

            return out;
        }
    }

    /**
     * <pre>
     * Route - /feedback
     * Methods - GET
     *
     * Description
     *   Sends a user message to the support team
     *
     * Params
     *   email &lt;- email address of user who have sent the message
     *   subject &lt;- topic of the message
     *   message &lt;- text message itself
     * </pre>
     */
    class FeedbackCommand extends ServerCommand {
        @Override
        boolean prepare(Bundle aParams) {
            // All three values are queued as read from the Bundle, with no required check.
            putParam("email", aParams.getString("email"));
            putParam("subject", aParams.getString("subject"));
            putParam("message", aParams.getString("message"));
            return super.prepare(aParams);
        }

        @Override
        boolean execute() {
            // Only the success of /feedback is reported.
            return get("/feedback").isSuccess();
        }
    }

    /**
     * Base class for REST commands.
     * Requires either device_uuid and device_type, or token.
     */
    abstract class ServerCommand extends Command {
        /**
         * Per-command identity, resolved in prepare from the Bundle first and then from mData and
         * the worker.
         */
        String deviceUuid;
        String deviceType;
        String token;

        @Override
        boolean prepare(Bundle aParams) {
            // Bundle values override the stored ones, so a caller can send a different token or
            // device for a single command.
            deviceUuid = aParams.getString("device_uuid");
            deviceType = aParams.getString("device_type");
            token = aParams.getString("token");

            // Fill params from the device and data
            if (token == null) {
                token = mData.token;
            }
            if (deviceUuid == null) {
                deviceUuid = Batman.this.deviceUuid;
            }
            if (deviceType == null) {
                deviceType = Batman.this.deviceType;
            }

            // Either a full device pair or a token must be present. Example: a null ANDROID_ID
            // with no token throws, while a token alone passes.
            if ((deviceUuid == null || deviceType == null) && token == null) {
                throw Error.create(
                        new String[]{"device_uuid and device_type", "required"},
                        new String[]{"token", "required"});
            }

            // Add to web request
            if (token != null) {
                putParam("token", token);
            }

            // Device fields are sent alongside the token whenever they are known, not only when
            // the token is missing.
            if (deviceUuid != null) {
                putParam("device_uuid", deviceUuid);
            }
            if (deviceType != null) {
                putParam("device_type", deviceType);
            }

            // Always true, because problems are thrown instead; subclasses call this last, so
            // their own parameters are queued first.
            return true;
        }

        ApiResponse get(String rest) {
            // Shorthand used by every command except auth and user, which post.
            return request(rest, "get");
        }

        ApiResponse request(String rest, String method) {
            // The parameters queued during prepare travel with the request, so prepare has to run
            // before execute.
            ApiResponse response = Batman.this.getKResponse(rest, method, params);
            if (!response.isSuccess()) {
                Batman.this.mData.error = response.getErrorText();
                Batman.this.mData.errorCode = response.getErrorCode();

                if (Batman.this.mData.error != null && Batman.this.mData.errorCode == null) {
                }
                // A failure with no error text is reported as offline: an English message and the
                // offline string resource are both added to the error list.
                if (Batman.this.mData.error == null) {
                    Batman.this.mData.addError("The device in offline mode.");
                    Batman.this.mData.addError(R.string.e__server__net__offline);
                }

                // A missing code gets the fallback "demo_1", so after a failure errorCode is never
                // null.
                if (Batman.this.mData.errorCode == null) {
                    Batman.this.mData.errorCode = "demo_1";
                }
            } else {
                // Only the success path clears the error list and the error fields.
                Batman.this.mData.clearErrors();
                Batman.this.mData.error = null;
                Batman.this.mData.errorCode = null;
            }
            return response;
        }

        /**
         * Each subclass returns true only when its response succeeded.
         */
        @Override
        abstract boolean execute();
    }
}
