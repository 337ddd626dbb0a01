/*
 * Stand-in for the app's backend (the real server can't be had): a small HTTP server on
 * 127.0.0.1 that answers the paths the app's API classes name, in the app's envelope
 * {"code":200,"message":"","data":...}. State lives in memory, seeded from stubs/server/seed.json.
 */
package com.galbevik.jtlive.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** Answers one request: the parameters (query and form) and the raw body give the data. */
    interface Route {
        Object answer(Map<String, String> params, String body) throws ApiError;
    }

    /** A refused request: its code and message go into the envelope. */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer server;

    /** The version record served at /app/version. */
    public final JsonObject version;

    /** The categories served at /cate/two/list and the videos of the feed, as in the seed data. */
    public final JsonArray categories;
    public final JsonArray videos;
    /** Likes: device id → liked video ids. */
    public final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
    /** Favourites: user token → favourite video ids. */
    public final Map<String, Set<String>> favors = new ConcurrentHashMap<>();
    /** Follows: user token → followed user ids. */
    public final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    /** Plays counted per video id. */
    public final Map<String, Integer> plays = new ConcurrentHashMap<>();
    /** How far each device has read each category's feed. */
    private final Map<String, Integer> feedRead = new ConcurrentHashMap<>();

    public BackendServer() {
        try {
            JsonObject seed = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                    StandardCharsets.UTF_8), JsonObject.class);
            version = seed.getAsJsonObject("version");
            categories = seed.getAsJsonArray("categories");
            videos = seed.getAsJsonArray("videos");
        } catch (IOException e) {
            throw new IllegalStateException("seed data missing", e);
        }
        routes.put("/app/version", (p, b) -> version);
        routes.put("/cate/two/list", (p, b) -> categories);
        routes.put("/video/feed", (p, b) -> feed(p));
        routes.put("/video/play", (p, b) -> {
            plays.merge(video(p.get("vid")).get("vid").getAsString(), 1, Integer::sum);
            return true;
        });
        routes.put("/vod/play/signature", (p, b) ->
                "psign." + video(p.get("vid")).get("vid").getAsString() + "." + p.getOrDefault("definition", ""));
        routes.put("/user/like/add", (p, b) -> mark(likes, p.getOrDefault("deviceId", ""), video(p.get("subjectId")), true));
        routes.put("/user/like/cancel", (p, b) -> mark(likes, p.getOrDefault("deviceId", ""), video(p.get("subjectId")), false));
        routes.put("/user/favor/add", (p, b) -> mark(favors, user(p), video(p.get("subjectId")), true));
        routes.put("/user/favor/cancel", (p, b) -> mark(favors, user(p), video(p.get("subjectId")), false));
        routes.put("/user/follow/add", (p, b) -> follow(user(p), p.get("uid"), true));
        routes.put("/user/follow/cancel", (p, b) -> follow(user(p), p.get("uid"), false));
    }

    /** Starts on a free port; returns the base URL, e.g. http://127.0.0.1:PORT. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, params);
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (token != null && !token.isEmpty()) {
            params.put("Authorization", token);
        }
        JsonObject envelope = new JsonObject();
        Route route = routes.get(path);
        int status = 200;
        if (route == null) {
            status = 404;
            envelope.addProperty("code", 404);
            envelope.addProperty("message", "no such path: " + path);
        } else {
            try {
                Object data = route.answer(params, body);
                envelope.addProperty("code", 200);
                envelope.addProperty("message", "");
                envelope.add("data", gson.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("message", e.getMessage());
            }
        }
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The signed-in user of a request: its token; refused without one. */
    private static String user(Map<String, String> params) throws ApiError {
        String token = params.get("Authorization");
        if (token == null) {
            throw new ApiError(1001, "请先登录");
        }
        return token;
    }

    private JsonObject video(String vid) throws ApiError {
        for (JsonElement element : videos) {
            if (element.getAsJsonObject().get("vid").getAsString().equals(vid)) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiError(404, "视频不存在");
    }

    /** The next `limit` videos of the category ("" for all) after those this device was given, from the first again after the last. */
    private List<JsonObject> feed(Map<String, String> params) {
        String cateId = params.getOrDefault("cateId", "");
        String key = params.getOrDefault("did", "") + "/" + cateId;
        int limit = Integer.parseInt(params.getOrDefault("limit", "3"));
        List<JsonObject> inCategory = new ArrayList<>();
        for (JsonElement element : videos) {
            JsonObject video = element.getAsJsonObject();
            if (cateId.isEmpty() || cateId.equals(video.get("cateId").getAsString())) {
                inCategory.add(video);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        int from = feedRead.getOrDefault(key, 0);
        for (int i = 0; i < Math.min(limit, inCategory.size()); i++) {
            page.add(shown(inCategory.get((from + i) % inCategory.size()), params.get("Authorization")));
        }
        feedRead.put(key, from + page.size());
        return page;
    }

    /** A video as the feed gives it: its counts with the stored likes, favourites and plays. */
    private JsonObject shown(JsonObject video, String token) {
        JsonObject copy = video.deepCopy();
        String vid = video.get("vid").getAsString();
        JsonObject statis = copy.getAsJsonObject("statis");
        statis.addProperty("likeCnt", statis.get("likeCnt").getAsInt() + count(likes, vid));
        statis.addProperty("favorCnt", statis.get("favorCnt").getAsInt() + count(favors, vid));
        statis.addProperty("playCnt", statis.get("playCnt").getAsInt() + plays.getOrDefault(vid, 0));
        copy.addProperty("collect_status", token != null && favors.getOrDefault(token, Set.of()).contains(vid) ? 1 : 0);
        return copy;
    }

    private static int count(Map<String, Set<String>> marks, String vid) {
        int count = 0;
        for (Set<String> vids : marks.values()) {
            count += vids.contains(vid) ? 1 : 0;
        }
        return count;
    }

    private static Object mark(Map<String, Set<String>> marks, String who, JsonObject video, boolean add) {
        Set<String> vids = marks.computeIfAbsent(who, k -> ConcurrentHashMap.newKeySet());
        String vid = video.get("vid").getAsString();
        if (add) {
            vids.add(vid);
        } else {
            vids.remove(vid);
        }
        return null;
    }

    private Object follow(String who, String uid, boolean add) throws ApiError {
        if (uid == null || uid.isEmpty()) {
            throw new ApiError(400, "缺少用户");
        }
        Set<String> uids = follows.computeIfAbsent(who, k -> ConcurrentHashMap.newKeySet());
        if (add) {
            uids.add(uid);
        } else {
            uids.remove(uid);
        }
        return null;
    }
}
