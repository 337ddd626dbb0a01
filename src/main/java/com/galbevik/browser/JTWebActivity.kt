/*
 * Runs a browser screen that hosts a web-view fragment, a bottom control bar, a menu dialog, a
 * link editor dialog and a video player wrapper. User input goes from the shared click listener
 * and the dialog callbacks to the fragment, which is reached through the WebControlCallback
 * interface, or to WebViewModel. State comes back from the model as LiveData and updates the
 * toolbar, progress bar, collect status, fullscreen video view, player and suggestions. The
 * content view must be set before webViewParent or the player wrapper is touched, and the model
 * property is assigned only at the end of onCreate.
 */
package com.galbevik.browser

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.galbevik.base.util.StatusBarUtil
import com.galbevik.browser.databinding.ActivityWebMainBinding
import com.galbevik.browser.model.VideoInfo
import com.galbevik.browser.model.WebViewState
import com.galbevik.browser.player.ISuperPlayViewWrapper
import com.galbevik.browser.player.PlayerViewWrapperManager
import com.galbevik.browser.ui.RouterActivity
import com.galbevik.browser.ui.WebControlCallback
import com.galbevik.browser.ui.WebViewModel
import com.galbevik.browser.ui.dialog.MainMenuDialog
import com.galbevik.browser.ui.dialog.WebLinkEditorDialog
import com.galbevik.browser.util.SearchBoxModel
import com.galbevik.browser.util.toastFeatureInProgress
import com.galbevik.browser.views.WebViewParent
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.ycbjie.webviewlib.utils.ToastUtils

/**
 * The fragment added under this tag must implement WebControlCallback, because the lookup below
 * casts it without a check.
 */
const val WEBVIEW_FRAGMENT_TAG = "browser_webview_tag"

class JTWebActivity : AppCompatActivity() {
    /**
     * REQ_CODE_HISTORY is sent to RouterActivity and matched again in onActivityResult to load the
     * URL picked from history.
     */
    companion object {
        /**
         * 历史记录
         */
        const val REQ_CODE_HISTORY = 10000

        /**
         * 收藏/书签
         */
        const val REQ_CODE_COLLECTED = 10001
    }


    val TAG = "MainActivity"

    private lateinit var mBinding: ActivityWebMainBinding
    private lateinit var mWebViewModel: WebViewModel
    /**
     * Holds the custom view currently added to the root layout, so it can be removed when the
     * model later emits null.
     */
    private var mCustomVideoView: View? = null

    // Looked up on each access; the content view does not exist while the activity is constructed
    val webViewParent: WebViewParent
        get() = findViewById<WebViewParent>(R.id.root_view)!!

    /**
     *  播放器
     */
    private val mSuperPlayWrapper by lazy {
        // Lazy, so it is built on the first detected video, after setContentView; the root view
        // must also implement ISuperPlayViewWrapper for the cast to succeed.
        PlayerViewWrapperManager(
            this,
            webViewParent as ISuperPlayViewWrapper<SuperPlayerView>
        )
    }

    /**
     *  内部 Web 视图管理
     */
    private val mInnerWebController: WebControlCallback by lazy {
        // The lookup runs once, on first use, and the result is cached; the fragment must already
        // be added by then, or the cast fails on null.
        this.supportFragmentManager.findFragmentByTag(WEBVIEW_FRAGMENT_TAG) as WebControlCallback
    }

    /**
     *  所有控制回调
     */
    internal val mWebActionDialog: MainMenuDialog by lazy {
        // The lazy block reads mWebActionCallback only when the dialog is first used, so that
        // property, declared below, is already initialized.
        MainMenuDialog(this, mWebActionCallback)
    }

