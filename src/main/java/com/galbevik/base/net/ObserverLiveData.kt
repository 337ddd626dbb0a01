/*
 * Bridges an RxJava stream into LiveData: payloads with error_code 0 become Result.success, stream
 * errors become Result.failure, and any other code posts nothing.
 */
package com.galbevik.base.net

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 观察者，将数据发到LiveData
 */
class ObserverLiveData<T> : MutableLiveData<Result<T>>(), Observer<BaseMsg<T>> {
    override fun onNext(t: BaseMsg<T>) {
        if (t.error_code == 0) {
            postValue(Result.success(t.data))
        }
    }

    override fun onError(e: Throwable) {
        postValue(Result.failure(e))
    }

    override fun onComplete() {}
    override fun onSubscribe(d: Disposable) {}
}
