/*
 * Lists the child syllabus entries of a study guide section, with an optional search query
 * highlighted in each name. Each row's binding gets its syllabus and the same syllabusLevel. The
 * name text is then set by hand from HTML. A row click is sent by contentTypeId either to
 * onAssessmentClicked with the syllabus or to onSubHeaderClicked with the position. The level and
 * the query are fixed when the adapter is constructed.
 */
package com.garritec.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.Syllabus
import com.garritec.databinding.CustomStudyGuideDetailChildSyllabusItemBinding
import com.garritec.extensions.highlightSearchSubstring

class StudyGuideDetailChildListAdapter(
    private var syllabusList: List<Syllabus>,
    private var currentSyllabusLevel: Int = 0,
    private var indexSearchQuery: String,
    private val onAssessmentClicked: (Syllabus) -> Unit,
    private val onSubHeaderClicked: (Int) -> Unit
) :
    RecyclerView.Adapter<StudyGuideDetailChildListAdapter.StudyGuideDetailChildViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StudyGuideDetailChildViewHolder {
        val binding = CustomStudyGuideDetailChildSyllabusItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StudyGuideDetailChildViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: StudyGuideDetailChildViewHolder,
        position: Int
    ) {
        val childSyllabus = syllabusList[position]

        holder.binding.apply {
            syllabus = childSyllabus
            syllabusLevel = currentSyllabusLevel
            // Runs any pending layout binding expressions right away, so the manual syllabusName
            // text set next is not overwritten by a binding pass later.
            executePendingBindings()
            // The name is parsed as HTML in both branches, so markup in names is rendered. With a
            // query, the highlighted string from highlightSearchSubstring is parsed as well.
            syllabusName.text = Html.fromHtml(
                if (indexSearchQuery.isNotEmpty()) {
                    childSyllabus.name?.highlightSearchSubstring(indexSearchQuery)
                } else {
                    childSyllabus.name
                },
                Html.FROM_HTML_MODE_COMPACT
            )
        }
        // The listener captures the bind-time position. Any contentTypeId other than 1 or 2 makes
        // the click do nothing.
        holder.binding.root.setOnClickListener {
            // Content type 2 opens an assessment, 1 opens a sub header
            when (childSyllabus.contentTypeId) {
                2 -> {
                    onAssessmentClicked(childSyllabus)
                }

                1 -> {
                    onSubHeaderClicked(position)
                }
            }
        }
    }

    override fun getItemCount(): Int = syllabusList.size

    /**
     * The binding is public so that onBindViewHolder can set its variables and views directly.
     */
    inner class StudyGuideDetailChildViewHolder(
        val binding: CustomStudyGuideDetailChildSyllabusItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root)
}
