/*
 * Builds the request for a user's favorites at /user/home/favors, filtered by uid and subject
 * types set through chained setters, and models the paged reply as a total plus rows. Each row
 * wraps a CollectionBean, which can be turned into a VideoModel for the player.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi
import com.galbevik.jtlive.player.common.VideoModel
import java.io.Serializable

class CollectionApi : IRequestApi {

    var uid: String = ""
    var subjectTypes: String = ""

    /**
     * Returns this so setUid and setSubjectType can be chained on one instance.
     */
    fun setUid(id: String): CollectionApi {
        uid = id
        return this
    }

    fun setSubjectType(type: String): CollectionApi {
        subjectTypes = type
        return this
    }

    override fun getApi(): String = "/user/home/favors"

    data class CollectionResult(
        val total: Int,
        val rows: MutableList<CollectionItemBean>
    )

    data class CollectionItemBean(
        val id: String,
        val subjectType: String,
        val content: CollectionBean
    )

    data class CollectionBean(
        var id: String,
        val cover: String = "",
        val statis: HomeVideoFeedApi.Statis?,
        val title: String,
        val pureTitle: String,
        val vid: String = "",
        val followed: Boolean = false,
        val collection: Boolean = false,
        val hasLike: Boolean = false,
        val url: String = "",
        var isSelect: Boolean = false
    ) : Serializable {

        /**
         * The VideoModel gets no playback URL, and the cover fills both the placeholder and the
         * cover picture.
         */
        fun mapToVideoModelLocal(): VideoModel {
            return VideoModel().apply {
                videoURL = ""
                placeholderImage = cover
                title = this@CollectionBean.title
                vid = this@CollectionBean.vid
                coverPictureUrl = cover

                ugcInfo = VideoModel.ShortContentInfo().also {
                    it.title = this@CollectionBean.title
                    // A missing statis gives a like count of 0, and hasLike maps to like_state 1
                    // or 0.
                    it.like_count = statis?.likeCnt ?: 0
                    it.hasFollow = followed
                    it.hasCollected = collection
                    it.like_state = if (hasLike) 1 else 0

                }

            }
        }
    }
}
