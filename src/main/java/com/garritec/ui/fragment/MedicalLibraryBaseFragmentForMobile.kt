/*
 * Hosts the mobile medical library screen, a tab bar whose selection swaps an articles or a
 * bookmarks child fragment into one container. onViewCreated hides toolbar options, registers this
 * screen with ParentActivity, restores the selected tab index and builds the tabs. The tab
 * callback maps the tab tag to a fragment name, and buildFragmentObject either reuses a fragment
 * already held under that tag or creates a new one. The selected index survives recreation through
 * onSaveInstanceState. onDestroy removes fragments it finds under those tags in the parent
 * fragment manager.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.databinding.MedicalLibraryBaseFragmentBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity

class MedicalLibraryBaseFragmentForMobile : Fragment() {

    /**
     * Position of the selected tab: 0 on first open, restored from the saved bundle, and passed to
     * buildTabs so the same tab is selected again.
     */
    private var currentSelectedTab: Int = 0
    private var tabLayout: TabLayout? = null
    private lateinit var binding: MedicalLibraryBaseFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MedicalLibraryBaseFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()

        activity.hideAllToolbarOptions()
        (activity as? ParentActivity)?.setCurrentFragment(TAG)

        savedInstanceState?.let {
            // A bundle without this key yields 0, which is the first tab.
            currentSelectedTab = it.getInt(CURRENT_SELECTED_TAB)
        }
        setTabLayout()
    }

    private fun setTabLayout() {
        tabLayout = binding.medicalLibraryTab
        tabLayout?.removeAllTabs()
        tabLayout?.registerTabSelectionCallback({ tab ->
            currentSelectedTab = tab.position
            var currentFragmentName: String? = null
            // Tabs are matched by their tag text against localized strings, so a tag matching
            // neither leaves fragment null and no transaction runs.
            val selectedTabTitle = tab.tag.toString()
            var fragment: Fragment? = null

            when (selectedTabTitle) {
                getString(R.string.articles) -> {
                    currentFragmentName = "MedicalLibraryDashboardFragment"
                    fragment = buildFragmentObject(currentFragmentName)
                }
                getString(R.string.bookmarks) -> {
                    currentFragmentName = "MedicalLibraryBookmarkFragment"
                    fragment = buildFragmentObject(currentFragmentName)
                }
            }

            fragment?.let {
                val fragmentManager = childFragmentManager
                // replace drops whatever occupies the container. commitAllowingStateLoss lets this
                // run after state is saved instead of throwing, but the change can be lost on
                // restore.
                fragmentManager.beginTransaction().replace(
                    R.id.medicalLibraryContainerBody,
                    it,
                    currentFragmentName
                ).commitAllowingStateLoss()
            }
        })
        tabLayout?.buildTabs(resources.getStringArray(R.array.medical_library_tabs), currentSelectedTab)
    }

    /**
     * Returns the fragment already stored under the tag, so switching back keeps the same
     * instance. A new one is made only when none exists, and an unknown name gives null.
     */
    private fun buildFragmentObject(currentFragmentName: String?): Fragment? {
        val fragmentManager = childFragmentManager
        var fragment = fragmentManager.findFragmentByTag(currentFragmentName)
        if (fragment == null) {
            if (currentFragmentName == "MedicalLibraryDashboardFragment") {
                fragment = MedicalLibraryDashboardFragment()
            } else if (currentFragmentName == "MedicalLibraryBookmarkFragment") {
                fragment = MedicalLibraryBookmarkFragment()
            }
        }
        return fragment
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CURRENT_SELECTED_TAB, currentSelectedTab)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops when this fragment is no longer attached, since there is then no manager to remove
        // fragments from.
        val fragmentManager = fragmentManager ?: return

        val activity = activity as? SubscriptionActivity
        val currentFragmentName = activity?.getCurrentFragment()
        val dashboardFragment = fragmentManager.findFragmentByTag("MedicalLibraryDashboardFragment")
        val currentFragment = fragmentManager.findFragmentByTag(currentFragmentName)

        // The dashboard is kept only while this fragment is still the activity's current one
        val baseFragment = fragmentManager.findFragmentByTag(TAG)
        if (currentFragment != baseFragment && dashboardFragment != null) {
            fragmentManager.beginTransaction().remove(dashboardFragment).commitAllowingStateLoss()
        }

        // Unlike the dashboard, the bookmark fragment is removed whenever it is found.
        val bookmarkFragment = fragmentManager.findFragmentByTag("MedicalLibraryBookmarkFragment")
        bookmarkFragment?.let {
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    companion object {
        const val TAG: String = "MedicalLibraryBaseFragmentForMobile"
        private const val CURRENT_SELECTED_TAB: String = "CurrentSelectedTab"
    }
}
