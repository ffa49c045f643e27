/*
 * Wraps one CatPerformanceKotlin as its only property.
 */
package com.garritec.bean

data class CatPerformanceKotlinParent(

    val catPerformance: CatPerformanceKotlin
)
