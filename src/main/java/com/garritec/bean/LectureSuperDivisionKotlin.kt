/*
 * Represents one top-level division of lectures, can be rebuilt from a Parcel, and produces flat,
 * filtered and sorted item lists for display. The two secondary constructors copy division
 * identity from another division or from a lecture and start with an empty lecture list, so
 * callers can fill it afterwards. The search and filter methods both pass through
 * getDivisionsWithFiltersApplied, which filters, optionally sorts, and then flattens each lecture
 * with this division as its parent. writeToParcel and CREATOR must read and write the fields in
 * exactly the same order.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.garritec.bean.ui.CombinedItemFilters
import com.garritec.bean.ui.FlatLectureDivisionFromSubjectToVideo
import com.garritec.bean.ui.flattenFromSubjectToVideo
import com.garritec.bean.ui.SortByOption
import com.garritec.extensions.containsIgnoreCase
import kotlin.jvm.Transient

data class LectureSuperDivisionKotlin(
    var superDivisionId: Int = 0,
    var superDivisionName: String? = null,
    var lectureList: MutableList<Lecture>? = null,
    var superDivisionSequenceId: Int = 0,
    val isFinished: Boolean = false,
    val smartpathStats: SmartPathStatsKotlin? = null,
    val questionModes: QuestionModes? = null,
    val lectureCounts: LectureCounts? = null,
    var isLocked: Boolean = false,
    val isNewLecturesTag: Boolean? = null,

    @Transient
    var subDivisionId: Int = 0,

    @Transient
    var subDivisionName: String? = null,

    @Transient
    var level3DivisionId: Int = 0,

    @Transient
    var level3DivisionName: String? = null,

    @Transient
    var level3DivisionSequenceId: Int = 0,

    @Transient
    var subDivisionSequenceId: Int = 0,

    val isExpanded: ObservableBoolean = ObservableBoolean()
) : Parcelable {

    /**
     * Copies only the ids, names and sequence ids of all three division levels into a fresh empty
     * lectureList; isFinished, stats, counts, lock state and expansion keep their defaults.
     */
    constructor(referenceChapter: LectureSuperDivisionKotlin) : this() {
        superDivisionId = referenceChapter.superDivisionId
        superDivisionName = referenceChapter.superDivisionName
        superDivisionSequenceId = referenceChapter.superDivisionSequenceId

        lectureList = ArrayList()

        subDivisionId = referenceChapter.subDivisionId
        subDivisionName = referenceChapter.subDivisionName
        subDivisionSequenceId = referenceChapter.subDivisionSequenceId

        level3DivisionId = referenceChapter.level3DivisionId
        level3DivisionName = referenceChapter.level3DivisionName
        level3DivisionSequenceId = referenceChapter.level3DivisionSequenceId
    }

    /**
     * Builds an empty division shell from a lecture's division fields, so lectures can be grouped
     * under it and added to lectureList afterwards.
     */
    constructor(lecture: Lecture) : this() {
        superDivisionId = lecture.superDivisionId
        superDivisionName = lecture.superDivisionName
        superDivisionSequenceId = lecture.superDivisionSequenceId

        lectureList = ArrayList()

        subDivisionId = lecture.subDivisionId
        subDivisionName = lecture.subDivisionName
        subDivisionSequenceId = lecture.sequenceId // sequenceId is used as the sub-division sequence number

        level3DivisionId = lecture.level3DivisionId
        level3DivisionName = lecture.level3DivisionName
        level3DivisionSequenceId = lecture.level3DivisionSequenceId
    }

    /**
     * A null lectureList gives an empty list, not null.
     */
    val viewedLectures: List<Lecture>
        get() = lectureList?.filter { it.isFinished } ?: emptyList()

    /**
     * A null list gives false, but a non-null empty list gives true, because all() holds for an
     * empty collection.
     */
    val areAllLecturesLocked: Boolean
        get() = lectureList?.all { it.isLocked } ?: false

    /**
     * False for a null or empty list; for example, 3 lectures with 3 finished gives true, and 3
     * with 2 finished gives false.
     */
    val areAllLecturesFinished: Boolean
        get() = lectureList?.takeIf { it.isNotEmpty() }?.let { viewedLectures.size == it.size } ?: false

    /**
     * Updates the shared ObservableBoolean in place rather than replacing it, so anything bound to
     * isExpanded sees the change.
     */
    fun setExpanded(isExpanded: Boolean) {
        this.isExpanded.set(isExpanded)
    }

    /**
     * When the division's own name matches the query, every lecture that passes the filters is
     * returned; otherwise a lecture is kept only if its sub-division or level-2 name matches.
     */
    fun getQueryMatchingLectures(searchQuery: String, itemFilters: CombinedItemFilters?): List<FlatLectureDivisionFromSubjectToVideo> {
        return if (superDivisionName.containsIgnoreCase(searchQuery)) {
            getDivisionsWithFiltersApplied(itemFilters)
        } else {
            getDivisionsWithFiltersApplied(itemFilters) { lecture ->
                lecture.subDivisionName.containsIgnoreCase(searchQuery)
                    || lecture.level2DivisionName.containsIgnoreCase(searchQuery)
            }
        }
    }

    /**
     * Null itemFilters keeps every lecture, and the default predicate accepts everything, so with
     * both left out the result is every lecture flattened in list order.
     */
    fun getDivisionsWithFiltersApplied(itemFilters: CombinedItemFilters?, additionalPredicate: (Lecture) -> Boolean = { true }): List<FlatLectureDivisionFromSubjectToVideo>  {
        return this.lectureList.orEmpty()
            .filter { lecture ->
                (itemFilters == null || itemFilters.isFilterItemSelected(lecture.level2DivisionName))
                    && additionalPredicate(lecture) }
            .let { lectures ->
                val selectedSortByOption = itemFilters?.selectedSortByOption
                // Sorts only for a lecture sort option; any other option, or none, leaves the
                // filtered order unchanged.
                if (selectedSortByOption is SortByOption.LectureSortByOption) lectures.sortedWith(selectedSortByOption.comparator) else lectures
            }
            .map { it.flattenFromSubjectToVideo(this) }
    }

    override fun describeContents(): Int = 0

    /**
     * Nullable fields get a 0/1 presence flag before their data, and createFromParcel reads that
     * flag first, so the two orders must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(superDivisionId)
        writeString(superDivisionName)

        if (lectureList == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            // The element count comes before the lectures so the reader knows how many to read
            // back.
            writeInt(lectureList!!.size)
            for (i in 0 until lectureList!!.size) {
                lectureList!![i].writeToParcel(this, flags)
            }
        }

        writeInt(superDivisionSequenceId)
        writeInt(if (isFinished) 1 else 0)

        if (smartpathStats == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            smartpathStats.writeToParcel(this, flags)
        }

        // writeParcelable records null itself, so these fields need no separate presence flag.
        writeParcelable(questionModes, flags)
        writeParcelable(lectureCounts, flags)
        writeInt(if (isLocked) 1 else 0)

        // Three states become one or two ints: null writes 0; true writes 1 then 1; false writes 1
        // then 0.
        if (isNewLecturesTag == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(if (isNewLecturesTag) 1 else 0)
        }

        // The @Transient division fields still go into the parcel, because the annotation has no
        // effect on Parcel writes.
        writeInt(subDivisionId)
        writeString(subDivisionName)
        writeInt(level3DivisionId)
        writeString(level3DivisionName)
        writeInt(level3DivisionSequenceId)
        writeInt(subDivisionSequenceId)
        writeParcelable(isExpanded, flags)
    }

    companion object CREATOR : Parcelable.Creator<LectureSuperDivisionKotlin> {
        override fun createFromParcel(parcel: Parcel): LectureSuperDivisionKotlin = with(parcel) {
            val superDivisionId = readInt()
            val superDivisionName = readString()
            // For example, the ints 1 and 2 yield a list of two lectures, each read by
            // Lecture.CREATOR in turn; a leading 0 yields null.
            val lectureList = if (readInt() == 0) null else {
                val size = readInt()
                val lectures = ArrayList<Lecture>(size)
                repeat(size) { lectures.add(Lecture.CREATOR.createFromParcel(parcel)) }
                lectures
            }
            val superDivisionSequenceId = readInt()
            val isFinished = readInt() != 0
            val smartpathStats = if (readInt() == 0) null else SmartPathStatsKotlin.CREATOR.createFromParcel(parcel)
            val questionModes = parcel.readParcelable<QuestionModes>(LectureSuperDivisionKotlin::class.java.classLoader)
            val lectureCounts = parcel.readParcelable<LectureCounts>(LectureSuperDivisionKotlin::class.java.classLoader)
            val isLocked = readInt() != 0
            // A 0 gives null; otherwise the next int gives the value, matching the encoding used
            // in writeToParcel.
            val isNewLecturesTag = if (readInt() == 0) null else readInt() != 0
            val subDivisionId = readInt()
            val subDivisionName = readString()
            val level3DivisionId = readInt()
            val level3DivisionName = readString()
            val level3DivisionSequenceId = readInt()
            val subDivisionSequenceId = readInt()
            // isExpanded is non-null on the writing side, so a non-null value is expected here.
            val isExpanded = parcel.readParcelable<ObservableBoolean>(LectureSuperDivisionKotlin::class.java.classLoader)!!

            // The arguments are positional and follow the primary constructor's parameter order.
            LectureSuperDivisionKotlin(
                superDivisionId, superDivisionName, lectureList, superDivisionSequenceId, isFinished, smartpathStats, questionModes,
                lectureCounts, isLocked, isNewLecturesTag, subDivisionId, subDivisionName, level3DivisionId,
                level3DivisionName, level3DivisionSequenceId, subDivisionSequenceId, isExpanded
            )
        }

        override fun newArray(size: Int): Array<LectureSuperDivisionKotlin?> = Array(size) { null }
    }
}
