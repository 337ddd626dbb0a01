/*
 * Fetches the home category list over HTTP and publishes it as the tabs LiveData that HomeFragment
 * observes to build its pages. The list gets a fixed first entry with id -1 ahead of the server's
 * categories. The text LiveData only holds a fixed string.
 */
package com.galbevik.jtlive.main.ui.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hjq.base.BaseViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.http.model.HttpData
import com.galbevik.jtlive.service.api.HomeCateListApi
import com.galbevik.jtlive.service.bean.TabInfo

class HomeViewModel(application: Application) : BaseViewModel(application){
    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    private val _tabList = MutableLiveData<List<TabInfo>>()

    val text: LiveData<String> = _text
    val tabs: LiveData<List<TabInfo>> = _tabList

    fun loadCategoryList() {
        EasyHttp.get(lifecycleOwner).api(HomeCateListApi()).request(object : HttpCallback<HttpData<List<HomeCateListApi.HomeCategoryItem>>>(null) {
            override fun onSucceed(result: HttpData<List<HomeCateListApi.HomeCategoryItem>>?) {
                result?.run {
                    // When the response reports failure, nothing is posted and tabs keeps its
                    // previous value.
                    if (isRequestSucceed) {
                        val cateList = result.data?.map { info -> TabInfo(info.title, info.id) }
                        val cateTempList = ArrayList<TabInfo>()
                        // The fixed first tab goes in before the server categories; e.g. two
                        // categories from the server give three tabs, with id -1 first.
                        cateTempList.add(TabInfo("推荐", -1))
                        cateTempList.addAll(cateList!!)
                        // postValue can be called from any thread, and observers receive the
                        // latest value on the main thread.
                        _tabList.postValue(cateTempList)
                    }
                }
            }
        })
    }
}
