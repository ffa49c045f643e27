/*
 * Shows the lectures of one chapter or subject, for either regular lectures or the cram course.
 * onCreateView inflates the layout when the network is available and otherwise returns a view that
 * points to downloads. onActivityCreated then gets the activity-keyed view model, initializes it
 * and observes it. When the list arrives, initializeAdapter picks one of three adapters based on
 * tablet versus phone and on CFA or new-CPA regular lectures. Clicks lead to lecture details,
 * split-video details, test creation or back to the chapter list. Selection state is carried in
 * Bundle arguments, and smart path stats show in a bottom sheet on phones or a popup on tablets.
 */
package com.garritec.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.garritec.R
import com.garritec.adapters.ChapterListTabletRecyclerAdapterKotlin
import com.garritec.adapters.LectureListRecyclerAdapterKotlin
import com.garritec.adapters.SplitVideosLectureDashBoardAdapterKotlin
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.SmartPathStatsKotlin
import com.garritec.bean.ui.FlatLectureDivisionFromSubjectToVideo
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.LecturesListFragmentBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getColorByResId
import com.garritec.extensions.getNavigationDrawer
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.getViewModelByClassKey
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerBottomSheetCallback
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.extensions.showNavigateToDownloadsFragment
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.roomdb.UworldRoomDatabase
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.CpaTestType
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.viewmodel.DownloadLectureViewModel
import com.garritec.viewmodel.LecturesListViewModelKotlin
import kotlin.math.roundToInt

/**
 * This fragment is used to display the list of lectures for a specific chapter/subject
 */
class LecturesListFragmentKotlin : Fragment(), GoBackInterface {

    /**
     * Assigned only in onCreateView's online branch, which is why setupLectureList and everything
     * it triggers run only when isOffline is false.
     */
    private lateinit var binding: LecturesListFragmentBinding
    /**
     * Obtained from the activity by class key in onActivityCreated. It holds the lists, the
     * current lecture and the current chapter index that every click handler and adapter builder
     * reads.
     */
    private lateinit var lecturesListViewModel: LecturesListViewModelKotlin
    /**
     * At most one of these three adapters is built per pass of initializeAdapter. Tablets use the
     * chapter adapter; phones use the split-video adapter or the plain lecture list adapter.
     */
    private var splitVideosLectureDashBoardAdapter: SplitVideosLectureDashBoardAdapterKotlin? = null
    private var lectureListRecyclerAdapter: LectureListRecyclerAdapterKotlin? = null
    private var chapterListTabletRecyclerAdapter: ChapterListTabletRecyclerAdapterKotlin? = null
    /**
     * Set in onCreateView when there is no network, so that onActivityCreated skips loading the
     * list.
     */
    private var isOffline = false
    private val qbankApplication by lazy { activity?.qBankApplicationContext() }
    /**
     * Resolved on first use against requireActivity(), so it must not be touched before the
     * fragment is attached; setupLectureList is its first reader.
     */
    private val downloadLectureViewModel by lazy { DownloadLectureViewModel::class.getViewModelByClassKey(requireActivity()) }
    /**
     * Stays null until initializeSmartPathMobile runs, so onSmartPathStatusClick does nothing on
     * tablets or when the first chapter has no stats.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>?=null
    /**
     * Mirrors the sheet's latest state through the callback registered in
     * initializeSmartPathMobile; onSmartPathStatusClick toggles based on this value rather than
     * querying the sheet.
     */
    private var bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * Lecture type id of the selected course (regular lectures or cram course)
     */
    private var lectureOrCramCourse = 0
    /**
     * Read lazily from the activity and compared with CFA to choose the toolbar layout, the
     * adapter type and the chapter number passed to the split adapter.
     */
    private val topLevelProduct by lazy { activity?.getTopLevelProduct() }

