/** Stand-in for EasyHttp's ResponseException (library not served): written from the app's calls. */
package com.hjq.http.exception;

import okhttp3.Response;

/** The HTTP status was not 2xx. */
public class ResponseException extends HttpException {

    private final Response response;

    public ResponseException(String message, Response response) {
        super(message);
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
