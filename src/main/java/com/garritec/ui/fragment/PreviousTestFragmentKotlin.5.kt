package com.garritec.ui.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.databinding.PreviousTestFilterBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonUtils
import com.garritec.viewmodel.PreviousTestViewModelKotlin

class PreviousTestFragmentKotlin : Fragment() {

    private lateinit var viewModel: PreviousTestViewModelKotlin

    private var filterBottomSheetDialog: BottomSheetDialog? = null

    private lateinit var filterPopupBinding: PreviousTestFilterBinding

    private var sortBySystemView: View? = null

    private fun showHideFilterMenu(isViewOpened: Boolean) {

        // This call toggles the menu: an open menu is closed and nothing else is done.
        if (isViewOpened) {
            closeFilterView()
            return
        }

        requireActivity().closeKeyBoard()
        viewModel.filterViewOpened = true
        // Without a system view or when systems are hidden, this falls to run: the systems row
        // stays hidden, and the sort may be reset.
        sortBySystemView?.takeIf { viewModel.showSystems }?.let {
            it.visible()
        } ?: run {
            sortBySystemView.gone()
            if (!CommonUtils.showTestTypes(getTopLevelProduct(), viewModel.qbankId)) {
                if (!viewModel.showAdaptiveTestTab) {
                    // A selection pointing at the hidden systems option is moved back to the first
                    // option, and the current tab's stored position is set to 0.
                    resetSystemSortBySelections()
                    viewModel.sortBySelectedPositions.safeSet(
                        viewModel.getTabIndexByTestTypes(
                            viewModel.testTypes
                        ), 0
                    )
                }
            }
        }

        filterPopupBinding.apply {
            // Section headers appear only on the tab whose index is 0, and only when that section
            // is enabled.
            systemTextHeader.visibleOrGone(viewModel.showSystems && viewModel.getTabIndexByTestTypes(
                viewModel.testTypes
            ) == 0)
            clientNeedsTextHeader.visibleOrGone(viewModel.showClientNeeds && viewModel.getTabIndexByTestTypes(
                viewModel.testTypes
            ) == 0)
            skillsTextHeader.visibleOrGone(viewModel.showSkillsPassageTypes && viewModel.getTabIndexByTestTypes(
                viewModel.testTypes
            ) == 0)
            passageTypesTextHeader.visibleOrGone(viewModel.showSkillsPassageTypes && viewModel.getTabIndexByTestTypes(
                viewModel.testTypes
            ) == 0)
        }

        // Reopens the item list that was showing, so reopening the menu restores where the user
        // left off.
        if (viewModel.isFilterItemListOpened) {
            val (currFilterOptionsMap, filterTag) = viewModel.currentFilterOptionsPairByTag
            currFilterOptionsMap?.let {
                // A missing tag is passed as an empty string.
                populateFilterOptionsViewFromSource(it, filterTag ?: "")
            }
        }
    }

    private fun resetSystemSortBySelections() {
        val lastPosition = viewModel.sortByLabels.lastIndex
        // Acts only when the current tab's saved sort position is the last label, which is the
        // systems option.
        if (viewModel.sortBySelectedPositions?.getOrNull(viewModel.getTabIndexByTestTypes(viewModel.testTypes)) == lastPosition) {
            val systemRadioView =
                sortBySystemView?.findViewById<AppCompatRadioButton>(R.id.radio_button_appCompat)
            if (systemRadioView != null) {
                systemRadioView.isChecked = false
                // The first child of the sort header is treated as the default option and checked
                // in place of systems.
                filterPopupBinding.sortByHeaderLayout.getChildAt(0)?.let {
                    (it as? AppCompatRadioButton)?.isChecked = true
                }
            }
        }
    }

    private fun closeFilterView() {
        // Open item selections are closed before the flag is cleared and the dialog is dismissed.
        if (viewModel.isFilterItemListOpened) {
            onCloseFilterItemSelections()
        }
        viewModel.filterViewOpened = false
        filterBottomSheetDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * function to handle sortBy label click event
     */
    private fun onSortByLabelItemClick(itemView: View) {
        // A tap on the inner radio button is redirected to its parent row, because the row's id is
        // what identifies the option; anything else is ignored.
        val selectedRadioButton = if (itemView.id == R.id.radio_button_appCompat) {
            itemView.parent as? LinearLayout ?: return
        } else {
            itemView
        }

        // The row's view id doubles as the index into sortByLabels, so row ids must run 0 to
        // lastIndex.
        val selectedIndex = selectedRadioButton.id
        viewModel.sortBySelectedPositions?.safeSet(
            viewModel.getTabIndexByTestTypes(
                viewModel.testTypes
            ), selectedIndex
        )

        viewModel.selectedSortByString = viewModel.sortByLabels[selectedIndex]
        setSortFiltersOnItemClick(selectedIndex)
    }

    // Function to handle question source click events
    private fun onQuestionSourceItemClick(itemView: View) {
        // Only taps on the radio button itself change the source.
        if (itemView.id != R.id.radio_button_appCompat) {
            return
        }

        val selectedRadioButton = itemView.parent as? LinearLayout

        val selectedRadioLayoutId: Int? = selectedRadioButton?.id

        // Fetch the question source ID associated with the selected layout ID
        val selectedId: Int? = viewModel.questionSourceIdMap[selectedRadioLayoutId]

        // Update the view model with the new selected question source ID
        selectedId?.apply {
            viewModel.questionSourceSelectedTypeId = this
        }

        // Map through all layout IDs and update their radio button states
        viewModel.questionSourceIdMap.keys.asSequence()
            .mapNotNull { id ->
                filterPopupBinding.root.findViewById<LinearLayout>(id)
                    ?.findViewById<AppCompatRadioButton>(R.id.radio_button_appCompat)
                    ?.let { radioButton -> radioButton to id }
            }.forEach { (radioButton, id) ->
                // Set the radio button checked state based on whether it matches the selected layout ID
                radioButton.isChecked = (selectedRadioLayoutId != null) && (id == selectedRadioLayoutId)
            }

        // Set the filter applied flag to true
        viewModel.isFilterApplied.set(true)

        // Filter and update the test records based on the new selections
        filterTestRecords()
        // The list is rebuilt after filtering so it shows the new records.
        populatePreviousTestListAdapter()
    }

}
