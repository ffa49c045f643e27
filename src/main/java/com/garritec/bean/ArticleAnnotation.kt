/*
 * Holds one annotation: start and end values, its text, ids, colour and mutable display flags.
 */
package com.garritec.bean

data class ArticleAnnotation(
    val start: Int,
    val end: Int,
    val text: String,
    val id: Int,
    val typeid: Int,
    val highLightcolor: Int,
    var elementDiv: String? = null,
    val type: Int,
    var isAddMode: Boolean,
    var isMergedText: Boolean
)
