/*
 * Collects one integer score per AssessmentScore section and reports a running total through
 * onScoreClicked. Each holder's TextWatcher writes the parsed value straight into the shared list
 * item at layoutPosition. It marks the item filled only when the value lies in 118..132, then
 * recomputes the total over the whole list. The real sum is passed only when every item is filled;
 * otherwise 0 is passed. clearData and submitData work on the same list from outside: one resets
 * all items, the other re-derives isFilled from the stored scores, and both redraw rows.
 */
package com.garritec.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.AssessmentScore
import com.garritec.databinding.AamcScoresItemListBinding
import com.garritec.extensions.orZero

class AAMCScoreListAdapter(
    var assessmentInfoList: List<AssessmentScore>,
    private var onScoreClicked: (Int) -> Unit
) : RecyclerView.Adapter<AAMCScoreListAdapter.AamcExamSectionListViewHolder>() {

    inner class AamcExamSectionListViewHolder(val binding: AamcScoresItemListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the watcher attached by the last bind so it can be removed before rebinding.
         * Without this, a recycled EditText would keep an older listener that also writes into the
         * list.
         */
        private var scoreWatcher: TextWatcher? = null

        fun bindData(assessmentInfo: AssessmentScore) = binding.run {

            tvSubjectName.text = assessmentInfo.groupName
            // The old watcher is removed before setText. Otherwise the text set by code would fire
            // it and overwrite the item's stored score.
            scoreWatcher?.let { etScore.removeTextChangedListener(it) }

            //Default display score for pre-filled section
            etScore.setText(assessmentInfo.groupScore.takeIf { it in 118..132 }?.toString() ?: "")
            // Reports the total once per bind, before the new watcher is attached. This lets the
            // callback reflect the list's current state even when the user has typed nothing.
            updateTotalIfNeeded()
            etScore.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {

                    // Trimming lets " 125 " parse as 125. Blank or non-numeric text gives null.
                    val newScore = s.toString().trim().toIntOrNull()
                    when {
                        // Blank or unparseable input resets the item to score -1, marks it not
                        // filled, and restores the normal border.
                        newScore == null || s.toString().trim().isEmpty() -> {
                            assessmentInfoList[layoutPosition].groupScore = -1
                            assessmentInfoList[layoutPosition].isFilled = false
                            etScore.setBackgroundResource(R.drawable.edittext_bottom_border_generate_test)
                        }

                        // A value inside the range, such as 120, is stored and the item is marked
                        // filled.
                        newScore in 118..132 -> {
                            assessmentInfoList[layoutPosition].groupScore = newScore
                            assessmentInfoList[layoutPosition].isFilled = true
                            etScore.setBackgroundResource(R.drawable.edittext_bottom_border_generate_test)
                        }
                        else -> {
                            // A number outside the range, such as 117 or 133, is stored as -1 and
                            // left unfilled, like blank input, but the field gets the red border.
                            assessmentInfoList[layoutPosition].isFilled = false
                            assessmentInfoList[layoutPosition].groupScore = -1
                            etScore.setBackgroundResource(R.drawable.edittext_selector_red)
                        }
                    }
                    updateTotalIfNeeded()
                }
            }.also { scoreWatcher = it })

        }

        /**
         * Example: four filled sections scored 120, 125, 130 and 118 pass 493. If any section is
         * unfilled, 0 is passed. An empty list has a count of 0 equal to its size of 0, so the
         * empty sum, 0, is passed.
         */
        private fun updateTotalIfNeeded() {
            val filledCount = assessmentInfoList.count { it.isFilled }

            if (filledCount == assessmentInfoList.size) {
                onScoreClicked(assessmentInfoList.sumOf { it.groupScore.takeIf { score -> score != -1 }.orZero() })
            } else {
                onScoreClicked(0)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AamcExamSectionListViewHolder {
        val binding =
            AamcScoresItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AamcExamSectionListViewHolder(binding)

    }

    override fun getItemCount() = assessmentInfoList.size

    override fun onBindViewHolder(holder: AamcExamSectionListViewHolder, position: Int) {
        holder.bindData(assessmentInfoList[position])
    }

    /**
     * Resets every item to -1 and unfilled, then rebinds all rows. Because bindData only displays
     * in-range scores, every field becomes empty.
     */
    fun clearData() {
        assessmentInfoList.forEach {
            it.groupScore = -1
            it.isFilled = false
        }
        notifyDataSetChanged()
    }

    /**
     * Sets isFilled from each stored score and refreshes rows one by one. It does not call
     * onScoreClicked directly, but each rebind runs updateTotalIfNeeded.
     */
    fun submitData() {
        assessmentInfoList.forEachIndexed { index, assessmentInfo ->
            val score = assessmentInfo.groupScore
            assessmentInfo.isFilled = score in 118..132
            notifyItemChanged(index)
        }
    }
}
