/*
 * Immutable snapshot of a browser page's display state; newEmptyViewState gives the default for
 * the bundled start page: fully loaded, not secure, no favicon.
 */
package com.galbevik.browser.model

import android.graphics.Bitmap

data class WebViewState(
    val displayUrl: String,
    val title: String,
    val canGoBack: Boolean,
    val canGoForward: Boolean,
    val loadingProgress: Int,
    val sslState: Boolean,
    val favicon: Bitmap?
) {
    companion object {
        fun newEmptyViewState() = WebViewState(
            displayUrl = "file:///android_asset/index.html",
            title = "首页",
            false,
            false,
            100,
            false,
            null
        )
    }
}
