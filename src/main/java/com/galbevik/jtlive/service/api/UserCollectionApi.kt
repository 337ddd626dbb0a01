/*
 * Builds a request to favour or unfavour an item. The Boolean is excluded from the fields by
 * @HttpIgnore and passed to BaseUserEventApi. Its inherited event value ends the path.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * @Description 收藏/取消收藏
 */
class UserCollectionApi(val subjectType: String, val subjectId: String, @HttpIgnore private val addOrRemove: Boolean) :
    BaseUserEventApi(addOrRemove), IRequestApi {

    /**
     * Starts empty, and callers may assign it after construction.
     */
    @Suppress("unused")
    var content: String = ""


    override fun getApi(): String {
        return "/user/favor/$event"
    }
}
