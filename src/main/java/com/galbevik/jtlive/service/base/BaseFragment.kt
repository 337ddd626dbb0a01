package com.galbevik.jtlive.service.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment base: the arguments go to initVariables, the view comes from initViews and initData
 * runs once the view is created.
 */
abstract class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, initVariables is not called.
        arguments?.let { initVariables(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must return the root view. With null the fragment has no view, and onViewCreated, and so
        // initData, never run.
        return initViews(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, each time the view is created again, for example on return from the
        // back stack.
        initData()
    }

    abstract fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    open fun initData() {
    }

    /**
     * The page title, e.g. for a tab.
     */
    open fun initFragmentTitle(): String {
        return ""
    }

    open fun initVariables(bundle: Bundle) {
    }
}
