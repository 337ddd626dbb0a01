/*
 * A FrameLayout that hides a RecyclerView child while the child's adapter has no items and shows
 * it again once items arrive. The watching starts only when the child is passed through the
 * one-argument addView and already has an adapter at that moment.
 */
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
     * Only children added through this one-argument overload are watched; the other addView
     * overloads go straight to FrameLayout.
     */
    override fun addView(child: View?) {
        super.addView(child)
        if (child is RecyclerView) {
            val adapter = child.adapter
            // Visibility is first set on the adapter's next notification, not when the child is
            // added, so an empty list stays visible until then.
            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    // The list is hidden while the adapter is empty and shown again once it has
                    // items; range inserts and removals check the same.
                    if (adapter.itemCount == 0) {
                        child.visibility = GONE
                    } else {
                        child.visibility = VISIBLE
                    }
                }

                // Inserts and removals reuse onChanged, but range changes and moves go to the base
                // observer and leave visibility as it is.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
            })
        }
    }
}
