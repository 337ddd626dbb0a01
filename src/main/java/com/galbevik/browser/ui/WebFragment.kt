/*
 * Hosts the browser page. It builds one TabAdapter around the layout's WebView, registers it with
 * the activity-scoped WebViewModel, and forwards back, forward, reload and search commands to that
 * tab. onAttach obtains the view model and observes its view state and bookmark list. onCreateView
 * then creates the tab and the bookmark grid, so the view model exists before the view is built.
 * When the view state reports the local start page, a five-column bookmark grid is shown and
 * refreshed. Clicking an entry makes the view model jump the tab to that bookmark's URL.
 */
package com.galbevik.browser.ui

import acr.browser.lightning.browser.bookmark.BookmarkRecyclerViewAdapter

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.galbevik.browser.databinding.FrgWebBrowserBinding
import com.galbevik.browser.model.BookmarkEntity
import com.galbevik.browser.model.WebViewState
import com.galbevik.browser.tab.TabAdapter
import com.galbevik.browser.tab.TabModel

class WebFragment : Fragment(), WebControlCallback, View.OnClickListener {

    private val TAG = "WebFragment"

    private lateinit var mBinding: FrgWebBrowserBinding

    /**
     * Null until onCreateView runs. The tab is destroyed together with the view in onDestroyView.
     */
    private var mTabModel: TabModel? = null

    private lateinit var mWebViewModel: WebViewModel

    private var isDisplayBookmark = false
    private fun setDisplayBookmark(value: Boolean) {
        isDisplayBookmark = value
        mBinding.frgWebRecyclerBookmark.visibility = if (isDisplayBookmark) View.VISIBLE else View.GONE
    }

    /**
     * Looks up the clicked position in the view model's current list. When the list or the tab is
     * missing nothing is loaded, but the bookmark query is still re-run.
     */
    private val itemClickedListener = { position: Int ->
        val bookmarkEntity = mWebViewModel.bookmarkList.value?.get(position)
        mWebViewModel.queryUserBookmark()
        if (mTabModel != null && bookmarkEntity != null) {
            mWebViewModel.jump(mTabModel!!, bookmarkEntity.url)
        }
    }

    private val itemLongClickedListener = { position: Int ->
    }

    private lateinit var mBookmarkAdapter: BookmarkRecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FrgWebBrowserBinding.inflate(layoutInflater)

        mBinding.frgWebRecyclerBookmark.layoutManager = GridLayoutManager(requireContext(), 5)
        mBookmarkAdapter = BookmarkRecyclerViewAdapter(itemClickedListener, itemLongClickedListener)
        mBinding.frgWebRecyclerBookmark.adapter = mBookmarkAdapter

        val webView = mBinding.frgBrowserWebview
        Log.d(TAG, "onCreateView: webView.context = ${webView.context}")
        // defaultTabTitle is empty here, so a page without a usable title reports an empty title.
        mTabModel = TabAdapter<Any>(
            webView = webView,
            requestHeaders = HashMap(),
            defaultUserAgent = "",
            defaultTabTitle = ""
        ).also {
            // initTab relies on mWebViewModel, which onAttach has already set because attach comes
            // before view creation.
            mWebViewModel.initTab(it)
        }

        return mBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so other fragments of the same activity get this same view
        // model.
        mWebViewModel = ViewModelProvider(requireActivity()).get(
            WebViewModel::class.java
        )
        mWebViewModel.viewStateLiveData.observe(this) {
            if (null != it) {
                renderViewState(it)
            }
        }
        // Observed with this fragment as owner, so the observer goes when the fragment is
        // destroyed and a later attach does not add a second one.
        mWebViewModel.bookmarkList.observe(this) {
            Log.d("dev_user", " it.size() = " + it.size)
            // LiveData delivers only once this fragment is started, which comes after onCreateView
            // has set mBookmarkAdapter.
            mBookmarkAdapter.submitList(it)
        }
    }

    override fun onClick(v: View?) {
    }


    private fun renderViewState(viewState: WebViewState) {
        // This is the same URL that TabAdapter.initialization loads, so the bookmark grid appears
        // only on the start page.
        if (viewState.displayUrl == "file:///android_asset/index.html") {
            Log.d(TAG, " renderViewState = $viewState")
            setDisplayBookmark(true)
            showBookmarkList()
        } else {
            setDisplayBookmark(false)
        }
    }


    private fun showBookmarkList() {
        mWebViewModel.queryUserBookmark()
    }

    override fun searchConfirmed(content: String) {
        // mTabModel is passed as it is, including null if the view has not been created yet.
        mWebViewModel.searchConfirmed(mTabModel, content)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the WebView together with the fragment's view.
        mTabModel?.destroy()
    }

    override fun backward() {
        // Goes back only when history allows it. forward below calls goForward without a matching
        // check.
        if (mTabModel?.canGoBack() == true) {
            mTabModel?.goBack()
        }
    }

    override fun forward() {
        mTabModel?.goForward()
    }

    // Returns true when the tab has no history left to handle the back press.
    override fun onBackPressed(): Boolean {
        if (mTabModel?.canGoBack() == true) {
            mTabModel?.goBack()
            // false tells the caller that the press was consumed by stepping back one entry in the
            // tab's history.
            return false
        }
        return true
    }

    override fun reload() {
        mTabModel?.reload()
    }

    override fun tabAdapter(): TabModel? {
       return mTabModel
    }


}
