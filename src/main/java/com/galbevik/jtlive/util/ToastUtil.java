/*
 * Shows toast messages in two ways. The String-only and resource-id methods go through the
 * ToastUtils library. The Context overloads build a custom TextView toast through showWidgetToast,
 * using the application context. The custom path keeps one shared Toast field, so each new toast
 * cancels the previous one instead of queueing behind it. The short and long String-only methods
 * make the same library call.
 */
package com.galbevik.jtlive.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.galbevik.base.util.ResolutionUtil;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.application.JTLiveApplication;

public class ToastUtil {

    /**
     * Holds the most recent custom toast so that the next call can cancel it.
     */
    private static Toast toast = null;

    public static void showNetErrorMsg() {
        ToastUtil.showShortToast("请检查您的网络~");
    }

    public static void showShortToast(Context context, String text) {
        showWidgetToast(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        showWidgetToast(text, Toast.LENGTH_LONG);
    }

    public static void showShortToast(int strId) {
        // The id is resolved through the application's resources, so a caller needs no Context.
        showShortToast(JTLiveApplication.Companion.appContext().getResources().getString(strId));
    }

    public static void showShortToast(String text) {
        ToastUtils.show(text);
    }

    public static void showLongToast(String text) {
        ToastUtils.show(text);
    }

    private static void showWidgetToast(String str, int showLength) {

        // Null or empty text shows nothing and leaves any current toast on screen.
        if (TextUtils.isEmpty(str)) {
            return;
        }

        try {
            if (null != toast) {
                toast.cancel();
                toast = null;
            }

            Context context = JTLiveApplication.Companion.appContext();
            toast = new Toast(context);
            TextView tv = new TextView(context);
            tv.setTextColor(0xffffffff);
            tv.setTextSize(ResolutionUtil.px2sp(context, 33));
            tv.setText(str);
            tv.setBackgroundResource(R.drawable.toast_view_bg);
            int padding = ResolutionUtil.px2Dp(context, 20);
            // Vertical padding is half the horizontal padding, using integer division, so a
            // padding of 25 gives 12 above and below.
            tv.setPadding(padding, padding / 2, padding, padding / 2);
            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            toast.setView(tv);
            toast.setDuration(showLength);

            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
