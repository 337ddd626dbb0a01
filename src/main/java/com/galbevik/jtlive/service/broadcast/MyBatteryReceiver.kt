package com.galbevik.jtlive.service.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

@Suppress("DEPRECATION")
class MyBatteryReceiver : BroadcastReceiver() {
    /**
     * Received intents are ignored; this body takes no action.
     */
    override fun onReceive(context: Context, intent: Intent) {
    }
}
