/*
 * A LinearLayout that tints part of its children and lays an icon over it. The children are drawn
 * into an offscreen layer. A circle at the left edge is composited with SRC_IN, so child pixels
 * inside the circle take the paint colour and empty pixels there stay clear. After the layer
 * merges, the icon drawable is drawn on top.
 */
package com.galbevik.jtlive.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.galbevik.jtlive.R
import com.galbevik.base.util.ResolutionUtil

class ShortVideoSearchLayout : LinearLayout {
    /**
     * 32dp in pixels; used for both the icon bounds and the circle's diameter.
     */
    private val iconSize = ResolutionUtil.dp2Px(32f)
    private var iconDrawable : Drawable? = null
    private val iconPaint = Paint().apply {
        color = Color.parseColor("#487cbc")
    }

    /**
     * Both shorter constructors chain down to the three-argument one, so load always runs.
     */
    constructor(context : Context) : this(context, null)

    constructor(context : Context, attrs : AttributeSet?) : this(context, attrs, 0)

    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr) {
        load(context)
    }

    private fun load(context : Context) {
        iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_item_short_video_search)
        // Bounds start at (0, 0), so the icon sits at the top-left, while the circle is centred at
        // height/2; they line up only when the height equals iconSize.
        iconDrawable?.setBounds(0, 0, iconSize, iconSize)
    }

    override fun dispatchDraw(canvas : Canvas) {
        Log.d("lrannn", " width = " + width + " >> height = " + height)

        // A layer of its own, so SRC_IN below meets only the children's pixels, not the background.
        canvas.saveLayer(null, null)

        super.dispatchDraw(canvas)

        iconPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Example: iconSize 96 px and height 120 px give a circle centred at (48, 60) with radius
        // 48.
        canvas.drawCircle((iconSize / 2).toFloat(), (height / 2).toFloat(), (iconSize.toFloat() / 2), iconPaint)

        canvas.restore()

        // Drawn after restore, so the icon lands on the merged canvas and escapes the SRC_IN pass.
        iconDrawable?.draw(canvas)
    }
}
