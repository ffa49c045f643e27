/*
 * Shows the lessons under one parent Syllabus as expandable rows, each with lecture and assessment
 * areas, a progress bar, a position-over-duration label, a status icon and, where the layout shows
 * it, download controls. Binding hooks each shown download layout to DownloadObserverManager with
 * a listener that starts the download through LectureDownloadManager. Each holder keeps the
 * lecture it last bound. When the adapter leaves its RecyclerView, the observers of holders still
 * laid out are detached by that lecture's id. Locked lessons send both detail taps to
 * onLockedSyllabusClicked instead of the lecture or assessment callback.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.databinding.AdapterWileyLessonListBinding
import com.garritec.databinding.DownloadIconsLayoutBinding
import com.garritec.extensions.invert
import com.garritec.service.download.DownloadObserverManager
import com.garritec.service.download.LectureDownloadManager
import com.garritec.util.CommonUtils
import java.lang.ref.WeakReference

class WileyLessonListAdapter(
    private val parentSyllabus: Syllabus,
    private val onLectureClicked: (Int) -> Unit,
    private val onAssessmentClicked: (Int) -> Unit,
    private val onLockedSyllabusClicked: () -> Unit
) : RecyclerView.Adapter<WileyLessonListAdapter.MyViewHolder>() {

    /**
     * Taken once from the parent at construction and nullable; a null list yields zero rows.
     */
    private val lessonList = parentSyllabus.syllabusList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = AdapterWileyLessonListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lessonList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // getOrNull and the safe call skip binding entirely when the list is null or the position
        // is past its end.
        lessonList?.getOrNull(position)?.let { currentLessonData ->
            currentLessonData.run {
                val currentMCQsData = questionModes?.mcq
                holder.binding.run {
                    lesson = currentLessonData
                    mcqs = currentMCQsData
                    // Runs before the visibility check below, so any binding expression on
                    // downloadLayout's visibility already reflects this lesson rather than the
                    // holder's previous one.
                    executePendingBindings()
                    // Tapping either the name or the progress icon calls invert on the lesson's
                    // isExpanded.
                    lessonName.setOnClickListener {
                        currentLessonData.isExpanded.invert()
                    }
                    lessonProgress.setOnClickListener {
                        currentLessonData.isExpanded.invert()
                    }
                    lectureDetailsLayout.setOnClickListener {
                        // The lock flag and the position are both read at tap time, and a locked
                        // lesson never reaches the lecture callback.
                        if (currentLessonData.isLocked) onLockedSyllabusClicked()
                        else onLectureClicked(holder.bindingAdapterPosition)
                    }
                    assessmentDetailsLayout.setOnClickListener {
                        if (currentLessonData.isLocked) onLockedSyllabusClicked()
                        else onAssessmentClicked(holder.bindingAdapterPosition)
                    }
                    // Setting the data for lecture Progress
                    lectureProgressbar.apply {
                        // Same rule as the lecture rows: ebook-only lessons get a full bar of max
                        // 1; otherwise the bar spans lectureLength, with currentPosition as
                        // progress, both truncated to Int.
                        val onlyEbookConsumed = isOnlyEbookConsumed
                        val duration = lectureLength.toInt()
                        val currentPosition = currentPosition.toInt()
                        max = if (onlyEbookConsumed) 1 else duration
                        progress = if (onlyEbookConsumed) 1 else currentPosition
                    }
                    // The elapsed part is formatted from currentPosition scaled by 1000 as a Long
                    // (45 becomes 45000), and lectureDuration is appended unchanged after a slash.
                    videoDuration.text =
                        String.format(
                            "${
                                CommonUtils.setTimeInFormat(
                                    null,
                                    false,
                                    currentPosition.toInt() * 1000.toLong(),
                                    false
                                )
                            } / $lectureDuration"
                        )

                    // Only lessons whose download layout is shown get a lecture object and
                    // observers.
                    if (downloadLayout.root.visibility == View.VISIBLE) {
                        val lecture = fetchDownloadableLectureObject()
                        // The download object is stamped with the parent syllabus id and name
                        // before it is stored or observed.
                        lecture.superDivisionId = parentSyllabus.id
                        lecture.superDivisionName = parentSyllabus.name
                        // Stored on the binding so removeDownloadObservers can later find the
                        // lecture id to detach.
                        downloadableLectureObj = lecture
                        DownloadObserverManager.attachDownloadObservers(
                            holder.downloadIconLayouts,
                            lecture,
                            object : DownloadObserverManager.DownloadEventListener {
                                // The download starts only from this callback, not from binding
                                // itself.
                                override fun onDownloadClicked() {
                                    LectureDownloadManager.downloadLecture(lecture)
                                }
                            }
                        )
                    }

                    lessonProgress.apply {
                        // Precedence is locked, then active, then finished or ebook-only, then
                        // high consumption with the MCQ rules, else blank; every fixed icon also
                        // sets the fa_regular typeface.
                        when {
                            currentLessonData.isLocked -> {
                                setText(R.string.fa_lock)
                                setTextColor(resources.getColor(R.color.grey_a7b1c2, null))
                                setCustomTypeface(context.resources.getString(R.string.fa_regular))
                            }

                            currentLessonData.isActiveSyllabus -> {
                                setText(R.string.fa_location_marker)
                                setTextColor(
                                    resources.getColor(
                                        R.color.button_background_color_default,
                                        null
                                    )
                                )
                                setCustomTypeface(context.resources.getString(R.string.fa_regular))
                            }

                            currentLessonData.isFinished || currentLessonData.isOnlyEbookConsumed -> {
                                setText(R.string.fa_check)
                                setTextColor(resources.getColor(R.color.green_81c573, null))
                                setCustomTypeface(context.resources.getString(R.string.fa_regular))
                            }

                            currentLessonData.isLectureConsumptionHigh() -> {
                                if (currentMCQsData == null) {
                                    setText(R.string.fa_check)
                                    setTextColor(resources.getColor(R.color.green_81c573, null))
                                    setCustomTypeface(context.resources.getString(R.string.fa_regular))
                                } else if (currentMCQsData.testRecordId > 0) {
                                    // A positive testRecordId hands the icon choice to
                                    // WileyTopicListAdapter's setIconBasedOnPerformance, which
                                    // leaves this code's typeface call out.
                                    with(WileyTopicListAdapter) { setIconBasedOnPerformance(currentMCQsData) }
                                } else {
                                    text = ""
                                }
                            }

                            else -> {
                                // Cleared so a recycled holder does not keep the previous lesson's
                                // icon.
                                text = ""
                            }
                        }
                    }
                }
            }
        }
    }

    class MyViewHolder(val binding: AdapterWileyLessonListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds a single weak reference to this holder's download layout, added in init and handed
         * to attachDownloadObservers on each bind.
         */
        var downloadIconLayouts: MutableList<WeakReference<DownloadIconsLayoutBinding>> =
            ArrayList()

        init {
            downloadIconLayouts.add(WeakReference(binding.downloadLayout))
        }

        fun removeDownloadObservers() {
            // Uses the lecture id from the last bind, and passes null if no downloadable lecture
            // was ever set.
            DownloadObserverManager.detachDownloadObservers(binding.downloadableLectureObj?.lectureId)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Detaching runs only when DownloadObserverManager allows lecture downloads.
        if (DownloadObserverManager.isLectureDownloadsAllowed) {
            val count: Int = itemCount
            for (position in 0 until count) {
                // findViewHolderForAdapterPosition returns null for rows not currently laid out,
                // so only holders still present are detached and other positions are skipped.
                val holder = recyclerView.findViewHolderForAdapterPosition(position) as? MyViewHolder
                holder?.removeDownloadObservers()
            }
        }
    }
}
