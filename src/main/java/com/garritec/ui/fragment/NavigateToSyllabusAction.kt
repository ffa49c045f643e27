/*
 * Callback that takes a tapped index, stores it as a one-step navigation path and opens the
 * syllabus list screen.
 */
package com.garritec.ui.fragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.viewmodel.SyllabusViewModel

class NavigateToSyllabusAction(
    private val activity: FragmentActivity,
    private val syllabusViewModel: SyllabusViewModel,
    private val fragment: EnhancedDashboardFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val fragmentManager: FragmentManager? =
            activity.getValidContext().getValidFragmentManager()
        // With no valid fragment manager nothing happens at all, and the navigation map is also
        // left unchanged.
        if (fragmentManager != null) {
            // The map is set before navigating; for example, index 3 becomes the path listOf(3).
            syllabusViewModel.updateNavigationMap((listOf(index)))
            fragment.navigateToSyllabusListScreen(fragmentManager)
        }
    }
}
