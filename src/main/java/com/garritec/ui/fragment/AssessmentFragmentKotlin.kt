/*
 * Hosts the assessment screen and fills a shared container with child fragments chosen by tab or
 * by qbank. onViewCreated reads the form id and assessment name from the arguments. It then either
 * hides the tabs and loads the previous tests directly, or maps each tab selection to a fragment.
 * loadFragment hands formId and assessmentName to every child and replaces it under a string tag.
 * onDestroy later finds and removes those children by the same tags.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.databinding.AssessmentFragmentBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.QbankEnums

/**
 * Shows an assessment either as tabs or, without tabs, directly as its previous tests.
 */
class AssessmentFragmentKotlin : Fragment() {

    companion object {
        /**
         * Fragment tag, also the default assessment name
         */
        const val TAG = "Assessment"
    }

    private lateinit var binding: AssessmentFragmentBinding
    /**
     * Defaults to TAG and is replaced by the "ASSESSMENT_NAME" argument when present; it is
     * readable from outside but only set here.
     */
    var assessmentName = TAG
        private set
    private var formId = 0
    /**
     * Kept in sync with the tab callback, written out in onSaveInstanceState and read back in
     * onViewCreated, so a recreated screen reopens the same tab.
     */
    private var currentSelectedTab = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the elvis sees null from qBankApplicationContext(), no view is inflated and binding
        // stays uninitialised.
        activity?.qBankApplicationContext() ?: return null
        binding = AssessmentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.hideAllToolbarOptions()
        arguments?.let {
            formId = it.getInt("FORM_ID", 0)
            assessmentName = it.getString("ASSESSMENT_NAME", TAG)
        }
        (activity as? SubscriptionActivity)?.supportActionBar?.title = assessmentName
        val tabTitle = resources.getStringArray(R.array.assessment_tabs)
        // No tabs, or an MPRE qbank: show the previous tests without tabs
        if (tabTitle.isEmpty() || activity?.getQBankId() == QbankEnums.QBANK_ID.MPRE.qbankId) {
            // remove tab
            binding.tabLayout.gone()
            // The previous tests are only loaded while the activity reports this fragment's TAG as
            // its current fragment.
            if ((activity as? SubscriptionActivity)?.currentFragment == TAG) {
                val previousTests = activity.getValidFragmentManager()?.findFragmentByTag("Previous Tests")
                // An existing "Previous Tests" instance is reused only when restoring from saved
                // state; otherwise a fresh one is created, and both are marked as the final
                // assessment block.
                loadFragment(
                    if (previousTests == null || savedInstanceState == null) PreviousTestFragmentKotlin() else previousTests,
                    "Previous Tests",
                    true
                )
            }
        } else {
            if (savedInstanceState != null) {
                currentSelectedTab = savedInstanceState.getInt("CURRENT_SELECTED_TAB", 0)
            }
            val tabLayout = binding.tabLayout
            // Score, Overall and Reports reuse a fragment already registered under their tag,
            // while the blocks tab always builds a new PreviousTestFragmentKotlin.
            tabLayout.registerTabSelectionCallback({ tab ->
                currentSelectedTab = tab.position
                var fragment: Fragment? = null
                val fragmentTag: String
                when (tab.tag?.toString()) {
                    "Score" -> {
                        fragment = activity.getValidFragmentManager()?.findFragmentByTag("Score Report")
                            ?: SimPerformanceFragmentKotlin()
                        fragmentTag = "Score Report"
                    }
                    tabLayout.resources.getString(R.string.assessment_blocks_tab) -> {
                        fragment = PreviousTestFragmentKotlin()
                        fragmentTag = "Previous Tests"
                    }
                    "Overall" -> {
                        fragment =
                            activity.getValidFragmentManager()?.findFragmentByTag("Overall")
                                ?: OverallPerformanceFragmentKotlin()
                        fragmentTag = "Overall"
                    }
                    "Reports" -> {
                        fragment = activity.getValidFragmentManager()?.findFragmentByTag("Reports")
                            ?: ReportsFragmentKotlin()
                        fragmentTag = "Reports"
                    }
                    else -> {
                        // A tab whose tag matches no case leaves fragment null, so nothing is
                        // loaded.
                        fragmentTag = ""
                    }
                }
                fragment?.let {
                    loadFragment(it, fragmentTag)
                }
            })
            // Tabs are built with the restored index, so after rotation tab 2 stays selected
            // rather than tab 0.
            tabLayout.buildTabs(tabTitle, currentSelectedTab)
        }
    }

    private fun loadFragment(
        currentFragment: Fragment,
        currentFragmentTag: String,
        isFinalAssessmentBlock: Boolean = false
    ) {
        // A new bundle replaces any arguments the child already had, including a reused instance
        // found by tag.
        val bundle = Bundle()
        bundle.putInt("FORM_ID", formId)
        bundle.putString("ASSESSMENT_NAME", assessmentName)
        bundle.putBoolean("IS_FROM_ASSESSMENT_SCREEN", true)
        if (isFinalAssessmentBlock) bundle.putBoolean("IS_FINAL_ASSESSMENT_BLOCK", true)
        currentFragment.arguments = bundle
        // The tag given here is what the tab callback and onDestroy later look up, so these
        // strings must stay identical across the file.
        activity.getValidFragmentManager()?.let { fragmentManager ->
            fragmentManager.beginTransaction()?.replace(
                R.id.second_container_body, currentFragment, currentFragmentTag
            )
                ?.commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("CURRENT_SELECTED_TAB", currentSelectedTab)
    }

    override fun onStop() {
        super.onStop()
        activity?.closeKeyBoard()
    }

    override fun onDestroy() {
        super.onDestroy()
        activity.getValidFragmentManager()?.let {
            val currentFragment = it.findFragmentByTag((activity as? SubscriptionActivity)?.currentFragment)
            // Cleanup is skipped when the activity's current fragment is this assessment fragment;
            // otherwise every listed child except the current one is removed.
            if (currentFragment != it.findFragmentByTag(TAG)) {
                listOf("Previous Tests", "Score Report", "Reports", "Overall").forEach { tag ->
                    val fragment = it.findFragmentByTag(tag)
                    if (fragment != null && currentFragment != fragment) {
                        // State loss is allowed because this runs in onDestroy, which can come
                        // after the activity has saved its state.
                        it.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    }
                }
            }
        }
    }
}
