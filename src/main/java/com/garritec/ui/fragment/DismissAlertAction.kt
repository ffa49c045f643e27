/*
 * Dialog callback object whose only effect is to dismiss the dialog passed in.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

object DismissAlertAction : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
