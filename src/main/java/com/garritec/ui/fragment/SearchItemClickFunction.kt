/*
 * Wraps the fragment's search result click handler as a function value receiving SearchData.
 */
package com.garritec.ui.fragment

import com.garritec.bean.SearchData

class SearchItemClickFunction(private val fragment: MedicalLibraryDashboardFragment): (SearchData) -> Unit {
    override fun invoke(searchData: SearchData) {
        fragment.searchItemClicked(searchData)
    }

}
