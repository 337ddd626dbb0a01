/*
 * Builds a request to follow or unfollow uid. addOrRemove stays public but is excluded from the
 * fields, and the base class's event completes the path.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * @Description 关注/取消关注
 */
class UserFollowApi(val uid: String, @HttpIgnore val addOrRemove: Boolean) :
    BaseUserEventApi(addOrRemove), IRequestApi {

    override fun getApi(): String {
        return "/user/follow/$event"
    }
}
