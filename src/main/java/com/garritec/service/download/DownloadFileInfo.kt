/*
 * Holds a lecture file's url, file name, local path and storage type.
 */
package com.garritec.service.download

import com.garritec.util.QbankEnums

data class DownloadFileInfo(
	var url: String = "",
	var fileName: String = "",
	var fileLocalPath: String = "",
	var fileType: QbankEnums.LectureFileStorageType? = null
)
