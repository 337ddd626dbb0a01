/**
 * Stand-in for the AndroidProject template umeng module's UmengClient (library not served): written from the app's calls.
 * Third-party login and share are not available here: they report an error through the listener and never succeed.
 */
package com.hjq.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.media.UMWeb;

public final class UmengClient {

    private UmengClient() {}

    /** Whether the platform's app is installed, asked of the package manager. */
    public static boolean isAppInstalled(Context context, Platform platform) {
        String packageName;
        switch (platform) {
            case WECHAT:
            case CIRCLE:
                packageName = "com.tencent.mm";
                break;
            case QQ:
            case QZONE:
                packageName = "com.tencent.mobileqq";
                break;
            default:
                return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Third-party login: reports start, then an error saying login is not available. */
    public static void login(Activity activity, Platform platform, UmengLogin.OnLoginListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, new UnsupportedOperationException(platform + " login is not available"));
    }

    /** Share a web link: reports start, then an error saying sharing is not available. */
    public static void share(Activity activity, Platform platform, UMWeb web, UmengShare.OnShareListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, new UnsupportedOperationException(platform + " share is not available"));
    }

    /** Nothing is ever pending with a platform, so results have nothing to deliver. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /** The device OAID; none is known without the Umeng SDK, so it is empty. */
    public static String getDeviceOaid() {
        return "";
    }
}
