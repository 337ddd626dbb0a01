/** Stand-in for EasyHttp's TokenException (library not served): written from the app's calls. */
package com.hjq.http.exception;

/** The server says the sign-in token is no longer valid; carries the parsed result. */
public class TokenException extends ResultException {

    public TokenException(String message, Object data) {
        super(message, data);
    }
}
