/*
 * Logs the failing URL, prints the error's stack trace and emits false so the collector it is
 * given receives the failure as a value.
 */
package com.garritec.service.download

import kotlinx.coroutines.flow.FlowCollector

internal class DownloadHtmlDocumentFailureHandler(
    private val downloadFileInfo: DownloadFileInfo,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        android.util.Log.println(android.util.Log.INFO, "Lecture Download", "Download Failed URL: ${downloadFileInfo.url}")
        error.printStackTrace()
        collector.emit(false)
    }
}
