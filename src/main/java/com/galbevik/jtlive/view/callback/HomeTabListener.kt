/*
 * A TabLayout listener that restyles the title TextView inside each tab's custom view. A selected
 * tab gets white, fake-bold text. An unselected tab gets the white colour resource and normal
 * weight. Reselecting a tab changes nothing.
 */
package com.galbevik.jtlive.view.callback

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.galbevik.jtlive.R
import com.galbevik.jtlive.application.JTLiveApplication

class HomeTabListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab : TabLayout.Tab?) {
        tab?.run {
            // Returns only from the run block; tabs without a custom view are skipped.
            if (null == customView) return
            dynamicSetTextStyle(this)
        }
    }

    override fun onTabUnselected(tab : TabLayout.Tab) {
        dynamicSetTextStyle(tab, false)
    }

    override fun onTabReselected(tab : TabLayout.Tab?) {
    }

    // 动态显示选中的文字
    private fun dynamicSetTextStyle(tab : TabLayout.Tab, selected : Boolean = true) {
        if (tab.customView == null) return
        // Throws if the custom view has no view with this id.
        val text = tab.customView !!.findViewById<TextView>(R.id.frg_home_tab_tv_title)!!
        if (selected) {
            text.setTextColor(Color.WHITE)
            text.paint.isFakeBoldText = true
        } else {
            text.setTextColor(ContextCompat.getColor(
                JTLiveApplication.appContext(),
                R.color.white
            ))
            text.paint.isFakeBoldText = false
        }
        // The fake-bold flag is set on the paint directly rather than through a TextView setter,
        // so the view is invalidated to redraw with it.
        text.invalidate()
    }
}
