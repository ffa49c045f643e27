package com.garritec.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.Question
import com.garritec.config.QbankApplication
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.util.CommonUtils
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin

class TestResultFragmentKotlin : Fragment(), View.OnClickListener {

    private var qbankApplication: QbankApplication? = null

    /**
     * Builds one result row for a question. Main cells are added in a fixed order, then one
     * sublist row per entry of testQuestionInfoList is appended to the row's table_layout.
     */
    private fun getSubItemMain(question: Question, questionIndex: Int): View {
        val subItemView: View? = layoutInflater.inflate(R.layout.test_result_scroll_view_item, null)
        // The row carries its question index as its tag.
        subItemView?.tag = questionIndex

        val mainLinearLayout = subItemView?.findViewById<LinearLayout>(R.id.linearLayout)

        // NGN tests show only the scored column here, with no correct-percentile column. FNP shows
        // neither.
        if (CourseFeatureUtils.isNgn(qbankApplication)) {
            // For example, weightScored "3" and totalWeight "5" give "3/5". A null or empty
            // weightScored gives "-", because TextUtils.isEmpty is true for both.
            var scoredStr = if (!TextUtils.isEmpty(question.weightScored)) {
                "${question.weightScored}/${question.totalWeight}"
            } else {
                Character.toString('-')
            }
            var mainViewItem =
                getFirstItemMainView(scoredStr, questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX)
            mainLinearLayout?.addView(mainViewItem)

        } else if (getReviewTestViewModel().qbankId != QBANK_ID.FNP.qbankId) {
            // Scored column: Wiley and CFA products, or CPA tests of type 2 or 4
            if (CommonUtils.isWileyProduct(getReviewTestViewModel().qbankId) ||
                        CommonUtils.getTopLevelProduct(subItemView?.context) == TopLevelProduct.CFA ||
                        (CommonUtils.getTopLevelProduct(subItemView?.context) == TopLevelProduct.CPA
                                && (getReviewTestViewModel().testRecordDetails?.testTypeId==QuestionTypeForCreateTest.TYPE_2.questionTypeId
                                || getReviewTestViewModel().testRecordDetails?.testTypeId==QuestionTypeForCreateTest.TYPE_4.questionTypeId))
            ) {
                var scoredStr = if (!TextUtils.isEmpty(question.weightScored)) {
                    "${question.weightScored}/${question.totalWeight}"
                } else {
                    Character.toString('-')
                }
                var mainViewItem =
                    getFirstItemMainView(scoredStr, questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX)
                mainLinearLayout?.addView(mainViewItem)
            }
            // The correct column is left out only when the qbank is DSAT and the test is a sim.
            if (getReviewTestViewModel().qbankId != QBANK_ID.DSAT.qbankId || !getReviewTestViewModel().isSim) {
                var correctViewItem = getFirstItemMainView(question.correctPercentile.toString(),
                    questionIndex,
                    QbankEnumsKotlin.TestResultHeaderCategory.CORRECT)
                mainLinearLayout?.addView(correctViewItem)
            }
        }

        // The time cell is added for every product, NGN and FNP included.
        var timeViewItem = getFirstItemMainView(question.timeSpent.toString(),
            questionIndex,
            QbankEnumsKotlin.TestResultHeaderCategory.TIME)
        mainLinearLayout?.addView(timeViewItem)

        if (CommonUtils.isAsCollegePrep(getReviewTestViewModel().topLevelProduct)) {
            var othersAvgViewItem = getFirstItemMainView(question.othersAvgTimeSpent.toString(),
                questionIndex,
                QbankEnumsKotlin.TestResultHeaderCategory.OTHERS_TIME)
            mainLinearLayout?.addView(othersAvgViewItem)
        }

        if (getReviewTestViewModel().testRecordDetails?.showSubjects == true) {
            var subjectViewItem = getFirstItemMainView(question.superDivisionName.toString(),
                questionIndex,
                QbankEnumsKotlin.TestResultHeaderCategory.SUBJECT)
            mainLinearLayout?.addView(subjectViewItem)
        }

        if (getReviewTestViewModel().isSystemAllowed) {
            var systemViewItem = getFirstItemMainView(question.subDivisionName.toString(),
                questionIndex,
                QbankEnumsKotlin.TestResultHeaderCategory.SYSTEM)
            mainLinearLayout?.addView(systemViewItem)
        }

        if (getReviewTestViewModel().testRecordDetails?.showCategory == true) {
            var topicViewItem = getFirstItemMainView(question.topicAttribute.toString(),
                questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.CATEGORY)
            mainLinearLayout?.addView(topicViewItem)
        }

        // topic
        if (getReviewTestViewModel().testRecordDetails?.showTopics == true) {
            var topicViewItem = getFirstItemMainView(question.title.toString(),
                questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.TOPIC)
            mainLinearLayout?.addView(topicViewItem)
        }

        var lectureId = question.lectureId
        // A lectureId of 0 means no lecture, so no cell is added. This cell gets lectureId, not
        // questionIndex, as its index argument.
        if (lectureId != 0 && getReviewTestViewModel().isShowLectures) {
            var str: String = resources.getString(R.string.fa_play_circle);
            var lecturesViewItem: View? = getFirstItemMainView(str, lectureId, QbankEnumsKotlin.TestResultHeaderCategory.LECTURE)
            // Unlike the cells above, this uses !!, so it throws if the inflated layout has no
            // linearLayout.
            mainLinearLayout!!.addView(lecturesViewItem)
        }

        if (getReviewTestViewModel().testRecordDetails?.showClientNeeds == true) {
            // clientNeedsName must be non-null whenever showClientNeeds is true, or !! throws. The
            // sublist rows below use toString() instead and show "null".
            var helpIconItem: String = question.clientNeedsName!!
            var helpIconViewItem: View? = getFirstItemMainView(helpIconItem, questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.CLIENT_NEEDS)
            mainLinearLayout!!.addView(helpIconViewItem)
        }

        if (getReviewTestViewModel().testRecordDetails?.showSkills == true) {
            var helpIconItem: String = question.skillName!!
            var helpIconViewItem: View? = getFirstItemMainView(helpIconItem, questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.SKILLS)
            mainLinearLayout!!.addView(helpIconViewItem)
        }

        if (getReviewTestViewModel().testRecordDetails?.showPassageTypes == true) {
            var helpIconItem: String = question.passageTypeName!!
            var helpIconViewItem: View? = getFirstItemMainView(
                helpIconItem, questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.PASSAGE_TYPES)
            mainLinearLayout!!.addView(helpIconViewItem)
        }

        var  questionInfoList = question.testQuestionInfoList
        if (questionInfoList != null) {
            // Each sub-entry gets its own inflated sublist view. The view is added to the table
            // only after all of its cells are filled.
            for ((index, subItem) in questionInfoList!!.withIndex()) {
                // To  get the View of a list
                var view = layoutInflater.inflate(R.layout.performance_reports_scrollview_sublist_item, null)
                var linearLayout_sublist = view.findViewById<LinearLayout>(R.id.linearLayout_sublist)
                var tableLayout = subItemView?.findViewById<TableLayout>(R.id.table_layout)

                val absQstrInfoList = getReviewTestViewModel().testRecordDetails?.abstractQuestionInfoList
                // For question sets, the scored cell appears only if the header map has a
                // SCORED_MAX column. Otherwise the scored cell is always added.
                if(!absQstrInfoList.isNullOrEmpty()){
                    if (getReviewTestViewModel().testResultHeaderMap.containsKey(QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX)) {
                        var scoredStr = if (!TextUtils.isEmpty(subItem.weightScored)) {
                            "${subItem.weightScored}/${subItem.totalWeight}"
                        } else {
                            Character.toString('-')
                        }
                        var scoredViewItem =
                            getSubItemView(subItem, scoredStr, QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX, (index == questionInfoList.lastIndex))
                        linearLayout_sublist.addView(scoredViewItem)
                    }
                    if (getReviewTestViewModel().qbankId != QBANK_ID.DSAT.qbankId || !getReviewTestViewModel().isSim) {
                        var correctViewItem =
                            getSubItemView(subItem, subItem.correctPercentile.toString(), QbankEnumsKotlin.TestResultHeaderCategory.CORRECT, (index == questionInfoList.lastIndex))
                        linearLayout_sublist.addView(correctViewItem)
                    }

                }else{
                    var scoredStr = if (!TextUtils.isEmpty(subItem.weightScored)) {
                        "${subItem.weightScored}/${subItem.totalWeight}"
                    } else {
                        Character.toString('-')
                    }
                    var scoredViewItem =
                        getSubItemView(subItem, scoredStr, QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX, (index == questionInfoList.lastIndex))
                    linearLayout_sublist.addView(scoredViewItem)
                }
                var timeViewItem =
                    getSubItemView(subItem, subItem.timeSpent.toString(), QbankEnumsKotlin.TestResultHeaderCategory.TIME, (index == questionInfoList.lastIndex))
                linearLayout_sublist.addView(timeViewItem)

                // Subject and system cells are added to every sublist row, whatever the
                // showSubjects or isSystemAllowed flags say.
                var subjectViewItem =
                    getSubItemView(subItem, subItem.superDivisionName.toString(), QbankEnumsKotlin.TestResultHeaderCategory.SUBJECT, (index == questionInfoList.lastIndex))
                linearLayout_sublist.addView(subjectViewItem)

                var systemViewItem =
                    getSubItemView(subItem, subItem.subDivisionName.toString(), QbankEnumsKotlin.TestResultHeaderCategory.SYSTEM, (index == questionInfoList.lastIndex))
                linearLayout_sublist.addView(systemViewItem)

                // topic
                if (getReviewTestViewModel().testRecordDetails?.showTopics == true) {
                    var topicViewItem =
                        getSubItemView(subItem, subItem.title.toString(), QbankEnumsKotlin.TestResultHeaderCategory.TOPIC, (index == questionInfoList.lastIndex))
                    linearLayout_sublist.addView(topicViewItem)
                }

                // client need
                if (getReviewTestViewModel().testRecordDetails?.showClientNeeds == true) {
                    var clientNeedsViewItem =
                        getSubItemView(subItem, subItem.clientNeedsName.toString(), QbankEnumsKotlin.TestResultHeaderCategory.CLIENT_NEEDS, (index == questionInfoList.lastIndex))
                    linearLayout_sublist.addView(clientNeedsViewItem)
                }

                if (getReviewTestViewModel().testRecordDetails?.showSkills == true) {
                    var clientNeedsViewItem =
                        getSubItemView(subItem, subItem.skillName.toString(), QbankEnumsKotlin.TestResultHeaderCategory.SKILLS, (index == questionInfoList.lastIndex))
                    linearLayout_sublist.addView(clientNeedsViewItem)
                }

                if (getReviewTestViewModel().testRecordDetails?.showPassageTypes == true) {
                    var clientNeedsViewItem =
                        getSubItemView(subItem, subItem.passageTypeName.toString(), QbankEnumsKotlin.TestResultHeaderCategory.PASSAGE_TYPES, (index == questionInfoList.lastIndex))
                    linearLayout_sublist.addView(clientNeedsViewItem)
                }

                // The action cell receives the sub-entry title as its text.
                var actionItem =
                    getSubItemView(subItem, subItem.title.toString(), QbankEnumsKotlin.TestResultHeaderCategory.ACTION, (index == questionInfoList.lastIndex))
                linearLayout_sublist.addView(actionItem)
                tableLayout?.addView(view)

            }
        }

        // inflate returns a view, so this is non-null at this point.
        return subItemView!!

    }

