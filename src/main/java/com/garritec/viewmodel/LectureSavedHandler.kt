/*
 * Reports a successful lecture save by posting true to onLectureSavedEvent.
 */
package com.garritec.viewmodel

class LectureSavedHandler(private val viewModel: SyllabusViewModel) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        viewModel.onLectureSavedEvent.postValue(true)
    }

}
