/*
 * Lets a user who has lost access sign in again by SMS code, reusing LoginViewModel. The code
 * button checks the phone number, stores it in the view model and requests a code. The code's
 * result starts the countdown or shows the error. The commit button checks the code and calls
 * login with the stored number. The login result drives the submit button and closes the screen on
 * success.
 */
package com.galbevik.jtlive.main.ui.login

import android.view.View
import android.widget.EditText
import com.galbevik.base.app.AppActivity
import com.galbevik.jtlive.R
import com.galbevik.jtlive.util.ToastUtil
import com.hjq.toast.ToastUtils
import com.hjq.widget.view.CountdownView
import com.hjq.widget.view.SubmitButton

/**
 * The app has no password: a user who lost access verifies the phone by SMS code (GetSmsCode, then
 * LoginApi, as LoginActivity does) and is signed in with it.
 */
class PasswordForgetActivity : AppActivity() {

    private lateinit var viewModel: LoginViewModel

    private val phoneView: EditText? by lazy { findViewById(R.id.et_password_forget_phone) }
    private val codeView: EditText? by lazy { findViewById(R.id.et_password_forget_code) }
    private val countdownView: CountdownView? by lazy { findViewById(R.id.cv_password_forget_countdown) }
    private val commitView: SubmitButton? by lazy { findViewById(R.id.btn_password_forget_commit) }

    /**
     * The number captured when the code was requested. Login uses this value, not the phone
     * field's current text, so a number edited after requesting the code is not used.
     */
    private var phone: String = ""

    override fun getLayoutId(): Int = R.layout.password_forget_activity

    override fun initView() {
        setOnClickListener(countdownView, commitView)
    }

    override fun initData() {
        viewModel = initViewModel(LoginViewModel::class.java)
        // The result arrives as a Result. Only a success holding true counts as sent. A success
        // holding false, or a failure with no message, shows the fallback text.
        viewModel.smsCodeResultLiveData.observe(this) {
            hideDialog()
            if (it.getOrNull() == true) {
                ToastUtils.show(R.string.common_code_send_hint)
                countdownView?.start()
            } else {
                ToastUtil.showShortToast(it.exceptionOrNull()?.message ?: "获取验证码失败~")
            }
        }
        // On success the button shows its success state for 500 ms before the screen finishes.
        viewModel.userLoginResultLiveData.observe(this) {
            if (it) {
                commitView?.showSucceed()
                postDelayed({ finish() }, 500)
            } else {
                commitView?.showError()
            }
        }
    }

    override fun onClick(view: View) {
        when (view) {
            countdownView -> {
                // If the view is missing, its null text becomes the string "null". That has length
                // 4, so the check below rejects it.
                phone = phoneView?.text.toString()
                // Only the length is checked: exactly 11 characters, so 10 or 12 digits are
                // rejected.
                if (phone.length != 11) {
                    toast(R.string.common_phone_input_error)
                    return
                }
                viewModel.userPhoneNumLiveData.value = phone
                viewModel.getSmsCode(phone)
                showDialog()
            }
            commitView -> {
                // The code must be exactly 6 characters. Anything else puts the button in its
                // error state and stops before login.
                val code = codeView?.text.toString()
                if (code.length != 6) {
                    commitView?.showError(3000)
                    toast(R.string.common_code_error_hint)
                    return
                }
                hideKeyboard(currentFocus)
                commitView?.showProgress()
                viewModel.login(phone, code)
            }
        }
    }
}
