/*
 * Closes the fragment's catch-up days bottom sheet dialog once its sheet reaches the hidden state,
 * and ignores every other state and all slide movement.
 */
package com.garritec.ui.fragment

import android.annotation.SuppressLint
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class CatchUpDaysBottomSheetCallback(
    private val fragment: StudyPlannerGettingStartedFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * The when covers only one sheet state on purpose, so the lint check for exhaustive state
     * handling is silenced.
     */
    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(view: View, newState: Int) {
        when(newState) {
            BottomSheetBehavior.STATE_HIDDEN -> fragment.catchUpDaysBottomSheetDialog?.dismiss()
        }
    }

    override fun onSlide(view: View, slideOffset: Float) {
        // Not Required
    }
}
