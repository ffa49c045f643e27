/*
 * Shows a flat list of flashcard or quiz levels, each row showing the level name. Each row hands
 * its level to the click callback when tapped, and updateList replaces the whole list.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.FlashcardQuizLevel
import com.garritec.databinding.AdapterWileySectionListBinding
import com.garritec.extensions.gone

class FlashCardsQuizzesListAdapter(
    private var flashcardList: List<FlashcardQuizLevel>,
    private val onFlashcardUnitItemClicked: (FlashcardQuizLevel) -> Unit
) :
    RecyclerView.Adapter<FlashCardsQuizzesListAdapter.FlashCardsQuizzesSectionListViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FlashCardsQuizzesSectionListViewHolder {
        val itemBinding =
            AdapterWileySectionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FlashCardsQuizzesSectionListViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: FlashCardsQuizzesSectionListViewHolder, position: Int) {
        holder.bindData(flashcardList[position])
    }

    override fun getItemCount(): Int {
        return flashcardList.size
    }

    inner class FlashCardsQuizzesSectionListViewHolder(val binding: AdapterWileySectionListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(flashcardQuiz: FlashcardQuizLevel) {
            binding.sectionName = flashcardQuiz.name
            // The shared section layout has a progress icon, which is hidden on every bind so a
            // recycled row never shows one.
            binding.progressIcon.gone()
            // The whole row is clickable, not just the name.
            binding.root.setOnClickListener {
                onFlashcardUnitItemClicked.invoke(flashcardQuiz)
            }
        }
    }

    fun updateList(flashcardQuizLevelList: List<FlashcardQuizLevel>) {
        flashcardList = flashcardQuizLevelList
        // The list is swapped without a diff, so every row is redrawn.
        notifyDataSetChanged()
    }
}
