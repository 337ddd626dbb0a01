/*
 * Holds the browser screen's state and feeds it to the UI through LiveData, wiring one TabModel at
 * a time through RxJava streams. initTab subscribes to the tab's URL, navigation, progress, SSL,
 * title and favicon streams and merges them into one WebViewState, also recording history and
 * relaying custom-view and video events. jump and searchConfirmed write an immediate state before
 * loading, and the tab's streams then overwrite it. Bookmark, history and suggestion calls query
 * repositories on the IO scheduler and post results to their own LiveData.
 */
package com.galbevik.browser.ui

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.galbevik.browser.model.BookmarkEntity
import com.galbevik.browser.model.HistoryEntity
import com.galbevik.browser.model.SearchSuggestion
import com.galbevik.browser.model.VideoInfo
import com.galbevik.browser.model.WebViewState
import com.galbevik.browser.repository.BookmarkRepository
import com.galbevik.browser.repository.HistoryRepository
import com.galbevik.browser.repository.HistoryRepositoryImpl
import com.galbevik.browser.repository.SuggestionRepository
import com.galbevik.browser.repository.SuggestionRepositoryImpl
import com.galbevik.browser.search.engine.BaseSearchEngine
import com.galbevik.browser.search.engine.BingSearch
import com.galbevik.browser.tab.TabModel
import com.galbevik.browser.util.isSpecialUrl
import com.galbevik.browser.util.isWebPageUrl
import com.galbevik.browser.util.Utils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

// Schedulers
val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()

/**
 * IO scheduler for repository work; mainSchedulers is where results are delivered before touching
 * LiveData.
 */
val rxIo: Scheduler = Schedulers.io()

class WebViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG = "WebViewModel"
    private val bookmarkRepository = BookmarkRepository()

    private val historyRepository: HistoryRepository = HistoryRepositoryImpl()
    private val suggestionRepository: SuggestionRepository = SuggestionRepositoryImpl()

    // Starts from an empty state so observers get a value right away; viewStateLiveData is this
    // same object, not a read-only copy.
    private val _webViewState = MutableLiveData(WebViewState.newEmptyViewState())
    val viewStateLiveData: MutableLiveData<WebViewState> = _webViewState

    val urlChangedLiveData = MutableLiveData<String>()

    val customShowLiveData = MutableLiveData<View>()

    val detectVideoLiveData = MutableLiveData<VideoInfo>()

    val suggestionLiveData = MutableLiveData<List<SearchSuggestion>>()

    val historyLiveData = MutableLiveData<List<HistoryEntity>>()

    val bookmarkLiveData = MutableLiveData<List<BookmarkEntity>>()

    val bookmarkList = MutableLiveData<List<BookmarkEntity>>()

    // Last state this model produced, used as the base for every copy() below.
    private var viewState: WebViewState = WebViewState("", "", false, false, 0, false, null)

    // Replaced on each initTab, so it only ever holds one tab's subscriptions; modelDisposables
    // lives until onCleared.
    private var mainDisposable = CompositeDisposable()

    private val modelDisposables = CompositeDisposable()

    private val searchEngine: BaseSearchEngine = BingSearch()

    fun queryUserBookmark() {
        // loadBookmark
        Log.d("devtrace", " loadBookMark = ")
        // An empty result is not stored: three default entries with orders 0, 1 and 2 are posted
        // in its place, so the list never shows empty.
        modelDisposables += bookmarkRepository.getBookmark().subscribe({
            if (it.isEmpty()) {
                val datas = ArrayList<BookmarkEntity>()
                datas.add(BookmarkEntity("https://www.baidu.com", "百度", 0))
                datas.add(BookmarkEntity("https://www.jd.com", "京东", 1))
                datas.add(BookmarkEntity("https://www.apple.com", "Apple", 2))
                bookmarkList.postValue(datas)
            } else {
                bookmarkList.postValue(it)
            }
        }, {
            it.printStackTrace()
        })
    }

    fun queryUserHistory() {
        modelDisposables += historyRepository.getHistory().subscribeOn(rxIo).observeOn(mainSchedulers)
            .subscribeBy {
                historyLiveData.postValue(it)
            }
    }

    fun jump(tabModel: TabModel, url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        // The positional copy follows the order used in initTab (url, title, back, forward,
        // progress, ssl, favicon), so the address and title both become the typed url, back is
        // true, progress is 0 and the old favicon is cleared.
        viewState = viewState.copy(url, url, true, false, 0, false, null)
        // A direct set rather than postValue, so the new address shows before loadUrl starts.
        _webViewState.value = viewState
        tabModel.loadUrl(url)
    }


    fun initTab(tabModel: TabModel?) {
        tabModel ?: return
        // The old tab's streams must stop writing into the shared LiveData; a disposed
        // CompositeDisposable rejects new items, so a fresh one is needed.
        mainDisposable.dispose()
        mainDisposable = CompositeDisposable()
        // 把 url 、backward、forward、progress、ssl 整合为页面的状态
        // 只要其中一个状态出现变化就通知更新页面
        mainDisposable += Observable.combineLatest(
            tabModel.urlObserver().startWithItem("file:///android_asset/index.html"),
            tabModel.backwardObserver().startWithItem(false),
            tabModel.forwardObserver().startWithItem(false),
            tabModel.loadingObserver().startWithItem(tabModel.getLoadingProgress()),
            tabModel.sslStateObserver().startWithItem(false),
            tabModel.titleObserver().startWithItem(tabModel.getTitle()),
            // A page may have no icon (the start page has none): start without one, as a list of
            // at most one bitmap, so the state does not wait for an icon.
            tabModel.faviconObserver().map { listOf(it) }.startWithItem(emptyList())
        ) { newUrl, backward, forward, progress, hasSslCer, title, favicon ->
            Log.d(
                TAG,
                " url = $newUrl >>> canGoBack = $backward >>> canGoForward = $forward >> progress = $progress"
            )
            // Each emission copies the current viewState, which jump may have replaced since the
            // last emission, and keeps the first and only favicon, or null while the list is
            // empty.
            viewState.copy(newUrl, title, backward, forward, progress, hasSslCer, favicon.firstOrNull())
        }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                // 通知页面更新状态
                Log.d(TAG, " Latest viewState = ${it}")
                viewState = it
                _webViewState.value = it
            },
        )

        // 分发 url 改变事件
        mainDisposable += tabModel.urlObserver().distinctUntilChanged().subscribeBy(
            onNext = {
                urlChangedLiveData.postValue(it)
            },
        )

        // 记录历史记录，特殊页面和空白地址不记录 url
        mainDisposable += Observable.combineLatest(
            tabModel.titleObserver(),
            tabModel.faviconObserver().map { listOf(it) }.startWithItem(emptyList())
        ) { title, bitmap ->
            Log.d(TAG, " title = ${title} >>> favicon = ${bitmap}")
            // The trigger is a title or favicon change, but the URL is read from the tab at that
            // moment. For example, a special page or blank URL gives a visit with a null url.
            val url = tabModel.getUrl()
            historyRepository.visit(
                tabModel.getTitle(),
                if (!url.isSpecialUrl() && !url.isNullOrBlank()) url else null,
                bitmap.firstOrNull()
            )
        }.subscribeOn(rxIo).subscribeBy(
            onError = { it.printStackTrace() },
            onNext = { Log.d("devtrace", " 插入历史记录成功") },
        )

        // 监听 show custom view
        mainDisposable += tabModel.showCustomObserver().subscribeOn(mainSchedulers).subscribeBy(
            onNext = {
                customShowLiveData.postValue(it)
            },
        )

        // Posting null tells observers to remove the full-screen view that showCustomObserver
        // posted.
        mainDisposable += tabModel.hideCustomViewObserver().subscribeOn(mainSchedulers).subscribeBy(
            onError = { it.printStackTrace() },
            onComplete = { },
            onNext = { customShowLiveData.postValue(null) },
        )

        // videoInterceptor
        mainDisposable += tabModel.videoInterceptor().distinctUntilChanged().subscribeOn(mainSchedulers).subscribeBy(
            onError = { it.printStackTrace() },
            onComplete = { },
            onNext = {
                detectVideoLiveData.postValue(it)
            },
        )

        // Runs only after every subscription above is attached.
        tabModel.initialization()
    }


    fun searchConfirmed(tabModel: TabModel?, content: String) {
        tabModel ?: return
        tabModel.stopLoading()
        // 判断是搜索还是直接输入 url
        // 是 url 的话则直接跳转网页
        val isWeb = content.isWebPageUrl()
        // For example, "kotlin flow" is not a page URL, so it becomes the engine's query URL
        // followed by "kotlin%20flow".
        val url = if (isWeb) {
            content
        } else {
            // 否则直接进行搜索，搜索词编码后作为查询参数
            searchEngine.queryUrl + Uri.encode(content)
        }

        // 记录搜索
        modelDisposables += suggestionRepository.insert(
            SearchSuggestion(
                url,
                content
            )
        ).subscribeOn(rxIo).subscribeBy(
            onComplete = {
                Log.d(TAG, " insert suggestion success")
            },
        )

        // 导航至搜索页，更新地址栏状态
        val webState = viewState.copy(
            displayUrl = if (isWeb) url else content,
            title = url,
            loadingProgress = 0
        )
        // viewState is not updated here; the next emission from the tab's streams starts again
        // from the old viewState.
        _webViewState.postValue(webState)
        tabModel.loadUrl(url)
    }

    // Bookmarks the page described by the last state. With no favicon, as on the start page,
    // nothing is saved.
    fun addBookmark() {
        Log.d(TAG, " viewState = ${viewState}")
        viewState ?: return
        val url = viewState.displayUrl
        val title = viewState.title
        val bitmap = viewState.favicon
        bitmap ?: return
        Completable.create {
            saveBookmark(getApplication(), url, bitmap, title, it)
        }.subscribeOn(Schedulers.io()).subscribeBy(
            onComplete = {

            }
        )

    }

    // Runs on the IO thread because it writes the icon to a file before inserting the entry with
    // order 0.
    private fun saveBookmark(
        context: Application,
        url: String,
        bitmap: Bitmap,
        title: String,
        emitter: CompletableEmitter
    ) {
        val iconPath =
            Utils.saveBitmapToFile(context.applicationContext, bitmap, url)
        Log.d(TAG, " addBookmark displayUrl = ${url} >>> title = ${title} >> path = $iconPath")
        bookmarkRepository.insert(BookmarkEntity(url, title, 0, iconPath!!))
    }

    // Stops both the current tab's streams and any repository work still running.
    override fun onCleared() {
        super.onCleared()
        mainDisposable.dispose()
        modelDisposables.dispose()
    }

    fun getSearchSuggestionList() {
        // Sets the value directly, which is allowed because observeOn moves delivery to the main
        // thread.
        modelDisposables += suggestionRepository.getSuggestionList().subscribeOn(rxIo).observeOn(mainSchedulers)
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onNext = {
                    Log.d(TAG, " getSearchSuggestionList = $it")
                    suggestionLiveData.value = it
                }
            )
    }

    // A found record reports true and any error reports false. The callback runs on the main
    // thread.
    fun queryUrlCollectState(url: String, func: (isCollected: Boolean) -> Unit) {
        modelDisposables += bookmarkRepository.queryCollectState(url).subscribeOn(rxIo).observeOn(mainSchedulers)
            .subscribeBy(
                onSuccess = {
                    func.invoke(true)
                },
                onError = {
                    func.invoke(false)
                }
            )
    }

    fun removeBookmark(url: String) {
        bookmarkRepository.delete(url)
        // Reloads the list so bookmarkList reflects the removal, or the three defaults if nothing
        // remains.
        queryUserBookmark()
    }

}
