/*
 * Shows a list of FriendInfo rows in a RecyclerView. ListAdapter keeps the current list and diffs
 * each newly submitted one against it using FriendDiffCallback. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder fills that row with the name, the content and a photo loaded
 * through Glide.
 */
package com.galbevik.jtlive.main.ui.friends

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galbevik.jtlive.databinding.ItemFriendMsgInfoLayoutBinding
import com.galbevik.jtlive.service.bean.FriendInfo

class FriendAdapter :
    ListAdapter<FriendInfo, FriendAdapter.VH>(FriendDiffCallback()) {

    /**
     * The holder keeps the whole row binding, so each bind reaches its views directly without
     * looking them up again.
     */
    class VH(val friendInfoBinding: ItemFriendMsgInfoLayoutBinding) :
        RecyclerView.ViewHolder(friendInfoBinding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemFriendMsgInfoLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.friendInfoBinding.itemFriendTvTitle.text = item.user_name
        holder.friendInfoBinding.itemFriendTvSubTitle.text = item.content
        // Glide is given the same ImageView each time, so a recycled row's earlier pending load is
        // replaced by this one.
        Glide.with(holder.itemView.context)
            .load(item.photo)
            .into(holder.friendInfoBinding.itemFriendMsgIv)
    }

    class FriendDiffCallback : DiffUtil.ItemCallback<FriendInfo>() {
        override fun areItemsTheSame(oldItem: FriendInfo, newItem: FriendInfo): Boolean {
            // Rows are matched by msg_id. An item whose msg_id changes shows as a removal plus an
            // insertion, and two items sharing one msg_id count as the same row.
            return oldItem.msg_id == newItem.msg_id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: FriendInfo, newItem: FriendInfo): Boolean {
            // This relies on FriendInfo's equals. If that were identity equality, every new
            // instance would count as changed and be rebound.
            return oldItem == newItem
        }
    }
}
