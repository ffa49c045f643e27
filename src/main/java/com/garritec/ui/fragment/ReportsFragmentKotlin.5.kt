package com.garritec.ui.fragment

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.isTablet
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonUtilsKotlin.showPointsScored
import com.garritec.util.FontManager
import com.garritec.util.QbankEnums.DivisionTypeEnums
import com.garritec.util.QbankEnums.QBANK_ID.CMT_LEVEL_3
import com.garritec.util.QbankEnums.QBANK_ID.MPRE
import com.garritec.util.QbankEnums.QuestionTargetTypeId.ESSAY_ASSESSMENT
import com.garritec.util.QbankEnums.QuestionTargetTypeId.TEST_BANK
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Correct
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Incorrect
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Omitted
import com.garritec.viewmodel.ReportsViewModelKotlin

class ReportsFragmentKotlin : Fragment(), View.OnClickListener {
    private lateinit var filterPopupView: View
    private lateinit var filterPopupParent: View

    private fun updateQbankUsageBoolAndHideScoreBar() {
        // Switching to qbank usage hides the score bar options, as they only apply when score is
        // selected.
        reportsViewModel.isScoreSelectedUnsaved = false
        filterPopupView.findViewById<View>(R.id.scoreBarDisplayLayout)
            .visibleOrGone(false)
    }

    /**
     * To set default selection in filter menu
     */
    private fun initializeFilterDefaultSelections(isResetButtonClicked: Boolean) {
        // Defaults are written to the unsaved fields and the controls; the saved score bar map is
        // overwritten only when this is not a reset, so a reset stays pending until applied.
        reportsViewModel.resetClicked = isResetButtonClicked
        reportsViewModel.isScoreSelected = true
        reportsViewModel.isSubjectViewOn = false
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved.clear()
        // By default only correct answers are shown in the score bar.
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved[Correct] = true
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved[Incorrect] = false
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved[Omitted] = false
        // The unsaved flags copy the values just set, so both start equal: score selected, subject
        // view off.
        reportsViewModel.isScoreSelectedUnsaved = reportsViewModel.isScoreSelected
        reportsViewModel.subjectViewOnUnsaved = reportsViewModel.isSubjectViewOn
        (filterPopupView.findViewById<View>(R.id.subjectSwitchButton) as? SwitchCompat)?.isChecked =
            false
        if (reportsViewModel.isNgn) {
            reportsViewModel.selectedQuestionTypeUnsaved =
                QuestionTypeForCreateTest.TYPE_0
            (filterPopupView.findViewById<View>(R.id.allQuestionTypeRadioButton) as? AppCompatRadioButton)?.isChecked =
                true
            (filterPopupView.findViewById<View>(R.id.traditionalQuestionTypeRadioButton) as? AppCompatRadioButton)?.isChecked =
                false
            (filterPopupView.findViewById<View>(R.id.ngnQuestionTypeRadioButton) as? AppCompatRadioButton)?.isChecked =
                false
        }
        if (!isResetButtonClicked) {
            reportsViewModel.scoreBarDisplaySelectionMap.clear()
            reportsViewModel.scoreBarDisplaySelectionMap.putAll(reportsViewModel.scoreBarDisplaySelectionMapUnsaved)
        }
        // Question source goes back to the first option only on reset; the initial setup leaves
        // the current position alone.
        if (reportsViewModel.showQuestionSourceFilters && isResetButtonClicked) {
            reportsViewModel.unsavedQuestionSourceFilterPosition = 0
            (filterPopupView.findViewById<RadioGroup>(R.id.questionSourceRadioGroup).getChildAt(
                0
            ) as RadioButton).isChecked = true
        }

    }

