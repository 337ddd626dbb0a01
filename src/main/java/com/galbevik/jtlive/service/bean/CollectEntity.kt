/*
 * Room row for a collected video: mapToEntity builds it from a player VideoModel, and
 * mapToLikeBean turns it back into a CollectionBean, so saved rows can be shown the same way as
 * collection results from the API.
 */
package com.galbevik.jtlive.service.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galbevik.jtlive.player.common.VideoModel
import com.galbevik.jtlive.service.api.CollectionApi
import com.galbevik.jtlive.service.api.HomeVideoFeedApi

@Entity(tableName = "video_collection")
data class CollectEntity(
    @ColumnInfo(name = "tcUrl") val videoId: String,
    val cover: String,
    val title: String,
    val likeCount: Int,
    val hasLiked: Boolean,
    val hasFollowed: Boolean,
    val desc: String? = "",
    val frameCover: String
) {
    /**
     * Room assigns this on insert and it stays 0 until then; because it is declared in the body,
     * it is left out of the data class equals, hashCode and copy.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    /**
     * Only likeCount goes into Statis, as its third value, with zeros elsewhere; id is empty and
     * followed is always true.
     */
    fun mapToLikeBean(): CollectionApi.CollectionBean {
        return CollectionApi.CollectionBean(
            id = "",
            cover = cover,
            statis = HomeVideoFeedApi.Statis(0, 0, likeCount, 0, 0),
            title = title,
            pureTitle = title,
            vid = videoId,
            followed = true,
            hasLike = hasLiked
        )
    }

    companion object {
        @JvmStatic
        fun mapToEntity(model: VideoModel): CollectEntity {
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
