package com.tencent.liteav.base.util;

import android.util.Log;

/** Stand-in for a LiteAV SDK internal (not served), needed only by the in-tree playinfo/a$1.java; hands on to android.util.Log. */
public final class LiteavLog {
    private LiteavLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
