/*
 * Hosts a pull-to-refresh list of cinema entries backed by CinemaViewModel. initViews builds the
 * binding and wires the refresh layout, the layout manager and a top-snapping helper. initData
 * starts the refresh animation, observes the view model's list and asks it to load. The first
 * successful list creates the adapter and later lists go to handleNewData; the adapter outlives
 * the view, so a recreated view reuses it. The refresh indicator closes on a fixed 1600 ms timer,
 * not when data arrives.
 */
package com.galbevik.jtlive.main.ui.cinema

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.galbevik.jtlive.databinding.FragmentCinemaBinding
import com.galbevik.jtlive.service.base.BaseFragment
import com.galbevik.jtlive.service.bean.CinemaInfo
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CinemaFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentCinemaBinding? = null
    /**
     * Non-null only between initViews and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: CinemaViewModel by viewModels()
    private var cinemaAdapter: CinemaAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }


    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCinemaBinding.inflate(inflater, container, false)
        binding.frgCinemaStl.setOnRefreshListener(refreshListener)
        binding.frgCinemaRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A recreated view takes the adapter the fragment already holds (null on the first view).
        binding.frgCinemaRecyclerView.adapter = cinemaAdapter
        // After a fling, the list snaps so the nearest row's top aligns with the top of the list.
        GravitySnapHelper(Gravity.TOP).attachToRecyclerView(binding.frgCinemaRecyclerView)
        return binding.root
    }

    override fun initData() {
        // Triggers the refresh layout's listener, which schedules the indicator to close.
        binding.frgCinemaStl.autoRefresh()
        // The observer is tied to the view's lifecycle, so a destroyed view stops receiving
        // results and each new view registers again.
        viewModel.cinemaList.observe(viewLifecycleOwner) {
            // Failed or null results are ignored, which leaves any previously shown list in place.
            if (it.isSuccess) {
                var infoList = it.getOrNull()
                if (infoList != null) {
                    if (cinemaAdapter == null) {
                        cinemaAdapter = CinemaAdapter(infoList)
                        binding.frgCinemaRecyclerView.adapter = cinemaAdapter
                    } else {
                        handleNewData(infoList)
                    }
                }
            }
        }
        viewModel.loadCinemaList()
    }

    private fun handleNewData(infoList: List<CinemaInfo>) {
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val refreshListener = OnRefreshListener {
        // binding is read only when this callback runs, which is why pending callbacks are removed
        // before the binding is cleared.
        mainHandler.postDelayed({
            binding.frgCinemaStl.finishRefresh()
        }, 1600)
    }

    override fun initFragmentTitle(): String {
        return ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pending indicator close would outlive the view; the next view's autoRefresh posts
        // its own.
        mainHandler.removeCallbacksAndMessages(null)
        _binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CinemaFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CinemaFragment().apply {
                // The arguments survive fragment recreation, and onCreate reads both values back
                // from them.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
