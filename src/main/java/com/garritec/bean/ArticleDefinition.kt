/*
 * Holds a definition id with a title and text that may be null.
 */
package com.garritec.bean

data class ArticleDefinition(
    val definitionId: Int,
    val definitionText: String?,
    val definitionTitle: String?
)
