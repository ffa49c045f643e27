package com.garritec.ui.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.AddTaskMultiSelectAdapter
import com.garritec.bean.CommonMultiSelectionBean
import com.garritec.bean.CreateTestCriteria
import com.garritec.databinding.ActivityStudyPlannerAddTaskBottomSheetBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.QuestionCategory
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.Section
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType
import com.garritec.viewmodel.StudyPlannerAddTaskViewModel

class StudyPlannerAddTaskBottomSheetActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityStudyPlannerAddTaskBottomSheetBinding
    private lateinit var viewModel: StudyPlannerAddTaskViewModel
    private var createTestCriteria: CreateTestCriteria? = null
    private var taskOperationId = TaskOperation.ADD_TASK.taskOperationId
    private var topLevelProduct: TopLevelProduct? = null
    private var isTestBankFreeTrial: Boolean = false
    private var commonMultiSelectAdapter: AddTaskMultiSelectAdapter? = null

    /**
     * Builds the list of available Question Modes for user selection.
     *
     * Logic:
     * - Retrieves counts of question modes for the selected subjects.
     * - For USMLE, UKMLA, or NEXT products, section-level counts are used.
     * - For Subscription Free Trial:
     *     - For SAT Math, DSAT Math or the DSAT Math section, the math question counts are used.
     *     - Otherwise, the free trial subject-level counts are used.
     * - Adds Question Modes to the navigation map.
     * - Updates the Adapter for data view
     */
    private fun buildQuestionModesData() {
        var sectionId = viewModel.criteria.sectionId
        // When adding a task, a section id of 0 is replaced by the first section in the divisions
        // list, or stays 0 if there is none, so that the lookups below read a real section. A null
        // section id is left unchanged.
        if (taskOperationId == TaskOperation.ADD_TASK.taskOperationId) {
            sectionId?.let {
                if(it == 0){
                    viewModel.criteria.sectionId = viewModel.divisionsList?.sectionsList?.firstOrNull()?.id ?: 0
                    sectionId = viewModel.criteria.sectionId
                }
            }
        }
        // Skills-category tests read skill divisions while all others read subject divisions, both
        // keyed by the section id resolved above.
        val subjectsList = if (createTestCriteria?.questionCategory == QuestionCategory.SKILLS) {
            viewModel.divisionsList?.skillDivisionsMap?.get(sectionId)
        } else {
            viewModel.divisionsList?.subjectDivisionsMap?.get(sectionId)
        }
        // With no subjects for the section, nothing is added to the navigation map and the adapter
        // is not refreshed.
        if (subjectsList.isNullOrEmpty()) return
        val divisionsList = viewModel.divisionsList ?: return

        val questionModeCounts: Map<QuestionMode, Int?> = buildMap {
            // For these products, counts come from the section itself when a section map exists.
            // If the section map is present but has no entry for the section, the map stays empty
            // and the resulting list is empty.
            if (topLevelProduct == TopLevelProduct.USMLE || topLevelProduct == TopLevelProduct.UKMLA || topLevelProduct == TopLevelProduct.NEXT) {
                val section = viewModel.divisionsList?.sectionMap
                if (section.isNullOrEmpty().not()) {
                    // Only these five modes are filled here, so ALL and CUSTOM never appear from
                    // this branch.
                    divisionsList.sectionMap?.get(viewModel.criteria.sectionId)?.let { section ->
                        put(QuestionMode.UNUSED, section.unusedCount)
                        put(QuestionMode.INCORRECT, section.incorrectCount)
                        put(QuestionMode.MARKED, section.markCount)
                        put(QuestionMode.OMITTED, section.omittedCount)
                        put(QuestionMode.CORRECT, section.correctCount)
                    }
                } else {
                    putAll(viewModel.getQuestionModeCountsFromSubjects(subjectsList))
                }
            } else {
                putAll(viewModel.getQuestionModeCountsFromSubjects(subjectsList))
            }
        }

        // Null outside a free trial, so every mode's free count below falls back to 0.
        val freeTrialQuestionModeCounts: Map<QuestionMode, Int?>? = if (isTestBankFreeTrial) {
            // The check is negated: subject-level free-trial counts are used unless the qbank is
            // DSAT_MATH, SAT with the math section, or DSAT with the DSAT math section; those
            // three cases take the math totals instead.
            if ((this@StudyPlannerAddTaskBottomSheetActivity.getQBankId() != QBANK_ID.SAT.qbankId || viewModel.criteria.sectionId != Section.MATH.sectionId) &&
                this@StudyPlannerAddTaskBottomSheetActivity.getQBankId() != QBANK_ID.DSAT_MATH.qbankId &&
                (this@StudyPlannerAddTaskBottomSheetActivity.getQBankId() != QBANK_ID.DSAT.qbankId || viewModel.criteria.sectionId != Section.DSAT_MATH.sectionId)
            ) {
                // Null if the free-trial divisions have no entry for this section, which leaves
                // free counts at 0.
                viewModel.freeTrialDivisionsList?.subjectDivisionsMap?.get(viewModel.criteria.sectionId)?.let {
                    viewModel.getQuestionModeCountsFromSubjects(it, true)
                }
            } else {
                buildMap {
                    put(QuestionMode.ALL, viewModel.allQuestionCountMath)
                    put(QuestionMode.UNUSED, viewModel.unusedQuestionCountMath)
                }
            }
        } else {
            null
        }

        // Generate ArrayList data of CommonMultiSelectionBean for the Question Modes
        val questionModesData = QuestionMode.entries
            .filterNot { it == QuestionMode.CUSTOM || it == QuestionMode.ALL }
            .mapNotNull { mode ->
                questionModeCounts[mode]?.let { count ->
                    CommonMultiSelectionBean(
                        itemId = mode.questionModeId,
                        itemName = mode.questionModeDesc,
                        itemCount = count,
                        freeCount = if (mode == QuestionMode.UNUSED) freeTrialQuestionModeCounts?.get(mode) ?: 0 else 0,
                        viewType = "questionMode"
                    )
                }
            }

        // Add selected Question Modes to the navigation map
        viewModel.navigationMap[getLastNavMapKey() + 1] = Triple(
            resources.getString(R.string.question_modes),
            questionModesData,
            mutableMapOf(1 to viewModel.criteria.questionModes)
        )

        // Called after the new entry is added, because the adapter always shows the last
        // navigation map entry.
        loadCommonMultiSelectAdapter()
    }

    /**
     * Initializes the common multi-select adapter for the last navigation map entry
     * or updates it if already instantiated.
     */
    private fun loadCommonMultiSelectAdapter() {
        // Return if navigation map is empty
        if (viewModel.navigationMap.isEmpty()) return

        // Retrieve the last entry from navigation map
        viewModel.navigationMap.values.last().apply {
            // Within this entry, first is the header title, second the rows, and third the
            // selection map.
            val list = second
            with(binding) {
                // The view is switched and the header set before the adapter is created or
                // refreshed, so the title always matches the entry being shown.
                updateCurrentView(commonMultiSelectWithHeaderLayout)
                headerTitle.text = first
                // Initialize adapter if it is null, else update the data
                commonMultiSelectAdapter?.let { updateAdapterData() } ?: AddTaskMultiSelectAdapter(
                    list,
                    isNextAvailable = third.size > 1,
                    allCheckedState = 1,
                    isMultiSelectionAllowed = isMultiSelectionAllowed(),
                    listener = { nextButton.isEnabled = it },
                    onClickListener = {
                        this@StudyPlannerAddTaskBottomSheetActivity.showSubscriptionUpgradeAlert(resources.getString(R.string.content_string))
                    }
                ).apply {
                    // The adapter is kept so later calls refresh its data instead of building a
                    // new adapter.
                    commonMultiSelectAdapter = this
                    recyclerView.adapter = commonMultiSelectAdapter
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    // Disable next button if none of elements in list is checked
                    nextButton.isEnabled = list.any { it.checkStatus.get() != CheckBoxCheckedState.UNCHECKED }
                }
            }
        }
    }

    /**
     * Determines whether multi-selection is allowed for the current list
     * @return `true` if multi-selection is allowed, `false` otherwise
     */
    private fun isMultiSelectionAllowed() = when (viewModel.addTask.taskTypeId) {
        // Review Lectures allows multi-selection only when the navigation map has
        // more than one entry or its last entry has more than one selection
        StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId ->
            viewModel.navigationMap.size > 1 || viewModel.navigationMap.values.last().third.size > 1

        // Allow multi-selection for all other task types
        else -> true
    }
}
