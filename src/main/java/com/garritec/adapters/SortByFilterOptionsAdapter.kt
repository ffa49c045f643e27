/*
 * Shows sort options as a single-choice list of radio buttons, keeping the chosen row in
 * checkedIndex instead of in a RadioGroup. When the user checks a row, bind's listener reports the
 * option through onItemChecked and calls updateRadioGroup. updateRadioGroup moves checkedIndex and
 * rebinds the old and new rows, so only one stays checked. resetCheck moves the selection back to
 * the first option without calling onItemChecked.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.ui.SortByOption
import com.garritec.databinding.ItemSortByOptionBinding

class SortByFilterOptionsAdapter(
    private val sortByOptions: List<SortByOption>,
    initialSortByOption: SortByOption = sortByOptions.first(),
    val onItemChecked: (SortByOption) -> Unit
) : RecyclerView.Adapter<SortByFilterOptionsAdapter.ViewHolder>() {

    /**
     * If initialSortByOption is not in the list, indexOf gives -1 and selection falls back to row
     * 0. The default initialSortByOption calls first(), which throws on an empty list.
     */
    var checkedIndex: Int = sortByOptions.indexOf(initialSortByOption).takeIf { it != -1 } ?: 0

    inner class ViewHolder(private val binding: ItemSortByOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sortByOption: SortByOption, position: Int) {
            with(binding) {
                val context = root.context
                sortByIcon.text = context.getString(sortByOption.iconResId)
                sortByRadioButton.apply {
                    text = context.getString(sortByOption.labelResId)
                    // The old listener, possibly left from another row on a recycled view, is
                    // removed first so that setting isChecked during binding cannot fire
                    // onItemChecked.
                    setOnCheckedChangeListener(null)
                    isChecked = checkedIndex == position
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            onItemChecked(sortByOption)
                            updateRadioGroup(position)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSortByOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = sortByOptions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sortByOptions[position], position)
    }

    fun resetCheck() {
        // Returns early when the first option is already selected, which avoids rebinding row 0.
        if(checkedIndex == 0) return
        updateRadioGroup(0)
    }

    fun updateRadioGroup(position: Int) {
        val previousIndex = checkedIndex
        checkedIndex = position
        notifyItemChanged(previousIndex)
        notifyItemChanged(checkedIndex)
    }

}
