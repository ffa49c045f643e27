/*
 * Drives a screen where a subscriber wipes one kind of study progress (test data, flashcards,
 * notebook, lectures, course or study center, study planner) and can undo the wipe while a
 * countdown runs. onViewCreated picks the visible tabs from the subscription and build flags and
 * keeps the chosen tab in ResetViewModelKotlin. init() then rebuilds that tab's message, optional
 * checkbox list and button state. A reset runs from onClickReset through confirmReset to a
 * view-model call; the view model's reset event may refresh the subscription, then shows the undo
 * snackbar, whose Undo button calls the matching undo method. State that must outlive the view
 * sits in the view model: the selected and last reset tab, the undo timer thread, the form ids for
 * undo and the flashcard type.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.garritec.R
import com.garritec.bean.AssessmentsCourseFeature
import com.garritec.bean.CourseFeature
import com.garritec.bean.Product
import com.garritec.bean.Subscription
import com.garritec.config.QbankApplication
import com.garritec.databinding.NotebookUndoSnackbarBinding
import com.garritec.databinding.ResetBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.getSingular
import com.garritec.extensions.buildResetTabs
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.gone
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin.ResetOptions
import com.garritec.viewmodel.ResetViewModelKotlin

/**
 * Also the data-binding target for the reset button: the layout receives this instance as
 * resetFragment, so onClickReset can be bound from XML.
 */
class ResetFragmentKotlin : Fragment() {
    private lateinit var resetViewModel: ResetViewModelKotlin
    private lateinit var binding: ResetBinding
    /**
     * Kept so onPause and stopTimerThread can dismiss the undo snackbar; replaced on every
     * makeUndoSnackBar call.
     */
    private var undoSnackBar: Snackbar? = null
    private var qBankApplication: QbankApplication? = null
    /**
     * Local copy of the application's subscription, read in onCreateView and replaced whenever
     * updateValidSubscriptionEvent delivers a fresh one; the eligibility checks in init read this
     * copy.
     */
    private var subscription: Subscription? = null
    /**
     * Set from the activity in onViewCreated and read here to choose the "notes, " phrase in the
     * test-data texts; onViewCreated's lectures check uses a separate local of the same name.
     */
    private var topLevelProduct: QbankEnums.TopLevelProduct? = null
    /**
     * Ordered tab list rebuilt on each onViewCreated; its first entry becomes the default selected
     * tab.
     */
    private val tabsTitleList: MutableList<ResetOptions> = mutableListOf()

    companion object {
        // Identifier handed to SubscriptionActivity.setCurrentFragment when this screen's view is
        // created.
        const val TAG = "ResetFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when the activity yields no application context; otherwise inflates the
        // binding and snapshots the application's subscription before onViewCreated uses it.
        val appContext = activity?.qBankApplicationContext() ?: return null

        qBankApplication = appContext
        binding = ResetBinding.inflate(inflater, container, false)
        subscription = qBankApplication?.subscription
        return binding.root
    }

    /**
     * Sets up the toolbar, the view model and its bindings, builds the tab list, selects a tab,
     * then either asks for an init or restores a still-running undo snackbar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            it.hideAllToolbarOptions()
            topLevelProduct = it.getTopLevelProduct()
        }
        // Update changes in the App toolbar
        (activity as? SubscriptionActivity)?.setCurrentFragment(TAG)

        (activity as? SubscriptionActivity)?.supportActionBar?.setTitle(activity?.getString(R.string.reset_page_title))

        // Scoped to the fragment, so selectedTab, lastSelectedTab and the undo timer survive
        // recreation of the view; that is why later steps check them instead of starting fresh.
        resetViewModel = ViewModelProviders.of(this).get(ResetViewModelKotlin::class.java)
        // Skipped when the application exposes no retrofit service.
        qBankApplication?.retrofitApiService?.let { resetViewModel.initializeService(it) }
        binding.resetViewModel = resetViewModel
        // Defaults to false without a subscription; later decides whether the lecture-type tab is
        // STUDY_CENTER.
        resetViewModel.isLSE = subscription?.let { CommonUtilsKotlin.isLSE(it.getqBankId()) } ?: false

        // Exposes this fragment and the view model's observable fields to the layout, so the
        // layout can call onClickReset and reflect button and error state as init changes those
        // fields.
        binding.resetFragment = this
        binding.resetButtonEnabling = resetViewModel.resetButtonEnableObservable
        binding.resetButtonVisibility = resetViewModel.resetButtonVisibilityObservable
        binding.errMessageVisibility = resetViewModel.errMessageVisibilityObservable
        binding.resetErrorMessage = resetViewModel.resetErrorMessageObservable

        /* Setting course feature flow */
        resetViewModel.isNewCourseFeature = subscription?.isNewCourseFeature ?: false

        // Registered before resetCheckEvent is posted at the end of this method; that event's
        // observer is what runs init for the selected tab.
        initializeObservers()

