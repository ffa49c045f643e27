/*
 * Lets the user finish setting up the plan held in the activity-scoped StudyPlannerViewModel's
 * userPlan, editing it in place. Dates come from CalendarPopupActivity through two result
 * launchers that both end in onDateSelected; pace values live in settings.pace, one row per task
 * type with its own plus and minus buttons; catch-up days are edited in a BottomSheetDialog built
 * on the fly. "Create Plan" stores the overdue checkbox and calls createEnhancedStudyPlan, and the
 * onCreatePlanResult observer then clears the back stack and shows
 * StudyPlannerCalendarTasksListFragment. The view model must be set before the rows and listeners
 * are built, which onViewCreated does in that order.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.bean.CatchUpDays
import com.garritec.databinding.FragmentStudyPlannerGettingStartedBinding
import com.garritec.databinding.LayoutGettingStartedTaskTypeOptionsBinding
import com.garritec.databinding.StudyPlannerFrequencyWeekdaySelectionItemViewBinding
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.CalendarPopupActivity
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.QbankEnumsKotlin.CatchUpDayFrequency
import com.garritec.util.QbankEnumsKotlin.StudyPlannerPaceType
import com.garritec.util.QbankEnumsKotlin.StudyPlannerPlanTypeOptions
import com.garritec.util.QbankEnumsKotlin.WeekDay
import com.garritec.viewmodel.StudyPlannerViewModel

/**
 * Sets up the plan chosen on the previous screen: start and end dates, days not available and the
 * study pace of each task type; "Create Plan" sends it and opens the plan's calendar.
 */
class StudyPlannerGettingStartedFragment : Fragment(), GoBackInterface {

    private lateinit var binding: FragmentStudyPlannerGettingStartedBinding
    private lateinit var viewModel: StudyPlannerViewModel
    /**
     * Mirrors userPlan.endDate for the main binding and every pace row; it has to be set again
     * whenever the end date changes.
     */
    private val endDate = ObservableField<String>()

