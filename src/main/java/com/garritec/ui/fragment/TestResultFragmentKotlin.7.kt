package com.garritec.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.Question
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.extensions.visibleOrInvisible
import com.garritec.ui.activity.LecturePopUpWindowActivityKotlin
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnumsKotlin

class TestResultFragmentKotlin : Fragment(), View.OnClickListener {

    // Expands or collapses the section when it has questions, otherwise launches the test.
    private fun onSectionClicked(
        mainContainer: TableLayout,
        expandCollapseTextView: CustomTextView,
        subContainer: TableLayout,
        headerContainer: LinearLayout,
        firstColLayout: LinearLayout,
        linearLayout: View,
        linearLayout2: View,
        v: View,
    ) {
        val reviewTestViewModel = reviewTestViewModel
        // A null record, a null list or an empty list all count as empty and launch the test
        // instead of toggling.
        if (reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList?.isNotEmpty() == true) {
            // Toggles first; the text, colours and dividers below read the new visibility, so they
            // must stay after this line.
            mainContainer.visibleOrGone(mainContainer.visibility != View.VISIBLE)
            expandCollapseTextView.text =
                if (mainContainer.visibility == View.VISIBLE) {
                    resources.getString(R.string.fa_minus)
                } else {
                    resources.getString(R.string.fa_plus)
                }
            // Flips on its own, not from mainContainer, so if the two start out of step they stay
            // out of step.
            subContainer.visibleOrGone(subContainer.visibility != View.VISIBLE)
            headerContainer.setBackgroundColor(
                if (mainContainer.visibility == View.VISIBLE) {
                    ResourcesCompat.getColor(resources, R.color.gray_f7f7f7, null)
                } else {
                    ResourcesCompat.getColor(resources, R.color.white, null)
                },
            )
            firstColLayout.setBackgroundColor(
                if (mainContainer.visibility == View.VISIBLE) {
                    ResourcesCompat.getColor(resources, R.color.gray_f7f7f7, null)
                } else {
                    ResourcesCompat.getColor(resources, R.color.white, null)
                },
            )
            linearLayout.visibleOrGone(mainContainer.visibility == View.VISIBLE)
            linearLayout2.visibleOrGone(subContainer.visibility == View.VISIBLE)
        } else {
            // The tag must hold an Int; any other value, or none, throws here.
            reviewTestViewModel.setGoToLaunchTestEvent(
                v.tag as Int,
                reviewTestViewModel.testRecordDetails?.testRecordId,
                reviewTestViewModel.topLevelProduct,
                reviewTestViewModel.isTablet,
            )
        }
    }

    private fun getFirstItemMainView(
        title: String,
        index: Int,
        headerTemp: QbankEnumsKotlin.TestResultHeaderCategory,
    ): View {
        // Inflating with a null parent drops the root's layout_ attributes, which is why widths
        // are set in code below.
        val view = layoutInflater.inflate(R.layout.test_result_column_item, null)
        val mainTextView = view.findViewById<CustomTextView>(R.id.mainTextView)

        // CORRECT and TIME keep wrap-content width; every other category gets a fixed width.
        if (headerTemp != QbankEnumsKotlin.TestResultHeaderCategory.CORRECT &&
            headerTemp != QbankEnumsKotlin.TestResultHeaderCategory.TIME
        ) {
            val mainTextViewParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            mainTextViewParams.width =
                when (headerTemp) {
                    QbankEnumsKotlin.TestResultHeaderCategory.SUBJECT ->
                        resources.getDimensionPixelSize(R.dimen.test_result_subject_width)

                    // OTHERS_TIME takes the scored-max width here but still gets the " sec" suffix
                    // below.
                    QbankEnumsKotlin.TestResultHeaderCategory.LECTURE,
                    QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX,
                    QbankEnumsKotlin.TestResultHeaderCategory.OTHERS_TIME,
                    ->
                        resources.getDimensionPixelSize(R.dimen.test_result_scored_max_width)

                    else ->
                        resources.getDimensionPixelSize(R.dimen.test_result_category_width)
                }
            mainTextView.layoutParams = mainTextViewParams
        }

        when (headerTemp) {
            // "%%" is a literal percent sign, so title "75" shows as "75%".
            QbankEnumsKotlin.TestResultHeaderCategory.CORRECT ->
                mainTextView.text = String.format("%s%%", title)

            QbankEnumsKotlin.TestResultHeaderCategory.TIME,
            QbankEnumsKotlin.TestResultHeaderCategory.OTHERS_TIME,
            ->
                mainTextView.text = String.format("%s", "$title sec")

            // No text is set for LECTURE; the play-button row replaces the normal row, and a tap
            // passes index as the lecture ID.
            QbankEnumsKotlin.TestResultHeaderCategory.LECTURE -> {

                view.findViewById<View>(R.id.performance_first_column_sublist_item_for_playbutton)
                    .visible()
                view.findViewById<View>(R.id.performance_first_column_sublist_item).gone()
                view.setOnClickListener {
                    showLecturePopup(index)
                }
            }

            else -> mainTextView.text = title
        }
        return view
    }

