/*
 * Shows the liked or the collected page, chosen by the pageType extra that jump puts in the
 * intent. Both types host the same CollectionFragment in the base layout's container; only the
 * title differs. The title bar button toggles the fragment's edit mode.
 */
package com.galbevik.jtlive.main.ui.person

import android.content.Context
import android.content.Intent
import com.galbevik.jtlive.R
import com.galbevik.jtlive.main.ui.collect.CollectionFragment

class SingleShortListActivity : BaseVideoListActivity() {
    companion object {
        private const val PAGE_TYPE_LIKE = 1

        fun jump(context: Context, type: Int) {
            val intent = Intent(context, SingleShortListActivity::class.java)
            intent.putExtra("pageType", type)
            context.startActivity(intent)
        }
    }

    private var isEdit = false
    var pageType = PAGE_TYPE_LIKE

    override fun initView() {
        super.initView()
        // A missing extra gives PAGE_TYPE_LIKE, and getIntExtra returns a plain Int, so !! fails
        // only if intent is null.
        pageType = intent?.getIntExtra("pageType", PAGE_TYPE_LIKE)!!
        // Any value other than 1 gives the 收藏 title.
        titleBar?.title = if (pageType == PAGE_TYPE_LIKE) "点赞" else "收藏"
        titleBar?.rightTitle = "编辑"
        // A recreated screen keeps the fragment restored in the container and adds none.
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? CollectionFragment
            ?: CollectionFragment.newInstance().also {
                supportFragmentManager.beginTransaction().add(R.id.container, it).commit()
            }
        // Captures the fragment found or added above; each click flips isEdit and the button text
        // together.
        titleBar?.rightView?.setOnClickListener {
            isEdit = !isEdit
            titleBar?.rightTitle = if (isEdit) "取消" else "编辑"
            fragment.switchEdit(isEdit)
        }
    }
}
