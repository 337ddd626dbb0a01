package com.galbevik.base.http.api

import com.hjq.http.config.IRequestApi

/**
 * Saves the signed-in user's profile; the field names match the user info the server hands back.
 */
class EditInfoApi(
    val avatar: String,
    val nickname: String,
    val intro: String,
    val sex: Int,
    val province: Int,
    val city: Int,
    val county: Int
) : IRequestApi {
    /**
     * A path relative to the server host the HTTP client is set up with.
     */
    override fun getApi(): String {
        return "/user/editInfo"
    }
}