    private val mWebActionCallback = object : MainMenuDialog.OnWebActionCallback {
        override fun onCollect() {
            mWebViewModel.addBookmark()
            ToastUtils.showToast("已添加到收藏~")
        }

        override fun onUnCollect() {
            // If no URL has been reported yet, it returns without removing anything or showing a
            // toast.
            val url = mWebViewModel.urlChangedLiveData.value ?: return
            mWebViewModel.removeBookmark(url)
            ToastUtils.showToast("已取消收藏~")
        }

        override fun onRefresh(dialog: Dialog) {
            mInnerWebController.reload()
        }

        override fun onHistory(dialog: Dialog) {
            RouterActivity.start(
                this@JTWebActivity,
                ":history",
                REQ_CODE_HISTORY
            )
            // Only the history action dismisses the dialog itself; refresh leaves it open.
            dialog.dismiss()
        }

        override fun onAddToHome() {
            this@JTWebActivity.toastFeatureInProgress()
        }

        override fun onClearCache() {
            this@JTWebActivity.toastFeatureInProgress()
        }

    }

    /**
     * 底部浏览器栏按钮点击事件处理
     */
    private val webControlClickListener = View.OnClickListener { view ->
        when (view) {
            mBinding.mainImgWebBack -> {
                mInnerWebController.backward()
            }
            mBinding.mainImgWebForward -> {
                mInnerWebController.forward()
            }
            mBinding.mainImgWebDelete -> {
                finish()
            }
            mBinding.mainImgWebMenu -> {
                showMenuActionDialog()
            }
            mBinding.mainTvWebTitle -> {
                showEditorDialog()
            }
            mBinding.actWebControlHome -> {
                finish()
            }
            mBinding.actWebControlEditor -> {
                showEditorDialog()
            }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and before any lazy property reaches
        // webViewParent through the content view.
        mBinding = ActivityWebMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setLightMode(this)
        initView()

        // This local shadows the property, which is assigned at the end; observers bound to this
        // owner fire only once the activity is at least started, so the this.mWebViewModel calls
        // inside them run after that assignment.
        var mWebViewModel: WebViewModel = ViewModelProvider(this)[WebViewModel::class.java]

        mWebViewModel.viewStateLiveData.observe(this) {
            renderViewState(it)
        }

        mWebViewModel.urlChangedLiveData.observe(this) {
            // Each new URL makes the bar visible again at zero, undoing the fade that
            // fadeOutProgress applied when the last page finished.
            mBinding.mainBrowserLoadingProgress.alpha = 1f
            mBinding.mainBrowserLoadingProgress.progress = 0
            // The collect state is pushed into the menu dialog so it can show collect or
            // uncollect; a null URL value makes the !! throw.
            this.mWebViewModel.queryUrlCollectState(it!!) { collected ->
                Log.d(TAG, " collected = >>$collected")
                mWebActionDialog.updateCollectStatus(collected)
            }
        }

        // A null value ends custom display by restoring orientation, removing the stored view and
        // leaving fullscreen; a non-null view is detached from any old parent first, because
        // addView throws if the view already has one, then forced to landscape and laid over the
        // root.
        mWebViewModel.customShowLiveData.observe(this) { view ->
            if (view == null) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                mCustomVideoView?.let {
                    mBinding.root.removeView(it)
                }
                mCustomVideoView = null
                setFullscreen(enabled = false, immersive = false)
            } else {
                (view.parent as? ViewGroup)?.removeView(view)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                mBinding.root.addView(view)
                mCustomVideoView = view
                setFullscreen(enabled = true, immersive = true)
            }
        }

        mWebViewModel.detectVideoLiveData.observe(this) { videoInfo ->
            // 展示视频播放界面
            showDetectVideoDialog(videoInfo!!)
        }


        // 搜索提示关键词
        mWebViewModel.suggestionLiveData.observe(this) { keywords ->
            mEditorDialog?.updateSuggestions(keywords)
        }
        this.mWebViewModel = mWebViewModel

    }

    private fun showDetectVideoDialog(videoInfo: VideoInfo) {

        mSuperPlayWrapper.attach(videoInfo)
    }

