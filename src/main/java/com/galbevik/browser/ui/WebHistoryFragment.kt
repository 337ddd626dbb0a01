/*
 * Lists the user's browsing history and, on a tap, returns that entry's url to the activity that
 * opened this screen as a RESULT_OK result with the extra "url", then finishes that activity. The
 * observer in loadListData writes to mHistoryAdapter, which only setupRecyclerView assigns.
 */
package com.galbevik.browser.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galbevik.browser.model.HistoryEntity
import com.galbevik.browser.ui.adapter.HistoryAdapter

/**
 * 历史记录：点击一条记录，把它的 url 交回打开本页的浏览器
 */
class WebHistoryFragment : AbstractWebListFragment() {

    private lateinit var mWebViewModel: WebViewModel

    private lateinit var mHistoryAdapter: HistoryAdapter

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        mHistoryAdapter = HistoryAdapter(object : DiffUtil.ItemCallback<HistoryEntity>() {
            // Rows are matched by id and their content by HistoryEntity's equals, so DiffUtil
            // rebinds only rows whose entity changed.
            override fun areItemsTheSame(oldItem: HistoryEntity, newItem: HistoryEntity): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: HistoryEntity, newItem: HistoryEntity): Boolean =
                oldItem == newItem
        }) { history ->
            requireActivity().run {
                setResult(Activity.RESULT_OK, Intent().putExtra("url", history.url))
                finish()
            }
        }
        recyclerView.adapter = mHistoryAdapter
    }

    override fun loadListData() {
        // Scoped to the activity, so fragments of the same activity that ask for WebViewModel get
        // this same instance and its history data.
        mWebViewModel = ViewModelProvider(requireActivity())[WebViewModel::class.java]
        mWebViewModel.historyLiveData.observe(viewLifecycleOwner) {
            mHistoryAdapter.submitList(it.toMutableList())
        }
        mWebViewModel.queryUserHistory()
    }
}
