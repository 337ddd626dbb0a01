/*
 * Names the Baidu engine: icon asset, query URL prefix and title string.
 */
package com.galbevik.browser.search.engine

import com.galbevik.browser.R

class BaiduSearch: BaseSearchEngine(
    "file:///android_asset/baidu.png",
    "https://www.baidu.com/s?wd=",
    R.string.search_engine_baidu
)
