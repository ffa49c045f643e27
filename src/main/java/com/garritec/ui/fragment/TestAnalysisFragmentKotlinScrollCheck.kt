/*
 * Rebuilds the horizontal scroll views when any division group has no views yet.
 */
package com.garritec.ui.fragment

import com.garritec.bean.PerformanceDivKotlin
import com.garritec.util.QbankEnumsKotlin

private fun TestAnalysisFragmentKotlin.ensureHorizontalScrollview(
    divisionList: List<PerformanceDivKotlin>,
    divisionTypeEnums: QbankEnumsKotlin.DivisionTypeEnums,
) {
    // A group counts as missing when both its fixed and scrollable maps are empty; client needs
    // counts only while its header is visible.
    if ((fixedSubjectViewMap.isEmpty() && scrollableSubjectViewMap.isEmpty()) ||
        (fixedSystemViewMap.isEmpty() && scrollableSystemViewMap.isEmpty()) ||
        (viewModel.isClientNeedsHeaderVisible.get() &&
            (fixedClientNeedsViewMap.isEmpty() && scrollableClientNeedsViewMap.isEmpty()))
    ) {
        setHorizontalScrollview(divisionList, divisionTypeEnums)
    }
}
