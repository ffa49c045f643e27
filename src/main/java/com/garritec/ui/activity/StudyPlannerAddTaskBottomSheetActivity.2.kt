package com.garritec.ui.activity

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.adapters.AddTaskMultiSelectAdapter
import com.garritec.bean.CommonMultiSelectionBean
import com.garritec.config.QbankApplication
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getValidContext
import com.garritec.extensions.shortToast
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType
import com.garritec.viewmodel.StudyPlannerAddTaskViewModel

class StudyPlannerAddTaskBottomSheetActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var viewModel: StudyPlannerAddTaskViewModel
    private var qBankApplication: QbankApplication? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var commonMultiSelectAdapter: AddTaskMultiSelectAdapter? = null
    private var lecturesHeaderTitle: String = ""
    private var topLevelProduct: TopLevelProduct? = null
    private var isTestBankFreeTrial: Boolean = false

    private fun setUpObservers() {
        viewModel.exception.observe(this) {
            it?.let { exception -> getValidContext()?.showExceptionAlertDialog(exception) }
        }

        //fetch data required for displaying UI elements after selecting task type
        viewModel.onSelectedTaskTypeDataFetched.observe(this) {
            // Loading is shown while the type-specific views are built and cleared at the end.
            // Early returns leave it set.
            viewModel.isLoading().set(true)
            when (viewModel.addTask.taskTypeId) {
                StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId -> {
                    if (viewModel.divisionsList == null) return@observe
                    // The application copy is filled only once. Later fetches keep the first
                    // stored list.
                    if (qBankApplication?.divisionsList == null) {
                        qBankApplication?.divisionsList = viewModel.divisionsList
                    }

                    // Fetch free trial divisions if necessary
                    if (isTestBankFreeTrial && viewModel.freeTrialDivisionsList == null) {
                        viewModel.getDivisionsList(
                            topLevelProduct = topLevelProduct,
                            qBankId = getQBankId(),
                            true,
                            isSingleShelfSubscription = CourseFeatureUtils.isShelfMode(qBankApplication?.subscription)
                        )
                        // Return here to avoid any further processing until free trial divisions are fetched
                        return@observe
                    }
                    // Store the free trial divisions list in the application if available
                    if (viewModel.freeTrialDivisionsList != null && qBankApplication?.freeTrialDivisionsList == null) {
                        qBankApplication?.freeTrialDivisionsList =
                            viewModel.freeTrialDivisionsList
                    }

                    // A null or missing sections list counts as 0. More than one section shows
                    // section selection first; otherwise question modes are built directly.
                    if (viewModel.divisionsList?.sectionsList?.size ?: 0 > 1) {
                        buildSectionSelectionViews()
                    } else {
                        buildQuestionModesData()
                    }
                }

                StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                    //build deck data once deck list fetched
                    buildDecksData()
                }

                StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId -> {
                    // Nothing is built while the lecture list is empty.
                    if (viewModel.lecturesList.isEmpty()) return@observe
                    //update nav map with lectures data
                    updateLecturesDataInNavMap()
                    //construct and load the rv adapter
                    loadCommonMultiSelectAdapter()
                }
            }

            /**
             * populate any pre selections if user has selected any previously
             * */
            populatePreSelections()
            viewModel.isLoading().set(false)
        }

        viewModel.onTaskAdded.observe(this) {
            // A false result keeps the sheet open and only shows a toast.
            if (!it) {
                shortToast("Task operation failed")
                return@observe
            }

            // The added task's name is returned as the "taskName" extra with RESULT_OK before the
            // sheet is dismissed.
            Intent().apply {
                putExtra("taskName", viewModel.addTask.taskName)
                setResult(RESULT_OK, this)
                bottomSheetDialog?.dismiss()
            }
        }
    }

    private fun updateLecturesDataInNavMap() {
        //retrieve lectures data that needs to be displayed at next level
        val nextLevelLectureList = getNextLevelLecturesData()

        //get last level to fetch checked values from the map
        val latCheckedMapLevel = getLastLectureIdsLevel() + 1

        val nextCheckedIdsMap = mutableMapOf<Int, Set<Int>?>()
        //put selected top level ids
        nextCheckedIdsMap[1] = viewModel.addTask.checkedLectureIdsMap[latCheckedMapLevel]
        //put subchapter ids of selected top level items
        if ((viewModel.addTask.checkedLectureIdsMap.size) % 2 == 0 || latCheckedMapLevel != 1) {
            nextCheckedIdsMap[2] = viewModel.addTask.checkedLectureIdsMap[latCheckedMapLevel + 1]
        }

        //update nav data
        viewModel.navigationMap[getLastNavMapKey() + 1] =
            Triple(lecturesHeaderTitle, nextLevelLectureList, nextCheckedIdsMap)

        //add select all most recent list
        if (isMultiSelectionAllowed()) {
            // This list is the same object stored in the navigation map above, so the "Select All"
            // row (id 0) appears there too. Its total sums the rows already present; for example,
            // 3 and 5 give 8.
            nextLevelLectureList.add(
                0,
                CommonMultiSelectionBean(
                    id = 0,
                    taskItemName = "Select All",
                    totalCountOrDuration = nextLevelLectureList.sumOf { it.totalCountOrDuration },
                    checkStatus = ObservableField(
                        commonMultiSelectAdapter?.getParentsCheckStatus(
                            nextLevelLectureList
                        ) ?: CheckBoxCheckedState.UNCHECKED
                    ),
                    taskTypeName = "Lectures",
                    isEditable = nextLevelLectureList.any { it.isEditable }
                )
            )
        }

    }

    /**
     * get lecture next level data from nav map based on the current nav map size
     * pre-select previously selected data (if any) at the time of nav back
     * return type is list of @CommonMultiSelectionBean
     * */
    private fun getNextLevelLecturesData(): MutableList<CommonMultiSelectionBean> {
        //fetch last checked map level from the map
        val latCheckedMapLevel = getLastLectureIdsLevel()

        //identify the next level records that need to be displayed on rv from the nav map
        val nextLevelLectureList = mutableListOf<CommonMultiSelectionBean>()
        var lastSelectedItem: CommonMultiSelectionBean? = null
        if (viewModel.navigationMap.isNotEmpty()) {
            //retrieve last item of the navigation map
            val lastLevelPair = viewModel.navigationMap.values.last()
            val lastLevelList = lastLevelPair.second
            val previousCheckedMap = lastLevelPair.third
            //Create and add/display "Selected assessments"
            lastSelectedItem =
                lastLevelList.firstOrNull { it.id == -1 }?.deepCopy() ?: CommonMultiSelectionBean(
                    id = -1,
                    taskItemName = "Selected Assessments",
                    taskTypeName = "Lectures"
                )

            val nextLevelData = mutableListOf<CommonMultiSelectionBean>()
            //if previous checked map size>1 and null means subchapters where selected from second level otherwise filter top level checked ids
            if (previousCheckedMap.size > 1) {
                for (item in lastLevelList) {
                    if (item.childList.isNotEmpty()) {
                        nextLevelData.addAll(item.childList)
                    } else {
                        // non-nested items-display in selected section if selected previously
                        val selectedIds = viewModel.addTask.checkedLectureIdsMap[latCheckedMapLevel - 1]
                        if (selectedIds?.contains(item.id) == true) {
                            // Copies are locked so items already chosen on a higher level cannot
                            // be toggled here.
                            lastSelectedItem.childList.add(item.deepCopy().apply { isEditable = false })
                        }
                    }
                }
            } else {
                nextLevelData.addAll(lastLevelList)
            }

            //check if the selected checked mappings has selected ids for the next level
            for (item in nextLevelData) {
                val selectedIds = viewModel.addTask.checkedLectureIdsMap[latCheckedMapLevel]
                if (selectedIds?.contains(item.id) == true) {
                    if (item.childList.isNotEmpty()) {
                        nextLevelLectureList.addAll(item.childList)
                    } else {
                        //display non-nested items in selected section
                        lastSelectedItem.childList.add(item.deepCopy().apply { isEditable = false })
                    }
                }
            }
        } else {
            //if map is empty then add top level list
            nextLevelLectureList.addAll(viewModel.lecturesList)
        }

        //clear checked state
        nextLevelLectureList.forEach { it.checkStatus.set(CheckBoxCheckedState.UNCHECKED) }

        // The selected row is shown at the top only when something was carried over. Its total is
        // the sum of its children.
        if (lastSelectedItem?.childList?.isNotEmpty() == true) {
            //set total and checked status
            lastSelectedItem.totalCountOrDuration =
                lastSelectedItem.childList.sumOf { it.totalCountOrDuration }
            lastSelectedItem.checkStatus.set(CheckBoxCheckedState.CHECKED)
            nextLevelLectureList.add(0, lastSelectedItem)
        }

        return nextLevelLectureList
    }

    /**
     * Fetch and return last level of the checked ids map
     * */
    private fun getLastLectureIdsLevel(): Int {
        // Counts every value slot across all navigation levels, null slots included, so it grows
        // by one or two per level. For example, a level holding {1} followed by one holding {1, 2}
        // gives 3.
        val totalChecked =
            viewModel.navigationMap.values.map { it.third.values }
        return totalChecked.flatten().size
    }

    /**
     * Fetch and return last key of the navigation map
     * */
    private fun getLastNavMapKey() = viewModel.navigationMap.size

}
