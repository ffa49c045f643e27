package com.garritec.bean.ui

/**
 * Represents filter criteria for a combined feed item.
 *
 * The first filter item is the "All" option.
 *
 * @property filterItems List of all possible filter options. The first item is
 * the "All" option.
 *
 * @property sortByItems List of all possible sorting options.
 *
 * @property selectedSortByOption The currently selected sorting option.
 *
 * @property itemSelectionMap Map of the filter items to their selection state.
 */
data class CombinedItemFilters(
    // Contains every possible filter item choice
    private val filterItems: List<String>,
    val sortByItems: List<SortByOption>,
    var selectedSortByOption: SortByOption = sortByItems.first(),
    // NOTE: This does not behind the scenes changed the sortByItems list
    var subjectIndex: Int? = null,
    // By default every filter item starts out selected
    private val itemSelectionMap: MutableMap<String, Boolean> = filterItems.associateWith { true }.toMutableMap()
) {

    /**
     * Update filter and sort by values from another CombinedItemFilters instance
     */
    fun updateFilters(itemFilters: CombinedItemFilters) {
        selectedSortByOption = itemFilters.selectedSortByOption
        // putAll only overwrites keys the other instance has; keys it lacks keep their current
        // selection here.
        itemSelectionMap.putAll(itemFilters.itemSelectionMap)
    }

    /**
     * Checks if the particular filter item in the list is selected.
     * @param filterItem The menu item to check selection for.
     * @return True if the item is known and selected.
     */
    fun isFilterItemSelected(filterItem: String?): Boolean {
        // Returns false for null or unknown items as well as for deselected ones, since a missing
        // key reads as null.
        return itemSelectionMap[filterItem] == true
    }

    /**
     * Sets the selection state of a given filter item.
     * @param filterItem The menu item to update.
     * @param selected True to select, false to deselect.
     */
    fun setFilterItemSelected(filterItem: String, selected: Boolean) {
        // Adds the item to the map if it is not already there, so an unknown name becomes a new
        // entry.
        itemSelectionMap[filterItem] = selected
    }

    /** Checks if all filter options are currently selected. */
    fun areAllItemsSelected(): Boolean {
        // The first entry is the "All" item and is left out of the check
        return itemSelectionMap.entries.filterIndexed { index, _ -> index != 0 }.all { it.value }
    }

    /** Returns the filter item at the given position. */
    fun getFilterItemAt(position: Int): String {
        // Throws IndexOutOfBoundsException when position is outside 0 until itemCount.
        return filterItems[position]
    }

    /**
     * Returns the total number of filter items.
     */
    val itemCount: Int
        get() = filterItems.size

    /** Creates a copy that has its own selection map. */
    fun deepCopy(): CombinedItemFilters {
        // A plain copy would share the same selection map, so changes to the copy would show up in
        // the original; copying the map keeps the two apart.
        return copy(
            itemSelectionMap = itemSelectionMap.toMutableMap()
        )
    }
}
