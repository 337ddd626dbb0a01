/*
 * Requests the likes on a user's home page; the result holds a total and rows of
 * CollectionApi.CollectionBean.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi

class LikesApi : IRequestApi {
    var uid: String = ""
    fun setUid(uid: String): LikesApi {
        this.uid = uid
        return this
    }

    override fun getApi(): String {
        return "/user/home/likes"
    }

    data class LikesResult(
        val total: Int,
        val rows: List<CollectionApi.CollectionBean>
    )

}
