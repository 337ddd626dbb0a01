/*
 * Room DAO for browsing history as RxJava Completable and Single calls.
 */
package com.galbevik.browser.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galbevik.browser.model.HistoryEntity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface HistoryDao {
    /**
     * With the unique url index, revisiting a URL replaces its row, refreshing last_time_visited.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg history: HistoryEntity): Completable

    @Query("SELECT * FROM historyentity ")
    fun getAllHistoryList(): Single<List<HistoryEntity>>

}
