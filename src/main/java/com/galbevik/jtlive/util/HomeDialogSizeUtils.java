/*
 * Sizes a dialog's window to the full screen size and returns that size to the caller. The screen
 * size is read through the application context, so no Activity is needed. The window's layout
 * params are read first and set back after the size change.
 */
package com.galbevik.jtlive.util;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.galbevik.jtlive.application.JTLiveApplication;

import me.jessyan.autosize.utils.ScreenUtils;

public class HomeDialogSizeUtils {

    public static int[] applyHomeCommentDialogStyle(Window dialogWindow, boolean isHomeBigVideo) {
        // 获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The application context lets this run from any dialog, whatever context created it.
        Context context = JTLiveApplication.Companion.appContext();
        // 获取屏幕的分辨率
        int[] screenSize = ScreenUtils.getScreenSize(context);
        // 屏幕宽度
        int screenWidth = screenSize[0];
        // 屏幕高度
        int screenHeight = screenSize[1];

        // 给窗口设置高宽
        dialogWindow.setLayout(screenWidth, screenHeight);

        // 应用属性
        dialogWindow.setAttributes(lp);
        // The result is ordered width first, then height, matching the array that ScreenUtils
        // returns.
        return new int[]{screenWidth, screenHeight};
    }
}
