/*
 * Stateless dialog callback that closes whichever dialog invokes it.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

object DismissDialogAction : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }
}
