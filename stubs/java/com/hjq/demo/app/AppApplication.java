/** Stand-in for AndroidProject's com.hjq.demo.app.AppApplication (template app module, not served; left open because the app subclasses it): written from the app's calls. */
package com.hjq.demo.app;

import android.app.Application;

/** The application base class; the app's subclass does its own set-up. */
public class AppApplication extends Application {

    @Override
    public void onCreate() {
        // Only calls super here; the template's onCreate also sets up its SDKs.
        super.onCreate();
    }
}
