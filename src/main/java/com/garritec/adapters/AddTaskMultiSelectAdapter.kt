/*
 * Shows a list of selectable study items in a RecyclerView, using checkboxes when multi-selection
 * is allowed and radio buttons otherwise, and can nest one more adapter per item to show its
 * children. Each item's selection lives in its observable checkStatus, so views only read and
 * write that field. A property callback on each bound checkbox recomputes the state of the parent
 * item, or of a leading "Select All" item with id 0, from its siblings. Callbacks are kept per
 * checkbox view and removed on recycle or rebind. Every click reports through onCheckBoxClicked
 * whether any item in this level is still not UNCHECKED.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.CommonMultiSelectionBean
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.CustomAddTaskMultiSelectItemBinding
import com.garritec.extensions.invert
import com.garritec.extensions.visibleOrGone
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState
import java.util.Locale

/**
 * parentItem is null at the top level and set to the owning item for a nested adapter;
 * currentLevel drives the divider rule and is passed one higher to nested adapters.
 */
class AddTaskMultiSelectAdapter(
    var list: List<CommonMultiSelectionBean>,
    private var renderChildList: Boolean,
    private var currentLevel: Int,
    private var allowMultiSelection: Boolean,
    private val parentItem: CommonMultiSelectionBean? = null,
    private val onCheckBoxClicked: (Boolean) -> Unit, // Gets notified when atleast one checkbox is checked
    private val onLockedItemClicked: () -> Unit
) : RecyclerView.Adapter<AddTaskMultiSelectAdapter.AddTaskMultiSelectViewHolder>() {

    inner class AddTaskMultiSelectViewHolder(val binding: CustomAddTaskMultiSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddTaskMultiSelectViewHolder {
        val binding = CustomAddTaskMultiSelectItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AddTaskMultiSelectViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Holds the one live callback per checkbox view, so a reused view can detach the listener it
     * registered on an item it no longer shows; otherwise the old item would keep updating a
     * parent from a list it is no longer bound to.
     */
    private val checkStatusCallbacks = mutableMapOf<CheckBox, Pair<Observable, Observable.OnPropertyChangedCallback>>()

    private fun clearCheckStatusCallback(checkBox: CheckBox) {
        checkStatusCallbacks.remove(checkBox)?.let { (observable, callback) ->
            observable.removeOnPropertyChangedCallback(callback)
        }
    }

    override fun onViewRecycled(holder: AddTaskMultiSelectViewHolder) {
        super.onViewRecycled(holder)
        clearCheckStatusCallback(holder.binding.checkBox)
    }

    override fun onBindViewHolder(holder: AddTaskMultiSelectViewHolder, position: Int) {
        val item = list[position]
        // Nested lists roll up into parentItem; a top-level list rolls up into its first item only
        // when that item has id 0 (the "Select All" row), and with neither the callbacks compute
        // nothing.
        val parentOrSelectAllItem = parentItem ?: list[0].takeIf { list[0].id == 0 }
        with(holder.binding) {
            setItem(item)
            setLevel(currentLevel)
            // The locked layout appears for locked lectures and for any item with a free trial
            // count above zero, whatever its type.
            showLockedLayout = (item.dataType == "Lectures" && item.isLocked) || item.freeTrialCount > 0
            executePendingBindings()

            // Lectures depend only on the lock, other types only on having content, so a
            // non-lecture item with a count of 0 is disabled.
            val isClickable = (item.dataType == "Lectures" && !item.isLocked) || (item.dataType != "Lectures" && item.totalCountOrDuration > 0)
            itemMainLayout.isEnabled = isClickable
            // This must run before setUpCheckBox and setUpRadioButton, which keep each button's
            // enabled state and only narrow it further by isEditable.
            itemMainLayout.children.forEach { it.isEnabled = isClickable }
            countTv.setUpCountTv(item)
            setUpCheckBox(checkBox, position, parentOrSelectAllItem)
            setUpRadioButton(radioButton, position)

            expandCollapseIcon.visibleOrGone(renderChildList && item.childList.isNotEmpty())
            root.setOnClickListener {
                // Only the first matching branch runs, so a row with visible children toggles
                // expansion instead of checking, and a locked row only reports the lock.
                when {
                    item.isLocked -> onLockedItemClicked() // If item is locked allow only locked layout to be tappable
                    expandCollapseIcon.isVisible -> item.isExpanded.invert()
                    checkBox.isVisible && checkBox.isEnabled -> checkBox.callOnClick()
                    radioButton.isVisible && radioButton.isEnabled -> radioButton.callOnClick()
                }
            }

            freeTrialLockedCountLayout.setOnClickListener {
                onLockedItemClicked()
            }

            // Dividers are drawn only at levels 0 and 1 and never under the last row.
            dividerLine.visibleOrGone(currentLevel < 2 && position < list.size - 1)
            if (renderChildList && item.childList.isNotEmpty()) {
                // renderChildList is false so nesting stops at one extra level; the wrapped
                // callback reports this outer list, whose item has already been updated by the
                // child's roll-up callback.
                childRecyclerView.adapter = AddTaskMultiSelectAdapter(
                    list = item.childList,
                    renderChildList = false,
                    currentLevel = currentLevel + 1,
                    allowMultiSelection = allowMultiSelection,
                    parentItem = item,
                    onCheckBoxClicked = { _ ->
                        onCheckBoxClicked(list.any { it.checkStatus.get() != CheckBoxCheckedState.UNCHECKED })
                    },
                    onLockedItemClicked = onLockedItemClicked
                )
                childRecyclerView.layoutManager = LinearLayoutManager(childRecyclerView.context)
            }
        }
    }

    private fun CustomTextView.setUpCountTv(currentItem: CommonMultiSelectionBean) {
        //Set text color of count based on item is locked or not
        val colorRes = when {
            // Locked or empty items take the grey color before the type is checked, so a locked
            // lecture is grey, not black.
            currentItem.isLocked || currentItem.totalCountOrDuration <= 0 -> R.color.gray_27_opacity_1b1f61
            currentItem.dataType == "Lectures" -> R.color.black_45464f
            else -> R.color.acolor
        }
        setTextColor(ContextCompat.getColor(context, colorRes))

        text =
            if (currentItem.dataType == "Lectures") getFormattedTime(currentItem.totalCountOrDuration) else currentItem.totalCountOrDuration.toString()
    }

    private fun setUpCheckBox(checkBox: CheckBox, position: Int, parentOrSelectAllItem: CommonMultiSelectionBean?) {
        // Runs first so that a rebound view never carries a listener for both its old and its new
        // item.
        clearCheckStatusCallback(checkBox)
        checkBox.visibleOrGone(allowMultiSelection)
        if (checkBox.isVisible) {
            val currentItem = list[position]
            checkBox.isEnabled = checkBox.isEnabled && currentItem.isEditable

            // Based on properties changed callback notify each parent item's check statuses and pass to Select all
            val checkStatusCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // When the new status already equals the parent's current status, the roll-up
                    // is skipped.
                    if (sender is ObservableField<*>) {
                        (sender.get() as? CheckBoxCheckedState)?.let {
                            if (it == parentOrSelectAllItem?.checkStatus?.get()) return
                        }
                    }
                    // The "Select All" row is dropped from the siblings, and locked or empty items
                    // are ignored so they cannot stop the parent from becoming CHECKED.
                    val subList = list.drop(if (parentOrSelectAllItem?.id == 0) 1 else 0).filter {
                        it.isLocked.not() && it.totalCountOrDuration > 0
                    }
                    parentOrSelectAllItem?.let {
                        // Goes through updateCheckStatus, so a non-editable parent keeps its
                        // status.
                        updateCheckStatus(it, getParentsCheckStatus(subList))
                    }
                }
            }
            currentItem.checkStatus.addOnPropertyChangedCallback(checkStatusCallback)
            checkStatusCallbacks[checkBox] = currentItem.checkStatus to checkStatusCallback

            checkBox.setOnClickListener {
                val newCheckStatus =
                    if (currentItem.checkStatus.get() != CheckBoxCheckedState.CHECKED) CheckBoxCheckedState.CHECKED
                    else CheckBoxCheckedState.UNCHECKED

                // Only the first row with id 0 acts as "Select All"; any other row toggles itself
                // and its direct children.
                if (position == 0 && currentItem.id == 0) {
                    val subList = list.drop(1)
                    //If the checkbox status for "Select All" is unchecked, and any element in the list has an uneditable status, update the checkbox status to "PARTIALLY_CHECKED".
                    //Else, update it to the new status.
                    if (newCheckStatus == CheckBoxCheckedState.UNCHECKED && list.any { it.isEditable.not() }) {
                        currentItem.checkStatus.set(CheckBoxCheckedState.PARTIALLY_CHECKED)
                    } else {
                        currentItem.checkStatus.set(newCheckStatus)
                    }
                    //If select all is checked / unchecked update sub list elements accordingly
                    for (subItem in subList) {
                        updateCheckStatus(subItem, newCheckStatus)
                        subItem.childList.forEach { updateCheckStatus(it, newCheckStatus) }
                    }
                } else {
                    updateCheckStatus(currentItem, newCheckStatus)
                    currentItem.childList.forEach { updateCheckStatus(it, newCheckStatus) }
                }

                // Checked against the whole list, including the "Select All" row itself.
                onCheckBoxClicked(list.any { it.checkStatus.get() != CheckBoxCheckedState.UNCHECKED })
            }
        }
    }

    /**
     * Retrieves the overall check status of a list of items based on their individual check statuses.
     *
     * @param subList: List<CommonMultiSelectionBean> The list of items for which to calculate the check status.
     *
     * @return CheckBoxCheckedState The overall check status of the list.
     */
    fun getParentsCheckStatus(subList: List<CommonMultiSelectionBean>): CheckBoxCheckedState {
        // Check if any item in the sublist has a status other than UNCHECKED.
        val hasAnyCheckedStatus = subList.any { it.checkStatus.get() != CheckBoxCheckedState.UNCHECKED }

        // For example, siblings [CHECKED, UNCHECKED] give PARTIALLY_CHECKED in a nested list, but
        // UNCHECKED for a top-level "Select All" when children are not rendered; an empty list
        // gives UNCHECKED because no item matches.
        return when {
            // If the sublist is not empty and all items are CHECKED, result will be "CHECKED".
            hasAnyCheckedStatus && subList.all { it.checkStatus.get() == CheckBoxCheckedState.CHECKED } -> CheckBoxCheckedState.CHECKED

            // If at least one item is in a state other than UNCHECKED and either parentItem is non-null
            // or child lists are rendered, result will be "PARTIALLY_CHECKED".
            hasAnyCheckedStatus && (parentItem != null || renderChildList) -> CheckBoxCheckedState.PARTIALLY_CHECKED

            // Otherwise, result will be "UNCHECKED".
            else -> CheckBoxCheckedState.UNCHECKED
        }
    }

    /**
     * Non-editable items keep their status, so bulk updates leave them as they are.
     */
    private fun updateCheckStatus(item: CommonMultiSelectionBean, newCheckStatus: CheckBoxCheckedState) {
        if (item.isEditable) item.checkStatus.set(newCheckStatus)
    }

    private fun setUpRadioButton(radioButton: RadioButton, position: Int) {
        radioButton.visibleOrGone(allowMultiSelection.not())
        if (radioButton.isVisible) {
            val currentItem = list[position]
            radioButton.isEnabled = radioButton.isEnabled && currentItem.isEditable
            radioButton.setOnClickListener {
                // Tapping the radio of an item that is not UNCHECKED does nothing, so a selection
                // is never cleared here.
                if (currentItem.checkStatus.get() != CheckBoxCheckedState.UNCHECKED) return@setOnClickListener

                // Clears only editable items, then selects this one, giving single selection
                // within this list.
                list.forEach { updateCheckStatus(it, CheckBoxCheckedState.UNCHECKED) }
                updateCheckStatus(currentItem, CheckBoxCheckedState.CHECKED)
                onCheckBoxClicked(true)
            }
        }
    }

    /**
     * Seconds show only when there are no hours: 3720 gives "1h 2m", 3605 gives "1h", 125 gives
     * "2m 5s", 45 gives "45s", and 0 or a negative value gives "0s".
     */
    private fun getFormattedTime(remainingSeconds: Int): String {
        val hours = remainingSeconds / 3600
        val minutes = (remainingSeconds % 3600 / 60)
        val seconds = remainingSeconds % 60

        return when {
            hours > 0 && minutes > 0 -> String.format(Locale.ENGLISH, "%dh %dm", hours, minutes)
            hours > 0 && minutes == 0 -> String.format(Locale.ENGLISH, "%dh", hours)
            hours == 0 && minutes > 0 && seconds > 0 -> String.format(Locale.ENGLISH, "%dm %ds", minutes, seconds)
            hours == 0 && minutes > 0 -> String.format(Locale.ENGLISH, "%dm", minutes)
            hours == 0 && minutes == 0 && seconds > 0 -> String.format(Locale.ENGLISH, "%ds", seconds)
            else -> "0s"
        }
    }

    /**
     * Resets the level to 1 and rebinds every row, so all views re-register their callbacks on the
     * new items.
     */
    fun updateData(newList: List<CommonMultiSelectionBean>, renderChildList: Boolean = false, allowMultiSelection: Boolean = true) {
        this.list = newList
        this.renderChildList = renderChildList
        this.allowMultiSelection = allowMultiSelection
        currentLevel = 1
        notifyDataSetChanged()
    }

}
