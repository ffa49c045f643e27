/*
 * Backs the screen for adding or editing a study planner task. It loads the data a task type
 * needs, which is divisions with question-mode counts, flashcard decks by deck type, or a nested
 * lecture syllabus, and turns it into selection beans and per-level maps of checked ids. Each
 * loader signals through onSelectedTaskTypeDataFetched once its fields are filled. A separate date
 * path runs updateTimeStampsList, then updateDayOfWeekCountMap, then reads totalTargetValue, which
 * multiplies the valid day count by the per-day amount. addTask and editTask first copy pace, off
 * days, catch-up days and selections into the shared AddTask, then send it and report the result
 * through onTaskAdded.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.AddTask
import com.garritec.bean.CommonMultiSelectionBean
import com.garritec.bean.DecksBySubscription
import com.garritec.bean.Division
import com.garritec.bean.DivisionsList
import com.garritec.bean.LectureFileDetails
import com.garritec.bean.Syllabus
import com.garritec.bean.UserStudyPlan
import com.garritec.extensions.foldResult
import com.garritec.repositories.DeckRepositoryKotlin
import com.garritec.repositories.DivisionRepositoryKotlin
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.repositories.StudyPlannerRepository
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CommonUtils
import com.garritec.util.DateUtilsKotlin
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.math.roundToInt

class StudyPlannerAddTaskViewModel : BaseViewModelKotlin() {
    /**
     * Receives the Boolean that the repository returns from addTask or editTask. Both calls report
     * to this one event, so the observer cannot tell from the event which call finished.
     */
    val onTaskAdded: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /**
     * Carries no data. When it fires, the observer should read divisionsList,
     * freeTrialDivisionsList, flashCardsDataMap or lecturesList, whichever the last loader filled.
     */
    val onSelectedTaskTypeDataFetched: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }

    /**
     * All four repositories are created in initializeService. Any loader or submit that runs
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var deckRepository: DeckRepositoryKotlin
    private lateinit var lecturesRepository: LectureRepositoryKotlin
    private lateinit var divisionRepository: DivisionRepositoryKotlin
    private lateinit var studyPlannerRepository: StudyPlannerRepository

    /**
     * addTask is the task being built and is mutated in place by the lecture builder and
     * updateAddTaskProperties. taskBeforeEdit is only needed when editing, where it serves as the
     * snapshot that updateIsTaskSettingsChangedFlag compares against.
     */
    lateinit var addTask: AddTask
    lateinit var taskBeforeEdit: AddTask
    /**
     * Evaluated once on first read, so it keeps pointing at the first criteria object even if
     * addTask is reassigned later. It throws if addTask.criteria is empty.
     */
    val criteria by lazy { addTask.criteria.first() }
    val navigationMap: MutableMap<Int, Triple<String, List<CommonMultiSelectionBean>, MutableMap<Int, MutableSet<Int>?>>> =
        mutableMapOf()

    /**
     * Keyed by deck type id. buildFlashcardsMap only appends to an entry that already exists for
     * criteria.deckId, so the caller must put that entry in first. updateAddTaskProperties also
     * tests whether the map holds exactly one entry.
     */
    val flashCardsDataMap: MutableMap<Int, Pair<MutableList<CommonMultiSelectionBean>, String>> = mutableMapOf()

    /**
     * Holds the top-level lecture nodes. Each node carries its children and a duration that
     * already includes its children's durations.
     */
    var lecturesList: List<CommonMultiSelectionBean> = mutableListOf()
    /**
     * Supplies pace values, catch-up days and off days. It must be set before
     * offDaysTimeStampsList is first read, because that value is cached.
     */
    var userPlan: UserStudyPlan? = null
    /**
     * getDivisionsList fills one of these two fields, choosing which one by its isFreeTrial flag.
     */
    var divisionsList: DivisionsList? = null
    var freeTrialDivisionsList: DivisionsList? = null
    var preSelectionsTargetValue: Int = 0
    /**
     * Holds one timestamp per date from plannedStartDate to plannedEndDate. It is replaced only by
     * updateTimeStampsList.
     */
    private var timeStampsList: List<Long> = emptyList()
    /**
     * Maps a weekday number from 0 to 6, with Sunday as 0, to the number of counted dates in the
     * range that fall on that weekday.
     */
    private val dayOfWeekCountMap: MutableMap<Int, Int> = mutableMapOf()
    /**
     * A single Calendar instance is reused for every timestamp in updateDayOfWeekCountMap, so that
     * method reads and writes shared state.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance() }
    /**
     * Computed once on first use. If userPlan is still null at that point, the off-day set stays
     * empty for the life of this object.
     */
    private val offDaysTimeStampsList by lazy { userPlan?.settings?.offDaysTimeStampsList ?: emptySet() }
    /**
     * getQuestionModeCountsFromSubjects fills these maps, and only when the subjects carry level
     * count maps. The first map is for the full question bank and the second for the free trial.
     */
    private val abstractQuestionModeCountsMap: MutableMap<QbankEnums.QuestionMode, Int> by lazy { mutableMapOf() }
    private val freeTrialAbstractQuestionModeCountsMap: MutableMap<QbankEnums.QuestionMode, Int> by lazy { mutableMapOf() }

    /**
     * Must run before any loader, addTask or editTask, because those calls use the lateinit
     * repositories.
     */
    fun initializeService(retrofitService: RetrofitService) {
        deckRepository = DeckRepositoryKotlin(retrofitService)
        lecturesRepository = LectureRepositoryKotlin(retrofitService)
        divisionRepository = DivisionRepositoryKotlin(retrofitService)
        studyPlannerRepository = StudyPlannerRepository(retrofitService)
    }

    /**
     * Stores the response in freeTrialDivisionsList or divisionsList, depending on isFreeTrial.
     * Before storing, it runs the question-mode count pass over the response's subjects. The count
     * map that pass returns is ignored inside apply, so the lasting effect is only on the abstract
     * count maps. The subscription helpers then run on the stored field, and the fetched event is
     * posted last.
     */
    fun getDivisionsList(
        topLevelProduct: QbankEnums.TopLevelProduct?, qBankId: Int, isFreeTrial: Boolean, isShelfMode: Boolean?,
    ) {
        isLoading.set(true)
        viewModelScope.launch {
            divisionRepository.getDivisionsList(qBankId, isFreeTrial, topLevelProduct, isShelfMode)
                .foldResult(
                    onSuccess = {
                            val responseData = mutableListOf<Division>()
                            if (it.subjectsList.isNullOrEmpty().not()) {
                                it.subjectsList?.let { data ->
                                    if (data.isEmpty().not()) {
                                        responseData.addAll(data)
                                    }
                                }
                            }
                            if (isFreeTrial) {
                                // The field is assigned before updateSubscriptionInfoInDivisions
                                // runs below, because that call is handed the field rather than
                                // the local response.
                                freeTrialDivisionsList = it.apply {
                                    getQuestionModeCountsFromSubjects(responseData, true)
                                }
                            } else {
                                divisionsList = it.apply {
                                    getQuestionModeCountsFromSubjects(responseData)
                                }
                            }
                            CommonUtils.updateSubscriptionDetails(qBankId, it)
                            if (isFreeTrial) {
                                CommonUtils.updateSubscriptionInfoInDivisions(qBankId, freeTrialDivisionsList)
                            } else {
                                CommonUtils.updateSubscriptionInfoInDivisions(qBankId, divisionsList)
                            }
                            onSelectedTaskTypeDataFetched.postValue(Unit)
                    },
                    onFailure = {
                        isLoading.set(false)
                    },
                ).collect()
        }
    }

    /**
     * Picks the user-deck or canned-deck request from criteria.deckId. For any other id, including
     * null, the coroutine returns without sending a request. The topFlashCardsCount argument is
     * passed to the chosen request unchanged.
     */
    fun getFlashCardsData(topFlashCardsCount: Int) {
        viewModelScope.launch {
            isLoading.set(true)
            val currentFlashcardDeckId = criteria.deckId
            val flashCardsFlow = when (currentFlashcardDeckId) {
                QbankEnums.DeckTypes.User_Decks.deckTypeId -> {
                    deckRepository.getDecks(topFlashCardsCount)
                }
                QbankEnums.DeckTypes.Canned_Decks.deckTypeId -> {
                    deckRepository.getCannedDecks(topFlashCardsCount)
                }
                else -> {
                    return@launch
                }
            }
            flashCardsFlow.foldResult(
                onSuccess = {
                    buildFlashcardsMap(it)
                },
                onFailure = {
                    isLoading.set(false)
                },
            ).collect()
        }
    }

    /**
     * Appends one bean per deck from every subscription to the list already stored under the
     * current deck type. It then puts a "Select All" bean with id 0 at the front, whose total is
     * the sum of the list's counts. For example, decks holding 10 and 25 cards give [Select All
     * 35, deck 10, deck 25]. If no entry exists for the key, nothing is added and no event is
     * posted.
     */
    private fun buildFlashcardsMap(decksBySubscriptions: List<DecksBySubscription>) {
        flashCardsDataMap[criteria.deckId ?: 0]?.let {
            val deckListData = it.first
            decksBySubscriptions.forEach { deckBySubscription ->
                deckBySubscription.deckList.forEach { deckListResponse ->
                    deckListData.add(
                        CommonMultiSelectionBean(
                            id = deckListResponse.deckId,
                            name = deckListResponse.deckName,
                            totalCountOrDuration = deckListResponse.noOfFlashCards,
                        )
                    )
                }
            }
            // The summary bean is inserted only after the loop, so its sum covers every item
            // already in the list at this point, at index 0 ahead of them.
            deckListData.add(
                0, CommonMultiSelectionBean(
                    id = 0,
                    name = "Select All",
                    totalCountOrDuration = deckListData.sumOf { item -> item.totalCountOrDuration }
                )
            )
            onSelectedTaskTypeDataFetched.postValue(Unit)
        }
    }

    fun getLecturesList(qBankId: Int) {
        isLoading.set(true)
        viewModelScope.launch {
            lecturesRepository.getSyllabusList(qBankId).foldResult(
                onSuccess = {
                    buildLectureListData(it)
                },
                onFailure = {
                    isLoading.set(false)
                },
            ).collect()
        }
    }

    /**
     * Building the tree also fills addTask.checkedLectureIdsMap from criteria.lectureIds. When
     * editing, the snapshot gets a new map with each set copied, so later toggles on addTask's
     * sets do not change taskBeforeEdit.
     */
    private fun buildLectureListData(syllabusList: List<Syllabus>) {
        lecturesList = getCustomLecturesList(syllabusList)
        if (this::taskBeforeEdit.isInitialized) {
            taskBeforeEdit.checkedLectureIdsMap = LinkedHashMap(addTask.checkedLectureIdsMap.mapValues { (_, value) ->
                value.toMutableSet()
            })
        }
        onSelectedTaskTypeDataFetched.postValue(Unit)
    }

    /**
     * Recursively turns syllabuses into selection beans, with the top level as 1 and parent id 0.
     * Selection moves upward. A leaf found in criteria.lectureIds is added to its level's set and
     * its parent to the level above. Each node found in its level's set then adds its own parent.
     * For example, with the chain 10 > 20 > 30 and lectureIds [30], the sets become {30} at level
     * 3, {20} at level 2 and {10} at level 1.
     */
    private fun getCustomLecturesList(
        syllabusList: List<Syllabus>,
        currentLevel: Int = 1,
        parentId: Int = 0,
    ): MutableList<CommonMultiSelectionBean> {
        // The set for this level is created here, before any child or leaf adds to it. No set is
        // created for key 0, so when top-level nodes try to add parent 0 the ?. call does nothing.
        if (addTask.checkedLectureIdsMap[currentLevel] == null) {
            addTask.checkedLectureIdsMap[currentLevel] = mutableSetOf()
        }
        // Collects the siblings at this level that have at least one HTML document. This list
        // decides below whether their e-book time is shared among them.
        val commonEBookSyllabusesList = mutableListOf<Syllabus>()
        syllabusList.forEach {
            if (it.lectureFileList.isNullOrEmpty().not()) {
                it.lectureFileList?.find { lectureDetails ->
                    lectureDetails.typeId == QbankEnums.LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId
                }?.let { _ ->
                    commonEBookSyllabusesList.add(it)
                }
            }
        }

        // True only when several syllabuses all point to the same e-book as their first HTML document
        val isEBookAvailable: Boolean = run {
            // A single sibling with an HTML document cannot share its e-book, so that case splits
            // nothing.
            if (commonEBookSyllabusesList.size <= 1) return@run false
            val firstBookId = commonEBookSyllabusesList
                .firstOrNull()
                ?.lectureFileList
                ?.find { lectureDetails ->
                    lectureDetails.typeId == QbankEnums.LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId
                }
                ?.id
            // Compares each sibling's first HTML document id with the first sibling's id. A single
            // mismatch turns the sharing off for the whole level.
            firstBookId != null && commonEBookSyllabusesList.all { item ->
                item.lectureFileList?.find { file ->
                    file.typeId == QbankEnums.LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId
                }?.id == firstBookId
            }
        }

        // A blank syllabus name is replaced on the Syllabus object itself. The recursion into
        // children runs before this node's own checked test, so marks made by descendants are
        // already in this level's set.
        return syllabusList.map { syllabus ->
            if (syllabus.name.isNullOrBlank()) syllabus.name = "Flashcard Quiz"
            val childList = if (syllabus.syllabusList.isNullOrEmpty().not()) {
                getCustomLecturesList(syllabus.syllabusList!!, currentLevel + 1, syllabus.idOrSyllabusId)
            } else {
                // Only leaves are matched against criteria.lectureIds. Inner nodes become checked
                // only when a descendant was matched.
                if (criteria.lectureIds?.contains(syllabus.idOrSyllabusId) == true) {
                    addTask.checkedLectureIdsMap[currentLevel]?.add(syllabus.idOrSyllabusId)
                    addTask.checkedLectureIdsMap[currentLevel - 1]?.add(parentId)
                }
                mutableListOf()
            }
            // This moves a mark up one more level. It covers nodes marked by their children in the
            // deeper call as well as leaves marked just above.
            if (addTask.checkedLectureIdsMap[currentLevel]
                    ?.contains(syllabus.idOrSyllabusId) == true
            ) {
                addTask.checkedLectureIdsMap[currentLevel - 1]?.add(parentId)
            }
            // The duration starts from the children's total. When the level shares one e-book, the
            // divisor is the number of siblings sharing it. For example, three siblings sharing
            // the same book each get a third of its time.
            CommonMultiSelectionBean(
                id = syllabus.idOrSyllabusId,
                name = syllabus.name,
                totalCountOrDuration = computeTotalDuration(syllabus, childList.sumOf { i -> i.totalCountOrDuration }, if (isEBookAvailable) commonEBookSyllabusesList.size else 1),
                childList = childList,
                isLocked = syllabus.isLocked,
                dataType = "Lectures",
            )
        }.toMutableList()
    }

    /**
     * Adds this node's own work to the children's total, using pace values from the plan keyed by
     * the pace type id as a string, or the type's default. A flashcard syllabus with stats returns
     * early and counts only cards. For example, 40 cards at a pace of 0.75 gives 40 * 0.75 * 60 =
     * 1800. Otherwise the question count, the e-book length and the video length are all added.
     */
    private fun computeTotalDuration(syllabus: Syllabus, initialDuration: Int, commonEBookSyllabusesSize: Int): Int {
        var totalDuration = initialDuration
        val pace = userPlan?.settings?.pace
        val currentSyllabusFlashCardDetails = syllabus.flashcardStats
        if (syllabus.contentTypeId == QbankConstants.FLASHCARD_CONTENT_TYPE_ID && currentSyllabusFlashCardDetails != null) {
            val flashcardPace =
                pace?.get(QbankEnumsKotlin.StudyPlannerPaceType.REVIEW_FLASHCARDS.paceTypeId.toString())
                    ?: QbankEnumsKotlin.StudyPlannerPaceType.REVIEW_FLASHCARDS.defaultValue
            totalDuration += (currentSyllabusFlashCardDetails.totalCount * flashcardPace * 60).toInt()
            return totalDuration
        }
        val currentSyllabusMcqCount = syllabus.questionModes?.mcq?.totalCount
        if (currentSyllabusMcqCount != null) {
            val questionPace =
                pace?.get(QbankEnumsKotlin.StudyPlannerPaceType.PRACTICE_QUESTIONS.paceTypeId.toString())
                    ?: QbankEnumsKotlin.StudyPlannerPaceType.PRACTICE_QUESTIONS.defaultValue
            // The question count is scaled by the pace in minutes and truncated toward zero
            totalDuration += (currentSyllabusMcqCount * questionPace * 60).toInt()
        }
        // Only HTML documents and web videos count toward the duration. Files of every other type
        // are ignored.
        if (syllabus.lectureFileList.isNullOrEmpty().not()) {
            val currentSyllabusEBooksList = mutableListOf<LectureFileDetails>()
            val currentSyllabusVideosList = mutableListOf<LectureFileDetails>()
            syllabus.lectureFileList?.forEach {
                when (it.typeId) {
                    QbankEnums.LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId -> {
                        currentSyllabusEBooksList.add(it)
                    }
                    QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId -> {
                        currentSyllabusVideosList.add(it)
                    }
                    else -> {}
                }
            }
            currentSyllabusEBooksList.sumOf { it.totalLength }.apply {
                val eBookPace =
                    pace?.get(QbankEnumsKotlin.StudyPlannerPaceType.EBOOK.paceTypeId.toString())
                        ?: QbankEnumsKotlin.StudyPlannerPaceType.EBOOK.defaultValue
                // The e-book time is split across the siblings sharing the book. For example, a
                // length of 120 at a pace of 0.5 shared by 3 siblings gives 120 * 0.5 * 60 / 3 =
                // 1200.
                totalDuration += (this * eBookPace * 60 / commonEBookSyllabusesSize).roundToInt()
            }
            currentSyllabusVideosList.sumOf { it.totalLength }.apply {
                val lecturePace =
                    pace?.get(QbankEnumsKotlin.StudyPlannerPaceType.LECTURES.paceTypeId.toString())
                        ?: QbankEnumsKotlin.StudyPlannerPaceType.LECTURES.defaultValue
                // Video length is divided by the pace instead of multiplied. For example, a length
                // of 900 at a pace of 1.5 adds 600.
                totalDuration += (this / lecturePace).roundToInt()
            }
        }
        return totalDuration
    }

    /**
     * The task properties are finalized before the coroutine starts, so the request sends the
     * updated addTask.
     */
    fun addTask() {
        updateAddTaskProperties()
        viewModelScope.launch {
            studyPlannerRepository.addTask(addTask).withLoading().foldResult(
                onSuccess = {
                    onTaskAdded.value = it
                },
                onFailure = {
                    isLoading.set(false)
                },
            ).collect()
        }
    }

    /**
     * Does the same as addTask but calls the repository's edit request, and reports to the same
     * onTaskAdded event.
     */
    fun editTask() {
        updateAddTaskProperties()
        viewModelScope.launch {
            studyPlannerRepository.editTask(addTask).withLoading().foldResult(
                onSuccess = {
                    onTaskAdded.value = it
                },
                onFailure = {
                    isLoading.set(false)
                },
            ).collect()
        }
    }

    /**
     * Inside apply, unqualified names resolve on the AddTask first. That is why criteria.first()
     * here reads addTask.criteria, and why the nested run on settings needs this@apply to write
     * catchUpDays and offDays back to the task. Plan values are copied only when they are
     * non-null. The pace falls back to 0.0 when there is no plan or no pace for this task type.
     */
    private fun updateAddTaskProperties() {
        addTask.apply {
            val currentCriteria = criteria.first()
            val paceInSeconds = userPlan?.settings?.run {
                val taskPace = pace?.get(taskTypeId.toString())
                catchUpDays?.let { catchupDaysDetails ->
                    this@apply.catchUpDays = catchupDaysDetails
                }
                offDays?.let { offDaysList ->
                    this@apply.offDays = offDaysList
                }
                taskPace
            } ?: 0.0
            // Today's date is stamped in MM/dd/yyyy form every time the task is sent.
            this.currentDate =
                DateUtilsKotlin.getFormattedStringFromTimeStamp(System.currentTimeMillis(), "MM/dd/yyyy")
            this.paceTypeId = taskTypeId
            currentCriteria.customTaskName = taskName
            // Focus time stores the duration itself. Other types store the duration divided by the
            // pace, rounded, so a duration of 3600 at a pace of 90 gives 40. A missing or zero
            // pace gives 0.
            totalUnits = when {
                taskTypeId == QbankEnumsKotlin.StudyPlannerTaskType.FOCUS_TIME.taskTypeId -> {
                    currentCriteria.taskDuration
                }
                paceInSeconds > 0 -> {
                    (currentCriteria.taskDuration / paceInSeconds).roundToInt()
                }
                else -> {
                    0
                }
            }
            // With only one deck type in the map, the deck id is cleared to null before sending.
            if (this.taskTypeId == QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId && flashCardsDataMap.size == 1) {
                currentCriteria.deckId = null
            }
            // This needs the lecture tree to have been built, or first() can throw on an empty
            // map. In the map's iteration order, which for an insertion-ordered map puts level 1
            // first and the deepest created level last, the top level's ids go into
            // superDivisionIds and the last level's set becomes lectureIds.
            if (this.taskTypeId == QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId) {
                val selectedItemsList = addTask.checkedLectureIdsMap.values
                currentCriteria.superDivisionIds?.addAll(selectedItemsList.first())
                currentCriteria.lectureIds = selectedItemsList.last()
            }
        }
    }

    /**
     * Must run again whenever the planned start or end date changes. It rebuilds the date list and
     * then the weekday counts, in that order.
     */
    fun updateTimeStampsList() {
        timeStampsList = DateUtilsKotlin.getTimeStampsListInDateRange(
            addTask.plannedStartDate,
            addTask.plannedEndDate,
            "MMM dd, yyyy"
        )
        updateDayOfWeekCountMap()
    }

    /**
     * Rebuilds the weekday counts from the current date list. Off days are dropped only when an
     * end date is set and includeOffDays is false. A date matches an off day only when the
     * timestamps are exactly equal. For example, a Monday-to-Sunday range with Wednesday off
     * leaves every weekday at 1 and no entry for 3.
     */
    fun updateDayOfWeekCountMap() {
        dayOfWeekCountMap.clear()
        timeStampsList.filter { timeStamp ->
            if (addTask.plannedEndDate.isNotBlank() && addTask.includeOffDays.not()) offDaysTimeStampsList.contains(timeStamp)
                .not() else true
        }.forEach { timeStamp ->
            calendar.timeInMillis = timeStamp
            // Calendar numbers weekdays 1 to 7 starting at Sunday, so subtracting 1 maps Sunday to
            // 0 and Saturday to 6.
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
            dayOfWeekCountMap[dayOfWeek] = dayOfWeekCountMap.getOrDefault(dayOfWeek, 0) + 1
        }
    }

    /**
     * Focus time and lecture review multiply the valid days by the duration. Other types multiply
     * the days by the duration divided by the pace, which defaults to 1.0, and round the result.
     * For example, 10 days with a duration of 1800 at a pace of 60 gives 300. The result is only
     * correct after updateDayOfWeekCountMap has run for the current dates.
     */
    val totalTargetValue: Int get() {
        val totalValidDaysCount = getTotalValidDaysCount()
        val paceInSeconds = userPlan?.settings?.pace?.get(addTask.taskTypeId.toString()) ?: 1.0
        return if (addTask.taskTypeId == QbankEnumsKotlin.StudyPlannerTaskType.FOCUS_TIME.taskTypeId || addTask.taskTypeId == QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId)
            (totalValidDaysCount * criteria.taskDuration)
        else
            (totalValidDaysCount * (criteria.taskDuration / paceInSeconds)).roundToInt()
    }

    /**
     * Uses the first frequency entry only. A missing entry is treated as no repeat frequency.
     */
    private fun getTotalValidDaysCount(): Int {
        var count = 0
        val (frequency, selectedWeekDays) = if (addTask.taskFrequency.firstOrNull() == null) {
            QbankEnumsKotlin.CatchUpDayFrequency.NONE.id to null
        } else {
            addTask.taskFrequency.first().let { it.frequency to it.weekDays }
        }

        if (frequency == QbankEnumsKotlin.CatchUpDayFrequency.NONE.id) {
            // With no repeat frequency, the result is the count of all dates counted in the
            // range. It is 0 when the range is empty.
            return dayOfWeekCountMap.values.sum()
        }

        // For each selected weekday, every frequency-th occurrence is counted, starting with the
        // first, which gives ceil(n / frequency). For example, 5 Mondays at frequency 2 gives (4 /
        // 2) + 1 = 3. The weekday numbers must use the same 0 to 6 scheme as dayOfWeekCountMap. A
        // null or empty weekday list gives 0.
        selectedWeekDays?.takeIf { it.isNotEmpty() }?.forEach { weekDay ->
            val totalDayCount = dayOfWeekCountMap[weekDay] ?: 0
            count += if (totalDayCount > 0) ((totalDayCount - 1) / frequency + 1) else 0
        }

        return count
    }

    /**
     * Marks the task as changed when the start date, end date, frequency or off-day inclusion
     * differs from the snapshot. Other field changes do not set the flag. taskBeforeEdit must have
     * been set before this is called.
     */
    fun updateIsTaskSettingsChangedFlag() {
        addTask.apply {
            isTaskSettingsChanged = plannedStartDate != taskBeforeEdit.plannedStartDate
                    || plannedEndDate != taskBeforeEdit.plannedEndDate
                    || taskFrequency != taskBeforeEdit.taskFrequency
                    || includeOffDays != taskBeforeEdit.includeOffDays
        }
    }

    /**
     * The path is chosen by the first subject alone. When that subject has question or abstract
     * level maps, every subject's counts are summed per mode for TYPE_0 from all sources.
     * Otherwise the totals come from divisionsList, and the returned map is empty when
     * divisionsList is null. Abstract totals go to the free-trial or full map depending on
     * isFreeTrial. That map is cleared when no subject has TYPE_0 abstract counts.
     */
    fun getQuestionModeCountsFromSubjects(
        subjectsList: List<Division>, isFreeTrial: Boolean = false,
    ): MutableMap<QbankEnums.QuestionMode, Int> {
        val questionModeCountsMap = mutableMapOf<QbankEnums.QuestionMode, Int>()
        if (subjectsList.isNotEmpty() && (subjectsList.first().questionLevelCountMap.isNullOrEmpty()
                .not() || subjectsList.first().abstractLevelCountMap.isNullOrEmpty().not())
        ) { // If all QuestionMode in all Difficulty
            var allCount = 0
            var unusedCount = 0
            var incorrectCount = 0
            var markedCount = 0
            var omittedCount = 0
            var correctCount = 0
            var abstractHasValue: Boolean = false
            var allAbstractCount = 0
            var unusedAbstractCount = 0
            var incorrectAbstractCount = 0
            var markedAbstractCount = 0
            var omittedAbstractCount = 0
            var correctAbstractCount = 0
            subjectsList.forEach { values ->
                allCount += CommonUtils.getQuestionCountsForAllDifficultLevels(
                    values, QbankEnums.QuestionMode.ALL, QbankEnums.QuestionTypeForCreateTest.TYPE_0, QbankEnums.QuestionSource.ALL
                )
                unusedCount += CommonUtils.getQuestionCountsForAllDifficultLevels(
                    values, QbankEnums.QuestionMode.UNUSED, QbankEnums.QuestionTypeForCreateTest.TYPE_0, QbankEnums.QuestionSource.ALL
                )
                incorrectCount += CommonUtils.getQuestionCountsForAllDifficultLevels(
                    values, QbankEnums.QuestionMode.INCORRECT, QbankEnums.QuestionTypeForCreateTest.TYPE_0, QbankEnums.QuestionSource.ALL
                )
                markedCount += CommonUtils.getQuestionCountsForAllDifficultLevels(
                    values, QbankEnums.QuestionMode.MARKED, QbankEnums.QuestionTypeForCreateTest.TYPE_0, QbankEnums.QuestionSource.ALL
                )
                omittedCount += CommonUtils.getQuestionCountsForAllDifficultLevels(
                    values, QbankEnums.QuestionMode.OMITTED, QbankEnums.QuestionTypeForCreateTest.TYPE_0, QbankEnums.QuestionSource.ALL
                )
                correctCount += CommonUtils.getQuestionCountsForAllDifficultLevels(
                    values, QbankEnums.QuestionMode.CORRECT, QbankEnums.QuestionTypeForCreateTest.TYPE_0, QbankEnums.QuestionSource.ALL
                )
                // Abstract counts are added only for subjects whose abstract map has a TYPE_0 key.
                // Subjects without one add nothing, and a single subject that has one is enough to
                // set abstractHasValue.
                if (values.abstractLevelCountMap.isNullOrEmpty().not() && values.abstractLevelCountMap?.containsKey(
                        QbankEnums.QuestionTypeForCreateTest.TYPE_0
                    ) == true
                ) {
                    abstractHasValue = true
                    allAbstractCount += CommonUtils.getAbstractCountsForAllDifficultLevels(
                        values, QbankEnums.QuestionMode.ALL, QbankEnums.QuestionTypeForCreateTest.TYPE_0
                    )
                    unusedAbstractCount += CommonUtils.getAbstractCountsForAllDifficultLevels(
                        values, QbankEnums.QuestionMode.UNUSED, QbankEnums.QuestionTypeForCreateTest.TYPE_0
                    )
                    incorrectAbstractCount += CommonUtils.getAbstractCountsForAllDifficultLevels(
                        values, QbankEnums.QuestionMode.INCORRECT, QbankEnums.QuestionTypeForCreateTest.TYPE_0
                    )
                    markedAbstractCount += CommonUtils.getAbstractCountsForAllDifficultLevels(
                        values, QbankEnums.QuestionMode.MARKED, QbankEnums.QuestionTypeForCreateTest.TYPE_0
                    )
                    omittedAbstractCount += CommonUtils.getAbstractCountsForAllDifficultLevels(
                        values, QbankEnums.QuestionMode.OMITTED, QbankEnums.QuestionTypeForCreateTest.TYPE_0
                    )
                    correctAbstractCount += CommonUtils.getAbstractCountsForAllDifficultLevels(
                        values, QbankEnums.QuestionMode.CORRECT, QbankEnums.QuestionTypeForCreateTest.TYPE_0
                    )
                }
            }
            questionModeCountsMap[QbankEnums.QuestionMode.ALL] = allCount
            questionModeCountsMap[QbankEnums.QuestionMode.UNUSED] = unusedCount
            questionModeCountsMap[QbankEnums.QuestionMode.INCORRECT] = incorrectCount
            questionModeCountsMap[QbankEnums.QuestionMode.MARKED] = markedCount
            questionModeCountsMap[QbankEnums.QuestionMode.OMITTED] = omittedCount
            questionModeCountsMap[QbankEnums.QuestionMode.CORRECT] = correctCount
            if (isFreeTrial.not()) {
                if (abstractHasValue) {
                    abstractQuestionModeCountsMap[QbankEnums.QuestionMode.ALL] = allAbstractCount
                    abstractQuestionModeCountsMap[QbankEnums.QuestionMode.UNUSED] = unusedAbstractCount
                    abstractQuestionModeCountsMap[QbankEnums.QuestionMode.INCORRECT] = incorrectAbstractCount
                    abstractQuestionModeCountsMap[QbankEnums.QuestionMode.MARKED] = markedAbstractCount
                    abstractQuestionModeCountsMap[QbankEnums.QuestionMode.OMITTED] = omittedAbstractCount
                    abstractQuestionModeCountsMap[QbankEnums.QuestionMode.CORRECT] = correctAbstractCount
                } else {
                    abstractQuestionModeCountsMap.clear()
                }
            } else {
                if (abstractHasValue) {
                    freeTrialAbstractQuestionModeCountsMap[QbankEnums.QuestionMode.ALL] = allAbstractCount
                    freeTrialAbstractQuestionModeCountsMap[QbankEnums.QuestionMode.UNUSED] = unusedAbstractCount
                    freeTrialAbstractQuestionModeCountsMap[QbankEnums.QuestionMode.INCORRECT] = incorrectAbstractCount
                    freeTrialAbstractQuestionModeCountsMap[QbankEnums.QuestionMode.MARKED] = markedAbstractCount
                    freeTrialAbstractQuestionModeCountsMap[QbankEnums.QuestionMode.OMITTED] = omittedAbstractCount
                    freeTrialAbstractQuestionModeCountsMap[QbankEnums.QuestionMode.CORRECT] = correctAbstractCount
                } else {
                    freeTrialAbstractQuestionModeCountsMap.clear()
                }
            }

        } else {
            // In this path, incorrect, marked, omitted and correct counts always come from
            // divisionsList, even for the free trial. Only the all and unused counts switch to
            // freeTrialDivisionsList, defaulting to 0 when it is null.
            divisionsList?.apply {
                questionModeCountsMap[QbankEnums.QuestionMode.ALL] =
                    if (isFreeTrial) freeTrialDivisionsList?.allQuestions ?: 0 else allQuestions
                questionModeCountsMap[QbankEnums.QuestionMode.UNUSED] =
                    if (isFreeTrial) freeTrialDivisionsList?.unusedCount ?: 0 else unusedCount
                questionModeCountsMap[QbankEnums.QuestionMode.INCORRECT] = incorrectCount
                questionModeCountsMap[QbankEnums.QuestionMode.MARKED] = markCount
                questionModeCountsMap[QbankEnums.QuestionMode.OMITTED] = omittedCount
                questionModeCountsMap[QbankEnums.QuestionMode.CORRECT] = correctCount
            }
        }
        return questionModeCountsMap
    }


    /**
     * Counts free-trial questions in the section criteria.sectionId, split into calc and no-calc
     * groups. A group with no high-difficulty counts contributes 0. A criteria holding only TYPE_1
     * returns the calc count and one holding only TYPE_2 returns the no-calc count. Anything else,
     * including null, returns the sum. For example, with calc 4 + 5 + 3 = 12 and no-calc 8,
     * [TYPE_1] gives 12 and [TYPE_1, TYPE_2] gives 20.
     */
    val allQuestionCountMath: Int get() {
        //Since this return Int (Not DifficultyLevelCounts) so we must add low,mid,high difficulty count for that
        return freeTrialDivisionsList?.run {
            val calcQuestionCount =
                sectionMap?.get(criteria.sectionId)?.questionCountDetails?.calcCount
            val noCalcQuestionCount =
                sectionMap?.get(criteria.sectionId)?.questionCountDetails?.noCalcCount
            val calcQuestionCountValue =
                calcQuestionCount?.let { it.highDifficultyQuestionModeCounts?.let { it1 -> it.easyDifficultyQuestionModeCounts.all + it.mediumDifficultyQuestionModeCounts.all + it1.all } }
                    ?: 0
            val noCalcQuestionCountValue =
                noCalcQuestionCount?.let { it.highDifficultyQuestionModeCounts?.let { it1 -> it.easyDifficultyQuestionModeCounts.all + it.mediumDifficultyQuestionModeCounts.all + it1.all } }
                    ?: 0

            if (criteria.questionTypes != null && criteria.questionTypes?.size == 1 && criteria.questionTypes?.contains(
                    QbankEnums.QuestionTypeForCreateTest.TYPE_1.questionTypeId
                ) == true
            ) {
                calcQuestionCountValue
            } else if (criteria.questionTypes != null && criteria.questionTypes?.size == 1 && criteria.questionTypes?.contains(
                    QbankEnums.QuestionTypeForCreateTest.TYPE_2.questionTypeId
                ) == true
            ) {
                noCalcQuestionCountValue
            } else {
                calcQuestionCountValue + noCalcQuestionCountValue
            }
        } ?: 0
    }


    /**
     * Follows the same section lookup and type choice as allQuestionCountMath but sums the unused
     * counts. The result is 0 when freeTrialDivisionsList is null.
     */
    val unusedQuestionCountMath: Int get() {
        //Since this return Int (Not DifficultyLevelCounts) so we must add low,mid,high difficulty count for that
        return freeTrialDivisionsList?.run {
            val calcQuestionCount =
                sectionMap?.get(criteria.sectionId)?.questionCountDetails?.calcCount
            val noCalcQuestionCount =
                sectionMap?.get(criteria.sectionId)?.questionCountDetails?.noCalcCount
            val calcQuestionCountValue =
                calcQuestionCount?.let { it.highDifficultyQuestionModeCounts?.let { it1 -> it.easyDifficultyQuestionModeCounts.unused + it.mediumDifficultyQuestionModeCounts.unused + it1.unused } }
                    ?: 0
            val noCalcQuestionCountValue =
                noCalcQuestionCount?.let { it.highDifficultyQuestionModeCounts?.let { it1 -> it.easyDifficultyQuestionModeCounts.unused + it.mediumDifficultyQuestionModeCounts.unused + it1.unused } }
                    ?: 0
            if (criteria.questionTypes != null && criteria.questionTypes?.size == 1 && criteria.questionTypes?.contains(
                    QbankEnums.QuestionTypeForCreateTest.TYPE_1.questionTypeId
                ) == true
            ) {
                calcQuestionCountValue
            } else if (criteria.questionTypes != null && criteria.questionTypes?.size == 1 && criteria.questionTypes?.contains(
                    QbankEnums.QuestionTypeForCreateTest.TYPE_2.questionTypeId
                ) == true
            ) {
                noCalcQuestionCountValue
            } else {
                calcQuestionCountValue + noCalcQuestionCountValue
            }
        } ?: 0
    }
}
