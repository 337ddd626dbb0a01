package com.galbevik.jtlive.service.bean

import com.galbevik.jtlive.player.common.VideoModel
import com.galbevik.jtlive.service.api.CollectionApi
import com.galbevik.jtlive.service.api.HomeVideoFeedApi

data class CollectEntity(
    val videoId: String,
    val cover: String,
    val title: String,
    val likeCount: Int,
    val hasLiked: Boolean,
    val hasFollowed: Boolean,
    val desc: String? = "",
    val frameCover: String
) {
    /**
     * Not part of the constructor, so equals, hashCode and copy ignore it and a copy starts again
     * at 0.
     */
    var id = 0

    /**
     * Fields this entity does not carry are filled with fixed values: an empty userId, zeroes for
     * every count except likes, and followed set to true.
     */
    fun mapToLikeBean(): CollectionApi.CollectionBean {
        return CollectionApi.CollectionBean(
            userId = "",
            cover = cover,
            ugcInfo = HomeVideoFeedApi.Statis(0, 0, likeCount, 0, 0),
            desc = title,
            title = title,
            vid = videoId,
            hasFollowed = hasFollowed,
            followed = true,
            hasLiked = hasLiked
        )
    }

    companion object {
        @JvmStatic
        fun mapToEntity(model: VideoModel): CollectEntity {
            // The first and last arguments are both the cover picture URL, so frameCover always
            // equals cover here.
            return CollectEntity(
                model.vid,
                model.coverPictureUrl,
                model.title,
                model.ugcInfo.like_count,
                model.ugcInfo.like_state == 1,
                model.ugcInfo.hasFollow,
                model.videoDescription,
                model.coverPictureUrl
            )
        }
    }
}
