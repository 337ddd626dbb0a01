/*
 * Gives a ViewPager2 the home page fragments from a fixed list: position n returns the list's nth
 * fragment, and the count is the list's size.
 */
package com.galbevik.jtlive.main.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.hjq.base.BasicFragment

/**
 * The home pages, one fragment each.
 */
class HomeFragmentAdapter(activity: FragmentActivity, private val fragments: List<BasicFragment<*, *>>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's existing instance each time rather than creating a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
