/*
 * Shows filter names as checkboxes whose selection state lives in CombinedItemFilters, with row 0
 * acting as "All". Tapping row 0 sets every item to that state; tapping another row updates it and
 * then resyncs row 0. Only rows whose state changes are notified.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.ui.CombinedItemFilters
import com.garritec.databinding.CustomCheckListItemBinding

class CheckboxListRecyclerAdapterKotlin(
    private val itemFilters: CombinedItemFilters
) : RecyclerView.Adapter<CheckboxListRecyclerAdapterKotlin.FiltersViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersViewHolder {
        return FiltersViewHolder(
            CustomCheckListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: FiltersViewHolder, position: Int) {
        val filterItem = itemFilters.getFilterItemAt(position)
        holder.listItemBinding.checkboxLabel.text = filterItem
        holder.listItemBinding.filtersCheckBox.apply {
            tag = filterItem
            // The listener is removed first so that setting isChecked on a recycled row doesn't
            // fire the listener left from its previous item.
            setOnCheckedChangeListener(null)
            isChecked = itemFilters.isFilterItemSelected(filterItem)
            setOnCheckedChangeListener { _, isChecked -> onItemChecked(filterItem, position, isChecked) }
        }
    }

    private fun onItemChecked(item: String, position: Int, isChecked: Boolean) {
        if (position == 0) updateItems(isChecked) // Check or un-check All
        else {
            itemFilters.setFilterItemSelected(item, isChecked)
            itemFilters.getFilterItemAt(0).also { allItem ->
                val allSelected = itemFilters.areAllItemsSelected()
                // With All, A and B all checked, unchecking B makes areAllItemsSelected false, so
                // All is cleared and row 0 redrawn.
                if (allSelected != itemFilters.isFilterItemSelected(allItem)) {
                    itemFilters.setFilterItemSelected(allItem, allSelected)
                    notifyItemChanged(0)
                }
            }
        }
    }

    /**
     * Walks every row, row 0 included, so the All entry's own state is recorded too; rows already
     * matching are skipped.
     */
    fun updateItems(isChecked: Boolean) {
        (0 until itemCount).asSequence().map { itemFilters.getFilterItemAt(it) }
            .forEachIndexed { index, filterItem ->
                if (itemFilters.isFilterItemSelected(filterItem) != isChecked) {
                    itemFilters.setFilterItemSelected(filterItem, isChecked)
                    notifyItemChanged(index)
                }
            }
    }

    override fun getItemCount() = itemFilters.itemCount

    class FiltersViewHolder(val listItemBinding: CustomCheckListItemBinding)
        : RecyclerView.ViewHolder(listItemBinding.root)
}
