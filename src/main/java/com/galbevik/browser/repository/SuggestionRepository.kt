/*
 * Contract for storing search suggestions, given as varargs or as a list, as Completables, and for
 * observing the stored suggestion list.
 */
package com.galbevik.browser.repository

import com.galbevik.browser.model.SearchSuggestion
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface SuggestionRepository {
    fun insert(vararg list: SearchSuggestion): Completable

    fun insert(list: List<SearchSuggestion>): Completable

    fun getSuggestionList(): Observable<List<SearchSuggestion>>
}
