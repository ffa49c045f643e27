/*
 * Timer task that runs on the timer's thread and passes a page number to the fragment only while
 * its activity exists and is not finishing and the fragment still has a context.
 */
package com.garritec.ui.fragment

import java.util.TimerTask

class PageNumberUpdateTask(
    private val fragment: ETextBookFragmentKotlin,
    private val pageNumber: Int
) : TimerTask() {

    override fun run() {
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing && fragment.context != null) {
            fragment.updateLectureByPageNumber(pageNumber)
        }
    }
}
