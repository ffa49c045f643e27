/*
 * Binds a list of lecture super-divisions to dashboard rows in a RecyclerView, with one row per
 * list entry. onCreateViewHolder inflates the row binding, and onBindViewHolder passes the item
 * and its position to CustomViewHolder.bind. bind fills the data-binding variables, sets the video
 * progress bar, builds score-bar drawables for the mcq and wc question modes, and wires click
 * listeners to the callbacks passed into the constructor. The isTablet, isOutlinesEnabled and
 * isHandoutEnabled flags are fixed for each adapter. They decide the index format, which shortcut
 * links are shown and how hidden links are hidden.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.customcontrol.draw.PerformanceBarDrawableKotlin
import com.garritec.databinding.AdapterLectureDashboardBinding
import com.garritec.extensions.gone
import com.garritec.extensions.invert
import com.garritec.extensions.orZero
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.extensions.visibleOrInvisible
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin

/**
 * Holds the list that is read by index on each bind, plus the callbacks that row clicks invoke;
 * onCreateTestButtonClick receives true from the mcq area and false from the essay area.
 */
class LectureDashBoardAdapterKotlin(
    val subjects: List<LectureSuperDivisionKotlin>,
    val isTablet: Boolean,
    val isOutlinesEnabled: Boolean,
    val isHandoutEnabled: Boolean,
    val onViewLecturesButtonClick: (LectureSuperDivisionKotlin) -> Unit,
    val onCreateTestButtonClick: (LectureSuperDivisionKotlin, Boolean) -> Unit,
    val onOutLineButtonClick: (LectureSuperDivisionKotlin) -> Unit,
    val onHandOutButtonClick: (LectureSuperDivisionKotlin) -> Unit
) : RecyclerView.Adapter<LectureDashBoardAdapterKotlin.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = AdapterLectureDashboardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CustomViewHolder(binding)
    }

    override fun getItemCount(): Int = subjects.size

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        holder.bind(subjects[position], position)
    }

    /**
     * Provides a reference to the views for each data item.
     */
    inner class CustomViewHolder(var binding: AdapterLectureDashboardBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(lectureSuperDivision: LectureSuperDivisionKotlin, position: Int) {
            binding.apply {
                this.subject = lectureSuperDivision
                this.isLSE = true
                this.isOrientationSkills = lectureSuperDivision.superDivisionId == 10011
                // Pads to two digits only on tablets, so positions 0..8 give "01".."09"; from
                // position 9 on no padding, e.g. position 9 gives "10".
                this.index = if (isTablet && position < 9) "0" + (position + 1) else (position + 1).toString()
                // Applies the variables set above to the views at once, so the row shows the new
                // item before the code below changes the same views.
                executePendingBindings()
                // The listener looks up subjects by the position captured in this bind call, not
                // by the lectureSuperDivision parameter.
                parentInfoView.setOnClickListener {
                    subjects[position].isExpanded.invert()
                }
            }

            lectureSuperDivision.lectureCounts.let { lectureCounts ->
                binding.apply {
                    // When lectureCounts is null, both safe calls yield null and pass through
                    // orZero before reaching max and progress.
                    subjectVideoProgressbar.max = lectureCounts?.totalCount.orZero()
                    subjectVideoProgressbar.progress = lectureCounts?.viewedCount.orZero()
                }
            }
            val questionModes = lectureSuperDivision.questionModes
            val mcqQuestionMode = questionModes?.mcq
            val wcQuestionMode = questionModes?.wc

            // Set MCQ info
            val answerModeMap: MutableMap<QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums, Boolean> =
                LinkedHashMap()
            answerModeMap[QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Correct] = true
            answerModeMap[QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Incorrect] = false
            answerModeMap[QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Omitted] = true
            mcqQuestionMode?.let {
                // The fourth argument counts attempts beyond the distinct correct ones, so 12
                // attempted with 9 distinct correct gives 3.
                binding.mcqStatsProgressbar.setImageDrawable(
                    PerformanceBarDrawableKotlin(
                        binding.root.context,
                        it.distinctCorrectCount,
                        0,
                        it.attemptedCount - it.distinctCorrectCount,
                        answerModeMap, it.totalCount
                    )
                )
            }
            // A missing wc mode clears the drawable on a recycled row.
            if (wcQuestionMode == null) binding.essayStatsProgressbar.setImageDrawable(null)
            wcQuestionMode?.let {
                binding.essayStatsProgressbar.setImageDrawable(
                    PerformanceBarDrawableKotlin(
                        binding.root.context, it.distinctCorrectCount, 0,
                        it.attemptedCount - it.distinctCorrectCount,
                        answerModeMap, it.totalCount
                    )
                )
            }


            // Listeners are set again on every bind, so a recycled row's views call back with the
            // current item.
            binding.lectureInfoView.setOnClickListener { onViewLecturesButtonClick(lectureSuperDivision) }
            binding.mcqInfoView.setOnClickListener {
                onCreateTestButtonClick(
                    lectureSuperDivision,
                    true
                )
            }
            binding.essayInfoView.setOnClickListener {
                onCreateTestButtonClick(
                    lectureSuperDivision,
                    false
                )
            }

            // Outline is offered when the file list is unknown or contains an HTML document file
            val isSilverSubscribedLec =
                lectureSuperDivision.lectureList?.firstOrNull()?.lectureFileList?.any { lectureFile ->
                    lectureFile.typeId == QbankEnums.LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId
                } ?: true

            // Outline
            if (isSilverSubscribedLec) binding.outlineLink
            .setOnClickListener { onOutLineButtonClick(lectureSuperDivision) }
            else binding.outlineLink.setOnClickListener(null)

            // Handout
            if (!lectureSuperDivision.lectureList?.firstOrNull()?.lectureFileDetailsMap
                ?.get(QbankEnums.LectureFileStorageType.PDF_DOCUMENT.fileStorageTypeId)?.path.isNullOrBlank()) {
                // Reached only when the first lecture's PDF entry has a non-blank path; a missing
                // list, map entry or path falls to the else branch.
                binding.handoutLink
                    .setOnClickListener { onHandOutButtonClick(lectureSuperDivision) }
            }
            else {
                // Clearing matters on recycled rows, which would otherwise keep the previous
                // item's handout listener.
                binding.handoutLink.setOnClickListener(null)
            }

            // Only the first lecture's files are checked: if that lecture lists files and none is
            // an HTML document, isSilverSubscribedLec is false and the outline stays hidden even
            // when isOutlinesEnabled is true, while a null lecture list counts as true.
            val isOutlineVisible = isOutlinesEnabled && isSilverSubscribedLec
            // Repeats the PDF path test used for the listener, so the handout link is visible only
            // on rows where it has a click listener.
            val isHandoutVisible =
                isHandoutEnabled && !lectureSuperDivision.lectureList?.firstOrNull()?.lectureFileDetailsMap
                    ?.get(QbankEnums.LectureFileStorageType.PDF_DOCUMENT.fileStorageTypeId)?.path.isNullOrBlank()
            // Shortcut Links
            if (isHandoutVisible || isOutlineVisible)
                // The container is shown if either link is, so a row with only one link still
                // shows that link.
                binding.shortCutLinks.visible()
            else binding.shortCutLinks.gone()

            // Tablets and phones hide an unavailable link through different helpers, visibleOrGone
            // versus visibleOrInvisible, using the same flags.
            if (isTablet) {
                binding.outlineLink.visibleOrGone(isOutlineVisible)
                binding.handoutLink.visibleOrGone(isHandoutVisible)
            } else {
                binding.outlineLink.visibleOrInvisible(isOutlineVisible)
                binding.handoutLink.visibleOrInvisible(isHandoutVisible)
            }


        }
    }
}
