/*
 * Shows a flat list of chapter (subject) rows and lecture-video rows for one question bank, with
 * layout and behaviour chosen from the product type, the new-CPA check and the cram flag. Each
 * entry in flatDivisions maps to a view type and then to a holder. Chapter rows use the inner
 * holder, and both video view types use SplitVideosLectureViewHolder. A chapter row either
 * forwards taps to onLectureSuperDivisionClick or, when it hosts a nested lecture list, expands
 * and collapses that list in place. List changes go through setData, insertNewDivisions and
 * removeDivisions, so the RecyclerView is notified of each one.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.SmartPathStatsKotlin
import com.garritec.bean.ui.FlatLectureDivisionFromSubjectToVideo
import com.garritec.databinding.AdapterLectureDashboardBinding
import com.garritec.databinding.SelectChapterItemDetailedBinding
import com.garritec.extensions.gone
import com.garritec.extensions.invisible
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.extensions.visibleOrInvisible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.viewholder.SplitVideosLectureViewHolder

/**
 * Until setData is called, insertNewDivisions and removeDivisions mutate the very list passed in
 * here, so the caller's list sees those edits.
 */
class ChapterListTabletRecyclerAdapterKotlin(
    private var flatDivisions: MutableList<FlatLectureDivisionFromSubjectToVideo>,
    private val qbankId: Int,
    private val topLevelProduct: QbankEnums.TopLevelProduct?,
    private val isTablet: Boolean,
    private val isCramCourse: Boolean,
    private val lastVisitedLectureId: Int,
    private val isLectureOnlySubscription: Boolean,
    private val onLectureSuperDivisionClick: (LectureSuperDivisionKotlin, Int) -> Unit,
    private val onSmartPathClick: (SmartPathStatsKotlin?) -> Unit,
    private val onViewLecturesClick: (Lecture) -> Unit,
    private val onCreateTestClick: (lecture: Lecture, isNewBlock: Boolean) -> Unit,
    private val onMCQOrTBSClick: (lecture: Lecture, cpaTestType: QbankEnums.CpaTestType?) -> Unit,
    private val onLectureItemClick: (lecture: Lecture, lectureCount: Int, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Types 2 and 3 build the same video holder, but as separate view types RecyclerView never
         * recycles a holder from one type into the other.
         */
        private const val LECTURE_SUPER_DIVISION_ITEM_VIEW_TYPE = 1
        private const val LECTURE_VIEW_TYPE = 2
        private const val CRAM_LECTURE_VIEW_TYPE =
            3 // View type for cram course lectures

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == LECTURE_SUPER_DIVISION_ITEM_VIEW_TYPE) {
            val binding = SelectChapterItemDetailedBinding.inflate(inflater, parent, false)
            ChapterListTabletViewHolder(binding)
        } else {
            val binding = AdapterLectureDashboardBinding.inflate(inflater, parent, false)
            SplitVideosLectureViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // && binds tighter than ||, so this is CFA, or new CPA outside a cram course; for example,
        // new CPA with isCramCourse true yields CRAM_LECTURE_VIEW_TYPE.
        val isLegacyOrCpa =
            topLevelProduct == QbankEnums.TopLevelProduct.CFA || CommonUtilsKotlin.isNewCPA(qbankId) && !isCramCourse
        val division = flatDivisions[position]
        return when (division) {
            is FlatLectureDivisionFromSubjectToVideo.LectureSubject -> {
                LECTURE_SUPER_DIVISION_ITEM_VIEW_TYPE
            }

            is FlatLectureDivisionFromSubjectToVideo.LectureVideo -> {
                if (isLegacyOrCpa) {
                    LECTURE_VIEW_TYPE
                } else {
                    CRAM_LECTURE_VIEW_TYPE
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Subjects take their id from superDivisionId and videos from subDivisionId.
        val division = flatDivisions[position]
        return when (division) {
            is FlatLectureDivisionFromSubjectToVideo.LectureSubject -> {
                division.subject.superDivisionId.toLong()
            }

            is FlatLectureDivisionFromSubjectToVideo.LectureVideo -> {
                division.lecture.subDivisionId.toLong()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val division = flatDivisions[position]
        // The safe casts skip binding when the holder does not match the row kind, so the row
        // keeps whatever it showed before.
        if (division is FlatLectureDivisionFromSubjectToVideo.LectureSubject) {
            (holder as? ChapterListTabletViewHolder)?.bindData(position, division.subject)
        } else if (division is FlatLectureDivisionFromSubjectToVideo.LectureVideo) {
            (holder as? SplitVideosLectureViewHolder)?.bindData(
                division.lecture, division.parentSubject.superDivisionSequenceId,
                isLectureOnlySubscription, isTablet, onViewLecturesClick, onCreateTestClick
            )
        }
    }

    override fun getItemCount(): Int {
        return flatDivisions.size
    }

    fun setData(flatDivisions: List<FlatLectureDivisionFromSubjectToVideo>) {
        // Copies into a new mutable list so later inserts and removals leave the caller's list
        // untouched, then redraws everything.
        this.flatDivisions = flatDivisions.toMutableList()
        notifyDataSetChanged()
    }

    fun insertNewDivisions(
        newDivisions: List<FlatLectureDivisionFromSubjectToVideo>,
        fromIndex: Int
    ) {
        // fromIndex must lie in 0..size or addAll throws IndexOutOfBoundsException; the notified
        // range is exactly the inserted block.
        flatDivisions.addAll(fromIndex, newDivisions)
        notifyItemRangeInserted(fromIndex, newDivisions.size)
    }

    fun removeDivisions(
        targetDivisions: List<FlatLectureDivisionFromSubjectToVideo>,
        fromIndex: Int
    ) {
        // removeAll drops every element equal to any target, wherever it sits, while the
        // notification assumes targetDivisions.size rows starting at fromIndex. The targets must
        // form one contiguous block at fromIndex with no equal copies elsewhere, or the list and
        // the views drift apart.
        flatDivisions.removeAll(targetDivisions)
        notifyItemRangeRemoved(fromIndex, targetDivisions.size)
    }

    /**
     * View holder for chapter (super division) items.
     */
    inner class ChapterListTabletViewHolder(val binding: SelectChapterItemDetailedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int, lectureSuperDivision: LectureSuperDivisionKotlin) {
            // Unlike the check in getItemViewType, this is false only for CFA or for new CPA in a
            // cram course; new CPA outside cram and every other product give true.
            val isLegacyOrCpa = when {
                topLevelProduct == QbankEnums.TopLevelProduct.CFA -> false
                CommonUtilsKotlin.isNewCPA(qbankId) && isCramCourse -> false
                else -> true
            }
            if (isLegacyOrCpa) {
                setupChapterTitle(lectureSuperDivision)
                setupSmartPathStatView(lectureSuperDivision)
            } else {
                binding.chapterTitleString = lectureSuperDivision.superDivisionName
                binding.smartPathIcon.gone()
                binding.smartPathStatus.gone()
            }
            binding.lectureSuperDivision = lectureSuperDivision
            binding.dividerLine.visible()
            binding.clChapterDetailsLayout.setOnClickListener {
                // Sends the position plus one; if the row is no longer bound,
                // bindingAdapterPosition is NO_POSITION (-1) and the callback gets 0.
                onLectureSuperDivisionClick(lectureSuperDivision, bindingAdapterPosition + 1)
            }
            // A view keeps only its last click listener, so this must run after the listener
            // above. For any product other than CFA and non-cram new CPA, the nested list's
            // expand/collapse toggle replaces the chapter callback.
            if (topLevelProduct != QbankEnums.TopLevelProduct.CFA &&
                (!CommonUtilsKotlin.isNewCPA(qbankId) || isCramCourse)
            ) {
                setupCramCourseLecturesAdapter(lectureSuperDivision, position)
            }
        }

        private fun setupChapterTitle(lectureSuperDivision: LectureSuperDivisionKotlin) {
            val context = binding.root.context
            // For "Unit 3: Costs" the last part is "Costs"; a name without ": " stays whole, and a
            // null name becomes "" and then a single blank part.
            val chapterName = lectureSuperDivision.superDivisionName.orEmpty().split(": ")
            val qbankPrefix = QbankEnums.CPAQbankName.getQbankName(qbankId).qbankName.split("-").first()
            // A sequence id of 9 or less puts the qbank_id string resource between the prefix and
            // the number; for a qbank name "ABC-XYZ" and sequence 12, this gives "ABC 12".
            val chapterNumber = if (lectureSuperDivision.superDivisionSequenceId <= 9)
                "$qbankPrefix ${context.getString(R.string.qbank_id)}${lectureSuperDivision.superDivisionSequenceId}"
            else "$qbankPrefix ${lectureSuperDivision.superDivisionSequenceId}"
            // A blank last part, from a null name or one ending in ": ", falls back to the raw
            // superDivisionName.
            binding.chapterTitleString = if (chapterName.last().isNotBlank())
                "$chapterNumber: ${chapterName.last()}"
            else lectureSuperDivision.superDivisionName
        }

        /**
         * A new nested adapter and layout manager are built on every bind, so a recycled row drops
         * the nested adapter of its previous chapter.
         */
        private fun setupCramCourseLecturesAdapter(
            lectureSuperDivision: LectureSuperDivisionKotlin, position: Int
        ) {
            // Nested list of the chapter's lectures, starting empty.
            val lectureListRecyclerAdapterKotlin = LectureListRecyclerAdapterKotlin(
                emptyList(), lastVisitedLectureId, isTablet, position, qbankId, isCramCourse,
                isLectureOnlySubscription, onMCQOrTBSClick, onLectureItemClick
            )
            // invisible rather than gone keeps the status view's space, so unfinished chapters
            // still line up.
            binding.chapterStatusView.visibleOrInvisible(lectureSuperDivision.isFinished)
            binding.lectureListRecyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = lectureListRecyclerAdapterKotlin
            }
            binding.clChapterDetailsLayout.setOnClickListener {
                expandOrCollapseSubDivisionForCram(binding.lectureListRecyclerView, lectureSuperDivision)
            }
        }

        private fun setupSmartPathStatView(lectureSuperDivision: LectureSuperDivisionKotlin) {
            // Icons show only when stats exist and this is not a cram course; otherwise they turn
            // invisible and keep their space, unlike the gone used in bindData's other branch.
            lectureSuperDivision.smartpathStats?.takeIf { !isCramCourse }?.let {
                binding.smartPathIcon.visible()
                binding.smartPathStatus.visible()
                binding.resId = CommonViewUtilsKotlin.getCpaStatusTypeImg(it.statusTypeId)
            } ?: run {
                binding.smartPathIcon.invisible()
                binding.smartPathStatus.invisible()
            }
            // Writes the name onto the stats object held by the model, so onSmartPathClick
            // receives it; null stats skip the assignment.
            lectureSuperDivision.smartpathStats?.fullChapterName =
                lectureSuperDivision.superDivisionName
            // These listeners are set on both branches, so the callback can receive null stats.
            binding.smartPathIcon.setOnClickListener { onSmartPathClick(lectureSuperDivision.smartpathStats) }
            binding.smartPathStatus.setOnClickListener { onSmartPathClick(lectureSuperDivision.smartpathStats) }
        }

    }

    private fun expandOrCollapseSubDivisionForCram(
        recyclerView: RecyclerView,
        lectureSuperDivision: LectureSuperDivisionKotlin
    ) {
        // The toggle reads the list's current visibility, not the model's expanded flag, so a
        // first tap on a hidden list expands it and a collapse makes it gone.
        val shouldExpand = recyclerView.visibility != View.VISIBLE
        recyclerView.visibleOrGone(shouldExpand)
        lectureSuperDivision.setExpanded(shouldExpand)
    }

}
