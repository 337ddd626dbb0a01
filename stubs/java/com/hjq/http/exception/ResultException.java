/** Stand-in for EasyHttp's ResultException (library not served): written from the app's calls. */
package com.hjq.http.exception;

/** The server answered, but its result says the request failed; carries the parsed result. */
public class ResultException extends HttpException {

    private final Object data;

    public ResultException(String message, Object data) {
        super(message);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
