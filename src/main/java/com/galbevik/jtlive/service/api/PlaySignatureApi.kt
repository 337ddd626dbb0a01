/*
 * Requests a play signature for one video id at a chosen stream definition.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi

data class PlaySignatureApi(
    val vid: String,
    val definition: String
) : IRequestApi {
    override fun getApi(): String {
        return "/vod/play/signature"
    }

}
