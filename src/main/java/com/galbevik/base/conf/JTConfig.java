package com.galbevik.base.conf;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the base and browser code.
 */
public class JTConfig {

    private static final JTConfig INSTANCE = new JTConfig();

    private Context context;

    public static JTConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before getContext is used, which returns null until then. Only the application
     * context is kept.
     */
    public void init(Application application) {
        context = application.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
