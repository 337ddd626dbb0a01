/*
 * Request for the hot-word path; each entry of its answer is parsed into Result's one field,
 * dictValue.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi

/**
 * @Description 搜索热词
 */
class HotWordApi : IRequestApi {

    override fun getApi(): String {
        return "/search/hot/words"
    }

    data class Result(val dictValue: String)
}
