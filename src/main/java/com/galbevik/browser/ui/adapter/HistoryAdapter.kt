/*
 * Shows history entries in a RecyclerView, with ListAdapter diffing each submitted list through
 * the given callback. View type 0 inflates a history row bound from the entry's URL, title, visit
 * time and favicon. Other view types get a plain padded date header whose text view is left
 * unbound. A click on a row passes its bound entry to the click function.
 */
package com.galbevik.browser.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.galbevik.base.util.ResolutionUtil
import com.galbevik.browser.databinding.ItemSearchSuggestionLayoutBinding
import com.galbevik.browser.model.HistoryEntity
import com.galbevik.browser.util.Utils

class HistoryAdapter(
    diffCallback: DiffUtil.ItemCallback<HistoryEntity>,
    click: (HistoryEntity) -> Unit
) :
    ListAdapter<HistoryEntity, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Starts as a no-op and is replaced in init by the click handler passed to the constructor.
     */
    private var myClickFunc: (HistoryEntity) -> Unit = { }

    init {
        myClickFunc = click
    }

    override fun submitList(list: MutableList<HistoryEntity>?) {
        super.submitList(list)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val viewBind =
                ItemSearchSuggestionLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HistoryVH(viewBind)
        } else {
            newDateViewHolder(parent.context)
        }
    }

    private fun newDateViewHolder(context: Context): RecyclerView.ViewHolder {
        val frameLayout = FrameLayout(context).apply {
            setBackgroundColor(Color.parseColor("#f5f6fa"))
            // Converts 12 dp to pixels and applies it as equal padding on all four sides.
            val padding = ResolutionUtil.dp2Px(12f)
            setPadding(padding, padding, padding, padding)
        }

        val timeTV = TextView(context).apply {
            setTextColor(Color.BLACK)
            textSize = 13f
        }

        val textLayoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

        // Centers the label vertically inside the header and leaves it at the start edge
        // horizontally.
        textLayoutParams.gravity = Gravity.CENTER_VERTICAL
        frameLayout.addView(timeTV, textLayoutParams)
        // An anonymous holder is enough, since the header keeps no fields for later binding.
        return object : RecyclerView.ViewHolder(frameLayout) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder type, so only HistoryVH rows receive data.
        when (holder) {
            is HistoryVH -> {
                bindHistoryVH(holder, position)
            }
            else -> {
                //TODO binding date time holder.
            }
        }

    }

    private fun bindHistoryVH(holder: HistoryVH, position: Int) {
        val theItem = getItem(position)

        holder.viewBinding.itemSearchTvUrl.text = theItem.url
        holder.viewBinding.itemSearchTvTitle.text = theItem.title
        holder.viewBinding.itemTvTime.text = Utils.timeFormatHourMin(theItem.lastTimeVisited)

        // Glide loads the favicon into the icon view from a path derived from the entry URL.
        val faviconPath = Utils.getFaviconPath(theItem.url)
        Glide.with(holder.itemView.context)
            .load(faviconPath)
            .into(holder.viewBinding.itemSearchIvIcon)

        // The listener is set again on each bind, so a recycled row reports the entry it now
        // shows.
        holder.itemView.setOnClickListener {
            myClickFunc(theItem)
        }
    }

}
