/*
 * Supplies data-binding flags, building a separate ObservableBoolean on every invocation.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean

/**
 * Function0 returning [ObservableBoolean]
 */
object CatchUpDaysInfoIconVisibleFactory : () -> ObservableBoolean {
    /**
     * Each flag starts false until a caller sets it.
     */
    override operator fun invoke() = ObservableBoolean(false)
}
