package com.garritec.bean

/**
 * API Helper Model to map Study Resource json
 *
 * @property basePath : base Path for the Resource url /Folder Path
 * @property examYear : Exam Year of the QBank
 * @property qbankId : QBank Id of current User
 * @property resourcesList : list of available resources for current user
 * @property useAzureFileStorage : use Azure Cloud for file storage
 */
data class StudyResources
/**
 * Top-level resource response; every file path is built by prefixing basePath to each entry's
 * folderPath.
 */
constructor(val basePath: String,
            val examYear: String,
            val qbankId: Int,
            val resourcesList: List<StudyResourceFile>,
            val useAzureFileStorage: Boolean)
