package com.ycbjie.webviewlib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Stand-in for YCWebView's X5WebView (library not served), over the served TBS WebView (which
 * wraps the system WebView when no X5 core is installed). It turns on JavaScript and DOM storage,
 * and keeps whether web pages may show their video full screen (X5WebChromeClient reads it).
 */
public class X5WebView extends WebView {
    private boolean showCustomVideo = true;

    public X5WebView(Context context) {
        super(context);
        setUp();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public void setShowCustomVideo(boolean showCustomVideo) {
        this.showCustomVideo = showCustomVideo;
    }

    public boolean isShowCustomVideo() {
        return showCustomVideo;
    }
}
