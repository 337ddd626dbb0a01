/* Stand-in for YCWebView (not served here): written from the app's calls. */
package com.ycbjie.webviewlib.client;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ycbjie.webviewlib.inter.InterWebListener;

/**
 * Stand-in for YCWebView's JsX5WebViewClient (library not served), over the served TBS
 * WebViewClient. Navigation asks onCustomShouldOverrideUrlLoading (false: the WebView loads the
 * url). Page start reports progress 0, page end hides the progress bar and reports the title, a
 * failed page reports showErrorView(errorCode).
 */
public class JsX5WebViewClient extends WebViewClient {
    protected final WebView webView;
    protected final Context context;
    private InterWebListener webListener;

    public JsX5WebViewClient(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    public void setWebListener(InterWebListener listener) {
        webListener = listener;
    }

    /** Return true when the url was handled here and the WebView must not load it. */
    public boolean onCustomShouldOverrideUrlLoading(String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url != null && onCustomShouldOverrideUrlLoading(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return request != null && request.getUrl() != null
                && onCustomShouldOverrideUrlLoading(request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (webListener != null) {
            webListener.startProgress(0);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webListener != null) {
            webListener.hindProgressBar();
            if (view != null && view.getTitle() != null) {
                webListener.showTitle(view.getTitle());
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (webListener != null) {
            webListener.showErrorView(errorCode);
        }
    }
}
