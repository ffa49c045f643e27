/*
 * Keeps a list of item names, an on/off selection for each name and a chosen sort order. New
 * filters start with every item selected and the LECTURE_NAME_A_TO_Z sort option. The copy
 * constructor makes a working copy with its own selection map, so edits to the copy leave the
 * source alone until updateFilters writes the copy's sort order and selections back into it.
 */
package com.garritec.bean;

import com.garritec.ui.filter.ReviewSortByComparators;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemFilters {

	private final List<String> items;
	private SortOption sortOption;
	private final Map<String, Boolean> itemSelectionMap;

	public ItemFilters(List<String> items) {

		this.items = items;

		sortOption = SortOption.LECTURE_NAME_A_TO_Z;

		itemSelectionMap = new HashMap<>();
		// Initially, select all items
		items.forEach(item -> itemSelectionMap.put(item, true));
	}

	public ItemFilters(ItemFilters itemFilters) {

		// The item list is shared by reference, not copied.
		this.items = itemFilters.items;

		// sort option
		this.sortOption = itemFilters.sortOption;

		// system filters
		this.itemSelectionMap = new HashMap<>();
		this.itemSelectionMap.putAll(itemFilters.itemSelectionMap);
	}

	public void updateFilters(ItemFilters itemFilters) {

		// sort option
		this.sortOption = itemFilters.sortOption;

		// system filters
		// this copies the new selection values to the existing map
		this.itemSelectionMap.putAll(itemFilters.itemSelectionMap);
	}

	public boolean isItemSelected(String item) {

		// A name missing from the map gives null, so an unknown item counts as unselected.
		return Boolean.TRUE.equals(itemSelectionMap.get(item));
	}

	public void setItemSelected(String item, boolean selected) {

		itemSelectionMap.put(item, selected);
	}

	public boolean areAllItemsSelected() {

		// The first item is skipped.
		for (int i = 1; i < items.size(); i++) {
			if (!isItemSelected(items.get(i))) {
				return false;
			}
		}
		return true;
	}

	public String getItemAt(int position) {

		return items.get(position);
	}

	public int getItemCount() {

		return items.size();
	}

	public SortOption getSortOption() {

		return sortOption;
	}

	public void setSortOption(SortOption sortOption) {

		this.sortOption = sortOption;
	}

	/**
	 * Each option carries the comparator used to order Lecture objects. Every Z_TO_A option, and
	 * PROGRESS_INCOMPLETE, is the reversed comparator of its partner.
	 */
	public enum SortOption {
		LECTURE_NAME_A_TO_Z (new ReviewSortByComparators.NameAtoZComparator()),
		LECTURE_NAME_Z_TO_A (new ReviewSortByComparators.NameAtoZComparator().reversed()),
		SYSTEM_NAME_A_TO_Z (new ReviewSortByComparators.SystemNameAtoZComparator()),
		SYSTEM_NAME_Z_TO_A (new ReviewSortByComparators.SystemNameAtoZComparator().reversed()),
		PROGRESS_COMPLETED (new ReviewSortByComparators.ProgressCompletedComparator()),
		PROGRESS_INCOMPLETE (new ReviewSortByComparators.ProgressCompletedComparator().reversed());

		private final Comparator<Lecture> lectureComparator;

		SortOption(Comparator<Lecture> lectureComparator) {
			this.lectureComparator = lectureComparator;
		}

		public Comparator<Lecture> getLectureComparator() {
			return lectureComparator;
		}
	}
}
