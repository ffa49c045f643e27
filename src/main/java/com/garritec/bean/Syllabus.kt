/*
 * Models a syllabus entry parsed with Gson, which nests child entries in syllabusList and derives
 * progress from its lecture files and question modes. The video length and watched-position totals
 * feed isLectureConsumptionHigh, which in turn feeds isChapterComplete and areAllLessonsFinished.
 * Fields marked transient hold UI and download state that Gson skips.
 * fetchDownloadableLectureObject builds a Lecture from this entry's fields on its first call and
 * caches it.
 */
package com.garritec.bean

import androidx.databinding.ObservableBoolean
import com.google.gson.annotations.SerializedName
import com.garritec.util.CommonUtils
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankEnums.LectureFileStorageType

data class Syllabus(
    val contentId: Int = 0,
    val contentTypeId: Int = 0,
    var dateLastViewed: String? = null,
    val id: Int = 0,
    var isFinished: Boolean = false,
    val isLocked: Boolean = false,
    var name: String? = null,
    val sequenceId: Int = 0,
    val syllabusId: Int = 0,
    var syllabusList: MutableList<Syllabus>? = arrayListOf(),
    val questionModes: QuestionModes? = null,
    @SerializedName("fileList")
    val lectureFileList: List<LectureFileDetails>? = null,
    var userNotes: String? = null,
    var totalTimeSpentInSeconds: Long = 0L,
    val questionTargetTypeId: Int = 0,
    val isNewTag: Boolean? = null,
    var totalLessonsCount: Int = 0,
    var completedLessonsCount: Int = 0,
    var totalFlashcardQuizzesCount: Int = 0,
    var completedFlashcardQuizzesCount: Int = 0,
    var maxQuestionsAllowed: Int = 0,
    var isShownTestKnowledgePopUp: Boolean = false,
    val restrictions: Restrictions? = null,
    val isVideoAvailable: Boolean = false,
    val flashcardStats: FlashcardStats? = null,
    @Transient val isExpanded: ObservableBoolean = ObservableBoolean(),
    @Transient var isDownloaded: Boolean = false,
    @Transient var lectureList: List<Lecture> = emptyList(),
    @Transient var downloadableLectureObject: Lecture? = null,
    @Transient var isActiveSyllabus: Boolean = false
) : Cloneable {

    /**
     * Object.clone makes a shallow copy, so the copy shares syllabusList, lectureFileList and the
     * same isExpanded instance with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    val lastViewedLectureDate: String? get() {
        // Uses this entry's own non-blank date when formatting it gives a non-null result;
        // otherwise falls back to the first child with a non-blank date, and returns null when
        // there is neither.
        dateLastViewed?.takeIf { it.isNotBlank() }?.let {
            DateTimeUtils.displayMonthDateYearDateTimeFormat(it)
        }?.let { return it }
        return syllabusList?.firstOrNull { it.dateLastViewed?.isNotBlank() == true }?.let {
            DateTimeUtils.displayMonthDateYearDateTimeFormat(it.dateLastViewed)
        }
    }

    val lectureLength: Double get() {
        // Only web video files count; a null file list gives 0.0.
        return lectureFileList?.filter { it.typeId == LectureFileStorageType.WEB_VIDEO.fileStorageTypeId }
            ?.sumOf { it.totalLength } ?: 0.0
    }

    val currentPosition: Double get() {
        return lectureFileList?.filter { it.typeId == LectureFileStorageType.WEB_VIDEO.fileStorageTypeId }
            ?.sumOf { it.currentPosition } ?: 0.0
    }

    // More than 80% of the lecture video has been watched
    fun isLectureConsumptionHigh(): Boolean {
        // The zero check prevents division by zero. For example, position 85 of length 100 gives
        // 85, which passes; 80.9 truncates to 80, which fails.
        return contentTypeId == 1 && lectureLength != 0.0 &&
                ((currentPosition * 100) / lectureLength).toInt() > 80
    }

    val isChapterComplete: Boolean get() {
        return if (isAssessmentContentType) {
            questionModes?.mcq?.dateTestEnded != null
        } else {
            // A missing questionModes or mcq counts as passed, so only the video threshold
            // applies.
            isLectureConsumptionHigh() && questionModes?.mcq?.let {
                it.dateTestEnded != null
            } ?: true
        }
    }

    fun isNewChapter(): Boolean {
        return if (isAssessmentContentType) {
            // When mcq is missing, null == 0 is false, so the chapter is not treated as new.
            questionModes?.mcq?.testRecordId == 0
        } else {
            dateLastViewed == null
        }
    }

    fun fetchDownloadableLectureObject(): Lecture {
        // After the first call, the cached Lecture does not pick up later changes to isDownloaded,
        // name or isFinished.
        return downloadableLectureObject ?: run {
            Lecture().apply {
                lectureId = contentId
                isLocked = this@Syllabus.isLocked
                isFinished = this@Syllabus.isFinished
                isDownLoaded = isDownloaded
                subDivisionName = name
                lectureFileList = this@Syllabus.lectureFileList
                sequenceId = this@Syllabus.sequenceId
            }.also {
                downloadableLectureObject = it
            }
        }
    }

    val lectureDuration: String get() {
        return lectureFileList?.let {
            // The length is truncated before scaling, so 125.7 becomes 125000; a null file list
            // gives an empty string.
            CommonUtils.setTimeInFormat(null, false, (lectureLength).toLong() * 1000, false).toString()
        } ?: ""
    }

    fun areAllLessonsFinished(): Boolean {
        // && binds tighter than ||, so the score check applies only to the video branch. A null
        // list gives false, and an empty list gives true.
        return syllabusList?.all {
            it.isFinished || it.isOnlyEbookConsumed || it.isLectureConsumptionHigh() &&
                    (it.questionModes == null || it.questionModes.mcq?.let { mcq -> mcq.percentageScored > 80 } == true)
        } ?: false
    }

    val isOnlyEbookConsumed: Boolean get() {
        return hasOnlyEbook() && dateLastViewed != null
    }

    fun hasOnlyEbook(): Boolean {
        // Returns true for a non-null list with no web video, including an empty list; returns
        // false for a null list.
        return lectureFileList?.any {
            it.typeId == LectureFileStorageType.WEB_VIDEO.fileStorageTypeId
        }?.not() ?: false
    }

    val flashcardSyllabus: Syllabus? get() {
        return syllabusList?.firstOrNull { it.contentTypeId == 3 }
    }

    val idOrSyllabusId: Int get() {
        // For example, syllabusId 0 with id 7 yields 7.
        return syllabusId.takeIf { it > 0 } ?: id
    }

    val totalTimeSpent: Long get() {
        // Reads only the first child's time.
        return syllabusList?.firstOrNull()?.totalTimeSpentInSeconds ?: 0L
    }

    val isAssessmentContentType: Boolean get() {
        return contentTypeId == 2
    }

}
