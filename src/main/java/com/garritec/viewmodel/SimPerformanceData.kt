/*
 * Wraps either a standard sim performance or an EPC division performance, so one value can carry
 * either kind.
 */
package com.garritec.viewmodel

import com.garritec.bean.SimEpcDivisionPerformance
import com.garritec.bean.SimPerformanceKotlin

/**
 * Not sealed, so a when expression over it needs an else branch.
 */
interface SimPerformanceData {
    data class SimPerformance(val simPerformanceData: SimPerformanceKotlin) : SimPerformanceData
    data class EPCSimPerformance(val epcPerformanceData: SimEpcDivisionPerformance) :
        SimPerformanceData
}
