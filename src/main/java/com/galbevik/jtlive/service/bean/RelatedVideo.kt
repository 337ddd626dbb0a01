/*
 * Holds only the id of one related movie, as an Int.
 */
package com.galbevik.jtlive.service.bean

data class RelatedVideo(

    /**
     * 相关影片id
     */
    val movieId: Int,


)
