package com.garritec.bean

// Wraps a header shown in the flattened article content list.
sealed interface FlatArticleContentHeader {
    /**
     * The sealed interface makes this when exhaustive, so adding a subtype forces updating
     * headerId, which reads each wrapped header's bookmarkId.
     */
    val headerId: String?
        get() = when (this) {
            is ArticleHeader -> data.bookmarkId
            is SubContentHeader -> data.bookmarkId
        }

    // Represents a top-level article section header.
    data class ArticleHeader(val data: Header) : FlatArticleContentHeader

    // Represents a nested child section header.
    data class SubContentHeader(val data: Header) : FlatArticleContentHeader
}
