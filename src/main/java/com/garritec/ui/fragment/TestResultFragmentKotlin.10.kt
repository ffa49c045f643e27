package com.garritec.ui.fragment

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.bean.NarrowByKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.filter.ListAdapterKotlin
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionMode.ALL
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.TYPE_0
import com.garritec.util.QbankEnumsKotlin

open class TestResultFragmentKotlin : Fragment(), View.OnClickListener {

    private var isDoneButtonClicked: Boolean = false
    private var filterBottomSheetDialog: BottomSheetDialog? = null
    private var filterByModeListView: ListView? = null
    private var filterByQuestionTypeListView: ListView? = null
    private var filterByBtn: View? = null
    private var filterView: View? = null
    private var narrowByContentListAdapter: ListAdapterKotlin<QuestionMode, NarrowByKotlin>? = null
    private var narrowByQuestionTypeListAdapter: ListAdapterKotlin<QuestionTypeForCreateTest, NarrowByKotlin>? = null
    private var qbankApplication: QbankApplication? = null

    /**
     * Restores the sort criteria and builds the filter bottom sheet.
     */
    private fun initializeView() {
        // With no saved sort header, the default is MQ ascending. A saved header with a null
        // ascending flag falls back to descending.
        if (qbankApplication?.reviewTestCriteria?.selectedSortByHeader == null) {
            reviewTestViewModel.selectedSortByHeader = QbankEnumsKotlin.TestResultHeaderCategory.MQ
            reviewTestViewModel.isSelectedHeaderInAscendingOrder = true
        } else {
            reviewTestViewModel.selectedSortByHeader = qbankApplication?.reviewTestCriteria?.selectedSortByHeader
            reviewTestViewModel.isSelectedHeaderInAscendingOrder =
                qbankApplication?.reviewTestCriteria?.isSelectedHeaderInAscendingOrder ?: false
        }
        // The view is inflated with no parent because the dialog becomes its parent in
        // setContentView.
        val view = layoutInflater.inflate(R.layout.test_result_filter_layout, null)
        view.findViewById<View>(R.id.sortByNarrowByPopupViewParent).visible()
        // Without a context (fragment not attached) no dialog is built. filterBottomSheetDialog
        // stays null and no listeners are attached.
        context?.let { ctx ->
            filterBottomSheetDialog = BottomSheetDialog(ctx).apply { setContentView(view) }
            filterView = view.findViewById(R.id.sortByNarrowByPopupView)
            filterByModeListView = filterView?.findViewById(R.id.filterCategoryList)
            filterByQuestionTypeListView = filterView?.findViewById(R.id.filterByQuestionTypeList)
            // The test analysis filter is hidden when the screen is opened from the Themis
            // dashboard.
            filterView?.findViewById<LinearLayout>(R.id.testAnalysisFilterlayout)
                .visibleOrGone(!reviewTestViewModel.isFromThemisDashboardScreen())
            applyFilterBottomSheetListeners()
            applyFilterViewListeners()
            dimTestAnalysisSection()
            filterByBtn.visibleOrGone(false)
        }
    }

    private fun applyFilterViewListeners() {
        filterView?.apply {
            findViewById<View>(R.id.applyFilterTv)?.setOnClickListener(this@TestResultFragmentKotlin)
            findViewById<View>(R.id.BackButton)?.setOnClickListener(this@TestResultFragmentKotlin)
            findViewById<View>(R.id.narrowByLayout)?.setOnClickListener(this@TestResultFragmentKotlin)
            findViewById<View>(R.id.questionTypeLayout)?.setOnClickListener(this@TestResultFragmentKotlin)
        }
    }

