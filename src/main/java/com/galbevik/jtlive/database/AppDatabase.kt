/*
 * Room database holding bookmarks, history, search suggestions and collected videos in one schema
 * at version 1, with one abstract DAO accessor per table group for Room to implement.
 */
package com.galbevik.jtlive.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.galbevik.browser.db.BookmarkDao
import com.galbevik.browser.db.HistoryDao
import com.galbevik.browser.db.SearchSuggestionDao
import com.galbevik.browser.model.BookmarkEntity
import com.galbevik.browser.model.HistoryEntity
import com.galbevik.browser.model.SearchSuggestion
import com.galbevik.jtlive.service.bean.CollectEntity

@Database(
    entities = [
        BookmarkEntity::class, HistoryEntity::class, SearchSuggestion::class, CollectEntity::class
    ], version = 1, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract val bookmarkDao: BookmarkDao
    abstract val historyDao: HistoryDao
    abstract val suggestionDao: SearchSuggestionDao
    /**
     * Collected-video access uses CollectedDao from this package, not the browser library.
     */
    abstract val videoCollectDao: CollectedDao

}
