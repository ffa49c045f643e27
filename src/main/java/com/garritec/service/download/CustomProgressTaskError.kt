package com.garritec.service.download

/**
 * Errors of a progress-reporting copy task (DownloadProgressInfo.error). A ServerError is only
 * logged; any other error is also recorded to Crashlytics.
 */
sealed class CustomProgressTaskError(message: String? = null) : Exception(message) {
	class ServerError(message: String? = null) : CustomProgressTaskError(message)
}
