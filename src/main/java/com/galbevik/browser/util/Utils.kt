/*
 * Browser helpers: favicon files kept under the cache directory, a clock time, and the short
 * domain shown in the address bar. saveBitmapToFile and getFaviconPath both go through
 * faviconFile, so a path read by getFaviconPath is the one a save for the same host writes.
 */
package com.galbevik.browser.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.galbevik.browser.WebManager
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {

    /**
     * 网站图标保存为 PNG 文件，按网址的域名命名，同一网站的页面共用一个图标文件
     *
     * @return 文件路径，保存失败时为 null
     */
    fun saveBitmapToFile(context: Context, bitmap: Bitmap, url: String): String? {
        val file = faviconFile(context, url)
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 与 saveBitmapToFile 同名的图标文件路径（文件不一定存在）
     */
    fun getFaviconPath(url: String): String = faviconFile(WebManager.appContext, url).absolutePath

    private fun faviconFile(context: Context, url: String): File {
        val key = Uri.parse(url).host ?: url
        return File(File(context.cacheDir, "favicon"), "${key.hashCode()}.png")
    }

    /**
     * 时:分
     */
    fun timeFormatHourMin(millis: Long): String =
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(millis))

    /**
     * 地址栏显示的域名：去掉协议、"www." 和路径，空地址为 ""
     */
    fun getDisplayDomainName(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        var domain = url.substringAfter("://").substringBefore('/').substringBefore('?')
        if (domain.startsWith("www.")) {
            domain = domain.substring(4)
        }
        return domain
    }
}