    /**
     * To set question source filter RadioGroup
     * @param filterOptionPosition Int - Position of the filter option
     */
    private fun setQuestionSourceFilterOptions(filterOptionPosition: Int) {
        val filterRadioGroup = filterPopupView.findViewById<RadioGroup>(R.id.questionSourceRadioGroup)
        // Buttons are rebuilt from scratch on every open, so old buttons and dividers must be
        // cleared first or the list would repeat each time the menu is shown.
        filterRadioGroup.removeAllViews()
        for ((index, targetType) in reportsViewModel.questionTargetTypeList.withIndex()) {
            val rb = RadioButton(context)
            // The button id is its list index, so ids run 0, 1, 2 in list order and never clash
            // with each other within this group.
            rb.id = index
            rb.setPadding(
                0,
                CommonUtils.getScaledPixelValue(8, requireContext()),
                0,
                CommonUtils.getScaledPixelValue(8, requireContext())
            )
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = 8
            lp.bottomMargin = 8
            rb.layoutParams = lp
            // The default radio circle is dropped and the theme's single-choice indicator is drawn
            // at the end of the text instead, so the mark sits on the right.
            rb.buttonDrawable = null
            try {
                val typedValue = TypedValue()
                rb.context
                    .theme
                    .resolveAttribute(
                        android.R.attr.listChoiceIndicatorSingle,
                        typedValue,
                        true
                    )
                ContextCompat.getDrawable(
                    rb.context,
                    typedValue.resourceId
                )?.let {
                    rb.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        it,
                        null
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            rb.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            rb.typeface =
                FontManager.getTypeface(rb.context, rb.resources.getString(R.string.roboto_regular))
            rb.setTextColor(rb.resources.getColor(R.color.gray_7F7F7F, null))
            rb.contentDescription = targetType.targetTypeDescription
            // The test-bank source is labelled as tests for AP and DSAT qbanks, and the essay
            // source is relabelled for CMT level 3; other sources show their own description.
            rb.text = if (targetType.targetTypeId == TEST_BANK.targetTypeId && (CommonUtilsKotlin.isApQBank(reportsViewModel.qBankId) || CommonUtilsKotlin.isDSATQBank(reportsViewModel.qBankId))) {
                rb.resources.getString(R.string.qbank_tests)
            } else if (targetType.targetTypeDescription == ESSAY_ASSESSMENT.targetTypeDescription &&
                reportsViewModel.qBankId == CMT_LEVEL_3.qbankId
            ) {
                rb.resources.getString(R.string.tbs_assessment)
            } else {
                targetType.targetTypeDescription
            }
            rb.textSize = 16f
            rb.visibility = View.VISIBLE
            // Only the button at filterOptionPosition starts checked; a position beyond the list
            // leaves none checked.
            rb.isChecked = index == filterOptionPosition
            rb.tag = "QUESTION_SOURCE_RADIO_BUTTON"
            rb.setOnClickListener {
                // A click only updates the unsaved position; the saved
                // questionSourceFilterPosition stays as it is until the filter is applied.
                reportsViewModel.unsavedQuestionSourceFilterPosition = index
            }
            filterRadioGroup.addView(rb)
            // A one-pixel divider follows every button, so the group's children alternate button,
            // divider. A button's list index n sits at child 2n, and child 0 is always the first
            // button.
            val divider = View(context)
            divider.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
            divider.setBackgroundColor(divider.resources.getColor(R.color.settings_grey, null))
            filterRadioGroup.addView(divider)
        }
    }

    /**
     * To display or hide the filter popup menu
     * @param isViewOpened boolean flag to determines the filter view is opened or not
     */
    private fun showHideFilterMenu(isViewOpened: Boolean) {
        if (isViewOpened) {
            closeFilterView()
        } else {
            activity?.closeKeyBoard()
            reportsViewModel.isFilterViewOpened = true
            filterPopupView.findViewById<View>(R.id.topic_info).visibility =
                if (!reportsViewModel.isWileyProduct && reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.TOPICS.divisionTypeId) View.VISIBLE else {
                    View.GONE
                }
            filterPopupView.findViewById<View>(R.id.questionTypeLayout).visibility =
                if (reportsViewModel.isNgn) View.VISIBLE else {
                    View.GONE
                }
            if (reportsViewModel.showQuestionSourceFilters) {
                filterPopupView.findViewById<View>(R.id.showQuestionSourceLayout).visibility =
                    View.VISIBLE
                setQuestionSourceFilterOptions(
                    if (reportsViewModel.noDataMessage.get()?.isNotBlank() == true && reportsViewModel.cumPerformanceResultMap.isEmpty())
                        reportsViewModel.questionSourceFilterPosition else reportsViewModel.unsavedQuestionSourceFilterPosition
                )
            }
            // This must run after the question source buttons are built, since it reads the
            // unsaved selections to set the other controls.
            setFilterLayoutBasedOnFilterMapValues()
            // Tablets anchor the filter views to the toolbar's filter button; other devices slide
            // the popup up over 200 ms.
            if (requireContext().isTablet()) {
                activity?.findViewById<View>(R.id.toolbar)?.let {
                    displayFilterViews(
                        it.findViewById(R.id.filterByBtn)
                    )
                }
            } else {
                val animation: Animation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.slideup
                )
                animation.duration = 200
                filterPopupView.startAnimation(animation)
                // Shown only after isFilterViewOpened was set to true above.
                filterPopupParent.visibleOrGone(reportsViewModel.isFilterViewOpened)
            }
        }

    }

    /**
     * To set the filter layout based on the filters selected
     */
    private fun setFilterLayoutBasedOnFilterMapValues() {
        val showScoreRadioButton =
            filterPopupView.findViewById<AppCompatRadioButton>(R.id.showScoreRadioButton)
        // Sim and MPRE have no score or usage choice, so that layout is hidden and its radio
        // buttons are left untouched.
        if (reportsViewModel.isSim || reportsViewModel.qBankId == MPRE.qbankId) {
            filterPopupView.findViewById<View>(R.id.showScoreQbankUsageLayout).visibility =
                View.GONE
        } else {
            showScoreRadioButton.isChecked = reportsViewModel.isScoreSelectedUnsaved
            (filterPopupView.findViewById<AppCompatRadioButton>(R.id.showQbankUsageRadioButton)).isChecked =
                !reportsViewModel.isScoreSelectedUnsaved
        }
        // Score bar options show only when score is selected and points scored is not in use.
        filterPopupView.findViewById<View>(R.id.scoreBarDisplayLayout)
            .visibleOrGone(
                !showPointsScored(
                    reportsViewModel.isNgn,
                    reportsViewModel.qBankId,
                    reportsViewModel.topLevelProduct
                ) && reportsViewModel.isScoreSelectedUnsaved
            )
        // An empty unsaved map leaves the checkboxes as they are.
        if (reportsViewModel.scoreBarDisplaySelectionMapUnsaved.isNotEmpty()) {
            (filterPopupView.findViewById<CheckBox>(R.id.correctCheckBox)).isChecked =
                reportsViewModel.scoreBarDisplaySelectionMapUnsaved[Correct] == true
            (filterPopupView.findViewById<CheckBox>(R.id.inCorrectCheckBox)).isChecked =
                reportsViewModel.scoreBarDisplaySelectionMapUnsaved[Incorrect] == true
            (filterPopupView.findViewById<CheckBox>(R.id.omittedCheckBox)).isChecked =
                reportsViewModel.scoreBarDisplaySelectionMapUnsaved[Omitted] == true
        }
        if (showPointsScored(
                reportsViewModel.isNgn,
                reportsViewModel.qBankId,
                reportsViewModel.topLevelProduct
            )
        ) {
            // With points scored the score option is relabelled to points scored.
            showScoreRadioButton.text = resources.getString(R.string.pointScored)
            if (reportsViewModel.isNgn) {
                // Other question types leave the radio buttons unchanged.
                when (reportsViewModel.selectedQuestionTypeUnsaved) {
                    QuestionTypeForCreateTest.TYPE_0 -> filterPopupView.findViewById<AppCompatRadioButton>(
                        R.id.allQuestionTypeRadioButton
                    ).isChecked = true
                    QuestionTypeForCreateTest.TYPE_5 -> filterPopupView.findViewById<AppCompatRadioButton>(
                        R.id.traditionalQuestionTypeRadioButton
                    ).isChecked = true
                    QuestionTypeForCreateTest.TYPE_6 -> filterPopupView.findViewById<AppCompatRadioButton>(
                        R.id.ngnQuestionTypeRadioButton
                    ).isChecked = true
                    else -> {
                        //Do nothing
                    }
                }
            }
        }
        showSubjectViewFilterSelection()
    }

}
