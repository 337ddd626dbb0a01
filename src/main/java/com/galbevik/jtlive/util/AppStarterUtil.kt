/*
 * Starts JTWebActivity through an explicit intent built from the caller's Context.
 */
package com.galbevik.jtlive.util

import android.content.Context
import android.content.Intent
import com.galbevik.browser.JTWebActivity

object AppStarterUtil {
    fun startWebActivity(context: Context) {
        // No extras or flags are set on the intent.
        context.startActivity(Intent(context,JTWebActivity::class.java))
    }
}
