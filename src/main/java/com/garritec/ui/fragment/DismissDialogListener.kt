/*
 * A dialog callback that dismisses whichever dialog it is given.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

internal object DismissDialogListener : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }
}
