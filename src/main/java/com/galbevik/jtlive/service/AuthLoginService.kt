package com.galbevik.jtlive.service

import android.app.Activity
import android.content.Context
import com.galbevik.jtlive.main.ui.login.LoginActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import org.json.JSONObject

/**
 * Carrier one-key login through the Aliyun number-auth SDK. When the SDK hands out a token it is
 * exchanged for the app's tokens (UserService.doOneKeyLogin); when it fails, the SMS login opens.
 */
class AuthLoginService private constructor() {
    companion object {
        /**
         * The SDK's success code for a login token.
         */
        private const val CODE_TOKEN_SUCCESS = "600000"

        @Volatile
        private var instance: AuthLoginService? = null

        fun getInstance(): AuthLoginService {
            // Double-checked locking. @Volatile makes the instance written inside the lock visible
            // to other threads.
            return instance ?: synchronized(this) {
                instance ?: AuthLoginService().also { instance = it }
            }
        }
    }

    private var authHelper: PhoneNumberAuthHelper? = null
    private var loginActivity: Activity? = null

    /**
     * Whether one-key login can be used: false until sdkInit has run.
     */
    val sdkAvailable: Boolean
        get() = authHelper?.checkEnvAvailable() == true

    private val tokenResultListener = object : TokenResultListener {
        override fun onTokenSuccess(result: String?) {
            // A null result is read as an empty object; it then has no code and is ignored.
            val json = JSONObject(result ?: "{}")
            // Any other code leaves the login page and loginActivity as they are.
            if (json.optString("code") != CODE_TOKEN_SUCCESS) {
                return
            }
            authHelper?.quitLoginPage()
            // The SDK token is exchanged for the app's tokens. The callback passed here does
            // nothing.
            UserService.getInstance().doOneKeyLogin(json.optString("token")) {}
            loginActivity = null
        }

        override fun onTokenFailed(result: String?) {
            authHelper?.quitLoginPage()
            // The SMS login opens only when jumpOneKeyLogin supplied an activity.
            loginActivity?.let { LoginActivity.start(it, "", "") }
            loginActivity = null
        }
    }

    fun sdkInit(context: Context) {
        // The application context is used, since this singleton outlives any activity.
        authHelper = PhoneNumberAuthHelper.getInstance(context.applicationContext, tokenResultListener).apply {
            setAuthSDKInfo("")
        }
    }

    /**
     * Asks the SDK for a login token within timeout milliseconds.
     */
    fun jumpOneKeyLogin(activity: Activity, timeout: Int) {
        // Kept until the token succeeds or fails; the SMS login is opened from it.
        loginActivity = activity
        // Does nothing before sdkInit.
        authHelper?.getLoginToken(activity, timeout)
    }
}
