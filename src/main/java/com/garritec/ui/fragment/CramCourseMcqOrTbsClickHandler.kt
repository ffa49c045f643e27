/*
 * Adapts a two-argument callback to the fragment's onMCQOrTBSClick, passing the lecture and the
 * test type through as is, even when the type is null.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Lecture
import com.garritec.util.QbankEnums

private class CramCourseMcqOrTbsClickHandler(
    private val fragment: LecturesListFragmentKotlin
) : Function2<Lecture, QbankEnums.CpaTestType?, Unit> {
    override fun invoke(lecture: Lecture, type: QbankEnums.CpaTestType?) {
        fragment.onMCQOrTBSClick(lecture, type)
    }
}
