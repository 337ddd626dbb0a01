package com.galbevik.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's WebView: scripts, storage and wide pages on; its pages go through a
 * {@link BrowserViewClient} that subclasses override.
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        // Passing webViewStyle gives the same default style that WebView's two-argument
        // constructor uses.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        // Takes only a BrowserViewClient, so pages set through this method follow its link rule.
        setWebViewClient(client);
    }

    /**
     * Keeps http(s) links in this view; other schemes (app links) are not opened.
     */
    public static class BrowserViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the load. http and https URLs load in this view, and every
            // other scheme stops here. A null url throws.
            return !(url.startsWith("http://") || url.startsWith("https://"));
        }
    }
}
