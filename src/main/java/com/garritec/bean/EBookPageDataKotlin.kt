/*
 * A mutable record that places an e-book page by its chapter, topic and start index.
 */
package com.garritec.bean

data class EBookPageDataKotlin(
    var pageStartIndex: Int = 0,
    var chapterId: Int = 0,
    var topicId: Int = 0,
    var sequenceId: String = "",
    var topicName: String = "",
    var isChapter: Boolean = false
)
