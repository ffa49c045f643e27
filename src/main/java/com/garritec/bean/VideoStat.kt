/*
 * Records a video's playback position and total length, both defaulting to zero.
 */
package com.garritec.bean

data class VideoStat(val currentPosition: Double = 0.0, val totalLength: Double = 0.0)
