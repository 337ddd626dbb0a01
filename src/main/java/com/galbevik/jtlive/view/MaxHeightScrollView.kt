/*
 * A NestedScrollView that settles who scrolls when each touch starts. On ACTION_DOWN it measures
 * its first child and asks its ancestors not to intercept when that child is taller than
 * maxHeight. ACTION_UP hands interception back to them. Every event still goes on to the normal
 * scroll handling.
 */
package com.galbevik.jtlive.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.galbevik.base.util.ResolutionUtil

/**
 * keeps the parent from intercepting touches only while the content is taller than maxHeight
 */
class MaxHeightScrollView : NestedScrollView {

    /**
     * 100dp converted to pixels once, when the view is constructed.
     */
    private val maxHeight = ResolutionUtil.dp2Px(100f)

    constructor(context : Context) : super(context)

    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs)

    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(ev : MotionEvent) : Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // With no child, the height falls back to Int.MAX_VALUE, which always exceeds
            // maxHeight, so ancestors are still told not to intercept.
            val childHeight = getChildAt(0)?.height ?: Int.MAX_VALUE
            Log.d("MaxHeightScrolling", " Child Height=:" + childHeight + " >>> maxHeight = " + maxHeight)
            parent?.requestDisallowInterceptTouchEvent((childHeight > maxHeight))
        } else if (ev.action == MotionEvent.ACTION_UP) {
            parent?.requestDisallowInterceptTouchEvent(false)
        }

        return super.dispatchTouchEvent(ev)
    }
}
