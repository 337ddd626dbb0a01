/** Stand-in for EasyHttp's OnHttpListener (library not served): written from the app's calls. */
package com.hjq.http.listener;

import okhttp3.Call;

/** Callbacks of an asynchronous request, all on the main thread: onStart, then onSucceed or onFail, then onEnd. */
public interface OnHttpListener<T> {

    default void onStart(Call call) {
    }

    void onSucceed(T result);

    void onFail(Exception e);

    default void onEnd(Call call) {
    }
}
