/*
 * Serializable description of a video: source url, width and height, top and left offsets, title,
 * page url and optional request headers; new builds one with the same defaults as the constructor.
 */
package com.galbevik.browser.model

import java.io.Serializable

class VideoInfo(
    var url: String = "",
    val width: Int = -1,
    val height: Int = -2,
    val top:Int = 0,
    val left:Int = 0,
    val title: String = "",
    val pageUrl: String = "",
    var header: Map<String, String>? = null
) : Serializable {
    /**
     * Set after construction; neither the constructor nor new accepts it, so it starts true.
     */
    var isAutoPlay: Boolean = true

    override fun toString(): String {
        // Leaves out pageUrl.
        return "VideoInfo(url='$url', width=$width, height=$height, top=$top, left=$left, title='$title', header=$header, isAutoPlay=$isAutoPlay)"
    }

    companion object {
        fun new(
            url: String,
            width: Int = -1,
            height: Int = -2,
            top: Int = 0,
            left: Int = 0,
            title: String = "",
            pageUrl: String = "",
            header: Map<String, String>? = null
        ): VideoInfo {
            return VideoInfo(url, width, height, top, left, title, pageUrl, header)
        }
    }

}
