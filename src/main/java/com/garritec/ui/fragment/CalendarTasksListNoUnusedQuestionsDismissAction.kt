/*
 * Dismisses whichever dialog it is invoked with, so it can serve as a listener.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

internal object CalendarTasksListNoUnusedQuestionsDismissAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = dialog.dismiss()
}
