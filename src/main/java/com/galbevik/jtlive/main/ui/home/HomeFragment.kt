/*
 * Builds the home screen as a ViewPager2 of ShortVideoFragment pages tied to a TabLayout, with one
 * page per category tab from HomeViewModel. initView registers for EventBus, creates the view
 * model and starts observing tabs. initData then starts the request, and each tabs emission
 * rebuilds the pages, adapter, page callback and tab mediator. The fragments list and currIndex
 * are shared by paging, outside pause and resume, so the page being left stops its video and the
 * new page plays. Teenager events swap in one fixed page and hide the tabs and search, and the
 * close event rebuilds the category pages from the current tab list.
 */
package com.galbevik.jtlive.main.ui.home

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.base.BasicFragment
import com.galbevik.base.bean.TeenagerCloseEvent
import com.galbevik.base.bean.TeenagerEvent
import com.galbevik.jtlive.R
import com.galbevik.jtlive.application.JTLiveApplication
import com.galbevik.jtlive.databinding.FragmentHomeBinding
import com.galbevik.jtlive.main.MainActivity
import com.galbevik.jtlive.main.ui.home.adapter.HomeFragmentAdapter
import com.galbevik.jtlive.main.ui.search.SearchActivity
import com.galbevik.jtlive.main.ui.short_video.ShortVideoFragment
import com.galbevik.jtlive.service.bean.MaterialExpandEvent
import com.galbevik.jtlive.service.bean.ReleasePlayerEvent
import com.galbevik.jtlive.service.bean.TabInfo
import com.galbevik.jtlive.util.gone
import com.galbevik.jtlive.util.invisible
import com.galbevik.jtlive.util.visible
import com.galbevik.jtlive.view.callback.HomeTabListener
import com.galbevik.jtlive.view.dialog.TeenagerPasswordDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BasicFragment<FragmentHomeBinding, MainActivity>() {

    private val binding: FragmentHomeBinding
        get() = viewBinding

    override fun getLayoutId(): Int = -1
    /**
     * Mirrors the list handed to the current adapter; initFragments and openTeenager replace it,
     * and currIndex indexes into it.
     */
    private var fragments: List<BasicFragment<*, *>> = ArrayList()
    private val homeTabListener = HomeTabListener()
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * 切换分页时停止旧分页视频并播放新分页视频
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Only a real move acts, and currIndex is set last so onFragmentLost gets the page
            // being left; e.g. going from 0 to 2 stops fragments[0], plays fragments[2], then sets
            // currIndex to 2.
            if (currIndex != position) {
                onFragmentLost(fragments[currIndex])
                onFragmentSelected(fragments[position])
                currIndex = position
            }
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this@HomeFragment)

        // Scoped to this fragment, so the tab list lives as long as the fragment rather than the
        // activity.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        homeViewModel.observer(this)
        // Observation starts here, before initData requests the list, so the first result already
        // triggers a page build.
        observeTabs()

        binding.frgIvSearch.setOnClickListener {
            SearchActivity.start(requireContext())
        }
    }

    override fun initData() {
        homeViewModel.loadCategoryList()
    }

    /** initView registers on each new view, so the view's end unregisters. */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun getTitle(): String {
        return JTLiveApplication.appContext().resources.getString(R.string.title_home)
    }

    /**
     * Index into fragments of the page on screen; openTeenager resets it to 0, and initFragments
     * leaves it unchanged.
     */
    var currIndex = 0
    private lateinit var homeViewModel: HomeViewModel

    /**
     *    外部暂停时停止当前分页视频
     */
    override fun callPausedByOutside() {
        super.callPausedByOutside()
        // Tabs may not have loaded yet, and indexing an empty list would throw.
        if (fragments.isEmpty()) return
        onFragmentLost(fragments[currIndex])
    }

    override fun callResumeByOutside() {
        super.callResumeByOutside()
        if (fragments.isEmpty()) return
        // Resume goes straight to the current page, while pause goes through onFragmentLost, which
        // only acts on ShortVideoFragment pages.
        fragments[currIndex].callResumeByOutside()
    }

    /**
     * 如果是视频分页将其播放停止
     */
    fun onFragmentLost(fragment: BasicFragment<*, *>?) {
        if (fragment == null) return
        // Posted to the pager's queue so the stop runs after the page-change callback returns.
        binding.frgHomeViewPage2.post {
            if (fragment is ShortVideoFragment) {
                fragment.loseSelfVideo()
            }
        }
    }

    private fun onFragmentSelected(fragment: BasicFragment<*, *>?) {
        if (fragment == null) return
        // The 50 ms delay puts playing the new page after the undelayed stop that onFragmentLost
        // queued for the old one.
        binding.frgHomeViewPage2.postDelayed({
            if (fragment is ShortVideoFragment) {
                fragment.playSelfVideo()
            }
        }, 50)
    }

    private fun observeTabs() {
        homeViewModel.tabs.observe(this, {
            val cateGroupFragments: List<BasicFragment<*, *>> = initFragments(homeViewModel)
            val homeFragmentAdapter = HomeFragmentAdapter(requireActivity(), cateGroupFragments)
            binding.frgHomeViewPage2.run {
                adapter = homeFragmentAdapter
                // Keeps up to three pages on each side of the current one alive, so their
                // fragments are not rebuilt on a short swipe.
                offscreenPageLimit = 3
                // The callback is taken off before it is registered, so each rebuild keeps one
                // registration.
                this.unregisterOnPageChangeCallback(pageChangeCallback)
                this.registerOnPageChangeCallback(pageChangeCallback)
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
            }
            // The same listener object is passed on every rebuild.
            binding.frgHomeTabLayout.addOnTabSelectedListener(homeTabListener)
            // Each rebuild detaches the earlier mediator before it attaches a new one; the tab
            // listener is one object, which the TabLayout holds once.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(binding.frgHomeTabLayout, binding.frgHomeViewPage2) { tab, position -> tab.customView = createTabView(position) }.apply { attach() }
        })
    }

    /**
     * 按分类标签创建视频分页
     */
    private fun initFragments(homeViewModel: HomeViewModel): List<BasicFragment<*, *>> {
        val cateList = homeViewModel.tabs.value
        val tabCount: Int = cateList?.size ?: 0
        val dataList: MutableList<BasicFragment<*, *>> = ArrayList()
        for (i in 0 until tabCount) {
            // A missing title becomes an empty keyword, and a null id is passed as the text "null"
            // because toString is called on the nullable value.
            val keyWord: String = cateList?.get(i)?.title ?: ""
            val id = cateList?.get(i)?.ids
            dataList.add(ShortVideoFragment.newInstance(keyWord, id.toString()))
        }
        // Replaced here so the page callback and pause/resume index the new pages.
        fragments = dataList
        return dataList
    }

    private fun createTabView(position: Int): View {
        val cateList = homeViewModel.tabs.value

        val info: TabInfo? = cateList?.get(position)

        val customView = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_layout_home, null, false)
        info?.let {
            // Pads the title with a space on each side, e.g. "A" becomes " A ".
            customView.findViewById<TextView>(R.id.frg_home_tab_tv_title)!!.text = " " + it.title + " "
        }

        return customView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun teenager(teenagerEvent: TeenagerEvent) {
        openTeenager()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun teenagerClose(event: TeenagerCloseEvent) {
        closeTeenager()
    }

    private fun openTeenager() {
        // Posts ReleasePlayerEvent before the pages are replaced.
        EventBus.getDefault().post(ReleasePlayerEvent())
        binding.teenagerTopLayout?.visible()
        binding.frgHomeTabLayout?.invisible()
        binding.frgIvSearch?.invisible()
        val dataList: MutableList<BasicFragment<*, *>> = ArrayList()
        dataList.add(ShortVideoFragment.newInstance("动漫", "8"))
        fragments = dataList
        // Reset because the new list has one page, so any earlier index would be out of range.
        currIndex = 0

        val homeFragmentAdapter = HomeFragmentAdapter(requireActivity(), dataList)
        binding.frgHomeViewPage2.run {
            adapter = homeFragmentAdapter
            // There is only one page, so no more than one offscreen page is needed.
            offscreenPageLimit = 1
            this.unregisterOnPageChangeCallback(pageChangeCallback)
            this.registerOnPageChangeCallback(pageChangeCallback)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
        binding.frgHomeTabLayout.addOnTabSelectedListener(homeTabListener)
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.frgHomeTabLayout, binding.frgHomeViewPage2) { tab, position ->
            val customView: View = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_layout_home, null, false)
            val textV = customView.findViewById<TextView>(R.id.frg_home_tab_tv_title)!!
            textV.text = "动漫"
            // The TextView itself becomes the tab view, not the inflated root that holds it.
            tab.customView = textV
        }.apply { attach() }

        binding.exitTv.setOnClickListener {
            // The exit button only opens the password dialog; the mode closes when a
            // TeenagerCloseEvent arrives.
            TeenagerPasswordDialog(activity).show()
        }
    }

    private fun closeTeenager() {
        EventBus.getDefault().post(ReleasePlayerEvent())

        binding.frgHomeTabLayout?.visible()
        binding.frgIvSearch?.visible()
        binding.teenagerTopLayout?.gone()
        // Rebuilds from the tab list already held in the view model, without a new request.
        val cateGroupFragments: List<BasicFragment<*, *>> = initFragments(homeViewModel)

        val homeFragmentAdapter = HomeFragmentAdapter(requireActivity(), cateGroupFragments)
        binding.frgHomeViewPage2.run {
            adapter = homeFragmentAdapter
            offscreenPageLimit = 3
            this.unregisterOnPageChangeCallback(pageChangeCallback)
            this.registerOnPageChangeCallback(pageChangeCallback)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
        binding.frgHomeTabLayout.addOnTabSelectedListener(homeTabListener)
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.frgHomeTabLayout, binding.frgHomeViewPage2) { tab, position -> tab.customView = createTabView(position) }.apply { attach() }
    }

    /**
     * 素材展开时隐藏分类标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun materialExpandEvent(event: MaterialExpandEvent) {
        // The tab strip stays hidden for as long as the last event reports the material as
        // expanded.
        binding.tabLayout.visibility = if (event.isExpand()) View.GONE else View.VISIBLE
    }
}
