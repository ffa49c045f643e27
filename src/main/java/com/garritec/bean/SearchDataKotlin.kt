package com.garritec.bean

/**
 * SearchDataKotlin holds a list of Notebook objects used in the search feature of the application.
 *
 * @property searchData The list of Notebook objects returned from the search query.
 */
data class SearchDataKotlin(
    val searchData: List<Notebook>? = null,
    var totalNotesCount: Int = 0,
    var itemsPerPage: Int = 0,
    var currentPage: Int = 0,
    var matchedNodeIds: List<String>? = null,  // nodeIds present in search results
)
