package com.m039.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the content server (publisher API, Batman's REST API, the ad server, crash reports
 * and an S3-like upload store, {@link UploadStore}) on 127.0.0.1. It answers from the data files in
 * stubs/server/data (see {@link ContentData}) and keeps in memory what clients send: users,
 * tokens, social tokens, pins, feedback, password resets, ad events, crash reports, uploads and
 * every call made. Routes live below /api.
 */
public class ContentServer {

    public static final int DEFAULT_PORT = 8039;

    final HttpServer server;
    final UploadStore uploadStore;
    final ExecutorService executor = Executors.newCachedThreadPool();
    final ContentData data;
    /** The time the covers and sections were last "updated", in seconds, as /updates reports it. */
    final long updated = System.currentTimeMillis() / 1000;
    String version;

    final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, LinkedHashSet<String>> pins = new HashMap<>();
    final Map<String, Map<String, String>> socialTokens = new HashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final List<Map<String, String>> passwordResets = new ArrayList<>();
    final List<Map<String, String>> adEvents = new ArrayList<>();
    final List<Map<String, String>> crashReports = new ArrayList<>();
    final List<Map<String, String>> socialPosts = new ArrayList<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final List<Map<String, String>> calls = new ArrayList<>();
    final Map<String, String[]> failures = new HashMap<>();

    public ContentServer(int port, File dataDir) throws IOException {
        data = new ContentData(dataDir);
        version = data.init.path("version").asText();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", this::handle);
        server.setExecutor(executor);
        try {
            uploadStore = new UploadStore(port == 0 ? 0 : port + 1, uploads);
        } catch (IOException e) {
            server.stop(0);
            throw e;
        }
    }

    /** Starts a server on the port (0 picks a free one) with the data in {@link #defaultDataDir()}. */
    public static ContentServer start(int port) throws IOException {
        return start(port, defaultDataDir());
    }

    public static ContentServer start() throws IOException {
        return start(DEFAULT_PORT);
    }

    public static ContentServer start(int port, File dataDir) throws IOException {
        ContentServer contentServer = new ContentServer(port, dataDir);
        contentServer.server.start();
        return contentServer;
    }

    private static ContentServer shared;

    /** The server every caller in this JVM shares: the running one, or a new one when none runs. */
    public static synchronized ContentServer shared(int port, File dataDir) throws IOException {
        if (shared == null) {
            shared = start(port, dataDir);
        }
        return shared;
    }

