/*
 * Compares dotted numeric version strings and checks the app's own version against a newer one.
 */
package com.galbevik.jtlive.util;

import com.galbevik.base.other.AppConfig;

public class VersionUtil {

    /**
     * 判断是否是最新版本
     */
    public static boolean isLatest(String newVersion) {
        // An equal version counts as latest, because any result of 0 or more returns true.
        return compareVersion(AppConfig.INSTANCE.getAppVersionStr(), newVersion) >= 0;
    }

    /**
     * Parts are compared as integers from left to right, and missing parts count as 0. So "1.10"
     * beats "1.9", and "1.2" equals "1.2.0". A non-numeric part throws NumberFormatException from
     * Integer.parseInt.
     */
    public static int compareVersion(String version1, String version2) {
        String[] v1Parts = version1.split("\\.");
        String[] v2Parts = version2.split("\\.");
        int maxLength = Math.max(v1Parts.length, v2Parts.length);

        for (int i = 0; i < maxLength; i++) {
            int v1 = i < v1Parts.length ? Integer.parseInt(v1Parts[i]) : 0;
            int v2 = i < v2Parts.length ? Integer.parseInt(v2Parts[i]) : 0;

            if (v1 < v2) {
                return -1; // version1 小于 version2
            } else if (v1 > v2) {
                return 1;  // version1 大于 version2
            }
        }

        return 0; // 版本相同
    }
}
