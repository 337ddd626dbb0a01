package com.galbevik.jtlive.main.ui.person

import android.content.Context
import com.galbevik.jtlive.R
import com.galbevik.jtlive.util.ToastUtil

/**
 * TEMPORARY (issue 5): holds the place of SingleShortListActivity.kt (issue 6, my likes and
 * favourites), which is not in the build yet, so that MyFragment compiles. Delete this file when
 * SingleShortListActivity.kt joins the build.
 */
class SingleShortListActivity {
    companion object {
        fun jump(context: Context, type: Int) {
            ToastUtil.showShortToast(R.string.my_tip_feature_in_progress)
        }
    }
}
