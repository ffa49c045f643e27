/*
 * Data holder pairing an optional lecture title and question id with message attributes.
 */
package com.garritec.bean

data class Student (
    val attributes: MutableList<MessageAttribute>? = null,
    val lectureTitle: String? = null ,
    val questionId: String? = null
)
