/*
 * Turns X5 page-loading callbacks into RxJava streams for the browser UI: url, title, progress,
 * HTTPS state, start-page flag, back/forward ability, favicon and intercepted video urls. Progress
 * and title arrive through internalWebListener, which init registers with the base client; page
 * start and finish drive the other streams. Non-http links are handed to other apps as view
 * intents rather than loaded. findVideoElement runs a script to locate a video's box and lays a
 * plain view over it.
 */
package com.galbevik.browser.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.RelativeLayout

import com.galbevik.browser.model.VideoInfo
import com.galbevik.browser.util.isSpecialUrl
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.client.JsX5WebViewClient
import com.ycbjie.webviewlib.inter.InterWebListener
import com.ycbjie.webviewlib.view.X5WebView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import org.json.JSONException
import org.json.JSONObject

class JTWebClient(private val webView: X5WebView, private val context: Context) :
    JsX5WebViewClient(webView, context) {


    /**
     * 进度
     */
    var progress = 0
        /**
         * Holds the last value from startProgress; hindProgressBar publishes 100 without changing
         * it.
         */
        private set

    /**
     * PublishSubjects keep no history, so a subscriber sees only emissions made after it
     * subscribes.
     */
    private val goBackObservable = PublishSubject.create<Boolean>()
    private val goForwardObservable = PublishSubject.create<Boolean>()
    private val urlObservable = PublishSubject.create<String>()
    private val progressObservable = PublishSubject.create<Int>()
    private val sslStateObservable = PublishSubject.create<Boolean>()
    private val tabShowObservable = PublishSubject.create<Boolean>()
    private val titleObservable = PublishSubject.create<String>()


    private val mFaviconObservable = PublishSubject.create<Bitmap>()

    // Serialized: shouldInterceptRequest emits from several background threads at once.
    private val videoInterceptorObservable = PublishSubject.create<VideoInfo>().toSerialized()

    val internalWebListener: InterWebListener =
        object : InterWebListener {
            override fun showErrorView(type: Int) {

            }

            // Emits 100 so subscribers can treat loading as complete, but leaves progress at its
            // last reported value.
            override fun hindProgressBar() {
                progressObservable.onNext(100)
            }

            override fun startProgress(newProgress: Int) {
                progress = newProgress
                progressObservable.onNext(newProgress)
            }

            override fun showTitle(title: String?) {
                // A null title is dropped, since the subject only carries non-null strings.
                title ?: return
                Log.d("lrannn", " title = $title")
                titleObservable.onNext(title)
            }

        }

    init {
        // Routes the base client's progress and title callbacks into the subjects above.
        setWebListener(internalWebListener)
        webView.setShowCustomVideo(true)
    }


    override fun onCustomShouldOverrideUrlLoading(url: String): Boolean {
        Log.d("lrannn", "onCustomShouldOverrideUrlLoading: $url")
        return if (!url.isSpecialUrl() &&
            !url.startsWith("https://") && !url.startsWith("http://")
        ) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // An installed app that can open the scheme gets the intent. Either way loading is
            // handled here (true), since the web view cannot load such a scheme itself.
            if (context.packageManager.queryIntentActivities(intent, 0).size > 0) {
                context.startActivity(intent)
            }
            true
        } else {
            super.onCustomShouldOverrideUrlLoading(url)
        }
    }


    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // The base response is returned unchanged; this override only observes the url.
        val response = super.shouldInterceptRequest(view, url)
        if (url == null) return response
        // Only http and https urls are checked, so file, data and other schemes never emit.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Only the file extension of the url's path counts, so a url emits at most once.
            if (MimeTypeMap.getFileExtensionFromUrl(url) in videoExtensionList) {
                videoInterceptorObservable.onNext(VideoInfo.new(url))
                Log.d("JTWebClient", "拦截到资源: $url")
            }
        }
        return response
    }

    private val videoExtensionList = listOf(
        "m3u8",
        "mp4",
        "mpeg",
    )

    override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
        super.onPageStarted(webView, url, bitmap)
        // An empty url is not pushed to urlObservable, but the start-page and SSL flags below
        // still emit for it.
        if (url.isNotEmpty()) {
            urlObservable.onNext(url)
        }
        // True only for exactly this asset url; any other url, including one with a query string,
        // yields false.
        tabShowObservable.onNext(url == "file:///android_asset/index.html")
        sslStateObservable.onNext(URLUtil.isHttpsUrl(url))

        bitmap?.also {
            mFaviconObservable.onNext(it)
        }


    }


    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Reads the X5WebView held by this client rather than the view parameter, after the base
        // class has handled the finish.
        goBackObservable.onNext(webView.canGoBack())
        goForwardObservable.onNext(webView.canGoForward())
    }

    /**
     * Deepest level findVideoElement recurses to; a call with a depth above it returns at once.
     */
    private val MAX_DEPTH = 6

    /**
     * Starting at depth 0, at most seven scripts run (depths 0 to 6) before the depth check stops
     * recursion.
     */
    private fun findVideoElement(webView: WebView, depth: Int, parentRect: Rect) {
        if (depth > MAX_DEPTH) return

        // The script reports the first video element's bounding box shifted by parentRect, or else
        // searches iframes whose width and height both exceed MIN_SIZE; the Kotlin values are
        // spliced in as literal numbers.
        val videoJs =
            """(function() { var video = document.getElementsByTagName('video')[0]; if (video) {    var clientRect = video.getBoundingClientRect();    JSON.stringify({       'left': clientRect.left + ${parentRect.left},        'top': clientRect.top + ${parentRect.top},        'width': clientRect.width,        'height': clientRect.height   }); } else {    var iframes = document.getElementsByTagName('iframe');    var result = null;    for (var i = 0; i < iframes.length && !result; i++) {        var rect = iframes[i].getBoundingClientRect();        if (rect.width > $MIN_SIZE && rect.height > $MIN_SIZE) {            result = findVideoElement(iframes[i].contentWindow, ${depth + 1}, {               'left': rect.left + ${parentRect.left},                'top': rect.top + ${parentRect.top},            });        }    }    JSON.stringify(result); }})();"""
        Log.d("lrannn", " JavaScript: ${videoJs.trim()}")


        webView.evaluateJavascript("""${videoJs.trim()}""") { value ->
            //JS执行结果返回在此
            Log.d("lrannn", " value = $value")

            try {
                val jsonObject = JSONObject(value)
                // isNull is true for a missing or null left, so a result without coordinates
                // retries one level deeper with the same parentRect.
                if ((jsonObject.isNull("left"))) {
                    findVideoElement(webView, depth + 1, parentRect)
                    return@evaluateJavascript
                }
                val x = jsonObject.getInt("left")
                val y = jsonObject.getInt("top")
                val width = jsonObject.getInt("width")
                val height = jsonObject.getInt("height")
                Log.d(
                    "lrannn",
                    " x: $x y: $y width: $width height: $height"
                )
                // A white view is laid over the reported box, using its left and top as margins
                // inside the web view.
                val videoView = View(webView.context).apply {
                    setBackgroundColor(Color.WHITE)
                }
                webView.addView(videoView, RelativeLayout.LayoutParams(width, height).apply {
                    leftMargin = x
                    topMargin = y
                })
            } catch (e: JSONException) {
                // A value that does not parse as a JSON object is only printed; no retry or
                // overlay follows.
                e.printStackTrace()
            }
        }
    }

    private val MIN_SIZE = 50

    /**
     * Each accessor returns its subject typed as Observable, so callers can subscribe but not
     * emit.
     */
    fun goBackObservable(): Observable<Boolean> {
        return goBackObservable
    }

    fun goForwardObservable(): Observable<Boolean> {
        return goForwardObservable
    }

    fun urlObservable(): Observable<String> {
        return urlObservable
    }

    fun progressObserver(): Observable<Int> {
        return progressObservable
    }

    fun sslStateObserver(): Observable<Boolean> {
        return sslStateObservable
    }

    fun tabShowObserver(): Observable<Boolean> {
        return tabShowObservable
    }

    fun titleObserver(): Observable<String> {
        return titleObservable
    }

    fun videoInterceptorObservable(): Observable<VideoInfo> {
        return videoInterceptorObservable
    }

    fun bitmapObserver(): Observable<Bitmap> {
        return mFaviconObservable
    }


}
