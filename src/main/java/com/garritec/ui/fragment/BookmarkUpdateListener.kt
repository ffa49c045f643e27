/*
 * Function object that passes the remove-all flag, the removed items and the alert-box flag
 * unchanged and in order to the bookmark fragment's updateBookmark.
 */
package com.garritec.ui.fragment

import com.garritec.bean.ArticleContent

internal class BookmarkUpdateListener(private val fragment: MedicalLibraryBookmarkFragment) : (Boolean?, MutableList<ArticleContent?>, Boolean) -> Unit {
    override fun invoke(
        isFromRemoveAll: Boolean?,
        itemsRemoved: MutableList<ArticleContent?>,
        isFromAlertBox: Boolean
    ) {
        fragment.updateBookmark(isFromRemoveAll, itemsRemoved, isFromAlertBox)
    }
}
