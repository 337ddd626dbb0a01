/*
 * Screen sizes and unit conversions. A null context falls back to the system resources.
 */
package com.galbevik.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp/px/sp conversions.
 */
public class ResolutionUtil {

    private static DisplayMetrics metrics(Context context) {
        // The system resources give the default display's metrics without needing a context.
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no status_bar_height dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel for positive values; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2Px(float dp) {
        return dip2px(null, dp);
    }

    public static int px2Dp(Context context, int px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        // scaledDensity includes the user's font scale, unlike density.
        return (int) (px / metrics(context).scaledDensity + 0.5f);
    }
}
