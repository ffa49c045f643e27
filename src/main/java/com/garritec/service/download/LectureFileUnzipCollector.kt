/*
 * Passes true through silently; false throws an exception whose message names the file as failing
 * to download or unzip.
 */
package com.garritec.service.download

import kotlinx.coroutines.flow.FlowCollector

internal class LectureFileUnzipCollector(
    private val downloadFileInfo: DownloadFileInfo,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value)
            throw Exception("Failed to download or unzip ${downloadFileInfo.fileName}")
    }
}
