package com.galbevik.base.bean

/**
 * Posted when a web page's title is known.
 */
class WebViewTitleEvent(val title: String)
