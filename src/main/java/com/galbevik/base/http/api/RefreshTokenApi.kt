package com.galbevik.base.http.api

import com.hjq.http.config.IRequestApi

/**
 * Exchanges the refresh token for a new token pair.
 */
class RefreshTokenApi(private val refreshToken: String) : IRequestApi {
    override fun getApi(): String {
        return "/user/auth/refresh"
    }

    /**
     * The pair the server hands back; refreshToken is needed for the next exchange.
     */
    data class TokenModel(val refreshToken: String, val token: String)
}
