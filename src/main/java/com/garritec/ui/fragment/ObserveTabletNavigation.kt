/*
 * Passes each non-null refresh value from the view model to the fragment's tablet navigation
 * update, collecting only while the view is at least started.
 */
package com.garritec.ui.fragment

import androidx.lifecycle.flowWithLifecycle
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

suspend fun observeTabletNavigation(
    model: MedicalLibraryDashboardViewModel,
    fragment: MedicalLibraryDashboardFragment
) {
    // A state flow delivers its current value again whenever collection restarts.
    model.onRefreshArticleListStateFlow.asStateFlow()
        .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .filterNotNull()
        .collect { value ->
            fragment.updateTabletNavigation(value)
        }
}
