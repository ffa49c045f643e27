/*
 * Handles a failed download by logging its URL and stack trace, then emitting false to the
 * collector.
 */
package com.garritec.service.download

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.downloadFileAsyncCatch(
    downloadFileInfo: DownloadFileInfo,
    ex: Throwable
) {
    Log.println(Log.INFO, "Lecture Download", "Download Failed URL: ${downloadFileInfo.url}")
    ex.printStackTrace()
    emit(false)
}
