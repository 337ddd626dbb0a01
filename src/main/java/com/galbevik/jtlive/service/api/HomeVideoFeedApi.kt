/*
 * Describes the request to the /video/feed endpoint for one category, using AppConfig's device id
 * and a limit of 3 unless overridden. The nested data classes model a feed item, its counters, its
 * author and its streams. FeedVideo.mapToVideoModelLocal turns an item into the player's
 * VideoModel and fills a nested ShortContentInfo.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi
import com.galbevik.jtlive.player.common.VideoModel
import com.galbevik.base.other.AppConfig
import java.io.Serializable

class HomeVideoFeedApi(
    val cateId: String,
    private val did: String = AppConfig.deviceId,
    private val limit: Int = 3
) :
    IRequestApi {
    override fun getApi(): String {
        return "/video/feed"
    }

    data class FeedVideo(
        val cover: String,
        val jumpTitle: String,
        val jumpUrl: String,
        val statis: Statis,
        val summary: String,
        val screenshotCover:String ,
        val title: String,
        val user: User?,
        val vid: String,
        val streams: List<StreamsItemBean>,
        val materialId: String,
        var isHideAboutVideo: Boolean,
        var materialOff: Int, //是否禁播
        var materialMemo: String, //禁播原因
        var categories: List<String>
    ) {
        /**
         * Declared in the body, so equals, hashCode, copy and toString ignore it; only the value 1
         * marks the item as collected.
         */
        var collect_status = 0
        fun mapToVideoModelLocal(): VideoModel {
            val video = VideoModel()
            // No playable URL is set by this mapping.
            video.videoURL = ""
            video.placeholderImage = cover
            video.title = title
            video.vid = vid
            video.coverPictureUrl = cover
            val uGC = VideoModel.ShortContentInfo()
            uGC.cover = cover
            uGC.title = title
            // A null user gives an empty author and uid.
            uGC.author = user?.nickname ?: ""
            uGC.like_count = statis.likeCnt
            uGC.uid = user?.uid ?: ""
            //初始化时默认选择第一个
            video.definition = if (streams.isNotEmpty()) streams[0].definition else ""
            video.materialId = materialId
            uGC.hasFollow = false
            uGC.hasCollected = collect_status == 1
            uGC.content = summary
            uGC.frameCover = screenshotCover
            uGC.jumpTitle = jumpTitle
            uGC.jumpScheme = jumpUrl
            video.isHideAboutVideo = isHideAboutVideo
            video.materialOff = materialOff
            video.materialMemo = materialMemo

            // Only the first category is used, with two leading spaces: ["Drama", "Comedy"] gives
            // "  Drama", and an empty list gives an empty string.
            video.cateName = if (categories.isNotEmpty()) "  " + categories[0] else ""
            video.ugcInfo = uGC
            return video
        }
    }

    data class Statis(
        val commentCnt: Int,
        val favorCnt: Int,
        val likeCnt: Int,
        val playCnt: Int,
        val shareCnt: Int
    ) : Serializable

    data class User(
        val avatar: String,
        val nickname: String,
        val uid: String
    )

    data class StreamsItemBean(
        val definition: String,
    )

}
