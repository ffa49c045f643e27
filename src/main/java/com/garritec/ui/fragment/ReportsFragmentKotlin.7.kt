package com.garritec.ui.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.customcontrol.draw.PerformanceBarDrawableKotlin
import com.garritec.databinding.ReportsFragmentBinding
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.QbankEnumsKotlin

class ReportsFragmentKotlin : Fragment(), View.OnClickListener {
    private lateinit var binding: ReportsFragmentBinding
    private lateinit var inflater: LayoutInflater
    private val fixedViewList: MutableList<View> = ArrayList()
    private val scrollableViewList: MutableList<View> = ArrayList()

    
    /**
     * Builds one fixed-column view and one scrollable view per division, in list order, so the row
     * at index N in fixedColumn and in scrollablePart belong to the same division. Both lists are
     * cleared first, so calling this again replaces the rows rather than appending duplicates. Any
     * exception is only printed; the lists may then hold just the rows built before the failure.
     */
    fun setHorizontalScrollview(divisionList: List<PerformanceDivKotlin>) {
        try {
            fixedViewList.clear()
            scrollableViewList.clear()

            divisionList.forEachIndexed { index, performanceDiv ->
                val subList = reportsViewModel.getSubListForSelectedCategory(reportsViewModel.getSelectedDivisionCategoryTab(), performanceDiv)
                // Fixed column for every item
                val fixedView = getFirstColumnView(inflater, index, divisionList, subList, reportsViewModel.isScoreSelected, context, reportsViewModel.getScoreBarDisplaySelectionMap(), index == 0)
                // The row index is stored as the tag and read back in the click handler, so both
                // halves of a row are looked up by the same position. This only works while the
                // children of fixedColumn and scrollablePart are added in the same order as
                // fixedViewList and scrollableViewList.
                fixedView.tag = index

                //Click Event for First Item
                fixedView.setOnClickListener { v: View ->
                    if (subList.isEmpty()) return@setOnClickListener
                    // The position comes from the tag rather than the captured index, so the child
                    // lookups below use the value set on this view.
                    val position = v.tag as Int
                    val scrollAreaRow1 =  binding.performanceReportsScrollviewInclude.scrollablePart.getChildAt(position)
                    val fixedAreaRow1 = binding.performanceReportsScrollviewInclude.fixedColumn.getChildAt(position)

                    val subListTableLayoutFirstRowFixedArea1 = fixedAreaRow1.findViewById<TableLayout>(R.id.table_layout)
                    val dividerLine_fixed_area = fixedAreaRow1.findViewById<View>(R.id.tabLayout_sublist_divider_line)

                    val linearLayoutFirstRowScrollArea1 = scrollAreaRow1.findViewById<LinearLayout>(R.id.linearLayout)
                    val backgroundLayoutFirstRowFixed = fixedAreaRow1.findViewById<LinearLayout>(R.id.performance_reports_fixed_column_main_list_layout)

                    // The fixed half's table visibility decides the toggle here; the scrollable
                    // half's handler checks its own table instead. Both handlers set both halves
                    // together, so the two stay in step.
                    if (subListTableLayoutFirstRowFixedArea1.getVisibility() == View.VISIBLE) {
                        // collapse event
                        val subListTableLayoutFirstRowScrollArea1 = scrollAreaRow1.findViewById<TableLayout>(R.id.table_layout)
                        val dividerLine_scroll_area = scrollAreaRow1.findViewById<View>(R.id.tabLayout_sublist_divider_line)

                        subListTableLayoutFirstRowFixedArea1.setVisibility(View.GONE)
                        dividerLine_fixed_area.visibility = View.GONE
                        subListTableLayoutFirstRowScrollArea1.setVisibility(View.GONE)
                        dividerLine_scroll_area.visibility = View.GONE
                        // White marks a collapsed row and gray_f7f7f7 an expanded one, in both
                        // halves, so the two columns look like one row.
                        linearLayoutFirstRowScrollArea1.setBackgroundColor(fixedView.context.resources.getColor(R.color.white, null))
                        backgroundLayoutFirstRowFixed.setBackgroundColor(fixedView.context.resources.getColor(R.color.white, null))

                    }
                    else {
                        // expand
                        subListTableLayoutFirstRowFixedArea1.setVisibility(View.VISIBLE)
                        dividerLine_fixed_area.visibility = View.VISIBLE
                        linearLayoutFirstRowScrollArea1.setBackgroundColor(fixedView.context.resources.getColor(R.color.gray_f7f7f7, null))
                        backgroundLayoutFirstRowFixed.setBackgroundColor(fixedView.context.resources.getColor(R.color.gray_f7f7f7, null))
                        // The sublist is fetched again from the view model at this position, not
                        // taken from the captured subList. If the list is empty the loop does not
                        // run, and the scrollable table stays hidden while the fixed one is shown.
                        val rowSize = reportsViewModel.getSubListForSelectedCategory(reportsViewModel.getSelectedDivisionCategoryTab(),  reportsViewModel.getDivisionList()[position]).size
                        // Each pass sets the same table and divider of the same row, so one pass
                        // and many give the same result.
                        for (i1 in 0 until rowSize) {
                            val subListTableLayoutFirstRowScrollArea1 = binding.performanceReportsScrollviewInclude.scrollablePart.getChildAt(position).findViewById<TableLayout>(R.id.table_layout)
                            val dividerLine_scroll_area = binding.performanceReportsScrollviewInclude.scrollablePart.getChildAt(position).findViewById<View>(R.id.tabLayout_sublist_divider_line)
                            subListTableLayoutFirstRowScrollArea1.visibility = View.VISIBLE
                            dividerLine_scroll_area.visibility = View.VISIBLE
                        }
                    }

                    //Restore the line in both the parts
                    binding.performanceReportsScrollviewInclude.fixedColumn.dividerDrawable = ResourcesCompat.getDrawable(fixedView.getResources(),
                        R.drawable.divider_line, fixedView.context.theme
                    )
                    // The divider drawable is set again on both containers after every toggle, so
                    // row separators match on both sides.
                    binding.performanceReportsScrollviewInclude.scrollablePart.dividerDrawable = ResourcesCompat.getDrawable(fixedView.getResources(),
                        R.drawable.divider_line, fixedView.context.theme
                    )
                }

                //LongClick Event for First Item
                fixedView.setOnLongClickListener { v: View? ->
                    if (reportsViewModel.isHideOrDisableCreateTest()) return@setOnLongClickListener false
                    // Returning false leaves the long press unconsumed, so a plain click may still
                    // follow the dialog.
                    showDialog(v!!)
                    false
                }

                fixedViewList.add(fixedView)

                // Scrollable column for each item
                val scrollView = getOtherColumnsView(performanceDiv, index, index == 0)
                scrollView.tag = index
                //Click Event for Action view
                if (!reportsViewModel.isHideOrDisableCreateTest()) {
                    // The action view is found by the tag "actionView" plus the index, so the
                    // scrollable row's layout must carry that exact tag for the listener to
                    // attach. When create-test is hidden or disabled, no listener is attached at
                    // all.
                    val actionView = scrollView.findViewWithTag<View?>("actionView$index")
                    if (actionView != null) {
                        actionView.setOnClickListener(View.OnClickListener {
                            // The captured index is checked against the size of divisionList
                            // before the dialog opens.
                            if (index < divisionList.size) {
                                showCreateTestDialog(performanceDiv)
                            }
                        })
                    }
                }
                //Click Event for Scroll area
                scrollView.setOnClickListener { v: View ->
                    if (subList.isEmpty()) return@setOnClickListener

                    // This mirrors the fixed-column handler, but the toggle state is read from the
                    // scrollable table.
                    val scrollPositionNow = v.tag as Int

                    val scrollAreaRow1 = binding.performanceReportsScrollviewInclude.scrollablePart.getChildAt(scrollPositionNow)
                    val fixedAreaRow1 = binding.performanceReportsScrollviewInclude.fixedColumn.getChildAt(scrollPositionNow)

                    val subListTableLayoutFirstRowScrollArea1 = scrollAreaRow1.findViewById<TableLayout>(R.id.table_layout)
                    val linearLayoutFirstRowScrollArea = scrollAreaRow1.findViewById<LinearLayout>(R.id.linearLayout)
                    val dividerLine1 = scrollAreaRow1.findViewById<View>(R.id.tabLayout_sublist_divider_line)

                    val subListTableLayoutFirstRowFixedArea = fixedAreaRow1.findViewById<TableLayout>(R.id.table_layout)
                    val backgroundLayoutFirstRowFixed = fixedAreaRow1.findViewById<LinearLayout>(R.id.performance_reports_fixed_column_main_list_layout)
                    val dividerLine_fixed_area = fixedAreaRow1.findViewById<View>(R.id.tabLayout_sublist_divider_line)

                    if (subListTableLayoutFirstRowScrollArea1.visibility == View.VISIBLE) {
                        // collapse event
                        subListTableLayoutFirstRowScrollArea1.setVisibility(View.GONE)
                        subListTableLayoutFirstRowFixedArea.setVisibility(View.GONE)
                        //setting background color
                        linearLayoutFirstRowScrollArea.setBackgroundColor(
                            ResourcesCompat.getColor(
                                scrollView.getResources(),
                                R.color.white,
                                null
                            )
                        )
                        backgroundLayoutFirstRowFixed.setBackgroundColor(
                            ResourcesCompat.getColor(
                                scrollView.getResources(),
                                R.color.white,
                                null
                            )
                        )
                        //setting divider line
                        dividerLine1.visibility = View.GONE
                        dividerLine_fixed_area.visibility = View.GONE
                    } else {
                        // expand
                        subListTableLayoutFirstRowScrollArea1.setVisibility(View.VISIBLE)
                        subListTableLayoutFirstRowFixedArea.setVisibility(View.VISIBLE)

                        //setting background color
                        linearLayoutFirstRowScrollArea.setBackgroundColor(
                            ResourcesCompat.getColor(
                                scrollView.getResources(),
                                R.color.gray_f7f7f7,
                                null
                            )
                        )
                        backgroundLayoutFirstRowFixed.setBackgroundColor(
                            ResourcesCompat.getColor(
                                scrollView.getResources(),
                                R.color.gray_f7f7f7,
                                null
                            )
                        )
                        //setting divider line
                        dividerLine_fixed_area.visibility = View.VISIBLE
                        dividerLine1.visibility = View.VISIBLE
                    }

                    //Show dividers only between rows in both the parts
                    binding.performanceReportsScrollviewInclude.fixedColumn.setShowDividers(TableLayout.SHOW_DIVIDER_MIDDLE)
                    binding.performanceReportsScrollviewInclude.scrollablePart.setShowDividers(TableLayout.SHOW_DIVIDER_MIDDLE)
                    //Restore the line in both the parts
                    binding.performanceReportsScrollviewInclude.fixedColumn.dividerDrawable = ResourcesCompat.getDrawable(
                        scrollView.getResources(),
                        R.drawable.divider_line, scrollView.context.theme
                    )
                    binding.performanceReportsScrollviewInclude.scrollablePart.dividerDrawable = ResourcesCompat.getDrawable(
                        scrollView.getResources(),
                        R.drawable.divider_line, scrollView.context.theme
                    )

                }

                //Long Click on Scroll Area
                scrollView.setOnLongClickListener { v: View? ->
                    if (reportsViewModel.isHideOrDisableCreateTest()) return@setOnLongClickListener false
                    showDialog(v!!)
                    false
                }

                scrollableViewList.add(scrollView)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun getFirstColumnView(
        layoutInflater: LayoutInflater,
        divPosition: Int,
        mainDivList: List<PerformanceDivKotlin>,
        subList: List<PerformanceDivKotlin>,
        isScoreSelected: Boolean,
        context: Context?,
        scoreBarDisplaySelectionMap: MutableMap<QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums, Boolean>?,
        showSubList: Boolean
    ): View {
        val mainItemLayout = layoutInflater.inflate(R.layout.perfomance_reports_first_column_with_tablayout, null)
        val mainDiv = mainItemLayout.findViewById<TextView>(R.id.mainTextView)
        mainDiv.tag = "mainTextView"
        // Line breaks in the division name become spaces so it shows on one line. A null name
        // shows as empty text.
        mainDiv.setText(mainDivList.get(divPosition).divName?.replace("\n", " ") ?: "")
        val mainDivImg = mainItemLayout.findViewById<ImageView>(R.id.performanceBarImg)
        // The tag lets other code find the bar images by tag instead of by id.
        mainDivImg.tag = PERFORMANCE_BAR_IMG_TAG
        // In the skills-capsule mode the main row's bar is hidden but keeps its space; the sublist
        // rows draw their own bars further down.
        if (reportsViewModel.isMCATSKillsCapsuleSelected) {
            mainDivImg.visibility = View.INVISIBLE
        } else if (isScoreSelected) {
            val mainDrawable: Drawable?
            if (CommonUtilsKotlin.showPointsScored(reportsViewModel.isNgn, reportsViewModel.getQBankId(), reportsViewModel.getTopLevelProduct())) {
                // A null weight becomes 0, and toInt() drops the fractional part, so a totalWeight
                // of 12.7 gives a maximum of 12.
                val totalWeight = mainDivList[divPosition].totalWeight
                var maxWt = 0
                if (totalWeight != null) {
                    maxWt = totalWeight.toInt()
                }

                var weightScored = 0
                if (mainDivList[divPosition].weightScored != null) {
                    weightScored = mainDivList[divPosition].weightScored!!.toInt()
                }

                // In points mode only the scored weight is passed; the incorrect and omitted slots
                // are 0.
                mainDrawable = PerformanceBarDrawableKotlin(this.context, weightScored, 0, 0, scoreBarDisplaySelectionMap, maxWt)
            } else {
                // The bar's maximum is the sum of the three counts. For example, 5 correct, 3
                // incorrect and 2 omitted give a maximum of 10.
                val maxCount = mainDivList[divPosition].correctCount + mainDivList[divPosition].incorrectCount + mainDivList[divPosition].omittedCount
                mainDrawable = PerformanceBarDrawableKotlin(context, mainDivList[divPosition].correctCount, mainDivList[divPosition].incorrectCount, mainDivList[divPosition].omittedCount, scoreBarDisplaySelectionMap, maxCount)
            }
            mainDivImg.setImageDrawable(mainDrawable)
        } else {
            // When score is not selected, the bar shows used questions out of all questions.
            mainDivImg.setImageDrawable(PerformanceBarDrawableKotlin(context, true, mainDivList[divPosition].usedQuestionCount, mainDivList[divPosition].questionCount))
        }
        //Add subList items
        if (subList.any()) {
            subList.forEachIndexed { index, sub ->
                val view: TableLayout = mainItemLayout.findViewById(R.id.table_layout)
                // Only the first division (index 0) starts expanded; every other row starts
                // collapsed until it is clicked.
                if (showSubList) {
                    view.visibility = View.VISIBLE
                    val dividerLine = mainItemLayout.findViewById<View>(R.id.tabLayout_sublist_divider_line)
                    dividerLine.visibility = View.VISIBLE
                    // The background is only set when a context with resources is available;
                    // otherwise the row keeps the layout's default background.
                    if (context != null && context.resources != null)
                        mainItemLayout.findViewById<View>(R.id.performance_reports_fixed_column_main_list_layout)
                            .setBackgroundColor(context.resources.getColor(R.color.gray_f7f7f7, null))
                }

                val subItem = CommonViewUtilsKotlin.getFirstSubListItem(layoutInflater, sub.divName, true, reportsViewModel.isMCATSKillsCapsuleSelected)
                if (reportsViewModel.isMCATSKillsCapsuleSelected) {
                    val subImageView = subItem.findViewById<ImageView>(R.id.performanceBarImg)
                    subImageView.tag = PERFORMANCE_BAR_IMG_TAG
                    if (isScoreSelected) {
                        val maxCount = sub.correctCount + sub.incorrectCount + sub.omittedCount
                        val drawable = PerformanceBarDrawableKotlin(context, sub.correctCount, sub.incorrectCount, sub.omittedCount, scoreBarDisplaySelectionMap, maxCount)
                        subImageView.setImageDrawable(drawable)
                    } else subImageView.setImageDrawable(PerformanceBarDrawableKotlin(context, true, sub.usedQuestionCount, sub.questionCount))
                }

                // Every sub item is added to the same table, and its tag is overwritten on each
                // pass, so it ends up holding the last sublist index.
                view.addView(subItem)
                view.tag = index
            }
        }
        return mainItemLayout
    }

    companion object {
        const val PERFORMANCE_BAR_IMG_TAG: String = "performanceBarImg"
    }
}