    public void stop() {
        synchronized (ContentServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
        server.stop(0);
        executor.shutdownNow();
        uploadStore.stop();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api";
    }

    /** The S3-like upload store's endpoint (port + 1, or a free port when the server's port was 0). */
    public String uploadEndpoint() {
        return "http://127.0.0.1:" + uploadStore.port();
    }

    /** -Dcontent.server.data, else stubs/server/data in the working folder or in a folder above this class. */
    public static File defaultDataDir() throws IOException {
        String property = System.getProperty("content.server.data");
        if (property != null) {
            return new File(property);
        }
        File dir = new File("stubs/server/data");
        try {
            File here = new File(ContentServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; !dir.isDirectory() && here != null; here = here.getParentFile()) {
                dir = new File(here, "stubs/server/data");
            }
        } catch (URISyntaxException | SecurityException e) {
            // only the working folder is tried
        }
        if (!dir.isDirectory()) {
            throw new IOException("stubs/server/data not found: set -Dcontent.server.data");
        }
        return dir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ContentServer contentServer = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println("content-server stand-in on " + contentServer.baseUrl());
    }

    // ---------------
    // What tests read and set
    // ---------------

    /** The next call of the route (the path below /api, e.g. "/covers") answers success 0 with this error. */
    public synchronized void failNext(String route, String text, String code) {
        failures.put(route, new String[] {text, code});
    }

    /** The server version that /init reports. */
    public synchronized void setVersion(String version) {
        this.version = version;
    }

    /** Parameters of each call of the route, in order (the route is the path below /api). */
    public synchronized List<Map<String, String>> calls(String route) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> call : calls) {
            if (route.equals(call.get("_route"))) {
                Map<String, String> params = new LinkedHashMap<>(call);
                params.remove("_route");
                params.remove("_method");
                out.add(params);
            }
        }
        return out;
    }

    /** The request method (GET, POST) of each call of the route, in order. */
    public synchronized List<String> methods(String route) {
        List<String> out = new ArrayList<>();
        for (Map<String, String> call : calls) {
            if (route.equals(call.get("_route"))) {
                out.add(call.get("_method"));
            }
        }
        return out;
    }

    /** Registered users: username, email, password. */
    public synchronized List<Map<String, String>> users() {
        return copy(users.values());
    }

    /** Live tokens and the username each belongs to. */
    public synchronized Map<String, String> tokens() {
        return new LinkedHashMap<>(tokens);
    }

    /** Pinned content ids of an owner ("user:NAME", or "device:UUID" for calls without a token), newest first. */
    public synchronized List<String> pins(String owner) {
        List<String> out = new ArrayList<>(pins.getOrDefault(owner, new LinkedHashSet<>()));
        Collections.reverse(out);
        return out;
    }

    /** Social tokens of an owner by source id. */
    public synchronized Map<String, String> socialTokens(String owner) {
        return new LinkedHashMap<>(socialTokens.getOrDefault(owner, Map.of()));
    }

    public synchronized List<Map<String, String>> feedback() {
        return copy(feedback);
    }

    public synchronized List<Map<String, String>> passwordResets() {
        return copy(passwordResets);
    }

    public synchronized List<Map<String, String>> adEvents() {
        return copy(adEvents);
    }

    public synchronized List<Map<String, String>> crashReports() {
        return copy(crashReports);
    }

    /** Posts to the networks' APIs (Facebook feed, VK wall): their parameters plus "network". */
    public synchronized List<Map<String, String>> socialPosts() {
        return copy(socialPosts);
    }

    /** Objects uploaded to {@link #uploadEndpoint()} by path ("/bucket/key"). */
    public Map<String, byte[]> uploads() {
        synchronized (uploads) {
            return new LinkedHashMap<>(uploads);
        }
    }

    static List<Map<String, String>> copy(Iterable<Map<String, String>> maps) {
        List<Map<String, String>> out = new ArrayList<>();
        maps.forEach(m -> out.add(new LinkedHashMap<>(m)));
        return out;
    }

    // ---------------
    // HTTP
    // ---------------

    /** A refused call: answered with success 0 and {"text", "code"}. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String text) {
            super(text);
            this.code = code;
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String route = exchange.getRequestURI().getRawPath().substring("/api".length());
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/api";

            if (route.startsWith("/img/")) {
                File file = new File(new File(data.dir, "img"), new File(route.substring(5)).getName());
                if (file.isFile()) {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }

            String[] failure;
            synchronized (this) {
                Map<String, String> call = new LinkedHashMap<>(params);
                call.put("_route", route);
                call.put("_method", exchange.getRequestMethod());
                calls.add(call);
                failure = failures.remove(route);
            }

            ObjectNode social = route.matches("/social/(facebook|vk|instagram)/.+") ? socialApi(route, params, base) : null;
            if (route.startsWith("/ad/")) {
                sendHtml(exchange, adPage(route.substring(4), base));
            } else if (route.startsWith("/track/")) {
                // a content's external analytics URL (on grid view, click, full screen): kept in calls
                send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (route.equals("/events.json")) {
                // the ad server's reply is {"id"} when kept, anything else when refused
                ObjectNode reply = ContentData.JSON.createObjectNode();
                if (failure != null) {
                    reply.putObject("error").put("text", failure[0]).put("code", failure[1]);
                } else {
                    String id = adEvent(params);
                    if (id != null) {
                        reply.put("id", id);
                    } else {
                        reply.putObject("error").put("text", "kind and campaign_id are required").put("code", "1002");
                    }
                }
                sendJson(exchange, 200, reply);
            } else if (route.equals("/crashes") || route.matches("/2/apps/[^/]+/crashes")) {
                ObjectNode reply = ContentData.JSON.createObjectNode();
                if (failure != null) {
                    reply.put("status", "error").put("text", failure[0]);
                } else {
                    reply.put("id", crashReport(route, params));
                }
                // a refused report is answered 500, as a server that did not take it
                sendJson(exchange, failure != null ? 500 : 200, reply);
            } else if (social != null) {
                // the networks' own APIs (social__*_url settings): their own shapes, no envelope
                if (route.endsWith("/picture")) {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(new File(new File(data.dir, "img"), "a1.png").toPath()));
                } else {
                    sendJson(exchange, 200, social);
                }
            } else {
                ObjectNode envelope = ContentData.JSON.createObjectNode();
                try {
                    if (failure != null) {
                        throw new ApiError(failure[1], failure[0]);
                    }
                    ObjectNode reply = answer(route, params, base);
                    if (reply == null) {
                        envelope.put("success", 0);
                        envelope.putObject("error").put("text", "Unknown route " + route).put("code", "404");
                        sendJson(exchange, 404, envelope);
                        return;
                    }
                    envelope.put("success", 1);
                    envelope.set("data", reply);
                } catch (ApiError e) {
                    envelope.put("success", 0);
                    envelope.putObject("error").put("text", e.getMessage()).put("code", e.code);
                }
                sendJson(exchange, 200, envelope);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int i = pair.indexOf('=');
                String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                params.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** A parameter's value, or null when it is missing, empty or the literal "null" the client sends for null. */
    static String opt(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null || value.isEmpty() || value.equals("null") ? null : value;
    }

    static String required(Map<String, String> params, String key) {
        String value = opt(params, key);
        if (value == null) {
            throw new ApiError("1002", key + " is required");
        }
        return value;
    }

    static List<String> csv(String value) {
        List<String> out = new ArrayList<>();
        if (value != null) {
            for (String s : value.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    static long number(String value, long fallback) {
        try {
            return value == null ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    void sendJson(HttpExchange exchange, int status, JsonNode json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", ContentData.JSON.writeValueAsBytes(json));
    }

    void sendHtml(HttpExchange exchange, String html) throws IOException {
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        // no kept-alive connections, so a stopped and restarted server never meets a stale one
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------
    // Routes
    // ---------------

    /** The data object of the route's reply, or null for a route the server does not know. */
    ObjectNode answer(String route, Map<String, String> params, String base) {
        ObjectNode reply = ContentData.JSON.createObjectNode();
        switch (route) {
            case "/updates":
                reply.put("/api/covers", updated);
                reply.put("/api/sections/get", updated);
                return reply;
            case "/init":
                reply.set("resources", ContentData.publish(data.init.path("resources"), base));
                reply.set("types", ContentData.publish(data.init.path("types"), base));
                synchronized (this) {
                    reply.put("version", version);
                }
                return reply;
            case "/covers":
                reply.set("content", ContentData.publishAll(data.covers, base));
                reply.set("authors", ContentData.publishAll(data.authors, base));
                reply.set("sources", ContentData.publishAll(data.sources, base));
                return reply;
            case "/sections/get":
            case "/ios/sections":
                reply.set("sections", ContentData.publishAll(data.sections, base));
                return reply;
            case "/content/rss":
            case "/content/social":
                return content(route.substring("/content/".length()), params, base);
            case "/search":
                return search(params, base);
            case "/auth/register":
                return register(params);
            case "/auth/login":
                return login(params);
            case "/auth/logout":
                return logout(params);
            case "/social/login":
                return socialLogin(params);
            case "/social/logout":
                return socialLogout(params);
            case "/user/reset-password":
                return resetPassword(params);
            case "/action/add/pin":
                return addPins(params);
            case "/action/delete/pin":
                return deletePins(params);
            case "/actions/my":
                return myPins(params, base);
            case "/feedback":
                return feedback(params);
            default:
                return null;
        }
    }

    /**
     * Pages of the selected contents: "ts" holding a time (seconds) keeps older contents and starts
     * at their first page; otherwise the reply starts after the "visible_pages_number" pages the
     * client already shows (an at-end request), or at the first page.
     */
    ObjectNode content(String kind, Map<String, String> params, String base) {
        long ts = number(opt(params, "ts"), -1);
        boolean byTime = ts >= 1_000_000_000L;
        boolean withAds = "1".equals(opt(params, "ads"));
        List<ObjectNode> items = data.select(kind, csv(opt(params, "sources")), csv(opt(params, "types")), byTime ? ts : -1);
        int from = byTime ? 0 : (int) Math.max(0, number(opt(params, "visible_pages_number"), 0));
        return data.contentReply(data.pages(items, withAds), from, data.pagesPerRequest, withAds, base);
    }

    /** Contents matching "q", in pages; "set" n gives the n-th group of pages. */
    ObjectNode search(Map<String, String> params, String base) {
        String query = opt(params, "q");
        List<ObjectNode> items = query == null ? List.of() : data.search(query);
        int set = (int) Math.max(0, number(opt(params, "set"), 0));
        return data.contentReply(data.pages(items, false), set * data.pagesPerRequest, data.pagesPerRequest, false, base);
    }

    synchronized Map<String, String> findUser(String name) {
        for (Map<String, String> user : users.values()) {
            if (user.get("username").equalsIgnoreCase(name) || user.get("email").equalsIgnoreCase(name)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The owner whose pins and social tokens a call reaches: the user of its token, or the device
     * when no token is sent. An unknown token is refused with code 2010 (the client's "not
     * logged in").
     */
    synchronized String owner(Map<String, String> params) {
        String token = opt(params, "token");
        if (token != null) {
            String username = tokens.get(token);
            if (username == null) {
                throw new ApiError("2010", "Not logged in");
            }
            return "user:" + username;
        }
        String device = opt(params, "device_uuid");
        if (device == null) {
            throw new ApiError("1001", "token or device_uuid is required");
        }
        return "device:" + device;
    }

    synchronized ObjectNode session(String username) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        ObjectNode reply = ContentData.JSON.createObjectNode();
        reply.put("token", token);
        reply.put("username", username);
        reply.set("social_tokens", socialTokenList("user:" + username));
        return reply;
    }

    synchronized ArrayNode socialTokenList(String owner) {
        ArrayNode list = ContentData.JSON.createArrayNode();
        socialTokens.getOrDefault(owner, Map.of()).forEach((sourceId, token) ->
                list.addObject().put("token", token).put("source_id", sourceId).put("uuid", owner.substring(owner.indexOf(':') + 1)));
        return list;
    }

    synchronized ObjectNode register(Map<String, String> params) {
        String username = required(params, "username");
        String email = required(params, "email");
        String password = required(params, "password");
        if (findUser(username) != null || findUser(email) != null) {
            throw new ApiError("2001", "User already exists");
        }
        Map<String, String> user = new LinkedHashMap<>();
        user.put("username", username);
        user.put("email", email);
        user.put("password", password);
        users.put(username.toLowerCase(Locale.ENGLISH), user);
        return session(username);
    }

    synchronized ObjectNode login(Map<String, String> params) {
        String name = opt(params, "email") != null ? opt(params, "email") : required(params, "username");
        String password = required(params, "password");
        Map<String, String> user = findUser(name);
        if (user == null) {
            throw new ApiError("2002", "Unknown user");
        }
        if (!user.get("password").equals(password)) {
            throw new ApiError("2003", "Wrong password");
        }
        return session(user.get("username"));
    }

    /** Ends the token's session; the reply carries the device's own social tokens. */
    synchronized ObjectNode logout(Map<String, String> params) {
        String token = opt(params, "token");
        if (token == null || tokens.remove(token) == null) {
            throw new ApiError("2010", "Not logged in");
        }
        ObjectNode reply = ContentData.JSON.createObjectNode();
        String device = opt(params, "device_uuid");
        reply.set("social_tokens", device != null ? socialTokenList("device:" + device) : ContentData.JSON.createArrayNode());
        return reply;
    }

    synchronized ObjectNode socialLogin(Map<String, String> params) {
        String socialToken = required(params, "social_token");
        String sourceId = required(params, "source_id");
        String owner = owner(params);
        socialTokens.computeIfAbsent(owner, o -> new LinkedHashMap<>()).put(sourceId, socialToken);
        ObjectNode reply = ContentData.JSON.createObjectNode();
        reply.set("social_tokens", socialTokenList(owner));
        return reply;
    }

    synchronized ObjectNode socialLogout(Map<String, String> params) {
        String sourceId = required(params, "source_id");
        String owner = owner(params);
        socialTokens.getOrDefault(owner, new HashMap<>()).remove(sourceId);
        return ContentData.JSON.createObjectNode();
    }

    /** Known users only: the request is kept (a real server would mail a link). */
    synchronized ObjectNode resetPassword(Map<String, String> params) {
        String name = required(params, "email");
        Map<String, String> user = findUser(name);
        if (user == null) {
            throw new ApiError("2002", "Unknown user");
        }
        Map<String, String> reset = new LinkedHashMap<>();
        reset.put("username", user.get("username"));
        reset.put("email", user.get("email"));
        passwordResets.add(reset);
        return ContentData.JSON.createObjectNode();
    }

    synchronized ObjectNode addPins(Map<String, String> params) {
        List<String> ids = csv(required(params, "ids"));
        for (String id : ids) {
            if (!data.contentById.containsKey(id)) {
                throw new ApiError("3001", "Unknown content " + id);
            }
        }
        LinkedHashSet<String> owned = pins.computeIfAbsent(owner(params), o -> new LinkedHashSet<>());
        for (String id : ids) {
            // a pin made again moves to the front
            owned.remove(id);
            owned.add(id);
        }
        return ContentData.JSON.createObjectNode();
    }

    synchronized ObjectNode deletePins(Map<String, String> params) {
        List<String> ids = csv(required(params, "ids"));
        pins.getOrDefault(owner(params), new LinkedHashSet<>()).removeAll(ids);
        return ContentData.JSON.createObjectNode();
    }

    /** The owner's pins, newest first, pin_set_size a set; "set" n gives the n-th set. */
    synchronized ObjectNode myPins(Map<String, String> params, String base) {
        String type = opt(params, "type");
        if (type != null && !type.equals("pin")) {
            throw new ApiError("1003", "Unknown type " + type);
        }
        List<String> all = pins(owner(params));
        int set = (int) Math.max(0, number(opt(params, "set"), 0));
        int from = Math.min(all.size(), set * data.pinSetSize);
        return data.itemsReply(all.subList(from, Math.min(all.size(), from + data.pinSetSize)), base);
    }

    synchronized ObjectNode feedback(Map<String, String> params) {
        required(params, "message");
        Map<String, String> kept = new LinkedHashMap<>();
        for (String key : Arrays.asList("email", "subject", "message", "device_uuid", "token")) {
            if (opt(params, key) != null) {
                kept.put(key, params.get(key));
            }
        }
        feedback.add(kept);
        return ContentData.JSON.createObjectNode();
    }

    /** Keeps a view, click or after_view event; refused (no id) without kind or campaign. */
    synchronized String adEvent(Map<String, String> params) {
        String kind = opt(params, "kind");
        if (kind == null || opt(params, "campaign_id") == null) {
            return null;
        }
        adEvents.add(new LinkedHashMap<>(params));
        return "e" + adEvents.size();
    }

    /** Keeps a HockeyApp-like crash report (form fields raw, userID, contact, description). */
    synchronized String crashReport(String route, Map<String, String> params) {
        Map<String, String> report = new LinkedHashMap<>(params);
        report.put("route", route);
        crashReports.add(report);
        return "crash" + crashReports.size();
    }

    String adPage(String path, String base) {
        String id = path.replaceAll("(\\.html|/click)$", "");
        String title = id;
        for (ObjectNode ad : data.ads) {
            if (ad.get("id").asText().equals(id)) {
                title = "Campaign " + ad.path("campaign_id").asText();
            }
        }
        for (ObjectNode provider : data.adProviders) {
            if (provider.get("id").asText().equals(id)) {
                title = provider.path("name").asText();
            }
        }
        return "<html><body><h1>" + title + "</h1><p>Ad page of the content-server stand-in.</p>"
                + "<img src=\"" + base + "/img/" + (id.startsWith("ad") ? id : "ad1") + ".png\"/></body></html>";
    }

    /**
     * The networks' APIs the app calls (Facebook graph /me, /me/feed, /<id>/picture; VK users.get,
     * wall.post; Instagram users/self) in their reply shapes, or null for another path. An access
     * token "<user id>-<anything>" is that user's; any other is refused in the network's error shape.
     * Posts are kept (socialPosts). The picture route answers an empty object (the image is sent).
     */
    synchronized ObjectNode socialApi(String route, Map<String, String> params, String base) {
        String network = route.substring(8, route.indexOf('/', 8));
        String path = route.substring(9 + network.length());
        ObjectNode reply = ContentData.JSON.createObjectNode();
        if (path.matches("[^/]+/picture")) {
            return network.equals("facebook") ? reply : null;
        }
        if (!List.of("facebook:me", "facebook:me/feed", "vk:users.get", "vk:wall.post", "instagram:users/self").contains(network + ":" + path)) {
            return null;
        }
        String token = opt(params, "access_token");
        int dash = token != null ? token.indexOf('-') : -1;
        String user = dash > 0 ? token.substring(0, dash) : null;
        if (user == null && network.equals("facebook")) {
            reply.putObject("error").put("message", "Invalid OAuth access token.").put("type", "OAuthException").put("code", 190);
        } else if (user == null && network.equals("vk")) {
            reply.putObject("error").put("error_code", 5).put("error_msg", "User authorization failed: invalid access_token.");
        } else if (user == null) {
            reply.putObject("meta").put("error_type", "OAuthAccessTokenException").put("code", 400);
        } else if (path.equals("me")) {
            reply.put("id", user).put("name", "Facebook User " + user);
        } else if (path.equals("users.get")) {
            reply.putArray("response").addObject().put("uid", user).put("first_name", "Vk" + user)
                    .put("last_name", "User").put("photo", base + "/img/a2.png");
        } else if (path.equals("users/self")) {
            reply.putObject("data").put("id", user).put("username", "insta" + user)
                    .put("profile_picture", base + "/img/a3.png");
        } else {
            Map<String, String> post = new LinkedHashMap<>(params);
            post.put("network", network);
            socialPosts.add(post);
            if (network.equals("vk")) {
                reply.putObject("response").put("post_id", socialPosts.size());
            } else {
                reply.put("id", user + "_" + socialPosts.size());
            }
        }
        return reply;
    }
}
