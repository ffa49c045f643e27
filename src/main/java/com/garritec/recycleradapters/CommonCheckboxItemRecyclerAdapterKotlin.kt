/*
 * Shows a list of checkbox rows, one per map entry whose key equals the row position, and reports
 * each user toggle through the callback with the entry's index and the new checked state. Data
 * arrives through setData, either directly or from the "app:data" binding attribute, and each call
 * redraws the whole list. Rows read the checked flag from their entry when bound and the adapter
 * never writes it, so the callback owner must update entries for a toggle to survive rebinding.
 */
package com.garritec.recycleradapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.DivisionSelectionCount
import com.garritec.databinding.CheckboxListItemBinding

class CommonCheckboxItemRecyclerAdapterKotlin(
    private var divisionMap: Map<Int, DivisionSelectionCount>,
    private val updateCheckBoxViewsSelection: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<CommonCheckboxItemRecyclerAdapterKotlin.ViewHolder>() {

    inner class ViewHolder(private val binding: CheckboxListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(divisionSelectionCount: DivisionSelectionCount?) {
            divisionSelectionCount?.let { selectionCount ->
                binding.mainText = selectionCount.name
                binding.number = selectionCount.questionCount.toString()
                binding.isChecked = selectionCount.isChecked.get()

                // Clears any change listener left on this recycled checkbox, so toggles reach the
                // caller only through the click listeners set below.
                binding.checkbox.setOnCheckedChangeListener(null)
                binding.checkbox.setOnClickListener { view ->
                    updateCheckBoxViewsSelection(selectionCount.index, (view as CheckBox).isChecked)
                }
                binding.root.setOnClickListener {
                    // Tapping the row flips the box from the stored flag rather than from the
                    // view, and reports that same inverted value; e.g. a stored false sets and
                    // sends true.
                    binding.checkbox.isChecked = !selectionCount.isChecked.get()
                    updateCheckBoxViewsSelection(selectionCount.index, !selectionCount.isChecked.get())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CheckboxListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Looks up by map key, not by order; with no entry for this position bindData does nothing
        // and the row keeps what it showed before.
        holder.bindData(divisionMap[position])
    }

    override fun getItemCount(): Int = divisionMap.size

    /**
     * Falls back to 0 when there is no entry for the position or its id is null.
     */
    override fun getItemId(position: Int): Long = divisionMap[position]?.id?.toLong() ?: 0

    fun setData(divisionMap: Map<Int, DivisionSelectionCount>) {
        this.divisionMap = divisionMap
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("app:data")
        fun setData(recyclerView: RecyclerView, divisionMap: Map<Int, DivisionSelectionCount>?) {
            divisionMap?.let {
                (recyclerView.adapter as? CommonCheckboxItemRecyclerAdapterKotlin)?.setData(it)
            }

        }
    }
}
