/*
 * Runs the SMS-code login flow: getSmsCode and login each send a POST through EasyHttp tied to
 * lifecycleOwner, and report results through LiveData fields that the UI observes. After a
 * successful reply, login saves the returned session data with the phone number held in
 * userPhoneNumLiveData, so that field should be set before login is called. It then refreshes user
 * info before posting the final outcome.
 */
package com.galbevik.jtlive.main.ui.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hjq.base.BaseViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.http.model.HttpData
import com.galbevik.jtlive.service.UserService
import com.galbevik.jtlive.service.bean.GetSmsCode
import com.galbevik.jtlive.service.bean.LoginApi
import com.galbevik.jtlive.util.ToastUtil

class LoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Wraps a Boolean in Result so observers can tell a network failure from a negative reply. A
     * failure carries the exception, while a reply that arrives but is not marked succeeded gives
     * success(false).
     */
    val smsCodeResultLiveData = MutableLiveData<Result<Boolean>>()

    val userPhoneNumLiveData = MutableLiveData<String>()

    val userLoginResultLiveData = MutableLiveData<Boolean>()

    fun login(phone: String, smsCode: String) {
        EasyHttp.post(lifecycleOwner)
                .api(LoginApi(phone, smsCode))
                .request(object : HttpCallback<HttpData<LoginApi.Result>>(null) {
                    override fun onSucceed(result: HttpData<LoginApi.Result>?) {
                        super.onSucceed(result)
                        // A reply that arrives but is not marked succeeded (or is empty) posts
                        // false, as a failure does.
                        if (result != null && result.isRequestSucceed) {
                            // The phone number saved here comes from userPhoneNumLiveData, not
                            // from the phone parameter. If that field was never set, an empty
                            // string is saved.
                            UserService.getInstance().saveConfig(result.data, userPhoneNumLiveData.value ?: "")
                            // True is posted only after the user-info refresh reports back. If the
                            // refresh fails, false is posted even though the config was already
                            // saved.
                            UserService.getInstance().refreshUserInfo({
                                userLoginResultLiveData.postValue(true)
                            }, {
                                userLoginResultLiveData.postValue(false)
                            })
                        } else {
                            userLoginResultLiveData.postValue(false)
                        }
                    }

                    override fun onFail(e: Exception) {
                        super.onFail(e)
                        ToastUtil.showShortToast(e.message)
                        userLoginResultLiveData.postValue(false)
                    }
                })
    }

    fun getSmsCode(phone: String) {
        EasyHttp.post(lifecycleOwner)
                .api(GetSmsCode(phone))
                .request(object : HttpCallback<HttpData<Any>>(null) {
                    override fun onSucceed(result: HttpData<Any>?) {
                        smsCodeResultLiveData.postValue(Result.success(
                                result != null && result.isRequestSucceed
                        ))
                    }

                    override fun onFail(e: Exception) {
                        super.onFail(e)
                        smsCodeResultLiveData.postValue(Result.failure(e))
                    }
                })
    }
}
