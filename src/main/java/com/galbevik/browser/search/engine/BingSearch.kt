/*
 * Names the Bing engine: icon asset, query URL prefix and title string.
 */
package com.galbevik.browser.search.engine

import com.galbevik.browser.R

class BingSearch : BaseSearchEngine(
    "file:///android_asset/bing.png",
    "https://www.bing.com/search?q=",
    R.string.search_engine_bing
)
