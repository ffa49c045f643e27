/*
 * Shows the syllabus sections in a vertical list and opens the next screen when one is tapped.
 * onCreateView inflates the layout only when the activity has a qBank application context, and
 * onViewCreated then sets up the toolbar and the activity-scoped SyllabusViewModel, attaches the
 * observers and starts the fetch. When the fetched-list event fires, the observer may flag one
 * syllabus as active, builds the adapter and clears the loading flag. A tap stores the index in
 * the view model's navigation map and replaces the container with a topic or unit list.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.WileySectionListAdapter
import com.garritec.databinding.FragmentSectionListBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.LectureFlashCardViewModel
import com.garritec.viewmodel.SyllabusViewModel

class WileySectionListFragment : Fragment() {
    private lateinit var binding: FragmentSectionListBinding
    private lateinit var viewModel: SyllabusViewModel

    companion object {
        const val TAG = "WileySectionListFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returns no view when there is no activity or no application context, and Android then
        // skips onViewCreated, so the lateinit binding is never read uninitialised.
        return activity?.let {
            if (it.qBankApplicationContext() != null) {
                binding = FragmentSectionListBinding.inflate(layoutInflater, container, false)
                binding.root
            } else {
                null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        activity.hideAllToolbarOptions()
        activity.updateCurrentFragmentTag(TAG)
        val resources = requireActivity().resources
        activity.updateToolbarTitle(CommonUtilsKotlin.getLecturesHeaderTitle(resources, activity.qBankApplicationContext()?.subscription))
        // The view model is scoped to the activity, so its section list and navigation map outlive
        // this fragment and are shared with other fragments of the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(SyllabusViewModel::class.java)

        // set loading to be true initially
        viewModel.isLoading.set(true)

        // initialize the view model with the application's retrofit service
        requireActivity().qBankApplicationContext()?.retrofitApiService?.let {
            viewModel.initializeService(it)
        }

        // The binding holds the same observable flag, so the later set(false) reaches the layout
        // without rebinding.
        binding.isLoading = viewModel.isLoading

        // store the study planner related properties in view model
        arguments?.let { viewModel.updateStudyPlannerProperties(it) }

        // Observers are attached before the fetch starts, so the fetched-list and exception events
        // already have a receiver when the fetch reports back.
        setUpObservers()
        viewModel.initSyllabusList(requireActivity().getQBankId())
        // This flash card view model is scoped to the fragment, not the activity.
        if (this.resources.getBoolean(R.bool.enable_content_options_in_lectures)) {
            // Check and clear the flash card tables.
            ViewModelProviders.of(this).get(LectureFlashCardViewModel::class.java).checkAndClearFlashcardTables()
        }
    }

    private fun setUpObservers() {

        // observer to get data of wiley sections
        viewModel.onSyllabusListFetched.observe(viewLifecycleOwner, {
            // For MCAT nothing is flagged. For other products, only the last entry of the
            // last-visited list is flagged, before the adapter is built: for [A, B], B becomes
            // active, and for an empty list nothing changes.
            if (activity?.getTopLevelProduct() != QbankEnums.TopLevelProduct.MCAT) {
                val lastAddedSyllabus =
                    viewModel.getLastVisitedSyllabusesList(viewModel.sectionList).lastOrNull()
                lastAddedSyllabus?.isActiveSyllabus = true
            }

            // Each emission creates a new layout manager and adapter, replacing the old ones
            // rather than updating them.
            binding.sectionRecyclerview.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = WileySectionListAdapter(
                    sectionList = viewModel.sectionList,
                    onSyllabusItemClicked = {
                        navigateToTopicsScreen(it)
                    })
            }
            // Loading is cleared only after the adapter is in place.
            viewModel.isLoading.set(false)
        })

        //Observer to show error message on server error
        viewModel.exception.observe(viewLifecycleOwner) {
            // The dialog appears only when getValidContext yields a context, and otherwise the
            // error is dropped.
            activity.getValidContext()?.let { validContext -> validContext.showExceptionAlertDialog(it) }
        }
    }

    /**
     * This function is used to navigate to the topic list screen, or the unit list screen for MCAT.
     * @param index Index of the selected section.
     */
    internal fun navigateToTopicsScreen(index: Int) {
        // Without a fragment manager it returns before the navigation map is touched.
        val fragmentManager = activity.getValidFragmentManager() ?: return
        // Stores a one-element path, so index 2 becomes listOf(2).
        viewModel.updateNavigationMap(listOf(index))
        val (fragment, tag) = if (activity?.getTopLevelProduct() == QbankEnums.TopLevelProduct.MCAT) Pair(
            InteractiveUBookUnitListFragment(),
            "InteractiveUBookUnitListFragment"
        )
        else Pair(
            WileyTopicListFragment(),
            "WileyTopicListFragment"
        )
        // With addToBackStack, Back returns to this list. commitAllowingStateLoss still commits
        // after the state is saved, but the transaction can be lost on restore.
        fragmentManager.beginTransaction().setDefaultAnimations().addToBackStack(null)
            .replace(R.id.container_body, fragment, tag)
            .commitAllowingStateLoss()
    }
}
