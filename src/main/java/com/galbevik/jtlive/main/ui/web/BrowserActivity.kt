/*
 * In-app browser that turns videos sniffed from a page into a floating player.
 * AppBrowserViewClient posts MSG_SNIFFED_VIDEO to sniffingHandler. The handler records each URL
 * once, plays the video in one reused player and fills the episode strip. Each new page start
 * closes the player and clears the sniffed list. The client consults isInterceptorVideo, which
 * resetInterceptor re-arms from sniffingMode, and isInterceptorFilter, which is true while a
 * player exists. Back presses leave full screen first, then web history, then the screen.
 */
package com.galbevik.jtlive.main.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.galbevik.base.app.AppActivity
import com.galbevik.jtlive.R
import com.galbevik.jtlive.databinding.BrowserActivityMainBinding
import com.galbevik.jtlive.player.GSYVideoPlayerView
import com.galbevik.jtlive.player.PlayerActivity
import com.galbevik.jtlive.service.bean.SniffingVideo
import com.galbevik.jtlive.view.dialog.SimpleVideoListDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import java.lang.ref.WeakReference

/**
 * The in-app browser: loads a page, sniffs the videos it asks for (AppBrowserViewClient) and plays
 * the first one in a floating player with the page's episode strip; the sniffed videos can be
 * chosen for full-screen playback (PlayerActivity). The page can be collected as a bookmark.
 */
class BrowserActivity : AppActivity() {

    companion object {
        private const val INTENT_KEY_URL = "url"
        private const val INTENT_KEY_TITLE = "title"
        const val MSG_SNIFFED_VIDEO = 11

        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_URL, url)
            intent.putExtra(INTENT_KEY_TITLE, title)
            // A non-Activity context such as the application needs FLAG_ACTIVITY_NEW_TASK to start
            // an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: BrowserActivityMainBinding
    private val viewModel: BrowserViewModel by lazy { initViewModel(BrowserViewModel::class.java) }
    /**
     * The client holds the activity only weakly, so it does not keep a finished screen in memory.
     */
    private val browserViewClient = AppBrowserViewClient(WeakReference(this))
    private val episodeAdapter = VideoEpisodeAdapter(mutableListOf())
    /**
     * Videos sniffed on the current page, unique by URL, in the order first seen.
     */
    private val sniffedVideos = mutableListOf<SniffingVideo>()
    /**
     * The title passed in at launch, kept apart from the page title that onReceivedTitle writes
     * into titleTv.
     */
    private var pureTitle = ""

    /** Sniffing mode (the mode button): video requests of the page are taken over by the app. */
    private var sniffingMode = true

    /** Whether the next video request of the page is taken over; re-armed on each page. */
    var isInterceptorVideo = true

    /** The floating player is playing a sniffed video, so later ones are only blocked. */
    val isInterceptorFilter: Boolean
        get() = playView != null

    /**
     * Set only by showPlayView and cleared by closePlayView.
     */
    var playView: GSYVideoPlayerView? = null
        private set

