package com.galbevik.jtlive.service.api

/**
 * Fields mirror the server's version record.
 */
data class AppVersionInfo(
    val client: String,
    val createdAt: String,
    val force: Int,
    val id: Int,
    val remark: String,
    val updatedAt: String,
    val url: String,
    val version: String
)
