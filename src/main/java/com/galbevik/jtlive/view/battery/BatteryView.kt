/*
 * Draws a horizontal battery icon scaled to the view's size: the stroke is a tenth of the height
 * and the cap a tenth of the width. Setting power clamps it and redraws, and onDraw fills the body
 * in proportion to it.
 */
package com.galbevik.jtlive.view.battery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A battery icon: an outline with a cap, filled to the charge level (0..100); red below 20.
 */
class BatteryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    var power: Float = 100f
        set(value) {
            // Out-of-range values are clamped, e.g. 150 becomes 100 and -5 becomes 0; invalidate
            // schedules onDraw.
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = height / 10f
        val capWidth = width / 10f
        val bodyRight = width - capWidth
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = Color.WHITE
        // Inset by half the stroke so the whole outline stays inside the view.
        rect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, height - stroke / 2)
        canvas.drawRect(rect, paint)
        paint.style = Paint.Style.FILL
        // The cap is filled, spanning the middle third of the height from the body's right edge to
        // the view's right edge.
        rect.set(bodyRight, height / 3f, width.toFloat(), height * 2 / 3f)
        canvas.drawRect(rect, paint)
        paint.color = if (power < 20f) Color.RED else Color.WHITE
        val inner = bodyRight - stroke * 2
        // For a 100 x 50 view: stroke 5, bodyRight 90, inner 80, so the fill starts at 7.5 and
        // spans 75 * power / 100; at power 50 it ends at 45, at 100 at 82.5.
        rect.set(stroke * 1.5f, stroke * 1.5f, stroke * 1.5f + (inner - stroke) * power / 100f, height - stroke * 1.5f)
        canvas.drawRect(rect, paint)
    }
}
