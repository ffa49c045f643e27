/*
 * Function object that hands each tapped search result to the bookmark fragment's
 * searchItemClicked.
 */
package com.garritec.ui.fragment

import com.garritec.bean.SearchData

internal class SearchItemClickListener(private val fragment: MedicalLibraryBookmarkFragment) : (SearchData) -> Unit {
    override fun invoke(itemToNavigate: SearchData) {
        fragment.searchItemClicked(itemToNavigate)
    }
}
