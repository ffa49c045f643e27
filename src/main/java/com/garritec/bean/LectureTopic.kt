/*
 * Holds one lecture topic: its division name, last-update timestamp, new and finished flags,
 * attached files and level-3 divisions. It derives display values from these, such as a formatted
 * viewed date and the web-video file with its playback position. writeToParcel flattens the topic
 * into a Parcel and Creator.createFromParcel rebuilds it, so both must keep one field order: name,
 * update string, new-flag marker and value, finished flag, file list, division list,
 * feedback-popup flag. A nullable flag or list is preceded by an int presence marker, 0 for null
 * and 1 otherwise, and each list also by its size.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garritec.util.DateTimeUtils
import com.garritec.util.DateUtilsKotlin
import com.garritec.util.QbankEnums

data class LectureTopic constructor(
        var fileDivisionName: String,
        var lastUpdated: String? = null,
        val isNewLecture: Boolean? = null,
        var isFinished: Boolean = false,
        @SerializedName("fileList")
        var lectureFileList: List<LectureFileDetails>? = null,
        var level3DivisionList: List<LectureLevel3DivisionKotlin>? = null,
        var showAutoFeedbackPopup: Boolean = false
) : Parcelable {

    /**
     * Reformats lastUpdated from the "yyyy-MM-dd'T'HH:mm:ss" pattern into a "MMM dd, yyyy" label,
     * and is null when lastUpdated is null.
     */
    val dateLastViewed: String?
        get() {

            return lastUpdated?.let {
                DateTimeUtils.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss",
                        "MMM dd, yyyy")
            }
        }

    val videoFile: LectureFileDetails?
        get() = lectureFileList?.firstOrNull { it.typeId == QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId }

    /**
     * Finds the same first web-video file as videoFile and copies its position and length. With no
     * list or no matching file it falls back to VideoStat's defaults.
     */
    val videoStat: VideoStat
        get() {

            val videoDetail = lectureFileList?.firstOrNull { it.typeId == QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId }

            return if (videoDetail != null) {
                VideoStat(videoDetail.currentPosition, videoDetail.totalLength)
            } else {
                VideoStat()
            }
        }

    /**
     * Parses lastUpdated with the same input pattern as dateLastViewed. A null timestamp yields 0
     * rather than null.
     */
    val dateLastViewedInMillis: Long
        get() {
            return if (lastUpdated != null) {
                DateUtilsKotlin.getTimeInMilliSeconds(lastUpdated!!, "yyyy-MM-dd'T'HH:mm:ss")
            } else 0
        }

    /**
     * This and level3TimeStampInTestInterface read only the first level-3 division, and both are
     * null when the list is null or empty.
     */
    val firstLectureIdOrNull: Int?
        get() = level3DivisionList?.firstOrNull()?.lectureId

    val level3TimeStampInTestInterface: Int?
        get() = level3DivisionList?.firstOrNull()?.timestamp

    //region Parcelable
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(fileDivisionName)
            writeString(lastUpdated)
            // Presence marker for isNewLecture: 0 when null, 1 otherwise. The value follows only
            // when present, so a null takes one int and a non-null value takes two.
            writeInt(isNewLecture.run {
                return@run if (this == null) {
                    0
                } else {
                    1
                }
            })
            isNewLecture?.let {
                writeInt(if (it) 1 else 0)
            }
            writeInt(if (isFinished) 1 else 0)
            // Layout is the presence marker, then the size, then each file through
            // writeParcelable, which createFromParcel reads back with readParcelable.
            lectureFileList.run {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(this.size)
                    this.map {
                        writeParcelable(it, flags)
                    }
                }
            }
            // Divisions are written inline with their own writeToParcel rather than
            // writeParcelable, so no class name precedes them. createFromParcel must therefore
            // read them directly through LectureLevel3DivisionKotlin.CREATOR.
            level3DivisionList.run {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(this.size)
                    this.map {
                        it.writeToParcel(out, flags)
                    }
                }
            }

            writeInt(if (showAutoFeedbackPopup) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LectureTopic> {
        override fun createFromParcel(parcel: Parcel): LectureTopic {
            // Arguments are evaluated left to right, so the reads follow the write order. The
            // third argument reads the presence marker, then reads a second int only when the
            // marker is non-zero. The first readString is asserted non-null because
            // fileDivisionName has a non-null type when written.
            return LectureTopic(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    when {
                        parcel.readInt() != 0 -> {
                            val listSize = parcel.readInt()
                            val list = ArrayList<LectureFileDetails>(listSize)

                            // Reads exactly listSize entries. A size of 0 gives an empty list,
                            // unlike the null that a 0 presence marker gives.
                            repeat(listSize) {
                                list.add(parcel.readParcelable<LectureFileDetails>(LectureTopic::class.java.classLoader))
                            }
                            list
                        }
                        else -> null
                    },
                    when {
                        parcel.readInt() != 0 -> {
                            val listSize = parcel.readInt()
                            val list = ArrayList<LectureLevel3DivisionKotlin>(listSize)
                            repeat(listSize) {
                                list.add(LectureLevel3DivisionKotlin.CREATOR.createFromParcel(parcel))
                            }
                            list
                        }
                        else -> null
                    },
                    parcel.readInt() != 0

            )
        }

        override fun newArray(size: Int): Array<LectureTopic?> {
            return arrayOfNulls(size)
        }
    }
    //endregion

    companion object {
        @JvmField
        val CREATOR = Creator()
    }


}
