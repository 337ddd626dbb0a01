/*
 * Hosts a BrowserFragment for one URL and mirrors the page title into the title bar. start()
 * passes the URL as a WEBVIEW_URL extra, and onCreate hands it to the fragment. initView registers
 * the activity on the default EventBus and onDestroy unregisters it. While registered, each
 * WebViewTitleEvent delivered on the main thread replaces the title.
 */
package com.galbevik.jtlive.main.net

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.hjq.bar.TitleBar
import com.galbevik.base.app.AppActivity
import com.galbevik.base.bean.WebViewTitleEvent
import com.galbevik.base.ui.fragment.BrowserFragment
import com.galbevik.jtlive.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

const val WEBVIEW_URL = "webView_url"

class WebViewActivity :  AppActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WEBVIEW_URL, url)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun initView() {
        EventBus.getDefault().register(this)
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When state is restored, the fragment manager re-creates the fragment itself, so adding
        // it again would stack a second browser.
        if (savedInstanceState == null) {
            // A missing extra or a null intent gives the fragment an empty URL.
            val url = intent?.getStringExtra(WEBVIEW_URL) ?: ""
            val browser = BrowserFragment.newInstance(url)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragmentContainer, browser)
                .commit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun browserTitle(titleEvent: WebViewTitleEvent) {
        // With no title bar in the layout, the title is dropped.
        titleBar?.setTitle(titleEvent.title)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }
}
