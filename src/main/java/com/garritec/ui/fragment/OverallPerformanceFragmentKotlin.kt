package com.garritec.ui.fragment

import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CustomException

fun CustomException.asDialog(): CustomDialogFragment {
    return CustomDialogFragment().apply {
        // A technical error shows only the generic technical dialog; its title and message are
        // never shown.
        if (!this@asDialog.isTechnicalError) {
            this@asDialog.title?.let { setTitle(it) }
            this@asDialog.message?.let { setMessage(it) }
            // Non-technical errors get a single OK button, with the negative button hidden.
            setPositiveButtonText(CustomDialogFragment.OK)
            setDisplayNegativeButton(false)
        } else {
            setShowTechnicalErrorDialog(true)
        }
    }
}
