/*
 * Holds one study resource, possibly with nested child resources, and builds its file paths from a
 * caller-supplied base path plus the mutable folderPath.
 */
package com.garritec.bean

data class StudyResourceFile
    constructor(
        val canDownload: Boolean,
        val constructLeftNav: Boolean,
        val duration: Int,
        val fileName: String,
        val fileTitle: String,
        var folderPath: String,
        val id: Int,
        val leftNavFromLectureList: Boolean,
        val resourceTypeId: Int,
        val resourcesList: List<StudyResourceFile>?,
        val sequenceId: Int,
        val subtitle: String,
        var isExpanded:Boolean=false
    ){
    /**
     * Returns the Video File Full Path
     */
    fun videoFullFilePath(basePath: String): String{
        // No separator is added after basePath, so "root/" with folderPath "a" and fileName
        // "v.mp4" gives "root/a/v.mp4".
        return basePath + folderPath + "/" + fileName
    }

    /**
     * Returns the Video Subtitle File Full Path
     */
    fun subtitleFullFilePath(basePath: String): String {
        return basePath + folderPath + "/" + subtitle
    }
}
