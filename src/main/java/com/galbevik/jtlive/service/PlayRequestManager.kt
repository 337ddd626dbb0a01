/*
 * Sends playback-related HTTP requests through EasyHttp, tied to one shared ApplicationLifecycle
 * owner. countOncePlay reports a single play of a video and only logs when the server answers
 * true. getVideoSignature posts the video id and definition and hands the signature string to the
 * caller's lambda. Every failure path reports an empty string through that lambda.
 */
package com.galbevik.jtlive.service

import android.util.Log
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.http.model.HttpData
import com.galbevik.jtlive.service.api.CountPlayOnceApi
import com.galbevik.jtlive.service.api.PlaySignatureApi
import kotlin.jvm.JvmStatic

class PlayRequestManager private constructor() {

    companion object {
        private var instance: PlayRequestManager? = null

        /**
         * UserService also uses this owner for one-key login, so those requests share one
         * application-wide lifecycle.
         */
        val mainLifecycleOwner = ApplicationLifecycle()

        @JvmStatic
        fun getInstance(): PlayRequestManager {
            if (instance == null) {
                instance = PlayRequestManager()
            }
            return instance!!
        }
    }

    fun countOncePlay(vid: String) {
        EasyHttp.get(mainLifecycleOwner).api(CountPlayOnceApi(vid))
            .request(object : HttpCallback<HttpData<Boolean>>(null) {
            // A null result or one with isRequestSucceed false ends here silently. Only data ==
            // true logs the count.
            override fun onSucceed(result: HttpData<Boolean>?) {
                if (result != null) {
                    if (!result.isRequestSucceed) {
                        return
                    }
                } else {
                    return
                }

                if (result.data == true) {
                    Log.d("Counter", "播放次数+1")
                }
            }
        })
    }

    fun getVideoSignature(vid: String, definition: String, success: (String) -> Unit) {
        EasyHttp.post(mainLifecycleOwner)
            .api(PlaySignatureApi(vid, definition))
            .request(object : HttpCallback<HttpData<String>>(null) {
            // Callers can treat "" as "no signature". A succeeded response with null data calls
            // success not at all.
            override fun onSucceed(result: HttpData<String>?) {
                if (result != null) {
                    if (!result.isRequestSucceed) {
                        success("")
                        return
                    }
                } else {
                    success("")
                    return
                }

                result.data?.let { success(it) }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                // A network or parse failure yields "", the same as a rejected response.
                success("")
            }
        })
    }
}
