/*
 * Holds course progress: last-viewed pairs at three levels plus total and viewed counts,
 * defaulting to null and zero.
 */
package com.garritec.bean

data class CourseProgressStat(
    val lastViewedSubjectPair: DivisionPair<LectureSuperDivisionKotlin>? = null,
    val lastViewedSystemPair: DivisionPair<Lecture>? = null,
    val lastViewedLecturePair: DivisionPair<LectureTopic>? = null,
    val totalProgress: Int = 0,
    val viewedProgress: Int = 0
)
