/*
 * Runs a multi-step bottom sheet dialog in which the user builds a study planner task (new, copied
 * or edited from JSON extras) and returns RESULT_OK with the task name once the view model reports
 * success. One step layout shows at a time: name and type, an optional section or deck-type
 * choice, multi-select levels, a focus-time step and a final target screen. Each multi-select
 * level is a navigationMap entry keyed 1..n holding a header, items and level-to-checked-set map
 * whose sets are the task's own sets, so Next saves picks and Back pops. Any dismissal finishes
 * the activity.
 */
package com.garritec.ui.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.garritec.R
import com.garritec.adapters.AddTaskMultiSelectAdapter
import com.garritec.bean.AddTask
import com.garritec.bean.CatchUpDays
import com.garritec.bean.CommonMultiSelectionBean
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Criteria
import com.garritec.bean.Division
import com.garritec.bean.DivisionSelectionCount
import com.garritec.bean.Subscription
import com.garritec.bean.SystemWithTopicsKotlin
import com.garritec.bean.UserStudyPlan
import com.garritec.config.QbankApplication
import com.garritec.databinding.ActivityStudyPlannerAddTaskBottomSheetBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidContext
import com.garritec.extensions.gone
import com.garritec.extensions.invisible
import com.garritec.extensions.isPortrait
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTextChangeCallback
import com.garritec.extensions.shortToast
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.toPlural
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.extensions.visibleOrInvisible
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.DateUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.QuestionCategory
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.Section
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.QbankEnumsKotlin.CatchUpDayFrequency
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState.CHECKED
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState.PARTIALLY_CHECKED
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState.UNCHECKED
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType.FOCUS_TIME
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES
import com.garritec.util.QbankEnumsKotlin.WeekDay
import com.garritec.viewmodel.StudyPlannerAddTaskViewModel
import com.garritec.viewmodel.StudyPlannerViewModel
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getCurrentCalendarDate
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getTimestampFromDateString
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getTimestampFromLocalDateTime
import java.util.Calendar
import java.util.Date

/**
 * Acts as the click listener for every radio button that addRadioButtonView inflates and routes
 * all clicks by the view's tag string in onClick, so a new clickable view only needs a matching
 * tag branch there.
 */
