package com.garritec.ui.fragment

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.PreviousTestRecyclerAdapterKotlin
import com.garritec.bean.TestRecordKotlin
import com.garritec.databinding.PreviousTestBinding
import com.garritec.databinding.PreviousTestFilterBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.gone
import com.garritec.extensions.orNotApplicable
import com.garritec.extensions.visible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.PreviousTestViewModelKotlin

class PreviousTestFragmentKotlin : Fragment() {

    private lateinit var viewModel: PreviousTestViewModelKotlin
    private lateinit var previousTestBinding: PreviousTestBinding
    private lateinit var filterPopupBinding: PreviousTestFilterBinding

    /**
     * Appends to viewModel.filteredTestRecordList without clearing it, so callers must empty it
     * first or records are added twice. A record is kept only if it passes every check below.
     */
    private fun applyNarrowByFilters(testRecords: List<TestRecordKotlin>) {
        val filteredTestRecordList = viewModel.filteredTestRecordList
        for (testRecord in testRecords) {
            if (viewModel.isQuestionModeNotMatching(testRecord)) {
                continue
            }

            // A record is dropped only when its key maps to false; a key absent from the map gives
            // null and the record is kept.
            if (viewModel.subjectsDivisionsMap[testRecord.superDivName] == false) {
                continue
            }

            // Null sub-division names are looked up through orNotApplicable(), so records without
            // one share a single entry in the map.
            if (viewModel.systemsDivisionsMap[testRecord.subDivName.orNotApplicable()] == false) {
                continue
            }

            val clientNeedsDivisionMap = viewModel.clientNeedsDivisionMap
            // These maps are nullable; when a map is null the check passes, so that filter does
            // not narrow the list.
            if (clientNeedsDivisionMap?.get(testRecord.clientNeedsName.orNotApplicable()) == false) {
                continue
            }

            val skillsDivisionMap = viewModel.skillsDivisionMap
            if (skillsDivisionMap?.get(testRecord.skillName.orNotApplicable()) == false) {
                continue
            }

            val passageTypesDivisionMap = viewModel.passageTypesDivisionMap
            if (passageTypesDivisionMap?.get(testRecord.passageTypeName.orNotApplicable()) == false ||
                isTestTypeNotMatching(testRecord)) {
                continue
            }

            if (viewModel.isQuestionSourceTypeNotMatching(testRecord.questionTargetTypeIds)) {
                continue
            }

            filteredTestRecordList.add(testRecord)
        }
    }

    private fun isTestTypeNotMatching(testRecord: TestRecordKotlin): Boolean {
        return viewModel.isTestTypeNotMatching(
            testRecord.testTypeName,
            testRecord.testTypes,
            CommonUtilsKotlin.getConvertedTestTypeNameForDisplay(requireContext(), testRecord.testTypeName, viewModel.qbankId),
            getMcqOrTbsTestTypeDescriptionByTestRecord(testRecord.testTypes)
        )
    }

