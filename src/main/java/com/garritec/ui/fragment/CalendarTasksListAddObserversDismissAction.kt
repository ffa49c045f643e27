/*
 * Dismisses the dialog it is handed, for use as a callback.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

internal object CalendarTasksListAddObserversDismissAction : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) = it.dismiss()
}
