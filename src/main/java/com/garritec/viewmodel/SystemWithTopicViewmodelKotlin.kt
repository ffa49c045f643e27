package com.garritec.viewmodel

import com.garritec.bean.DivisionSelectionCount
import com.garritec.bean.SystemWithTopicsKotlin

class SystemWithTopicViewmodelKotlin : BaseViewModelKotlin() {

    var systemWithTopicsList: MutableList<SystemWithTopicsKotlin>? = null

    // Index of the last general principle system, -1 when unset
    var indexOfLastGeneralPrincipleSystem = -1

    // Index of the miscellaneous system, -1 when unset
    var indexOfMiscellaneousSystem = -1

    /**
     * Null until loaded and after a reset.
     */
    var systemWithTopicSelectionCountMap : Map<Int, List<DivisionSelectionCount>>? = null

    /**
     * Reset all view model Data.
     *
     */
    fun resetViewModeData() {
        systemWithTopicsList = null
        systemWithTopicSelectionCountMap = null
        // Indices return to -1, the unset marker, alongside the cleared list.
        indexOfLastGeneralPrincipleSystem = -1
        indexOfMiscellaneousSystem = -1
    }
}
