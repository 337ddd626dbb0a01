package com.galbevik.jtlive.util

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.galbevik.base.net.UrlConstants
import com.galbevik.jtlive.main.net.WebViewActivity

/**
 * A link in the agreement text: type 1 opens the user agreement, any other type the privacy policy.
 */
class AgreementClickSpan(private val context: Context, private val type: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Any type other than 1, such as 0 or 2, opens the privacy policy.
        WebViewActivity.start(context, if (type == 1) UrlConstants.USER_RULE else UrlConstants.USER_PRIVATE)
    }
}
