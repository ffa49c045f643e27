/*
 * Forwards the clicked lecture to the fragment's onViewLecturesClick, the same as
 * LectureViewClickHandler.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Lecture

private class SplitLectureViewClickHandler(
    private val fragment: LecturesListFragmentKotlin
) : Function1<Lecture, Unit> {
    override fun invoke(lecture: Lecture) {
        fragment.onViewLecturesClick(lecture)
    }
}
