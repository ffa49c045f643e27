/*
 * Binds a list of level-3 lecture divisions to rows through data binding. Each row shows its
 * division, gets a highlighted name only while a search query is set, and shows a dot when its
 * lecture id and timestamp both match the currently playing values. submitList replaces the list
 * and the query together and redraws every row, and each holder reads the adapter's current query
 * at bind time. currentPlayingLectureId and currentPlayingTimestamp are public and are read only
 * in bind, so a change shows up only in rows bound after it.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.garritec.bean.LectureLevel3DivisionKotlin
import com.garritec.databinding.PharmacyLectureNavigationListItemBinding
import com.garritec.extensions.highlightSearchSubstring
import com.garritec.extensions.invisible
import com.garritec.extensions.visible

/**
 * Bookmark list beside the pharmacy lecture player: one row per level-3 division, with the
 * division now playing marked by a dot. Tapping a row passes its division to the click handler.
 */
class PharmacyLectureNavigationRecyclerAdapterKotlin(
    private var level3Divisions: List<LectureLevel3DivisionKotlin>,
    private val onLevel3DivisionClick: (LectureLevel3DivisionKotlin) -> Unit,
    var currentPlayingLectureId: Int,
    var currentPlayingTimestamp: Int
) : RecyclerView.Adapter<PharmacyLectureNavigationRecyclerAdapterKotlin.Level3DivisionViewHolder>() {
    /**
     * Null until submitList is first called; while it is null or blank, rows get no highlighted
     * name.
     */
    private var searchQuery: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Level3DivisionViewHolder {
        val binding = PharmacyLectureNavigationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Level3DivisionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: Level3DivisionViewHolder, position: Int) {
        holder.bind(level3Divisions[position])
    }

    override fun getItemCount(): Int = level3Divisions.size

    /**
     * Shows search results, with matches of the query highlighted.
     */
    fun submitList(newList: List<LectureLevel3DivisionKotlin>, searchQuery: String) {
        this.searchQuery = searchQuery
        this.level3Divisions = newList
        notifyDataSetChanged()
    }

    inner class Level3DivisionViewHolder(
        private val binding: PharmacyLectureNavigationListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(level3Division: LectureLevel3DivisionKotlin) {
            binding.lectureLevel3Division = level3Division
            val query = searchQuery
            // Yields null when the query is null or blank or the division has no name, so the
            // layout then gets no markup. The query is copied into a local val first, so the value
            // checked by takeIf is the same one passed to highlightSearchSubstring.
            binding.highlightedDivisionName = level3Division.level3DivisionName
                ?.takeIf { !query.isNullOrBlank() }
                ?.let { HtmlCompat.fromHtml(it.highlightSearchSubstring(query!!), HtmlCompat.FROM_HTML_MODE_COMPACT) }
            binding.solidCircleTV.apply {
                // Both values must match, so a division of the playing lecture that sits at
                // another timestamp gets no dot.
                if (level3Division.lectureId == currentPlayingLectureId && level3Division.timestamp == currentPlayingTimestamp) visible()
                else invisible()
            }
            // Applies the new binding variables right away, so a recycled row is not drawn with
            // the previous division's values.
            binding.executePendingBindings()

            // The listener is set again on every bind, so a recycled holder passes the division it
            // shows now, not the one it was created for.
            itemView.setOnClickListener { onLevel3DivisionClick(level3Division) }
        }
    }
}
