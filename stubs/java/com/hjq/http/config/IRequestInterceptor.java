/** Stand-in for EasyHttp's IRequestInterceptor (library not served): written from the app's calls. */
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

public interface IRequestInterceptor {

    /** Called for every request before it is built; may add or change parameters and headers. */
    void interceptArguments(IRequestApi api, HttpParams params, HttpHeaders headers);
}
