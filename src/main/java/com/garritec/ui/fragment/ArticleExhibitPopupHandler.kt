package com.garritec.ui.fragment

import com.garritec.bean.MediaKotlin

/**
 * Lambda receiver: (List<MediaKotlin>) -> Unit
 * This lambda:
 * Receives exhibits (List<MediaKotlin>)
 * Calls fragment.showArticleExhibitPopup(mediaList)
 * Just forwards to the fragment
 * ---
 * @see ArticleDetailsFragment.showArticleExhibitPopup
 */
internal class ArticleExhibitPopupHandler(private val fragment: ArticleDetailsFragment) : (List<MediaKotlin>) -> Unit {
    /**
     * Invoked by whoever holds this handler; the list is handed to the fragment unchanged, so an
     * empty list is the fragment's to handle.
     */
    override fun invoke(mediaList: List<MediaKotlin>) {
        fragment.showArticleExhibitPopup(mediaList)
    }
}
