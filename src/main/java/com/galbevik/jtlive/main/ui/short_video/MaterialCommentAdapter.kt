/*
 * Multi-type list for the comment sheet. Each row is bound by the class of its item, not by its
 * type id. Material rows fill the card and wire the summary expand toggle. Count rows print the
 * total. Comment rows load the avatar and text and set up the reply button. Placeholder rows need
 * no binding. Reply taps pass the bound comment to the listener set with setOnReplyListener.
 */
package com.galbevik.jtlive.main.ui.short_video

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbevik.base.util.TimeUtil
import com.galbevik.jtlive.R
import com.galbevik.jtlive.service.api.CommentListApi
import com.galbevik.jtlive.service.api.VideoMaterialApi

/**
 * The comment sheet's list: the material card (type 0), the comment count (1), comments and
 * replies (2) and the no-comments placeholder (3). A comment's reply button goes to the reply
 * listener.
 */
class MaterialCommentAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Null until setOnReplyListener is called; reply taps do nothing before then.
     */
    private var onReplyListener: ((CommentListApi.CommentItemBean?) -> Unit)? = null

    /**
     * Maps type ids to layouts. Items report their own id, for example CommentTopBean gives 1 and
     * CommentEmptyBean gives 3.
     */
    init {
        addItemType(0, R.layout.item_material_layout)
        addItemType(1, R.layout.item_comment_top_layout)
        addItemType(2, R.layout.item_comment_layout)
        addItemType(3, R.layout.item_comment_empty_layout)
    }

    fun setOnReplyListener(listener: (CommentListApi.CommentItemBean?) -> Unit) {
        onReplyListener = listener
    }

    /**
     * The placeholder item matches no branch, because its layout has nothing to fill.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is VideoMaterialApi.VideoMaterialBean -> {
                Glide.with(context).load(item.cover).into(holder.getView<ImageView>(R.id.cover_img))
                holder.setText(R.id.title_tv, item.title)
                holder.setText(R.id.score_tv, "${item.score}分")
                holder.setText(R.id.time_tv, "${item.decade} · ${item.region}")
                holder.setText(R.id.director_tv, "导演：${item.director}")
                holder.setText(R.id.writer_tv, "编剧：${item.writer}")
                holder.setText(R.id.actor_tv, "主演：${item.star}")
                // Shows the number of episodes in the material's video list, not an episode title.
                holder.setText(R.id.des_tv, "共${item.videos.size}集")
                holder.setText(R.id.summary_tv, item.intro)
                val summaryTv = holder.getView<TextView>(R.id.summary_tv)
                holder.getView<TextView>(R.id.expand_tv).setOnClickListener {
                    // Any maxLines other than Int.MAX_VALUE counts as collapsed. So the first tap
                    // expands the summary whatever limit the layout set, and the next tap
                    // collapses it to 3 lines.
                    val expanded = summaryTv.maxLines == Int.MAX_VALUE
                    summaryTv.maxLines = if (expanded) 3 else Int.MAX_VALUE
                    (it as TextView).text = if (expanded) "展开" else "收起"
                }
            }
            is CommentTopBean -> holder.setText(R.id.comment_num_tv, "${item.total}条评论")
            is CommentListApi.CommentItemBean -> {
                Glide.with(context).load(item.user.avatar).placeholder(R.drawable.avatar_placeholder_ic)
                    .into(holder.getView<ImageView>(R.id.head_img))
                holder.setText(R.id.name_tv, item.user.nickname)
                // The comment time, formatted by TimeUtil, goes into location_tv.
                holder.setText(R.id.location_tv, TimeUtil.getCommentDateTime(item.createdAt))
                holder.setText(R.id.content_tv, item.content)
                // Hidden on every bind, since recycled rows could otherwise show it.
                holder.getView<View>(R.id.main_tv).visibility = View.GONE
                val replayTv = holder.getView<TextView>(R.id.replay_tv)
                replayTv.visibility = if (item.isReply) View.VISIBLE else View.GONE
                // A count of 0 shows the plain reply label. A count of 5 shows the label with 5
                // replies.
                replayTv.text = if (item.replyCnt > 0) "${item.replyCnt}条回复" else "回复"
                // Set again on each bind, so a recycled row reports the comment it now shows.
                replayTv.setOnClickListener { onReplyListener?.invoke(item) }
            }
        }
    }
}
