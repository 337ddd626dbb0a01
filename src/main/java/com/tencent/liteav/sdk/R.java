package com.tencent.liteav.sdk;

/**
 * TXLiteAVSDK资源类。
 */
public final class R {

    /**
     * 避免外部实例化。
     */
    private R() {
    }

    /**
     * 字符资源。
     */
    public static final class string {

        public static final int app_name = 0x7f140021;

        /**
         * 避免外部实例化。
         */
        private string() {
        }
    }
}
