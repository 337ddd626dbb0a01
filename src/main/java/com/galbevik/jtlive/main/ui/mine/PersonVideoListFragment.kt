/*
 * Plays one video in a SuperShortVideoView hosted by PersonVideoListActivity. newInstance() stores
 * the VideoModel in the arguments and onCreate() reads it back. initView() binds the layout,
 * creates a ShortVideoViewModel and sets the view's callback, then initData() gives the view a
 * one-item list and selects it. Playback is forced on resume and released on pause, each only
 * while isLoading is true.
 */
package com.galbevik.jtlive.main.ui.mine

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.galbevik.base.app.AppFragment
import com.galbevik.jtlive.R
import com.galbevik.jtlive.application.JTLiveApplication
import com.galbevik.jtlive.databinding.FragmentShotVideoBinding
import com.galbevik.jtlive.main.MainActivity
import com.galbevik.jtlive.main.ui.short_video.ShortVideoViewModel
import com.galbevik.jtlive.player.common.VideoModel
import com.galbevik.jtlive.view.SuperShortVideoView

const val ARG_SHORT_VIDEO_KEY = "ShortVideoKey"

// 重新 onAttach 的广播
const val BROADCAST_EVENT_REATTACH_ACTION = "com.galbevik.jtlive.main.ui.short_video.ShortVideoFragment.reattach"

class PersonVideoListFragment : AppFragment<PersonVideoListActivity>() {
    val TAG = "ShotVideoFragment"
    private var _binding: FragmentShotVideoBinding? = null
    /**
     * Reading this before initView() has set _binding throws.
     */
    private val binding: FragmentShotVideoBinding get() = _binding!!

    private var viewModel: ShortVideoViewModel? = null

    private var shortVideoKey: String? = null
    private var videoInfo : VideoModel? = null

    companion object {
        fun newInstance(videoInfo: VideoModel) =
                PersonVideoListFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("videoInfo", videoInfo)
                    }
                }
    }


    /**
     * Full-screen changes reach the host only when it is a MainActivity. PersonVideoListActivity
     * extends AppActivity, so here the cast gives null and nothing happens.
     */
    private val shortViewCallback = object : SuperShortVideoView.OnShortViewCallback {
        override fun onEnterFullScreen() {
            (requireActivity() as? MainActivity)?.enterOrExitFullScreen(shortVideoKey!!, true)
        }

        override fun onExitFullScreen() {
            (requireActivity() as? MainActivity)?.enterOrExitFullScreen(shortVideoKey!!, false)
        }

        override fun onLoadMoreData() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one newInstance() writes. A missing or differently typed
            // value leaves videoInfo null, and initData() then shows nothing.
            videoInfo = it.getSerializable("videoInfo") as? VideoModel
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shot_video
    }

    override fun initView() {
        _binding = FragmentShotVideoBinding.bind(view!!)

        // Calling create() on the factory directly builds a new ShortVideoViewModel each time,
        // instead of taking one from a ViewModelStore, so it is neither shared nor kept across
        // recreation.
        val model = ViewModelProvider.AndroidViewModelFactory(JTLiveApplication.getInstance())
                .create(ShortVideoViewModel::class.java)
        attachActivity?.let { activity ->
            model.observer(activity)
        }
        viewModel = model

        binding.frgShortVideoView.setOnShortViewCallback(shortViewCallback)
    }

    override fun initData() {
        videoInfo?.let {
            // The list holds only this video, so index 0 in onItemClick() below is always it.
            // "personVideoListPlayer" is the key passed to the view with the list.
            binding.frgShortVideoView.setDataSource(
                    "personVideoListPlayer",
                    listOf(it))
            binding.frgShortVideoView.onItemClick(0)
        }


    }


    private fun playSelfVideo() {
        // Playback is forced only when isLoading is true, and loseSelfVideo() uses the same check.
        if (!isLoading) return
        Log.d(TAG, " playSelfVideo >>> ")
        binding.frgShortVideoView.autoPlayForce()
    }

    override fun onResume() {
        super.onResume()

        this.playSelfVideo()
    }

    override fun onPause() {
        super.onPause()
        this.loseSelfVideo()
    }

    fun loseSelfVideo() {
        if (!isLoading) return
        binding.frgShortVideoView.loseSelfVideo()
    }

    private fun getDataList() {
    }
}
