/*
 * Room DAO for the bookmark table, exposing reads as RxJava Singles and writes as Completables,
 * except delete, which runs synchronously.
 */
package com.galbevik.browser.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galbevik.browser.model.BookmarkEntity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface BookmarkDao {
    @Query("SELECT * FROM bookmark order by position")
    fun getAll(): Single<List<BookmarkEntity>>

    /**
     * Errors if no bookmark has this URL.
     */
    @Query("select * from bookmark where url = :path")
    fun querySingleUrl(path: String): Single<BookmarkEntity>

    /**
     * Rows clashing with an existing position are skipped, not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg bookmark: BookmarkEntity): Completable

    @Delete
    fun delete(bookmark: BookmarkEntity)

    @Query("delete from bookmark where url = :path")
    fun deleteSingle(path: String): Completable

}
