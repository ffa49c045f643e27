/*
 * Turns a list of Lecture objects into RecyclerView rows, each inflated from a data-binding layout
 * and filled in by the inner view holder. bindData sets the binding variables, then works out from
 * the lecture the status icon, last-viewed text, lock state, video progress, score bars and
 * expanded state, wires row clicks to the two callback lambdas, and attaches download observers to
 * the row's download icons. When the adapter leaves its RecyclerView, observers are detached for
 * each holder still found there. setData replaces the whole list, and the top-level binding
 * adapter lets a layout push a new list into an existing adapter of this type.
 */
package com.garritec.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Lecture
import com.garritec.customcontrol.draw.PerformanceBarDrawableKotlin
import com.garritec.databinding.DownloadIconsLayoutBinding
import com.garritec.databinding.LectureDetailItemBinding
import com.garritec.extensions.getColorByResId
import com.garritec.extensions.gone
import com.garritec.extensions.invisible
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.service.download.DownloadObserverManager
import com.garritec.service.download.LectureDownloadManager
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import androidx.databinding.BindingAdapter
import java.lang.ref.WeakReference

/**
 * onLectureItemClick receives the lecture, the fixed superDivisionPosition and the row position;
 * onMCQOrTBSClick receives the lecture and a test type that may be null.
 */
