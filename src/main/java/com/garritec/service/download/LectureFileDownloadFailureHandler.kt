/*
 * Prints the error's stack trace and emits false to the given collector instead of rethrowing.
 */
package com.garritec.service.download

import kotlinx.coroutines.flow.FlowCollector

internal class LectureFileDownloadFailureHandler() {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        error.printStackTrace()
        collector.emit(false)
    }
}
