/*
 * Shows a bottom sheet that lists comments parsed from the bundled JSON string
 * FakeData.fakeComments in a RecyclerView. onCreateView inflates the binding and wires the close
 * button. onStart stretches the sheet container and window to full height and sets the collapsed
 * peek height to two thirds of the display. onViewCreated then attaches a linear layout manager
 * and loads the list into a CommentAdapter. The binding lives from onCreateView (or bindView)
 * until onDestroyView clears it.
 */
package com.galbevik.jtlive.main.ui.short_video

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.galbevik.base.gson.GsonInstance
import com.galbevik.base.ui.dialog.BaseBottomSheetDialog
import com.galbevik.jtlive.R
import com.galbevik.jtlive.databinding.FragmentItemListDialogListDialogBinding
import com.galbevik.jtlive.databinding.FragmentItemListDialogListDialogItemBinding
import com.galbevik.jtlive.service.api.FakeData
import com.galbevik.jtlive.service.bean.CommentInfo
import com.galbevik.jtlive.view.RoundImageView

/**
 * Key under which newInstance stores its item count in the fragment arguments.
 */
const val ARG_ITEM_COUNT = "item_count"

class CommentListDialogFragment : BaseBottomSheetDialog() {

    /**
     * Backing field for binding; it is null before onCreateView or bindView and after
     * onDestroyView.
     */
    private var _binding: FragmentItemListDialogListDialogBinding? = null

    /**
     * Read from the sheet parent's CoordinatorLayout params in onStart; it stays null if those
     * params carry no behavior.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the fragment is shown as a dialog, the dialog exists before onCreateView, so it can
        // be set up here; cancelOutside is true, so tapping outside the sheet closes it.
        dialog!!.setCanceledOnTouchOutside(cancelOutside)
        _binding = FragmentItemListDialogListDialogBinding.inflate(inflater, container, false)
        binding.dialogCommentIvClose.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    /**
     * This class builds its view in onCreateView; layoutRes and bindView name the same layout.
     */
    override val layoutRes: Int
        get() = R.layout.fragment_item_list_dialog_list_dialog

    /**
     * Binds an already inflated view instead of inflating one; a null view leaves the current
     * binding as it was.
     */
    override fun bindView(v: View?) {
        v?.let { _binding = FragmentItemListDialogListDialogBinding.bind(it) }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // design_bottom_sheet is the Material sheet container; giving it MATCH_PARENT height
            // lets the sheet expand past its peek height up to the full window.
            val bottomSheet =
                dialog!!.findViewById<View>(R.id.design_bottom_sheet)
            val layoutParams =
                bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        //获取 parent view (CoordinatorLayout)
        val parent = view!!.parent as View
        // The sheet's parent is a CoordinatorLayout child in the Material bottom sheet dialog,
        // which is why its params can be cast and the behavior taken from them.
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        mBottomSheetBehavior = params.behavior as BottomSheetBehavior<View>?
        val bottomSheetHeight = activity!!.windowManager.defaultDisplay.height / 3 * 2
        mBottomSheetBehavior?.let {
            it.peekHeight = bottomSheetHeight//初始显示高度

        }
        // With the parent transparent, only the inflated layout's own background is drawn.
        parent.setBackgroundColor(Color.TRANSPARENT)
        //设置 dialog 弹出高度
        val window: Window? = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        // The window takes the whole height, so the sheet opens at the peek height and can be
        // dragged above it.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun loadCommentData(shortVideoId: Int) {

        // The anonymous TypeToken subclass keeps the generic List<CommentInfo> type at runtime so
        // Gson builds CommentInfo elements.
        val typeToken = object : TypeToken<List<CommentInfo>>() {}.type
        val commentList: List<CommentInfo> = GsonInstance.getGson()
            .fromJson(FakeData.fakeComments, typeToken)

        binding?.list?.let {
            it.adapter = CommentAdapter(commentList)
        }

    }

    /**
     * Runs after onCreateView, so binding is already set; the layout manager is attached before
     * the adapter gets its items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = binding.list
        recyclerView.layoutManager = LinearLayoutManager(context)
        loadCommentData(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, because the fragment can outlive its view.
        _binding = null
    }

    override val cancelOutside: Boolean
        get() {
            return true
        }

    override fun getTheme(): Int {
        return R.style.CommentDialogStyle
    }

    companion object {
        /**
         * Returns a fragment whose arguments hold itemCount under ARG_ITEM_COUNT.
         */
        fun newInstance(itemCount: Int): CommentListDialogFragment {
            val fragment =
                CommentListDialogFragment()
            val args = Bundle()
            args.putInt(ARG_ITEM_COUNT, itemCount)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Looks up the item layout's views once per holder, so binding a row does not search the view
     * tree again.
     */
    private inner class ViewHolder internal constructor(
        binding: FragmentItemListDialogListDialogItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        internal val imgAvatar: RoundImageView
        internal val tvAuthorName: TextView
        internal val tvContent: TextView
        internal val tvLike: TextView
        internal val tvDate: TextView
        internal val tvReply: TextView

        init {
            imgAvatar = binding.itemCommentImgAvatar
            tvAuthorName = binding.itemCommentTvName
            tvContent = binding.itemCommentTvContent
            tvLike = binding.itemCommentTvLike
            tvDate = binding.itemCommentTvDate
            tvReply = binding.itemCommentTvReply
        }
    }

    private inner class CommentAdapter(private val commentList: List<CommentInfo>) :
        RecyclerView.Adapter<ViewHolder>() {


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(
                FragmentItemListDialogListDialogItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = commentList[position]

            holder.tvAuthorName.text = item.name
            // A zero like count shows the label "赞" instead of a number; a count of 12 shows "12".
            holder.tvLike.text = if (item.like_count == 0) {
                "赞"
            } else {
                item.like_count.toString()
            }

            holder.tvContent.text = item.content
            holder.tvDate.text = item.post_date

        }

        /**
         * The count is the size of the list given to the constructor.
         */
        override fun getItemCount(): Int = commentList.size

    }

}
