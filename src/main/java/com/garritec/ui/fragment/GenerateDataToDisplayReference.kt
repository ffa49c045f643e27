/*
 * Wraps the view model's generateDataToDisplay as a plain function object. Invoking it hands the
 * CumPerformanceResultKotlin to the view model instance given at construction and returns that
 * method's PerformanceDataBlockForDisplay unchanged.
 */
package com.garritec.ui.fragment

import com.garritec.bean.CumPerformanceResultKotlin
import com.garritec.viewmodel.OverallPerformanceViewModelKotlin
import com.garritec.viewmodel.PerformanceDataBlockForDisplay

internal class GenerateDataToDisplayReference(private val receiver: OverallPerformanceViewModelKotlin) :
    (CumPerformanceResultKotlin) -> PerformanceDataBlockForDisplay {
    override fun invoke(performanceResult: CumPerformanceResultKotlin): PerformanceDataBlockForDisplay {
        return receiver.generateDataToDisplay(performanceResult)
    }
}
