/*
 * Supplies the cinema list by parsing bundled fake JSON on an IO thread and delivering the parsed
 * message to the caller's observer on the Android main thread.
 */
package com.galbevik.jtlive.service.repository

import com.google.gson.reflect.TypeToken
import com.galbevik.base.gson.GsonInstance
import com.galbevik.base.net.BaseMsg
import com.galbevik.base.net.ObserverLiveData
import com.galbevik.jtlive.service.api.FakeData
import com.galbevik.jtlive.service.bean.CinemaInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class CinemaRepository {

    fun loadFakeData() {
    }

    fun loadCinemaList(page: Int, pageCount: Int, requestCallback: ObserverLiveData<List<CinemaInfo>>) {
        Observable.create<BaseMsg<List<CinemaInfo>>> {
            val data = FakeData.data
            // The anonymous TypeToken subclass keeps the full generic type so that Gson can build
            // the nested list.
            val typeToken = object : TypeToken<BaseMsg<List<CinemaInfo>>>() {}.type
            // Only onNext is emitted and onComplete is never called; a parse exception thrown here
            // reaches the observer as onError.
            it.onNext(GsonInstance.getGson().fromJson(data, typeToken))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(requestCallback)
    }

}
