/*
 * Shows a list of questions in a RecyclerView and reacts to row taps. Rows are bound from a
 * private copy of the constructor list, and that copy can be replaced later through the
 * data-binding attribute "app:data". On tablets a tap reports the row's position through the
 * callback. On phones, a tap on rows whose layout has questionDetailImg flips that question's
 * explanation flag instead, and the question-and-explanation button reports the position.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Question
import com.garritec.databinding.ReviewTestListItemBinding
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin.isLSE
import com.garritec.util.CommonUtilsKotlin.isNewApLitLang
import com.garritec.util.QbankEnums

class ReviewTestRecyclerAdapterKotlin(val questionList: List<Question>, private val isTablet: Boolean,
                                      private val isSystemAllowed: Boolean, private val isCorrAvgAllowed: Boolean,
                                      private val showClientNeeds: Boolean, private val showSkillsPassageTypes: Boolean,
                                      private val qbankId: Int, private val onSetGoToLaunchTestEvent: (questionIndex: Int) -> Unit)
    : RecyclerView.Adapter<ReviewTestRecyclerAdapterKotlin.ReviewTestViewHolder>() {

    /**
     * Rows are read only from this copy; the companion setData refills it, while questionList
     * keeps the items the adapter was built with.
     */
    private val filteredQuestionList: MutableList<Question> = questionList.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewTestViewHolder {
        val listItemBinding: ReviewTestListItemBinding = ReviewTestListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewTestViewHolder(listItemBinding)
    }

    override fun onBindViewHolder(holder: ReviewTestViewHolder, position: Int) {
        holder.bindData(filteredQuestionList[position])
    }

    override fun getItemCount() =  filteredQuestionList.size

    companion object {
        @JvmStatic
        @BindingAdapter("app:data")
        fun setData(recyclerView: RecyclerView, data: List<Question>?) {

            // A null list is ignored, so the current rows stay on screen instead of being cleared.
            if(data == null) {
                return
            }
            // The safe cast does nothing when the RecyclerView holds no adapter or an adapter of
            // another type.
            val adapter = recyclerView.adapter as? ReviewTestRecyclerAdapterKotlin
            adapter?.setData(data)
        }

    }

    fun setData(questionList: List<Question>)
    {
        filteredQuestionList.clear()
        filteredQuestionList.addAll(questionList)
        // Replaces the whole list, so every row is redrawn rather than only the changed ones.
        notifyDataSetChanged()
    }

    inner class ReviewTestViewHolder(private val binding: ReviewTestListItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // The listener is set once per holder, and onClick reads the position at tap time, so
            // recycled holders report their current row.
            binding.reviewTestLayout.setOnClickListener(this)
        }

        fun bindData(question: Question) {

            // The button is only wired on phone layouts that include questionDetailImg, the same
            // condition onClick uses for toggling.
            if (!isTablet && binding.questionDetailImg != null) {
                binding.questionAndExplanationBtn?.setOnClickListener {
                    onSetGoToLaunchTestEvent.invoke(bindingAdapterPosition)
                }
            }

            val isTopicAllowed = binding.root.resources.getBoolean(R.bool.is_topic_allowed)

            binding.question = question
            // Topic display needs the resource flag and a qbank that none of the listed product
            // checks match; any single match hides it.
            binding.isTopicAllowed = (isTopicAllowed && (isLSE(qbankId).not())
                    && !CommonUtils.isDSATQBank(qbankId) && !CommonUtils.isCMTProduct(qbankId)
                    && !CommonUtils.isCAIAProduct(qbankId) && (isNewApLitLang(qbankId).not())
                    && qbankId != QbankEnums.QBANK_ID.CIMA.qbankId)
            binding.isSystemAllowed =  isSystemAllowed
            binding.isClientNeedsAllowed =  showClientNeeds
            binding.isSkillsPassageTypesAllowed =  showSkillsPassageTypes
            binding.isCorrAvgAllowed = isCorrAvgAllowed

            if (!isTablet) {
                // The binding gets the question's field itself, so the toggle made in onClick
                // reaches this row through that field without a notify call.
                binding.isExplanationVisible = question.isExplanationVisible
            }
        }

        override fun onClick(view: View) {
            if (isTablet) {
                onSetGoToLaunchTestEvent.invoke(bindingAdapterPosition)
            } else if (binding.questionDetailImg != null) {
                // Toggle the explanation of the clicked question
                filteredQuestionList[bindingAdapterPosition].setExplanationVisible(!filteredQuestionList[bindingAdapterPosition].isExplanationVisible.get())
            }
        }
    }
}
