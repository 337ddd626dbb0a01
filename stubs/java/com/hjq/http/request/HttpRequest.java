/** Stand-in for EasyHttp's HttpRequest (library not served): written from the app's calls. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.model.ResponseClass;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request built from an api object: URL = host + path + api.getApi(), parameters = the api's
 * instance fields (superclass fields first; static, synthetic, @HttpIgnore and null ones left out),
 * headers from the global interceptor. Sent on the EasyConfig's OkHttp client.
 */
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final String TAG = "EasyHttp";

    private final LifecycleOwner owner;
    private IRequestApi api;

    protected HttpRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        this.api = api;
        return (T) this;
    }

    /** Creates the api with its no-argument constructor. */
    public T api(Class<? extends IRequestApi> clazz) {
        try {
            java.lang.reflect.Constructor<? extends IRequestApi> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return api(constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /**
     * Sends the request on OkHttp's dispatcher. The listener hears onStart, then onSucceed (with the
     * handler's object of the listener's type argument) or onFail (with the handler's exception),
     * then onEnd, all on the main thread and only while the owner is not destroyed.
     */
    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        Type type = listenerType(listener.getClass());
        Handler main = new Handler(Looper.getMainLooper());
        Runnable start = () -> {
            if (isDestroyed()) {
                return;
            }
            EasyConfig config;
            Call call;
            try {
                config = EasyConfig.getInstance();
                call = config.getClient().newCall(buildRequest(config));
            } catch (RuntimeException e) {
                Log.e(TAG, "The request could not be built", e);
                callback.onFail(e);
                callback.onEnd(null);
                return;
            }
            callback.onStart(call);
            send(config, call, type, config.getRetryCount(), callback, main);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            main.post(start);
        }
    }

    /**
     * Sends the request on the calling thread and returns the handler's object of ResponseClass's
     * type argument; throws the handler's exception on failure.
     */
    @SuppressWarnings("unchecked")
    public <B> B execute(ResponseClass<B> responseClass) throws Exception {
        Type type = Object.class;
        Type superclass = responseClass.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        EasyConfig config = EasyConfig.getInstance();
        IRequestHandler handler = config.getHandler();
        Call call = config.getClient().newCall(buildRequest(config));
        int retries = config.getRetryCount();
        while (true) {
            Response response;
            try {
                response = call.execute();
            } catch (IOException e) {
                if (e instanceof SocketTimeoutException && retries-- > 0) {
                    log(config, "Timed out, sending again: " + call.request().url());
                    call = call.clone();
                    continue;
                }
                throw handler.requestFail(owner, api, e);
            }
            try {
                return (B) handler.requestSucceed(owner, api, response, type);
            } catch (Exception e) {
                throw handler.requestFail(owner, api, e);
            } finally {
                response.close();
            }
        }
    }

    /** Sets the URL and, for body requests, the body. */
    protected abstract void fill(Request.Builder builder, String url, HttpParams params, BodyType type);

    private void send(EasyConfig config, Call call, Type type, int retries,
                      OnHttpListener<Object> listener, Handler main) {
        IRequestHandler handler = config.getHandler();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                if (e instanceof SocketTimeoutException && retries > 0 && !failed.isCanceled()) {
                    log(config, "Timed out, sending again: " + failed.request().url());
                    send(config, failed.clone(), type, retries - 1, listener, main);
                    return;
                }
                fail(e);
            }

            @Override
            public void onResponse(Call done, Response response) {
                Object result;
                try {
                    result = handler.requestSucceed(owner, api, response, type);
                } catch (Exception e) {
                    fail(e);
                    return;
                } finally {
                    response.close();
                }
                deliver(() -> listener.onSucceed(result));
            }

            private void fail(Exception e) {
                Exception mapped = handler.requestFail(owner, api, e);
                log(config, "Request failed: " + call.request().url() + " " + mapped);
                deliver(() -> listener.onFail(mapped));
            }

            private void deliver(Runnable outcome) {
                main.post(() -> {
                    if (isDestroyed()) {
                        return;
                    }
                    outcome.run();
                    listener.onEnd(call);
                });
            }
        });
    }

    private Request buildRequest(EasyConfig config) {
        if (api == null) {
            throw new IllegalStateException("No api was given to the request");
        }
        IRequestServer server = api instanceof IRequestServer ? (IRequestServer) api : config.getServer();
        String url = server.getHost() + server.getPath() + api.getApi();
        BodyType type = api instanceof IRequestType ? ((IRequestType) api).getType() : server.getType();

        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        addFields(params);
        if (config.getInterceptor() != null) {
            config.getInterceptor().interceptArguments(api, params, headers);
        }

        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        fill(builder, url, params, type);
        Request request = builder.build();
        log(config, request.method() + " " + request.url() + " " + params.getParams());
        return request;
    }

    private void addFields(HttpParams params) {
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                String name = field.getName();
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || name.contains("$")
                        || "Companion".equals(name) || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    params.put(name, field.get(api));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot read field " + name + " of " + c.getName(), e);
                }
            }
        }
    }

    /**
     * This only stops callbacks, and the call itself runs on after the owner is destroyed;
     * EasyHttp also cancels the call.
     */
    private boolean isDestroyed() {
        return owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    private static void log(EasyConfig config, String message) {
        if (config.isLogEnabled()) {
            Log.d(TAG, message);
        }
    }

    /**
     * The listener's result type: the type argument of OnHttpListener<X> or HttpCallback<X> found
     * on the listener's class or its superclasses; Object when none is concrete.
     */
    private static Type listenerType(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                Type argument = argumentOf(type, OnHttpListener.class);
                if (argument != null) {
                    return argument;
                }
            }
            Type argument = argumentOf(c.getGenericSuperclass(), HttpCallback.class);
            if (argument != null) {
                return argument;
            }
        }
        return Object.class;
    }

    private static Type argumentOf(Type type, Class<?> raw) {
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == raw) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            return argument instanceof TypeVariable ? null : argument;
        }
        return null;
    }
}
