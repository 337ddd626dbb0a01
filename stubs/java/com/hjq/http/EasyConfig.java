/** Stand-in for EasyHttp's EasyConfig (library not served): written from the app's calls. */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

/** The global request setup: client, server, response handler, interceptor, retries, logging. */
public final class EasyConfig {

    private static volatile EasyConfig instance;

    /** The installed config; into() installs one (again, after a change). */
    public static EasyConfig getInstance() {
        EasyConfig config = instance;
        if (config == null) {
            throw new IllegalStateException("EasyConfig is not installed: call EasyConfig.with(client)...into() first");
        }
        return config;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    private IRequestInterceptor interceptor;
    private int retryCount;
    private boolean logEnabled;

    private EasyConfig(OkHttpClient client) {
        if (client == null) {
            throw new IllegalArgumentException("The OkHttp client must not be null");
        }
        this.client = client;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    /** Replaces the interceptor (there is one at a time). */
    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** How many times a request that timed out (SocketTimeoutException) is sent again. */
    public EasyConfig setRetryCount(int retryCount) {
        if (retryCount < 0) {
            throw new IllegalArgumentException("The retry count must not be negative");
        }
        this.retryCount = retryCount;
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public void into() {
        if (server == null) {
            throw new IllegalArgumentException("A request server must be set");
        }
        if (handler == null) {
            throw new IllegalArgumentException("A request handler must be set");
        }
        // The library's into() also rejects a server host that is not a valid URL; this stub does
        // not check the host.
        instance = this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public IRequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public IRequestInterceptor getInterceptor() {
        return interceptor;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
