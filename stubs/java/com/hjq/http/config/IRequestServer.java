/** Stand-in for EasyHttp's IRequestServer (library not served): written from the app's calls. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer extends IRequestType {

    String getHost();

    default String getPath() {
        return "";
    }

    @Override
    default BodyType getType() {
        return BodyType.FORM;
    }
}
