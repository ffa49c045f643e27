/*
 * Groups one library's identity with its articles, search histories and last-accessed data; each
 * collection or info part may be null.
 */
package com.garritec.bean

data class MedicalLibrary(
    val libraryId: Int,
    val libraryName: String,
    val cmsId: Int,
    val articleContents: List<ArticleContent>?,
    val searchTermHistoryInfo: List<SearchTermHistoryInfoItem>?,
    val currentArticleInfo: CurrentArticleInfo?,
    val metaDataLastAccessedInfo: MetaDataLastAccessedInfo?,
    val searchArticleHistoryInfo: List<SearchArticleHistoryInfo>?
)
