/** Stand-in for EasyHttp's IRequestHandler (library not served): written from the app's calls. */
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /** Turns a response into an object of the given type; throws to make the request fail. */
    Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception;

    /** Maps any failure (IO error or an exception thrown by requestSucceed) to the one reported. */
    Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e);
}
