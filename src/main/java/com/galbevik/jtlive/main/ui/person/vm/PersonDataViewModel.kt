/*
 * Holds the editable profile fields of the current user and sends them back to the server. Each
 * field is a MutableLiveData seeded once, at construction, from the user info cached by
 * UserService, so a screen can bind to and change them. postUserInfoLatest reads whatever values
 * the fields hold at call time, sends all seven in one edit request, and shows a toast with the
 * outcome.
 */
package com.galbevik.jtlive.main.ui.person.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hjq.base.BaseViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.http.api.EditInfoApi
import com.galbevik.base.http.model.HttpData
import com.galbevik.jtlive.service.UserService
import com.galbevik.jtlive.util.ToastUtil

class PersonDataViewModel (application: Application) : BaseViewModel(application)  {
    /**
     * Captured once and may be null; later changes to the cached user are not picked up by this
     * instance.
     */
    private val userInfo = UserService.getInstance().userInfo;
    private val name : MutableLiveData<String>
    private val gender : MutableLiveData<Int?>
    private val avatar : MutableLiveData<String>
    private val city : MutableLiveData<Int?>
    private val county : MutableLiveData<Int?>
    private val prov : MutableLiveData<Int?>
    private val intro : MutableLiveData<String>

    fun getName(): MutableLiveData<String> {
          return name
    }

    fun getGender(): MutableLiveData<Int?> {
        return gender
    }

    fun getAvatar(): MutableLiveData<String> {
        return avatar
    }

    fun getCity(): MutableLiveData<Int?> {
        return city
    }

    fun getCounty(): MutableLiveData<Int?> {
        return county
    }

    fun getProv(): MutableLiveData<Int?> {
        return prov
    }

    fun getIntro(): MutableLiveData<String> {
        return intro
    }



    /**
     * Runs after userInfo is set above, so it can read it. Any null source falls back to a
     * default: null userInfo gives name "", gender 1, region codes 0 and intro " ".
     */
    init {
        name = MutableLiveData<String>(userInfo?.nickname?:"")
        gender = MutableLiveData<Int?>(userInfo?.sex?:1)
        avatar = MutableLiveData<String>(userInfo?.avatar?:"")
        city = MutableLiveData<Int?>(userInfo?.city?:0)
        county = MutableLiveData<Int?>(userInfo?.county?:0)
        prov = MutableLiveData<Int?>(userInfo?.province?:0)
        intro = MutableLiveData<String>(userInfo?.intro?:" ")
    }



    fun postUserInfoLatest(){
        // The request is bound to the view model's lifecycle owner. Arguments go in the order
        // avatar, name, intro, gender, prov, city, county, which must match the EditInfoApi
        // constructor.
        EasyHttp.post(lifecycleOwner)
                .api(EditInfoApi(avatar.value!!,name.value!!,intro.value!!,gender.value!!,prov.value!!,city.value!!,county.value!!))
                .request(object : HttpCallback<HttpData<String>>(null) {
                    override fun onSucceed(result: HttpData<String>?) {
                        // A reply whose isRequestSucceed is false counts as a failure even though
                        // the call itself went through; its server message is shown, or fixed text
                        // if it has none.
                        if (result != null && result.isRequestSucceed) {
                            ToastUtil.showShortToast("修改成功~")
                        } else {
                            ToastUtil.showShortToast(result?.message?:"修改失败~")
                        }
                    }

                    override fun onFail(e: Exception?) {
                        // The base handling runs first, then the exception message is shown as a
                        // toast.
                        super.onFail(e)
                        ToastUtil.showShortToast(e?.message)
                    }
                })


    }
}
