/*
 * Binds section-level Syllabus entries to rows that show a name and a status icon, and passes the
 * lock, active and finished flags into the layout's data binding. A tapped row reports its current
 * adapter position to onSyllabusItemClicked.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.databinding.AdapterWileySectionListBinding

class WileySectionListAdapter(
    private val sectionList: List<Syllabus>,
    private val onSyllabusItemClicked: (Int) -> Unit
) :
    RecyclerView.Adapter<WileySectionListAdapter.WileySectionListViewHolder>() {

    /**
     * An inner class, so each holder keeps a reference to the adapter even though it uses only the
     * binding.
     */
    inner class WileySectionListViewHolder(val binding: AdapterWileySectionListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WileySectionListViewHolder {
        return WileySectionListViewHolder(
            AdapterWileySectionListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return sectionList.size
    }

    override fun onBindViewHolder(holder: WileySectionListViewHolder, position: Int) {
        val currentSheetDivision = sectionList[position]
        holder.binding.run {
            // The flags and name are set on the binding and flushed with executePendingBindings
            // before the icon is set directly below.
            isFinished = currentSheetDivision.isFinished
            sectionName = currentSheetDivision.name
            isLocked = currentSheetDivision.isLocked
            isActiveSection = currentSheetDivision.isActiveSyllabus
            executePendingBindings()
            progressIcon.apply {
                // Precedence: a locked section shows the lock even when active or finished, and an
                // active one shows the marker even when finished; finished sections use
                // fa_check_circle rather than the fa_check used for lessons.
                when {
                    currentSheetDivision.isLocked -> {
                        text = context.getString(R.string.fa_lock)
                        setTextColor(ContextCompat.getColor(context, R.color.grey_a7b1c2))
                    }

                    currentSheetDivision.isActiveSyllabus -> {
                        text =
                            context.getString(R.string.fa_location_marker)
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.button_background_color_default
                            )
                        )
                    }

                    currentSheetDivision.isFinished -> {
                        text =
                            context.getString(R.string.fa_check_circle)
                        setTextColor(ContextCompat.getColor(context, R.color.green_81c573))
                    }

                    else -> {
                        // Cleared because holders are recycled and would otherwise keep an earlier
                        // section's icon.
                        text = ""
                    }
                }
            }
            root.setOnClickListener {
                // Read at tap time so the callback gets the row's current position rather than the
                // one from binding.
                onSyllabusItemClicked(holder.bindingAdapterPosition)
            }
        }
    }

}
