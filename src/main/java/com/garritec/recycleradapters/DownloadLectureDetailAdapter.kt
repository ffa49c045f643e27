/*
 * Lists lectures, marks the one whose id matches activeLectureId as selected, and moves that mark
 * when a row is tapped or setActiveLectureId is called. currentActivePosition remembers the marked
 * row, so only the old and new rows are redrawn instead of the whole list. Each row's title is the
 * third-level name, or the sub-division name when that is blank, with the search query highlighted
 * and the result rendered as HTML.
 */
package com.garritec.recycleradapters

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.Lecture
import com.garritec.databinding.AdapterDownloadLectureDetailBinding
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonUtils

/**
 * An adapter for displaying a [RecyclerView] List.
 **/
class DownloadLectureDetailAdapter(
    private val lectureList: List<Lecture>,
    private var activeLectureId: Int = -1,
    private val indexSearchQuery: String = "",
    private val onLectureSelected: (lecture: Lecture, detailAdapterPosition: Int) -> Unit
) : RecyclerView.Adapter<DownloadLectureDetailAdapter.MyViewHolder>() {

    /**
     * Position of the row last marked selected, or -1 when none is known; it is updated during
     * binding and on each selection change.
     */
    private var currentActivePosition = -1

    override fun getItemCount(): Int = lectureList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            AdapterDownloadLectureDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentLecture = lectureList[position]
        val isLectureConfigurationSelected = currentLecture.lectureId == activeLectureId
        holder.binding.apply {
            lecture = currentLecture
            isSelected = isLectureConfigurationSelected
            if (isLectureConfigurationSelected) {
                currentActivePosition = holder.bindingAdapterPosition
            }
            // Order matters: the old row is redrawn after the id has changed so it loses its mark,
            // and only then does the position move to this row.
            root.setOnClickListener {
                activeLectureId = currentLecture.lectureId
                notifyItemChanged(currentActivePosition)
                currentActivePosition = holder.absoluteAdapterPosition
                notifyItemChanged(currentActivePosition)
                onLectureSelected(currentLecture, holder.absoluteAdapterPosition)
            }
        }

        val level3NameText =
            if (currentLecture.level3DivisionName.isNullOrBlank())
                currentLecture.subDivisionName
            else
                currentLecture.level3DivisionName

        val levelName =
            if (indexSearchQuery.isNullOrBlank() || level3NameText.isNullOrBlank())
                level3NameText
            else
                CommonUtils.highlightSearchSubstring(level3NameText, indexSearchQuery)

        holder.binding.tvName.text = Html.fromHtml(levelName, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Hides the divider on the last row only; e.g. with 3 lectures it shows at positions 0 and
        // 1 and is gone at 2.
        holder.binding.divider.visibleOrGone(position != lectureList.size - 1)
    }


    fun setActiveLectureId(activeLectureId: Int) {
        this.activeLectureId = activeLectureId
        notifyItemChanged(currentActivePosition)
        // Searches the list for the new id; -1 means the lecture is not in this list, so no second
        // row is redrawn.
        currentActivePosition = lectureList.indexOfFirst { it.lectureId == activeLectureId }
        if (currentActivePosition != -1) {
            notifyItemChanged(currentActivePosition)
        }
    }

    /**
     * View holder of this adapter to show the items of a [RecyclerView] List.
     */
    class MyViewHolder(val binding: AdapterDownloadLectureDetailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
