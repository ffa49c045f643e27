/*
 * Shows the study planner's task types as a list the user can reorder by dragging, and saves the
 * new order into the current plan's settings through the activity-scoped StudyPlannerViewModel.
 * The default order comes from the task type enum, filtered by subscription features and sorted by
 * the plan's saved order. Each drag stores a modified list and a modified flag on the view model,
 * so they outlive view recreation. Applying calls updateTaskTypeSettings, and the result observer
 * closes the screen and reloads the plan. Leaving with unsaved changes asks first, and closing
 * clears all three pieces of view model state.
 */
package com.garritec.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.garritec.R
import com.garritec.adapters.StudyPlannerTaskTypeSettingsAdapter
import com.garritec.bean.TaskTypeSettings
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.decorators.CustomDividerItemDecoration
import com.garritec.databinding.FragmentStudyPlannerTaskTypeSettingsBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidContext
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.listeners.ItemMoveHelperKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType
import com.garritec.viewmodel.StudyPlannerViewModel

class StudyPlannerTasksTypeSettingsFragment : Fragment(), GoBackInterface {

    private lateinit var binding: FragmentStudyPlannerTaskTypeSettingsBinding
    private var qBankApplication: QbankApplication? = null
    private lateinit var viewModel: StudyPlannerViewModel
    private var tasksAdapter: StudyPlannerTaskTypeSettingsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is inflated only when an activity and the application context are both
        // available; otherwise null is returned, so there is no view and onViewCreated, which uses
        // binding, is never called.
        activity?.apply {
            qBankApplicationContext()?.let {
                qBankApplication = it
                binding =
                    FragmentStudyPlannerTaskTypeSettingsBinding.inflate(
                        this@StudyPlannerTasksTypeSettingsFragment.layoutInflater,
                        container,
                        false,
                    )
                return binding.root
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.hideAllToolbarOptions()
        activity.updateCurrentFragmentTag(TAG)
        // Posting defers the drawer lock to a later main-thread message, after the view has been
        // attached.
        binding.root.post {
            (activity as? SubscriptionActivity)?.setDrawerLocked()
        }
        // Scoped to the activity, so the order lists and modified flag are shared with other
        // fragments of that activity and survive this fragment's view being recreated.
        viewModel =
            ViewModelProviders.of(requireActivity()).get(StudyPlannerViewModel::class.java)
        setUpViews()
        addObservers()
    }

    override fun onResume() {
        super.onResume()
        (activity as? ParentActivity)?.setGoBackInterface(this)
    }

    private fun setUpViews() {
        binding.viewModel = viewModel
        binding.applyChanges.setOnClickListener {
            // Nothing is saved when the plan has no settings. The adapter's current list replaces
            // the stored order, and the flag is reset at once so the goBack triggered by the
            // update result closes without the unsaved-changes prompt.
            viewModel.studyPlanAndTasks?.userPlan?.settings?.let { settings ->
                settings.taskTypeSettings = tasksAdapter?.data
                viewModel.updateTaskTypeSettings(settings)
                viewModel.areTaskTypeSettingsModified.set(false)
            }
        }
        setUpToolbar()
        setUpRecyclerView()
    }

    private fun setUpToolbar() {
        activity?.findViewById<Toolbar>(R.id.toolbar)?.apply {
            findViewById<View>(R.id.clChapterDetailsHeader)?.visible()
            findViewById<TextView>(R.id.subjectName)?.apply {
                text = getString(R.string.task_type_settings)
                visible()
            }
            findViewById<View>(R.id.backToChapterList)?.visible()
            findViewById<View>(R.id.backToChapterList)?.setOnClickListener { goBack() }
        }
    }

    private fun addObservers() {
        viewModel.exception.observe(viewLifecycleOwner) { customException ->
            customException?.run {
                activity.getValidContext()?.apply {
                    showExceptionAlertDialog(customException)
                }
            }
        }
        // By the time the result arrives the flag is already false, so goBack closes directly
        // before the plan is fetched again.
        viewModel.taskTypeSettingsUpdatedResult.observe(viewLifecycleOwner) {
            goBack()
            viewModel.getDefaultPlanAndTasks()
        }
    }

    private fun setUpRecyclerView() {
        // Computed only once per visit; later view recreations reuse it until
        // closeTaskTypeSettings clears it. Types missing from the plan get index -1 and sort
        // first, and a null settings list gives null keys, which also sort first. The sort is
        // stable, so ties keep enum order. Example: plan ids [3, 1] and defaults [1, 2, 3] give
        // keys 1, -1, 0, so the order becomes [2, 3, 1]. The custom task's null id matches a plan
        // entry whose id is also null.
        if (viewModel.defaultTaskTypeSettingsOrderList.isNullOrEmpty()) {
            val taskTypeSettings =
                viewModel.studyPlanAndTasks?.userPlan?.settings?.taskTypeSettings
            // Order the available task types as they appear in the current plan's settings
            viewModel.defaultTaskTypeSettingsOrderList =
                getDefaultTaskTypesList()
                    .sortedBy { item -> taskTypeSettings?.indexOfFirst { it.taskTypeId == item.taskTypeId } }
                    .toMutableList()
        }
        binding.taskTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                CustomDividerItemDecoration(
                    ResourcesCompat.getColor(resources, R.color.gray_c4c4c4, null),
                    1,
                    true,
                ),
            )
        }
        // In-progress drags take priority over the default order. toMutableList copies, so the
        // adapter never edits the view model's lists in place.
        val taskTypeSettingsList =
            if (viewModel.modifiedTaskTypeSettingsOrderList.isNullOrEmpty()) {
                viewModel.defaultTaskTypeSettingsOrderList?.toMutableList()
            } else {
                viewModel.modifiedTaskTypeSettingsOrderList?.toMutableList()
            }
        // With neither list available, no adapter is set and the list stays empty.
        taskTypeSettingsList ?: return
        tasksAdapter = StudyPlannerTaskTypeSettingsAdapter(taskTypeSettingsList) {
            onItemMove(it)
        }
        // Drag gestures go through ItemMoveHelperKotlin to the adapter, which reports the
        // reordered list through the onItemMove callback given above.
        ItemTouchHelper(ItemMoveHelperKotlin(tasksAdapter)).attachToRecyclerView(
            binding.taskTypeRecyclerView,
        )
        binding.taskTypeRecyclerView.adapter = tasksAdapter
    }

    /**
     * Builds one entry per enum value in enum order. WATCH_VIDEOS is never included. Practice
     * questions need test prep, review lectures need lecture eligibility, and custom tasks need
     * showCustomTasks from the plan.
     */
    private fun getDefaultTaskTypesList(): List<TaskTypeSettings> =
        buildList {
            StudyPlannerTaskType.entries.forEach { taskType ->
                if (taskType.taskTypeId != StudyPlannerTaskType.WATCH_VIDEOS.taskTypeId) {
                    if (taskType.taskTypeId == StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId &&
                        !CourseFeatureUtils.isShowTestPrep(qBankApplication?.subscription)
                    ) {
                        // Returning from the forEach lambda skips only this enum value, like
                        // continue.
                        return@forEach
                    }

                    if (taskType.taskTypeId == StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId &&
                        !CourseFeatureUtils.isProductEligibleForLectures(
                            activity?.getTopLevelProduct(),
                            activity?.getQBankId() ?: 0,
                            qBankApplication?.subscription,
                        )
                    ) {
                        return@forEach
                    }

                    // Flashcards are dropped only for subscriptions with the new course feature
                    // that have neither user decks nor ready decks; older subscriptions always
                    // keep them.
                    if (taskType.taskTypeId == StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId &&
                        qBankApplication?.subscription?.isNewCourseFeature == true &&
                        !CourseFeatureUtils.isUserDecksEnabled(qBankApplication?.subscription) &&
                        !CourseFeatureUtils.isReadyDecksEnabled(qBankApplication?.subscription)
                    ) {
                        return@forEach
                    }

                    if (taskType.taskTypeId == StudyPlannerTaskType.CUSTOM_TASK.taskTypeId) {
                        if (viewModel.studyPlanAndTasks?.showCustomTasks == true) {
                            // The custom task is stored with a null id and a fixed English name
                            // instead of the enum's localized name.
                            add(
                                TaskTypeSettings(
                                    taskTypeId = null,
                                    taskTypeName = "Custom Task",
                                    taskColor = taskType.taskColor,
                                ),
                            )
                        }
                    } else {
                        add(
                            TaskTypeSettings(
                                taskTypeId = taskType.taskTypeId,
                                taskTypeName = taskType.getTaskTypeName(
                                    resources,
                                    qBankApplication?.subscription,
                                ),
                                taskColor = taskType.taskColor,
                            ),
                        )
                    }
                }
            }
        }

    private fun onItemMove(taskTypeSettings: MutableList<TaskTypeSettings>) {
        // List == compares elements in order using their equals, so dragging items back into the
        // default order can clear the modified flag again.
        val isOrderModified = taskTypeSettings != viewModel.defaultTaskTypeSettingsOrderList
        viewModel.areTaskTypeSettingsModified.set(isOrderModified)
        viewModel.modifiedTaskTypeSettingsOrderList = taskTypeSettings
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? SubscriptionActivity)?.let {
            // The handler is cleared only if it still points at this fragment, so one installed by
            // a newer fragment is left in place.
            if (it.goBackInterface == this@StudyPlannerTasksTypeSettingsFragment) it.goBackInterface = null
        }
    }

    override fun goBack() {
        // The observable may hold null, which counts as unmodified.
        val areTaskTypeSettingsModified = viewModel.areTaskTypeSettingsModified.get()
        if (areTaskTypeSettingsModified == true) {
            context?.apply {
                showAlertDialog(
                    getString(R.string.unsaved_changes),
                    getString(R.string.selection_not_saved),
                    positiveLabel = getString(R.string.keep_editing),
                    negativeLabel = getString(R.string.discard_changes),
                    onPositiveClick = { it.dismiss() },
                    onNegativeClick = { closeTaskTypeSettings() },
                )
            }
        } else {
            closeTaskTypeSettings()
        }
    }

    private fun closeTaskTypeSettings() {
        viewModel.areTaskTypeSettingsModified.set(false)
        // Clearing both lists makes the next visit rebuild the default order from the plan, which
        // may have been reloaded since.
        viewModel.modifiedTaskTypeSettingsOrderList = null
        viewModel.defaultTaskTypeSettingsOrderList = null
        (activity as? ParentActivity)?.backOrClose()
    }

    companion object {

        const val TAG = "StudyPlannerTasksTypeSettingsFragment"
    }
}
