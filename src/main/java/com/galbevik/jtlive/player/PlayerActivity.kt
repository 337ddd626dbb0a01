/*
 * Plays one sniffed video full screen in landscape using the GSY player with the Exo2 engine.
 * start() packs a SniffingVideo into the intent, and initData reads it back, sets up the player
 * with its URL, headers and title, and starts playback. Lifecycle overrides pause and resume the
 * player and release it on destroy. A playback error shows a toast and leaves the screen through
 * onBackPressed, which first detaches the player callbacks.
 */
package com.galbevik.jtlive.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.galbevik.base.app.AppActivity
import com.galbevik.browser.player.PlayerViewWrapperManager
import com.galbevik.jtlive.R
import com.galbevik.jtlive.service.bean.SniffingVideo
import com.galbevik.jtlive.util.smartSetVisible
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Intent extra key shared by start() and getPreviousData(); both must use it for the video to
 * arrive.
 */
internal const val EXTRA_SNIFFING_VIDEO = ":sniffingVideo"

class PlayerActivity : AppActivity() {


    private val mStandardGSYVideoPlayer: StandardGSYVideoPlayer? by lazy {
        findViewById<StandardGSYVideoPlayer?>(R.id.act_player_gsy_video_player)
    }

    private var mSniffingVideo: SniffingVideo? = null
    private var mPlayManager: PlayerViewWrapperManager?=null
    private var mOrientationUtils: OrientationUtils? = null

    companion object {
        @JvmStatic
        fun start(context: Context, videoInfo: SniffingVideo) {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra(EXTRA_SNIFFING_VIDEO, videoInfo)
            context.startActivity(intent)
        }
    }

    /**
     * When the extra is missing, it shows a toast and calls finish(). finish() does not stop the
     * caller, so initData must still check mSniffingVideo itself.
     */
    private fun getPreviousData () {
        mSniffingVideo = intent?.getParcelableExtra<SniffingVideo>(EXTRA_SNIFFING_VIDEO)

        if (mSniffingVideo == null) {
            ToastUtils.show("获取数据失败，请重试~")
            finish()
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_player

    override fun initActivity() {
        // A static GSY setting that selects the Exo2 engine; it is made here, before any playback
        // starts.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        //设置横屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        ImmersionBar.with(this).autoDarkModeEnable(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.initActivity()
    }

    override fun initView() {

    }

    override fun initData() {
        getPreviousData()

        // Stops setup when getPreviousData found no video and is already finishing the activity.
        val src = mSniffingVideo ?: return

        // Arguments: the URL, false for no cache-while-playing, no cache path, the request
        // headers, and the title.
        mStandardGSYVideoPlayer?.setUp(
            src.url,
            false,
            null,
            src.headers,
            src.title
        )


        // Kept so its orientation listener can be released when the screen is destroyed.
        mOrientationUtils = OrientationUtils(this, mStandardGSYVideoPlayer)

        mStandardGSYVideoPlayer?.backButton?.smartSetVisible(View.VISIBLE)
        mStandardGSYVideoPlayer?.backButton?.setOnClickListener { onBackPressed() }

        mStandardGSYVideoPlayer?.setIsTouchWiget(true)

        mStandardGSYVideoPlayer?.setVideoAllCallBack(object : GSYSampleCallBack() {
            // Leaving through onBackPressed clears this callback, so no later error can run this
            // handler a second time.
            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                ToastUtils.show("当前资源播放失败，请重试~")
                onBackPressed()
            }
        })
        mStandardGSYVideoPlayer?.startPlayLogic()
    }

    override fun onResume() {
        super.onResume()
        mStandardGSYVideoPlayer?.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        mStandardGSYVideoPlayer?.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mOrientationUtils?.releaseListener()
        // Releases the player held by GSYVideoManager, so playback does not outlive this screen.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onBackPressed() {
        // Detaches all player callbacks before the activity closes, so late events such as
        // onPlayError do not call back into a screen that is finishing.
        mStandardGSYVideoPlayer?.setVideoAllCallBack(null)
        super.onBackPressed()
    }

}
