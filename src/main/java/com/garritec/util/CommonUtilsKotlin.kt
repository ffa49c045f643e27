package com.garritec.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Division
import com.garritec.bean.DivisionSelectionCount
import com.garritec.bean.Lecture
import com.garritec.bean.OthersEpcScore
import com.garritec.bean.Product
import com.garritec.bean.Question
import com.garritec.bean.Session
import com.garritec.bean.Subscription
import com.garritec.bean.Syllabus
import com.garritec.bean.WhatsNewItem
import java.util.Locale
import java.util.function.Predicate
import java.util.regex.Pattern

object CommonUtilsKotlin {
    // used to check if subscription is from new CPAs
    fun isNewCPA(qbankId: Int): Boolean {
        return QbankEnums.QBANK_ID.AUD_2024.qbankId == qbankId ||
                QbankEnums.QBANK_ID.BAR_2024.qbankId == qbankId ||
                QbankEnums.QBANK_ID.FAR_2024.qbankId == qbankId ||
                QbankEnums.QBANK_ID.ISC_2024.qbankId == qbankId ||
                QbankEnums.QBANK_ID.REG_2024.qbankId == qbankId ||
                QbankEnums.QBANK_ID.TCP_2024.qbankId == qbankId
    }

    /**
     * checks for the wiley products
     *
     * @param qbankId id of the qbank Id to which the product belongs
     */
    fun isWileyProduct(qbankId: Int?): Boolean {
        val listOfQbankIds = listOf(
            QbankEnums.QBANK_ID.CMA_PART_1.qbankId,
            QbankEnums.QBANK_ID.CMA_PART_2.qbankId,
            QbankEnums.QBANK_ID.CMA_PART_1_11TH_HR.qbankId,
            QbankEnums.QBANK_ID.CMA_PART_2_11TH_HR.qbankId,
            QbankEnums.QBANK_ID.CIMA.qbankId,
            QbankEnums.QBANK_ID.CMT_LEVEL_1.qbankId,
            QbankEnums.QBANK_ID.CMT_LEVEL_2.qbankId,
            QbankEnums.QBANK_ID.CMT_LEVEL_3.qbankId,
            QbankEnums.QBANK_ID.CFA_LEVEL_1_11TH_HOUR.qbankId,
            QbankEnums.QBANK_ID.CFA_LEVEL_2_11TH_HOUR.qbankId,
            QbankEnums.QBANK_ID.CFA_LEVEL_3_11TH_HOUR.qbankId,
            QbankEnums.QBANK_ID.CIA_PART_1.qbankId,
            QbankEnums.QBANK_ID.CIA_PART_2.qbankId,
            QbankEnums.QBANK_ID.CIA_PART_3.qbankId,
            QbankEnums.QBANK_ID.CAIA_LEVEL_1.qbankId,
            QbankEnums.QBANK_ID.CAIA_LEVEL_2.qbankId
        )
        return qbankId?.run { listOfQbankIds.contains(this) } ?: false
    }

    /**
     * checks for the CMA products
     */
    fun isCMAProduct(qbankId: Int): Boolean {
        val listOfQbankIds = listOf(
            QbankEnums.QBANK_ID.CMA_PART_1.qbankId,
            QbankEnums.QBANK_ID.CMA_PART_2.qbankId
        )
        return listOfQbankIds.contains(qbankId)
    }

    /**
     * checks for the CMA 11 hour products
     */
    fun isCMA11ThHourProduct(qbankId: Int): Boolean {
        val listOfQbankIds = listOf(
            QbankEnums.QBANK_ID.CMA_PART_1_11TH_HR.qbankId,
            QbankEnums.QBANK_ID.CMA_PART_2_11TH_HR.qbankId
        )
        return listOfQbankIds.contains(qbankId)
    }

    /**
     * checks for the CIA products
     */
    fun isCIAProduct(qbankId: Int): Boolean {
        val listOfQbankIds = listOf(
            QbankEnums.QBANK_ID.CIA_PART_1.qbankId,
            QbankEnums.QBANK_ID.CIA_PART_2.qbankId, QbankEnums.QBANK_ID.CIA_PART_3.qbankId
        )
        return listOfQbankIds.contains(qbankId)
    }

    /**
     * checks for the CMT products
     */
    fun isCMTProduct(qbankId: Int): Boolean {
        val listOfQbankIds = listOf(
            QbankEnums.QBANK_ID.CMT_LEVEL_1.qbankId,
            QbankEnums.QBANK_ID.CMT_LEVEL_2.qbankId, QbankEnums.QBANK_ID.CMT_LEVEL_3.qbankId
        )
        return listOfQbankIds.contains(qbankId)
    }

    /**
     * checks for the CFA 11 hour level products
     */
    fun isCFA11ThHourProduct(qbankId: Int): Boolean {
        val listOfQbankIds = listOf(
            QbankEnums.QBANK_ID.CFA_LEVEL_1_11TH_HOUR.qbankId,
            QbankEnums.QBANK_ID.CFA_LEVEL_2_11TH_HOUR.qbankId,
            QbankEnums.QBANK_ID.CFA_LEVEL_3_11TH_HOUR.qbankId
        )
        return listOfQbankIds.contains(qbankId)
    }

    /**
     * checks for the CAIA products
     */
    fun isCAIAProduct(qbankId: Int): Boolean {
        val listOfQbankIds = listOf(
            QbankEnums.QBANK_ID.CAIA_LEVEL_1.qbankId,
            QbankEnums.QBANK_ID.CAIA_LEVEL_2.qbankId
        )
        return listOfQbankIds.contains(qbankId)
    }

    fun isDSATQBank(qBankId: Int?): Boolean {
        return qBankId == QbankEnums.QBANK_ID.DSAT.qbankId || qBankId == QbankEnums.QBANK_ID.DSAT_RW.qbankId
                || qBankId == QbankEnums.QBANK_ID.DSAT_MATH.qbankId
    }

