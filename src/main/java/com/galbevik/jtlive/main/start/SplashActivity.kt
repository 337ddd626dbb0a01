/*
 * Splash screen that gets privacy consent, then initializes the app and checks for a newer version
 * before opening the main page. initData either shows AgreementDialog or goes straight to initApp,
 * which starts appStartWithSuspend in startScope. That work runs on the IO dispatcher and returns
 * whether startup finished. If an update is found, the update dialog opens the main page when it
 * is dismissed. Otherwise the main page opens once the IO block returns. isAppStartActionFinished
 * is written by both paths.
 */
package com.galbevik.jtlive.main.start

import android.content.Intent

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.base.BaseDialog
import com.hjq.demo.ui.dialog.UpdateDialog
import com.hjq.http.EasyHttp
import com.hjq.http.model.ResponseClass
import com.galbevik.base.app.AppActivity
import com.galbevik.base.http.model.HttpData
import com.galbevik.jtlive.R
import com.galbevik.jtlive.main.MainActivity
import com.galbevik.jtlive.service.UserService
import com.galbevik.jtlive.service.api.VersionApi
import com.galbevik.jtlive.util.SpUtils
import com.galbevik.jtlive.util.ThirdSdkManager
import com.galbevik.jtlive.util.VersionUtil
import com.galbevik.jtlive.view.dialog.AgreementDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity: AppActivity() {
    private var isAppStartActionFinished = false
    // Cancelled in onDestroy, so a splash that was left opens no main page.
    private val startScope = MainScope()

    private fun gotoMainPage() {
        MainActivity.start(this)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun initView() {
    }

    override fun initData() {

        // A missing preference reads as false, so the agreement dialog shows on first launch.
        val agreePrivacy = SpUtils.get(this, "is_agree_private", false) as Boolean
        if (!agreePrivacy) {
            // Declining closes the splash without initializing SDKs or opening the main page.
            AgreementDialog(this) { isAgree: Boolean ->
                if (isAgree) {
                    initApp();
                } else {
                    finish()
                }
            }.show();
        }else {
            initApp();
        }
    }

    private fun initApp() {
        ThirdSdkManager.initSdk(getApplication())
        startScope.launch {
            appStartWithSuspend()
        }
    }

    private suspend fun appStartWithSuspend() {
        withContext(Dispatchers.Main) {
            val startTime = System.currentTimeMillis()

            var isShowUpdate: Boolean = false
            // The IO block's Boolean becomes isAppStartActionFinished, and navigation below is
            // gated on it and on isShowUpdate.
            isAppStartActionFinished = withContext(Dispatchers.IO) {
                var isFinished = true

                // Any exception from initialization, the request or the version check is printed
                // and skipped, and startup continues with isFinished still true.
                try {
                    UserService.getInstance().initialize()
                    val version = requestAppVersion()
                    val appVersion = version?.data
                    if (appVersion != null) {
                        if (!VersionUtil.isLatest(appVersion.version!!)) {
                            withContext(Dispatchers.Main) {
                                // isShowUpdate is set so that the early-return true from the
                                // timing branch below cannot also open the main page while the
                                // dialog is up.
                                isShowUpdate = true
                                showAppUpdateDialog(appVersion)
                            }
                            isFinished = false
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Keep the splash visible for a minimum time
                if (System.currentTimeMillis() - startTime < 1000) {
                    delay(1300)
                    return@withContext true
                }

                return@withContext isFinished
            }

            // Skipped when the update dialog is showing, because its dismiss listener navigates
            // instead.
            if (isAppStartActionFinished && !isShowUpdate) {
                gotoMainPage()
            }
        }
    }



    /**
     * force equal to 1 makes the update mandatory. Dismissing the dialog marks startup finished
     * and opens the main page.
     */
    fun showAppUpdateDialog(version:VersionApi.Result) {
        UpdateDialog.Builder(this)
                .setVersionName(version.version)
                .setForceUpdate(version.force == 1)
                .setUpdateLog(version.remark)
                .addOnDismissListener(object : BaseDialog.OnDismissListener{
                    override fun onDismiss(dialog: BaseDialog?) {
                        isAppStartActionFinished = true
                        gotoMainPage()
                    }
                })
                .setDownloadUrl(version.url)
                .show()
    }


    /**
     * EasyHttp's execute runs on the calling thread, which is why this is only called inside
     * Dispatchers.IO. It returns the parsed body or throws.
     */
    fun requestAppVersion() : HttpData<VersionApi.Result>?{
        return EasyHttp.get(this)
                .api(VersionApi())
                .execute(object : ResponseClass<HttpData<VersionApi.Result>>() {});
    }

    /**
     * 状态栏参数配置
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initActivity() {
        if (!isTaskRoot) {
            if (intent != null) { // 如果当前 Activity 不是任务栈中的根 Activity
                // 如果这个 Activity 是通过点击桌面图标启动的
                if (Intent.ACTION_MAIN == intent.action && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    // 结束这个 SplashActivity，让首页 Activity 来接管
                    finish()
                    return
                }
            }
        }
        // Base setup runs only when the splash is the task root or was not opened from the
        // launcher.
        super.initActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        startScope.cancel()
    }
}
