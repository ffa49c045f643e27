package com.garritec.service.download

/**
 * Progress is a whole percent; downloadSpeed is bytes copied during the last one-second interval.
 */
data class DownloadProgressInfo(
	val progress: Int = 0,
	val bytesCopied: Long = 0L,
	val downloadSpeed: Long = 0L
)
