package com.galbevik.jtlive.service.sniffing

import android.net.Uri
import android.webkit.WebView
import com.galbevik.jtlive.service.bean.SniffingVideo
import java.util.Locale
import org.jsoup.Connection
import org.jsoup.Jsoup

/**
 * Tells from a request's URL, or else from the content type its server answers with, whether the
 * WebView is asking for a video. Requests that are no video are fetched here (jsoup) so the
 * WebView can be handed the response.
 */
class MySniffingFilter {
    /**
     * Shared by every request. addHeaders merges, and a later value for a key replaces the earlier
     * one.
     */
    private val headers = mutableMapOf<String, String>()

    /**
     * Keeps the page's request headers (Referer, User-Agent, cookies ...): they go with every fetch
     * and with each video found.
     */
    fun addHeaders(headers: Map<String, String>) {
        this.headers.putAll(headers)
    }

    /**
     * Null for what the WebView loads itself (no http(s) URL, images, scripts, styles, fonts).
     */
    fun onFilter(webView: WebView, url: String): SniffingVideo? {
        val uri = Uri.parse(url)
        // A URL without a scheme also gives null.
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        if (scheme != "http" && scheme != "https") {
            return null
        }
        val path = (uri.path ?: "").lowercase(Locale.ROOT)
        // Lower-cased extension of the last path segment only, "" when it has no dot.
        // "/v/clip.MP4" gives "mp4"; "/a/b.v1/play" gives "". The query is not part of the path.
        val extension = path.substringAfterLast('/').substringAfterLast('.', "")
        // A known video extension is reported at once, with no request, and carries its MIME type.
        VIDEO_TYPES[extension]?.let {
            return SniffingVideo(url, it, headers, null, true, false)
        }
        if (extension in PASS_EXTENSIONS) {
            return null
        }
        return try {
            // A blocking network call, so it must run off the main thread. maxBodySize(0) reads
            // the whole body. HTTP errors and any content type still give a response.
            val response = Jsoup.connect(url)
                .headers(headers)
                .method(Connection.Method.GET)
                .ignoreContentType(true)
                .ignoreHttpErrors(true)
                .followRedirects(true)
                .maxBodySize(0)
                .execute()
            val contentType = response.contentType() ?: ""
            // Found a video by content type; the response body is not kept.
            if (isVideoType(contentType)) {
                SniffingVideo(url, contentType, headers, null, true, false)
            } else {
                SniffingVideo(url, contentType, headers, null, false, false).apply { setResponse(response) }
            }
        } catch (e: Exception) {
            // Any failure (network, timeout, bad URL) gives a null result with no response.
            SniffingVideo(url, "", headers, null, false, true)
        }
    }

    private fun isVideoType(contentType: String): Boolean {
        val type = contentType.lowercase(Locale.ROOT)
        return type.startsWith("video/") || type.contains("mpegurl")
    }

    companion object {
        private val VIDEO_TYPES = mapOf(
            "m3u8" to "application/vnd.apple.mpegurl",
            "mp4" to "video/mp4",
            "flv" to "video/x-flv",
            "mkv" to "video/x-matroska",
            "webm" to "video/webm",
            "mov" to "video/quicktime",
            "avi" to "video/x-msvideo",
            "3gp" to "video/3gpp",
            "f4v" to "video/x-f4v",
        )
        private val PASS_EXTENSIONS = setOf(
            "js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "ico", "woff", "woff2", "ttf", "otf", "ts"
        )
    }
}
