/*
 * Adapts a three-argument lecture item click callback to the fragment's onLectureItemClick,
 * passing every argument through unchanged.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Lecture

private class LectureItemClickHandler(
    private val fragment: LecturesListFragmentKotlin
) : Function3<Lecture, Int, Int, Unit> {
    override fun invoke(lecture: Lecture, index: Int, itemIndex: Int) {
        fragment.onLectureItemClick(lecture, index, itemIndex)
    }
}
