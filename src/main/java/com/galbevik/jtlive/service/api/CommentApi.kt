/*
 * Request that publishes a comment or reply at /comment/publish, with its constructor fields sent
 * as a JSON body.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class CommentApi(
    val parentId: String,
    val replyUid: String,
    val content: String,
    val subjectId: String,
    val subjectType: String
) : IRequestApi, IRequestType {


    override fun getApi(): String = "/comment/publish"

    override fun getType(): BodyType = BodyType.JSON
}
