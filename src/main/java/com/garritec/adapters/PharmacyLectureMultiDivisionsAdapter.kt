/*
 * Shows one flat list that mixes lecture-system header rows with the video rows under them. The
 * view type for each row comes from the item's subclass. A tap on a system row reports the index
 * just after that row. The list is changed either by submitList, which diffs the whole list, or in
 * place by insertNewDivisions and removeDivisions, which notify one range each. Both holders read
 * the shared flatDivisions list and the two last-viewed ids to choose their progress icon.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.garritec.R
import com.garritec.bean.Lecture
import com.garritec.bean.LectureTopic
import com.garritec.bean.ui.FlatLectureDivisionFromSystemToVideo
import com.garritec.bean.ui.flattenFromSystemToVideo
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.ItemPharmacyLectureSystemBinding
import com.garritec.databinding.ItemPharmacyLectureVideoBinding
import com.garritec.extensions.invisible
import com.garritec.extensions.isTablet
import com.garritec.extensions.setTextWithColorRes
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.DateTimeUtils

/**
 * flatDivisions is the single backing list for positions, view types and click indexes. submitList
 * replaces it, and the insert and remove methods edit the same object in place.
 */
class PharmacyLectureMultiDivisionsAdapter(
    private var flatDivisions: MutableList<FlatLectureDivisionFromSystemToVideo> = mutableListOf(),
    private val lastViewedSystemId: Int?,
    private val lastViewedLectureId: Int?,
    private val onLectureSystemClick: (Lecture, Int) -> Unit,
    private val onLectureVideoClick: (LectureTopic, Lecture) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Type 1 rows use the system layout and holder; getItemViewType returns only 1 or 2.
            LECTURE_SUPER_DIVISION_ITEM_VIEW_TYPE -> {
                val binding = ItemPharmacyLectureSystemBinding.inflate(inflater, parent, false)
                LectureDivisionViewHolder(binding)
            }
            LECTURE_VIEW_TYPE -> {
                val binding = ItemPharmacyLectureVideoBinding.inflate(inflater, parent, false)
                LectureViewHolder(binding)
            }
            else -> {
                val binding = ItemPharmacyLectureSystemBinding.inflate(inflater, parent, false)
                LectureDivisionViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because getItemViewType mapped this same item's subclass to the
        // holder that was created for it.
        when (val item = flatDivisions[position]) {
            is FlatLectureDivisionFromSystemToVideo.LectureSystem  -> {
                (holder as LectureDivisionViewHolder)
                    .bind(lectureSystem = item.lecture, position = position)
            }
            is FlatLectureDivisionFromSystemToVideo.LectureVideo  -> {
                (holder as LectureViewHolder).bind(
                    lectureVideo = item.lectureTitle,
                    parentLectureSystem = item.parentSystem
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return flatDivisions.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (flatDivisions[position]) {
            is FlatLectureDivisionFromSystemToVideo.LectureSystem  -> LECTURE_SUPER_DIVISION_ITEM_VIEW_TYPE
            is FlatLectureDivisionFromSystemToVideo.LectureVideo  -> LECTURE_VIEW_TYPE
        }
    }


    fun submitList(newList: MutableList<FlatLectureDivisionFromSystemToVideo>) {
        // The diff is taken against the old list before the field is replaced. Updates are
        // dispatched afterwards so the adapter already reads the new list when RecyclerView asks
        // for the changed rows.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(oldList = this.flatDivisions, newList = newList))
        this.flatDivisions = newList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Inserts a list of new divisions into the current data set at a given position.
     *
     * @param newDivisions The list of new divisions to be inserted.
     * @param fromIndex The starting index in the data set where the new divisions will be inserted.
     *                  The new divisions will be placed occupying the positions from `fromIndex`
     *                  up to `fromIndex + newDivisions.size - 1`.
     */
    fun insertNewDivisions(
        newDivisions: List<FlatLectureDivisionFromSystemToVideo>,
        fromIndex: Int
    ) {
        // fromIndex must lie in 0..size or addAll throws. For example, a system row at 3 with two
        // videos inserted from 4 puts them at 4 and 5, and every later row moves down by two.
        flatDivisions.addAll(fromIndex, newDivisions) // Update the underlying data set.
        notifyItemRangeInserted(fromIndex, newDivisions.size)
    }

    /**
     * Removes data items from the current data set at a given position.
     *
     * @param targetDivisions The list of specific items to remove.
     * @param fromIndex The starting index used for the removal notification.
     */
    fun removeDivisions(
        targetDivisions: List<FlatLectureDivisionFromSystemToVideo>,
        fromIndex: Int
    ) {
        // removeAll drops every element equal to any target, wherever it sits. The notification
        // then reports targetDivisions.size rows starting at fromIndex, which matches only when
        // those items formed that contiguous run.
        flatDivisions.removeAll(targetDivisions) // Update the underlying data set.
        notifyItemRangeRemoved(fromIndex, targetDivisions.size)
    }

    private inner class LectureDivisionViewHolder(
        private val binding: ItemPharmacyLectureSystemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the row and recomputes the click index on each tap, so the index follows later
         * inserts and removals.
         */
        fun bind(lectureSystem: Lecture, position: Int) {
            binding.lectureSystem = lectureSystem
            binding.videosCount = getVideosCountText(lectureSystem)
            // Only the row at position 0 hides its divider; DiffCallback rebinds system rows that
            // move to or from that position.
            binding.divider.visibleOrGone(position != 0)
            setupSystemProgressIcon(lectureSystem)
            setupSystemNewOrUpdatedTag(lectureSystem)
            itemView.setOnClickListener {
                // The system is flattened again and found by equality. One is added to give the
                // first position under it. For a system at 5, the index is 6; if no equal row
                // exists, indexOf gives -1 and the index is 0.
                val index = flatDivisions.indexOf(lectureSystem.flattenFromSystemToVideo()) + 1
                onLectureSystemClick(lectureSystem, index)
            }
        }

        private fun setupSystemProgressIcon(lectureSystem: Lecture) {
            binding.topicProgress.apply {
                // The first matching branch wins: finished beats last-viewed, and last-viewed
                // beats locked. invisible() keeps the icon's space so row text stays aligned.
                when {
                    lectureSystem.isFinished -> {
                        setTextWithColorRes(R.string.fa_check, R.color.green_81c573)
                        visible()
                    }
                    lectureSystem.subDivisionId == lastViewedSystemId -> {
                        setTextWithColorRes(R.string.fa_location_marker, R.color.button_background_color_default)
                        visible()
                    }
                    lectureSystem.isLocked -> {
                        setTextWithColorRes(R.string.fa_lock, R.color.grey_a7b1c2)
                        visible()
                    }
                    else -> invisible()
                }
            }
        }

        /**
         * A null file title list counts as zero videos.
         */
        private fun getVideosCountText(lectureSystem: Lecture): String {
            val context = binding.root.context
            val videoString = context.getString(R.string.video)
            val videosString = context.getString(R.string.videos)

            val videos = lectureSystem.lectureFileTitleList.orEmpty()

            // One video gives "(1 video)" with the singular string; any other count, zero
            // included, uses the plural, as in "(3 videos)".
            return "(${videos.size} ${if (videos.size == 1) videoString else videosString})"
        }

        private fun setupSystemNewOrUpdatedTag(lectureSystem: Lecture) {
            val topicTag: CustomTextView = binding.newOrUpdatedTag
            // The tag is shown only when isNewLecture is non-null, and its value picks the three
            // destructured resources below. A null value hides the tag with GONE and leaves its
            // old text untouched.
            topicTag.visibleOrGone(lectureSystem.isNewLecture != null)
            lectureSystem.isNewLecture?.let { isNew ->
                val (tagText, textColor, tagBackground) =
                    CommonViewUtilsKotlin.getNewOrUpdatedResources(binding.root.context, isNew)
                topicTag.text = tagText
                topicTag.setTextColor(textColor)
                topicTag.setBackgroundColor(tagBackground)
            }
        }
    }

    private inner class LectureViewHolder(
        private val binding: ItemPharmacyLectureVideoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(lectureVideo: LectureTopic, parentLectureSystem: Lecture) {
            binding.lectureVideo = lectureVideo
            // A video's lock state comes from its parent system, not from the video itself.
            binding.isLocked = parentLectureSystem.isLocked
            binding.hasUserNotes = hasUserNotes(lectureVideo)

            updateVideoStatText(lectureVideo)
            setupVideoProgressIcon(lectureVideo, parentLectureSystem)
            setupVideoNewOrUpdatedTag(lectureVideo)

            itemView.setOnClickListener {
                onLectureVideoClick(lectureVideo, parentLectureSystem)
            }
        }

        private fun updateVideoStatText(lectureVideo: LectureTopic) {
            val context = binding.root.context
            // The two destructured values are passed to getTimeStatsForLecture in swapped order:
            // totalSeconds first, then minutesWatched.
            lectureVideo.videoStat.let { (minutesWatched, totalSeconds) ->
                val videoStatText = DateTimeUtils.getTimeStatsForLecture(
                    context,
                    totalSeconds.toInt(),
                    minutesWatched.toInt(),
                    context.isTablet()
                )
                binding.lectureVideoProgressText.text = videoStatText
            }
            // Only a null or zero-length date counts as missing. A date that holds only spaces
            // still fills the last-viewed text.
            lectureVideo.dateLastViewed?.takeIf { it.isNotEmpty() }?.let { dateLastViewed ->
                binding.hasNotReviewed = false
                binding.lectureLastViewedDateText.text = context.getString(R.string.last_viewed_date, dateLastViewed)
            } ?: run {
                // hasNotReviewed is set to true only when the video has no last-viewed date.
                binding.hasNotReviewed = true
            }
        }

        private fun hasUserNotes(lectureVideo: LectureTopic): Boolean {
            // True if any level-3 division has notes that are not blank. A null or empty division
            // list gives false.
            return lectureVideo.level3DivisionList?.any { lecture ->
                !lecture.userNotes.isNullOrBlank()
            } ?: false
        }

        /**
         * Same precedence as the system icon, but the last-viewed match compares the video's first
         * lecture id with lastViewedLectureId. The lock check allows a null parent, though bind
         * always passes one.
         */
        private fun setupVideoProgressIcon(lectureVideo: LectureTopic, parentLectureSystem: Lecture?) {
            binding.lectureProgress.apply {
                when {
                    lectureVideo.isFinished -> {
                        setTextWithColorRes(R.string.fa_check, R.color.green_81c573)
                        visible()
                    }
                    lectureVideo.firstLectureIdOrNull == lastViewedLectureId -> {
                        setTextWithColorRes(R.string.fa_location_marker, R.color.button_background_color_default)
                        visible()
                    }
                    parentLectureSystem != null && parentLectureSystem.isLocked -> {
                        setTextWithColorRes(R.string.fa_lock, R.color.grey_a7b1c2)
                        visible()
                    }
                    else -> invisible()
                }
            }
        }

        private fun setupVideoNewOrUpdatedTag(lectureVideo: LectureTopic) {
            val videoTag: CustomTextView = binding.newOrUpdatedTag
            videoTag.visibleOrGone(lectureVideo.isNewLecture != null)
            lectureVideo.isNewLecture?.let { isNew ->
                val (tagText, textColor, tagBackground) =
                    CommonViewUtilsKotlin.getNewOrUpdatedResources(binding.root.context, isNew)
                videoTag.setText(tagText)
                videoTag.setTextColor(textColor)
                videoTag.setBackgroundColor(tagBackground)
            }
        }
    }

    /**
     * - `oldList`: The list of divisions currently displayed in the adapter.
     * - `newList`: The new list of divisions that will replace the contents of the adapter.
     */
    private inner class DiffCallback(
        private val oldList: List<FlatLectureDivisionFromSystemToVideo>,
        private val newList: List<FlatLectureDivisionFromSystemToVideo>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Row identity is subDivisionId for systems and fileDivisionName for videos, regardless of
         * parent system. A system row and a video row are never the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                oldItem is FlatLectureDivisionFromSystemToVideo.LectureSystem  &&
                        newItem is FlatLectureDivisionFromSystemToVideo.LectureSystem   -> {
                    oldItem.lecture.subDivisionId == newItem.lecture.subDivisionId
                }
                oldItem is FlatLectureDivisionFromSystemToVideo.LectureVideo &&
                        newItem is FlatLectureDivisionFromSystemToVideo.LectureVideo -> {
                    oldItem.lectureTitle.fileDivisionName == newItem.lectureTitle.fileDivisionName
                }
                else -> false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // A system row at the top shows no divider, so it is rebound when it moves to or from position 0.
            if (oldItem is FlatLectureDivisionFromSystemToVideo.LectureSystem  &&
                newItem is FlatLectureDivisionFromSystemToVideo.LectureSystem) {
                // For example, an unchanged system moving from 0 to 2 returns false here, so it is
                // rebound and its divider appears.
                return oldItemPosition != 0 && newItemPosition != 0 && oldItem == newItem
            }

            // Video rows, and system rows away from position 0, are compared with the items'
            // equals.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * Distinct ids shared by getItemViewType and onCreateViewHolder; changing one must keep
         * both in step.
         */
        private const val LECTURE_SUPER_DIVISION_ITEM_VIEW_TYPE = 1
        private const val LECTURE_VIEW_TYPE = 2
    }
}
