/*
 * Adds nothing to X5WebChromeClient; the web view and context pass straight to it.
 */
package com.galbevik.browser.util

import android.content.Context

import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.base.X5WebChromeClient

class JTWebChromeClient(webView: WebView, context: Context) : X5WebChromeClient(webView, context) {

}
