/*
 * Dialog button handler that only dismisses the dialog it receives.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

object DismissConfirmResumeAlertAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