    /**
     * Runs on the main looper, so messages posted from other threads touch views on the UI thread.
     * A message with this what must carry a SniffingVideo in obj.
     */
    val sniffingHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_SNIFFED_VIDEO) {
                onVideoSniffed(msg.obj as SniffingVideo)
            }
        }
    }

    /**
     * Null until initView has bound the layout, so callers that arrive earlier get null instead of
     * a crash.
     */
    val progressBar: ProgressBar?
        get() = if (::binding.isInitialized) binding.pbBrowserProgress else null

    val refreshLayout: SmartRefreshLayout?
        get() = if (::binding.isInitialized) binding.slBrowserRefresh else null

    override fun getLayoutId(): Int = R.layout.browser_activity_main

    override fun initView() {
        // The base class has already set the content view from getLayoutId, so the existing root
        // view is bound rather than inflated again.
        binding = BrowserActivityMainBinding.bind(findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT).getChildAt(0))
        binding.backImg.setOnClickListener { onBackPressed() }
        binding.closeImg.setOnClickListener { finish() }
        binding.modeTv.setOnClickListener { switchSniffingMode() }
        binding.collectTv.setOnClickListener { collectPage() }
        binding.filterWebLayout.setOnClickListener { showSniffedVideos() }
        binding.slBrowserRefresh.setOnRefreshListener { reload() }
        binding.episodeRv.adapter = episodeAdapter
        // Single selection: all episodes are cleared, the tapped one is marked and the strip is
        // redrawn. The page then loads the episode's rootUrl, and nothing loads when it is null.
        episodeAdapter.setOnItemClickListener { _, _, position ->
            val episode = episodeAdapter.getItem(position)
            episodeAdapter.data.forEach { it.selected = false }
            episode.selected = true
            episodeAdapter.notifyDataSetChanged()
            episode.rootUrl?.let { loadUrl(it) }
        }
        binding.wvBrowserView.setBrowserViewClient(browserViewClient)
        binding.wvBrowserView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.pbBrowserProgress.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                // A null or empty title keeps whatever title is already shown.
                if (!title.isNullOrEmpty()) {
                    binding.titleTv.text = title
                }
            }
        }
        updateModeView()
        updateBackView()
    }

    override fun initData() {
        pureTitle = intent.getStringExtra(INTENT_KEY_TITLE) ?: ""
        binding.titleTv.text = pureTitle
        showLoading()
        loadUrl(intent.getStringExtra(INTENT_KEY_URL) ?: "")
    }

    private fun loadUrl(url: String) {
        // The client learns the URL before the load starts.
        browserViewClient.setCurrentUrl(url)
        binding.wvBrowserView.loadUrl(url)
    }

    fun reload() {
        binding.wvBrowserView.reload()
    }

    /** The close button shows once there is a page to go back to. */
    fun updateBackView() {
        binding.closeImg.visibility = if (binding.wvBrowserView.canGoBack()) View.VISIBLE else View.GONE
    }

    /** A new page: the videos sniffed on the last one are dropped with its player and episodes. */
    fun onStartPageLoading(url: String) {
        closePlayView()
        sniffedVideos.clear()
        binding.filterWebLayout.visibility = View.GONE
        binding.episodeLayout.visibility = View.GONE
    }

    fun resetInterceptor() {
        // Re-arms interception for the next page only while sniffing mode is on.
        isInterceptorVideo = sniffingMode
    }

    private fun switchSniffingMode() {
        sniffingMode = !sniffingMode
        // Toggling also applies to the current page at once, not only from the next page.
        isInterceptorVideo = sniffingMode
        updateModeView()
        toast(if (sniffingMode) "已开启嗅探模式" else "已关闭嗅探模式")
    }

    private fun updateModeView() {
        binding.modeTv.text = if (sniffingMode) "嗅探" else "普通"
    }

    private fun collectPage() {
        // Falls back to the launch URL. With neither one, nothing is saved and no toast is shown.
        val url = binding.wvBrowserView.url ?: intent.getStringExtra(INTENT_KEY_URL) ?: return
        viewModel.collectUrl(url, binding.titleTv.text.toString(), pureTitle) {
            toast("收藏成功")
        }
    }

    private fun onVideoSniffed(video: SniffingVideo) {
        // A repeated URL is not added again but still replays. For example, the same URL sniffed
        // twice leaves one list entry and restarts the player with it.
        if (sniffedVideos.none { it.url == video.url }) {
            video.title = binding.titleTv.text.toString()
            sniffedVideos.add(video)
        }
        binding.filterWebLayout.visibility = View.VISIBLE
        showPlayView(video)
        val episodes = video.episodeBeanList
        // An empty episode list leaves the strip's old data and visibility as they are.
        if (episodes.isNotEmpty()) {
            binding.episodeLayout.visibility = View.VISIBLE
            binding.episodeNumTv.text = "共${episodes.size}集"
            episodeAdapter.setList(episodes)
        }
    }

    private fun showPlayView(video: SniffingVideo) {
        // The player is made and added once. Later sniffs only call setUp again, which switches
        // the playing video.
        val player = playView ?: GSYVideoPlayerView(this).also { player ->
            playView = player
            player.onCloseListener = { closePlayView() }
            player.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    // Full-screen changes are forwarded to the root layout, which moves the player
                    // in and out of full screen.
                    binding.root.switchToFullScreen(true)
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    binding.root.switchToWindowScreen()
                }
            })
            binding.root.addView(player)
        }
        player.setUp(video.url, false, null, video.headers, video.title)
        player.startPlayLogic()
    }

    private fun closePlayView() {
        val player = playView ?: return
        // Released before it leaves the view tree, then forgotten, so isInterceptorFilter turns
        // false.
        player.release()
        binding.root.detachPlayView(player)
        binding.root.removeView(player)
        playView = null
    }

    /** The videos sniffed on this page; the chosen one plays full screen. */
    private fun showSniffedVideos() {
        val builder = SimpleVideoListDialog.Builder(this)
        builder.setDataList(sniffedVideos)
            .setOnItemClickListener { video ->
                builder.dismiss()
                // Pauses the floating player so two players do not play at once.
                playView?.onVideoPause()
                PlayerActivity.start(this, video)
            }
            .show()
    }

    override fun onBackPressed() {
        val player = playView
        if (player != null && player.isIfCurrentIsFullscreen) {
            player.clearFullscreenLayout()
            return
        }
        if (binding.wvBrowserView.canGoBack()) {
            binding.wvBrowserView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        binding.wvBrowserView.onResume()
    }

    override fun onPause() {
        binding.wvBrowserView.onPause()
        playView?.onVideoPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Drops pending sniff messages before the views and player go, so no late message touches
        // a destroyed screen.
        sniffingHandler.removeCallbacksAndMessages(null)
        closePlayView()
        binding.wvBrowserView.destroy()
        super.onDestroy()
    }
}
