/*
 * Shows a short-video feed for one category in a SuperShortVideoView. onCreate reads the type key
 * and category id from the arguments. initView wires the view's callbacks, and initData observes
 * the view model's list and requests the first page; each load-more from the view calls
 * getDataList again. Full-screen requests go to MainActivity with the type key. Between onStart
 * and onStop, a local broadcast receiver tells the view to reattach its videos, and playback
 * starts or pauses through playSelfVideo and loseSelfVideo.
 */
package com.galbevik.jtlive.main.ui.short_video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2

import com.hjq.base.BasicFragment
import com.galbevik.jtlive.databinding.FragmentShotVideoBinding
import com.galbevik.jtlive.main.MainActivity
import com.galbevik.jtlive.view.SuperShortVideoView

/**
 * Argument keys written by newInstance and read back in onCreate.
 */
const val ARG_SHORT_VIDEO_KEY = "ShortVideoKey"
const val ARG_CATEGORY_ID = "CategoryId"
/**
 * A sender must use this exact action string for ReAttachReceiver to fire.
 */
const val BROADCAST_EVENT_REATTACH_ACTION = "com.galbevik.jtlive.main.ui.short_video.ShortVideoFragment.reattach"

class ShortVideoFragment : BasicFragment<FragmentShotVideoBinding, MainActivity>() {

    val TAG = "ShotVideoFragment"
    private lateinit var viewModel: ShortVideoViewModel
    private var mViewPager2: ViewPager2? = null
    private var shortVideoKey: String? = null
    private var catId : String = ""
    private var currIndex = 0
    private val mMainHandler = Handler(Looper.getMainLooper())

    /**
     * Registered in onStart and unregistered in onStop, so it only reacts while the fragment is
     * started.
     */
    private var mReAttachReceiver = ReAttachReceiver()


    private val binding: FragmentShotVideoBinding
        get() = viewBinding

    companion object {

        @JvmStatic
        fun newInstance(typeKey: String,catId : String): ShortVideoFragment {
            val fragment = ShortVideoFragment()
            val bundle = Bundle()
            bundle.putString(ARG_SHORT_VIDEO_KEY, typeKey)
            bundle.putString(ARG_CATEGORY_ID,catId)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shortVideoKey = it.getString(ARG_SHORT_VIDEO_KEY)
            catId =  it.getString(ARG_CATEGORY_ID) ?: ""
            // A category of "-1" is treated as no category, so the request is sent with "".
            if(catId == "-1"){
                catId = ""
            }
        }
    }



    override fun onStart() {
        super.onStart()
        context?.let {
            // Uses LocalBroadcastManager, so only broadcasts sent inside this app process reach
            // the receiver.
            it.run(LocalBroadcastManager::getInstance)
                .registerReceiver(mReAttachReceiver, IntentFilter(
                    BROADCAST_EVENT_REATTACH_ACTION))

        }
    }

    override fun onStop() {
        super.onStop()

        context?.let {
            it.run(LocalBroadcastManager::getInstance)
                .unregisterReceiver(mReAttachReceiver)
        }
    }



    override fun initView() {
        viewModel = initViewModel(ShortVideoViewModel::class.java)
        binding.frgShortVideoView.setOnShortViewCallback(shortViewCallback)
    }

    override fun initData() {
        // A null list, which the view model posts on a failed response, and an empty list are both
        // skipped, so the view keeps what it already shows.
        viewModel.dataListLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Each FeedVideo is converted to the view's local model, and the list is passed
                // together with the type key.
                binding.frgShortVideoView.setDataSource(shortVideoKey, it.map {
                    it.mapToVideoModelLocal()
                })
            }
        }
        // Requests the first page; its result reaches the view only through the observer
        // registered above.
        getDataList()
    }


    private val shortViewCallback = object : SuperShortVideoView.OnShortViewCallback {
        override fun onLoadMoreData() {
            getDataList()
        }

        // Throws if the fragment was created without a type key, since shortVideoKey is asserted
        // non-null.
        override fun onEnterFullScreen() {
            (requireActivity() as? MainActivity)?.enterOrExitFullScreen(shortVideoKey!!, true)
        }

        // Like onEnterFullScreen, this asserts shortVideoKey non-null and passes false to leave
        // full screen.
        override fun onExitFullScreen() {
            (requireActivity() as? MainActivity)?.enterOrExitFullScreen(shortVideoKey!!, false)
        }

    }

    override fun callResumeByOutside() {
        super.callResumeByOutside()
        playSelfVideo()
    }

    fun playSelfVideo() {
        // Returns without action unless the inherited isLoading flag is true; loseSelfVideo uses
        // the same guard.
        if (!isLoading) return
        Log.d(TAG, " playSelfVideo >>> ")
        binding.frgShortVideoView.autoPlayForce()
    }

    override fun onPause() {
        super.onPause()
        loseSelfVideo()
    }

    fun loseSelfVideo() {
        if (!isLoading) return
        binding.frgShortVideoView.loseSelfVideo()
    }

    private fun getDataList() {
        // catId is "" when the argument was missing or was "-1".
        viewModel.loadCurrVideoList(catId)
    }

    override fun getLayoutId(): Int {
        return 0
    }


    /**
     * Declared inner so that onReceive can reach the fragment's binding.
     */
    inner class ReAttachReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.frgShortVideoView.reAttachShortVideoInAdapter()
        }
    }


}