        // Cleared first because the fragment instance, and so this list, outlives its view;
        // without it a recreated view would list each tab twice.
        tabsTitleList.clear()
        if (resetViewModel.isNewCourseFeature) {
            // Each pair is a predicate on the subscription plus the tab it unlocks. The filter
            // drops the fourth pair (study planner, index 3) when the enable_study_planner flag is
            // off, so reordering this list would break that index check.
            listOf(
                Pair(CourseFeatureUtils::isShowTestPrep, ResetOptions.TESTDATA),
                Pair(CourseFeatureUtils::isUserDecksOrReadyDecksEnabled, ResetOptions.FLASHCARDS),
                Pair(CourseFeatureUtils::isProductEligibleForNotebook, ResetOptions.NOTEBOOK),
                Pair(CourseFeatureUtils::isStudyPlannerEnabled, ResetOptions.STUDY_PLANNER)
            )
                .filterIndexed { index, _ ->
                    if (index == 3)
                        resources.getBoolean(R.bool.enable_study_planner)
                    else
                        true
                }.forEach { (condition, item) ->
                    if (condition(subscription)) {
                        tabsTitleList.add(item)
                    } else if (item == ResetOptions.TESTDATA && isAtLeastOneAssessmentEligibleToReset()) {
                        tabsTitleList.add(item)
                    }
                }

        } else {
            // Without the new course feature, test data, flashcards and notebook are added
            // unconditionally; the study planner needs both the build flag and the subscription
            // check.
            tabsTitleList.add(ResetOptions.TESTDATA)
            tabsTitleList.add(ResetOptions.FLASHCARDS)
            tabsTitleList.add(ResetOptions.NOTEBOOK)
            if (resources.getBoolean(R.bool.enable_study_planner) && CourseFeatureUtils.isStudyPlannerEnabled(subscription)) {
                tabsTitleList.add(ResetOptions.STUDY_PLANNER)
            }
        }
        // This local shadows the topLevelProduct field and is used for the lectures eligibility
        // check; a missing subscription passes qBank id 0.
        val topLevelProduct = CommonUtils.getTopLevelProduct(activity)
        if (CourseFeatureUtils.isProductEligibleForLectures(
                topLevelProduct, subscription?.getqBankId()
                    ?: 0, subscription
            )
        ) {
            // The label depends on the product: LSE subscriptions get STUDY_CENTER; a qBank that
            // is not AP, DSAT or MCAT gets LECTURES; AP, DSAT and MCAT get COURSE when videos are
            // shown and LECTURES otherwise.
            tabsTitleList.add(
                if (resetViewModel.isLSE)
                    ResetOptions.STUDY_CENTER
                else if (!CommonUtilsKotlin.isApQBank(activity?.getQBankId())
                    && !CommonUtilsKotlin.isDSATQBank(activity?.getQBankId())
                    && activity?.getQBankId() != QbankEnums.QBANK_ID.MCAT.qbankId
                ) {
                    ResetOptions.LECTURES
                } else {
                    if (CourseFeatureUtils.isShowVideos(subscription)) {
                        ResetOptions.COURSE
                    } else {
                        ResetOptions.LECTURES
                    }
                }

            )
        }

        // Keeps the tab chosen before the view was recreated; a fresh view model falls back to the
        // first tab. With an empty list selectedTab stays null and init's when matches no branch.
        if (resetViewModel.selectedTab == null && tabsTitleList.isNotEmpty()) {
            resetViewModel.selectedTab = tabsTitleList[0]
        }

        /* adding passed tabs */
        binding.tabLayout.buildResetTabs(tabsTitleList.toList(), resetViewModel.selectedTab)

        // Switching tabs resets isResetAllowed to true so the previous tab's block does not carry
        // into init. It also stops the undo timer thread and dismisses the snackbar, so the last
        // reset can no longer be undone from this screen.
        binding.tabLayout.registerTabSelectionCallback({ tab ->
            resetViewModel.selectedTab = ResetOptions.getResetOption(tab.tag as Int)
            resetViewModel.isResetAllowed = true
            stopTimerThread()
            init()
        })

