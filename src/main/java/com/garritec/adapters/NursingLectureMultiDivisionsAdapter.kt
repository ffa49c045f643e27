/*
 * Shows subjects and their lecture videos as one flat list with two row kinds, choosing each row's
 * layout from the entry's subtype. The list is either replaced as a whole by submitList, which
 * diffs it against the current one, or edited in place by insertNewDivisions and removeDivisions.
 * Subject taps report the subject and the index one past its entry. Video taps report the lecture
 * with its parent subject. Each video row shows viewing stats and, when a date exists, the
 * formatted last-viewed time.
 */
package com.garritec.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.ui.FlatLectureDivisionFromSubjectToVideo
import com.garritec.bean.ui.flattenFromSubjectToVideo
import com.garritec.databinding.LectureItemViewBinding
import com.garritec.databinding.LectureSuperDivisionItemViewBinding
import com.garritec.extensions.visibleOrGone
import com.garritec.util.DateTimeUtils

/**
 * Adapter for Nursing lecture list screen that display lecture details in multiple divisions
 *
 * Display data in these structure:
 * 1st layer: Subject division -> 2nd layer: Video Lecture
 *
 * For example:
 * Subject A
 *     Lecture 1
 *     Lecture 2
 * Subject B
 *     Lecture 1
 *     Lecture 2
 *     Lecture 3
 */
