package com.garritec.recycleradapters

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.databinding.LectureTopicListAdapterBinding
import com.garritec.extensions.gone
import com.garritec.extensions.highlightSearchSubstring
import com.garritec.extensions.visible
import com.garritec.ui.filter.OnItemClickListener

/**
 * Topic list beside the lecture player: a flat list of chapter headers, each followed by its
 * lectures while it is expanded. Tapping a header expands or collapses it; tapping a lecture
 * passes its lecture id to the listener. The lecture now playing is marked, and matches of the
 * search query are highlighted.
 */
class LectureTopicListAdapter(
    @JvmField var contents: MutableList<Any>,
    private var searchQuery: String?,
    var currentPlayingLectureId: Int,
    private val loadLocal: Boolean,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<LectureTopicListAdapter.TopicViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = LectureTopicListAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.bindData(contents[position])
    }

    override fun getItemCount(): Int = contents.size

    /**
     * Replaces the rows, for example with search results, and the query they are highlighted for.
     */
    fun setData(contents: MutableList<Any>, searchQuery: String?) {
        this.contents = contents
        this.searchQuery = searchQuery
        notifyDataSetChanged()
    }

    private fun highlight(text: String?): CharSequence {
        val query = searchQuery
        val shownText = if (!query.isNullOrBlank()) text?.highlightSearchSubstring(query) else text
        return Html.fromHtml(shownText ?: "", Html.FROM_HTML_MODE_COMPACT)
    }

    inner class TopicViewHolder(private val binding: LectureTopicListAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: Any) {
            if (data is LectureSuperDivisionKotlin) {
                binding.chapterItemLayout.visible()
                binding.topicItemLayout.gone()
                // Downloaded lectures with a level-3 division are grouped by sub division.
                binding.chapterName.text = highlight(
                    if (loadLocal && !data.level3DivisionName.isNullOrEmpty()) data.subDivisionName else data.superDivisionName
                )
                binding.isChapterExpanded = data.isExpanded.get()
                binding.chapterItemLayout.setOnClickListener { toggleChapter(data) }
            } else {
                val lecture = data as Lecture
                binding.chapterItemLayout.gone()
                binding.topicItemLayout.visible()
                binding.topicName.text = highlight(lecture.subDivisionName)
                binding.isLectureLocked = lecture.isLocked
                binding.isCurrentPlayingVideo = lecture.lectureId == currentPlayingLectureId
                binding.isLectureViewed = !lecture.dateLastViewed.isNullOrEmpty()
                binding.topicItemLayout.setOnClickListener { view ->
                    onItemClickListener.onClick(view, lecture.lectureId)
                }
            }
            binding.executePendingBindings()
        }

        /**
         * Collapsing removes the chapter's lecture rows after it; expanding inserts them again in
         * order.
         */
        private fun toggleChapter(chapter: LectureSuperDivisionKotlin) {
            val chapterIndex = contents.indexOf(chapter)
            val lectures = chapter.lectureList ?: return
            if (chapter.isExpanded.get()) {
                chapter.setExpanded(false)
                repeat(lectures.size) { contents.removeAt(chapterIndex + 1) }
                notifyItemChanged(chapterIndex)
                notifyItemRangeRemoved(chapterIndex + 1, lectures.size)
            } else {
                chapter.setExpanded(true)
                contents.addAll(chapterIndex + 1, lectures)
                notifyItemChanged(chapterIndex)
                notifyItemRangeInserted(chapterIndex + 1, lectures.size)
            }
        }
    }
}
