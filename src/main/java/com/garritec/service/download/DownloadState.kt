/*
 * States a lecture download moves through, including the outcomes of a delete.
 */
package com.garritec.service.download

enum class DownloadState {
	NONE,
	QUEUED,
	DOWNLOADING,
	COMPLETED,
	FAILED,
	CANCELLED,
	DELETED,
	DELETE_FAILED
}
