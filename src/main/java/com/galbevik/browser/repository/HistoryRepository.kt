/*
 * Contract for reading stored browsing history and recording a page visit with an optional
 * favicon.
 */
package com.galbevik.browser.repository

import android.graphics.Bitmap
import com.galbevik.browser.model.HistoryEntity
import io.reactivex.rxjava3.core.Single

interface HistoryRepository {

    fun getHistory(): Single<List<HistoryEntity>>

    fun visit(title: String, url: String?, favicon: Bitmap?)
}
