/*
 * Models one lecture with its place in a multi-level division hierarchy, its attached files,
 * slides, flashcards, vocabulary and annotations, and observable UI and download state for data
 * binding. Derived properties pick files out of lectureFileList or lectureFileDetailsMap by
 * comparing storage type ids from QbankEnums, so the video, ebook and subtitle lookups all depend
 * on those ids being set. The search and filter methods turn this lecture's topics into flattened
 * division rows and pass the lecture itself to each row. Parceling is written by hand:
 * writeToParcel and CREATOR must write and read the same fields in the same order, so any new
 * field has to be added to both at the same position.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.gson.annotations.SerializedName
import com.garritec.bean.ui.CombinedItemFilters
import com.garritec.bean.ui.FlatLectureDivisionFromSystemToVideo
import com.garritec.bean.ui.SortByOption
import com.garritec.bean.ui.flattenFromSystemToVideo
import com.garritec.extensions.containsIgnoreCase
import com.garritec.service.download.DownloadState
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankEnums

/**
 * Gson fills the fields, and SerializedName maps fileTitleList, fileList, slidesList and
 * flashcardList to differently named properties. Every parameter has a default, which makes
 * possible the no-argument call used by the copy constructor. As a data class, equals and hashCode
 * cover all constructor properties, including the observable UI holders.
 */
