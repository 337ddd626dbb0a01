/*
 * Stand-in for the app's backend (the real server can't be had): a small HTTP server on
 * 127.0.0.1 that answers the paths the app's API classes name, in the app's envelope
 * {"code":200,"message":"","data":...}. State lives in memory, seeded from stubs/server/seed.json.
 */
package com.galbevik.jtlive.server;

import com.google.gson.Gson;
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
import java.util.LinkedHashMap;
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

    public BackendServer() {
        try {
            JsonObject seed = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                    StandardCharsets.UTF_8), JsonObject.class);
            version = seed.getAsJsonObject("version");
        } catch (IOException e) {
            throw new IllegalStateException("seed data missing", e);
        }
        routes.put("/app/version", (p, b) -> version);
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
}
