package com.garritec.ui.fragment

import android.view.View
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.util.QbankEnumsKotlin

/**
 * Click listener for division views in performance analytics
 * This class handles click events on division views and delegates to appropriate handlers
 */
class DivisionClickListener(
    private val position: Int,
    private val divisionList: List<PerformanceDivKotlin>,
    private val fragment: TestAnalysisFragmentKotlin,
    private val division: PerformanceDivKotlin,
    private val divisionType: QbankEnumsKotlin.DivisionTypeEnums
) : View.OnClickListener {

    /**
     * Handles click events on division views by delegating to TestAnalysisFragmentKotlin
     */
    override fun onClick(v: View?) {
        // The view may be null when the click is dispatched; it is passed through unchanged so the
        // handler decides how to treat it.
        handleDivisionClick(
            position = position,
            divisionList = divisionList,
            fragment = fragment,
            division = division,
            divisionType = divisionType,
            view = v
        )
    }
}
