/*
 * Request for /user/auth/fastlogin that carries only an app token instead of a phone and code.
 */
package com.galbevik.jtlive.service.bean

import com.hjq.http.config.IRequestApi

data class OneKeyLoginApi(
    val appToken: String
) : IRequestApi {
    override fun getApi(): String {
        return "/user/auth/fastlogin"
    }


}
