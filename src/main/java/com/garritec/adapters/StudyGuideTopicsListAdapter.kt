/*
 * Shows a tree of Syllabus items as nested RecyclerViews. Each row binds one Syllabus through data
 * binding. A contentTypeId 0 row with children, in an adapter without sub-headers, hosts a new
 * adapter one level deeper. Clicks travel back up through wrapped callbacks, and locked items go
 * to onLockedSyllabusClicked instead. updateList swaps the list through DiffUtil, which compares
 * ids and expansion state and recurses into child lists.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.databinding.CustomStudyGuideSyllabusItemBinding
import com.garritec.extensions.invert
import com.garritec.extensions.visibleOrGone
import com.garritec.extensions.visibleOrInvisible
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums

class StudyGuideTopicsListAdapter(
    private var parentSyllabusName: String,
    private var syllabusList: List<Syllabus>?,
    private val currentSyllabusLevel: Int,
    private var isSearchMode: Boolean,
    private val isShowLectures: Boolean,
    private val containsSubHeaders: Boolean = false,
    private val showVideos: Boolean,
    val onPlayStudyGuideLayoutClicked: (indices: MutableList<Int>) -> Unit,
    val onAssessmentClicked: (assessmentSyllabus: Syllabus, parentTopicName: String, parentSyllabusId: Int, itemPosition: Int) -> Unit,
    private val onDownloadDocsClicked: (syllabus: Syllabus, groupIndex: Int) -> Unit,
    private val onLockedSyllabusClicked: () -> Unit
) : RecyclerView.Adapter<StudyGuideTopicsListAdapter.StudyGuideTopicsListViewHolder>() {

    inner class StudyGuideTopicsListViewHolder(val binding: CustomStudyGuideSyllabusItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(syllabus: Syllabus, position: Int) {
            // An active syllabus is forced open. Because of the OR, a row that was already
            // expanded stays expanded on every rebind.
            syllabus.isExpanded.set(syllabus.isExpanded.get() || syllabus.isActiveSyllabus)
            binding.syllabus = syllabus
            // The progress layout is shown for contentTypeId 1 rows, and for sub-header rows only
            // when they have at least one child.
            binding.showLectureProgressLayout =
                syllabus.contentTypeId == 1 || (containsSubHeaders && syllabus.syllabusList?.isNotEmpty() == true)
            binding.syllabusLevel = currentSyllabusLevel
            binding.showPreviewTag = isShowLectures.not() && syllabus.isLocked.not()
            // Only the row's own files and its direct children's files are checked; grandchildren
            // do not make a row downloadable.
            binding.isDownloadable = syllabus.lectureFileList?.any { it.isDownloadable() } == true ||
                    syllabus.syllabusList?.any { it.lectureFileList?.any { lectureFile -> lectureFile.isDownloadable() } == true } == true
            val matchedAssessmentSyllabus = getAssignmentSyllabus(syllabus)
            binding.assessmentSyllabus = matchedAssessmentSyllabus
            // Applies the variables set above right away instead of on the next frame, so a
            // recycled row is laid out with the new item's data.
            binding.executePendingBindings()
            binding.syllabusInfoLayout.setOnClickListener {
                syllabus.isExpanded.invert()
            }
            binding.lectureLabel.text = binding.lectureLabel.resources.getString(
                if (showVideos) R.string.lectureFirstCaps
                else R.string.header_item_lectures
            )

            // This condition is looser than showLectureProgressLayout: a sub-header row with no
            // children still gets its progress values and click listener.
            if (containsSubHeaders || syllabus.contentTypeId == 1) {
                val videoCountProgress = getVideoCountProgressPair(syllabus)
                binding.playStudyGuideLayout.setOnClickListener {
                    if (syllabus.isLocked) {
                        onLockedSyllabusClicked()
                    } else {
                        // Starts the index path with this row's position. Each enclosing adapter
                        // appends its own row position, so the list runs innermost first; a child
                        // at 2 under parent row 0 arrives as [2, 0].
                        onPlayStudyGuideLayoutClicked(mutableListOf(bindingAdapterPosition))
                    }
                }

                // With video counts the max is the total video count. Otherwise an ebook-only item
                // uses 1, and progress is also set to 1, so the bar shows full.
                binding.videoProgressBar.max = when (videoCountProgress) {
                    null -> {
                        when {
                            syllabus.isOnlyEbookConsumed -> 1
                            else -> syllabus.lectureLength.toInt()
                        }
                    }

                    else -> videoCountProgress.second
                }

                binding.videoProgressBar.progress = when (videoCountProgress) {
                    null -> {
                        when {
                            syllabus.isOnlyEbookConsumed -> 1
                            else -> syllabus.currentPosition.toInt()
                        }
                    }

                    else -> videoCountProgress.first
                }

                binding.videoDurationTV.apply {
                    // The duration is hidden only when there are no video counts and the item
                    // either has no video or has only an ebook.
                    val isDurationVisible = !(videoCountProgress == null && (!syllabus.isVideoAvailable || syllabus.hasOnlyEbook()))
                    if (isDurationVisible) {
                        text = when (videoCountProgress) {
                            // currentPosition is in seconds and is multiplied by 1000 for the
                            // formatter; 90 becomes 90000 before formatting and is followed by " /
                            // " and lectureDuration.
                            null -> String.format("${CommonUtils.setTimeInFormat(null, false, syllabus.currentPosition.toLong() * 1000, false)} / ${syllabus.lectureDuration}")
                            else -> String.format("${videoCountProgress.first}/${videoCountProgress.second} Videos")
                        }
                    }
                    // Invisible rather than gone, so the row keeps its space when the text is
                    // hidden.
                    visibleOrInvisible(isDurationVisible)
                }
            }
            binding.progressIcon.apply {
                // Locked wins over active, and active wins over finished. The empty text clears
                // any icon left from a recycled row.
                when {
                    syllabus.isLocked -> {
                        text = context.getString(R.string.fa_lock)
                        setTextColor(context.resources.getColor(R.color.grey_a7b1c2, null))
                    }

                    syllabus.isActiveSyllabus -> {
                        text = context.getString(R.string.fa_location_marker)
                        setTextColor(context.resources.getColor(R.color.button_background_color_default, null))
                    }
                    syllabus.isFinished -> {
                        text = context.getString(R.string.fa_check)
                        setTextColor(context.resources.getColor(R.color.green_81c573, null))
                    }

                    else -> text = ""
                }
            }

            binding.downloadSlidesLayout.setOnClickListener {
                if (syllabus.isLocked) {
                    onLockedSyllabusClicked()
                } else {
                    onDownloadDocsClicked(syllabus, bindingAdapterPosition)
                }
            }

            matchedAssessmentSyllabus?.let { assessmentSyllabus ->
                binding.assessmentDetailsLayout.setOnClickListener {
                    if (assessmentSyllabus.isLocked) {
                        onLockedSyllabusClicked()
                    } else {
                        // When the row is itself the assessment, the topic name comes from this
                        // adapter's parent; otherwise it is this row's name. The -1 position is
                        // replaced by enclosing adapters.
                        onAssessmentClicked(
                            assessmentSyllabus,
                            if (syllabus == assessmentSyllabus)
                                parentSyllabusName
                            else syllabus.name ?: "",
                            syllabus.id,
                            -1
                        )
                    }
                }
                // Falls back to the assessment's own name when the helper returns a blank string.
                binding.assessmentLabel.text =
                    CommonUtilsKotlin.getAssessmentNameByTargetTypeId(
                        binding.root.context,
                        assessmentSyllabus.questionTargetTypeId
                    ).ifBlank { assessmentSyllabus.name }
            }
            // Hides the divider on the last row, measured against the list size at bind time.
            binding.dividerLine.visibleOrGone(position < itemCount - 1)

            // Child lists are built only for contentTypeId 0 rows with children, and only when
            // this adapter has no sub-headers.
            if (containsSubHeaders.not() && syllabus.contentTypeId == 0 && syllabus.syllabusList.isNullOrEmpty().not()) {
                binding.childListRecyclerview.run {
                    layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                    // A new child adapter is made on every bind; containsSubHeaders takes its
                    // default false. Assessment clicks are re-forwarded with this row's id as
                    // parentSyllabusId and the child's parentSyllabusId as itemPosition, so a
                    // child id 57 under row id 12 arrives as (…, 12, 57).
                    adapter = StudyGuideTopicsListAdapter(
                        syllabusList = syllabus.syllabusList,
                        parentSyllabusName = syllabus.name ?: "",
                        currentSyllabusLevel = currentSyllabusLevel + 1,
                        isSearchMode = this@StudyGuideTopicsListAdapter.isSearchMode,
                        isShowLectures = isShowLectures,
                        showVideos = showVideos,
                        onPlayStudyGuideLayoutClicked = {
                            it.add(bindingAdapterPosition)
                            onPlayStudyGuideLayoutClicked(it)
                        },
                        onAssessmentClicked = { assessmentSyllabus, parentTopicName, parentSyllabusId, _ ->
                            onAssessmentClicked(assessmentSyllabus, parentTopicName, syllabus.id, parentSyllabusId)
                        },
                        onDownloadDocsClicked = onDownloadDocsClicked,
                        onLockedSyllabusClicked = onLockedSyllabusClicked
                    )
                    // Posting defers the scroll until the child list has been laid out.
                    post {
                        // indexOfFirst returns -1 when no child is active, and that is coerced to
                        // 0, so the list scrolls to the top.
                        val scrollPosition = syllabus.syllabusList?.indexOfFirst { it.isActiveSyllabus }?.coerceAtLeast(0) ?: 0
                        this.smoothScrollToPosition(scrollPosition)
                    }
                }
            }
        }
    }


    // Returns (finished, total) web video counts of the child lectures, or null when there are none.
    private fun getVideoCountProgressPair(currentSyllabus: Syllabus): Pair<Int, Int>? {
        // Video counting applies only to sub-header adapters that show videos and rows that have
        // children.
        if (containsSubHeaders && showVideos && currentSyllabus.syllabusList.isNullOrEmpty().not()) {
            var totalCount = 0
            var finishedCount = 0
            currentSyllabus.syllabusList?.forEach { syllabus ->
                if (syllabus.contentTypeId == 1) {
                    syllabus.lectureFileList?.firstOrNull {
                        // Only the first WEB_VIDEO file of each contentTypeId 1 child counts. It
                        // is finished when its position reaches its length; three such children
                        // with one finished give (1, 3).
                        it.typeId == QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId
                    }?.let { lectureDetails ->
                        totalCount++
                        if (lectureDetails.currentPosition >= lectureDetails.totalLength) {
                            finishedCount++
                        }
                    }
                }
            }
            // A zero total returns null, so callers fall back to the row's own lecture length and
            // position.
            if (totalCount != 0) {
                return Pair(finishedCount, totalCount)
            }
        }
        return null
    }

    /**
     * For sub-header rows, and for rows whose contentTypeId is not 0, the first child with a
     * TEST_BANK, UNIT_TEST or DOMAIN_TEST target type is returned. A childless row returns itself
     * if its own type matches. A contentTypeId 0 row without sub-headers always returns null.
     */
    private fun getAssignmentSyllabus(currentSyllabus: Syllabus): Syllabus? {
        return when {
            containsSubHeaders || currentSyllabus.contentTypeId != 0 -> {
                if (containsSubHeaders || currentSyllabus.syllabusList.isNullOrEmpty().not()) {
                    currentSyllabus.syllabusList?.find {
                        it.questionTargetTypeId == QbankEnums.QuestionTargetTypeId.TEST_BANK.targetTypeId ||
                                it.questionTargetTypeId == QbankEnums.QuestionTargetTypeId.UNIT_TEST.targetTypeId ||
                                it.questionTargetTypeId == QbankEnums.QuestionTargetTypeId.DOMAIN_TEST.targetTypeId
                    }
                } else if (currentSyllabus.questionTargetTypeId == QbankEnums.QuestionTargetTypeId.TEST_BANK.targetTypeId ||
                    currentSyllabus.questionTargetTypeId == QbankEnums.QuestionTargetTypeId.UNIT_TEST.targetTypeId ||
                    currentSyllabus.questionTargetTypeId == QbankEnums.QuestionTargetTypeId.DOMAIN_TEST.targetTypeId
                ) {
                    currentSyllabus
                } else {
                    null
                }
            }
            else -> null
        }
    }

    override fun getItemCount(): Int = syllabusList?.size ?: 0

    fun updateList(newList: List<Syllabus>, isSearchMode: Boolean) {
        // Stored before diffing so that rows rebound by the dispatch pass the new search mode to
        // their child adapters.
        this.isSearchMode = isSearchMode
        submitList(newList)
    }

    private fun submitList(newList: List<Syllabus>) {
        // The diff runs synchronously against the old list. The new list is assigned before
        // dispatching, so rebinds triggered by the dispatch read the new items.
        val result = DiffUtil.calculateDiff(DiffCallback(syllabusList.orEmpty(), newList))
        this.syllabusList = newList
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyGuideTopicsListViewHolder {
        val binding = CustomStudyGuideSyllabusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StudyGuideTopicsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StudyGuideTopicsListViewHolder, position: Int) {
        // A null list skips binding instead of throwing.
        holder.bind(syllabusList?.get(position) ?: return, position)
    }

    class DiffCallback(private val oldList: List<Syllabus>, private val newList: List<Syllabus>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Expansion state is part of identity, so the same id with a changed isExpanded is
            // reported as a removal plus an insertion rather than as a change.
            return oldList[oldItemPosition].id == newList[newItemPosition].id && oldList[oldItemPosition].isExpanded.get() == newList[newItemPosition].isExpanded.get()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compareSyllabuses(oldList[oldItemPosition], newList[newItemPosition])
        }

        private fun compareSyllabuses(oldSyllabus: Syllabus, newSyllabus: Syllabus): Boolean {
            // Items of contentTypeId 1 or 2 always count as unchanged, so edits to them alone
            // never trigger a rebind.
            if (oldSyllabus.contentTypeId == 1 || oldSyllabus.contentTypeId == 2)
                return true
            // A null child list and an empty one count as different here, because null and 0 do
            // not match.
            if (oldSyllabus.syllabusList?.size != newSyllabus.syllabusList?.size)
                return false
            newSyllabus.syllabusList?.forEachIndexed { index, syllabus ->
                oldSyllabus.syllabusList?.run {
                    // Children are matched by id at each index, then compared recursively, so any
                    // id change at any depth marks the row as changed.
                    if (syllabus.id != this[index]?.id)
                        return false
                    if (isNotEmpty()) {
                        if (!compareSyllabuses(oldSyllabus = this[index], newSyllabus = syllabus)) {
                            return false
                        }
                    }
                } ?: return false
            }
            return true
        }
    }


}
