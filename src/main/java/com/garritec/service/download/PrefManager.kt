package com.garritec.service.download

/**
 * Values the download service keeps between downloads. forcedCleanLectureNotesHTML is cleared when
 * a lecture has finished downloading.
 */
object PrefManager {
	var forcedCleanLectureNotesHTML: String = ""
}
