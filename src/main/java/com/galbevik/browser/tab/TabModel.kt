/*
 * Declares the contract for one browser tab: lifecycle calls, then RxJava observables that push
 * page changes such as title, URL, favicon, SSL state, loading progress, custom views, video
 * detection and back or forward availability. Matching getters return the current values without
 * subscribing. Callers drive navigation, find-in-page, the desktop user agent and page loads
 * through it. The freeze call returns a Bundle of tab state, which may be null.
 */
package com.galbevik.browser.tab

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import com.galbevik.browser.model.VideoInfo
import com.galbevik.browser.model.WebPage

import io.reactivex.rxjava3.core.Observable

interface TabModel {

    /* Model Interface */

    fun initialization()

    fun freeze(): Bundle?

    fun destroy()

    /* Event Observer */

    fun titleObserver(): Observable<String>

    fun tabShowObserver(): Observable<Boolean>

    fun showCustomObserver(): Observable<View>

    fun hideCustomViewObserver(): Observable<Unit>

    fun urlObserver(): Observable<String>

    fun faviconObserver(): Observable<Bitmap>

    fun sslStateObserver(): Observable<Boolean>

    fun loadingObserver(): Observable<Int>

    fun backwardObserver(): Observable<Boolean>

    fun forwardObserver(): Observable<Boolean>

    fun videoInterceptor(): Observable<VideoInfo>

    /* Operator */

    fun getLoadingProgress(): Int

    fun getTitle(): String

    fun getUrl(): String?

    fun getFavicon(): Bitmap?

    fun getId(): Int

    fun canGoBack(): Boolean

    fun canGoForward(): Boolean

    fun goBack()

    fun goForward()

    fun reload()

    fun stopLoading()

    /* Finder Helper */

    fun find(query: String)

    fun findNext()

    fun findPrevious()

    fun getFindQuery(): String?

    fun clearFindMatches()

    /* Facility Method */

    fun toggleDesktopAgent()

    fun loadUrl(url: String)

    fun loadUrl(page: WebPage)


}
