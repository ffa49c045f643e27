/*
 * Shows a list of chapters and their videos as one flat list, where a row whose resourcesList is
 * non-empty is drawn as a chapter header and every other row as a video. Tapping a chapter header
 * sets its isExpanded flag and inserts its children into videoFlatList right after it, or removes
 * them again along with the rows of any expanded sub-chapters. Video rows are highlighted when
 * they equal currentPlayingVideo. Tapping any other video row passes it to onLectureItemClick.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.StudyResourceFile
import com.garritec.databinding.AdapterTbsVideoDetailChildItemBinding
import com.garritec.databinding.AdapterTbsVideoDetailParentItemBinding
import com.garritec.util.CommonUtils

/**
 * videoFlatList is the adapter's only data source and is changed in place on expand and collapse,
 * so positions shift whenever a chapter is toggled.
 */
class TBSVideosRecyclerAdapter(val videoFlatList: MutableList<StudyResourceFile>, var currentPlayingVideo: StudyResourceFile?, val  onLectureItemClick: (lecture: StudyResourceFile) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The constants only need to be distinct, because getItemViewType returns them and
         * onCreateViewHolder compares against them.
         */
        const val TBS_VIDEO_PARENT_VIEW_TYPE = 1
        const val TBS_VIDEO_CHILD_VIEW_TYPE = 2
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TBS_VIDEO_PARENT_VIEW_TYPE) {
            val binding = AdapterTbsVideoDetailParentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ParentViewHolder(binding)
        } else {
            val binding = AdapterTbsVideoDetailChildItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ChildViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows from getItemViewType, so any holder that is not a
        // ParentViewHolder is treated as a ChildViewHolder.
        if (holder is ParentViewHolder) {
            val chapterResource = videoFlatList[position]
            holder.bindData(chapterResource)
        } else {
            val studyResource = videoFlatList[position]
            (holder as ChildViewHolder).bindData(studyResource)
        }
    }

    override fun getItemCount(): Int {
        return videoFlatList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A chapter with a null or empty resourcesList has nothing to expand, so it falls through
        // to the video layout.
        return if (videoFlatList[position].resourcesList?.isNotEmpty() == true) TBS_VIDEO_PARENT_VIEW_TYPE else TBS_VIDEO_CHILD_VIEW_TYPE
    }

    /*
    Updates the currently playing video
     */
    fun updateCurrentPlayingVideo(currentPlayingVideo: StudyResourceFile) {
        // This only stores the value, and rows show the change the next time they are bound.
        this.currentPlayingVideo = currentPlayingVideo
    }

    inner class ParentViewHolder(val binding: AdapterTbsVideoDetailParentItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindData(chapterResource: StudyResourceFile) {
            binding.apply {
                title = chapterResource.fileTitle
                count = chapterResource.resourcesList?.size
                isExpanded = chapterResource.isExpanded

                mainTitleLayout.setOnClickListener {
                    // The flag lives on the shared StudyResourceFile, so the expanded state
                    // survives view recycling and rebinding.
                    chapterResource.isExpanded = !chapterResource.isExpanded
                    isExpanded = chapterResource.isExpanded
                    updateVideoList(chapterResource)
                }
            }
        }

        private fun updateVideoList(chapterResource: StudyResourceFile) {
            chapterResource.resourcesList?.let {
                // indexOf matches by equality and returns the first equal entry, so the children
                // go directly below that occurrence.
                val childStartIdx = videoFlatList.indexOf(chapterResource) + 1

                if (chapterResource.isExpanded) {
                    addChildList(it, childStartIdx)
                } else {
                    removeChildList(it, childStartIdx)
                }
            }
        }

        private fun addChildList(childList: List<StudyResourceFile>, startIdx: Int) {
            // Only the direct children are inserted, which is correct because collapsing resets
            // every nested chapter to collapsed.
            videoFlatList.addAll(startIdx, childList)
            notifyItemRangeInserted(startIdx, childList.size)
        }

        private fun removeChildList(childList: List<StudyResourceFile>, startIdx: Int) {
            // The children, plus the rows of any expanded child chapter, form one block starting
            // at startIdx, which is where addChildList put them.
            val count = collapsedRowCount(childList)
            // Clearing the subList view removes the block from videoFlatList itself. For example,
            // a chapter with 3 children, where the second child is expanded with 2 rows, clears 5
            // rows.
            videoFlatList.subList(startIdx, startIdx + count).clear()
            notifyItemRangeRemoved(startIdx, count)
        }

        /**
         * This counts one row per child plus, recursively, the rows of each expanded child, and it
         * collapses those children as it goes.
         */
        private fun collapsedRowCount(childList: List<StudyResourceFile>): Int =
            childList.sumOf { child ->
                val nested = if (child.isExpanded) collapsedRowCount(child.resourcesList.orEmpty()) else 0
                // The nested count is read before the flag is reset, so this order matters.
                child.isExpanded = false
                1 + nested
            }
    }

    inner class ChildViewHolder(val binding: AdapterTbsVideoDetailChildItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindData(studyResource: StudyResourceFile) {
            val resources = binding.root.resources

            binding.apply {
                title = studyResource.fileTitle
                lecturePlayingIndicator.text =
                    if (currentPlayingVideo != null && currentPlayingVideo == studyResource) {
                        // Change the view if this video is currently selected
                        childLayout.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.blue_EDF6FD, null))
                        lecturePlayingIndicator.setTextColor(ResourcesCompat.getColor(resources, R.color.button_background_color_default, null))
                        resources.getString(R.string.now_playing)
                    } else {
                        childLayout.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.transparent_background, null))
                        lecturePlayingIndicator.setTextColor(ResourcesCompat.getColor(resources, R.color.perform_data_row_capsule_text, null))
                        // The duration is multiplied by 1000 as a Long before formatting, so a
                        // duration of 90 is passed as 90000.
                        CommonUtils.setTimeInFormat(null, true, studyResource.duration * 1000L, false)
                    }

                childLayout.setOnClickListener {
                    // Call the video play method on click of item if item isn't already selected
                    if (currentPlayingVideo != studyResource)
                        onLectureItemClick(studyResource)
                }
            }
        }
    }

}
