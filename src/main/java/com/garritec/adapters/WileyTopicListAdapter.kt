/*
 * Shows each child entry of a parent syllabus as a topic row in a RecyclerView. Rows with content
 * type 1 get a lecture progress bar, an elapsed-over-total time label and, when downloads are
 * allowed, download icons driven by DownloadObserverManager. Other rows host a nested
 * WileyLessonListAdapter for their lessons, scrolled to the active lesson. Clicks go out through
 * the constructor callbacks as a topic position plus a lesson position, and locked topics go to
 * onLockedSyllabusClicked instead. A status icon is picked from the lock state, content type,
 * progress and MCQ score, and download observers are detached from on-screen holders when the
 * adapter leaves its RecyclerView.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.DistinctCountKotlin
import com.garritec.bean.Syllabus
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.AdapterWileyTopicListBinding
import com.garritec.databinding.DownloadIconsLayoutBinding
import com.garritec.extensions.invert
import com.garritec.service.download.DownloadObserverManager
import com.garritec.service.download.LectureDownloadManager
import com.garritec.util.CommonUtils
import java.lang.ref.WeakReference

class WileyTopicListAdapter(
    private val parentSyllabus: Syllabus,
    private val onLectureClicked: (topicPosition: Int, lessonPosition: Int) -> Unit,
    private val onAssessmentClicked: (topicPosition: Int, lessonPosition: Int) -> Unit,
    private val onLockedSyllabusClicked: () -> Unit
) :
    RecyclerView.Adapter<WileyTopicListAdapter.MyViewHolder>() {

    /**
     * May be null; getItemCount then reports zero rows and onBindViewHolder returns without
     * binding.
     */
    private val topicList = parentSyllabus.syllabusList


    /*
    -------------------------------------------------------------------------------------
    --------------------------------- Adapter Specific Methods --------------------------
    -------------------------------------------------------------------------------------
    */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = AdapterWileyTopicListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // A null list or null entry leaves the holder's views as they were.
        val syllabus = topicList?.get(position) ?: return
        val mcqs = syllabus.questionModes?.mcq

        //attach data to views using adapter binding
        holder.binding.apply {

            this.topic = syllabus
            this.mcqs = mcqs
            this.isLocked = syllabus.isLocked

            // Applies the binding expressions now, so values they set, such as the download
            // layout's visibility read below, are in place before this code reads or overrides
            // them.
            executePendingBindings()

            if (syllabus.contentTypeId == 1) {

                //configure this part for LECTURE with progress bar
                val lectureConsumed = syllabus.isOnlyEbookConsumed
                // Both values are truncated to whole units. For example, a length of 600 and a
                // position of 150 fill the bar to 25%.
                val lectureLengthInt = syllabus.lectureLength.toInt()
                val timeSpent = syllabus.currentPosition.toInt()


                // When only the ebook was consumed, max and progress are both 1, so the bar is
                // full whatever the lecture length.
                lectureProgressbar.max = if (lectureConsumed) 1 else lectureLengthInt
                lectureProgressbar.progress = if (lectureConsumed) 1 else timeSpent


                // The position is multiplied by 1000L so the product is a Long. For example, 150
                // becomes 150000 before formatting.
                videoDuration.text = String.format(
                    "${CommonUtils.setTimeInFormat(null, false, timeSpent * 1000L, false)}" +
                            " / ${syllabus.lectureDuration}"
                )

                //Download Icon Logic
                if (DownloadObserverManager.isLectureDownloadsAllowed) {
                    // Download observers are attached only when the bound layout has made the
                    // download icons visible.
                    if (downloadLayout.root.isVisible) {
                        // The lecture is tagged with the enclosing syllabus's id and name before
                        // it is used for downloads.
                        val lecture = syllabus.fetchDownloadableLectureObject().also {
                            it.superDivisionId = parentSyllabus.id
                            it.superDivisionName = parentSyllabus.name
                        }
                        // Stored on the binding so removeDownloadObservers can later find this
                        // lecture's id. The second executePendingBindings applies it at once.
                        this.downloadableLectureObj = lecture
                        executePendingBindings()
                        // Uses the holder's weakly held download layout, and a click on the
                        // download icon starts LectureDownloadManager.downloadLecture for this
                        // lecture.
                        DownloadObserverManager.attachDownloadObservers(
                            holder.downloadIconLayouts, lecture,
                            object : DownloadObserverManager.DownloadEventListener {
                                override fun onDownloadClicked() {
                                    LectureDownloadManager.downloadLecture(lecture)
                                }
                            }
                        )
                    }
                }

            } else {

                //configure this part in case of CAPTURE with recycler view
                val list = syllabus.syllabusList

                // A topic with no lessons gets no nested adapter on this bind.
                if (list != null && list.isNotEmpty()) {
                    // A new layout manager and adapter are created on every bind of this row.
                    syllabusRecyclerview.layoutManager = LinearLayoutManager(
                        syllabusRecyclerview.context,
                        LinearLayoutManager.VERTICAL, false
                    )

                    // The callbacks read bindingAdapterPosition when the click happens rather than
                    // capturing position, so they report the row's current index. The lesson index
                    // comes from the nested adapter.
                    syllabusRecyclerview.adapter = WileyLessonListAdapter(
                        parentSyllabus = syllabus,
                        onLectureClicked = { onLectureClicked.invoke(holder.bindingAdapterPosition, it) },
                        onAssessmentClicked = { onAssessmentClicked.invoke(holder.bindingAdapterPosition, it) },
                        onLockedSyllabusClicked = {
                            onLockedSyllabusClicked.invoke()
                        }
                    )

                    /*------------------------------------------------------------------
                    * Scroll to the lesson which is currently marked as "in progress".
                    * If none of the lessons are marked as "in progress",
                    * then scroll till the top, i.e., index 0.
                    ------------------------------------------------------------------*/
                    syllabusRecyclerview.post {
                        // This runs after the nested list has been laid out. indexOfFirst gives -1
                        // when no lesson is active, and NO_POSITION covers a null list.
                        // coerceAtLeast(0) turns both into 0.
                        val activeLessonIndex = syllabus.syllabusList?.indexOfFirst {
                            it.isActiveSyllabus
                        } ?: RecyclerView.NO_POSITION
                        syllabusRecyclerview.scrollToPosition(activeLessonIndex.coerceAtLeast(0))
                    }
                }
            }

            //attach Listeners
            topicInfoLayout.setOnClickListener {
                // Only the expanded flag changes here. The adapter is not notified.
                syllabus.isExpanded.invert()
            }

            assessmentDetailsLayout.setOnClickListener {

                // The lock check comes first, so a locked topic never reaches the assessment or
                // lecture callbacks.
                if (syllabus.isLocked) {
                    onLockedSyllabusClicked.invoke()
                } else {
                    //lessonPosition = -1 indicates the topic itself, not a lesson
                    onAssessmentClicked.invoke(holder.bindingAdapterPosition, -1)
                }
            }

            lectureDetailsLayout.setOnClickListener {
                if (syllabus.isLocked) {
                    onLockedSyllabusClicked.invoke()
                } else {
                    //lessonPosition = -1 indicates the topic itself, not a lesson
                    onLectureClicked.invoke(holder.bindingAdapterPosition, -1)
                }
            }

            //Set Progress Icon - Wiley
            progressIcon.apply {

                // Branch order matters. A locked topic shows the lock even if it is finished or
                // active.
                when {
                    syllabus.isLocked -> {
                        setText(R.string.fa_lock)
                        setTextColor(context.resources.getColor(R.color.grey_a7b1c2, null))
                        setCustomTypeface(context.resources.getString(R.string.fa_regular))
                    }


                    // For lectures, the active marker wins over finished, and finished wins over
                    // high consumption.
                    syllabus.contentTypeId == 1 -> {
                        when {
                            syllabus.isActiveSyllabus -> {
                                setText(R.string.fa_location_marker)
                                setTextColor(context.resources.getColor(R.color.button_background_color_default, null))
                                setCustomTypeface(context.resources.getString(R.string.fa_regular))
                            }

                            syllabus.isFinished || syllabus.isOnlyEbookConsumed -> {
                                setText(R.string.fa_check)
                                setTextColor(context.resources.getColor(R.color.green_81c573, null))
                                setCustomTypeface(context.resources.getString(R.string.fa_regular))
                            }
                            // A high-consumption lecture with no MCQs shows a check. One with an
                            // attempted MCQ (testRecordId > 0) shows its score icon. One with an
                            // unattempted MCQ shows nothing.
                            syllabus.isLectureConsumptionHigh() -> {
                                if (mcqs == null) {
                                    setText(R.string.fa_check)
                                    setTextColor(context.resources.getColor(R.color.green_81c573, null))
                                    setCustomTypeface(context.resources.getString(R.string.fa_regular))
                                } else if (mcqs.testRecordId > 0) {
                                    setIconBasedOnPerformance(mcqs)
                                } else {
                                    // The text is cleared because a recycled holder may still show
                                    // the previous row's icon.
                                    setText("")
                                }
                            }

                            else -> {
                                setText("")
                            }
                        }
                    }


                    // Capture rows show an icon only when their MCQ has been attempted.
                    syllabus.contentTypeId == 2 -> {
                        when {
                            // Capture with MCQs
                            mcqs != null && mcqs.testRecordId > 0 -> {
                                progressIcon.setIconBasedOnPerformance(
                                    syllabus.questionModes?.mcq!!
                                )
                            }

                            else -> {
                                setText("")
                            }
                        }
                    }

                    else -> {
                        // For any other content type, the active marker wins over the
                        // all-lessons-finished check.
                        when {
                            // Active / In-Progress topic
                            syllabus.isActiveSyllabus -> {
                                setText(R.string.fa_location_marker)
                                setTextColor(context.resources.getColor(R.color.button_background_color_default, null))
                                setCustomTypeface(context.resources.getString(R.string.fa_regular))
                            }

                            // Topic whose lessons are all finished
                            syllabus.areAllLessonsFinished() -> {
                                setText(R.string.fa_check)
                                setTextColor(context.resources.getColor(R.color.green_81c573, null))
                                setCustomTypeface(context.resources.getString(R.string.fa_regular))
                            }

                            // Fallback for the rest
                            else -> {
                                setText("")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount() = topicList?.size ?: 0

    /**
     * findViewHolderForAdapterPosition returns null for positions without a laid-out holder, so
     * only holders still on screen have their observers detached here.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        if (DownloadObserverManager.isLectureDownloadsAllowed) {
            for (i in 0 until getItemCount()) {
                (recyclerView.findViewHolderForAdapterPosition(i) as? MyViewHolder)?.removeDownloadObservers()
            }
        }
    }

    /**
     * Holds the row binding plus the download icon layouts that DownloadObserverManager updates.
     */
    class MyViewHolder(val binding: AdapterWileyTopicListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * References are weak so the observer manager does not keep the row's binding alive. The
         * list has one entry: the row's download layout.
         */
        var downloadIconLayouts: MutableList<WeakReference<DownloadIconsLayoutBinding>> =
            mutableListOf<WeakReference<DownloadIconsLayoutBinding>>().apply {
                add(WeakReference(binding.downloadLayout))
            }

        /**
         * Keyed by the lecture id stored on the binding. It is null for rows that never bound a
         * downloadable lecture.
         */
        fun removeDownloadObservers() {
            DownloadObserverManager.detachDownloadObservers(
                binding.downloadableLectureObj?.lectureId
            )

        }
    }

    companion object {
        /**
         * Picks the icon from percentageScored. Below 35 it shows a red solid warning, from 35 up
         * to below 80 a yellow check, and 80 or more a green check. For example, 34.9 is red, 50
         * is yellow and 80 is green.
         */
        fun CustomTextView.setIconBasedOnPerformance(mcqs: DistinctCountKotlin) {
            when {
                mcqs.percentageScored < 35 -> {
                    setText(R.string.fa_warning)
                    setTextColor(context.resources.getColor(R.color.light_red_c57373, null))
                    setCustomTypeface(context.resources.getString(R.string.fa_solid))
                }

                mcqs.percentageScored < 80 -> {
                    setText(R.string.fa_check)
                    setTextColor(context.resources.getColor(R.color.light_yellow_e6ba00, null))
                    setCustomTypeface(context.resources.getString(R.string.fa_regular))
                }

                else -> {
                    setText(R.string.fa_check)
                    setTextColor(context.resources.getColor(R.color.green_81c573, null))
                    setCustomTypeface(context.resources.getString(R.string.fa_regular))
                }
            }
        }
    }
}