class LectureListRecyclerAdapterKotlin(
    private var lectureList: List<Lecture>,
    private val lastVisitedLectureId: Int,
    private val isTablet: Boolean,
    private val superDivisionPosition: Int,
    private val qbankId: Int,
    private val isCramCourse: Boolean,
    private val isLectureOnlySubscription: Boolean,
    private val onMCQOrTBSClick: (Lecture, QbankEnums.CpaTestType?) -> Unit,
    private val onLectureItemClick: (Lecture, Int, Int) -> Unit,
) : RecyclerView.Adapter<LectureListRecyclerAdapterKotlin.LectureListViewHolder>() {

    /**
     * These codes are returned by getCheckEyeIconDetails, which returns 0 when the video is not
     * 80% viewed.
     */
    companion object {
        //Lecture video watched more than 80% in a full course.
        private const val FULL_COURSE_LECTURE_80_PER_VIEWED = 2

        //Lecture video watched more than 80% in a cram course.
        private const val CRAM_COURSE_LECTURE_80_PER_VIEWED = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LectureListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val lectureListItemBinding =
            LectureDetailItemBinding.inflate(layoutInflater, parent, false)
        return LectureListViewHolder(lectureListItemBinding)
    }

    override fun onBindViewHolder(holder: LectureListViewHolder, position: Int) {
        val lecture = lectureList[position]
        // The position indexes straight into lectureList, so it must match the list last passed to
        // setData.
        holder.bindData(lecture, position)
    }

    override fun getItemCount(): Int = lectureList.size

    /**
     * findViewHolderForAdapterPosition returns null for positions with no laid-out holder, so only
     * rows currently found have their observers detached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        for (i in 0 until itemCount) {
            (recyclerView.findViewHolderForAdapterPosition(i) as? LectureListViewHolder)?.removeDownloadObservers()
        }
    }

    fun setData(lectureList: List<Lecture>) {
        this.lectureList = lectureList
        // There is no diffing: every visible row is rebound, and its download observers are
        // attached again in bindData.
        notifyDataSetChanged()
    }

    /**
     * A cram course lecture viewed past 80% gives 3, a full course one gives 2, and any lecture
     * not past 80% gives 0 whatever the course.
     */
    private fun Lecture.getCheckEyeIconDetails(): Int {
        return if (isCramCourse && isLectureVideo80PerViewed) {
            CRAM_COURSE_LECTURE_80_PER_VIEWED
        } else if (!isCramCourse && isLectureVideo80PerViewed) {
            FULL_COURSE_LECTURE_80_PER_VIEWED
        } else 0
    }

    inner class LectureListViewHolder(
        private val lectureListItemBinding: LectureDetailItemBinding,
    ) : RecyclerView.ViewHolder(lectureListItemBinding.root) {

        private val context = lectureListItemBinding.root.context
        /**
         * Captured once when the holder is created, before any locked styling, so an unlocked row
         * can get the layout's own colours back.
         */
        private val defaultChapterNameColors = lectureListItemBinding.chapterNameTV.textColors
        /**
         * Holds one entry, the row's download icon layout, wrapped in a WeakReference before it is
         * handed to DownloadObserverManager.
         */
        private val downloadIconLayouts = mutableListOf<WeakReference<DownloadIconsLayoutBinding>>()

        init {
            downloadIconLayouts.add(WeakReference(lectureListItemBinding.downloadLayout))
        }

        /**
         * The question-mode strings and the binding variables are set first and flushed by
         * executePendingBindings; after that, the setup steps change the row's views directly.
         */
        fun bindData(lecture: Lecture, lecturePosition: Int) = with(lectureListItemBinding) {
            //Setup question modes MCQ and TBS text
            setupQuestionModeText(this, lecture)

            //Setup data into this lecture list item binding
            this.lecture = lecture
            this.isDownloadEnabled = context.resources.getBoolean(R.bool.is_lecture_downloads_allowed)
            this.isLectureOnlySubscription = this@LectureListRecyclerAdapterKotlin.isLectureOnlySubscription
            executePendingBindings()

            //Setup check or eye icon
            setupCheckEyeIcon(lecture)

            //Setup lecture last viewed text
            setupLectureLastViewedText(lecture)

            //Setup lecture is locked or not
            setupLectureLockedViews(this, lecture)

            //Setup lecture total video seek, current video seek and time remaining
            setupRemainingTimeViews(this, lecture)

            //Setup lecture score for MCQ and TBS
            setupScoreBarViews(this, lecture)

            // SubListLayout open for an expanded or the last visited lecture
            subListLayout.visibleOrGone(lecture.isExpanded.get() == true || lastVisitedLectureId == lecture.lectureId)

            //Setup click listeners and it's related methods
            setupClickListeners(this, lecture, lecturePosition)

            //Show the sub division name as chapter name
            chapterNameTV.text = lecture.subDivisionName?.replace(": ", "  ") ?: ""

            //Attach views of download icons to download stats
            DownloadObserverManager.attachDownloadObservers(downloadIconLayouts, lecture, object : DownloadObserverManager.DownloadEventListener {
                // A tap on a download icon reported by the observer manager is routed back to
                // onDownloadClick for this row's lecture.
                override fun onDownloadClicked() {
                    onDownloadClick(lecture)
                }
            })
        }

        /**
         * Does nothing when the lecture has no file map. If the map holds neither an HTML nor a
         * PDF document entry, the HTML document entry of the first lecture in the list is copied
         * in, if that lecture has one, before the download starts.
         */
        internal fun onDownloadClick(lecture: Lecture) {
            val htmlDocumentFileStorageTypeId = QbankEnums.LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId
            val pdfDocumentFileStorageTypeId = QbankEnums.LectureFileStorageType.PDF_DOCUMENT.fileStorageTypeId
            val lectureFileDetailsMap = lecture.lectureFileDetailsMap ?: return
            if (!lectureFileDetailsMap.containsKey(htmlDocumentFileStorageTypeId) && !lectureFileDetailsMap.containsKey(
                    pdfDocumentFileStorageTypeId
                )
            ) {
                lectureList.first().lectureFileDetailsMap?.get(htmlDocumentFileStorageTypeId)
                    ?.let { lecture.lectureFileDetailsMap?.put(htmlDocumentFileStorageTypeId, it) }
            }
            LectureDownloadManager.downloadLecture(lecture, isCramCourse)
        }

        /**
         * MCQ and TBS use the same mcqText format, filled with the distinct correct count, the
         * attempted count and the total count. When questionModes is null nothing is set.
         */
        private fun setupQuestionModeText(binding: LectureDetailItemBinding, lecture: Lecture) {
            lecture.questionModes?.let { questionModes ->
                val mcqString = context.getString(
                    R.string.mcqText,
                    questionModes.mcq.distinctCorrectCount,
                    questionModes.mcq.attemptedCount,
                    questionModes.mcq.totalCount
                )
                val tbsString = context.getString(
                    R.string.mcqText,
                    questionModes.tbs.distinctCorrectCount,
                    questionModes.tbs.attemptedCount,
                    questionModes.tbs.totalCount
                )
                binding.mcqCorrectText = mcqString
                binding.tbsCorrectText = tbsString
            }
        }

        private fun setupCheckEyeIcon(lecture: Lecture) {
            val lectureVideo80PerViewedFlag = lecture.getCheckEyeIconDetails()
            with(lectureListItemBinding.checkIcon) {
                // An unfinished lecture with code 0 gets a hidden icon that still keeps its space.
                // An unfinished full course lecture past 80% (code 2) shows a grey eye. A finished
                // lecture, or an unfinished cram lecture past 80% (code 3), shows a green check.
                if (!lecture.isFinished && lectureVideo80PerViewedFlag != FULL_COURSE_LECTURE_80_PER_VIEWED && lectureVideo80PerViewedFlag != CRAM_COURSE_LECTURE_80_PER_VIEWED)
                    invisible()
                else {
                    visible()
                    if (!lecture.isFinished && lectureVideo80PerViewedFlag != CRAM_COURSE_LECTURE_80_PER_VIEWED) {
                        setText(R.string.fa_eye)
                        setTextColor(context.getColorByResId(R.color.grey_a7b1c2))
                        textSize = 20f
                    } else {
                        setText(R.string.fa_check)
                        setTextColor(context.getColorByResId(R.color.green_81c573))
                        textSize = 22f
                    }
                }
            }
        }

        private fun setupLectureLastViewedText(lecture: Lecture) {
            with(lectureListItemBinding.lectureLastViewed) {
                // Both a blank stored date and a blank formatted result lead to the gone branch,
                // so the row shows no empty label.
                val lastViewedDate = lecture.dateLastViewed?.takeIf { it.isNotBlank() }
                    ?.let { dateLastViewed -> DateTimeUtils.displayMonthDateYearDateTimeFormat(dateLastViewed) }
                    ?.takeIf { it.isNotBlank() }
                if (lastViewedDate != null) {
                    text = context.getString(R.string.lecture_last_viewed, lastViewedDate)
                    visible()
                } else {
                    gone()
                }
            }
        }

        private fun setupLectureLockedViews(binding: LectureDetailItemBinding, lecture: Lecture) {
            // The chapter text colour is grey for a locked lecture and the layout's own colour
            // otherwise, so a recycled locked row does not keep its grey colour.
            if (lecture.isLocked) {
                binding.chapterNameTV.setTextColor(context.getColorByResId(R.color.black_a3a6a8))
                // The play icon and the lock trade places with invisible rather than gone, so the
                // row layout keeps its shape.
                binding.lecturePlayIcon.invisible()
                binding.lockTV.visible()
            } else {
                binding.chapterNameTV.setTextColor(defaultChapterNameColors)
                binding.lecturePlayIcon.visible()
                binding.lockTV.invisible()
            }
        }

        private fun setupRemainingTimeViews(binding: LectureDetailItemBinding, lecture: Lecture) {
            // Progress is shown only when the file map has a web video entry. For example, 600
            // total seconds with a seek position of 150 gives a bar a quarter full.
            if (lecture.lectureFileDetailsMap?.containsKey(QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId) == true) {
                val currentSeekPosInSeconds = lecture.currentSeekPosInSecond
                val totalVideoSeekInSeconds = lecture.totalVideoSeekInSecond
                binding.remainingMins.text = DateTimeUtils.getTimeStatsForLecture(
                    context,
                    totalVideoSeekInSeconds,
                    currentSeekPosInSeconds,
                    isTablet
                )
                binding.lectureVideoProgressBar.max = totalVideoSeekInSeconds
                binding.lectureVideoProgressBar.progress = currentSeekPosInSeconds
            } else {
                // Without a web video the bar is reset to an empty 0 of 100, so a recycled row
                // does not keep another lecture's progress.
                binding.remainingMins.setText(R.string.no_video_text)
                binding.lectureVideoProgressBar.max = 100
                binding.lectureVideoProgressBar.progress = 0
            }
        }

        private fun setupScoreBarViews(binding: LectureDetailItemBinding, lecture: Lecture) {
            // Every score bar display is switched on except Incorrect. Attempted questions that
            // are not distinctly correct are drawn as unanswered: 10 correct out of 14 attempted,
            // with 40 in total, draws 10 correct and 4 unanswered.
            lecture.questionModes?.let { questionModes ->
                val displaySelectionMap =
                    QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.entries.associateWith { display ->
                        display != QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Incorrect
                    }

                // Initialize MCQ PerformanceBarDrawableKotlin
                val mcqPerformanceBarDrawable = PerformanceBarDrawableKotlin(
                    context = context,
                    numCorrect = questionModes.mcq.distinctCorrectCount,
                    numIncorrect = 0,
                    numUnanswered = questionModes.mcq.attemptedCount - questionModes.mcq.distinctCorrectCount,
                    displaySelectionMap = displaySelectionMap,
                    currentTotalQuestionCount = questionModes.mcq.totalCount
                )

                // Set the drawable to the ImageView for MCQ
                binding.mcqBarGraph.setImageDrawable(mcqPerformanceBarDrawable)

                // Initialize TBS PerformanceBarDrawableKotlin
                val tbsPerformanceBarDrawable = PerformanceBarDrawableKotlin(
                    context = context,
                    numCorrect = questionModes.tbs.distinctCorrectCount,
                    numIncorrect = 0,
                    numUnanswered = questionModes.tbs.attemptedCount - questionModes.tbs.distinctCorrectCount,
                    displaySelectionMap = displaySelectionMap,
                    currentTotalQuestionCount = questionModes.tbs.totalCount
                )

                // Set the drawable to the ImageView for TBS
                binding.tbsBarGraph.setImageDrawable(tbsPerformanceBarDrawable)
            }
        }

        /**
         * The listeners capture this bind's lecture and position, so each bind replaces the
         * listeners from the previous bind.
         */
        private fun setupClickListeners(
            binding: LectureDetailItemBinding,
            lecture: Lecture,
            lecturePosition: Int,
        ) = with(binding) {
            // The visible state of the sub list decides the toggle, and the result is stored on
            // the lecture so that bindData opens the row again after it is recycled.
            chapterDetailLayout.setOnClickListener {
                //If subListLayout is Visible then Gone else Visible
                if (subListLayout.visibility == View.VISIBLE) {
                    subListLayout.gone()
                    lecture.setExpanded(false)
                } else {
                    subListLayout.visible()
                    lecture.setExpanded(true)
                }
            }

            lectureSection.setOnClickListener {
                onLectureItemClick(
                    lecture, superDivisionPosition, lecturePosition
                )
            }

            // For the CFA_LEVEL_1_2024 question bank the callback gets a null test type instead of
            // MCQ.
            mcqSection.setOnClickListener {
                onMCQOrTBSClick(
                    lecture,
                    if (qbankId == QbankEnums.QBANK_ID.CFA_LEVEL_1_2024.qbankId) null else QbankEnums.CpaTestType.MCQ
                )
            }

            tbsSection.setOnClickListener {
                onMCQOrTBSClick(
                    lecture, QbankEnums.CpaTestType.TABLE_BASED_SCENARIOS
                )
            }

            // Tapping the lock goes through the same callback as tapping the lecture section, with
            // the same arguments.
            lockTV.setOnClickListener {
                onLectureItemClick(
                    lecture, superDivisionPosition, lecturePosition
                )
            }
        }

        /**
         * Uses the lecture id of the lecture now bound to the row; if no lecture is bound, nothing
         * is detached.
         */
        fun removeDownloadObservers() {
            lectureListItemBinding.lecture?.let { DownloadObserverManager.detachDownloadObservers(it.lectureId) }
        }
    }
}

/**
 * Does nothing when the RecyclerView has no adapter or its adapter is of another type.
 */
@BindingAdapter("app:lectureListData")
fun setLectureListData(recyclerView: RecyclerView, data: List<Lecture>) {
    (recyclerView.adapter as? LectureListRecyclerAdapterKotlin)?.setData(data)
}
