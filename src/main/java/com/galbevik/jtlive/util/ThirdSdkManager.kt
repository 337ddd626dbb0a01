/*
 * Runs the one-time setup for MMKV, for the EasyHttp client with its OkHttp interceptor, and for
 * the remaining SDKs through JTLiveApplication.initThirdSdk.
 */
package com.galbevik.jtlive.util

import android.app.Application
import com.galbevik.base.http.model.RequestHandler
import com.galbevik.base.http.model.RequestServer
import com.galbevik.base.http.model.TokenInterceptor
import com.galbevik.base.other.AppConfig
import com.galbevik.jtlive.application.JTLiveApplication
import com.hjq.http.EasyConfig
import com.hjq.umeng.UmengClient
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient

/**
 * Sets up storage, HTTP and the app's SDKs; runs only after the user has agreed to the privacy policy.
 */
object ThirdSdkManager {

    /**
     * The application must be a JTLiveApplication, or the cast at the end throws
     * ClassCastException after MMKV and HTTP are already set up.
     */
    fun initSdk(application: Application) {
        // MMKV needs initialize before any store is opened, e.g. by EncryptedMMKVService.
        MMKV.initialize(application)

        // Each request gets the deviceOaid, versionName and versionCode headers, and a failed
        // request is retried once.
        EasyConfig.with(handleOkhttp(OkHttpClient.Builder()).build())
            .setLogEnabled(AppConfig.isLogEnable)
            .setServer(RequestServer())
            .setHandler(RequestHandler(application))
            .setRetryCount(1)
            .setInterceptor { _, _, headers ->
                headers["deviceOaid"] = UmengClient.getDeviceOaid()
                headers["versionName"] = AppConfig.versionName
                headers["versionCode"] = AppConfig.versionCode.toString()
            }.into()

        (application as JTLiveApplication).initThirdSdk()
    }

    fun handleOkhttp(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder.addInterceptor(TokenInterceptor())
    }
}
