/*
 * Opens the study planner by either forwarding to an existing plan's calendar or configuring a new
 * plan. Two view models work together: the activity-scoped StudyPlannerViewModel talks to the
 * server and passes the chosen option and user plan to later screens, while the fragment-scoped
 * StudyPlannerChooseYourPlanTypeViewModel holds the selected plan type, the expanded descriptions
 * and the checked task types. On first show getDefaultPlanAndTasks is requested; when
 * onActivePlanFetchedResult fires, the screen either navigates or requests the plan-type options,
 * whose arrival builds the check boxes. Options already held by the fragment's view model are
 * shown again without a request.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.garritec.R
import com.garritec.bean.StudyPlanTypeOption
import com.garritec.bean.UserStudyPlan
import com.garritec.databinding.FragmentStudyPlannerChooseYourPlanTypeBinding
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.visible
import com.garritec.util.QbankEnumsKotlin.StudyPlannerPlanTypeOptions
import com.garritec.viewmodel.StudyPlannerChooseYourPlanTypeViewModel
import com.garritec.viewmodel.StudyPlannerViewModel

/**
 * First screen of the study planner. With an active plan it goes on to the plan's calendar;
 * otherwise the user picks a plan type (curriculum, flex or custom) and the task types to include,
 * and "Get Started" opens the plan set-up (StudyPlannerGettingStartedFragment).
 */
class StudyPlannerChooseYourPlanTypeFragment : Fragment() {

