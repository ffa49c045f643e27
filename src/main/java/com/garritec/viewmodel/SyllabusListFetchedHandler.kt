/*
 * Replaces sectionList with a pruned mutable copy of the fetched syllabus list, then fires
 * onSyllabusListFetched.
 */
package com.garritec.viewmodel

import com.garritec.bean.Syllabus

class SyllabusListFetchedHandler(private val viewModel: SyllabusViewModel) :
    (List<Syllabus>) -> Unit {
    override fun invoke(syllabusList: List<Syllabus>) {
        // Prune entries of content type 2 that have no MCQ mode
        viewModel.sectionList = viewModel.getPrunedList(syllabusList.toMutableList()) {
            // Example: contentTypeId 2 with questionModes null or mcq null yields true; every
            // other content type yields false.
            when (it.contentTypeId) {
                2 -> it.questionModes?.mcq == null
                else -> false
            }
        }
        viewModel.onSyllabusListFetched.call()
    }
}
