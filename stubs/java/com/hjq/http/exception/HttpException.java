/** Stand-in for EasyHttp's HttpException (library not served): written from the app's calls. */
package com.hjq.http.exception;

/** Base of the exceptions a request reports; its message is meant for the user. */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
