/*
 * Shows a bottom sheet listing DLNA cast devices and reports the one the user taps. onCreateDialog
 * builds the sheet and the list adapter, onStart sizes the window and starts the device search,
 * and onStop stops it again. Search results reach mDlnaListener, which adds and removes rows in
 * the adapter. A tap passes the device to the callback from setOnDeviceSelectedListener and closes
 * the sheet.
 */
package com.galbevik.jtlive.main.ui.web

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hjq.base.BaseAdapter
import com.galbevik.jtlive.R
import com.galbevik.jtlive.main.ui.web.DeviceDialog.SimpleDeviceAdapter
import com.galbevik.jtlive.service.XJTDlnaManager
import com.galbevik.jtlive.util.HomeDialogSizeUtils
import com.galbevik.base.util.ResolutionUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.fourthline.cling.model.meta.Device

class DeviceDialogFragment : BottomSheetDialogFragment(), BaseAdapter.OnItemClickListener {
    private var mRecyclerView: RecyclerView?=null
    private var mSrl: SmartRefreshLayout?=null
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var mDialog: Dialog? = null
    private var mAdapter: SimpleDeviceAdapter? = null
    private var mSelectedListener:((device: Device<*, *, *>) -> Unit)?=null
    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created; true gives the
     * list 100dp of height, while false or null gives 400dp.
     */
    var isFullScreen:Boolean?=null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDialog= super.onCreateDialog(savedInstanceState)
        var contentView = LayoutInflater.from(context).inflate(R.layout.album_dialog, null, false)
        mDialog?.setContentView(contentView)
        val window = mDialog?.window
        HomeDialogSizeUtils.applyHomeCommentDialogStyle(window!!, false)
        mBehavior = BottomSheetBehavior.from(contentView.parent as ViewGroup)
        mDialog?.setCancelable(true)
        mDialog?.setCanceledOnTouchOutside(true)
        mSrl=contentView.findViewById(R.id.srl)
        if (isFullScreen==true){
            mSrl?.layoutParams?.height= ResolutionUtil.dip2px(context,100f)
        }else{
            mSrl?.layoutParams?.height= ResolutionUtil.dip2px(context,400f)
        }
        mSrl?.setOnRefreshListener {
        }
        mRecyclerView=contentView.findViewById(R.id.rv_album_list)
        contentView.findViewById<View>(R.id.ic_comment_close).setOnClickListener {
            dismiss()
        }
        // Clears the default bottom sheet container's background so only the inflated layout's own
        // background is visible.
        val sheet: View? = mDialog?.window?.findViewById(R.id.design_bottom_sheet)
        sheet?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        mAdapter =SimpleDeviceAdapter(requireContext()).apply {
            setOnItemClickListener(this@DeviceDialogFragment)
        }
        mRecyclerView?.adapter=mAdapter
        return mDialog!!
    }

    /**
     * Runs each time the sheet becomes visible, after onCreateDialog, so the adapter and behavior
     * already exist when the search starts.
     */
    override fun onStart() {
        super.onStart()
        // Shows only the refresh animation as a loading hint; onDeviceAdded ends it when the first
        // device arrives.
        mSrl?.autoRefreshAnimationOnly()
        // The returned array is used as width at index 0 and height at index 1; the same height
        // becomes the peek height, and with isHideable false the sheet cannot be dragged shut.
        val styles = HomeDialogSizeUtils.applyHomeCommentDialogStyle(dialog?.window!!, false)
        dialog?.window?.setLayout(styles[0],styles[1])
        mBehavior?.setPeekHeight(styles[1])
        mBehavior?.isHideable = false
        //启动投屏服务搜索
        XJTDlnaManager.getInstance().startSearch(this,mDlnaListener)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with startSearch in onStart, using the same owner and listener, so the search runs
        // only while the sheet is started.
        XJTDlnaManager.getInstance().stopSearch(this,mDlnaListener)
    }
    private val mDlnaListener=object :XJTDlnaManager.OnDlnaCastListener{
        override fun onDeviceAdded(device: Device<*, *, *>) {
            if (mSrl?.isRefreshing == true){
                mSrl?.finishRefresh()
            }
            // Returns -1 when no row has the same serial number, or when the adapter is null; a
            // device is added only in that case, so a device reported twice gets one row.
            val indexOfFirst = mAdapter?.data?.indexOfFirst {
                it?.details?.serialNumber==device.details.serialNumber
            }?:-1
            if (indexOfFirst<0){
                mAdapter?.addItem(device)
            }
        }

        override fun onDeviceRemoved(device: Device<*, *, *>) {
            // Removal matches by equality with the reported device, not by serial number as adding
            // does.
            val first = mAdapter?.data?.firstOrNull {
                it==device
            }
            if (first!=null){
                mAdapter?.removeItem(first)
            }
        }
    }
    fun setOnDeviceSelectedListener(func:(device: Device<*, *, *>)->Unit){
      this.mSelectedListener=func
    }

    /**
     * Does nothing if position has no item; otherwise reports the device, then dismisses, which
     * also stops the search through onStop.
     */
    override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
        mAdapter?.getItem(position)?.let {
            mSelectedListener?.invoke(it)
            dismiss()
        }
    }
}
