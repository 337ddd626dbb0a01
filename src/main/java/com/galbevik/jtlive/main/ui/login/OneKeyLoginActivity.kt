/*
 * Hosts the one-key login screen: it inflates act_one_key_login and keeps a gateway auth
 * TokenResultListener that sdkInit creates and stores in a field.
 */
package com.galbevik.jtlive.main.ui.login

import com.galbevik.base.app.AppActivity
import com.galbevik.jtlive.R
import com.mobile.auth.gatewayauth.TokenResultListener

class OneKeyLoginActivity : AppActivity() {

    /**
     * Stays null until sdkInit runs, and each call to sdkInit replaces it with a new listener.
     */
    private var tokenResultListener: TokenResultListener? = null

    override fun getLayoutId(): Int = R.layout.act_one_key_login

    override fun initView() {
    }

    override fun initData() {
    }


    private fun sdkInit() {
        tokenResultListener = object : TokenResultListener {
            override fun onTokenFailed(result: String?) {

            }

            override fun onTokenSuccess(result: String?) {

            }

        }
    }
}
