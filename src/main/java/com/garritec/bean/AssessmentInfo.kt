/*
 * One syllabus assessment; only isFinished and scores can change.
 */
package com.garritec.bean

data class AssessmentInfo(
    val syllabusId: Int,
    val assessmentId: Int,
    val assesmentName: String? = null,
    var isFinished: Boolean = false,
    var scores: List<AssessmentScore>? = null
)
