package com.galbevik.jtlive.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

class EmptyRecyclerView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Only the one-argument addView is overridden, so the observer is attached only when the child
     * is added this way and already has an adapter.
     */
    override fun addView(child: View?) {
        super.addView(child)
        if (child is RecyclerView) {
            val adapter = child.adapter
            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    // Only onChanged is handled, so item range inserts or removals never hide the
                    // list; it is also never shown again here.
                    if (adapter.itemCount == 0) {
                        child.visibility = GONE
                    }
                }
            })
        }
    }
}
