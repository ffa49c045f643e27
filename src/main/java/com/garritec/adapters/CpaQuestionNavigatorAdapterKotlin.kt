/*
 * Binds a fixed list of questions into RecyclerView rows, each showing the question's sequence
 * number and its text with HTML removed. The row at the given current position is highlighted, and
 * the other rows alternate between a theme-defined background and a transparent one. The list,
 * current position and mode flags are set once in the constructor and never change, so showing a
 * different current question or mode takes a new adapter instance. Mark and notes flags are
 * updated only outside search mode, and the your-answer icon only in review mode. Taps pass the
 * holder's adapter position to the supplied callback.
 */
package com.garritec.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Question
import com.garritec.databinding.CpaQuestionNavigatorListItemBinding
import com.garritec.extensions.invisible
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrInvisible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.QbankEnums
import org.jsoup.Jsoup

/**
 * Adapter for the CPA question navigator list
 */
class CpaQuestionNavigatorAdapterKotlin(
    private val questionList: List<Question>,
    private val currentPosition: Int,
    private val isSearchMode: Boolean,
    private val isReviewMode: Boolean,
    private val onQuestionClick: (Int) -> Unit
) :
    RecyclerView.Adapter<CpaQuestionNavigatorAdapterKotlin.ViewHolder>() {
    @NonNull
    override fun onCreateViewHolder(
        @NonNull parent: ViewGroup, viewType: Int
    ): ViewHolder {
        // The parent is passed only for layout params; attachToParent is false because
        // RecyclerView adds the row view itself.
        val binding = CpaQuestionNavigatorListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        @NonNull viewHolder: ViewHolder, position: Int
    ) {
        // Rows index questionList directly, so the list's order is the on-screen order.
        viewHolder.bind(questionList[position], position)
    }

    override fun getItemCount(): Int {
        return questionList.size
    }

    inner class ViewHolder(private val binding: CpaQuestionNavigatorListItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(question: Question, position: Int) {
            val context: Context = binding.root.context
            binding.questionIndex.setText(
                question.questionSequence.toString()
            )
            // Jsoup parsing followed by text() removes tags and decodes entities, leaving plain
            // text; a null question text shows as an empty string.
            binding.questionText.setText(
                if (question.questionText != null) Jsoup.parse(
                    question.questionText
                ).text() else ""
            )

            setRowBackground(binding, context, position)

            val isCurrentQuestion =
                currentPosition == position
            binding.questionIndex.isSelected = isCurrentQuestion
            // The current question, and any question that is incomplete by its omit flag, gets the
            // regular typeface; every other row gets the light one.
            val useRobotoRegular = isCurrentQuestion
                    || CommonUtilsKotlin.isQuestionIncompleteBasedOnOmitFlag(question)
            binding.questionIndex.setCustomTypeface(
                context.getString(
                    if (useRobotoRegular) R.string.roboto_regular else R.string.roboto_light
                )
            )

            // In search mode the mark and notes flags and the answer icon are left as the layout
            // or a previous bind set them.
            if (!isSearchMode) {
                binding.markFlagView.visible()
                binding.markFlagView.isSelected = question.mark == 1
                binding.notesFlagView.visibleOrInvisible(
                    question.notes != null && !question.notes.isBlank()
                )

                if(isReviewMode) {
                    updateTextAndIconInReviewMode(binding, question, context)
                }
            }

            // bindingAdapterPosition is read when the tap happens rather than captured during
            // bind, so it reflects the holder's position at that moment; it is -1 (NO_POSITION) if
            // the holder is no longer bound to an adapter position.
            itemView.setOnClickListener {
                onQuestionClick.invoke(bindingAdapterPosition)
            }
        }

        private fun setRowBackground(binding: CpaQuestionNavigatorListItemBinding, context: Context, position: Int) {
            // The current row takes priority over striping. For example, with currentPosition 4,
            // row 4 gets the selected color, row 2 gets the theme's alternate background and row 5
            // is transparent.
            if (currentPosition == position) {
                val drawable = getDrawableByResId(context, R.color.cpa_selected_row)
                binding.questionIndexLayout.background = drawable
                binding.questionText.background = drawable
            } else if (position % 2 == 0) {
                // theme specific attribute for the alternate row background
                val attrs = intArrayOf(R.attr.navigator_alternate_row)
                // Resolves the navigator_alternate_row attribute from the current theme, so the
                // stripe color follows the active theme; getResourceId falls back to 0 if the
                // attribute is not set.
                val typedArray = context.theme.obtainStyledAttributes(attrs)

                val navigatorAlternateRowResourceId =
                    typedArray.getResourceId(0, 0)
                binding.questionIndexLayout.background = getDrawableByResId(context, navigatorAlternateRowResourceId)
                binding.questionText.background = getDrawableByResId(context, navigatorAlternateRowResourceId)
                // Recycling returns the TypedArray to the system pool and must come after the last
                // read from it.
                typedArray.recycle()
            } else {
                val drawable = getDrawableByResId(context, R.color.transparent_background)
                binding.questionIndexLayout.background = drawable
                binding.questionText.background = drawable
            }
        }

        private fun updateTextAndIconInReviewMode(binding: CpaQuestionNavigatorListItemBinding, question: Question, context: Context) {
            if(shouldShowYourAnswerIcon(question)){
                binding.yourAnswerIcon.visible()
                // get the string of Id and then set it with user choice
                CommonViewUtilsKotlin.setTextAndIconForUserAnswer(context.resources, question, binding.yourAnswerIcon)
            }else {
                // invisible rather than gone, so the row keeps the icon's space and stays aligned
                // with other rows.
                binding.yourAnswerIcon.invisible()
            }
        }

        /**
         * Don't show "Your Answer: " icon for TBS_WRITTEN_COMMUNICATION question, when question is not omit.
         */
        private fun shouldShowYourAnswerIcon(question: Question): Boolean {
            // Written-communication questions show the icon only when omitted. Any other format
            // always shows it, whether or not it is omitted.
            return question.omitted == 1
                    || QbankEnums.QuestionFormatType.TBS_WRITTEN_COMMUNICATION != question.questionFormatType
        }
    }

    /**
     * A null theme is passed, so theme attributes inside the drawable are not resolved; color
     * resources load as plain color drawables.
     */
    private fun getDrawableByResId(context: Context, resId: Int): Drawable? {
        return ResourcesCompat.getDrawable(context.resources, resId, null)
    }


}
