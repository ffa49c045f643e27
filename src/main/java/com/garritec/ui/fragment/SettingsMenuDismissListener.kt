package com.garritec.ui.fragment

import android.content.DialogInterface

/**
 * Settings Menu (Dismiss Listener)
 * ==========(invoke:)===========
 * Lambda receiver: (DialogInterface) -> Unit
 * No-op dismiss listener used when setting up the settings menu bottom sheet.
 */
internal object SettingsMenuDismissListener : (DialogInterface) -> Unit {
    /**
     * Dismissal needs no cleanup; a single object serves every setup.
     */
    override fun invoke(dialogInterface: DialogInterface) {}
}
