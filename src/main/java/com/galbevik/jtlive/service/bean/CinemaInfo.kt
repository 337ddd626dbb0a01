/*
 * Movie detail record that nests its cast as a CastMember; relatedVideos may be null, and
 * likeCount is held as text while like_status is an integer.
 */
package com.galbevik.jtlive.service.bean

data class CinemaInfo(
    val movieId: Int,
    val movieTitle: String,
    val movieImg: String,
    val category: String,
    val language: String,
    val duration: Long,
    val date: String,
    val like_status: Int,
    val likeCount: String,
    val country: String,
    val movieDesc: String,
    val castMember: CastMember,
    val relatedVideos: List<RelatedVideo>?
)
