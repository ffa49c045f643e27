/*
 * Drives one signed-in user through the app's repositories against the AppServer rule, and checks
 * that each call's result matches what the seed and the earlier steps put on the server. The user
 * info and the subscription returned are stored on the QbankApplication, so the later repositories
 * and the saved test run as that user. RxJava calls are waited on with blocking getters. The
 * coroutine repositories are read with runBlocking and Flow.first, and each yields a Result whose
 * getOrThrow turns a server failure into a failed test.
 */
package com.garritec.retrofit

import com.garritec.AppServer
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.UserInfo
import com.garritec.config.QbankApplication
import com.garritec.repositories.CreateTestRepositoryKotlin
import com.garritec.repositories.LaunchTestRepository
import com.garritec.repositories.LoginRepository
import com.garritec.repositories.PreviousTestRepositoryKotlin
import com.garritec.repositories.SubscriptionRepositoryKotlin
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.TestMode
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.retrofit.GetTestUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * One session against the server stand-in through the app's API clients and repositories: sign in,
 * the seeded paid subscription, its validation, divisions, a generated test answered and ended, then
 * previous tests and performance read back what was stored.
 */
@RunWith(RobolectricTestRunner::class)
class ServerSessionTest {

    @get:Rule
    val server = AppServer()

    @Test
    fun signInGenerateAnswerAndReadBack() {
        // The seed returns the subscription id the server later reports for this user; the 101
        // passed with it comes back as the course's own id.
        val subscriptionId = server.seedSubscription("alice", 101)
        val app = RuntimeEnvironment.getApplication() as QbankApplication
        val retrofitService = app.retrofitApiService
        val login = LoginRepository().apply { initializeApiService(app.apiService) }
        val usmle = TopLevelProduct.USMLE

        val credentials = UserInfo().apply {
            username = "alice"
            password = "alice-pass1"
            versionInfo = CommonUtils.getVersionInfo()
        }
        // The returned user info replaces app.userInfo, and a non-empty access token is the sign
        // that authentication went through.
        app.userInfo = login.getAuthentication(credentials, usmle.topLevelProductId, "token").blockingGet()
        assertTrue(app.userInfo.accessToken.isNotEmpty())

        // single() fails the test unless the seeded user has exactly one course.
        val subscription = login.getCourses(usmle.topLevelProductId).blockingFirst().single()
        assertEquals(subscriptionId, subscription.subscriptionId)
        assertEquals(101, subscription.id)
        app.subscription = subscription

        // An errCode of 0 together with time left above zero means the seeded subscription counts
        // as current.
        val valid = runBlocking {
            SubscriptionRepositoryKotlin(retrofitService).getValidSubscription(CommonUtils.getVersionInfo(), subscriptionId).first()
        }.getOrThrow()
        assertEquals(0, valid.errCode)
        assertTrue(valid.durationLeft > 0)

        // The unused count is read before generating so that the drop caused by the test can be
        // checked at the end.
        val divisions = runBlocking { retrofitService.getDivisions(HOST) }.getOrThrow()
        assertEquals(24, divisions.unusedCount)
        val subjectId = divisions.subjectsList!![0].id

        // Two tutor-mode questions, drawn only from the first subject, so every generated question
        // must carry that subject's id.
        val criteria = CreateTestCriteria(testMode = TestMode.TUTOR, noOfQuestions = 2,
            superDivSelectedIds = subjectId.toString(), questionModeIds = "1")
        val generated = runBlocking {
            CreateTestRepositoryKotlin(retrofitService).generateNewTest(criteria, usmle, false, false, QBANK_ID.STEP1.qbankId).first()
        }.getOrThrow()
        val test = GetTestUtil.getTest(generated, usmle, QBANK_ID.STEP1, false, false, false)
        assertEquals(2, test.questionList.size)
        assertTrue(test.questionList.all { it.superDivisionId == subjectId })

        // The first answered with its stored key, the second with another choice; then the test ends.
        val (right, wrong) = test.questionList
        right.userAnswer = right.correctAnswer
        // Any choice other than the stored key will do: "2" when the key is "1", otherwise "1", so
        // this answer can never match.
        wrong.userAnswer = if (wrong.correctAnswer == "1") "2" else "1"
        // Status 1 ends the test as it is saved; the record read back below reports isEnded.
        test.status = 1
        LaunchTestRepository().apply { initializeApiService(app.apiService) }
            .saveTest(test, null, usmle, subscriptionId, false, QBANK_ID.STEP1.qbankId, false, 0)
            .blockingAwait()

        // single() also proves that the save produced exactly one record for the course's form id.
        val record = runBlocking {
            PreviousTestRepositoryKotlin(retrofitService).getTestRecordsResult(QBANK_ID.STEP1.qbankId, subscription.formId).first()
        }.getOrThrow().single()
        assertEquals(test.testId, record.testIndex)
        assertTrue(record.isEnded)
        assertEquals(1, record.totalCorrect)

        val performance = runBlocking { retrofitService.getPerformanceByTest(HOST, test.testId) }.getOrThrow()
        assertEquals(1, performance.correctCount)
        assertEquals(1, performance.incorrectCount)
        // Generating the test consumed its two questions: 24 unused before, 22 after.
        assertEquals(22, runBlocking { retrofitService.getDivisions(HOST) }.getOrThrow().unusedCount)
    }

    /**
     * HOST is the base URL passed to the Retrofit calls that take one.
     */
    private companion object {
        const val HOST = "https://gateway-api.example/"
    }
}
