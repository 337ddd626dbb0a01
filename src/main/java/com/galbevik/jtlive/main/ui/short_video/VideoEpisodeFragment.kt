/*
 * Bottom sheet that lists episode numbers in a horizontal RecyclerView at half the screen height.
 * initView builds one EpisodeBean per index from 0 to totalNum - 1 and marks the one at currentNum
 * as selected. A tap moves the selection, posts a SelectEpisodeEvent with the tapped position on
 * the default EventBus, and dismisses the sheet.
 */
package com.galbevik.jtlive.main.ui.short_video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.galbevik.base.ui.dialog.BottomSheetDialog
import com.galbevik.jtlive.R
import com.galbevik.jtlive.databinding.FragmentVideoEpisodeBinding
import com.galbevik.jtlive.main.ui.web.VideoEpisodeAdapter
import com.galbevik.jtlive.player.model.EpisodeBean
import com.galbevik.base.util.ResolutionUtil

import org.greenrobot.eventbus.EventBus

/**
 * Episode picker whose state the constructor writes to the arguments bundle, so a sheet that the
 * system re-creates with the no-argument constructor gets it back in onCreate.
 */
class VideoEpisodeFragment() :
    BottomSheetDialog() {

    constructor(_title: String, _totalNum: Int, _currentNum: Int) : this() {
        arguments = Bundle().apply {
            putString("title", _title)
            putInt("totalNum", _totalNum)
            putInt("currentNum", _currentNum)
        }
    }

    /**
     * Set in onCreateView; the binding getter throws if it is read before then.
     */
    private var _binding: FragmentVideoEpisodeBinding? = null
    private var title:String = ""
    private var totalNum:Int = 0
    private var currentNum:Int = 0
    private var currentEpisodeList:MutableList<EpisodeBean> = mutableListOf()
    private val binding: FragmentVideoEpisodeBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys fall back to "", 0 and 0.
            title = it.getString("title", "")
            totalNum = it.getInt("totalNum")
            currentNum = it.getInt("currentNum")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVideoEpisodeBinding.inflate(inflater,container,false)
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        bottomSheet.setBackgroundResource(R.drawable.material_ccomment_fragment_bg)
    }

    fun initView(){
        // The sheet's height is half the screen height, for example 1200 px on a screen 2400 px
        // tall.
        binding.episodeLayout?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResolutionUtil.getScreenHeight(activity)/2)
        binding.episodeNumTv.text = "共${totalNum}集"
        binding.episodeTitleTv.text = title
        binding.episodeRv?.run {
            layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
        }

        // For totalNum 3 and currentNum 1 this makes indices 0, 1 and 2, with only index 1
        // selected; a currentNum outside the range leaves none selected.
        for (i in 0 until totalNum) {
            val item = EpisodeBean(i,"","","",i == currentNum)
            currentEpisodeList.add(item)
        }
        val mAdapter = VideoEpisodeAdapter(currentEpisodeList)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val select = mAdapter.getItem(position)!!
            mAdapter.data.forEach { item ->
                item.selected = false
            }
            select.selected = true
            mAdapter.notifyDataSetChanged()
            // Receivers get the zero-based episode index, not the number shown to the user.
            EventBus.getDefault().post(SelectEpisodeEvent(position))
            dismiss()
        }
        binding.episodeRv?.adapter = mAdapter
        // Posted so that the scroll runs after the RecyclerView has laid out its new adapter.
        binding.episodeRv.post(Runnable { binding.episodeRv.scrollToPosition(currentNum) })

    }

}
