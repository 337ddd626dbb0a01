/*
 * Fetches one on-demand video's details, with vid placed in the path. The nested beans mirror the
 * response: text, schema, material, tags and stream definitions.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi

/**
 * @Description 点播详情
 */
class VideoDetailApi : IRequestApi {


    var vid: String = ""
        set(value) {
            field = value

        }

    /**
     * Reads vid on each call, so it must be set before the path is built.
     */
    override fun getApi(): String {
        return "/video/$vid"
    }

    /**
     * Returns the same instance so the id can be set in a call chain.
     */
    fun setVid(id: String): VideoDetailApi {
        this.vid = id
        return this
    }


    data class StreamsItemBean(val definition: String)

    data class TagBean(val name: String)

    data class VideoDetailBean(
        val title: String,
        val schemaMemo: String = "",
        val schema: String,
        val summary: String,
        val materialId: String,
        val materialOff: Int,
        val vod: VodBean,
        val tags: List<TagBean>
    )

    data class VodBean(val streams: List<StreamsItemBean>)
}
