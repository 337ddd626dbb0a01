/** Stand-in for Toaster's ToastUtils (library not served): written from the app's calls. */
package com.hjq.toast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows short Android toasts from any thread; empty text shows nothing. */
public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    /** Optional: without it the running application is looked up when the first toast is shown. */
    public static void init(Application app) {
        application = app;
    }

    public static void show(int id) {
        show(context().getResources().getText(id));
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = () -> Toast.makeText(context(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    @SuppressLint("PrivateApi")
    private static Context context() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ToastUtils.init(Application) was not called", e);
            }
            if (application == null) {
                throw new IllegalStateException("ToastUtils.init(Application) was not called");
            }
        }
        return application;
    }
}