    /**
     * checks for the general products
     *
     * @param qbankId id of the qbank Id to which the product belongs
     */
    fun isAPGeneralRelated(qbankId: Int?): Boolean {
        val listOfQbankIds = listOf(
            QbankEnumsKotlin.QbankId.STATS.qbankId,
            QbankEnumsKotlin.QbankId.BIOLOGY.qbankId,
            QbankEnumsKotlin.QbankId.CHEMISTRY.qbankId,
            QbankEnumsKotlin.QbankId.PHYSICS_1.qbankId,
            QbankEnumsKotlin.QbankId.PHYSICS_NEW.qbankId,
            QbankEnumsKotlin.QbankId.PSYCHOLOGY.qbankId,
            QbankEnumsKotlin.QbankId.PSYCHOLOGY_NEW.qbankId,
            QbankEnumsKotlin.QbankId.ENV_SCIENCE.qbankId,
            QbankEnumsKotlin.QbankId.HUMAN_GEO.qbankId,
            QbankEnumsKotlin.QbankId.GOV.qbankId,
            QbankEnumsKotlin.QbankId.US_HISTORY.qbankId,
            QbankEnumsKotlin.QbankId.WORLD_HISTORY.qbankId,
            QbankEnumsKotlin.QbankId.CAL_AB.qbankId,
            QbankEnumsKotlin.QbankId.CAL_BC.qbankId,
            QbankEnumsKotlin.QbankId.AP_MACRO.qbankId
        )
        return qbankId?.run { listOfQbankIds.contains(this) } ?: false
    }

    fun isLSE(qBankId: Int): Boolean {
        return qBankId == QbankEnums.QBANK_ID.LSE_L1.qbankId ||
                qBankId == QbankEnums.QBANK_ID.LSE_L2_L3.qbankId
    }

    fun getDivisionText(context: Context, qbankId: Int, isPlural: Boolean): List<String> {
        val divisionList = when {
            isAPGeneralRelated(qbankId) -> {
                if (isPlural) Pair(R.string.units, R.string.topics) else Pair(
                    R.string.unit,
                    R.string.topic
                )
            }

            isNewCPA(qbankId) -> {
                if (isPlural) Pair(R.string.groups, R.string.topics) else Pair(
                    R.string.group,
                    R.string.topic
                )
            }

            isNewApLitLang(qbankId) -> {
                if (isPlural) Pair(
                    R.string.skill_categories,
                    R.string.skills
                ) else Pair(R.string.skill_category, R.string.skill)
            }

            qbankId == QbankEnums.QBANK_ID.LIT.qbankId -> {
                if (isPlural) Pair(R.string.literatures, R.string.eras) else Pair(
                    R.string.literature,
                    R.string.era
                )
            }

            qbankId == QbankEnums.QBANK_ID.LANG.qbankId -> {
                if (isPlural) Pair(
                    R.string.languages,
                    R.string.skills
                ) else Pair(R.string.language, R.string.skill)
            }

            isDSATQBank(qbankId) -> {
                if (isPlural) Pair(R.string.domains, R.string.units) else Pair(
                    R.string.domain,
                    R.string.unit
                )
            }

            // The order of these cases matters. The AP, CPA and DSAT checks win before the generic
            // Wiley CPA case, and that case needs the CPA top-level product too.
            CommonUtils.getTopLevelProduct(context) == QbankEnums.TopLevelProduct.CPA && isWileyProduct(qbankId) -> {
                if (isPlural) Pair(R.string.sections, R.string.topics) else Pair(
                    R.string.section,
                    R.string.topic
                )
            }

            isCMTProduct(qbankId) -> {
                if (isPlural) Pair(R.string.sections, R.string.lessons) else Pair(
                    R.string.section,
                    R.string.lesson
                )
            }

            isCAIAProduct(qbankId) -> {
                if (isPlural) Pair(R.string.sections, R.string.subjects) else Pair(
                    R.string.section,
                    R.string.subject
                )
            }

            qbankId == QbankEnums.QBANK_ID.CIMA.qbankId -> {
                if (isPlural) Pair(R.string.subjects, R.string.lessons) else Pair(
                    R.string.subject,
                    R.string.lesson
                )
            }

            qbankId == QbankEnums.QBANK_ID.MPRE.qbankId -> {
                if (isPlural) Pair(R.string.sections, R.string.systems) else Pair(
                    R.string.section,
                    R.string.system
                )
            }

            else -> {
                if (isPlural) Pair(R.string.subjects, R.string.systems) else Pair(
                    R.string.subject,
                    R.string.system
                )
            }
        }
        // Always returns two strings: the top-level division label first, then the sub-division
        // label.
        return listOf(divisionList.first, divisionList.second).map {
            context.getString(it)
        }
    }

