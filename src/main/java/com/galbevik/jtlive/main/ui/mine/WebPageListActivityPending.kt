package com.galbevik.jtlive.main.ui.mine

import android.content.Context
import com.galbevik.jtlive.R
import com.galbevik.jtlive.util.ToastUtil

/**
 * TEMPORARY (issue 5): holds the place of WebPageListActivity.kt (issue 6, bookmarks), which is not
 * in the build yet, so that MyFragment compiles. Delete this file when WebPageListActivity.kt joins
 * the build.
 */
class WebPageListActivity {
    companion object {
        fun jump(context: Context) {
            ToastUtil.showShortToast(R.string.my_tip_feature_in_progress)
        }
    }
}
