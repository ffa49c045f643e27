/*
 * Logs the failure's stack trace and emits false to the collector.
 */
package com.garritec.service.download

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.downloadAndExtractZipCatch(ex: Throwable) {
    ex.printStackTrace()
    emit(false)
}
