/*
 * Pairs a syllabus id with score entries; scores default to null.
 */
package com.garritec.bean

data class AssessmentInfoReq(
    val syllabusId: Int,
    val scores: List<AssessmentScore>? = null
)
