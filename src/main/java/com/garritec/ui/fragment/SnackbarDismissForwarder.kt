/*
 * Function object that passes each snackbar it receives, unchanged, to the wrapped function.
 */
package com.garritec.ui.fragment

import com.google.android.material.snackbar.Snackbar

internal class SnackbarDismissForwarder(private val onTimeoutDismiss: (Snackbar) -> Unit) : (Snackbar) -> Unit {
    override fun invoke(snackbar: Snackbar) {
        onTimeoutDismiss(snackbar)
    }
}
