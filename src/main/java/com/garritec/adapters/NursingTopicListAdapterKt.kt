/*
 * Data-binding setter that applies a Spanned value to a TextView's text.
 */
@file:JvmName("NursingTopicListAdapterKt")

package com.garritec.adapters

import android.text.Spanned
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("highlightedText")
fun setHighlightedLectureText(textView: TextView, highlightedText: Spanned?){
    // A null value leaves the existing text in place.
    highlightedText?.let {
        textView.setText(highlightedText)
    }
}
