/*
 * Describes a request for one video material entry by its id, and the bean its response is read
 * into, which reuses the home feed video type for its video list.
 */
package com.galbevik.jtlive.service.api

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.http.config.IRequestApi

class VideoMaterialApi(
    val id: String?,
) : IRequestApi {
    /**
     * The id is placed into the path template, so an id of abc gives /business/material/abc.
     */
    override fun getApi(): String {
        return "/business/material/$id"
    }

    /**
     * itemType comes from MultiItemEntity so a multi-item adapter can pick a layout; it defaults
     * to 0, and cover defaults to an empty string, when the constructor leaves them out.
     */
    data class VideoMaterialBean (
        val id: String,
        val title: String,
        val cover : String = "",
        val writer: String,
        val director: String,
        val star: String,
        val decade: String,
        val score: String,
        val intro: String,
        val videos: List<HomeVideoFeedApi.FeedVideo>,
        val region: String,
        override var itemType: Int = 0,
    ): MultiItemEntity
}
