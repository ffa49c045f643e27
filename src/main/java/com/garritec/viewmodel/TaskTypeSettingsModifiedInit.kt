/*
 * Creates a new ObservableBoolean that starts false, giving each caller its own flag.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean

private object TaskTypeSettingsModifiedInit : () -> ObservableBoolean {
    override fun invoke() = ObservableBoolean(false)
}
