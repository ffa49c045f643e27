/*
 * Holds the state of one search as mutable fields: sorting, a free-text key, per-category option
 * maps with matching text fields, a filter-visibility flag and an Int-to-Int map.
 */
package com.garritec.bean

/**
 * The subject and system maps start as empty LinkedHashMaps, which keep insertion order, while the
 * other three category maps default to null, so readers must handle both empty and absent maps.
 */
data class SearchCriteria(
    var sortByPosition: Int = 0,
    var searchKey: String? = null,
    var subjectMap: LinkedHashMap<String, Boolean> = LinkedHashMap(),
    var systemMap: LinkedHashMap<String, Boolean> = LinkedHashMap(),
    var clientNeedsMap: LinkedHashMap<String, Boolean>? = null,
    var skillsMap: LinkedHashMap<String, Boolean>? = null,
    var passageTypesMap: LinkedHashMap<String, Boolean>? = null,
    var sortbyKeyword: String? = null,
    var subjectText: String? = null,
    var systemText: String? = null,
    var clientNeedsText: String? = null,
    var skillsText: String? = null,
    var passageTypesText: String? = null,
    var isFilterByVisible: Boolean = false,
    var searchResultSequenceMap: Map<Int, Int> = emptyMap(),
)
