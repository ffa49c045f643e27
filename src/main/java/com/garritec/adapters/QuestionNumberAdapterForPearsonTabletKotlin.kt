/*
 * Turns a list of Question objects into rows of a question navigator list, using one of two row
 * layouts depending on hasUWorldInterface. getView either reuses a recycled row, taking its holder
 * from the view tag and clearing it with resetViews, or inflates a new row in setupViewHolder. The
 * current row and holder are stored in fields that every helper reads, so the helpers only work
 * when called from getView in its order. A row shows the question number, an answer-status glyph
 * in review mode, mark and note indicators, a status word, and theme-based backgrounds for set
 * membership, selection and alternate rows.
 */
package com.garritec.adapters

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.garritec.R
import com.garritec.bean.Question
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.extensions.getColorByResId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.gone
import com.garritec.extensions.invisible
import com.garritec.extensions.visible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums

/**
 * This Class is used for the Question List Of Questions
 */
class QuestionNumberAdapterForPearsonTabletKotlin(
    private val context: Activity,
    var questionList: List<Question>, private val isReviewMode: Boolean,
    private val isSearchMode: Boolean, private val selectedQuestionSequenceId: Int,
    private val colorMode: Int, private val qbankId: Int, private val hasUWorldInterface: Boolean
) : ArrayAdapter<Question>(context, R.layout.question_list_pearson, questionList) {

    /**
     * row and holder point to the view being bound by the current getView call and are overwritten
     * on each call, so helpers that read them must run inside that call.
     */
    private var row: View? = null
    private var holder: QuestionHolder? = null
    /**
     * Resolved from the activity on the first row bind and then reused for every later row.
     */
    private val topLevelProduct: QbankEnums.TopLevelProduct by lazy {
        context.getTopLevelProduct()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        row = convertView
        // A recycled view carries its QuestionHolder as its tag. resetViews then clears the marks,
        // notes, text and backgrounds left from the question the view showed before. If the tag is
        // not a QuestionHolder, holder becomes null and every holder update below is skipped.
        convertView?.let {
            holder = it.tag as? QuestionHolder
            resetViews()
        } ?: setupViewHolder(parent)

        val question = questionList[position]
        setAnswerStatusText(question)
        setQuestionNumberText(question)

        if (hasUWorldInterface) {
            setColumnVisibilityForUWorldTheme(question)
        } else {
            setColumnVisibility(question)
        }

        // For MCAT and college-prep products, and for the PA, FNP and MPRE qbanks, the note
        // indicators are removed even if the visibility step above just showed them.
        if (setOf(QbankEnums.TopLevelProduct.MCAT, QbankEnums.TopLevelProduct.COLLEGEPREP)
                .contains(topLevelProduct)
            || setOf(QbankEnums.QBANK_ID.PA.qbankId,
                QbankEnums.QBANK_ID.FNP.qbankId,
                QbankEnums.QBANK_ID.MPRE.qbankId)
                .contains(qbankId)) {
            holder?.noteImg?.gone()
            holder?.noteTv?.gone()
        }

        if (hasUWorldInterface) {
            setBackgroundColorForUWorldTheme(question, position)
        } else {
            setBackgroundColor(question, position)
        }
        // Non-null here because row is either the recycled convertView or was set by
        // setupViewHolder.
        return row!!
    }

    /**
     * The UWorld layout uses text-glyph views (markTv, noteTv), while the other layout uses images
     * (markImg, noteImg). The unused pair stays null, so the safe calls on it do nothing.
     */
    private fun setupViewHolder(parent: ViewGroup) {
        val inflater = context.layoutInflater
        if (hasUWorldInterface) {
            row = inflater.inflate(R.layout.question_list_cfa, parent, false)

            holder = QuestionHolder().apply {
                qNumberTxt = row?.findViewById(R.id.qNo)
                answerStatusTv = row?.findViewById(R.id.answerStatusTv)
                markTv = row?.findViewById(R.id.markTv)
                statusTv = row?.findViewById(R.id.statusTv)
                noteTv = row?.findViewById(R.id.noteTv)
                setQuestionBackColor = row?.findViewById(R.id.setQuestionBackColorView)
            }
        } else {
            row = inflater.inflate(R.layout.question_list_pearson, parent, false)

            holder = QuestionHolder().apply {
                qNumberTxt = row?.findViewById(R.id.qNo)
                answerStatusTv = row?.findViewById(R.id.answerStatusTv)
                markImg = row?.findViewById(R.id.mark)
                noteImg = row?.findViewById(R.id.note)
                statusTv = row?.findViewById(R.id.statusTv)
                setQuestionBackColor = row?.findViewById(R.id.setQuestionBackColorView)
            }
        }
        // Storing the holder as the tag lets a later getView with this recycled view skip the
        // findViewById lookups.
        row?.tag = holder
    }

    private fun setQuestionNumberText(question: Question) {
        var questionNumberText =
            CommonUtilsKotlin.getQuestionNumber(true, hasUWorldInterface, question)
        // Outside the UWorld interface the index is appended. For example, a number "5" with
        // questionIndex 12 is shown as "5 [12]".
        if (!hasUWorldInterface) {
            questionNumberText = "${questionNumberText} [${question.questionIndex}]"
        }
        holder?.qNumberTxt?.text = questionNumberText
    }

    private fun setColumnVisibilityForUWorldTheme(question: Question) {
        // In search mode no mark, note or status is shown, so the views stay as resetViews left
        // them.
        if (isSearchMode) return

        holder?.apply {
            // The mark glyph is shown only when mark is nonzero, and the note glyph only when
            // notes is non-blank. Otherwise they stay invisible from the reset.
            markTv?.takeIf { question.mark != 0 }?.let {
                setTextAndColorByColorMode(
                    it, R.string.fa_mark, colorMode
                )
            }
            setStatusText(question)
            noteTv?.takeIf { !question.notes.isNullOrBlank() }?.let {
                setTextAndColorByColorMode(
                    it, R.string.fa_notes, colorMode
                )
            }
        }
    }

    /**
     * text is a string resource holding an icon glyph. The sepia icon color is applied only in
     * sepia mode; in other modes the layout's text color is kept.
     */
    private fun setTextAndColorByColorMode(
        textView: TextView, text: Int, colorMode: Int
    ) {
        val sepiaIconColor =
            textView.context.getColorByResId(R.color.cfa_sepia_navi_icon)
        textView.apply {
            setText(
                text
            )
            visible()
            if (colorMode == QbankEnums.ColorMode.SEPIA.colorModeId) {
                setTextColor(sepiaIconColor)
            }
        }
    }

    private fun setColumnVisibility(question: Question) {
        holder?.apply {
            if (!isSearchMode) {
                noteImg?.takeIf { !question.notes.isNullOrBlank() }?.visible()
                setStatusText(question)
                markImg?.takeIf { question.mark != 0 }?.visible()
            } else {
                // This layout's status text is not cleared by resetViews, so search mode blanks it
                // here.
                statusTv?.text = ""
            }
        }
    }

    private fun setAnswerStatusText(question: Question) {
        // The glyph is shown only in review mode outside search. The first matching case wins. For
        // example, incorrect 0 and omitted 0 gives a check, even before the needs-grading case is
        // tested.
        if (!isSearchMode && isReviewMode) {
            holder?.answerStatusTv?.let { textView ->
                textView.typeface =
                    Typeface.createFromAsset(textView.context.assets, "fonts/fa-light.ttf")

                when {
                    question.incorrect == 0 && question.omitted == 0 -> {
                        textView.text = textView.context.getString(R.string.fa_check)
                        textView.setTextColor(textView.context.getColorByResId(R.color.correct))
                    }

                    question.incorrect == 1 -> {
                        textView.text = textView.context.getString(R.string.fa_cross)
                        textView.setTextColor(textView.context.getColorByResId(R.color.incorrect))
                    }

                    // Reached only when the answer is not marked incorrect and the question is not
                    // both unanswered and unomitted. It covers an answered question of a graded
                    // type that has no weightScored yet.
                    question.weightScored == null && CommonUtilsKotlin.isUserAnswered(question)
                        && CommonUtilsKotlin.isNeedsGradingQuestionType(question.formatTypeId) -> {
                        textView.typeface =
                            Typeface.createFromAsset(textView.context.assets, "fonts/fa-solid.ttf")
                        textView.text = textView.context.getString(R.string.fa_exclamation_circle)
                        textView.setTextColor(
                            textView.context.getColorByResId(R.color.needs_grading)
                        )
                    }

                    question.omitted == 1 -> {
                        textView.text = textView.context.getString(R.string.fa_omitted)
                        textView.setTextColor(textView.context.getColorByResId(R.color.omitted))
                    }
                }
            }
        } else {
            holder?.answerStatusTv?.gone()
        }
    }

    private fun setStatusText(question: Question) {
        // Produces a string resource and color resource pair. The needs-grading case is checked
        // first. Then, roughly, unanswered questions get incomplete or unseen, and everything else
        // is complete.
        val (statusText, colorResource) =

            if (CommonUtilsKotlin.isNeedsGradingQuestionType(question.formatTypeId) && question.weightScored == null && CommonUtilsKotlin.isUserAnswered(
                    question
                ) && isReviewMode
            ) {
                R.string.needs_grading to R.color.black_a3a6a8
            } else {
                // Only reached when the needs-grading case failed. An unanswered question falls
                // into incomplete or unseen unless it is a graded type with a weightScored in
                // review mode.
                if (!CommonUtilsKotlin.isUserAnswered(question) && (!CommonUtilsKotlin.isNeedsGradingQuestionType(
                        question.formatTypeId
                    ) || question.weightScored == null || !isReviewMode)) {
                    when {
                        (!isReviewMode && selectedQuestionSequenceId == question.questionSequence) || (question.timeSpent > 0 && question.omitted == 1) -> {
                            R.string.incomplete to R.color.text_color_red
                        }

                        else -> {
                            R.string.unseen to R.color.text_color_red
                        }
                    }
                } else {
                    R.string.complete to R.color.black_a3a6a8
                }
            }

        holder?.statusTv?.apply {
            text = context.getString(statusText)
            setTextColor(context.getColorByResId(colorResource))
        }
    }

    /**
     * Greys the number outside review when the question has a nonzero previousQuestion and the
     * preceding row's question is not locked. The position > 0 check keeps questionList[position -
     * 1] in range.
     */
    private fun setBackgroundColor(question: Question, position: Int) {
        applySetQuestionBackground(question, R.attr.navigator_set_row, R.attr.navigator_set_alternate_row)
        val textColorResourceId: Int
        if (!isReviewMode && question.previousQuestion != 0 && position > 0
            && !questionList[position - 1].isQuestionLocked
        ) {
            textColorResourceId = R.color.gray_7F7F7F
        } else {
            textColorResourceId = R.color.text_color_black
        }
        holder?.qNumberTxt?.setTextColor(context.getColorByResId(textColorResourceId))

        // The selected question gets the selected drawable. Odd positions, such as 3, get the
        // theme's alternate row drawable. Even unselected rows keep the transparent background
        // from the reset or from fresh inflation.
        if (selectedQuestionSequenceId == question.questionSequence) {
            row?.background =
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.list_item_color_selected_tablet, null
                )
        } else if (position % 2 != 0) {
            val array = context.theme.obtainStyledAttributes(
                intArrayOf(R.attr.navigator_alternate_row)
            )
            row?.background =
                ResourcesCompat.getDrawable(
                    context.resources,
                    array.getResourceId(
                        0,
                        0
                    ),
                    null
                )
            array.recycle()
        }
    }

    /**
     * The number uses the theme's contentTextColor, except in the greyed case. There, both the
     * number and the status are painted a3a6a8 grey, overriding the color setStatusText chose. No
     * alternate-row shading is applied in this theme.
     */
    private fun setBackgroundColorForUWorldTheme(question: Question, position: Int) {
        applySetQuestionBackground(question, R.attr.navigator_set_row, R.attr.navigator_set_alternate_row)

        val resourceIds = context.theme.obtainStyledAttributes(
            intArrayOf(
                R.attr.contentTextColor, R.attr.navigator_selected_row
            )
        )

        // The conditions are checked left to right, so position <= 0 short-circuits before
        // questionList[position - 1] could go out of range.
        if (CommonUtilsKotlin.isAsCollegePrep(topLevelProduct) || isReviewMode || question.previousQuestion == 0 || position <= 0 || questionList[position - 1].isQuestionLocked) {
            val textColor = context.getColorByResId(resourceIds.getResourceId(0, 0))
            holder?.qNumberTxt?.setTextColor(textColor)
        } else {
            val textColor = context.getColorByResId(R.color.black_a3a6a8)
            holder?.qNumberTxt?.setTextColor(textColor)
            holder?.statusTv?.setTextColor(textColor)
        }

        if (selectedQuestionSequenceId == question.questionSequence) {
            // Attribute index 1 in resourceIds is navigator_selected_row.
            row?.background =
                ResourcesCompat.getDrawable(
                    context.resources, resourceIds.getResourceId(
                        1, 0
                    ), null
                )
        }
        resourceIds.recycle()
    }

    /**
     * Colors the set indicator of a question that belongs to a question set.
     */
    private fun applySetQuestionBackground(question: Question, regularSetRowAttr: Int, otherSetRowAttr: Int) {
        // Only questions with a positive parentQuestionId belong to a set. Others keep the
        // transparent indicator set by resetViews.
        if (question.parentQuestionId <= 0) return

        val array = context.theme.obtainStyledAttributes(
            intArrayOf(
                regularSetRowAttr, otherSetRowAttr
            )
        )
        // A tag equal to "regular" in any case picks the first attribute, and any other non-blank
        // tag picks the second. A null or blank tag leaves the indicator unchanged, while the
        // typed array is still recycled below.
        question.setIndicatorTag?.takeIf { it.isNotBlank() }?.let { tag ->
            val backgroundResId = if (tag.equals(
                    "regular", ignoreCase = true
                )
            ) {
                array.getResourceId(0, 0)
            } else {
                array.getResourceId(1, 0)
            }

            holder?.setQuestionBackColor?.background = ResourcesCompat.getDrawable(
                context.resources, backgroundResId, null
            )
        }
        array.recycle()
    }

    /**
     * Clears a recycled row before rebinding. It empties the number text and sets the row and
     * set-indicator backgrounds to transparent. Mark and note indicators are made invisible rather
     * than gone, so they keep their space in the row.
     */
    private fun resetViews() {
        val array =
            context.theme.obtainStyledAttributes(intArrayOf(R.attr.navigator_text))
        val transparent =
            context.getColorByResId(R.color.transparent_background)

        holder?.qNumberTxt?.text = ""
        row?.setBackgroundColor(transparent)

        holder?.let { viewHolder ->
            if (hasUWorldInterface) {
                viewHolder.markTv?.invisible()
                viewHolder.noteTv?.invisible()
                // Only the UWorld layout clears statusTv here. The other layout relies on
                // setStatusText or the search-mode branch to overwrite it.
                viewHolder.statusTv?.text = ""
            } else {
                viewHolder.markImg?.invisible()
                viewHolder.noteImg?.invisible()
            }
            viewHolder.setQuestionBackColor?.setBackgroundColor(transparent)
        }
        array.recycle()
    }

    /**
     * This class used to store reference of row inflator component to improve to performance
     */
    private class QuestionHolder {
        var qNumberTxt: TextView? = null
        /**
         * markImg and noteImg are filled only for the non-UWorld layout, and markTv and noteTv
         * only for the UWorld layout.
         */
        var markImg: ImageView? = null
        var noteImg: ImageView? = null
        var markTv: TextView? = null
        var noteTv: TextView? = null
        var statusTv: TextView? = null
        var answerStatusTv: CustomTextView? = null
        var setQuestionBackColor: View? = null
    }
}
