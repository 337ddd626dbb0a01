/*
 * Holds a search engine's icon URL, query prefix and title resource, with component functions that
 * allow destructuring in that order.
 */
package com.galbevik.browser.search.engine

open class BaseSearchEngine(val iconUrl: String, val queryUrl: String, val titleRes: Int) {

    operator fun component1(): String = iconUrl

    operator fun component2(): String = queryUrl

    operator fun component3(): Int = titleRes
}
