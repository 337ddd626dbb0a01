/*
 * Plugs into BrowserView as its client. It watches each request the WebView makes, hands the URL
 * and headers to MySniffingFilter, and acts on what the filter reports. When the filter reports a
 * video and the activity has interception on, the request is answered empty. Unless interceptor
 * filtering is set, the page URL is then fetched, scanned for episode links, and the video with
 * its episode list is posted to the activity's sniffing handler. Navigation keeps currentLoadUrl
 * current and turns interception back on when the URL changes. Page start and finish drive the
 * activity's progress bar, back view and status layout, and the activity is read again from the
 * weak reference at each use.
 */
package com.galbevik.jtlive.main.ui.web

import android.graphics.Bitmap
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.hjq.demo.widget.StatusLayout
import com.galbevik.base.http.HttpGet
import com.galbevik.base.widget.BrowserView
import com.galbevik.jtlive.player.model.EpisodeBean
import com.galbevik.jtlive.service.sniffing.MySniffingFilter
import com.galbevik.jtlive.util.UrlUtil
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.jsoup.Connection
import org.jsoup.Jsoup

class AppBrowserViewClient(private val browserActivityRef: WeakReference<BrowserActivity>) : BrowserView.BrowserViewClient() {
    /**
     * Last page URL set by shouldOverrideUrlLoading or setCurrentUrl; the episode lookup reads it,
     * and a change to it turns video interception back on.
     */
    private var currentLoadUrl: String = ""
    private val sniffingFilter: MySniffingFilter = MySniffingFilter()
    private var maxFilterCount = 0

    /**
     * Android calls this on a WebView worker thread. A null filter result, a null-marked result,
     * or a non-video result without a response all end in the default handling.
     */
    override fun shouldInterceptRequest(webView: WebView, webResourceRequest: WebResourceRequest): WebResourceResponse? {
        try {
            val browserActivity = browserActivityRef.get()
            Log.d("BrowserActivity", " isVideoPlaying() = ${browserActivity?.isInterceptorFilter}")
            val requestUrl = webResourceRequest.url.toString()
            Log.e("url", "request=$requestUrl")
            val headers: Map<String, String> = webResourceRequest.requestHeaders
            sniffingFilter.addHeaders(headers)
            maxFilterCount++
            sniffingFilter.onFilter(webView, requestUrl)?.let { webVideo ->
                if (webVideo.isVideo) {
                    if (browserActivity != null) {
                        // The video request is taken from the WebView only while the activity has
                        // interception on; otherwise the WebView loads it normally.
                        if (browserActivity.isInterceptorVideo) {
                            // With isInterceptorFilter set, the video is still blocked but no
                            // episode lookup runs and no message is sent.
                            if (!browserActivity.isInterceptorFilter) {
                                // The episode list is fetched from the page URL last seen by
                                // shouldOverrideUrlLoading or setCurrentUrl, not from the video
                                // request URL. It arrives later on the HTTP callback thread, after
                                // this method has already returned, so the URL is kept for it.
                                val pageUrl = currentLoadUrl
                                getEpisodes(pageUrl, { episodeList ->
                                    for (item in episodeList) {
                                        // The first episode whose url is a substring of the
                                        // page URL is marked selected. A null episode url
                                        // throws here, and nothing in this callback catches it.
                                        if (pageUrl.contains(item.url!!)) {
                                            item.selected = true
                                            Log.e("tag", "===episode==${item.title}${item.url}")
                                            break
                                        }

                                    }
                                    webVideo.setEpisodeBeanList(episodeList)
                                    // The activity is read again from the weak reference because
                                    // the callback can run after it is gone. MSG_SNIFFED_VIDEO carries
                                    // the sniffed video together with its episode list.
                                    browserActivityRef.get()?.sniffingHandler?.let {
                                        val message: Message = Message.obtain()
                                        message.what = BrowserActivity.MSG_SNIFFED_VIDEO
                                        message.obj = webVideo
                                        it.sendMessage(message)
                                    }
                                })
                            }
                            // The WebView gets a response with null MIME type, encoding and
                            // stream, so it does not load the video itself, whether or not a
                            // lookup was started.
                            return WebResourceResponse(null, null, null)
                        } else {
                            return super.shouldInterceptRequest(webView, webResourceRequest)
                        }
                    } else {
                        return super.shouldInterceptRequest(webView, webResourceRequest)
                    }
                } else if (webVideo.isNull) {
                    return super.shouldInterceptRequest(webView, webResourceRequest)
                }
                // A non-video result may carry a response the filter already fetched with Jsoup;
                // its status, headers and body stream are handed to the WebView as the answer to
                // this request.
                if (webVideo.hasResponse()) {
                    val response: Connection.Response = webVideo.getResponse()
                    // Only the part before the first "; " is kept, so "text/html; charset=utf-8"
                    // becomes "text/html".
                    val contentType = webVideo.getContentType().split("; ").toTypedArray()[0]
                    val encoding: String? = response.charset()
                    val statusCode: Int = response.statusCode()
                    val reasonPhrase: String? = response.statusMessage()
                    val responseHeaders = response.headers()
                    val data: InputStream? = response.bodyStream()
                    return WebResourceResponse(contentType, encoding, statusCode, reasonPhrase, responseHeaders, data)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return super.shouldInterceptRequest(webView, webResourceRequest)
    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        Log.e("url", "UrlLoading==$url")
        // Interception is turned back on only when the URL differs from the last one, so reloading
        // the same URL keeps the activity's current setting.
        if (currentLoadUrl != url) {
            val browserActivity = browserActivityRef.get()
            if (browserActivity != null) {
                browserActivity.isInterceptorVideo = true
            }
        }
        currentLoadUrl = url
        return super.shouldOverrideUrlLoading(webView, url)
    }

    override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String) {
        val activity = browserActivityRef.get() ?: return

        // The error view is shown through activity.post, and its retry action reloads the page.
        activity.post {
            activity.showError(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout) {
                    activity.reload()
                }
            })
        }
    }

