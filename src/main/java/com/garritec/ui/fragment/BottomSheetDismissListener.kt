/*
 * Bottom-sheet state callback, taking the view and the new state, that dismisses the dialog once
 * the sheet reaches STATE_HIDDEN and ignores every other state.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

private class BottomSheetDismissListener(private val bottomSheet: DialogInterface) :
    (View, Int) -> Unit {
    override fun invoke(view: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN)
            bottomSheet.dismiss()
    }
}
