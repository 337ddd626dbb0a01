/* Stand-in for YCWebView (not served here): written from the app's calls. */
package com.ycbjie.webviewlib.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.ycbjie.webviewlib.inter.InterWebListener;
import com.ycbjie.webviewlib.view.X5WebView;

/**
 * Stand-in for YCWebView's X5WebChromeClient (library not served), over the served TBS
 * WebChromeClient. Progress and titles go to the InterWebListener (100 also hides the progress
 * bar). A page's full-screen video view is laid over the activity's content, unless the X5WebView
 * refuses custom video; hideCustomView() takes it away and tells the page.
 */
public class X5WebChromeClient extends WebChromeClient {
    protected final WebView webView;
    protected final Context context;
    private InterWebListener webListener;
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    public X5WebChromeClient(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    public void setWebListener(InterWebListener listener) {
        webListener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webListener != null) {
            webListener.startProgress(newProgress);
            if (newProgress >= 100) {
                webListener.hindProgressBar();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (webListener != null) {
            webListener.showTitle(title);
        }
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        boolean allowed = !(webView instanceof X5WebView) || ((X5WebView) webView).isShowCustomVideo();
        if (customView != null || !allowed || !(context instanceof Activity)) {
            if (callback != null) {
                callback.onCustomViewHidden();
            }
            return;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (content == null) {
            if (callback != null) {
                callback.onCustomViewHidden();
            }
            return;
        }
        customView = view;
        customViewCallback = callback;
        content.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        hideCustomView();
    }

    /** Takes away the full-screen video view, if one shows. */
    public void hideCustomView() {
        View view = customView;
        IX5WebChromeClient.CustomViewCallback callback = customViewCallback;
        customView = null;
        customViewCallback = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (callback != null) {
            callback.onCustomViewHidden();
        }
    }
}
