package com.galbevik.jtlive.main.ui.web

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbevik.jtlive.R
import com.galbevik.jtlive.player.model.EpisodeBean

/**
 * The episode strip: one box per episode, its title (or its number when it has none); the
 * selected one is highlighted.
 */
class VideoEpisodeAdapter(data: MutableList<EpisodeBean>) :
    BaseQuickAdapter<EpisodeBean, BaseViewHolder>(R.layout.item_web_episode_layout, data) {

    override fun convert(holder: BaseViewHolder, item: EpisodeBean) {
        val textView = holder.getView<TextView>(R.id.episode_tv)
        // The index is zero-based: untitled episode 0 shows "1".
        textView.text = if (item.title.isNullOrEmpty()) "${item.index + 1}" else item.title
        textView.isSelected = item.selected
        // Selected: white text on #356CE2; others: #333333 on #F2F2F2.
        textView.setTextColor(if (item.selected) Color.WHITE else Color.parseColor("#333333"))
        textView.setBackgroundColor(Color.parseColor(if (item.selected) "#356CE2" else "#F2F2F2"))
    }
}
