/*
 * A view model that creates a performance test from createTestCriteria through
 * CreateTestRepositoryKotlin, then fetches the created test by its id through
 * GetTestRepositoryKotlin. generateNewTest starts the creation and, when that flow completes with
 * a test stored in generatedTest, calls getTest. getTest replaces generatedTest with the result of
 * GetTestUtil.getTest and then calls generateNewTestSuccessfulEvent. Both repositories come from
 * initializeApiService, which must run before either request. computeQuestionCountAndCreateTest
 * writes a chosen count into totalQuestions and the criteria.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Division
import com.garritec.bean.GeneratedTest
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.extensions.foldResult
import com.garritec.repositories.CreateTestRepositoryKotlin
import com.garritec.repositories.GetTestRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.retrofit.GetTestUtil
import com.garritec.customcontrol.exceptions.ExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlin.math.abs

class GenerateTestForPerformanceViewModelKotlin : BaseViewModelKotlin() {

    private lateinit var createTestRepository: CreateTestRepositoryKotlin
    private lateinit var getTestRepository: GetTestRepositoryKotlin
    var createTestCriteria: CreateTestCriteria? = null
    var performanceDiv: PerformanceDivKotlin? = null
    var availableCounts: Int = 0
    var editTextCount: String = ""
    var topLevelProduct: QbankEnums.TopLevelProduct? = null
    var formId: Int = 0
    var generatedTest: GeneratedTest? = null
    var section: QbankEnumsKotlin.Section? = null
    var maxQuestionsAllowed: Int = 0
    var totalQuestions: Int = 0
    var maxCounts: Int = 0
    var divCategory: Int =0
    var isFirstTimeLoad: Boolean = true
    var isAssignment: Boolean = false
    val generateNewTestSuccessfulEvent = SingleLiveEvent<Void>()
    var isTablet: Boolean = false
    /**
     * The repositories are lateinit, so calling generateNewTest or getTest before this throws
     * UninitializedPropertyAccessException.
     */
    fun initializeApiService(retrofitService: RetrofitService) {
        createTestRepository = CreateTestRepositoryKotlin(retrofitService)
        getTestRepository = GetTestRepositoryKotlin(retrofitService)
    }
    var division: Division?=null

    fun generateNewTest(
        topLevelProduct: QbankEnums.TopLevelProduct,
        isTablet: Boolean,
        qBankId: Int,
        isNgn: Boolean,
    ) {
        // With null criteria nothing is launched, so no request is made and no event fires.
        createTestCriteria?.let { criteria ->
            viewModelScope.launch {
                // Clearing the previous test means the onCompletion check below only sees a test
                // stored by this call, so a failed creation does not start getTest.
                generatedTest = null
                this@GenerateTestForPerformanceViewModelKotlin.createTestRepository.generateNewTest(
                    createTestCriteria = criteria,
                    topLevelProduct, isPerformanceCreateTest = true,
                    isNgn = isNgn, qBankId,
                )
                    .withLoading()
                    .foldResult(
                        onSuccess = { test ->
                            generatedTest = test
                        },
                        onFailure = {
                            setException(it)
                        }
                    )
                    .onCompletion {
                        // Once the test has been created, load it
                        if (generatedTest != null) {
                            // getTest launches its own coroutine, so the fetched test replaces
                            // generatedTest after this flow has already completed.
                            getTest(
                                testId = generatedTest?.testId!!,
                                topLevelProduct,
                                isTablet,
                                qBankId
                            )
                        }
                    }.collect()
            }
        }

    }

    fun getTest(
        testId: Int,
        topLevelProduct: QbankEnums.TopLevelProduct,
        isTablet: Boolean,
        qBankId: Int
    ) {
        viewModelScope.launch {
            // onCompletion runs on error as well as on success, so this local flag records whether
            // onSuccess was reached.
            var loaded = false
            // formId comes from the view model's field rather than a parameter, so it must be set
            // before this call.
            getTestRepository.getTest(testId, QbankEnums.TestAllotedTimeType.STANDARD, qBankId, formId)
                .withLoading()
                .foldResult(
                    onSuccess = { test ->
                        generatedTest = GetTestUtil.getTest(
                            test, topLevelProduct,
                            QbankEnums.QBANK_ID.getQbankById(qBankId), isTablet,false,false,
                        )
                        loaded = true
                    },
                    onFailure = {
                        setException(it)
                    },
                    onCatch = {
                        val error = ExceptionHandler.handleException(it)
                        error.setTitle("Error in creating test")
                        exception.value = error
                    })
                .onCompletion {
                    // onCompletion runs whether the flow ended in success or error, so this event
                    // fires only when the load succeeded, or when creation gave testId 0 so that
                    // the screen can retry with a possible question count.
                    if (loaded || generatedTest?.testId == 0) generateNewTestSuccessfulEvent.call()
                }.collect()
        }
    }
    // Picks the possible question count closest to totalQuestions
    fun computeQuestionCountAndCreateTest(possibleQuestionCounts: ArrayList<Int>) {
        // An empty list leaves finalCount at totalQuestions, so the count is unchanged.
        var finalCount = totalQuestions
        // Absolute differences are never negative, so -1 marks that no count has been seen yet.
        var minDiff = -1
        possibleQuestionCounts.forEach { count ->

            if (minDiff < 0){
                minDiff = abs(totalQuestions - count)
            } else if(abs(totalQuestions - count) < minDiff){
                minDiff = abs(totalQuestions - count)
            } else
                return@forEach
            finalCount = count
        }
        totalQuestions = finalCount
        // The criteria take the computed closest count.
        createTestCriteria?.noOfQuestions = finalCount

    }
}
