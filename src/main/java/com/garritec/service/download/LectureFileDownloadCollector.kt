/*
 * Ignores true and turns a false result into an exception naming the file, so a failed download
 * surfaces as a thrown error.
 */
package com.garritec.service.download

import kotlinx.coroutines.flow.FlowCollector

internal class LectureFileDownloadCollector(
    private val downloadFileInfo: DownloadFileInfo,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value)
            throw Exception("Failed to download ${downloadFileInfo.fileName}")
    }
}
