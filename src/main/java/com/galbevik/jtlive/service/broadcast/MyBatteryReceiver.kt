/*
 * Turns battery-change broadcasts into a percentage and passes it to a callback set by the owner.
 * Nothing is reported while no callback is set or when the level or scale extras are unusable.
 */
package com.galbevik.jtlive.service.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

@Suppress("DEPRECATION")
class MyBatteryReceiver : BroadcastReceiver() {
    /**
     * Told the battery level in percent (0..100) on each ACTION_BATTERY_CHANGED.
     */
    var onBatteryChanged: ((Float) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        // A missing level reads as -1, which the check below drops.
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (level >= 0 && scale > 0) {
            // Float division keeps fractions: a level of 45 on a scale of 50 gives 45*100/50 =
            // 90.0.
            onBatteryChanged?.invoke(level * 100f / scale)
        }
    }
}
