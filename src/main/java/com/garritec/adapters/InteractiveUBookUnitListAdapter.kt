/*
 * Shows top-level syllabus units in a RecyclerView. Each row carries a lock state, an optional
 * preview tag, a completion check and an expandable nested chapter list run by
 * InteractiveUBookChapterListAdapter. Clicks from nested rows are passed upward with the unit's
 * current adapter position added in front, so callers get full unit, chapter and lesson indices.
 * New data comes in through updateUnitList, which diffs against the held list before swapping it
 * in. Completion updates either rebind a whole unit row or are forwarded to that row's nested
 * adapter, which needs the adapter to be attached first.
 */
package com.garritec.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.databinding.AdapterWileyTopicListBinding
import com.garritec.extensions.invert
import com.garritec.extensions.invisible
import com.garritec.extensions.visible

class InteractiveUBookUnitListAdapter(
    private var unitList: List<Syllabus>?,
    private var isSearchMode: Boolean,
    private val showPointsScored: Boolean,
    private val isShowLectures: Boolean,
    private val onLessonClicked: (unitIndex: Int, chapterIndex: Int, lessonIndex: Int) -> Unit,
    private val onUnitTestClicked: (unitIndex: Int, unitTestPosition: Int) -> Unit,
    private val onFlashcardQuizClicked: (position: MutableList<Int>, quizSyllabus: Syllabus) -> Unit
) : RecyclerView.Adapter<InteractiveUBookUnitListAdapter.MyViewHolder>() {

    /**
     * Set only in onAttachedToRecyclerView. The else branch of
     * notifyHierarchicalSyllabusListItemChange reads it, so reaching that branch before attachment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    inner class MyViewHolder(val binding: AdapterWileyTopicListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            AdapterWileyTopicListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (unitList == null) return
        val unitDetails = unitList?.get(position) ?: return
        holder.binding.apply {
            with(unitDetails) {

                topic = this
                setIsLocked(unitDetails.isLocked)
                // The preview tag shows only when lectures are hidden and the unit is unlocked.
                if (isShowLectures || unitDetails.isLocked)
                    isShowPreviewTag = false
                else isShowPreviewTag = true

                // This only ever sets expansion to true, outside search mode. Nothing in this
                // method collapses a row, so a row already expanded stays that way until it is
                // tapped.
                if (isActiveSyllabus && isSearchMode.not())
                    isExpanded.set(true)
                // Flushes pending data-binding work now, before the text and nested adapter below
                // are set by hand.
                executePendingBindings()
                // The unit name may hold HTML markup, so it is rendered as a Spanned rather than
                // as plain text.
                topicName.text = Html.fromHtml(name, Html.FROM_HTML_MODE_COMPACT)

                topicInfoLayout.setOnClickListener {
                    isExpanded.invert()
                }
                syllabusRecyclerview.layoutManager =
                    LinearLayoutManager(holder.binding.root.context, RecyclerView.VERTICAL, false)
                // A new chapter adapter is built on every bind. The callbacks read
                // bindingAdapterPosition when a click happens, not the position at bind time. If
                // unit 3 shifts to index 2 after an update, its clicks report 2.
                syllabusRecyclerview.adapter = InteractiveUBookChapterListAdapter(
                    syllabusList, isSearchMode, showPointsScored, isShowLectures,
                    { chapterPosition, lessonPosition ->
                        onLessonClicked(
                            holder.bindingAdapterPosition,
                            chapterPosition,
                            lessonPosition
                        )
                    },
                    { unitTestPosition ->
                        onUnitTestClicked(holder.bindingAdapterPosition, unitTestPosition)
                    },
                    { chapterIndex, lessonIndex, quizSyllabus ->
                        onFlashcardQuizClicked(
                            mutableListOf(
                                holder.bindingAdapterPosition,
                                chapterIndex,
                                lessonIndex
                            ),
                            quizSyllabus
                        )
                    }
                )
                // A finished unit shows a green check. Otherwise the icon is made invisible, not
                // gone, so it still keeps its space in the layout.
                if (isFinished) {
                    progressIcon.visible()
                    progressIcon.text = holder.binding.root.context.getString(R.string.fa_check)
                    progressIcon.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            R.color.green_81c573
                        )
                    )
                } else {
                    progressIcon.invisible()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return unitList?.size ?: 0
    }

    /**
     * The mode is stored before diffing, so rows rebound by the dispatch use the new mode. Rows
     * the diff treats as unchanged are not rebound and keep the old mode.
     */
    fun updateUnitList(unitList: List<Syllabus>, isSearchMode: Boolean) {
        this.isSearchMode = isSearchMode
        submitList(unitList)
    }

    private fun submitList(newList: List<Syllabus>) {
        // A null current list counts as empty, so the first update reports every item as inserted.
        // The list is replaced before dispatch so that binds caused by the notifications read the
        // new data.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(this.unitList ?: emptyList(), newList))
        unitList = newList
        diffResult.dispatchUpdatesTo(this)
    }

    private inner class DiffCallback(
        var oldList: List<Syllabus>,
        var newList: List<Syllabus>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by id alone. Content is checked separately in compareSyllabus.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return compareSyllabus(oldItem, newItem)
        }
    }

    // Content types 1 and 2 count as unchanged; others are compared child by child.
    private fun compareSyllabus(oldItem: Syllabus, newItem: Syllabus): Boolean {
        if (oldItem.contentTypeId == 1 || oldItem.contentTypeId == 2) {
            return true
        }
        // Only ids and the child structure are compared, never names or flags such as isFinished.
        // When both child lists are null the sizes match, but the zip then yields null and the
        // elvis returns false. So a childless item that is not type 1 or 2 always counts as
        // changed.
        if (oldItem.syllabusList?.size != newItem.syllabusList?.size) {
            return false
        }

        oldItem.syllabusList?.zip(newItem.syllabusList ?: emptyList())
            ?.forEach { (oldChild, newChild) ->
                if (oldChild.id != newChild.id || !compareSyllabus(oldChild, newChild)) {
                    return false
                }
            } ?: return false

        return true
    }

    fun notifyHierarchicalSyllabusListItemChange(
        unitIndex: Int,
        chapterIndex: Int,
        lessonIndex: Int,
        isMarkAsComplete: Boolean
    ) {
        // A completion that leaves the unit finished rebinds the whole row to show the check. In
        // every other case only the visible row's nested adapter is told, and an off-screen unit
        // gets no update. An out-of-range unitIndex throws from get.
        if (isMarkAsComplete && unitList?.get(unitIndex)?.isFinished == true)
            notifyItemChanged(unitIndex)
        else (recyclerView.findViewHolderForAdapterPosition(unitIndex) as? MyViewHolder)?.apply {
            (binding.syllabusRecyclerview.adapter as? InteractiveUBookChapterListAdapter)
                ?.notifyHierarchicalSyllabusListItemChange(
                    chapterIndex = chapterIndex, lessonIndex, isMarkAsComplete
                )
        }
    }
}
