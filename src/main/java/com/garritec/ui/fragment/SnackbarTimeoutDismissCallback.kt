/*
 * Snackbar callback that runs the supplied function only when the dismissal came from the display
 * timeout, so swipes, action taps and explicit dismissals are ignored. It passes the snackbar
 * given at construction, not the callback's argument.
 */
package com.garritec.ui.fragment

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SnackbarTimeoutDismissCallback(
    private val onDismissSnackBar: (Snackbar) -> Unit,
    private val snackbar: Snackbar
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        if (event == DISMISS_EVENT_TIMEOUT) {
            onDismissSnackBar(snackbar)
        }
    }
}
