/*
 * Pairs a video file and a subtitle file, either of which may be null.
 */
package com.garritec.bean

data class FileDetailsToPlay(
    val videoFile: LectureFileDetails? = null,
    val subtitleFile: LectureFileDetails? = null
)
