/*
 * Function object used as a dialog callback that simply closes the dialog.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

object ConfirmResumeAlertDismissAction : (DialogInterface) -> Unit{

    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
