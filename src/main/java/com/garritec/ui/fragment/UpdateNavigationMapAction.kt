/*
 * Callback that applies a batch of index paths to the syllabus navigation map.
 */
package com.garritec.ui.fragment

import com.garritec.viewmodel.SyllabusViewModel

class UpdateNavigationMapAction(
    private val syllabusViewModel: SyllabusViewModel
) : (List<List<Int>>) -> Unit {

    override fun invoke(splitIndicesList: List<List<Int>>) {
        // An empty outer list becomes null, so nothing is applied; otherwise the inner lists
        // update the map in order.
        val nonEmptyList: List<List<Int>>? = splitIndicesList.ifEmpty { null }
        nonEmptyList?.forEach { indices ->
            syllabusViewModel.updateNavigationMap(indices)
        }
    }
}
