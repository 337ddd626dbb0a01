/*
 * Request for the /cate/two/list endpoint, with nested data classes shaping a category list.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi

class HomeCateListApi : IRequestApi {
    override fun getApi(): String {
        return "/cate/two/list"
    }

    data class Result(
        val data: List<HomeCategoryItem>? = null
    )

    /**
     * Each item can hold child items of this same type in subsets.
     */
    data class HomeCategoryItem(
        var id: Long = 0,
        val subsets: List<HomeCategoryItem>? = null,
        var title: String = ""
    )
}
