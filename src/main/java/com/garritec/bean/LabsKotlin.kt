/*
 * Holds a lab entry's name and content text, both optional and mutable.
 */
package com.garritec.bean

data class LabsKotlin(
        var name: String? = null,
        var content: String? = null
)
