package com.garritec.recycleradapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garritec.databinding.ItemSelectedOffDayBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * RecyclerView Adapter for displaying a list of selected dates.
 *
 * Each item represents a date selected by the user and shows a checkbox
 * to allow deletion or selection of that date.
 *
 * @param selectedOffDaysToDelete Set of preselected dates marked for deletion.
 * @param onSelectionChange Callback invoked when selection state changes; receives true if any items are selected.
 */
class SelectedOffDaysDisplayAdapter(
        var selectedOffDaysList: ArrayList<Long>,
        private val selectedOffDaysToDelete: MutableSet<Long>,
        private val onSelectionChange: (Boolean) -> Unit
) : RecyclerView.Adapter<SelectedOffDaysDisplayAdapter.MultiDateViewHolder>() {

  /** Date formatter to convert millisecond timestamps into readable date strings. */
  private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)

  /**
   * Creates and returns a new ViewHolder for a selected date item.
   *
   * @param parent The parent ViewGroup into which the new view will be added.
   * @param viewType The view type of the new View.
   * @return A new MultiDateViewHolder instance.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiDateViewHolder {
    val binding = ItemSelectedOffDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return MultiDateViewHolder(binding)
  }

  /**
   * Returns the total number of selected off-days to display.
   *
   * @return Number of selected offDays (dates) in the list.
   */
  override fun getItemCount(): Int = selectedOffDaysList.size

  /**
   * Binds the selected date data to the ViewHolder at the given position.
   * Configures the checkbox to allow selection for deletion.
   *
   * @param holder The ViewHolder to bind data to.
   * @param position The current position in the list of selected offDays.
   */
  override fun onBindViewHolder(holder: MultiDateViewHolder, position: Int) {
    val date = selectedOffDaysList[position]
    holder.binding.selectedDate.text = dateFormat.format(Date(date))
    // The checked state comes only from the shared set, so recycled views never keep a stale
    // check.
    holder.binding.checkbox.isChecked = selectedOffDaysToDelete.contains(date)
    holder.binding.checkbox.setOnClickListener {
      // Set.add returns false when the date is already selected, so a tap toggles it: add if
      // absent, otherwise remove.
      if (!selectedOffDaysToDelete.add(date)) {
        selectedOffDaysToDelete.remove(date)
      }
      onSelectionChange(selectedOffDaysToDelete.isNotEmpty())
    }
    // This fires on every bind so the caller's selection state matches the set, even before any
    // tap.
    onSelectionChange(selectedOffDaysToDelete.isNotEmpty())
  }

  /** Submits a new list of selected dates to be displayed, and updates UI efficiently. */
  fun submitList(newList: ArrayList<Long>) {
    val diffCallback = MultiDateDiffCallback(selectedOffDaysList, newList)
    val diffResult = DiffUtil.calculateDiff(diffCallback)
    // The list is swapped before dispatching so the resulting binds read the new list.
    selectedOffDaysList = newList
    diffResult.dispatchUpdatesTo(this)
  }

  /** Deletes all selected dates from the list and clears the selection set. */
  fun deleteSelectedItems() {
    // Deleted dates are filtered into a new list, leaving the old one intact for the diff.
    val filteredList = ArrayList(selectedOffDaysList.filterNot { it in selectedOffDaysToDelete })
    submitList(filteredList)
    // The set is cleared only after the diff so the removal is animated first.
    selectedOffDaysToDelete.clear()
    onSelectionChange(false)
  }

  /** Selects or deselects all dates in the list. */
  fun selectAll(selectAll: Boolean) {
    if (selectAll) selectedOffDaysToDelete.addAll(selectedOffDaysList)
    else selectedOffDaysToDelete.clear()
    // A full refresh is used because every checkbox may have changed.
    notifyDataSetChanged()
    onSelectionChange(selectedOffDaysToDelete.isNotEmpty())
  }

  /**
   * ViewHolder representing a single selected date item in the list.
   *
   * @param binding The binding object for the item layout.
   */
  class MultiDateViewHolder(val binding: ItemSelectedOffDayBinding) : RecyclerView.ViewHolder(binding.root)

  /** Callback for calculating the difference between two lists of dates. */
  private class MultiDateDiffCallback(
          private val oldList: List<Long>,
          private val newList: List<Long>,
  ) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    /**
     * Dates are their own identity and content, so duplicate timestamps would count as the same
     * item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
  }
}
