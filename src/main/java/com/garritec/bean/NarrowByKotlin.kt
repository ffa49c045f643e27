/*
 * A selectable filter option holding an id, a description and a mutable checked flag.
 */
package com.garritec.bean

data class NarrowByKotlin(var narrowById: Int = 0, var narrowByDesc: String? = null, var isChecked: Boolean = false)
