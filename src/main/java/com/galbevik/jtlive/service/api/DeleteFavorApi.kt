/*
 * Request for the /user/favor/batch/del endpoint, carrying ids as one string.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi

class DeleteFavorApi(var ids:String):IRequestApi {
    override fun getApi(): String {
        return "/user/favor/batch/del"
    }

}
