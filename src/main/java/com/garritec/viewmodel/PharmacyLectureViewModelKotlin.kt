package com.garritec.viewmodel

import com.garritec.bean.Lecture
import com.garritec.bean.LectureFileDetails
import com.garritec.bean.LectureLevel3DivisionKotlin
import com.garritec.bean.LectureTopic
import com.garritec.util.QbankEnums

//Determines the lecture file used in the lecture activity: the first one in the title list.
internal val Lecture.validLectureFile: LectureTopic?
    get() = lectureFileTitleList?.firstOrNull()


//Determines the lecture division object from level 3 that is used in the lecture activity.
internal val Lecture.validLevel3Division: LectureLevel3DivisionKotlin?
    get() = validLectureFile?.level3DivisionList?.firstOrNull()

//Determines the video file details that are used in the lecture activity.
internal val Lecture.validVideoFileDetails: LectureFileDetails?
    get() = validLectureFile?.lectureFileList?.firstOrNull { file->
        file.typeId == QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId
    }
