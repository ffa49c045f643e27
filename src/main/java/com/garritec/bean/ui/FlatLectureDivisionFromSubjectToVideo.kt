package com.garritec.bean.ui

import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin

/** Interface for flattening a lecture subject and all of the lecture video inside of them to be a flat list that can be shown.
 * Lecture video is the base class that has actual lecture video in it.
 * Lecture subject is just a super division of how all the lecture video is divided, can be thought of as a header.
 */
sealed interface FlatLectureDivisionFromSubjectToVideo {
    /**
     * Represents a subject division (can be though of just as a header, contains video inside of it)
     */
    data class LectureSubject(
        val subject: LectureSuperDivisionKotlin
    ) : FlatLectureDivisionFromSubjectToVideo

    /**
     * Represents a video with a link to its parent subject
     */
    data class LectureVideo(
        val lecture: Lecture,
        val parentSubject: LectureSuperDivisionKotlin
    ) : FlatLectureDivisionFromSubjectToVideo
}
