package com.garritec.ui.fragment

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.bean.Question
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.draw.PerformanceBarForSimKotlin
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.orZero
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest

// Excerpt: this file shows one part of the TestResultFragmentKotlin class. This part covers
// the narrow-by filtering of the question list, the sim bar graph drawing, and the
// building of the horizontal scroll columns with their click handling.
// Members used here but declared in other parts of the class:
//   val reviewTestViewModel: ReviewTestViewModelKotlin
//   private fun getFirstItemWithTableLayout(position: Int, questionList: List<Question>): View
//   private fun getFirstItemForSetTypeQuestions(question: Question, subList: List<Question>): View
//   private fun getSubItemMain(question: Question, index: Int): View
//   private fun showNarrowByOptions()
class TestResultFragmentKotlin : Fragment(), View.OnClickListener {

    /**
     * When this is null, showing and closing the filter only update the open flag.
     */
    private var filterBottomSheetDialog: BottomSheetDialog? = null

    /**
     * These maps hold each row's fixed and scrollable views, keyed by the question's
     * questionIndex.
     */
    internal val fixedColumnViewMap: MutableMap<Int, View> = mutableMapOf()
    internal val scrollableColumnViewMap: MutableMap<Int, View> = mutableMapOf()
    /**
     * This method is used will draw the sim bar graph
     */
    private fun drawNclexSimBarGraph(alertLayout: View) {
        val activity = requireActivity() as Context
        // The same color is used for the description and for the percentile text.
        val colorCode =
            CommonUtils.getNclexSimColorCode(activity, reviewTestViewModel.nclexSimPerformance.get()?.description)
        val text = "<big><font color=$colorCode>${reviewTestViewModel.nclexSimPerformance.get()?.description}</font></big>"
        val chancesofPassingTv = alertLayout.findViewById<View>(R.id.chancesofPassingTv) as TextView
        chancesofPassingTv.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        val alertSimPerformanceBar = alertLayout.findViewById<View>(R.id.alertSimPerformanceBar) as PerformanceBarForSimKotlin
        alertSimPerformanceBar.minimumWidth = 10
        alertSimPerformanceBar.setAnimDuration(1000)
        // The bar is drawn only when performance data is present.
        reviewTestViewModel.nclexSimPerformance.get()?.also {
            alertSimPerformanceBar.showValue(
                reviewTestViewModel.isTablet,
                it.assessmentScore,
                it.usmleScore,
                it.description,
                true,
                true
            )
        }
        // This is a nullable cast, so a layout without this view skips the percentile text.
        val alertNclexSimPercentileValue = alertLayout.findViewById<View>(R.id.alertNclexSimPercentileValue) as TextView?
        alertNclexSimPercentileValue?.also {
            val rankColor = "<font color=$colorCode><b>${reviewTestViewModel.nclexSimPerformance.get()?.assessmentScore}</b></font>"
            val rankTrailingCol = "<sup><font color=$colorCode><b>${reviewTestViewModel.nclexSimPerformance.get()?.rankTrailingLetters}</b></font></sup>"
            // For example, with assessmentScore 85 and rankTrailingLetters "th", this shows a bold
            // 85, a superscript th, then "Percentile".
            val text = rankColor + rankTrailingCol + " <b>Percentile </b>"
            it.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    /**
     * This method is used to filter the question list based on the selected
     * answer status and question type filters
     */
    private fun filterQuestionList() {
        // The existing list is reused and emptied, so results from an earlier filter never carry
        // over.
        if (reviewTestViewModel.filteredQuestionList == null) {
            reviewTestViewModel.filteredQuestionList = ArrayList()
        } else {
            reviewTestViewModel.filteredQuestionList?.clear()
        }

        reviewTestViewModel.userSelectedNarrowByMap?.apply {
            // The `== true` check makes a missing ALL entry count as unchecked.
            if (get(QuestionMode.ALL)?.isChecked == true) {
                // ALL replaces the list with a copy of questionList. Later removals then never
                // touch questionList itself.
                reviewTestViewModel.filteredQuestionList =
                    reviewTestViewModel.questionList?.toMutableList()
            } else {
                reviewTestViewModel.questionList?.forEach { question ->
                    if (reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty()) {
                        addQuestionToFilteredListIfChecked(
                            question,
                            reviewTestViewModel.filteredQuestionList
                        )
                    } else {
                        addSetQuestionsToFilteredListIfChecked(
                            question,
                            reviewTestViewModel.filteredQuestionList
                        )
                    }
                }
            }
        }

        reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap?.apply {
            // Type filtering runs only when TYPE_0 is present and unchecked. A missing TYPE_0
            // entry gives null, not false, so the list is left as is. If neither TYPE_6 nor TYPE_5
            // is checked, every question is removed.
            if (get(QuestionTypeForCreateTest.TYPE_0)?.isChecked == false) {
                if (get(QuestionTypeForCreateTest.TYPE_6)?.isChecked == true) {
                    filterQuestionListByQuestionType(reviewTestViewModel.filteredQuestionList)
                } else if (get(QuestionTypeForCreateTest.TYPE_5)?.isChecked == true) {
                    filterQuestionListByQuestionType(reviewTestViewModel.filteredQuestionList)
                } else {
                    reviewTestViewModel.filteredQuestionList?.clear()
                }
            }
        }
        // The test record gets the same list reference, not a copy.
        reviewTestViewModel.testRecordDetails?.filteredQuestionList =
            reviewTestViewModel.filteredQuestionList
        // The filtered list is re-sorted by the current header and order. With no header selected,
        // id 0 is passed.
        reviewTestViewModel.updateHeaderCategoryMapValue(
            reviewTestViewModel.selectedSortByHeader?.headerCategoryId.orZero(),
            false,
            reviewTestViewModel.isSelectedHeaderInAscendingOrder,
            reviewTestViewModel.filteredQuestionList
        )
    }

    /**
     * This method is used to add the un set question to filtered list if checked
     *
     * @param quest
     * @param filteredQuestionList
     */
    private fun addQuestionToFilteredListIfChecked(
        quest: Question,
        filteredQuestionList: MutableList<Question>?
    ) {
        reviewTestViewModel.userSelectedNarrowByMap?.apply {
            // A `when` adds each question at most once, even if it matches several checked modes.
            // Correct means incorrect == 0 and omitted == 0.
            when {
                get(QuestionMode.CORRECT)?.isChecked == true && quest.incorrect == 0 && quest.omitted == 0 -> {
                    filteredQuestionList?.add(quest)
                }
                get(QuestionMode.INCORRECT)?.isChecked == true && quest.incorrect == 1 -> {
                    filteredQuestionList?.add(quest)
                }
                get(QuestionMode.OMITTED)?.isChecked == true && quest.omitted == 1 -> {
                    filteredQuestionList?.add(quest)
                }
                get(QuestionMode.MARKED)?.isChecked == true && quest.mark == 1 -> {
                    filteredQuestionList?.add(quest)
                }
            }
        }
    }

    /**
     * Removes the questions of the other NGN question type when one type is selected
     */
    private fun filterQuestionListByQuestionType(filteredQuestionList: MutableList<Question>?) {
        reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap?.apply {
            filteredQuestionList?.iterator()?.apply {
                while (hasNext()) {
                    val question = next()
                    // The iterator's remove() is used so that questions can be dropped while
                    // walking the list. A plain forEach would throw
                    // ConcurrentModificationException. A checked TYPE_5 drops TYPE_6 questions,
                    // and a checked TYPE_6 drops TYPE_5 questions.
                    if ((get(QuestionTypeForCreateTest.TYPE_5)?.isChecked == true &&
                                question.testTypeId == QuestionTypeForCreateTest.TYPE_6.questionTypeId) ||
                        (get(QuestionTypeForCreateTest.TYPE_6)?.isChecked == true &&
                                question.testTypeId == QuestionTypeForCreateTest.TYPE_5.questionTypeId)
                    ) {
                        remove()
                    }
                }
            }
        }
    }

    /**
     * This method is used to add the mixed set question to filtered list if checked
     *
     * @param quest
     * @param filteredQuestionList
     */
    private fun addSetQuestionsToFilteredListIfChecked(
        quest: Question,
        filteredQuestionList: MutableList<Question>?
    ) {
        reviewTestViewModel.userSelectedNarrowByMap?.let { userSelectedNarrowByMap ->
            val checkedset: MutableList<Question> = ArrayList()
            quest.testQuestionInfoList?.forEach { question ->
                when {
                    userSelectedNarrowByMap[QuestionMode.CORRECT]?.isChecked == true && question.isCorrect ->
                        checkedset.add(question)
                    userSelectedNarrowByMap[QuestionMode.INCORRECT]?.isChecked == true && question.isIncorrect ->
                        checkedset.add(question)
                    userSelectedNarrowByMap[QuestionMode.OMITTED]?.isChecked == true && question.isOmitted ->
                        checkedset.add(question)
                    userSelectedNarrowByMap[QuestionMode.MARKED]?.isChecked == true && question.isMarked ->
                        checkedset.add(question)
                }
            }
            // A set question is kept only if at least one sub-question matched. The clone, not the
            // original, gets the narrowed sub-list, so the set in questionList keeps all its
            // sub-questions. If cloning fails, the set is left out.
            if (checkedset.size > 0) {
                val qq = try {
                    quest.clone() as Question
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                    null
                }
                qq?.also {
                    it.testQuestionInfoList = checkedset
                    filteredQuestionList?.add(it)
                }
            }
        }
    }

    private fun showHideFilterMenu(isViewOpened: Boolean) {
        // A true value means the filter is already open, so this call closes it.
        if (isViewOpened) {
            closeFilterView()
        } else {
            // The keyboard is hidden before the bottom sheet opens.
            requireActivity().closeKeyBoard()
            // The narrow-by options are rebuilt only when one of the two lists is visible.
            if (reviewTestViewModel.isAnswerStatusListVisible || reviewTestViewModel.isQuestionTypeListVisible) {
                showNarrowByOptions()
            }
            filterBottomSheetDialog?.apply {
                show()
            }
            reviewTestViewModel.isFilterViewOpened = true
        }
    }

    private fun closeFilterView() {
        // The flag is cleared even when there is no dialog. dismiss() is called only while the
        // dialog is showing.
        reviewTestViewModel.isFilterViewOpened = false
        filterBottomSheetDialog?.apply {
            if (this.isShowing) {
                dismiss()
            }
        }
    }

    /**
     * This method is used to mark the user rating status
     */
    private fun showAlertForAppRating() {
        reviewTestViewModel.markUserRatingStatus()
    }

    /**
     * This method is used to set the horizontal table row details
     *
     * @param questionList
     */
    internal fun setHorizontalScrollview(questionList: List<Question>?) {
        // If building a row throws, the error is logged and the rest of the rows are skipped. This
        // does not cover the click handlers, which run later.
        try {
            // Both maps are cleared so that rows from an earlier list do not linger. They are
            // keyed by questionIndex, so a duplicate index keeps only the last row.
            fixedColumnViewMap.clear()
            scrollableColumnViewMap.clear()
            questionList?.forEachIndexed { index, question ->
                val view =
                    if (reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty())
                        getFirstItemWithTableLayout(index, questionList)
                    else getFirstItemForSetTypeQuestions(
                        question,
                        question.testQuestionInfoList
                    )
                view.tag = index
                fixedColumnViewMap[question.questionIndex] = view
                val subItem = getSubItemMain(question, index)
                subItem.tag = index
                scrollableColumnViewMap[question.questionIndex] = subItem
                val fixedColumn =
                    view.findViewById<LinearLayout>(R.id.performance_reports_fixed_column_main_list_layout)
                // The column views carry questionIndex as their tag, while the row views above
                // carry the list position. The click handlers read it.tag from the column, so the
                // launch event gets questionIndex.
                fixedColumn.tag = question.questionIndex
                val scrollableColumn = subItem.findViewById<LinearLayout>(R.id.linearLayout)
                scrollableColumn.tag = question.questionIndex
                val tabLayout: TableLayout? = view.findViewById(R.id.table_layout)
                val expandCollapseButton = view.findViewById<CustomTextView>(R.id.expandCollapseButton)
                val tabLayout2: TableLayout? = subItem.findViewById(R.id.table_layout)
                val dividerLine = view.findViewById<View>(R.id.tabLayout_sublist_divider_line)
                val dividerLine2 = subItem.findViewById<View>(R.id.tabLayout_sublist_divider_line)
                fixedColumn.setOnClickListener {
                    if (reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty()) {
                        reviewTestViewModel.setGoToLaunchTestEvent(
                            it.tag as Int,
                            reviewTestViewModel.testRecordDetails?.testRecordId,
                            reviewTestViewModel.topLevelProduct,
                            reviewTestViewModel.isTablet
                        )
                    } else {
                        // In set mode this assumes both row layouts contain table_layout. The two
                        // tables are toggled one by one, and each flips its own visibility.
                        tabLayout!!.visibleOrGone(tabLayout.visibility != View.VISIBLE)
                        expandCollapseButton.text =
                            if (tabLayout.visibility == View.VISIBLE) resources.getString(R.string.fa_minus) else resources.getString(
                                R.string.fa_plus
                            )
                        tabLayout2!!.visibleOrGone(tabLayout2.visibility != View.VISIBLE)
                        // Both columns turn gray while the fixed table is expanded and go back to
                        // white when it collapses.
                        fixedColumn.setBackgroundColor(if (tabLayout.visibility == View.VISIBLE) ResourcesCompat.getColor(
                            resources,
                            R.color.gray_f7f7f7,
                            null
                        ) else ResourcesCompat.getColor(resources, R.color.white, null))
                        scrollableColumn.setBackgroundColor(if (tabLayout.visibility == View.VISIBLE) ResourcesCompat.getColor(
                            resources,
                            R.color.gray_f7f7f7,
                            null
                        ) else ResourcesCompat.getColor(resources, R.color.white, null))
                        dividerLine.visibleOrGone(tabLayout.visibility == View.VISIBLE)
                        dividerLine2.visibleOrGone(tabLayout2.visibility == View.VISIBLE)
                    }
                }
                // This mirrors the fixed column handler, so a tap on either half of the row
                // toggles both halves together.
                scrollableColumn.setOnClickListener {
                    if (reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty()) {
                        reviewTestViewModel.setGoToLaunchTestEvent(
                            it.tag as Int,
                            reviewTestViewModel.testRecordDetails?.testRecordId,
                            reviewTestViewModel.topLevelProduct,
                            reviewTestViewModel.isTablet
                        )
                    } else {
                        tabLayout!!.visibleOrGone(tabLayout.visibility != View.VISIBLE)
                        expandCollapseButton.text =
                            if (tabLayout.visibility == View.VISIBLE) resources.getString(R.string.fa_minus) else resources.getString(
                                R.string.fa_plus
                            )
                        tabLayout2!!.visibleOrGone(tabLayout2.visibility != View.VISIBLE)
                        fixedColumn.setBackgroundColor(if (tabLayout.visibility == View.VISIBLE) ResourcesCompat.getColor(
                            resources,
                            R.color.gray_f7f7f7,
                            null
                        ) else ResourcesCompat.getColor(resources, R.color.white, null))
                        scrollableColumn.setBackgroundColor(if (tabLayout.visibility == View.VISIBLE) ResourcesCompat.getColor(
                            resources,
                            R.color.gray_f7f7f7,
                            null
                        ) else ResourcesCompat.getColor(resources, R.color.white, null))
                        dividerLine.visibleOrGone(tabLayout.visibility == View.VISIBLE)
                        dividerLine2.visibleOrGone(tabLayout2.visibility == View.VISIBLE)
                    }
                }
            }
        } catch (anrException: Exception) {
            anrException.printStackTrace()
        }
    }
}
