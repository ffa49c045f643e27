/*
 * Dismisses the dialog it receives, so it can serve as a callback.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

private object GettingStartedDeletePlanDismissAction : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) = it.dismiss()
}
