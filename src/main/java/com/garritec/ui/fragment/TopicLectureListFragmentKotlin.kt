/*
 * Shows a searchable list of lectures taken from a view model obtained through the host activity,
 * and sends the user's pick of a different lecture back to it. Once the activity is ready, the
 * fragment reads its arguments, sets the view model's free-trial flag and subscribes to error and
 * refresh events. It builds the adapter and search bar only when the view model holds lectures.
 * The search text is kept in the view model's topicSearchQuery, so the adapter and search box
 * start from it. Submitting a query swaps in filtered results, and clearing it restores the full
 * list.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.adapters.LectureDetailListAdapterKotlin
import com.garritec.bean.Lecture
import com.garritec.databinding.FragmentTopicListBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getViewModelByClassKey
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isTablet
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerQueryTextListener
import com.garritec.extensions.setupDefaultSearchViewUI
import com.garritec.extensions.shortToast
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.viewmodel.LSELectureDetailViewModelKotlin

class TopicLectureListFragmentKotlin : Fragment() {

    /**
     * Built with requireActivity(), so it must not be touched before the fragment is attached; its
     * first use is in onActivityCreated.
     */
    private val viewModel: LSELectureDetailViewModelKotlin by lazy {
        LSELectureDetailViewModelKotlin::class.getViewModelByClassKey(requireActivity())
    }
    private lateinit var binding: FragmentTopicListBinding
    private val qbankApplication by lazy {
        activity?.qBankApplicationContext()
    }
    private var isTablet: Boolean = false
    private var isFromTestWindow = false

    /**
     * Stays null when there are no lectures, so the search and refresh callbacks use safe calls
     * and then do nothing.
     */
    private var adapter: LectureDetailListAdapterKotlin? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTopicListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the activity is missing or finishing, no setup runs: nothing is observed and the list
        // stays empty.
        activity?.takeIf { !it.isFinishing }?.let {
            it.hideAllToolbarOptions()
            isTablet = it.isTablet()
            isFromTestWindow = arguments?.getBoolean("IS_FROM_TEST_WINDOW") ?: false
            viewModel.isFreeTrial = CourseFeatureUtils.isFreeTrial(
                qbankApplication?.subscription,
                CourseFeatureUtils.getSyllabusFeature(qbankApplication?.subscription)
            )
            // Observers are registered before the empty check, so errors still show even when no
            // list is built.
            addObservers()
            //Don't proceed further if no lectures are found
            if (viewModel.lectures.isEmpty()) {
                return
            }
            setLectureListUI()
            configureSearchBar()
        }
    }

    private fun addObservers() {
        viewModel.exception.observe(viewLifecycleOwner) { exception -> handleExceptions(exception) }
        viewModel.refreshAdapterData.observe(viewLifecycleOwner) { index ->
            refreshAdapterData(index)
        }
    }

    private fun setLectureListUI() {
        if (isFromTestWindow) {
            removeLayoutBottomMarginInTestInterface()
        }

        // Starts from the stored query and its matching list, so a recreated view keeps the
        // previous search. A missing current lecture id or qbank id becomes 0 through orZero.
        adapter = LectureDetailListAdapterKotlin(
            viewModel.getCompleteOrFilteredLectures(), viewModel.lecture.get()?.lectureId.orZero(),
            isTablet, viewModel.topicSearchQuery.get().orEmpty(),
            activity?.getQBankId().orZero()
        ) { lecture ->
            onPlayLectureButtonClicked(lecture)
        }

        binding.contentsRecyclerView.adapter = adapter
    }

    private fun onPlayLectureButtonClicked(lecture: Lecture) {
        val currentActiveLecture = viewModel.lecture.get()
        // Taps on the lecture already playing are ignored. Every tap is ignored while no lecture
        // is active.
        if (currentActiveLecture != null && currentActiveLecture.lectureId != lecture.lectureId)
            viewModel.onTopicSelected.value = lecture.lectureId
    }

    private fun removeLayoutBottomMarginInTestInterface() {
        // Only the bottom margin is taken from the dimension; left, top and right are forced to 0.
        // If the layout params are not MarginLayoutParams, nothing changes.
        val recyclerMarginBottom =
            binding.contentsRecyclerView.resources.getDimensionPixelSize(
                R.dimen.marginZero
            )
        (binding.contentsRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            0,
            0,
            0,
            recyclerMarginBottom
        )
        // A new layout pass is needed for the changed margins to take effect.
        binding.contentsRecyclerView.requestLayout()
    }

    private fun configureSearchBar() {
        val searchText: String = viewModel.topicSearchQuery.get() ?: ""
        val searchView = binding.searchView
        // The cancel callback clears the query and recomputes the playing index, then resets the
        // adapter to the full list.
        searchView.setupDefaultSearchViewUI(searchText, isTablet = isTablet) {
            //reset text on cancel button clicked
            viewModel.topicSearchQuery.set("")
            viewModel.updateCurrentPlayingLectureIndexFromAdapter()
            adapter?.setData(viewModel.lectures, "")
            activity?.closeKeyBoard()
        }
        searchView.registerQueryTextListener(
            onQueryTextSubmit = ::onQueryTextSubmit,
            onQueryTextChange = { searchQuery ->
                if (searchQuery.isEmpty()) {
                    adapter?.setData(viewModel.lectures, searchQuery)
                    viewModel.topicSearchQuery.set("")
                    viewModel.updateCurrentPlayingLectureIndexFromAdapter()
                }
            })
    }

    private fun onQueryTextSubmit(searchQuery: String){
        if (searchQuery.isEmpty()) {
            adapter?.setData(viewModel.lectures, searchQuery)
            viewModel.topicSearchQuery.set("")
        } else {
            // With no matches, a toast is shown and the adapter still receives the empty list, so
            // the rows clear.
            viewModel.filteredLecturesList =
                viewModel.getSearchResultsByLevel3DivisionName(searchQuery)
            if (viewModel.filteredLecturesList.isEmpty()) {
                activity?.shortToast(getString(R.string.no_matches_found))
            }
            adapter?.setData(viewModel.filteredLecturesList, searchQuery)
            viewModel.topicSearchQuery.set(searchQuery)
            viewModel.updateCurrentPlayingLectureIndexFromAdapter()

        }
    }

    /**
     * Rebinds just two rows. For example, when playback moves from row 2 to row 5, rows 2 and 5
     * are redrawn against the new currentPlayingLectureId and the other rows are left alone.
     */
    private fun refreshAdapterData(previousPlayedLectureIndex: Int) {
        adapter?.apply {
            this.currentPlayingLectureId = viewModel.lecture.get()?.lectureId.orZero()
            notifyItemChanged(previousPlayedLectureIndex)
            notifyItemChanged(viewModel.currentPlayingLectureIndex)
        }
    }

    private fun handleExceptions(exception: CustomException) {
        // Technical errors show a fixed error-code dialog in place of the exception's own title
        // and message.
        if (exception.isTechnicalError)
            context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
        else
            context.showAlertDialog(
                exception.title,
                exception.message,
                positiveLabel = getString(R.string.ok)
            )
    }

    companion object {
        var TAG = "TopicLectureListFragment"
    }
}
