/*
 * Binding adapter sets a TextView's text from a Spanned, leaving the current text when it is null.
 */
package com.garritec.adapters

import android.text.Spanned
import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter("highlightedLevel3DivisionText")
fun setHighlightedText(textView: TextView, highlightedText: Spanned?) {
    highlightedText?.run {
        textView.text = this
    }
}
