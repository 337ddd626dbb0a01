/*
 * Shows a user's profile screen. onCreate reads whether to show the back button from the arguments
 * that newInstance writes, and initView then applies it and builds a single-tab pager. Each
 * onResume refills the header from UserService's current user and records in mIsSelfPage whether
 * it is the signed-in user. The app bar offset listener reads that flag while fading the toolbar
 * title and follow button in as the header collapses.
 */
package com.galbevik.jtlive.main.ui.mine

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.base.BasicFragment
import com.galbevik.jtlive.R
import com.galbevik.jtlive.application.JTLiveApplication
import com.galbevik.jtlive.databinding.FragmentMineBinding
import com.galbevik.jtlive.main.MainActivity
import com.galbevik.jtlive.main.ui.person.PersonVideoFragment
import com.galbevik.jtlive.service.UserService
import com.galbevik.jtlive.service.bean.LoginSuccessEvent
import com.galbevik.jtlive.service.bean.UserInfo
import com.galbevik.jtlive.util.formatCountStr
import com.galbevik.jtlive.util.orIfEmpty
import com.galbevik.jtlive.util.gone
import com.galbevik.jtlive.util.maskPhoneNumber
import com.galbevik.jtlive.util.visible
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * Bundle key shared by newInstance, which writes it, and onCreate, which reads it.
 */
const val ARG_KEY_SHOWING_BACK = "mine:showingback"

class MineFragment : BasicFragment<FragmentMineBinding, MainActivity>() {
    private lateinit var viewModel: MineViewModel
    private var mIsShowingBack = false //头部返回按钮是否显示

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Defaults to true when a bundle exists but lacks the key; with no bundle at all the
            // field keeps false.
            mIsShowingBack = it.getBoolean(ARG_KEY_SHOWING_BACK, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header picks up changes to the stored user; a null user
        // leaves the views unchanged.
        setUserInfo(UserService.getInstance().userInfo)
    }

    override fun initView() {
        if (!mIsShowingBack) {
            viewBinding.mineTopbarImgBack.gone()
        }
        setupTab()
    }

    /**
     * Stays false until the first non-null user arrives, so the collapse listener may show the
     * follow button before then.
     */
    private var mIsSelfPage = false
    private fun setUserInfo(userInfo: UserInfo?) {
        userInfo ?: return
        // A match hides both follow buttons; any other uid shows them.
        mIsSelfPage = userInfo.uid == UserService.getInstance().uid
        if (mIsSelfPage) {
            viewBinding.personalTopbarHeader.tvAddfocus.gone()
            viewBinding.mineTopbarTvFollowHidden.gone()
        } else {
            viewBinding.personalTopbarHeader.tvAddfocus.visible()
            viewBinding.mineTopbarTvFollowHidden.visible()
        }

        val userName = userInfo.nickname.maskPhoneNumber()
        viewBinding.mineTopbarTvTitle.text = userName
        viewBinding.personalTopbarHeader.tvNickname.text = userName
        // Requires a uid of at least 8 characters, since substring(0, 8) throws
        // StringIndexOutOfBoundsException on a shorter one.
        viewBinding.personalTopbarHeader.tvDyId.text = "Uid：${userInfo.uid.substring(0, 8)}"
        viewBinding.personalTopbarHeader.tvSign.text =
            userInfo.intro.orIfEmpty("该用户很懒，什么签名都没留下")
        viewBinding.personalTopbarHeader.tvAge.text = "21岁"
        viewBinding.personalTopbarHeader.tvFansCount.text = userInfo.statis.fansCnt.formatCountStr()  // 粉丝数
        viewBinding.personalTopbarHeader.tvFocusCount.text = userInfo.statis.followCnt.formatCountStr()  // 关注数
        viewBinding.personalTopbarHeader.tvLocation.text = userInfo.provinceName
        viewBinding.personalTopbarHeader.tvGetLikeCount.text =
            userInfo.statis.likeCnt.formatCountStr()
    }


    private fun setupTab() {
        // The pager's page count and the tab labels both come from this array, so adding a title
        // adds a page.
        val titles = arrayOf(
            "收藏"
        )
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            // Each page receives its own tab title as its argument.
            override fun createFragment(position: Int): Fragment = PersonVideoFragment.newInstance(titles[position])
        }
        val mediator = TabLayoutMediator(
            viewBinding.tabLayout, viewBinding.viewPager,
        ) { tab, position ->
            tab.text = titles[position]
        }
        // Without attach the tabs would neither get labels nor follow the pager.
        mediator.attach()


        viewBinding.appbarlayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val percentage = abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
            if (percentage > 0.5) { // 超过
                viewBinding.mineTopbarTvTitle.visible()
                // Maps 0.5..1.0 to 0..1, e.g. percentage 0.8 gives alpha 0.6; fully collapsed is
                // fully opaque.
                val alpha = (percentage - 0.5f) / 0.5f
                viewBinding.mineTopbarTvTitle.alpha = alpha
                // The follow button fades in only on another user's page, matching what
                // setUserInfo shows.
                if (!mIsSelfPage) {
                    viewBinding.mineTopbarTvFollowHidden.visible()
                    viewBinding.mineTopbarTvFollowHidden.alpha = alpha
                }
            } else {
                // Below half collapse both toolbar views hide whatever the page owner is.
                viewBinding.mineTopbarTvTitle.gone()
                viewBinding.mineTopbarTvFollowHidden.gone()
            }
        }
    }

    override fun initData() {
        // Scoped to this fragment, so it lives across configuration changes of the fragment.
        viewModel = ViewModelProvider(this).get(MineViewModel::class.java)
    }

    override fun getTitle(): String {
        return JTLiveApplication.appContext().getString(R.string.main_title_mine) ?: ""
    }


    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventLoginSuccess(loginEvent: LoginSuccessEvent) {
    }


    companion object {
        /**
         * Always writes the key, so fragments built here never fall back to onCreate's default.
         */
        fun newInstance(showBack: Boolean = true) = MineFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_KEY_SHOWING_BACK, showBack)
            }
        }
    }
}
