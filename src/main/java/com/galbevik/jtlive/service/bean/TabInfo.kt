package com.galbevik.jtlive.service.bean

/**
 * 短视频的分类
 */
data class TabInfo(
    val title: String,
    val ids: Long
)
