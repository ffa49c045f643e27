package com.garritec.ui.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garritec.R
import com.garritec.bean.CommonMultiSelectionBean
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Division
import com.garritec.bean.DivisionSelectionCount
import com.garritec.config.QbankApplication
import com.garritec.databinding.ActivityStudyPlannerAddTaskBottomSheetBinding
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.StudyPlannerAddTaskViewModel

class StudyPlannerAddTaskBottomSheetActivity: AppCompatActivity(), View.OnClickListener {
    
    private lateinit var binding: ActivityStudyPlannerAddTaskBottomSheetBinding
    private lateinit var viewModel: StudyPlannerAddTaskViewModel

    private var qBankApplication: QbankApplication? = null
    private var createTestCriteria: CreateTestCriteria? = null

    private var taskOperationId: Int = TaskOperation.ADD_TASK.taskOperationId

    /**
     * This function creates the list of subjects for multi selection.
     */
    private fun getSubjectsListData(): MutableList<CommonMultiSelectionBean> {
        val subjectsList = mutableListOf<CommonMultiSelectionBean>()

        createTestCriteria?.run {
            // update basic criteria
            with(viewModel.criteria){
                // The question type, section and comma-joined mode ids are copied from the view
                // model's criteria before the counts are calculated.
                this@run.questionType = QbankEnums.QuestionTypeForCreateTest.TYPE_0
                this@run.section = QbankEnumsKotlin.Section.getSectionById(sectionId ?: 0)
                this@run.questionModeIds = questionModes?.joinToString(",")
            }

            // get all divisions of subjects
            val allSubjectDivisions =
                viewModel.divisionsList?.subjectDivisionsMap?.get(viewModel.criteria.sectionId)

            // calculate question count using all divisions list
            val divisionSelectionCountMap =
                CommonUtils.getDivisionSelectionCountMap(this, allSubjectDivisions, null)


            var freeSubjectsDivisions: List<Division>? = null
            var freeDivisionSelectionCountMap: Map<Int, DivisionSelectionCount>? = null

            // find free divisions list if applicable
            qBankApplication?.freeTrialDivisionsList?.subjectsList?.let { freeSubjectList ->
                if (freeSubjectList.isNotEmpty()) {
                    // Free-trial counts are computed only when exactly one question mode is
                    // selected and it is UNUSED; in every other case each free count falls back to
                    // 0.
                    if (viewModel.criteria.questionModes?.size == 1) {
                        // perform this operation only if question mode id is UNUSED
                        if (viewModel.criteria.questionModes?.first() == QbankEnums.QuestionMode.UNUSED.questionModeId) {
                            freeSubjectsDivisions =
                                qBankApplication?.freeTrialDivisionsList?.subjectDivisionsMap?.get(viewModel.criteria.sectionId)
                            // Writing, Reading & Writing and ACT English narrow the free divisions
                            // by the abstract pool type, with 0 used when that type is null; other
                            // sections use the free divisions unchanged.
                            when (viewModel.criteria.sectionId) {
                                // apply abstract pool type for writing and reading & writing
                                QbankEnums.Section.WRITING.sectionId,
                                QbankEnums.Section.DSAT_RW.sectionId -> {
                                    freeSubjectsDivisions = CommonUtils.getAbstractPoolTypeDivisionList(
                                        abstractPoolType?.questionTypeId
                                            ?: 0, freeSubjectsDivisions
                                    )
                                }

                                // apply abstract pool type for english
                                QbankEnums.Section.ACT_ENGLISH.sectionId -> {
                                    freeSubjectsDivisions = CommonUtils.getAbstractPoolTypeDivisionList(
                                        abstractPoolType?.questionTypeId
                                            ?: 0, freeSubjectsDivisions
                                    )
                                }
                            }

                            // calculate question count using free divisions list
                            freeDivisionSelectionCountMap =
                                CommonUtils.getDivisionSelectionCountMap(this, freeSubjectsDivisions, null)
                        }
                    }
                }
            }

            // The full division count map is stored on the criteria, so later steps see counts
            // from all divisions, not only the free ones.
            subjectDivisionSelectionCountMap = divisionSelectionCountMap

            divisionSelectionCountMap.values.forEach { division ->
                subjectsList.add(
                    CommonMultiSelectionBean(
                        division.id,
                        division.name ?: "",
                        division.questionCount,
                        freeDivisionSelectionCountMap?.get(division.id)?.questionCount ?: 0,
                        subType = "subject"
                    )
                )
            }
        }
        // An empty list is returned when createTestCriteria is null.
        return subjectsList
    }
    
