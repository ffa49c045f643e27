/*
 * Passes each download progress update straight to the worker's batch progress notification.
 */
package com.garritec.service.download

internal suspend fun DownloadWorker.downloadFileAsyncProgress(progressInfo: DownloadProgressInfo) {
    notifyBatchDownloadProgress(progressInfo)
}
