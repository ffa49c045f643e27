/*
 * Adapts a two-argument callback to the fragment's onMCQOrTBSClick, forwarding the lecture and a
 * test type that may be null.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Lecture
import com.garritec.util.QbankEnums

private class McqOrTbsClickHandler(
    private val fragment: LecturesListFragmentKotlin
) : Function2<Lecture, QbankEnums.CpaTestType?, Unit> {
    override fun invoke(lecture: Lecture, type: QbankEnums.CpaTestType?) {
        fragment.onMCQOrTBSClick(lecture, type)
    }
}
