/*
 * Shows a list of Syllabus rows that can expand, using data binding plus some view setup done by
 * hand. Each bind does several things. It resets the row's expansion to whether the syllabus is
 * active. It renders the name as HTML, with the current search query highlighted. It picks a lock
 * or check icon, and it wires taps to the callbacks given to the constructor. Rows that have child
 * syllabi get a nested StudyGuideDetailChildListAdapter, which receives the same query and
 * callbacks. The query lives in indexSearchQuery and is set through updateSearchQuery, and it is
 * only read when a row is bound.
 */
package com.garritec.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.databinding.CustomStudyGuideDetailParentSyllabusItemBinding
import com.garritec.extensions.gone
import com.garritec.extensions.highlightSearchSubstring
import com.garritec.extensions.visible

class StudyGuideDetailParentListAdapter(
    private var syllabusList: List<Syllabus>,
    private val isFromTestWindow: Boolean,
    private val onAssessmentClicked: (syllabus: Syllabus) -> Unit,
    private val onLectureClicked: (position: Int) -> Unit,
    private val onMarkAsCompleteClicked: () -> Unit,
    private val onSubHeaderClicked: (position: Int) -> Unit,
) : RecyclerView.Adapter<StudyGuideDetailParentListAdapter.StudyGuideDetailParentViewHolder>() {

    /**
     * An empty string turns highlighting off. A new value shows only on rows bound after it is
     * set.
     */
    private var indexSearchQuery: String = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StudyGuideDetailParentViewHolder {
        val binding = CustomStudyGuideDetailParentSyllabusItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return StudyGuideDetailParentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StudyGuideDetailParentViewHolder, position: Int) {
        val syllabus = syllabusList[position]
        // This runs on every bind, so a row that was toggled open collapses again when it is
        // rebound, unless it is the active syllabus.
        syllabus.isExpanded.set(syllabus.isActiveSyllabus)

        val binding = holder.binding

        binding.syllabus = syllabus
        binding.isFromTestInterface = isFromTestWindow
        // Applies the bound layout values now, inside this call, instead of waiting for the next
        // frame.
        binding.executePendingBindings()

        // The name goes through Html.fromHtml so that the markup added by highlightSearchSubstring
        // shows as styling and not as literal tags.
        binding.syllabusNameTV.text = Html.fromHtml(
            if (indexSearchQuery.isNotEmpty()) syllabus.name?.highlightSearchSubstring(
                indexSearchQuery
            ) else syllabus.name, Html.FROM_HTML_MODE_COMPACT
        )


        // An active row toggles its own expansion. An assessment (contentTypeId 2) hands over the
        // whole item. Any other row reports bindingAdapterPosition, which is read at tap time and
        // so reflects where the row is now.
        binding.root.setOnClickListener {
            if (syllabus.isActiveSyllabus)
                syllabus.isExpanded.set(!syllabus.isExpanded.get())
            // content type 2 is an assessment
            else if (syllabus.contentTypeId == 2)
                onAssessmentClicked.invoke(syllabus)
            else
                onLectureClicked.invoke(holder.bindingAdapterPosition)
        }

        val markAsCompleteIcon = binding.markAsCompleteIcon
        // In the test window the icon is hidden and gets no click listener.
        if (isFromTestWindow) {
            markAsCompleteIcon.gone()
        } else {
            // The branches are checked in order, so locked wins over finished: a row that is both
            // locked and finished shows the lock.
            when {
                syllabus.isLocked -> {
                    markAsCompleteIcon.text = markAsCompleteIcon.context.getString(R.string.fa_lock)
                    markAsCompleteIcon.setTextColor(
                        markAsCompleteIcon.context.resources.getColor(
                            R.color.grey_a7b1c2,
                            null
                        )
                    )
                    markAsCompleteIcon.setCustomTypeface(markAsCompleteIcon.context.resources.getString(R.string.fa_light))
                }

                syllabus.isFinished -> {
                    markAsCompleteIcon.text =
                        markAsCompleteIcon.context.getString(R.string.fa_check_circle)
                    markAsCompleteIcon.setTextColor(
                        markAsCompleteIcon.context.resources.getColor(
                            R.color.green_81c573,
                            null
                        )
                    )
                    markAsCompleteIcon.setCustomTypeface(markAsCompleteIcon.context.resources.getString(R.string.fa_solid))
                }

                else -> {
                    markAsCompleteIcon.text =
                        markAsCompleteIcon.context.getString(R.string.fa_check_circle)
                    markAsCompleteIcon.setTextColor(
                        markAsCompleteIcon.context.resources.getColor(
                            R.color.button_background_color_default,
                            null
                        )
                    )
                    markAsCompleteIcon.setCustomTypeface(markAsCompleteIcon.context.resources.getString(R.string.fa_light))
                }
            }
            // Completion fires only for an unlocked row that is already expanded. Any other tap
            // acts as a tap on the row. For example, tapping the icon on a collapsed active row
            // expands that row.
            markAsCompleteIcon.setOnClickListener {
                if (!syllabus.isLocked && syllabus.isExpanded.get())
                    onMarkAsCompleteClicked.invoke()
                else
                    binding.root.callOnClick()
            }
        }

        when {
            // Assessment rows skip the expand icon and child list setup here.
            syllabus.contentTypeId == 2 -> {
            }

            // A new vertical layout manager and child adapter are created on every bind. The child
            // adapter takes the child list, the query in use at bind time, and the assessment and
            // sub-header callbacks.
            !syllabus.syllabusList.isNullOrEmpty() -> {
                binding.expandCollapseOrStartTestIcon.visible()

                binding.childListRecyclerview.layoutManager = LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                binding.childListRecyclerview.adapter = StudyGuideDetailChildListAdapter(
                    syllabus.syllabusList!!,
                    2,
                    indexSearchQuery,
                    onAssessmentClicked,
                    onSubHeaderClicked
                )

            }

            else -> {
                // With no child syllabi there is nothing to expand, so the expand icon is hidden.
                binding.expandCollapseOrStartTestIcon.gone()
            }
        }
    }

    override fun getItemCount(): Int {
        return syllabusList.size
    }

    inner class StudyGuideDetailParentViewHolder(val binding: CustomStudyGuideDetailParentSyllabusItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only stores the query and does not notify the adapter. The caller must trigger a rebind, for
     * example with notifyDataSetChanged, for the highlight to change on screen.
     */
    fun updateSearchQuery(newSearchQuery: String) {
        indexSearchQuery = newSearchQuery
    }

}
