@file:JvmName("RouterActivityKt")

package com.galbevik.browser.ui

/**
 * The intent extra key carrying the route scheme that RouterActivity.onCreate reads.
 */
const val KEY_ROUTER_SCHEME = "router_scheme"
