package com.android.cast.dlna.dmc.control;

/** Stand-in for DLNA-Cast's ServiceActionCallback (library not served; it opens UPnP sockets). A class here because the app subclasses it; answered on the main thread. */
public abstract class ServiceActionCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailure(String msg);
}
