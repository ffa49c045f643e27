/*
 * Shows a checkbox list of filter options whose first entry acts as a select-all row, normally
 * with id 0. On each bind, a listener goes on the row's check state and recomputes the first row
 * from the others. A checkbox click toggles one row, or every row when it is the select-all row.
 * Callers read the result through the id and all-checked queries, and replace the data with
 * updateTaskTypeData.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.CommonMultiSelectionBean
import com.garritec.databinding.StudyPlannerFilterItemBinding
import com.garritec.util.QbankEnumsKotlin

class StudyPlannerFilterListAdapter(
    private var items: List<CommonMultiSelectionBean>,
    private val onCheckBoxClicked:(()->Unit)?=null
) : RecyclerView.Adapter<StudyPlannerFilterListAdapter.TaskTypeFilterViewHolder>() {

    class TaskTypeFilterViewHolder(val binding: StudyPlannerFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var boundItem: CommonMultiSelectionBean? = null
        var statusCallback: Observable.OnPropertyChangedCallback? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskTypeFilterViewHolder {
        val binding = StudyPlannerFilterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TaskTypeFilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskTypeFilterViewHolder, position: Int) {
        val binding = holder.binding
        // Index 0 is taken as the select-all row whatever its id; RecyclerView only binds
        // positions below getItemCount, so index 0 exists here.
        val allItem = items[0]
        val item = items[position]
        
        binding.item = item

        // A recycled holder still has a listener on the item it showed before; removing it keeps
        // listeners from piling up on items.
        holder.statusCallback?.let { holder.boundItem?.checkStatus?.removeOnPropertyChangedCallback(it) }

        // Keeps the select-all item's state in sync with the remaining items
        val statusCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A change to the value the select-all row already holds needs no reconciling,
                // which also keeps the select-all row's own listener from reacting to its update.
                if (sender is ObservableField<*> && sender.get() is QbankEnumsKotlin.CheckBoxCheckedState) {
                    if (sender.get() == allItem.checkStatus.get())
                        return
                }

                // An id-0 first row is left out of the rows being summarised.
                val isAllItem = allItem.id == 0
                val targetItems = items.drop(if (isAllItem) 1 else 0)
                val listHasAnyCheckedItem = targetItems.any {
                    it.checkStatus.get() != QbankEnumsKotlin.CheckBoxCheckedState.UNCHECKED
                }

                if (listHasAnyCheckedItem) {
                    val listHasAllItemsChecked = targetItems.all {
                        it.checkStatus.get() == QbankEnumsKotlin.CheckBoxCheckedState.CHECKED
                    }

                    // There is no partial state: with 3 rows and 2 CHECKED, any is true and all is
                    // false, so the select-all row becomes UNCHECKED.
                    allItem.checkStatus.set(
                        if (listHasAllItemsChecked)
                            QbankEnumsKotlin.CheckBoxCheckedState.CHECKED
                        else
                            QbankEnumsKotlin.CheckBoxCheckedState.UNCHECKED
                    )
                } else {
                    allItem.checkStatus.set(QbankEnumsKotlin.CheckBoxCheckedState.UNCHECKED)
                }
            }
        }
        item.checkStatus.addOnPropertyChangedCallback(statusCallback)
        holder.boundItem = item
        holder.statusCallback = statusCallback

        binding.checkBox.setOnClickListener {
            val newCheckedState = if (item.checkStatus.get() == QbankEnumsKotlin.CheckBoxCheckedState.CHECKED) {
                QbankEnumsKotlin.CheckBoxCheckedState.UNCHECKED
            } else {
                QbankEnumsKotlin.CheckBoxCheckedState.CHECKED
            }

            // Each set below fires the listeners of bound rows, which then reconcile the
            // select-all row.
            val toSetAllItems = position == 0 && item.id == 0

            if (toSetAllItems) {
                items.forEach {
                    it.checkStatus.set(newCheckedState)
                }
            } else {
                item.checkStatus.set(newCheckedState)
            }
            onCheckBoxClicked?.invoke()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Skipping id 0 keeps the select-all row out of the result.
     */
    fun getCheckedIds(): Set<Int> {
        return items
            .filter {
                it.checkStatus.get() == QbankEnumsKotlin.CheckBoxCheckedState.CHECKED && it.id != 0
            }
            .map{it.id}
            .toSet()
    }

    fun getAllIds(): Set<Int> {
        return items
            .filter { it.id != 0 }
            .map { it.id }
            .toSet()
    }

    /**
     * Unlike getCheckedIds, this also counts the select-all row.
     */
    fun areAllChecked(): Boolean {
            return items.all {
                it.checkStatus.get() == QbankEnumsKotlin.CheckBoxCheckedState.CHECKED
            }
    }

    fun updateTaskTypeData(newItems: List<CommonMultiSelectionBean>) {
        items = newItems
        // Rebinding every row also re-registers each row's listener.
        notifyDataSetChanged()
    }
}
