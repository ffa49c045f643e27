/*
 * Wraps lectures and their topics in one sealed type so a system header and its videos can share a
 * single flat list; the extension functions build these wrappers, and also the subject-level
 * wrappers of FlatLectureDivisionFromSubjectToVideo.
 */
package com.garritec.bean.ui

import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.LectureTopic

sealed interface FlatLectureDivisionFromSystemToVideo {

    data class LectureSystem(
        val lecture: Lecture
    ) : FlatLectureDivisionFromSystemToVideo

    /**
     * Each video keeps the Lecture it sits under, so its parent system stays known.
     */
    data class LectureVideo(
        val lectureTitle: LectureTopic,
        val parentSystem: Lecture
    ) : FlatLectureDivisionFromSystemToVideo

}

fun Lecture.flattenFromSystemToVideo(): FlatLectureDivisionFromSystemToVideo {
    return FlatLectureDivisionFromSystemToVideo.LectureSystem(this)
}

fun LectureTopic.flattenFromSystemToVideo(parentTopic: Lecture): FlatLectureDivisionFromSystemToVideo {
    return FlatLectureDivisionFromSystemToVideo.LectureVideo(this, parentTopic)
}

/**
 * Here a Lecture is the video entry, whereas in the system-level flattening it is the header.
 */
fun Lecture.flattenFromSubjectToVideo(parentSubject: LectureSuperDivisionKotlin): FlatLectureDivisionFromSubjectToVideo {
    return FlatLectureDivisionFromSubjectToVideo.LectureVideo(this, parentSubject)
}

fun LectureSuperDivisionKotlin.flattenFromSubjectToVideo(): FlatLectureDivisionFromSubjectToVideo {
    return FlatLectureDivisionFromSubjectToVideo.LectureSubject(this)
}
