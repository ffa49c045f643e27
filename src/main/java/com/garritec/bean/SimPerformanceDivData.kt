/*
 * Sealed, so a when over its two division wrappers needs no else branch.
 */
package com.garritec.bean

sealed interface SimPerformanceDivData {
    data class SimPerformanceDiv(val simPerformanceDiv: SimPerformanceDivKotlin): SimPerformanceDivData
    data class EPCSimPerformanceDiv(val simEPCDivision: SimEpcDivision): SimPerformanceDivData
}
