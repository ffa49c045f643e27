package com.garritec.ui.fragment

import com.garritec.bean.Header

/**
 * Lambda receiver: (Header) -> Unit
 * Receives the table of contents entry the user selected.
 * ---
 * This lambda:
 * Receives the actual Header object
 * And Calls the Fragment methods:
 * fragment.onTableOfContentsItemClick(header)
 */
internal class TableOfContentsItemClickHandler(private val fragment: ArticleDetailsFragment) : (Header) -> Unit {
    /**
     * Runs on each selection; repeated clicks on one header each call the fragment again, with no
     * deduplication here.
     */
    override fun invoke(header: Header) {
        fragment.onTableOfContentsItemClick(header)
    }
}
