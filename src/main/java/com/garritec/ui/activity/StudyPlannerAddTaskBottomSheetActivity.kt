package com.garritec.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.garritec.adapters.AddTaskMultiSelectAdapter
import com.garritec.bean.AddTask
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Criteria
import com.garritec.bean.UserStudyPlan
import com.garritec.config.QbankApplication
import com.garritec.databinding.ActivityStudyPlannerAddTaskBottomSheetBinding
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTextChangeCallback
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.StudyPlannerAddTaskViewModel
import com.garritec.viewmodel.StudyPlannerViewModel

class StudyPlannerAddTaskBottomSheetActivity :
    AppCompatActivity(),
    View.OnClickListener {
    private lateinit var viewModel: StudyPlannerAddTaskViewModel
    private var taskOperationId: Int = TaskOperation.ADD_TASK.taskOperationId
    private var lecturesHeaderTitle: String = ""
    private var qBankApplication: QbankApplication? = null
    private var topLevelProduct: QbankEnums.TopLevelProduct? = null
    private var isTestBankFreeTrial: Boolean = false
    private var planEndDateTimeStamp: Long = 0L

    private var createTestCriteria: CreateTestCriteria? = null
    private var commonMultiSelectAdapter: AddTaskMultiSelectAdapter? = null

    private var navigationViewsList: List<View> = emptyList()

    private lateinit var binding: ActivityStudyPlannerAddTaskBottomSheetBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the application context the screen stops before the view model and binding are
        // set up, and the lateinit fields stay unset.
        qBankApplication = qBankApplicationContext() ?: return
        topLevelProduct = this.getTopLevelProduct()
        viewModel = ViewModelProviders.of(this).get(StudyPlannerAddTaskViewModel::class.java)
        createTestCriteria = CreateTestCriteria(QbankEnumsKotlin.TestSource.StudyPlanner.testSourceId)
        // Loading is set before the service and bundle are read, so the bound loading state starts
        // as true.
        viewModel.isLoading.set(true)
        qBankApplication?.retrofitApiService?.let { viewModel.initializeService(it) }
        intent?.extras?.let { bundle ->
            updateFromBundle(bundle)
        }
        binding = ActivityStudyPlannerAddTaskBottomSheetBinding.inflate(layoutInflater)
        binding.apply {
            isLoading = viewModel.isLoading
            // Header is left null if the id does not match a TaskOperation.
            mainHeaderTitle.text = TaskOperation.getTaskOperation(taskOperationId)?.taskOperationHeader

            // The steps of the sheet in display order; navigation moves through this list.
            navigationViewsList = listOf(
                taskNameAndTypeSelectionLayout,
                sectionSelectionLayout,
                focusTimeLayout,
                commonMultiSelectWithHeaderLayout,
                taskTargetLayout
            )
        }
        viewModel.divisionsList = qBankApplication?.divisionsList
        viewModel.freeTrialDivisionsList = qBankApplication?.freeTrialDivisionsList
        setUpListeners()
        setUpObservers()
        setUpBottomSheet()
    }

    private fun updateFromBundle(bundle: Bundle) {
        val gson = Gson()
        if (bundle.containsKey("addTask")) {
            viewModel.addTask = gson.fromJson(
                bundle.getString("addTask"),
                AddTask::class.java
            )
            // Decoded a second time from the same JSON so the copy before edits is a separate
            // object from addTask; sharing one instance would let edits change both.
            viewModel.taskBeforeEdit = gson.fromJson(
                bundle.getString("addTask"),
                AddTask::class.java
            )
        } else {
            // A new task gets one empty Criteria so later steps always have a criteria entry to
            // fill in.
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
            // Stays 0 when the plan or its end date is missing.
            viewModel.userPlan?.endDate?.let {
                planEndDateTimeStamp = StudyPlannerViewModel.getTimestampFromDateString(it)
            }
        }
        if (bundle.containsKey("taskOperation")) {
            // Falls back to adding a task when the key holds no int.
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
                // Next stays disabled until a task type is chosen (non-zero id) and the trimmed
                // name is not blank, so a name made only of spaces cannot go ahead.
                nextButton.isEnabled =
                    viewModel.addTask.taskTypeId != 0 && viewModel.addTask.taskName.isNotBlank()
            }
            // IncludeOffDaysCheckBoxListener for updating AddTask object
            includeOffDaysCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.addTask.includeOffDays = isChecked
                // Turning off days on or off changes how many days count toward the task, so the
                // day-of-week counts must be rebuilt before the target is computed again.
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
    ) { handleActivityResult(requestCode = 1001, result = it) }

    /**
     * ActivityResultLauncher for End date picker activity
     */
    private val endDateResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleActivityResult(requestCode = 1002, result = it) }

    companion object {
        const val TASK_TYPE_RADIO_BUTTON_TAG: String = "TASK_TYPE_RADIO_BUTTON"
        const val SECTION_RADIO_BUTTON_TAG: String = "SECTION_RADIO_BUTTON"
        /**
         * Negative so it cannot clash with a positive task type id.
         */
        const val ASSESSMENT_TYPE_ID: Int = -1
    }
}
