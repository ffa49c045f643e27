package com.garritec.bean

/**
 * @property currentPage current Requested page number
 */
data class SearchArticles(val searchData: List<SearchData>,
                          val totalArticlesCount: Int,
                          val itemsPerPage: Int,
                          val currentPage: Int,
                          val synonyms: List<String>)
