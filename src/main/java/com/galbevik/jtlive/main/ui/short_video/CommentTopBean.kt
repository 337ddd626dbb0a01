package com.galbevik.jtlive.main.ui.short_video

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The comment count heading the comments in MaterialCommentAdapter (type 1).
 */
class CommentTopBean(val total: Int) : MultiItemEntity {
    override val itemType: Int
        get() = 1
}
