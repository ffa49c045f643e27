/*
 * Shows a list of lecture systems that expand into their lecture videos, with search and a sort
 * filter, all driven by a view model scoped to the activity. On view creation the fragment passes
 * the API service to the view model, registers observers, and then either asks for the first fetch
 * or rebuilds the adapter from divisions already held. The observed events rebuild the adapter and
 * search, resubmit filtered lists, enable the filter icon and clear the search text. The filter
 * sheet edits a deep copy kept in the view model, which is only merged into the applied filters
 * when the user confirms.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.adapters.PharmacyLectureMultiDivisionsAdapter
import com.garritec.bean.Lecture
import com.garritec.bean.LectureTopic
import com.garritec.bean.ui.CombinedItemFilters
import com.garritec.bean.ui.FlatLectureDivisionFromSystemToVideo
import com.garritec.bean.ui.SortByOption
import com.garritec.databinding.FragmentTwoLevelLectureListBinding
import com.garritec.databinding.LayoutPharmacyLectureFiltersBinding
import com.garritec.extensions.buildBottomSheetDialog
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getBehavior
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isPortrait
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerBottomSheetCallback
import com.garritec.extensions.registerQueryTextListener
import com.garritec.extensions.setupDefaultSearchViewUI
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.filter.ComparatorUtilKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.viewmodel.PharmacyLectureListViewModelKotlin

class PharmacyLectureListFragmentKotlin : Fragment(), GoBackInterface {

    private lateinit var binding: FragmentTwoLevelLectureListBinding
    private var adapter: PharmacyLectureMultiDivisionsAdapter? = null
    /**
     * Scoped to the activity, so the divisions, search query and filters outlive this fragment's
     * view; that is why onViewCreated can reuse a non-empty division list.
     */
    private val viewModel: PharmacyLectureListViewModelKotlin by lazy {
        ViewModelProviders.of(requireActivity()).get(PharmacyLectureListViewModelKotlin::class.java)
    }
    private var filterBottomSheet: BottomSheetDialog? = null
    /**
     * Null when the host is not a SubscriptionActivity; toolbar setup, back handling and
     * unregistering are then skipped.
     */
    private val subscriptionActivity: SubscriptionActivity? by lazy { activity as? SubscriptionActivity }
    /**
     * The first generated option, name A to Z; the filter sheet's reset restores it.
     */
    internal val defaultSortByOption by lazy { generateSortByOptions().first() }

    companion object {
        const val TAG = "PharmacyLectureListFragment"
        fun newInstance(): PharmacyLectureListFragmentKotlin = PharmacyLectureListFragmentKotlin()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when the application context is missing; the framework then skips
        // onViewCreated, so nothing touches the uninitialized binding.
        val application = requireActivity().qBankApplicationContext() ?: return null
        binding = FragmentTwoLevelLectureListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handed over before the observers are set and before any fetch is requested below.
        requireActivity().qBankApplicationContext()?.retrofitApiService?.let {
            viewModel.initializeRetrofitService(it)
        }

        subscriptionActivity?.apply {
            hideAllToolbarOptions()
            currentFragment = TAG
            // Makes this fragment the activity's back handler; onDestroyView removes it only if it
            // is still registered.
            goBackInterface = this@PharmacyLectureListFragmentKotlin
            supportActionBar?.title = viewModel.currentViewingSubjectName
        }
        setupObservers()

        // An empty list means no data yet, so a first fetch is requested and its result comes back
        // through the observed events; otherwise the cached divisions are shown at once.
        if (viewModel.flatDivisions.isEmpty()) {
            viewModel.filterFlatDivisions(isInitialFetch = true)
        } else {
            setupLectureDivisionsView()
        }
    }

    /**
     * Observers are bound to the view lifecycle, so events do not reach a binding whose view has
     * been destroyed.
     */
    private fun setupObservers() = viewModel.apply {
        onFilterComplete.observe(viewLifecycleOwner) {
            onFlatDivisionsFiltered()
        }
        onFlatDivisionsSetup.observe(viewLifecycleOwner) {
            setupLectureDivisionsView()
        }
        onFilterInitialized.observe(viewLifecycleOwner) {
            setupLectureFilters()
        }
        onSearchQueryClear.observe(viewLifecycleOwner) {
            // Passing false clears the text without submitting it, so the submit branch below does
            // not run a query.
            binding.searchView.setQuery("", false)
        }
    }

    private fun setupLectureDivisionsView() {
        viewModel.initializeDefaultFilters(generateSortByOptions())
        // The adapter receives the current flat list, the last viewed system and lecture ids, and
        // both click handlers as function references.
        adapter = PharmacyLectureMultiDivisionsAdapter(
            viewModel.flatDivisions,
            viewModel.lastViewedSystemId,
            viewModel.lastViewedLectureId,
            ::onLectureSystemClick,
            ::onLectureVideoClick
        )
        binding.lectureListRecyclerView.adapter = adapter
        setupLectureSearch()
    }

    internal fun onLectureSystemClick(lectureSystem: Lecture, fromIndex: Int) {
        with(lectureSystem) {
            // The flag is flipped first, so the next read of isExpanded picks insert or remove.
            // Example: a collapsed system at index 3 with four videos becomes expanded, and those
            // four rows go to insertNewDivisions with fromIndex 3; a second click passes the same
            // rows to removeDivisions.
            isExpanded.set(!isExpanded.get())
            reflectAdapterChanges(viewModel.getLectureVideoDivisionsBySystem(this), isExpanded.get(), fromIndex)
        }
    }

    internal fun onLectureVideoClick(lectureVideo: LectureTopic, parentSystem: Lecture) {
        // Locked systems show the upgrade alert and record no selection.
        if (parentSystem.isLocked) {
            CommonViewUtils.showSubscriptionUpgradeAlert(requireActivity(), getString(R.string.lecture))
            return
        }
        // The selection is recorded before navigating, even when the topic has no first lecture id
        // and nothing opens.
        viewModel.updateSelectedSystemAndLectureIndex(lectureVideo, parentSystem)
        lectureVideo.firstLectureIdOrNull?.let {
            PharmacyLectureFragmentKotlin.newInstance(it, false).run {
                // Replaces the container content and adds to the back stack; nothing happens if no
                // valid fragment manager is returned.
                this@PharmacyLectureListFragmentKotlin.getValidFragmentManager()
                    ?.beginTransaction()
                    ?.replace(R.id.container_body, this)
                    ?.addToBackStack(null)
                    ?.commitAllowingStateLoss()
            }
        }
    }

    private fun reflectAdapterChanges(divisions: List<FlatLectureDivisionFromSystemToVideo>, isExpanded: Boolean, fromIndex: Int) {
        if (isExpanded) adapter?.insertNewDivisions(divisions, fromIndex)
        else adapter?.removeDivisions(divisions, fromIndex)
    }

    /**
     * The no-result state only changes in search mode, where an empty list sets it.
     */
    private fun onFlatDivisionsFiltered() = viewModel.flatDivisions.also {
        adapter?.submitList(it)
        if (viewModel.isSearchMode) {
            binding.setHasNoSearchResult(it.isEmpty())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptionActivity?.run {
            // Checked so that a fragment which registered itself later is not unhooked.
            if (goBackInterface == this@PharmacyLectureListFragmentKotlin) goBackInterface = null
        }
    }

    override fun goBack() {
        // Search and filters are cleared before leaving, because the activity-scoped view model
        // would otherwise keep them for the next visit.
        viewModel.clearSearchAndFilters()
        (requireActivity() as? SubscriptionActivity)?.backOrClose()
    }

    private fun setupLectureSearch() {
        // The trailing block hides the no-result state, resets the search and closes the keyboard;
        // setupDefaultSearchViewUI decides when it runs.
        binding.searchView.setupDefaultSearchViewUI(
            defaultSearchQuery = viewModel.searchQuery,
            isTablet = requireActivity().isTablet
        ) {
            binding.setHasNoSearchResult(false)
            viewModel.resetSearch()
            requireActivity().closeKeyBoard()
        }
        // Restores the no-result state after the view is recreated while a search had no matches.
        if (viewModel.isSearchMode && adapter?.itemCount == 0) {
            binding.setHasNoSearchResult(true)
        }
        binding.searchView.registerQueryTextListener(
            onQueryTextSubmit = { trimQuery ->
                if (trimQuery != viewModel.searchQuery) {
                    viewModel.searchQuery = trimQuery
                    viewModel.getQueryMatchingLectureDivisionsWithFilters()
                }
            },
            onQueryTextChange = { newText ->
                if (newText.isEmpty()) {
                    // Only an emptied field leaves search mode; other edits wait for a submit.
                    binding.setHasNoSearchResult(false)
                    viewModel.resetSearch()
                }
            }
        )
    }

    /**
     * Filters ---------
     */
    private fun setupLectureFilters() {
        binding.filterIcon.setOnClickListener {
            showFiltersBottomSheet()
        }
        // Keep the bottom sheet open in case it was already opened before
        if (viewModel.isFilterBottomSheetOpened) showFiltersBottomSheet()
    }

    private fun showFiltersBottomSheet() {
        // Stops a second dialog from opening over one already showing.
        if (filterBottomSheet?.isShowing == true) return
        // No sheet opens while the view model has no applied filters.
        viewModel.selectedFilters?.run {
            // An existing copy is reused, so unapplied edits survive view recreation; the applied
            // filters change only in onFiltersApplied.
            val tempFilters = viewModel.tempFilters ?: deepCopy().also { viewModel.tempFilters = it }
            val binding = with(CommonViewUtilsKotlin) {
                LayoutPharmacyLectureFiltersBinding.inflate(layoutInflater)
                    .let { setupFiltersBinding(it,
                        itemFilters = tempFilters,
                        onSortByOptionChecked = { selectedOption -> tempFilters.selectedSortByOption = selectedOption },
                        onResetClick = { tempFilters.selectedSortByOption = defaultSortByOption },
                        onApplyFilter = { onFiltersApplied(tempFilters) }
                    ) }
            }
            // Dismissal drops the copy, the opened flag and the dialog reference, so the next
            // opening copies the applied filters again.
            filterBottomSheet = context.buildBottomSheetDialog(
                binding.root,
                onShow = { onShowFilterBottomSheet(it, binding) },
                onDismiss = {
                    viewModel.tempFilters = null
                    viewModel.isFilterBottomSheetOpened = false
                    filterBottomSheet = null
                }
            )
            filterBottomSheet?.show()
        }
    }

    private fun onShowFilterBottomSheet(bottomSheetDialog: DialogInterface, binding: LayoutPharmacyLectureFiltersBinding) {
        bottomSheetDialog.getBehavior()?.run {
            // Opens half expanded in portrait and fully expanded in landscape.
            state = if (requireContext().isPortrait) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_EXPANDED
            // Dragging the sheet to hidden dismisses the dialog, which runs the onDismiss cleanup.
            registerBottomSheetCallback(
                onStateChanged = { _, newState -> if (newState == BottomSheetBehavior.STATE_HIDDEN) filterBottomSheet?.dismiss() },
                onSlide = { bottomSheet, slideOffset ->
                    // Pin the update button to the visible bottom edge of the sheet while sliding
                    with(bottomSheet) {
                        // Visible height is the parent height minus the sheet's top. Example:
                        // parent 2000, top 1200, so 800 is visible; a 150-high button gets
                        // translationY 650.
                        val heightOnSlide = (parent as View).height - top
                        binding.updateButtonLayout.translationY = (heightOnSlide - binding.updateButtonLayout.height).toFloat()
                        // In landscape the button stays gone until the slide offset passes 0.27;
                        // in portrait it always shows.
                        val shouldVisible = slideOffset > 0.27 || requireContext().isPortrait
                        binding.updateButtonLayout.visibleOrGone(shouldVisible)
                    }
                }
            )
        }
        // Lets setupLectureFilters reopen the sheet after the view is recreated.
        viewModel.isFilterBottomSheetOpened = true
    }

    private fun onFiltersApplied(newFilters: CombinedItemFilters) {
        // The copy is merged into the applied filters before filtering, and dismissing afterwards
        // clears the copy.
        viewModel.selectedFilters?.updateFilters(newFilters)
        viewModel.filterFlatDivisions()
        filterBottomSheet?.dismiss()
    }

    /**
     * Name A to Z, Z to A, completed first and incomplete first, where the reversed comparators
     * invert the two base orders; the first entry serves as the default.
     */
    private fun generateSortByOptions() = listOf(
        SortByOption.LectureTitleSortByOption(
            comparator = ComparatorUtilKotlin.LectureVideoNameAtoZComparator(),
            labelResId = R.string.name_a_z,
            iconResId = R.string.fa_arrow_down_a_z
        ),
        SortByOption.LectureTitleSortByOption(
            comparator = ComparatorUtilKotlin.LectureVideoNameAtoZComparator().reversed(),
            labelResId = R.string.name_z_a,
            iconResId = R.string.fa_arrow_up_a_z
        ),
        SortByOption.LectureTitleSortByOption(
            comparator = ComparatorUtilKotlin.LectureVideoProgressCompletedComparator(),
            labelResId = R.string.progress_completed_first,
            iconResId = R.string.fa_arrow_down_wide_sort
        ),
        SortByOption.LectureTitleSortByOption(
            comparator = ComparatorUtilKotlin.LectureVideoProgressCompletedComparator().reversed(),
            labelResId = R.string.progress_incomplete_first,
            iconResId = R.string.fa_arrow_up_wide_sort
        )
    )
}
