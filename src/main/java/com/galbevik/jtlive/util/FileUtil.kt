package com.galbevik.jtlive.util

import com.galbevik.jtlive.application.JTLiveApplication
import java.io.File
import java.util.Locale

/**
 * The app's cache: its size over the internal and external cache folders, and clearing them.
 */
object FileUtil {

    private fun cacheDirs(): List<File> {
        val context = JTLiveApplication.appContext()
        // externalCacheDir is null when external storage is unavailable; listOfNotNull drops it.
        return listOfNotNull(context.cacheDir, context.externalCacheDir)
    }

    /**
     * The cache size as text, e.g. "0B", "512.00KB", "1.25MB".
     */
    fun getCacheSize(): String {
        return formatSize(cacheDirs().sumOf { folderSize(it) })
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay.
     */
    fun clearAllCache() {
        for (dir in cacheDirs()) {
            // Only the children are deleted, so the cache folders stay usable.
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    private fun folderSize(file: File): Long {
        if (file.isFile) {
            return file.length()
        }
        // listFiles gives null for a missing or unreadable folder, which counts as 0.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }

    private fun formatSize(size: Long): String {
        // 1024-based: 1023 bytes give "1023B", 1536 give "1.50KB", 1310720 give "1.25MB".
        val kb = size / 1024.0
        if (kb < 1) {
            return "${size}B"
        }
        val mb = kb / 1024
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb)
        }
        val gb = mb / 1024
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb)
        }
        return String.format(Locale.US, "%.2fGB", gb)
    }
}
