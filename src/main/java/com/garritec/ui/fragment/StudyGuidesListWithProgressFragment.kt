/*
 * Shows syllabus sections as progress cards, with a heading block that sums up progress and offers
 * a shortcut back to the last visited syllabus. onViewCreated sets up the toolbar, gets the
 * activity-scoped SyllabusViewModel, marks loading, gives it the API service and starts the fetch
 * for the current QBank id. The fetched observer builds the header and cards from
 * viewModel.sectionList and then clears loading. The exception observer clears loading and shows
 * an alert. On a tap, locked content shows an upgrade alert; otherwise indices are stored through
 * updateNavigationMap and the container_body fragment is replaced.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.databinding.CustomUbookWithProgressCardviewBinding
import com.garritec.databinding.FragmentStudyGuidesListWithProgressBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.visible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.viewmodel.SyllabusViewModel

/**
 * Fragment showing the study guides list along with the progress
 * and the last visited syllabus.
 */
class StudyGuidesListWithProgressFragment : Fragment() {
    /**
     * Set in onCreateView, and null until then; later reads use safe calls.
     */
    private var qBankApplicationContext: QbankApplication? = null
    private lateinit var viewModel: SyllabusViewModel
    private lateinit var binding: FragmentStudyGuidesListWithProgressBinding

    companion object {
        /**
         * Passed to updateCurrentFragmentTag and used as the back stack entry name when the units
         * list is opened.
         */
        const val TAG = "UBooksListWithProgressFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no activity, or a null context from the extension, no view is returned, so
        // onViewCreated never runs and binding stays uninitialized.
        qBankApplicationContext = activity?.qBankApplicationContext() ?: return null
        binding =
            FragmentStudyGuidesListWithProgressBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        activity.hideAllToolbarOptions()
        activity.updateCurrentFragmentTag(TAG)
        val resources = requireContext().resources
        activity.updateToolbarTitle(
            CommonUtilsKotlin.getLecturesHeaderTitle(
                resources,
                qBankApplicationContext?.subscription
            )
        )
        // Scoped to the activity, so any fragment there that asks for it the same way gets this
        // instance, including its sectionList and navigation map.
        viewModel = ViewModelProviders.of(requireActivity()).get(SyllabusViewModel::class.java)
        // Loading is set before the fetch starts and is cleared by the fetched or exception
        // observer.
        viewModel.isLoading.set(true)
        // The binding holds the same observable, so the later set(false) calls from either
        // observer update the layout.
        binding.isLoading = viewModel.isLoading
        // The service is handed over only when the application has one; initSyllabusList is called
        // either way.
        qBankApplicationContext?.retrofitApiService?.let {
            viewModel.initializeService(it)
        }
        // Observers are attached before the fetch is started.
        setUpObservers()
        viewModel.initSyllabusList(activity.getQBankId())
    }

    private fun setUpObservers() {
        // Tied to viewLifecycleOwner, so both observers stop when the view is destroyed and are
        // not duplicated across view recreations.
        viewModel.exception.observe(viewLifecycleOwner) {
            viewModel.isLoading.set(false)
            activity?.showExceptionAlertDialog(it)
        }
        viewModel.onSyllabusListFetched.observe(viewLifecycleOwner) {
                setUpViews()
                viewModel.isLoading.set(false)
        }
    }

    /**
     * Function to update the progress views and add the study guide name card views
     */
    private fun setUpViews() {
        updateProgressTitleAndLastViewedViews()
        addStudyGuidesCardViews()
    }

    /**
     * Function to update the heading and syllabus name views
     */
    private fun updateProgressTitleAndLastViewedViews() {
        // The order is deepest first: first() is the last-level syllabus and last() is the
        // top-level one whose name is shown as the study guide title.
        val lastVisitedSyllabusesList =
            viewModel.getLastVisitedSyllabusesList(viewModel.sectionList)
        // On null or empty, the header keeps its layout state, but setUpViews still adds the
        // cards.
        if (lastVisitedSyllabusesList.isNullOrEmpty()) return
        binding.dataLayout.visible()
        // A null dateLastViewed on the deepest item means nothing has been visited yet. Otherwise
        // the heading depends on whether every section is complete.
        binding.uBookProgressHeading.text =
            if (lastVisitedSyllabusesList.first().dateLastViewed == null) {
                getString(R.string.start_your_study_guide_journey)
            } else if (areAllItemsCompleted()) {
                getString(R.string.completed_all_items)
            } else {
                getString(R.string.making_progress)
            }
        binding.pickUpWhereYouLeftOffTV.text =
            if (lastVisitedSyllabusesList.first().dateLastViewed == null) {
                getString(R.string.get_started_with)
            } else {
                getString(R.string.pick_up_where_you_left_off)
            }
        // The click marks every syllabus on the path active. It reverses the list so ids run
        // top-level to deepest before turning them into indices.
        binding.lastVisitedTopicCV.setOnClickListener {
            lastVisitedSyllabusesList.forEach { it.isActiveSyllabus = true }
            navigateToDetailScreen(
                viewModel.getIndicesFromSyllabusIds(
                    viewModel.sectionList,
                    lastVisitedSyllabusesList.reversed().map { it.id }
                )
            )
        }
        binding.uBookName.text = lastVisitedSyllabusesList.last().name
        binding.lastLevelSyllabusName.text = lastVisitedSyllabusesList.first().name
    }

