/*
 * Shows one row per Syllabus entry, which can be either a lecture or an assessment. The row whose
 * id equals lastViewedLectureId is marked as now playing. Each bind sets up the divider, the
 * assessment button and the stats text from the entry's availability restrictions and viewing
 * progress. Clicks are reported to the EventListener by position. updateLecture moves the
 * now-playing mark by storing the new id and rebinding only the old and new rows.
 */
package com.garritec.adapters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.databinding.ThemisLectureDetailItemViewBinding
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.util.DateTimeUtils

class ThemisLectureDetailAdapter(private val syllabusList: List<Syllabus>, private var lastViewedLectureId: Int,
                                 private val isTablet: Boolean, private val eventListener: EventListener):
    RecyclerView.Adapter<ThemisLectureDetailAdapter.ViewHolder>() {

    /**
     * The position values come from the time the row was bound, not from a fresh adapter lookup.
     */
    interface EventListener {
        fun onLectureClick(position: Int)
        fun onTooltipClick(v: View, isSummativeAssessmentAvailableTomorrow: Boolean)
        fun onAssessmentBtnClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ThemisLectureDetailItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return syllabusList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(syllabusList[position], position)
    }

    /*
   Updates the last viewed lecture and refreshes the previously and currently playing items
    */
    fun updateLecture(lastViewedLectureId: Int, oldPLayingLectureIdx: Int, nowPlayingLectureIdx: Int) {
        this.lastViewedLectureId = lastViewedLectureId
        // Both rows must be rebound: the old one loses its now-playing text and the new one gains
        // it.
        notifyItemChanged(oldPLayingLectureIdx)
        notifyItemChanged(nowPlayingLectureIdx)
    }


    inner class ViewHolder(private val binding: ThemisLectureDetailItemViewBinding): RecyclerView.ViewHolder(binding.root) {
        fun onBind(syllabus: Syllabus, position: Int) {
            // The divider is hidden on the first row only.
            visibleOrGone(binding.divider, position > 0)
            // The button shows when question modes exist and the entry is either unrestricted or
            // explicitly available. A null isAvailable hides the button.
            visibleOrGone(binding.tvActionButton, syllabus.questionModes != null && (syllabus.restrictions == null || syllabus.restrictions.isAvailable == true))
            binding.syllabus = syllabus
            binding.lastViewedLectureId = lastViewedLectureId

            initStats(syllabus)

            itemView.setOnClickListener { eventListener.onLectureClick(position) }

            binding.tvActionButton.setOnClickListener { eventListener.onAssessmentBtnClick(position) }

            binding.summativeAssessmentInfo.setOnClickListener {
                // The flag is true only for an assessment that is marked unavailable and has a
                // non-empty due date.
                val isSummativeAssessmentAvailableTomorrow = syllabus.isAssessmentContentType && syllabus.restrictions != null && syllabus.restrictions.isAvailable == false && !syllabus.restrictions.availableDueDate.isNullOrEmpty()
                eventListener.onTooltipClick(it, isSummativeAssessmentAvailableTomorrow)
            }
        }

        /**
         * @param syllabus
         * initialise data for Lecture/Assessment
         */
        private fun initStats(syllabus: Syllabus) {
            val context = itemView.context

            if (syllabus.isAssessmentContentType) {
                // Bold is applied to the current typeface. The lecture branches set the typeface
                // again, so a recycled holder does not keep bold.
                binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
                // The date is shown whenever it is non-null, even when it is empty, while the
                // tooltip flag needs it to be non-empty.
                if (syllabus.restrictions != null && syllabus.restrictions.isAvailable == false && syllabus.restrictions.availableDueDate != null) {
                    binding.tvStats.visible()
                    binding.tvStats.text =
                        String.format(context.getString(R.string.summative_assessment_available_date),
                            syllabus.restrictions.availableDueDate)
                } else {
                    binding.tvStats.gone()
                }
            } else {
                if (syllabus.isLocked) {
                    binding.tvTitle.setCustomTypeface(binding.tvTitle.context.resources.getString(R.string.roboto_regular))
                    binding.tvStats.gone()
                } else {
                    binding.tvStats.visible()
                    binding.tvTitle.setCustomTypeface(binding.tvTitle.context.resources.getString(R.string.roboto_regular))

                    val isAlreadyViewed = lastViewedLectureId == syllabus.id

                    val title =
                        if (isAlreadyViewed) context.getString(R.string.now_playing)
                        else DateTimeUtils.getTimeStatsForLecture(context,
                            syllabus.lectureLength.toInt(),
                            syllabus.currentPosition.toInt(),
                            isTablet)

                    val dateText = if (syllabus.dateLastViewed.isNullOrEmpty()) ""
                    else "  |  ${context.getString(R.string.last_viewed_date, DateTimeUtils.displayMonthDateYearDateTimeFormat(syllabus.dateLastViewed))}"

                    val text = SpannableString("$title$dateText")
                    // The colour span covers only the title. For example, with an 11-character
                    // title it spans 0 to 11, and the date text keeps its default colour.
                    if (isAlreadyViewed) text.setSpan(ForegroundColorSpan(context.getColor(R.color.blue_0079d2)), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvStats.text = text
                }
            }
        }
    }
}
