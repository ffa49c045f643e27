/*
 * Groups the dashboard's study plan, performance summary, syllabus list and enhanced plan; each
 * may be absent.
 */
package com.garritec.bean

data class DashboardSummary(
        val studyPlanInfo: Any?,
        val performanceSummary: PerformanceSummary?,
    val syllabusList: List<Syllabus>?,
    val enhancedStudyPlanInfo: EnhancedStudyPlanInfo?
        )
