/*
 * Request for the /user/like/batch/del endpoint, carrying ids as one string.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi

class DeleteLikeApi(var ids:String):IRequestApi {
    override fun getApi(): String {
        return "/user/like/batch/del"
    }

}
