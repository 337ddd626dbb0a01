/*
 * Implements the history contract on top of the history DAO. A visit with a null url is dropped.
 * The favicon is saved to a file keyed by the url, and a history row is inserted on the IO
 * scheduler.
 */
package com.galbevik.browser.repository

import android.graphics.Bitmap
import com.galbevik.base.conf.JTConfig
import com.galbevik.browser.WebDatabaseInterface
import com.galbevik.browser.model.HistoryEntity
import com.galbevik.browser.util.Utils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class HistoryRepositoryImpl: HistoryRepository {

    override fun getHistory(): Single<List<HistoryEntity>>
         = WebDatabaseInterface.daoGetter.getHistoryDao().getAllHistoryList()

    override fun visit(title: String, url: String?, favicon: Bitmap?) {
        url ?: return

        favicon?.run {
            Utils.saveBitmapToFile(JTConfig.getInstance().context, this, url)
        }

        // The favicon save above runs on the caller's thread; only this insert is moved to the IO
        // scheduler, and it is fired without keeping the subscription.
        WebDatabaseInterface.daoGetter.getHistoryDao().insertAll(HistoryEntity(url, title))
            .subscribeOn(Schedulers.io()).subscribe()
    }

}
