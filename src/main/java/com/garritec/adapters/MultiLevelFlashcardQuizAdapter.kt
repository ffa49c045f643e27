/*
 * Lists flashcard quiz units as collapsible rows, and each row can show its own nested list of
 * chapters. Tapping a row flips the unit's isExpanded flag, reports the unit to
 * onExpandedStateChanged and rebinds that row. Binding then shows or hides the nested RecyclerView
 * and, when the unit is expanded, builds a fresh ChapterAdapter for it. The view models, device
 * type, subscription id and the same callback are handed unchanged to every ChapterAdapter.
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

class MultiLevelFlashcardQuizAdapter(
    private var units: List<FlashcardQuizLevel>,
    private val studyDashboardViewModel: StudyDashboardViewModel,
    private val deckWithFlashcardsViewModel: DeckWithFlashcardsViewModel,
    private var deviceType: QbankEnums.DEVICE_TYPE?,
    private var subscriptionId: Int,
    private val onExpandedStateChanged: (FlashcardQuizLevel) -> Unit
) : RecyclerView.Adapter<MultiLevelFlashcardQuizAdapter.UnitViewHolder>() {

    inner class UnitViewHolder(private val binding: FlashcardUnitListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(unit: FlashcardQuizLevel, position: Int) {
            binding.sectionName = unit
            // Set visibility of the child RecyclerView
            binding.chapterRecyclerview.visibleOrGone(unit.isExpanded)

            if (unit.isExpanded) {
                // The nested adapter is built only for expanded units; a collapsed row keeps
                // whatever adapter it had before, but its list is hidden.
                openChild(unit)
            }

            binding.itemLayout.setOnClickListener {
                toggleExpansion(unit, position)
            }
        }

        private fun openChild(unit: FlashcardQuizLevel) {
            binding.chapterRecyclerview.apply {
                layoutManager = LinearLayoutManager(context)
                // Left null when the unit has no flashcardQuizList, so an expanded row then shows
                // an empty nested list.
                adapter = unit.flashcardQuizList?.let {
                    ChapterAdapter(
                        it, studyDashboardViewModel, deckWithFlashcardsViewModel, deviceType,
                        subscriptionId, onExpandedStateChanged
                    )
                }
                val child = binding.chapterRecyclerview
                val layoutParams = child.layoutParams as ConstraintLayout.LayoutParams
                // Layout margins are in pixels, so the indent looks different on screens with
                // different densities.
                layoutParams.leftMargin = 40 // Indentation for child level
                child.layoutParams = layoutParams
            }
        }

        private fun toggleExpansion(unit: FlashcardQuizLevel, position: Int) {
            unit.isExpanded = !unit.isExpanded
            onExpandedStateChanged(unit)
            // Uses the position captured at bind time; the rebind runs bind again with the flipped
            // isExpanded value.
            notifyItemChanged(position)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        val binding = FlashcardUnitListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UnitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {

        holder.bind(units[position], position)
    }

    override fun getItemCount(): Int = units.size

    fun updateList(flashcardQuizLevelList: List<FlashcardQuizLevel>) {
        units = flashcardQuizLevelList
        // Expansion state lives on each unit object, so after this full redraw a row stays open
        // only if the new list carries the flag.
        notifyDataSetChanged()
    }
}
