/*
 * Accepts a successful notes-save result; invoking it changes no view model state.
 */
package com.garritec.viewmodel

object LectureNotesSavedHandler : (Unit) -> Unit {
    override fun invoke(it: Unit) {
    }

}
