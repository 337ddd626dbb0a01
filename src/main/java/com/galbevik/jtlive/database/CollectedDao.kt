/*
 * Room DAO for video_collection; insert, delete and queryAll return Rx types that run when
 * subscribed, while querySingleItem runs synchronously on the caller's thread.
 */
package com.galbevik.jtlive.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.galbevik.jtlive.service.bean.CollectEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface CollectedDao {
    @Insert
    fun insert(vararg entity: CollectEntity):Completable

    /**
     * Matching is by substring of tcUrl, so vid "12" also deletes a row whose URL contains "123".
     */
    @Query("DELETE FROM video_collection WHERE tcUrl like '%' || :vid || '%'")
    fun delete(vid:String):Completable

    @Query("SELECT * FROM video_collection")
    fun queryAll():Single<List<CollectEntity>>


    @Query("SELECT * FROM video_collection WHERE tcUrl like '%' || :vid || '%'")
    fun querySingleItem(vid:String):CollectEntity?
}
