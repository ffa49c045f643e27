/*
 * Holds lecture notes text in an observable field for a notes popup.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class NotesPopupViewModelKotlin : ViewModel() {
    var lectureNotes: ObservableField<String> = ObservableField() //Lecture notes
}