data class Lecture(
    var lectureId: Int = 0,
    var sectionId: Int = 0,
    var sectionName: String? = null,
    var superDivisionId: Int = 0,
    var superDivisionName: String? = null,
    var superDivisionSequenceId: Int = 0,
    var subDivisionId: Int = 0,
    var subDivisionName: String? = null,
    var topicName: String? = null,
    var userNotes: String? = null,
    private var versionNo: Int = 0,
    var dateLastViewed: String? = null,
    var totalTimeSpentInSeconds: Long = 0,
    var isCramCourseLecture: Boolean = false,
    var questionModes: QuestionModes? = null,
    var lectureCounts: LectureCounts? = null,
    @SerializedName("fileTitleList")
    val lectureFileTitleList: List<LectureTopic>? = null,
    @SerializedName("fileList")
    var lectureFileList: List<LectureFileDetails>? = null,
    val baseUrl: String? = null,
    @SerializedName("slidesList")
    val lectureSlideList: List<LectureSlide>? = null,
    @SerializedName("flashcardList")
    var lectureFlashcardList: List<FlashcardDb>? = null,
    var lectureFileDetailsMap: MutableMap<Int, LectureFileDetails>? = null,
    var sequenceId: Int = 0,
    var subscriptionId: Int = 0,
    var isDownLoaded: Boolean = false,
    var isLocked: Boolean = false,
    var level3DivisionId: Int = 0,
    var level3DivisionName: String? = null,
    var level3DivisionSequenceId: Int = 0,
    val level4DivisionId: Int = 0,
    val level4DivisionName: String? = null,
    val level4DivisionSequenceId: Int = 0,
    val level5DivisionId: Int = 0,
    val level5DivisionName: String? = null,
    private val level5DivisionSequenceId: Int = 0,
    private val syllabusId: Int = 0,
    val isNewLecture: Boolean? = null,
    var isFinished: Boolean = false,
    var bookmarkId: String? = null,
    val level2DivisionName: String? = null,
    val vocabularyList: List<Vocabulary>? = null,
    val isExpanded: ObservableBoolean = ObservableBoolean(),
    var downloadState: ObservableField<DownloadState> = ObservableField(DownloadState.NONE),
    var downloadProgress: ObservableInt = ObservableInt(0),
    var qBankId: Int = 0,
    var showAutoFeedbackPopup: Boolean = false,
    var annotations: List<Annotation>? = null,
    var isVideoAvailable: Boolean = false
) : Parcelable {

    // Copies only the lecture id, the sub-division, super-division and level-3 fields,
    // dateLastViewed, isLocked and sequenceId. All other fields keep their defaults, such as file
    // lists, notes, download state and isFinished. The copy also gets new observable holders and
    // does not share the reference lecture's.
    constructor(referenceLecture: Lecture) : this() {
        this.lectureId = referenceLecture.lectureId
        this.subDivisionId = referenceLecture.subDivisionId
        this.subDivisionName = referenceLecture.subDivisionName
        this.dateLastViewed = referenceLecture.dateLastViewed
        this.isLocked = referenceLecture.isLocked
        this.sequenceId = referenceLecture.sequenceId
        this.superDivisionId = referenceLecture.superDivisionId
        this.superDivisionName = referenceLecture.superDivisionName
        this.superDivisionSequenceId = referenceLecture.superDivisionSequenceId
        this.level3DivisionId = referenceLecture.level3DivisionId
        this.level3DivisionName = referenceLecture.level3DivisionName
        this.level3DivisionSequenceId = referenceLecture.level3DivisionSequenceId
    }

    // Updates the existing ObservableBoolean in place rather than replacing it, so views bound to
    // isExpanded are notified.
    fun setExpanded(isExpanded: Boolean) {
        this.isExpanded.set(isExpanded)
    }

    // Reads the playback position from the web-video entry of lectureFileDetailsMap, not from
    // lectureFileList, and converts it with toInt. Gives 0 when the map is null or has no entry
    // under the web-video type id.
    val currentSeekPosInSecond: Int get() = getValidVideoFile()?.let { lectureFile ->
        lectureFile.currentPosition.toInt()
    } ?: 0

    // Uses the same map lookup as currentSeekPosInSecond but reads the total length. Gives 0 when
    // the map has no web-video entry.
    val totalVideoSeekInSecond: Int get() = getValidVideoFile()?.let { lectureFile ->
        lectureFile.totalLength.toInt()
    } ?: 0

    /**
     * It will filter out file list and give video type files from [lectureFileList] (if available)
     */
    val videoFiles: List<LectureFileDetails>? get() {
        // Null when lectureFileList is null; an empty list when the list has files but none of the
        // web-video type.
        return lectureFileList?.filter {
            it.typeId == QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId
        }
    }

    // The map is keyed by storage type id, so this returns at most one video file, the one stored
    // under the web-video id. It can differ from what videoFiles finds in lectureFileList.
    fun getValidVideoFile(): LectureFileDetails? {
        return lectureFileDetailsMap?.get(QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId)
    }

    /**
     * Checks whether there is only ebook is available for this lecture or not.
     * @return true if no video file is available for this lecture
     */
    fun hasOnlyEbook(): Boolean {
        // Returns true whenever lectureFileList is null, empty or has no web-video entry. Whether
        // an ebook exists is not checked here; hasEbook does that.
        val videoFiles = lectureFileList?.filter {
            it.typeId == QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId
        }
        return videoFiles.isNullOrEmpty()
    }

    fun hasEbook() = ebookFile != null

    // Takes the first HTML-document entry of lectureFileList. It is null when the list is null or
    // holds no such entry, and then hasEbook is false.
    val ebookFile: LectureFileDetails? get() {
        return lectureFileList?.find {
            it.typeId == QbankEnums.LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId
        }
    }

    // Null when lectureFileList is null; otherwise every subtitle-type file in list order, which
    // may be an empty list.
    val subTitleFileList: List<LectureFileDetails>? get() {
        return this.lectureFileList?.filter {
            it.typeId == QbankEnums.LectureFileStorageType.SUBTITLE.fileStorageTypeId
        }
    }

    /**
     * Checks whether lecture is viewed more than 80% or not
     * @return true if lecture has more than 80% video viewed
     */
    val isLectureVideo80PerViewed: Boolean get() {
        // Uses the first web-video file in lectureFileList, not the map entry. A null or empty
        // list gives null, so the property is false.
        val lectureVideo = lectureFileList?.takeIf { it.isNotEmpty() }?.find {
            it.typeId == QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId
        }
        return lectureVideo?.let { video ->
            val completionRate = video.currentPosition / video.totalLength
            // The comparison is strict, so a ratio of exactly 0.8 does not count as viewed.
            completionRate > 0.8
        } ?: false
    }

    val dateLastViewedInMillis: Long get() {
        // A null dateLastViewed gives 0L; non-null strings are converted by DateTimeUtils.
        return dateLastViewed?.let { DateTimeUtils.getTimeInMilliSeconds(it) } ?: 0L
    }

    /**
     * The function takes a search query and a set of item filters and returns a list of divisions that match the search
     * query and are within the filters applied.
     *
     * @param searchQuery A string representing the search query used to filter the divisions.
     * @param itemFilters The optional filters applied to the divisions.
     * @return a list of `FlatLectureDivisionFromSystemToVideo` objects.
     */
    fun getQueryMatchingDivisions(
        searchQuery: String,
        itemFilters: CombinedItemFilters?
    ): List<FlatLectureDivisionFromSystemToVideo> {
        // A match on the sub-division name counts for the whole lecture, so every topic is
        // returned, subject only to itemFilters. For example, the query "card" against the
        // sub-division "Cardiology" keeps all topics, including ones whose own names do not
        // contain it.
        if (subDivisionName.containsIgnoreCase(searchQuery)) {
            return getDivisionsWithFilterApplied(itemFilters)
        }
        // When the sub-division name does not match, only topics whose fileDivisionName contains
        // the query, ignoring case, are kept.
        val predicate: (LectureTopic) -> Boolean = { it.fileDivisionName.containsIgnoreCase(searchQuery) }
        return getDivisionsWithFilterApplied(itemFilters, predicate)
    }

    /**
     * The function returns a list of divisions with optional item filters and a predicate applied.
     *
     * @param itemFilters A nullable set of filters. When present, topics are kept only if this lecture's
     * sub-division is selected and [additionalPredicate] matches, and they are sorted by the selected title sort option.
     * @param additionalPredicate An extra condition a `LectureTopic` must meet.
     * @return a list of `FlatLectureDivisionFromSystemToVideo` objects.
     */
    fun getDivisionsWithFilterApplied(
        itemFilters: CombinedItemFilters?,
        additionalPredicate: ((LectureTopic) -> Boolean) = { _ -> true }
    ): List<FlatLectureDivisionFromSystemToVideo> {
        // With no filters, topics are kept when additionalPredicate matches and are returned
        // unsorted.
        return (if (itemFilters != null) {
            (lectureFileTitleList ?: emptyList())
                .filter { itemFilters.isFilterItemSelected(subDivisionName) && additionalPredicate(it) }
        } else {
            (lectureFileTitleList ?: emptyList()).filter(additionalPredicate)
        })
            .let { topics ->
                val selectedSortByOption = itemFilters?.selectedSortByOption
                // Topics stay in lectureFileTitleList order unless the selected option is a
                // lecture-title sort, whose comparator is then applied; any other option, or null
                // filters, leaves the order as it was. The selection check above uses the
                // lecture's subDivisionName and not the topic, so it keeps either all topics or
                // none.
                if (selectedSortByOption is SortByOption.LectureTitleSortByOption) topics.sortedWith(selectedSortByOption.comparator) else topics
            }
            .map { it.flattenFromSystemToVideo(this) }
    }

    // Returns 0 because the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Each nullable collection is written as a presence flag (0 for null, 1 for present), then its
    // size, then its elements. For a lectureFileTitleList of two topics the parcel holds 1, 2,
    // topic, topic. Booleans are written as 1 or 0 ints.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(lectureId)
            writeInt(sectionId)
            writeString(sectionName)
            writeInt(superDivisionId)
            writeString(superDivisionName)
            writeInt(superDivisionSequenceId)
            writeInt(subDivisionId)
            writeString(subDivisionName)
            writeString(topicName)
            writeString(userNotes)
            writeInt(versionNo)
            writeString(dateLastViewed)
            writeLong(totalTimeSpentInSeconds)
            writeInt(if (isCramCourseLecture) 1 else 0)
            // writeParcelable records the class name, so createFromParcel reads these back with
            // readParcelable and a class loader.
            writeParcelable(questionModes, flags)
            writeParcelable(lectureCounts, flags)
            if (lectureFileTitleList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lectureFileTitleList.size)
                for (element in lectureFileTitleList) {
                    // Elements are written directly, without a class name, so the reader must use
                    // LectureTopic.CREATOR, as createFromParcel does.
                    element.writeToParcel(this, flags)
                }
            }
            if (lectureFileList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lectureFileList!!.size)
                // Unlike topics and slides, files go through writeParcelable, so each entry
                // carries its class name and is read back with readParcelable.
                lectureFileList!!.forEach { writeParcelable(it, flags) }
            }
            writeString(baseUrl)
            if (lectureSlideList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lectureSlideList.size)
                for (element in lectureSlideList) {
                    element.writeToParcel(this, flags)
                }
            }
            // Flashcards are written with writeSerializable, one per element.
            if (lectureFlashcardList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lectureFlashcardList!!.size)
                lectureFlashcardList!!.forEach { writeSerializable(it) }
            }
            if (lectureFileDetailsMap == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lectureFileDetailsMap!!.size)
                // Each entry is written as its int key followed by its parcelable value, and the
                // reader rebuilds the pairs in the same interleaved order.
                lectureFileDetailsMap!!.entries.forEach {
                    writeInt(it.key)
                    writeParcelable(it.value, flags)
                }
            }
            writeInt(sequenceId)
            writeInt(subscriptionId)
            writeInt(if (isDownLoaded) 1 else 0)
            writeInt(if (isLocked) 1 else 0)
            writeInt(level3DivisionId)
            writeString(level3DivisionName)
            writeInt(level3DivisionSequenceId)
            writeInt(level4DivisionId)
            writeString(level4DivisionName)
            writeInt(level4DivisionSequenceId)
            writeInt(level5DivisionId)
            writeString(level5DivisionName)
            writeInt(level5DivisionSequenceId)
            writeInt(syllabusId)
            // isNewLecture has three states: a single 0 means null; otherwise 1 is written,
            // followed by 1 for true or 0 for false.
            if (isNewLecture == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isNewLecture) 1 else 0)
            }
            writeInt(if (isFinished) 1 else 0)
            writeString(bookmarkId)
            writeString(level2DivisionName)
            if (vocabularyList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(vocabularyList.size)
                for (element in vocabularyList) {
                    // Vocabulary elements go through writeSerializable, so each one is
                    // Java-serialized into the parcel.
                    writeSerializable(element)
                }
            }
            // isExpanded and downloadProgress are Parcelable observables and are written whole.
            // downloadState is written as a serializable ObservableField that holds the
            // DownloadState.
            writeParcelable(isExpanded, flags)
            writeSerializable(downloadState)
            writeParcelable(downloadProgress, flags)
            writeInt(qBankId)
            writeInt(if (showAutoFeedbackPopup) 1 else 0)
            if (annotations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(annotations!!.size)
                annotations!!.forEach { writeSerializable(it) }
            }
            // isVideoAvailable is the last value written, so it must also stay the last value read
            // in createFromParcel.
            writeInt(if (isVideoAvailable) 1 else 0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by reflection.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Lecture> {
            override fun createFromParcel(parcel: Parcel): Lecture {
                return parcel.run {
                    // Reads must mirror writeToParcel exactly; a single read out of order shifts
                    // every later value.
                    val lectureId = readInt()
                    val sectionId = readInt()
                    val sectionName = readString()
                    val superDivisionId = readInt()
                    val superDivisionName = readString()
                    val superDivisionSequenceId = readInt()
                    val subDivisionId = readInt()
                    val subDivisionName = readString()
                    val topicName = readString()
                    val userNotes = readString()
                    val versionNo = readInt()
                    val dateLastViewed = readString()
                    val totalTimeSpentInSeconds = readLong()
                    val isCramCourseLecture = readInt() != 0
                    val questionModes = readParcelable<QuestionModes>(Lecture::class.java.classLoader)
                    val lectureCounts = readParcelable<LectureCounts>(Lecture::class.java.classLoader)
                    // The if condition reads the presence flag. Only when the flag is non-zero
                    // does the range read the element count, so the two readInt calls run in the
                    // order they were written.
                    val lectureFileTitleList = if (readInt() == 0) null
                    else (0 until readInt()).map { LectureTopic.CREATOR.createFromParcel(this) }
                    val lectureFileList = if (readInt() == 0) null
                    else (0 until readInt()).map { readParcelable<LectureFileDetails>(Lecture::class.java.classLoader) }
                    val baseUrl = readString()
                    val lectureSlideList = if (readInt() == 0) null
                    else (0 until readInt()).map { LectureSlide.CREATOR.createFromParcel(this) }
                    val lectureFlashcardList = if (readInt() == 0) null
                    else (0 until readInt()).map { readSerializable() } as List<FlashcardDb>
                    // For a present map the count is read first, then each key int followed by its
                    // parcelable value, and associate builds the map from those pairs.
                    val lectureFileDetailsMap = if (readInt() == 0) null
                    else (0 until readInt()).associate {
                        readInt() to readParcelable<LectureFileDetails>(
                            Lecture::class.java.classLoader
                        )
                    } as MutableMap<Int, LectureFileDetails>?
                    val sequenceId = readInt()
                    val subscriptionId = readInt()
                    val isDownLoaded = readInt() != 0
                    val isLocked = readInt() != 0
                    val level3DivisionId = readInt()
                    val level3DivisionName = readString()
                    val level3DivisionSequenceId = readInt()
                    val level4DivisionId = readInt()
                    val level4DivisionName = readString()
                    val level4DivisionSequenceId = readInt()
                    val level5DivisionId = readInt()
                    val level5DivisionName = readString()
                    val level5DivisionSequenceId = readInt()
                    val syllabusId = readInt()
                    // Reads the three-state flag: 0 gives null, and otherwise a second int decides
                    // between true and false.
                    val isNewLecture = if (readInt() == 0) null else (readInt() != 0)
                    val isFinished = readInt() != 0
                    val bookmarkId = readString()
                    val level2DivisionName = readString()
                    val vocabularyList = if (readInt() == 0) null
                    else (0 until readInt()).map { readSerializable() } as List<Vocabulary>
                    // writeToParcel always writes a non-null isExpanded and downloadProgress, so
                    // the not-null assertions hold for parcels produced by this class.
                    val isExpanded = readParcelable<ObservableBoolean>(Lecture::class.java.classLoader)!!
                    val downloadState = readSerializable() as ObservableField<DownloadState>
                    val downloadProgress = readParcelable<ObservableInt>(Lecture::class.java.classLoader)!!
                    val qBankId = readInt()
                    val showAutoFeedbackPopup = readInt() != 0
                    val annotations = if (readInt() == 0) null
                    else (0 until readInt()).map { readSerializable() } as List<Annotation>
                    val isVideoAvailable = readInt() != 0
                    // The primary constructor is used so that private fields such as versionNo,
                    // level5DivisionSequenceId and syllabusId are restored along with the rest.
                    Lecture(
                        lectureId = lectureId,
                        sectionId = sectionId,
                        sectionName = sectionName,
                        superDivisionId = superDivisionId,
                        superDivisionName = superDivisionName,
                        superDivisionSequenceId = superDivisionSequenceId,
                        subDivisionId = subDivisionId,
                        subDivisionName = subDivisionName,
                        topicName = topicName,
                        userNotes = userNotes,
                        versionNo = versionNo,
                        dateLastViewed = dateLastViewed,
                        totalTimeSpentInSeconds = totalTimeSpentInSeconds,
                        isCramCourseLecture = isCramCourseLecture,
                        questionModes = questionModes,
                        lectureCounts = lectureCounts,
                        lectureFileTitleList = lectureFileTitleList,
                        lectureFileList = lectureFileList,
                        baseUrl = baseUrl,
                        lectureSlideList = lectureSlideList,
                        lectureFlashcardList = lectureFlashcardList,
                        lectureFileDetailsMap = lectureFileDetailsMap,
                        sequenceId = sequenceId,
                        subscriptionId = subscriptionId,
                        isDownLoaded = isDownLoaded,
                        isLocked = isLocked,
                        level3DivisionId = level3DivisionId,
                        level3DivisionName = level3DivisionName,
                        level3DivisionSequenceId = level3DivisionSequenceId,
                        level4DivisionId = level4DivisionId,
                        level4DivisionName = level4DivisionName,
                        level4DivisionSequenceId = level4DivisionSequenceId,
                        level5DivisionId = level5DivisionId,
                        level5DivisionName = level5DivisionName,
                        level5DivisionSequenceId = level5DivisionSequenceId,
                        syllabusId = syllabusId,
                        isNewLecture = isNewLecture,
                        isFinished = isFinished,
                        bookmarkId = bookmarkId,
                        level2DivisionName = level2DivisionName,
                        vocabularyList = vocabularyList,
                        isExpanded = isExpanded,
                        downloadState = downloadState,
                        downloadProgress = downloadProgress,
                        qBankId = qBankId,
                        showAutoFeedbackPopup = showAutoFeedbackPopup,
                        annotations = annotations,
                        isVideoAvailable = isVideoAvailable,
                    )
                }
            }

            // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
            // contract for typed arrays expects.
            override fun newArray(size: Int): Array<Lecture?> {
                return arrayOfNulls(size)
            }
        }
    }

}
