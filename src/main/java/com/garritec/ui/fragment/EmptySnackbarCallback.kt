/*
 * Shared no-op snackbar callback that ignores the snackbar passed to it.
 */
package com.garritec.ui.fragment

import com.google.android.material.snackbar.Snackbar

internal object EmptySnackbarCallback : (Snackbar) -> Unit {
    override fun invoke(it: Snackbar) {}
}
