package com.garritec.ui.fragment

import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.databinding.PreviousTestBinding
import com.garritec.databinding.PreviousTestFilterBinding
import com.garritec.extensions.gone
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.visible
import com.garritec.ui.filter.TestRecordsFilterAdapter
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.PreviousTestViewModelKotlin

class PreviousTestFragmentKotlin : Fragment() {
    private lateinit var previousTestBinding: PreviousTestBinding
    private lateinit var filterPopupBinding: PreviousTestFilterBinding
    private lateinit var viewModel: PreviousTestViewModelKotlin
    private var filterBottomSheetDialog: BottomSheetDialog? = null
    private var listAdapter: TestRecordsFilterAdapter? = null

    /**
     * With the default false, the item-list flag stays set; only a call with shouldReset true
     * clears it. The summary labels are refreshed from the view model before
     * setNarrowByFiltersForDivisions copies them into the views.
     */
    private fun onCloseFilterItemSelections(shouldReset: Boolean = false) {
        if (shouldReset) {
            viewModel.isFilterItemListOpened = false
        }
        filterPopupBinding.sortByBody.visible()
        filterPopupBinding.clearFilterTv.setOnClickListener { this.clearFilters() }
        filterPopupBinding.filterItemLayout.gone()
        viewModel.updateFilterLabelStored()
        setNarrowByFiltersForDivisions()
    }

    private fun populateFilterOptionsViewFromSource(filterOptionsMap: Map<String, Boolean>, filterTag: String) {
        viewModel.isFilterItemListOpened = true
        viewModel.tagForCurrentList = filterTag.uppercase()
        filterPopupBinding.filterItemLayout.visible()
        // The clear action is unhooked while an option list is showing, so a tap on it cannot
        // reset filters under the open list. onCloseFilterItemSelections hooks it back up.
        filterPopupBinding.clearFilterTv.setOnClickListener(null)
        filterPopupBinding.sortByBody.visible()
        filterPopupBinding.itemHeader.text = filterTag
        listAdapter = TestRecordsFilterAdapter(requireActivity(), filterOptionsMap, true)
        filterPopupBinding.filterItemList.adapter = listAdapter
        filterPopupBinding.filterItemList.onItemClickListener = AdapterView.OnItemClickListener { _, view, _, _ ->
            onFilterItemClick(view!!, filterOptionsMap, filterTag)
        }
    }

    private fun onFilterItemClick(view: View, filterOptionsMap: Map<String, Boolean>, filterTag: String) {
        viewModel.isFilterApplied.set(true)
        val checkBoxView: View = view.findViewById<View>(R.id.checkBoxTV)
        val option = view.findViewById<View>(R.id.label).tag.toString()
        // The row's checkbox tag holds its state before the click: "uncheck" means this click
        // checks the option, any other tag unchecks it.
        val actionCheck = checkBoxView.tag.toString() == "uncheck"
        viewModel.updateFilterOptionsMapBySelection(filterOptionsMap, filterTag, option, actionCheck)
        // The view model changes the option map in place, so the adapter is only told to redraw
        // and is not rebuilt.
        listAdapter?.notifyDataSetChanged()
        applyReviewFilters(view)
    }

    /**
     * A null label leaves the text already in its view as it was. The skills and passage-type
     * headings are set only when their filter text exists.
     */
    private fun setNarrowByFiltersForDivisions() {
        if (viewModel.systemFilterText != null) {
            filterPopupBinding.systemText.text = viewModel.systemFilterText
        }
        if (viewModel.subjectFilterText != null) {
            filterPopupBinding.subjectText.text = viewModel.subjectFilterText
        }
        if (viewModel.questionTypeText != null) {
            filterPopupBinding.questionTypeText.text = viewModel.questionTypeText
        }
        if (viewModel.questionModeText != null) {
            filterPopupBinding.quesionModeText.text = viewModel.questionModeText
        }
        if (viewModel.clientNeedsFilterText != null) {
            filterPopupBinding.clientNeedsText.text = viewModel.clientNeedsFilterText
        }

        //skills
        if (viewModel.skillsFilterText != null) {
            filterPopupBinding.skillsText.text = viewModel.skillsFilterText
            filterPopupBinding.skillsTv.text = QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(
                    viewModel.qbankId, viewModel.resources
                )
        }

        //passage types
        if (viewModel.passageTypesFilterText != null) {
            filterPopupBinding.passageTypesText.text = viewModel.passageTypesFilterText
            filterPopupBinding.passageTypesTv.text = QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(
                    viewModel.qbankId, viewModel.resources
                )
        }
    }

