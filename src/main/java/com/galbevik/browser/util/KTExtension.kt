/*
 * Nullable String helpers that classify text as a URL by regex, a likely web page address, a local
 * file address or the bundled index page, plus a long toast for unfinished features; a null
 * receiver always yields false.
 */
package com.galbevik.browser.util

import android.content.Context
import android.widget.Toast

/**
 * 判断 String 的检测输入字符串是否是 Web URL
 */
fun String?.isUrl(): Boolean {
    return this?.matches(URL_REGEX.toRegex()) ?: false
}

fun String?.isWebPageUrl(): Boolean {
    // A loose prefix or suffix test, so "example.com" passes without any scheme.
    return this?.run {
        startsWith("http://") || startsWith("https://") ||
                startsWith("www.") ||
                endsWith(".cn") || endsWith(".com") || endsWith(".net") || endsWith(".org")
    } ?: false
}

fun String?.isSpecialUrl(): Boolean {
    return this?.run { startsWith("file://") } ?: false
}

fun String?.isIndexPageUrl(): Boolean {
    return this?.run { endsWith("file:///android_asset/index.html") } ?: false
}

/**
 * Only lowercase hosts match the host part.
 */
const val URL_REGEX = "^(https?|ftp):\\/\\/(www\\.)?[a-z0-9\\-\\.]{3,}\\.[a-z]{2,}(\\/[a-zA-Z0-9\\-\\._\\?\\,\\'\\/\\\\\\+&%\\\$#\\=~]*)?\$"

fun Context.toastFeatureInProgress(){
    Toast.makeText(this, "当前功能正在开发中...", Toast.LENGTH_LONG).show()
}
