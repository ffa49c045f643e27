package com.garritec.viewmodel

import com.garritec.bean.GeneratedTest
import com.garritec.util.QbankEnums
import com.garritec.util.retrofit.GetTestUtil

/**
 * Callback invoked on successful response for business api call "getTest"
 *
 * @param viewModel [StudyPlannerViewModel] Used as receiver to access view model variable and members
 * @param topLevelProduct Product passed to GetTestUtil to create the test
 * @param qbankId Used as property to create test using GetTestUtil routine
 * @param isTablet Used as property to create test using GetTestUtil routine
 * @param subscriptionTaskUniqueId Value passed to SingleLiveEvent on the successful api call
 * @param it is data class [GeneratedTest] returned by "getTest"
 */
class StudyPlannerGetTestSuccess(private val viewModel: StudyPlannerViewModel, private val topLevelProduct: QbankEnums.TopLevelProduct, private val qbankId: Int,
                                 private val isTablet: Boolean, private val subscriptionTaskUniqueId: Int) : Function1<GeneratedTest, Unit> {
    override fun invoke(it: GeneratedTest) {
        // The two false flags are passed positionally to GetTestUtil; the test is stored before
        // the event is posted so observers can read it when the task id arrives.
        viewModel.generatedTest = GetTestUtil.getTest(it, topLevelProduct, QbankEnums.QBANK_ID.getQbankById(qbankId), isTablet,
                false, false)
        // Observers receive the task id, which tells them which task this test was generated for.
        viewModel.generateNewTestSuccessfulEvent.postValue(subscriptionTaskUniqueId)
    }
}
