/*
 * Shows the signed-in user's profile and lets them edit the avatar, nickname, signature and
 * region, with the uid shown read-only. Editable values live as LiveData in PersonDataViewModel:
 * initData binds each one to its view, and the edit handlers write back into the same LiveData, so
 * the screen redraws through those observers. The avatar goes through several steps: a chooser
 * dialog, a permission explanation, the camera or album, a square crop, a local preview, then a
 * multipart upload whose returned value is posted to the avatar LiveData. viewModel is lateinit
 * and only assigned in initData, so every handler that touches it depends on initData having run
 * first.
 */
package com.galbevik.jtlive.main.ui.person

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.hjq.base.BaseActivity
import com.hjq.base.BaseDialog
import com.hjq.demo.http.api.UpdateImageApi
import com.galbevik.jtlive.application.GlideApp
import com.hjq.demo.ui.dialog.InputDialog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.model.FileContentResolver
import com.hjq.permissions.XXPermissions
import com.hjq.widget.layout.SettingBar
import com.galbevik.base.aop.SingleClick
import com.galbevik.base.app.AppActivity
import com.galbevik.base.http.model.HttpData
import com.galbevik.base.ui.activity.CameraActivity
import com.galbevik.base.ui.activity.ImageCropActivity
import com.galbevik.base.ui.activity.ImageSelectActivity
import com.galbevik.jtlive.R
import com.galbevik.jtlive.main.ui.person.vm.PersonDataViewModel
import com.galbevik.jtlive.service.UserService
import com.galbevik.jtlive.util.ToastUtil
import com.galbevik.jtlive.view.dialog.AvatarEditDialog
import com.galbevik.jtlive.view.dialog.TipDialog
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PersonalDataActivity : AppActivity() {

    companion object {
        /**
         * Starts the screen with a plain intent and no extras; everything shown is read from
         * UserService and the view model.
         */
        @JvmStatic
        fun jump(context: Context) =
                context.startActivity(Intent(context, PersonalDataActivity::class.java))
    }

    /**
     * Each view is looked up on first access, so it must not be read before the layout from
     * getLayoutId has been inflated.
     */
    private val avatarView by lazy { findViewById<ImageView>(R.id.iv_person_data_avatar) }
    private val idView by lazy { findViewById<SettingBar>(R.id.sb_person_data_id) }
    private val nameView by lazy { findViewById<SettingBar>(R.id.sb_person_data_name) }
    private val addressView by lazy { findViewById<SettingBar>(R.id.sb_person_data_address) }
    private val userSignView by lazy { findViewById<SettingBar>(R.id.sb_person_data_sign) }
    private val userGenderView by lazy { findViewById<SettingBar>(R.id.sb_person_data_gender) }

    /**
     * Kept in a field so the dialog's own option callbacks can dismiss it; each avatar tap
     * replaces it with a new dialog.
     */
    private var avatarEditDialog: AvatarEditDialog? = null
    /**
     * Local Uri of the image being uploaded, set in updateCropImage and used both for the preview
     * and to find the file path for upload.
     */
    private var avatarUrl: Uri? = null
    lateinit var viewModel: PersonDataViewModel

    override fun getLayoutId(): Int = R.layout.personal_data_activity

    override fun initView() {
        setOnClickListener(
            avatarView,
            nameView,
            addressView,
            userSignView,
            userGenderView
        )
        titleBar?.rightView?.setOnClickListener {
            // Edits below only change view-model LiveData values; this call is the one place the
            // screen hands them to postUserInfoLatest.
            viewModel.postUserInfoLatest()
        }
    }

    override fun initData() {
        // Assigned before the user check, so viewModel is initialised even when the screen closes
        // right away.
        viewModel = initViewModel(PersonDataViewModel::class.java)
        val userInfo = UserService.getInstance().userInfo
        // With no logged-in user the screen closes before any observer is attached.
        if (userInfo == null) {
            finish()
            return
        }
        viewModel.run {
            // The same placeholder covers loading and failure; the image is center-cropped and
            // then cut into a circle.
            getAvatar().observe(this@PersonalDataActivity) {
                avatarView?.apply {
                    GlideApp
                            .with(this@PersonalDataActivity)
                            .load(it)
                            .placeholder(R.drawable.avatar_placeholder_ic)
                            .error(R.drawable.avatar_placeholder_ic)
                            .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                            .into(this)
                }

            }
            getGender().observe(this@PersonalDataActivity) {
                // Gender codes map as 0 to the unknown label, 1 to female, and any other value,
                // including negatives, to male.
                userGenderView?.rightText = when (it) {
                    0 -> "未知"
                    1 -> "女"
                    else -> "男"
                }
            }
            getName().observe(this@PersonalDataActivity) {
                nameView?.rightText = it
            }
            getIntro().observe(this@PersonalDataActivity) {
                userSignView?.rightText = it
            }
        }
        // The uid and address are read once from the stored user info and not observed; the
        // address is later changed only by the region picker result.
        idView?.rightText = userInfo.uid
        addressView?.rightText = userInfo.provinceName + userInfo.cityName + userInfo.countyName
    }

    @SingleClick
    override fun onClick(view: View) {
        if (view === avatarView) {
            // The first callback is the camera path and the second the album path, judging by what
            // each one finally calls.
            avatarEditDialog = AvatarEditDialog(
                    this@PersonalDataActivity,
                    {
                        avatarEditDialog?.dismissDialog()
                        val context = this@PersonalDataActivity
                        // This only checks the permissions. If they are missing, a TipDialog
                        // explains why first, and showCameraSelect is reached only when the user
                        // agrees (it is true).
                        if (!XXPermissions.isGranted(
                                        context,
                                        arrayOf(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA
                                        )
                                )
                        ) {
                            TipDialog(
                                    context,
                                    "权限使用说明",
                                    "需要申请相机权限和存储权限，用于拍照及保存裁剪后的图片"
                            ) {
                                if (it) {
                                    showCameraSelect()
                                }
                            }.show()
                        } else {
                            showCameraSelect()
                        }
                    }, {
                avatarEditDialog?.dismissDialog()
                val context = this@PersonalDataActivity
                // Album path: same pattern as the camera branch, checking read and write storage.
                if (!XXPermissions.isGranted(
                                context,
                                arrayOf(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                        )
                ) {
                    TipDialog(
                            context,
                            "权限使用说明",
                            "需要申请存储权限，用于从相册中读取照片及裁剪功能"
                    ) {
                        if (it) {
                            showImageSelect()
                        }
                    }.show()
                } else {
                    showImageSelect()
                }
            })
            avatarEditDialog?.show()
        } else if (view === nameView) {
            // The dialog opens prefilled with the current nickname. An empty entry is rejected
            // with a toast and leaves the LiveData unchanged.
            showInputDialog(
                getString(R.string.personal_data_name_hint),
                nameView?.rightText.toString()
            ) {
                if (it.isNotEmpty()) {
                    viewModel.getName().value = it
                    // The getName observer also sets this text, so the guard only skips a
                    // redundant write when both hold the same string.
                    if (nameView?.rightText != it) {
                        nameView?.rightText = it
                    }
                } else {
                    ToastUtil.showShortToast("昵称不许为空~")
                }
            }
        } else if (view == userSignView) {
            // Unlike the nickname, the signature accepts any text, including an empty string.
            showInputDialog(
                getString(R.string.personal_data_sign_hint),
                userSignView?.rightText.toString()
            ) {
                viewModel.getIntro().value = it
            }
        } else if (view === addressView) {
            RegionSelectActivity.jump(
                this,
                object : BaseActivity.OnActivityCallback {
                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                        // Backing out without a choice keeps the region shown and held.
                        if (resultCode != Activity.RESULT_OK) {
                            return
                        }
                        // Entries 0, 1 and 2 of the selection are the province, city and county
                        // ids.
                        val selection = data?.getIntArrayExtra("selection")
                        val fullAddress = data?.getStringExtra("fullAddress")
                        // The view model keeps only the numeric ids; the readable text shown comes
                        // from the separate fullAddress extra.
                        viewModel.run {
                            getProv().value = selection?.get(0)
                            getCity().value = selection?.get(1)
                            getCounty().value = selection?.get(2)
                        }
                        addressView?.rightText = fullAddress
                    }
                }
            )
        } else if (view == userGenderView) {

        }
    }

    private fun showImageSelect() {
        val activity = this@PersonalDataActivity
        // Asks for MANAGE_EXTERNAL_STORAGE at runtime; all is true only when every requested
        // permission is granted, otherwise a toast is shown and nothing opens.
        XXPermissions.with(activity)
            .permission(arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE))
            .request { _: List<String?>?, all: Boolean ->
                if (all) {
                    ImageSelectActivity.start(activity, object : ImageSelectActivity.OnPhotoSelectListener {
                        override fun onSelected(data: List<String>) {
                            // Only the first selected path is used, so the picker must return at
                            // least one entry.
                            cropImageFile(File(data[0]))
                        }
                    })
                } else {
                    ToastUtil.showShortToast("需要授予必要的权限~")
                }
            }
    }

    /**
     * 请求相机权限
     */
    private fun showCameraSelect() {
        val activity = this@PersonalDataActivity
        // Requests the camera and manage-storage permissions together; the camera opens only if
        // both are granted.
        XXPermissions.with(this).permission(arrayOf(Manifest.permission.CAMERA,Manifest.permission.MANAGE_EXTERNAL_STORAGE)).request { _: List<String?>?, all: Boolean ->
            if (all) {
                CameraActivity.start(activity, object : CameraActivity.OnCameraListener {

                    override fun onSelected(file: File) {
                        cropImageFile(file)
                    }

                    override fun onError(details: String) {
                    }
                })
            } else {
                ToastUtil.showShortToast("需要授予必要的权限~")
            }
        }
    }

    /**
     * Thin wrapper over InputDialog: confirm gets the entered text on confirmation, and nothing is
     * called when the dialog is dismissed any other way.
     */
    private fun showInputDialog(
        title: String,
        content: String,
        confirm: (content: String) -> Unit
    ) {
        InputDialog.Builder( this@PersonalDataActivity )
                .setTitle( title )
                .setContent( content )
                .setListener( object : InputDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?, content: String ) {
                        confirm(content)
                    }
                } )
                .show()
    }

    /**
     * 裁切图片文件
     */
    fun cropImageFile(sourceFile: File) {
        // The 1 and 1 arguments ask for a 1:1 crop, giving a square image before the circular
        // display transform.
        ImageCropActivity.start(this ,sourceFile, 1 ,  1 ,  object : ImageCropActivity.OnCropListener {
            override fun onSucceed(fileUri: Uri , fileName: String ) {
                // 裁切成功，显示裁切后的图片
                updateCropImage(
                        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
                            FileContentResolver(getActivity() , fileUri ,  fileName)
                        } else {
                            try {
                                File(URI(fileUri.toString()))
                            } catch (e: URISyntaxException) {
                                e.printStackTrace()
                                File(fileUri.toString())
                            }
                        }
                        , true)
            }

            // Passes false so the user's original picture is never deleted after upload.
            override fun onError(details: String ) {
                // 裁切失败时直接使用原图
                updateCropImage(sourceFile , false)
            }
        } )

    }

    /**
     * 显示已选择或者已拍摄的图片
     */
    private fun updateCropImage(file: File, deleteFile: Boolean) {
        avatarUrl = if (file is FileContentResolver) {
            file.getContentUri()
        } else {
            Uri.fromFile(file)
        }
        // The local image is shown at once, before the upload; a successful upload then replaces
        // it through the avatar observer.
        avatarView?.apply {
            GlideApp
                .with(this@PersonalDataActivity)
                .load(avatarUrl)
                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                .into(this)
        }
        val uploadFile = File(
            getFilePathFromContentUri(
               avatarUrl!!, contentResolver
            )
        )
        // The file is sent as generic binary data, without its real image type.
        val body = uploadFile.asRequestBody(
           "application/octet-stream".toMediaTypeOrNull()
        )
        val builder: MultipartBody.Builder
        builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // The form carries two parts: "file" with the file's own name, and "prefix" set to
        // "avatar".
        builder.addFormDataPart("file", uploadFile.name, body)
        builder.addFormDataPart("prefix", "avatar")
        val multipartBody = builder.build()
        EasyHttp.post(this@PersonalDataActivity)
            .api(UpdateImageApi())
            .body(multipartBody)
            .request(object : HttpCallback<HttpData<String>>(this@PersonalDataActivity) {

                override fun onSucceed(data: HttpData<String>) {
                    // The server's data string is posted to the avatar LiveData; postValue is
                    // used, so the observer reloads the avatar on the main thread.
                    viewModel.getAvatar().postValue(data.data)
                    if (deleteFile) {
                        file.delete()
                    }
                }

                override fun onFail(e: Exception?) {
                    // The base callback's failure handling still runs before the temporary file is
                    // removed and the error message is toasted.
                    super.onFail(e)
                    if (deleteFile) {
                        file.delete()
                    }
                    ToastUtil.showShortToast(e?.message)
                }

            })
    }

    private fun getFilePathFromContentUri(
            imageUri:Uri,
            contentResolver: ContentResolver) : String{
        // file:// 地址无法通过 ContentResolver 查询，直接取路径
        if (ContentResolver.SCHEME_FILE == imageUri.scheme) {
            return imageUri.path.toString()
        }
        val filePath: String
        val filePathColumn = arrayOf( MediaStore.MediaColumns.DATA)
        val cursor = contentResolver.query(imageUri, filePathColumn, null, null, null)

        try {
            // Only the first row is read; the Uri is expected to match a single media entry.
            cursor?.moveToFirst()

            // With a null cursor the index falls back to -1 and getString is never called, so
            // toString on the null result gives the text "null".
            val columnIndex = cursor?.getColumnIndex(filePathColumn[0]) ?:-1
            filePath = cursor?.getString(columnIndex).toString()
        } finally {
            // Closing in finally releases the cursor even if moveToFirst or getString throws.
            cursor?.close()
        }
        return filePath
    }
}
