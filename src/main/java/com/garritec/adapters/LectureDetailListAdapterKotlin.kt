/*
 * A RecyclerView adapter that lists lectures as rows, each with its index, watch progress, play
 * and expand controls and download icons. setData swaps the list and the search query and rebinds
 * every row. Each bind fills the data-binding variables, marks the row whose lectureId matches
 * currentPlayingLectureId, highlights the query in the name and attaches download observers
 * through DownloadObserverManager. When the adapter leaves its RecyclerView, the observers of
 * holders that can still be found are detached.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Lecture
import com.garritec.databinding.AdapterLseLectureDetailBinding
import com.garritec.databinding.DownloadIconsLayoutBinding
import com.garritec.extensions.highlightSearchSubstring
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.service.download.DownloadObserverManager
import com.garritec.service.download.LectureDownloadManager
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import java.lang.ref.WeakReference

/**
 * currentPlayingLectureId is read only while binding, so a change made through
 * updateCurrentPlayingLectureId shows on a row only after that row is bound again.
 */
class LectureDetailListAdapterKotlin(
    var lectures: List<Lecture>,
    var currentPlayingLectureId: Int,
    val isTablet: Boolean,
    var searchQuery: String,
    val qbankId: Int,
    val onPlayLectureButtonClicked: (Lecture) -> Unit
) :
    RecyclerView.Adapter<LectureDetailListAdapterKotlin.ViewHolder>() {

    inner class ViewHolder(
        private val binding: AdapterLseLectureDetailBinding,
        private val downloadIconLayouts: MutableList<WeakReference<DownloadIconsLayoutBinding>> = mutableListOf()
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once when the holder is created, so an unlocked row can restore the original
         * colour after this holder has shown a locked lecture.
         */
        private val defaultLabelColors = binding.lectureLabel.textColors
        fun bindData(position: Int) {

            val lecture = lectures[position]
            downloadIconLayouts += WeakReference(binding.downloadLayout)
            downloadIconLayouts += WeakReference(binding.downloadLayoutActive)
            binding.apply {
                this.lecture = lecture
                index = getLectureIndex(lecture)
                isActive = lecture.lectureId == currentPlayingLectureId
                isTablet = this@LectureDetailListAdapterKotlin.isTablet
                hasThirdDivision = !lecture.level3DivisionName.isNullOrEmpty()
                // Runs the pending binding now, so the layout's own values are applied before
                // lectureName is set by hand below.
                executePendingBindings()

                // Highlight search text
                if (this@LectureDetailListAdapterKotlin.searchQuery.isNotEmpty()) {
                    // Uses subDivisionName when the level-3 name is null or empty.
                    val lectureName = lecture.level3DivisionName.takeIf { !it.isNullOrEmpty() } ?: lecture.subDivisionName
                    // A query made only of spaces, such as "  ", passes the isNotEmpty check but
                    // is not highlighted; the plain name is still parsed as HTML.
                    binding.lectureName.text = (if (this@LectureDetailListAdapterKotlin.searchQuery.isBlank()) lectureName else lectureName?.highlightSearchSubstring(this@LectureDetailListAdapterKotlin.searchQuery))?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT, null, null) }
                }
                if (lecture.isLocked) {
                    lectureLabel.setTextColor(root.resources.getColor(R.color.black_a3a6a8, null))
                } else {
                    lectureLabel.setTextColor(defaultLabelColors)
                }
                (lecture.totalVideoSeekInSecond to lecture.currentSeekPosInSecond).apply {
                    durationWatched.text = DateTimeUtils.getTimeStatsForLecture(durationWatched.context, first, second, false)
                    videoProgressbar.max = first
                    videoProgressbar.progress = second
                }
                playLecture.setOnClickListener {
                    // A locked lecture opens the upgrade alert instead of playing, which needs the
                    // row's context to be a FragmentActivity.
                    if (lecture.isLocked) {
                        (root.context as FragmentActivity).showSubscriptionUpgradeAlert(root.resources.getString(R.string.lecture))
                    } else {
                        onPlayLectureButtonClicked(lecture)
                    }
                }
                mainTitleLayout.setOnClickListener {
                    lecture.setExpanded(!lecture.isExpanded.get())
                }
                // When setting up download observers
                DownloadObserverManager.attachDownloadObservers(
                    downloadIconLayouts,
                    lecture,
                    object : DownloadObserverManager.DownloadEventListener {
                        override fun onDownloadClicked() {
                            // Without an HTML or PDF document, borrow the HTML document of the first lecture
                            if (lecture.lectureFileDetailsMap?.containsKey(QbankEnums.LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId) == false &&
                                lecture.lectureFileDetailsMap?.containsKey(QbankEnums.LectureFileStorageType.PDF_DOCUMENT.fileStorageTypeId) == false
                            ) {
                                // Writes the first lecture's HTML entry into this lecture's own
                                // map, so the change stays on the Lecture object after the
                                // download.
                                lectures[0].lectureFileDetailsMap?.get(QbankEnums.LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId)?.let {
                                    lecture.lectureFileDetailsMap?.put(
                                        QbankEnums.LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId,
                                        it
                                    )
                                }
                            }
                            LectureDownloadManager.downloadLecture(lecture)
                        }
                    }
                )
            }
        }
        // Detaches the download observers of the bound lecture
        fun removeDownloadObservers() {
            binding.lecture?.let { lecture ->
                DownloadObserverManager.detachDownloadObservers(lecture.lectureId)
            }
        }

    }

    /**
     * Without a level-3 name, sequenceId 7 gives "07". With one, CFA and new CPA qbanks pad
     * level3DivisionSequenceId 3 to "03", and other qbanks give an unpadded "7".
     */
    private fun getLectureIndex(currentLecture: Lecture): String =
        if (currentLecture.level3DivisionName.isNullOrEmpty()) {
            currentLecture.sequenceId.toString().padStart(2, '0')
        } else if (qbankId == QbankEnumsKotlin.QbankId.CFA_LEVEL_1_2024.qbankId || qbankId == QbankEnumsKotlin.QbankId.CFA_LEVEL_2.qbankId || qbankId == QbankEnumsKotlin.QbankId.CFA_LEVEL_3_2025.qbankId || CommonUtilsKotlin.isNewCPA(qbankId)) {
            currentLecture.level3DivisionSequenceId.toString().padStart(2, '0')
        } else {
            currentLecture.sequenceId.toString()
        }

    /**
     * Each position gets its own view type, so a holder is never reused for a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterLseLectureDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun getItemCount(): Int = lectures.size
    /**
     * Ids follow position, not lectureId, so a row's id changes if the list is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun setData(lectures: List<Lecture>, topicSearchQuery: String) {
        this.lectures = lectures
        this.searchQuery = topicSearchQuery
        // Rebinds every row, which attaches download observers again for each one that is bound.
        notifyDataSetChanged()
    }

    fun updateCurrentPlayingLectureId(currentPlayingLectureId: Int) {
        this.currentPlayingLectureId = currentPlayingLectureId
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Observers are removed only when downloads are allowed, and only from holders that
        // findViewHolderForAdapterPosition still returns.
        if (DownloadObserverManager.isLectureDownloadsAllowed) {
            for (i in 0 until itemCount) {
                (recyclerView.findViewHolderForAdapterPosition(i) as? ViewHolder)?.removeDownloadObservers()
            }
        }
    }
}
