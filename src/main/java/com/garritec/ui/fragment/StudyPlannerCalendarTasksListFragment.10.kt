package com.garritec.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.garritec.R
import com.garritec.adapters.StudyPlannerTaskOperation
import com.garritec.adapters.StudyPlannerTasksListAdapter
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.bean.UserTask
import com.garritec.databinding.FragmentStudyPlannerCalendarTasksListBinding
import com.garritec.databinding.NotebookUndoSnackbarBinding
import com.garritec.extensions.equalsIgnoreCase
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.shortToast
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.activity.VideoPopupWindowActivity
import com.garritec.util.CommonUtils
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.FontManager
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.StudyPlannerViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StudyPlannerCalendarTasksListFragment : Fragment() {
    lateinit var binding: FragmentStudyPlannerCalendarTasksListBinding
    var tasksAdapter: StudyPlannerTasksListAdapter? = null
    lateinit var viewModel: StudyPlannerViewModel
    private var undoSnackBar: Snackbar? = null

    private fun setUpUndoSnackBar(newTimer: Boolean) {
        // Only a fresh timer stops the running thread; a rebuild with newTimer false keeps the
        // countdown already in progress and only redraws the snackbar.
        if (newTimer && viewModel.undoTimerThread?.isAlive == true) stopTimerThread()

        // Snackbar duration is in milliseconds while the countdown observable holds seconds, so a
        // value of 5 gives a 5000 ms snackbar that closes together with the countdown.
        undoSnackBar = Snackbar.make(
            binding.root, "", viewModel.countDownTimerObservable.get() * 1000
        )
        undoSnackBar?.view?.run {
            (this as? Snackbar.SnackbarLayout)?.run {
                // Padding is cleared and margins set so the inflated custom layout fills the
                // snackbar, 90 dp above the bottom and 25 dp in from each side.
                setPadding(0, 0, 0, 0)
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    bottomMargin = CommonUtils.convertDpToPixel(resources, 90f).toInt()
                    marginStart = CommonUtils.convertDpToPixel(resources, 25f).toInt()
                    marginEnd = CommonUtils.convertDpToPixel(resources, 25f).toInt()
                }
            }
        }
        val formatter = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
        val snackbarBinding = NotebookUndoSnackbarBinding.inflate(layoutInflater)
        snackbarBinding.countdownTimer = viewModel.countDownTimerObservable
        snackbarBinding.message =
            when (viewModel.selectedTaskOperation) {
                StudyPlannerTaskOperation.MOVE_TASK,
                StudyPlannerTaskOperation.MOVE_ALL_TASKS -> {
                    // The message uses the date of the first list item whose id is in the undo
                    // cache; if no cached id is still in the adapter, the message is null.
                    viewModel.cachedUpdatedItemIdsForUndo?.let { undoTasks ->
                        (tasksAdapter?.items?.filterIsInstance<UserTask>()
                            ?.find { undoTasks.contains(it.subscriptionTaskUniqueId) })?.let { undoTask ->
                            val movedDate = StudyPlannerViewModel.getTimestampFromDateString(undoTask.plannedStartDate)
                            // Only MOVE_ALL_TASKS prefixes the count, for example 3 cached ids
                            // give "3 " followed by the plural move text.
                            val moveMessage = if (viewModel.selectedTaskOperation == StudyPlannerTaskOperation.MOVE_ALL_TASKS) {
                                "${viewModel.cachedUpdatedItemIdsForUndo?.size ?: 0} ${getString(R.string.study_planner_move_tasks_message)}"
                            } else {
                                getString(R.string.study_planner_move_task_message)
                            }
                            "$moveMessage ${formatter.format(Date(movedDate))}"
                        }
                    }
                }

                StudyPlannerTaskOperation.DELETE_TASK -> {
                    viewModel.cachedUpdatedItemIdsForUndo?.let {
                        // One cached id, or a null cache, falls back to the singular delete text;
                        // two or more use the count with the plural text, for example "2 ...".
                        it.size.takeIf { no -> no > 1 }?.let {
                            String.format("$it ${getString(R.string.study_planner_delete_tasks_message)}")
                        } ?: getString(R.string.study_planner_delete_task_message)
                    } ?: getString(R.string.study_planner_delete_task_message)
                }

                // DELETE_ALL_TASKS shows the plural text with no count.
                StudyPlannerTaskOperation.DELETE_ALL_TASKS -> getString(R.string.study_planner_delete_tasks_message)

                else -> ""
            }
        with(snackbarBinding.dismiss) {
            text = resources.getString(R.string.fa_cross)
            setTextColor(ContextCompat.getColor(context, R.color.grey_c5c6d0))
            setPadding(50, 0, 0, 0)
            textSize = 20f
            typeface = FontManager.getTypeface(context, resources.getString(R.string.fa_light))
        }
        snackbarBinding.undo.setOnClickListener(UndoClickListener())
        // Dismissing stops the timer thread as well as hiding the snackbar, so the countdown does
        // not keep running after the user closes it.
        snackbarBinding.dismiss.setOnClickListener {
            stopTimerThread()
        }
        (undoSnackBar?.view as? Snackbar.SnackbarLayout)?.addView(snackbarBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        // The timer thread starts after the snackbar view is built, so the countdown bound into
        // the layout is already observed when the first tick arrives.
        if (newTimer) {
            viewModel.initUndoTimerThread()
            viewModel.undoTimerThread?.start()
        }
        undoSnackBar?.show()
    }

    private fun stopTimerThread() {
        viewModel.undoTimerThread?.stopThread()
        undoSnackBar?.dismiss()
    }

    private fun navigateToCreateTest(userTask: UserTask, updateStudyTaskRequest: UpdateStudyTaskRequest) {
        val fragmentManager = getValidFragmentManager() ?: return

        val fragment = CreateTestFragment()
        val args = Bundle()
        // The update request rides in the arguments so CreateTestFragment can report back to the
        // planner task; the question count comes from the task's units.
        args.putParcelable("studyPlannerTaskUpdateInfo", updateStudyTaskRequest)
        args.putInt("TASK_QUESTION_COUNT", userTask.totalUnits)
        fragment.arguments = args

        // commitAllowingStateLoss lets the switch go through even after state is saved, at the
        // cost of losing it if the activity is then restored.
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out)
            .replace(R.id.container_body, fragment, "Create Test").commitAllowingStateLoss()

        (fragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.run {
            updateNavigator("QBANK")
            updateNavigator("Create Test")
        }
    }


    private fun navigateToFlashcards(updateStudyTaskRequest: UpdateStudyTaskRequest) {
        val activity: SubscriptionActivity = activity as? SubscriptionActivity ?: return
        val fragmentManager = activity.getValidFragmentManager() ?: return
        // The start date is sent only when none is recorded, so reopening a started task keeps its
        // first start date.
        if (updateStudyTaskRequest.actualStartDate.isNullOrBlank())
            viewModel.updateEnhancedStudyTaskStartDate(updateStudyTaskRequest)
        val topLevelProduct = activity.getTopLevelProduct()
        // A task counts as a user deck task only when its first criteria entry lists at least one
        // deck id.
        val isUserDeckTask = !updateStudyTaskRequest.taskCriterias.isNullOrEmpty() &&
                updateStudyTaskRequest.taskCriterias?.get(0)?.userDeckIds?.isNotEmpty() == true
        // Order matters: without canned flashcard access the plain "Flashcards" item wins over
        // every deck type below.
        activity.drawerItem = when {
            !CourseFeatureUtils.isCannedFlashcardsAllowed(activity.qBankApplicationContext()?.subscription) -> "Flashcards"

            isUserDeckTask -> "My Decks"

            topLevelProduct == QbankEnums.TopLevelProduct.MCAT -> resources.getString(R.string.flashcard_quizzes)

            topLevelProduct == QbankEnums.TopLevelProduct.PHARMACY -> "State Decks"

            else -> "Ready Decks"
        }
        (fragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.run {
            updateNavigator("Flashcards")
            updateNavigator(activity.drawerItem)
        }

        // The quizzes item opens its own view; any other item opens the browse view with the deck
        // type.
        if (activity.drawerItem.equalsIgnoreCase(resources.getString(R.string.flashcard_quizzes)))
            activity.showFlashcardQuizzesView()
        else activity.showBrowseStudyView(isUserDeckTask, activity.drawerItem)
    }

    private fun navigateToTestResults(testId: Int, testName: String?) {
        val fragmentManager = getValidFragmentManager() ?: return
        // Leaving the planner resets the filter icon tint before the next screen replaces this
        // one.
        updateFilterIconTint(true)

        val fragment = TestResultAndAnalysisFragmentKotlin()
        val args = Bundle()
        args.putBoolean("NAVIGATE_BACK_TO_STUDY_PLANNER", true)
        args.putInt("TEST_ID", testId)
        args.putString("TEST_NAME", testName)
        args.putBoolean("IS_FROM_STUDY_PLANNER", true)
        fragment.arguments = args

        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out)
            .replace(R.id.container_body, fragment, "Create Test").commitAllowingStateLoss()

        (fragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.run {
            updateNavigator("QBANK")
            updateNavigator("Create Test")
        }
    }

    private fun navigateToPreviousTest() {
        val fragmentManager = getValidFragmentManager() ?: return
        val fragment = PreviousTestFragmentKotlin()
        updateFilterIconTint(true)
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out)
            .replace(R.id.container_body, fragment, "Previous Tests").commitAllowingStateLoss()

        (fragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.run {
            updateNavigator("QBANK")
            updateNavigator("Previous Tests")
        }
    }

    private fun openVideoPopup(videoUrl: String?) {
        // Returns quietly when detached, since starting an activity needs a live context.
        if (activity == null || activity?.getValidContext() == null) return
        if (videoUrl.isNullOrBlank()) {
            activity?.shortToast("Invalid video link")
            return
        }
        val intent = Intent(activity, VideoPopupWindowActivity::class.java)
        intent.putExtra("VIDEO_URL", videoUrl)
        startActivity(intent)
    }

}
