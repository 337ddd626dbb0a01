/** Stand-in for EasyHttp's IRequestType (library not served): written from the app's calls. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {

    /** How a POST sends the api's fields: form-encoded or as a JSON object. */
    BodyType getType();
}
