package com.galbevik.jtlive.service.api

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.http.config.IRequestApi
import java.io.Serializable

//获取评论列表
class CommentListApi(val subjectId: String,val subjectType: String) : IRequestApi {
    override fun getApi(): String {
        return "/comment/list"
    }

    data class CommentListBean(
      val rows: List<CommentItemBean>,
          val total: Int
    )

    /**
     * Implements MultiItemEntity so one adapter can pick a layout per row by itemType, and
     * Serializable so a reply sheet keeps it in its arguments; isReply defaults to true when not set.
     */
    data class CommentItemBean(
        val id: String,
        val content: String,
        val createdAt: String = "",
        val user: User,
        val replyCnt: Int,
        var isReply: Boolean=true,
        override var itemType: Int
    ):MultiItemEntity, Serializable

    data class User(
        val avatar: String?,
        val nickname: String?,
        val uid: String
    ) : Serializable
}
