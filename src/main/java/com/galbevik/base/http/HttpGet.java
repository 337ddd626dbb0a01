package com.galbevik.base.http;

import java.util.List;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A plain GET on OkHttp, sent as soon as it is made; the answer goes to the given callback on
 * OkHttp's thread.
 */
public class HttpGet {

    /**
     * One client shared by every request, so they all reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public HttpGet(String url, Callback callback) {
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(callback);
    }

    /**
     * Hands on the list parsed from a finished request.
     */
    public interface OnRequestFinishListener<T> {
        void finish(List<T> list);
    }
}
