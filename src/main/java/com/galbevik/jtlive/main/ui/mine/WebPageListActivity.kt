package com.galbevik.jtlive.main.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.galbevik.base.app.AppActivity
import com.galbevik.jtlive.R

/**
 * Bookmark list screen whose title-bar right button toggles the embedded fragment between browse
 * and edit mode.
 */
class WebPageListActivity : AppActivity() {

    companion object {
        fun jump(context: Context) {
            context.startActivity(Intent(context, WebPageListActivity::class.java))
        }
    }

    private var isEdit = false

    override fun getLayoutId(): Int = R.layout.act_webpage_list_fragment_container

    override fun initView() {
        setTitle("书签")
        window?.navigationBarColor = Color.BLACK
        titleBar?.rightTitle = "编辑"
        // A recreated screen keeps the fragment restored in the container and adds none; the click
        // listener captures that instance, so the toggle reaches the fragment shown.
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? BookmarkFragment
            ?: BookmarkFragment().also {
                supportFragmentManager.beginTransaction().add(R.id.container, it).commit()
            }
        titleBar?.rightView?.setOnClickListener {
            // Label and fragment mode flip together, so "取消" is shown exactly while editing.
            isEdit = !isEdit
            titleBar?.rightTitle = if (isEdit) "取消" else "编辑"
            fragment.switchEdit(isEdit)
        }
    }

    override fun initData() {
    }
}