    fun showLecturePopup(lectureId: Int) {
        val intent = Intent(requireActivity(), LecturePopUpWindowActivityKotlin::class.java)
        intent.putExtra("LECTURE_ID", lectureId)
        intent.putExtra("IS_FROM_TEST_WINDOW", true)
        intent.putExtra("TOP_LEVEL_PRODUCT", reviewTestViewModel.topLevelProduct?.topLevelProductId)
        intent.putExtra("forceCloseOnResume", true)
        startActivity(intent)
    }

    private fun getSubItemView(
        question: Question,
        data: String,
        headerTemp: QbankEnumsKotlin.TestResultHeaderCategory,
        isLastItem: Boolean,
    ): View {
        val view = layoutInflater.inflate(R.layout.test_results_sublist_item, null)
        // The click handler below reads this back with an Int cast, so the tag must stay an Int.
        view.tag = question.questionIndex
        val mainTextView = view.findViewById<TextView>(R.id.mainTextView)
        val mainTextLayout = view.findViewById<LinearLayout>(R.id.textViewLayout)
        if (isLastItem) {
            // The last row drops its divider.
            view.findViewById<View>(R.id.subTablet_layout_divider_line).gone()
        }
        if (headerTemp == QbankEnumsKotlin.TestResultHeaderCategory.SCENARIO_ID) {
            // Invisible rather than gone, so the icon's space is kept for unmarked questions.
            view.findViewById<View>(R.id.markIcon).visibleOrInvisible(question.isMarked)
        }

        val corrIncorrOmittedIcon = view.findViewById<CustomTextView>(R.id.corrIncorrOmittedIcon)
        if (headerTemp == QbankEnumsKotlin.TestResultHeaderCategory.SCENARIO_ID) {
            corrIncorrOmittedIcon.visible()
            // isCorrect is tested first, so a question flagged both correct and omitted shows the
            // check.
            when {
                question.isCorrect -> {
                    corrIncorrOmittedIcon.setText(R.string.fa_check)
                    corrIncorrOmittedIcon.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.correct, null),
                    )
                }
                question.isOmitted -> {
                    corrIncorrOmittedIcon.setText(R.string.fa_omitted)
                    corrIncorrOmittedIcon.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.omitted, null),
                    )
                }
                else -> {
                    corrIncorrOmittedIcon.setText(R.string.fa_cross)
                    corrIncorrOmittedIcon.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.incorrect, null),
                    )
                }
            }
        } else {
            corrIncorrOmittedIcon.gone()
        }

        if (headerTemp == QbankEnumsKotlin.TestResultHeaderCategory.ACTION) {
            view.findViewById<LinearLayout>(R.id.rightArrowLayout).visible()
            mainTextView.gone()
        }
        if (headerTemp == QbankEnumsKotlin.TestResultHeaderCategory.SCENARIO_ID) {
            view.findViewById<View>(R.id.expandCollapseButton).gone()
        }

        val mainTextLayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        // The same params object is later given to mainTextLayout. For MQ and SCENARIO_ID the
        // width set below falls to the else branch, the same category width, so header keeps the
        // width set here.
        when (headerTemp) {
            QbankEnumsKotlin.TestResultHeaderCategory.MQ,
            QbankEnumsKotlin.TestResultHeaderCategory.SCENARIO_ID,
            -> {
                // header_layout may be missing from the layout, so a null result is skipped rather
                // than dereferenced.
                val header = view.findViewById<View?>(R.id.header_layout)
                if (header != null) {
                    mainTextLayoutParams.width =
                        resources.getDimensionPixelSize(R.dimen.test_result_category_width)
                    header.layoutParams = mainTextLayoutParams
                }
            }

            else -> {}
        }
        mainTextLayoutParams.width =
            when (headerTemp) {
                QbankEnumsKotlin.TestResultHeaderCategory.TIME,
                QbankEnumsKotlin.TestResultHeaderCategory.ACTION,
                QbankEnumsKotlin.TestResultHeaderCategory.CORRECT,
                ->
                    resources.getDimensionPixelSize(R.dimen.test_result_scrollable_item_header_width)

                QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX ->
                    resources.getDimensionPixelSize(R.dimen.test_result_scored_max_width)

                QbankEnumsKotlin.TestResultHeaderCategory.SUBJECT ->
                    resources.getDimensionPixelSize(R.dimen.test_result_subject_width)

                else -> resources.getDimensionPixelSize(R.dimen.test_result_category_width)
            }

        mainTextLayout.layoutParams = mainTextLayoutParams
        when (headerTemp) {
            QbankEnumsKotlin.TestResultHeaderCategory.CORRECT ->
                mainTextView.text = String.format("%s%%", data)

            // Here only TIME gets the " sec" suffix; OTHERS_TIME shows the raw value.
            QbankEnumsKotlin.TestResultHeaderCategory.TIME ->
                mainTextView.text = String.format("%s", "$data sec")

            else -> mainTextView.text = data
        }
        view.setOnClickListener {
            reviewTestViewModel.setGoToLaunchTestEvent(
                it.tag as Int,
                reviewTestViewModel.testRecordDetails?.testRecordId,
                reviewTestViewModel.topLevelProduct,
                reviewTestViewModel.isTablet,
            )
        }
        return view
    }

    private fun getFirstItemWithTableLayout(
        pos: Int,
        questions: List<Question>,
    ): View {
        val view = layoutInflater.inflate(R.layout.test_result_first_column, null)
        // Throws if pos is outside questions.
        val question = questions[pos]

        // Invisible keeps the slot's space when the question is not marked.
        view.findViewById<View>(R.id.markImg).visibleOrInvisible(question.marked)
        val corrIncorrOmittedIcon = view.findViewById<CustomTextView>(R.id.corrIncorrOmittedIcon)

        when {
            question.isCorrect -> {
                corrIncorrOmittedIcon.setText(R.string.fa_check)
                corrIncorrOmittedIcon.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.correct, null),
                )
            }
            question.isOmitted -> {
                // An omitted question counts as needing grading only when its format type needs
                // grading and the user did answer; then it shows a yellow exclamation mark instead
                // of the omitted icon.
                val needsGrading =
                    CommonUtils.isNeedsGradingQuestionType(
                        question.formatTypeId,
                    ) &&
                        CommonUtilsKotlin.isUserAnswered(question)
                if (needsGrading) {
                    corrIncorrOmittedIcon.setText(R.string.fa_exclamation_circle)
                    corrIncorrOmittedIcon.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.yellow_fda600,
                            null,
                        ),
                    )
                } else {
                    corrIncorrOmittedIcon.setText(R.string.fa_omitted)
                    corrIncorrOmittedIcon.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.omitted, null),
                    )
                }
            }
            else -> {
                corrIncorrOmittedIcon.setText(R.string.fa_cross)
                corrIncorrOmittedIcon.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.incorrect, null),
                )
            }
        }

        val mainTextView = view.findViewById<TextView>(R.id.mainTextView)
        mainTextView.setTextColor(
            ResourcesCompat.getColor(mainTextView.resources, R.color.tabs_text, null),
        )
        mainTextView.tag = "mainTextView"
        mainTextView.text = getQuestionNumber(question)

        return view
    }
}
