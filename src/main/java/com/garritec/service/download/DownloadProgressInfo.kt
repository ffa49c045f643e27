package com.garritec.service.download

/**
 * Progress is a whole percent; downloadSpeed is bytes copied during the last one-second interval;
 * error is set when the copy failed.
 */
data class DownloadProgressInfo(
	val progress: Int = 0,
	val bytesCopied: Long = 0L,
	val downloadSpeed: Long = 0L,
	val error: Throwable? = null
)
