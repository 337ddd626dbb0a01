/*
 * Operations that a web page screen calls back into its host for navigation, search and back
 * handling.
 */
package com.galbevik.browser.ui

import com.galbevik.browser.tab.TabModel

interface WebControlCallback {

    fun backward()

    fun forward()

    fun reload()

    fun tabAdapter(): TabModel?

    fun searchConfirmed(content: String)

    fun onBackPressed(): Boolean
}