    /**
     * lectureOrCramCourse must be read here, before onActivityCreated passes it to the view model
     * and to setupToolbar.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the key is missing, lectureOrCramCourse keeps its default of 0.
        arguments?.let { incomingBundle ->
            if(incomingBundle.containsKey(LECTURE_OR_CRAM_COURSE))
                lectureOrCramCourse = incomingBundle.getInt(LECTURE_OR_CRAM_COURSE)
        }

        // Offline, this returns the view built by showNavigateToDownloadsFragment instead of the
        // binding root, so binding stays unassigned.
        return if (activity.isNetworkAvailable()) {
            binding = LecturesListFragmentBinding.inflate(inflater, container, false)
            binding.root
        } else {
            isOffline = true
            getValidFragmentManager()?.showNavigateToDownloadsFragment(layoutInflater, container)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup is skipped entirely while the activity is finishing.
        activity?.takeIf { !it.isFinishing }?.let { activityRef ->
            (activityRef as? ParentActivity)?.let {
                it.hideAllToolbarOptions()
                it.setCurrentFragment(TAG)
            }

            // The drawer is locked only on phones; onDestroyView unlocks it again when the view
            // goes away.
            val isTablet = activityRef.isTablet()

            if (!isTablet)
                (activityRef as? SubscriptionActivity)?.setDrawerLocked()

            updateSelectedItemInLeftNav()

            // isTablet is copied into the view model so that observers and adapter builders can
            // read it from there.
            lecturesListViewModel =
                LecturesListViewModelKotlin::class.getViewModelByClassKey(activityRef).apply {
                    this.isTablet = isTablet
                }
            if (!isOffline)
                setupLectureList()
            // Runs in both online and offline modes, so the toolbar title is set even without the
            // lecture list.
            setupToolbar()
        }
    }

    /**
     * When the drawer's selected item is neither the full course label nor "Cram Course", it
     * selects "Lectures" and then the full course entry, in that order.
     */
    private fun updateSelectedItemInLeftNav() {
        val courseNavItems = listOf(getString(R.string.full_course), "Cram Course")
        if (courseNavItems.contains(qbankApplication?.selectedNavDrawerItem).not()) {
            getValidFragmentManager()?.let { fragmentManager ->
                fragmentManager.getNavigationDrawer()?.let { navigationDrawer ->
                    navigationDrawer.updateNavigator("Lectures")
                    navigationDrawer.updateNavigator(navigationDrawer.getString(R.string.full_course))
                }
            }
        }
    }

