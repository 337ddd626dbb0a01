/*
 * Builds a request to like or unlike something. isAdd defaults to false, is kept out of the fields
 * by @HttpIgnore, and feeds BaseUserEventApi, whose event ends the path.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi
import com.galbevik.base.other.AppConfig

/**
 * @Description 点赞/取消点赞
 */
class UserEventApi(@HttpIgnore private val isAdd: Boolean = false) :
    BaseUserEventApi(isAdd), IRequestApi {

    /**
     * Starts empty, so it must be set before sending.
     */
    @Suppress("unused")
    var subjectId: String = ""

    @Suppress("unused")
    var subjectType: String = ""

    /**
     * Read from AppConfig once, when the object is built.
     */
    @Suppress("unused")
    var deviceId: String = AppConfig.deviceId


    override fun getApi(): String {
        return "/user/like/$event"
    }
}
