package com.garritec.ui.fragment

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.QbankEnums.DivisionTypeEnums
import com.garritec.util.QbankEnumsKotlin.PerformanceReportHeaderCategory

// This file shows part 8 of 9 of the ReportsFragmentKotlin class. This part builds the
// header and column views for the performance report grid and shows the create-test dialog.
// Members used here that are declared in other parts:
//   fun getReportsViewModel(): ReportsViewModelKotlin
//   private fun displayGridLayout()
//   private fun setCreateTestCriteria(performanceDiv: PerformanceDivKotlin)
//   private fun navigateToCreateTestForPerformanceFragment(performanceDiv: PerformanceDivKotlin)
class ReportsFragmentKotlin : Fragment(), View.OnClickListener {

    // Holds reference to LayoutInflater
    private lateinit var inflater: LayoutInflater


    /**
     * Builds the header strip for one side of the report grid. With isFirstElementSelected true it
     * returns only the NAME header for the fixed first column. Otherwise it returns every other
     * header laid out in one row.
     */
    private fun getSubListHeaderView(
        headerMap: LinkedHashMap<PerformanceReportHeaderCategory, Boolean>,
        isFirstElementSelected: Boolean
    ): View {
        // Placeholder that is returned as-is when headerMap has no NAME entry, so callers always
        // get a non-null View.
        var returnView: View = View(context)
        if (isFirstElementSelected) {
            for ((key, value) in headerMap) {
                // Only the NAME header is rendered on this side; the break stops the loop after
                // the first match.
                if (key == PerformanceReportHeaderCategory.NAME) {
                    returnView = CommonViewUtilsKotlin.getHeaderView(
                        inflater,
                        key.headerCategoryDesc,
                        value,
                        key.headerCategoryId,
                        requireContext(),
                        false
                    )

                    // The header view's tag carries the category id. Clicking toggles that
                    // category's value in the view model, then rebuilds the whole grid so rows
                    // reflect the new state.
                    returnView.setOnClickListener{ view ->
                        val viewTag = view.tag as? Int
                        if (viewTag != null) {
                            (reportsViewModel.updateHeaderCategoryMapValue(viewTag))
                        }
                        displayGridLayout()
                    }

                    break
                }
            }
        } else {
            returnView =
                layoutInflater.inflate(R.layout.performance_reports_scrollview_item, null)
            val layoutColumnData =
                returnView.findViewById<LinearLayout>(R.id.linearLayout)
            for ((key, value) in headerMap) {
                // NAME is skipped because it lives in the fixed first column. USAGE is skipped for
                // sim, matching the rows, which also drop the usage cell when isSim is true.
                if (key != PerformanceReportHeaderCategory.NAME && !(reportsViewModel.isSim && key === PerformanceReportHeaderCategory.USAGE)) {
                    val basicColumnHeaderView: View
                    if (key.headerCategoryId == headerMap.size - 1) {
                        basicColumnHeaderView = CommonViewUtilsKotlin.getHeaderView(
                            inflater,
                            key.headerCategoryDesc,
                            value,
                            key.headerCategoryId,
                            requireContext(),
                            false
                        )
                    } else {
                        basicColumnHeaderView = CommonViewUtilsKotlin.getHeaderView(
                            inflater,
                            key.headerCategoryDesc,
                            value,
                            key.headerCategoryId,
                            requireContext(),
                            false
                        )

                    }
                    layoutColumnData.addView(basicColumnHeaderView)

                    // The ACTION header gets a listener but ignores clicks, so it never changes
                    // the header map or redraws.
                    basicColumnHeaderView.setOnClickListener { view ->
                        if (key != PerformanceReportHeaderCategory.ACTION) {
                            val viewTag = view.tag as? Int
                            if (viewTag != null) {
                                reportsViewModel
                                    .updateHeaderCategoryMapValue(viewTag)
                            }
                            displayGridLayout()
                        }
                    }
                }
            }
        }
        return returnView
    }

