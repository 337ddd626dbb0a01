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
import java.util.Locale;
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
    /** Favourites: user (uid, or the token the server did not issue) → favourite video ids. */
    public final Map<String, Set<String>> favors = new ConcurrentHashMap<>();
    /** Follows: user → followed user ids. */
    public final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    /** Plays counted per video id. */
    public final Map<String, Integer> plays = new ConcurrentHashMap<>();
    /** How far each device has read each category's feed. */
    private final Map<String, Integer> feedRead = new ConcurrentHashMap<>();
    /** A page answered as it is (text/html), not in the envelope. */
    static class Html {
        final String text;

        Html(String text) {
            this.text = text;
        }
    }

    /** Search host: the items /api/movie/search/list matches; hot words; pages of the sites. */
    public final JsonArray searchItems;
    public final List<String> hotWords = new ArrayList<>();
    public final JsonObject pages;
    /** Link favourites (/user/favor/add, subjectType link): id, user, subjectType, subjectId, content (the link's JSON), in order. */
    public final List<JsonObject> links = new ArrayList<>();

    public BackendServer() {
        try {
            JsonObject seed = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                    StandardCharsets.UTF_8), JsonObject.class);
            version = seed.getAsJsonObject("version");
            categories = seed.getAsJsonArray("categories");
            videos = seed.getAsJsonArray("videos");
            accountRoutes(seed);
            searchItems = seed.getAsJsonArray("searchItems");
            seed.getAsJsonArray("hotWords").forEach(word -> hotWords.add(word.getAsString()));
            pages = seed.getAsJsonObject("pages");
            commentRoutes(seed);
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
        // No signing is done here: the answer is a plain string built from the vid and the
        // definition.
        routes.put("/vod/play/signature", (p, b) ->
                "psign." + video(p.get("vid")).get("vid").getAsString() + "." + p.getOrDefault("definition", ""));
        routes.put("/user/like/add", (p, b) -> mark(likes, p.getOrDefault("deviceId", ""), video(p.get("subjectId")), true));
        routes.put("/user/like/cancel", (p, b) -> mark(likes, p.getOrDefault("deviceId", ""), video(p.get("subjectId")), false));
        routes.put("/user/favor/cancel", (p, b) -> mark(favors, user(p), video(p.get("subjectId")), false));
        routes.put("/user/follow/add", (p, b) -> follow(user(p), p.get("uid"), true));
        routes.put("/user/follow/cancel", (p, b) -> follow(user(p), p.get("uid"), false));
        routes.put("/api/movie/search/list", (p, b) -> {
            String key = p.getOrDefault("searchKey", "").trim().toLowerCase(Locale.ROOT);
            int pageNum = Math.max(1, Integer.parseInt(p.getOrDefault("pageNum", "1")));
            int pageSize = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "10")));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : searchItems) {
                JsonObject item = element.getAsJsonObject();
                String title = item.get("title").getAsString();
                if (key.isEmpty() || !(title + item.get("summary").getAsString()).toLowerCase(Locale.ROOT).contains(key)) {
                    continue;
                }
                JsonObject hit = item.deepCopy();
                hit.addProperty("title", title.replace(key, "<em>" + key + "</em>"));
                for (String field : new String[]{"sourceUrl", "picUrl"}) {
                    String url = item.get(field).getAsString();
                    hit.addProperty(field, url.startsWith("/") ? baseUrl() + url : url);
                }
                hit.addProperty("itemType", 0);
                found.add(hit);
            }
            JsonObject data = new JsonObject();
            data.add("movieList", gson.toJsonTree(found.subList(Math.min(found.size(), (pageNum - 1) * pageSize),
                    Math.min(found.size(), pageNum * pageSize))));
            return data;
        });
        routes.put("/search/hot/words", (p, b) -> {
            List<Map<String, String>> words = new ArrayList<>();
            hotWords.forEach(word -> words.add(Map.of("dictValue", word)));
            return words;
        });
        routes.put("/user/favor/add", (p, b) -> {
            if ("video".equals(p.get("subjectType"))) {
                return mark(favors, user(p), video(p.get("subjectId")), true);
            }
            JsonObject favor = new JsonObject();
            favor.addProperty("id", String.valueOf(links.isEmpty() ? 1 : links.get(links.size() - 1).get("id").getAsInt() + 1));
            favor.addProperty("user", p.containsKey("Authorization") ? user(p) : "");
            favor.addProperty("subjectType", p.getOrDefault("subjectType", ""));
            favor.addProperty("subjectId", p.getOrDefault("subjectId", ""));
            favor.addProperty("content", p.getOrDefault("content", ""));
            links.add(favor);
            return null;
        });
        for (String page : pages.keySet()) {
            routes.put(page, (p, b) -> new Html(pages.get(page).getAsString()));
        }
        collectionRoutes();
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
        authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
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
                if (data instanceof Raw) {
                    send(exchange, 200, "application/json; charset=utf-8", gson.toJson(((Raw) data).value).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (data instanceof Html) {
                    send(exchange, 200, "text/html; charset=utf-8", ((Html) data).text.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                envelope.addProperty("code", 200);
                envelope.addProperty("message", "");
                envelope.add("data", gson.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("message", e.getMessage());
            }
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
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

    /** The signed-in user of a request: the uid its token was issued to (else the token); refused without one. */
    private String user(Map<String, String> params) throws ApiError {
        String token = params.get("Authorization");
        if (token == null) {
            throw new ApiError(1001, "请先登录");
        }
        return tokens.getOrDefault(token, token);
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
        String token = params.containsKey("Authorization") ? tokens.getOrDefault(params.get("Authorization"), params.get("Authorization")) : null;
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
            page.add(shown(inCategory.get((from + i) % inCategory.size()), token));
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

    // ---- Account: SMS login, tokens, profile, regions, avatar upload, log-off ----

    /** An answer sent as it is, without the envelope (the token refresh). */
    static final class Raw {
        final Object value;

        Raw(Object value) {
            this.value = value;
        }
    }

    /** The Authorization header of the request being answered. */
    private final ThreadLocal<String> authorization = new ThreadLocal<>();
    /** The last SMS code issued per phone number. */
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Users by uid; each is the profile /user/home answers, plus its phone. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Access tokens and refresh tokens, each to its user's uid. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    /** Regions: code to {code, name, parent}. */
    private final Map<Integer, JsonObject> regions = new LinkedHashMap<>();
    /** The URLs of uploaded images, in upload order. */
    public final java.util.List<String> uploads = new java.util.ArrayList<>();

    /** The SMS code last issued to phone, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The user who logged in with phone, or null. */
    public JsonObject userByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (phone.equals(user.get("phone").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** Makes every access token unknown, as when they expire; refresh tokens stay valid. */
    public void expireTokens() {
        tokens.clear();
    }

    private void accountRoutes(JsonObject seed) {
        for (com.google.gson.JsonElement e : seed.getAsJsonArray("regions")) {
            regions.put(e.getAsJsonObject().get("code").getAsInt(), e.getAsJsonObject());
        }
        routes.put("/sms/login", (p, b) -> {
            String phone = p.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError(400, "手机号格式不正确");
            }
            // No message is sent here: the code is only stored, and a test reads it through
            // smsCode(phone).
            String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
            smsCodes.put(phone, code);
            return null;
        });
        routes.put("/user/auth/smslogin", (p, b) -> {
            String phone = p.getOrDefault("phone", "");
            String code = smsCodes.get(phone);
            if (code == null || !code.equals(p.get("smscode"))) {
                throw new ApiError(400, "验证码错误");
            }
            smsCodes.remove(phone);
            JsonObject user = userByPhone(phone);
            if (user == null) {
                user = newUser(phone);
            }
            return issueTokens(user.get("uid").getAsString());
        });
        // Carrier tokens come only from the one-key login SDK, which hands none out here.
        routes.put("/user/auth/fastlogin", (p, b) -> {
            throw new ApiError(400, "一键登录不可用");
        });
        routes.put("/user/auth/refresh", (p, b) -> {
            String uid = refreshTokens.remove(p.getOrDefault("refreshToken", ""));
            if (uid == null) {
                throw new ApiError(1001, "登录已失效，请重新登录");
            }
            tokens.values().removeIf(uid::equals);
            JsonObject pair = issueTokens(uid);
            JsonObject answer = new JsonObject();
            answer.add("token", pair.get("token"));
            answer.add("refreshToken", pair.get("refreshToken"));
            return new Raw(answer);
        });
        routes.put("/user/home", (p, b) -> {
            String header = authorization.get();
            if (header != null && !header.isEmpty() && !tokens.containsKey(header)) {
                throw new ApiError(1001, "登录已失效，请重新登录");
            }
            JsonObject user = users.get(p.getOrDefault("uid", ""));
            if (user == null) {
                throw new ApiError(404, "用户不存在");
            }
            JsonObject profile = user.deepCopy();
            profile.remove("phone");
            return profile;
        });
        routes.put("/user/editInfo", (p, b) -> {
            JsonObject user = currentUser();
            for (String key : new String[]{"avatar", "nickname", "intro"}) {
                if (p.containsKey(key)) {
                    user.addProperty(key, p.get(key));
                }
            }
            for (String key : new String[]{"sex", "province", "city", "county"}) {
                if (p.containsKey(key)) {
                    user.addProperty(key, Integer.parseInt(p.get(key)));
                }
            }
            for (String key : new String[]{"province", "city", "county"}) {
                JsonObject region = regions.get(user.get(key).getAsInt());
                user.addProperty(key + "Name", region == null ? "" : region.get("name").getAsString());
            }
            return "修改成功";
        });
        routes.put("/user/logoff", (p, b) -> {
            JsonObject user = currentUser();
            String uid = user.get("uid").getAsString();
            users.remove(uid);
            tokens.values().removeIf(uid::equals);
            refreshTokens.values().removeIf(uid::equals);
            return null;
        });
        routes.put("/area/getCodeSubset", (p, b) -> {
            int parent = Integer.parseInt(p.getOrDefault("code", "0"));
            com.google.gson.JsonArray children = new com.google.gson.JsonArray();
            for (JsonObject region : regions.values()) {
                if (region.get("parent").getAsInt() == parent) {
                    JsonObject item = new JsonObject();
                    item.add("code", region.get("code"));
                    item.add("name", region.get("name"));
                    children.add(item);
                }
            }
            return children;
        });
        routes.put("/update/image", (p, b) -> {
            java.util.regex.Matcher file = java.util.regex.Pattern
                    .compile("name=\"file\"; filename=\"([^\"]+)\"").matcher(b);
            java.util.regex.Matcher prefix = java.util.regex.Pattern
                    .compile("name=\"prefix\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(b);
            if (!file.find()) {
                throw new ApiError(400, "没有上传文件");
            }
            // Only the URL is kept here; the file's bytes are not stored and no route serves
            // /files/, so the returned URL answers 404.
            String url = baseUrl() + "/files/" + (prefix.find() ? prefix.group(1) : "image") + "/"
                    + (uploads.size() + 1) + "-" + file.group(1);
            uploads.add(url);
            return url;
        });
    }

    /** The user of the request's token; an unknown or expired token answers 1001. */
    private JsonObject currentUser() throws ApiError {
        String uid = tokens.get(authorization.get() == null ? "" : authorization.get());
        JsonObject user = uid == null ? null : users.get(uid);
        if (user == null) {
            throw new ApiError(1001, "登录已失效，请重新登录");
        }
        return user;
    }

    private JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        String uid = java.util.UUID.randomUUID().toString().replace("-", "");
        user.addProperty("uid", uid);
        user.addProperty("phone", phone);
        user.addProperty("nickname", phone);
        user.addProperty("avatar", "");
        user.addProperty("intro", "");
        user.addProperty("profession", "");
        user.addProperty("sex", 0);
        for (String key : new String[]{"province", "city", "county"}) {
            user.addProperty(key, 0);
            user.addProperty(key + "Name", "");
        }
        JsonObject statis = new JsonObject();
        statis.addProperty("fansCnt", 0);
        statis.addProperty("followCnt", 0);
        statis.addProperty("likeCnt", 0);
        user.add("statis", statis);
        users.put(uid, user);
        return user;
    }

    private JsonObject issueTokens(String uid) {
        String token = "t" + java.util.UUID.randomUUID().toString().replace("-", "");
        String refreshToken = "r" + java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        refreshTokens.put(refreshToken, uid);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("refreshToken", refreshToken);
        result.addProperty("username", users.get(uid).get("nickname").getAsString());
        result.addProperty("uuid", uid);
        return result;
    }

    // ---- Materials (a drama and its episodes) and comments: /business/material/{id}, /comment/* ----

    /** Comments and replies in posting order: id, parentId ("" for a comment), subjectId, subjectType, content, createdAt, user. */
    public final List<JsonObject> comments = new ArrayList<>();

    private void commentRoutes(JsonObject seed) {
        for (JsonElement element : seed.getAsJsonArray("materials")) {
            JsonObject material = element.getAsJsonObject();
            routes.put("/business/material/" + material.get("id").getAsString(), (p, b) -> material);
        }
        seed.getAsJsonArray("comments").forEach(comment -> comments.add(comment.getAsJsonObject()));
        routes.put("/comment/list", (p, b) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : comments) {
                if (comment.get("parentId").getAsString().isEmpty()
                        && comment.get("subjectId").getAsString().equals(p.getOrDefault("subjectId", ""))
                        && comment.get("subjectType").getAsString().equals(p.getOrDefault("subjectType", ""))) {
                    rows.add(0, row(comment));
                }
            }
            return rows.isEmpty() ? null : Map.of("rows", rows, "total", rows.size());
        });
        routes.put("/comment/replyList", (p, b) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : comments) {
                if (!comment.get("parentId").getAsString().isEmpty()
                        && comment.get("parentId").getAsString().equals(p.getOrDefault("commentId", ""))) {
                    rows.add(0, row(comment));
                }
            }
            return rows.isEmpty() ? null : Map.of("rows", rows, "total", String.valueOf(rows.size()));
        });
        routes.put("/comment/publish", (p, b) -> {
            String uid = user(p);
            JsonObject sent = b == null || b.isEmpty() ? new JsonObject() : gson.fromJson(b, JsonObject.class);
            String content = sent.has("content") ? sent.get("content").getAsString().trim() : "";
            if (content.isEmpty()) {
                throw new ApiError(400, "评论内容不能为空");
            }
            String parentId = sent.has("parentId") ? sent.get("parentId").getAsString() : "";
            if (!parentId.isEmpty() && comments.stream().noneMatch(c -> c.get("id").getAsString().equals(parentId))) {
                throw new ApiError(404, "评论不存在");
            }
            JsonObject profile = users.get(uid);
            JsonObject author = new JsonObject();
            author.addProperty("avatar", profile == null ? "" : profile.get("avatar").getAsString());
            author.addProperty("nickname", profile == null ? uid : profile.get("nickname").getAsString());
            author.addProperty("uid", uid);
            JsonObject comment = new JsonObject();
            comment.addProperty("id", "c" + (comments.size() + 1));
            comment.addProperty("parentId", parentId);
            comment.addProperty("subjectId", sent.has("subjectId") ? sent.get("subjectId").getAsString() : "");
            comment.addProperty("subjectType", sent.has("subjectType") ? sent.get("subjectType").getAsString() : "");
            comment.addProperty("content", content);
            comment.addProperty("createdAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new java.util.Date()));
            comment.add("user", author);
            comments.add(comment);
            return null;
        });
    }

    /** A comment as the lists give it: with its reply count. */
    private JsonObject row(JsonObject comment) {
        JsonObject row = comment.deepCopy();
        String id = comment.get("id").getAsString();
        row.addProperty("replyCnt", comments.stream().filter(c -> c.get("parentId").getAsString().equals(id)).count());
        return row;
    }

    // ---- My likes, favourites and bookmarks; one video's page ----

    /**
     * The devices each user liked from while signed in (uid → device ids). Likes are kept by device;
     * a user's likes are the likes of these devices, and the likes list shows each by its vid as id.
     */
    public final Map<String, Set<String>> likeDevices = new ConcurrentHashMap<>();

    private void collectionRoutes() {
        for (String path : new String[]{"/user/like/add", "/user/like/cancel"}) {
            Route like = routes.get(path);
            routes.put(path, (p, b) -> {
                String uid = tokens.get(p.getOrDefault("Authorization", ""));
                if (uid != null) {
                    likeDevices.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(p.getOrDefault("deviceId", ""));
                }
                return like.answer(p, b);
            });
        }
        routes.put("/user/home/likes", (p, b) -> {
            String uid = p.getOrDefault("uid", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : videos) {
                if (likedBy(uid, element.getAsJsonObject().get("vid").getAsString())) {
                    rows.add(collected(element.getAsJsonObject(), uid));
                }
            }
            return page(rows);
        });
        routes.put("/user/like/batch/del", (p, b) -> {
            String uid = user(p);
            for (String device : likeDevices.getOrDefault(uid, Set.of())) {
                likes.getOrDefault(device, ConcurrentHashMap.newKeySet()).removeAll(List.of(p.getOrDefault("ids", "").split(",")));
            }
            return null;
        });
        routes.put("/user/home/favors", (p, b) -> {
            String uid = p.getOrDefault("uid", "");
            List<String> types = List.of(p.getOrDefault("subjectTypes", "").split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : videos) {
                String vid = element.getAsJsonObject().get("vid").getAsString();
                if (types.contains("video") && favors.getOrDefault(uid, Set.of()).contains(vid)) {
                    rows.add(favorRow(vid, "video", collected(element.getAsJsonObject(), uid)));
                }
            }
            for (JsonObject link : links) {
                if (types.contains(link.get("subjectType").getAsString()) && uid.equals(link.get("user").getAsString())) {
                    JsonObject content = gson.fromJson(link.get("content").getAsString(), JsonObject.class);
                    JsonObject bean = new JsonObject();
                    bean.add("id", link.get("id"));
                    bean.addProperty("cover", "");
                    bean.add("statis", null);
                    for (String key : new String[]{"title", "pureTitle", "url"}) {
                        bean.addProperty(key, content.has(key) ? content.get(key).getAsString() : "");
                    }
                    bean.addProperty("vid", "");
                    bean.addProperty("followed", false);
                    bean.addProperty("collection", true);
                    bean.addProperty("hasLike", false);
                    rows.add(favorRow(link.get("id").getAsString(), link.get("subjectType").getAsString(), bean));
                }
            }
            return page(rows);
        });
        routes.put("/user/favor/batch/del", (p, b) -> {
            String uid = user(p);
            List<String> ids = List.of(p.getOrDefault("ids", "").split(","));
            favors.getOrDefault(uid, ConcurrentHashMap.newKeySet()).removeAll(ids);
            links.removeIf(link -> uid.equals(link.get("user").getAsString()) && ids.contains(link.get("id").getAsString()));
            return null;
        });
        for (JsonElement element : videos) {
            JsonObject video = element.getAsJsonObject();
            routes.put("/video/" + video.get("vid").getAsString(), (p, b) -> {
                JsonObject detail = new JsonObject();
                detail.add("title", video.get("title"));
                detail.add("schemaMemo", video.get("jumpTitle"));
                detail.add("schema", video.get("jumpUrl"));
                detail.add("summary", video.get("summary"));
                detail.add("materialId", video.get("materialId"));
                detail.add("materialOff", video.get("materialOff"));
                JsonObject vod = new JsonObject();
                vod.add("streams", video.get("streams"));
                detail.add("vod", vod);
                JsonArray tags = new JsonArray();
                video.getAsJsonArray("categories").forEach(name -> {
                    JsonObject tag = new JsonObject();
                    tag.add("name", name);
                    tags.add(tag);
                });
                detail.add("tags", tags);
                return detail;
            });
        }
    }

    private boolean likedBy(String uid, String vid) {
        for (String device : likeDevices.getOrDefault(uid, Set.of())) {
            if (likes.getOrDefault(device, Set.of()).contains(vid)) {
                return true;
            }
        }
        return false;
    }

    /** A video as the likes and favourites lists give it (CollectionBean), for user uid; its id is the vid. */
    private JsonObject collected(JsonObject video, String uid) {
        String vid = video.get("vid").getAsString();
        JsonObject bean = new JsonObject();
        bean.addProperty("id", vid);
        bean.add("cover", video.get("cover"));
        bean.add("statis", shown(video, uid).get("statis"));
        bean.add("title", video.get("title"));
        bean.addProperty("pureTitle", "");
        bean.addProperty("vid", vid);
        JsonElement author = video.get("user");
        bean.addProperty("followed", author != null && author.isJsonObject()
                && follows.getOrDefault(uid, Set.of()).contains(author.getAsJsonObject().get("uid").getAsString()));
        bean.addProperty("collection", favors.getOrDefault(uid, Set.of()).contains(vid));
        bean.addProperty("hasLike", likedBy(uid, vid));
        bean.addProperty("url", "");
        return bean;
    }

    private static JsonObject favorRow(String id, String subjectType, JsonObject content) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("subjectType", subjectType);
        row.add("content", content);
        return row;
    }

    private JsonObject page(List<JsonObject> rows) {
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.add("rows", gson.toJsonTree(rows));
        return page;
    }
}
