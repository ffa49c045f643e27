/*
 * Pairs a past search's text with its date string; either may be null.
 */
package com.garritec.bean

data class SearchTermHistoryInfoItem(
    val searchText: String?,
    val dateSearched: String?,
)
