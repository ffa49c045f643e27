/*
 * Used as a dialog callback, it simply dismisses the dialog passed in.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

internal object CalendarTasksListConfirmResumeDismissAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = dialog.dismiss()
}
