/** Stand-in for EasyHttp's BodyRequest (library not served): written from the app's calls. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpParams;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Sends the api's parameters as a form body, or as a JSON object when the body type is JSON; body() overrides both. */
public abstract class BodyRequest<T extends BodyRequest<?>> extends HttpRequest<T> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private RequestBody body;

    protected BodyRequest(LifecycleOwner owner) {
        super(owner);
    }

    /** Sends this body as it is, instead of one built from the api's fields. */
    @SuppressWarnings("unchecked")
    public T body(RequestBody body) {
        this.body = body;
        return (T) this;
    }

    @Override
    protected void fill(Request.Builder builder, String url, HttpParams params, BodyType type) {
        RequestBody requestBody = body;
        if (requestBody == null && type == BodyType.JSON) {
            requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(params.getParams()), JSON);
        } else if (requestBody == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            requestBody = form.build();
        }
        builder.url(url).method(getMethod(), requestBody);
    }

    protected abstract String getMethod();
}
