package com.garritec.ui.activity

import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.bean.Subscription
import com.garritec.config.QbankApplication
import com.garritec.databinding.ActivityStudyPlannerAddTaskBottomSheetBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getValidContext
import com.garritec.extensions.isPortrait
import com.garritec.extensions.orZero
import com.garritec.extensions.showAlertDialog
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType.FOCUS_TIME
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES
import com.garritec.viewmodel.StudyPlannerAddTaskViewModel

/**
 * Activity to handle Add Task functionality.
 */
class StudyPlannerAddTaskBottomSheetActivity : AppCompatActivity(), View.OnClickListener {

    private var taskOperationId: Int = TaskOperation.ADD_TASK.taskOperationId
    private lateinit var binding: ActivityStudyPlannerAddTaskBottomSheetBinding

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var qBankApplication: QbankApplication? = null
    private lateinit var viewModel: StudyPlannerAddTaskViewModel
    private var topLevelProduct: QbankEnums.TopLevelProduct? = null
    private var isTestBankFreeTrial = false
    private var lecturesHeaderTitle: String = ""

    private fun setUpBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(this)
        // The radio buttons are added before the dialog is shown so the content view already holds
        // them.
        buildTaskTypeSection()

        bottomSheetDialog?.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as? BottomSheetDialog
            val bottomSheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.let { bottomSheet ->
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = getBottomSheetHeight()
                bottomSheet.layoutParams = layoutParams
                bottomSheet.background = ContextCompat.getDrawable(this, R.drawable.white_background_top_corners_rounded)

                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED  // Keeps it fully visible
                    isHideable = true
                    // A peek height of 0 with isHideable lets a single swipe hide the sheet
                    // completely instead of stopping at a collapsed strip.
                    peekHeight = 0
                    // Swiping the sheet away goes through the same unsaved-changes check
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                closeBottomSheet()
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        }

        bottomSheetDialog?.apply {
            // Outside taps and back presses are ignored so that every exit goes through
            // closeBottomSheet and its unsaved-changes check.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Dismissing the dialog always ends the activity, so the sheet and the activity close
            // together.
            setOnDismissListener { finish() }
            // The binding must already be inflated here, since binding is lateinit and reading it
            // earlier throws.
            setContentView(binding.root)
            show()
        }

        binding.taskNameEditText.setText(
            if (taskOperationId == TaskOperation.COPY_TASK.taskOperationId)
                "${viewModel.addTask.taskName} (Copied)"
            else
                viewModel.addTask.taskName
        )

