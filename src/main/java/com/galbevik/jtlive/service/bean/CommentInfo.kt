/*
 * Comment record whose sub_comment holds nested replies of the same type, or null.
 */
package com.galbevik.jtlive.service.bean

data class CommentInfo(
    val post_date: String,
    val comment_id: String,
    val avatar: String,
    val content: String,
    val name: String,
    val like_state: Int,
    val like_count: Int,
    val sub_comment: MutableList<CommentInfo>?
)
