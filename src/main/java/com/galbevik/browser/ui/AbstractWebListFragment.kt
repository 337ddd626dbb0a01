/*
 * Base fragment that puts a back-button header above a vertical RecyclerView list. Subclasses
 * supply setupRecyclerView, which runs while the view is built, and loadListData, which runs once
 * the host activity is created, so data loads only after the list exists. The back button hands
 * off to the activity's back handling.
 */
package com.galbevik.browser.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galbevik.browser.databinding.FragmentHistoryBinding

const val LIST_QUERY_KEY = "queryKey"

abstract class AbstractWebListFragment : Fragment() {

    private var queryKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to bookmark when the key is absent; with no arguments at all, queryKey stays
        // null.
        queryKey = arguments?.getString(LIST_QUERY_KEY, "bookmark")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = FragmentHistoryBinding.inflate(inflater)
        viewBinding.historyRecyclerView.layoutManager = LinearLayoutManager(viewBinding.root.context)

        viewBinding.frgWebListImgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        val recyclerView = viewBinding.historyRecyclerView
        setupRecyclerView(recyclerView)

        return viewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        loadListData()
    }

    abstract fun setupRecyclerView(recyclerView: RecyclerView)

    abstract fun loadListData()
}