    /**
     * Consumes only the key-down half of a back press, and only while the filter sheet is open.
     * Inside it, back first leaves the option list and returns to the filter body, and only a
     * second press closes the sheet.
     */
    private fun goBack(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) and (event.action == KeyEvent.ACTION_DOWN)) {
            if (viewModel.isFilterViewOpened) {

                if (viewModel.isFilterItemListOpened) {
                    onCloseFilterItemSelections()
                } else {
                    closeFilterView()
                }
                return true
            }
        }
        return false
    }

    /**
     * Division names are fetched at most once. When they are already loaded, the success event is
     * fired again so observers react the same way as after a fetch.
     */
    private fun fetchDivisionNames() {
        if (viewModel.divisionNamesList != null) {
            //Division names are already loaded
            viewModel.getDivisionNamesSuccessfulEvent.call()
        } else {
            if (qbankApplication.isNetworkAvailable()) {
                viewModel.getDivisionNamesFromServer(
                    topLevelProduct,
                    CourseFeatureUtils.isShelfMode(qbankApplication?.subscription)
                )
            } else {
                // With no connection, the view model is told the network is unavailable and no
                // request is started.
                viewModel.networkUnavailable()
            }
        }
    }

    private fun initializeFilterView() {
        filterPopupBinding = PreviousTestFilterBinding.inflate(layoutInflater)
        filterPopupBinding.previousTestFilterParent.visible()
        setupFilterBottomSheetDialog()
        filterPopupBinding.topGreyBar.visible()

        //Sort filter
        initializeSortFilterList()
        initializeQuestionSourceFilterList()

        // Exam Sim and Adaptive tests are matched by identity against the enum constants. They get
        // only the sort section, and all other tests get the general filters.
        if (viewModel.testTypes === QbankEnums.CommonTestTypes.Exam_Sim || viewModel.testTypes === QbankEnums.CommonTestTypes.Adaptive) {
            setupFilterViewsForExamSimAndAdaptiveTests(filterPopupBinding)
        } else {
            setupFilterViewsForGeneralTests(filterPopupBinding)
        }

        // Reopens the sheet if the view model still marks the filter view as open, for example
        // after the view was recreated.
        if (viewModel.isFilterViewOpened) {
            filterBottomSheetDialog?.show()
            showHideFilterMenu(false)
        }

        // A tap on the main layout behind the sheet closes the filter view, but only while it is
        // open.
        previousTestBinding.previousTestMainLayout.setOnClickListener {
            if (viewModel.isFilterViewOpened) {
                closeFilterView()
            }
        }
    }

    private fun setupFilterViewsForExamSimAndAdaptiveTests(filterPopupBinding: PreviousTestFilterBinding) {
        filterPopupBinding.sortByHeader.visible()
        this.filterPopupBinding.sortByHeaderLayout.visible()

        //for exam sim and adaptive tests the general filters are hidden
        filterPopupBinding.narrowByHeader.gone()
        filterPopupBinding.narrowByHeaderLayout.gone()
        filterPopupBinding.questionTypeHeader.gone()
        filterPopupBinding.questionModeHeader.gone()
        filterPopupBinding.subjectTextHeader.gone()
        filterPopupBinding.systemTextHeader.gone()
        filterPopupBinding.clientNeedsTextHeader.gone()

        //Done, clear
        filterPopupBinding.doneFilterTv.setOnClickListener { showHideFilterMenu(viewModel.isFilterViewOpened) }
        filterPopupBinding.clearFilterTv.setOnClickListener { this.clearFilters() }
    }
}