        // With the new course feature, or once resetQBankApiDone is set, init runs through
        // resetCheckEvent's observer; otherwise checkIfResetDone is asked first. Both branches
        // rebuild a snackbar whose timer is still alive without restarting the timer (newTimer
        // false). If no timer runs, the previous reset's form ids are dropped because undo is no
        // longer offered.
        when {
            resetViewModel.isNewCourseFeature || resetViewModel.resetQBankApiDone -> {
                resetViewModel.resetCheckEvent.postCall()
                if (resetViewModel.undoTimerThread?.isAlive == true) {
                    makeUndoSnackBar(false)
                } else {
                    resetViewModel.resetFormIdsList.clear()
                }
            }

            else -> {
                resetViewModel.checkIfResetDone()
                if (resetViewModel.undoTimerThread?.isAlive == true) {
                    makeUndoSnackBar(false)
                } else {
                    resetViewModel.resetFormIdsList.clear()
                }
            }
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed and
     * is registered again by the next onViewCreated.
     */
    private fun initializeObservers() {

        // Handles the reset event. The subscription is refreshed when its counts matter: always
        // under the new course feature, or for test data with assessments. Test data without
        // assessments is instead marked as already reset, and the button gives way to the error
        // text. A new undo snackbar with a fresh timer follows.
        resetViewModel.resetLiveEvent.observe(viewLifecycleOwner, {
            if (resetViewModel.isNewCourseFeature) {
                resetViewModel.getValidSubscriptionRx(
                    qBankApplication?.userInfo?.versionInfo ?: "",
                    subscription?.subscriptionId ?: 0,
                )
            } else
                when (resetViewModel.lastSelectedTab) {
                    ResetOptions.TESTDATA -> {
                        if (resetViewModel.hasAssessments) {
                            resetViewModel.getValidSubscriptionRx(
                                qBankApplication?.userInfo?.versionInfo ?: "",
                                subscription?.subscriptionId ?: 0,
                            )
                        } else {
                            resetViewModel.resetQBankAlreadyDone = true
                            // Reset Test Data Disabled
                            resetViewModel.resetButtonVisibilityObservable.set(false)
                            resetViewModel.errMessageVisibilityObservable.set(true)
                        }
                    }
                    else -> {}
                }
            when (resetViewModel.lastSelectedTab) {
                ResetOptions.LECTURES, ResetOptions.COURSE, ResetOptions.STUDY_CENTER -> {
                    // Remembers the last visited lecture so undo can put it back, and clears the
                    // stored id to 0 because the lectures were just reset.
                    resetViewModel.lastVisitedLectureId =
                        CommonUtils.getLastVisitedLectureIdPreference(activity as Activity?)
                    CommonUtils.setLastVisitedLectureId(activity as Activity?, 0)
                }
                else -> {
                }
            }
            makeUndoSnackBar(true)
        })

        // Handles the undo event. It allows resets again and, mirroring the reset observer, either
        // refreshes the subscription or clears resetQBankAlreadyDone for test data without
        // assessments.
        resetViewModel.undoLiveEvent.observe(viewLifecycleOwner, {
            resetViewModel.isResetAllowed = true
            if (resetViewModel.isNewCourseFeature) {
                resetViewModel.getValidSubscriptionRx(
                    qBankApplication?.userInfo?.versionInfo ?: "",
                    subscription?.subscriptionId ?: 0,
                )
            } else
                when (resetViewModel.lastSelectedTab) {
                    ResetOptions.TESTDATA -> {
                        if (resetViewModel.hasAssessments) {
                            resetViewModel.getValidSubscriptionRx(
                                qBankApplication?.userInfo?.versionInfo ?: "",
                                subscription?.subscriptionId ?: 0
                            )
                        } else {
                            resetViewModel.resetQBankAlreadyDone = false
                        }
                    }
                    else -> {}
                }
            // The button is restored here when the user is still on the tab that was reset; other
            // tabs were left enabled by makeUndoSnackBar.
            if (resetViewModel.lastSelectedTab == resetViewModel.selectedTab) {
                // Reset button enabled
                resetViewModel.resetButtonEnableObservable.set(true)
                resetViewModel.resetButtonVisibilityObservable.set(true)
                resetViewModel.errMessageVisibilityObservable.set(false)
            }
            when (resetViewModel.lastSelectedTab) {
                // Puts back the lecture id saved by the reset observer.
                ResetOptions.LECTURES, ResetOptions.COURSE, ResetOptions.STUDY_CENTER -> CommonUtils.setLastVisitedLectureId(
                    activity as Activity?,
                    resetViewModel.lastVisitedLectureId
                )
                else -> {
                }
            }
        })

        // Stores the refreshed subscription on the application, then copies its course features
        // onto the application's subscription when any arrived. The result is reread into the
        // local field before init rebuilds the tab from the new counts.
        resetViewModel.updateValidSubscriptionEvent.observe(viewLifecycleOwner, { subscription ->
            qBankApplication?.subscription = subscription

            if (subscription?.courseFeatures?.isNotEmpty() == true) {
                CourseFeatureUtils.setCourseFeatures(subscription.courseFeatures, qBankApplication?.subscription)
            }
            this@ResetFragmentKotlin.subscription = qBankApplication?.subscription
            init()
        })

        // onViewCreated posts this event; it only runs init for the selected tab.
        resetViewModel.resetCheckEvent.observe(viewLifecycleOwner, {
            init()
        })

        resetViewModel.exception.observe(viewLifecycleOwner, {
            // Re-enables the reset button so the user can try again after a failed call.
            resetViewModel.resetButtonEnableObservable.set(true)
            getValidFragmentManager()?.let { fm ->
                if (!fm.isCustomDialogAlreadyShowing() && it != null) {
                    val customDialogFragment = CustomDialogFragment()
                    // Server-side errors show their own title and message with a single OK button;
                    // technical errors use the dialog's built-in technical error view.
                    if (!it.isTechnicalError) {
                        customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK)
                        if (!it.title.isNullOrEmpty()) {
                            customDialogFragment.setTitle(it.title)
                        }
                        customDialogFragment.setMessage(it.message)
                        customDialogFragment.setDisplayNegativeButton(false)
                    } else {
                        customDialogFragment.setShowTechnicalErrorDialog(true)
                    }
                    customDialogFragment.show(activity)
                }
            }
        })
    }

