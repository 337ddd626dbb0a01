/*
 * Shows a list of saved web bookmarks and lets the user switch into an edit mode to select and
 * delete entries. initData creates a CollectionViewModel, observes its list LiveData and then
 * starts the load. Loaded items are appended to the adapter. switchEdit is called from outside to
 * set the edit flag on both the fragment and the adapter. Selection state lives in each
 * CollectionBean's isSelect field, which the fragment and adapter both read and write. Deleting
 * removes the selected items from the list first, then passes their ids to the view model.
 */
package com.galbevik.jtlive.main.ui.mine

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.hjq.demo.app.AppAdapter
import com.hjq.toast.ToastUtils
import com.galbevik.base.app.AppFragment
import com.galbevik.jtlive.R
import com.galbevik.jtlive.main.ui.collect.CollectionViewModel
import com.galbevik.jtlive.main.ui.web.BrowserActivity
import com.galbevik.jtlive.service.api.CollectionApi
import com.galbevik.jtlive.util.gone
import com.galbevik.jtlive.util.visible

class BookmarkFragment : AppFragment<WebPageListActivity>() {
    /**
     * Assigned in initData; the delete listener calls it, so a delete before initData has run
     * would hit an uninitialised property.
     */
    private lateinit var viewModel: CollectionViewModel

    private var isEdit: Boolean = false

    /**
     * Reset to false whenever edit mode is turned off, so the button always starts in its "select
     * all" state.
     */
    private var isAllSelect: Boolean = false

    private val simpleBookmarkAdapter: SimpleBookmarkAdapter by lazy { SimpleBookmarkAdapter(requireContext()) }

    private val recyclerView: RecyclerView? by lazy {
        findViewById<RecyclerView>(R.id.recyclerview)
    }

    private val deleteLayout: View? by lazy { findViewById<View>(R.id.delete_layout) }

    private val deleteTv: TextView? by lazy { findViewById<TextView>(R.id.delete_tv) }

    private val allSelectTv: TextView? by lazy { findViewById<TextView>(R.id.all_select_tv) }

    override fun getLayoutId(): Int {
        return R.layout.frg_bookmark_layout
    }

    override fun initView() {
        allSelectTv?.setOnClickListener {
            isAllSelect = !isAllSelect
            allSelectTv?.text = if (isAllSelect) {
                "取消全选"
            } else {
                "全选"
            }
            // Overwrites every item's own selection with the new toggle value, discarding any
            // picks made one by one.
            for (bookmarkBean in simpleBookmarkAdapter.data) {
                bookmarkBean.isSelect = isAllSelect
            }
            simpleBookmarkAdapter.notifyDataSetChanged()
        }
        deleteTv?.setOnClickListener {
            // Works on a copy so that selected beans can be removed while the loop still walks the
            // adapter's own list.
            val collectionBeanList = mutableListOf<CollectionApi.CollectionBean>()
            collectionBeanList.addAll(simpleBookmarkAdapter.data)
            var favIds = ""
            for (bookmarkBean in simpleBookmarkAdapter.data) {
                if (bookmarkBean.isSelect) {
                    favIds += "${bookmarkBean.id},"
                    collectionBeanList.remove(bookmarkBean)
                }
            }
            // An empty string means nothing was selected, so only a toast is shown and neither the
            // list nor the view model is touched.
            if (TextUtils.isEmpty(favIds)) {
                ToastUtils.show("请选择要删除的内容")
            } else {
                favIds = favIds.substring(0, favIds.length - 1)
                // The visible list shrinks before the delete request is sent, and nothing here
                // waits for its outcome.
                simpleBookmarkAdapter.data = collectionBeanList
                viewModel.deleteFavor(favIds)
            }
        }
    }

    override fun initData() {
        viewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application!!).create(
                CollectionViewModel::class.java
            )
        viewModel.observer(this)
        viewModel.videoListLiveData.observe(this) {
            if (it.isLoadSuccess) {
                // addData appends, so each successful emission adds its items after those already
                // shown. The !! throws if a success result carries null data.
                simpleBookmarkAdapter.addData(arrayListOf<CollectionApi.CollectionBean>().apply {
                    addAll(it.data!!)
                })
                // The adapter is attached only on the success path; a failed load hides the list
                // instead.
                recyclerView?.adapter = simpleBookmarkAdapter
                recyclerView?.visible()
            } else {
                recyclerView?.gone()
            }
        }

        viewModel.loadCollectionWebHistory()
    }

    fun switchEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        deleteLayout?.visibility = if (isEdit) View.VISIBLE else View.GONE
        // Leaving edit mode clears every selection, so old picks do not reappear the next time
        // editing starts.
        if (!isEdit) {
            isAllSelect = false
            allSelectTv?.text = "全选"
            for (bookmarkBean in simpleBookmarkAdapter.data) {
                bookmarkBean.isSelect = false
            }
        }
        simpleBookmarkAdapter.isEdit = isEdit
        simpleBookmarkAdapter.notifyDataSetChanged()
    }

    class SimpleBookmarkAdapter(context: Context) :
        AppAdapter<CollectionApi.CollectionBean>(context) {
        /**
         * Set by switchEdit and read on each bind to decide whether the select icon is shown and
         * what a row tap does.
         */
        var isEdit: Boolean = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            return SimpleBookmarkVH()
        }

        inner class SimpleBookmarkVH : AppViewHolder(R.layout.item_bookmark_layout) {
            private val ivIcon: ImageView? by lazy {
                findViewById<ImageView>(R.id.item_web_icon)
            }
            private val tvTitle: TextView? by lazy {
                findViewById<TextView>(R.id.item_web_title)
            }
            private val tvTime: TextView? by lazy {
                findViewById<TextView>(R.id.item_web_tv_time)
            }
            private val tvUrl: TextView? by lazy {
                findViewById<TextView>(R.id.item_web_url)
            }
            private val selectImg: ImageView? by lazy {
                findViewById<ImageView>(R.id.select_img)
            }
            private val itemLayout: RelativeLayout? by lazy {
                findViewById<RelativeLayout>(R.id.item_layout)
            }

            override fun onBindView(position: Int) {
                val bookmarkBean = getItem(position)
                tvTitle?.text = bookmarkBean.title
                val uri: Uri = Uri.parse(bookmarkBean.url)
                // Only the URL's authority (the host part) is shown, not the full address.
                tvUrl?.text = uri.authority
                selectImg?.visibility = if (isEdit) View.VISIBLE else View.GONE
                selectImg?.setImageResource(if (bookmarkBean.isSelect) R.mipmap.icon_select_gray else R.mipmap.icon_no_select_gray)
                // The listener is set again on every bind so that it captures the bean for this
                // position. In edit mode a tap toggles the selection and repaints only this row's
                // icon; otherwise it opens the URL in BrowserActivity.
                itemView.setOnClickListener {
                    if (isEdit) {
                        bookmarkBean.isSelect = !bookmarkBean.isSelect
                        selectImg?.setImageResource(if (bookmarkBean.isSelect) R.mipmap.icon_select_gray else R.mipmap.icon_no_select_gray)
                    } else {
                        BrowserActivity.start(context, bookmarkBean.url, bookmarkBean.pureTitle)
                    }
                }
            }
        }
    }

}
