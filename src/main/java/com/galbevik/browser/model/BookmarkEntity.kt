/*
 * Room bookmark row, also usable as a Bookmark.
 */
package com.galbevik.browser.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique position index means two bookmarks cannot share a slot; icon defaults to url followed
 * by /favicon.ico.
 */
@Entity(tableName = "bookmark", indices = [Index(value = ["position"], unique = true)])
data class BookmarkEntity(
    @ColumnInfo(name = "url") override val url: String,
    @ColumnInfo(name = "title") override val title: String,
    @ColumnInfo(name = "position") var position: Int,
    @ColumnInfo(name = "icon_url") override val icon: String = "$url/favicon.ico"
) : Bookmark(url, title, icon) {
    /**
     * Zero lets Room assign it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
