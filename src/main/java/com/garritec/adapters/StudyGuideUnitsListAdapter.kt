/*
 * Lists study guide units. Each row binds a Syllabus that has a separate assessment panel and a
 * progress icon. Taps on the info area either toggle an assessment's expansion in place or report
 * the row's position. Taps on the assessment panel pass the whole Syllabus to onTestItemClicked.
 * The assessment title comes from the question target type, and the name is used when that lookup
 * gives a blank result.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.databinding.CustomStudyGuideSyllabusItemWithTestBinding
import com.garritec.extensions.invert
import com.garritec.util.CommonUtilsKotlin

class StudyGuideUnitsListAdapter(
    private val syllabusList: List<Syllabus>,
    private val onSyllabusItemClicked: (position: Int) -> Unit,
    private val onTestItemClicked: (syllabus: Syllabus) -> Unit
) : RecyclerView.Adapter<StudyGuideUnitsListAdapter.StudyGuideUnitsListViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StudyGuideUnitsListViewHolder {
        val binding = CustomStudyGuideSyllabusItemWithTestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return StudyGuideUnitsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StudyGuideUnitsListViewHolder, position: Int) {
        val syllabus = syllabusList[position]

        val binding = holder.binding

        binding.syllabus = syllabus

        // Assessments (contentTypeId 2) flip isExpanded in place. Other rows report the position
        // that was captured when the row was bound.
        binding.syllabusInfoLayout.setOnClickListener {
            // content type 2 is an assessment
            if (syllabus.contentTypeId == 2) {
                syllabus.isExpanded.invert()
            } else {
                onSyllabusItemClicked.invoke(position)
            }
        }

        binding.assessmentDetailsLayout.setOnClickListener {
            onTestItemClicked(syllabus)
        }

        // If getAssessmentNameByTargetTypeId returns a blank string, for example "" or " ",
        // ifBlank falls back to syllabus.name.
        binding.assessmentName.text =
            CommonUtilsKotlin.getAssessmentNameByTargetTypeId(
                binding.root.context,
                syllabus.questionTargetTypeId
            ).ifBlank {
                syllabus.name
            }

        val progressIcon = binding.progressIcon
        // The checks run in order: locked, then active, then finished. A syllabus that is both
        // active and finished therefore shows the location marker, not the check.
        when {
            syllabus.isLocked -> {
                progressIcon.text = progressIcon.context.getString(R.string.fa_lock)
                progressIcon.setTextColor(
                    progressIcon.context.resources
                        .getColor(
                            R.color.grey_a7b1c2,
                            null
                        )
                )
            }

            syllabus.isActiveSyllabus -> {
                progressIcon.text = progressIcon.context.getString(R.string.fa_location_marker)
                progressIcon.setTextColor(
                    progressIcon.context.resources
                        .getColor(
                            R.color.button_background_color_default,
                            null
                        )
                )
            }

            syllabus.isFinished -> {
                progressIcon.text = progressIcon.context.getString(R.string.fa_check)
                progressIcon.setTextColor(
                    progressIcon.context.resources
                        .getColor(
                            R.color.green_81c573,
                            null
                        )
                )
            }

            else -> {
                // Clears the icon text so a recycled holder does not keep the previous row's icon.
                // The text color is left as it was.
                progressIcon.text = ""
            }
        }

    }

    override fun getItemCount(): Int {
        return syllabusList.size
    }

    inner class StudyGuideUnitsListViewHolder(val binding: CustomStudyGuideSyllabusItemWithTestBinding) :
        RecyclerView.ViewHolder(binding.root)
}
