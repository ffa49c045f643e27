/*
 * Forwards the clicked lecture from a one-argument callback to the fragment's onViewLecturesClick.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Lecture

private class LectureViewClickHandler(
    private val fragment: LecturesListFragmentKotlin
) : Function1<Lecture, Unit> {
    override fun invoke(lecture: Lecture) {
        fragment.onViewLecturesClick(lecture)
    }
}