    /**
     * Rebuilds the selected tab: message text, reset button label, optional checkbox list in
     * resetOptionsLayout and the allowed and already-done flags. The shared tail then decides
     * whether the button is shown, hidden behind the error message, or enabled. It runs on tab
     * switches, resetCheckEvent and updateValidSubscriptionEvent, so it must tolerate repeated
     * calls on the same view.
     */
    private fun init() {
        when (resetViewModel.selectedTab) {
            ResetOptions.TESTDATA -> {
                binding.setResetButtonText(context?.resources?.getString(R.string.reset_test_data_button))
                binding.resetOptionsLayout.gone()
                // Recomputed on every call; the reset and undo observers also read it to decide
                // whether to refresh the subscription.
                resetViewModel.hasAssessments = false
                if (isAtLeastOneAssessmentEligibleToReset()) {
                    resetViewModel.hasAssessments = true
                    // Keeps the first child of resetOptionsLayout and removes checkboxes left by
                    // an earlier init, so repeated calls do not duplicate them.
                    binding.resetOptionsLayout.removeViews(1, binding.resetOptionsLayout.childCount - 1)
                    binding.setResetButtonText(resources.getString(R.string.begin_reset_process))
                    // Starts true and flips to false as soon as one listed item can still be
                    // reset.
                    var isResetDoneForAll = true
                    if (resetViewModel.isNewCourseFeature) {
                        val assessmentsCourseFeatureList: MutableList<AssessmentsCourseFeature> = mutableListOf()
                        // When enabled, the test bank becomes a pseudo-assessment with formId 0,
                        // so it gets a checkbox labelled QBank alongside the real assessments.
                        subscription?.productNew?.testBank?.let { testBank ->
                            if (testBank.isEnabled) {
                                assessmentsCourseFeatureList.add(AssessmentsCourseFeature().apply {
                                    resetsDone = testBank.resetsDone
                                    isResetEligible = testBank.isResetEligible
                                    maxResets = testBank.maxResets
                                    this.formId = 0
                                })
                            }
                        }
                        subscription?.productNew?.assessments?.let { assessmentsCourseFeatureList.addAll(it) }
                        assessmentsCourseFeatureList.forEach { assessment ->
                            if (assessment.isResetEligible) {
                                val appCompatCheckBox: AppCompatCheckBox? = activity?.let { activity ->
                                    AppCompatCheckBox(activity).apply {
                                        this.text =
                                            if (assessment.formId == 0)
                                                "QBank"
                                            else
                                                assessment.testName
                                        this.setTextColor(Color.BLACK)
                                        tag = assessment.formId
                                        // An item whose resets are used up is shown checked,
                                        // disabled and grey, so the user sees it was reset.
                                        // isAtLeastOneResetOptionChecked and
                                        // buildResetFormIdsString skip it because it is disabled.
                                        if (!CourseFeatureUtils.isResetAllowed(
                                                assessment.resetsDone,
                                                assessment.maxResets
                                            )
                                        ) {
                                            this.isEnabled = false
                                            this.isChecked = true
                                            activity.resources?.let { resources ->
                                                val color = ResourcesCompat.getColor(
                                                    resources,
                                                    R.color.gray_9d9d9d,
                                                    null
                                                )
                                                buttonTintList = ColorStateList.valueOf(color)
                                                setTextColor(color)
                                            }
                                        } else {
                                            isResetDoneForAll = false
                                        }
                                        // Every toggle recomputes the button state from all boxes
                                        // in the layout.
                                        setOnCheckedChangeListener { _, _ ->
                                            resetViewModel.resetButtonEnableObservable.set(isAtLeastOneResetOptionChecked())
                                        }
                                    }
                                }
                                appCompatCheckBox?.let { checkBox ->
                                    binding.resetOptionsLayout.addView(checkBox)
                                }
                            }
                        }
                    } else {
                        // The current qBank goes first in the list, followed by its assessments;
                        // each uses its own isEligibleToReset and isResetDone flags.
                        val assessments =
                            subscription?.qbankMap?.get(subscription?.getqBankId())?.assessments
                        val qbank = subscription?.qbankMap?.get(subscription?.getqBankId())
                        val productList = mutableListOf<Product>()
                        qbank?.let { productList.add(0, it) }
                        assessments?.let { productList.addAll(it) }
                        productList.forEach { assessment ->
                            if (assessment.isEligibleToReset) {
                                val appCompatCheckBox: AppCompatCheckBox? = activity?.let { activity ->
                                    AppCompatCheckBox(activity).apply {
                                        this.text =
                                            if (assessment.formId == 0)
                                                "QBank"
                                            else
                                                assessment.courseName
                                        this.setTextColor(Color.BLACK)
                                        tag = assessment.formId
                                        if (assessment.isResetDone) {
                                            this.isEnabled = false
                                            this.isChecked = true
                                            activity.resources?.let { resources ->
                                                val color = ResourcesCompat.getColor(
                                                    resources,
                                                    R.color.gray_9d9d9d,
                                                    null
                                                )
                                                buttonTintList = ColorStateList.valueOf(color)
                                                setTextColor(color)
                                            }
                                        } else {
                                            isResetDoneForAll = false
                                        }
                                        setOnCheckedChangeListener { _, _ ->
                                            resetViewModel.resetButtonEnableObservable.set(isAtLeastOneResetOptionChecked())
                                        }
                                    }
                                }
                                appCompatCheckBox?.let { checkBox ->
                                    binding.resetOptionsLayout.addView(checkBox)
                                }
                            }
                        }
                    }
                    // Stored in the view model so the tail of init and the reset observer can hide
                    // the button when nothing is left; the list is made visible when at least one
                    // box is still resettable.
                    resetViewModel.resetQBankAlreadyDone = isResetDoneForAll
                    if (!isResetDoneForAll) {
                        binding.resetOptionsLayout.run {
                            requestLayout()
                            visibility = View.VISIBLE
                        }
                    }
                } else if (resetViewModel.isNewCourseFeature) {
                    // With no eligible assessment, the new flow derives isResetAllowed from the
                    // test bank's own counts.
                    resetViewModel.setResetAllowed(subscription?.productNew?.testBank)
                }
                // Format arguments: the eligibility criteria text, dropped for DSAT when
                // assessments are listed; the phrase "notes, ", dropped for MCAT and college-prep
                // products and for PA; and "1 time,", dropped under the new course feature.
                binding.resetMsg.text = Html.fromHtml(
                    context?.resources?.run {
                        getString(
                            R.string.reset_test_data,
                            when (subscription?.getqBankId()) {
                                QbankEnums.QBANK_ID.DSAT.qbankId -> if (resetViewModel.hasAssessments) "" else this.getString(
                                    R.string.reset_test_data_eligibility_criteria
                                )
                                else -> this.getString(R.string.reset_test_data_eligibility_criteria)
                            },
                            when {
                                (topLevelProduct == QbankEnums.TopLevelProduct.MCAT
                                        || topLevelProduct == QbankEnums.TopLevelProduct.COLLEGEPREP) -> ""
                                subscription?.getqBankId() == QbankEnums.QBANK_ID.PA.qbankId -> ""
                                else -> "notes, "
                            },
                            if (resetViewModel.isNewCourseFeature) "" else "1 time,"
                        )
                    },
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                )
                // The error message shown when the button is hidden names this tab.
                resetViewModel.resetErrorMessageObservable.set(
                    resources.getString(
                        R.string.reset_error_message,
                        resources.getString(ResetOptions.TESTDATA.description)
                    )
                )
            }
            ResetOptions.FLASHCARDS -> {
                // Flipped to false by a setCheckBox callback when a deck is missing or still
                // resettable.
                var isResetDoneForAll = true
                    binding.resetOptionsLayout.visibility = View.GONE
                    // Deck checkboxes appear under the new course feature with ready decks on.
                    // Each setCheckBox call tags its box with the flashcard reset type that
                    // getFlashcardTypeId reads back.
                    if (resetViewModel.isNewCourseFeature && CourseFeatureUtils.isReadyDecksEnabled(subscription)) {
                        binding.resetOptionsLayout.removeViews(1, binding.resetOptionsLayout.childCount - 1)
                        //add checkboxes for readydeck.
                        if (CourseFeatureUtils.isResetEligibleForReadyDecks(subscription)) {
                            setCheckBox(
                                resources.getString(R.string.cannedFlashCards),
                                subscription?.productNew?.readyDecks,
                                ResetViewModelKotlin.FlashcardResetType.ReadyDecks.type
                            ) { value ->
                                isResetDoneForAll = value
                            }
                        }
                        //add checkboxes for userDeck.
                        if (CourseFeatureUtils.isUserDecksEnabled(subscription) && CourseFeatureUtils.isResetEligibleForUserDecks(
                                subscription
                            )
                        ) {
                            setCheckBox(
                                resources.getString(R.string.my_decks),
                                subscription?.productNew?.userDecks,
                                ResetViewModelKotlin.FlashcardResetType.UserDecks.type
                            ) { value ->
                                isResetDoneForAll = value
                            }
                        }
                        // If both decks are used up, or no box was added, the tab is blocked:
                        // isResetAllowed becomes false and the tail hides the button.
                        if (!isResetDoneForAll) {
                            binding.resetOptionsLayout.run {
                                requestLayout()
                                visibility = View.VISIBLE
                            }
                        } else {
                            resetViewModel.isResetAllowed = false
                        }
                        binding.setResetButtonText(activity?.resources?.getString(R.string.begin_reset_process))

                    } else {
                        binding.resetOptionsLayout.visibility = View.GONE
                        binding.setResetButtonText(activity?.resources?.getString(R.string.reset_flashcards_button))
                        // Without deck choices, the new flow checks the user decks' counts.
                        if (resetViewModel.isNewCourseFeature) {
                            resetViewModel.setResetAllowed(subscription?.productNew?.userDecks)
                        }
                    }
                binding.resetMsg.text = Html.fromHtml(
                    context?.resources?.getString(
                        R.string.reset_flashcards,
                        if (resetViewModel.isNewCourseFeature) "" else "Unlimited,"
                    ),
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                )
                resetViewModel.resetErrorMessageObservable.set(
                    resources.getString(
                        R.string.reset_error_message,
                        resources.getString(ResetOptions.FLASHCARDS.description)
                    )
                )
            }
            // Notebook has no options: the old flow allows it outright, and the new flow checks
            // the notebook feature counts.
            ResetOptions.NOTEBOOK -> {
                binding.resetMsg.text = Html.fromHtml(
                    context?.resources?.getString(
                        R.string.reset_my_notebook,
                        if (resetViewModel.isNewCourseFeature) "" else "Unlimited,"
                    ), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                )
                binding.resetOptionsLayout.visibility = View.GONE
                binding.setResetButtonText(activity?.resources?.getString(R.string.reset_my_notebook_button))
                if (resetViewModel.isNewCourseFeature) {
                    resetViewModel.setResetAllowed(subscription?.productNew?.notebook)
                } else {
                    resetViewModel.isResetAllowed = true
                }
                resetViewModel.resetErrorMessageObservable.set(
                    resources.getString(
                        R.string.reset_error_message,
                        resources.getString(ResetOptions.NOTEBOOK.description)
                    )
                )
            }
            ResetOptions.LECTURES, ResetOptions.COURSE, ResetOptions.STUDY_CENTER -> {
                // All three lecture-type labels share this branch. The selected option's
                // description fills the message, followed by lectures.getSingular(), or the
                // ubook-and-video text for MCAT with videos.
                val lectures: String? =
                    resetViewModel.selectedTab?.description?.let { context?.resources?.getString(it) }
                binding.resetMsg.text = Html.fromHtml(
                    context?.resources?.getString(
                        R.string.reset_lectures,
                        lectures,
                        if (activity?.getQBankId() == QbankEnums.QBANK_ID.MCAT.qbankId
                            && CourseFeatureUtils.isShowVideos(subscription)
                        ) context?.getString(
                            R.string.ubook_and_video
                        ) else lectures.getSingular(),
                        resources.getString(
                            if (CommonUtilsKotlin.isDSATQBank(activity?.getQBankId())
                            ) R.string.dsat_reset_lectures_end_description else R.string.reset_lectures_end_description
                        ),
                        if (resetViewModel.isNewCourseFeature) "" else "Unlimited,",
                    ),
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                )

                binding.resetOptionsLayout.visibility = View.GONE
                if (resetViewModel.selectedTab == ResetOptions.STUDY_CENTER) {
                    binding.setResetButtonText(context?.resources?.getString(R.string.reset_study_center_button))
                } else {
                    binding.setResetButtonText(context?.resources?.getString(R.string.reset_lectures_button, lectures))
                }

                if (resetViewModel.isNewCourseFeature) {
                    // All three labels share the syllabus feature's counts.
                    resetViewModel.setResetAllowed(subscription?.productNew?.syllabus)
                }
                resetViewModel.resetErrorMessageObservable.set(
                    resources.getString(
                        R.string.reset_error_message,
                        resetViewModel.selectedTab?.description?.let { resources.getString(it) }
                    )
                )
            }
            // Same pattern as notebook, using the study plan feature counts under the new flow.
            ResetOptions.STUDY_PLANNER -> {
                binding.resetMsg.text = Html.fromHtml(
                    context?.resources?.getString(
                        R.string.reset_study_planner,
                        if (resetViewModel.isNewCourseFeature) "" else "Unlimited,",
                    ), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                )
                binding.resetOptionsLayout.visibility = View.GONE
                binding.setResetButtonText(activity?.resources?.getString(R.string.reset_study_planner_button))

                if (resetViewModel.isNewCourseFeature) {
                    resetViewModel.setResetAllowed(subscription?.productNew?.studyPlan)
                } else {
                    resetViewModel.isResetAllowed = true
                }
                resetViewModel.resetErrorMessageObservable.set(
                    resources.getString(
                        R.string.reset_error_message,
                        resources.getString(ResetOptions.STUDY_PLANNER.description)
                    )
                )
            }
            else -> {}
        }
        // Starts from a shown button and hidden error, then overrides; a blocked tab hides the
        // button and shows the error.
        resetViewModel.errMessageVisibilityObservable.set(false)
        resetViewModel.resetButtonVisibilityObservable.set(true)
        if (!resetViewModel.isResetAllowed) {
            // Reset Button Disabled
            resetViewModel.resetButtonVisibilityObservable.set(false)
            resetViewModel.errMessageVisibilityObservable.set(true)
        } else {
            // Test data with nothing left to reset is blocked the same way; the early return
            // leaves the enable state untouched.
            if (resetViewModel.selectedTab == ResetOptions.TESTDATA && resetViewModel.resetQBankAlreadyDone) {
                // Reset Test Data Disabled
                resetViewModel.resetButtonVisibilityObservable.set(false)
                resetViewModel.errMessageVisibilityObservable.set(true)
                return
            }
            // Enable Reset button , only if at least one flashcard checkbox is selected.
            if (resetViewModel.selectedTab == ResetOptions.FLASHCARDS && CourseFeatureUtils.isReadyDecksEnabled(
                    subscription
                )
            ) {
                // Here the button's enabled state follows the checked, enabled boxes.
                resetViewModel.resetButtonEnableObservable.set(isAtLeastOneResetOptionChecked())
            }
            // Enable Reset button , only if at least one assessment checkbox is selected.
            else if (resetViewModel.selectedTab == ResetOptions.TESTDATA && resetViewModel.hasAssessments) {
                resetViewModel.resetButtonEnableObservable.set(isAtLeastOneResetOptionChecked())
            } else {
                // Example: right after resetting NOTEBOOK and staying on it, lastSelectedTab
                // equals selectedTab and the timer is alive, so the button stays disabled until
                // the timer ends or is stopped; on any other tab it is enabled.
                resetViewModel.resetButtonEnableObservable.set(
                    if (resetViewModel.lastSelectedTab == resetViewModel.selectedTab) {
                        resetViewModel.undoTimerThread == null || resetViewModel.undoTimerThread?.isAlive != true
                    } else true
                )
            }
        }
    }

