package com.garritec.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.Question
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.extensions.gone
import com.garritec.extensions.orZero
import com.garritec.extensions.visible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnumsKotlin.TestResultHeaderCategory

open class TestResultFragmentKotlin : Fragment(), View.OnClickListener {

    private fun getSubListHeaderView(
        headerMap: LinkedHashMap<TestResultHeaderCategory, Boolean>?, isFirstElement: Boolean
    ): View
    {
        // Placeholder returned unchanged when this is the first element but the map has neither an
        // MQ nor a SCENARIO_ID entry; it has no click listener.
        var view: View = View(context)
        if (isFirstElement)
        {
            if (headerMap?.get(TestResultHeaderCategory.MQ) != null
                || headerMap?.get(TestResultHeaderCategory.SCENARIO_ID) != null)
            {
                // headerMap is known non-null here because one of the safe-call checks above was
                // non-null. SCENARIO_ID wins when both keys are present, so MQ is shown only on
                // its own.
                if (headerMap.get(TestResultHeaderCategory.SCENARIO_ID) != null)
                {
                    view =
                        getHeaderView(
                            resources.getString(TestResultHeaderCategory.SCENARIO_ID.headerCategoryDesc),
                            headerMap.get(TestResultHeaderCategory.SCENARIO_ID) ?: false,
                            TestResultHeaderCategory.SCENARIO_ID.headerCategoryId,
                            TestResultHeaderCategory.SCENARIO_ID
                        )
                }
                else
                {
                    view =
                        getHeaderView(
                            resources.getString(TestResultHeaderCategory.MQ.headerCategoryDesc),
                            headerMap.get(TestResultHeaderCategory.MQ) ?: false,
                            TestResultHeaderCategory.MQ.headerCategoryId,
                            TestResultHeaderCategory.MQ
                        )
                }

                val spaceView = view.findViewById<View>(R.id.spaceView)
                // The space view is only shown when there is no abstract question info
                spaceView.takeIf {
                    reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty()
                }.visible()
                // The tag read here is the headerCategoryId that getHeaderView stores on the view,
                // so the cast to Int depends on that assignment.
                view.setOnClickListener { view ->
                    reviewTestViewModel.selectedSortByHeader =
                        TestResultHeaderCategory.getHeaderCategory(view.tag as Int)
                    // A second click on the same header flips the order to the opposite of its
                    // stored value. If the map holds null for it, the previous direction is kept.
                    if (reviewTestViewModel.testResultHeaderMap.containsKey(reviewTestViewModel.selectedSortByHeader)) {
                        val oldValue =
                            reviewTestViewModel.testResultHeaderMap[reviewTestViewModel.selectedSortByHeader]
                        oldValue?.let {
                            reviewTestViewModel.isSelectedHeaderInAscendingOrder = !it
                        }
                    }
                    // Falls back to id 0 when no header category matches the tag.
                    reviewTestViewModel.updateHeaderCategoryMapValue(
                        reviewTestViewModel.selectedSortByHeader?.headerCategoryId ?: 0,
                        true,
                        reviewTestViewModel.isSelectedHeaderInAscendingOrder,
                        reviewTestViewModel.filteredQuestionList
                    )
                    setSortByReviewTestCriteria()
                    displayGridLayout()
                }
            }
        }
        else
        {
            // Inflated with no parent, so the root's XML layout params are dropped, which is why
            // header items get explicit params in getHeaderView.
            view =
                layoutInflater.inflate(
                    R.layout.test_result_scroll_view_item,
                    null
                )
            val linearLayout = view.findViewById<LinearLayout>(R.id.linearLayout)
            // If the layout has no linearLayout, the row is returned with no headers.
            linearLayout?.let { subLayout ->
                subLayout.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources, R.color.white, null
                    )
                )
                // LinkedHashMap keeps insertion order, so the columns appear in the order the map
                // was filled. MQ and SCENARIO_ID are skipped because the first-element branch
                // draws them.
                headerMap?.forEach {
                    val category = it.key
                    val value = it.value
                    if (category != TestResultHeaderCategory.MQ
                        && category != TestResultHeaderCategory.SCENARIO_ID) {
                        var headerText = resources.getString(category.headerCategoryDesc)
                        // Index 0 labels SUBJECT and index 1 labels SYSTEM, so the returned list
                        // needs at least two entries.
                        val divisionText = CommonUtilsKotlin.getDivisionText(requireContext(),reviewTestViewModel.qbankId,true )
                        if (category == TestResultHeaderCategory.SUBJECT) {
                            headerText = divisionText[0]
                        }
                        if (category == TestResultHeaderCategory.SYSTEM) {
                            headerText = divisionText[1]
                        }
                        if(category == TestResultHeaderCategory.TOPIC)
                            headerText = resources.getString(R.string.topics)
                        // Must stay after the generic TOPIC label so the FNP wording overrides it.
                        if(category == TestResultHeaderCategory.TOPIC && reviewTestViewModel.qbankId == QBANK_ID.FNP.qbankId)
                            headerText = resources.getString(R.string.domain)
                        if(category == TestResultHeaderCategory.LECTURE)
                            headerText = resources.getString(R.string.LECTURE)
                        if(category == TestResultHeaderCategory.CLIENT_NEEDS)
                            headerText = resources.getString(R.string.client_needs)
                        if(category == TestResultHeaderCategory.SKILLS) {
                            headerText = when (reviewTestViewModel.qbankId) {
                                QBANK_ID.LANG_NEW.qbankId -> {
                                    resources.getString(R.string.subjects)
                                }

                                QBANK_ID.LIT_NEW.qbankId -> {
                                    resources.getString(R.string.passage_types)
                                }

                                else -> {
                                    resources.getString(R.string.skills)
                                }
                            }
                        }
                        if(category == TestResultHeaderCategory.PASSAGE_TYPES) {
                            headerText = when (reviewTestViewModel.qbankId) {
                                QBANK_ID.LIT_NEW.qbankId -> {
                                    resources.getString(R.string.eras)
                                }

                                else -> {
                                    resources.getString(R.string.passage_types)
                                }
                            }
                        }
                        val headerViewToAdd = getHeaderView(headerText, value, category.headerCategoryId, category)
                        subLayout.addView(headerViewToAdd)
                        headerViewToAdd.setOnClickListener {
                            val currentSortByHeaderCategory = TestResultHeaderCategory.getHeaderCategory(it.tag as Int)
                            // LECTURE columns cannot be sorted; getHeaderView also hides their
                            // sort arrow.
                            if (currentSortByHeaderCategory != TestResultHeaderCategory.LECTURE) {
                                reviewTestViewModel.selectedSortByHeader =
                                    TestResultHeaderCategory.getHeaderCategory(it.tag as Int)
                                if (reviewTestViewModel.testResultHeaderMap.containsKey(reviewTestViewModel.selectedSortByHeader)) {
                                    val oldValue =
                                        reviewTestViewModel.testResultHeaderMap[reviewTestViewModel.selectedSortByHeader]
                                    oldValue?.let {
                                        reviewTestViewModel.isSelectedHeaderInAscendingOrder = !it
                                    }
                                }
                                reviewTestViewModel.updateHeaderCategoryMapValue(
                                    reviewTestViewModel.selectedSortByHeader?.headerCategoryId.orZero(),
                                    true,
                                    reviewTestViewModel.isSelectedHeaderInAscendingOrder,
                                    reviewTestViewModel.filteredQuestionList
                                )
                                setSortByReviewTestCriteria()
                                displayGridLayout()
                            }
                        }
                    }
                }
            }
        }
        return view
    }

    private fun getHeaderView(
        text: String?,
        isImageUpward: Boolean,
        index: Int,
        headerCategory: TestResultHeaderCategory
    ): View {
        val headerItemsView = layoutInflater.inflate(
            R.layout.test_result_header_item, null
        )
        if (headerCategory == TestResultHeaderCategory.SCENARIO_ID) {
            val expandCollapseButton =
                headerItemsView.findViewById<CustomTextView>(R.id.expandCollapseButton)
            expandCollapseButton.visible()
        }

        if (headerCategory == TestResultHeaderCategory.MQ) {
            if(reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty().not())
                headerItemsView.findViewById<CustomTextView>(R.id.expandCollapseButton).visible()
        }
        if (headerCategory == TestResultHeaderCategory.LECTURE)
            headerItemsView.findViewById<View>(R.id.headerTextSortView).gone()

        // CORRECT and TIME keep the widths from the inflated layout.
        if(!(headerCategory == TestResultHeaderCategory.CORRECT || headerCategory == TestResultHeaderCategory.TIME)){
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )

            when(headerCategory){
                // For these categories the width goes on the inner header_layout. All other
                // categories set it on the root view.
                TestResultHeaderCategory.SCENARIO_ID, TestResultHeaderCategory.MQ, TestResultHeaderCategory.SYSTEM ->{
                    val headerLayout = headerItemsView.findViewById<View>(R.id.header_layout)
                    layoutParams.width = resources.getDimensionPixelSize(R.dimen.test_result_category_width)
                    headerLayout.layoutParams = layoutParams
                }
                else ->{
                    layoutParams.width = when(headerCategory){
                        TestResultHeaderCategory.SUBJECT -> resources.getDimensionPixelSize(R.dimen.test_result_subject_width)
                        TestResultHeaderCategory.SCORED_MAX, TestResultHeaderCategory.OTHERS_TIME ->
                            resources.getDimensionPixelSize(R.dimen.test_result_scored_max_width)
                        TestResultHeaderCategory.ACTION -> resources.getDimensionPixelSize(R.dimen.test_result_scrollable_item_header_width)
                        else -> resources.getDimensionPixelSize(R.dimen.test_result_category_width)
                    }
                    headerItemsView.layoutParams = layoutParams
                }
            }

        }
        val headerTextView = headerItemsView.findViewById<TextView>(R.id.headerTextView)
        // The ACTION column shows no title and, below, no sort arrow.
        headerTextView.text = if(headerCategory == TestResultHeaderCategory.ACTION) "" else text
        val headerTextSortView = headerItemsView.findViewById<ImageView>(R.id.headerTextSortView)
        if(headerCategory == TestResultHeaderCategory.ACTION){
            headerTextSortView.gone()
        }else{
            // Only the ascending state swaps the drawable. Otherwise the layout's own image stays.
            if (isImageUpward) {
                    headerTextSortView.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources, R.drawable.up_arrow_gray, null
                        )
                    )
            }
        }
        // Callers pass headerCategoryId as index, and click handlers map it back with
        // getHeaderCategory.
        headerItemsView.tag = index
        return headerItemsView
    }

    private fun getFirstItemForSetTypeQuestions(question: Question?, subList: List<Question>?): View {
        val view =
            layoutInflater.inflate(
                R.layout.test_result_first_column,
                null
            )
        val tableLayout = view.findViewById<TableLayout>(R.id.table_layout)
        val expandCollapseButton = view.findViewById<CustomTextView>(R.id.expandCollapseButton)
        view.findViewById<View>(R.id.markImg).gone()
        view.findViewById<View>(R.id.corrIncorrOmittedIcon).gone()

        expandCollapseButton.visible()
        val textView = view.findViewById<TextView>(R.id.textView)
        textView.visible()
        textView.setTextColor(ResourcesCompat.getColor(resources, R.color.tabs_text, null))
        // When abstract question info exists, the first column shows the question index. Otherwise
        // it shows the scenario text.
        textView.text = if(reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty().not())
            question?.questionIndex.toString() else question?.scenario
        (view.findViewById<View>(R.id.questionIndexTV) as TextView).gone()

        // The last row gets true for the final flag so it can be drawn differently from the rows
        // above it.
        subList?.forEachIndexed { index, question ->
            tableLayout.addView(
                getSubItemView(
                    subList[index],
                    getQuestionNumber(subList[index]),
                    TestResultHeaderCategory.SCENARIO_ID,
                    (index == subList.lastIndex)
                )
            )
            // Overwritten on every pass, so after the loop the tag holds the last sub-question's
            // index.
            tableLayout.tag = question.questionIndex
        }
        return view
    }

    /**
     * Example: with no customSequenceId, questionSequence 3 and questionIndex 12 give "3 - 12".
     * With customSequenceId "A2", the result is "A2 - 12".
     */
    private fun getQuestionNumber(question: Question): String {
        return if (question.customSequenceId.isNullOrEmpty()) {
            question.questionSequence.toString() + " - " + question.questionIndex
        } else question.customSequenceId + " - " + question.questionIndex
    }

    companion object
}
