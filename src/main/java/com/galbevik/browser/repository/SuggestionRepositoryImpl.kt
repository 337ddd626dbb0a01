/*
 * Forwards each call to the suggestion DAO, which it fetches from WebDatabaseInterface.daoGetter
 * on every call. No schedulers are applied, so callers decide the threading.
 */
package com.galbevik.browser.repository

import com.galbevik.browser.WebDatabaseInterface
import com.galbevik.browser.model.SearchSuggestion
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class SuggestionRepositoryImpl: SuggestionRepository {

    override fun insert(vararg list: SearchSuggestion): Completable =
        WebDatabaseInterface.daoGetter.getSuggestionDao().insert(*list)

    override fun insert(list: List<SearchSuggestion>): Completable =
        WebDatabaseInterface.daoGetter.getSuggestionDao().insert(*list.toTypedArray())

    override fun getSuggestionList(): Observable<List<SearchSuggestion>>
            = WebDatabaseInterface.daoGetter.getSuggestionDao().getAllSuggestion()
}