    /**
     * This function sets the preselection array values.
     */
    private fun populatePreSelections() {
        with(binding) {
            // restore previous selections when not adding a new task
            if (taskTargetLayout.visibility == View.GONE && taskOperationId != TaskOperation.ADD_TASK.taskOperationId) {
                if (viewModel.navigationMap.isNotEmpty()) {
                    val lastEntry = viewModel.navigationMap.values.last()
                    // The last navigation entry holds the most recent level; its list is passed
                    // reversed together with its third element to restore check states.
                    updateCheckStatus(lastEntry.second.reversed(), 1, lastEntry.third)

                    // handle review lectures case
                    with(viewModel) {
                        if (addTask.taskTypeId == QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId) {
                            // The item with id -1 is checked along with all of its children for
                            // review-lecture tasks, regardless of the restored states.
                            lastEntry.second.firstOrNull { it.id == -1 }?.run {
                                checkStatus.set(QbankEnumsKotlin.CheckBoxCheckedState.CHECKED)
                                childList.forEach {
                                    it.checkStatus.set(QbankEnumsKotlin.CheckBoxCheckedState.CHECKED)
                                }
                            }
                        }
                    }

                    // Next stays enabled if any item is checked or partially checked; with nothing
                    // selected, the user cannot proceed.
                    nextButton.isEnabled =
                        lastEntry.second.any { it.checkStatus.get() != QbankEnumsKotlin.CheckBoxCheckedState.UNCHECKED}
                }
            }
        }
    }

    /**
     * This function emits the cached flash cards data, or fetches it if not loaded yet.
     */
    private fun getOrEmitFlashCardsData() {
        // If the selected deck already has cached cards, only a UI refresh is posted and no new
        // fetch is made; an empty or missing entry triggers a fetch.
        if (!viewModel.flashCardsDataMap[viewModel.criteria.deckId]?.first.isNullOrEmpty()) {
            viewModel.onSelectedTaskTypeDataFetched.postValue(Unit) // to update ui
        } else {
            // flash cards calls
            viewModel.getFlashCardsData(resources.getInteger(R.integer.top_flashcards_count))
        }
    }

    /**
     * This function loads final screen layout.
     */
    private fun loadFinalScreenLayout() {
        with(viewModel) {
            // calculate target value from the pre-selected items
            if (navigationMap.isNotEmpty()) {
                val selectedList = navigationMap.values.last().let { data ->
                    if (data.third.size > 1) {
                        data.second.flatMap { it.childList }
                    } else {
                        // When the last step has more than one level (third.size > 1), the checked
                        // leaves are the children, so the parents are flattened away; otherwise
                        // the top-level items are summed directly.
                        data.second
                    }
                }.filter { it.id != 0 && it.checkStatus.get() == QbankEnumsKotlin.CheckBoxCheckedState.CHECKED }
                setPreSelectionsTargetValue(selectedList.sumOf { it.totalCountOrDuration })
            }
            // populate final screen ui
            binding.nextButton.run {
                text = resources.getString(if (taskOperationId == TaskOperation.EDIT_TASK.taskOperationId) R.string.apply_changes else R.string.add_task)
                tag = "ADD_TASK"
                // A zero duration is replaced with 60 before the target is computed, so a new task
                // never starts with an empty duration.
                if (criteria.taskDuration == 0) criteria.taskDuration = 60
            }
            updateCurrentView(binding.taskTargetLayout)

            // Time stamps are rebuilt before computeTaskTargetValue runs, and both run after the
            // preselection target is set, so the target is computed from current data.
            updateTimeStampsList()
            computeTaskTargetValue()

            addTask.taskFrequency.firstOrNull()?.run {
                binding.frequencyValueTV.text = QbankEnumsKotlin.CatchUpDayFrequency.getDuration(frequency)?.description
                updateWeekDaysView()
            }
            binding.includeOffDaysCheckBox.isChecked = addTask.includeOffDays
        }
    }
}
