/*
 * Request for /user/auth/smslogin that carries a phone and an SMS code; the nested Result holds
 * the returned tokens, username and uuid.
 */
package com.galbevik.jtlive.service.bean

import com.hjq.http.config.IRequestApi

data class LoginApi(
    val phone: String,
    val smscode: String
) : IRequestApi {
    override fun getApi(): String {
        return "/user/auth/smslogin"
    }

    data class Result(
        val refreshToken: String,
        val token: String,
        val username: String,
        val uuid: String
    )
}
