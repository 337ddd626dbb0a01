package com.ycbjie.webviewlib.utils;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for YCWebView's ToastUtils (library not served): shows an Android toast. The context is
 * the one given to init, else the running application (found through ActivityThread).
 */
public final class ToastUtils {
    private static Context appContext;

    private ToastUtils() {
    }

    public static void init(Application application) {
        appContext = application;
    }

    public static void showToast(String content) {
        Context context = appContext != null ? appContext : currentApplication();
        if (context == null || content == null) {
            return;
        }
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
