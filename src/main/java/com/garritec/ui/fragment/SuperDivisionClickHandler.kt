/*
 * Forwards a clicked lecture super division and its position to the fragment's
 * onLectureSuperDivisionClick.
 */
package com.garritec.ui.fragment

import com.garritec.bean.LectureSuperDivisionKotlin

private class SuperDivisionClickHandler(
    private val fragment: LecturesListFragmentKotlin
) : Function2<LectureSuperDivisionKotlin, Int, Unit> {
    override fun invoke(division: LectureSuperDivisionKotlin, position: Int) {
        fragment.onLectureSuperDivisionClick(division, position)
    }
}