    /** The catch-up days sheet while it is shown. */
    var catchUpDaysBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Registered as property initializers, since the Activity Result API needs launchers
     * registered before the fragment is started; the two launchers differ only in the flag passed
     * to onDateSelected.
     */
    private val startDateResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onDateSelected(result, true) }

    private val endDateResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onDateSelected(result, false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStudyPlannerGettingStartedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        activity.hideAllToolbarOptions()
        activity.updateToolbarTitle(getString(R.string.study_planner))
        activity.updateCurrentFragmentTag(TAG)
        (activity as? ParentActivity)?.goBackInterface = this
        // Activity scope lets the plan chosen on the previous screen, and edits made in
        // MarkDaysNotAvailableFragment, be seen here.
        viewModel = ViewModelProviders.of(activity)[StudyPlannerViewModel::class.java]
        endDate.set(viewModel.userPlan?.endDate)
        binding.viewModel = viewModel
        binding.endDate = endDate
        binding.isCustomPlan = viewModel.userPlan?.planTypeId == StudyPlannerPlanTypeOptions.CUSTOM_PLAN.planTypeId
        binding.isMinimalConfiguration = false
        setupTaskTypeOptions()
        setupClickListeners()
        // Any value emitted leads to onPlanCreated; its content is not read.
        viewModel.onCreatePlanResult.observe(viewLifecycleOwner) { onPlanCreated() }
    }

    private fun setupClickListeners() {
        binding.selectStartDateTV.setOnClickListener { openCalendar(true) }
        binding.selectEndDateTV.setOnClickListener { openCalendar(false) }
        binding.daysNotAvailableCV.setOnClickListener { navigateToMarkDaysNotAvailable() }
        binding.frequencyTV.setOnClickListener { showCatchUpDaysBottomSheet(true) }
        binding.weekDayTV.setOnClickListener { showCatchUpDaysBottomSheet(false) }
        binding.resetToDefault.setOnClickListener {
            // The defaults are copied into a new HashMap so that later pace changes do not alter
            // the selected option's defaultPace; with no selected option pace becomes null, and
            // setupTaskTypeOptions then replaces it with an empty map.
            viewModel.userPlan?.settings?.pace = viewModel.selectedStudyPlanTypeOption?.defaultPace?.let { HashMap(it) }
            setupTaskTypeOptions()
            // Re-evaluates all bindings so the reset values show.
            binding.invalidateAll()
        }
        binding.createPlanBtn.setOnClickListener {
            if (context.isNetworkAvailable()) {
                // The checkbox is read only at this point; toggling it does not change the plan
                // earlier.
                viewModel.userPlan?.settings?.recomputeOverdue = binding.includeOverdueTasksCheckBox.isChecked
                viewModel.createEnhancedStudyPlan(requireActivity().getTopLevelProduct())
            } else {
                viewModel.networkUnavailable()
            }
        }
    }

    /**
     * One row per pace type of the plan's task types, with buttons to study faster or slower.
     */
    private fun setupTaskTypeOptions() {
        // Clearing first lets reset rebuild the rows without duplicating them.
        binding.taskTypeOptions.removeAllViews()
        val settings = viewModel.userPlan?.settings ?: return
        // A missing pace map takes a copy of the defaults, or an empty map when no option is
        // selected.
        if (settings.pace == null) {
            settings.pace = viewModel.selectedStudyPlanTypeOption?.defaultPace?.let { HashMap(it) } ?: HashMap()
        }
        // The same map object is stored in settings and handed to every row, so pace changes are
        // written straight into the plan.
        val paceMap = settings.pace ?: return
        // With taskTypeIds null the test is null != false, which keeps every option; otherwise
        // only the plan's task types pass.
        viewModel.selectedStudyPlanTypeOption?.taskTypeOptions.orEmpty().filterNotNull()
            .filter { settings.taskTypeIds?.contains(it.taskTypeId) != false }
            .forEach { taskTypeOption ->
                val paceType = taskTypeOption.unitsInfo?.firstOrNull()
                    ?.let { StudyPlannerPaceType.getPaceTypeById(it.paceTypeId) } ?: return@forEach
                // Only options whose first unit maps to a known pace type reach here; the row is
                // attached to taskTypeOptions at once.
                val optionBinding = LayoutGettingStartedTaskTypeOptionsBinding.inflate(layoutInflater, binding.taskTypeOptions, true)
                optionBinding.taskLabel.text = taskTypeOption.taskTypeName
                optionBinding.paceType = paceType
                optionBinding.paceMap = paceMap
                optionBinding.endDate = endDate
                updatePaceText(optionBinding, paceMap, paceType)
                // Each row's lambdas capture its own binding and pace type, so a tap changes only
                // that row's entry.
                optionBinding.increaseTimeBtn.setOnClickListener { changePace(optionBinding, paceMap, paceType, true) }
                optionBinding.decreaseTimeBtn.setOnClickListener { changePace(optionBinding, paceMap, paceType, false) }
            }
    }

    private fun changePace(
        optionBinding: LayoutGettingStartedTaskTypeOptionsBinding,
        paceMap: HashMap<String, Double>,
        paceType: StudyPlannerPaceType,
        increase: Boolean
    ) {
        // Pace values are keyed by the pace type id as a string.
        val key = paceType.paceTypeId.toString()
        val step = if (increase) paceType.unitIncrementDecrementValue else -paceType.unitIncrementDecrementValue
        // A missing entry starts from defaultValue; the step is then added and clamped, e.g. value
        // 2.0, step 0.5, maxValue 2.0 gives 2.5 clamped to 2.0.
        val pace = ((paceMap[key] ?: paceType.defaultValue) + step).coerceIn(paceType.minValue, paceType.maxValue)
        paceMap[key] = pace
        updatePaceText(optionBinding, paceMap, paceType)
        // The row's bindings read paceMap, so they are refreshed after the write.
        optionBinding.invalidateAll()
    }

    private fun updatePaceText(
        optionBinding: LayoutGettingStartedTaskTypeOptionsBinding,
        paceMap: HashMap<String, Double>,
        paceType: StudyPlannerPaceType
    ) {
        // Shown with Double.toString, so 1.5 shows as "1.5" and 2.0 as "2.0".
        optionBinding.taskDuration.text = (paceMap[paceType.paceTypeId.toString()] ?: paceType.defaultValue).toString()
    }

    private fun openCalendar(isStartDateSelection: Boolean) {
        // Without a plan no calendar opens.
        val userPlan = viewModel.userPlan ?: return
        val today = StudyPlannerViewModel.getTimestampFromLocalDateTime(StudyPlannerViewModel.getCurrentCalendarDate())
        // A timestamp of 0 or less is treated as no date set.
        val startDate = userPlan.startDate?.let { StudyPlannerViewModel.getTimestampFromDateString(it) }?.takeIf { it > 0L }
        val endDateTimestamp = userPlan.endDate?.let { StudyPlannerViewModel.getTimestampFromDateString(it) }?.takeIf { it > 0L }
        val intent = Intent(requireContext(), CalendarPopupActivity::class.java).apply {
            putExtra("isStartDateSelection", isStartDateSelection)
            // Start date: no earlier than today, no later than a set end date, highlighting the
            // current start or today.
            if (isStartDateSelection) {
                putExtra("minDate", today)
                endDateTimestamp?.let { putExtra("maxDate", it) }
                putExtra("highlightedDate", startDate ?: today)
            } else {
                // End date: no earlier than the start date, or today when none is set, with no
                // upper bound.
                putExtra("minDate", startDate ?: today)
                putExtra("highlightedDate", endDateTimestamp ?: startDate ?: today)
            }
        }
        if (isStartDateSelection) startDateResultLauncher.launch(intent) else endDateResultLauncher.launch(intent)
    }

    private fun onDateSelected(result: ActivityResult, isStartDate: Boolean) {
        // A cancelled pick changes nothing.
        if (result.resultCode != Activity.RESULT_OK) return
        // A missing or non-positive selectedDate extra is ignored.
        val selectedDate = result.data?.getLongExtra("selectedDate", 0L)?.takeIf { it > 0L } ?: return
        val dateString = StudyPlannerViewModel.convertTimestampToDateString(selectedDate, PLAN_DATE_FORMAT)
        viewModel.userPlan?.let {
            if (isStartDate) it.startDate = dateString else it.endDate = dateString
        }
        // Re-syncs the observable after either date changes, since the rows bind it too.
        endDate.set(viewModel.userPlan?.endDate)
        binding.invalidateAll()
    }

    /**
     * The catch-up days sheet: one row per frequency, or per week day, of the plan's catch-up days.
     * A frequency is chosen with one tap; week days are toggled.
     */
    private fun showCatchUpDaysBottomSheet(isForFrequency: Boolean) {
        // Without settings no sheet is shown.
        val settings = viewModel.userPlan?.settings ?: return
        // With no catch-up days a default with frequency 0 and no week days is created and stored
        // as a one-item list, so choices made in the sheet persist in the plan.
        val catchUpDays = settings.catchUpDays?.firstOrNull()
            ?: CatchUpDays(0, mutableSetOf()).also { settings.catchUpDays = listOf(it) }
        val rows = if (isForFrequency) CatchUpDayFrequency.values().map { it.id to it.description }
        else WeekDay.values().map { it.id to it.description }
        val sheetLayout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        rows.forEachIndexed { index, (id, description) ->
            val row = StudyPlannerFrequencyWeekdaySelectionItemViewBinding.inflate(layoutInflater, sheetLayout, true)
            // Only the first row shows the heading.
            row.txtHeading.visibleOrGone(index == 0)
            row.txtHeading.text = if (isForFrequency) getString(R.string.select_frequency) else "Select " + getString(R.string.weekday)
            row.txtDescription.visibleOrGone(false)
            row.txtNameOfTheView.text = description
            // A frequency row is selected when its id equals the stored frequency; a week-day row
            // when its id is in the set.
            row.txtNameOfTheView.isSelected = if (isForFrequency) catchUpDays.frequency == id else catchUpDays.weekDays.contains(id)
            row.txtNameOfTheView.setOnClickListener {
                if (isForFrequency) {
                    // Choosing a frequency closes the sheet at once.
                    catchUpDays.frequency = id
                    catchUpDaysBottomSheetDialog?.dismiss()
                } else {
                    // Toggle: add returns false when the day is already present, and then it is
                    // removed; e.g. days {1, 3} tapped on 3 gives {1}, tapped on 5 gives {1, 3,
                    // 5}.
                    if (!catchUpDays.weekDays.add(id)) catchUpDays.weekDays.remove(id)
                    it.isSelected = catchUpDays.weekDays.contains(id)
                }
                // Refreshes the main screen's bindings after the change.
                binding.invalidateAll()
            }
        }
        // Kept in the field so a frequency tap and onDestroyView can dismiss it.
        catchUpDaysBottomSheetDialog = BottomSheetDialog(requireContext()).apply {
            setContentView(sheetLayout)
            behavior.addBottomSheetCallback(CatchUpDaysBottomSheetCallback(this@StudyPlannerGettingStartedFragment))
            show()
        }
    }

    private fun navigateToMarkDaysNotAvailable() {
        // Added to the back stack so going back returns to this screen.
        getValidFragmentManager()?.beginTransaction()?.setDefaultAnimations()
            ?.replace(R.id.container_body, MarkDaysNotAvailableFragment(), MarkDaysNotAvailableFragment.TAG)
            ?.addToBackStack(null)?.commitAllowingStateLoss()
    }

    /**
     * The plan's calendar replaces the set-up screens.
     */
    private fun onPlanCreated() {
        val fragmentManager = getValidFragmentManager() ?: return
        // Pops every back stack entry, so the set-up screens are removed before the calendar is
        // shown.
        fragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Set before the calendar fragment is added.
        viewModel.reloadTasksData = true
        // Not added to the back stack, so back from the calendar does not return to set-up.
        fragmentManager.beginTransaction()
            .replace(R.id.container_body, StudyPlannerCalendarTasksListFragment(), StudyPlannerCalendarTasksListFragment.TAG)
            .commitAllowingStateLoss()
    }

    override fun goBack() {
        getValidFragmentManager()?.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed with the view so the sheet and its row listeners do not outlive it.
        catchUpDaysBottomSheetDialog?.dismiss()
        catchUpDaysBottomSheetDialog = null
        (activity as? ParentActivity)?.let {
            // Cleared only while it still points here, so a newer screen's handler is left alone.
            if (it.goBackInterface == this) it.goBackInterface = null
        }
    }

    companion object {
        const val TAG = "StudyPlannerGettingStartedFragment"
        /**
         * Date and time without a zone, used for dates written to the plan.
         */
        private const val PLAN_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
