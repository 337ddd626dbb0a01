package com.tencent.rtmp;

import java.util.Map;

/** Stand-in for LiteAV's TXVodPlayConfig (SDK not served, native): keeps the settings; the player stand-in reads the progress interval. */
public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;
    private int progressInterval = 500;
    private Map<String, String> headers;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public String getCacheFolderPath() {
        return cacheFolderPath;
    }

    public void setMaxCacheItems(int count) {
        maxCacheItems = count;
    }

    public int getMaxCacheItems() {
        return maxCacheItems;
    }

    /** Milliseconds between PLAY_EVT_PLAY_PROGRESS events; values under 100 are taken as 100. */
    public void setProgressInterval(int intervalMs) {
        progressInterval = Math.max(100, intervalMs);
    }

    public int getProgressInterval() {
        return progressInterval;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
