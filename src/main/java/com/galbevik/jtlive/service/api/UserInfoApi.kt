/*
 * Requests the home page of a user or lecturer, keyed only by uid.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi

/**
 * @Description 获取主页信息（用户和讲师）
 */
data class UserInfoApi(val uid: String) : IRequestApi {

    override fun getApi(): String {
        return "/user/home"
    }

}
