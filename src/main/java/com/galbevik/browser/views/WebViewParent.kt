/*
 * A ConstraintLayout that hosts one SuperPlayerView and lets the user drag it vertically while the
 * player's controller is hidden. onInterceptTouchEvent records a down point inside the player and,
 * on a small first move, sets a drag flag so later moves are intercepted. onTouchEvent then shifts
 * the player's y by each move delta, clamped at the minimum top distance, and both methods clear
 * the drag state on ACTION_UP. addPlayView and the screen-switch methods size the player at full
 * width and 16:9, swap the sizes for full screen and restore the saved y afterwards.
 */
package com.galbevik.browser.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.galbevik.browser.player.ISuperPlayViewWrapper
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import kotlin.math.abs

class WebViewParent: ConstraintLayout, ISuperPlayViewWrapper<SuperPlayerView> {

    private var mPlayView: SuperPlayerView? = null
    /**
     * Nonzero only after a down inside the player with its controller hidden; zero means no drag
     * is possible.
     */
    private var mMotionDownTime = 0L
    private var mMotionDownX: Int = 0
    private var mMotionDownY: Int = 0
    /**
     * Once set, onInterceptTouchEvent returns true for moves, sending them to onTouchEvent.
     */
    private var mMovingPlayView = false
    private var mMinTopVal: Int = 0
    /**
     * Reused buffer for the player's hit test.
     */
    private var mPlayViewRect = Rect()
    /**
     * The player's windowed y, saved on entering full screen and restored on leaving it.
     */
    private var mSmallModeYDistance: Int = 0

    companion object {
        const val TAG = "WebViewParent"
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * 播放器与页面顶部的最小距离，像素
     */
    public fun setMinTopDistance(top: Int) {
        mMinTopVal = top
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val playerView = mPlayView ?: return super.onInterceptTouchEvent(ev)

        if (ev.action == MotionEvent.ACTION_DOWN) {
            Log.d(TAG, "onInterceptTouchEvent: ACTION_DOWN ")
            val x = ev.x
            val y = ev.y
            playerView.getGlobalVisibleRect(mPlayViewRect)
            if (mPlayViewRect.contains(x.toInt(), y.toInt()) && playerView.isShowingController.not()) {
                mMotionDownTime = System.currentTimeMillis()
                mMotionDownX = x.toInt()
                mMotionDownY = y.toInt()
            }
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            Log.d(TAG, "onInterceptTouchEvent: ACTION_MOVIE>> downTime = $mMotionDownTime")
            if (mMotionDownTime > 0) {
                val x = ev.x
                val y = ev.y
                if (mMovingPlayView) {
                    Log.d(TAG, "onInterceptTouchEvent: mMovingPlayView ")
                    return true
                }

                // Example: down at (100, 300) and a move to (103, 310) give deltas 3 and 10, both
                // under the limits, so the drag flag is set.
                if (abs(x - mMotionDownX) < 5 && abs(y - mMotionDownY) < 20) {
                    Log.d(TAG, "onInterceptTouchEvent: >>  true ")
                    mMovingPlayView = true
                }
            }
        } else if (ev.action == MotionEvent.ACTION_UP) {
            mMotionDownTime = 0
            mMotionDownX = 0
            mMotionDownY = 0
            mMovingPlayView = false
            Log.d(TAG, "onInterceptTouchEvent: ACTION_UP")
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.d(TAG, "onTouchEvent: $event >> mMovingPlayView = $mMovingPlayView")

        if (event.action == MotionEvent.ACTION_MOVE && mMovingPlayView) {
            val playerView = mPlayView ?: return false
            val y = event.y
            // The delta is measured from the last move, not the first down, because mMotionDownY
            // is advanced after every step.
            val yDistance = y - mMotionDownY
            val newY = playerView.y + yDistance.toInt()

            // Example: minimum top 100, player y 120, delta -30 gives 90, which is clamped to 100.
            playerView.y = if(newY < mMinTopVal) {
                mMinTopVal.toFloat()
            } else {
                newY
            }
            playerView.requestLayout()
            mMotionDownY = y.toInt()
        } else if (event.action == MotionEvent.ACTION_UP) {
            mMotionDownTime = 0
            mMotionDownX = 0
            mMotionDownY = 0
            mMovingPlayView = false
            Log.d(TAG, "onInterceptTouchEvent: ACTION_UP")
        }

        // Claims every event that reaches it, so the gesture stays with this layout.
        return true
    }


    override fun onPlayError() {

    }

    override fun showRemoteScreenDialog() {

    }

    override fun showRemoteScreenView() {

    }

    override fun addPlayView(playView: SuperPlayerView) {
        // A player already in this layout is only recorded, not added again; one held by another
        // ViewGroup is detached first, since a view can have only one parent.
        if (playView.parent != null) {
            if (playView.parent == this) {
                mPlayView = playView
                return
            } else {
                if (playView.parent is ViewGroup) {
                    (playView.parent as ViewGroup).removeView(playView)
                }
            }
        }
        mPlayView = playView
        val width = this.width
        // Division comes first: width 1080 gives 1080 / 16 = 67, times 9 = 603. Before layout,
        // width 0 gives height 0.
        val height = width /16 * 9
        this.addView(playView, LayoutParams(width, height))
    }

    override fun detachPlayView(playView: SuperPlayerView) {
        // Stops and releases the player this layout holds, which need not be the argument.
        mPlayView?.stopPlay()
        mPlayView?.release()
        this.removeView(mPlayView)
        // Touches and screen switches no longer reach the released player.
        mPlayView = null
    }

    override fun switchToFullScreen(isLandscapeVideo: Boolean) {
        val playerView = mPlayView ?: return

        // Saves the windowed y before pinning the player to the top.
        mSmallModeYDistance = playerView.y.toInt()
        playerView.y =0f
        val layoutParams = playerView.layoutParams

        // This layout's height becomes the player width, and its width the player height.
        layoutParams.width = this.height
        layoutParams.height = this.width
        playerView.layoutParams = layoutParams
        // Draws the player above its siblings.
        playerView.bringToFront()
    }

    override fun switchToWindowScreen(isLandscapeVideo: Boolean) {
        val playerView = mPlayView ?: return
        val layoutParams = playerView.layoutParams
        // Back to the window size addPlayView gave: full width, 16:9.
        layoutParams.width = this.width
        layoutParams.height = this.width /16 * 9
        playerView.layoutParams = layoutParams
        playerView.y = mSmallModeYDistance.toFloat()
    }
}
