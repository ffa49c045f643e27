/*
 * Holds three nullable lists of subject attributes for subjects, systems and topics.
 */
package com.garritec.bean

data class CompositeMessageAttributes(
    val subjects: List<SubjectAttribute>?,
    val systems: List<SubjectAttribute>?,
    val topics: List<SubjectAttribute>?
)
