/*
 * Plays the episodes of one video material, whose id arrives as an intent extra, in a swipeable
 * short-video view and keeps a one-based episode label on the back button in step with the
 * selected page. Episodes are fetched over HTTP once the view is set up, mapped to player models
 * and handed to the view under a fixed player key. Episodes can also be chosen from outside
 * through an EventBus event. Entering full screen looks up the player by that same key and moves
 * it into a separate container while rotating to landscape; exiting reattaches it to the list and
 * restores portrait and the status bar.
 */
package com.galbevik.jtlive.main.ui.short_video

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.base.BaseActivity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.http.model.HttpData
import com.galbevik.jtlive.R
import com.galbevik.jtlive.main.FullScreenPlayer
import com.galbevik.jtlive.player.common.VideoModel
import com.galbevik.jtlive.player.short_video.PlayerManager
import com.galbevik.jtlive.service.AuthLoginService
import com.galbevik.jtlive.service.api.VideoMaterialApi
import com.galbevik.jtlive.util.gone
import com.galbevik.jtlive.util.visible
import com.galbevik.jtlive.view.SuperShortVideoView
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AboutVideoActivity : BaseActivity() {

    /**
     * Serves both as the back button and as the label showing the current episode number.
     */
    private val tvBack by lazy { findViewById<TextView>(R.id.back_img) }

    private val statusBar by lazy { findViewById<View>(R.id.status_bar) }

    private val shortVideoView by lazy { findViewById<SuperShortVideoView?>(R.id.short_video_view) }

    private val actMainFullPlayerContainer by lazy { findViewById<FrameLayout>(R.id.act_main_full_player_container) }

    /**
     * Only usable after the idle handler in initView has called init on it with the full-screen
     * container.
     */
    private val mFullScreenPlayer: FullScreenPlayer = FullScreenPlayer()

    /**
     * Zero-based index of the selected episode, written by page swipes and by selection events,
     * and replayed once the episode list loads.
     */
    private var currentEpisode = 0

    /**
     * Passed both to setDataSource and to PlayerManager.get, so the full-screen path fetches the
     * same player the list registered.
     */
    private val playerManagersKey = "aboutVideoListPlayer"

    companion object {
        /**
         * The extras set here are read back by getVideoMaterial under the same keys.
         */
        fun jump(context: Context, materialId: String, title: String) {
            val intent = Intent(context, AboutVideoActivity::class.java)
            intent.putExtra("materialId", materialId)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    private val shortViewCallback = object : SuperShortVideoView.OnShortViewCallback {
        override fun onEnterFullScreen() {
            enterOrExitFullScreen(
                playerManagersKey,
                true
            )
        }

        override fun onExitFullScreen() {
            enterOrExitFullScreen(
                playerManagersKey,
                false
            )
        }

        override fun onLoadMoreData() {

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_video
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(statusBar)
            .init()
        EventBus.getDefault().register(this)
        tvBack?.let {
            it.setOnClickListener {
                finish()
            }
        }
        // 组件懒初始化
        Looper.myQueue().addIdleHandler {
            val rootView = actMainFullPlayerContainer
            // Throws if the layout lacks the full-screen container.
            mFullScreenPlayer.init(rootView!!)
            mFullScreenPlayer.setOnExitFullScreenAction(mainExitFullScreenAction)
            AuthLoginService.getInstance().sdkInit(this)
            false
        }
        shortVideoView?.setOnShortViewCallback(shortViewCallback)
        // 页面选中时更新当前集数
        shortVideoView?.setOnPageSelectedListener { position ->
            currentEpisode = position
            // Position 0 shows the label for episode 1.
            tvBack?.text = "第${position + 1}集"
        }
    }

    override fun initData() {
        getVideoMaterial()
    }

    private fun getVideoMaterial() {
        val materialId = intent.getStringExtra("materialId")
        val title = intent.getStringExtra("title")
        EasyHttp.get(this)
            .api(VideoMaterialApi(materialId))
            .request(object : HttpCallback<HttpData<VideoMaterialApi.VideoMaterialBean?>>(null) {

                override fun onSucceed(result: HttpData<VideoMaterialApi.VideoMaterialBean?>) {
                    super.onSucceed(result)
                    // Nothing changes on a failed request or null data; the return on an empty
                    // list exits onSucceed, because let is inline.
                    if (result.isRequestSucceed) {
                        result.data?.let {
                            if (it.videos.isNullOrEmpty()) return
                            val videos = mutableListOf<VideoModel>()
                            for (video in it.videos) {
                                // Each item is flagged before mapping so that its model hides the
                                // related-video entry.
                                video.isHideAboutVideo = true
                                videos.add(video.mapToVideoModelLocal())
                            }
                            shortVideoView?.setDataSource(playerManagersKey, videos)
                            // Starts the episode already stored in currentEpisode, which is 0
                            // unless a selection event arrived before the response.
                            shortVideoView?.onItemClick(currentEpisode)
                            tvBack?.text = "第${currentEpisode + 1}集"
                        }
                    }
                }
            })
    }

    /**
     * Delivered on the main thread while registered, that is, between initView and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectEpisode(selectEpisodeEvent: SelectEpisodeEvent) {
        currentEpisode = selectEpisodeEvent.currentNum
        shortVideoView?.onItemClick(currentEpisode)
        tvBack?.text = "第${currentEpisode + 1}集"
    }

    override fun onResume() {
        super.onResume()
        shortVideoView?.autoPlayForce()
    }

    override fun onPause() {
        super.onPause()
        shortVideoView?.loseSelfVideo()
    }

    /**
     * 退出全屏回调
     */
    private val mainExitFullScreenAction: (playerManagersKey: String) -> Unit = { playerManagersKey ->
        enterOrExitFullScreen(playerManagersKey, false)
    }

    /**
     * 进入或者退出全屏
     *
     * @param playerManagersKey
     * @param isFull            是否进入全屏 true:是，false:否
     */
    private fun enterOrExitFullScreen(playerManagersKey: String?, isFull: Boolean) {
        //转屏
        rotateScreenOrientation(if (isFull) SuperPlayerDef.Orientation.LANDSCAPE else SuperPlayerDef.Orientation.PORTRAIT)

        //处理短剧进入全屏后，短视频卡片的占位消除
        if (isFull) {
            //process manager key
            val videoPlayer = PlayerManager.get(playerManagersKey)
            //attach player to the fullscreen container
            mFullScreenPlayer.attach(videoPlayer!!)

            //全屏容器可见
            actMainFullPlayerContainer?.visible()

            // 全屏隐藏状态栏
            statusBar?.visibility = View.GONE
        } else { //退出全屏
            //消除占位
            shortVideoView?.reAttachShortVideoInAdapter()

            //隐藏全屏容器
            actMainFullPlayerContainer?.gone()

            //显示状态栏
            statusBar?.visibility = View.VISIBLE
        }

        //处理状态栏
        if (isFull)
            // Hides the status bar while the player fills the screen.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        //取消状态栏全屏
        else {
            // The AND with the inverted mask clears only the full-screen bit and leaves every
            // other flag as it was.
            val attrs: WindowManager.LayoutParams = window.getAttributes()
            attrs.flags = attrs.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
            window.setAttributes(attrs)
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            // The content is laid out under a transparent status bar, which matches the
            // ImmersionBar title-bar setup from initView.
            window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.setStatusBarColor(Color.TRANSPARENT)
        }
    }


    /**
     * 设置屏幕旋转方向
     *
     * @param orientation
     */
    private fun rotateScreenOrientation(orientation: SuperPlayerDef.Orientation) {
        // The when covers both orientation entries, so every value maps to a fixed landscape or
        // portrait request.
        setRequestedOrientation(
            when (orientation) {
                SuperPlayerDef.Orientation.LANDSCAPE -> {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                SuperPlayerDef.Orientation.PORTRAIT -> {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        )
    }

    /**
     * A landscape request marks full-screen mode, so back leaves full screen through the player
     * instead of closing the activity.
     */
    override fun onBackPressed() {
        if (requestedOrientation ==
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        ) {
            mFullScreenPlayer.exitFullScreen()
            return
        }
        super.onBackPressed()
    }

    /**
     * Unregisters this activity from EventBus and releases the view's player.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        shortVideoView?.releasePlayer()
    }
}
