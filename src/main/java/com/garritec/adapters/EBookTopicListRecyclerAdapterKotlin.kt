/*
 * Shows chapter headers and their topic rows as one flat mixed list in a single RecyclerView,
 * where every row uses one layout and shows either its chapter part or its topic part. Expanding a
 * chapter splices its lectures into the list right after the header, and collapsing removes that
 * same count, so the list itself records what is open. The active chapter and topic ids and the
 * search query only affect how rows bind. The setters swap these values without notifying, so rows
 * redraw only when the caller triggers a notify.
 */
package com.garritec.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.databinding.AdapterTopicListBinding
import com.garritec.extensions.gone
import com.garritec.extensions.highlightSearchSubstring
import com.garritec.extensions.visible

/**
 * contents holds LectureSuperDivisionKotlin headers and Lecture rows in display order; any other
 * element type fails the cast in bindData.
 */
class EBookTopicListRecyclerAdapterKotlin(
    private var contents: MutableList<Any>,
    private var currentSelectedChapterId: Int,
    private var currentSelectedTopicId: Int,
    private val handleTopicNavigation: (Lecture) -> Unit,
    private val showSubscriptionUpgradePopUp: () -> Unit
) :
    RecyclerView.Adapter<EBookTopicListRecyclerAdapterKotlin.TopicListViewHolder>() {
    /**
     * A blank query shows names as they are; otherwise matches are marked by
     * highlightSearchSubstring before the HTML is parsed.
     */
    private var indexSearchQuery: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterTopicListBinding.inflate(inflater, parent, false)
        return TopicListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopicListViewHolder, position: Int) {
        holder.bindData(contents[position])
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    inner class TopicListViewHolder(var binding: AdapterTopicListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: Any) {
            if (data is LectureSuperDivisionKotlin) {
                binding.chapterInfo.visible()
                binding.topicInfo.gone()
                binding.lockChapterIcon.gone()
                binding.chapterName.text = Html.fromHtml(
                    if (indexSearchQuery.isNotBlank()) {
                        data.superDivisionName?.highlightSearchSubstring(indexSearchQuery)
                    } else {
                        data.superDivisionName
                    }, Html.FROM_HTML_MODE_COMPACT
                )
                // These binding flags drive the chapter row's expand, active and lock states in
                // the layout.
                binding.isExpanded = data.isExpanded.get()
                binding.isActiveChapter = data.superDivisionId == currentSelectedChapterId
                binding.isLocked = data.isLocked
                binding.chapterInfo.setOnClickListener {
                    // The index is looked up at click time, not at bind time, because expanding or
                    // collapsing other chapters shifts this header's position.
                    val dataIndex = contents.indexOf(data)
                    // We need to expand or collapse to reflect all the items under the chapter
                    val lectures = data.lectureList
                    // A chapter with a null lecture list ignores clicks entirely.
                    lectures?.let {
                        if (data.isExpanded.get()) {
                            // We are about to collapse
                            data.setExpanded(false)
                            // Collapse assumes the lectures sit right after the header. For
                            // example, with the header at 3 and 4 lectures, index 4 is removed
                            // four times, clearing items 4 to 7.
                            for (i in 1..lectures.size) {
                                contents.removeAt(dataIndex + 1)
                            }
                            // The header is rebound to show its new expanded state, then the
                            // removed range is reported so the rows below animate.
                            notifyItemChanged(dataIndex)
                            notifyItemRangeRemoved(dataIndex + 1, lectures.size)
                        } else {
                            // We are about to expand
                            data.setExpanded(true)
                            var i = 0
                            // Lectures are inserted at dataIndex + 1, + 2 and so on, which keeps
                            // their order. With the header at 3, four lectures land at 4 to 7.
                            lectures.forEach { item ->
                                contents.add(dataIndex + 1 + i, item)
                                i++
                            }
                            notifyItemChanged(dataIndex)
                            notifyItemRangeInserted(dataIndex + 1, lectures.size)
                        }
                    }
                }
                binding.lockChapterIcon.setOnClickListener {
                    showSubscriptionUpgradePopUp()
                }
            } else {
                // Any item that is not a chapter header is treated as a topic row.
                val lecture = data as Lecture
                binding.chapterInfo.gone()
                binding.topicInfo.visible()
                binding.topicName.text = Html.fromHtml(
                    if (indexSearchQuery.isNotBlank()) {
                        lecture.subDivisionName?.highlightSearchSubstring(indexSearchQuery)
                    } else {
                        lecture.subDivisionName
                    }, Html.FROM_HTML_MODE_COMPACT
                )
                binding.isActiveTopic = currentSelectedTopicId == lecture.subDivisionId
                // A topic is drawn as part of the active chapter when its superDivisionId matches,
                // even if its chapter header is elsewhere in the list.
                binding.isActiveChapter = currentSelectedChapterId == lecture.superDivisionId
                binding.isLocked = lecture.isLocked
                binding.topicInfo.setOnClickListener {
                    handleTopicNavigation(lecture)
                }
            }
        }
    }

    /**
     * This returns null when no header matches, and also when more than one does, because
     * singleOrNull is used.
     */
    fun getChapter(currentChapterId: Int): LectureSuperDivisionKotlin? {
        return contents.singleOrNull { it is LectureSuperDivisionKotlin && it.superDivisionId == currentChapterId } as? LectureSuperDivisionKotlin
    }

    /**
     * This returns the same mutable list the adapter draws from, so changes to it show up on the
     * next bind.
     */
    fun getContents(): MutableList<Any> {
        return contents
    }

    fun getCurrentSelectedChapterId(): Int {
        return currentSelectedChapterId
    }

    fun setContents(contents: MutableList<Any>) {
        this.contents = contents
    }

    /**
     * Both values are replaced together so the highlighting matches the new list, and the caller
     * still has to notify.
     */
    fun setContents(contents: MutableList<Any>, indexSearchQuery: String) {
        this.contents = contents
        this.indexSearchQuery = indexSearchQuery
    }

    fun setCurrentSelectedChapterId(currentSelectedChapterId: Int) {
        this.currentSelectedChapterId = currentSelectedChapterId
    }

    /**
     * This has the same effect as setCurrentSelectedChapterId.
     */
    fun updateSelectedChapterId(currentChapterId: Int) {
        currentSelectedChapterId = currentChapterId
    }

    fun updateSelectedTopicId(currentTopicId: Int) {
        currentSelectedTopicId = currentTopicId
    }
}
