/*
 * Dismisses the dialog given to it, for use as a dialog callback.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

internal object CalendarTasksListSetUpViewsDismissAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = dialog.dismiss()
}
