/*
 * Forwards a lecture and its checked state from a create-test callback to the fragment's
 * onCreateTestClick.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Lecture

private class CreateTestClickHandler(
    private val fragment: LecturesListFragmentKotlin
) : Function2<Lecture, Boolean, Unit> {
    override fun invoke(lecture: Lecture, isChecked: Boolean) {
        fragment.onCreateTestClick(lecture, isChecked)
    }
}
