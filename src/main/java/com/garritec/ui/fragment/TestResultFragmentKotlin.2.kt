package com.garritec.ui.fragment

import android.util.TypedValue
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TableLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.TestResultFragmentBinding
import com.garritec.extensions.orZero
import com.garritec.extensions.visibleOrGone

class TestResultFragmentKotlin: Fragment(), View.OnClickListener  {
    /**
     * Keyed by questionIndex and matched with scrollableColumnViewMap, so the two halves of each
     * row can be changed together.
     */
    private val fixedColumnViewMap = mutableMapOf<Int,View>()

    private lateinit var testResultFragmentBinding: TestResultFragmentBinding
    private var fixedHeader: TableLayout? = null
    private var scrollableHeader: TableLayout? = null

    private var fixedColumn: TableLayout? = null
    private var scrollablePart: TableLayout? = null

    private var scrollViewC: ScrollView? = null
    private var horizontalScrollViewB: HorizontalScrollView? = null
    private var scrollViewD: ScrollView? = null
    private var horizontalScrollViewD: HorizontalScrollView? =null
    private var qbankApplication: QbankApplication? = null

    private val scrollableColumnViewMap = mutableMapOf<Int,View>()

    private fun displayHeaders() {
        fixedHeader = testResultFragmentBinding.testResultScrollview.findViewById(R.id.fixed_column_header)

        // The same header map builds both halves of the header: true gives the fixed part and
        // false the scrollable part.
        val fixedHeaderView =
            getSubListHeaderView(getReviewTestViewModel().getTestResultHeaderMap(), true)

        fixedHeader?.addView(fixedHeaderView)

        val fixHeaderEventButton =
            fixedHeaderView.findViewById<CustomTextView>(R.id.expandCollapseButton)

        val questions = getReviewTestViewModel().getQuestionList()

        fixHeaderEventButton?.setOnClickListener {
            // When every row is already expanded but the header still shows plus, only the header
            // icon is corrected to minus and the rows are left as they are; otherwise the header
            // toggles and every row follows it.
            if (isAllRowsExpanded() && fixHeaderEventButton.text == resources.getString(R.string.fa_plus)) {
                fixHeaderEventButton.text = (resources.getString(R.string.fa_minus))
            } else {
                fixHeaderEventButton.text =
                    resources.getString(if (fixHeaderEventButton.text == resources.getString(R.string.fa_minus) ) {
                    R.string.fa_plus
                } else {
                    R.string.fa_minus
                })
                // A question is skipped unless both its fixed and scrollable row views are
                // registered.
                questions?.forEach {question ->
                    val fixedColumnView = fixedColumnViewMap[question.questionIndex]
                    val scrollableColumnView = scrollableColumnViewMap[question.questionIndex]
                    if (fixedColumnView != null && scrollableColumnView!=null) {
                        val linearLayout = fixedColumnView.findViewById<LinearLayout>(R.id.performance_reports_fixed_column_main_list_layout)
                        val fixedColumnTableLayout = fixedColumnView.findViewById<TableLayout>(R.id.table_layout)
                        val linearLayoutB = scrollableColumnView.findViewById<LinearLayout>(R.id.linearLayout)
                        val scrollableColumnTableLayout = scrollableColumnView.findViewById<TableLayout>(R.id.table_layout)
                        val expandCollapseButton = fixedColumnView.findViewById<CustomTextView>(R.id.expandCollapseButton)
                        // After the toggle, minus means expanded, so both halves of a row are
                        // shown unless the header now reads plus.
                        fixedColumnTableLayout.visibleOrGone(fixHeaderEventButton.text != resources.getString(R.string.fa_plus))
                        scrollableColumnTableLayout.visibleOrGone(fixHeaderEventButton.text != resources.getString(R.string.fa_plus))
                        expandCollapseButton.text = resources.getString(if (fixHeaderEventButton.text == resources.getString(R.string.fa_plus)) {
                            R.string.fa_plus
                        } else {
                            R.string.fa_minus
                        })
                        linearLayout.findViewById<View>(R.id.performance_reports_fixed_column_main_list_layout)
                            .setBackgroundColor(ResourcesCompat.getColor(resources,
                                if (fixHeaderEventButton.text == resources.getString(R.string.fa_plus)) {
                                    R.color.white
                                } else {
                                    R.color.gray_f7f7f7
                                }, null))
                        linearLayoutB.setBackgroundColor(ResourcesCompat.getColor(resources,
                            if (fixHeaderEventButton.text == resources.getString(R.string.fa_plus)) {
                                R.color.white
                            } else {
                                R.color.gray_f7f7f7
                            }, null))
                    }
                }
            }
        }
        scrollableHeader = testResultFragmentBinding.testResultScrollview.findViewById(R.id.table_header)
        val scrollableHeaderView =
            getSubListHeaderView(getReviewTestViewModel().getTestResultHeaderMap(), false)
        scrollableHeader?.addView(scrollableHeaderView)
        fixedColumn = testResultFragmentBinding.testResultScrollview.findViewById(R.id.fixed_column)
        scrollablePart = testResultFragmentBinding.testResultScrollview.findViewById(R.id.scrollable_part)
        scrollViewC = testResultFragmentBinding.testResultScrollview.findViewById(R.id.scrollViewC)
        scrollViewD = testResultFragmentBinding.testResultScrollview.findViewById(R.id.scrollViewD)
        horizontalScrollViewB = testResultFragmentBinding.testResultScrollview.findViewById(R.id.horizontalScrollViewB)
        horizontalScrollViewD = testResultFragmentBinding.testResultScrollview.findViewById(R.id.horizontalScrollViewD)

        val constraintSet = ConstraintSet()
        val outValue = TypedValue()
        // The dimen holds a fraction of the parent width, read as a float rather than a pixel
        // size.
        resources?.getValue(R.dimen.test_result_fixed_column_dimen,outValue,true)
        val scrollableOutValue = TypedValue()
        resources?.getValue(R.dimen.test_result_scrollview_scrollable_column_dimen,scrollableOutValue,true)
        val constraintLayout = testResultFragmentBinding.testResultScrollview as ConstraintLayout?
        constraintSet.clone(constraintLayout)
        // A null view id falls back to 0, so the width constraint is then set on id 0 instead of
        // the header.
        constraintSet.constrainPercentWidth(fixedHeader?.id.orZero(), outValue.float)
        constraintSet.constrainPercentWidth(scrollViewC?.id.orZero(), outValue.float)
        constraintSet.constrainPercentWidth(horizontalScrollViewB?.id.orZero(), scrollableOutValue.float)
        constraintSet.constrainPercentWidth(scrollViewD?.id.orZero(), scrollableOutValue.float)
        constraintSet.applyTo(constraintLayout)

        // The fixed column and the scrollable body share one vertical position, so each one copies
        // the other's scrollY.
        scrollViewC?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            scrollViewD?.scrollTo(0, scrollY)
        }

