@file:JvmName("AbstractWebListFragmentKt")

package com.galbevik.browser.ui

/**
 * The arguments key read by AbstractWebListFragment; when it is absent, the query falls back to
 * "bookmark".
 */
const val LIST_QUERY_KEY = "queryKey"