class StudyPlannerAddTaskBottomSheetActivity :
    AppCompatActivity(),
    View.OnClickListener {
    /**
     * Holds the task being built, its edit snapshot, the criteria, the navigation stack and the
     * loaded lists; it must exist before updateFromBundle runs because that method writes into it.
     */
    private lateinit var viewModel: StudyPlannerAddTaskViewModel
    /**
     * One of the TaskOperation ids (add, copy or edit); it decides whether saved selections are
     * restored, whether the type buttons can change, whether dependent ids are cleared on a
     * section change and whether submit edits or adds.
     */
    private var taskOperationId: Int = TaskOperation.ADD_TASK.taskOperationId
    /**
     * Header shown on every lectures multi-select level; filled only when the product qualifies
     * for lectures in buildTaskTypeSection, so it stays empty otherwise.
     */
    private var lecturesHeaderTitle: String = ""
    private var qBankApplication: QbankApplication? = null
    private var topLevelProduct: QbankEnums.TopLevelProduct? = null
    /**
     * Set while building the task type buttons; when true, the practice-questions path first loads
     * free-trial divisions and shows free-trial counts next to the UNUSED mode.
     */
    private var isTestBankFreeTrial: Boolean = false
    /**
     * Plan end as epoch millis from the user plan, or 0 when no plan came in the extras; it is the
     * calendar's maximum date and, when equal to the start date, disables the end-date field.
     */
    private var planEndDateTimeStamp: Long = 0L

    /**
     * Scratch criteria reused across the practice-question levels: getSubjectsListData fills its
     * question type, section, mode ids and subject count map, and the subject step in
     * handleNextNavigation reads that map back to build system counts.
     */
    private var createTestCriteria: CreateTestCriteria? = null
    /**
     * Created once, on the first multi-select level; every later level and every Back only swaps
     * its data through updateData.
     */
    private var commonMultiSelectAdapter: AddTaskMultiSelectAdapter? = null

    /**
     * The five step layouts; updateCurrentView hides the first visible one before showing the
     * next, which keeps the sheet on a single step.
     */
    private var navigationViewsList: List<View> = emptyList()

    private lateinit var binding: ActivityStudyPlannerAddTaskBottomSheetBinding
    /**
     * Assigned only inside the dialog's show listener, so it must not be used before the sheet has
     * been shown.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Setup order matters: the view model must exist before the extras are parsed into it, the
     * binding must be inflated before listeners and navigationViewsList are set, and the sheet is
     * built last so the type buttons can read the parsed task type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the application context nothing else is set up and no sheet is shown.
        qBankApplication = qBankApplicationContext() ?: return
        topLevelProduct = this.getTopLevelProduct()
        viewModel = ViewModelProviders.of(this).get(StudyPlannerAddTaskViewModel::class.java)
        createTestCriteria = CreateTestCriteria(QbankEnumsKotlin.TestSource.StudyPlanner.testSourceId)
        // Loading stays on from here until setUpBottomSheet has filled the first step.
        viewModel.isLoading.set(true)
        qBankApplication?.retrofitApiService?.let { viewModel.initializeService(it) }
        intent?.extras?.let { bundle ->
            updateFromBundle(bundle)
        }
        binding = ActivityStudyPlannerAddTaskBottomSheetBinding.inflate(layoutInflater)
        binding.apply {
            isLoading = viewModel.isLoading
            mainHeaderTitle.text = TaskOperation.getTaskOperation(taskOperationId)?.taskOperationHeader

            navigationViewsList = listOf(
                taskNameAndTypeSelectionLayout,
                sectionSelectionLayout,
                focusTimeLayout,
                commonMultiSelectWithHeaderLayout,
                taskTargetLayout
            )
        }
        // Reuses divisions cached on the application from an earlier visit, so the
        // practice-questions path can skip getDivisionsList.
        viewModel.divisionsList = qBankApplication?.divisionsList
        viewModel.freeTrialDivisionsList = qBankApplication?.freeTrialDivisionsList
        setUpListeners()
        setUpObservers()
        setUpBottomSheet()
    }

    /**
     * Reads three optional extras: the task as JSON, the user plan as JSON and the operation id.
     */
    private fun updateFromBundle(bundle: Bundle) {
        val gson = Gson()
        if (bundle.containsKey("addTask")) {
            // The same JSON is parsed twice so addTask and taskBeforeEdit are separate objects;
            // edits to addTask leave the snapshot intact for the unsaved-changes check and the
            // edit comparison in computeTaskTargetValue.
            viewModel.addTask = gson.fromJson(
                bundle.getString("addTask"),
                AddTask::class.java
            )
            viewModel.taskBeforeEdit = gson.fromJson(
                bundle.getString("addTask"),
                AddTask::class.java
            )
        } else {
            // A new task starts with one empty Criteria entry.
            val addTask = AddTask()
            val criteria = mutableListOf(Criteria())
            addTask.criteria = criteria
            viewModel.addTask = addTask
        }

        if (bundle.containsKey("userPlan")) {
            viewModel.userPlan = gson.fromJson(
                bundle.getString("userPlan"),
                UserStudyPlan::class.java
            )
            // Only the plan end is turned into a timestamp here; the plan start is read again each
            // time a start date is defaulted or limited.
            viewModel.userPlan?.endDate?.let {
                planEndDateTimeStamp = StudyPlannerViewModel.getTimestampFromDateString(it)
            }
        }
        // A missing key keeps the default add operation.
        if (bundle.containsKey("taskOperation")) {
            taskOperationId = bundle.getInt(
                "taskOperation",
                TaskOperation.ADD_TASK.taskOperationId
            )
        }
    }

    private fun setUpListeners() {
        with(binding) {
            // Setting the editText listener for TaskName
            taskNameEditText.registerTextChangeCallback { editable ->
                viewModel.addTask.taskName = editable?.trim()?.toString() ?: ""
                // Next needs both a non-blank name and a chosen type; the task-type branch in
                // onClick applies the same rule, so whichever input comes last can enable it.
                nextButton.isEnabled =
                    viewModel.addTask.taskTypeId != 0 && viewModel.addTask.taskName.isNotBlank()
            }
            // IncludeOffDaysCheckBoxListener for updating AddTask object
            includeOffDaysCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.addTask.includeOffDays = isChecked
                // The view model's day-of-week counts are refreshed before the target text is
                // recomputed from viewModel.totalTargetValue.
                viewModel.updateDayOfWeekCountMap()
                computeTaskTargetValue()
            }
        }
    }

    /**
     * ActivityResultLauncher for Start Date picker activity
     */
    private val startDateResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleActivityResult(requestCode = ADD_TASK_CALENDAR_REQUEST_CODE, result = it) }

    /**
     * ActivityResultLauncher for End date picker activity
     */
    private val endDateResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleActivityResult(requestCode = EDIT_TASK_CALENDAR_REQUEST_CODE, result = it) }

    /**
     * Tags and request codes for click routing and calendar results; the two request codes are
     * only passed from the launchers' callbacks and just tell handleActivityResult which picker
     * returned.
     */
    companion object {
        /**
         * These values equal the literal tags passed to addRadioButtonView and matched in onClick.
         */
        const val TASK_TYPE_RADIO_BUTTON_TAG: String = "TASK_TYPE_RADIO_BUTTON"
        const val SECTION_RADIO_BUTTON_TAG: String = "SECTION_RADIO_BUTTON"
        const val ASSESSMENT_TYPE_ID: Int = -1
        private const val ADD_TASK_CALENDAR_REQUEST_CODE = 1001
        private const val EDIT_TASK_CALENDAR_REQUEST_CODE = 1002
        /**
         * Pattern of the plannedStartDate and plannedEndDate strings; both parsing and formatting
         * of those dates use it.
         */
        private const val defaultFormat = "MMM dd, yyyy"
    }

    private fun setUpObservers() {
        // A non-null exception shows an alert only while a valid context is available.
        viewModel.exception.observe(this) {
            it?.let { exception -> getValidContext()?.showExceptionAlertDialog(exception) }
        }

        //fetch data required for displaying UI elements after selecting task type
        viewModel.onSelectedTaskTypeDataFetched.observe(this) {
            // Each emission builds the next view for the current task type; loading is switched
            // off at the end of the handler and in the empty-lectures exit.
            viewModel.isLoading.set(true)
            when (viewModel.addTask.taskTypeId) {
                StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId -> {
                    // Nothing is built until the divisions have arrived.
                    if (viewModel.divisionsList == null) return@observe
                    // Caches the fetched divisions on the application so the next visit starts
                    // with them.
                    if (qBankApplication?.divisionsList == null) {
                        qBankApplication?.divisionsList = viewModel.divisionsList
                    }

                    // Fetch free trial divisions if necessary
                    if (isTestBankFreeTrial && viewModel.freeTrialDivisionsList == null) {
                        viewModel.getDivisionsList(
                            topLevelProduct = topLevelProduct,
                            qBankId = getQBankId(),
                            true,
                            isShelfMode = CourseFeatureUtils.isShelfMode(qBankApplication?.subscription)
                        )
                        // Return here to avoid any further processing until free trial divisions are fetched
                        return@observe
                    }
                    // Store the free trial divisions list in the application if available
                    if (viewModel.freeTrialDivisionsList != null && qBankApplication?.freeTrialDivisionsList == null) {
                        qBankApplication?.freeTrialDivisionsList =
                            viewModel.freeTrialDivisionsList
                    }

                    // Several sections mean the user picks one first; with one or none the modes
                    // load at once, and buildQuestionModesData defaults an unchosen section to the
                    // first one when adding.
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
                    // An empty lecture list leaves the sheet on its current step with no new
                    // level.
                    if (viewModel.lecturesList.isEmpty()) {
                        viewModel.isLoading.set(false)
                        return@observe
                    }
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
            viewModel.isLoading.set(false)
        }

        // Fires after viewModel.addTask() or editTask(); a false value keeps the sheet open so the
        // user can try again.
        viewModel.onTaskAdded.observe(this) {
            if (!it) {
                shortToast("Task operation failed")
                return@observe
            }

            // The result carries only the task name; dismissing the dialog runs its dismiss
            // listener, which finishes the activity with this result.
            Intent().apply {
                putExtra("taskName", viewModel.addTask.taskName)
                setResult(RESULT_OK, this)
                bottomSheetDialog?.dismiss()
            }
        }
    }

    /**
     * Pushes the next lectures level: builds its items, picks its saved checked-id sets out of
     * addTask.checkedLectureIdsMap and stores both as a new navigationMap entry.
     */
    private fun updateLecturesDataInNavMap() {
        //retrieve lectures data that needs to be displayed at next level
        val nextLevelLectureList = getNextLevelLecturesData()

        //get last level to fetch checked values from the map
        val latCheckedMapLevel = getLastLectureIdsLevel() + 1

        // checkedLectureIdsMap is indexed by a running level across all lecture screens, while
        // each entry's own map uses 1 or 2 within its screen. Example: with no screens yet the
        // running level is 1, so key 1 takes checkedLectureIdsMap[1]; key 2 takes
        // checkedLectureIdsMap[2] only when the saved map has an even number of levels, letting
        // the first screen show chapters with their subchapters.
        val nextCheckedIdsMap = mutableMapOf<Int, MutableSet<Int>?>()
        //put selected top level ids
        nextCheckedIdsMap[1] = viewModel.addTask.checkedLectureIdsMap[latCheckedMapLevel]
        //put subchapter ids of selected top level items
        if ((viewModel.addTask.checkedLectureIdsMap.size) % 2 == 0 || latCheckedMapLevel != 1) {
            // On any later screen the running level is above 1, so key 2 is always added and those
            // screens render children.
            nextCheckedIdsMap[2] = viewModel.addTask.checkedLectureIdsMap[latCheckedMapLevel + 1]
        }

        //update nav data
        viewModel.navigationMap[getLastNavMapKey() + 1] =
            Triple(lecturesHeaderTitle, nextLevelLectureList, nextCheckedIdsMap)

        //add select all most recent list
        if (isMultiSelectionAllowed()) {
            // Select All is inserted after the entry is stored, into the same list instance, so
            // the stored entry gets it too; the order also matters because isMultiSelectionAllowed
            // reads navigationMap.values.last(), which needs the new entry to exist. Its total
            // sums the real items and its state comes from the adapter, or UNCHECKED before an
            // adapter exists.
            nextLevelLectureList.add(
                0,
                CommonMultiSelectionBean(
                    id = 0,
                    name = "Select All",
                    totalCountOrDuration = nextLevelLectureList.sumOf { it.totalCountOrDuration },
                    checkStatus = ObservableField(
                        commonMultiSelectAdapter?.getParentsCheckStatus(
                            nextLevelLectureList
                        ) ?: CheckBoxCheckedState.UNCHECKED
                    ),
                    dataType = "Lectures",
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
        // Collects rows shown under a read-only Selected Assessments row: childless items that
        // were selected on earlier screens.
        var lastSelectedItem: CommonMultiSelectionBean? = null
        // With no screens yet the top-level lecture list is shown as is; otherwise the next items
        // are derived from the last screen's list and the saved selections.
        if (viewModel.navigationMap.isNotEmpty()) {
            //retrieve last item of the navigation map
            val lastLevelPair = viewModel.navigationMap.values.last()
            val lastLevelList = lastLevelPair.second
            val previousCheckedMap = lastLevelPair.third
            //Create and add/display "Selected assessments"
            lastSelectedItem =
                lastLevelList.firstOrNull { it.id == -1 }?.deepCopy() ?: CommonMultiSelectionBean(
                    id = -1,
                    name = "Selected Assessments",
                    dataType = "Lectures"
                )

            // When the last screen rendered two levels (its checked map has more than one key),
            // the candidates are the children of its nested items, and its childless items saved
            // one level up join Selected Assessments as non-editable copies; otherwise the
            // candidates are the last screen's items themselves.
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
                            lastSelectedItem.childList.add(item.deepCopy().apply { isEditable = false })
                        }
                    }
                }
            } else {
                nextLevelData.addAll(lastLevelList)
            }

            //check if the selected checked mappings has selected ids for the next level
            for (item in nextLevelData) {
                // Only candidates whose ids are saved at the running level move on: nested ones
                // give their children to the next screen, childless ones join Selected
                // Assessments. Example: candidate 12 with children 30 and 31, saved at this level,
                // puts 30 and 31 on the next screen.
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

        // The Selected Assessments row appears only when it has children; it is shown checked,
        // with the sum of its children's totals, and placed first.
        if (lastSelectedItem?.childList?.isNotEmpty() == true) {
            //set total and checked status
            lastSelectedItem.totalCountOrDuration =
                lastSelectedItem.childList.sumOf { it.totalCountOrDuration }
            lastSelectedItem.checkStatus.set(CheckBoxCheckedState.CHECKED)
            nextLevelLectureList.add(0, lastSelectedItem)
        }

        // Apart from Selected Assessments the rows come back unchecked; populatePreSelections or
        // the user sets their states afterwards.
        return nextLevelLectureList
    }

    /**
     * Fetch and return last level of the checked ids map
     * */
    private fun getLastLectureIdsLevel(): Int {
        // Counts the checked-id slots across all screens (map entries, not ids), which serves as
        // the running lecture level. Example: two screens, each with keys 1 and 2, give 4.
        val totalChecked =
            viewModel.navigationMap.values.map { it.third.values }
        return totalChecked.flatten().size
    }

    /**
     * Fetch and return last key of the navigation map
     * */
    private fun getLastNavMapKey() = viewModel.navigationMap.size

    /**
     * Builds and shows the dialog that carries binding.root, then fills the first step's name and
     * date views.
     */
    private fun setUpBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(this)
        buildTaskTypeSection()

        // The listener is registered before show() so it runs for this showing; it sizes the sheet
        // and wires the swipe handling.
        bottomSheetDialog?.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as? BottomSheetDialog
            val bottomSheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.let { bottomSheet ->
                val layoutParams = bottomSheet.layoutParams
                // 80% of the screen height in portrait, full height in landscape, from
                // getBottomSheetHeight.
                layoutParams.height = getBottomSheetHeight()
                bottomSheet.layoutParams = layoutParams
                bottomSheet.background = ContextCompat.getDrawable(this, R.drawable.white_background_top_corners_rounded)

                // Kept for closeBottomSheet, whose No answer re-expands the sheet after a swipe
                // collapsed it.
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED  // Keeps it fully visible
                    isHideable = false
                    // A peek height of 0 lets a single swipe collapse the sheet out of view, while
                    // keeping it not hideable so the dialog does not cancel itself.
                    peekHeight = 0
                    // Swiping the sheet away goes through the same unsaved-changes check
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // A collapse is handled like the close button: closeBottomSheet either
                            // dismisses or asks before discarding changes.
                            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                closeBottomSheet()
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        }

        bottomSheetDialog?.apply {
            // Outside taps and the back key cannot cancel the dialog, so every close goes through
            // closeBottomSheet or an explicit dismiss.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Any dismissal, after saving or after closing, also ends the activity.
            setOnDismissListener { finish() }
            setContentView(binding.root)
            show()
        }

        // A copied task shows its name with the (Copied) suffix; other operations show the stored
        // name unchanged.
        binding.taskNameEditText.setText(
            if (taskOperationId == TaskOperation.COPY_TASK.taskOperationId)
                "${viewModel.addTask.taskName} (Copied)"
            else
                viewModel.addTask.taskName
        )

        // Fills a default start date when the task has none and sets the end-date text, clear
        // button and catch-up layout before the final step is reached.
        updateStartDateView()
        updateEndDateViewAndCatchUpDaysLayoutVisibility()
        viewModel.isLoading.set(false)
    }

    /**
     * Pushes the deck level for the chosen deck type; if that type has no entry in
     * flashCardsDataMap nothing is pushed. The checked set is the criteria's canned or user deck
     * id set itself, so Next writes the picks into the criteria.
     */
    private fun buildDecksData() {
        viewModel.flashCardsDataMap[viewModel.criteria.deckId]?.let { (rootDeck, deckType) ->
            val objectIds = if (viewModel.criteria.deckId == QbankEnums.DeckTypes.Canned_Decks.deckTypeId) {
                viewModel.criteria.cannedDeckIds
            } else {
                viewModel.criteria.userDeckIds
            }
            // Keys run 1..n because every push in this class uses size + 1 and Back removes the
            // last key, so getLastNavMapKey can return the size.
            viewModel.navigationMap[getLastNavMapKey() + 1] = Triple(deckType, rootDeck, mutableMapOf(1 to objectIds))
            loadCommonMultiSelectAdapter()
        }
    }

    /**
     * Example: a portrait display 2000 px high gives 1600; in landscape MATCH_PARENT is returned
     * unchanged, and the check below keeps it from being scaled, since -1 times 0.8 would truncate
     * to 0.
     */
    private fun getBottomSheetHeight(): Int {
        val screenHeight = if (this.isPortrait()) {
            resources.displayMetrics.heightPixels
        } else {
            // In landscape, use the fullscreen height
            WindowManager.LayoutParams.MATCH_PARENT
        }

        return if (screenHeight == WindowManager.LayoutParams.MATCH_PARENT) {
            screenHeight
        } else {
            (screenHeight * 0.8).toInt()
        }
    }

    /**
     * Called for the CLOSE tag and when a swipe collapses the sheet.
     */
    internal fun closeBottomSheet() {
        // Nothing counts as changed when neither a name nor a type has been entered, or when an
        // edited task still equals its snapshot; for add and copy a non-blank name or a chosen
        // type brings up the warning.
        val noChangesMade = (viewModel.addTask.taskName.isBlank() && viewModel.addTask.taskTypeId == 0) ||
                (taskOperationId == TaskOperation.EDIT_TASK.taskOperationId &&
                        viewModel.taskBeforeEdit == viewModel.addTask)
        // Yes dismisses the dialog and so finishes the activity; No re-expands a sheet that a
        // swipe may have collapsed.
        if (noChangesMade) {
            // No changes made, directly dismiss the bottom sheet
            bottomSheetDialog?.dismiss()
        } else {
            // Changes detected, show confirmation dialog
            this.getValidContext()?.showAlertDialog(
                title = "Warning",
                message = "Unsaved changes detected. Are you sure you want to exit?",
                positiveLabel = "Yes",
                negativeLabel = "No",
                onPositiveClick = { bottomSheetDialog?.dismiss() },
                onNegativeClick = { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }
            )
        }
    }

    /**
     * Builds the task type selection UI dynamically.
     */
    private fun buildTaskTypeSection() {
        // Without a subscription no type button is added.
        val subscription = qBankApplication?.subscription ?: return
        // Buttons are added in a fixed order: practice questions, flashcards, lectures, then focus
        // time, which is always offered.
        if (CourseFeatureUtils.isShowTestPrep(subscription)) {
            // The free-trial flag is computed only when practice questions are offered; otherwise
            // it stays false.
            isTestBankFreeTrial =
                CourseFeatureUtils.isFreeTrial(subscription, subscription.productNew?.testBank)
            addTaskTypeRadioButton(subscription, PRACTICE_QUESTIONS)
        }
        // Flashcards are offered to subscriptions without the new course feature, or when user
        // decks or canned flashcards are allowed.
        if (!subscription.isNewCourseFeature
            || CourseFeatureUtils.isUserDecksEnabled(subscription)
            || CourseFeatureUtils.isCannedFlashcardsAllowed(subscription)
        ) addTaskTypeRadioButton(subscription, REVIEW_FLASHCARDS)
        if (CourseFeatureUtils.isProductEligibleForLectures(topLevelProduct, this.getQBankId(), subscription)) {
            lecturesHeaderTitle = CommonUtilsKotlin.getLecturesHeaderTitle(resources, qBankApplication?.subscription)
            addTaskTypeRadioButton(subscription, REVIEW_LECTURES)
        }
        addTaskTypeRadioButton(subscription, FOCUS_TIME)
    }

    /**
     * Adds a radio button for the given task type.
     */
    private fun addTaskTypeRadioButton(
        subscription: Subscription,
        type: QbankEnumsKotlin.StudyPlannerTaskType
    ) {
        // The button for the task's current type starts checked, which restores the choice when
        // editing or copying.
        addRadioButtonView(
            binding.taskTypeDynamicLayout,
            type.getTaskTypeName(resources, subscription),
            type.taskTypeId,
            viewModel.addTask.taskTypeId,
            "TASK_TYPE_RADIO_BUTTON"
        )
    }

    /**
     * Fills the section step with one radio button per section or deck type; the layout is emptied
     * first so returning here does not duplicate buttons.
     */
    private fun buildSectionSelectionViews() {
        updateCurrentView(binding.sectionSelectionLayout)
        binding.sectionSelectionDynamicLayout.removeAllViews()

        when (viewModel.addTask.taskTypeId) {
            PRACTICE_QUESTIONS.taskTypeId -> {
                binding.sectionSelectionHeader.text = resources.getString(R.string.qbank_selection)
                viewModel.divisionsList?.sectionsList?.forEach { section ->
                    addRadioButtonView(
                        binding.sectionSelectionDynamicLayout,
                        section.name ?: "",
                        section.id,
                        viewModel.criteria.sectionId.orZero(),
                        "SECTION_RADIO_BUTTON"
                    )
                }
                // Next stays disabled until a section is chosen; a saved section enables it at
                // once.
                binding.nextButton.isEnabled = viewModel.criteria.sectionId.orZero() != 0
            }


            StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                binding.sectionSelectionHeader.text =
                    getString(R.string.deck_type_selection)
                // Each map value pairs a deck list with a display name, so the name labels the
                // button and the key, a deck type id, becomes its view id.
                viewModel.flashCardsDataMap.forEach { (id, data) ->
                    addRadioButtonView(
                        binding.sectionSelectionDynamicLayout,
                        data.second,
                        id,
                        viewModel.criteria.deckId.orZero(),
                        "SECTION_RADIO_BUTTON"
                    )
                }
                binding.nextButton.isEnabled = viewModel.criteria.deckId.orZero() != 0
            }
        }
    }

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
        // When adding with section 0 (none chosen), the first section becomes the criteria's
        // section, or 0 if there is none; a null section stays null and other values are kept.
        var sectionId = viewModel.criteria.sectionId
        if (taskOperationId == TaskOperation.ADD_TASK.taskOperationId) {
            sectionId?.let {
                if(it == 0){
                    viewModel.criteria.sectionId = viewModel.divisionsList?.sectionsList?.firstOrNull()?.id ?: 0
                    sectionId = viewModel.criteria.sectionId
                }
            }
        }
        // Subjects come from the skills map when the scratch criteria's category is SKILLS, else
        // from the subject map; without subjects for the section no level is pushed.
        val subjectsList = if (createTestCriteria?.questionCategory == QuestionCategory.SKILLS) {
            viewModel.divisionsList?.skillDivisionsMap?.get(sectionId)
        } else {
            viewModel.divisionsList?.subjectDivisionsMap?.get(sectionId)
        }
        if (subjectsList.isNullOrEmpty()) return
        val divisionsList = viewModel.divisionsList ?: return

        val questionModeCounts: Map<QuestionMode, Int?> = buildMap {
            // For these three products counts come from the chosen section when the section map is
            // filled; if it has no entry for the section, no mode gets a count. Other products, or
            // an empty section map, sum the counts over the subjects.
            if (topLevelProduct == TopLevelProduct.USMLE || topLevelProduct == TopLevelProduct.UKMLA || topLevelProduct == TopLevelProduct.NEXT) {
                val section = viewModel.divisionsList?.sectionMap
                if (section.isNullOrEmpty().not()) {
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

        // Free-trial counts exist only during a free trial. SAT with its math section, the
        // DSAT_MATH bank, and DSAT with its math section use the view model's math counts; every
        // other case uses the section's free-trial subjects, or null when there are none.
        val freeTrialQuestionModeCounts: Map<QuestionMode, Int?>? = if (isTestBankFreeTrial) {
            if ((this@StudyPlannerAddTaskBottomSheetActivity.getQBankId() != QBANK_ID.SAT.qbankId || viewModel.criteria.sectionId != Section.MATH.sectionId) &&
                this@StudyPlannerAddTaskBottomSheetActivity.getQBankId() != QBANK_ID.DSAT_MATH.qbankId &&
                (this@StudyPlannerAddTaskBottomSheetActivity.getQBankId() != QBANK_ID.DSAT.qbankId || viewModel.criteria.sectionId != Section.DSAT_MATH.sectionId)
            ) {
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
                        id = mode.questionModeId,
                        name = mode.questionModeDesc,
                        totalCountOrDuration = count,
                        freeTrialCount = if (mode == QuestionMode.UNUSED) freeTrialQuestionModeCounts?.get(mode) ?: 0 else 0,
                        dataType = "questionMode"
                    )
                }
            }

        // Add selected Question Modes to the navigation map
        viewModel.navigationMap[getLastNavMapKey() + 1] = Triple(
            resources.getString(R.string.question_modes),
            questionModesData,
            mutableMapOf(1 to viewModel.criteria.questionModes)
        )

        // The modes level pushed just above lists each mode except CUSTOM and ALL that has a
        // count, gives a free-trial count only to UNUSED, and uses criteria.questionModes itself
        // as its checked set, so Next writes the chosen modes into the criteria.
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
            // Shows the last navigation entry. The first call creates the adapter with child rows
            // rendered when the entry has checked sets for two levels, single selection where
            // isMultiSelectionAllowed says so, Next toggled by checkbox clicks and locked rows
            // opening the upgrade alert; later calls hand the entry to updateAdapterData.
            val list = second
            with(binding) {
                updateCurrentView(commonMultiSelectWithHeaderLayout)
                headerTitle.text = first
                // Initialize adapter if it is null, else update the data
                commonMultiSelectAdapter?.let { updateAdapterData() } ?: AddTaskMultiSelectAdapter(
                    list,
                    renderChildList = third.size > 1,
                    currentLevel = 1,
                    allowMultiSelection = isMultiSelectionAllowed(),
                    onCheckBoxClicked = { nextButton.isEnabled = it },
                    onLockedItemClicked = {
                        this@StudyPlannerAddTaskBottomSheetActivity.showSubscriptionUpgradeAlert(resources.getString(R.string.content_string))
                    }
                ).apply {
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

    /**
     * Update the adapter data with the current navigation stack item headerName,buttonName and list
     * @param isBackClicked whether back button clicked or not
     */
    private fun updateAdapterData(isBackClicked: Boolean = false) {
        // Also called on Back with isBackClicked true, which enables Next whatever the restored
        // states are.
        if (viewModel.navigationMap.isEmpty()) return

        // The third component is the entry's checked-id map; more than one key makes the list
        // render child rows.
        val (headerName, dataList, buttonName) = viewModel.navigationMap.values.last()
        binding.headerTitle.text = headerName
        commonMultiSelectAdapter?.updateData(
            newList = dataList, renderChildList = buttonName.size > 1,
            allowMultiSelection = isMultiSelectionAllowed()
        )
        binding.nextButton.isEnabled = isBackClicked || dataList.any {
            it.checkStatus.get() != QbankEnumsKotlin.CheckBoxCheckedState.UNCHECKED
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Routing is by the clicked view's tag, so the same Next button acts as NEXT or ADD_TASK
        // depending on the tag loadFinalScreenLayout or handleBackNavigation gave it.
        when (v.tag) {
            "CLOSE" -> closeBottomSheet()
            "BACK" -> handleBackNavigation()
            "NEXT" -> handleNextNavigation()
            "TASK_TYPE_RADIO_BUTTON" -> {
                // addRadioButtonView set the button's view id to the task type id, so the id is
                // the type itself.
                viewModel.addTask.taskTypeId = v.id
                binding.nextButton.isEnabled =
                    viewModel.addTask.taskTypeId != 0 && viewModel.addTask.taskName.isNotBlank()
                // The buttons sit in plain LinearLayouts rather than a RadioGroup, so the others
                // are unchecked by hand.
                updateRadioButtonStates(binding.taskTypeDynamicLayout, v.id)
            }

            "SECTION_RADIO_BUTTON" -> {
                val criteria = viewModel.criteria
                when (viewModel.addTask.taskTypeId) {
                    QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId -> {
                        // Re-clicking the current section changes nothing and keeps its dependent
                        // selections.
                        if (criteria.sectionId != null && criteria.sectionId == v.id) return
                        //selection changes, clearing data
                        if (taskOperationId != TaskOperation.ADD_TASK.taskOperationId) {
                            // When editing or copying, a different section drops the saved mode,
                            // super-division, division and topic ids.
                            criteria.questionModes?.clear()
                            criteria.superDivisionIds?.clear()
                            criteria.divisionIds?.clear()
                            criteria.topicIds?.clear()
                        }
                        viewModel.criteria.sectionId = v.id
                    }

                    QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                        // Same rule for deck types: a different type drops the saved canned and
                        // user deck ids when editing or copying.
                        if (criteria.deckId != null && criteria.deckId == v.id) return
                        //selection changes, clearing data
                        if (taskOperationId != TaskOperation.ADD_TASK.taskOperationId) {
                            criteria.cannedDeckIds?.clear()
                            criteria.userDeckIds?.clear()
                        }
                        viewModel.criteria.deckId = v.id
                    }
                }
                // Any section or deck-type choice enables Next.
                binding.nextButton.isEnabled = true
                updateRadioButtonStates(binding.sectionSelectionDynamicLayout, v.id)
            }

            "SELECT_START_DATE" -> showCalendarView(true)

            "SELECT_END_DATE" -> showCalendarView()

            "SELECT_DURATION" -> showDurationSelectionPopup()

            "CLEAR_END_DATE_SELECTION" -> {
                // Removing the end date also drops the catch-up frequency and the off-days choice,
                // then refreshes the end-date views, the view model's timestamps and the target.
                viewModel.addTask.apply {
                    plannedEndDate = ""
                    taskFrequency.clear()
                    includeOffDays = false
                }
                updateEndDateViewAndCatchUpDaysLayoutVisibility()
                viewModel.updateTimeStampsList()

                computeTaskTargetValue()
            }

            "SELECT_FREQUENCY" -> showFrequencyWeekDaySelectionPopUp(true)

            "SELECT_WEEKDAY" -> showFrequencyWeekDaySelectionPopUp(false)

            "ADD_TASK" -> {
                // Editing goes straight to editTask when the view model flags changed settings or
                // the task has no frequency of at least 1; otherwise the user first picks which
                // occurrences to change. Add and copy both call addTask.
                if (taskOperationId == TaskOperation.EDIT_TASK.taskOperationId) {
                    viewModel.updateIsTaskSettingsChangedFlag()
                    if (viewModel.addTask.isTaskSettingsChanged || (viewModel.addTask.taskFrequency.firstOrNull()?.frequency
                            ?: 0) < 1
                    ) viewModel.editTask() else showEditRecurringTaskPopUp()
                } else viewModel.addTask()
            }
        }
    }

    /**
     * Edit recurring task
     */
    private fun showEditRecurringTaskPopUp() {
        // Maps the chosen scope onto the two ids sent with the edit: this task keeps only the
        // unique id, this and following keeps both, all tasks keeps only the settings id; the kept
        // values come from the snapshot.
        this.showCustomPopupWindow(
            CustomPopupWindowFragment.RECURRING_TASK_ACTION,
            bundleOf(
                "RECURRING_TASK_ACTION_ID" to StudyPlannerViewModel.RecurringTaskAction.EDIT.ordinal
            )
        ) { view, popUpWindow ->
            when (view.tag.toString()) {
                "POSITIVE_ACTION_BUTTON" -> {
                    // If the radio group cannot be found nothing happens and the popup stays open.
                    popUpWindow.view?.rootView?.findViewById<RadioGroup>(R.id.radioGroup)
                        ?.let { radioGroup ->
                            val checkedId = radioGroup.checkedRadioButtonId
                            when {
                                checkedId == R.id.thisTaskRB -> {
                                    viewModel.addTask.customTaskSettingsId = null
                                    viewModel.addTask.subscriptionTaskUniqueId =
                                        viewModel.taskBeforeEdit.subscriptionTaskUniqueId
                                }

                                checkedId == R.id.thisAndFollowingTasksRB -> {
                                    viewModel.addTask.customTaskSettingsId =
                                        viewModel.taskBeforeEdit.customTaskSettingsId
                                    viewModel.addTask.subscriptionTaskUniqueId =
                                        viewModel.taskBeforeEdit.subscriptionTaskUniqueId
                                }

                                checkedId == R.id.allTasksRB -> {
                                    viewModel.addTask.customTaskSettingsId =
                                        viewModel.taskBeforeEdit.customTaskSettingsId
                                    viewModel.addTask.subscriptionTaskUniqueId = null
                                }
                            }
                            // editTask runs once the ids are set, and the popup then closes.
                            viewModel.editTask()
                            popUpWindow.dismiss()
                        }
                }

                "NEGATIVE_ACTION_BUTTON" -> popUpWindow.dismiss()
            }
        }
    }




    /*************************************************************/
    /*****************Frequency and Week Days*********************/
    /*************************************************************/

    private fun showFrequencyWeekDaySelectionPopUp(isForFrequency: Boolean) {
        // Reads the first frequency entry with first(), which throws on an empty list; the
        // end-date result adds an entry whenever the list is empty.
        val checkedIdsList = if (isForFrequency) {
            arrayListOf(
                viewModel.addTask.taskFrequency.first().frequency
            )
        } else {
            ArrayList(viewModel.addTask.taskFrequency.first().weekDays)
        }

        // Clicked rows arrive tagged ITEM_ROOT and carry the frequency or weekday id as their view
        // id.
        showCustomPopupWindow(
            CustomPopupWindowFragment.FREQUENCY_WEEKDAY_SELECTION,
            bundleOf(
                "checkedIdsList" to checkedIdsList,
                "isForFrequency" to isForFrequency
            )
        ) { it, popUpWindow ->
            if (it.tag.toString() == "ITEM_ROOT") {
                // Update frequency / week days as per user selection on ui
                if (viewModel.addTask.taskFrequency.isEmpty()) return@showCustomPopupWindow
                val days = viewModel.addTask.taskFrequency.first()
                if (isForFrequency) {
                    // The old frequency's row is found by that id so its check icon can be hidden
                    // before the new one is shown.
                    popUpWindow.view?.findViewById<View>(days.frequency)
                        ?.findViewById<View>(R.id.icon)
                        .invisible()
                    days.frequency = it.id
                    binding.frequencyValueTV.text = QbankEnumsKotlin.CatchUpDayFrequency
                        .getDuration(days.frequency)?.description
                    it.findViewById<View>(R.id.icon).visible()
                } else {
                    // Weekdays toggle: add returns false when the day is already present, which
                    // then removes it. Example: {1, 3} and a click on 3 give {1}; a click on 2
                    // then gives {1, 2}.
                    if (!days.weekDays.add(it.id)) {
                        days.weekDays.remove(it.id)
                    }

                    // Re-sorting keeps the weekday text in id order whatever order the days were
                    // clicked in.
                    days.weekDays = days.weekDays.toSortedSet()

                    it.findViewById<View>(R.id.icon).visibleOrInvisible(
                        days.weekDays.contains(it.id)
                    )

                    updateWeekDaysView()
                }

                // The target is recomputed after each frequency or weekday click.
                computeTaskTargetValue()
            }
        }
    }

    /**
     * With no frequency entry the text is left as it is; an empty weekday set shows the select
     * prompt, otherwise the short names joined by commas.
     */
    private fun updateWeekDaysView() {
        viewModel.addTask.taskFrequency.firstOrNull()?.weekDays?.let {
            binding.weekDayValuesTV.text = if (it.isEmpty()) {
                String.format("Select " + resources.getString(R.string.weekday))
            } else {
                it.mapNotNull { dayId ->
                    QbankEnumsKotlin.WeekDay.getWeekDay(dayId)?.shotCutName
                }.joinToString(", ")
            }
        }
    }

    /*************************************************************/
    /*************************Duration****************************/
    /*************************************************************/
    private fun showDurationSelectionPopup() {
        // taskDuration is in minutes and 0 means unset, which opens the picker at 1 h 0 min.
        // Example: 135 opens it at 2 h 15 min.
        val defaultDuration = viewModel.criteria.taskDuration.takeIf { it != 0 }

        // Re-populate duration picker
        val selectedHourValue = defaultDuration?.div(60) ?: 1
        val selectedMinuteValue = defaultDuration?.rem(60) ?: 0

        showCustomPopupWindow(
            CustomPopupWindowFragment.DURATION_SELECTION,
            bundleOf(
                "selectedHourValue" to selectedHourValue,
                "selectedMinuteValue" to selectedMinuteValue
            )
        ) { it, popupWindow ->
            when (it.tag.toString()) {
                "POSITIVE_ACTION_BUTTON" -> {
                    val uiRoot = popupWindow.view?.rootView ?: return@showCustomPopupWindow
                    // Hour and minute values are stored back as minutes. Example: 1 and 30 give
                    // 90.
                    uiRoot.findViewById<NumberPicker>(R.id.hourPicker)?.value!!.let { hour ->
                        (uiRoot.findViewById<NumberPicker>(R.id.minutesPicker)?.value!!)
                            .let { minutes ->
                                viewModel.criteria.taskDuration = (hour * 60) + minutes
                                computeTaskTargetValue()
                                popupWindow.dismiss()
                            }
                    }
                }

                "NEGATIVE_ACTION_BUTTON" -> popupWindow.dismiss()
            }
        }
    }


 /*************************************************************************************/
 /******************************** Compute Task Target And Other *********************/
 /*************************************************************************************/

    private fun computeTaskTargetValue() {
        // Writes the target text for the task type, enables or disables Next, colours the weekday
        // line and toggles the error; it runs after every change on the final step.
        val targetValue = viewModel.totalTargetValue
        val taskTypeId = viewModel.addTask.taskTypeId
        when (taskTypeId) {
            QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId -> {
                // Practice questions and flashcards show target over the pre-selected total, with
                // the type's unit or deck display name appended.
                binding.taskTargetValue.text = String.format(
                    "$targetValue / ${viewModel.preSelectionsTargetValue}" +
                            QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeUnitsString
                )
            }

            QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                binding.taskTargetValue.text = String.format(
                    "$targetValue / ${viewModel.preSelectionsTargetValue} " +
                            QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS.getTaskTypeInfoDisplayName(
                                resources,
                                qBankApplication?.subscription
                            )
                )
            }

            QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId -> {
                // For lectures the pre-selected total is in seconds: under 60 it shows as seconds,
                // otherwise whole minutes go to formatMinToTimerString, while the target is passed
                // to it unscaled. Example: 45 shows 45s; 5400 is formatted as 90.
                val totalCourseDuration = if (viewModel.preSelectionsTargetValue < 60) {
                    "${viewModel.preSelectionsTargetValue}s"
                } else {
                    StudyPlannerViewModel.formatMinToTimerString(viewModel.preSelectionsTargetValue / 60)
                }
                binding.taskTargetValue.text = String.format(
                    "${StudyPlannerViewModel.formatMinToTimerString(targetValue)} / $totalCourseDuration"
                )
            }

            QbankEnumsKotlin.StudyPlannerTaskType.FOCUS_TIME.taskTypeId -> {
                binding.taskTargetValue.text = StudyPlannerViewModel.formatMinToTimerString(targetValue)
            }
        }

        // Focus time needs only a positive target; other types also need a positive pre-selected
        // total, so either being zero keeps Next disabled and shows the error.
        val isTaskTargetSelected = if (viewModel.addTask.taskTypeId ==
            QbankEnumsKotlin.StudyPlannerTaskType.FOCUS_TIME.taskTypeId
        ) {
            // Focus time does not check the pre-selection target value
            targetValue > 0
        } else {
            viewModel.preSelectionsTargetValue > 0 && targetValue > 0
        }

        // When editing, Next also requires the task to differ from its snapshot.
        binding.nextButton.isEnabled = isTaskTargetSelected &&
                if (taskOperationId == TaskOperation.EDIT_TASK.taskOperationId) {
                    viewModel.taskBeforeEdit != viewModel.addTask
                } else true

        // Valid targets use the normal colour, invalid ones the red colour, on the weekday text
        // and its arrow icon.
        val colorId = ResourcesCompat.getColor(
            resources,
            if (isTaskTargetSelected) R.color.acolor else R.color.red_9D1724,
            null
        )
        binding.weekDayValuesTV.setTextColor(colorId)
        binding.weekDayAnglesUpDownIcon.imageTintList = ColorStateList.valueOf(colorId)

        // Duration text is refreshed here too, so the duration popup needs no separate view
        // update.
        binding.durationTv.setText(StudyPlannerViewModel.formatMinToTimerString(viewModel.criteria.taskDuration))
        binding.taskTargetErrorTV.visibleOrGone(!isTaskTargetSelected)
    }

    // Moves the add-task flow forward to the next step for the selected task type, then applies pre-selections.
    private fun handleNextNavigation() {
        // Leaving the first step copies the name into the label shown on later steps.
        if (binding.taskNameAndTypeSelectionLayout.isVisible) {
            binding.taskNameTv.text = viewModel.addTask.taskName
        }

        // Before moving on, the current level's checked sets are emptied and refilled from the
        // rows' check states; since those sets belong to the criteria or the lecture map, this
        // saves the selection into the task.
        if (viewModel.navigationMap.isNotEmpty()) {
            val lastNavMapKey = viewModel.navigationMap.values.last()
            val itemsList = lastNavMapKey.second
            val checkedIdsMap = lastNavMapKey.third
            checkedIdsMap.values.forEach { checkedIds -> checkedIds?.clear() }
            updateCheckedIds(itemsList, level = 1, checkedIdsMap)
        }

        when (viewModel.addTask.taskTypeId) {
            QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId -> {
                // From the first step, divisions are fetched if none are cached; otherwise
                // onSelectedTaskTypeDataFetched is emitted directly so the observer builds the
                // next step.
                if (binding.taskNameAndTypeSelectionLayout.isVisible) {
                    // Load Divisions Data when one of the multiple task types is selected.
                    viewModel.divisionsList.let {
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
                    if (viewModel.navigationMap.isNotEmpty()) {
                        val lastNavMapKey = viewModel.navigationMap.values.last()
                        if (lastNavMapKey.second.isEmpty()) return
                        // The data type of the last level's first row decides the step: modes lead
                        // to subjects, subjects to systems, systems to the final screen.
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
                                // Systems of the chosen subjects are built from the subject count
                                // map that getSubjectsListData left on the scratch criteria.
                                val itemName = viewModel.divisionsList?.secondLevelName.toPlural()

                                createTestCriteria?.let {
                                    // The chosen subject ids are stored comma-separated and each
                                    // subject's count entry is flagged checked before system
                                    // counts are derived from them.
                                    it.superDivSelectedIds = viewModel.criteria.superDivisionIds?.joinToString(",")
                                    it.subjectDivisionSelectionCountMap?.values?.forEach { count ->
                                        count.checked =
                                            viewModel.criteria.superDivisionIds != null && viewModel.criteria.superDivisionIds!!.contains(
                                                count.id
                                            )
                                    }

                                    // Without topics the systems form a flat list: skills use
                                    // passage types, the WRITING and ACT_ENGLISH sections filter
                                    // systems by the scratch criteria's abstract pool type, others
                                    // use all systems.
                                    if (viewModel.divisionsList?.topicList.isNullOrEmpty()) {
                                        val abstractPoolTypeList: List<Division>? =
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
                                                        name = divisionSelectionCount.name ?: "",
                                                        totalCountOrDuration = divisionSelectionCount.questionCount,
                                                        dataType = "system"
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        // With topics, each map value holds one system's topic
                                        // counts; the map is also stored on the scratch criteria.
                                        val systemWithTopicSelectionCountMap = CommonUtils.getSystemWithTopicSelectionCountMap(
                                            it,
                                            viewModel.divisionsList?.topicList,
                                            it.subjectDivisionSelectionCountMap
                                        )
                                        systemWithTopicSelectionCountMap?.let { map ->
                                            it.systemWithTopicSelectionCountMap = map
                                            map.values.filterNotNull().forEach { list ->
                                                val systemWithTopic = SystemWithTopicsKotlin()
                                                // A single entry with id 0 stands for a system
                                                // without topics and supplies the name and count;
                                                // otherwise counts are summed over the topics, id
                                                // and name come from the first topic's parent, and
                                                // the topics become child rows. Example: topics with
                                                // 12 and 8 questions give a system total of 20.
                                                if (list.size == 1 && list[0].id == 0) {
                                                    systemWithTopic.systemName = list[0].name
                                                    systemWithTopic.totalQuestionCount = list[0].questionCount
                                                } else {
                                                    list.filterNotNull().forEach { divisionSelectionCount ->
                                                        systemWithTopic.totalQuestionCount += divisionSelectionCount.questionCount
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
                                                        name = systemWithTopic.systemName ?: "",
                                                        totalCountOrDuration = systemWithTopic.totalQuestionCount,
                                                        childList = getChildList(systemWithTopic.topicSelectionCountList),
                                                        dataType = "system"
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                // The systems level is pushed only when rows were built; its
                                // checked sets are criteria.divisionIds and, with topics,
                                // criteria.topicIds at key 2, so topics render under their
                                // systems.
                                if (systemsMap.isNotEmpty()) {
                                    val checkedIdsMap = mutableMapOf(1 to viewModel.criteria.divisionIds)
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
                    // With no modes selected the modes level is built again.
                    buildQuestionModesData()
                }
            }
            QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                // Flash Cards
                if (binding.taskNameAndTypeSelectionLayout.isVisible) {
                    // Load Flash Cards Data when one of the multiple task types is selected.
                    if (viewModel.flashCardsDataMap.isEmpty()) {
                        // Deck types are registered once, with empty deck lists that
                        // getOrEmitFlashCardsData treats as not yet loaded.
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
                    // Two deck types need the section step; a single one is chosen automatically,
                    // and with none the method returns at once.
                    if (viewModel.flashCardsDataMap.size > 1) buildSectionSelectionViews()
                    else {
                        val deckId = viewModel.flashCardsDataMap.keys.firstOrNull() ?: return
                        viewModel.criteria.deckId = deckId
                        getOrEmitFlashCardsData()
                    }
                } else if (binding.sectionSelectionLayout.isVisible) {
                    // From the deck-type step the chosen type's decks are shown from cache or
                    // fetched.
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
                    // When the slots on screen match the task's saved lecture levels, every level
                    // has been walked and the final screen follows; otherwise the next lecture
                    // level is pushed.
                    val lastNavMapKey = getLastLectureIdsLevel()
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
                // Focus time has no multi-select levels: the first Next shows the focus layout
                // with Next enabled, the second opens the final screen.
                if (binding.taskNameAndTypeSelectionLayout.isVisible) {
                    updateCurrentView(binding.focusTimeLayout)
                    binding.nextButton.isEnabled = true
                } else if (binding.focusTimeLayout.isVisible) {
                    loadFinalScreenLayout()
                }
            }
        }

        // Runs after every step change; it only acts for edit and copy before the final screen.
        populatePreSelections()
    }

    /**
     * This function creates the list of subjects for multi selection.
     */
    private fun getSubjectsListData(): MutableList<CommonMultiSelectionBean> {
        // Builds the subjects level for the chosen section and modes, and leaves the count map on
        // createTestCriteria for the later systems step.
        val subjectsList = mutableListOf<CommonMultiSelectionBean>()

        createTestCriteria?.run {
            // update basic criteria
            with(viewModel.criteria){
                this@run.questionType = QbankEnums.QuestionTypeForCreateTest.TYPE_0
                // The section and comma-separated mode ids go onto the scratch criteria before any
                // counts are computed from it.
                this@run.section = QbankEnumsKotlin.Section.getSectionById(sectionId ?: 0)
                this@run.questionModeIds = questionModes?.joinToString(",")
            }

            // get all divisions of subjects
            val allSubjectDivisions =
                viewModel.divisionsList?.subjectDivisionsMap?.get(viewModel.criteria.sectionId)

            // calculate question count using all divisions list
            val divisionSelectionCountMap =
                CommonUtils.getDivisionSelectionCountMap(this, allSubjectDivisions, null)


            // Free-trial subject counts are computed only when the free-trial subject list is
            // non-empty and the sole selected mode is UNUSED; otherwise each subject's free count
            // is 0.
            var freeSubjectsDivisions: List<Division>? = null
            var freeDivisionSelectionCountMap: Map<Int, DivisionSelectionCount>? = null

            // find free divisions list if applicable
            qBankApplication?.freeTrialDivisionsList?.subjectsList?.let { freeSubjectList ->
                if (freeSubjectList.isNotEmpty()) {
                    if (viewModel.criteria.questionModes?.size == 1) {
                        // perform this operation only if question mode id is UNUSED
                        if (viewModel.criteria.questionModes?.first() == QbankEnums.QuestionMode.UNUSED.questionModeId) {
                            freeSubjectsDivisions =
                                qBankApplication?.freeTrialDivisionsList?.subjectDivisionsMap?.get(viewModel.criteria.sectionId)
                            // WRITING, DSAT_RW and ACT_ENGLISH first filter the free subjects by
                            // the abstract pool type, with 0 when none is set.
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

            // Stored for the subject step in handleNextNavigation, which flags and reads these
            // counts.
            subjectDivisionSelectionCountMap = divisionSelectionCountMap

            divisionSelectionCountMap.values.forEach { division ->
                subjectsList.add(
                    CommonMultiSelectionBean(
                        division.id,
                        division.name ?: "",
                        division.questionCount,
                        freeDivisionSelectionCountMap?.get(division.id)?.questionCount ?: 0,
                        dataType = "subject"
                    )
                )
            }
        }
        return subjectsList
    }

    
    /**
     * This function sets the preselection array values.
     */
    private fun populatePreSelections() {
        // Restores saved check states on the newly shown level, but only when editing or copying
        // and before the final screen.
        with(binding) {
            // restore previous selections when not adding a new task
            if (taskTargetLayout.visibility == View.GONE && taskOperationId != TaskOperation.ADD_TASK.taskOperationId) {
                if (viewModel.navigationMap.isNotEmpty()) {
                    val lastEntry = viewModel.navigationMap.values.last()
                    // The list is processed in reverse so a Select All row (id 0) at the front,
                    // whose state comes from its siblings, is evaluated after them.
                    updateCheckStatus(lastEntry.second.reversed(), 1, lastEntry.third)

                    // handle review lectures case
                    with(viewModel) {
                        // For lectures the Selected Assessments row and its children are forced
                        // checked, since they hold choices made on earlier screens.
                        if (addTask.taskTypeId == QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId) {
                            lastEntry.second.firstOrNull { it.id == -1 }?.run {
                                checkStatus.set(QbankEnumsKotlin.CheckBoxCheckedState.CHECKED)
                                childList.forEach {
                                    it.checkStatus.set(QbankEnumsKotlin.CheckBoxCheckedState.CHECKED)
                                }
                            }
                        }
                    }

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
        // A non-empty cached deck list for the chosen type is reused by emitting the fetch event;
        // an empty or missing one triggers getFlashCardsData with the top flashcards count
        // resource.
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
                // Pre-selected total: the sum over CHECKED rows of the last level, leaving out the
                // id-0 row and partly checked parents; two-level lists count only the children.
                // Example: checked children worth 30 and 50 give 80.
                val selectedList = navigationMap.values.last().let { data ->
                    if (data.third.size > 1) {
                        data.second.flatMap { it.childList }
                    } else {
                        data.second
                    }
                }.filter { it.id != 0 && it.checkStatus.get() == QbankEnumsKotlin.CheckBoxCheckedState.CHECKED }
                preSelectionsTargetValue = selectedList.sumOf { it.totalCountOrDuration }
            }
            // populate final screen ui
            binding.nextButton.run {
                // Next becomes the submit button: a new label and the ADD_TASK tag, which onClick
                // routes to saving; Back restores the NEXT tag.
                text = resources.getString(if (taskOperationId == TaskOperation.EDIT_TASK.taskOperationId) R.string.apply_changes else R.string.add_task)
                tag = "ADD_TASK"
                // An unset duration defaults to 60 minutes before the target is computed.
                if (criteria.taskDuration == 0) criteria.taskDuration = 60
            }
            updateCurrentView(binding.taskTargetLayout)

            // updateTimeStampsList runs before computeTaskTargetValue, the same order used after
            // every date change.
            updateTimeStampsList()
            computeTaskTargetValue()

            addTask.taskFrequency.firstOrNull()?.run {
                binding.frequencyValueTV.text = QbankEnumsKotlin.CatchUpDayFrequency.getDuration(frequency)?.description
                updateWeekDaysView()
            }
            // Setting the checkbox fires its listener only when the value actually changes.
            binding.includeOffDaysCheckBox.isChecked = addTask.includeOffDays
        }
    }

    /**
     * Opens the calendar for the start date or, by default, the end date, with limits taken from
     * the task's start and the plan.
     */
    private fun showCalendarView(isStartDateSelection: Boolean = false) {
        val selectedStartDateTimeStamp =
            if (viewModel.addTask.plannedStartDate.isNotBlank()) {
                DateUtilsKotlin.getTimeInMilliSeconds(viewModel.addTask.plannedStartDate, defaultFormat)
            } else {
                0L
            }

        // Initialize the minimum date for the endDateCalendar bottom sheet
        val calendar = Calendar.getInstance().apply {
            time = Date(selectedStartDateTimeStamp)  // Get the selected start date
            add(Calendar.DATE, 1)  // Move to the next day
        }
        // The earliest end date is the day after the current start date: a start on day D allows D
        // + 1 at the earliest.
        var minimumDate = calendar.timeInMillis

        var selectedDateTimeStamp = selectedStartDateTimeStamp
        if (!isStartDateSelection) {
            selectedDateTimeStamp =
                if (viewModel.addTask.plannedEndDate.isNotBlank()) {
                    DateUtilsKotlin.getTimeInMilliSeconds(
                        viewModel.addTask.plannedEndDate,
                        defaultFormat
                    )
                } else {
                    // Without an end date the calendar highlights the earlier of the plan end and
                    // that minimum.
                    planEndDateTimeStamp.coerceAtMost(minimumDate)
                }
        }

        // A start date can't be picked before today or before the plan's start date
        if (isStartDateSelection) {
            // A start date's earliest value is the later of today and the plan start.
            minimumDate = getTimestampFromLocalDateTime(getCurrentCalendarDate()).coerceAtLeast(
                getTimestampFromDateString(viewModel.userPlan?.startDate.orEmpty())
            )
        }

        val addTaskCalendarIntent = Intent(this, CalendarPopupActivity::class.java).apply {
            putExtra("minDate", minimumDate)
            putExtra("highlightedDate", selectedDateTimeStamp)
            // The plan end is the latest selectable date for both pickers.
            putExtra("maxDate", planEndDateTimeStamp)
            putExtra("isStartDateSelection", isStartDateSelection)
        }

        // Launch the appropriate launcher based on the selection
        if (isStartDateSelection) {
            startDateResultLauncher.launch(addTaskCalendarIntent)
        } else {
            endDateResultLauncher.launch(addTaskCalendarIntent)
        }

    }

    // Common method to handle the result from activity results
    private fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        // Cancelled pickers change nothing; a missing data Intent also ends here, while a missing
        // extra reads as 0.
        if (result.resultCode != RESULT_OK) return

        val selectedDateTimeStamp = result.data?.getLongExtra("selectedDate", 0)
            ?: return // Return early if no data came back

        val selectedDate = DateUtilsKotlin.getFormattedStringFromTimeStamp(selectedDateTimeStamp, defaultFormat)

        when (requestCode) {
            // A new start on the plan's last day, or after the current end date, removes the end
            // date together with its frequency and off-days choice.
            ADD_TASK_CALENDAR_REQUEST_CODE -> {
                viewModel.addTask.plannedStartDate = selectedDate
                updateStartDateView()

                // Clear end date and reset related values if the new start date reaches
                // the plan end date or passes the task's end date
                if (selectedDateTimeStamp == planEndDateTimeStamp ||
                    selectedDateTimeStamp > DateUtilsKotlin.getTimeInMilliSeconds(
                        viewModel.addTask.plannedEndDate, defaultFormat
                    )
                ) {
                    viewModel.addTask.plannedEndDate = ""
                    viewModel.addTask.taskFrequency.clear()
                    viewModel.addTask.includeOffDays = false
                    updateEndDateViewAndCatchUpDaysLayoutVisibility()
                }
                // Either way the timestamps and then the target are refreshed.
                viewModel.updateTimeStampsList()
                computeTaskTargetValue()
            }

            EDIT_TASK_CALENDAR_REQUEST_CODE -> {
                viewModel.addTask.plannedEndDate = selectedDate
                updateEndDateViewAndCatchUpDaysLayoutVisibility()

                // Initialize task frequency if it's empty
                if (viewModel.addTask.taskFrequency.isEmpty()) {
                    // Choosing an end date for the first time gives the task a default catch-up
                    // entry: EVERY, on all weekdays.
                    viewModel.addTask.taskFrequency.add(
                        CatchUpDays(
                            CatchUpDayFrequency.EVERY.id,
                            WeekDay.entries.map { it.id }.toMutableSet()
                        )
                    )
                }

                binding.frequencyValueTV.text =
                    CatchUpDayFrequency.getDuration(viewModel.addTask.taskFrequency.first().frequency)
                        ?.description
                updateWeekDaysView()
                viewModel.updateTimeStampsList()
                computeTaskTargetValue()
            }
        }
    }

    /**
     * Hides the first visible step layout, shows the new one, and shows Back and the name label on
     * every step but the first.
     */
    private fun updateCurrentView(newView: View) {
        navigationViewsList.firstOrNull { it.isVisible }?.gone()
        newView.visible()
        binding.backButton.visibleOrGone(newView.id != binding.taskNameAndTypeSelectionLayout.id)
        binding.taskNameTv.visibleOrGone(newView.id != binding.taskNameAndTypeSelectionLayout.id)
    }

    //Generating the checked ids map
    private fun updateCheckedIds(
        itemsList: List<CommonMultiSelectionBean>?,
        level: Int,
        checkedIdsMap: MutableMap<Int, MutableSet<Int>?>,
    ) {
        // Records ids of checked and partly checked rows, skipping the id-0 row, children first at
        // level + 1; a level without a set in the map is not recorded. Example: parent 5 partly
        // checked with child 7 checked gives {1: {5}, 2: {7}}.
        if (itemsList == null) return
        itemsList.filter {
            it.id != 0 && it.checkStatus.get() != UNCHECKED
        }
            .forEach { item ->
                updateCheckedIds(item.childList, level + 1, checkedIdsMap)
                checkedIdsMap[level]?.add(item.id)
            }
    }

    //Updating the check status of the items from the checked ids map
    private fun updateCheckStatus(
        itemsList: List<CommonMultiSelectionBean>?,
        level: Int,
        checkedIdsMap: Map<Int, MutableSet<Int>?>,
        parentId: Int = 0,
    ) {
        // Sets states bottom-up from the saved ids: when the map has a set for the next level,
        // children are evaluated first with this item as their parent.
        if (itemsList == null) return
        itemsList.forEach { item ->
            var isCurrentItemHasParent =
                checkedIdsMap.containsKey(level + 1)
            if (isCurrentItemHasParent) {
                updateCheckStatus(item.childList, level + 1, checkedIdsMap, item.id)
            }
            // The states that decide this item: its siblings for the id-0 row, its children when
            // the map has a deeper level, otherwise none.
            val childList = when {
                item.id == 0 -> itemsList.filter {
                    it.id != 0
                }

                isCurrentItemHasParent -> item.childList
                else -> emptyList()
            }
            // The "all" item (id 0) only depends on the state of its siblings
            isCurrentItemHasParent =
                item.id == 0 || if (level == 1) {
                    // At level 1 the id must be saved; deeper, its parent must also be saved one
                    // level up; the id-0 row always passes this test.
                    checkedIdsMap[level]?.contains(item.id) == true
                } else if (level > 1) {
                    checkedIdsMap[level]?.contains(item.id) == true &&
                            checkedIdsMap[level - 1]?.contains(parentId) == true
                } else {
                    false
                }
            // A candidate with child states also needs at least one that is not unchecked.
            isCurrentItemHasParent =
                isCurrentItemHasParent && (childList.isEmpty() || childList.any {
                    it.checkStatus.get() != UNCHECKED
                })

            // All deciding states checked, or none at all, gives CHECKED; any other candidate is
            // PARTIALLY_CHECKED only in two-level maps, else UNCHECKED. Example: {1: {5}, 2: {7}}
            // with child 7 checked and 8 unchecked makes 5 partly checked.
            item.checkStatus.set(
                when {
                    isCurrentItemHasParent && childList.all {
                        it.checkStatus.get() == CHECKED
                    } -> CHECKED

                    checkedIdsMap.size > 1 && isCurrentItemHasParent -> PARTIALLY_CHECKED

                    else -> UNCHECKED
                }
            )
        }
    }

    //Convert the Topic Selection count to CommonMultiSelection Bean
    private fun getChildList(topicSelectionCountList: List<DivisionSelectionCount>?): MutableList<CommonMultiSelectionBean> {
        // Topic counts become child rows typed topic; a null list gives an empty list.
        return mutableListOf<CommonMultiSelectionBean>().apply {
            topicSelectionCountList?.forEach {
                add(
                    CommonMultiSelectionBean(
                        it.id,
                        name = it.name ?: "",
                        totalCountOrDuration = it.questionCount,
                        dataType = "topic"
                    )
                )
            }
        }
    }

    //Update the Start Date View
    private fun updateStartDateView() {
        // A missing start date defaults to the later of today and the plan start, stored on the
        // task in the shared date pattern.
        if (viewModel.addTask.plannedStartDate.isBlank()) {
            viewModel.addTask.plannedStartDate = DateUtilsKotlin.getFormattedStringFromTimeStamp(
                getTimestampFromLocalDateTime(getCurrentCalendarDate()).coerceAtLeast(
                    getTimestampFromDateString(viewModel.userPlan?.startDate.orEmpty())
                ), defaultFormat
            )
        }
        binding.selectStartDateTV.text = viewModel.addTask.plannedStartDate
    }

    /**
     * Refreshes the end-date text, whether it can be picked, and the clear button and catch-up
     * layout, both shown only with an end date.
     */
    private fun updateEndDateViewAndCatchUpDaysLayoutVisibility() {
        binding.selectEndDateTV.text =
            if (viewModel.addTask.plannedEndDate.isBlank()) resources.getString(R.string.does_not_repeat)
            else viewModel.addTask.plannedEndDate

        // When the start date is the plan's last day there is no later day to choose, so the end
        // date is disabled.
        binding.selectEndDateTV.isEnabled =
            DateUtilsKotlin.getTimeInMilliSeconds(viewModel.addTask.plannedStartDate, "MMM dd, yyyy") != planEndDateTimeStamp

        visibleOrGone(binding.clearEndDateSelection, viewModel.addTask.plannedEndDate.isNotBlank())
        visibleOrGone(binding.catchUpDaysLayout, viewModel.addTask.plannedEndDate.isNotBlank())
    }

    /**
     * The sheet height is recalculated for the new orientation; reassigning the layout params
     * makes the view lay out again with it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        bottomSheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            layoutParams.height = getBottomSheetHeight()
            layoutParams = layoutParams
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Updates the radio button states within a radio group layout
     *
     * This function manages the selection state of radio buttons within a radio group layout.
     * It iterates through all child views of the root layout and updates their ONE level down
     * radio button states based on the provided checked ID. This is typically used in a single-selection
     * radio group pattern where only one option can be selected at a time.
     *
     * @param rootLayout The parent LinearLayout containing the radio buttons to be managed
     * @param checkedId The ID of the radio button that should be checked/selected
     */
    private fun updateRadioButtonStates(rootLayout: LinearLayout, checkedId: Int) {
        // Each inflated row wraps its radio button, so the search goes one level down in every
        // row.
        rootLayout.children.forEach { childRootLayout ->
            (childRootLayout as? LinearLayout)?.children?.forEach { childLayoutItem ->
                (childLayoutItem as? AppCompatRadioButton)?.isChecked = childLayoutItem.id == checkedId
            }
        }
    }

    /**
     * Adds one row to a dynamic list; the radio button takes the given id as its view id and the
     * tag that routes its click in onClick.
     */
    private fun addRadioButtonView(rootLayout: LinearLayout, title: String, id: Int, checkedId: Int, tag: String) {
        val layoutItem = View.inflate(this@StudyPlannerAddTaskBottomSheetActivity, R.layout.study_planner_radio_button_item, null) ?: return
        layoutItem.findViewById<AppCompatRadioButton>(R.id.radioButton)?.apply {
            this.id = id
            text = title
            this.tag = tag
            isChecked = (id == checkedId)
            // Outside the add flow only the current task type button stays enabled, so the type
            // cannot change while editing or copying; section buttons stay enabled.
            if (taskOperationId != TaskOperation.ADD_TASK.taskOperationId) {
                when (rootLayout) {
                    binding.taskTypeDynamicLayout -> this.isEnabled = id == checkedId
                }
            }
            setOnClickListener(this@StudyPlannerAddTaskBottomSheetActivity)
        }
        // The separator is hidden on the first row only.
        visibleOrGone(layoutItem.findViewById<View>(R.id.separator), rootLayout.childCount > 0)
        rootLayout.addView(layoutItem)
    }

    /**
     * Steps back one screen, checked in this order: final screen, multi-select levels, section
     * step, focus step.
     */
    private fun handleBackNavigation() {
        when {
            // From the final screen the last selection or focus step is shown again and Next gets
            // its label and NEXT tag back.
            binding.taskTargetLayout.isVisible -> {
                when (viewModel.addTask.taskTypeId) {
                    StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId,
                    StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId,
                    StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId -> updateCurrentView(binding.commonMultiSelectWithHeaderLayout)

                    StudyPlannerTaskType.FOCUS_TIME.taskTypeId -> updateCurrentView(binding.focusTimeLayout)
                }
                binding.nextButton.text = resources.getString(R.string.nextText)
                binding.nextButton.tag = "NEXT"
            }

            viewModel.navigationMap.isNotEmpty() -> {
                with(viewModel.navigationMap) {
                    // When adding, the selections on the level being left are discarded, both the
                    // saved ids and the check states.
                    if (taskOperationId == TaskOperation.ADD_TASK.taskOperationId) {
                        values.last().third.values.forEach { it?.clear() }
                        values.last().second.forEach { commonMultiSelectionBean ->
                            commonMultiSelectionBean.checkStatus.set(CheckBoxCheckedState.UNCHECKED)
                            commonMultiSelectionBean.childList.forEach { it.checkStatus.set(CheckBoxCheckedState.UNCHECKED) }
                        }
                    } else {
                        // When editing or copying, if the ids of rows that are not unchecked
                        // differ from the saved level-1 set, the level's sets are rebuilt from the
                        // current states so the changes are kept.
                        val currentList = values.last().second
                        val uncheckedList = currentList.filter { it.checkStatus.get() != CheckBoxCheckedState.UNCHECKED }
                        val currentIds = uncheckedList.map { it.id }
                        val savedIds = values.last().third[1]
                        if (currentIds != savedIds) {
                            values.last().third.values.forEach { it?.clear() }
                            updateCheckedIds(currentList, 1, values.last().third)
                        }
                    }

                    // The last level is popped and the one below it shown with Next enabled.
                    remove(keys.last())

                    updateAdapterData(true)

                    // After popping the only level, the sheet returns to the section step when
                    // there were several sections or deck types, otherwise to the first step.
                    if (isEmpty()) {
                        commonMultiSelectAdapter?.updateData(emptyList())
                        when {
                            viewModel.addTask.taskTypeId == StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId
                                    && (viewModel.divisionsList?.sectionsList?.size ?: 0) > 1 -> updateCurrentView(binding.sectionSelectionLayout)

                            viewModel.addTask.taskTypeId == StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId
                                    && (viewModel.flashCardsDataMap.size > 1) -> updateCurrentView(binding.sectionSelectionLayout)

                            else -> updateCurrentView(binding.taskNameAndTypeSelectionLayout)
                        }
                    }
                }
            }

            binding.sectionSelectionLayout.isVisible -> {
                // When adding, leaving the section step resets the section and deck type to 0, so
                // buildQuestionModesData will default the section again.
                if (taskOperationId == TaskOperation.ADD_TASK.taskOperationId) {
                    viewModel.criteria.sectionId = 0
                    viewModel.criteria.deckId = 0
                }
                updateCurrentView(binding.taskNameAndTypeSelectionLayout)
            }

            binding.focusTimeLayout.isVisible -> {
                updateCurrentView(binding.taskNameAndTypeSelectionLayout)
            }
        }
        // Back always leaves Next enabled.
        binding.nextButton.isEnabled = true
    }
}
