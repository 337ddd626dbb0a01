/*
 * Runs a login screen where the user signs in with a phone number and a 6-digit SMS code, or
 * starts QQ/WeChat login through UmengClient. initView wires clicks, editor actions and the
 * agreement text, and initData creates the view model and observes its two results. The countdown
 * click checks the agreement box and the number, records the number in mUserPhoneNumStr, and asks
 * for a code. The commit click checks the code and calls viewModel.login with that recorded
 * number. The observers then start the countdown or close the screen, and third-party results come
 * back through the OnLoginListener callbacks.
 */
package com.galbevik.jtlive.main.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.hjq.demo.manager.InputTextManager
import com.hjq.demo.other.KeyboardWatcher
import com.hjq.toast.ToastUtils
import com.hjq.umeng.Platform
import com.hjq.umeng.UmengClient
import com.hjq.umeng.UmengLogin
import com.hjq.widget.view.CountdownView
import com.hjq.widget.view.SubmitButton
import com.galbevik.base.aop.Log
import com.galbevik.base.aop.SingleClick
import com.galbevik.base.app.AppActivity
import com.galbevik.jtlive.R
import com.galbevik.jtlive.util.AgreementClickSpan
import com.galbevik.jtlive.util.ToastUtil

class LoginActivity : AppActivity(),
    UmengLogin.OnLoginListener,
    KeyboardWatcher.SoftKeyboardStateListener,
    TextView.OnEditorActionListener {


    companion object {

        private const val INTENT_KEY_IN_PHONE: String = "phone"
        private const val INTENT_KEY_IN_PASSWORD: String = "password"

        @Log
        fun start(context: Context, phone: String?, password: String?) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_PHONE, phone)
            intent.putExtra(INTENT_KEY_IN_PASSWORD, password)
            // Starting an activity from a context that is not an Activity, such as an application
            // context, requires FLAG_ACTIVITY_NEW_TASK on Android.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initData; onClick and both observers reach it, so it must be set before any
     * click is handled.
     */
    private lateinit var viewModel: LoginViewModel

    /**
     * Each view is looked up once, on first access, and is null if the layout lacks that id, so
     * every use goes through a safe call.
     */
    private val bodyLayout: ViewGroup? by lazy { findViewById(R.id.ll_login_body) }
    private val phoneView: EditText? by lazy { findViewById(R.id.et_login_phone) }
    private val smsView: EditText? by lazy { findViewById(R.id.et_register_phone) }
    private val smsCountDown: CountdownView? by lazy { findViewById(R.id.cv_register_countdown) }
    private val commitView: SubmitButton? by lazy { findViewById(R.id.btn_login_commit) }
    private val otherView: View? by lazy { findViewById(R.id.ll_login_other) }
    private val qqView: View? by lazy { findViewById(R.id.iv_login_qq) }
    private val weChatView: View? by lazy { findViewById(R.id.iv_login_wechat) }
    private val privateCheck: CheckBox? by lazy { findViewById(R.id.private_check) }
    private val privateTipTv: TextView? by lazy { findViewById(R.id.private_tip_tv) }

    private val logoScale = 0.8f
    private val animTime = 300

    /**
     * Empty until a code is requested; after that it holds the number typed at the moment of the
     * request.
     */
    private var mUserPhoneNumStr: String = ""

    override fun getLayoutId(): Int {
        return R.layout.login_activity
    }

    override fun initView() {
        // All four views are routed to onClick, which tells them apart by identity.
        setOnClickListener(commitView, qqView, weChatView, smsCountDown)
        smsView?.setOnEditorActionListener(this)

        phoneView?.setOnEditorActionListener(this)
        // Registers both input fields with the commit button as the main view; onEditorAction only
        // fires a login while that button is enabled.
        commitView?.let {
            InputTextManager.with(this)
                .addView(phoneView)
                .addView(smsView)
                .setMain(it)
                .build()
        }

        //隐私协议提示
        val string = SpannableString("我已阅读并同意《用户协议》和《隐私协议》")
        val linkColor = ContextCompat.getColor(context, R.color.color_356CE2)
        // Offsets count characters: 7 to 13 covers the first bracketed title and 14 to 20 the
        // second, so changing the sentence means moving these ranges.
        string.setSpan(AgreementClickSpan(context, 1), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(linkColor), 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        string.setSpan(AgreementClickSpan(context, 2), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(linkColor), 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod lets clickable spans in the text receive taps; a transparent
        // highlight hides the tint a tapped span would otherwise show.
        privateTipTv?.movementMethod = LinkMovementMethod.getInstance()
        privateTipTv?.highlightColor = Color.TRANSPARENT
        privateTipTv?.text = string
    }

    override fun initData() {
        viewModel = initViewModel(LoginViewModel::class.java)
        // The dialog shown by the countdown click is hidden in both branches. Only a success value
        // of true starts the countdown; anything else shows the failure's message or a fixed
        // fallback.
        viewModel.smsCodeResultLiveData.observe(this, {
            hideDialog()
            if (it.getOrNull() == true) {
                ToastUtils.show(R.string.common_code_send_hint)
                smsCountDown?.start()
            } else {
                ToastUtil.showShortToast(it.exceptionOrNull()?.message ?: "获取验证码失败~")
            }
        })

        // On success the button shows its success state and the screen finishes 500 ms later;
        // otherwise only the error state is shown.
        viewModel.userLoginResultLiveData.observe(this, {
            if (it) {
                commitView?.showSucceed()
                postDelayed(Runnable { finish() }, 500)
            } else {
                commitView?.showError()
            }
        })

        // The keyboard listener is attached after a 500 ms delay rather than straight away.
        postDelayed( {
            KeyboardWatcher.with(this)
                .setListener(this)
        }, 500)

        // A button is hidden when its app is not installed. If both are hidden, for example on a
        // device with neither QQ nor WeChat, the whole row is hidden too.
        if (!UmengClient.isAppInstalled(this, Platform.QQ)) {
            qqView?.visibility = (View.GONE)
        }

        if (!UmengClient.isAppInstalled(this, Platform.WECHAT)) {
            weChatView?.visibility = (View.GONE)
        }

        if (qqView?.visibility == View.GONE && weChatView?.visibility == View.GONE) {
            otherView?.visibility = (View.GONE)
        }

        phoneView?.setText(getString(INTENT_KEY_IN_PHONE))

    }

    override fun onRightClick(view: TitleBar) {
        startActivity(PasswordForgetActivity::class.java)
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view) {
            commitView -> {
                // The comparison is false when the checkbox is null, so a missing checkbox does
                // not block login.
                if (privateCheck?.isChecked == false) {
                    toast(R.string.common_agree_private)
                    return
                }
                // A null field gives the text "null", whose length of 4 fails the check below.
                val smsStr = smsView?.text.toString()
                // Only the length is checked: "12345" is rejected, but any six characters pass.
                if (smsStr.length != 6) {
                    phoneView?.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.shake_anim
                        )
                    )
                    commitView?.showError(3000)
                    toast(R.string.common_code_error_hint)
                    return
                }

                hideKeyboard(currentFocus)
                commitView?.showProgress()
                // Logs in with the number captured when the code was requested, not the field's
                // current text, so editing the phone afterwards does not change the login number. A
                // screen that requested no code itself (e.g. recreated) logs in with the field's number.
                viewModel.login(mUserPhoneNumStr.ifEmpty { phoneView?.text.toString() }, smsStr)
            }
            smsCountDown -> {
                if (privateCheck?.isChecked == false) {
                    toast(R.string.common_agree_private)
                    return
                }
                // The number is recorded before its check, so a rejected number still replaces the
                // earlier one.
                mUserPhoneNumStr = phoneView?.text.toString()
                // Exactly 11 characters are required; nothing else about the format is checked
                // here.
                if (mUserPhoneNumStr.length != 11) {
                    toast(R.string.common_phone_input_error)
                    return
                }

                // Publishes the number to the view model before the request is made.
                viewModel.userPhoneNumLiveData.value = mUserPhoneNumStr

                viewModel.getSmsCode(mUserPhoneNumStr)
                showDialog()
            }
            qqView, weChatView -> {
                val platform: Platform = when (view) {
                    qqView -> {
                        Platform.QQ
                    }
                    weChatView -> {
                        // Builds whose package name ends in ".debug" stop here before any WeChat
                        // login starts.
                        if (packageName.endsWith(".debug")) {
                            // debug 包名不进行微信登录
                            toast("当前 buildType 不支持进行微信登录")
                            return
                        }
                        Platform.WECHAT
                    }
                    else -> {
                        // Unreachable in practice, because the outer branch is only entered for
                        // these two views.
                        throw IllegalStateException("are you ok?")
                    }
                }
                // 第三方登录
                UmengClient.login(this, platform, this)
            }
        }
    }

    override fun onCancel(platform: Platform?) {
        super.onCancel(platform)
    }

    override fun onStart(platform: Platform?) {
        super<UmengLogin.OnLoginListener>.onStart(platform)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding the result lets UmengClient finish a third-party login that returns through
        // an activity result.
        super.onActivityResult(requestCode, resultCode, data)
        // 接收第三方登录回调
        UmengClient.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onSucceed(platform: Platform?, data: UmengLogin.LoginData?) {
        // The callback can arrive after the screen has closed, so it does nothing then.
        if (isFinishing || isDestroyed) {
            return
        }
        when (platform) {
            Platform.QQ -> {
            }
            Platform.WECHAT -> {
            }
            else -> {
            }
        }
        // Null fields appear as the text "null" in this message.
        toast(
            "昵称：${data?.name}" +
                    "\n性别：${data?.sex}" +
                    "\nid：${data?.id}" +
                    "\ntoken：${data?.token}"
        )
    }

    override fun onError(platform: Platform?, t: Throwable) {
        toast("第三方登录出错：${t.message}")
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // Only the Done action counts, and it goes through the same checks as tapping the button.
        // Returning true consumes the action; any other case returns false so the default handling
        // runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (commitView != null && commitView!!.isEnabled) {
                // 模拟点击登录按钮
                onClick(commitView!!)
                return true
            }
        }
        return false
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig() // 指定导航栏背景颜色
            .navigationBarColor(R.color.white)
    }

    /**
     * [KeyboardWatcher.SoftKeyboardStateListener]
     */
    override fun onSoftKeyboardOpened(keyboardHeight: Int) {
    }

    override fun onSoftKeyboardClosed() {
    }
}
