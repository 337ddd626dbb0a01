/*
 * Fragment that shows a title passed in its arguments. newInstance stores the title under "title",
 * initVariables reads it back from the bundle the base fragment hands in, and initFragmentTitle
 * returns it. The view comes from a view binding that initViews creates.
 */
package com.galbevik.jtlive.main.ui.person

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galbevik.jtlive.databinding.FrgPersonalVideoListBinding
import com.galbevik.jtlive.service.base.BaseFragment

class PersonVideoFragment: BaseFragment() {

    companion object {
        fun newInstance(title: String): PersonVideoFragment {
            return PersonVideoFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                }
            }
        }
    }

    private var _binding: FrgPersonalVideoListBinding? = null
    /**
     * Throws if read before initViews has set _binding.
     */
    private val binding: FrgPersonalVideoListBinding
        get() = _binding!!
    private var mPageTitle = ""

    override fun initVariables(bundle: Bundle) {
        super.initVariables(bundle)
        mPageTitle = bundle.getString("title") ?: ""
    }

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout_ attributes from XML are not resolved
        // against any container here.
        _binding = FrgPersonalVideoListBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun initFragmentTitle(): String {
        return mPageTitle
    }

    override fun initData() {
    }

    /**
     * Reruns initData, which is empty, so a reload does no work.
     */
    fun reload() {
        initData()
    }
}
