/*
 * Shows syllabus progress rows in one of two layouts, chosen for the whole list by
 * isUBookWithFlashcardQuiz: a lecture-progress row with a completed-of-total status line, or a
 * uBook flashcard-quiz row with a divider. getItemViewType returns the same type for every
 * position, onCreateViewHolder inflates the matching binding, and onBindViewHolder picks the
 * binder by checking the holder's class. Both holders report a row tap to onItemClicked with that
 * row's position.
 */
package com.garritec.recycleradapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.databinding.CustomEnhancedDashboardLectureProgressItemLayoutBinding
import com.garritec.databinding.CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding
import com.garritec.extensions.isPortrait
import com.garritec.extensions.isTablet
import com.garritec.extensions.visibleOrGone

/**
 * An adapter for displaying a [RecyclerView] List.
 **/
class EnhancedDashboardLectureProgressAdapter(
    private val itemsList: List<Syllabus>,
    private val lastLevelSyllabusTypeTerminology: String,
    private val isUBookWithFlashcardQuiz: Boolean,
    private val onItemClicked: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View holder of this adapter to show the items of a [RecyclerView] List.
     */
    inner class EnhancedDashboardLectureProgressViewHolder(val binding: CustomEnhancedDashboardLectureProgressItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs pending bindings at once, so any value the layout binds is applied now and the
         * status text set by hand below is not replaced by a later binding pass.
         */
        fun bindData(currentSyllabus: Syllabus) {
            binding.apply {
                this.syllabus = currentSyllabus
                executePendingBindings()
            }
            binding.root.setOnClickListener {
                // Reads the holder's position at click time, so the reported index follows the row
                // even if it moved after binding.
                onItemClicked(position)
            }
            // Tablets in portrait get the short status text without the terminology
            binding.lectureProgressStatusTV.text =
                if (binding.lectureProgressStatusTV.context.isTablet() && binding.lectureProgressStatusTV.context.isPortrait())
                    // Both strings take the completed and total counts in that order, e.g. 3 and
                    // 10; only the longer one also takes the terminology.
                    binding.lectureProgressStatusTV.resources.getString(
                        R.string.dashboard_lecture_progress_completion_status_short,
                        currentSyllabus.completedLessonsCount,
                        currentSyllabus.totalLessonsCount
                    )
                else
                    binding.lectureProgressStatusTV.resources.getString(
                        R.string.dashboard_lecture_progress_completion_status,
                        currentSyllabus.completedLessonsCount,
                        currentSyllabus.totalLessonsCount,
                        lastLevelSyllabusTypeTerminology
                    )
        }
    }

    inner class EnhancedDashboardUBookProgressViewHolder(val binding: CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(currentSyllabus: Syllabus, position: Int) {
            binding.apply {
                this.syllabus = currentSyllabus
                // Divider hidden only on the last row: with 4 items, position 3 fails 3 < 3 and is
                // gone.
                divider.visibleOrGone(position < itemCount - 1)
                // Unlike the lecture holder, this listener reports the position captured at bind
                // time rather than reading it when clicked.
                root.setOnClickListener {
                    onItemClicked(position)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == UBOOK_WITH_FLASHCARD_QUIZ_VIEW_TYPE)
            EnhancedDashboardUBookProgressViewHolder(
                CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        else
            EnhancedDashboardLectureProgressViewHolder(
                CustomEnhancedDashboardLectureProgressItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class, which matches the single view type returned below for
        // every row.
        if (holder is EnhancedDashboardUBookProgressViewHolder) {
            holder.bindData(itemsList[position], position)
        } else {
            (holder as EnhancedDashboardLectureProgressViewHolder).bindData(itemsList[position])
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    companion object {
        private const val DEFAULT_VIEW_TYPE = 1
        private const val UBOOK_WITH_FLASHCARD_QUIZ_VIEW_TYPE = 2
    }

    /**
     * Ignores position: every row gets the same type, so one list never mixes both layouts.
     */
    override fun getItemViewType(position: Int): Int {
        if (isUBookWithFlashcardQuiz) {
            return UBOOK_WITH_FLASHCARD_QUIZ_VIEW_TYPE
        }
        return DEFAULT_VIEW_TYPE
    }
}
