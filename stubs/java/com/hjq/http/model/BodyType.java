/** Stand-in for EasyHttp's BodyType (library not served): written from the app's calls. */
package com.hjq.http.model;

public enum BodyType {
    FORM,
    JSON
}
