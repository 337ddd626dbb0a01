/*
 * Keeps the liked or favourited videos in an adapter and lets the user select some and delete
 * them. initData picks which list to load from the host's page type and shows whatever the view
 * model's LiveData delivers. switchEdit, called from outside, turns the delete bar and selection
 * mode on or off. Selection lives on each item as isSelect, which the select-all and delete
 * handlers share.
 */
package com.galbevik.jtlive.main.ui.collect

import android.view.View
import com.hjq.base.BasicFragment
import com.hjq.toast.ToastUtils
import com.galbevik.jtlive.databinding.FragmentCollectionBinding
import com.galbevik.jtlive.main.ui.mine.PersonVideoListActivity
import com.galbevik.jtlive.main.ui.person.SingleShortListActivity
import com.galbevik.jtlive.service.api.CollectionApi
import com.galbevik.jtlive.util.gone
import com.galbevik.jtlive.util.visible

/**
 * 我的点赞 / 我的收藏：按宿主 SingleShortListActivity 的 pageType（1 点赞，其余收藏）加载视频，
 * 编辑模式下可选择、全选并删除，点击视频进入单个视频播放页。
 */
class CollectionFragment : BasicFragment<FragmentCollectionBinding, SingleShortListActivity>() {

    companion object {
        fun newInstance(): CollectionFragment = CollectionFragment()
    }

    private val binding: FragmentCollectionBinding
        get() = viewBinding

    private lateinit var viewModel: CollectionViewModel

    private var isEdit: Boolean = false

    private var isAllSelect: Boolean = false

    /**
     * Created on first use in initView. A tap opens PersonVideoListActivity with the tapped item
     * mapped to a local video model.
     */
    private val collectionAdapter: CollectionAdapter by lazy {
        CollectionAdapter { bean ->
            PersonVideoListActivity.jump(requireContext(), bean.mapToVideoModelLocal())
        }
    }

    override fun getLayoutId(): Int = -1

    /**
     * Any pageType other than 1, and a missing host, both count as the favourites page.
     */
    private fun isLikePage(): Boolean = attachActivity?.pageType == 1

    override fun initView() {
        binding.frgRvCollection.adapter = collectionAdapter
        binding.allSelectTv.setOnClickListener {
            isAllSelect = !isAllSelect
            binding.allSelectTv.text = if (isAllSelect) "取消全选" else "全选"
            for (bean in collectionAdapter.currentList) {
                bean.isSelect = isAllSelect
            }
            // Items are changed in place and the list is not resubmitted, so the whole adapter is
            // redrawn.
            collectionAdapter.notifyDataSetChanged()
        }
        binding.deleteTv.setOnClickListener {
            val selected = collectionAdapter.currentList.filter { it.isSelect }
            if (selected.isEmpty()) {
                ToastUtils.show("请选择要删除的内容")
                return@setOnClickListener
            }
            // Ids are joined with commas; for example, items with ids 3 and 7 give "3,7".
            val ids = selected.joinToString(",") { it.id }
            // The remaining items are shown at once, before the delete request is sent; this
            // handler does not reload the list afterward.
            showList(collectionAdapter.currentList.filter { !it.isSelect })
            if (isLikePage()) {
                viewModel.deleteLike(ids)
            } else {
                viewModel.deleteFavor(ids)
            }
        }
    }

    override fun initData() {
        viewModel = initViewModel(CollectionViewModel::class.java)
        viewModel.videoListLiveData.observe(this) {
            // A failed load shows the empty view instead of keeping the old items. On success,
            // data is expected to be non-null.
            showList(if (it.isLoadSuccess) it.data!! else emptyList())
        }
        if (isLikePage()) {
            viewModel.loadLikeVideoList()
        } else {
            viewModel.loadCollectionVideoList()
        }
    }

    private fun showList(list: List<CollectionApi.CollectionBean>) {
        collectionAdapter.submitList(list)
        if (list.isEmpty()) {
            binding.frgPersonalVideoListEmpty.visible()
        } else {
            binding.frgPersonalVideoListEmpty.gone()
        }
    }

    fun switchEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        binding.deleteLayout.visibility = if (isEdit) View.VISIBLE else View.GONE
        // Leaving edit mode clears select-all and every item's isSelect, so no selection carries
        // into the next edit session.
        if (!isEdit) {
            isAllSelect = false
            binding.allSelectTv.text = "全选"
            for (bean in collectionAdapter.currentList) {
                bean.isSelect = false
            }
        }
        collectionAdapter.isEdit = isEdit
        collectionAdapter.notifyDataSetChanged()
    }
}