    /**
     * Adds one deck checkbox tagged with tagType. A deck whose resets are exhausted is shown
     * checked, disabled and grey. A missing deck, or one still allowed, reports false through
     * checkBoxChecked, which the flashcard branch uses to mark that not everything is done.
     */
    private fun setCheckBox(checkboxText: String, deckType: CourseFeature?, tagType: Int, checkBoxChecked: (Boolean) -> Unit) {
        val appCompatCheckBox: AppCompatCheckBox? = activity?.let { activity ->
            AppCompatCheckBox(activity).apply {
                this.text = checkboxText
                tag = tagType
                setTextColor(Color.BLACK)

                if (deckType != null) {
                    if (!CourseFeatureUtils.isResetAllowed(
                            deckType.resetsDone,
                            deckType.maxResets
                        ) ) {
                        this.isEnabled = false
                        this.isChecked = true
                        activity.resources?.let { resources ->
                            val color = ResourcesCompat.getColor(
                                resources,
                                R.color.gray_9d9d9d,
                                null
                            )
                            buttonTintList = ColorStateList.valueOf(color)
                            setTextColor(color)
                        }
                    } else
                        checkBoxChecked(false)

                } else {
                    checkBoxChecked(false)
                }

                setOnCheckedChangeListener { _, _ ->
                    resetViewModel.resetButtonEnableObservable.set(isAtLeastOneResetOptionChecked())
                }
            }
        }
        appCompatCheckBox?.let { checkBox -> binding.resetOptionsLayout.addView(checkBox) }
    }

