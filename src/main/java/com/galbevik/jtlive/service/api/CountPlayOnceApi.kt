package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi
import com.galbevik.base.other.AppConfig

data class CountPlayOnceApi(val vid: String):IRequestApi {

   /**
    * Read once when this object is built, so a later change to AppConfig.deviceId does not reach
    * an existing request.
    */
   val did = AppConfig.deviceId

    override fun getApi(): String {
        return "/video/play"
    }
}
