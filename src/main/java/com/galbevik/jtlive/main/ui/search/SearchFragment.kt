/*
 * Search tab page that inflates the dashboard layout and shows the single text held by
 * SearchViewModel, updating the view whenever that text changes. Its title is read from string
 * resources through the application context.
 */
package com.galbevik.jtlive.main.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galbevik.jtlive.R
import com.galbevik.jtlive.application.JTLiveApplication
import com.galbevik.jtlive.databinding.FragmentDashboardBinding
import com.galbevik.jtlive.service.base.BaseFragment

class SearchFragment : BaseFragment() {

    /**
     * Holds the binding only while the view exists; it is set in initViews and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentDashboardBinding? = null

    // This property is only valid between initViews and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy in
        // memory.
        _binding = null
    }

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Scoped to this fragment, so the same view model is reused when the view is recreated.
        val searchViewModel =
            ViewModelProvider(this).get(SearchViewModel::class.java)

        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textDashboard
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never writes to a cleared binding.
        searchViewModel.text.observe(viewLifecycleOwner, Observer {
            textView.text = it
        })
        return root
    }

    override fun initFragmentTitle(): String {

        return JTLiveApplication.appContext().resources.getString(R.string.main_title_search)
    }

    override fun initData() {

    }
}
