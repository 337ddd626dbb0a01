/*
 * Loads the current user's liked videos, collected videos or collected links through EasyHttp and
 * posts each outcome into one LiveData as an ApiResult. It also sends delete requests for likes
 * and favorites. Each load reads the uid from UserService at call time and ties the request to the
 * view model's lifecycleOwner. Collection responses come as rows that wrap a content bean, and the
 * loads unwrap that content and copy each row's id onto its bean.
 */
package com.galbevik.jtlive.main.ui.collect

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hjq.base.BaseViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.http.model.HttpData
import com.galbevik.base.util.ApiResult
import com.galbevik.jtlive.service.UserService
import com.galbevik.jtlive.service.api.CollectionApi
import com.galbevik.jtlive.service.api.DeleteFavorApi
import com.galbevik.jtlive.service.api.DeleteLikeApi
import com.galbevik.jtlive.service.api.LikesApi

class CollectionViewModel( application: Application) : BaseViewModel(application) {

    /**
     * Likes, collected videos and collected links all post here, so when loads overlap, the last
     * response delivered wins; postValue lets the HTTP callbacks deliver from any thread.
     */
    val videoListLiveData = MutableLiveData<ApiResult<List<CollectionApi.CollectionBean>>>()

    fun loadLikeVideoList() {
        val uid = UserService.getInstance().uid
        EasyHttp.get(lifecycleOwner)
            .api(LikesApi().setUid(uid))
            .request(object : HttpCallback<HttpData<LikesApi.LikesResult>>(null) {
                override fun onSucceed(result: HttpData<LikesApi.LikesResult>?) {
                    if (result != null && result.isRequestSucceed) {
                        val data = result.data
                        // A succeeded response with null data or rows still posts success,
                        // carrying a null list.
                        videoListLiveData.postValue(ApiResult.success(data?.rows))
                    } else {
                        // A null or unsuccessful likes response is reported as netError(-1), the
                        // same as a transport failure.
                        videoListLiveData.postValue(ApiResult.netError(-1))
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    videoListLiveData.postValue(ApiResult.netError(-1))
                }
            })
    }

    fun loadCollectionVideoList() {
        val uid = UserService.getInstance().uid
        EasyHttp.get(lifecycleOwner)
            .api(CollectionApi().setUid(uid).setSubjectType("video"))
            .request(object : HttpCallback<HttpData<CollectionApi.CollectionResult>>(null) {
                override fun onSucceed(result: HttpData<CollectionApi.CollectionResult>?) {
                    if (result != null && result.isRequestSucceed) {
                        val list = result.data?.rows
                        // When data or rows is null, nothing is posted at all, so observers
                        // receive no result for that response.
                        list?.map { it.content }?.let { collectionList ->
                            val videoList = collectionList.filterNotNull()
                            // The mapped list has one entry per row in order, so indexOf finds the
                            // bean's row; for rows [id 5 with null content, id 7 with bean x], x
                            // is at index 1 and gets id 7, and equal beans would both get the
                            // first match's id.
                            videoList.onEach { info ->
                                info.id = list[collectionList.indexOf(info)].id
                            }
                            videoListLiveData.postValue(ApiResult.success(videoList))
                        }
                    } else {
                        // A failed response posts apiError(-1); a transport failure posts
                        // netError(-1) from onFail, as on the likes list.
                        videoListLiveData.postValue(ApiResult.apiError(-1))
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    videoListLiveData.postValue(ApiResult.netError(-1))
                }
            })
    }

    /**
     * Follows the same path as loadCollectionVideoList with subject type "link", and posts into
     * the same LiveData as the video lists.
     */
    fun loadCollectionWebHistory() {
        val uid = UserService.getInstance().uid
        EasyHttp.get(lifecycleOwner)
            .api(CollectionApi().setUid(uid).setSubjectType("link"))
            .request(object : HttpCallback<HttpData<CollectionApi.CollectionResult>>(null) {
                override fun onSucceed(result: HttpData<CollectionApi.CollectionResult>?) {
                    if (result != null && result.isRequestSucceed) {
                        val list = result.data?.rows
                        list?.map { it.content }?.let { collectionList ->
                            val videoList = collectionList.filterNotNull()
                            videoList.onEach { info ->
                                info.id = list[collectionList.indexOf(info)].id
                            }
                            videoListLiveData.postValue(ApiResult.success(videoList))
                        }
                    } else {
                        videoListLiveData.postValue(ApiResult.apiError(-1))
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    videoListLiveData.postValue(ApiResult.netError(-1))
                }
            })
    }

    /**
     * Sends the id string to DeleteLikeApi and ignores the response; nothing here reloads or posts
     * to videoListLiveData, so the list changes only when a load is started again.
     */
    fun deleteLike(deleteIds: String) {
        EasyHttp.post(lifecycleOwner)
            .api(DeleteLikeApi(deleteIds))
            .request(object : HttpCallback<HttpData<Void?>?>(null) {
                override fun onSucceed(result: HttpData<Void?>?) {}
            })
    }

    /**
     * Works like deleteLike, but for favorites through DeleteFavorApi.
     */
    fun deleteFavor(deleteIds: String) {
        EasyHttp.post(lifecycleOwner)
            .api(DeleteFavorApi(deleteIds))
            .request(object : HttpCallback<HttpData<Void?>?>(null) {
                override fun onSucceed(result: HttpData<Void?>?) {}
            })
    }

}
