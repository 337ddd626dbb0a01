package com.galbevik.browser

/**
 * Tag under which the fragment hosting the browser web view is registered and looked up.
 */
const val WEBVIEW_FRAGMENT_TAG = "browser_webview_tag"
