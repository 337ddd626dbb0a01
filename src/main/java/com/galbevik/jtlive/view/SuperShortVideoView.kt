/*
 * Shows VideoModel pages in a vertical RecyclerView that snaps page by page, and plays the current
 * page. mCurrentPosition marks that page. selectPage stops the old page's player, moves the index
 * and plays the new page through playCurrent, which takes the player from PlayerManager. A page's
 * view may not be laid out yet, so playCurrent can return early, and the child-attach listener
 * tries again once that view appears. While attached, the view is registered with EventBus, so a
 * ReleasePlayerEvent stops and drops the players.
 */
package com.galbevik.jtlive.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.galbevik.jtlive.R
import com.galbevik.jtlive.databinding.SuperShortVideoViewBinding
import com.galbevik.jtlive.player.common.VideoModel
import com.galbevik.jtlive.player.short_video.PlayerManager
import com.galbevik.jtlive.player.short_video.ShortVideoPlayAdapter
import com.galbevik.jtlive.service.bean.ReleasePlayerEvent
import com.tencent.rtmp.TXVodPlayer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A vertical, page by page list of short videos: the page in view plays, the one left stops, and
 * reaching the last page asks for more.
 */
class SuperShortVideoView : RelativeLayout {

    interface OnShortViewCallback {
        fun onEnterFullScreen()
        fun onExitFullScreen()
        fun onLoadMoreData()
    }

    /**
     * Declared before init, so the layout is already inflated into this view when init wires up
     * the RecyclerView.
     */
    private val binding: SuperShortVideoViewBinding =
        SuperShortVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val mList: MutableList<VideoModel> = ArrayList()
    private val mAdapter: ShortVideoPlayAdapter
    private val mLayoutManager: LinearLayoutManager
    private var mPlayerManager: PlayerManager? = null
    private var mCallback: OnShortViewCallback? = null
    private var mPageSelectedListener: ((Int) -> Unit)? = null
    /**
     * -1 means no page has been chosen yet; getCurrentVideoBean then returns null.
     */
    private var mCurrentPosition = -1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The initializers and init have run before this body, so mAdapter exists. Only this
     * constructor, and the two-argument one that delegates here, read isAboutVideo.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SuperShortVideoView)
        mAdapter.setAboutVideo(a.getBoolean(R.styleable.SuperShortVideoView_isAboutVideo, false))
        a.recycle()
    }

    init {
        mAdapter = ShortVideoPlayAdapter(this, context, null, mList)
        mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvSuperShortVideo.layoutManager = mLayoutManager
        binding.rvSuperShortVideo.adapter = mAdapter
        PagerSnapHelper().attachToRecyclerView(binding.rvSuperShortVideo)
        binding.rvSuperShortVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once a fling settles, the snapped page is the first fully visible one.
                    // Settling on the same page does nothing.
                    val position = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION && position != mCurrentPosition) {
                        selectPage(position)
                    }
                }
            }
        })
        // The page to play may be laid out only after it was chosen; it starts once it is attached.
        binding.rvSuperShortVideo.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val position = binding.rvSuperShortVideo.getChildAdapterPosition(view)
                // Only the current page is started, and only while its view has no player. post
                // runs playCurrent later on the main thread, outside the attach callback.
                if (position == mCurrentPosition && currentBaseView()?.getPlayerWrapper() == null) {
                    post { playCurrent() }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    /**
     * Adds the videos of key's list after those shown; the first ones set start playing.
     */
    fun setDataSource(key: String?, list: List<VideoModel>) {
        val manager = PlayerManager.obtain(context, key)
        if (mPlayerManager !== manager) {
            mPlayerManager = manager
            mAdapter.setupPlayManager(manager)
        }
        // Example: with 3 pages shown and 5 added, items 3 to 7 are inserted and the current page
        // keeps playing. Only the first non-empty batch selects page 0.
        val start = mList.size
        mList.addAll(list)
        mAdapter.notifyItemRangeInserted(start, list.size)
        if (start == 0 && list.isNotEmpty()) {
            selectPage(0)
        }
    }

    /**
     * Shows and plays the video at index.
     */
    fun onItemClick(index: Int) {
        if (index < 0 || index >= mList.size) return
        // If the target page isn't laid out yet, playCurrent inside selectPage finds no view, and
        // the attach listener starts the page later.
        binding.rvSuperShortVideo.scrollToPosition(index)
        selectPage(index)
    }

    fun setOnShortViewCallback(callback: OnShortViewCallback) {
        mCallback = callback
    }

    fun setOnPageSelectedListener(listener: (Int) -> Unit) {
        mPageSelectedListener = listener
    }

    /**
     * Plays the video in view, also when it was paused.
     */
    fun autoPlayForce() {
        val baseView = currentBaseView() ?: return
        if (baseView.getPlayerWrapper() == null) {
            playCurrent()
        } else {
            baseView.startPlay()
        }
    }

    /**
     * Pauses the video in view.
     */
    fun loseSelfVideo() {
        currentBaseView()?.pausePlay()
    }

    /**
     * Stops and drops every player of this list.
     */
    fun releasePlayer() {
        currentBaseView()?.stopPlay()
        mPlayerManager?.release()
        // With no manager, playCurrent returns at once until setDataSource supplies a manager
        // again.
        mPlayerManager = null
    }

    /**
     * Shows the video in view again in its item after the full-screen player had it.
     */
    fun reAttachShortVideoInAdapter() {
        val wrapper = mPlayerManager?.getPlayerInMap(getCurrentVideoBean()) ?: return
        currentBaseView()?.setTXVodPlayer(wrapper)
    }

    fun getCurrentVideoBean(): VideoModel? = mList.getOrNull(mCurrentPosition)

    fun getCurrentPauseImg(): View? = currentBaseView()?.binding?.ivPause

    fun getCurrentVideoView(): View? = currentBaseView()?.binding?.tcvVideoView

    fun getCurrentVideoWidth(): Int? = getCurrentVideoView()?.width

    fun getCurrentVideoHeight(): Int? = getCurrentVideoView()?.height

    fun getCurrentVodPlayer(): TXVodPlayer? = mPlayerManager?.getPlayerInMap(getCurrentVideoBean())?.vodPlayer

    private fun selectPage(position: Int) {
        // Must run before mCurrentPosition changes, because currentBaseView looks the page up by
        // that index.
        currentBaseView()?.stopPlay()
        mCurrentPosition = position
        playCurrent()
        mPageSelectedListener?.invoke(position)
        // Reaching the last page, e.g. index 9 of 10, asks the callback for more; a list of one
        // page asks as soon as page 0 is selected.
        if (position == mList.size - 1) {
            mCallback?.onLoadMoreData()
        }
    }

    private fun playCurrent() {
        val manager = mPlayerManager ?: return
        val bean = getCurrentVideoBean() ?: return
        val baseView = currentBaseView() ?: return
        manager.lastPlayedVideoBean = bean
        baseView.setTXVodPlayer(manager.getPlayerInMap(bean))
        baseView.setOnFullScreenClick { mCallback?.onEnterFullScreen() }
        baseView.startPlay()
    }

    private fun currentBaseView(): TXVideoBaseView? {
        // Null when the page has no bound view holder, as before its first layout.
        val holder = binding.rvSuperShortVideo.findViewHolderForAdapterPosition(mCurrentPosition) ?: return null
        return holder.itemView.findViewById(R.id.baseItemView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view can be attached more than once, and EventBus throws when a subscriber that is
        // already registered registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReleasePlayer(event: ReleasePlayerEvent) {
        releasePlayer()
    }
}
