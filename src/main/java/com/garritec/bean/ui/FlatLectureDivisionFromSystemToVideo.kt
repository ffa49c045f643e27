package com.garritec.bean.ui

import com.garritec.bean.Lecture
import com.garritec.bean.LectureTopic

/**
 * Flat list of systems followed by their videos, for showing as one list.
 */
sealed interface FlatLectureDivisionFromSystemToVideo {

    data class LectureSystem(
        val lecture: Lecture
    ) : FlatLectureDivisionFromSystemToVideo

    /**
     * Keeps a link to its parent system.
     */
    data class LectureVideo(
        val lectureTitle: LectureTopic,
        val parentSystem: Lecture
    ) : FlatLectureDivisionFromSystemToVideo

}
