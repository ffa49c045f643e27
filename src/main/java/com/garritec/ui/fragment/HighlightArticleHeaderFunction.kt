/*
 * Wraps the fragment's header highlighting as a function of a nullable article id.
 */
package com.garritec.ui.fragment

class HighlightArticleHeaderFunction(val fragment: MedicalLibraryDashboardFragment): (String?) -> Unit {
    override fun invoke(articleId: String?) {
        fragment.highlightArticleHeaderById(articleId)
    }
}