    /**
     * Sets the title only for the two known lecture type ids; any other value leaves the toolbar
     * title unchanged.
     */
    private fun setupToolbar() {
        activity?.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            when (lectureOrCramCourse) {
                QbankEnums.LectureType.CRAM_COURSE .lectureypeId -> toolbar.title = "Cram Course"
                QbankEnums.LectureType.REGULAR .lectureypeId -> toolbar.title = getString(R.string.full_course)
            }
        }
    }

    /**
     * Does nothing without the application context. qbankId and the API service are set before
     * initialize receives the lecture type and subscription, and the binding gets the view model
     * for data binding.
     */
    private fun setupLectureList() {
        qbankApplication?.let {
            val subscription = it.subscription
            downloadLectureViewModel.subscriptionId = subscription.subscriptionId
            lecturesListViewModel.apply {
                qbankId = activity?.getQBankId().orZero()
                initializeApiService(it.retrofitApiService,
                    UworldRoomDatabase.getDatabase(context).downloadDaoKotlin())
                initialize(lectureOrCramCourse,
                    subscription.name,
                    subscription.subscriptionId)
                binding.lecturesListViewModel = this
            }.also {
                initializeObservers()
                // When the view model already holds divisions and needs no new fetch, the adapter
                // is built immediately; otherwise it waits for lectureSuperDivisionListEvent.
                if (it.lectureSuperDivisionsList.isNotEmpty() && !it.isGetLectureListCallNeeded){
                    initializeAdapter()
                    if (!it.isTablet)
                        displayToolBarIcons()
                }
            }
        }
    }

    /**
     * Registers this fragment as the activity's back handler so that goBack runs while it is
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        (activity as? SubscriptionActivity)?.setGoBackInterface(this)
    }

    /**
     * Undoes the drawer lock from onActivityCreated and clears the back handler, so goBack cannot
     * run after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        (activity as? SubscriptionActivity)?.apply {
            this.setDrawerUnlocked()
            this.setGoBackInterface(null)
        }
    }

    /**
     * Used on phones only. It reveals the chapter header inside the activity toolbar, fills it
     * from the current division, and wires the back and smart path buttons.
     */
    private fun displayToolBarIcons() {
        val toolbar = activity?.findViewById<View>(R.id.toolbar) ?: return
        toolbar.findViewById<View>(R.id.clChapterDetailsHeader).visible()

        lecturesListViewModel.currentPlayingSuperDivision?.let {
            setupLectureToolbarComponents(toolbar, it)
        }

        toolbar.findViewById<CustomTextView>(R.id.backToChapterList)
            .setOnClickListener { onBackClick() }

        toolbar.findViewById<ImageView>(R.id.smartPathStatusIcon)
            .setOnClickListener { onSmartPathStatusClick() }
    }

    /**
     * The current division is collapsed before leaving so that it does not reopen expanded. An
     * existing ChapterListFragment found by tag is reused; otherwise a new one is created.
     */
    private fun onBackClick() {
        val selectedChapterSuperDivision =
            lecturesListViewModel.currentPlayingSuperDivision
        selectedChapterSuperDivision?.setExpanded(
            false)

        val chapterListFragment = getValidFragmentManager()?.findFragmentByTag(
            "ChapterListFragment") as? ChapterListFragmentKotlin ?:
        ChapterListFragmentKotlin()

        val bundle = bundleOf(
            LECTURE_OR_CRAM_COURSE to lectureOrCramCourse)

        // The chapter position is passed only when this fragment has arguments of its own, so the
        // chapter list can reselect the current chapter.
        this.arguments?.let {
            lecturesListViewModel.run {
                bundle.putInt(SELECTED_CHAPTER_POSITION, currentPlayingSuperDivIndex)
            }
        }

        chapterListFragment.arguments = bundle

        // Unlike goBack, this transaction is added to the back stack.
        getValidFragmentManager()?.beginTransaction()?.replace(R.id.container_body,
            chapterListFragment,"ChapterListFragment")
            ?.addToBackStack(null)?.commitAllowingStateLoss()
    }

    /**
     * Expands the smart path sheet when it is collapsed and collapses it from any other state.
     */
    private fun onSmartPathStatusClick() {
        bottomSheetBehavior?.state =
            if(bottomSheetState == BottomSheetBehavior.STATE_COLLAPSED)
                BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Fills the toolbar header for one division: either a chapter id and name pair, or a single
     * subject name, plus the smart path status icon.
     */
    private fun setupLectureToolbarComponents(toolbar: View,
        lectureSuperDivision: LectureSuperDivisionKotlin) {

        val chapterIdTextView = toolbar.findViewById<CustomTextView>(R.id.chapterId)
        val chapterNameTextView = toolbar.findViewById<CustomTextView>(R.id.chapterName)
        val smartPathStatusImageView = toolbar.findViewById<ImageView>(R.id.smartPathStatusIcon)

        // The id and name layout is used unless the product is CFA, or the qbank is new CPA and
        // this is the cram course.
        if (topLevelProduct != QbankEnums.TopLevelProduct.CFA && (!CommonUtilsKotlin.isNewCPA(
                lecturesListViewModel.qbankId) || !lecturesListViewModel.isCramCourse)) {

            // The name is split on ": ", so "3: Bonds" gives id "3" and name "Bonds". A name
            // without the separator, such as "Bonds", puts "Bonds" in both views. In "A: B: C" the
            // middle part is dropped. A blank name fails the check and leaves both views
            // untouched.
            val subSectionRegex =
                lectureSuperDivision.superDivisionName.orEmpty().split(": ")
            Pair(subSectionRegex.first(), subSectionRegex.last())
                .takeIf { it.toList().all(String::isNotBlank) }?.run {
                chapterIdTextView.visible()
                chapterIdTextView.text = first
                chapterNameTextView.visible()
                chapterNameTextView.text = second
            }
        } else { // CFA and new CPA cram course
            chapterIdTextView.gone()
            chapterNameTextView.gone()
            val subjectNameTextView = toolbar.findViewById<CustomTextView>(R.id.subjectName)
            subjectNameTextView.visible()
            subjectNameTextView.text = lectureSuperDivision.superDivisionName
        }

        // The icon shows only when stats exist and the course is not cram; in every other case the
        // elvis branch hides it.
        lectureSuperDivision.smartpathStats?.takeIf {
            !lecturesListViewModel.isCramCourse // Remove the smartpathStats Image for Cram
        }?.run {
            smartPathStatusImageView.visible()
            smartPathStatusImageView.setImageResource(
                CommonViewUtilsKotlin.getCpaStatusTypeImg(statusTypeId)
            )
        } ?: smartPathStatusImageView.gone()
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. Each
     * list event rebuilds the adapter, and on phones it also rebuilds the toolbar header.
     */
    private fun initializeObservers() {
        lecturesListViewModel.apply {
            lectureSuperDivisionListEvent.observe(viewLifecycleOwner, {
                initializeAdapter()
                if (!isTablet)
                    displayToolBarIcons()
            })
            // Tablet adapter clicks post stats to showSmartPathDialog, and this observer turns
            // each value into the popup.
            showSmartPathDialog.observe(viewLifecycleOwner,
                this@LecturesListFragmentKotlin::initializeSmartPathTablet)
            exception.observe(viewLifecycleOwner,
                this@LecturesListFragmentKotlin::handleExceptions)
        }
    }

    /**
     * Technical errors show a generic dialog with an error code; any other error shows its own
     * title and message with an OK button.
     */
    internal fun handleExceptions(exception: CustomException) {
        if (exception.isTechnicalError) {
            context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
        } else {
            context.showAlertDialog(
                exception.title, exception.message, false, 0, getString(R.string.ok))
        }
    }

    /**
     * This method is used to navigate to common lectureFragment(based on the chapter/subject(Lecture)
     */
    private fun navigateToCommonLectureDetailsScreen() {
        // The keyboard is closed first when the search field has focus, so it does not stay open
        // over the next screen.
        if (binding.searchView.hasFocus())
            activity?.closeKeyBoard()

        with(lecturesListViewModel) {

            when {

                // Locked lectures show the upgrade prompt instead of navigating.
                currentLecture.isLocked -> activity.showSubscriptionUpgradeAlert(
                        getString(R.string.lecture))

                else -> {
                    // The last visited lecture is stored only for regular lectures;
                    // initializeAdapter reads it back as the default selection.
                    if (!isCramCourse)
                        CommonUtils.setLastVisitedLectureId(activity, currentLecture.lectureId)
                    // An existing LectureFragment found by tag is reused and its arguments are
                    // replaced.
                    val lectureFragment = getValidFragmentManager()?.findFragmentByTag(
                            LectureFragment.TAG) ?: LectureFragment()

                    lectureFragment.arguments = bundleOf("IS_FROM_TEST_WINDOW" to false,
                            "LECTURE_ID" to
                                    currentLecture.lectureId, "isCramCourse" to isCramCourse)

                    // TOP_LEVEL_PRODUCT is copied from this fragment's arguments only when
                    // present. lectureFragment.arguments was just assigned, so the put always has
                    // a target.
                    this@LecturesListFragmentKotlin.arguments?.apply {
                        if (containsKey(TOP_LEVEL_PRODUCT)) {
                            lectureFragment.arguments?.putInt(TOP_LEVEL_PRODUCT,
                                    getInt(TOP_LEVEL_PRODUCT))
                        }
                    }

                    getValidFragmentManager()?.beginTransaction()?.replace(R.id.container_body,
                            lectureFragment,
                            LectureFragment.TAG)?.addToBackStack(null)?.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Initialize adapter
     */
    private fun initializeAdapter() {
        // The default selection is the last visited lecture. Arguments saved by
        // saveSelectedChapterPositionInArguments or by the chapter list override it, and those
        // keys are then removed so that a later rebuild falls back to the default.
        var isFromChapterList = false
        var selectedLectureId = CommonUtils.getLastVisitedLectureIdPreference(activity)
        with(lecturesListViewModel) {

            this@LecturesListFragmentKotlin.arguments?.let {
                if (it.containsKey(SELECTED_CHAPTER_POSITION)) {
                    currentPlayingSuperDivIndex = it.getInt(SELECTED_CHAPTER_POSITION)
                    selectedLectureId = it.getInt(SELECTED_LECTURE_ID)
                    isFromChapterList = true
                    it.remove(SELECTED_CHAPTER_POSITION)
                    it.remove(SELECTED_LECTURE_ID)
                }
            }

            // An index of -1 means no chapter is chosen yet, so the first chapter becomes current.
            if (currentPlayingSuperDivIndex == -1)
                currentPlayingSuperDivIndex = 0

            // Only regular lectures expand the last viewed lecture; the current division is then
            // expanded in all cases before the current lists are built.
            if (!isCramCourse)
                expandLastViewedLecture(isFromChapterList, selectedLectureId)
            currentPlayingSuperDivision?.setExpanded(true)
            initializeCurrentPlayingDivisions()
            val subscription = qbankApplication?.subscription
            val topLevelProduct = activity?.getTopLevelProduct()
            // A subscription counts as lecture-only when the product qualifies for lectures but
            // test prep is not shown. The flag goes to whichever adapter is built below.
            val isLectureOnlySubscription = CourseFeatureUtils.isProductEligibleForLectures(
                topLevelProduct,
                activity?.getQBankId().orZero(),
                subscription
            ) && !CourseFeatureUtils.isShowTestPrep(subscription)
            // Split-video weeks apply to CFA, or to new CPA outside the cram course; phones use
            // them to pick the split adapter over the plain list.
            var hasSubsequentWeeks =
                this@LecturesListFragmentKotlin.topLevelProduct == QbankEnums.TopLevelProduct.CFA ||
                    (CommonUtilsKotlin.isNewCPA(qbankId) && !isCramCourse)

            if (isTablet) {
                setupChapterTabletAdapter(isLectureOnlySubscription)
            } else {
                if (hasSubsequentWeeks){
                    setupSplitLectureListAdapter(isLectureOnlySubscription)
                }else{
                    setupCramCourseLectureListAdapter(isLectureOnlySubscription)
                }
            }
            // On phones, the smart path sheet is set up only when the first division in the
            // current list carries stats.
            if (!isTablet)
                currentSuperDivisionList.let {
                    if (it[0].smartpathStats != null)
                        initializeSmartPathMobile()
                }
        }
    }

    /**
     * Initialize adapter of Chapter list on Tablet
     */
    private fun setupChapterTabletAdapter(isLectureOnlySubscription: Boolean) {
        // Builds the tablet list from the flattened divisions. Expand, stats, view, test and
        // lecture clicks route back to this fragment, and stats clicks go through
        // showSmartPathDialog. Stable ids are set before the adapter is attached.
        with(binding) {

            lectureTagLayout.visibleOrGone(
                lecturesListViewModel!!.isAnyNewOrUpdatedLectureTag)
            chapterListTabletRecyclerAdapter =
                ChapterListTabletRecyclerAdapterKotlin(
                    lecturesListViewModel!!.flatDivisions,
                    lecturesListViewModel!!.qbankId,
                    topLevelProduct,
                    lecturesListViewModel!!.isTablet,
                    lecturesListViewModel!!.isCramCourse,
                    CommonUtils.getLastVisitedLectureIdPreference(activity),
                    isLectureOnlySubscription,
                    ::onLectureSuperDivisionClick,
                    lecturesListViewModel!!.showSmartPathDialog::setValue,
                    ::onViewLecturesClick,
                    ::onCreateTestClick,
                    ::onMCQOrTBSClick,
                    ::onLectureItemClick)
            chapterListTabletRecyclerAdapter?.setHasStableIds(true)
            chapterListRecyclerView?.adapter = chapterListTabletRecyclerAdapter
        }
    }

    /**
     * Clicking on a lecture division in the tablet chapter list expands or collapses its lectures
     */
    internal fun onLectureSuperDivisionClick(lectureSuperDivision: LectureSuperDivisionKotlin,
        from: Int) {
        // Expansion is toggled first, then the new value decides whether the division's flattened
        // lectures are inserted at or removed from position from.
        lectureSuperDivision.isExpanded.apply { set(get().not()) }
        val lectures = lecturesListViewModel.getFlatLecturesFromSuperDivision(lectureSuperDivision)
        reflectAdapterChanges(lectures,lectureSuperDivision.isExpanded.get(),from)
    }

    /**
     * Insert or remove lecture list from Tablet Chapter list based on isExpanded value
     */
    private fun reflectAdapterChanges(
        lectures: List<FlatLectureDivisionFromSubjectToVideo>,
        expanded: Boolean,
        from: Int,
    ){
        // Inserts the lectures at from when expanded and removes them otherwise, keeping the
        // tablet list in step with each division's isExpanded flag.
        if (expanded)
            chapterListTabletRecyclerAdapter?.insertNewDivisions(lectures,from)
        else
            chapterListTabletRecyclerAdapter?.removeDivisions(lectures,from)
    }

    /**
     * Clicking on Lecture from Tablet Chapter list will navigate to the lecture detail screen
     */
    internal fun onLectureItemClick(selectedLecture: Lecture, chapterPosition: Int, lecturePosition: Int) {
        // The indices must be updated first, because navigateToCommonLectureDetailsScreen reads
        // currentLecture from the view model.
        lecturesListViewModel.updateCurrentPlayingIndices(selectedLecture, chapterPosition, lecturePosition)
        navigateToCommonLectureDetailsScreen()
    }

    /**
     * Clicking on "View Lecture" from Tablet or Mobile Chapter list will navigate to the lecture detail screen
     */
    internal fun onViewLecturesClick(selectedLecture: Lecture) {
        // Locked lectures show the upgrade prompt; otherwise the lecture becomes current and the
        // split-video detail screen opens.
        if (selectedLecture.isLocked)
            activity.showSubscriptionUpgradeAlert(getString(R.string.lecture))
        else {
            lecturesListViewModel.currentLecture = selectedLecture
            navigateToDetailFragment()
        }
    }

    /**
     * Clicking on "MCQ" or "TBS" from Tablet Chapter list will navigate to the create test screen
     */
    internal fun onMCQOrTBSClick(selectedLecture: Lecture,questionTypeId: CpaTestType?) {
        // currentLecture is set before navigating because navigateToCreateTestFragment reads its
        // division ids from it.
        lecturesListViewModel.currentLecture = selectedLecture
        navigateToCreateTestFragment(questionTypeId)
    }

    /**
     * Locked lectures show the test upgrade prompt. For CFA_LEVEL_1_2024 the test type is null;
     * otherwise it is MCQ or table-based scenarios depending on isMCQ.
     */
    internal fun onCreateTestClick(selectedLecture: Lecture, isMCQ: Boolean) {
        if (selectedLecture.isLocked)
            activity?.showSubscriptionUpgradeAlert(getString(R.string.test))
        else {
            val questionTypeId = if (activity?.getQBankId() == QbankEnums.QBANK_ID.CFA_LEVEL_1_2024.qbankId)  null
            else if (isMCQ) CpaTestType.MCQ
            else CpaTestType.TABLE_BASED_SCENARIOS
            lecturesListViewModel.currentLecture = selectedLecture
            navigateToCreateTestFragment(questionTypeId)
        }
    }

    /**
     * Initialize adapter for mobile dashboard
     */
    private fun setupSplitLectureListAdapter(isLectureOnlySubscription: Boolean) {
        // The chapter number passed is one-based for CFA and the raw index otherwise, so index 2
        // becomes 3 for CFA and stays 2 for other products.
        splitVideosLectureDashBoardAdapter =
            SplitVideosLectureDashBoardAdapterKotlin(
                lecturesListViewModel.currentLectureList,
                false,
                if (topLevelProduct == QbankEnums.TopLevelProduct.CFA) (lecturesListViewModel.currentPlayingSuperDivIndex).plus(1) else lecturesListViewModel.currentPlayingSuperDivIndex,
                isLectureOnlySubscription,
                ::onViewLecturesClick,
                ::onCreateTestClick)
        binding.lectureListRecyclerView?.adapter = splitVideosLectureDashBoardAdapter
    }

    /**
     * Initialize adapter for cramCourse
     */
    private fun setupCramCourseLectureListAdapter(isLectureOnlySubscription: Boolean) {
        // Used on phones when split weeks do not apply. It receives the last visited lecture id so
        // that it can mark that lecture.
        lectureListRecyclerAdapter = LectureListRecyclerAdapterKotlin(
            lecturesListViewModel.currentLectureList,
            CommonUtils.getLastVisitedLectureIdPreference(activity),
            lecturesListViewModel.isTablet,
            lecturesListViewModel.currentPlayingSuperDivIndex,
            lecturesListViewModel.qbankId,
            lecturesListViewModel.isCramCourse,
            isLectureOnlySubscription,
            ::onMCQOrTBSClick,
            ::onLectureItemClick)
        binding.lectureListRecyclerView?.adapter = lectureListRecyclerAdapter
    }

    /**
     * Always creates a new detail fragment and passes the current lecture's super and sub division
     * ids.
     */
    private fun navigateToDetailFragment() {
        val lectureDetailFragment = SplitVideosLectureDetailFragmentKotlin()
        val currentLecture = lecturesListViewModel.currentLecture
        val superDivisionId = currentLecture.superDivisionId
        val subDivisionId = currentLecture.subDivisionId
        lectureDetailFragment.arguments = bundleOf("SUPER_DIVISION_ID" to superDivisionId,
                                                "SUB_DIVISION_ID" to subDivisionId)

        getValidFragmentManager()?.beginTransaction()?.setDefaultAnimations()?.replace(
            R.id.container_body, lectureDetailFragment, "SplitVideosLectureDetailFragment")?.addToBackStack(
            null)?.commitAllowingStateLoss()
    }

    /**
     * This method is used to navigate to CreateTestFragment(based on chapter/subject)
     */
    private fun navigateToCreateTestFragment(cpaTestType: CpaTestType?) {
        // An existing fragment with the same tag is reused, and its arguments are replaced below.
        var createTestFragment = getValidFragmentManager()?.findFragmentByTag(
            "createTestForDivision")
        if (createTestFragment == null)
            createTestFragment = CreateTestFragment()

        // Stores the current chapter and lecture in this fragment's arguments, so
        // initializeAdapter restores that selection when this screen returns from the back stack.
        saveSelectedChapterPositionInArguments()
        val currentLecture = lecturesListViewModel.currentLecture
        // CFA_LEVEL_2 always uses TYPE_7. Otherwise the test type's id is used, falling back to
        // TYPE_0 when the type is null, as for CFA_LEVEL_1_2024.
        val questionTypeId = if(activity?.getQBankId() == QbankEnums.QBANK_ID.CFA_LEVEL_2.qbankId) QuestionTypeForCreateTest.TYPE_7.questionTypeId
            else cpaTestType?.testTypeId ?: QuestionTypeForCreateTest.TYPE_0.questionTypeId
        val bundle = bundleOf(
            "createTestForDivision" to true,
            "QUESTION_ID" to questionTypeId,
            "superDivId" to currentLecture.superDivisionId,
            "superDivName" to currentLecture.superDivisionName,
            "subDivId" to currentLecture.subDivisionId)
        createTestFragment.arguments = bundle

        getValidFragmentManager()?.beginTransaction()?.addToBackStack(null)?.setDefaultAnimations()?.replace(
            R.id.container_body, createTestFragment, "createTestForDivision")?.commitAllowingStateLoss()
    }

    /**
     * Saves chapterPosition and lectureId to retain the selected state of the adapter
     */
    private fun saveSelectedChapterPositionInArguments() {
        // Merges into existing arguments rather than replacing them, so LECTURE_OR_CRAM_COURSE and
        // TOP_LEVEL_PRODUCT survive. The position comes from selectedChapterPosition, not from
        // currentPlayingSuperDivIndex.
        val selectedChapterPosition = lecturesListViewModel.selectedChapterPosition
        val bundle = bundleOf(
            Pair(SELECTED_CHAPTER_POSITION, selectedChapterPosition),
            Pair(SELECTED_LECTURE_ID, lecturesListViewModel.currentLecture.lectureId))
        if (arguments != null)
            arguments?.putAll(bundle)
        else
            arguments = bundle
    }
    /**
     * This method initializes smart path for mobile,
     */
    private fun initializeSmartPathMobile() {
        // The list container is reset to fill its CoordinatorLayout with no margins before the
        // sheet and its shadow are shown over it.
        binding.linearLayout?.run {
            val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            params.setMargins(0, 0, 0, 0)
            layoutParams = params
        }
        binding.smartpathRelativeLayout.visible()
        binding.bottomsheetShadow.visible()
        // The peek height is scaled from 0.0. The sheet starts collapsed, and its callback keeps
        // bottomSheetState current for the toolbar toggle.
        val sheetBehavior = BottomSheetBehavior.from(binding.smartpathRelativeLayout).apply {
            peekHeight = CommonUtilsKotlin.getScaledHeight(requireContext(),
                0.0)
            this@LecturesListFragmentKotlin.bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED
            state = bottomSheetState
            registerBottomSheetCallback({ _, newState ->
                bottomSheetState = newState
            })
        }

        this.bottomSheetBehavior = sheetBehavior
        setupSmartPathStatsView()
    }


    /**
     * Initialize Smart Path stats to be displayed in Mobile view Dashboard.
     */
    private fun setupSmartPathStatsView() {
        // Stats always come from the first division of the current list. The score bar rounds to
        // whole numbers on a scale of 100, so a user score of 72.6 against a target of 80 is drawn
        // as 73 of 100 with a target of 80. The questions bar uses attempted, target and total
        // counts.
        lecturesListViewModel.apply {
            val smartPathStats = currentSuperDivisionList.first().smartpathStats
            binding.smartPathStats = smartPathStats

            smartPathStats?.let {
                val statusTypeImage: Int = CommonViewUtilsKotlin.getCpaStatusTypeImg(it.statusTypeId)
                binding.statusHeaderIv?.setImageResource(statusTypeImage)

                binding.scoreperformanceBarImg?.init(it.userScore.roundToInt(), it.targetScore.roundToInt(), 100)
                binding.qtsperformanceBarImg?.init(it.questionsAttempted, it.targetQuestions, it.totalQuestions)

                // The bias is applied only when both layouts exist in the inflated layout variant.
                if (binding.scoreConstraintLayout != null && binding.questionConstraintLayout != null) {
                    CommonViewUtilsKotlin.setConstraintLayoutBias(binding.scoreConstraintLayout!!,
                        binding.questionConstraintLayout!!, it)
                }
                binding.infoImg?.setOnClickListener {
                    showHideSmartPathViews(onClickOfInfo = true)
                }
                binding.closeIcon?.setOnClickListener {
                    showHideSmartPathViews(onClickOfInfo = false)
                }
            }
        }
    }

    /**
     * This method handles the visibility of Score-QuestionAttempted (or) Info header
     */
    private fun showHideSmartPathViews(onClickOfInfo: Boolean) {
        // The info state shows the info layout and the close icon and hides the scores and the
        // info icon; closing reverses each of the four views.
        binding.scoreLayout.visibleOrGone(!onClickOfInfo)
        binding.infoLayout.visibleOrGone(onClickOfInfo)
        binding.closeIcon.visibleOrGone(onClickOfInfo)
        binding.infoImg.visibleOrGone(!onClickOfInfo)
    }

    /**
     * Stats are passed to the popup as Gson JSON, and null stats serialize to the text "null".
     * Taps on either info icon open a tooltip; any other tap closes the popup.
     */
    internal fun initializeSmartPathTablet(smartPathStats: SmartPathStatsKotlin?) {
        activity?.showCustomPopupWindow(
            CustomPopupWindowFragment.SMART_PATH_STATS, bundleOf(
                "STATS" to Gson().toJson(smartPathStats)
            )
        ) { view, popupWindow ->
            when (view.id) {
                R.id.scoreInfoImg,
                R.id.qAttemptedInfoImg -> onSmartPathInfoClick(view)
                else -> popupWindow.dismiss()
            }
        }
    }

    /**
     * Inflated without a parent, which is why the lint warning is suppressed. The tooltip hides
     * the part that does not belong to the tapped icon, and the focusable popup is shown 450
     * pixels left of and 10 pixels below that icon.
     */
    @SuppressLint("InflateParams")
    private fun onSmartPathInfoClick(rootView: View) {
        val contentView = layoutInflater.inflate(R.layout.cpa_score_answer_info_tooltip_layout, null, false)
        contentView.findViewById<View>(R.id.view).gone()
        contentView.findViewById<View>(R.id.scoreMainLayout)
            .setBackgroundColor(contentView.context.getColorByResId(R.color.white))

        if (rootView.id == R.id.scoreInfoImg) {
            contentView.findViewById<View>(R.id.score).gone()
            contentView.findViewById<View>(R.id.qAttemptedLinearLayout).gone()
        } else {
            contentView.findViewById<View>(R.id.qAttempted).gone()
            contentView.findViewById<View>(R.id.scoreLinearLayout).gone()
        }

        val mPopupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            elevation = 30f
        }

        mPopupWindow.showAsDropDown(rootView, -450, 10)
    }

    /**
     * Does nothing on tablets. On phones it collapses the current division when one is chosen and
     * swaps in the chapter list with a slide animation, without adding to the back stack.
     */
    override fun goBack() {
        with(lecturesListViewModel) {
            if (isTablet) return
            if(currentPlayingSuperDivIndex != -1)
                currentPlayingSuperDivision?.setExpanded(false)

            val chapterListFragment = getValidFragmentManager()?.findFragmentByTag(
                "ChapterListFragment") ?: ChapterListFragmentKotlin()
            chapterListFragment.arguments = bundleOf(
                LECTURE_OR_CRAM_COURSE to this@LecturesListFragmentKotlin.lectureOrCramCourse).apply {
                if (this@LecturesListFragmentKotlin.arguments != null)
                    putInt(SELECTED_CHAPTER_POSITION, currentPlayingSuperDivIndex)
            }

            getValidFragmentManager()?.beginTransaction()?.setCustomAnimations(R.anim.slide_in_left,
                android.R.anim.fade_out)?.replace(
                R.id.container_body, chapterListFragment,
                "ChapterListFragment")?.commitAllowingStateLoss()
        }
    }

    /**
     * Bundle keys for this fragment's own arguments and for those it hands to the chapter list.
     * TAG is reported to ParentActivity as the current fragment.
     */
    companion object {
        const val TAG = "LecturesListFragment"
        private const val LECTURE_OR_CRAM_COURSE = "LECTURE_OR_CRAM_COURSE"
        private const val TOP_LEVEL_PRODUCT = "TOP_LEVEL_PRODUCT"
        private const val SELECTED_CHAPTER_POSITION = "SELECTED_CHAPTER_POSITION"
        private const val SELECTED_LECTURE_ID = "SELECTED_LECTURE_ID_FOR_CREATE_TEST"
    }
}
