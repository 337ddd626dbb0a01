/*
 * Runs a gallery pick in its own activity. start launches this activity through BaseActivity's
 * result callback. initData opens the system content picker for images. The picked content is
 * copied into the cache, and its path comes back as a one-element list. A cancel or a failed copy
 * reaches no listener.
 */
package com.galbevik.base.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.galbevik.base.app.AppActivity
import com.hjq.base.BaseActivity
import com.hjq.toast.ToastUtils
import java.io.File

/**
 * Picks one image with the system picker, copies it into the app's cache and hands back its path.
 */
class ImageSelectActivity : AppActivity() {

    interface OnPhotoSelectListener {
        fun onSelected(data: List<String>)
    }

    companion object {
        private const val INTENT_KEY_OUT_PATHS = "paths"

        /**
         * Only a RESULT_OK with a non-empty path list calls onSelected; every other outcome is
         * silent.
         */
        fun start(activity: BaseActivity, listener: OnPhotoSelectListener) {
            activity.startActivityForResult(ImageSelectActivity::class.java) { resultCode, data ->
                val paths = data?.getStringArrayListExtra(INTENT_KEY_OUT_PATHS)
                if (resultCode == Activity.RESULT_OK && !paths.isNullOrEmpty()) {
                    listener.onSelected(paths)
                }
            }
        }
    }

    override fun getLayoutId(): Int = 0

    override fun initView() {
    }

    override fun initData() {
        // CATEGORY_OPENABLE limits the choices to content that openInputStream can read.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        try {
            startActivityForResult(intent) { resultCode, data ->
                val uri = data?.data
                // Reading the picked content while this app has access to it gives a path that
                // stays usable after the picker's grant ends.
                val file = if (resultCode == Activity.RESULT_OK && uri != null) copyToCache(uri) else null
                if (file != null) {
                    setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(INTENT_KEY_OUT_PATHS, arrayListOf(file.path)))
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
        } catch (e: ActivityNotFoundException) {
            // No picker is installed. The activity finishes without setting a result, so the
            // caller gets the default RESULT_CANCELED.
            ToastUtils.show("没有可用的相册应用")
            finish()
        }
    }

    /**
     * Returns null if the resolver gives no stream. The name always ends in .jpg, whatever the
     * picked type is.
     */
    private fun copyToCache(uri: Uri): File? {
        val dir = File(cacheDir, "select")
        dir.mkdirs()
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        val input = contentResolver.openInputStream(uri) ?: return null
        // use closes both streams, even when the copy throws.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
