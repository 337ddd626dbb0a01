/*
 * Runs an image capture in its own activity. start launches this activity through BaseActivity's
 * result callback. initData then makes the target file, hands the camera app a FileProvider Uri
 * for it and waits for the result. The nested result sets this activity's result and finishes it.
 * The outer callback in start turns that result into onSelected or onError; a cancel calls
 * neither.
 */
package com.galbevik.base.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.galbevik.base.app.AppActivity
import com.hjq.base.BaseActivity
import java.io.File

/**
 * Takes a photo with the system camera into a file of the app and hands the file back.
 */
class CameraActivity : AppActivity() {

    interface OnCameraListener {
        fun onSelected(file: File)

        fun onError(details: String)
    }

    companion object {
        private const val INTENT_KEY_OUT_FILE = "file"
        private const val INTENT_KEY_OUT_ERROR = "error"
        /**
         * Kept apart from RESULT_OK (-1) and RESULT_CANCELED (0), so "no camera app" can be told
         * apart from the user backing out.
         */
        const val RESULT_ERROR = -2

        fun start(activity: BaseActivity, listener: OnCameraListener) {
            activity.startActivityForResult(CameraActivity::class.java) { resultCode, data ->
                val path = data?.getStringExtra(INTENT_KEY_OUT_FILE)
                // A cancel, or a result without a path, reaches neither listener method.
                if (resultCode == Activity.RESULT_OK && path != null) {
                    listener.onSelected(File(path))
                } else if (resultCode == RESULT_ERROR) {
                    listener.onError(data?.getStringExtra(INTENT_KEY_OUT_ERROR) ?: "")
                }
            }
        }
    }

    override fun getLayoutId(): Int = 0

    override fun initView() {
    }

    override fun initData() {
        // getExternalFilesDir returns null when external storage is unavailable, so the photo
        // falls back to a folder under internal storage.
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(filesDir, "pictures")
        dir.mkdirs()
        // A millisecond timestamp in the name keeps each capture in its own file.
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        // The authority must match a FileProvider this app declares, and the file's folder must be
        // covered by that provider's paths; otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            startActivityForResult(intent) { resultCode, _ ->
                if (resultCode == Activity.RESULT_OK && file.length() > 0) {
                    setResult(Activity.RESULT_OK, Intent().putExtra(INTENT_KEY_OUT_FILE, file.path))
                } else {
                    file.delete()
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
        } catch (e: ActivityNotFoundException) {
            // Thrown when no installed app handles ACTION_IMAGE_CAPTURE. The error text is shown
            // to the user.
            setResult(RESULT_ERROR, Intent().putExtra(INTENT_KEY_OUT_ERROR, "没有可用的相机应用"))
            finish()
        }
    }
}
