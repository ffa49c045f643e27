/*
 * Shows one row per review question, labelled Q1, Q2 and so on. The current question's label is
 * highlighted, and once answers are submitted each row's bar is coloured by the answer's result. A
 * tap sends the row position to both callbacks. The host must call questionChanged and
 * setIsSubmitted to keep the highlight and the bar colours in step with its own state.
 */
package com.garritec.adapters

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.SubjectReviewQuestionKotlin
import com.garritec.ui.activity.SubscriptionActivity

class SubjectReviewQuestionListAdapterKotlin(
    subscriptionActivity: SubscriptionActivity,
    subjectReviewQuestionList: List<SubjectReviewQuestionKotlin?>?,
    isSubmitted: Boolean,
    currentPosition: Int,
    private val showQuestionClick: (Int) -> Unit,
    private val changeQuestionClick: (Int) -> Unit
) : RecyclerView.Adapter<SubjectReviewQuestionListAdapterKotlin.MyViewHolder>() {
    private var subjectReviewQuestionList: ArrayList<SubjectReviewQuestionKotlin?> = ArrayList()
    private var context: Context
    private var isSubmitted: Boolean
    private var currentPosition: Int

    init {
        // The incoming list must be a non-null ArrayList, or this cast throws. The list is shared,
        // not copied, so later edits by the caller show up here but need a notify call to be
        // redrawn.
        this.subjectReviewQuestionList = subjectReviewQuestionList as ArrayList<SubjectReviewQuestionKotlin?>
        this.context = subscriptionActivity
        this.isSubmitted = isSubmitted
        this.currentPosition = currentPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.textview_with_bar_bottom,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val subjectReviewQuestion: SubjectReviewQuestionKotlin? = subjectReviewQuestionList[position]
        holder.text.setText("Q")
        // The label is one-based: position 0 reads Q1 and position 4 reads Q5.
        holder.text.append(Integer.toString(position + 1))
        // The position is captured at bind time, and showQuestionClick runs before
        // changeQuestionClick.
        holder.text.setOnClickListener {
            showQuestionClick(position)
            changeQuestionClick(position)
        }
        // Only the row at currentPosition gets blue text. Every other row is set back to gray,
        // which matters because holders are reused.
        if (currentPosition == position) {
            val resources: Resources? = context.getResources()
            if (resources != null) {
                holder.text.setTextColor(
                    resources.getColor(R.color.text_color_blue, null)
                )
            }
        } else {
            val resources: Resources? = context.getResources()
            if (resources != null) {
                holder.text.setTextColor(
                    resources.getColor(R.color.header_dark_gray, null)
                )
            }
        }
        if (isSubmitted) {
            // Equal ids count as correct. If the item itself is null, both sides are null, so that
            // row also gets the correct colour.
            if (subjectReviewQuestion?.correctAnswerId == subjectReviewQuestion?.userAnswerId) {
                val resources: Resources? = context.getResources()
                if (resources != null) {
                    holder.bar.setBackgroundColor(
                        resources.getColor(R.color.correct, null)
                    )
                }
            } else if (subjectReviewQuestion != null) {
                // A userAnswerId of 0 leaves the bar transparent; any other id that does not match
                // marks the bar incorrect.
                if (subjectReviewQuestion.userAnswerId == 0) {
                    val resources: Resources? = context.getResources()
                    if (resources != null) {
                        holder.bar.setBackgroundColor(
                            resources.getColor(R.color.transparent_background, null)
                        )
                    }
                } else {
                    val resources: Resources? = context.getResources()
                    if (resources != null) {
                        holder.bar.setBackgroundColor(
                            resources.getColor(R.color.incorrect, null)
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return subjectReviewQuestionList.size
    }

    fun setIsSubmitted(isSubmitted: Boolean) {
        this.isSubmitted = isSubmitted
        // A change in submission affects every row's bar, so the whole list is rebound.
        notifyDataSetChanged()
    }

    fun questionChanged(position: Int) {
        // Only the old row and the new row are rebound. For example, moving from 2 to 5 redraws
        // rows 2 and 5, so the highlight moves.
        val previousPosition: Int = currentPosition
        currentPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(currentPosition)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bar: View
        var text: TextView

        init {
            text = itemView.findViewById<View>(R.id.text) as TextView
            bar = itemView.findViewById<View>(R.id.bar)
        }
    }
}
