/*
 * Dialog callback object that only dismisses the given dialog.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

object NoUnusedQuestionsAlertDismissAction : (DialogInterface) -> Unit{

    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
