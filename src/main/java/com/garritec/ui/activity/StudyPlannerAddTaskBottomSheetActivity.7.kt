package com.garritec.ui.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.garritec.R
import com.garritec.bean.CommonMultiSelectionBean
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.DivisionSelectionCount
import com.garritec.bean.SystemWithTopicsKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.ActivityStudyPlannerAddTaskBottomSheetBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.toPlural
import com.garritec.util.CommonUtils
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.StudyPlannerAddTaskViewModel

/**
 * Bottom-sheet activity that walks the user through adding a study planner task: name and type
 * first, then type-specific selection levels, then a final screen.
 */
class StudyPlannerAddTaskBottomSheetActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var viewModel: StudyPlannerAddTaskViewModel
    private lateinit var binding: ActivityStudyPlannerAddTaskBottomSheetBinding

    private var qBankApplication: QbankApplication? = null
    private var topLevelProduct: QbankEnums.TopLevelProduct? = null

    private var createTestCriteria: CreateTestCriteria? = null

    // Moves the add-task flow forward to the next step for the selected task type, then applies pre-selections.
    private fun handleNextNavigation() {
        if (binding.taskNameAndTypeSelectionLayout.isVisible) {
            binding.taskNameTv.text = viewModel.addTask.taskName
        }

        // Before moving forward, the deepest navigation level has its checked ids cleared and
        // rebuilt from its items, starting at level 1, so stale selections from an earlier pass
        // are not carried over.
        if (viewModel.navigationMap.isNotEmpty()) {
            val lastNavMapKey = viewModel.navigationMap.values.last()
            val itemsList = lastNavMapKey.second
            val checkedIdsMap = lastNavMapKey.third
            // The maps are cleared in place, so any other holder of these same lists sees them
            // emptied too.
            checkedIdsMap.values.forEach { checkedIds -> checkedIds?.clear() }
            updateCheckedIds(itemsList, level = 1, checkedIdsMap)
        }

        when (viewModel.addTask.taskTypeId) {
            QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId -> {
                if (binding.taskNameAndTypeSelectionLayout.isVisible) {
                    // Load Divisions Data when one of the multiple task types is selected.
                    viewModel.divisionsList.let {
                        // A null divisions list means it has not been fetched yet. Otherwise the
                        // cached list is reused and the fetched event is posted so the next step
                        // proceeds the same way.
                        if (it == null) {
                            viewModel.getDivisionsList(
                                topLevelProduct, getQBankId(), false,
                                CourseFeatureUtils.isShelfMode(qBankApplication?.subscription)
                            )
                        } else viewModel.onSelectedTaskTypeDataFetched.postValue(Unit)
                    }
                } else if (binding.sectionSelectionLayout.isVisible) {
                    // Build Question Modes Data when user is on Section Selection Screen.
                    buildQuestionModesData()
                } else if (!viewModel.criteria.questionModes.isNullOrEmpty()) {
                    // Each Next adds one level keyed one past the current last key. The data type
                    // of the last level's first item decides what the next level holds.
                    if (viewModel.navigationMap.isNotEmpty()) {
                        val lastNavMapKey = viewModel.navigationMap.values.last()
                        // A level with no items gives no data type to branch on, so navigation
                        // stops here.
                        if (lastNavMapKey.second.isEmpty()) return
                        when (lastNavMapKey.second[0].dataType) {
                            "questionMode" -> {
                                // Update Navigation Map to include Divisions Data
                                viewModel.navigationMap[getLastNavMapKey().plus(1)] = Triple(
                                    viewModel.divisionsList?.firstLevelName.toPlural(),
                                    getSubjectsListData(),
                                    mutableMapOf(1 to viewModel.criteria.superDivisionIds)
                                )
                                updateAdapterData()
                            }
                            "subject" -> {
                                // Update Navigation Map to include respective systems when user selects a Subject Tab
                                val systemsMap: MutableList<CommonMultiSelectionBean> = java.util.ArrayList()
                                val itemName = viewModel.divisionsList?.secondLevelName.toPlural()

                                createTestCriteria?.let {
                                    // Subject selection is copied into the test criteria, both as
                                    // a comma-joined id string and as checked flags on each
                                    // subject count, so the system counts below reflect only the
                                    // chosen subjects.
                                    it.superDivSelectedIds = viewModel.criteria.superDivisionIds?.joinToString(",")
                                    // A null id list leaves every subject unchecked.
                                    it.subjectDivisionSelectionCountMap?.values?.forEach { count ->
                                        count.checked =
                                            viewModel.criteria.superDivisionIds != null && viewModel.criteria.superDivisionIds!!.contains(
                                                count.id
                                            )
                                    }

                                    // Without topics, the source list depends on category and
                                    // section. Skills uses passage types. Writing and ACT English
                                    // filter systems by the abstract pool question type, using 0
                                    // when none is set. Every other section uses the systems list
                                    // directly.
                                    if (viewModel.divisionsList?.topicList.isNullOrEmpty()) {
                                        val abstractPoolTypeList: List<DivisionSelectionCount?>? =
                                            if (it.questionCategory == QbankEnums.QuestionCategory.SKILLS) {
                                                viewModel.divisionsList?.passageTypeList
                                            } else {
                                                if (viewModel.criteria.sectionId == QbankEnumsKotlin.Section.WRITING.sectionId
                                                    || viewModel.criteria.sectionId == QbankEnumsKotlin.Section.ACT_ENGLISH.sectionId
                                                ) {
                                                    CommonUtils.getAbstractPoolTypeDivisionList(
                                                        it.abstractPoolType?.questionTypeId ?: 0,
                                                        viewModel.divisionsList?.systemsList
                                                    )
                                                } else {
                                                    viewModel.divisionsList?.systemsList
                                                }
                                            }
                                        val systemSelectionCountMap = CommonUtils.getDivisionSelectionCountMap(
                                            it,
                                            abstractPoolTypeList,
                                            it.subjectDivisionSelectionCountMap
                                        )
                                        systemSelectionCountMap?.let { map ->
                                            map.forEach { (key, divisionSelectionCount) ->
                                                systemsMap.add(
                                                    CommonMultiSelectionBean(
                                                        id = key,
                                                        itemName = divisionSelectionCount.name ?: "",
                                                        questionCount = divisionSelectionCount.questionCount,
                                                        dataType = "system"
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        val systemWithTopicSelectionCountMap = CommonUtils.getSystemWithTopicSelectionCountMap(
                                            it,
                                            viewModel.divisionsList?.topicList,
                                            it.subjectDivisionSelectionCountMap
                                        )
                                        systemWithTopicSelectionCountMap?.let { map ->
                                            it.systemWithTopicSelectionCountMap = map
                                            // Each map value is the topic list for one system.
                                            map.values.filterNotNull().forEach { list ->
                                                val systemWithTopic = SystemWithTopicsKotlin()
                                                // A single entry with id 0 stands for the system
                                                // itself without topics, so its own name and count
                                                // are used and no child list is attached.
                                                if (list.size == 1 && list[0].id == 0) {
                                                    systemWithTopic.systemName = list[0].name
                                                    systemWithTopic.totalQuestionCount = list[0].questionCount
                                                } else {
                                                    list.filterNotNull().forEach { divisionSelectionCount ->
                                                        systemWithTopic.totalQuestionCount += divisionSelectionCount.questionCount
                                                        // The system id and name are taken from the first
                                                        // topic's parent, and only while they are still
                                                        // unset.
                                                        if (systemWithTopic.systemId == 0 || systemWithTopic.systemName == null) {
                                                            systemWithTopic.systemId = list[0].parentDivisionId
                                                            systemWithTopic.systemName = list[0].parentDivisionName
                                                        }
                                                    }
                                                    systemWithTopic.topicSelectionCountList = list
                                                }

                                                systemsMap.add(
                                                    CommonMultiSelectionBean(
                                                        id = systemWithTopic.systemId,
                                                        itemName = systemWithTopic.systemName ?: "",
                                                        questionCount = systemWithTopic.totalQuestionCount,
                                                        childList = getChildList(systemWithTopic.topicSelectionCountList),
                                                        dataType = "system"
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                // A level is added only when there is at least one system.
                                // Otherwise the navigation map and the adapter are left unchanged.
                                if (systemsMap.isNotEmpty()) {
                                    val checkedIdsMap = mutableMapOf(1 to viewModel.criteria.divisionIds)
                                    // The topic ids are checked at level 2 only when topic data
                                    // exists, which matches the nested child lists built above.
                                    if (!viewModel.divisionsList?.topicList.isNullOrEmpty()) {
                                        checkedIdsMap[2] = viewModel.criteria.topicIds
                                    }
                                    viewModel.navigationMap[getLastNavMapKey().plus(1)] = Triple(
                                        itemName,
                                        systemsMap,
                                        checkedIdsMap
                                    )
                                    updateAdapterData()
                                }
                            }
                            "system" -> {
                                // Skip checking for topics if the user is on the final level
                                loadFinalScreenLayout()
                            }
                        }
                    }
                } else {
                    buildQuestionModesData()
                }
            }
            QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                // Flash Cards
                if (binding.taskNameAndTypeSelectionLayout.isVisible) {
                    // Load Flash Cards Data when one of the multiple task types is selected.
                    if (viewModel.flashCardsDataMap.isEmpty()) {
                        // Personal decks are offered when the subscription is not a new-course one
                        // or when user decks are enabled. Preset decks are offered only if
                        // allowed. The map is filled once and then reused.
                        val isFlashCardsPossible =
                            qBankApplication?.subscription?.isNewCourseFeature == false
                                    || CourseFeatureUtils.isUserDecksEnabled(qBankApplication?.subscription)
                        if (isFlashCardsPossible)
                            viewModel.flashCardsDataMap[QbankEnums.DeckTypes.User_Decks.deckTypeId] =
                                Pair(
                                    ArrayList<CommonMultiSelectionBean>(),
                                    resources.getString(R.string.my_decks)
                                )

                        if (CourseFeatureUtils.isCannedFlashcardsAllowed(qBankApplication?.subscription)) {
                            viewModel.flashCardsDataMap[QbankEnums.DeckTypes.Canned_Decks.deckTypeId] =
                                Pair(
                                    ArrayList<CommonMultiSelectionBean>(),
                                    resources.getString(R.string.cannedFlashCards)
                                )
                        }
                    }
                    // With more than one deck type the user must pick one. With exactly one it is
                    // chosen automatically. With none, navigation stops.
                    if (viewModel.flashCardsDataMap.size > 1) buildSectionSelectionViews()
                    else {
                        val deckId = viewModel.flashCardsDataMap.keys.firstOrNull() ?: return
                        viewModel.criteria.deckId = deckId
                        getOrEmitFlashCardsData()
                    }
                } else if (binding.sectionSelectionLayout.isVisible) {
                    getOrEmitFlashCardsData()
                } else if (binding.commonMultiSelectWithHeaderLayout.isVisible) {
                    loadFinalScreenLayout()
                }
            }
            QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId -> {
                // Lectures
                if (binding.taskNameAndTypeSelectionLayout.isVisible) {
                    // Load Lectures List
                    if (viewModel.lecturesList.isEmpty()) viewModel.getLecturesList(getQBankId())
                    else viewModel.onSelectedTaskTypeDataFetched.postValue(Unit)
                } else if (viewModel.navigationMap.isNotEmpty()) {
                    val lastNavMapKey = getLastLectureIdsLevel()
                    // When the deepest lecture level equals the number of checked lecture levels,
                    // every level has a selection and the flow goes to the final screen.
                    if (lastNavMapKey == viewModel.addTask.checkedLectureIdsMap.size) {
                        // navigating to final screen if all levels of lectures are selected
                        loadFinalScreenLayout()
                    } else {
                        // update lectures data in Navigation Map
                        updateLecturesDataInNavMap()
                        updateAdapterData()
                    }
                }
            }
            QbankEnumsKotlin.StudyPlannerTaskType.FOCUS_TIME.taskTypeId -> {
                // Focus time needs no selection, so its layout is shown with Next enabled straight
                // away.
                if (binding.taskNameAndTypeSelectionLayout.isVisible) {
                    updateCurrentView(binding.focusTimeLayout)
                    binding.nextButton.isEnabled = true
                } else if (binding.focusTimeLayout.isVisible) {
                    loadFinalScreenLayout()
                }
            }
        }

        // Pre-selections run after every branch except the early returns, so they apply to
        // whatever view or level was just set up.
        populatePreSelections()
    }
}
