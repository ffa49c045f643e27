/*
 * Binds a list of lectures into RecyclerView rows. It marks the row whose lectureId equals
 * currentPlayingLectureId, and when a non-blank search query is set it highlights the subdivision
 * and level-2 division names. submitList replaces the list and query together and redraws every
 * row. Each bind reads the list, query and playing id as they stand at that moment.
 */
package com.garritec.adapters

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Lecture
import com.garritec.databinding.LectureItemViewBinding
import com.garritec.extensions.getColorByResId
import com.garritec.extensions.highlightSearchSubstring
import com.garritec.extensions.isTablet
import com.garritec.extensions.visibleOrGone
import com.garritec.util.DateTimeUtils

class NursingTopicListAdapter (
    var lecturesUnderCurrentSubject: List<Lecture>,
    private val onLectureClick: (Lecture) -> Unit,
    var currentPlayingLectureId: Int
) : RecyclerView.Adapter<NursingTopicListAdapter.LectureListViewHolder>(){

    /**
     * Null until submitList is first called, so rows bound before then show plain names.
     */
    private var searchQuery: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LectureListViewHolder {
        val binding = LectureItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LectureListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LectureListViewHolder, position: Int) {
        holder.apply {
            bind(lecturesUnderCurrentSubject[position])
        }
    }

    override fun getItemCount(): Int = lecturesUnderCurrentSubject.size

    /**
     * Sets the query before the list so every row redrawn by notifyDataSetChanged sees both; a
     * blank query turns highlighting off.
     */
    fun submitList(newList: List<Lecture>, searchQuery: String) {
        this.searchQuery = searchQuery
        this.lecturesUnderCurrentSubject = newList
        notifyDataSetChanged()
    }

    inner class LectureListViewHolder(private val binding: LectureItemViewBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(lecture: Lecture){
            // Compared by id, so the same lecture from a fresh list still counts as playing; the
            // id is read at bind time, so a changed value shows only on rows bound afterwards.
            val isCurrentPlayingVideo = lecture.lectureId == currentPlayingLectureId

            binding.apply {
                this.lecture = lecture
                // Always true for rows built by this adapter.
                this.isInLectureDetailsScreen = true
                this.isCurrentPlayingVideo = isCurrentPlayingVideo

                val lectureSubdivisionName = (lecture.subDivisionName?.let {
                    orHighlightedTextInSearchMode(it, searchQuery)
                }).orEmpty()

                val lectureLevel2DivisionName = (lecture.level2DivisionName?.let {
                    orHighlightedTextInSearchMode(it, searchQuery)
                }).orEmpty()

                // Both names go through fromHtml whether or not a query is set, so any markup in
                // the plain names is interpreted too; a null name becomes an empty string before
                // this.
                highlightedTitle = HtmlCompat.fromHtml(lectureSubdivisionName, HtmlCompat.FROM_HTML_MODE_COMPACT)
                highlightedSystem = HtmlCompat.fromHtml(lectureLevel2DivisionName, HtmlCompat.FROM_HTML_MODE_COMPACT)

                updateVideoStatText(lecture, isCurrentPlayingVideo)
                // Show Note Icon If user Notes is not empty
                tvNotes.visibleOrGone(!lecture.userNotes.isNullOrBlank())
            }

            // Set on each bind so a recycled holder reports the lecture it now shows.
            itemView.setOnClickListener { onLectureClick.invoke(lecture) }
        }

        private fun updateVideoStatText(lecture: Lecture, isCurrentPlayingVideo: Boolean) {
            val context = binding.root.context
            val videoWatchTime = if (isCurrentPlayingVideo){
                context.getString(R.string.now_playing)
            } else {
                DateTimeUtils.getTimeStatsForLecture(
                    context,
                    lecture.totalVideoSeekInSecond,
                    lecture.currentSeekPosInSecond,
                    context.isTablet()
                )
            }

            // A null or empty date gives an empty suffix, so no separator is shown.
            val lastViewedDate = lecture.dateLastViewed?.takeIf { it.isNotEmpty() }?.let {
                " | " + context.getString(R.string.lecture_last_viewed, DateTimeUtils.displayMonthDateYearDateTimeFormat(it))
            }.orEmpty()

            // A single space always joins the parts, so with no date the text ends in a space.
            val watchTimeLastViewedConCat = SpannableString("$videoWatchTime $lastViewedDate")
            if (isCurrentPlayingVideo) {
                val nowPlayingTextColor = context.getColorByResId(R.color.now_playing_text_color)
                // Colours only the first videoWatchTime.length characters; e.g. an 11-character
                // label covers indices 0 to 10, leaving the space and date suffix uncoloured.
                watchTimeLastViewedConCat.setSpan(
                    ForegroundColorSpan(nowPlayingTextColor),
                    0,
                    videoWatchTime.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvStats.text = watchTimeLastViewedConCat
        }

        private fun orHighlightedTextInSearchMode(text: String,
                                                  searchQuery: String?): String {
            return if (searchQuery.isNullOrBlank()) {
                text
            } else {
                text.highlightSearchSubstring(searchQuery)
            }
        }

    }


}
