package com.garritec.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.util.FontManager
import com.garritec.util.QbankEnums.QuestionSource
import com.garritec.viewmodel.CreateTestViewModelKotlin

class CreateTestFragment : Fragment(), View.OnClickListener {

    private lateinit var viewModel: CreateTestViewModelKotlin

    private fun changeQuestionSource(
        questionSourceId1: QuestionSource, questionSourceId2: QuestionSource
    ) {
        // Without a map, nothing is recomputed and the views are not rebuilt.
        val questionSourceViewMap = viewModel.questionSourceViewMap ?: return
        // A missing entry compares as not true, so an absent source counts as unchecked. Both
        // checked gives ALL, and neither gives NONE.
        if (questionSourceViewMap[questionSourceId1.questionSourceId] == true && questionSourceViewMap[questionSourceId2.questionSourceId] == true) {
            viewModel.questionSourceForCreateTest = QuestionSource.ALL
        } else if (questionSourceViewMap[questionSourceId1.questionSourceId] == true) {
            viewModel.questionSourceForCreateTest = questionSourceId1
        } else if (questionSourceViewMap[questionSourceId2.questionSourceId] == true) {
            viewModel.questionSourceForCreateTest = questionSourceId2
        } else {
            viewModel.questionSourceForCreateTest = QuestionSource.NONE
        }
        // Views are rebuilt after every recomputation, including when the result is NONE.
        updateQuestionSourceAndBuildViews()
    }

    companion object {
        // Toggles a question source check box (the option at index 0 is not toggleable),
        // stores its state by view id and recomputes the selected question source.
        private fun onQuestionSourceClicked(
            index: Int, checkBoxTV: CustomTextView, fragment: CreateTestFragment,
            questionSourceId1: QuestionSource, questionSourceId2: QuestionSource,
            view: View
        ) {
            // Any tag other than "check", including a null tag, counts as unchecked, so this click
            // checks the box.
            var checked = checkBoxTV.tag != "check"
            // Index 0 returns before the map is touched, so its stored state and the selected
            // source stay unchanged.
            if (index == 0) {
                return
            } else {
                checked = if (checked) {
                    checkBoxTV.tag = "check"
                    checkBoxTV.text = fragment.getString(R.string.fa_check_square)
                    checkBoxTV.setTextColor(fragment.resources.getColor(R.color.acolor, null))
                    checkBoxTV.typeface = FontManager.getTypeface(
                        fragment.context, fragment.getString(
                            R.string.fa_solid
                        )
                    )
                    true
                } else {
                    checkBoxTV.tag = "uncheck"
                    checkBoxTV.text = fragment.getString(R.string.fa_square)
                    checkBoxTV.setTextColor(fragment.resources.getColor(R.color.gray_aeaeae, null))
                    checkBoxTV.typeface = FontManager.getTypeface(
                        fragment.context, fragment.getString(
                            R.string.fa_light
                       )
                    )
                    false
                }
            }
            // The new state is keyed by the clicked view's id. If the map is null, nothing is
            // stored and the next call returns early.
            fragment.viewModel.questionSourceViewMap?.put(view.id, checked)
            fragment.changeQuestionSource(questionSourceId1, questionSourceId2)
        }
    }
}
