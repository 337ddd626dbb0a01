/*
 * At process start, passes this Application to WebManager.INSTANCE.init and then JTConfig's init.
 */
package com.galbevik.browser;

import android.app.Application;

import com.galbevik.base.conf.JTConfig;

public class TmpApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        WebManager.INSTANCE.init(this);
        JTConfig.getInstance().init(this);
    }
}
