/*
 * Fills each row of a list of answer statistics with the answer choice and its percentage, sets
 * bold text and a check mark on the row whose answer equals correctAnswer, and then colors the
 * row. getView inflates one of two row layouts only when no recycled view is passed in. It caches
 * the two text views in an AnswerStatsHolder stored as the view's tag, and later calls reuse that
 * tag. When the host is LaunchTestActivity, the color mode is reread from it on every call, so a
 * mode change there shows as rows are redrawn. Without the uworld flag, even and odd positions get
 * different backgrounds in each color mode.
 */
package com.garritec.adapters

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garritec.R
import com.garritec.bean.AnswerStatisticsKotlin
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums

/**
 * colorMode is a var because getView may replace it with the host activity's current mode.
 */
class GenerateStatisticsListAdapterKotlin(
    private val context: Activity,
    private val statsList: List<AnswerStatisticsKotlin>,
    private var colorMode: Int,
    private val hasUworldInterface: Boolean,
    private val correctAnswer: String?
) : ArrayAdapter<AnswerStatisticsKotlin>(context, R.layout.generate_statistics_grid, statsList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater = context.layoutInflater

        val holder: AnswerStatsHolder
        var resultConvertView = convertView

        // The constructor value of colorMode is used only when the host is some other Activity.
        if (context is LaunchTestActivity) {
            colorMode = context.colorMode
        }

        // With no recycled view, a fresh row is inflated. If a layout lacks one of the looked-up
        // ids, findViewById returns null, and the safe calls below skip that view.
        if (resultConvertView == null) {
            resultConvertView = layoutInflater.inflate(
                if (hasUworldInterface) {
                    R.layout.generate_statistics_grid_uworld
                } else {
                    R.layout.generate_statistics_grid
                },
                parent,
                false
            )
            holder = AnswerStatsHolder().apply {
                userAnswer = resultConvertView.findViewById(R.id.userAnswerChoice)
                percent = resultConvertView.findViewById(R.id.percent)
            }
            resultConvertView.tag = holder
        } else {
            // This cast relies on every convertView having been created by this adapter, which set
            // the holder tag.
            holder = resultConvertView.tag as AnswerStatsHolder
        }

        val answerStats = statsList[position]
        val userAnswerTextView = holder.userAnswer
        userAnswerTextView?.text = answerStats.userAnswer

        val percentTextView = holder.percent
        // Text is set and then "%" appended, so a percentage of "42" shows as "42%".
        percentTextView?.text = answerStats.percentage
        percentTextView?.append("%")

        // This runs on every bind, including reused rows, so bold and the check mark left from an
        // earlier item are cleared when this row is not correct.
        setCorrectAnswerRow(
            holder,
            resultConvertView,
            answerStats.userAnswer == correctAnswer
        )

        if (hasUworldInterface) {
            // In this mode no per-row text or background color is set here; only the context and
            // mode are passed on.
            CommonUtils.setUWorldInterfaceColorTheme(context, colorMode)
        } else {
            when (colorMode) {
                QbankEnums.ColorMode.BLACK.colorModeId -> {
                    userAnswerTextView?.setTextColor(
                        ContextCompat.getColor(context, R.color.text_color_white)
                    )
                    percentTextView?.setTextColor(
                        ContextCompat.getColor(context, R.color.text_color_white)
                    )
                    // Even rows keep white text on black_mode_default. Odd rows overwrite the
                    // white text with black over the grey drawable, e.g. position 3 gives 3 % 2 =
                    // 1, so black text on grey.
                    if (position % 2 == 0) {
                        resultConvertView?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.black_mode_default)
                        )
                    } else {
                        userAnswerTextView?.setTextColor(
                            ContextCompat.getColor(context, R.color.text_color_black)
                        )
                        percentTextView?.setTextColor(
                            ContextCompat.getColor(context, R.color.text_color_black)
                        )
                        resultConvertView?.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.list_item_color_background_grey
                        )
                    }
                }
                // In sepia, only the background alternates; both text views get the sepia text
                // color at every position.
                QbankEnums.ColorMode.SEPIA.colorModeId -> {
                    if (position % 2 == 0) {
                        resultConvertView?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.sepia_mode_default)
                        )
                    } else {
                        resultConvertView?.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.list_item_drawable_sepiamode
                        )
                    }
                    userAnswerTextView?.setTextColor(
                        ContextCompat.getColor(context, R.color.text_color_in_sepia)
                    )
                    percentTextView?.setTextColor(
                        ContextCompat.getColor(context, R.color.text_color_in_sepia)
                    )
                }
                else -> {
                    // Any other mode id, including values not matched above, gets black text on
                    // alternating white and grey.
                    userAnswerTextView?.setTextColor(
                        ContextCompat.getColor(context, R.color.text_color_black)
                    )
                    percentTextView?.setTextColor(
                        ContextCompat.getColor(context, R.color.text_color_black)
                    )
                    if (position % 2 == 0) {
                        resultConvertView?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.white)
                        )
                    } else {
                        resultConvertView?.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.list_item_color_background_grey
                        )
                    }
                }
            }
        }

        // Both branches above assign resultConvertView, so it is non-null here.
        return resultConvertView!!
    }

    /**
     * Both typefaces are set in each case, so a reused bold row returns to the default. The
     * check_mark view is looked up from the row on each call rather than cached in the holder.
     */
    private fun setCorrectAnswerRow(
        holder: AnswerStatsHolder,
        row: View?,
        isCorrectAnswer: Boolean
    ) {
        holder.userAnswer?.typeface = if (isCorrectAnswer) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.percent?.typeface = if (isCorrectAnswer) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        CommonUtils.showHideGone(row?.findViewById(R.id.check_mark), isCorrectAnswer)
    }

    /**
     * One instance per inflated row, reached through the row's tag, so rebinding avoids repeated
     * findViewById calls.
     */
    class AnswerStatsHolder {
        var userAnswer: TextView? = null
        var percent: TextView? = null
    }
}
