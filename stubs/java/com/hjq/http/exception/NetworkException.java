/** Stand-in for EasyHttp's NetworkException (library not served): written from the app's calls. */
package com.hjq.http.exception;

/** The server could not be reached or the connection broke. */
public class NetworkException extends HttpException {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