    private lateinit var binding: FragmentStudyPlannerChooseYourPlanTypeBinding
    private lateinit var studyPlannerViewModel: StudyPlannerViewModel
    private lateinit var viewModel: StudyPlannerChooseYourPlanTypeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without an application context no view is created, so onViewCreated is never reached.
        if (activity?.qBankApplicationContext() == null) return null
        binding = FragmentStudyPlannerChooseYourPlanTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().apply {
            hideAllToolbarOptions()
            updateToolbarTitle(getString(R.string.study_planner))
            updateCurrentFragmentTag(TAG)
            studyPlannerViewModel = ViewModelProviders.of(this)[StudyPlannerViewModel::class.java]
            // Without an API service the planner's view model is not initialized here.
            qBankApplicationContext()?.retrofitApiService?.let { studyPlannerViewModel.initializeService(it) }
        }
        // Fragment-scoped, so the selected type and checked task types outlive the view but are
        // not shared with later planner screens.
        viewModel = ViewModelProviders.of(this)[StudyPlannerChooseYourPlanTypeViewModel::class.java]
        binding.viewModel = viewModel
        setupClickListeners()
        setupObservers()
        // For example, after rotation the options already held are rebuilt without network;
        // otherwise the loading layout shows and the request is made.
        if (viewModel.studyPlanTypeOptionsList.isNotEmpty()) {
            onPlanTypeOptionsFetched()
        } else {
            fetchIfNetworkAvailable { studyPlannerViewModel.getDefaultPlanAndTasks() }
        }
    }

    private fun setupObservers() {
        studyPlannerViewModel.onActivePlanFetchedResult.observe(viewLifecycleOwner) {
            // An existing plan is shown on its calendar; otherwise a plan type is chosen here.
            if (studyPlannerViewModel.studyPlanAndTasks?.userPlan != null) {
                navigateToCalendarTasksList()
            } else {
                // Plan-type options are requested only when there is no active plan.
                fetchIfNetworkAvailable { studyPlannerViewModel.getPlanTypeOptions() }
            }
        }
        studyPlannerViewModel.onPlanTypeOptionsListFetchedResult.observe(viewLifecycleOwner) {
            // Copied into the fragment's view model so that a later view can rebuild the options
            // without fetching again.
            viewModel.studyPlanTypeOptionsList = studyPlannerViewModel.studyPlanTypeOptionsList
            onPlanTypeOptionsFetched()
        }
        studyPlannerViewModel.exception.observe(viewLifecycleOwner) {
            // Any error only hides the loading layout; nothing else is shown here.
            binding.loadingLayout.gone()
        }
    }

    private fun onPlanTypeOptionsFetched() {
        binding.loadingLayout.gone()
        viewModel.initializeCheckedTaskTypeOptions()
        // When no option matches the selected type, the first option becomes the selection; an
        // empty list leaves it unchanged.
        if (viewModel.getSelectedStudyPlanTypeOption() == null) {
            viewModel.studyPlanTypeOptionsList.firstOrNull()?.let { viewModel.selectedPlanTypeId.set(it.planTypeId) }
        }
        // Only the curriculum and flex plan types get task-type check boxes; any other plan type
        // id, such as custom, gets none.
        viewModel.studyPlanTypeOptionsList.forEach { option ->
            when (option.planTypeId) {
                StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId -> addTaskTypeOptions(binding.taskTypeOptionsLayoutForCurriculum, option)
                StudyPlannerPlanTypeOptions.FLEX_PLAN.planTypeId -> addTaskTypeOptions(binding.taskTypeOptionsLayoutForFlex, option)
            }
        }
        // "Get Started" is enabled only when at least one option was received.
        binding.btnGetStarted.isEnabled = viewModel.studyPlanTypeOptionsList.isNotEmpty()
        // Re-evaluates every binding expression at once after the options and the selection have
        // changed.
        binding.invalidateAll()
    }

    /**
     * One check box per task type of the plan type, checked when the task type is included.
     */
    private fun addTaskTypeOptions(layout: LinearLayout, option: StudyPlanTypeOption) {
        // Cleared first so that running this again does not add duplicate check boxes.
        layout.removeAllViews()
        option.taskTypeOptions.orEmpty().filterNotNull().forEach { taskTypeOption ->
            layout.addView(CheckBox(requireContext()).apply {
                text = taskTypeOption.taskTypeName
                // Comparing with != false counts a missing entry as checked: a task type or plan
                // type absent from the map shows checked, and only an explicit false unchecks it.
                isChecked = viewModel.checkedTaskTypeOptionsMap[option.planTypeId]?.get(taskTypeOption.taskTypeId) != false
                // The check box flips its own state on click; the click only mirrors that change
                // in the view model's map.
                setOnClickListener { viewModel.toggleTaskTypeOption(option.planTypeId, taskTypeOption.taskTypeId) }
            })
        }
        layout.visible()
    }

    private fun setupClickListeners() {
        binding.btnCurriculumPlan.setOnClickListener { viewModel.selectedPlanTypeId.set(StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId) }
        binding.btnFlexPlan.setOnClickListener { viewModel.selectedPlanTypeId.set(StudyPlannerPlanTypeOptions.FLEX_PLAN.planTypeId) }
        binding.btnCustomPlan.setOnClickListener { viewModel.selectedPlanTypeId.set(StudyPlannerPlanTypeOptions.CUSTOM_PLAN.planTypeId) }
        binding.curriculumPlanHeaderLayout.setOnClickListener { viewModel.isCurriculumPlanDescriptionExpanded.toggle() }
        binding.btnArrowDownCurriculum.setOnClickListener { viewModel.isCurriculumPlanDescriptionExpanded.toggle() }
        binding.btnArrowDownFlex.setOnClickListener { viewModel.isFlexPlanDescriptionExpanded.toggle() }
        binding.btnArrowDownCustom.setOnClickListener { viewModel.isCustomPlanDescriptionExpanded.toggle() }
        binding.btnGetStarted.setOnClickListener { navigateToGettingStarted() }
    }

    /**
     * Local helper for flipping the three expand/collapse flags.
     */
    private fun androidx.databinding.ObservableBoolean.toggle() = set(!get())

    /**
     * The chosen plan type's plan, with only the checked task types, is what the set-up screen
     * edits and creates.
     */
    private fun navigateToGettingStarted() {
        // When the selected id matches no option, nothing happens.
        val option = viewModel.getSelectedStudyPlanTypeOption() ?: return
        studyPlannerViewModel.selectedStudyPlanTypeOption = option
        // A JSON round trip gives the plan being edited its own copy, so the option keeps its
        // defaults.
        val gson = Gson()
        studyPlannerViewModel.userPlan = gson.fromJson(gson.toJson(option.userStudyPlan), UserStudyPlan::class.java).apply {
            planTypeId = option.planTypeId
            // The copied task-type list is replaced by the keys whose value is true; for example,
            // {1: true, 2: false, 3: true} gives [1, 3]. With no map entry for the plan type, the
            // copied defaults stay.
            viewModel.checkedTaskTypeOptionsMap[option.planTypeId]?.let { checkedTaskTypes ->
                settings.taskTypeIds = checkedTaskTypes.filterValues { it }.keys.toList()
            }
        }
        // Added to the back stack so that back returns to this choice screen.
        getValidFragmentManager()?.beginTransaction()?.setDefaultAnimations()
            ?.replace(R.id.container_body, StudyPlannerGettingStartedFragment(), StudyPlannerGettingStartedFragment.TAG)
            ?.addToBackStack(null)?.commitAllowingStateLoss()
    }

    private fun navigateToCalendarTasksList() {
        val fragmentManager = getValidFragmentManager() ?: return
        // Reuses a calendar fragment already registered under its tag, and adds nothing to the
        // back stack, so back does not return here.
        val fragment = fragmentManager.findFragmentByTag(StudyPlannerCalendarTasksListFragment.TAG)
            ?: StudyPlannerCalendarTasksListFragment()
        fragmentManager.beginTransaction()
            .replace(R.id.container_body, fragment, StudyPlannerCalendarTasksListFragment.TAG)
            .commitAllowingStateLoss()
    }

    private fun fetchIfNetworkAvailable(action: () -> Unit) {
        if (context.isNetworkAvailable()) {
            // The loading layout shows before the request; the options result or an error hides it
            // again.
            binding.loadingLayout.visible()
            action()
        } else {
            studyPlannerViewModel.networkUnavailable()
        }
    }

    companion object {
        const val TAG = "StudyPlannerChooseYourPlanTypeFragment"
    }
}
