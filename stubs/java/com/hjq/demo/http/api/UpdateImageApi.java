/** Stand-in for the AndroidProject template's UpdateImageApi (template app class, not in the tree): written from the app's call. */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/** Avatar upload; the caller sends a multipart body (parts "file" and "prefix") through body(). */
public final class UpdateImageApi implements IRequestApi {

    /** Starts with "/" like the app's own apis, because the host has no trailing slash and the server path is "". */
    @Override
    public String getApi() {
        return "/update/image";
    }
}
