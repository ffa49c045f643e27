package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.View
import androidx.fragment.app.Fragment
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Division
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.getValidContext
import com.garritec.extensions.showAlertDialog
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.viewmodel.CreateTestViewModelKotlin

class CreateTestFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: CreateTestBinding
    internal lateinit var viewModel: CreateTestViewModelKotlin
    private var createTestCriteria: CreateTestCriteria? = null
    private var maxCount = 0

    internal var pref: SharedPreferences? = null

    private var alertDialog: AlertDialog? = null
    private var selectedSectionId = 0
    internal var topLevelProduct: QbankEnums.TopLevelProduct? = null
    private var questionTypeForCreateTest: QbankEnums.QuestionTypeForCreateTest? = null

    /**
     * Quick test flow: validates the typed count against maxCount, fills createTestCriteria with
     * fixed tutor/unused settings, then builds subject ids either from the section's pool-typed
     * divisions (writing/English) or from every subject in the section.
     */
    private fun createQuickTest(view: View) {
        val noOfQuickQuestions = binding.noOfQuickQuestions
        // Blank input is checked first so toInt() is only reached on non-empty text; zero or
        // negative counts fall through to the "Invalid input" dialog.
        if (!noOfQuickQuestions.text.isNullOrBlank() && noOfQuickQuestions.text.toString().toInt() >= 1) {
            // Over-limit input is cleared and flagged on the field itself and the test is not
            // created; a count equal to maxCount is allowed.
            if (noOfQuickQuestions.text.toString().toInt() > maxCount) {
                noOfQuickQuestions.text?.clear()
                noOfQuickQuestions.requestFocus()
                noOfQuickQuestions.setError(
                    "The number of questions entered is greater than the maximum number of questions permitted to create test",
                    null
                )
                return
            }

            createTestCriteria?.apply {
                noOfQuestions = noOfQuickQuestions.text.toString().toInt()
                testMode = QbankEnums.TestMode.TUTOR
                questionModeIds = QbankEnums.QuestionMode.UNUSED.questionModeId.toString()
                selectedDifficultyLevel = null
            }

            if (isWritingOrEnglishSection()) {
                viewModel.divisionsList?.also { divisionsList ->
                    pref = PreferenceManager.getDefaultSharedPreferences(activity)
                    val fullLength = QbankEnums.AbstractPoolTypeIdForCreateTest.FULL_LENGTH
                    val skillBased = QbankEnums.AbstractPoolTypeIdForCreateTest.SKILL_BASED
                    val unusedFullLengthAbstractCount =
                        divisionsList.unusedFullLengthAbstractCount
                    // Local copy of the mutable property so the null check below smart-casts for
                    // getBoolean.
                    val pref = pref
                    // Offer Skill Based questions once when the Full Length pool is empty
                    if (unusedFullLengthAbstractCount == 0 && pref != null && !pref.getBoolean(
                            "IS_FULL_LENGTH_POOL_EMPTY_SHOWED_BEFORE", false
                        )
                    ) {
                        // Only the Yes button proceeds; choosing No leaves the flag unset, so the
                        // dialog appears again on the next attempt.
                        activity?.showAlertDialog(
                            title = "No more passages.",
                            msg = "There is no unused Full Length passages available. Do you want to start test with Skill Based questions?",
                            posBtnText = "Yes",
                            negBtnText = "No",
                            positiveBtnClickAction = {
                                this@CreateTestFragment.pref.also {
                                    // The flag is stored only after the user accepts, so this
                                    // prompt is skipped on later attempts and the else branch
                                    // picks the pool directly.
                                    it?.edit()
                                        ?.putBoolean("IS_FULL_LENGTH_POOL_EMPTY_SHOWED_BEFORE", true)
                                        ?.apply()
                                }
                                createQuickTestBasedOnPoolType(skillBased)
                            }
                        )
                    } else {
                        // Negative counts match no branch and nothing is started.
                        when (divisionsList.unusedFullLengthAbstractCount) {
                            0 -> createQuickTestBasedOnPoolType(skillBased)
                            in 1..Int.MAX_VALUE -> createQuickTestBasedOnPoolType(fullLength)
                            else -> null
                        }
                    }
                }
            } else {
                val subjects = viewModel.divisionsList?.subjectDivisionsMap?.get(selectedSectionId).orEmpty()
                // Every subject id is appended with a trailing comma, e.g. ids 4 and 7 give
                // "4,7,".
                subjects.forEach { getSubjectIds().append(it.id).append(",") }
                initializeCreateTestCriteria()
            }
        } else {
            getValidContext(activity)?.also { context ->
                alertDialog = context.showAlertDialog(
                    title = "Invalid input",
                    msg = "No of questions is required",
                    posBtnText = resources.getString(R.string.ok)
                )
            }
        }
    }

    /**
     * Stores the pool type on the criteria and, when the pool has fewer unused passages than
     * requested, asks whether to shrink the test to the available count.
     */
    private fun createQuickTestBasedOnPoolType(poolType: QbankEnums.AbstractPoolTypeIdForCreateTest) {
        createTestCriteria?.abstractPoolType = poolType
        // Get the readable name & respective pool SZ count
        val (poolTypeName, unusedPassageCount) = when (poolType) {
            QbankEnums.AbstractPoolTypeIdForCreateTest.SKILL_BASED -> "Skill Based" to (viewModel.divisionsList?.unusedSkillBasedAbstractCount
                ?: 0)

            QbankEnums.AbstractPoolTypeIdForCreateTest.FULL_LENGTH -> "Full Length" to (viewModel.divisionsList?.unusedFullLengthAbstractCount
                ?: 0)
        }

        // Example: 10 questions requested with 6 unused passages shows the dialog, and Yes starts
        // a 6-question test; with 10 or more passages the test starts at once.
        if (unusedPassageCount < (createTestCriteria?.noOfQuestions
                ?: 0)
        ) {
            activity?.showAlertDialog(
                title = "Not enough passages",
                msg = "There are $unusedPassageCount unused passages available in $poolTypeName question pool. Do you want to start test with $unusedPassageCount passages?",
                posBtnText = "Yes",
                negBtnText = "No",
                positiveBtnClickAction = {
                    createTestCriteria?.noOfQuestions = unusedPassageCount
                    startTestWithPoolType(poolType)
                }
            )
        } else {
            startTestWithPoolType(poolType)
        }
    }

    private fun startTestWithPoolType(poolType: QbankEnums.AbstractPoolTypeIdForCreateTest) {
        // Subject ids must be collected before initializeCreateTestCriteria reads them into
        // superDivSelectedIds.
        getPoolTypeDivisionsIds(poolType)
        initializeCreateTestCriteria()
    }

    private fun initializeCreateTestCriteria() {
        createTestCriteria?.apply {
            // Takes whatever getSubjectIds() has accumulated, including the trailing comma after
            // the last id.
            superDivSelectedIds = getSubjectIds().toString()
            subDivSelectedIds = null
            allSystemSelected = false
            isQuickTest = true
            questionType = questionTypeForCreateTest
            questionSource = viewModel.getQuestionSourceForCreateTest()
            // generateTestTask runs inside apply, so the criteria fields set just above are
            // already in place when it is called.
            generateTestTask()
            (activity as? ParentActivity)?.logEvent(
                "CreateTestFragment",
                "create_test",
                "quick_test",
                null
            )
        }
    }

    private fun getPoolTypeDivisionsIds(abstractPoolType: QbankEnums.AbstractPoolTypeIdForCreateTest) {
        viewModel.divisionsList?.subjectDivisionsMap?.get(selectedSectionId)?.forEach { division ->
            if (division.isHasAbstarctPoolType && division.abstractPoolTypeId == abstractPoolType.questionTypeId) {
                getSubjectIds().append(division.id).append(",")
            }
        }
    }

    private fun getQuestionModeCountsFromDivisions(subjectsList: List<Division>) {
        val sectionMap = viewModel.divisionsList?.sectionMap
        // For these products the counts come straight from the selected section's totals; any
        // other product, or a section missing from sectionMap, falls back to summing the given
        // subjects.
        if (topLevelProduct in listOf(
                QbankEnums.TopLevelProduct.USMLE,
                QbankEnums.TopLevelProduct.UKMLA,
                QbankEnums.TopLevelProduct.NEXT
            ) && sectionMap?.containsKey(selectedSectionId) == true
        ) {
            val section = sectionMap[selectedSectionId] ?: return
            // Unlike the else branch the map is not cleared first, so entries for other question
            // modes stay as they were.
            getQuestionModeCountsMap().apply {
                put(QuestionMode.ALL, section.allCount)
                put(QuestionMode.UNUSED, section.unusedCount)
                put(QuestionMode.INCORRECT, section.incorrectCount)
                put(QuestionMode.MARKED, section.markCount)
                put(QuestionMode.OMITTED, section.omittedCount)
                put(QuestionMode.CORRECT, section.correctCount)
            }
        } else {
            getQuestionModeCountsMap().apply {
                clear()
                putAll(
                    getQuestionModeCountsFromSubjects(
                        subjectsList = subjectsList,
                        isFreeTrial = false
                    )
                )
            }
        }
    }

}
