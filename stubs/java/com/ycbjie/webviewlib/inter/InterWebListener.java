package com.ycbjie.webviewlib.inter;

/** Stand-in for YCWebView's InterWebListener (library not served): the page events JsX5WebViewClient and X5WebChromeClient report. */
public interface InterWebListener {
    void hindProgressBar();

    /** type: the WebViewClient error code of the failed page. */
    void showErrorView(int type);

    void startProgress(int newProgress);

    void showTitle(String title);
}