    /**
     * Opens the selected question in review mode and closes the current activity.
     */
    private fun loadLaunchTestActivity(reviewQuestionIndex: Int, testRecordId: Int) {
        // The criteria must be stored on the application before the new activity starts.
        setReviewTestCriteria()
        val launchTestActivityIntent = Intent(requireActivity(), LaunchTestActivity::class.java)
        if (getReviewTestViewModel().isCpaExamSim) {
            // LAST_TEST_ID is sent only for CPA exam sims.
            launchTestActivityIntent.putExtra("LAST_TEST_ID", testRecordId)
        }
        if (getReviewTestViewModel().isFromAssessmentScreen) {
            launchTestActivityIntent.putExtra("IS_FROM_ASSESSMENT_SCREEN", true)
            launchTestActivityIntent.putExtra("ASSESSMENT_NAME", getReviewTestViewModel().assessmentName)
            launchTestActivityIntent.putExtra("FORM_ID", getReviewTestViewModel().formId)
        }
        if (getReviewTestViewModel().isFromThemisDashboardScreen) {
            launchTestActivityIntent.putExtra("IS_FROM_THEMIS_DASHBOARD_SCREEN", true)
        }
        arguments?.let {
            if(it.getBoolean("isTestLaunchedFromLectures", false)){
                launchTestActivityIntent.putExtra("isTestLaunchedFromLectures", true)
            }
        }
        launchTestActivityIntent.putExtra("REVIEW_QUESTION_INDEX", reviewQuestionIndex)
        launchTestActivityIntent.putExtra("IS_REVIEW_MODE", true)
        launchTestActivityIntent.putExtra("IS_SEARCH_MODE", false)
        launchTestActivityIntent.putExtra("isSim", getReviewTestViewModel().isSim)
        startActivity(launchTestActivityIntent)
        // Finishing removes this screen from the back stack, so Back does not return to these
        // results.
        requireActivity().finish()
    }

