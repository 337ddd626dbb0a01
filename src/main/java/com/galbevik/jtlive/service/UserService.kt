/*
 * Keeps the logged-in user's state, uid and userInfo, in a singleton and syncs it with local
 * storage and the server. initialize restores uid from the encrypted store and userInfo from the
 * MMKV JSON cache. Login goes through doOneKeyLogin, which calls saveConfig and then
 * refreshUserInfo. logout overwrites the stored keys with empty strings. An empty uid means logged
 * out, and isLogin and refreshUserInfo both rely on that rule.
 */
package com.galbevik.jtlive.service

import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.gson.GsonInstance
import com.galbevik.base.http.model.HttpData
import com.galbevik.jtlive.service.api.UserInfoApi
import com.galbevik.jtlive.service.bean.LoginApi
import com.galbevik.jtlive.service.bean.LoginSuccessEvent
import com.galbevik.jtlive.service.bean.OneKeyLoginApi
import com.galbevik.jtlive.service.bean.UserInfo
import org.greenrobot.eventbus.EventBus

class UserService private constructor() {
    companion object {
        @Volatile
        private var instance: UserService? = null

        fun getInstance(): UserService {
            return instance ?: synchronized(this) {
                instance ?: UserService().also { instance = it }
            }
        }
    }

    /**
     * Set by initialize and saveConfig, and cleared by logout. It is a public var, so any caller
     * can change the login state.
     */
    var uid: String = ""

    var userInfo: UserInfo? = null
        private set

    /**
     * If uid is empty, this returns before any request and neither callback runs.
     */
    fun refreshUserInfo(onSuccess: (() -> Unit)? = null, onFailed: (() -> Unit)? = null) {
        if (uid.isEmpty()) {
            return
        }

        EasyHttp.get(ApplicationLifecycle())
            .api(UserInfoApi(uid))
            .request(object : HttpCallback<HttpData<UserInfo>>(null) {
                override fun onSucceed(result: HttpData<UserInfo>?) {
                    super.onSucceed(result)
                    // A response that fails at the business level, or has null data, calls neither
                    // onSuccess nor onFailed. Only onFail on a network error calls onFailed.
                    if (result?.isRequestSucceed == true) {
                        result.data?.let {
                            // save = true writes the fresh user to the MMKV cache that initialize
                            // reads on the next launch.
                            setUserInfo(it, true)
                            onSuccess?.invoke()
                        }
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    onFailed?.invoke()
                    e?.printStackTrace()
                }
            })
    }

    fun doOneKeyLogin(appToken: String, onLoginSuccess: () -> Unit) {
        EasyHttp.post(PlayRequestManager.mainLifecycleOwner).api(OneKeyLoginApi(appToken))
            .request(object : HttpCallback<HttpData<LoginApi.Result>>(null) {
                override fun onSucceed(result: HttpData<LoginApi.Result>?) {
                    if (result?.isRequestSucceed == true) {
                        // saveConfig must run first. It sets uid, and without it refreshUserInfo
                        // would return early and onLoginSuccess would never fire.
                        this@UserService.saveConfig(result.data)
                        EventBus.getDefault().post(LoginSuccessEvent())
                        // LoginSuccessEvent is posted before user info arrives, and onLoginSuccess
                        // only after the info fetch succeeds.
                        this@UserService.refreshUserInfo(onSuccess = {
                            onLoginSuccess()
                        })
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    e?.printStackTrace()
                }
            })
    }

    /**
     * Defaults to memory only. initialize uses that, since the data just came from the cache.
     */
    fun setUserInfo(user: UserInfo, save: Boolean = false) {
        this.userInfo = user

        if (save) {
            MMKVService.getInstance().putString(UserConstants.USER_INFO, GsonInstance.getGson().toJson(user))
        }
    }

    fun isLogin(): Boolean {
        return uid.isNotEmpty()
    }

    fun initialize() {
        val uid = EncryptedMMKVService.getInstance().getString(UserConstants.UUID, "")
        if (uid.isEmpty()) {
            return
        }

        this.uid = uid

        // 从缓存中读取用户信息
        val userInfoJson = MMKVService.getInstance().getString(UserConstants.USER_INFO, "")
        // After logout the cached JSON is "", and Gson returns null for empty input, so userInfo
        // stays unset.
        val userInfo = GsonInstance.getGson().fromJson(userInfoJson, UserInfo::class.java)
        if (userInfo != null) {
            setUserInfo(userInfo)
        }
    }

    /**
     * A null result changes nothing. The phone number is written only when non-empty, so any
     * earlier stored number stays.
     */
    fun saveConfig(data: LoginApi.Result?, phoneNum: String? = null) {
        if (data == null) {
            return
        }

        val token = data.token
        val encryptedMMKVService = EncryptedMMKVService.getInstance()
        encryptedMMKVService.putString(UserConstants.TOKEN, data.token)
        encryptedMMKVService.putString(UserConstants.REFRESH_TOKEN, data.refreshToken)
        encryptedMMKVService.putString(UserConstants.UUID, data.uuid)

        // 手机号
        if (!phoneNum.isNullOrEmpty()) {
            encryptedMMKVService.putString(UserConstants.PHONE, phoneNum)
        }
        this.uid = data.uuid
    }

    fun logout() {
        val mmkvService = MMKVService.getInstance()
        // Keys are overwritten with empty strings rather than removed. initialize treats an empty
        // uid as logged out.
        mmkvService.putString(UserConstants.USER_INFO, "")
        val encryptedMMKVService = EncryptedMMKVService.getInstance()
        encryptedMMKVService.putString(UserConstants.TOKEN, "")
        encryptedMMKVService.putString(UserConstants.REFRESH_TOKEN, "")
        encryptedMMKVService.putString(UserConstants.UUID, "")
        encryptedMMKVService.putString(UserConstants.PHONE, "")

        this.uid = ""
        this.userInfo = null
    }
}
