/*
 * Turns a download's boolean outcome into a worker callback: true reports completion, false marks
 * the worker's lecture as FAILED.
 */
package com.garritec.service.download

import kotlinx.coroutines.flow.FlowCollector

internal class DownloadCompletionCollector(
    private val worker: DownloadWorker
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value)
            worker.onComplete(worker)
        else
            worker.onStateChange(worker.lecture.lectureId, DownloadState.FAILED)
    }
}
