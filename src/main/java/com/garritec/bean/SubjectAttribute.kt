/*
 * Holds an attribute's id, type id and optional name, each defaulted.
 */
package com.garritec.bean

data class SubjectAttribute(
    val attributeId: Int = 0,
    val attributeTypeId: Int = 0,
    val attributeName: String? = null
)
