/*
 * Holds the short-video feed as LiveData and sends the feed, like, collection and follow requests
 * through EasyHttp, bound to the view model's lifecycleOwner. loadCurrVideoList posts either the
 * response data or null. The like, collection and follow methods each send one toggle request, and
 * only collection gives the user feedback, through a toast.
 */
package com.galbevik.jtlive.main.ui.short_video

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hjq.base.BaseViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.http.model.HttpData
import com.galbevik.jtlive.player.common.VideoModel
import com.galbevik.jtlive.service.api.HomeVideoFeedApi
import com.galbevik.jtlive.service.api.UserCollectionApi
import com.galbevik.jtlive.service.api.UserEventApi
import com.galbevik.jtlive.service.api.UserFollowApi
import com.galbevik.jtlive.util.ToastUtil

class ShortVideoViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Null means the last response was missing or not flagged as succeeded.
     */
    val dataListLiveData = MutableLiveData<List<HomeVideoFeedApi.FeedVideo>?>()

    /**
     * 刷新短视频列表
     */
    fun loadCurrVideoList(categoryId:String) {

        // let returns the request builder, so request is called on the GET built for this
        // category.
        HomeVideoFeedApi(categoryId).let {
            EasyHttp.get(lifecycleOwner).api(it)
        }.request(object :
            HttpCallback<HttpData<List<HomeVideoFeedApi.FeedVideo>>?>(null) {
            override fun onSucceed(result: HttpData<List<HomeVideoFeedApi.FeedVideo>>?) {
                // Only a non-null result whose isRequestSucceed is true publishes data; any other
                // result publishes null.
                if (result != null && result.isRequestSucceed) {
                    dataListLiveData.value = result.data
                } else {
                    dataListLiveData.value = null
                }
            }

            // A transport failure posts nothing, so observers keep the previous list.
            override fun onFail(e: Exception?) {
                super.onFail(e)
                e?.printStackTrace()
            }

        })

    }

    //喜欢  取消喜欢
    fun likeOrUnLike(vid : String, addOrCancel : Boolean){
        // The addOrCancel flag goes to the UserEventApi constructor, and the subject is always
        // typed as "video" with the given id.
        EasyHttp.post(lifecycleOwner)
                .api(UserEventApi(addOrCancel).apply {
                    subjectType = "video"
                    subjectId = vid
                })
                .request(object : HttpCallback<HttpData<Void>?>(null){
                    override fun onSucceed(result: HttpData<Void>?) {
                        super.onSucceed(result)
                    }
                })
    }

    //收藏、取消收藏
    fun collection(video : VideoModel,addOrRemove : Boolean){
        EasyHttp.post(lifecycleOwner)
                .api(UserCollectionApi("video",video.vid,addOrRemove).apply {
                    // A null jumpScheme is sent as an empty content string.
                    content = video.ugcInfo.jumpScheme ?: ""
                })
                .request(object : HttpCallback<HttpData<Void>?>(null){
                    override fun onSucceed(result: HttpData<Void>?) {
                        // true shows "收藏成功~" and false shows "已取消收藏~".
                        ToastUtil.showShortToast(if (addOrRemove) "收藏成功~" else "已取消收藏~")
                    }
                })
    }

    //关注  取关
    fun follow(uid : String,addOrRemove: Boolean){
        EasyHttp.post(lifecycleOwner)
                .api(UserFollowApi(uid,addOrRemove))
                .request(object : HttpCallback<HttpData<Void>?>(null){
                    // Follow and unfollow give no visible result to the user.
                    override fun onSucceed(result: HttpData<Void>?) {
                        super.onSucceed(result)
                    }
                })
    }
}
