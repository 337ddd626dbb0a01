/*
 * Builds a dialog that lists SniffingVideo items. The builder's init block inflates a recycler
 * layout and attaches a SniffVideoAdapter to it. Chainable setters supply the list and the click
 * callback. A tap goes from the adapter's lambda to whichever listener the builder holds at that
 * moment.
 */
package com.galbevik.jtlive.view.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.base.BaseDialog
import com.galbevik.jtlive.R
import com.galbevik.jtlive.service.bean.SniffingVideo

class SimpleVideoListDialog {

    class Builder(val localContext : Context) : BaseDialog.Builder<Builder>(localContext) {
        private val dataList = mutableListOf<SniffingVideo>()

        // child components
        private val recyclerView : RecyclerView? by lazy {
            // Lazy, so the lookup first runs in init, after setContentView; it yields null if the
            // layout lacks this id.
            findViewById(R.id.video_recycler_view)
        }

        /**
         * The lambda reads itemClickListener at click time, so a listener set after construction
         * still receives clicks.
         */
        private val listAdapter = SniffVideoAdapter{
            this.itemClickListener?.invoke(it)
        }

        init {
            setContentView(R.layout.dialog_recycler_view)
            recyclerView?.layoutManager = LinearLayoutManager(localContext)
            recyclerView?.adapter = listAdapter
        }


        /**
         * functions
         */
        private var itemClickListener : ((SniffingVideo) -> Unit)? = null

        fun setDataList(newList : List<SniffingVideo>) : Builder {
            // Replaces rather than appends; an empty list clears the rows.
            dataList.clear()
            dataList.addAll(newList)
            // A copy, so the list the adapter holds never changes under it.
            listAdapter.submitList(dataList.toList())
            return this
        }

        fun setOnItemClickListener(func : (SniffingVideo) -> Unit) : Builder {
            itemClickListener = func
            return this
        }
    }
}
