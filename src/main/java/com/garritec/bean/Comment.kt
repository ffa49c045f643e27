/*
 * Holds comment text with its rating and ids; every property has a default.
 */
package com.garritec.bean

data class Comment(
    var id: Int = 0,
    var questionIndex: Int = 0,
    var comment: String = "",
    var courseContentTypeId: Int = 0,
    var rating: Int = 0,
    val articleId: Int = 0
) : BaseBean()
