package com.galbevik.jtlive.main

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.galbevik.base.app.AppActivity
import com.galbevik.jtlive.R
import com.galbevik.jtlive.main.ui.mine.MineFragment
import com.galbevik.jtlive.main.ui.mine.MyFragment
import com.hjq.base.BasicFragment

/**
 * The main page: the tabs' fragments above a bottom bar of their titles.
 */
class MainActivity : AppActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private val fragments: List<BasicFragment<*, *>> = listOf(MyFragment.newInstance(), MineFragment.newInstance(false))
    private var currIndex = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        val tabBar = findViewById<LinearLayout>(R.id.main_tab_bar)!!
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            transaction.add(R.id.main_fragment_container, fragment).hide(fragment)
            val tab = TextView(this)
            tab.text = fragment.getTitle()
            tab.gravity = Gravity.CENTER
            tab.textSize = 16f
            tab.setOnClickListener { switchTab(index) }
            tabBar.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        transaction.commitNow()
    }

    override fun initData() {
        if (fragments.isNotEmpty()) {
            switchTab(0)
        }
    }

    /**
     * Shows the tab at index; the tab that is left is paused and the shown one resumed.
     */
    private fun switchTab(index: Int) {
        if (index == currIndex) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (currIndex >= 0) {
            fragments[currIndex].callPausedByOutside()
            transaction.hide(fragments[currIndex])
        }
        transaction.show(fragments[index]).commitNow()
        fragments[index].callResumeByOutside()
        val tabBar = findViewById<LinearLayout>(R.id.main_tab_bar)!!
        for (i in 0 until tabBar.childCount) {
            (tabBar.getChildAt(i) as TextView).setTextColor(if (i == index) 0xFFFFFFFF.toInt() else 0xFF888888.toInt())
        }
        currIndex = index
    }
}