    /**
     * Dismisses the snackbar but leaves the undo timer thread running in the view model, so a
     * later onViewCreated can rebuild the snackbar while the timer is alive.
     */
    override fun onPause() {
        super.onPause()
        if (undoSnackBar != null && undoSnackBar?.isShown == true) {
            undoSnackBar?.dismiss()
        }
    }

    /**
     * Bound from the layout. It checks the network before asking anything, then builds a
     * tab-specific confirmation text; the "notes, " rule matches the test-data message in init.
     */
    fun onClickReset(v: View) {
        val isNetworkAvailable: Boolean = (activity as Context?).isNetworkAvailable()
        if (isNetworkAvailable) {
            when (resetViewModel.selectedTab) {
                ResetOptions.TESTDATA -> {
                    confirmReset(
                        resources.getString(
                            R.string.confirm_test_data,
                            when {
                                (topLevelProduct == QbankEnums.TopLevelProduct.MCAT
                                        || topLevelProduct == QbankEnums.TopLevelProduct.COLLEGEPREP) -> ""
                                subscription?.getqBankId() == QbankEnums.QBANK_ID.PA.qbankId -> ""
                                else -> "notes, "
                            }
                        )
                    )
                }
                ResetOptions.FLASHCARDS -> confirmReset(resources.getString(R.string.confirm_flash_card))
                ResetOptions.NOTEBOOK -> confirmReset(resources.getString(R.string.confirm_my_notebook))
                // STUDY_CENTER has its own fixed text; LECTURES and COURSE reuse the arguments
                // built for init's lectures message.
                ResetOptions.LECTURES, ResetOptions.COURSE -> {
                    val lecturesString =
                        resetViewModel.selectedTab?.description?.let { context?.resources?.getString(it) }
                    confirmReset(
                        resources.getString(
                            R.string.confirm_lectures,
                            lecturesString,
                            if (activity?.getQBankId() == QbankEnums.QBANK_ID.MCAT.qbankId
                                && CourseFeatureUtils.isShowVideos(subscription)
                            ) context?.getString(
                                R.string.ubook_and_video
                            ) else lecturesString.getSingular(),
                            resources.getString(
                                if (CommonUtilsKotlin.isDSATQBank(activity?.getQBankId())
                                ) R.string.dsat_reset_lectures_end_description else R.string.reset_lectures_end_description
                            ),
                        )
                    )
                }
                ResetOptions.STUDY_CENTER -> {
                    confirmReset(resources.getString(R.string.confirm_study_center))
                }
                ResetOptions.STUDY_PLANNER -> confirmReset(resources.getString(R.string.confirm_study_planner))
                else -> {}
            }
        } else {
            resetViewModel.networkUnavailable()
        }
    }

