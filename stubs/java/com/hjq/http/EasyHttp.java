/** Stand-in for EasyHttp's EasyHttp (library not served): written from the app's calls. */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

public final class EasyHttp {

    private EasyHttp() {
    }

    /** A GET request whose callbacks are dropped once the owner is destroyed. */
    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    /** A POST request whose callbacks are dropped once the owner is destroyed. */
    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }
}
