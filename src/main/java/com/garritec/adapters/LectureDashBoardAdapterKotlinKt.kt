/*
 * Supplies data-binding adapters that write a question mode's distinct correct, attempted and
 * total counts into a CustomTextView through the R.string.mcqText format.
 */
@file:JvmName("LectureDashBoardAdapterKotlinKt")

package com.garritec.adapters

import androidx.databinding.BindingAdapter
import com.garritec.R
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.customcontrol.customviews.CustomTextView

@BindingAdapter("app:mcqtext")
fun setMcqText(view: CustomTextView, lectureSuperDivision: LectureSuperDivisionKotlin?) {
    // If the subject, its question modes or the mcq mode is null, the view keeps whatever text it
    // had before.
    lectureSuperDivision?.questionModes?.mcq?.let {
        val text = view.context.getString(
            R.string.mcqText,
            it.distinctCorrectCount,
            it.attemptedCount,
            it.totalCount
        )
        view.text = text
    }
}

@BindingAdapter("app:wctext")
fun setWcText(view: CustomTextView, lectureSuperDivision: LectureSuperDivisionKotlin?) {
    // As in setMcqText, a null at any step leaves the text unchanged; here the wc mode's counts
    // fill the format.
    lectureSuperDivision?.questionModes?.wc?.let {
        val text = view.context.getString(
            R.string.mcqText,
            it.distinctCorrectCount,
            it.attemptedCount,
            it.totalCount
        )
        view.text = text
    }
}
