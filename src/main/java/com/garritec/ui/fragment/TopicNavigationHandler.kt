/*
 * Function object that hands a chosen lecture to the fragment's topic navigation.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Lecture

class TopicNavigationHandler(
    private val fragment: ETextBookFragmentKotlin
) : (Lecture) -> Unit {

    override fun invoke(lecture: Lecture) {
        fragment.handleTopicNavigation(lecture)
    }
}
