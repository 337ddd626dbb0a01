/*
 * Shows a full-screen bottom-sheet dialog that lists devices in a RecyclerView. onCreate inflates
 * the layout, sizes the dialog to fill its parent, and builds a SimpleDeviceAdapter with this
 * dialog as its item-click listener. Each row shows its device's friendly name. SimpleMirrorDevice
 * and OnListener describe a selection callback that carries the dialog, the position and a device
 * record.
 */
package com.galbevik.jtlive.main.ui.web

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.base.BaseAdapter
import com.hjq.base.BaseDialog
import com.hjq.base.BottomSheetDialog
import com.hjq.demo.app.AppAdapter
import com.galbevik.jtlive.R
import org.fourthline.cling.model.meta.Device

class DeviceDialog(context: Context) : BottomSheetDialog(context), BaseAdapter.OnItemClickListener {

    /**
     * The view is looked up lazily, so it must first be read after setContentView in onCreate; a
     * read before then finds no view and the null is kept.
     */
    private val recyclerView: RecyclerView? by lazy { findViewById(R.id.rv_album_list) }
    private var listener: OnListener? = null
    /**
     * Null until onCreate runs, and only this class can replace it.
     */
    var adapter: SimpleDeviceAdapter? = null
        private set

    data class SimpleMirrorDevice(val title: String, val url: String, val serialNumber: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.album_dialog)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        adapter = SimpleDeviceAdapter(getContext())
        adapter?.setOnItemClickListener(this)
        recyclerView?.adapter = adapter

    }

    fun setListener(listener: OnListener?) {
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
    }

    class SimpleDeviceAdapter(context: Context) : AppAdapter<Device<*, *, *>?>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        inner class ViewHolder : AppViewHolder(R.layout.item_mirror_device) {

            private val nameView: TextView? by lazy { findViewById(R.id.tv_album_name) }

            override fun onBindView(position: Int) {
                val item = getItem(position)
                // A null item at this position throws here.
                nameView?.text = item!!.details.friendlyName

            }
        }
    }

    interface OnListener {

        fun onSelected(dialog: BaseDialog?, position: Int, bean: SimpleMirrorDevice?)
    }
}
