/*
 * Dialog button handler that just dismisses the dialog, doing nothing else.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

object DismissNoUnusedQuestionsAlertAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
