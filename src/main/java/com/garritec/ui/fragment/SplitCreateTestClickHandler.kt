/*
 * Forwards a lecture and its checked state to the fragment's onCreateTestClick, the same as
 * CreateTestClickHandler.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Lecture

private class SplitCreateTestClickHandler(
    private val fragment: LecturesListFragmentKotlin
) : Function2<Lecture, Boolean, Unit> {
    override fun invoke(lecture: Lecture, isChecked: Boolean) {
        fragment.onCreateTestClick(lecture, isChecked)
    }
}
