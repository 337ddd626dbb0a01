/*
 * Lets player code ask its host for an Android Context, possibly null.
 */
package com.galbevik.browser.player

import android.content.Context

interface IPlayViewContext {
    fun getContext(): Context?
}
