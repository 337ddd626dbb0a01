/*
 * Clips an image view to an oval through its outline; the init block runs for each of the three
 * constructors.
 */
package com.galbevik.jtlive.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view clipped to a circle (avatars).
 */
open class RoundImageView : AppCompatImageView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The oval fills the view's bounds, so only a square view becomes a circle; a 120
                // by 80 view is clipped to an ellipse.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        clipToOutline = true
    }
}
