package com.tencent.liteav.base;

/** Stand-in for a LiteAV SDK internal (not served), needed only by the in-tree playinfo/a$1.java; hands on to android.util.Log. */
public final class Log {
    private Log() {
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }
}