    /**
     * Copies the view model's sort and narrow-by choices into reviewTestCriteria and stores it on
     * the application. Does nothing when qbankApplication is null.
     */
    private fun setReviewTestCriteria() {
        if (qbankApplication != null) {
            var reviewTestCriteria = getReviewTestViewModel().reviewTestCriteria
            reviewTestCriteria?.apply {
                selectedSortByHeader = getReviewTestViewModel().selectedSortByHeader
                isSelectedHeaderInAscendingOrder = getReviewTestViewModel().isSelectedHeaderInAscendingOrder
                // The map is cleared first. If userSelectedNarrowByMap is null, the criteria keep
                // an empty narrow-by map.
                selectedNarrowByMap.clear()
                getReviewTestViewModel().userSelectedNarrowByMap?.let {
                    // toMutableMap makes a new map, so later changes to the view model's map do
                    // not alter the stored criteria.
                    selectedNarrowByMap = it.toMutableMap()
                }
            }
            qbankApplication?.apply {
                this.reviewTestCriteria = reviewTestCriteria
            }
        }
    }

    /**
     * Like setReviewTestCriteria, but it also copies the NGN question-type narrow-by map. It
     * writes into the view model's own criteria object.
     */
    private fun setNarrowByReviewTestCriteria() {
        getReviewTestViewModel().reviewTestCriteria?.selectedNarrowByMap?.clear()
        getReviewTestViewModel().userSelectedNarrowByMap?.let {
            getReviewTestViewModel().reviewTestCriteria?.selectedNarrowByMap = it.toMutableMap()
        }
        getReviewTestViewModel().reviewTestCriteria?.selectedNarrowByNgnQuestionTypeMap?.clear()
        getReviewTestViewModel().userSelectedNgnSimQuestionTypeNarrowByMap?.let {
            getReviewTestViewModel().reviewTestCriteria?.selectedNarrowByNgnQuestionTypeMap = it.toMutableMap()
        }
        qbankApplication?.apply {
            reviewTestCriteria = getReviewTestViewModel().reviewTestCriteria
        }
    }

