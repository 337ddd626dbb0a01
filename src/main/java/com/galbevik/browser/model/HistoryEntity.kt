/*
 * Room row for a visited page, one per URL, stamped with its creation time by default.
 */
package com.galbevik.browser.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "historyentity",
    indices = [Index(value = ["url"], unique = true)]
)
data class HistoryEntity(
    @ColumnInfo(name = "url") override val url: String,
    @ColumnInfo(name = "title") override val title: String,
    @ColumnInfo(name = "last_time_visited") val lastTimeVisited: Long = System.currentTimeMillis()
) : WebPage(url, title) {
    /**
     * Zero lets Room generate it, so a REPLACE insert gets a new id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0



}
