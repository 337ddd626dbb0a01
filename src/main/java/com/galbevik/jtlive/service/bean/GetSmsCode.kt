/*
 * Request for the path /sms/login that carries one phone number field.
 */
package com.galbevik.jtlive.service.bean

import com.hjq.http.config.IRequestApi

data class GetSmsCode(
    val phone: String
) : IRequestApi {
    override fun getApi(): String {

        return "/sms/login"
    }


}
