/*
 * Shows each outlines section as a card with the section title and one inflated row per file in
 * that section. Rows are rebuilt from scratch on each bind, and tapping a row passes its file to
 * onOutlineItemClick.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.OutlinesSection
import com.garritec.bean.ResourceFileKotlin
import com.garritec.databinding.ItemOutlineFileBinding
import com.garritec.databinding.ItemOutlinesCardBinding
import com.garritec.extensions.isTablet

class OutlinesDashboardAdapter(private val outlinesSections: List<OutlinesSection>,
                               private val onOutlineItemClick: (ResourceFileKotlin) -> Unit)
    : RecyclerView.Adapter<OutlinesDashboardAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBinding = ItemOutlinesCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(dataBinding)
    }

    override fun getItemCount(): Int {
        return outlinesSections.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(outlinesSections[position])
    }

    inner class ViewHolder(private val binding: ItemOutlinesCardBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(outlinesSection: OutlinesSection) {
            binding.outlineSectionTitle.text = outlinesSection.sectionTitle
            // Drop file views left from a previous bind of this recycled holder
            binding.outlinesContainer.removeAllViews()
            // An empty outlineResources list leaves the card with only its title.
            outlinesSection.outlineResources.forEach { outline ->
                addOutlineFileItemView(outline)
            }
        }

        private fun addOutlineFileItemView(outline: ResourceFileKotlin) {
            val context = binding.root.context
            // Inflated with the container as parent but not attached, so it gets that container's
            // layout params before addView adds it once.
            val itemBinding = ItemOutlineFileBinding.inflate(
                LayoutInflater.from(context), binding.outlinesContainer, false)
            itemBinding.let {
                // Set per row on each bind from the current context.
                it.isTablet = context.isTablet()
                it.outlineFileTitle.text = outline.fileTitle
                // Captures this row's file, so each row reports its own entry.
                it.root.setOnClickListener {
                    onOutlineItemClick.invoke(outline)
                }
                binding.outlinesContainer.addView(it.root)
            }
        }

    }
}
