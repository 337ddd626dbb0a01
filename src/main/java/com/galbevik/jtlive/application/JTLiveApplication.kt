/*
 * Application subclass that exposes itself as a static singleton. Through initThirdSdk, it sets up
 * the HTTP auth header, the player, web, config and database services, and a global RxJava error
 * handler.
 */
package com.galbevik.jtlive.application

import android.content.Context
import com.hjq.demo.app.AppApplication
import com.hjq.http.EasyConfig
import com.galbevik.base.conf.JTConfig
import com.galbevik.browser.WebManager
import com.galbevik.jtlive.database.AppDatabaseManager
import com.galbevik.jtlive.player.tx.TxPlayerConfig
import com.galbevik.jtlive.service.EncryptedMMKVService
import io.reactivex.rxjava3.plugins.RxJavaPlugins

class JTLiveApplication : AppApplication() {
    companion object {
        private var _instance: JTLiveApplication? = null

        /**
         * _instance is set during construction, so these throw only if called before the
         * Application exists.
         */
        fun getInstance() = _instance!!

        fun appContext(): Context = _instance!!.applicationContext
    }

    init {
        _instance = this
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * onCreate does not call this, so it must be invoked explicitly before the services it sets up
     * are used.
     */
    fun initThirdSdk() {
        //设置服务器接口统一请求头
        EasyConfig.getInstance()
                .setInterceptor( { _, _, headers -> headers.put("Authorization", getUserToken()) })
                .into()
        // Uses appContext, which relies on _instance already being set.
        TxPlayerConfig.init(appContext())
        WebManager.init(this)
        JTConfig.getInstance().init(this)
        AppDatabaseManager.init(this)
        // RxJava 全局异常捕捉
        RxJavaPlugins.setErrorHandler { it.printStackTrace() }
    }

    private fun getUserToken(): String {
        // Yields an empty string when no token is stored, so the header is sent empty.
        return EncryptedMMKVService.getInstance().getString("user_token", "")
    }
}
