/*
 * Pairs a category id with a name that may be null.
 */
package com.garritec.bean

data class ArticleCategory(
    val categoryId: Int,
    val categoryName: String?
)
