/*
 * Shows the user tab of MainActivity, which switches between a logged-out layout and the user's
 * profile depending on whether UserService currently holds a UserInfo. initView subscribes to
 * EventBus, applies the first state and routes the listed views' clicks into onClick. onResume
 * applies the cached state at once and again after UserService.refreshUserInfo succeeds, and a
 * LogOffEvent runs the same refresh. Actions that need an account pass through authLogin, which
 * either runs them or hands off to gotoLogin. The EventBus registration made in initView is paired
 * with the unregister in onDestroyView.
 */
package com.galbevik.jtlive.main.ui.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.hjq.base.BaseDialog
import com.hjq.base.BasicFragment
import com.hjq.demo.ui.dialog.ShareDialog
import com.hjq.demo.ui.dialog.UpdateDialog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.http.model.HttpData
import com.galbevik.base.util.StringUtils
import com.galbevik.jtlive.R
import com.galbevik.jtlive.databinding.FragmentMyBinding
import com.galbevik.jtlive.main.MainActivity
import com.galbevik.jtlive.main.net.WebViewActivity
import com.galbevik.jtlive.main.ui.login.LoginActivity
import com.galbevik.jtlive.main.ui.person.PersonalDataActivity
import com.galbevik.jtlive.main.ui.person.SingleShortListActivity
import com.galbevik.jtlive.service.AuthLoginService
import com.galbevik.jtlive.service.UserService
import com.galbevik.jtlive.service.api.VersionApi
import com.galbevik.jtlive.service.bean.LogOffEvent
import com.galbevik.jtlive.service.bean.UserInfo
import com.galbevik.jtlive.util.gone
import com.galbevik.jtlive.util.maskPhoneNumber
import com.galbevik.jtlive.util.visible
import com.galbevik.jtlive.util.ToastUtil
import com.galbevik.jtlive.util.VersionUtil
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment : BasicFragment<FragmentMyBinding, MainActivity>() {

    companion object {

        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

    /**
     * Each view is looked up by id on first access and the result, possibly null, is reused
     * afterwards; safe calls turn a missing view into a no-op.
     */
    private val noLoginLayout: View? by lazy { findViewById<View>(R.id.frg_my_no_login_layout) }
    private val btnLogin: View? by lazy { findViewById<View>(R.id.frg_my_btn_login) }
    private val unLoginImg: View? by lazy { findViewById<View>(R.id.frg_my_img_bg) }

    /**
     * Shows or hides all profile views together, always in the opposite state to noLoginLayout and
     * unLoginImg.
     */
    private val gpUser: Group? by lazy { findViewById<Group>(R.id.frg_my_gp_user) }

    private val myLikeLayout: View? by lazy { findViewById<View>(R.id.my_like) }
    private val myCollectLayout: View? by lazy { findViewById<View>(R.id.my_history) }
    private val myWebHistory: View? by lazy { findViewById<View>(R.id.my_web_history) }
    private val myMessageLayout: View? by lazy { findViewById<View>(R.id.my_message) }
    private val aboutUs: View? by lazy { findViewById<View>(R.id.about_us) }
    private val feedback: View? by lazy { findViewById<View>(R.id.contact_us) }
    private val shareApp: View? by lazy { findViewById<View>(R.id.share_jt_online) }
    private val tvCity: TextView? by lazy { findViewById<TextView>(R.id.frg_my_city) }
    private val checkNewVersion: View? by lazy { findViewById<View>(R.id.check_update) }
    private val setting: View? by lazy { findViewById<View>(R.id.setting_img) }

    private val tvUserName: TextView? by lazy { findViewById<TextView>(R.id.frg_my_nickname) }

    /**
     * Whatever its id says, a click on this view opens PersonalDataActivity in onClick.
     */
    private val tvEditData: View? by lazy { findViewById<View>(R.id.frg_my_logout) }
    private val ivAvatar: ImageView? by lazy { findViewById<ImageView>(R.id.frg_my_avatar) }



    override fun getTitle(): String {
        return "我的"
    }

    override fun initView() {
        // The fragment is subscribed here so a LogOffEvent resets the screen to its logged-out
        // state without waiting for onResume; onDestroyView unsubscribes it with its view.
        EventBus.getDefault().register(this)
        val userInfo = UserService.getInstance().userInfo
        if (userInfo != null) {
            unLoginImg?.gone()
            noLoginLayout?.gone()
            gpUser?.visible()
            refreshUserInfo(userInfo)
        } else {
            gpUser?.gone()
            unLoginImg?.visible()
            noLoginLayout?.visible()
        }

        btnLogin?.setOnClickListener {
            gotoLogin()
        }
        // These views get the fragment as click listener, and onClick tells them apart by
        // comparing against the fields; btnLogin is wired separately above, so it never reaches
        // onClick.
        setOnClickListener(
            myLikeLayout,
            myCollectLayout,
            myMessageLayout,
            myWebHistory,
            aboutUs,
            shareApp,
            checkNewVersion,
            feedback,
            tvEditData,
            setting
        )
    }

    /**
     * The like and history entries open the same SingleShortListActivity, with 1 or 2 choosing the
     * list, and both require a logged-in user. Any registered view with no branch, such as
     * myMessageLayout, falls through to the feature-in-progress toast.
     */
    override fun onClick(view: View) {
        if (view == myLikeLayout) {
            authLogin(Runnable {
                SingleShortListActivity.jump(requireActivity(), 1)
            })
        } else if (myCollectLayout == view) {
            authLogin(Runnable {
                SingleShortListActivity.jump(requireActivity(), 2)
            })
        } else if (shareApp == view) {
            showShareDialog()
        } else if (aboutUs == view) {
            startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
        } else if (feedback == view) {
            WebViewActivity.start(requireActivity(), "https://update.app.example/appword/help/index.html")
        } else if (myWebHistory == view) {
            WebPageListActivity.jump(requireActivity())
        } else if (checkNewVersion == view) {
            checkNewVersion()
        } else if (tvEditData == view) {
            PersonalDataActivity.jump(requireActivity())
        } else if (setting == view) {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        } else {
            ToastUtil.showShortToast(getString(R.string.my_tip_feature_in_progress))
        }
    }


    private fun checkNewVersion() {
        // The request is bound to this fragment through EasyHttp.get(this), and its result arrives
        // in one of the two callbacks below.
        EasyHttp.get(this)
            .api(VersionApi())
            .request(object : HttpCallback<HttpData<VersionApi.Result>>(null) {
                override fun onSucceed(result: HttpData<VersionApi.Result>?) {
                    // A null body or a response not marked as succeeded shows the failure toast. A
                    // missing data object is treated like an up-to-date version.
                    if (result != null && result.isRequestSucceed) {
                        val data = result.data
                        if (data == null || VersionUtil.isLatest(data.version)) {
                            ToastUtil.showShortToast("已经是最新版本～！");
                            return
                        }

                        val updateDialog: UpdateDialog.Builder = UpdateDialog.Builder(requireContext())
                            .setVersionName(data.version)
                            .setForceUpdate(data.force==1)
                            .setUpdateLog(data.remark)
                            .addOnDismissListener { dialog: BaseDialog? -> }
                            .setDownloadUrl(data.url)
                        updateDialog.show()
                    } else {
                        ToastUtil.showShortToast("检查更新失败")
                    }
                }

                override fun onFail(e: Exception?) {
                    // Transport or parsing failures end here and show the generic network error
                    // text, after the base handling in super.onFail.
                    super.onFail(e)
                    ToastUtil.showShortToast(getString(R.string.error_network_exception))
                }
            })
    }

    /**
     * Builds a web share card from the app name, the launcher icon as thumbnail and the slogan,
     * and hands it to ShareDialog.
     */
    private fun showShareDialog() {
        val web = UMWeb("https://h5.app.example/")
        web.title = StringUtils.getString(R.string.app_name)
        web.thumb = UMImage(requireContext(), R.mipmap.ic_launcher)
        web.description = StringUtils.getString(R.string.app_slogan)
        ShareDialog.Builder(requireActivity())
            .setShareLink(web)
            .show()
    }


    private fun jumpToUrl(url: String) {
        // The argument is appended to a fixed base address with no separator added, so passing
        // "abc" opens the base followed directly by "abc".
        val url = "https://word.app.example/1" + url
        WebViewActivity.start(requireActivity(), url)
    }


    /**
     * A non-null cached userInfo counts as logged in. When it is null, the action is dropped
     * rather than queued, so the user must tap again after logging in.
     */
    private fun authLogin(actionAfterSuccess: Runnable) {
        val userInfo = UserService.getInstance().userInfo
        if (userInfo != null) {
            actionAfterSuccess.run()
        } else {
            gotoLogin()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first refresh shows the cached user at once. The second runs only if the network
        // refresh succeeds, so on failure the cached state stays on screen.
        refreshUiState()
        UserService.getInstance().refreshUserInfo(onSuccess = {
            refreshUiState()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here matches the registration in initView, so events stop while the view
        // is gone and re-registering on the next initView does not double-subscribe.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Applies the same visibility rules as initView, so the two must be changed together to stay
     * consistent.
     */
    private fun refreshUiState() {
        val userInfo = UserService.getInstance().userInfo
        if (userInfo != null) {
            unLoginImg?.gone()
            noLoginLayout?.gone()
            gpUser?.visible()
            refreshUserInfo(userInfo)
        } else {
            gpUser?.gone()
            unLoginImg?.visible()
            noLoginLayout?.visible()
        }
    }

    private fun refreshUserInfo(userInfo: UserInfo) {
        // The nickname passes through maskPhoneNumber before display.
        tvUserName?.text = userInfo.nickname.maskPhoneNumber()
        // Glide loads the avatar tied to this fragment's lifecycle and shows avatar_default if
        // loading fails.
        Glide.with(this)
            .load(userInfo.avatar)
            .error(R.mipmap.avatar_default)
            .into(ivAvatar!!)
        tvCity?.text = userInfo.provinceName
    }

    /**
     * Nothing is loaded here, because user data comes from UserService in initView and onResume.
     */
    override fun initData() {
    }


    private fun gotoLogin() {
        // One-key login is used only when AuthLoginService reports its SDK as available, with 5000
        // passed as the second argument. Otherwise LoginActivity starts with two empty strings.
        if (AuthLoginService.getInstance().sdkAvailable) {
            AuthLoginService.getInstance().jumpOneKeyLogin(requireActivity(), 5000)
        } else {
            LoginActivity.start(requireActivity(), "", "")
        }
    }


    /**
     * Runs on the main thread because the handler changes view visibility. The event payload is
     * ignored, so the shown state comes only from UserService.getInstance().userInfo at delivery time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUiEvent(logOffEvent: LogOffEvent) {
        refreshUiState()
    }
}
