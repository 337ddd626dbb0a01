/*
 * Shows one page in a WebView built in code. newInstance stores the url in the fragment's
 * arguments, and onCreateView loads it. Each page title is posted on the default EventBus, so any
 * subscriber can show it.
 */
package com.galbevik.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.galbevik.base.bean.WebViewTitleEvent
import org.greenrobot.eventbus.EventBus

/**
 * Shows one web page; its title is posted as a [WebViewTitleEvent].
 */
class BrowserFragment : Fragment() {
    companion object {
        private const val KEY_URL = "url"

        fun newInstance(url: String): BrowserFragment {
            // Arguments survive the fragment being re-created, unlike a constructor parameter.
            return BrowserFragment().apply { arguments = Bundle().apply { putString(KEY_URL, url) } }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new WebView is built each time the view is created, so the page reloads when the
        // fragment's view comes back.
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, link taps load inside this view instead of being handed to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                // Null or empty titles are not posted.
                if (!title.isNullOrEmpty()) {
                    EventBus.getDefault().post(WebViewTitleEvent(title))
                }
            }
        }
        webView.loadUrl(arguments?.getString(KEY_URL) ?: "")
        return webView
    }
}
