/** Stand-in for EasyHttp's IRequestApi (library not served): written from the app's calls. */
package com.hjq.http.config;

public interface IRequestApi {

    /** Path appended to the server's host and path. */
    String getApi();
}
