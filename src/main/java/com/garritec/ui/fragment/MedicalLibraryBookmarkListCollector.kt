/*
 * On each emitted list of user article info, rebuilds the view model's bookmark list and hands it
 * to the fragment. On phones only, and only while showUndoSnackBar is set, it shows the removal
 * snackbar for the first element's articleId, so that element must exist.
 */
package com.garritec.ui.fragment

import com.garritec.bean.UserArticleInfo
import com.garritec.extensions.isTablet
import kotlinx.coroutines.flow.FlowCollector

internal class MedicalLibraryBookmarkListCollector(private val fragment: MedicalLibraryBookmarkFragment) : FlowCollector<List<UserArticleInfo?>?> {
    override suspend fun emit(value: List<UserArticleInfo?>?) {
        fragment.dashboardViewModel.populateBookmarkList()
        fragment.updateBookMarkContents(fragment.dashboardViewModel.bookmarksList)
        val activity = fragment.activity
        if (activity != null && !activity.isTablet()) {
            if (fragment.showUndoSnackBar) {
                fragment.showBookmarkRemovedSnackBarOnMobile(
                    value!![0]!!.articleId
                )
            }
        }
    }
}
