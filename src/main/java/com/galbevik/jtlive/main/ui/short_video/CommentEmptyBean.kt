package com.galbevik.jtlive.main.ui.short_video

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The "no comments yet" placeholder in MaterialCommentAdapter (type 3).
 */
class CommentEmptyBean : MultiItemEntity {
    override val itemType: Int
        get() = 3
}