    override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
        val activity = browserActivityRef.get() ?: return

        val webLoadingProgressBar = activity.progressBar
        webLoadingProgressBar?.visibility = View.VISIBLE

        activity.updateBackView()
        activity.onStartPageLoading(url)
        activity.resetInterceptor()
        Log.d("BrowserActivity", " onPageStart ")
    }

    override fun onPageFinished(webView: WebView, url: String) {
        val activity = browserActivityRef.get() ?: return

        val webLoadingProgressBar = activity.progressBar
        webLoadingProgressBar?.visibility = View.GONE

        activity.refreshLayout?.finishRefresh()

        activity.showComplete()
        Log.d("BrowserActivity", " onPageFinished!")
    }

    /**
     * Fetches url with HttpGet and hands the listener EpisodeBean entries built from the page's
     * links. The listener runs on the HTTP callback thread, and a failed request gives it an empty
     * list.
     */
    private fun getEpisodes(url: String, listener: HttpGet.OnRequestFinishListener<EpisodeBean>?) {
        val domainUrl = UrlUtil.getDomain(url)
        Log.e("url", "getEpisodes==$url")
        HttpGet(url, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // Reading and parsing the body happen before the try, so an error there leaves
                // onResponse without calling the listener. An error inside the loop also skips
                // finish, and then no message is sent.
                val doc = Jsoup.parse(getHtmlBody(response, false)).select("a[href]")
                try {
                    val size = doc.size
                    val episodes = mutableListOf<EpisodeBean>()
                    val title = mutableListOf<String>()
                    for (index in 0 until size) {
                        var href: String = doc[index].select("a").attr("href")
                        val text = doc[index].select("a").text()
                        // Only links whose whole text matches the regex are kept, and a text
                        // already seen is skipped, so the first link with each title wins. The
                        // number passed is the count of distinct titles so far, starting at 1.
                        if (text.matches(Regex("第.*集")) && !title.contains(text)) {
                            title.add(text)
                            if (!href.endsWith("html")) {
                                href = url.substring(url.indexOf(domainUrl, 0) + domainUrl.length)
                                episodes.add(EpisodeBean(title.size, text, href, url, false))
                            } else {
                                // Links ending in html keep their href, and domainUrl is put in
                                // front to form the full address.
                                episodes.add(EpisodeBean(title.size, text, href, domainUrl + href, false))
                            }
                            Log.e("TAG", "title==$text==url==${domainUrl}${href}")
                        }
                    }
                    listener?.finish(episodes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A failed request gives the listener no episodes, so the sniffed video is still sent.
            override fun onFailure(call: Call, e: IOException) {
                listener?.finish(mutableListOf())
            }
        })
    }

    @Throws(IOException::class)
    fun getHtmlBody(response: Response, isImomoe: Boolean): String = String(response.body!!.bytes())

    /**
     * Sets the page URL the episode lookup uses without the interception switch that
     * shouldOverrideUrlLoading applies.
     */
    fun setCurrentUrl(url: String) {
        currentLoadUrl = url
    }
}