    /*
    * portrait - Pair of width and height in double value
    * landscape - Pair of width and height in double value
    * */
    fun getScaledSizePair(
        context: Context,
        portraitSizeRatio: Pair<Double, Double>,
        landscapeSizeRatio: Pair<Double, Double>
    ): Pair<Int, Int> {
        val sizeRatio =
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) portraitSizeRatio else landscapeSizeRatio
        val width = CommonUtils.getScaledWidth(sizeRatio.first, context)
        val height = CommonUtils.getScaledHeight(sizeRatio.second, context)
        return Pair(width, height)
    }

    fun isAsCollegePrep(topLevelProduct: QbankEnums.TopLevelProduct?): Boolean =
        topLevelProduct == QbankEnums.TopLevelProduct.COLLEGEPREP

    /**
     * Logs the exceptions in Firebase crashlytics
     */
    fun logExceptionInCrashlytics(throwable: Throwable?) {
        try {
            // Recording failures are swallowed so that logging can never crash the caller. A null
            // throwable is ignored.
            throwable?.run { FirebaseCrashlytics.getInstance().recordException(this) }
        } catch (ex: Exception) {
        }
    }

    /**
     * Returns the width of the screen according to the orientation
     *
     * @param context current context
     * @param ratio   the ratio by which the width has to be scaled
     */
    fun getScaledWidth(context: Context, ratio: Double = 1.0): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        return (metrics.widthPixels * ratio).toInt()
    }

    /**
     * Returns the height of the screen according to the orientation
     *
     * @param context current context
     * @param ratio   the ratio by which the height has to be scaled
     */
    fun getScaledHeight(context: Context, ratio: Double = 1.0): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        return (metrics.heightPixels * ratio).toInt()
    }

    /**
     * method to fetch the current status of the session (returns one of the session status enums)
     *
     * @param session     instance of the [Session] object
     * @param serverTime  current server time
     * @param elapsedTime the elapsed time of device at the moment of request (in ms)
     * @return session status
     */
    fun getSessionStatus(
        session: Session,
        serverTime: String?,
        elapsedTime: Long
    ): QbankEnums.SessionStatus {
        // calculates the server time by adding the device time elapsed since elapsedTime was taken
        val calculatedTime = DateTimeUtils.convertDateToMilliseconds(
            serverTime,
            SystemClock.elapsedRealtime() - elapsedTime
        )
        return when {
            // All three dates are compared with the server time projected forward by the time
            // elapsed on the device. Upcoming is checked first, then Live, which includes both end
            // points.
            DateTimeUtils.convertDateToMilliseconds(session.startDate, 0L) > calculatedTime -> QbankEnums.SessionStatus.Upcoming

            DateTimeUtils.convertDateToMilliseconds(session.startDate, 0L) <= calculatedTime && DateTimeUtils.convertDateToMilliseconds(session.endDate, 0L) >= calculatedTime -> QbankEnums.SessionStatus.Live

            // A past start with no expiry date falls through to Recorded rather than Unavailable.
            !CommonUtils.isNullOrEmpty(session.expiryDate) && DateTimeUtils.convertDateToMilliseconds(session.expiryDate, 0L) <= calculatedTime -> QbankEnums.SessionStatus.Unavailable

            else -> QbankEnums.SessionStatus.Recorded
        }
    }

    fun showPointsScored(
        isNgn: Boolean,
        qBankId: Int,
        topLevelProduct: QbankEnums.TopLevelProduct?
    ): Boolean =
        isNgn || isWileyProduct(qBankId) || topLevelProduct == QbankEnums.TopLevelProduct.CFA

    /*
    * Get the target types to filter on, based on the qbankId and the subscription's features.
    * The predicate starts as false and the allowed target types are added with or/and operators.
    */
    @JvmStatic
    fun getTargetTypeFilterOptionsList(
        qBankId: Int,
        subscription: Subscription?,
        isLectureOnlySubscription: Boolean
    ): List<QbankEnums.QuestionTargetTypeId> {
        // The predicate starts by matching nothing. Each branch widens it with or, so a qbank that
        // matches no branch yields an empty list.
        var predicate =
            Predicate<QbankEnums.QuestionTargetTypeId> { false }
        // The when below picks the Wiley id lists first. The else branch covers every remaining
        // Wiley product, whether CIA or not.
        if (isWileyProduct(qBankId)) {
            val isTestBankPredicate =
                Predicate<QbankEnums.QuestionTargetTypeId> { targetTypeId: QbankEnums.QuestionTargetTypeId? ->
                    targetTypeId == QbankEnums.QuestionTargetTypeId.TEST_BANK
                }
            predicate = when (qBankId) {
                QbankEnums.QBANK_ID.CMT_LEVEL_1.qbankId, QbankEnums.QBANK_ID.CMT_LEVEL_2.qbankId, QbankEnums.QBANK_ID.CAIA_LEVEL_1.qbankId, QbankEnums.QBANK_ID.CIMA.qbankId -> isTestBankPredicate.run {
                    or { targetTypeId: QbankEnums.QuestionTargetTypeId? ->
                        listOf(
                            QbankEnums.QuestionTargetTypeId.LESSON_ASSESSMENT,
                            QbankEnums.QuestionTargetTypeId.SESSION_ASSESSMENT
                        ).contains(
                            targetTypeId
                        )
                    }
                }

                QbankEnums.QBANK_ID.CMT_LEVEL_3.qbankId -> isTestBankPredicate.run {
                    or { targetTypeId: QbankEnums.QuestionTargetTypeId ->
                        targetTypeId == QbankEnums.QuestionTargetTypeId.LESSON_ASSESSMENT
                                || targetTypeId == QbankEnums.QuestionTargetTypeId.ESSAY_ASSESSMENT
                    }
                }

                QbankEnums.QBANK_ID.CAIA_LEVEL_2.qbankId -> isTestBankPredicate.run {
                    or { targetTypeId: QbankEnums.QuestionTargetTypeId ->
                        targetTypeId == QbankEnums.QuestionTargetTypeId.LESSON_ASSESSMENT
                                || targetTypeId == QbankEnums.QuestionTargetTypeId.SESSION_ASSESSMENT
                                || targetTypeId == QbankEnums.QuestionTargetTypeId.ESSAY_ASSESSMENT
                    }
                }

                else -> if (isCIAProduct(qBankId)) isTestBankPredicate.run {
                    or { targetTypeId: QbankEnums.QuestionTargetTypeId ->
                        targetTypeId == QbankEnums.QuestionTargetTypeId.SESSION_ASSESSMENT
                    }
                } else isTestBankPredicate.run {
                    or { targetTypeId: QbankEnums.QuestionTargetTypeId? ->
                        listOf(
                            QbankEnums.QuestionTargetTypeId.LESSON_ASSESSMENT,
                            QbankEnums.QuestionTargetTypeId.DIAGNOSTIC_ASSESSMENT,
                            QbankEnums.QuestionTargetTypeId.ESSAY_ASSESSMENT,
                            QbankEnums.QuestionTargetTypeId.SESSION_ASSESSMENT
                        ).contains(
                            targetTypeId
                        )
                    }
                }
            }
            // This and narrows only the predicate built so far. The adaptive clause added
            // afterwards is applied regardless of the lecture-only flag.
            if (isLectureOnlySubscription) {
                predicate = predicate.and { targetTypeId: QbankEnums.QuestionTargetTypeId ->
                    targetTypeId !== QbankEnums.QuestionTargetTypeId.TEST_BANK
                }
            }
            // Adaptive assessments are offered only when the subscription grants an adaptive test
            // limit above zero.
            if (subscription != null && CourseFeatureUtils.getAdaptiveTestLimit(subscription) > 0) {
                predicate =
                    predicate.or { targetTypeId: QbankEnums.QuestionTargetTypeId ->
                        targetTypeId === QbankEnums.QuestionTargetTypeId.ADAPTIVE_ASSESSMENT
                    }
            }
        } else if (isMPRE(qBankId)) {
            if (subscription != null && CourseFeatureUtils.isPracticeSessions(subscription)) {
                predicate = predicate.or { targetTypeId: QbankEnums.QuestionTargetTypeId ->
                    targetTypeId === QbankEnums.QuestionTargetTypeId.PRACTICE_SESSION
                }
            }
            // New-course subscriptions take assessment names from productNew via testName. Others
            // take them from the qbankMap entry via courseName.
            if (subscription != null && subscription.isNewCourseFeature) {
                val assessmentList = subscription.productNew?.assessments
                assessmentList?.forEach { assessment ->
                    predicate = addSimFilters(assessment.testName, predicate)
                }
            } else {
                val assessmentList: List<Product>? =
                    subscription?.qbankMap?.get(qBankId)?.assessments
                assessmentList?.forEach { assessment ->
                    predicate = addSimFilters(assessment.courseName, predicate)
                }
            }
        } else if (isApQBank(qBankId) || isDSATQBank(qBankId)) {
            predicate = predicate.or { targetTypeId: QbankEnums.QuestionTargetTypeId ->
                targetTypeId === QbankEnums.QuestionTargetTypeId.TEST_BANK
                        || targetTypeId === QbankEnums.QuestionTargetTypeId.CHECK_FOR_UNDERSTANDING
            }
            if (isDSATQBank(qBankId)) {
                predicate = predicate.or { targetTypeId: QbankEnums.QuestionTargetTypeId ->
                    targetTypeId === QbankEnums.QuestionTargetTypeId.UNIT_TEST
                            || targetTypeId === QbankEnums.QuestionTargetTypeId.DOMAIN_TEST
                            || targetTypeId === QbankEnums.QuestionTargetTypeId.SECTION_TEST
                }
            }
        }
        // Results keep the declaration order of the enum entries, not the order the clauses were
        // added.
        return QbankEnums.QuestionTargetTypeId.entries.filter { predicate.test(it) }
    }

    private fun addSimFilters(
        assessmentName: String,
        filters: Predicate<QbankEnums.QuestionTargetTypeId>
    ): Predicate<QbankEnums.QuestionTargetTypeId> {
        var filters = filters
        // Only exact, case-sensitive matches to a sim description add a filter. Any other name
        // leaves the filters unchanged.
        if (assessmentName == QbankEnums.QuestionTargetTypeId.MINI_SIM_1.targetTypeDescription) {
            filters = filters.or { targetTypeId: QbankEnums.QuestionTargetTypeId ->
                targetTypeId === QbankEnums.QuestionTargetTypeId.MINI_SIM_1
            }
        } else if (assessmentName == QbankEnums.QuestionTargetTypeId.MINI_SIM_2.targetTypeDescription) {
            filters = filters.or { targetTypeId: QbankEnums.QuestionTargetTypeId ->
                targetTypeId === QbankEnums.QuestionTargetTypeId.MINI_SIM_2
            }
        } else if (assessmentName == QbankEnums.QuestionTargetTypeId.FULL_SIMULATION.targetTypeDescription) {
            filters = filters.or { targetTypeId: QbankEnums.QuestionTargetTypeId ->
                targetTypeId === QbankEnums.QuestionTargetTypeId.FULL_SIMULATION
            }
        }
        return filters
    }

    @JvmStatic
    fun isMPRE(qBankId: Int): Boolean {
        return qBankId == QbankEnums.QBANK_ID.MPRE.qbankId
    }

    fun getTestMode(testModeId: Int?): QbankEnums.TestMode? =
        when (testModeId) {
            QbankEnums.TestMode.TIMED.testModeId -> {
                QbankEnums.TestMode.TIMED
            }

            QbankEnums.TestMode.UNTIMED.testModeId -> {
                QbankEnums.TestMode.UNTIMED
            }

            QbankEnums.TestMode.TUTOR.testModeId -> {
                QbankEnums.TestMode.TUTOR
            }

            QbankEnums.TestMode.REVIEW.testModeId -> {
                QbankEnums.TestMode.REVIEW
            }

            QbankEnums.TestMode.TIMEDTUTOR.testModeId -> {
                QbankEnums.TestMode.TIMEDTUTOR
            }

            else -> null
        }

    /**
     * Returns the count of the "all" entry when it is checked or else the total of the checked counts from the map (for passages and normal questions)
     *
     * @param divisionSelectionCountMap the map of divisions* and count (*component will be either systems or subjects)
     * @return count of the "all" entry when checked or else the total count of the checked divisions (for passages and normal questions)
     */
    fun getAvailableCounts(
        divisionSelectionCountMap: Map<Int, DivisionSelectionCount>?,
        isPassageCount: Boolean
    ): Int {
        // Entry 0 is the "all" row. When it is checked, its own count is used alone, so individual
        // rows are never added on top of it.
        return if (divisionSelectionCountMap?.get(0)?.checked == true) {
            if (isPassageCount) divisionSelectionCountMap?.get(0)?.abstractCount
                ?: 0 else divisionSelectionCountMap?.get(0)?.questionCount ?: 0
        } else {
            var availableQuestionOrPassageCount = 0
            // A null map gives 0.
            divisionSelectionCountMap?.values?.forEach {
                if (it.checked) {
                    availableQuestionOrPassageCount += if (isPassageCount) it.abstractCount else it.questionCount
                }
            }
            availableQuestionOrPassageCount
        }
    }

    fun hasUWorldInterface(testInterface: QbankEnums.TestInterface) =
        testInterface === QbankEnums.TestInterface.UWORLD || testInterface === QbankEnums.TestInterface.PROMETRIC

    // checks whether the subscription is of a subject review qbank
    fun isSubjectReviewSubscription(subscription: Subscription?): Boolean {
        return subscription != null && (subscription.getqBankId() == QbankEnums.QBANK_ID.BIOSTATISTICS.qbankId ||
                subscription.getqBankId() == QbankEnums.QBANK_ID.STEP2CS.qbankId)
    }

    // utility methods for inverse binding in xml
    fun getInvertedValue(observableBoolean: ObservableBoolean): Boolean = !observableBoolean.get()

    fun showTestTypes(topLevelProduct: QbankEnums.TopLevelProduct, qBankId: Int): Boolean {
        // CIA product does not have test types.
        return topLevelProduct == QbankEnums.TopLevelProduct.CPA && !isCIAProduct(qBankId)
    }

    @JvmStatic
    fun isNclex(qbankId: Int): Boolean {
        return (qbankId == QbankEnums.QBANK_ID.NCLEX_RN.qbankId) || (qbankId == QbankEnums.QBANK_ID.NCLEX_PN.qbankId)
    }

    /**
     * A formId of 0 marks a non-sim NCLEX test.
     */
    @JvmStatic
    fun isNclexAndNotSim(qbankId: Int, formId: Int) = isNclex(qbankId) && formId == 0

    fun getNclexSimColorCode(context: Context, desc: String?): Int {
        return when {
            // Matching ignores case. Unknown or null descriptions return 0, which is a fully
            // transparent colour.
            desc.equals("very high", ignoreCase = true) -> {
                ContextCompat.getColor(
                    context,
                    R.color.likelyhood_very_high
                )
            }

            desc.equals("high", ignoreCase = true) -> {
                ContextCompat.getColor(
                    context,
                    R.color.sim_score_high_color
                )
            }

            desc.equals("border line", ignoreCase = true) -> {
                ContextCompat.getColor(
                    context,
                    R.color.likelyhood_border_line
                )
            }

            desc.equals("low", ignoreCase = true) -> ContextCompat.getColor(
                context,
                R.color.likelyhood_low
            )

            else -> 0
        }
    }

    /**
     * function to get the converted test type name name for display
     *
     * @param context context of the application
     * @param testTypeName  test type name
     * @param qbankId id of the qbank
     */
    fun getConvertedTestTypeNameForDisplay(
        context: Context,
        testTypeName: String?,
        qbankId: Int
    ): String? = if (isWileyProduct(qbankId) && testTypeName == context.getString(R.string.written_communication))
        context.getString(R.string.essay)
    else if (qbankId == QbankEnums.QBANK_ID.CFA_LEVEL_3_2025.qbankId && testTypeName == context.getString(R.string.tbs))
        context.getString(R.string.constructive_response)
    else if (qbankId == QbankEnumsKotlin.QbankId.CFA_LEVEL_2.qbankId && testTypeName == "Passage Based")
        context.getString(R.string.set_based)
    else testTypeName

    /**
     * Function to get the topic index by given item list and current topic id
     *
     * @param contents       contents list which has current division topic
     * @param currentTopicId current division topic id
     * @return Index of the given topic
     */
    fun getIndexOfTopicId(contents: List<Any>?, currentTopicId: Int): Int {
        // Returns -1 for a null list or when no Lecture has this subDivisionId. Non-Lecture items
        // never match.
        return contents?.indexOf(contents.firstOrNull { any ->
            val topic = (any as? Lecture)?.subDivisionId
            topic?.let { it == currentTopicId } ?: false
        }) ?: -1
    }

    //Get the size of the pixel DP that is based on density so that the size of the view can be calculated properly
    @Suppress("unused")
    fun getPixelFromDp(resources: Resources, dp: Float): Float {
        // For example, at 480 dpi the scale is 480/160 = 3, so 8dp becomes 24px.
        val dpToPixelScale = resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()
        return dp * dpToPixelScale
    }

    // Get the size of the pixel SP
    fun getPixelFromSp(resources: Resources, sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
    }

    // for those question format types, check the user answer whether it needs grading or not
    fun isNeedsGradingQuestionType(questionFormatTypeId: Int): Boolean {
        return questionFormatTypeId == QbankEnums.QuestionFormatType.NEEDS_GRADING_MULTI_RESPONSE.questionFormatTypeId
                || questionFormatTypeId == QbankEnums.QuestionFormatType.NEEDS_GRADING_WRITTEN_COMMUNICATION.questionFormatTypeId
    }

    /**
     * Check the userAnswer is null or not
     *
     * @param question question to check
     * @return true if the user answer is not blank and not "0", otherwise false
     */
    fun isUserAnswered(question: Question): Boolean {
        // A blank answer or the string "0" counts as unanswered.
        return question.userAnswer != null && !question.userAnswer.isNullOrBlank() && "0" != question.userAnswer
    }

    /* Get the question number to be displayed in Question Page as well as theme
    * ABS - element || Question - element
    * Custom Sequence Id -  A70850 || 2
    * Question Sequence  -  70850 || 0
    * Question Index - 6 or null*/
    fun getQuestionNumber(
        isTablet: Boolean,
        hasUWorldInterface: Boolean,
        question: Question
    ): String {
        return when {
            isTablet && hasUWorldInterface -> getQuestionNumberForUWorldThemeTablet(question)
            else -> question.customSequenceId.orEmpty()
                .ifBlank { question.questionSequence.toString() }
        }
    }

    /**
     * Get the question number to be displayed in Question Page
     * ABS in Wiley - element || Question in Wiley - element
     * Custom Sequence Id -  456 or CMA 5.906 || 456 or CMA 5.906
     * Question Sequence  -  11886154 || 11886274
     * Question Index - 6 or null*/
    private fun getQuestionNumberForUWorldThemeTablet(question: Question): String {
        val formattedQuestionNumberPair = when {
            question.customSequenceId.isNullOrBlank() -> Pair(
                "%s - #%d",
                question.questionSequence
            )

            // A customSequenceId with no question set keeps the "#" prefix. Set questions drop it,
            // for example "CMA 5.906 - 6".
            question.questionSetCount == 0 -> Pair(
                "%s - #%d",
                question.customSequenceId
            )

            else -> Pair(
                "%s - %d",
                question.customSequenceId
            )
        }
        // Locale.US keeps the digits Western whatever the device locale. A null questionIndex with
        // %d is formatted as "null".
        return String.format(
            Locale.US, formattedQuestionNumberPair.first, formattedQuestionNumberPair.second,
            question.questionIndex
        )
    }

    // a question is incomplete when it is not submitted and is flagged as omitted
    fun isQuestionIncompleteBasedOnOmitFlag(question: Question): Boolean {
        return question.submitted == 0 && question.omitted == 1
    }

    /**
     * Returns if test is LIT_NEW or LANG_NEW
     *
     * @param qbankId Question type
     * @return true if qBankId is of LIT_NEW or LANG_NEW
     */
    fun isNewApLitLang(qbankId: Int?): Boolean {
        return QbankEnums.QBANK_ID.LIT_NEW.qbankId == qbankId
                || QbankEnums.QBANK_ID.LANG_NEW.qbankId == qbankId
    }

    @JvmStatic
    fun isApScienceQBank(qBankId: Int?): Boolean {
        return listOf(
            QbankEnumsKotlin.QbankId.BIOLOGY.qbankId,
            QbankEnumsKotlin.QbankId.CHEMISTRY.qbankId,
            QbankEnumsKotlin.QbankId.ENV_SCIENCE.qbankId
        ).contains(qBankId)
    }

    fun isApQBank(qBankId: Int?): Boolean {
        return isAPGeneralRelated(qBankId) || isNewApLitLang(qBankId)
    }

    /*
    * get the assessment name by the target type id
    * */
    fun getAssessmentNameByTargetTypeId(context: Context, targetTypeId: Int): String {
        return when {
            targetTypeId == QbankEnums.QuestionTargetTypeId.TEST_BANK.targetTypeId -> context.resources.getString(
                R.string.practice_qbank_questions
            )

            targetTypeId == QbankEnums.QuestionTargetTypeId.UNIT_TEST.targetTypeId -> context.resources.getString(
                R.string.unit_test
            )

            targetTypeId == QbankEnums.QuestionTargetTypeId.DOMAIN_TEST.targetTypeId -> context.resources.getString(
                R.string.domain_test
            )

            targetTypeId == QbankEnums.QuestionTargetTypeId.SECTION_TEST.targetTypeId -> context.resources.getString(
                R.string.section_test
            )

            else -> ""
        }
    }

    // list of QbankId which having sub-headers / sub-topics
    fun containsSubHeaders(qBankId: Int?): Boolean =
        listOf(
            QbankEnumsKotlin.QbankId.BIOLOGY.qbankId,
            QbankEnumsKotlin.QbankId.PHYSICS_1.qbankId,
            QbankEnumsKotlin.QbankId.PHYSICS_NEW.qbankId,
            QbankEnumsKotlin.QbankId.CHEMISTRY.qbankId,
            QbankEnumsKotlin.QbankId.PSYCHOLOGY.qbankId,
            QbankEnumsKotlin.QbankId.PSYCHOLOGY_NEW.qbankId
        ).contains(qBankId)

    @JvmStatic
    fun getLecturesHeaderTitle(resources: Resources, subscription: Subscription?): String =
        when {
            subscription == null -> resources.getString(R.string.header_item_lectures)

            else -> {
                val qbankId = subscription.getqBankId()
                resources.getString(
                    if (isWileyProduct(qbankId) || qbankId == QbankEnums.QBANK_ID.MPRE.qbankId) R.string.syllabus
                    else if (isApQBank(qbankId) || isDSATQBank(qbankId) || qbankId == QbankEnums.QBANK_ID.MCAT.qbankId) {
                        if (CourseFeatureUtils.isShowVideos(subscription)) R.string.course
                        else R.string.header_item_lectures
                    } else R.string.header_item_lectures
                )
            }
        }

    /**
     * The list is pruned in place and then returned.
     */
    fun getPrunedList(
        syllabusList: MutableList<Syllabus>,
        removalPredicate: Predicate<Syllabus>
    ): MutableList<Syllabus> = syllabusList.apply {
        // The top level is pruned in place with removeIf.
        this.removeIf(removalPredicate)
        forEach {
            if (!it.syllabusList.isNullOrEmpty()) {
                // Children are pruned on a new list made by toMutableList, which then replaces
                // it.syllabusList.
                it.syllabusList = getPrunedList(it.syllabusList!!.toMutableList(), removalPredicate)
            }
        }
    }

    /**
     * Walks down the syllabus tree along the given indices and returns true if any node on the
     * path is locked.
     */
    fun isLastLevelSyllabusLocked(
        syllabusList: List<Syllabus>,
        syllabusIndices: List<Int>
    ): Boolean {
        var currentSyllabusList: List<Syllabus>? = syllabusList
        for (index in syllabusIndices) {
            // An index out of range, or a null child list, is skipped with continue. Every later
            // index then misses too, because currentSyllabusList is not advanced.
            currentSyllabusList?.getOrNull(index)?.apply {
                if (isLocked) return true
                currentSyllabusList = this.syllabusList
            } ?: continue
        }
        return false
    }

    // return the drop-down menu item offset values - first for X offset and the other for Y offset values
    fun Resources.getFabMenuDropDownOffset(totalItems: Int): Pair<Int, Int> {
        // Both offsets are negative, placing the menu left of and above its anchor. For example,
        // with 3 items the Y offset is -(fab_height + 3 * (item height + top margin)).
        return Pair(
            -(getDimensionPixelSize(R.dimen.fab_menu_layout_width) +
                    getDimensionPixelSize(R.dimen.dimen_8dp)),
            -(getDimensionPixelSize(R.dimen.fab_height) +
                    (totalItems * (getDimensionPixelSize(R.dimen.fab_item_height) +
                            getDimensionPixelSize(R.dimen.fab_item_top_margin))))
        )
    }

    // used to handle the table rendering in the webView
    fun addTableClickEvent(textStr: String?): String {
        return if (!textStr.isNullOrBlank()) {
            // Every opening table tag, in any case, gains an onclick that calls showContextMenu in
            // the page's script.
            Pattern.compile("<table", Pattern.CASE_INSENSITIVE).matcher(textStr)
                .replaceAll("<table onclick=\"showContextMenu(this)\"")
        } else textStr ?: ""
    }

    fun addImageClickEvent(textStr: String?): String {
        return if (!textStr.isNullOrBlank()) {
            // The trailing space keeps the original attributes separated from the inserted
            // onclick.
            Pattern.compile(
                "<img",
                Pattern.CASE_INSENSITIVE
            ).matcher(textStr).replaceAll("<img onclick=\"showContextMenu(this)\" ")
        } else textStr ?: ""
    }

    // get whether systems are allowed for the given section
    fun isSystemsAllowed(
        sectionId: Int,
        systemAllowedForSectionMap: MutableMap<Int, Boolean>,
        abstractPoolTypeIdForCreateTestId: Int
    ): Boolean {
        // Writing and ACT English sections never allow systems for a full-length pool. Any section
        // absent from the map is also disallowed.
        return if ((sectionId == QbankEnumsKotlin.Section.WRITING.sectionId || sectionId == QbankEnumsKotlin.Section.ACT_ENGLISH.sectionId)
            && abstractPoolTypeIdForCreateTestId == QbankEnums.AbstractPoolTypeIdForCreateTest.FULL_LENGTH.questionTypeId
        ) {
            false
        } else if (systemAllowedForSectionMap.isNotEmpty() && systemAllowedForSectionMap.containsKey(
                sectionId
            )
        ) {
            // The key was checked just above, so the !! cannot fail unless the map holds an
            // explicit null value.
            systemAllowedForSectionMap[sectionId]!!
        } else {
            false
        }
    }

    fun setTransformation(view: View?) {
        if (view is Button) {
            view.transformationMethod = null
        }
    }

    /**
     * function to get the map of systems/subjects (whatever division that shows in the collaser list of the created test)
     * with the selection counts of their topics.
     *
     * @param createTestCriteria  create test selected criteria
     * @param topicList  list of topics
     * @param subjectDivisionSelectionCountMap map contains the subjectId(key) with its selection count (value) if applicable
     */
    fun getSystemWithTopicSelectionCountMap(
        createTestCriteria: CreateTestCriteria,
        topicList: List<Division>?,
        subjectDivisionSelectionCountMap: Map<Int, DivisionSelectionCount?>?
    ): Map<Int, List<DivisionSelectionCount>> {
        val systemWithTopicSelectionCountMap: MutableMap<Int, MutableList<DivisionSelectionCount>> =
            LinkedHashMap()

        // add "select all" for map
        val tempSystemList: MutableList<DivisionSelectionCount> = ArrayList()
        // Key 0 is reserved for the "Select All" entry. It stays the first key because the map is
        // a LinkedHashMap.
        tempSystemList.add(DivisionSelectionCount(0, "Select All", 0, 0, false))
        systemWithTopicSelectionCountMap[0] = tempSystemList

        // add the topic counts under their systems, skipping topics whose subject is not checked
        val hasSubjectSelection = !subjectDivisionSelectionCountMap.isNullOrEmpty()
        topicList?.run {
            if (isNotEmpty()) {
                // A topic with superDivId 0 is never filtered, whatever the subject selection.
                topicLoop@ for (topic in this) {
                    // if it is system level create test, then topic will not have super division id (which is system id)
                    // in that case no need to filter by super division id (since it is same)
                    if (hasSubjectSelection && topic.superDivId != 0) {
                        // filter the topics by the selected section and the checked subjects
                        val section = createTestCriteria.section
                        // With a subject selection, a topic is kept only when it is in the
                        // selected section, if one is set, and its superDivId maps to a checked
                        // subject.
                        if (section != null && topic.sectionId != section.sectionId) continue
                        if (subjectDivisionSelectionCountMap?.get(topic.superDivId)?.checked != true) continue
                    }
                    val topicSelectionCount = if (!topic.questionLevelCountMap.isNullOrEmpty())
                        CommonUtils.getCountBasedOnDifficultyLevel(
                            createTestCriteria.selectedQuestionModes,
                            createTestCriteria.selectedDifficultyLevel,
                            topic,
                            createTestCriteria.questionType,
                            createTestCriteria.questionSource
                        )
                    else CommonUtils.getCountBasedOnQuestionMode(
                        createTestCriteria.selectedQuestionModes,
                        topic
                    )
                    // use the default difficulty levels when none is selected
                    if (!topic.questionLevelCountMap.isNullOrEmpty() && createTestCriteria.selectedDifficultyLevel == null) {
                        // The default difficulty set is written back into the shared criteria.
                        // Every later topic, and the caller, therefore sees a non-null
                        // selectedDifficultyLevel after the first leveled topic.
                        createTestCriteria.selectedDifficultyLevel =
                            CommonUtils.getDefaultDifficultyLevelSet()
                    }
                    if (topicSelectionCount != null) {
                        val systemSelectionCountList = systemWithTopicSelectionCountMap[topic.subDivisionId]
                        if (systemSelectionCountList == null) {
                            // The first topic seen for a system creates that system's list, keyed
                            // by the topic's subDivisionId.
                            systemWithTopicSelectionCountMap[topic.subDivisionId] =
                                mutableListOf(topicSelectionCount)
                        } else {
                            for (systemSelectionCount in systemSelectionCountList) {
                                // Counts for the same topic id under one system are merged by
                                // summing the question count. continue@topicLoop then skips the
                                // append below, so each topic id appears at most once per system.
                                if (topicSelectionCount.id == systemSelectionCount.id) {
                                    systemSelectionCount.questionCount += topicSelectionCount.questionCount
                                    continue@topicLoop
                                }
                            }
                            systemSelectionCountList.add(topicSelectionCount)
                        }
                    }
                }
            }

        }

        /**
         * calculate the topic question count for select all (entire one)
         */
        systemWithTopicSelectionCountMap[0]?.run {
            // The total runs over every list, including the key 0 list itself, but it is summed
            // before the "Select All" count is assigned, and that count is still 0 at this point.
            var totalCount = 0
            systemWithTopicSelectionCountMap.values.forEach {
                it.forEach { subjectopicSelectionCount ->
                    totalCount += subjectopicSelectionCount.questionCount
                }

            }
            get(0).questionCount = totalCount
        }

        // Returns a read-only copy. The DivisionSelectionCount objects inside it are the same
        // instances that were mutated above.
        return systemWithTopicSelectionCountMap.toMap()
    }

    /*
        get test mode (timed/untimed/tutor/timed tutor) from the tutor and timed flags
    */
    @JvmStatic
    fun getTestMode(isTutor: Boolean, isTimed: Boolean) = when {
        // Tutor combined with timed is checked first, so both flags map to TIMEDTUTOR rather than
        // TUTOR.
        isTutor && isTimed -> QbankEnums.TestMode.TIMEDTUTOR
        isTutor -> QbankEnums.TestMode.TUTOR
        isTimed -> QbankEnums.TestMode.TIMED
        else -> QbankEnums.TestMode.UNTIMED
    }

    // return the terminology of the last syllabus level
    fun getLastLevelSyllabusTypeTerminology(resources: Resources, qBankId: Int?): String =
        when {
            qBankId == QbankEnumsKotlin.QbankId.MCAT.qbankId -> {
                resources.getString(R.string.lessons)
            }

            isApQBank(qBankId) || isWileyProduct(qBankId) -> {
                resources.getString(R.string.topics)
            }

            else -> ""
        }

    // Calculate the total available counts using system as key and topics list as value.
    fun getTopicBasedAvailableCounts(
        systemWithTopicSelectionCountMap: Map<Int, List<DivisionSelectionCount>>?
    ): Int {
        var availableQuestionCount = 0
        systemWithTopicSelectionCountMap?.values?.forEach { divisionList ->
            divisionList.forEach {
                if (it.checked) availableQuestionCount += it.questionCount
            }
        }
        return availableQuestionCount
    }

    // returns 0 - passing rates is "low"  || 1 - passing rates is "border line" || 2 - passing rates is "high"
    fun getEPCScorePassingRate(epcScore: Int, otherEpcScore: OthersEpcScore): Int {
        return when {
            // A score equal to low counts as low, and a score equal to high counts as border line.
            epcScore <= otherEpcScore.low -> 0
            epcScore > otherEpcScore.high -> 2
            else -> 1
        }
    }

    fun useSectionAsSelectionCategory(qBankId: Int) = isCalculusABOrBC(qBankId)

    private fun isCalculusABOrBC(qBankId: Int) =
        qBankId == QbankEnumsKotlin.QbankId.CAL_AB.qbankId
                || qBankId == QbankEnumsKotlin.QbankId.CAL_BC.qbankId

    /**
     * Compares dot-separated numeric versions segment by segment and returns true when version1 is
     * at least version2, or strictly greater when checkStrictlyGreater is set. Each segment is
     * parsed with toInt, so a segment that is not a plain integer throws NumberFormatException.
     */
    @JvmStatic
    fun compareVersions(
        version1: String,
        version2: String,
        checkStrictlyGreater: Boolean = false
    ): Boolean {
        // Identical strings count as equal, so the result is true unless only a strictly greater
        // version1 may pass.
        if (version1 == version2) return !checkStrictlyGreater
        val splittedVersion1 = version1.split(".")
        val splittedVersion2 = version2.split(".")
        // Only the shared prefix is compared segment by segment. For example, "2.10" against "2.9"
        // decides on 10 > 9, which gives true, where a plain string comparison would not.
        val maxLength = minOf(splittedVersion1.size, splittedVersion2.size)

        for (currentIndex in 0 until maxLength) {
            if (splittedVersion1[currentIndex].toInt() > splittedVersion2[currentIndex].toInt()) {
                return true
            }
            if (splittedVersion2[currentIndex].toInt() > splittedVersion1[currentIndex].toInt()) {
                return false
            }
        }

        // When every shared segment matches, the longer version counts as greater or equal.
        // "1.2.0" against "1.2" gives true, and "1.2" against "1.2.0" gives false, even in strict
        // mode, because the earlier equality check compares text rather than numbers.
        return splittedVersion1.size >= splittedVersion2.size
    }

    /**
     * This can be used to check if there are any updates available to show under "What's new"
     *
     * @param whatsNewItemList user's available "What's new" updates from backend
     * @param context          used to retrieve the app version
     */
    @JvmStatic
    fun hasWhatsNewUpdates(
        whatsNewItemList: List<WhatsNewItem>?,
        context: Context?
    ): Boolean {
        // A failing package lookup, or a release version that does not parse, makes the whole
        // check return false instead of throwing to the caller.
        try {
            context?.run {
                val runningAppVersion =
                    packageManager.getPackageInfo(packageName, 0).versionName
                        ?: return false
                whatsNewItemList?.forEach {
                    // The result is true as soon as any item's release version is less than or
                    // equal to the running app version. Items meant for later releases are
                    // therefore not counted.
                    if (compareVersions(runningAppVersion, it.releaseVersion)) return true
                }
            }
        } catch (ex: Exception) {
            return false
        }
        return false
    }
}
