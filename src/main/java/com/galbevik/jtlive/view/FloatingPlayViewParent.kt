/*
 * Hosts a GSYVideoPlayerView as a floating player that the user can drag downward, and switches it
 * between a 16:9 window and full screen. addView pins the player to the top with margin
 * mMinTopVal, so setMinTopDistance has to be called before the player is added.
 * onInterceptTouchEvent records a down inside the player and takes over the gesture once movement
 * is mostly vertical. onTouchEvent then shifts the player's translationY by each move step,
 * clamped at zero. switchToFullScreen saves that offset and fills the parent, and
 * switchToWindowScreen restores the window size and the saved offset.
 */
package com.galbevik.jtlive.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.galbevik.jtlive.R
import com.galbevik.jtlive.player.GSYVideoPlayerView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import me.jessyan.autosize.utils.ScreenUtils

import kotlin.math.abs

class FloatingPlayViewParent : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val mContentView: LinearLayoutCompat by lazy {
        findViewById(R.id.content)
    }

    /**
     * Set by addView, or from outside; while it is null, touches pass through untouched.
     */
    var mPlayView: GSYVideoPlayerView? = null
    private var mIsFullScreen = false
    /**
     * Nonzero only while a gesture that began inside the player is being tracked, and the MOVE
     * branch of the interceptor requires it.
     */
    private var mMotionDownTime: Long = 0
    private var mMotionDownX: Int = 0
    /**
     * The down point; during a drag onTouchEvent replaces mMotionDownY with each move's y, so it
     * becomes the last seen y.
     */
    private var mMotionDownY: Int = 0
    /**
     * True from the moment a vertical drag is claimed until up or cancel.
     */
    private var mMovingPlayView = false

    private var mViewSlop = 0

    companion object {
        const val TAG = "WebViewParent"
    }

    /**
     * The player's translationY, saved on entering full screen and restored on leaving it.
     */
    private var mSmallModeYDistance = 0
    private var mMinTopVal = 0
    /**
     * Reused for every hit test, so no Rect is allocated per touch event.
     */
    private var mPlayViewRect = Rect()

    fun setMinTopDistance(top: Int) {
        mMinTopVal = top
    }

    private fun init(context: Context) {
        mViewSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Never intercepts in full screen or without a player, and claims a gesture only when it
     * started inside the player.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (mIsFullScreen) {
            return super.onInterceptTouchEvent(ev)
        }

        val playView = mPlayView ?: return super.onInterceptTouchEvent(ev)

        if (ev.action == MotionEvent.ACTION_DOWN) {
            Log.d(TAG, "onInterceptTouchEvent: ACTION_DOWN ")
            val downX = ev.x;
            val downY = ev.y;

            // The hit rect is in this view's coordinates, as the touch is, wherever this view sits
            // on the screen.
            playView.getHitRect(mPlayViewRect)
            // A down outside the player leaves mMotionDownTime at zero, so later moves in that
            // gesture are never intercepted.
            if (mPlayViewRect.contains(downX.toInt(), downY.toInt())) {
                mMotionDownTime = System.currentTimeMillis()
                mMotionDownX = downX.toInt()
                mMotionDownY = downY.toInt()
            }
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            Log.d(TAG, "onInterceptTouchEvent: ACTION_MOVE>> downTime = $mMotionDownTime")
            if (mMotionDownTime > 0) {
                val downX = ev.x;
                val downY = ev.y;

                // 拦截滑动手势，将 playview 移动到相应位置
                if (mMovingPlayView) {
                    Log.d(TAG, "onInterceptTouchEvent: mMovingPlayView ")
                    return true
                } else if (abs(downX - mMotionDownX) < mViewSlop && abs(downY - mMotionDownY) > mViewSlop) {
                    Log.d(TAG, "onInterceptTouchEvent: >>  true ")
                    mMovingPlayView = true
                    return true
                }
            }
        } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            // Up or cancel clears the drag state so the next gesture starts fresh.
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
            val playView = this.mPlayView ?: return false
            val downY = event.y;
            val dy = downY - mMotionDownY

            // With translationY 40, a last y of 300 and a move to 290, dy is -10 and the result is
            // 30; toInt drops any fraction of dy. A negative result becomes 0, so the player never
            // rises above its laid-out top.
            var translationY = playView.translationY + dy.toInt()
            if (translationY < 0) {
                translationY = 0f
            }
            playView.translationY = translationY
            playView.requestLayout()
            // Storing this y makes the next move add only its own step.
            mMotionDownY = downY.toInt()
            return true
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            mMotionDownTime = 0
            mMotionDownX = 0
            mMotionDownY = 0
            mMovingPlayView = false
            Log.d(TAG, "onInterceptTouchEvent: ACTION_UP")
        }

        // Returning true for every event keeps this view the target for the rest of any gesture it
        // receives.
        return true
    }

    override fun addView(child: View?) {
        if (child is GSYVideoPlayerView) {
            mIsFullScreen = false
            mPlayView = child
            // Integer math against the parent's current width: 1080 gives 1080/16*9 = 603, and
            // before the parent has a width both sizes are 0.
            val height = width / 16 * 9
            // The two-argument addView is a different overload, so the player does not come back
            // through this method.
            addView(child, LayoutParams(width, height).apply {
                topToTop = LayoutParams.PARENT_ID
                leftToLeft = LayoutParams.PARENT_ID
                topMargin = mMinTopVal
            })
        } else {
            super.addView(child)
        }
    }

    /**
     * Chooses which entry of the screen size switchToWindowScreen uses as the window width.
     */
    private var isLandscapeVideo: Boolean = true
    /**
     * Returns the player to window size first if it is in full screen, then clears mPlayView; the
     * view itself stays in the hierarchy.
     */
    fun detachPlayView(playView: StandardGSYVideoPlayer) {
        if (mIsFullScreen) {
            switchToWindowScreen()
        }
        mPlayView = null
    }

    fun switchToFullScreen(isLandscapeVideo: Boolean) {
        val playView = mPlayView ?: return
        this.isLandscapeVideo = isLandscapeVideo
        mIsFullScreen = true
        mSmallModeYDistance = playView.translationY.toInt()
        playView.translationY = 0f
        (playView.layoutParams as? LayoutParams)?.let { layout ->
            layout.width = LayoutParams.MATCH_PARENT
            layout.height = LayoutParams.MATCH_PARENT
            layout.topMargin = 0
            playView.layoutParams = layout
            // Draws the player above its siblings while it fills the screen.
            playView.bringToFront()
        }
    }

    fun switchToWindowScreen() {
        val playView = mPlayView ?: return
        val layout = playView.layoutParams as? LayoutParams
        // Takes entry 1 of ScreenUtils.getScreenSize for a landscape video and entry 0 otherwise,
        // then makes the window that wide and 16:9 tall, so 1080 gives 603.
        val sizeIndex = if (isLandscapeVideo) 1 else 0
        val screenWidth = ScreenUtils.getScreenSize(context)[sizeIndex]
        layout?.width = screenWidth
        layout?.height = screenWidth / 16 * 9
        layout?.topMargin = mMinTopVal
        playView.layoutParams = layout
        playView.translationY = mSmallModeYDistance.toFloat()
        mIsFullScreen = false
    }
}
