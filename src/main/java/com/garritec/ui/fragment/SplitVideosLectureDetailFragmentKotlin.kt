package com.garritec.ui.fragment

import android.content.Intent
import com.garritec.ui.activity.FeedbackWindowActivityKotlin
import com.garritec.util.QbankEnums

/**
 * Lecture detail of the new CPA courses, where a topic's lecture is split into several videos:
 * the same player and list as the LSE lecture detail (arguments "SUPER_DIVISION_ID" and
 * "SUB_DIVISION_ID"), opened from the lecture list or the lecture popup.
 */
class SplitVideosLectureDetailFragmentKotlin : LSELectureDetailFragmentKotlin() {

    override val fragmentTag: String = TAG

    /**
     * Opens the feedback popup for the lecture being played.
     */
    fun navigateToFeedBackWindowActivity() {
        val lecture = viewModel.lecture.get() ?: return
        val intent = Intent(activity, FeedbackWindowActivityKotlin::class.java).apply {
            putExtra("colorMode", viewModel.colorMode)
            putExtra("testOrTopicId", lecture.lectureId)
            putExtra("forceCloseOnResume", true)
            putExtra("courseContentTypeId", QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId())
            putExtra("topicName", lecture.superDivisionName + ", " + lecture.subDivisionName)
            putExtra("shouldUseVideoFeedback", true)
        }
        startActivityForResult(intent, FEEDBACK_REQUEST_CODE)
    }

    companion object {
        const val TAG = "SplitVideosLectureDetailFragment"
        private const val FEEDBACK_REQUEST_CODE = 27
    }
}