    /**
     * Function to check if all items in the list are completed
     * @return true if all items are completed otherwise false
     */
    private fun areAllItemsCompleted(): Boolean = viewModel.sectionList.all {
        // Each section counts as done when its completed count equals its total. An empty
        // sectionList makes all() return true.
        it.completedLessonsCount == it.totalLessonsCount
    }

    /**
     * Function to add study guide name card views
     */
    private fun addStudyGuidesCardViews() {
        // This is the same list reference as sectionList, not a copy.
        val copyList = viewModel.sectionList
        copyList.forEach { syllabus ->
            val cardBinding = CustomUbookWithProgressCardviewBinding.inflate(
                layoutInflater,
                null,
                false
            )
            cardBinding.syllabus = syllabus
            val rootView = cardBinding.root
            rootView.setOnClickListener {
                // The index is looked up when the tap happens, using indexOf, which returns the
                // first equal element.
                if (syllabus.isLocked) showSubscriptionUpgradeAlert()
                else navigateToDashboard(viewModel.sectionList.indexOf(syllabus))
            }
            // The card is added before its layoutParams are read, because the parent assigns
            // default params on addView; before that they would be null.
            binding.uBooksLayout.addView(rootView)
            val params = rootView.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                // These vertical margins are raw pixel values. The start and end margins come from
                // a dimension resource that is converted to pixels.
                params.topMargin = 16
                params.bottomMargin = 16
                params.marginStart =
                    rootView.resources.getDimension(R.dimen.study_guide_progress_screen_margin)
                        .toInt()
                params.marginEnd =
                    rootView.resources.getDimension(R.dimen.study_guide_progress_screen_margin)
                        .toInt()
            }
            // Reassigning the params makes the changed margins take effect.
            rootView.layoutParams = params
        }
    }

    /**
     * Reuses a fragment already registered under the tag, stores a one-element index path, and
     * adds the replacement to the back stack under TAG. commitAllowingStateLoss lets the commit go
     * through even after state has been saved.
     */
    private fun navigateToDashboard(levelOneIndex: Int) {
        val fragmentManager = activity?.getValidContext().getValidFragmentManager() ?: return
        val fragment = fragmentManager.findFragmentByTag("unitsListNotAsFirstScreen")
            ?: StudyGuideUnitsListFragment()
        val indices = listOf(levelOneIndex)
        viewModel.updateNavigationMap(indices)
        fragmentManager.beginTransaction()
            .setDefaultAnimations()
            .replace(R.id.container_body, fragment, "unitsListNotAsFirstScreen")
            .addToBackStack(TAG)
            .commitAllowingStateLoss()
    }

    private fun navigateToDetailScreen(syllabusIndices: List<Int>) {
        // No indices means the tap does nothing.
        if (syllabusIndices.isEmpty()) return
        // If the deepest syllabus on the path is locked, the upgrade alert is shown instead of
        // navigating.
        if (CommonUtilsKotlin.isLastLevelSyllabusLocked(viewModel.sectionList, syllabusIndices)) {
            showSubscriptionUpgradeAlert()
            return
        }
        val fragmentManager = activity?.getValidContext().getValidFragmentManager() ?: return
        val fragment = fragmentManager.findFragmentByTag("StudyGuideDetailFragment")
            ?: StudyGuideDetailFragment()
        viewModel.updateNavigationMap(syllabusIndices)
        // Unlike navigateToDashboard, this uses commit(), which throws if called after the
        // activity state is saved.
        fragmentManager.beginTransaction()
            .setDefaultAnimations()
            .addToBackStack(null)
            .replace(R.id.container_body, fragment, "StudyGuideDetailFragment")
            .commit()
    }

    private fun showSubscriptionUpgradeAlert() {
        // The alert is shown only while the fragment is attached to an activity.
        activity?.showSubscriptionUpgradeAlert(resources.getString(R.string.content_string))
    }
}