        scrollViewD?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            scrollViewC?.scrollTo(0, scrollY)
        }

        // The body drives the scrollable header horizontally and sets the shadow that separates
        // the fixed column from scrolled content.
        horizontalScrollViewD?.setOnScrollChangeListener { scrollView, scrollX, scrollY, _, _ ->
            horizontalScrollViewB?.scrollTo(scrollX, 0)
            horizontalScrollViewD?.run {
                // check whether the content is scrolled away from the left edge
                val totalScrollX = this.getChildAt(0).measuredWidth - scrollView.measuredWidth
                if (this.scrollX == 0 || this.scrollX > totalScrollX) {
                    fixedHeader?.elevation = 0F
                    scrollViewC?.elevation = 0F
                } else {
                    fixedHeader?.elevation = 8f
                    scrollViewC?.elevation = 16f
                }
            }
        }

        // Scrolling the header moves the body, and the body's own listener then updates the header
        // and the shadow again.
        horizontalScrollViewB?.setOnScrollChangeListener { scrollView, scrollX, scrollY, _, _ ->
            horizontalScrollViewD?.run {
                scrollTo(scrollX, 0)
                // check whether the content is scrolled away from the left edge
                val totalScrollX = this.getChildAt(0).measuredWidth - scrollView.measuredWidth
                if (this.scrollX == 0 || this.scrollX > totalScrollX) {
                    fixedHeader?.elevation = 0F
                    scrollViewC?.elevation = 0F
                } else {
                    fixedHeader?.elevation = 8f
                    scrollViewC?.elevation = 16f
                }
            }
        }
    }

    /**
     * Returns false if any question has no registered row, no table, or a GONE table. A null or
     * empty question list counts as all expanded.
     */
    private fun isAllRowsExpanded(): Boolean {
        var statusFlag = true
        getReviewTestViewModel().getQuestionList()?.forEach {question ->
            fixedColumnViewMap[question.questionIndex]?.findViewById<TableLayout>(R.id.table_layout).run{
                if(this == null || this.visibility == View.GONE){
                    statusFlag = false
                    // This only skips to the next question; the loop keeps running, but the flag
                    // can no longer become true.
                    return@forEach
                }
            }
        }
        return statusFlag
    }

    /**
     * displayHeaders only adds views, so all four tables must be cleared first, or headers and
     * rows appear twice.
     */
    private fun removeTableLayoutViews() {
        fixedColumn?.removeAllViews()
        scrollablePart?.removeAllViews()
        fixedHeader?.removeAllViews()
        scrollableHeader?.removeAllViews()
    }

    private fun setSortByReviewTestCriteria(){
        getReviewTestViewModel().getReviewTestCriteria()?.selectedSortByHeader = getReviewTestViewModel().getSelectedSortByHeader()
        getReviewTestViewModel().getReviewTestCriteria()?.isSelectedHeaderInAscendingOrder = getReviewTestViewModel().isSelectedHeaderInAscendingOrder()
        // If the criteria are null, the two fields above are not set and null is stored on the
        // application.
        qbankApplication?.reviewTestCriteria = getReviewTestViewModel().getReviewTestCriteria()
    }
}
