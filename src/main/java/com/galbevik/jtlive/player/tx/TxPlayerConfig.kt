package com.galbevik.jtlive.player.tx

import android.content.Context

/**
 * Global settings of the Tencent VOD player.
 */
object TxPlayerConfig {
    fun init(context: Context) {
    }
}
