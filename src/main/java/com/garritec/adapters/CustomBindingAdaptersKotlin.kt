/*
 * Provides data-binding setters for custom layout attributes. Two of them indent views: they turn
 * dimension resources back into dp, compute an offset per level, and set the scaled result as the
 * view's start margin. One builds a performance bar drawable from a syllabus's MCQ counts, and one
 * maps a check-state enum onto a checkbox's activated and checked flags. Each setter is a
 * @JvmStatic extension inside an object, so generated binding code can call it as a static method.
 */
package com.garritec.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.customcontrol.draw.PerformanceBarDrawableKotlin
import com.garritec.extensions.getScaledPixelValue
import com.garritec.util.QbankEnumsKotlin
import kotlin.jvm.JvmStatic

/**
 * Handles DataBinding with custom binding adapters
 */
object CustomBindingAdaptersKotlin {

    @BindingAdapter(value = ["app:syllabusStartMargin"])
    @JvmStatic
    fun View.setSyllabusStartMargin(syllabusLevel: Int) {
        val marginDpToSet: Int
        // Dividing the pixel size by the screen density gives the dp value back, truncated to an
        // Int, so getScaledPixelValue can scale it again. For example, 48px at density 2.0 gives
        // 24.
        val syllabusProgressCircleSizeDp = (resources
            .getDimensionPixelSize(R.dimen.syllabus_progress_size) / resources.displayMetrics.density).toInt()
        val syllabusProgressCircleMarginDp = (resources
            .getDimensionPixelSize(R.dimen.syllabus_progress_icon_start_margin) / resources.displayMetrics.density).toInt()
        val marginDpPerLevel = syllabusProgressCircleSizeDp + syllabusProgressCircleMarginDp

        // Example with a 24dp circle and an 8dp margin, so 32dp per level: at level 2, the three
        // detail layouts get 2*32+8 = 72dp and other views get 32dp; at level 1, other views get
        // 0.
        when (id) {
            R.id.assessment_details_layout, R.id.play_study_guide_layout, R.id.downloadSlidesLayout ->
                marginDpToSet = (syllabusLevel * marginDpPerLevel) + syllabusProgressCircleMarginDp

            else ->
                // below level should be 1-based, so compensate it by reducing one-unit
                marginDpToSet = ((syllabusLevel - 1) * marginDpPerLevel)
        }

        (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = context.getScaledPixelValue(marginDpToSet)
    }

    @BindingAdapter(value = ["app:performanceBarImageView"])
    @JvmStatic
    fun ImageView.setPerformanceBarImageView(syllabus: Syllabus?) {
        // Nothing is set if the syllabus, its question modes or its MCQ counts are null, so the
        // view keeps whatever drawable it already had.
        syllabus?.questionModes?.mcq?.let { distinctCountBean ->
            val performanceBarDrawableKotlin = PerformanceBarDrawableKotlin(
                context,
                distinctCountBean.distinctCorrectCount, 0,
                distinctCountBean.attemptedCount - distinctCountBean.distinctCorrectCount,
                mutableMapOf(
                    QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Correct to true,
                    QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Incorrect to false,
                    QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Omitted to true
                ),
                distinctCountBean.totalCount
            )

            setImageDrawable(performanceBarDrawableKotlin)
        }
    }

    @BindingAdapter(value = ["app:addTaskListItemStartMargin"])
    @JvmStatic
    fun View.setAddTaskListItemStartMargin(level: Int) {
        // Each level adds 20dp + 12dp = 32dp after the first, so level 1 gets 0 and level 3 gets
        // 64dp.
        val twentyDp = (resources.getDimensionPixelSize(R.dimen.dime_20dp)/ resources.displayMetrics.density).toInt()
        val twelveDp =(resources.getDimensionPixelSize(R.dimen.dimen_12dp)/ resources.displayMetrics.density).toInt()
        (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = context.getScaledPixelValue((level - 1) * (twentyDp + twelveDp))
    }

    @BindingAdapter(value = ["app:checkStatus"])
    @JvmStatic
    fun CheckBox.setCheckStatus(checkStatus: QbankEnumsKotlin.CheckBoxCheckedState) {
        // UNCHECKED turns both flags off, CHECKED turns both on, and any other state is activated
        // but not checked, which the checkbox's drawable state can use to show a third look.
        isActivated = checkStatus != QbankEnumsKotlin.CheckBoxCheckedState.UNCHECKED
        isChecked = (checkStatus == QbankEnumsKotlin.CheckBoxCheckedState.CHECKED)
    }

}
