/*
 * Turns the fragment and its grid views into a click listener that hands them all to
 * handleGridClick.
 */
package com.garritec.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import com.garritec.customcontrol.customviews.CustomTextView

class ResultGridClickListener(
    private val fragment: TestResultFragmentKotlin,
    private val box: TableLayout, private val icGrid: CustomTextView,
    private val grid: TableLayout, private val left: LinearLayout,
    private val right : LinearLayout, private val fixedColumn: View, private val scrollableColumn : View,
) : View.OnClickListener {
    /**
     * The clicked view goes last, after the captured views in constructor order.
     */
    override fun onClick(v: View) = handleGridClick(fragment, box, icGrid, grid, left, right, fixedColumn, scrollableColumn, v)
}