    private fun getMcqOrTbsTestTypeDescriptionByTestRecord(testTypes: String?): String? {
        // Returns null when testTypes is null or not an integer, e.g. "12" yields a description
        // but "a" or "1,2" yields null.
        return testTypes?.toIntOrNull()?.let {
            val mcqOrTbsTypeDesc = QbankEnums.QuestionTypeForCreateTest.getQuestionTypeById(it).mcqOrTbsTypeDesc
            CommonUtilsKotlin.getConvertedTestTypeNameForDisplay(requireContext(), mcqOrTbsTypeDesc, viewModel.qbankId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel may never have been assigned if the fragment is destroyed before setup; the
        // isInitialized check avoids an UninitializedPropertyAccessException.
        if (this::viewModel.isInitialized && viewModel.isFilterItemListOpened) {
            onCloseFilterItemSelections(false)
        }

        // Same guard for the filter popup binding, which exists only after the popup was inflated.
        if (this::filterPopupBinding.isInitialized) {
            filterPopupBinding.clearFilterTv.setOnClickListener { clearFilters() }
            filterPopupBinding.filterItemLayout.gone()
        }

        activity?.closeKeyBoard()
    }

    private fun setupItemDecoration() {
        val dividerItemDecoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.review_test_list_item_divider)
        dividerDrawable?.let { dividerItemDecoration.setDrawable(it) }
        previousTestBinding.previousTestRecylerView.addItemDecoration(dividerItemDecoration)
    }

    private fun populatePreviousTestListAdapter() {
        previousTestBinding.previousTestRecylerView.apply {
            // The decoration is added only once; repopulating the list would otherwise stack extra
            // dividers on each call.
            if (itemDecorationCount == 0) {
                setupItemDecoration()
            }
            visible()

            previousTestBinding.toolbar.setNumOfTest(viewModel.numOfTest)

            val tempSystemValueNeeded = viewModel.showSystems
            adapter =
                PreviousTestRecyclerAdapterKotlin(
                    viewModel.filteredTestRecordList, viewModel.numOfTest, isTablet(),
                    tempSystemValueNeeded, viewModel.testTypes, getTopLevelProduct(),
                    viewModel.isNgn, viewModel.showClientNeeds, viewModel.showSkillsPassageTypes,
                    viewModel.qbankId, viewModel.isPracticeSessions, shouldLockMockExams(),
                    viewModel.isSim, this@PreviousTestFragmentKotlin::previousTestListAdapterCallback
                )

            // A vertical, non-reversed layout is set after the adapter on every repopulation.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun populateSubjectAndSystemDivisionsSet() {
        // Order matters: old divisions are cleared before rebuilding them from the records, and
        // the question mode map is loaded before question types are generated.
        viewModel.clearSubjectsAndSystemsValues()
        viewModel.populateDivisionsSetByTestRecords()
        viewModel.loadQuestionModeMap()
        generateQuestionTypeValues()
    }

    private fun generateQuestionTypeValues() {
        if (viewModel.shouldGeneratePrePopulatedQuestionTypeValues(getTopLevelProduct())) {
            // LinkedHashMap keeps insertion order, so "Select All" stays first in the displayed
            // list.
            val qTypeMap = LinkedHashMap<String, Boolean>()
            // Branches are checked in order, so an NGN qbank never reaches the Wiley or CPA
            // branches; if none match, an empty map is still passed to setQuestionTypeMap.
            when {
                viewModel.isNgn -> {
                    qTypeMap["Select All"] = true
                    qTypeMap["Traditional"] = true
                    qTypeMap["Next Gen"] = true
                }
                CommonUtilsKotlin.isWileyProduct(viewModel.qbankId) || viewModel.qbankId == QbankEnums.QBANK_ID.CFA_LEVEL_3_2025.qbankId -> {
                    val essayText =
                        if (viewModel.qbankId == QbankEnums.QBANK_ID.CFA_LEVEL_3_2025.qbankId) R.string.constructive_response else R.string.essay
                    qTypeMap["Select All"] = true
                    qTypeMap["MCQ"] = true
                    qTypeMap[getString(essayText)] = true
                    qTypeMap["Multiple"] = true
                }
                getTopLevelProduct() == QbankEnums.TopLevelProduct.CPA -> {
                    qTypeMap["Select All"] = true
                    qTypeMap["MCQ"] = true
                    qTypeMap["TBS"] = true
                }

                viewModel.qbankId == QbankEnums.QBANK_ID.CFA_LEVEL_2.qbankId -> {
                    qTypeMap["Select All"] = true
                    qTypeMap["MCQ"] = true
                    qTypeMap[getString(R.string.set_based)] = true
                }
            }
            viewModel.setQuestionTypeMap(qTypeMap)
        }
    }

    private fun updateTestRecordListFromSource() {
        val topLevelProduct = getTopLevelProduct()
        val subscription = getQbankApplication()?.subscription

        // Reset before any early return so an empty source never leaves the previous flag or list
        // showing.
        viewModel.showSystems = false
        viewModel.allTestRecordList.clear()

        if (viewModel.allTestRecordMap.isEmpty()) {
            // With no source records the header is not refreshed and
            // updateShowSystemsFlagByTestRecords is not called.
            return
        }

        // A selected section id of 0 means no section; any other id takes only that section's
        // records.
        if (viewModel.selectedSectionId != 0) {
            viewModel.allTestRecordMap[viewModel.selectedSectionId]?.let {
                viewModel.allTestRecordList.addAll(it)
            }
        } else if (viewModel.isDisplayTestTypes(topLevelProduct, subscription)) {
            viewModel.allTestRecordMap[viewModel.testTypes.testTypeId]
                ?.let { if (it.isNotEmpty()) it else null }
                ?.let { viewModel.allTestRecordList.addAll(it) }
        } else {
            viewModel.allTestRecordMap.values.forEach {
                viewModel.allTestRecordList.addAll(it)
            }
        }

        viewModel.updateShowSystemsFlagByTestRecords()
        setupHeader()
    }
}
