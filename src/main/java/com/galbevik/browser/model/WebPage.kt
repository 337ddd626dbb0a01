package com.galbevik.browser.model

/**
 * A page the browser can open: its address and title.
 */
open class WebPage(
    open val url: String,
    open val title: String
)
