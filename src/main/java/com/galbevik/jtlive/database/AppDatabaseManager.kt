/*
 * Keeps one process-wide Room database and gives its DAOs both to local callers and, through
 * WebDatabaseInterface, to the browser module. init must run before any getter, because every
 * getter dereferences the database with !! and throws while it is still null.
 */
package com.galbevik.jtlive.database

import android.content.Context
import androidx.room.Room
import com.galbevik.browser.WebDatabaseInterface
import com.galbevik.browser.db.BookmarkDao
import com.galbevik.browser.db.HistoryDao
import com.galbevik.browser.db.SearchSuggestionDao

object AppDatabaseManager {

    private var mAppDatabase: AppDatabase? = null

    fun init(context: Context){
        val applicationContext = context.applicationContext
        // The application context keeps an Activity out of the singleton; destructive migration
        // drops stored data on a schema version change instead of failing.
        mAppDatabase = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "browser.db")
            .fallbackToDestructiveMigration()
            .build()

        // These getters read mAppDatabase at call time, so a later init call changes what they
        // return.
        WebDatabaseInterface._daoGetter = (object : WebDatabaseInterface.DaoGetter {
            override fun getHistoryDao(): HistoryDao {
                return mAppDatabase!!.historyDao
            }

            override fun getBookmarkDao(): BookmarkDao {
                return mAppDatabase!!.bookmarkDao
            }

            override fun getSuggestionDao(): SearchSuggestionDao {
                return mAppDatabase!!.suggestionDao
            }
        })
    }

    fun getBookmarkDao():BookmarkDao{
        return mAppDatabase!!.bookmarkDao
    }

    fun getHistoryDao():HistoryDao{
        return mAppDatabase!!.historyDao
    }

    fun getSuggestionDao():SearchSuggestionDao{
        return mAppDatabase!!.suggestionDao
    }

    fun getCollectDao():CollectedDao{
        return mAppDatabase?.videoCollectDao!!
    }
}
