/*
 * On success, posts the isFinished flag fixed at construction to onMarkAsFinishedEvent.
 */
package com.garritec.viewmodel

class MarkAsCompletedHandler(private val viewModel: SyllabusViewModel, private val isFinished : Boolean) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        viewModel.onMarkAsFinishedEvent.postValue(isFinished)
    }

}
