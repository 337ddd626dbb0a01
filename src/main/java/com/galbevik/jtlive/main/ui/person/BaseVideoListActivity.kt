/*
 * Shares one layout among the video list screens and exposes its container frame, looked up lazily
 * so only after the layout is set.
 */
package com.galbevik.jtlive.main.ui.person

import android.widget.FrameLayout
import com.galbevik.base.app.AppActivity
import com.galbevik.jtlive.R

abstract class BaseVideoListActivity: AppActivity() {
    override fun getLayoutId(): Int = R.layout.act_base_video_list

    override fun initView() {
    }

    override fun initData() {
    }

    val container: FrameLayout by lazy {
        findViewById(R.id.container)
    }
}
