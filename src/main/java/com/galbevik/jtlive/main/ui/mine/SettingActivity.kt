/*
 * Settings screen offering cache clearing and, for a signed-in user, logout and account deletion.
 * initView() checks once whether UserService holds a userInfo, and that decides whether both
 * account rows are shown. Both account actions call UserService.logout(), post a LogOffEvent on
 * the default EventBus and close the screen. Deletion first asks for confirmation in a TipDialog
 * and then sends a LogOffApi request with the stored token.
 */
package com.galbevik.jtlive.main.ui.mine

import android.widget.RelativeLayout
import android.widget.TextView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.app.AppActivity
import com.galbevik.base.http.model.HttpData
import com.galbevik.jtlive.R
import com.galbevik.jtlive.service.EncryptedMMKVService
import com.galbevik.jtlive.service.UserService
import com.galbevik.jtlive.service.api.LogOffApi
import com.galbevik.jtlive.service.bean.LogOffEvent
import com.galbevik.jtlive.util.FileUtil
import com.galbevik.jtlive.util.ToastUtil
import com.galbevik.jtlive.util.gone
import com.galbevik.jtlive.util.visible
import com.galbevik.jtlive.view.dialog.TipDialog
import org.greenrobot.eventbus.EventBus

class SettingActivity : AppActivity() {
    private val logOffLayout by lazy { findViewById<RelativeLayout>(R.id.logoff_layout) }
    private val cacheLayout by lazy { findViewById<RelativeLayout>(R.id.cache_layout) }
    private val cacheSizeTv by lazy { findViewById<TextView>(R.id.cache_size_tv) }
    private val logoutLayout by lazy { findViewById<RelativeLayout>(R.id.logout_layout) }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        if (UserService.getInstance().userInfo != null) {
            logOffLayout?.visible()
            logoutLayout?.visible()
        } else {
            logOffLayout?.gone()
            logoutLayout?.gone()
        }

        // The size is measured once when the screen opens; afterwards the label is only blanked
        // when clearing starts.
        cacheSizeTv?.text = FileUtil.getCacheSize()

        logOffLayout?.setOnClickListener {
            logoff()
        }

        logoutLayout?.setOnClickListener {
            // Logout is local only, and no request is sent, unlike logoff().
            UserService.getInstance().logout()
            ToastUtil.showShortToast(R.string.my_tip_logout_success)
            finish()
            EventBus.getDefault().post(LogOffEvent())
        }

        cacheLayout?.setOnClickListener {
            // The toast reports the size measured before deletion, and the label is blanked at
            // once. The deletion itself runs on a plain background thread off the main thread, and
            // nothing reports when it ends.
            cacheLayout?.postDelayed({
                ToastUtil.showShortToast("清除缓存" + FileUtil.getCacheSize())
                cacheSizeTv?.text = ""
                Thread {
                    FileUtil.clearAllCache()
                }.start()
            }, 200)

        }

    }

    override fun initData() {
    }

    private fun logoff() {
        TipDialog(this, "确认注销账号", resources.getString(R.string.logoff_tip)) {
            // it is the dialog's confirm result, and on false no request is sent.
            if (it) {
                // The token is read from encrypted MMKV storage under "user_token", falling back
                // to an empty string when absent.
                val userToken = EncryptedMMKVService.getInstance().getString("user_token", "")
                EasyHttp.post(this)
                        .api(LogOffApi(userToken))
                        .request(object : HttpCallback<HttpData<Void>>(null) {
                            // Only onSucceed is overridden, so a failed request leaves the user
                            // signed in and the screen open.
                            override fun onSucceed(data: HttpData<Void>) {
                                UserService.getInstance().logout()
                                ToastUtil.showShortToast(R.string.tip_logoff_success)
                                EventBus.getDefault().post(LogOffEvent())
                                finish()
                            }
                        })
            }
        }.show()
    }
}
