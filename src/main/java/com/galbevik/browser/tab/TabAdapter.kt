/*
 * Wraps one X5WebView as a TabModel tab, so callers drive navigation, find-in-page, user-agent
 * switching and state saving through one object. The constructor installs a JTWebClient and a
 * JTWebChromeClient on the view, and hands the chrome client the web client's listener so that
 * both feed the same event path. Progress, title, URL, SSL, history and video events are exposed
 * as Observables taken from those two clients. Besides the clients, the only state kept here is
 * the desktop-agent flag and the last find query. The view cannot be used after destroy.
 */
package com.galbevik.browser.tab

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.galbevik.browser.model.VideoInfo
import com.galbevik.browser.model.WebPage
import com.galbevik.browser.model.WebViewState
import com.galbevik.browser.web.JTWebChromeClient
import com.galbevik.browser.web.JTWebClient
import com.ycbjie.webviewlib.view.X5WebView

import io.reactivex.rxjava3.core.Observable

class TabAdapter<T>(
    private val webView: X5WebView,
    private val requestHeaders: Map<String, String>,
    private val defaultUserAgent: String,
    private val defaultTabTitle: String,
) : TabModel {

    private val TAG = "TabAdapter"
    /**
     * Copied from the view's id at construction, so a later change to the view id is not reflected
     * here.
     */
    private val id: Int


    private lateinit var webClient: JTWebClient
    private lateinit var webChromeClient: JTWebChromeClient
    private var toggleDesktop = false

    private var viewState: WebViewState? = null

    private var findInPageQuery: String? = null

    init {
        // Remote debugging of the web contents only in a debuggable build.
        X5WebView.setWebContentsDebuggingEnabled(
            (webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        webClient = JTWebClient(webView, webView.context)
        webView.webViewClient = webClient
        // The view's context must be a FragmentActivity, otherwise this cast throws during
        // construction.
        webChromeClient = JTWebChromeClient(webView.context as FragmentActivity, webView)
        // Links the chrome client to the web client's listener, so events from both clients arrive
        // through one listener.
        webChromeClient.setWebListener(webClient.internalWebListener)

        webView.webChromeClient = webChromeClient
        id = webView.id
    }

    override fun getId(): Int {
        return id
    }

    override fun getLoadingProgress(): Int {
        return webClient.progress
    }

    override fun getFavicon(): Bitmap? {
         return webChromeClient.mFavicon
    }

    override fun loadingObserver(): Observable<Int> =  webClient.progressObserver()

    /**
     * hide() gives subscribers a plain Observable, so they cannot push values into the chrome
     * client's source.
     */
    override fun showCustomObserver(): Observable<View> = webChromeClient.mShowCustomViewObservable.hide()

    override fun hideCustomViewObserver(): Observable<Unit> = webChromeClient.mHideCustomViewObservable.hide()

    override fun sslStateObserver(): Observable<Boolean> = webClient.sslStateObserver()

    override fun titleObserver(): Observable<String> = webClient.titleObserver()

    override fun faviconObserver(): Observable<Bitmap> = webChromeClient.bitmapObserver().hide()

    override fun videoInterceptor(): Observable<VideoInfo> = webClient.videoInterceptorObservable()

    override fun initialization() {
        // Local start page. WebFragment compares displayUrl with this same URL to decide when to
        // show its bookmark grid.
        loadUrl("file:///android_asset/index.html")

    }


    override fun loadUrl(url: String) {
        webView.loadUrl(url)
     }


    override fun loadUrl(page: WebPage) {
     }

    override fun goBack() {
        webView.goBack()
    }

    override fun canGoBack(): Boolean  = webView.canGoBack()


    override fun goForward() {
        webView.goForward()
     }

    override fun canGoForward(): Boolean = webView.canGoForward()

    /**
     * Each call flips the flag: the first of each pair sets the desktop agent string, the second
     * puts back defaultUserAgent (an empty string gives the WebView's own default).
     */
    override fun toggleDesktopAgent() {
        if (!toggleDesktop) {
            webView.settings.userAgentString =
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.132 Safari/537.36"
        } else {
            webView.settings.userAgentString = defaultUserAgent
        }
        toggleDesktop = !toggleDesktop
    }

    override fun reload() = webView.reload()

    override fun stopLoading() = webView.stopLoading()

    override fun find(query: String) {
        webView.findAllAsync(query)
        // The search runs asynchronously. The query is stored at once, so getFindQuery returns it
        // before any matches are reported, and it stays until clearFindMatches.
        findInPageQuery = query
    }

    override fun findNext() {
        // true steps forward and false steps backward through the matches found by the last find
        // call.
        webView.findNext(true)
    }

    override fun findPrevious() {
        webView.findNext(false)
    }

    override fun clearFindMatches() {
        webView.clearMatches()
        findInPageQuery = null
    }

    override fun backwardObserver(): Observable<Boolean> = webClient.goBackObservable()

    override fun forwardObserver(): Observable<Boolean> = webClient.goForwardObservable()

    override fun urlObserver(): Observable<String> = webClient.urlObservable()


    override fun tabShowObserver(): Observable<Boolean> = webClient.tabShowObserver()

    override fun getFindQuery(): String? = findInPageQuery

    /**
     * A view with no loaded page gives an empty string instead of null.
     */
    override fun getUrl(): String  = webView.url ?: ""

    /**
     * A null, empty or whitespace-only title, such as "  ", falls back to defaultTabTitle.
     */
    override fun getTitle(): String = (webView.title?.takeIf { it.isNotBlank() } ?: defaultTabTitle)

    override fun destroy() {
        // Loading is stopped and the view paused before its history is cleared and it is
        // destroyed, so no page work is still running when destroy is called. No other method of
        // this adapter may be called afterwards.
        webView.stopLoading()
        webView.onPause()
        webView.clearHistory()
        webView.destroy()

     }

    override fun freeze(): Bundle {
        // saveState writes the view's back/forward list into this new Bundle, which is returned to
        // the caller.
        return Bundle(ClassLoader.getSystemClassLoader()).also {
            webView.saveState(it)
        }
    }

}
