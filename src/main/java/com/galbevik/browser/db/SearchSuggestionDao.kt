/*
 * Room DAO for saved search suggestions; reads come as an Observable that re-emits when the table
 * changes.
 */
package com.galbevik.browser.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galbevik.browser.model.SearchSuggestion

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

@Dao
interface SearchSuggestionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg suggestion: SearchSuggestion): Completable

    /**
     * Returns the seven newest entries; rows with a null timestamp sort last in SQLite descending
     * order.
     */
    @Query("SELECT * FROM SearchSuggestion ORDER BY timestamp DESC LIMIT 7")
    fun getAllSuggestion(): Observable<List<SearchSuggestion>>

    @Delete
    fun delete(suggestion: SearchSuggestion)
}
