/*
 * Dismisses whichever dialog it receives, for use as a callback.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

private object GettingStartedUnsavedChangesDismissAction : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) = it.dismiss()
}
