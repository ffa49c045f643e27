/*
 * Callback receiving a lecture id and its download progress value.
 */
package com.garritec.service.download

fun interface DownloadProgressObserver {
	fun onProgress(lectureId: Int, progress: Int)
}