    /**
     * Shows a Reset/Cancel warning. On Reset it records the tab in lastSelectedTab, which the
     * observers, the snackbar and undo read; clears old form ids; and stops any running undo timer
     * so one undo is pending at a time. The network is checked again because it may have dropped
     * while the dialog was open.
     */
    private fun confirmReset(msg: String?) {
        val customDialogFragment = CustomDialogFragment()
        customDialogFragment.setPositiveButtonText("Reset")
        customDialogFragment.setNegativeButtonText("Cancel")
        customDialogFragment.setMessage(msg)
        customDialogFragment.setTitle("Warning")
        customDialogFragment.setPositiveButtonClick { dialog, _ ->
            dialog?.dismiss()
            resetViewModel.lastSelectedTab = resetViewModel.selectedTab
            resetViewModel.resetFormIdsList.clear()
            stopTimerThread()
            val isNetworkAvailable: Boolean = customDialogFragment.context.isNetworkAvailable()
            if (isNetworkAvailable) {
                when (resetViewModel.selectedTab) {
                    ResetOptions.TESTDATA -> {
                        // formIds come from the checked boxes; buildResetFormIdsString also leaves
                        // them in resetFormIdsList for the undo call.
                        resetViewModel.resetSubscription(
                            qBankId = subscription?.getqBankId() ?: 0,
                            formIds = buildResetFormIdsString()
                        )
                    }

                    ResetOptions.FLASHCARDS -> {
                        // Stored on the view model so undo reuses the same type; the old flow
                        // resets both deck kinds.
                        resetViewModel.flashcardType = if (resetViewModel.isNewCourseFeature) getFlashcardTypeId() else ResetViewModelKotlin.FlashcardResetType.UserAndReadyDecks
                        resetViewModel.resetFlashcards(
                            qBankId = this@ResetFragmentKotlin.subscription?.getqBankId()
                                ?: 0, flashcardType = resetViewModel.flashcardType
                        )
                    }

                    ResetOptions.NOTEBOOK -> {
                        resetViewModel.resetMyNoteBook()
                    }

                    ResetOptions.LECTURES, ResetOptions.COURSE, ResetOptions.STUDY_CENTER -> {
                        resetViewModel.resetLectures(qBankId = this@ResetFragmentKotlin.subscription?.getqBankId() ?: 0)
                    }

                    ResetOptions.STUDY_PLANNER -> resetViewModel.resetStudyPlanner(
                        qBankId = this@ResetFragmentKotlin.subscription?.getqBankId() ?: 0
                    )

                    else -> {}
                }
            } else {
                resetViewModel.networkUnavailable()
            }
        }
        customDialogFragment.show(activity)
    }

    /**
     * newTimer true means a fresh reset: a running timer is stopped first, and a new one is
     * created and started once the view is built. false only rebuilds the snackbar for a timer
     * already running, e.g. after the view was recreated.
     */
    private fun makeUndoSnackBar(newTimer: Boolean) {
        if (newTimer) {
            if (resetViewModel.undoTimerThread?.isAlive == true) {
                stopTimerThread()
            }
        }
        // Duration is the countdown value in seconds times 1000, so a value of 10 gives 10000 ms;
        // a rebuilt snackbar uses whatever the countdown currently holds.
        undoSnackBar = Snackbar.make(binding.root, "", resetViewModel.countDownTimerObservable.get() * 1000)
        // The stock snackbar view loses its padding and the custom undo layout is added to fill
        // it; the empty text leaves room for that layout.
        val snackBarLayout = undoSnackBar?.view as Snackbar.SnackbarLayout
        snackBarLayout.setPadding(0, 0, 0, 0)
        val snackBarBinding: NotebookUndoSnackbarBinding = NotebookUndoSnackbarBinding.inflate(layoutInflater)
        // Binding the observable lets the layout show the countdown as it changes.
        snackBarBinding.countdownTimer = resetViewModel.countDownTimerObservable

        when (resetViewModel.lastSelectedTab) {
            ResetOptions.TESTDATA -> snackBarBinding.setMessage(resources.getString(R.string.success_test_data))
            ResetOptions.FLASHCARDS -> snackBarBinding.setMessage(
                resources.getString(R.string.success_flash_card))

            ResetOptions.NOTEBOOK -> snackBarBinding.setMessage(
                resources.getString(R.string.success_my_notebook))

            // Lectures and course messages take the description of the currently selected tab.
            ResetOptions.LECTURES, ResetOptions.COURSE -> snackBarBinding.setMessage(resources.getString(
                R.string.success_lectures,
                resetViewModel.selectedTab?.description?.let { resources.getString(it) }))

            ResetOptions.STUDY_CENTER -> snackBarBinding.setMessage(resources.getString(R.string.success_study_center))

            ResetOptions.STUDY_PLANNER -> snackBarBinding.setMessage(
                resources.getString(R.string.success_study_planner))

            else -> {}
        }

        snackBarBinding.undo.setOnClickListener(UndoClickListener())
        // Dismiss closes the undo window early and forgets the form ids that undo would have sent.
        snackBarBinding.dismiss.setOnClickListener {
            resetViewModel.resetFormIdsList.clear()
            stopTimerThread()
        }

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        snackBarLayout.addView(snackBarBinding.root, params)
        if (newTimer) {
            resetViewModel.initUndoTimerThread()
            resetViewModel.undoTimerThread?.start()
        }
        undoSnackBar?.show()
        // Disables the reset button while the user stays on the tab that was just reset.
        resetViewModel.resetButtonEnableObservable.set(!(resetViewModel.lastSelectedTab == resetViewModel.selectedTab))
    }

    /**
     * Stops the view model's timer thread and dismisses the snackbar; used before new resets, on
     * tab switches and by the snackbar buttons.
     */
    private fun stopTimerThread() {
        resetViewModel.undoTimerThread?.stopThread()
        undoSnackBar?.dismiss()
    }

