/*
 * Plain value record for one media item listed in an article.
 */
package com.garritec.bean

data class ArticleMedia(
    val mediaId: Int,
    val mediaTitle: String?,
    val mediaFileName: String?,
    val mediaTypeId: Int,
    val mediaSequenceId: Int
)