    private fun applyFilterBottomSheetListeners() {
        filterBottomSheetDialog?.apply {
            setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                // If the sheet container is not found, the default state set by BottomSheetDialog
                // is kept.
                if (bottomSheet != null) {
                    val behavior: BottomSheetBehavior<FrameLayout> =
                        BottomSheetBehavior.from(bottomSheet)
                    // Landscape opens fully expanded. Other orientations open half expanded.
                    behavior.state = when (resources.configuration.orientation) {
                        ORIENTATION_LANDSCAPE -> BottomSheetBehavior.STATE_EXPANDED
                        else -> BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                }
            }
        }
        filterBottomSheetDialog?.apply {
            setOnDismissListener {
                // These lines reset the sheet to its header view, with lists hidden, so it reopens
                // at the top level.
                reviewTestViewModel.isFilterViewOpened = false
                reviewTestViewModel.isAnswerStatusListVisible = false
                reviewTestViewModel.isQuestionTypeListVisible = false
                filterView?.findViewById<View>(R.id.filterContenHolderListLayout)?.gone()
                filterView?.findViewById<View>(R.id.filterHeaderScrollView)?.visible()
                // Closing without Done discards unsaved picks. The temp maps are rebuilt, pushed
                // back into the adapters and relabelled.
                if (!isDoneButtonClicked) {
                    reviewTestViewModel.updateTempNarrowByMap()
                    reviewTestViewModel.tempSelectedNarrowByMap?.let {
                        narrowByContentListAdapter?.updateMap(it)
                    }
                    updateNarrowBySelectedString(reviewTestViewModel.tempSelectedNarrowByMap)
                    // Question-type selections are only reverted for NGN, matching the only case
                    // where that list is used.
                    if (reviewTestViewModel.isNgn()) {
                        reviewTestViewModel.updateTempNarrowByQuestionTypeMap()
                        reviewTestViewModel.tempSelectedNgnSimQuestionTypeNarrowByMap?.let {
                            narrowByQuestionTypeListAdapter?.updateMap(it)
                            updateNarrowByQuestionTypeSelectedString(it)
                        }
                    }
                }
                // The flag is cleared on every dismiss, so the next close reverts unless Done is
                // clicked again.
                isDoneButtonClicked = false
            }
        }
    }