class NursingLectureMultiDivisionsAdapter(
    private var flatDivisions: MutableList<FlatLectureDivisionFromSubjectToVideo>,
    private var lastViewedLectureId: Int?,
    private val isTablet: Boolean,
    private val onLectureSubjectClick: (subjectDivision: LectureSuperDivisionKotlin, startDivisionIndex: Int) -> Unit,
    private val onLectureVideoClick: (lecture: Lecture, parentSubject: LectureSuperDivisionKotlin) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val LECTURE_SUPER_DIVISION_ITEM_VIEW_TYPE = 1
        private const val LECTURE_VIEW_TYPE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the video type gets the subject layout.
        return if (viewType == LECTURE_VIEW_TYPE) {
            val binding = LectureItemViewBinding.inflate(layoutInflater, parent, false)
            LectureViewHolder(binding)
        } else {
            val binding =
                LectureSuperDivisionItemViewBinding.inflate(layoutInflater, parent, false)
            SubjectDivisionViewHolder(binding)
        }
    }

    override fun getItemCount() = flatDivisions.size

    /**
     * The when has no else branch, so these two subtypes are the only kinds of entry the flat list
     * can hold.
     */
    override fun getItemViewType(position: Int) = when (flatDivisions[position]) {
        is FlatLectureDivisionFromSubjectToVideo.LectureSubject -> LECTURE_SUPER_DIVISION_ITEM_VIEW_TYPE
        is FlatLectureDivisionFromSubjectToVideo.LectureVideo -> LECTURE_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on getItemViewType having created the matching holder for this
        // position.
        val flatDivision = flatDivisions[position]
        if (flatDivision is FlatLectureDivisionFromSubjectToVideo.LectureSubject) {
            (holder as SubjectDivisionViewHolder).bind(
                flatDivision.subject,
                position
            )
        } else if (flatDivision is FlatLectureDivisionFromSubjectToVideo.LectureVideo) {
            (holder as LectureViewHolder).bind(
                flatDivision.lecture,
                flatDivision.parentSubject
            )
        }
    }

    fun submitList(newList: MutableList<FlatLectureDivisionFromSubjectToVideo>) {
        // The diff runs against the old list before the field is swapped and is dispatched
        // afterwards, so rows that RecyclerView rebinds read the new contents. The given list is
        // kept by reference, and later inserts and removals change it.
        val diff = DiffUtil.calculateDiff(DiffCallback(flatDivisions, newList))
        this.flatDivisions = newList
        diff.dispatchUpdatesTo(this)
    }

    fun insertNewDivisions(
        newDivisions: List<FlatLectureDivisionFromSubjectToVideo>,
        fromIndex: Int
    ) {
        // The backing list and the notify call must cover the same range: inserting 3 entries at
        // index 5 moves the old row 5 to 8.
        this.flatDivisions.addAll(fromIndex, newDivisions)
        notifyItemRangeInserted(fromIndex, newDivisions.size)
    }

    fun removeDivisions(
        targetDivisions: List<FlatLectureDivisionFromSubjectToVideo>,
        fromIndex: Int
    ) {
        // removeAll drops every entry equal to a target wherever it sits, while the notify call
        // reports a contiguous block of targetDivisions.size rows at fromIndex. The two agree only
        // when the targets form exactly that block.
        this.flatDivisions.removeAll(targetDivisions)
        notifyItemRangeRemoved(fromIndex, targetDivisions.size)
    }

    private inner class SubjectDivisionViewHolder(private val binding: LectureSuperDivisionItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: LectureSuperDivisionKotlin, position: Int) {
            // The divider is hidden only on the first row, which is why subjects at position 0 are
            // always treated as changed in DiffCallback.
            visibleOrGone(binding.divider, position != 0)
            binding.lectureSuperDivision = data
            binding.root.setOnClickListener {
                // The index is looked up when clicked, not when bound, so it reflects later
                // inserts and removals. If no entry equals the flattened subject, indexOf gives -1
                // and the reported index is 0.
                onLectureSubjectClick(
                    data,
                    flatDivisions.indexOf(data.flattenFromSubjectToVideo()) + 1
                )
            }
        }
    }

    private inner class LectureViewHolder(private val binding: LectureItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(lecture: Lecture, parentSubject: LectureSuperDivisionKotlin) {
            binding.lecture = lecture
            binding.lastViewedLectureId = lastViewedLectureId
            updateVideoStatText(lecture)
            binding.root.setOnClickListener {
                onLectureVideoClick(lecture, parentSubject)
            }
        }

        private fun updateVideoStatText(lecture: Lecture) {
            val context = binding.root.context
            // Turns total and current seek seconds into the stats text, formatted for tablet or
            // phone.
            val statsTime = DateTimeUtils.getTimeStatsForLecture(
                context,
                lecture.totalVideoSeekInSecond,
                lecture.currentSeekPosInSecond,
                isTablet
            )
            var lastViewedString: String? = null
            // A null or empty date leaves the last-viewed part out entirely.
            lecture.dateLastViewed?.takeIf { it.isNotEmpty() }?.let {
                lastViewedString = " | " + context.getString(
                    R.string.lecture_last_viewed,
                    DateTimeUtils.displayMonthDateYearDateTimeFormat(it)
                )
            }

            //"Viewed: 2 min of 50 min | Last viewed: Aug 25, 2022 22:15"
            binding.tvStats.text = "$statsTime ${lastViewedString ?: ""}"
        }
    }

    /**
     * Subjects match by superDivisionId and videos by lectureId, and a subject never matches a
     * video; contents are compared by the entries' own equality.
     */
    private class DiffCallback(
        private val oldList: List<FlatLectureDivisionFromSubjectToVideo>,
        private val newList: List<FlatLectureDivisionFromSubjectToVideo>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldFlatDivision = oldList[oldItemPosition]
            val newFlatDivision = newList[newItemPosition]
            if (oldFlatDivision is FlatLectureDivisionFromSubjectToVideo.LectureSubject && newFlatDivision is FlatLectureDivisionFromSubjectToVideo.LectureSubject) return oldFlatDivision.subject.superDivisionId == newFlatDivision.subject.superDivisionId
            if (oldFlatDivision is FlatLectureDivisionFromSubjectToVideo.LectureVideo && newFlatDivision is FlatLectureDivisionFromSubjectToVideo.LectureVideo) return oldFlatDivision.lecture.lectureId == newFlatDivision.lecture.lectureId
            return false
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Returns false when the entries differ, and when both are subjects and one of them is
            // at position 0. That forces a rebind there so the divider updates.
            return oldList[oldItemPosition] == newList[newItemPosition] && (!(oldList[oldItemPosition] is FlatLectureDivisionFromSubjectToVideo.LectureSubject && newList[newItemPosition] is FlatLectureDivisionFromSubjectToVideo.LectureSubject) || (oldItemPosition != 0 && newItemPosition != 0))
        }
    }

}
