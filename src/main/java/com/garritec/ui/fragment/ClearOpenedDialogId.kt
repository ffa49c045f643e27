/*
 * Resets the shared open-dialog id on the fragment to zero, then dismisses the given dialog.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

internal object ClearOpenedDialogId : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        CreateTestFragment.OPENED_DIALOG_ID = 0
        dialog.dismiss()
    }
}
