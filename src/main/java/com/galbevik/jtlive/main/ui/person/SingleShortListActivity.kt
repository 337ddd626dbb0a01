package com.galbevik.jtlive.main.ui.person

import android.content.Context
import android.content.Intent
import com.galbevik.jtlive.R
import com.galbevik.jtlive.main.ui.collect.CollectionFragment

/**
 * Likes or favourites list, chosen by the pageType extra, hosting a CollectionFragment with an
 * edit toggle.
 */
class SingleShortListActivity : BaseVideoListActivity() {
    companion object {
        private const val PAGE_TYPE_FAVOR = 1

        fun jump(context: Context, type: Int) {
            val intent = Intent(context, SingleShortListActivity::class.java)
            intent.putExtra("pageType", type)
            context.startActivity(intent)
        }
    }

    private var isEdit = false
    var pageType = 1

    override fun initView() {
        super.initView()
        // A missing extra defaults to 1, the likes page. Any other value shows the favourites
        // title.
        pageType = intent?.getIntExtra("pageType", 1)!!
        titleBar?.title = if (pageType == PAGE_TYPE_FAVOR) "点赞" else "收藏"
        titleBar?.rightTitle = "编辑"
        val fragment = CollectionFragment.newInstance()
        // Added on every initView, so this relies on initView running once per activity instance.
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        titleBar?.rightView?.setOnClickListener {
            isEdit = !isEdit
            titleBar?.rightTitle = if (isEdit) "取消" else "编辑"
            fragment.switchEdit(isEdit)
        }
    }
}
