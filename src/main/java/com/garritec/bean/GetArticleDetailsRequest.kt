/*
 * Groups the identifiers for one article lookup; only id may be omitted.
 */
package com.garritec.bean

data class GetArticleDetailsRequest(

    val id: String? = null,
    val cmsId: Int,
    val articleId: Int,
    val articlesLibraryId: String,
    val articleObjectId: String,
    val qbankTypeId: Int
)
