/*
 * Holds one message attribute; each field defaults to zero or null.
 */
package com.garritec.bean

data class MessageAttribute(
    val attributeId: Int = 0,
    val attributeType: Int = 0,
    val attributeName: String? = null
)
