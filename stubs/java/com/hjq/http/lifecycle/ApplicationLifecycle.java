/** Stand-in for EasyHttp's ApplicationLifecycle (library not served): written from the app's calls. */
package com.hjq.http.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** An owner that is never destroyed, for requests bound to the whole app. May be created on any thread. */
public final class ApplicationLifecycle implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