        updateStartDateView()
        updateEndDateViewAndCatchUpDaysLayoutVisibility()
        viewModel.isLoading.set(false)
    }

    private fun buildDecksData() {
        viewModel.flashCardsDataMap[viewModel.criteria.deckId]?.let { (rootDeck, deckType) ->
            val objectIds = if (viewModel.criteria.deckId == QbankEnums.DeckTypes.Canned_Decks.deckTypeId) {
                viewModel.criteria.cannedDeckIds
            } else {
                viewModel.criteria.userDeckIds
            }
            // The new navigation level is stored one key past the current last one, with the
            // selected ids under key 1.
            viewModel.navigationMap[getLastNavMapKey() + 1] = Triple(deckType, rootDeck, mutableMapOf(1 to objectIds))
            loadCommonMultiSelectAdapter()
        }
    }

    private fun getBottomSheetHeight(): Int {
        val screenHeight = if (this.isPortrait()) {
            resources.displayMetrics.heightPixels
        } else {
            // In landscape, use the fullscreen height
            WindowManager.LayoutParams.MATCH_PARENT
        }

        // In portrait the height is 80% of the screen, e.g. 2000 px tall gives a 1600 px sheet; in
        // landscape MATCH_PARENT (-1) is returned as is, because scaling it would yield 0 instead
        // of a full-height sheet.
        return if (screenHeight == WindowManager.LayoutParams.MATCH_PARENT) {
            screenHeight
        } else {
            (screenHeight * 0.8).toInt()
        }
    }

    internal fun closeBottomSheet() {
        // Nothing counts as changed when the task has a blank name and no task type chosen, or
        // when an edited task still equals its snapshot from before the edit; a copied task always
        // has a name ending in "(Copied)", so it always asks before closing.
        val noChangesMade = (viewModel.addTask.taskName.isBlank() && viewModel.addTask.taskTypeId == 0) ||
                (taskOperationId == TaskOperation.EDIT_TASK.taskOperationId &&
                        viewModel.taskBeforeEdit == viewModel.addTask)
        if (noChangesMade) {
            // No changes made, directly dismiss the bottom sheet
            bottomSheetDialog?.dismiss()
        } else {
            // Changes detected, show confirmation dialog
            this.getValidContext()?.showAlertDialog(
                title = "Warning",
                message = "Unsaved changes detected. Are you sure you want to exit?",
                positiveText = "Yes",
                negativeText = "No",
                onPositiveClick = { bottomSheetDialog?.dismiss() },
                onNegativeClick = { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }
            )
        }
    }

    /**
     * Builds the task type selection UI dynamically.
     */
    private fun buildTaskTypeSection() {
        // Without a subscription no task type buttons are added, not even Focus Time.
        val subscription = qBankApplication?.subscription ?: return
        if (CourseFeatureUtils.isShowTestPrep(subscription)) {
            // The free-trial flag is only recomputed when test prep is shown; otherwise it keeps
            // its previous value.
            isTestBankFreeTrial =
                CourseFeatureUtils.isFreeTrial(subscription, subscription.productNew?.testBank)
            addTaskTypeRadioButton(subscription, PRACTICE_QUESTIONS)
        }
        // Flashcards are offered to every subscription without the new course feature, and
        // otherwise only when user decks or canned flashcards are allowed.
        if (!subscription.isNewCourseFeature
            || CourseFeatureUtils.isUserDecksEnabled(subscription)
            || CourseFeatureUtils.isCannedFlashcardsAllowed(subscription)
        ) addTaskTypeRadioButton(subscription, REVIEW_FLASHCARDS)
        if (CourseFeatureUtils.isProductEligibleForLectures(topLevelProduct, this.getQBankId(), subscription)) {
            lecturesHeaderTitle = CommonUtilsKotlin.getLecturesHeaderTitle(resources, qBankApplication?.subscription)
            addTaskTypeRadioButton(subscription, REVIEW_LECTURES)
        }
        // Focus Time is the only task type added for every subscription.
        addTaskTypeRadioButton(subscription, FOCUS_TIME)
    }

    /**
     * Adds a radio button for the given task type.
     */
    private fun addTaskTypeRadioButton(
        subscription: Subscription,
        type: QbankEnumsKotlin.StudyPlannerTaskType
    ) {
        addRadioButtonView(
            binding.taskTypeDynamicLayout,
            type.getTaskTypeName(resources, subscription),
            type.taskTypeId,
            viewModel.addTask.taskTypeId,
            "TASK_TYPE_RADIO_BUTTON"
        )
    }

    private fun buildSectionSelectionViews() {
        updateCurrentView(binding.sectionSelectionLayout)
        // The list is cleared first so rebuilding the section step does not duplicate radio
        // buttons.
        binding.sectionSelectionDynamicLayout.removeAllViews()

        // Only practice questions and flashcards have a section step; other task types add no
        // buttons here.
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
                // Next stays disabled until a section is chosen; a null section id counts as 0,
                // meaning none.
                binding.nextButton.isEnabled = viewModel.criteria.sectionId.orZero() != 0
            }


            StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                binding.sectionSelectionHeader.text =
                    getString(R.string.deck_type_selection)
                viewModel.flashCardsDataMap.forEach { (id, data) ->
                    addRadioButtonView(
                        binding.sectionSelectionDynamicLayout,
                        data.second,
                        id,
                        viewModel.criteria.deckId.orZero(),
                        "SECTION_RADIO_BUTTON"
                    )
                }
                // As with sections, a null or 0 deck id keeps Next disabled.
                binding.nextButton.isEnabled = viewModel.criteria.deckId.orZero() != 0
            }
        }
    }
}
