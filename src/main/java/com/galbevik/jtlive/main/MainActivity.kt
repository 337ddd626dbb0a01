/*
 * Hosts the app's three tab fragments in one container, hiding all but the current one, and builds
 * a bottom bar with one equal-width text tab per fragment. initView adds the fragments and tabs
 * and sets up the full-screen player and the event bus. initData then shows the first tab and,
 * once per application, a teenager-mode dialog. enterOrExitFullScreen moves a list's player into a
 * landscape full-screen container and back; the back key leaves full screen before it leaves the
 * page. Login events from the bus open one-key login or the login page.
 */
package com.galbevik.jtlive.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galbevik.base.app.AppActivity
import com.galbevik.jtlive.R
import com.galbevik.jtlive.main.ui.home.HomeFragment
import com.galbevik.jtlive.main.ui.short_video.BROADCAST_EVENT_REATTACH_ACTION
import com.galbevik.jtlive.player.short_video.PlayerManager
import com.galbevik.jtlive.service.AuthLoginService
import com.galbevik.jtlive.service.bean.LoginEvent
import com.galbevik.jtlive.util.gone
import com.galbevik.jtlive.util.visible
import com.galbevik.jtlive.view.dialog.TeenagerDialog
import com.galbevik.jtlive.main.ui.login.LoginActivity
import com.galbevik.jtlive.main.ui.mine.MineFragment
import com.galbevik.jtlive.main.ui.mine.MyFragment
import com.hjq.base.BasicFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main page: the tabs' fragments above a bottom bar of their titles.
 */
class MainActivity : AppActivity() {
    companion object {
        /** The application whose launch has shown the guardian prompt. */
        private var teenagerPromptApp: Application? = null

        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * The list order gives each tab's index, used both by switchTab and by the position of its tab
     * in the bar.
     */
    private val fragments: List<BasicFragment<*, *>> = listOf(HomeFragment(), MyFragment.newInstance(), MineFragment.newInstance(false))
    /**
     * -1 means no tab is shown yet, so the first switchTab hides and pauses nothing.
     */
    private var currIndex = -1
    private val mFullScreenPlayer = FullScreenPlayer()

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
            // Width 0 with weight 1 splits the bar equally; with three tabs, each gets one third
            // of the width.
            tabBar.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // commitNow applies the adds at once, so the fragments are in place before any switchTab
        // shows one.
        transaction.commitNow()
        mFullScreenPlayer.init(findViewById<FrameLayout>(R.id.act_main_full_player_container)!!)
        // Leaving full screen from the player comes back here as enterOrExitFullScreen with isFull
        // false.
        mFullScreenPlayer.setOnExitFullScreenAction { key -> enterOrExitFullScreen(key, false) }
        // Paired with the unregister in onDestroy, so onLoginEvent is delivered only during this
        // activity's life.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        if (fragments.isNotEmpty()) {
            switchTab(0)
        }
        // 青少年模式提示: once per launch, when the main page first opens.
        if (teenagerPromptApp !== application) {
            teenagerPromptApp = application
            TeenagerDialog(this).show()
        }
    }

    /**
     * Shows the tab at index; the tab that is left is paused and the shown one resumed.
     */
    private fun switchTab(index: Int) {
        // Tapping the current tab does nothing, so that tab is not paused and resumed again.
        if (index == currIndex) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (currIndex >= 0) {
            // The outgoing fragment is told it is paused before it is hidden. The incoming one is
            // resumed only after commitNow has shown it.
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

    /**
     * 进入或者退出全屏: the player of the list under playerManagersKey moves into the full-screen
     * container; leaving gives it back to its list's item.
     */
    fun enterOrExitFullScreen(playerManagersKey: String, isFull: Boolean) {
        // Landscape is requested only while in full screen; onBackPressed reads this orientation
        // as the full-screen flag.
        requestedOrientation = if (isFull) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val container = findViewById<FrameLayout>(R.id.act_main_full_player_container)!!
        if (isFull) {
            // !! throws if PlayerManager has no player registered under the key.
            mFullScreenPlayer.attach(PlayerManager.get(playerManagersKey)!!)
            container.visible()
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            // On exit, this activity only hides its container and sends the reattach action as a
            // local broadcast, leaving receivers of that action to take the player back.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(BROADCAST_EVENT_REATTACH_ACTION))
            container.gone()
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onBackPressed() {
        // Landscape is requested only while full screen is on.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mFullScreenPlayer.exitFullScreen()
            return
        }
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Logged-out actions in the feed ask for login the way the "me" tab does.
        if (AuthLoginService.getInstance().sdkAvailable) {
            AuthLoginService.getInstance().jumpOneKeyLogin(this, 5000)
        } else {
            LoginActivity.start(this, "", "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, EventBus would keep holding the destroyed activity and keep delivering
        // events to it.
        EventBus.getDefault().unregister(this)
    }
}
