/*
 * A text view that draws with the iconfont.ttf asset. Each constructor loads the font from assets
 * again, stores it in a companion field shared by all instances, and then applies it to itself.
 */
package com.galbevik.jtlive.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class IconFontTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        IconFontTextView.typeface = Typeface.createFromAsset(context.assets, "iconfont.ttf")
        setTypeface(IconFontTextView.typeface)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        IconFontTextView.typeface = Typeface.createFromAsset(context.assets, "iconfont.ttf")
        setTypeface(IconFontTextView.typeface)
    }

    companion object {
        /**
         * Overwritten on every construction, so only the most recently loaded typeface is kept.
         */
        private var typeface: Typeface? = null
    }
}
