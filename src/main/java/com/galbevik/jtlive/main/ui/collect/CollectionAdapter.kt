/*
 * Shows collected videos in a RecyclerView list, with each row showing the cover image loaded
 * through Glide, the title and a like count. Submitted lists are diffed by vid for identity and by
 * the bean's own equality for content. The isEdit flag sets what a row tap does: it either flips
 * the item's isSelect flag or passes the item to itemClickAction. Taps read isEdit when they
 * happen, but the select icon's visibility is only set while binding. After isEdit changes, rows
 * must be rebound for the icons to appear or hide.
 */
package com.galbevik.jtlive.main.ui.collect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galbevik.jtlive.application.GlideApp
import com.galbevik.jtlive.R
import com.galbevik.jtlive.service.api.CollectionApi

class CollectionAdapter(private val itemClickAction: (CollectionApi.CollectionBean) -> Unit) :
    ListAdapter<CollectionApi.CollectionBean, CollectionAdapter.ViewHolder>(object : DiffUtil.ItemCallback<CollectionApi.CollectionBean>() {
        override fun areItemsTheSame(oldItem: CollectionApi.CollectionBean, newItem: CollectionApi.CollectionBean): Boolean {
            return oldItem.vid == newItem.vid
        }

        override fun areContentsTheSame(oldItem: CollectionApi.CollectionBean, newItem: CollectionApi.CollectionBean): Boolean {
            // Uses CollectionBean's equals, so which fields count as a content change depends on
            // that class.
            return oldItem == newItem
        }
    }) {
    // Read both at bind time and inside each click listener, so it is not captured when a row is
    // bound.
    var isEdit = false

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCover: ImageView = itemView.findViewById(R.id.item_collect_iv_cover)
        val tvPlayCount = itemView.findViewById<TextView>(R.id.item_collection_tv_play_cnt)
        val gpCountElements = itemView.findViewById<Group>(R.id.gp_count_uis)
        val tvTitle = itemView.findViewById<TextView>(R.id.title)
        val selectImg = itemView.findViewById<ImageView>(R.id.select_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mine_collection_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        if (item != null) {
            // A missing statis or likeCnt shows "0" rather than an empty label.
            holder.tvPlayCount.text = item.statis?.likeCnt?.toString() ?: "0"
            holder.tvTitle.text = item.title

            GlideApp.with(holder.itemView.context).load(item.cover).into(holder.ivCover)

            // The safe call tolerates layouts without select_img, and the icon shows the item's
            // current selection on every rebind.
            holder.selectImg?.apply {
                if (item.isSelect) {
                    setImageResource(R.mipmap.icon_select)
                } else {
                    setImageResource(R.mipmap.icon_no_select)
                }
            }

            holder.itemView.setOnClickListener {
                if (isEdit) {
                    // The selection is stored on the bean itself, so it survives scrolling and
                    // rebinding, and the icon is updated directly without notifying the adapter.
                    item.isSelect = !item.isSelect
                    holder.selectImg?.apply {
                        if (item.isSelect) {
                            setImageResource(R.mipmap.icon_select)
                        } else {
                            setImageResource(R.mipmap.icon_no_select)
                        }
                    }
                } else {
                    itemClickAction(item)
                }
            }
        }

        // Runs even when getItem returns null, so every bound row follows the current isEdit
        // state.
        holder.selectImg?.visibility = if (isEdit) View.VISIBLE else View.GONE
    }
}