    /**
     * Rebuilds filteredQuestionList for every test record of the exam, then sorts it.
     */
    private fun filterQuestionListForExamSim() {
        getReviewTestViewModel().examDetails?.testRecordDetailsListMap?.values?.forEach { testRecordDetail ->
            if (testRecordDetail.filteredQuestionList == null) {
                testRecordDetail.filteredQuestionList = ArrayList()
            } else {
                testRecordDetail.filteredQuestionList?.clear()
            }
            getReviewTestViewModel().userSelectedNarrowByMap?.let { userSelectedNarrowByMap ->
                val allCategories = userSelectedNarrowByMap[QuestionMode.ALL]
                if (allCategories != null && allCategories.isChecked) {
                    // When ALL is checked, the whole question list is copied and replaces the list
                    // reference. No per-question check runs.
                    testRecordDetail.filteredQuestionList = getReviewTestViewModel().getQuestionList(testRecordDetail)?.toMutableList()
                } else {
                    getReviewTestViewModel().getQuestionList(testRecordDetail)?.forEach { quest ->
                        if (!testRecordDetail.abstractQuestionInfoList.isNullOrEmpty()) { // For question sets
                            addSetQuestionsToFilteredListIfChecked(quest, testRecordDetail.filteredQuestionList)
                        } else {
                            addQuestionToFilteredListIfChecked(quest, testRecordDetail.filteredQuestionList)
                        }
                    }
                }
            }

            // Sorting runs for every record, filtered or not. A missing sort header falls back to
            // category id 0 for both the id and the header lookup.
            getReviewTestViewModel()
                .applySorting(
                    getReviewTestViewModel().selectedSortByHeader?.headerCategoryId ?: 0,
                    getReviewTestViewModel().testResultHeaderMap[QbankEnumsKotlin.TestResultHeaderCategory.getHeaderCategory(
                            getReviewTestViewModel().selectedSortByHeader?.headerCategoryId ?: 0)],
                    testRecordDetail.filteredQuestionList)
        }
    }

}
