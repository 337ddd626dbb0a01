/*
 * Room row for a search suggestion, unique by url, timestamped at creation unless another or a
 * null value is given.
 */
package com.galbevik.browser.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index(value = ["url"], unique = true)])
data class SearchSuggestion (
    @ColumnInfo(name = "url") override val url: String,
    @ColumnInfo(name = "title") override val title: String,
    @ColumnInfo(name = "timestamp") val timestamp: Long? = System.currentTimeMillis()
) : WebPage(url, title) {
    /**
     * Zero lets Room generate it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
