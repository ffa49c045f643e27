package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garritec.R
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.databinding.ItemPharmacySubjectListBinding
import com.garritec.extensions.invisible
import com.garritec.extensions.setTextWithColorRes
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonViewUtilsKotlin

/**
 * Subject list of the pharmacy lectures. A finished subject shows a check, and the subject
 * viewed last a location marker. Tapping a subject passes its position and whether it is locked.
 */
class PharmacySubjectListAdapterKotlin(
    private val subjectList: List<LectureSuperDivisionKotlin>,
    private val onSubjectClick: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<PharmacySubjectListAdapterKotlin.SubjectViewHolder>() {
    private var lastViewedSubjectIndex = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        val binding = ItemPharmacySubjectListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubjectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        holder.bind(subjectList[position], position)
    }

    override fun getItemCount(): Int = subjectList.size

    fun getLastViewedSubjectIndex(): Int = lastViewedSubjectIndex

    /**
     * Only the stored index changes; the caller redraws the old and the new row.
     */
    fun setLastViewedSubjectIndex(lastViewedSubjectIndex: Int) {
        this.lastViewedSubjectIndex = lastViewedSubjectIndex
    }

    inner class SubjectViewHolder(
        private val binding: ItemPharmacySubjectListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(subject: LectureSuperDivisionKotlin, position: Int) {
            binding.lectureSuperDivision = subject
            binding.isLocked = subject.isLocked

            binding.subjectProgress.apply {
                when {
                    subject.isFinished -> {
                        setTextWithColorRes(R.string.fa_check, R.color.green_81c573)
                        visible()
                    }
                    position == lastViewedSubjectIndex -> {
                        setTextWithColorRes(R.string.fa_location_marker, R.color.button_background_color_default)
                        visible()
                    }
                    else -> invisible()
                }
            }

            // A null tag value hides the tag; true or false picks the new or updated look.
            binding.newOrUpdatedTag.visibleOrGone(subject.isNewLecturesTag != null)
            subject.isNewLecturesTag?.let { isNew ->
                val (tagText, textColor, tagBackground) =
                    CommonViewUtilsKotlin.getNewOrUpdatedResources(binding.root.context, isNew)
                binding.newOrUpdatedTag.text = tagText
                binding.newOrUpdatedTag.setTextColor(textColor)
                binding.newOrUpdatedTag.setBackgroundColor(tagBackground)
            }
            binding.executePendingBindings()

            itemView.setOnClickListener { onSubjectClick(position, subject.isLocked) }
        }
    }
}
