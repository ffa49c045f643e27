/*
 * Shows the course syllabus as a list of chapter tiles backed by an activity-scoped
 * ThemisSyllabusViewModel, whose LiveData events, observed from onViewCreated, rebuild the list,
 * the section header and the progress card. Tapping a lecture tile or the progress card opens the
 * lecture detail screen in the activity's container. Tapping an assessment tile starts a popup
 * activity, and its result either opens a test review or launches a test and finishes the host.
 * The toolbar calendar button fetches test dates, shows a picker and submits the choice. The
 * "TestDateSubscription" preferences record which subscriptions have submitted a date, and that
 * record stops the picker from opening on its own again.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.ThemisSyllabusListAdapter
import com.garritec.bean.Syllabus
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.tooltips.ViewToolTip
import com.garritec.databinding.FragmentSectionListBinding
import com.garritec.extensions.clearGoBackInterface
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.activity.ThemisAssessmentPopupWindowActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankConstants
import com.garritec.viewmodel.LectureFlashCardViewModel
import com.garritec.viewmodel.ThemisSyllabusViewModel
import java.util.ArrayList

/**
 * Implements GoBackInterface so the host ParentActivity can send back presses here, and the
 * adapter's EventListener so tile taps reach launchAssessmentPopUpActivity,
 * navigateToLectureDetailScreen and the tooltip toggle.
 */
