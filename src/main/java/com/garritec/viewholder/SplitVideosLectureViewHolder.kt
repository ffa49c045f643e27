/*
 * Binds one lecture row of a dashboard. It sets the binding variables and index label, indents the
 * row on tablets and wires an expand toggle and three click callbacks. It also fills a video
 * progress bar, shows locked or normal label colours and draws an MCQ performance bar. Label
 * colours are captured once from the inflated layout, so a recycled row that was greyed for a
 * locked lecture can be restored.
 */
package com.garritec.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Lecture
import com.garritec.customcontrol.draw.PerformanceBarDrawableKotlin
import com.garritec.databinding.AdapterLectureDashboardBinding
import com.garritec.extensions.getColorByResId
import com.garritec.extensions.getScaledPixelValue
import com.garritec.util.QbankEnumsKotlin

class SplitVideosLectureViewHolder(
    private val binding: AdapterLectureDashboardBinding,
) :
    RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    /**
     * Taken at construction, before any bind changes them; listOfNotNull keeps only the views the
     * binding exposes as non-null.
     */
    private val defaultLabelColors = listOfNotNull(
        binding.lectureLabel,
        binding.viewAllLectures,
        binding.indexTextView,
        binding.superDivisionNameTextView,
        binding.superDivisionName,
        binding.startTextView,
        binding.startMcqTest,
        binding.mcqLabel
    ).map { it to it.textColors }

    fun bindData(
        lecture: Lecture,
        superDivisionIndex: Int,
        isLectureOnlySubscription: Boolean,
        isTablet: Boolean,
        onViewLecturesClick: (Lecture) -> Unit,
        onCreateTestClick: (Lecture, Boolean) -> Unit,
    ) {

        binding.system = lecture
        binding.isLSE = false
        binding.isLectureOnlySubscription = isLectureOnlySubscription

        // Pads to two digits: superDivisionIndex 2 with sequenceId 3 gives 2.03, and sequenceId 12
        // gives 2.12.
        val subSequenceId =
            lecture.sequenceId.toString().padStart(2, '0')
        binding.index = "$superDivisionIndex.$subSequenceId"

        if (isTablet) {
            val systemIndentation = context.getScaledPixelValue(32)
            val alignmentViewPadding = context.getScaledPixelValue(52)
            binding.parentInfoView.setPaddingRelative(systemIndentation, 0, 0, 0)
            binding.dummyViewForAlignment.setPaddingRelative(alignmentViewPadding, 0, 0, 0)
        }

        // Flushes the variables set above before the direct view changes below.
        binding.executePendingBindings()

        binding.parentInfoView.setOnClickListener {
            // Toggles isExpanded on the lecture model through setExpanded, not on the holder.
            lecture.setExpanded(lecture.isExpanded.get().not())
        }

        lecture.lectureCounts?.let { counts ->
            binding.subjectVideoProgressbar.max = counts.totalCount
            binding.subjectVideoProgressbar.progress = counts.viewedCount
        }

        // Greys the labels when locked; unlocked rows restore the layout's original colours.
        if (lecture.isLocked) {
            setupLectureLockedViews(binding)
        } else {
            defaultLabelColors.forEach { (view, colors) -> view.setTextColor(colors) }
        }

        setupScoreBarViews(lecture)
        binding.lectureInfoView.setOnClickListener {
            onViewLecturesClick(lecture)
        }
        binding.mcqInfoView.setOnClickListener {
            // The Boolean tells the callback which view was tapped: true from mcqInfoView, false
            // from tbsInfoView.
            onCreateTestClick(lecture, true)
        }
        binding.tbsInfoView.setOnClickListener {
            onCreateTestClick(lecture, false)
        }
    }

    /**
     * Sets the black_a3a6a8 colour on the same views that defaultLabelColors records; both lists
     * must name the same views for unlocking to undo it.
     */
    private fun setupLectureLockedViews(lectureBinding: AdapterLectureDashboardBinding) {
        val color = context.getColorByResId(R.color.black_a3a6a8)

        listOfNotNull(
            lectureBinding.lectureLabel,
            lectureBinding.viewAllLectures,
            lectureBinding.indexTextView,
            lectureBinding.superDivisionNameTextView,
            lectureBinding.superDivisionName,
            lectureBinding.startTextView,
            lectureBinding.startMcqTest,
            lectureBinding.mcqLabel
        ).forEach {
            it.setTextColor(color)
        }
    }

    private fun setupScoreBarViews(split: Lecture) {
        // Runs only when the lecture has MCQ counts. Every display selection is enabled except
        // Incorrect. The third count is attempted minus distinct correct, so 10 attempted with 7
        // distinct correct gives 3, and the second count is always 0.
        split.questionModes?.mcq?.let { mcq ->
            val displaySelection =
                QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.entries.associateWith { value ->
                    value != QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Incorrect
                }
            val drawable = PerformanceBarDrawableKotlin(
                context,
                mcq.distinctCorrectCount,
                0,
                mcq.attemptedCount - mcq.distinctCorrectCount,
                displaySelection,
                mcq.totalCount
            )
            binding.mcqStatsProgressbar.setImageDrawable(drawable)
        }
    }
}
