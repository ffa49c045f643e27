package com.garritec.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.garritec.R
import com.garritec.adapters.StudyPlannerTaskOperation
import com.garritec.adapters.StudyPlannerTasksListAdapter
import com.garritec.bean.CalendarDate
import com.garritec.databinding.FragmentStudyPlannerCalendarTasksListBinding
import com.garritec.extensions.getValidContext
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.visible
import com.garritec.ui.activity.StudyPlannerAddTaskBottomSheetActivity
import com.garritec.viewmodel.StudyPlannerViewModel
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudyPlannerCalendarTasksListFragment : Fragment() {
    companion object {
        const val TAG = "StudyPlannerCalendarTasksListFragment"
    }

    private lateinit var binding: FragmentStudyPlannerCalendarTasksListBinding
    private var toolbar: Toolbar? = null
    private var undoSnackBar: Snackbar? = null
    private var planStartDateInMillis = 0L
    private var planEndDateInMillis = 0L
    private lateinit var viewModel: StudyPlannerViewModel
    private lateinit var tasksAdapter: StudyPlannerTasksListAdapter
    private var weeklyData: LinkedHashMap<Int, ArrayList<CalendarDate>>? = null
    private var snapHelper: PagerSnapHelper? = null

    private var isPlanExpired = false

    // Launcher for adding a task
    private val addTaskResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleActivityResult(1004, result)
    }

    // Launcher for moving a task
    private val moveTaskResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityResult(1003, result)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning null here means no view is created, so onViewCreated never runs and the
        // lateinit binding is never touched; it needs both a host activity and its qBank
        // application context.
        if (activity == null || (activity as Activity?)?.qBankApplicationContext() == null) {
            return null
        }
        binding = FragmentStudyPlannerCalendarTasksListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().apply {
            hideAllToolbarOptions()
            updateToolbarTitle(getString(R.string.study_planner))
            updateCurrentFragmentTag(TAG)
            // The view model is scoped to the activity, not the fragment, so other study planner
            // screens hosted by the same activity share this instance and its plan, tasks and
            // filters.
            viewModel = ViewModelProviders.of(this)[StudyPlannerViewModel::class.java]
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }

        addObservers()
        fetchData()
    }

    /**
     * Sets up the view components and their behavior.
     */
    private fun setUpViews() {
        binding.addTaskBtn.setOnClickListener { view ->
            binding.addTaskBtn.isEnabled = false
            // Dispatchers.Main posts this work instead of running it inline, so the button stays
            // disabled for the rest of this click and a fast second tap cannot open the add-task
            // sheet twice.
            lifecycleScope.launch(Dispatchers.Main) {
                // Re-enable the button once the click has been handled
                binding.addTaskBtn.isEnabled = true
            }

            // An expired plan never opens the add-task sheet; the user is only shown a dialog
            // pointing to the plan settings.
            if (isPlanExpired.not()) {
                activity.getValidContext()?.apply {
                    val intent = Intent(this, StudyPlannerAddTaskBottomSheetActivity::class.java)
                    val gson = Gson()
                    // The user plan goes to the bottom sheet as a JSON string; when no plan is
                    // loaded the extra holds the JSON for null.
                    intent.putExtra(
                        "userPlan",
                        gson.toJson(viewModel.studyPlanAndTasks?.userPlan)
                    )
                    // The selected operation is recorded right after launching, before any result
                    // comes back, so the result handler can tell which operation it is answering.
                    addTaskResultLauncher.launch(intent)
                    viewModel.setSelectedTaskOperation(StudyPlannerTaskOperation.ADD_TASK)
                }
            } else {
                activity.getValidContext()?.let {
                    it.showAlertDialog(
                        "Plan Expired",
                        "Please recalibrate the plan from \"Manage Plan Settings\" menu to add a new task.",
                        positiveButtonText = getString(R.string.ok),
                        positiveButtonListener = {},
                    )
                }
            }
        }
    }

    /**
     * Sets up the toolbar components and their behavior.
     */
    private fun setUpToolbar() {
        // Every view lookup is null-safe, so a host layout without the toolbar or any of these
        // buttons just skips that part with no error.
        activity?.getValidContext()?.let { validContext ->
            toolbar = validContext.findViewById<Toolbar>(R.id.toolbar)?.also {
                it.findViewById<View>(R.id.settings)?.apply {
                    visible()
                    setOnClickListener { clickedView ->
                        showSettingsPopupWindow(clickedView)
                    }
                }

                it.findViewById<ImageView>(R.id.filterByBtn)?.apply {
                    // The tint is set before the button is shown, so it never appears with a stale
                    // colour.
                    updateFilterIconTint()
                    visible()
                    setOnClickListener {
                        showFiltersBottomSheetDialog()
                    }
                }

                it.findViewById<View>(R.id.overdueTasksCountLayout)?.apply {
                    visible()
                    setOnClickListener {
                        showOverdueTasksBottomSheetDialog()
                    }
                }
            }
        }
    }

    /**
     * Updates the filter icon tint based on the selected filter , TO give a visual cue to the user
     * @param resetIconTint A flag indicating whether to reset the icon tint to default.
     */
    private fun updateFilterIconTint(resetIconTint: Boolean = false) {
        // Determine the tint color based on whether the filter is in the default state or resetIconTint is true
        val tintColor = if (resetIconTint || (viewModel.appliedFilters.first.isEmpty() || viewModel.appliedFilters.second.isEmpty())) {
            // The icon stays white while either list in appliedFilters is empty, and turns orange
            // only when both lists hold something, or white on request through resetIconTint.
            R.color.white // Default tint color
        } else {
            R.color.orange_FFAC00 // Filtered tint color
        }

        // Find the filter button in the toolbar
        toolbar?.findViewById<ImageView>(R.id.filterByBtn)?.let { view ->
            // Apply the determined tint color to the filter button
            view.imageTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, tintColor, null))
        }
    }
}
