/*
 * Saves a link to the user's collection: url, title and pureTitle go into a JSON string sent as
 * the content of a UserCollectionApi POST tied to the view model's lifecycle owner.
 */
package com.galbevik.jtlive.main.ui.web

import android.app.Application
import com.google.gson.JsonObject
import com.hjq.base.BaseViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.http.model.HttpData
import com.galbevik.jtlive.service.api.UserCollectionApi

class BrowserViewModel(application: Application) : BaseViewModel(application) {


    fun collectUrl(url: String, title: String, pureTitle: String, onSuccess: () -> Unit) {
        val jsonObject = JsonObject().apply {
            addProperty("url", url)
            addProperty("title", title)
            addProperty("pureTitle", pureTitle)
        }
        val api = UserCollectionApi("link", "", true)
        api.content = jsonObject.toString()
        EasyHttp.post(getLifecycleOwner()).api(api)
            .request(object : HttpCallback<HttpData<Void?>?>(null) {
                override fun onSucceed(data: HttpData<Void?>?) {
                    // The base callback runs first, then onSuccess; a failed request never calls
                    // onSuccess.
                    super.onSucceed(data)
                    onSuccess.invoke()
                }
            })
    }

}
