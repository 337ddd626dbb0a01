package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi

/**
 * Closes the account that token belongs to.
 */
class LogOffApi(val token: String) : IRequestApi {
    /**
     * A path under the host of the RequestServer set in ThirdSdkManager.
     */
    override fun getApi(): String {
        return "/user/logoff"
    }
}
