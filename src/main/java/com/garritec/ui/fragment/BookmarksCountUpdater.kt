/*
 * Calls the bookmark fragment's updateBookMarksCount each time it is invoked.
 */
package com.garritec.ui.fragment

internal class BookmarksCountUpdater(private val fragment: MedicalLibraryBookmarkFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateBookMarksCount()
    }
}
