/** Stand-in for EasyHttp's HttpHeaders (library not served): written from the app's calls. */
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpHeaders {

    private final Map<String, String> headers = new LinkedHashMap<>();

    /** A null value is dropped (OkHttp refuses null header values). */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    /** Same as put; lets Kotlin write {@code headers[key] = value}. */
    public void set(String key, String value) {
        put(key, value);
    }

    public String get(String key) {
        return headers.get(key);
    }

    public void remove(String key) {
        headers.remove(key);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
