package com.galbevik.base.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet shown on a given fragment manager. Subclasses inflate their own content in
 * onCreateView; the sheet opens expanded and reports its moves to the IBehaviorChanged set.
 */
open class BottomSheetDialog : BaseBottomSheetDialog() {

    private var mFragmentManager: FragmentManager? = null
    private var mBehaviorChanged: IBehaviorChanged? = null

    override val layoutRes: Int
        get() = 0

    override fun bindView(v: View?) {
    }

    /**
     * The sheet's own view (Material's design_bottom_sheet); there once the dialog has started.
     */
    val bottomSheet: View
        get() = dialog!!.findViewById(com.google.android.material.R.id.design_bottom_sheet)

    fun setFragmentManager(fragmentManager: FragmentManager?): BottomSheetDialog {
        mFragmentManager = fragmentManager
        return this
    }

    fun setBehaviorChanged(behaviorChanged: IBehaviorChanged) {
        mBehaviorChanged = behaviorChanged
    }

    fun show() {
        // setFragmentManager must be called first, or the !! throws. The tag is the class's simple
        // name.
        show(mFragmentManager!!, javaClass.simpleName)
    }

    override fun onStart() {
        super.onStart()
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The listener gets the sheet's parent, or null when the parent is not a View.
                mBehaviorChanged?.changedState(bottomSheet.parent as? View, newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                mBehaviorChanged?.changedOffset(bottomSheet, slideOffset)
            }
        })
        // Opens fully expanded instead of at the collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
