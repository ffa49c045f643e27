/*
 * Lists lesson names in a RecyclerView, giving every row the same section title and description
 * but showing them only on the first row. The note text shows only on the last row, and only when
 * the list is an adaptive assessment.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garritec.databinding.LessonListItemBinding
import com.garritec.extensions.visibleOrGone

class LessonListAdapterKotlin(private val lessonList: List<String>,
                              private val section: String,
                              private val lessonDesc: String,
                              private val isAdaptiveAssessment: Boolean) : RecyclerView.Adapter<LessonListAdapterKotlin.LessonListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonListViewHolder {
        val lessonListItemBinding = LessonListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LessonListViewHolder(lessonListItemBinding)
    }

    override fun onBindViewHolder(holder: LessonListViewHolder, position: Int) {
        val lessonName = lessonList[position]
        // For three lessons with isAdaptiveAssessment true, only position 2 is last; with a single
        // lesson, position 0 shows both the header and the note.
        val isLastItem = isAdaptiveAssessment && position == lessonList.size - 1
        holder.lessonListItemBinding.apply {
            lessonTv.text = lessonName
            sectionTv.text = section
            lessonDescTv.text = lessonDesc
            // Visibility is set on every bind because RecyclerView reuses holders across
            // positions.
            sectionTv.visibleOrGone(position == 0)
            lessonDescTv.visibleOrGone(position == 0)
            noteTv.visibleOrGone(isLastItem)
            noteDescTv.visibleOrGone(isLastItem)
        }
    }

    override fun getItemCount(): Int {
        return lessonList.size
    }

    class LessonListViewHolder(val lessonListItemBinding: LessonListItemBinding) : RecyclerView.ViewHolder(lessonListItemBinding.root)
}