    /**
     * Prepares Narrow By Filter data to show on UI
     */
    private fun reviewNarrowBy() {
        reviewTestViewModel.updateTempNarrowByMap()
        reviewTestViewModel.tempSelectedNarrowByMap?.let { sourceMap ->
            updateNarrowBySelectedString(sourceMap)
            // A new adapter is created on every call and is bound to the same map instance the
            // click handler mutates.
            narrowByContentListAdapter = ListAdapterKotlin(requireActivity(), sourceMap, "Narrow By", 2, true)
            filterByModeListView?.adapter = narrowByContentListAdapter
            filterByModeListView?.onItemClickListener = OnItemClickListener { _: AdapterView<*>?, view: View, _: Int, _: Long ->
                val checkedTextView = view.findViewById<View>(R.id.checkBoxTV)

                // The label's tag must hold a numeric id. toInt() throws NumberFormatException
                // otherwise.
                val selectedNarrowID = view.findViewById<View>(R.id.label)
                    .tag.toString()
                    .toInt()
                // The "check" tag marks a row that is currently checked, so this click unchecks
                // it.
                if (checkedTextView.tag == "check") {

                    // Unchecking a single mode also clears ALL, because not every option is
                    // selected any more. Unchecking ALL clears every entry.
                    if (selectedNarrowID != ALL.questionModeId) {
                        (sourceMap[QuestionMode.getByQuestionModeId(selectedNarrowID)] as NarrowByKotlin?)?.isChecked = false
                        (sourceMap[ALL] as NarrowByKotlin?)?.isChecked = false
                    } else {
                        sourceMap.forEach { (_, narrowByKotlin) ->
                            narrowByKotlin.isChecked = false
                        }
                    }
                } else {

                    if (selectedNarrowID != ALL.questionModeId) {
                        (sourceMap[QuestionMode.getByQuestionModeId(selectedNarrowID)] as NarrowByKotlin?)?.isChecked = true
                        // After checking one mode, ALL is also checked if the view model reports
                        // every option selected.
                        if (reviewTestViewModel.isAllNarrowByOptionsSelected()) {
                            (sourceMap[ALL] as NarrowByKotlin?)?.isChecked = true
                        }
                    } else {
                        sourceMap.forEach { (_, narrowByKotlin) ->
                            narrowByKotlin.isChecked = true
                        }
                    }
                }
                // The label and list are refreshed after every toggle so both reflect the mutated
                // map.
                updateNarrowBySelectedString(sourceMap)
                narrowByContentListAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Prepares NARROW BY - NGN Question Type list data to show on UI
     */
    private fun reviewNarrowByNgnQuestionType() {
        reviewTestViewModel.updateTempNarrowByQuestionTypeMap()
        reviewTestViewModel.tempSelectedNgnSimQuestionTypeNarrowByMap?.let { sourceMap ->
            updateNarrowByQuestionTypeSelectedString(sourceMap)
            narrowByQuestionTypeListAdapter = ListAdapterKotlin(
                requireActivity(),
                sourceMap,
                "Narrow By",
                2,
                true
            )
            filterByQuestionTypeListView?.adapter = narrowByQuestionTypeListAdapter
            filterByQuestionTypeListView?.onItemClickListener =
                OnItemClickListener { _: AdapterView<*>?, view: View, _: Int, _: Long ->
                    val checkedTextView = view.findViewById<View>(R.id.checkBoxTV)

                    val selectedNgnQuestionTypeId = view.findViewById<View>(R.id.label).tag
                        .toString().toInt()
                    if (checkedTextView.tag == "check") {

                        // This follows the same toggle rules as the mode list, with TYPE_0 acting
                        // as the "all" entry.
                        if (selectedNgnQuestionTypeId != TYPE_0.questionTypeId) {
                            (sourceMap[QuestionTypeForCreateTest.getQuestionTypeById(
                                selectedNgnQuestionTypeId
                            )] as NarrowByKotlin?)?.isChecked = false
                            (sourceMap[TYPE_0] as NarrowByKotlin?)?.isChecked =
                                false
                        } else {
                            sourceMap.forEach { (_, narrowByQuestionTypeKotlin) ->
                                narrowByQuestionTypeKotlin.isChecked = false
                            }
                        }
                    } else {

                        if (selectedNgnQuestionTypeId != TYPE_0.questionTypeId) {
                            (sourceMap[QuestionTypeForCreateTest.getQuestionTypeById(
                                selectedNgnQuestionTypeId
                            )] as NarrowByKotlin?)?.isChecked = true
                            if (reviewTestViewModel.isAllNarrowByQuestionTypeSelected) {
                                (sourceMap[TYPE_0] as NarrowByKotlin?)?.isChecked =
                                    true
                            }
                        } else {
                            sourceMap.forEach { (_, narrowByQuestionTypeKotlin) ->
                                narrowByQuestionTypeKotlin.isChecked = true
                            }
                        }
                    }
                    updateNarrowByQuestionTypeSelectedString(sourceMap)
                    (narrowByQuestionTypeListAdapter as ListAdapterKotlin<QuestionTypeForCreateTest, NarrowByKotlin>?)?.notifyDataSetChanged()
                }
        }
    }

    private fun updateNarrowBySelectedString(sourceMap: Map<QuestionMode, NarrowByKotlin>?) {
        // Nothing is updated when the map is null or lacks an ALL entry, because ALL's flag
        // decides the label.
        sourceMap?.apply {
            get(ALL)?.apply {
                val narrowByDescription = if (isChecked) {
                    ALL.questionModeDesc
                } else {
                    var checkedItem: String? = null
                    var isMultiple = false
                    // ALL is unchecked in this branch, so it never counts as a selection. With
                    // three modes and two checked the label is "Multiple", with one checked it is
                    // that mode's narrowByDesc, and with none it is "No Selection".
                    forEach { (_, narrowByKotlin) ->
                        if (narrowByKotlin.isChecked) {
                            if (checkedItem != null) {
                                isMultiple = true
                                // return@forEach ends only the current entry's lambda and does not
                                // stop the loop. Later entries are still visited, but once
                                // isMultiple is true it stays true.
                                return@forEach
                            } else {
                                checkedItem = narrowByKotlin.narrowByDesc
                            }
                        }
                    }
                    if (isMultiple) {
                        "Multiple"
                    } else {
                        checkedItem ?: "No Selection"
                    }
                }
                reviewTestViewModel.reviewTestCriteria?.narrowByString = narrowByDescription
                (filterView?.findViewById<View>(R.id.narrowBySelectedStringTV) as? CustomTextView)?.apply {
                    text = narrowByDescription
                }
            }
        }
    }

    /**
     * updates NARROW BY Question Type selected string
     * @param sourceMap : Selected source map.
     */
    private fun updateNarrowByQuestionTypeSelectedString(sourceMap: Map<QuestionTypeForCreateTest, NarrowByKotlin>) {
        // If the map has no TYPE_0 entry, neither the criteria string nor the label is updated.
        sourceMap[TYPE_0]?.apply {
            var narrowByDescription: String? = null
            if (isChecked) {
                narrowByDescription = TYPE_0.mcqOrTbsTypeDesc
            } else {
                var checkedItem: String? = null
                // Only the first checked entry in map iteration order is shown. Unlike the mode
                // label, several checked types never produce "Multiple".
                sourceMap.forEach { (_, narrowByKotlin) ->
                    if (narrowByKotlin.isChecked && checkedItem == null) {
                        checkedItem = narrowByKotlin.narrowByDesc
                    }
                }
                narrowByDescription = checkedItem ?: "No Selection"
            }
            reviewTestViewModel.reviewTestCriteria?.narrowByString = narrowByDescription
            (filterView?.findViewById<View>(R.id.narrowByQuestionTypeSelectedStringTV) as? CustomTextView)?.apply {
                text = narrowByDescription
            }
        }
    }
}
