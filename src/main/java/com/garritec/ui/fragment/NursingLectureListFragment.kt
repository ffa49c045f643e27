/*
 * Shows a course's lectures as an expandable subject-to-video list. It also shows a progress card,
 * a search box and a sort/filter bottom sheet, all backed by a view model scoped to the activity.
 * On view creation it configures that view model from the application's subscription and registers
 * observers. It then either fetches lectures when the network is available, or rebuilds the list
 * from divisions the view model already holds. View model events drive the UI: setting up
 * divisions builds the adapter and search, a finished filter resubmits the list, filter
 * initialization wires the filter icon, and a computed progress stat fills the card. Filter edits
 * go into a temporary deep copy and reach the selected filters only when applied.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.adapters.NursingLectureMultiDivisionsAdapter
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.ui.CombinedItemFilters
import com.garritec.bean.ui.FlatLectureDivisionFromSubjectToVideo
import com.garritec.bean.ui.SortByOption
import com.garritec.config.QbankApplication
import com.garritec.databinding.FragmentTwoLevelLectureListBinding
import com.garritec.databinding.LayoutPharmacyLectureFiltersBinding
import com.garritec.extensions.buildBottomSheetDialog
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getBehavior
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isPortrait
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerBottomSheetCallback
import com.garritec.extensions.registerQueryTextListener
import com.garritec.extensions.setupDefaultSearchViewUI
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.filter.ComparatorUtilKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.viewmodel.NursingLectureListViewModel

class NursingLectureListFragment : Fragment() {

    /**
     * Scoped to the activity rather than the fragment, so divisions, search query, filter state
     * and the sheet-open flag survive this view being destroyed and recreated.
     */
    internal val viewModel: NursingLectureListViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(NursingLectureListViewModel::class.java)
    }
    private lateinit var binding: FragmentTwoLevelLectureListBinding

    /**
     * May be null; view model initialization is then skipped and the fetch below receives a null
     * subscription name.
     */
    private val qbankApplication: QbankApplication? by lazy {
        requireActivity().qBankApplicationContext()
    }

    /**
     * Same instance the RecyclerView uses, kept so later list updates can reach it; null until
     * setupLectureDashboard runs, so earlier adapter calls do nothing.
     */
    private var adapter: NursingLectureMultiDivisionsAdapter? = null
    /**
     * Non-null only while a sheet is built and shown; showFiltersBottomSheet checks it to avoid
     * opening a second sheet.
     */
    private var filterBottomSheet: BottomSheetDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTwoLevelLectureListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().hideAllToolbarOptions()

        qbankApplication?.let { initializeViewModel(it) }

        requireActivity().findViewById<Toolbar?>(R.id.toolbar)?.apply {
            title = getString(R.string.full_course)
        }
        (requireActivity() as? SubscriptionActivity)?.let {
            it.setCurrentFragment(TAG)
        }

        // Observers are registered before the fetch or the call() below, so the events those
        // trigger reach this view.
        setupObservers()

        // An empty flat divisions list means the lectures still have to be fetched.
        if (viewModel.flatDivisions.isEmpty()) {
            runIfNetworkAvailable {
                // Binds the layout's loading state to the view model's before the request starts.
                binding.isLoading = viewModel.isLoading
                viewModel.fetchLectures(qbankApplication?.subscription?.name)
            }
        } else {
            // Re-emits the progress event so the new view's card is filled from the stored stat.
            viewModel.onCourseProgressStatComputed.call()
            // The divisions already exist, so the list is built directly instead of waiting for
            // onFlatDivisionsSetup.
            setupLectureDashboard()
        }
    }

    override fun onDestroyView() {
        // The sheet is closed without its dismiss cleanup, so the open flag and unsaved edits
        // remain and the sheet is shown again by the next view.
        filterBottomSheet?.setOnDismissListener(null)
        filterBottomSheet?.dismiss()
        filterBottomSheet = null
        super.onDestroyView()
    }

    /**
     * Runs on every view creation: it hands the view model the API service and subscription id,
     * and sets the free-trial flag from the subscription's syllabus feature.
     */
    private fun initializeViewModel(application: QbankApplication) {
        val subscriptionModel = application.subscription
        val retrofitService = application.retrofitApiService
        viewModel.apply {
            initializeRetrofitService(retrofitService)
            qbankId = subscriptionModel.getqBankId()
            isFreeTrial = run {
                val syllabusFeature = CourseFeatureUtils.getSyllabusFeature(subscriptionModel)
                CourseFeatureUtils.isFreeTrial(subscriptionModel, syllabusFeature)
            }
        }
    }

    private fun setupObservers() {
        viewModel.onFlatDivisionsSetup.observe(viewLifecycleOwner) {
            setupLectureDashboard()
        }

        viewModel.onFilterComplete.observe(viewLifecycleOwner) {
            onFlatDivisionsFiltered()
        }

        viewModel.onFilterInitialized.observe(viewLifecycleOwner) {
            setupLectureFilters()
        }

        viewModel.onCourseProgressStatComputed.observe(viewLifecycleOwner) {
            setupCourseProgressView()
        }
    }

    /**
     * Each call builds a fresh adapter from the current divisions and last viewed lecture, then
     * regenerates the sort options, resets default filters and rewires search.
     */
    private fun setupLectureDashboard() {
        binding.lectureListRecyclerView.apply {
            // Inside apply, adapter is the RecyclerView property; the also block stores the same
            // new instance in the fragment field through the qualified this.
            adapter = NursingLectureMultiDivisionsAdapter(
                flatDivisions = viewModel.flatDivisions,
                lastViewedLectureId = viewModel.lastViewedLectureId,
                isTablet = requireContext().isTablet(),
                onLectureSubjectClick = ::onLectureSubjectClick,
                onLectureVideoClick = ::onLectureVideoClick
            ).also { this@NursingLectureListFragment.adapter = it }
        }

        viewModel.run {
            sortByOptions = generateSortByOptions()
            initializeDefaultFilters()
        }

        setupLectureSearch()
    }

    private fun setupCourseProgressView() {
        val courseProgressStat = viewModel.courseProgressStat
        // Reads components two, four and five of the stat by position, so reordering that class's
        // properties changes which values land here.
        val (_, lastViewedId, _, totalLectures, viewedLectures) = courseProgressStat
        // A null last viewed entry means nothing has been watched yet, so the card shows the
        // default lecture name instead.
        val isNewChapter = lastViewedId == null
        binding.courseProgressLayout.apply {
            this.viewedLectures = viewedLectures
            this.totalLectures = totalLectures
            lecturesDesc = getString(R.string.lectures)
            this.isNewChapter = isNewChapter
            isCourseProgressComplete = false
            isFirstChapter = true
            name = when (isNewChapter) {
                true -> viewModel.defaultLectureName
                else -> lastViewedId?.lastViewedDivision?.subDivisionName.orEmpty()
            }
            root.visible()
            root.setOnClickListener { onCourseProgressClick() }
        }
    }

    /**
     * Opens the last viewed lecture, or the default one, with its subject; when the pair holds no
     * lecture the click does nothing.
     */
    private fun onCourseProgressClick() {
        viewModel.lastViewedLectureAndSubjectOrDefault.let {
            val (lecture, subject) = it
            lecture?.let {
                onLectureVideoClick(lecture, subject)
            }
        }
    }

    private fun setupLectureSearch() {
        with(binding.searchView) {
            val currentQuery = viewModel.searchQuery
            // The trailing lambda clears the no-result flag, resets search and hides the keyboard,
            // while the current query is restored into the view.
            setupDefaultSearchViewUI(currentQuery, isTablet = requireContext().isTablet()) {
                binding.hasNoSearchResult = false
                viewModel.resetSearch()
                requireActivity().closeKeyBoard()
            }

            // After the view is recreated in search mode with an empty list, the no-result state
            // is shown again without a new search.
            if (viewModel.isSearchMode && adapter?.itemCount == 0) {
                binding.hasNoSearchResult = true
            }

            registerQueryTextListener(
                onQueryTextSubmit = { query ->
                    if (query != viewModel.searchQuery) {
                        viewModel.searchQuery = query
                        viewModel.getQueryMatchingLectureDivisionsWithFilters()
                    }
                },
                onQueryTextChange = { newText ->
                    if (newText.isEmpty()) {
                        binding.hasNoSearchResult = false
                        viewModel.resetSearch()
                    }
                }
            )
        }
    }

    /**
     * Resubmits the view model's divisions after a search or filter; the no-result flag changes
     * only in search mode, so an empty filter result outside search leaves it as it was.
     */
    private fun onFlatDivisionsFiltered() {
        adapter?.submitList(viewModel.flatDivisions)
        if (viewModel.isSearchMode) {
            binding.hasNoSearchResult = viewModel.flatDivisions.isEmpty()
        }
    }

    /**
     * Toggles the subject's expanded flag first, then fetches that subject's video rows. Example:
     * expanding a subject at position 3 with five videos passes those five rows and 3 to
     * insertNewDivisions; collapsing passes them to removeDivisions.
     */
    internal fun onLectureSubjectClick(lectureSubject: LectureSuperDivisionKotlin, position: Int) {
        with(lectureSubject.isExpanded) {
            set(!get())
        }

        val flatList = viewModel.getLectureVideoDivisionsBySubject(lectureSubject)
        reflectAdapterChanges(flatList, lectureSubject.isExpanded.get(), position)
    }

    internal fun onLectureVideoClick(lecture: Lecture, parentSubject: LectureSuperDivisionKotlin) {
        // The keyboard is closed only if the search view has focus.
        requireActivity().takeIf { binding.searchView.hasFocus() }?.closeKeyBoard()
        // Locked lectures show the upgrade alert and never navigate.
        if (lecture.isLocked) {
            requireActivity().showSubscriptionUpgradeAlert(getString(R.string.lecture))
            return
        }

        // The selection is recorded before navigating so the view model knows the current subject
        // and lecture index.
        viewModel.updateSelectedSubjectAndLectureIndex(lecture, parentSubject)
        val lectureFragment = NursingLectureFragment.newInstance(lecture.lectureId, false)
        // Replaces the container and adds to the back stack, so Back returns to this list;
        // commitAllowingStateLoss lets the commit proceed even after state has been saved.
        getValidFragmentManager()?.beginTransaction()
            ?.replace(R.id.container_body, lectureFragment)
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    private fun reflectAdapterChanges(
        divisions: List<FlatLectureDivisionFromSubjectToVideo>,
        isExpanded: Boolean,
        startIndex: Int
    ) {
        when (isExpanded) {
            true -> adapter?.insertNewDivisions(divisions, startIndex)
            else -> adapter?.removeDivisions(divisions, startIndex)
        }
    }

    private fun setupLectureFilters() {
        binding.filterIcon.setOnClickListener {
            showFiltersBottomSheet()
        }

        // Reopens the sheet after the view is recreated if it was open, which pairs with
        // onDestroyView keeping the flag.
        if (viewModel.isFilterBottomSheetOpened) {
            showFiltersBottomSheet()
        }
    }

    private fun showFiltersBottomSheet() {
        if (filterBottomSheet?.isShowing == true) return

        // Without selected filters there is nothing to edit, so no sheet opens.
        val selectedFilters = viewModel.selectedFilters ?: return
        // Reuses unsaved edits kept in the view model; otherwise it edits a deep copy so selected
        // filters stay untouched until applied.
        val tempFilters = viewModel.tempFilters ?: selectedFilters.deepCopy().also {
            viewModel.tempFilters = it
        }

        val filtersBinding = with(CommonViewUtilsKotlin) {
            setupFiltersBinding(LayoutPharmacyLectureFiltersBinding.inflate(layoutInflater),
                itemFilters = tempFilters,
                onSortByOptionChecked = { sortByOption ->
                    tempFilters.selectedSortByOption = sortByOption
                },
                onResetClick = {
                    tempFilters.selectedSortByOption = viewModel.defaultSortByOption
                },
                onApplyFilter = {
                    onFiltersApplied(tempFilters)
                    binding.filterIcon.setTextColor(
                        when (tempFilters.areAllItemsSelected() && tempFilters.selectedSortByOption.labelResId == viewModel.defaultSortByOption.labelResId) {
                            // The icon is grey only when every item is selected and the sort
                            // option matches the default, compared by label resource; any other
                            // state uses the accent color.
                            true -> resources.getColor(R.color.grey_43474e, null)
                            else -> resources.getColor(R.color.acolor, null)
                        }
                    )
                }
            )
        }

        // The dismiss handler clears the temporary copy and the open flag, so the next sheet
        // starts from a fresh copy of the selected filters.
        filterBottomSheet = context.buildBottomSheetDialog(rootView = filtersBinding.root,
            onShow = {
                onShowFilterBottomSheet(it, filtersBinding)
            },
            onDismiss = {
                viewModel.run {
                    this.tempFilters = null
                    isFilterBottomSheetOpened = false
                }
                filterBottomSheet = null
            })
        filterBottomSheet?.show()
    }

    private fun onShowFilterBottomSheet(
        dialog: DialogInterface, filtersBinding: LayoutPharmacyLectureFiltersBinding
    ) {
        dialog.getBehavior()?.apply {
            // Portrait opens half expanded, landscape fully expanded.
            state =
                if (requireContext().isPortrait) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_EXPANDED
            registerBottomSheetCallback(onStateChanged = { _, newState ->
                when (newState) {
                    // Dragging the sheet hidden dismisses the dialog so its dismiss cleanup runs.
                    BottomSheetBehavior.STATE_HIDDEN -> filterBottomSheet?.dismiss()
                }
            }, onSlide = { bottomSheet, slideOffset ->
                val availableHeight = (bottomSheet.parent as View).height - bottomSheet.top
                filtersBinding.updateButtonLayout.translationY =
                    (availableHeight - filtersBinding.updateButtonLayout.height).toFloat()
                filtersBinding.updateButtonLayout.visibleOrGone(slideOffset > 0.27 || requireContext().isPortrait)
            })
        }

        // Set once the sheet is shown, which setupLectureFilters reads to reopen it.
        viewModel.isFilterBottomSheetOpened = true
    }

    /**
     * Merges the edited copy into the selected filters, asks the view model to recompute the
     * divisions, then dismisses the sheet, which clears the copy.
     */
    private fun onFiltersApplied(newFilters: CombinedItemFilters) {
        viewModel.selectedFilters?.updateFilters(newFilters)
        viewModel.getFlatDivisions()
        filterBottomSheet?.dismiss()
    }

    /**
     * Three comparators, each given in ascending and reversed form with matching labels and icons;
     * the list is rebuilt on every dashboard setup.
     */
    private fun generateSortByOptions(): List<SortByOption> = listOf(
        SortByOption.LectureSortByOption(
            comparator = ComparatorUtilKotlin.NameAtoZComparator(),
            labelResId = R.string.lecture_name_a_z,
            iconResId = R.string.fa_arrow_down_a_z
        ),
        SortByOption.LectureSortByOption(
            comparator = ComparatorUtilKotlin.NameAtoZComparator().reversed(),
            labelResId = R.string.lecture_name_z_a,
            iconResId = R.string.fa_arrow_up_a_z
        ),
        SortByOption.LectureSortByOption(
            comparator = ComparatorUtilKotlin.SystemNameAtoZComparator(),
            labelResId = R.string.system_name_a_z,
            iconResId = R.string.fa_arrow_down_a_z
        ),
        SortByOption.LectureSortByOption(
            comparator = ComparatorUtilKotlin.SystemNameAtoZComparator().reversed(),
            labelResId = R.string.system_name_z_a,
            iconResId = R.string.fa_arrow_up_a_z
        ),
        SortByOption.LectureSortByOption(
            comparator = ComparatorUtilKotlin.ProgressCompletedComparator(),
            labelResId = R.string.progress_completed_first,
            iconResId = R.string.fa_arrow_down_wide_sort
        ),
        SortByOption.LectureSortByOption(
            comparator = ComparatorUtilKotlin.ProgressCompletedComparator().reversed(),
            labelResId = R.string.progress_incomplete_first,
            iconResId = R.string.fa_arrow_up_wide_sort
        )
    )

    private fun runIfNetworkAvailable(block: () -> Unit) {
        // Without a connection the block is skipped and the view model is told instead.
        when (context.isNetworkAvailable()) {
            true -> block()
            else -> viewModel.networkUnavailable()
        }
    }

    companion object {
        /**
         * Passed to the activity in onViewCreated to record which fragment is current.
         */
        const val TAG = "NursingLectureListFragment"
    }
}
