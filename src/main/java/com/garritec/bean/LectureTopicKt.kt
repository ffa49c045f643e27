/*
 * True once playback position exceeds 80% of total length.
 */
@file:JvmName("LectureTopicKt")

package com.garritec.bean

private const val VIDEO_DEFAULT_LENGTH = 0.0

fun LectureFileDetails.is80PercentReviewed(): Boolean {
    return currentPosition / totalLength > 0.8
}
