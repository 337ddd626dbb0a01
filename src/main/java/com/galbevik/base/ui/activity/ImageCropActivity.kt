/*
 * Runs an image crop in its own activity. start passes the source path and aspect ratio as extras
 * and waits for BaseActivity's result callback. initData makes an output file in the cache and
 * sends the platform crop intent with FileProvider Uris for input and output. The crop result
 * becomes this activity's result, and start's callback maps it to onSucceed, onError or onCancel.
 */
package com.galbevik.base.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.galbevik.base.app.AppActivity
import com.hjq.base.BaseActivity
import java.io.File

/**
 * Crops an image file with the system crop screen at the given aspect ratio and hands back the
 * cropped file's Uri and name.
 */
class ImageCropActivity : AppActivity() {

    interface OnCropListener {
        fun onSucceed(fileUri: Uri, fileName: String)

        fun onError(details: String)

        /** The user left the crop screen without cropping. */
        fun onCancel() {
        }
    }

    companion object {
        private const val INTENT_KEY_IN_SOURCE = "source"
        private const val INTENT_KEY_IN_CROP_X = "cropX"
        private const val INTENT_KEY_IN_CROP_Y = "cropY"
        private const val INTENT_KEY_OUT_URI = "uri"
        private const val INTENT_KEY_OUT_NAME = "name"
        private const val INTENT_KEY_OUT_ERROR = "error"
        /**
         * Kept apart from RESULT_OK (-1) and RESULT_CANCELED (0), so a missing crop app differs
         * from a user cancel.
         */
        const val RESULT_ERROR = -2

        fun start(activity: BaseActivity, file: File, cropRatioX: Int, cropRatioY: Int, listener: OnCropListener) {
            val intent = Intent(activity, ImageCropActivity::class.java)
                .putExtra(INTENT_KEY_IN_SOURCE, file.path)
                .putExtra(INTENT_KEY_IN_CROP_X, cropRatioX)
                .putExtra(INTENT_KEY_IN_CROP_Y, cropRatioY)
            activity.startActivityForResult(intent) { resultCode, data ->
                @Suppress("DEPRECATION")
                val uri = data?.getParcelableExtra<Uri>(INTENT_KEY_OUT_URI)
                when {
                    // Success needs both RESULT_OK and a returned Uri. If the name extra is
                    // missing, an empty name is passed.
                    resultCode == Activity.RESULT_OK && uri != null ->
                        listener.onSucceed(uri, data.getStringExtra(INTENT_KEY_OUT_NAME) ?: "")
                    // Every other outcome, including RESULT_OK without a Uri, ends in onCancel,
                    // which does nothing unless overridden.
                    resultCode == RESULT_ERROR -> listener.onError(data?.getStringExtra(INTENT_KEY_OUT_ERROR) ?: "")
                    else -> listener.onCancel()
                }
            }
        }
    }

    override fun getLayoutId(): Int = 0

    override fun initView() {
    }

    override fun initData() {
        // Must match the authority of a FileProvider declared by the app, since both Uris below
        // come from it.
        val authority = "$packageName.provider"
        val source = File(intent.getStringExtra(INTENT_KEY_IN_SOURCE) ?: "")
        // Crop output goes to the cache directory, so the system may clear it; callers that keep
        // the image should copy it.
        val dir = File(cacheDir, "crop")
        dir.mkdirs()
        val output = File(dir, "CROP_${System.currentTimeMillis()}.jpg")
        val outputUri = FileProvider.getUriForFile(this, authority, output)
        // When aspect extras are missing, the ratio defaults to 1:1. With return-data false, the
        // crop app is asked to write to EXTRA_OUTPUT instead of returning a bitmap in the intent.
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(FileProvider.getUriForFile(this, authority, source), "image/*")
            .putExtra("crop", "true")
            .putExtra("aspectX", intent.getIntExtra(INTENT_KEY_IN_CROP_X, 1))
            .putExtra("aspectY", intent.getIntExtra(INTENT_KEY_IN_CROP_Y, 1))
            .putExtra("scale", true)
            .putExtra("return-data", false)
            .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The output Uri is granted to the crop app through the clip data.
        intent.clipData = ClipData.newRawUri(output.name, outputUri)
        try {
            // If no app handles the crop action, this call throws ActivityNotFoundException, which
            // is caught below.
            startActivityForResult(intent) { resultCode, _ ->
                if (resultCode == Activity.RESULT_OK && output.length() > 0) {
                    setResult(Activity.RESULT_OK, Intent()
                        .putExtra(INTENT_KEY_OUT_URI, Uri.fromFile(output))
                        .putExtra(INTENT_KEY_OUT_NAME, output.name))
                } else {
                    output.delete()
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
        } catch (e: ActivityNotFoundException) {
            setResult(RESULT_ERROR, Intent().putExtra(INTENT_KEY_OUT_ERROR, "没有可用的裁剪应用"))
            finish()
        }
    }
}
