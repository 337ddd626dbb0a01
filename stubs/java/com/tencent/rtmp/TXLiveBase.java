package com.tencent.rtmp;

import android.content.Context;

/** Stand-in for LiteAV's TXLiveBase (SDK not served, native): keeps the licence and log settings it is given. */
public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static boolean consoleEnabled;
    private static int logLevel;
    private String licenceUrl;
    private String licenceKey;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }

    public String getLicenceUrl() {
        return licenceUrl;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