    /**
     * Builds the scrolling data cells for one division row. Cells are added in the same order as
     * the headers from getSubListHeaderView, so adding, removing or reordering a cell here must be
     * matched there.
     */
    private fun getOtherColumnsView(
        divisionList: PerformanceDivKotlin,
        viewPosition: Int,
        isChildList: Boolean
    ): View {
        val scrollViewLayoutItem: View =
            layoutInflater.inflate(R.layout.performance_reports_scrollview_item, null)

        val linearLayout =
            scrollViewLayoutItem.findViewById<ViewGroup>(R.id.linearLayout)
        // On the topics tab, usage shows as two cells, used count and then total count.
        if (reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.TOPICS.getDivisionTypeId()) {
            linearLayout.addView(
                CommonViewUtilsKotlin.getFirstItemMainView(
                    inflater,
                    divisionList.usedQuestionCount.toString(),
                    false,
                    viewPosition
                )
            )
            linearLayout.addView(
                CommonViewUtilsKotlin.getFirstItemMainView(
                    inflater,
                    divisionList.questionCount.toString(),
                    false,
                    viewPosition
                )
            )
        }

        // On other tabs, usage is one "used/total" cell, for example "12/40". For sim there is no
        // usage cell at all, matching the header side.
        if (reportsViewModel.selectedDivisionCategoryTab != DivisionTypeEnums.TOPICS.getDivisionTypeId()
                && !reportsViewModel.isSim
        ) {
            // With the MCAT skills capsule selected, the cell is still added but left blank, so
            // the column count stays the same.
            linearLayout.addView(
                CommonViewUtilsKotlin.getFirstItemMainView(
                    inflater, if (reportsViewModel.isMCATSKillsCapsuleSelected
                    ) ""
                    else divisionList.usedQuestionCount.toString() + "/" + divisionList.questionCount,
                    false,
                    viewPosition
                )
            )
        }

        // The points column appears only when showPointsScored allows it. The sub-rows below use
        // the same check, so parent and child rows keep the same number of cells.
        if (CommonUtilsKotlin.showPointsScored(
                reportsViewModel.isNgn,
                reportsViewModel.qBankId,
                reportsViewModel.topLevelProduct
            )
        ) {
            linearLayout.addView(
                CommonViewUtilsKotlin.getFirstItemMainView(
                    inflater, "" + divisionList.weightScored + "/" + divisionList.totalWeight,
                    false,
                    viewPosition
                )
            )
        }

        // toInt truncates the percentage toward zero, so a correctCount of 2 with a correctPercent
        // of 66.7 shows as "2 (66%)".
        linearLayout.addView(
            CommonViewUtilsKotlin.getFirstItemMainView(
                inflater, if (reportsViewModel.isMCATSKillsCapsuleSelected)
                    ""
                else
                    divisionList.correctCount.toString() + " (" + divisionList.correctPercent.toInt() + "%)",
                false,
                viewPosition
            )
        )
        linearLayout.addView(
            CommonViewUtilsKotlin.getFirstItemMainView(
                inflater, if (reportsViewModel.isMCATSKillsCapsuleSelected)
                    ""
                else
                    "" + divisionList.incorrectCount + " (" + divisionList.incorrectPercent.toInt() + "%)",
                false,
                viewPosition
            )
        )
        linearLayout.addView(
            CommonViewUtilsKotlin.getFirstItemMainView(
                inflater, if (reportsViewModel.isMCATSKillsCapsuleSelected)
                    ""
                else
                    "" + divisionList.omittedCount + " (" + divisionList.omittedPercent.toInt() + "%)",
                false,
                viewPosition
            )
        )
        // The percentile rank column is left out on the client needs tab. The sub-rows use the
        // same condition.
        if (reportsViewModel.showPrank && (reportsViewModel.selectedDivisionCategoryTab != DivisionTypeEnums.CLIENT_NEEDS.getDivisionTypeId())) {
            // A rank with no trailing letters falls back to "0th" here, but to "-" in the
            // sub-rows.
            if (divisionList.percentileRankTrailingLetters != null && !divisionList.percentileRankTrailingLetters!!.isBlank()) {
                linearLayout.addView(
                    CommonViewUtilsKotlin.getFirstItemMainView(
                        inflater,
                        "" + divisionList.percentileRank + divisionList.percentileRankTrailingLetters,
                        false,
                        viewPosition
                    )
                )
            } else {
                linearLayout.addView(
                    CommonViewUtilsKotlin.getFirstItemMainView(
                        inflater,
                        if (reportsViewModel.isMCATSKillsCapsuleSelected)
                            ""
                        else
                            "0th",
                        false,
                        viewPosition
                    )
                )
            }
        }


        if (reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.SUBJECTS.getDivisionTypeId()
            || reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.SYSTEMS.getDivisionTypeId()
            || reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.CLIENT_NEEDS.getDivisionTypeId()
            || reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.SKILLS.divisionTypeId
            || reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId
        ) {


            // This adds the empty action cell, with true as its flag. It is omitted when
            // create-test is hidden or disabled.
            if (!reportsViewModel.isHideOrDisableCreateTest) {
                linearLayout.addView(
                    CommonViewUtilsKotlin.getFirstItemMainView(
                        inflater,
                        "",
                        true,
                        viewPosition
                    )
                )
            }

            // Child rows exist only for the tabs listed above. They are nested inside this same
            // item's table_layout rather than returned separately.
            val divisionSubList = reportsViewModel
                .getSubListForSelectedCategory(reportsViewModel.selectedDivisionCategoryTab, divisionList)

            if (!divisionSubList.isEmpty()) {
                val viewHolder = scrollViewLayoutItem


                for (subListItem in divisionSubList) {
                    // get individual child view
                    val childScrollViewLayoutItem: View =
                        layoutInflater.inflate(R.layout.performance_reports_scrollview_sublist_item, null)

                    val childLinearLayout =
                        childScrollViewLayoutItem.findViewById<LinearLayout>(R.id.linearLayout_sublist)

                    val table = viewHolder.findViewById<TableLayout>(R.id.table_layout)

                    // Only this branch makes the table and divider visible and tints the parent
                    // row gray. When isChildList is false, child rows are still added to the
                    // table.
                    if (isChildList) {
                        table.visibility = View.VISIBLE
                        viewHolder.findViewById<View>(R.id.tabLayout_sublist_divider_line).visibility =
                            View.VISIBLE
                        // Checks that the fragment still has a context before reading a color,
                        // because context is null once the fragment is detached.
                        if (context?.resources != null) {
                            linearLayout.setBackgroundColor(
                                context!!.resources.getColor(
                                    R.color.gray_f7f7f7,
                                    null
                                )
                            )
                        }
                    }

                    // Sub-rows have no topics-tab split, so they always use the combined
                    // "used/total" form unless isSim is true. Blanking for the MCAT skills capsule
                    // is delegated through the last argument, rather than swapping in "" as the
                    // parent row does.
                    if (!reportsViewModel.isSim) {
                        childLinearLayout.addView(
                            CommonViewUtilsKotlin.getFirstSubListItem(
                                inflater,
                                subListItem.usedQuestionCount.toString() + "/" + subListItem.questionCount,
                                false,
                                reportsViewModel.isMCATSKillsCapsuleSelected
                            )
                        )
                    }

                    if (CommonUtilsKotlin.showPointsScored(
                            reportsViewModel.isNgn,
                            reportsViewModel.qBankId,
                            reportsViewModel.topLevelProduct
                        )
                    ) {
                        childLinearLayout.addView(
                            CommonViewUtilsKotlin.getFirstSubListItem(
                                inflater,
                                "" + subListItem.weightScored + "/" + subListItem.totalWeight,
                                false,
                                reportsViewModel.isMCATSKillsCapsuleSelected
                            )
                        )
                    }

                    childLinearLayout.addView(
                        CommonViewUtilsKotlin.getFirstSubListItem(
                            inflater, subListItem.correctCount.toString() + " (" + subListItem.correctPercent.toInt() + "%)",
                            false,
                            reportsViewModel.isMCATSKillsCapsuleSelected
                        )
                    )
                    childLinearLayout.addView(
                        CommonViewUtilsKotlin.getFirstSubListItem(
                            inflater, "" + subListItem.incorrectCount + " (" + subListItem.incorrectPercent.toInt() + "%)",
                            false,
                            reportsViewModel.isMCATSKillsCapsuleSelected
                        )
                    )
                    childLinearLayout.addView(
                        CommonViewUtilsKotlin.getFirstSubListItem(
                            inflater, "" + subListItem.omittedCount + " (" + subListItem.omittedPercent.toInt() + "%)",
                            false,
                            reportsViewModel.isMCATSKillsCapsuleSelected
                        )
                    )
                    if (reportsViewModel.showPrank && (reportsViewModel.selectedDivisionCategoryTab != DivisionTypeEnums.CLIENT_NEEDS.getDivisionTypeId())) {
                        if (subListItem.percentileRankTrailingLetters != null && !subListItem.percentileRankTrailingLetters!!.isBlank()) {
                            childLinearLayout.addView(
                                CommonViewUtilsKotlin.getFirstSubListItem(
                                    inflater,
                                    "" + subListItem.percentileRank + subListItem.percentileRankTrailingLetters,
                                    false,
                                    reportsViewModel.isMCATSKillsCapsuleSelected
                                )
                            )
                        } else {
                            childLinearLayout.addView(
                                CommonViewUtilsKotlin.getFirstSubListItem(
                                    inflater,
                                    "-",
                                    false,
                                    reportsViewModel.isMCATSKillsCapsuleSelected
                                )
                            )
                        }
                    }

                    // Each child row is appended in the same order as
                    // getSubListForSelectedCategory returns them.
                    table.addView(childScrollViewLayoutItem)
                }
            }
        }
        return scrollViewLayoutItem

    }

