package com.galbevik.jtlive.service.bean

import com.galbevik.base.gson.GsonInstance
import com.google.gson.reflect.TypeToken

/**
 * One sample short video of the tiktok_data asset.
 */
data class TiktokBean(
    val videoDownloadUrl: String?,
    val coverImgUrl: String?,
    val title: String?,
    val videoHeight: Int,
    val videoWidth: Int,
    val authorName: String?,
    val likeCount: Int
) {
    companion object {
        /**
         * Parses a JSON array of entries; null when the text holds none.
         */
        fun arrayTiktokBeanFromData(json: String): List<TiktokBean>? {
            // The TypeToken keeps the List's element type, which erasure would drop.
            val type = object : TypeToken<List<TiktokBean>>() {}.type
            // Malformed JSON throws rather than returning null.
            return GsonInstance.getGson().fromJson(json, type)
        }
    }
}
