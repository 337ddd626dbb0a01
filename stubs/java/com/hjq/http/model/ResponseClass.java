/** Stand-in for EasyHttp's ResponseClass (library not served): written from the app's calls. */
package com.hjq.http.model;

/** Subclassed anonymously so that execute() can read T from the generic superclass. */
public abstract class ResponseClass<T> {
}
