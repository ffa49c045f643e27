/*
 * Shows a list of outline resources passed in as fragment arguments and sends each tap to either
 * an e-book screen for HTML or a handout screen for PDF. `newInstance` packs the list and base
 * path into arguments. `onViewCreated` copies the base path into the activity-scoped
 * `OutlineResourcesViewModel`, loads the list only when its flow is still empty, and collects that
 * flow to rebuild the recycler adapter. A tap builds the target fragment's arguments from the
 * outline and the stored base path, then replaces `container_body` and pushes onto the back stack.
 * When the subscription has the message center feature, the toolbar shows an unread badge and a
 * button into it.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garritec.R
import com.garritec.adapters.OutlinesDashboardAdapter
import com.garritec.bean.ResourceFileKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FragmentOutlinesDashboardBinding
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.visible
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CourseFeatureUtils
import com.garritec.viewmodel.OutlineResourcesViewModel
import kotlinx.coroutines.launch

class OutlinesDashboardFragment : Fragment() {

    companion object {
        const val TAG = "OutlinesDashboardFragment"
        const val RESOURCES_LIST_KEY = "resourcesList"
        const val BASE_PATH_KEY = "resourcesBasePath"
        const val IS_FROM_OUTLINE_DASHBOARD_KEY = "isFromOutlinesDashboard"

        /**
         * The two argument keys set here are read back in `onViewCreated`, so changing a key means
         * changing both places.
         */
        fun newInstance(resourcesList: List<ResourceFileKotlin>, basePath: String) = OutlinesDashboardFragment().apply {
            arguments = bundleOf(RESOURCES_LIST_KEY to resourcesList, BASE_PATH_KEY to basePath)
        }
    }

    /**
     * Scoped to the activity, so the loaded list and base path outlive this fragment's view and
     * are shared with other fragments of the same activity.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity())[OutlineResourcesViewModel::class.java]
    }

    private lateinit var binding: FragmentOutlinesDashboardBinding
    private var qBankApplication: QbankApplication? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOutlinesDashboardBinding.inflate(inflater, container, false)
        qBankApplication = activity?.qBankApplicationContext()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? SubscriptionActivity)?.apply {
            setCurrentFragment(TAG)
            supportActionBar?.title = getString(R.string.outlines)
        }
        activity?.hideAllToolbarOptions()
        // Collection is tied to the view lifecycle, so it pauses when the view stops and resumes
        // on restart.
        initializeObservers()
        viewModel.fileBasePath = arguments?.getString(BASE_PATH_KEY) ?: ""
        val resources = arguments?.let { BundleCompat.getParcelableArrayList(it, RESOURCES_LIST_KEY, ResourceFileKotlin::class.java) }

        // Loading only when the list is empty means that coming back from the back stack reuses
        // the existing list instead of reloading it. A missing arguments bundle passes null
        // through.
        if (viewModel.outlineResources.value.isEmpty())
            viewModel.getOutlineResources(resources)

        qBankApplication?.subscription?.let {
            if (CourseFeatureUtils.isMessageCenter(it)) {
                messageCountIcon()
            }
        }
    }

    private fun initializeObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.outlineResources.collect {
                    // Empty emissions leave the current adapter in place. Each non-empty one
                    // builds a fresh adapter that holds the click handler.
                    if (it.isNotEmpty()) binding.outlinesRecycler.adapter = OutlinesDashboardAdapter(it, ::onOutlineItemClick)
                }
            }
        }
    }

    private fun onOutlineItemClick(outline: ResourceFileKotlin) {
        // Outlines that are neither HTML nor PDF are silently ignored.
        when {
            outline.isHtml() -> navigateToEBookFragment(outline)
            outline.isPdf() -> navigateToHandoutFragment(outline)
        }
    }

    private fun navigateToEBookFragment(outline: ResourceFileKotlin) {
        // A fragment already registered under the tag is reused, otherwise a new one is made. Its
        // arguments are overwritten on every tap.
        val fragment = fragmentManager?.findFragmentByTag("Outline") as? ETextBookFragmentKotlin ?: ETextBookFragmentKotlin()
        fragment.arguments = bundleOf(
            "IS_OUTLINE" to true,
            "FILE_PATH" to outline.fullFilePath(viewModel.fileBasePath),
            "CONSTRUCT_LEFT_NAV" to outline.constructLeftNav,
            "LEFT_NAV_FROM_LECTURE_LIST" to outline.leftNavFromLectureList,
            IS_FROM_OUTLINE_DASHBOARD_KEY to true,
            BASE_PATH_KEY to viewModel.fileBasePath.plus(outline.folderPath)
        )
        commitFragmentTransactionForOutlinesNavigation(fragment, "Outline")
    }

    private fun navigateToHandoutFragment(outline: ResourceFileKotlin) {
        val fragment = fragmentManager?.findFragmentByTag("HandoutsFragment") as? HandoutsFragmentKotlin ?: HandoutsFragmentKotlin()
        fragment.arguments = bundleOf(
            "handoutUrl" to outline.fullFilePath(viewModel.fileBasePath),
            IS_FROM_OUTLINE_DASHBOARD_KEY to true
        )
        commitFragmentTransactionForOutlinesNavigation(fragment, "HandoutsFragment")
    }

    /**
     * Every step is null-safe, so nothing happens when the fragment manager is absent. The same
     * tag names both the fragment and its back stack entry. The commit is allowed after state is
     * saved, so it may be dropped on restore.
     */
    private fun commitFragmentTransactionForOutlinesNavigation(fragment: Fragment, tag: String) {
        fragmentManager?.beginTransaction()?.setDefaultAnimations()?.replace(
            R.id.container_body, fragment, tag
        )?.addToBackStack(tag)?.commitAllowingStateLoss()
    }


    private fun navigateToMessageCenter() {
        // This uses the activity's manager and an unnamed back stack entry, unlike the outline
        // routes.
        activity?.supportFragmentManager
            ?.run {
                val fragment = MessageCenterDashboardFragment()
                beginTransaction()
                    .replace(R.id.container_body, fragment, "MessageCenterDashboardFragment")
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
    }

    private fun messageCountIcon() {
        val toolbar = activity?.findViewById<View>(R.id.toolbar)

        // Show message count layout
        toolbar?.findViewById<ConstraintLayout>(R.id.messageCountLayout)?.visible()

        // Update or hide unread message count TextView
        (toolbar?.findViewById<TextView>(R.id.messageCountTextView))?.let {
            // A missing application or subscription counts as zero. For example, 3 unread shows
            // "3", while 0 hides the count view.
            val unreadCount = qBankApplication?.subscription?.unreadMessageCount ?: 0
            if (unreadCount > 0) {
                it.visible()
                it.text = unreadCount.toString()
            } else {
                it.gone()
            }
        }

        // Set click listener for message button
        toolbar?.findViewById<CustomTextView>(R.id.messageButton)?.setOnClickListener {
            navigateToMessageCenter()
        }
    }
}
