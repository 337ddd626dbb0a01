/*
 * Shows a single video on its own screen: jump() puts a VideoModel into the intent, and initView()
 * reads it back or closes the screen when it is missing. A detail request then fills more fields
 * into that same model before a PersonVideoListFragment is added to the container. The fragment is
 * added only after a successful reply, and only when the container had no fragment at startup, so
 * a recreated screen reuses its restored fragment. The container is padded by the navigation bar
 * height, and that bar is painted black.
 */
package com.galbevik.jtlive.main.ui.mine

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.app.AppActivity
import com.galbevik.base.http.model.HttpData
import com.galbevik.jtlive.R
import com.galbevik.jtlive.player.common.VideoModel
import com.galbevik.jtlive.service.api.VideoDetailApi

class PersonVideoListActivity : AppActivity() {

    companion object {

        /**
         * The model travels as a Serializable extra under "videoInfo", the key initView() reads
         * back, so VideoModel must stay serializable.
         */
        fun jump(context: Context, video: VideoModel) {
            val intent = Intent(context, PersonVideoListActivity::class.java).apply {
                putExtra("videoInfo", video)
            }
            context.startActivity(intent)
        }

    }

    /**
     * Each lookup gives null when the layout has no view with that id, so every use goes through a
     * safe call.
     */
    private val statusBar: View? by lazy { findViewById(R.id.status_bar) }
    private val imgBack: View? by lazy { findViewById(R.id.act_base_back) }
    private val container: View? by lazy { findViewById(R.id.container) }


    override fun getLayoutId(): Int {
        return R.layout.act_base_fragment_container
    }

    override fun initView() {
        // The status_bar view is handed to ImmersionBar as the title bar so it can be sized to the
        // status bar, with light status icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(statusBar)
                .init()
        // The safe cast gives null both for a missing extra and for one of another type, and
        // either way there is nothing to play.
        val videoModel = intent?.getSerializableExtra("videoInfo") as? VideoModel
        if (videoModel == null) {
            finish()
            return
        }
        // Keep the content above the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(window?.decorView!!) { v, insets ->
            val paddingInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Only the bottom inset is applied, and the insets are returned rather than consumed,
            // so other views still receive them.
            container?.setPadding(0, 0, 0, paddingInsets.bottom)
            insets
        }
        imgBack?.setOnClickListener { finish() }
        // A recreated screen keeps its restored fragment, so the detail is fetched only for a new one.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            getVideoDetail(videoModel)
        }
    }

    private fun getVideoDetail(videoModel: VideoModel) {
        // The activity is passed as the request's owner, and the detail is looked up by the
        // model's vid.
        EasyHttp.get(this)
                .api(VideoDetailApi().setVid(videoModel.vid))
                .request(object : HttpCallback<HttpData<VideoDetailApi.VideoDetailBean>>(null) {

                    override fun onSucceed(result: HttpData<VideoDetailApi.VideoDetailBean>) {
                        super.onSucceed(result)
                        // When isRequestSucceed is false, no fragment is added and the container
                        // stays empty.
                        if (result.isRequestSucceed) {
                            val videoDetailBean = result.data
                            videoModel.ugcInfo.jumpTitle = videoDetailBean?.schemaMemo
                            videoModel.ugcInfo.jumpScheme = videoDetailBean?.schema.toString() + videoDetailBean?.schemaMemo
                            videoModel.ugcInfo.content = videoDetailBean?.summary
                            videoModel.definition = videoDetailBean?.vod!!.streams[0].definition
                            videoModel.materialId = videoDetailBean.materialId
                            videoModel.materialOff = videoDetailBean.materialOff!!
                            // The emptiness check guarantees at least one trailing '|', so the
                            // substring end below is never negative.
                            if (!videoDetailBean.tags.isNullOrEmpty()) {
                                var cateName = ""
                                videoDetailBean.tags.forEach {
                                    cateName += it.name + "|"
                                }
                                // This drops the last separator: tags "A" and "B" build "A|B|",
                                // which becomes "A|B" and is stored as "  A|B" with two leading
                                // spaces.
                                cateName = cateName.substring(0, cateName.length - 1)
                                videoModel.cateName = "  $cateName"
                            }
                            // The detail fields are written into videoModel before the fragment is
                            // created so that it receives the filled copy. The answer may come after
                            // the screen went to the background, when its state is already saved.
                            supportFragmentManager.beginTransaction().let {
                                it.add(R.id.container, PersonVideoListFragment.newInstance(videoModel))
                                it.commitAllowingStateLoss()
                            }
                        }
                    }

                })
    }


    override fun initData() {
    }

    override fun createStatusBarConfig(): ImmersionBar {
        // This keeps the base status bar setup and only adds a black navigation bar.
        return super.createStatusBarConfig().navigationBarColor(android.R.color.black)
    }
}
