/*
 * Exposes the fragment's header navigation as a function value that receives a Header.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Header

class NavigateToArticleHeaderFunction(val fragment: MedicalLibraryDashboardFragment): (Header) -> Unit {
    override fun invoke(header: Header) {
        fragment.navigateToArticleHeader(header)
    }

}
