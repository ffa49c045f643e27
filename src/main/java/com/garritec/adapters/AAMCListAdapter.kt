/*
 * Shows one row per AssessmentInfo with the assessment name, a completion icon, and a score label.
 * onBindViewHolder passes the item at each position to the holder's bindData. bindData gets the
 * icon color and text from getCompletionStyling and routes clicks to the three callbacks supplied
 * by the caller. The mark-as-complete and add-score callbacks receive the item and the
 * bindingAdapterPosition read when the click happens, not the position at bind time. The
 * constructor's isTablet flag decides whether the extra completion text is shown.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.AssessmentInfo
import com.garritec.databinding.AamcSectionListBinding
import com.garritec.extensions.visible

class AAMCListAdapter(
    private var assessmentInfoList: List<AssessmentInfo>,
    private val onMarkAsCompletedItemClicked: (AssessmentInfo, Int) -> Unit,
    private val onAddScoreItemClicked: (AssessmentInfo, Int) -> Unit,
    private val onGoToAAMCItemClicked: () -> Unit,
    private val isTablet: Boolean
) : RecyclerView.Adapter<AAMCListAdapter.AamcExamSectionListViewHolder>() {

    /**
     * Holders are recycled, so bindData sets every label and listener again on each bind. This
     * replaces whatever an earlier item left on the same views.
     */
    inner class AamcExamSectionListViewHolder(val binding: AamcSectionListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // region ********************************** Public Functions **********************************

        fun bindData(assessmentInfo: AssessmentInfo) = binding.run {

            assessmentTv.text = assessmentInfo.assesmentName
            val context = root.context
            //Update UI according to completion of section
            val (color, iconResId) = getCompletionStyling(assessmentInfo)
            // The icon's color and text both come from getCompletionStyling. A finished item gets
            // the green color and the solid icon string; an unfinished one gets the default color
            // and the regular icon string.
            markAsCompleteIcon.apply {
                setTextColor(ContextCompat.getColor(context, color))
                setCustomTypeface(context.getString(iconResId))
            }
            //Display "Mark as Complete" only for tablet case
            if (isTablet) {
                // The safe call is needed because this view can be null in the binding. When
                // isTablet is false, its visibility is left as the layout sets it.
                markAsCompleteTv?.apply {
                    visible()
                    text = if (assessmentInfo.isFinished) context.getString(R.string.complete)
                    else context.getString(R.string.mark_as_complete)
                    setTextColor(ContextCompat.getColor(context, color))
                    // Tapping the tablet completion text fires the same callback as tapping the
                    // icon.
                    setOnClickListener {
                        onMarkAsCompletedItemClicked(assessmentInfo, bindingAdapterPosition)
                    }
                }
            }
            // With null scores the label shows the add-score prompt.
            addScoreTv.text = assessmentInfo.scores?.let { scores ->
                val total = scores.sumOf { it.groupScore }
                // The score group values are summed. For example, 125, 128, 130 and 127 show
                // "Score 510". A total of zero or less, including an empty scores list, falls back
                // to the add-score prompt.
                if (total > 0) "Score $total" else context.getString(R.string.add_score)
            } ?: context.getString(R.string.add_score)
            markAsCompleteIcon.setOnClickListener {
                onMarkAsCompletedItemClicked(assessmentInfo, bindingAdapterPosition)
            }
            addScoreTv.setOnClickListener {
                onAddScoreItemClicked(assessmentInfo, bindingAdapterPosition)
            }
            gotoAAMCButton.setOnClickListener {
                onGoToAAMCItemClicked()
            }
        }

        // region ********************************** Private Functions **********************************

        private fun getCompletionStyling(assessmentInfo: AssessmentInfo): Pair<Int, Int> {
            // Returns a pair of a color resource and a string resource, which the caller
            // destructures as color then icon.
            return if (assessmentInfo.isFinished) {
                Pair(R.color.green_81c573, R.string.fa_solid)// completed
            } else {
                Pair(R.color.acolor, R.string.fa_regular)// not completed
            }
        }

        // endregion
    }

    // region ********************************** Overriding Functions **********************************

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AamcExamSectionListViewHolder {
        val binding =
            AamcSectionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AamcExamSectionListViewHolder(binding)
    }

    override fun getItemCount() = assessmentInfoList.size

    override fun onBindViewHolder(holder: AamcExamSectionListViewHolder, position: Int) {
        holder.bindData(assessmentInfoList[position])
    }

    // endregion
}
