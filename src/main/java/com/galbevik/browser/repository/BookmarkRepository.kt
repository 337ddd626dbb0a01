/*
 * Wraps the bookmark DAO: inserts and deletes run on the IO scheduler with results observed on the
 * main thread, and their errors are only printed. A next-position counter is kept in memory and
 * shared by insert and getBookmark. getBookmark sets it from the loaded list, so new bookmarks are
 * numbered after the stored ones only once a load has succeeded. Before that, numbering starts
 * again at 0.
 */
package com.galbevik.browser.repository

import com.galbevik.browser.WebDatabaseInterface
import com.galbevik.browser.db.BookmarkDao
import com.galbevik.browser.model.BookmarkEntity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class BookmarkRepository(){
    private val mBookmarkDao: BookmarkDao = WebDatabaseInterface.daoGetter.getBookmarkDao()
    // Next position for inserted bookmarks; set past the highest stored position after loading
    private var mPosition = -1

    fun insert(vararg bookmarkEntity: BookmarkEntity){
        bookmarkEntity.forEach {
            // Each bookmark takes the next position. Before getBookmark has loaded, mPosition is
            // -1, so the first gets 0.
            it.position = mPosition.takeIf { it >= 0 } ?: 0
            // For example, with mPosition at 5, inserting three bookmarks gives positions 5, 6 and
            // 7 and leaves mPosition at 8.
            mPosition = it.position + 1
        }
        mBookmarkDao.insertAll(*bookmarkEntity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Throwable::printStackTrace
            )
    }

    fun getBookmark(): Single<List<BookmarkEntity>> {
         return mBookmarkDao.getAll()
            .subscribeOn(Schedulers.io())
            .doAfterSuccess { mPosition = (it.maxOfOrNull { b -> b.position } ?: -1) + 1 }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No schedulers are applied, so the caller chooses the thread.
     */
    fun queryCollectState(url: String): Single<BookmarkEntity>{
       return mBookmarkDao.querySingleUrl(url)
    }

    fun delete(url: String){
        mBookmarkDao.deleteSingle(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Throwable::printStackTrace
            )
    }
}
