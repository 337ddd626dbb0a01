/*
 * Sealed bookmark type over WebPage that adds an icon; Entry is a plain data holder with a list
 * position.
 */
package com.galbevik.browser.model

sealed class Bookmark(
    override val url: String,
    override val title: String,
    open val icon: String
) : WebPage(url, title) {

    data class Entry(
        override val url: String,
        override val title: String,
        val position: Int,
        override val icon: String
    ) : Bookmark(url, title, icon){}
}
