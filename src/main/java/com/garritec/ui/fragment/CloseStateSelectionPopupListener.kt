/*
 * A dialog callback that ignores which dialog it gets and calls call() on the fragment view
 * model's closeStateSelectionPopup.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

internal class CloseStateSelectionPopupListener(
    private val fragment: CreateTestFragment,
) : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        fragment.viewModel.closeStateSelectionPopup.call()
    }
}
