package com.garritec.bean

/**
 * Search article history data
 */
data class SearchArticleHistoryInfo(val articleId: Int,
                                         val articleTitle: String?,
                                         val dateLastAccessed: String?,
                                         val name: String?)
