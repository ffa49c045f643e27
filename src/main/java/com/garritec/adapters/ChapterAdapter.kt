/*
 * Shows flashcard chapters as rows that can expand into a nested list of their decks. Each bind
 * reads the chapter's isExpanded flag to show or hide the nested RecyclerView and, when it is set,
 * fills that list from deckListQuiz. A row click flips the flag on the chapter object, reports the
 * chapter through onExpandedStateChanged, then rebinds the row so the new state shows.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.FlashcardQuizLevel
import com.garritec.databinding.FlashcardUnitListBinding
import com.garritec.extensions.visibleOrGone
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.DeckWithFlashcardsViewModel
import com.garritec.viewmodel.StudyDashboardViewModel

class ChapterAdapter(
    private val chapters: List<FlashcardQuizLevel>,
    private val studyDashboardViewModel: StudyDashboardViewModel,
    private val deckWithFlashcardsViewModel: DeckWithFlashcardsViewModel,
    private var deviceType: QbankEnums.DEVICE_TYPE?,
    private var subscriptionId: Int,
    private val onExpandedStateChanged: (FlashcardQuizLevel) -> Unit
) : RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val binding = FlashcardUnitListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        // The position is passed on so a later click can ask for this exact row to be rebound.
        holder.bind(chapters[position], position)
    }

    override fun getItemCount(): Int = chapters.size

    inner class ChapterViewHolder(private val binding: FlashcardUnitListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(chapter: FlashcardQuizLevel, position: Int) {
            binding.apply {
                this.sectionName = chapter
                chapterRecyclerview.visibleOrGone(chapter.isExpanded)
                if(chapter.isExpanded){
                    openChild(chapter)
                }
                itemLayout.setOnClickListener {
                    toggleExpansion(chapter, position)
                }
            }
        }

        private fun openChild(chapter: FlashcardQuizLevel) {
            binding.chapterRecyclerview.apply {
                // A new layout manager and adapter are set on every bind of an expanded row, so
                // the nested list's scroll position is not kept across rebinds.
                layoutManager = LinearLayoutManager(context)
                adapter = StudyDashboardListAdapter(
                    context,
                    chapter.deckListQuiz,
                    deviceType,
                    studyDashboardViewModel,
                    deckWithFlashcardsViewModel,
                    subscriptionId,
                    true
                )
                // The cast throws if the nested list's layout params are not ConstraintLayout
                // ones; the margin of 45 is in pixels.
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftMargin = 45
                setLayoutParams(layoutParams)
            }
        }

        private fun toggleExpansion(chapter: FlashcardQuizLevel, position: Int) {
            // The flag lives on the chapter in the list, so the next bind of this row reads the
            // new value.
            chapter.isExpanded = !chapter.isExpanded
            onExpandedStateChanged(chapter)  // Notify the parent adapter of the change
            // This re-runs bind for the row, which shows or hides the nested list from the flipped
            // flag.
            notifyItemChanged(position)
        }
    }
}
