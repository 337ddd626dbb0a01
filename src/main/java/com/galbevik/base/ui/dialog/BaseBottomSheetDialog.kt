package com.galbevik.base.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet base: the content is inflated from layoutRes and handed to bindView.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    protected abstract val layoutRes: Int

    protected abstract fun bindView(v: View?)

    /**
     * Whether a tap outside the sheet closes it.
     */
    protected open val cancelOutside: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated against the container but not attached, because the fragment attaches the
        // returned view. bindView gets it first.
        val view = inflater.inflate(layoutRes, container, false)
        bindView(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // dialog is null until the fragment creates it, so this waits for onStart; cancelOutside
        // is read on every start.
        dialog?.setCanceledOnTouchOutside(cancelOutside)
    }

    /**
     * Told of the sheet's behaviour: its state changes and its slide offset.
     */
    interface IBehaviorChanged {
        fun changedState(parent: View?, state: Int)
        fun changedOffset(bottomSheet: View, slideOffset: Float)
    }
}
