/*
 * A FrameLayout that steers gestures by their direction. On touch-down it records the point in
 * onInterceptTouchEvent. On each move it compares the horizontal and vertical distance from that
 * point and sets the disallow-intercept flag to match. The final intercept decision is left to
 * FrameLayout.
 */
package com.galbevik.jtlive.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * lets ancestors take horizontal swipes and keeps vertical swipes inside this container
 */
class ShortVideoContainer : FrameLayout {

    /**
     * Down position in view coordinates, truncated to whole pixels and compared against every
     * later move of the same gesture.
     */
    private var mLastDownX = 0
    private var mLastDownY = 0

    constructor(context : Context) : super(context)

    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs)

    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev : MotionEvent?) : Boolean {
        if (null == ev) return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastDownX = ev.x.toInt()
                mLastDownY = ev.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x
                val curY = ev.y
                // Example: down at (100, 200), move to (130, 210) gives |dx| 30 > |dy| 10, so
                // ancestors may intercept; a tie, such as 20 and 20, takes the vertical branch.
                if (abs(mLastDownX - curX) > abs(mLastDownY - curY)) {  // horizontal scroll - ancestors may intercept
                    requestDisallowInterceptTouchEvent(false)
                } else {    // vertical scroll - keep ancestors from intercepting
                    requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