    /**
     * The new flow reads a precomputed flag on productNew. The old flow scans the current qBank's
     * assessments in qbankMap, not the qBank entry itself, and returns true on the first eligible
     * one. A missing subscription, map entry or list gives false.
     */
    private fun isAtLeastOneAssessmentEligibleToReset(): Boolean {
        if (resetViewModel.isNewCourseFeature) {
            return subscription?.productNew?.isAtLeaseOneAssessmentEligibleForReset ?: false
        } else subscription?.qbankMap?.let {
            it.get(this.subscription?.getqBankId())?.assessments?.forEach { productAssessment ->
                if (productAssessment.isEligibleToReset) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Counts a box only when it is both checked and enabled, since locked boxes are checked but
     * disabled. The loop runs to childCount inclusive; that last index yields null, which fails
     * the type check. Example: one grey locked box plus one unchecked box gives false.
     */
    private fun isAtLeastOneResetOptionChecked(): Boolean {
        for (i in 0..binding.resetOptionsLayout.childCount) {
            if (binding.resetOptionsLayout.getChildAt(i) is AppCompatCheckBox && (binding.resetOptionsLayout.getChildAt(
                    i
                ) as CheckBox).isChecked && binding.resetOptionsLayout.getChildAt(i).isEnabled
            ) return true
        }
        return false
    }

    /**
     * Example: checked, enabled boxes tagged 0 (QBank) and 57 give "0,57", and no such boxes give
     * "0". The list also stays in the view model for UndoClickListener.
     */
    private fun buildResetFormIdsString(): String {
        resetViewModel.resetFormIdsList.clear()
        for (i in 0..binding.resetOptionsLayout.childCount) {
            if (binding.resetOptionsLayout.getChildAt(i) is AppCompatCheckBox && (binding.resetOptionsLayout.getChildAt(
                    i
                ) as CheckBox).isChecked && binding.resetOptionsLayout.getChildAt(i).isEnabled
            ) resetViewModel.resetFormIdsList.add((binding.resetOptionsLayout.getChildAt(i) as CheckBox).tag.toString())
        }
        return if (resetViewModel.resetFormIdsList.isEmpty()) "0" else TextUtils.join(",", resetViewModel.resetFormIdsList)
    }

    /**
     * With user decks on and ready decks off, the answer is UserDecks without looking at boxes.
     * Otherwise boxes are read in layout order, ready decks first. Ready alone gives ReadyDecks,
     * user alone UserDecks, both UserAndReadyDecks (Ready then User moves ReadyDecks to
     * UserAndReadyDecks), and none leaves the UserAndReadyDecks start.
     */
    private fun getFlashcardTypeId(): ResetViewModelKotlin.FlashcardResetType {
        //Check if only userDecks is enabled and readyDeck is disabled.
        if (CourseFeatureUtils.isUserDecksEnabled(subscription) && !CourseFeatureUtils.isReadyDecksEnabled(subscription)) {
            return ResetViewModelKotlin.FlashcardResetType.UserDecks
        }
        var flashcardResetTypeId = ResetViewModelKotlin.FlashcardResetType.UserAndReadyDecks
        for (i in 0..binding.resetOptionsLayout.childCount) {
            if (binding.resetOptionsLayout.getChildAt(i) is AppCompatCheckBox && (binding.resetOptionsLayout.getChildAt(
                    i
                ) as CheckBox).isChecked && binding.resetOptionsLayout.getChildAt(i).isEnabled
            ) {
                if ((binding.resetOptionsLayout.getChildAt(i) as CheckBox).tag == ResetViewModelKotlin.FlashcardResetType.UserDecks.type) {
                    flashcardResetTypeId =
                        if (flashcardResetTypeId == ResetViewModelKotlin.FlashcardResetType.ReadyDecks) ResetViewModelKotlin.FlashcardResetType.UserAndReadyDecks else ResetViewModelKotlin.FlashcardResetType.UserDecks
                    // The user-deck tag is also kept in resetFormIdsList, which confirmReset
                    // cleared just before.
                    resetViewModel.resetFormIdsList.add((binding.resetOptionsLayout.getChildAt(i) as CheckBox).tag.toString())
                } else if ((binding.resetOptionsLayout.getChildAt(i) as CheckBox).tag == ResetViewModelKotlin.FlashcardResetType.ReadyDecks.type) {
                    flashcardResetTypeId =
                        if (flashcardResetTypeId == ResetViewModelKotlin.FlashcardResetType.UserDecks) ResetViewModelKotlin.FlashcardResetType.UserAndReadyDecks else ResetViewModelKotlin.FlashcardResetType.ReadyDecks
                }
            }
        }
        return flashcardResetTypeId
    }

    /**
     * Sends the undo matching lastSelectedTab. It stops the timer first, so the snackbar
     * disappears before the call.
     */
    private inner class UndoClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val isNetworkAvailable: Boolean = (activity as Context?).isNetworkAvailable()
            if (isNetworkAvailable) {
                stopTimerThread()
                when (resetViewModel.lastSelectedTab) {
                    // Uses the form ids saved at reset time, not the current checkboxes, with the
                    // same "0" fallback when none were saved.
                    ResetOptions.TESTDATA -> resetViewModel.undoResetSubscription(if (resetViewModel.resetFormIdsList.isEmpty()) "0" else TextUtils.join(
                        ",",
                        resetViewModel.resetFormIdsList
                    ))
                    // Reuses the flashcard type chosen in confirmReset, so undo covers the same
                    // decks that were reset.
                    ResetOptions.FLASHCARDS -> resetViewModel.undoResetFlashcards(this@ResetFragmentKotlin.subscription?.getqBankId() ?: 0, resetViewModel.flashcardType)
                    ResetOptions.NOTEBOOK -> resetViewModel.undoResetMyNoteBook()
                    ResetOptions.LECTURES, ResetOptions.COURSE, ResetOptions.STUDY_CENTER -> resetViewModel.undoResetLectures(this@ResetFragmentKotlin.subscription?.getqBankId()?:0)
                    ResetOptions.STUDY_PLANNER -> resetViewModel.undoResetStudyPlanner(this@ResetFragmentKotlin.subscription?.getqBankId()?:0)
                    else -> {}
                }
            } else {
                resetViewModel.networkUnavailable()
            }
        }
    }
}
