/*
 * A RoundImageView that adds nothing of its own; each of its three constructors passes straight to
 * the matching RoundImageView constructor.
 */
package com.galbevik.jtlive.view

import android.content.Context
import android.util.AttributeSet

class RoundColorImageView : RoundImageView {
    constructor(context : Context) : super(context)

    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs)

    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)

}
