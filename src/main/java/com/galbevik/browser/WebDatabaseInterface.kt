/*
 * Holds a settable provider of bookmark, history and suggestion DAOs; _daoGetter must be assigned
 * before daoGetter is read.
 */
package com.galbevik.browser

import com.galbevik.browser.db.BookmarkDao
import com.galbevik.browser.db.HistoryDao
import com.galbevik.browser.db.SearchSuggestionDao

object WebDatabaseInterface {
    interface DaoGetter {
        fun getBookmarkDao(): BookmarkDao
        fun getHistoryDao(): HistoryDao
        fun getSuggestionDao(): SearchSuggestionDao
    }
    var _daoGetter: DaoGetter? = null

    val daoGetter: DaoGetter
        get() {
            // Throws NullPointerException while unset.
            return _daoGetter!!
        }


}
