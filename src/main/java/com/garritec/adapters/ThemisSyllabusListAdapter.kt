/*
 * Binds each Syllabus entry to one topic row by setting title style, an availability date label,
 * expand-on-tap behaviour, click callbacks, an assessment performance bar, lecture progress and a
 * status icon. onBindViewHolder does all the work for each position, reading only the Syllabus and
 * the activeTopicId given at construction; the holder just keeps the generated binding. Row taps
 * flip the topic's own isExpanded flag. Assessment, lecture and tooltip taps go out through
 * EventListener with the row position, so the host decides what to open.
 */
package com.garritec.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.customcontrol.draw.PerformanceBarDrawableKotlin
import com.garritec.databinding.AdapterThemisTopicListBinding
import com.garritec.extensions.gone
import com.garritec.extensions.invisible
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums

/**
 * A null syllabusList shows an empty list. activeTopicId is compared with Syllabus.id to choose
 * the row that gets the location marker.
 */
class ThemisSyllabusListAdapter(private val syllabusList: List<Syllabus>?, private val activeTopicId: Int,
                                private var eventListener: EventListener) : RecyclerView.Adapter<ThemisSyllabusListAdapter.ThemisSyllabusListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemisSyllabusListViewHolder {
        val binding: AdapterThemisTopicListBinding = AdapterThemisTopicListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemisSyllabusListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return syllabusList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ThemisSyllabusListViewHolder, position: Int) {
        // A null list or a null element at this position binds nothing and leaves the reused row
        // as it was.
        syllabusList?.get(position)?.let { syllabus ->
            holder.binding.topic = syllabus
            val assessmentStats = syllabus.questionModes?.mcq
            if (syllabus.isAssessmentContentType) {
                // Assessment rows get a bold title. The else branch sets the regular font back
                // because holders are reused between assessment and non-assessment rows.
                holder.binding.topicName.setTypeface(holder.binding.topicName.typeface, Typeface.BOLD)

                // The label is hidden first so a reused row never keeps an old date. It is shown
                // again only when isAvailable is false and a due date exists, which fills the
                // summative_assessment_available_date format with that date.
                holder.binding.summativeAssessmentAvailableDate.gone()
                syllabus.restrictions?.let { restrictions ->
                    if (restrictions.isAvailable == false && restrictions.availableDueDate != null) {
                        holder.binding.summativeAssessmentAvailableDate.visible()
                        holder.binding.summativeAssessmentAvailableDate.text = String.format(
                                holder.itemView.context.getString(R.string.summative_assessment_available_date), restrictions.availableDueDate)
                    }
                }
            } else {
                holder.binding.topicName.setCustomTypeface(holder.binding.topicName.context.resources.getString(R.string.roboto_regular))
                holder.binding.summativeAssessmentAvailableDate.gone()
            }
            // executePendingBindings applies the topic, mcqs and isLocked variables now rather
            // than on a later frame.
            holder.binding.mcqs = assessmentStats
            holder.binding.isLocked = syllabus.isLocked
            holder.binding.executePendingBindings()

            // Content type 1 (lecture) always toggles; others only when available
            holder.binding.topicInfoLayout.setOnClickListener {
                // A null restrictions object counts as available. Non-null restrictions with
                // isAvailable false or null block the toggle for non-lecture rows.
                if (syllabus.contentTypeId == 1 || syllabus.restrictions == null
                        || syllabus.restrictions?.isAvailable == true)
                    syllabus.isExpanded.set(!syllabus.isExpanded.get())
            }

            // Both callbacks report the position captured when the row was bound.
            holder.binding.assessmentDetailsLayout.setOnClickListener { eventListener.onTopicAssessmentSelected(position) }
            holder.binding.lectureDetailsLayout.setOnClickListener { eventListener.onTopicLectureSelected(position) }

            holder.binding.topicProgress.setCustomTypeface(holder.binding.topicProgress.context.resources.getString(R.string.fa_regular))

            holder.binding.summativeAssessmentInfo.setOnClickListener {
                // This is the same condition that shows the date label above: an assessment with
                // restrictions, isAvailable false and a due date.
                val isSummativeAssessmentAvailableTomorrow = syllabus.isAssessmentContentType && syllabus.restrictions != null &&
                        syllabus.restrictions?.isAvailable == false && syllabus.restrictions?.availableDueDate != null

                eventListener.onTooltipClicked(it, isSummativeAssessmentAvailableTomorrow)
            }

            if (assessmentStats != null) {
                // The map given to the drawable enables Correct and Omitted and disables
                // Incorrect.
                val seriesEnabled = object : HashMap<ReportsScoreBarDisplaySelectionEnums, Boolean>() {
                    init {
                        put(ReportsScoreBarDisplaySelectionEnums.Correct, true)
                        put(ReportsScoreBarDisplaySelectionEnums.Incorrect, false)
                        put(ReportsScoreBarDisplaySelectionEnums.Omitted, true)
                    }
                }
                // Incorrect is attempted minus distinct correct. For example, 10 attempted with 6
                // distinct correct gives correct 6 and incorrect 4. These go to the drawable with
                // 0 as its third argument and totalCount as its last.
                val correct = assessmentStats.distinctCorrectCount
                val incorrect = assessmentStats.attemptedCount - assessmentStats.distinctCorrectCount
                val drawable = PerformanceBarDrawableKotlin(holder.binding.root.context, correct, 0, incorrect, seriesEnabled, assessmentStats.totalCount)
                holder.binding.assessmentStatsProgressbar.setImageDrawable(drawable)
            }
            if (syllabus.contentTypeId == 1) {
                // lectureLength and currentPosition are truncated to Int for the bar's max and
                // progress. The label formats currentPosition times 1000 (90 becomes 90000), then
                // appends "/" and lectureDuration as given.
                val videoLength = syllabus.lectureLength.toInt()
                val videoProgress = syllabus.currentPosition.toInt()
                holder.binding.lectureProgressbar.max = videoLength
                holder.binding.lectureProgressbar.progress = videoProgress
                val videoDurationStr = CommonUtils.setTimeInFormat(null, false, videoProgress.toLong() * 1000, false).toString() + "/" + syllabus.lectureDuration
                holder.binding.videoDuration.text = videoDurationStr
            }
            // The icon checks complete, then active, then locked. So a locked row that is also the
            // active topic shows the location marker, and a completed row always shows the green
            // check.
            if (syllabus.isChapterComplete) {
                holder.binding.topicProgress.text = holder.binding.topicProgress.context.getString(R.string.fa_check)
                holder.binding.topicProgress.setTextColor(holder.binding.topicProgress.context.resources.getColor(R.color.green_81c573, null))
                holder.binding.topicProgress.visible()
            } else if (syllabus.id == activeTopicId) {
                holder.binding.topicProgress.text = holder.binding.topicProgress.context.getString(R.string.fa_location_marker)
                holder.binding.topicProgress.setTextColor(holder.binding.topicProgress.context.resources.getColor(R.color.button_background_color_default, null))
                holder.binding.topicProgress.visible()
            } else if (syllabus.isLocked) {
                holder.binding.topicProgress.text = holder.binding.topicProgress.context.getString(R.string.fa_lock)
                holder.binding.topicProgress.setTextColor(holder.binding.topicProgress.context.resources.getColor(R.color.grey_a7b1c2, null))
                holder.binding.topicProgress.visible()
            } else {
                holder.binding.topicProgress.invisible()
            }
        }
    }

    inner class ThemisSyllabusListViewHolder(val binding: AdapterThemisTopicListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The host implements this interface. Each method receives either the tapped view or the row
     * position from onBindViewHolder.
     */
    interface EventListener {
        fun onTooltipClicked(v: View, isSummativeAssessmentAvailableTomorrow: Boolean)
        fun onTopicAssessmentSelected(topicIndex: Int)
        fun onTopicLectureSelected(topicIndex: Int)
    }
}