class ThemisSyllabusListFragment :
    Fragment(), GoBackInterface, ThemisSyllabusListAdapter.EventListener {

    private lateinit var binding: FragmentSectionListBinding
    /**
     * Scoped to the activity through requireActivity, so the same instance outlives this
     * fragment's view and is returned for any fragment of that activity; that is why onViewCreated
     * can redisplay an already loaded list.
     */
    private val viewModel: ThemisSyllabusViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(ThemisSyllabusViewModel::class.java)
    }
    /**
     * Assigned only in onCreateView; its subscription supplies testDate, subscriptionId and the
     * unread count, and testDate is written back when a date is submitted.
     */
    private var qbankApplication: QbankApplication? = null
    /**
     * Kept so a second tap on a tile's info icon closes the open tooltip, and so onDestroyView can
     * close it.
     */
    private var tooltipView: ViewToolTip.TooltipView? = null
    /**
     * Looked up in setupToolbar; while it is null, updateCalendarBtnStatus does nothing.
     */
    private var calendarBtn: ImageView? = null


    companion object {
        /**
         * Passed to setCurrentFragment and compared in onPause to tell whether another fragment
         * has become current.
         */
        const val TAG = "ThemisSyllabusListFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view is inflated only when the activity yields the application object; otherwise null
        // is returned, and the framework then skips onViewCreated, so the uninitialized binding is
        // never read.
        activity?.qBankApplicationContext()?.let {
            qbankApplication = it
            binding = FragmentSectionListBinding.inflate(inflater, container, false)
            return binding.root
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? ParentActivity)?.setCurrentFragment(TAG)
        activity?.hideAllToolbarOptions()
        // The Retrofit service is handed to the view model before the getSyllabusList and
        // getTestDates calls below.
        qbankApplication?.retrofitApiService?.let {
            viewModel.initializeRetrofitService(it)
        }

        binding.isLoading = viewModel.isLoading
        // Observers are attached before the fetch below, so the onSyllabusListFetched event from
        // either branch reaches setViews.
        addObservers()

        // Presence of a key equal to the subscription id, written by updateTestDatePref, means a
        // date was already submitted for this subscription; with no subscription the key is the
        // string "null".
        val isTestDatePopUpDisplayed = context?.getSharedPreferences("TestDateSubscription", Context.MODE_PRIVATE)
            ?.contains(qbankApplication?.subscription?.subscriptionId.toString()) == true

        // True only on a fresh start, not after recreation with saved state, and only when the
        // subscription has no test date and no preference entry; the getTestDatesOnSuccessEvent
        // observer reads it.
        viewModel.shouldShowTestDatePopupAutomatically =
                savedInstanceState == null &&
                        qbankApplication?.subscription?.testDate.isNullOrEmpty() &&
                        !isTestDatePopUpDisplayed

        viewModel.isFreeTrial = CourseFeatureUtils.isFreeTrial(qbankApplication?.subscription, CourseFeatureUtils.getSyllabusFeature(qbankApplication?.subscription))

        // A list already held by the view model is redisplayed by firing the fetched event again;
        // only a null or empty list triggers a request, using 0 as the QBank id when the activity
        // gives none.
        if (viewModel.syllabusList.isNullOrEmpty()) {
            if (context.isNetworkAvailable()) {
                viewModel.getSyllabusList(activity?.getQBankId() ?: 0)
            } else {
                viewModel.networkUnavailable()
            }
        } else {
            viewModel.onSyllabusListFetched.call()
        }

        setupToolbar()

        // The unread-message badge is set up only for subscriptions that have the message center
        // feature.
        qbankApplication?.subscription?.let { subScript ->
            if (CourseFeatureUtils.isMessageCenter(subScript))
                messageCountIcon()
        }
    }

    private fun addObservers() {
        viewModel.apply {
            // Every fetch event rebuilds the adapter, the header and the progress card from the
            // view model's current state.
            onSyllabusListFetched.observe(viewLifecycleOwner) {
                setViews()
            }
            // When the automatic popup is pending, the views are rebuilt first; the date picker is
            // shown in both cases.
            getTestDatesOnSuccessEvent.observe(viewLifecycleOwner) { testDateList ->
                if (viewModel.shouldShowTestDatePopupAutomatically)
                    setViews()
                displayTestDatePopup(testDateList)
            }

            // The chosen entry is converted from the display pattern "MMM dd, yyyy" to the stored
            // pattern "MM/dd/yyyy"; choosing the no-test-date entry sets testDate to null, which
            // turns the calendar icon white.
            submitTestDateOnSuccessEvent.observe(viewLifecycleOwner) { selectedDate ->
                qbankApplication?.subscription?.testDate = if(selectedDate != context?.getString(R.string.no_test_date))
                    CommonUtils.formatDate(
                        selectedDate,
                        "MMM dd, yyyy",
                        "MM/dd/yyyy"
                    ) else null
                updateCalendarBtnStatus()
                updateTestDatePref()
            }

            // Only one error dialog is shown at a time. A null exception or a technical error gets
            // the generic technical dialog; any other error shows its own title and message with
            // just an OK button.
            exception.observe(viewLifecycleOwner) { exception ->
                getValidFragmentManager(this@ThemisSyllabusListFragment)?.let { fragManager ->
                    if (!fragManager.isCustomDialogAlreadyShowing()) {
                        val dialogFragment = CustomDialogFragment()
                        if (exception == null || exception.isTechnicalError) {
                            dialogFragment.setShowTechnicalErrorDialog(true)
                        } else {
                            dialogFragment.setPositiveButtonText(CustomDialogFragment.OK)
                            dialogFragment.setTitle(exception.title)
                            dialogFragment.setMessage(exception.message)
                            dialogFragment.setDisplayNegativeButton(false)
                        }
                        dialogFragment.show(activity)
                    }
                }
            }
        }
    }

    private fun setViews() {
        // A new layout manager and a new adapter are set on every fetch event, replacing the
        // previous ones.
        binding.sectionRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val currSyllabus = viewModel.activeSyllabus
        //Expand the active tile unless it is an assessment that is not available
        if ((currSyllabus != null &&
            !currSyllabus.isAssessmentContentType ||
            currSyllabus?.restrictions == null || currSyllabus.restrictions.isAvailable == true) && currSyllabus != null) {
            currSyllabus.isExpanded?.set(true)
        }
        // 0 is passed to the adapter as the active id when there is no active syllabus.
        val currId = currSyllabus?.id ?: 0

        setupLectureCourseProgress(currSyllabus)
        setupSectionHeader()

        binding.sectionRecyclerview.adapter =
            ThemisSyllabusListAdapter(viewModel.syllabusList, currId, this)

        // Scrolls to the active tile; with a null list the target is position 0.
        binding.sectionRecyclerview.smoothScrollToPosition(
            viewModel.syllabusList?.indexOf(currSyllabus) ?: 0
        )

    }

    private fun setupToolbar() {
        binding.root.post {
            (activity as? SubscriptionActivity)?.setDrawerUnlocked()
        }
        val toolbar = (activity as? ParentActivity)?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.apply {
            findViewById<View>(R.id.message_details_header).gone()
            title = resources.getString(R.string.full_course)
        }
        calendarBtn = toolbar?.findViewById(R.id.calendarBtn)
        calendarBtn?.visible()
        updateCalendarBtnStatus()
        calendarBtn?.setOnClickListener{
            fetchGetTestDatesCall()
        }
    }

    private fun setupLectureCourseProgress(currentSyllabus: Syllabus?) {
        // -1 marks an active syllabus that is missing from the list; navigateToLectureDetailScreen
        // and launchAssessmentPopUpActivity both return early on it.
        val currSyllabusIdx = viewModel.syllabusList?.indexOf(currentSyllabus) ?: -1
        binding.layoutCourseProgress.root.visible()

        binding.layoutCourseProgress.apply {
            name = currentSyllabus?.name
            // The pair holds the total count first and the viewed count second; for example, 12 of
            // 12 viewed marks the course complete, and two null values also compare equal.
            viewedLectures = viewModel.totalAndViewedCount?.second
            totalLectures = viewModel.totalAndViewedCount?.first
            lecturesDesc = ""
            this.isNewChapter = currentSyllabus?.isNewChapter()
            isCourseProgressComplete =
                viewModel.totalAndViewedCount?.second == viewModel.totalAndViewedCount?.first
            // Uses the index computed above, so an active syllabus missing from the list is never
            // treated as the first chapter.
            isFirstChapter = currSyllabusIdx == 0
        }

        // The listener captures currentSyllabus and its index as they were when setViews ran, and
        // it is replaced on the next fetch event.
        binding.layoutCourseProgress.root.setOnClickListener {
            if (viewModel.totalAndViewedCount?.second == viewModel.totalAndViewedCount?.first) {
                // Do nothing when every lecture has been viewed
            } else if (currentSyllabus != null && !currentSyllabus.isAssessmentContentType) {
                val chapterIndex = currSyllabusIdx
                navigateToLectureDetailScreen(chapterIndex)
            } else {
                val chapterIndex = currSyllabusIdx
                // An assessment opens only when it has no restrictions or its restrictions mark it
                // available.
                if(currentSyllabus?.restrictions == null || currentSyllabus.restrictions.isAvailable == true) {
                    launchAssessmentPopUpActivity(chapterIndex)
                }
            }
        }
    }

    private fun setupSectionHeader(){
        binding.sectionTextHeader.visible()
        binding.sectionTextHeader.text = viewModel.sectionName
    }

    private fun navigateToLectureDetailScreen(chapterIndex: Int){
        if (chapterIndex == -1) return // -1 means the chapter was not found in the list
        // A locked lecture always shows the upgrade alert, whereas the assessment path checks the
        // lock only during a free trial.
        if (viewModel.syllabusList?.get(chapterIndex)?.isLocked == true) {
            CommonViewUtils.showSubscriptionUpgradeAlert(activity, getString(R.string.lecture))
        } else {
            // The chapter index is recorded in the shared view model before the transaction, so it
            // is already set when the lecture detail screen is created.
            viewModel.currentPlayingChapterIdx = chapterIndex
            getValidFragmentManager(activity)?.apply {
                // An existing fragment with this tag is reused, and the transaction is added to
                // the back stack so back returns to this list. commitAllowingStateLoss avoids an
                // exception when the tap lands after state has been saved.
                val lectureDetailFragment =
                    findFragmentByTag("ThemisLectureDetailFragment") ?: ThemisLectureDetailFragment()
                beginTransaction().setCustomAnimations(
                    R.anim.slide_in_left,
                    android.R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_left
                ).replace(
                    R.id.container_body,
                    lectureDetailFragment,
                    "ThemisLectureDetailFragment"
                ).addToBackStack(null).commitAllowingStateLoss()
            }
        }
    }

    private fun launchAssessmentPopUpActivity(chapterIndex : Int) {
        if (chapterIndex == -1) return // -1 means the chapter was not found in the list
        // The upgrade alert appears only when the course is a free trial and the chapter is
        // locked; a locked chapter in a paid course still opens the popup.
        if(viewModel.isFreeTrial && viewModel.syllabusList?.get(chapterIndex)?.isLocked == true) {
            CommonViewUtils.showSubscriptionUpgradeAlert(activity, getString(R.string.test))
        } else {
            val intent = Intent(context, ThemisAssessmentPopupWindowActivity::class.java)
            val currentSyllabus = viewModel.syllabusList?.get(chapterIndex)

            intent.putExtra("SECTION_ID", viewModel.sectionId)
            intent.putExtra("TOPIC_ID", currentSyllabus?.id)
            intent.putExtra("SYLLABUS_ID", currentSyllabus?.syllabusId)
            intent.putExtra("TYPE", currentSyllabus?.questionTargetTypeId)
            intent.putExtra("CONTENT_TYPE_ID", currentSyllabus?.contentTypeId)
            intent.putExtra("TEST_NAME", currentSyllabus?.name)
            intent.putExtra("MCQ", currentSyllabus?.questionModes?.mcq)
            intent.putExtra("TEST_KNOWLEDGE", false)
            // The popup is told the assessment is summative exactly when contentTypeId equals 2.
            intent.putExtra("IS_SUMMATIVE_ASSESSMENT", currentSyllabus?.contentTypeId == 2)
            // The request code must match the check in onActivityResult.
            startActivityForResult(intent, QbankConstants.ASSESSMENT_POPUP_ACTIVITY)

        }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data != null && requestCode == QbankConstants.ASSESSMENT_POPUP_ACTIVITY) {
            // A positive TEST_ID takes precedence and opens the review; a missing extra reads as
            // 0, which falls through to the LAUNCH_TEST flag.
            if (data.getIntExtra("TEST_ID", 0) > 0) {
                loadReviewTest(
                    data.getIntExtra("TEST_ID", 0),
                    data.getStringExtra("TEST_NAME")
                )
            } else if (data.getBooleanExtra("LAUNCH_TEST", false)) {
                launchTest()
            }
        }
    }

    private fun loadReviewTest(testId: Int, testName: String?) {
        // Only a SubscriptionActivity host can show the review; with any other host nothing
        // happens.
        val activity = activity as? SubscriptionActivity ?: return
        activity.setCurrentFragment("TestResultAndAnalysisFragment")
        val fragmentManager = getValidFragmentManager(activity)
        if (fragmentManager != null) {
            val testResultAndAnalysisFragment =
                fragmentManager.findFragmentByTag("TestResultAndAnalysisFragment") as? TestResultAndAnalysisFragmentKotlin
                    ?: TestResultAndAnalysisFragmentKotlin()
            val testResultAndAnalysisBundle = Bundle()
            testResultAndAnalysisBundle.putInt("TEST_ID", testId)
            testResultAndAnalysisBundle.putString("TEST_NAME", testName)
            testResultAndAnalysisBundle.putBoolean("IS_FROM_THEMIS_DASHBOARD_SCREEN", true)
            testResultAndAnalysisFragment.arguments = testResultAndAnalysisBundle

            // No back-stack entry is added here, unlike the lecture and message center
            // transactions.
            fragmentManager.beginTransaction()
                .replace(
                    R.id.container_body,
                    testResultAndAnalysisFragment,
                    "TestResultAndAnalysisFragment"
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * Marks the test as neither review nor search and launched from the Themis dashboard, then
     * finishes the host activity, so the list screen is not kept behind the test.
     */
    private fun launchTest() {
        val activity = activity as? SubscriptionActivity
        val intent = Intent(activity, LaunchTestActivity::class.java)
        intent.putExtra("IS_REVIEW_MODE", false)
        intent.putExtra("IS_SEARCH_MODE", false)
        intent.putExtra("IS_FROM_THEMIS_DASHBOARD_SCREEN", true)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Back presses routed here by the host close or go back through the activity rather than
     * through this fragment's own state.
     */
    override fun goBack() {
        (activity as? ParentActivity)?.backOrClose()
    }

    //ThemisSyllabusListAdapter Event interface
    override fun onTopicAssessmentSelected(topicIndex: Int) {
        launchAssessmentPopUpActivity(topicIndex)
    }

    override fun onTopicLectureSelected(topicIndex: Int) {
        navigateToLectureDetailScreen(topicIndex)
    }

    override fun onTooltipClicked(
        v: View,
        isSummativeAssessmentAvailableTomorrow: Boolean
    ) {
        // A tap on an info icon while a tooltip is showing closes it instead of opening another
        // one.
        if (tooltipView?.isShowing == true) {
            tooltipView?.close()
        } else {
            showToolTip(v, isSummativeAssessmentAvailableTomorrow)
        }
    }
    /**
     * Closes an open tooltip so it does not stay on screen after this view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (tooltipView?.isShowing == true) {
            tooltipView?.close()
        }
    }
    private fun showToolTip(view: View, isSummativeAssessmentAvailableTomorrow: Boolean) {
        // Tablets use a fixed width of 600, and other devices use 0.95 of the width that
        // CommonUtilsKotlin.getScaledWidth computes.
        val width = if (context?.isTablet() == true) {
            600
        } else {
            CommonUtilsKotlin.getScaledWidth(view.context, 0.95)
        }

        val layoutInflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        layoutInflater?.apply {
            // Inflated without a parent; if inflation yields nothing, no tooltip is shown.
            val toolTipView = inflate(R.layout.summative_assessment_info_tooltip, null) ?: return
            val tvDescription = toolTipView.findViewById<TextView?>(R.id.tvDescription)

            // The text depends on whether the summative assessment opens tomorrow or is
            // unavailable for another reason.
            tvDescription?.text = if(isSummativeAssessmentAvailableTomorrow) {
                view.context.getString(R.string.summative_assessment_available_tomorrow)
            } else {
                view.context.getString(R.string.summative_assessment_not_available)
            }


            // Stays open until it is tapped, toggled or closed in onDestroyView, because auto-hide
            // is off.
            tooltipView = ViewToolTip.on(view)
                .position(ViewToolTip.Position.TOP)
                .customView(toolTipView)
                .toolTipWidth(width)
                .color(view.context.getColor(R.color.grey_EEEEF0))
                .corner(40)
                .shadowDetails(5, 5)
                .withShadow(true)
                .clickToHide(true)
                .autoHide(false, 0)
                .animation(ViewToolTip.FadeTooltipAnimation(500))
                .show()



        }
    }

    /**
     * Added to the back stack, so back returns to this list.
     */
    private fun navigateToMessageCenter() {
        val fragmentAct = activity ?: return
        getValidFragmentManager(fragmentAct)?.apply {
            beginTransaction().replace(
                R.id.container_body,
                MessageCenterDashboardFragment(),
                "MessageCenterDashboardFragment",
            ).addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    private fun messageCountIcon() {
        val toolbar = activity?.findViewById<View>(R.id.toolbar)
        toolbar?.findViewById<ConstraintLayout>(R.id.messageCountLayout)?.visible()
        val messageCountTextView = toolbar?.findViewById<TextView>(R.id.messageCountTextView)

        // A missing subscription or count is treated as 0, which hides the number.
        val unreadCount = qbankApplication?.subscription?.unreadMessageCount ?: 0

        if (unreadCount >  0) {
            messageCountTextView?.visible()
            messageCountTextView?.text = unreadCount.toString()
        } else {
            messageCountTextView?.gone()
        }
        toolbar?.findViewById<CustomTextView>(R.id.messageButton)?.setOnClickListener {
            navigateToMessageCenter()
        }
    }

    /**
     * The icon is orange when the subscription has a non-empty testDate and white otherwise.
     */
    private fun updateCalendarBtnStatus() {
        if(calendarBtn != null) {
            val hasTestDate = qbankApplication?.subscription?.testDate.isNullOrEmpty().not()
            calendarBtn?.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    if (hasTestDate) R.drawable.calender_img_orange else R.drawable.calender_img_white,
                    null
                )
            )
        }
    }
    /**
     * The result arrives through the getTestDatesOnSuccessEvent observer, which opens the picker.
     */
    private fun fetchGetTestDatesCall(){
        if(context.isNetworkAvailable()) {
            viewModel.getTestDates(
                activity?.getQBankId() ?: 0
            )
        } else {
            viewModel.networkUnavailable()
        }
    }

    private fun displayTestDatePopup(testDateList: List<String>) {
        val customPopupWindowFragment = CustomPopupWindowFragment()
        customPopupWindowFragment.setDialogKey(CustomPopupWindowFragment.TEST_DATE)


        val isTestDatePopUpDisplayed = context?.getSharedPreferences("TestDateSubscription", Context.MODE_PRIVATE)
            ?.contains(qbankApplication?.subscription?.subscriptionId.toString()) == true

        val testDate = qbankApplication?.subscription?.testDate

        // A stored date is converted from "MM/dd/yyyy" to the list's display pattern so it can
        // match an entry. With no date, the no-test-date entry is preselected only if this
        // subscription already has a preference entry; otherwise nothing is preselected.
        val defaultSelectDate = if (!testDate.isNullOrEmpty() ) {
            CommonUtils.formatDate(
                testDate,
                "MM/dd/yyyy",
                "MMM dd, yyyy"
            )
        } else {
            if (isTestDatePopUpDisplayed) {
                resources.getString(R.string.no_test_date)
            } else {
                null
            }
        }

        customPopupWindowFragment.arguments = bundleOf("TEST_DATES" to (testDateList as ArrayList<String>), "DEFAULT_SELECT_DATE" to defaultSelectDate)
        customPopupWindowFragment.setClickListener(View.OnClickListener {
            // The popup's buttons are told apart by their view tags.
            if(it.tag == "CLOSE") {
                customPopupWindowFragment.dismiss()
            } else if(it.tag == "CONFIRM") {
                if (customPopupWindowFragment.context.isNetworkAvailable()) {
                    // Confirming the preselected entry does nothing; only a different entry is
                    // submitted, and the popup then closes.
                    if (testDateList[customPopupWindowFragment.currTestDatePosition] != defaultSelectDate) {
                        val selectedDate = testDateList[customPopupWindowFragment.currTestDatePosition]

                        if( selectedDate != context?.getString(R.string.no_test_date)) {
                            CommonUtils.formatDate(
                                selectedDate,
                                "MMM dd, yyyy",
                                "MM/dd/yyyy"
                            )
                        }
                        // The view model receives the entry exactly as it appears in the list.
                        viewModel.submitTestDate(selectedDate)
                        customPopupWindowFragment.dismiss()
                    }
                } else {
                    // Without a network, the confirm button reports the same unavailable state as
                    // the fetch paths and leaves the popup open.
                    viewModel.networkUnavailable()
                }
            }
        })
        getValidFragmentManager(activity)?.apply {
            customPopupWindowFragment.show(this)
        }
    }
    /**
     * Stores true under the subscription id; onViewCreated and displayTestDatePopup only check
     * that the key exists, not its value.
     */
    private fun updateTestDatePref() {
        val sharedPreferences = context?.getSharedPreferences(
            "TestDateSubscription",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences?.edit()

        val currentSubscription = qbankApplication?.subscription?.subscriptionId.toString()
        editor?.putBoolean(currentSubscription, true)?.apply()
    }


    /**
     * Registered on every resume and removed only in onDestroy, so this fragment stays the back
     * handler while it is paused or stopped.
     */
    override fun onResume() {
        super.onResume()
        (activity as? ParentActivity)?.setGoBackInterface(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity.clearGoBackInterface(this)
    }
    /**
     * Runs only when the activity reports a current fragment other than this one and the
     * enable_content_options_in_lectures resource is true. It then resets the activity-scoped
     * flashcard view model so its initial call runs again.
     */
    override fun onPause() {
        super.onPause()
        if((activity as? ParentActivity)?.currentFragment != null &&
            (activity as? ParentActivity)?.currentFragment != TAG &&
            resources.getBoolean(R.bool.enable_content_options_in_lectures)
        ) {
            activity.let {
                ViewModelProviders.of(requireActivity()).get(LectureFlashCardViewModel::class.java)
            }?.apply {
                // Reset the initial flashcard call flag and clear the flashcard tables
                isInitialFlashCardCallDone = false
                checkAndClearFlashcardTables()
            }
        }
    }
}