    /**
     * Asks whether to build a test from the clicked division. The open flag and the clicked row
     * are stored in the view model, so they outlive this fragment's view.
     */
    private fun showCreateTestDialog(performanceDiv: PerformanceDivKotlin) {
        reportsViewModel.createTestDialogOpened = true
        reportsViewModel.lastClickedRowPerformDivData = performanceDiv
        val createTestDialog =
            AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
        createTestDialog.setTitle("Create Test")
        // A null divName produces "Practice your questions for " with nothing after it.
        createTestDialog.setMessage("Practice your questions for " + (performanceDiv.divName ?: ""))
        createTestDialog.setNegativeButton(
            resources.getString(R.string.cancel)
        ) { dialog, _ ->
            dialog.dismiss()
        }
        createTestDialog.setPositiveButton(
            "Create"
        ) { dialog, _ ->
            dialog.dismiss()
            // The criteria must be set before navigating, because the next screen is opened for
            // this same performanceDiv.
            setCreateTestCriteria(performanceDiv)
            navigateToCreateTestForPerformanceFragment(performanceDiv)
        }
        createTestDialog.create()
        // Both buttons, and cancelling from outside, end in dismiss, so the flag is always reset
        // whichever way the dialog closes.
        createTestDialog.setOnDismissListener {
            reportsViewModel.createTestDialogOpened = false
        }
        createTestDialog.show()
    }

}
