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
    /** Favourites (/user/favor/add): subjectType, subjectId, content (a link's JSON), in order. */
    public final List<JsonObject> favors = new ArrayList<>();

    public BackendServer() {
        try {
            JsonObject seed = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                    StandardCharsets.UTF_8), JsonObject.class);
            version = seed.getAsJsonObject("version");
            searchItems = seed.getAsJsonArray("searchItems");
            seed.getAsJsonArray("hotWords").forEach(word -> hotWords.add(word.getAsString()));
            pages = seed.getAsJsonObject("pages");
        } catch (IOException e) {
            throw new IllegalStateException("seed data missing", e);
        }
        routes.put("/app/version", (p, b) -> version);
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
            JsonObject favor = new JsonObject();
            favor.addProperty("id", String.valueOf(favors.size() + 1));
            favor.addProperty("subjectType", p.getOrDefault("subjectType", ""));
            favor.addProperty("subjectId", p.getOrDefault("subjectId", ""));
            favor.addProperty("content", p.getOrDefault("content", ""));
            favors.add(favor);
            return null;
        });
        for (String page : pages.keySet()) {
            routes.put(page, (p, b) -> new Html(pages.get(page).getAsString()));
        }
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
}
