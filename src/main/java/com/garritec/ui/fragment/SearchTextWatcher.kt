/*
 * Filters an EditText as the user types, so it keeps only ASCII letters, digits and whitespace,
 * and writes the cleaned text back into the same field.
 */
package com.garritec.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class SearchTextWatcher(private val searchEditText: EditText) : TextWatcher {

    // Removes everything except letters, digits and whitespace from the search text
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            val cleanedString = it.replace("[^a-zA-Z0-9\\s]".toRegex(), "")
            // Rewrites only when something was removed, because setText fires this callback again;
            // the second pass finds nothing to strip, so there is no loop. The cursor then goes to
            // the end.
            if (cleanedString != s.toString()) {
                searchEditText.setText(cleanedString)
                searchEditText.setSelection(cleanedString.length)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
