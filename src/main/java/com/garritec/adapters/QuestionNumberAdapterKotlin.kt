/*
 * Renders each row of a question navigator list, showing the question number, set position, answer
 * status and mark and note indicators. getView either reuses a recycled row and resets it to the
 * theme defaults, or inflates a new row and caches its child views in a QuestionHolder stored as
 * the row tag. It then fills in the content and applies either the selected-row or
 * non-selected-row colouring, and the UWorld-interface colouring last so that it can override
 * both. The helpers do not take the row as a parameter; they read the shared row and holder
 * fields, which getView overwrites at the start of every call, so they are only meaningful while
 * that call runs.
 */
package com.garritec.adapters

import android.app.Activity
import android.content.res.TypedArray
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
import com.garritec.extensions.invisible
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrInvisible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums

/**
 * A row counts as selected when its question's questionSequence equals selectedQuestionSequenceId.
 * The product, qbankId and colorMode values choose which views, colours and glyphs are used.
 */
class QuestionNumberAdapterKotlin(
    private val context: Activity,
    var questionList: List<Question>,
    private val isReviewMode: Boolean,
    private val selectedQuestionSequenceId: Int,
    private val colorMode: Int,
    private val isSearchMode: Boolean,
    private val qbankId: Int,
    private val hasUWorldInterface: Boolean,
) : ArrayAdapter<Question>(context, R.layout.question_list, questionList) {

    /**
     * Scratch state for the getView call in progress. Each call replaces both fields before any
     * helper reads them.
     */
    private var holder: QuestionHolder? = null
    private var row: View? = null

    /**
     * Resolved once on first use and then reused for every row.
     */
    private val topLevelProduct by lazy {
        context.getTopLevelProduct()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // If the recycled view's tag is not a QuestionHolder, holder stays null and every holder?.
        // call below is skipped.
        holder = null
        row = convertView

        if (row != null) {
            holder = row?.tag as? QuestionHolder
            // A recycled row still carries the text, colours and icons of the position it last
            // showed, so it is restored to theme defaults before the new values are applied.
            resetViews()
        } else {
            setupViewHolder(parent)

        }

        val question: Question = questionList[position]

        updateSetQuestionCount(question)
        setQuestionNumberText(question)

        // Only setAnswerStatusText can flip this to true, and only for a non-omitted question
        // outside search mode. The flag then decides how updateSelectedItemUI styles the answer
        // cell.
        var isUserAnswered = false
        setAnswerStatusText(question) { isUserAnswered = it }
        if(question.mark != 0){
            holder?.mark?.visibleOrInvisible(true)
        }else {
            holder?.mark?.visibleOrInvisible(false)
        }

        if(!question.notes.isNullOrBlank()){
            holder?.note?.visibleOrInvisible(true)
        }else{
            holder?.note?.visibleOrInvisible(false)
        }

        // Selected and non-selected styling are mutually exclusive for a row.
        if (selectedQuestionSequenceId == question.questionSequence) {

            updateSelectedItemUI(question, isUserAnswered)
        } else {

            updateNonSelectedItemUI(question, position)
        }

        // Runs after the selection styling, so the colours set here win over the ones set above.
        if (hasUWorldInterface) {

            updateTextColorForUWorldTheme(question, position)
        }

        // Non-null here because row was either the recycled convertView or was just inflated in
        // setupViewHolder.
        return this.row!!
    }


    private fun setupViewHolder(parent: ViewGroup) {
        this.row = context.layoutInflater.inflate(R.layout.question_list, parent, false)
        holder = QuestionHolder().apply {
            qNumberTxt = this@QuestionNumberAdapterKotlin.row?.findViewById(R.id.qNo)
            answerStatusTv =
                this@QuestionNumberAdapterKotlin.row?.findViewById(R.id.answerStatusTv)
            // The mark and note slots are bound to different view ids depending on product and
            // interface. setImageResource only acts on R.id.mark and R.id.note, so the _fa
            // variants never get their images swapped.
            mark = if (topLevelProduct == QbankEnums.TopLevelProduct.CPA || hasUWorldInterface) {
                this@QuestionNumberAdapterKotlin.row?.findViewById(R.id.mark_fa)
            } else {
                this@QuestionNumberAdapterKotlin.row?.findViewById(R.id.mark)
            }
            note = if (hasUWorldInterface) {
                this@QuestionNumberAdapterKotlin.row?.findViewById(R.id.note_fa)
            } else {
                this@QuestionNumberAdapterKotlin.row?.findViewById(R.id.note)
            }
            setQuestionBackColorView =
                this@QuestionNumberAdapterKotlin.row?.findViewById(R.id.setQuestionBackColorView)
            questionAnswerSeparator =
                this@QuestionNumberAdapterKotlin.row?.findViewById(R.id.questionAnswerSeperator)
            setQuestionCount =
                this@QuestionNumberAdapterKotlin.row?.findViewById(R.id.setQuestionCount)
        }
        // Stored so a later getView on this recycled row can recover the holder through the tag
        // cast.
        row?.tag = holder
    }

    private fun updateSetQuestionCount(question: Question) {
        // A questionSet of 0 leaves the set views as resetViews or inflation left them.
        if (question.questionSet == 0) {
            return
        }
        holder?.apply {
            setQuestionBackColorView.visible()

            question.applySetQuestionBackground(R.attr.navigator_setQuestionBack_alternate)

            if (topLevelProduct != QbankEnums.TopLevelProduct.COLLEGEPREP) {
                // For example, questionSet 2 with questionSetCount 5 gives " (2 of 5)". For
                // COLLEGEPREP the count text stays empty.
                val questionSet =
                    " (${question.questionSet} of ${question.questionSetCount})"
                setQuestionCount?.text = questionSet
            }
        }
    }

    private fun setQuestionNumberText(question: Question) {
        // Produces the formatted number followed by the bracketed index, for example "… [7]" when
        // questionIndex is 7.
        val questionNumber =
            "${CommonUtilsKotlin.getQuestionNumber(false, true, question)} [${question.questionIndex}]"
        holder?.qNumberTxt?.text = questionNumber
    }

    /**
     * The callback is only ever invoked with true. Because the function is inline, the caller's
     * lambda can assign its local flag without allocating a closure.
     */
    private inline fun setAnswerStatusText(
        question: Question,
        onUserAnsweredFlagChange: (Boolean) -> Unit
    ) {
        // Set user answer choices as A,B,C,D...
        if (!isSearchMode) {

            if (question.omitted == 0) {

                // The separator is hidden only outside review mode. In review mode it stays
                // visible next to the result glyph.
                holder?.questionAnswerSeparator?.takeIf { !isReviewMode }?.let {
                    it.invisible()
                }

                holder?.answerStatusTv?.apply {
                    if (topLevelProduct != QbankEnums.TopLevelProduct.NCLEX && topLevelProduct != QbankEnums.TopLevelProduct.CPA && !hasUWorldInterface
                        && !question.userAnswer.isNullOrBlank() && question.userAnswer != "0"
                    ) {
                        // Stored answer is a one-based choice index offset by 64 into letters, so
                        // "3" becomes 67, shown as "C". A non-numeric value would throw here.
                        text =
                            (question.userAnswer!!.toInt() + 64).toChar().toString()
                    }
                    // Reported for every non-omitted question that has an answer view, even when
                    // no letter was written because of the product or the value of userAnswer.
                    onUserAnsweredFlagChange(true)
                    setBackgroundColor(context.getColorByResId(R.color.transparent_background))
                }


            }

            // In review mode the answer text is replaced with an icon glyph from the bundled font.
            // This overwrites any letter written above.
            if (isReviewMode) {

                holder?.answerStatusTv?.apply {
                    setBackgroundColor(context.getColorByResId(R.color.transparent_background))
                    typeface =
                        Typeface.createFromAsset(context.assets, "fonts/fa-light.ttf")

                    // Branch order matters: incorrect wins over the others, and an ungraded
                    // needs-grading question is matched before the correct case.
                    when {
                        question.incorrect == 1 -> {
                            text = context.getString(R.string.fa_cross)
                            setTextColor(context.getColorByResId(R.color.incorrect))
                        }
                        // Matches only when weightScored is null, the question counts as answered
                        // and its format type needs grading.
                        question.weightScored == null && CommonUtilsKotlin.isUserAnswered(question) && CommonUtilsKotlin.isNeedsGradingQuestionType(
                            question.formatTypeId
                        ) -> {
                            typeface =
                                Typeface.createFromAsset(context.assets, "fonts/fa-solid.ttf")
                            text = context.getString(R.string.fa_exclamation_circle)
                            setTextColor(context.getColorByResId(R.color.needs_grading))
                        }
                        question.incorrect == 0 && question.omitted == 0 -> {
                            text = context.getString(R.string.fa_check)
                            setTextColor(context.getColorByResId(R.color.correct))
                        }
                        // If no branch matches, for example incorrect 0 with omitted 2, the text
                        // keeps the value written before this block.
                        question.omitted == 1 -> {
                            text = context.getString(R.string.fa_omitted)
                            setTextColor(context.getColorByResId(R.color.omitted))
                        }
                    }
                }
            }
        }
    }

    private fun updateSelectedItemUI(question: Question, isUserAnswered: Boolean) {

        val indicatorTextColor =
            context.getColorByResId(R.color.text_color_white)

        // With the UWorld interface only the row background comes from the theme's
        // navigator_selected_row attribute. The text colours are left as they were.
        if (hasUWorldInterface) {

            val typedArray: TypedArray =
                context.theme.obtainStyledAttributes(intArrayOf(R.attr.navigator_selected_row))
            row?.background = ResourcesCompat.getDrawable(
                context.resources, typedArray.getResourceId(0, 0), null
            )
            typedArray.recycle()
        } else {

            row?.background = ResourcesCompat.getDrawable(
                context.resources, R.drawable.list_item_color_selected, null
            )
            holder?.qNumberTxt?.setTextColor(indicatorTextColor)
            holder?.setQuestionCount?.setTextColor(indicatorTextColor)

            holder?.questionAnswerSeparator?.apply {
                setTextColor(indicatorTextColor)
            }
        }

        // In review mode outside search, the result glyph keeps its status colour instead of
        // turning white.
        if (!isReviewMode || isSearchMode) {

            if (isUserAnswered) {

                holder?.answerStatusTv?.setTextColor(indicatorTextColor)

            } else {

                // An unanswered question gets a white radio-style background in place of white
                // text.
                holder?.answerStatusTv?.background =
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.radiobutton_white_background,
                        null
                    )
            }
        }

        holder?.apply {
            // The white variants are only requested when the indicator is shown. They take effect
            // only for the ImageView-based mark and note ids.
            mark?.takeIf { question.mark != 0 }?.let {
                setImageResource(it.id, R.drawable.mark_white)
            }

            note?.takeIf { !question.notes.isNullOrBlank() }?.let {
                setImageResource(it.id, R.drawable.notes_white)
            }
        }
    }

    private fun updateNonSelectedItemUI(question: Question, position: Int) {

        // Set-sequence colouring applies to USMLE, UKMLA and NEXT products, and to the NCLEX med
        // math qbank whatever its product.
        val shouldApplySetSequenceColor = setOf(
            QbankEnums.TopLevelProduct.USMLE,
            QbankEnums.TopLevelProduct.UKMLA,
            QbankEnums.TopLevelProduct.NEXT
        ).contains(topLevelProduct)
                || (qbankId == QbankEnums.QBANK_ID.NCLEX_MED_MATH.qbankId)

        // The position > 0 check keeps the lookup of the previous row in bounds. The colour is
        // applied only when the question has a previousQuestion and that previous row is not
        // locked.
        if (shouldApplySetSequenceColor && !isReviewMode && question.previousQuestion != 0
            && position > 0 && questionList[position - 1].isQuestionLocked.not()
        ) {

            // BLACK and SEPIA colour modes get their own colour. Any other mode uses the default
            // set-sequence colour.
            val backgroundColorId = when (colorMode) {
                QbankEnums.ColorMode.BLACK.colorModeId -> {

                    R.color.set_seq_text_color_night_mode
                }

                QbankEnums.ColorMode.SEPIA.colorModeId -> {

                    R.color.sat_popup_header_sepiamode
                }

                else ->
                    R.color.set_seq_text_color
            }

            val backColor = context.getColorByResId(backgroundColorId)

            holder?.apply {

                qNumberTxt?.setTextColor(backColor)
                setQuestionCount?.setTextColor(backColor)
                questionAnswerSeparator?.setTextColor(backColor)
            }

        }
    }

    private fun updateTextColorForUWorldTheme(question: Question, position: Int) {

        holder?.apply {
            // For sequence question color text
            if (!CommonUtilsKotlin.isAsCollegePrep(topLevelProduct) && !isReviewMode && question.previousQuestion != 0
                && position > 0 && questionList[position - 1].isQuestionLocked.not()
            ) {

                val backColor =
                    context.getColorByResId(R.color.sat_correct_incorrect_background)
                qNumberTxt?.setTextColor(backColor)
                setQuestionCount?.setTextColor(backColor)
            }

            // For text color of the mark and note icons
            if (!isSearchMode) {
                val backgroundColorId = if (colorMode == QbankEnums.ColorMode.SEPIA.colorModeId) {
                    R.color.cfa_sepia_navi_icon
                } else {
                    R.color.cfa_icon
                }
                val backColor =
                    context.getColorByResId(backgroundColorId)

                (note as? CustomTextView)?.setTextColor(backColor)
                (mark as? CustomTextView)?.setTextColor(backColor)
            }
        }
    }

    /**
     * Caches the looked-up child views of one row. Every field is nullable because findViewById
     * may find nothing in the inflated layout.
     */
    private class QuestionHolder {
        var qNumberTxt: TextView? = null
        var answerStatusTv: CustomTextView? = null
        var mark: View? = null
        var setQuestionCount: TextView? = null
        var setQuestionBackColorView: View? = null
        var note: View? = null
        var questionAnswerSeparator: TextView? = null

        /**
         * Dispatches on the view id passed in. Any id other than R.id.mark or R.id.note is
         * ignored.
         */
        fun setImageResource(viewId: Int, resId: Int) {
            when (viewId) {
                R.id.mark -> (mark as? ImageView)?.setImageResource(resId)
                R.id.note -> (note as? ImageView)?.setImageResource(resId)
            }
        }
    }

    /**
     * Gives child questions (parentQuestionId > 0) whose setIndicatorTag equals "customized",
     * ignoring case, the alternate set background from the theme attribute passed in. Every other
     * question keeps the background set by resetViews.
     */
    private fun Question.applySetQuestionBackground(itemResId: Int) {
        // Only child questions get the set background
        if (parentQuestionId <= 0) return

        val setQuestionTag = setIndicatorTag
        if (setQuestionTag.isNullOrBlank() || !setQuestionTag.equals("customized", true)) {
            return
        }

        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(intArrayOf(itemResId))

        holder?.setQuestionBackColorView?.background =
            ResourcesCompat.getDrawable(
                context.resources,
                typedArray.getResourceId(0, 0), null
            )

        // The TypedArray is recycled only after its resource id has been read.
        typedArray.recycle()
    }


    private fun resetViews() {
        // Indices 0 to 6 below refer to the positions in this attribute array, so reordering it
        // changes which resource each view receives. An attribute the theme does not define yields
        // resource id 0.
        val typedArray = context.theme.obtainStyledAttributes(
            intArrayOf(
                R.attr.navigator_row,
                R.attr.navigator_setQuestionBack,
                R.attr.navigator_text,
                R.attr.navigator_answerChoiceTv,
                R.attr.navigator_setQuestionText,
                R.attr.navigator_notesUnselected,
                R.attr.navigator_mark
            )
        )

        row?.background =
            ResourcesCompat.getDrawable(context.resources, typedArray.getResourceId(0, 0), null)

        holder?.setQuestionBackColorView?.apply {
            background = ResourcesCompat.getDrawable(
                context.resources,
                typedArray.getResourceId(1, 0), null
            )
            // Hidden by default. updateSetQuestionCount shows it again for questions in a set.
            invisible()
        }

        val resourceId = typedArray.getResourceId(2, 0)
        val textColor =
            context.getColorByResId(resourceId)
        holder?.qNumberTxt?.apply {
            text = ""
            setTextColor(textColor)
        }

        holder?.questionAnswerSeparator?.apply {
            visible()
            setTextColor(textColor)
        }

        holder?.answerStatusTv?.apply {
            text = ""
            setTextColor(textColor)
            background = ResourcesCompat.getDrawable(
                context.resources,
                typedArray.getResourceId(3, 0), null
            )
        }

        holder?.setQuestionCount?.apply {
            text = ""
            setTextColor(context.getColorByResId(typedArray.getResourceId(4, 0)))
        }

        // Both indicators are hidden and restored to their unselected images. getView then shows
        // them again based on the question's notes and mark.
        holder?.note?.apply {
            invisible()
            holder?.setImageResource(id, typedArray.getResourceId(5, 0))
        }

        holder?.mark?.apply {
            invisible()
            holder?.setImageResource(id, typedArray.getResourceId(6, 0))
        }

        typedArray.recycle()
    }

}
