/*
 * Holds the state of the test result and analysis screen: the test identity, exam-sim testlet ids,
 * the selected tabs and where the screen was opened from.
 */
package com.garritec.viewmodel

class TestResultAndAnalysisViewModelKotlin : BaseViewModelKotlin() {
    var formId: Int = 0
    var testId: Int = 0
    private var selectedTestTypeId: Int = 0
    var testName: String? = null
    var assessmentName : String? = null

    var examSimTestIds: IntArray? = null
    var isCPAExamSim = false

    var currentSelectedTab: Int = 0


    var isFromDashboard = false
    var isFromStudyPlanner = false
    var isFromAssessmentScreen = false
    var isFromThemisDashboardScreen = false

    fun getToolbarTitle():String =
            when{
                // The name is shown only outside CPA exam sim and when it is non-empty. Otherwise,
                // for example, testId 42 gives "Test Id: 42".
                isCPAExamSim.not() && testName.isNullOrEmpty().not()  ->"Test Name: $testName"
                else -> "Test Id: $testId"
            }

    var examSimTestletsSelectedTab = 0

    /**
     * formId, testId, assessmentName and the isFrom flags are not reset here and keep their
     * values.
     */
    fun clearViewmodel() {
        examSimTestIds = null
        isCPAExamSim = false
        examSimTestletsSelectedTab = 0
        currentSelectedTab = 0
        testName = null
        selectedTestTypeId = 0
    }
}
