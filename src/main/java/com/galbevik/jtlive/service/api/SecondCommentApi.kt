/*
 * Requests the replies under one comment. commentId is the request field, and the reply rows reuse
 * CommentListApi's item type.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi

/**
 * @Description 评论列表
 */
class SecondCommentApi(val commentId: String) : IRequestApi {


    override fun getApi(): String {
        return "/comment/replyList"
    }

    /**
     * One page of replies, with the total count kept as a string.
     */
    data class CommentListBean(val rows: List<CommentListApi.CommentItemBean>, val total: String)
}
