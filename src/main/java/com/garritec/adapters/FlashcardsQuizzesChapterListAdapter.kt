/*
 * Shows flashcard or quiz chapters, each with its own nested vertical list of decks. A click on a
 * chapter flips that level's isExpanded flag, reports the level to onExpandedStateChanged and
 * rebinds the row. Each bind builds a fresh StudyDashboardListAdapter from the level's
 * deckListQuiz, passing the view models, device type and subscription id given to this adapter.
 * updateList swaps the list and redraws everything.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.FlashcardQuizLevel
import com.garritec.databinding.FlashcardsQuizzesChaptersListItemBinding
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.DeckWithFlashcardsViewModel
import com.garritec.viewmodel.StudyDashboardViewModel

class FlashcardsQuizzesChapterListAdapter(
    private var quizLevelList: List<FlashcardQuizLevel>,
    private val viewModel: StudyDashboardViewModel,
    private val flashcardViewModel: DeckWithFlashcardsViewModel,
    private var deviceType: QbankEnums.DEVICE_TYPE?,
    private var subscriptionId: Int,
    private val onExpandedStateChanged: (FlashcardQuizLevel) -> Unit,
) :
    RecyclerView.Adapter<FlashcardsQuizzesChapterListAdapter.FlashcardsChapterListViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): FlashcardsChapterListViewHolder {
        val itemBinding =
            FlashcardsQuizzesChaptersListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return FlashcardsChapterListViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: FlashcardsChapterListViewHolder, position: Int) {
        holder.bindData(quizLevelList[position])
    }

    override fun getItemCount(): Int {
        return quizLevelList.size
    }

    inner class FlashcardsChapterListViewHolder(val binding: FlashcardsQuizzesChaptersListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(
            flashcardQuiz: FlashcardQuizLevel,
        ) {
            binding.chapterLayout.setOnClickListener {
                // The flag is stored on the level object itself, so it survives the row being
                // recycled and rebound.
                flashcardQuiz.isExpanded = !flashcardQuiz.isExpanded
                onExpandedStateChanged.invoke(flashcardQuiz)
                // Here position is the holder's own position, read when the click happens, so the
                // row that was clicked is the one refreshed.
                notifyItemChanged(position)
            }
            binding.setSectionName(flashcardQuiz)
            with(binding.cellsCardsView) {
                // A new layout manager and adapter are set on every bind, so the nested list
                // always reflects the level bound last.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // An empty or null deck list clears the adapter, so a recycled row never shows the
                // previous chapter's decks.
                if (flashcardQuiz.deckListQuiz?.isNotEmpty() == true) {
                    adapter = StudyDashboardListAdapter(
                        context, flashcardQuiz.deckListQuiz!!,
                        deviceType, viewModel, flashcardViewModel,
                        subscriptionId, true
                    )
                } else {
                    adapter = null
                }
            }
        }
    }

    fun updateList(flashcardQuizLevelList: List<FlashcardQuizLevel>) {
        // Nested deck lists are rebuilt too, because each rebind creates new deck adapters.
        quizLevelList = flashcardQuizLevelList
        notifyDataSetChanged()
    }
}
