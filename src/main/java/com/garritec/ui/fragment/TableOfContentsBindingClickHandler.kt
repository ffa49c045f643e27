package com.garritec.ui.fragment

import com.garritec.bean.Header

/**
 * This lambda:
 * Receives the actual Header object
 * Calls fragment.onTableOfContentsItemClick(header)
 * ---
 * Lambda receiver: (Header) -> Unit
 * ---
 * @see ArticleDetailsFragment.setupTableOfContentsBottomSheet
 * @see Header
 */
internal class TableOfContentsBindingClickHandler(private val fragment: ArticleDetailsFragment) : (Header) -> Unit {
    /**
     * Same effect as TableOfContentsItemClickHandler, kept as a separate handler for the bottom
     * sheet binding.
     */
    override fun invoke(header: Header) {
        fragment.onTableOfContentsItemClick(header)
    }
}
