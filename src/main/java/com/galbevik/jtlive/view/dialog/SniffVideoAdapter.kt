/*
 * A ListAdapter that shows each SniffingVideo's url as one text row and reports taps through a
 * callback. DiffUtil diffs each submitted list against the previous one. Rows are matched by url
 * and rebound only when the items are unequal. Every bind sets a fresh click listener on the row's
 * text view.
 */
package com.galbevik.jtlive.view.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galbevik.jtlive.R
import com.galbevik.jtlive.service.bean.SniffingVideo

class SniffVideoAdapter(
    itemClickListener : (SniffingVideo) -> Unit
) :
    ListAdapter<SniffingVideo, SniffVideoAdapter.SniffingVideoHolder>(
        object : DiffUtil.ItemCallback<SniffingVideo>() {
            override fun areItemsTheSame(oldItem : SniffingVideo, newItem : SniffingVideo) : Boolean
            {
                // Two items with the same url count as one row even if other fields differ; those
                // differences are then judged by areContentsTheSame.
                return oldItem.url == newItem.url
            }

            override fun areContentsTheSame(oldItem : SniffingVideo, newItem : SniffingVideo) : Boolean {
                // Relies on SniffingVideo's own equals.
                return oldItem == newItem
            }
        }
    ) {

    private var itemClickListener : ((SniffingVideo) -> Unit)? = itemClickListener

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : SniffingVideoHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sniffing_video, parent, false)
        return SniffingVideoHolder(view)
    }

    override fun onBindViewHolder(holder : SniffingVideoHolder, position : Int) {
        holder.tvSniffingVideoUrl.text = getItem(position).url
        holder.tvSniffingVideoUrl.setOnClickListener {
            // The item is looked up at click time, at the row's current position.
            itemClickListener?.invoke(getItem(holder.bindingAdapterPosition))
        }
    }

    class SniffingVideoHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so binds reuse it instead of searching again.
         */
        val tvSniffingVideoUrl = itemView.findViewById<TextView>(R.id.item_tv_sniffing_video_url)
    }
}
