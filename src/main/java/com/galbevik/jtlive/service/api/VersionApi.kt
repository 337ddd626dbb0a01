/*
 * Request with no parameters for the app-version path. Its answer is parsed into Result, whose
 * fields are all text except the Int values force and id.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi

/**
 * The newest app version on the server.
 */
class VersionApi : IRequestApi {
    override fun getApi(): String {
        return "/app/version"
    }

    data class Result(
        val client: String,
        val createdAt: String,
        val force: Int,
        val id: Int,
        val remark: String,
        val updatedAt: String,
        val url: String,
        val version: String
    )
}
