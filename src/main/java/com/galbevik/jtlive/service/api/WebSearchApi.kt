/*
 * Describes a paged keyword search request and the nested beans its response is read into: a code
 * and message wrapper around a list of result items.
 */
package com.galbevik.jtlive.service.api

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.http.config.IRequestApi

class WebSearchApi(
    val pageNum: Int,
    val pageSize: Int = 10,
    val searchKey: String
) : IRequestApi {
    /**
     * The path is fixed; page number, page size and search key are the object's fields rather than
     * part of the path, and page size is 10 unless given.
     */
    override fun getApi(): String {
        return "/api/movie/search/list"
    }

    data class SearchResultBean(
        val code: Int,
        val message: String,
        val data: SearchResultDataBean,
    )

    data class SearchResultDataBean (
        val movieList: List<SearchItemBean>,
    )

    /**
     * Each result carries itemType for a multi-item adapter; it has no default here, so every
     * constructor call must supply one.
     */
    data class SearchItemBean (
        val id: String,
        val title: String,
        val summary: String,
        val txt: String,
        val rootSite: String,
        val sourceUrl: String,
        val picUrl: String,
        val pureTitle: String,
        override var itemType: Int
    ): MultiItemEntity
}
