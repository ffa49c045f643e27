/*
 * Binds a list of Syllabus chapters to rows showing the name, lock and preview state and a
 * progress icon, plus either a unit-test block with a score bar or a nested lesson list. Chapters
 * with contentTypeId 2 take the unit-test branch; the others get a nested
 * InteractiveUBookLessonListAdapter whose callbacks are forwarded with the chapter's position at
 * click time. The adapter keeps the RecyclerView it is attached to, so
 * notifyHierarchicalSyllabusListItemChange can reach a visible chapter's nested adapter and
 * refresh one lesson. That method needs onAttachedToRecyclerView to have run first. Expansion
 * state lives in each item's isExpanded.
 */
package com.garritec.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.customcontrol.draw.PerformanceBarDrawableKotlin
import com.garritec.databinding.AdapterWileyTopicListBinding
import com.garritec.extensions.invisible
import com.garritec.extensions.visible
import com.garritec.util.QbankEnumsKotlin

class InteractiveUBookChapterListAdapter(
    private val chapterList: List<Syllabus>?,
    private val isSearchMode: Boolean,
    private val showPointsScored: Boolean,
    private val isShowLectures: Boolean,
    private val onLessonClicked: (chapterIndex: Int, lessonIndex: Int) -> Unit,
    private val onUnitTestClicked: (chapterIndex: Int) -> Unit,
    private val onFlashcardQuizClicked: (chapterIndex: Int, lessonIndex: Int, lessonItem: Syllabus) -> Unit
) : RecyclerView.Adapter<InteractiveUBookChapterListAdapter.MyViewHolder>() {

    /**
     * This is set only in onAttachedToRecyclerView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterWileyTopicListBinding.inflate(inflater, parent, false)
        return MyViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this early return covers only that case.
        val item = chapterList?.get(position) ?: return
        val binding = holder.binding

        binding.topic = item
        binding.mcqs = item.questionModes?.mcq
        binding.isLocked = item.isLocked
        // The preview tag shows only when lectures are hidden and the chapter is unlocked.
        binding.isShowPreviewTag = !isShowLectures && !item.isLocked
        // This evaluates the pending binding expressions now, during this bind, rather than on the
        // next frame.
        binding.executePendingBindings()

        // The chapter name is parsed as HTML, so markup in it is rendered instead of shown as
        // text.
        binding.topicName.text = Html.fromHtml(
            item.name,
            Html.FROM_HTML_MODE_COMPACT
        )

        binding.unitProgress.invisible()

        // The toggle writes to the item itself, so the expanded state follows the chapter, not the
        // recycled holder.
        binding.topicInfoLayout.setOnClickListener {
            item.isExpanded.set(!item.isExpanded.get())
        }

        if (item.contentTypeId == 2) {
            binding.assessmentLabel.text = binding.root.context.getString(R.string.unit_test)
            binding.blankSpaceView.invisible()
            binding.pointsScored.visibility = if (showPointsScored) View.VISIBLE else View.GONE

            binding.assessmentDetailsLayout.setOnClickListener {
                // The position is read when the click happens, so it reflects any moves since
                // binding.
                onUnitTestClicked(holder.bindingAdapterPosition)
            }

            // Without mcq data, neither the score bar nor the progress icon is set in this branch.
            item.questionModes?.mcq?.let { mcqs ->
                val barMap = mapOf(
                    QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Correct to true,
                    QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Incorrect to false,
                    QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Omitted to true
                )
                // With 10 total, 7 attempted and 5 distinct correct, the arguments are 5, 0, 7 - 5
                // = 2, and 10.
                val bar = PerformanceBarDrawableKotlin(
                    binding.root.context,
                    mcqs.distinctCorrectCount,
                    0,
                    mcqs.attemptedCount - mcqs.distinctCorrectCount,
                    barMap,
                    mcqs.totalCount
                )
                binding.assessmentStatsProgressbar.setImageDrawable(bar)

                val progressIcon = binding.progressIcon
                // Branch order sets priority: lock beats complete, and complete beats active. A
                // locked chapter with every question attempted still shows the lock.
                when {
                    item.isLocked -> {
                        progressIcon.visible()
                        progressIcon.text = progressIcon.resources.getString(R.string.fa_lock)
                        progressIcon.setTextColor(
                            ContextCompat.getColor(progressIcon.context, R.color.grey_a7b1c2)
                        )
                        progressIcon.setCustomTypeface(progressIcon.resources.getString(R.string.fa_light))
                    }
                    // This also holds when both counts are 0, so a unit test with no questions
                    // shows the check.
                    mcqs.totalCount == mcqs.attemptedCount -> {
                        progressIcon.visible()
                        progressIcon.text = progressIcon.resources.getString(R.string.fa_check)
                        progressIcon.setTextColor(
                            ContextCompat.getColor(progressIcon.context, R.color.green_81c573)
                        )
                    }
                    item.isActiveSyllabus -> {
                        progressIcon.text =
                            progressIcon.resources.getString(R.string.fa_location_marker)
                        progressIcon.setTextColor(
                            ContextCompat.getColor(
                                progressIcon.context,
                                R.color.button_background_color_default
                            )
                        )
                        progressIcon.visible()
                    }
                    else -> progressIcon.invisible()
                }
            }
        } else {
            // A new layout manager and nested adapter are created on every bind, so the nested
            // list always matches the current item.
            with(binding.syllabusRecyclerview) {
                layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                adapter = InteractiveUBookLessonListAdapter(
                    item.syllabusList,
                    isFromDashboard = true,
                    isShowLectures = isShowLectures,
                    onLessonClicked = { lessonIndex ->
                        onLessonClicked(holder.bindingAdapterPosition, lessonIndex)
                    },
                    onMarkAsCompleteClicked = { _, _ -> },
                    onLectureClicked = { },
                    onFlashcardQuizClicked = { lessonIndex, lessonItem ->
                        onFlashcardQuizClicked(holder.bindingAdapterPosition, lessonIndex, lessonItem)
                    }
                )
            }

            // For lesson-list chapters, the icon reflects only isFinished: a check or nothing.
            if (item.isFinished) {
                binding.progressIcon.visible()
                binding.progressIcon.text = binding.root.context.getString(R.string.fa_check)
                binding.progressIcon.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.green_81c573)
                )
            } else {
                binding.progressIcon.invisible()
            }
        }

        // The active chapter is forced open on each bind outside search mode, so collapsing it
        // lasts only until it is rebound.
        if (item.isActiveSyllabus && !isSearchMode) {
            item.isExpanded.set(true)
        }
    }

    override fun getItemCount(): Int = chapterList?.size ?: 0

    /**
     * Refreshes one lesson in place, or the whole chapter row when marking complete has finished
     * the chapter.
     */
    fun notifyHierarchicalSyllabusListItemChange(
        chapterIndex: Int,
        lessonIndex: Int,
        isMarkAsComplete: Boolean
    ) {
        // When the chapter is now finished, the full row is rebound so its check icon appears, and
        // the lesson refresh is skipped.
        if (isMarkAsComplete) {
            val chapterItem = chapterList?.get(chapterIndex)
            if (chapterItem?.isFinished == true) {
                notifyItemChanged(chapterIndex)
                return
            }
        }
        // This returns null for a chapter that is off-screen; then nothing is refreshed here, and
        // the row shows current data when it is next bound.
        val holder = recyclerView.findViewHolderForAdapterPosition(chapterIndex) as? MyViewHolder
        holder?.binding?.let { binding ->
            (binding.syllabusRecyclerview.adapter as? InteractiveUBookLessonListAdapter)
                ?.notifyItemChanged(lessonIndex)
        }
    }

    /**
     * The generated binding is kept on the holder so the binding code and
     * notifyHierarchicalSyllabusListItemChange can reach its views.
     */
    inner class MyViewHolder(val binding: AdapterWileyTopicListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
