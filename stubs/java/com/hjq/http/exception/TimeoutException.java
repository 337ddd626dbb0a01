/** Stand-in for EasyHttp's TimeoutException (library not served): written from the app's calls. */
package com.hjq.http.exception;

/** The server did not answer in time. */
public class TimeoutException extends HttpException {

    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
