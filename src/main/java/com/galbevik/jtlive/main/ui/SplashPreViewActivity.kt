/*
 * Shows a preview video feed. When the view is set up, it configures MMKV and the EasyHttp client.
 * initData then requests one page of feed entries and hands the mapped list to the short-video
 * view. The HTTP setup must come first, because every EasyHttp call reads the global configuration
 * that initHttp applies, including the headers its interceptor adds.
 */
package com.galbevik.jtlive.main.ui

import com.gyf.immersionbar.ImmersionBar
import com.hjq.base.BaseActivity
import com.hjq.http.EasyConfig
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.umeng.UmengClient
import com.galbevik.base.http.model.HttpData
import com.galbevik.base.http.model.RequestHandler
import com.galbevik.base.http.model.RequestServer
import com.galbevik.base.other.AppConfig
import com.galbevik.jtlive.R
import com.galbevik.jtlive.service.api.HomeVideoFeedApi
import com.galbevik.jtlive.util.ThirdSdkManager
import com.galbevik.jtlive.view.SuperShortVideoView
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import java.util.UUID

class SplashPreViewActivity : BaseActivity() {

    private val videoView by lazy { findViewById<SuperShortVideoView>(R.id.frg_short_video_view) }

    override fun getLayoutId() = R.layout.activity_splash_preview

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(findViewById(R.id.status_bar))
            .init()
        // This must run before any EasyHttp request is issued, such as the feed request in
        // initData.
        initHttp()
    }

    override fun initData() {

        //get data from server
        EasyHttp.get(this)
            .api(
                HomeVideoFeedApi(
                    "25",
                    randomUuid(),
                    10
                )
            )
            .request(object :
                HttpCallback<HttpData<List<HomeVideoFeedApi.FeedVideo>>>(null) {
                override fun onSucceed(result: HttpData<List<HomeVideoFeedApi.FeedVideo>>) {
                    super.onSucceed(result)
                    // onSucceed covers any response that is delivered; the list is used only when
                    // the payload's own success flag is set, and otherwise nothing is shown.
                    if (result.isRequestSucceed) {

                        //fill data
                        var feedVideoLocal = result.data
                        // A null or empty list leaves the view's current data untouched rather
                        // than clearing it.
                        if (!feedVideoLocal.isNullOrEmpty() && videoView != null) {
                            videoView?.setDataSource(
                                "previewVideo",
                                feedVideoLocal.map(HomeVideoFeedApi.FeedVideo::mapToVideoModelLocal)
                            )
                        }
                    }
                }
            })
    }

    private fun initHttp() {
        //MMKV
        MMKV.initialize(application)

        // 网络请求框架初始化
        EasyConfig.with(ThirdSdkManager.handleOkhttp(OkHttpClient.Builder()).build())
            .setLogEnabled(AppConfig.isLogEnable) // 设置是否打印日志
            .setServer(RequestServer()) // 设置服务器配置
            .setHandler(RequestHandler(this.application)) // 设置请求处理策略
            .setRetryCount(1) // 设置请求重试次数
            .setInterceptor { api, params, headers ->
                val deviceOaid = UmengClient.getDeviceOaid()
                // The interceptor runs for each request, so every call carries the OAID header and
                // both version headers.
                headers["deviceOaid"] = deviceOaid
                headers["versionName"] = AppConfig.versionName
                headers["versionCode"] = AppConfig.versionCode.toString()
            }.into()
    }

    private fun randomUuid(): String {
        val uuid = UUID.randomUUID().toString()
        // Removing the four dashes leaves 32 hex characters; substring(16) keeps the last 16, so
        // each call yields a fresh 16-character string.
        return uuid.replace("-", "").substring(16)
    }
}
