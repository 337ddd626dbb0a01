/*
 * Bridges full-screen custom-view and favicon callbacks from the X5 web view to RxJava subjects
 * for the hosting activity. onShowCustomView stores the dismissal callback and publishes the view.
 * Either hide path then invokes that callback and clears it. Received icons are kept in mFavicon
 * and pushed through a private subject exposed by bitmapObserver. All subjects are
 * PublishSubjects, so a subscriber sees only events sent after it subscribes.
 */
package com.galbevik.browser.web

import android.graphics.Bitmap
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.base.X5WebChromeClient

import io.reactivex.rxjava3.subjects.PublishSubject

class JTWebChromeClient(private val frgActivity: FragmentActivity, webView: WebView?) :
    X5WebChromeClient(webView, frgActivity) {

    /**
     * Set only between show and hide; clearing it after use makes a repeated hide call a no-op.
     */
    private var mLocalCustomCallback: IX5WebChromeClient.CustomViewCallback? = null
    val mShowCustomViewObservable = PublishSubject.create<View>()
    val mHideCustomViewObservable = PublishSubject.create<Unit>()

    private val mFaviconObservable = PublishSubject.create<Bitmap>()

    var mFavicon: Bitmap? = null

    override fun onShowCustomView(customView: View, callback: IX5WebChromeClient.CustomViewCallback) {
        mLocalCustomCallback = callback
        mShowCustomViewObservable.onNext(customView)
        Log.d("lrannn", " onShowCustomView invoked callback = $callback >> view = $customView")
    }

    /**
     * Unlike onHideCustomView, this hide path emits nothing on mHideCustomViewObservable.
     */
    override fun hideCustomView() {
        Log.d("lrannn", " hideCustomView invoked ")
        mLocalCustomCallback?.onCustomViewHidden()
        mLocalCustomCallback = null
    }

    override fun onReceivedIcon(webView: WebView?, bitmap: Bitmap?) {
        super.onReceivedIcon(webView, bitmap)

        Log.d("lrannn", " onReceivedIcon invoked bitmap = $bitmap ")
        // Keeps a null icon too, while the subject below only receives non-null icons.
        mFavicon = bitmap
        bitmap?.also {
            mFaviconObservable.onNext(it)
        }

    }

    override fun onHideCustomView() {
        Log.d("lrannn", " onHideCustomView onHideCustomView invoked ")
        try {
            mLocalCustomCallback?.onCustomViewHidden()
            mHideCustomViewObservable.onNext(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mLocalCustomCallback = null
        Log.d("lrannn", " onHideCustomView onHideCustomView after! ")
    }

    fun bitmapObserver(): PublishSubject<Bitmap> {
        return mFaviconObservable
    }

}