    private fun renderViewState(state: WebViewState?) {
        state ?: return
        // The home page is found by an exact match on the bundled asset URL; there back is
        // disabled and the default bottom bar replaces the editor bar.
        val isHome = state.displayUrl == "file:///android_asset/index.html"
        if (isHome) {
            mBinding.mainImgWebBack.isEnabled = false
            mBinding.mainImgWebForward.isEnabled = state.canGoForward
            mBinding.actMainEditorParent.visibility = View.GONE
            mBinding.actMainBottomControlDefault.visibility = View.VISIBLE
        } else {
            val loadingProgress = state.loadingProgress
            Log.d(TAG, "renderViewState:  state  = $state")
            mBinding.mainBrowserLoadingProgress.progress = loadingProgress

            // For example, progress 45 sets the bar to 45 and passes true as the loading flag for
            // the title; at exactly 100 the bar fades out and the flag is false.
            if (loadingProgress == 100) {
                fadeOutProgress()
            }
            mBinding.actMainEditorParent.visibility = View.VISIBLE
            mBinding.actMainBottomControlDefault.visibility = View.GONE

            mBinding.mainTvWebTitle.text = SearchBoxModel.getDisplayContent(
                state.displayUrl,
                state.title,
                state.loadingProgress < 100
            )
            // Off the home page, back is enabled whenever a display URL exists, whatever the web
            // history holds.
            mBinding.mainImgWebBack.isEnabled = state.displayUrl.isNotEmpty()
            mBinding.mainImgWebForward.isEnabled = state.canGoForward
        }
    }

    private fun fadeOutProgress() {
        mBinding.mainBrowserLoadingProgress.animate()
            .alpha(0f)
            .setDuration(200L)
            .start()
    }

    private fun showMenuActionDialog() {
        mWebActionDialog.show()
    }

    private var mEditorDialog: WebLinkEditorDialog? = null

    /**
     * The dialog is created once and reused, so its callbacks stay bound to this activity; each
     * show refreshes its state and suggestions, and it requests a new list that arrives through
     * the suggestion observer.
     */
    private fun showEditorDialog() {
        (mEditorDialog ?: WebLinkEditorDialog(
            this,
            confirmAction = { url ->
                mInnerWebController.searchConfirmed(url)
            },
            tagClickAction = { suggestion ->
                mInnerWebController.tabAdapter()?.loadUrl(suggestion.url)
            }))
            .apply {
                updateWebViewState(mWebViewModel.viewStateLiveData.value)
                updateSuggestions(mWebViewModel.suggestionLiveData.value)
                mWebViewModel.getSearchSuggestionList()
                mEditorDialog = this
            }.show()
    }

    //设置控制功能键点击事件
    private fun initView() {
        // All seven controls share one listener, which branches on the clicked view.
        with(mBinding) {
            mainImgWebBack.setOnClickListener(webControlClickListener)
            mainImgWebForward.setOnClickListener(webControlClickListener)
            mainTvWebTitle.setOnClickListener(webControlClickListener)
            mainImgWebDelete.setOnClickListener(webControlClickListener)
            mainImgWebMenu.setOnClickListener(webControlClickListener)
            actWebControlHome.setOnClickListener(webControlClickListener)
            actWebControlEditor.setOnClickListener(webControlClickListener)

        }
    }

    /**
     * Enabled with immersive hides the status and navigation bars with sticky immersive mode;
     * enabled without immersive keeps the bars visible but sets the window fullscreen flag;
     * disabled clears both. The shown callers pass only (true, true) or (false, false).
     */
    private fun setFullscreen(enabled: Boolean, immersive: Boolean) {
        window.apply {
            decorView.run {
                if (enabled) {
                    systemUiVisibility = if (immersive) {
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
                    } else {
                        View.SYSTEM_UI_FLAG_VISIBLE
                    }
                    setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                } else {
                    clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
            }
        }
    }

    //设置返回键动作
    override fun onBackPressed() {
        // The default back action runs only when the controller returns true; false keeps the
        // activity open.
        if (mInnerWebController.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored; the history result's "url" extra loads in the
        // current tab, and nothing happens if the tab adapter is null.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQ_CODE_HISTORY -> {
                val url = data?.getStringExtra("url")
                if (url != null) {
                    mInnerWebController.tabAdapter()?.loadUrl(url)
                }
            }

        }
    }


    /**
     * Hiding the fragment container leaves room for fullscreen playback; stopFullScreen shows it
     * again.
     */
    fun startFullScreenPlay() {
        mBinding.fragmentContainerViewTag.visibility = View.GONE
    }

    fun stopFullScreen() {
        mBinding.fragmentContainerViewTag.visibility = View.VISIBLE

    }


}
