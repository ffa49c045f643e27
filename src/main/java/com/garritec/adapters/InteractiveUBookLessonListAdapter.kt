/*
 * Binds a list of Syllabus lessons into rows that behave in one of two ways, chosen by
 * isFromDashboard. On the dashboard each row shows lecture or video progress and flashcard
 * progress, and it simply reports taps. Otherwise a tap makes the row the single active, expanded
 * lesson, collapses the one active before it, and nests an InteractiveUBookLessonDetailAdapter
 * over the lesson's child syllabi. Row state lives on the Syllabus objects themselves
 * (isActiveSyllabus, isExpanded, isFinished), so the adapter changes the shared list and redraws
 * rows with notifyItemChanged.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Lecture
import com.garritec.bean.Syllabus
import com.garritec.databinding.AdapterWileyLessonListBinding
import com.garritec.extensions.gone
import com.garritec.extensions.invert
import com.garritec.extensions.invisible
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonUtils
import com.garritec.util.DateUtilsKotlin
import com.garritec.util.QbankEnums

class InteractiveUBookLessonListAdapter(
    private val lessonList: List<Syllabus>?,
    private val isFromDashboard: Boolean,
    private val isFromTestWindow: Boolean = false,
    private val isShowLectures: Boolean,
    private val isShowVideos: Boolean = false,
    var currentChildSyllabusIndex: Int = 0,
    private val onLessonClicked: (position: Int) -> Unit,
    private val onMarkAsCompleteClicked: (isAlreadyComplete: Boolean, position: Int) -> Unit,
    private val onLectureClicked: (lectureId: Int) -> Unit,
    private val onFlashcardQuizClicked: (position: Int, curSyllabus: Syllabus) -> Unit
) : RecyclerView.Adapter<InteractiveUBookLessonListAdapter.MyViewHolder>() {

    /**
     * Substring highlighted in lesson names and passed to nested adapters. Null or empty turns
     * highlighting off.
     */
    private var indexSearchQuery: String? = null

    inner class MyViewHolder(val binding: AdapterWileyLessonListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            AdapterWileyLessonListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A null list binds nothing, and getItemCount already reports 0 in that case.
        val currentLesson = lessonList?.get(position) ?: return
        val binding = holder.binding

        binding.apply {
            lesson = currentLesson
            mcqs = currentLesson.questionModes?.mcq
            hideLessonDetails = !isFromDashboard
            // The preview tag appears only when lectures are not being shown and the lesson is
            // unlocked.
            isShowPreviewTag = !isShowLectures && !currentLesson.isLocked
            // Holds the seen count first and the total count second, and it is used only in
            // dashboard mode below.
            val totalSeenVideos = getTotalVideoCount(currentLesson)
            val curFlashcardSyllabus = currentLesson.flashcardSyllabus
            flashcardStats = curFlashcardSyllabus?.flashcardStats
            // Runs the layout's binding expressions now, before the direct view edits that follow.
            executePendingBindings()

            // The name is parsed as HTML so the highlight markup added for the search query
            // renders. A null name yields empty text.
            lessonName.text = HtmlCompat.fromHtml(
                currentLesson.name?.let {
                    if (!indexSearchQuery.isNullOrEmpty()) {
                        CommonUtils.highlightSearchSubstring(
                            it,
                            indexSearchQuery
                        )
                    } else {
                        it
                    }
                }.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            if (isFromDashboard) {
                lessonDetailsLayout.visible()
                topicProgress.invisible()
                downloadLayout.root.gone()
                lockIcon.visibleOrGone(curFlashcardSyllabus?.isLocked == true)

                // Example: three child syllabi have a mobile video and one of them was viewed, so
                // the row shows "1 / 3 Videos" with the bar at max 3 and progress 1.
                if (totalSeenVideos.second > 0) {
                    lectureLabel.text =
                        String.format(
                            root.resources.getString(R.string.ubook) + " + " + root.resources.getString(
                                R.string.videos
                            )
                        )
                    videoDuration.text = String.format("${totalSeenVideos.first} / ${totalSeenVideos.second} Videos")
                    lectureProgressbar.max = totalSeenVideos.second
                    lectureProgressbar.progress = totalSeenVideos.first
                } else {
                    lectureLabel.text =
                        root.resources.getString(R.string.ubook)
                    videoDuration.text =
                        root.resources.getString(R.string.time_spent)
                    totalTimeSpent.text =
                        DateUtilsKotlin.formatSecondsToTime(currentLesson.totalTimeSpent)
                    // With no videos the bar is effectively on or off: it is full once the lesson
                    // has any last-viewed lecture date.
                    lectureProgressbar.max = 1
                    lectureProgressbar.progress = if (currentLesson.lastViewedLectureDate != null ) 1 else 0
                }

                curFlashcardSyllabus?.flashcardStats?.let {
                    flashcardQuizProgressbar.max = it.totalCount
                    // Progress counts cards that are no longer new. A total of 20 with 5 new gives
                    // 15, and a null count is treated as 0.
                    flashcardQuizProgressbar.progress = (it.totalCount ?: 0) - (it.newCount ?: 0)

                    startFlashcardQuiz.setTextColor(
                        if (curFlashcardSyllabus?.isLocked == true) {
                            ContextCompat.getColor(
                                root.context, R.color.grey_a7b1c2
                            )
                        } else {
                            ContextCompat.getColor(root.context, R.color.acolor)
                        }
                    )
                }
            } else {
                unitProgress.gone()
                expandCollapseIcon.visible()
                // In index mode this icon doubles as the lesson's completion toggle.
                lessonProgress.apply {
                    if (isFromTestWindow) {
                        gone()
                    } else {
                        text = context.getString(R.string.fa_check_circle)
                        setTextColor(context.getColor(R.color.blue_0079d2))
                        setCustomTypeface(context.getString(R.string.fa_light))
                        visible()
                        setOnClickListener {
                            // Tapping the icon on a collapsed row acts as a row tap, which expands
                            // the lesson instead of toggling completion.
                            if (!currentLesson.isExpanded.get()) {
                                holder.binding.root.performClick()
                            } else {
                                // Locked lessons ignore the toggle. The flag is flipped first, so
                                // the callback receives the new state together with the row's
                                // current adapter position.
                                currentLesson.takeIf { !it.isLocked }?.apply {
                                    isFinished = !isFinished
                                    onMarkAsCompleteClicked.invoke(isFinished, holder.bindingAdapterPosition)
                                }
                            }
                        }
                    }
                }
            }

            root.setOnClickListener {
                if (!isFromDashboard) {
                    if (!currentLesson.isActiveSyllabus) {
                        // Clears the active and expanded flags on the previously active lesson and
                        // redraws it, so that at most one lesson is active at a time.
                        lessonList.indexOfFirst { it.isActiveSyllabus }
                            .takeUnless { it == -1 }
                            ?.let { oldExpandedPosition ->
                                lessonList[oldExpandedPosition].isActiveSyllabus = false
                                lessonList[oldExpandedPosition].isExpanded.set(false)
                                notifyItemChanged(oldExpandedPosition)
                            }

                        currentLesson.isActiveSyllabus = true

                        // This is to prevent user to collapse the existing expanded layout
                        currentLesson.isExpanded.invert()
                        // A newly expanded lesson starts from its first child syllabus.
                        currentChildSyllabusIndex = 0

                        // Notify the click listener only when the lesson is being expanded
                        if (currentLesson.isExpanded.get()) {
                            onLessonClicked.invoke(holder.bindingAdapterPosition)
                        }
                    }
                    // This row is not rebound here, so the last-viewed label is refreshed directly
                    // to match the new expanded state.
                    binding.lastViewedInteractive.visibleOrGone(isLastDateViewedVisible(currentLesson))
                } else {
                    // On the dashboard every row tap is forwarded unchanged.
                    onLessonClicked.invoke(holder.bindingAdapterPosition)
                }
            }

            flashcardQuizLayout.setOnClickListener {
                // A lesson without a flashcard syllabus ignores the tap. For a locked one, the
                // row's context must be a FragmentActivity for the upgrade alert to be shown.
                curFlashcardSyllabus?.let { flashcardSyllabus ->
                    if (flashcardSyllabus.isLocked) {
                        // show subscription dialog
                        with(binding.root) {
                            (context as FragmentActivity).showSubscriptionUpgradeAlert(
                                resources.getString(R.string.flashcard_quiz)
                            )
                        }
                    } else {
                        onFlashcardQuizClicked(holder.bindingAdapterPosition, flashcardSyllabus)
                    }
                }
            }

            if (!isFromDashboard) {
                currentLesson.apply {
                    // The expanded state is derived again from the active flag on every bind, so
                    // recycled rows stay consistent with the single active lesson.
                    isExpanded.set(isActiveSyllabus)

                    // The divider is hidden on the last row only.
                    dividerLine.visibleOrGone(position < lessonList.size - 1)

                    syllabusList?.let { syllabusList ->
                        lectureRecyclerview.layoutManager = LinearLayoutManager(
                            lectureRecyclerview.context, LinearLayoutManager.VERTICAL, false
                        )
                        // A fresh nested adapter is built on every bind and captures the query and
                        // child index as they are at that moment. The prefix is the first
                        // space-separated word of the lesson name, for example "1.2" from "1.2
                        // Cells", or empty if the name is null.
                        lectureRecyclerview.adapter =
                            InteractiveUBookLessonDetailAdapter(
                                syllabusList = syllabusList,
                                isShowVideos = isShowVideos,
                                indexSearchQuery = indexSearchQuery,
                                currentLessonPrefix = currentLesson.name?.split(" ")?.get(0).orEmpty(),
                                currentChildSyllabusIndex = currentChildSyllabusIndex,
                                onLectureClicked = onLectureClicked,
                                onFlashcardQuizClicked = { syllabus ->
                                    onFlashcardQuizClicked(holder.bindingAdapterPosition, syllabus)
                                }
                            )
                    }
                }
            }

            when {
                // Branch order sets priority: locked beats finished, and finished beats the active
                // marker. In index mode, a lesson that matches none of these keeps the
                // check-circle set earlier.
                currentLesson.isLocked -> lessonProgress.apply {
                    text = context.getString(R.string.fa_lock)
                    setTextColor(context.getColor(R.color.grey_a7b1c2))
                    visible()
                }

                // The dashboard uses a plain check with a regular weight, while the index uses a
                // solid check circle, each in its own green.
                currentLesson.isFinished -> { // when the lesson is completed
                    lessonProgress.apply {
                        text = context.getString(
                            if (isFromDashboard) R.string.fa_check
                            else R.string.fa_check_circle
                        )
                        setTextColor(
                            context.getColor(
                                if (isFromDashboard) R.color.green_81c573
                                else R.color.green_10D200
                            )
                        )
                        setCustomTypeface(
                            context.getString(
                                if (isFromDashboard) R.string.fa_regular
                                else R.string.fa_solid
                            )
                        )
                        visible()
                    }
                }

                isFromDashboard && currentLesson.isActiveSyllabus -> {
                    lessonProgress.apply {
                        text = context.getString(R.string.fa_location_marker)
                        setTextColor(context.getColor(R.color.button_background_color_default))
                        visible()
                    }
                }

                // A dashboard lesson that is not locked, finished or active shows no icon.
                isFromDashboard -> lessonProgress.gone()
            }

            binding.lastViewedInteractive.visibleOrGone(isLastDateViewedVisible(currentLesson))
        }

    }

    /**
     * True only in index mode for a collapsed lesson that has child syllabi or lectures and a
     * non-empty last-viewed date.
     */
    private fun isLastDateViewedVisible(currentLesson: Syllabus): Boolean {
        return !isFromDashboard && !currentLesson.isExpanded.get()
                && (!currentLesson.syllabusList.isNullOrEmpty() || !currentLesson.lectureList.isEmpty())
                && !currentLesson.lastViewedLectureDate.isNullOrEmpty()
    }

    /**
     * Counts child syllabi that have at least one mobile-video file, and counts one as seen when
     * its dateLastViewed is set. A null or empty child list gives 0 to 0.
     */
    private fun getTotalVideoCount(currentLesson: Syllabus): Pair<Int, Int> {
        var videoSeenCount = 0
        var totalVideoCount = 0
        currentLesson.syllabusList?.forEach { subSyllabus ->
            if (subSyllabus.lectureFileList?.any { it.typeId == QbankEnums.LectureFileStorageType.MOBILE_VIDEO.fileStorageTypeId } == true) {
                totalVideoCount++
                if (subSyllabus.dateLastViewed != null) {
                    videoSeenCount++
                }
            }
        }
        return videoSeenCount to totalVideoCount
    }

    override fun getItemCount(): Int = lessonList?.size ?: 0

    /**
     * Applies only in index mode, to an in-range position whose lesson has no lectures yet. A
     * lesson that already has lectures keeps them and the call is ignored.
     */
    fun addLecturesToLesson(position: Int, lecturesList: List<Lecture>) {
        if (!isFromDashboard && position < (lessonList?.size ?: 0)
            && lessonList?.get(position)?.lectureList.isNullOrEmpty()
        ) {
            lessonList?.get(position)?.lectureList = lecturesList
            notifyItemChanged(position)
        }
    }

    /**
     * Returns the backing list itself, so any changes made through it alter what the rows show.
     */
    val contents get() = lessonList

    /**
     * Does not notify the adapter, so the new query appears only when rows are next bound.
     */
    fun updateSearchQuery(indexSearchQuery: String?) {
        this.indexSearchQuery = indexSearchQuery
    }
}
