/*
 * Binds a list of lecture super divisions to chapter rows in a RecyclerView and reports taps to
 * the callback by adapter position. Each holder fills the data-binding fields. It splits the name
 * into a title and a division name when the qbank passes isNewCPA and the course is not cram, and
 * shows a single title otherwise. A status image comes from the item's smartpath stats, and a
 * finished marker follows isFinished. setData swaps the whole list and redraws every row.
 */
package com.garritec.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.databinding.SelectChapterItemBinding
import com.garritec.extensions.gone
import com.garritec.extensions.invisible
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrInvisible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin

class ChapterListRecyclerAdapterKotlin(private var lectureSuperDivisionList: List<LectureSuperDivisionKotlin>, private val qbankId: Int, private val isCramCourse: Boolean, private val onChapterItemClick: (position: Int) -> Unit) : RecyclerView.Adapter<ChapterListRecyclerAdapterKotlin.ChapterListViewHolder>() {

    inner class ChapterListViewHolder(var binding: SelectChapterItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int, lectureSuperDivision: LectureSuperDivisionKotlin) {
            binding.lectureSuperDivision = lectureSuperDivision

            if (CommonUtilsKotlin.isNewCPA(qbankId) && !isCramCourse) {
                // "Title: Division" is shown only when both parts are non-blank
                val chapterName = (lectureSuperDivision.superDivisionName ?: "").split(": ")
                    .let {
                        // Splitting on ": " turns "Ch 1: Ethics" into ("Ch 1", "Ethics"). A name
                        // with no separator, such as "Audit", yields ("Audit", "Audit"), and any
                        // middle parts are dropped.
                        Pair(it.first(), it.last())
                    }.takeUnless {
                        // A null name becomes "", whose single blank part makes the pair null.
                        it.toList().any { value -> value.isBlank() }
                    }
                // When either half is blank, both title and division name are cleared on this
                // bind.
                binding.chapterTitle = chapterName?.first
                binding.lectureDivisionName = chapterName?.second
            } else {
                binding.chapterNameTV.gone()
                binding.subjectNameTV.visible()
                binding.chapterTitle = lectureSuperDivision.superDivisionName
            }

            // The image is shown only for non-cram courses whose item has stats; every other case
            // leaves it invisible.
            lectureSuperDivision.smartpathStats?.let {
                if (!isCramCourse) {
                    val cpaFReviewListDrawableResId = CommonViewUtilsKotlin.getCpaStatusTypeImg(it.statusTypeId)
                    binding.statusImageView.visible()
                    binding.statusImageView.setImageResource(cpaFReviewListDrawableResId)
                } else {
                    binding.statusImageView.invisible()
                }
            } ?: binding.statusImageView.invisible()

            binding.chapterStatusView.visibleOrInvisible(lectureSuperDivision.isFinished)

            // The listener captures the position at bind time, so the callback gets the index this
            // row was last bound with.
            binding.chapterLayout.setOnClickListener { onChapterItemClick(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterListViewHolder {
        return ChapterListViewHolder(SelectChapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ChapterListViewHolder, position: Int) {
        holder.bindData(position, lectureSuperDivisionList[position])
    }

    override fun getItemCount() = lectureSuperDivisionList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(lectureSuperDivisions: List<LectureSuperDivisionKotlin>) {
        this.lectureSuperDivisionList = lectureSuperDivisions
        // The list reference is replaced without diffing, so every row is rebound.
        notifyDataSetChanged()
    }
}
