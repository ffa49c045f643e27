package com.garritec.ui.fragment

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat.getColor
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.visible
import com.garritec.util.CommonUtilsKotlin.isCIAProduct
import com.garritec.util.CommonUtilsKotlin.isCMAProduct
import com.garritec.util.CommonUtilsKotlin.isLSE
import com.garritec.util.CommonUtilsKotlin.isNewCPA
import com.garritec.util.CourseFeatureUtils.isNgn
import com.garritec.util.FontManager.getTypeface
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.QBANK_ID.CAIA_LEVEL_2
import com.garritec.util.QbankEnums.QBANK_ID.CFA_LEVEL_2
import com.garritec.util.QbankEnums.QBANK_ID.CFA_LEVEL_3_2025
import com.garritec.util.QbankEnums.QBANK_ID.CMT_LEVEL_3
import com.garritec.util.QbankEnums.QuestionSource
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.viewmodel.CreateTestViewModelKotlin

class CreateTestFragment : Fragment(), View.OnClickListener  {

    var qBankApplication: QbankApplication? = null

    private lateinit var binding: CreateTestBinding
    lateinit var viewModel: CreateTestViewModelKotlin

    var topLevelProduct: QbankEnums.TopLevelProduct? = null

    var qBankId : Int = 0

    private var selectedSectionId = 0

    private var questionTypeForCreateTest = QbankEnums.QuestionTypeForCreateTest.TYPE_0

    private var createTestCriteria: CreateTestCriteria? = null

    private var inflater: LayoutInflater? = null

    private fun buildQuestionTypeSection() {
        // This flag also covers the NGN, LSE and specific level-3/level-2 banks. Any one of them
        // being true brings up the question-type section.
        val isCPAorCIAorLSE = ((topLevelProduct == QbankEnums.TopLevelProduct.CPA
                && !isCIAProduct(qBankId)) || isNgn(
            qBankApplication
        ) || isLSE(qBankId)|| qBankId == CFA_LEVEL_3_2025.qbankId
                || qBankId == CMT_LEVEL_3.qbankId || qBankId == CAIA_LEVEL_2.qbankId)
        // College prep shows the section only when it has at least one TYPE_7 question for the
        // current source.
        val isCollegePrep = (topLevelProduct == QbankEnums.TopLevelProduct.COLLEGEPREP
                && (getAllCountsForQuestionType(
            QuestionTypeForCreateTest.TYPE_7,
            viewModel.divisionsList,
            viewModel.questionSourceForCreateTest
        ) > 0))
        if (isCPAorCIAorLSE || isCollegePrep) {
            visible(binding.questionTypeHeader)
            val radioQuestionTypeLayout = binding.questionTypeLayoutCheckbox
            // Banks outside this list get multi-select checkboxes. CPA, LSE and the listed banks
            // fall to the else branch and get single-choice radio rows. CFA_LEVEL_2 is excluded
            // here even though the outer flag does not include it.
            if (topLevelProduct != QbankEnums.TopLevelProduct.CPA && !isLSE(qBankId) &&
                        (qBankId != CFA_LEVEL_3_2025.qbankId
                        && qBankId != CMT_LEVEL_3.qbankId && qBankId != CAIA_LEVEL_2.qbankId
                        && qBankId != CFA_LEVEL_2.qbankId)) {
                // This clears rows from any earlier build so that calling the method again does
                // not duplicate them.
                radioQuestionTypeLayout.removeAllViews()

                //Inflating of checkbox question type dynamically
                val questionType = StringBuilder()
                var present = false
                val selectedQuestionTypes = HashMap<Int, Boolean>()
                // NGN banks offer TYPE_5/TYPE_6. All other checkbox banks offer
                // TYPE_INDIVIDUAL/TYPE_7.
                val questionTypes: Array<QuestionTypeForCreateTest> = if (isNgn(qBankApplication)) arrayOf(QuestionTypeForCreateTest.TYPE_5, QuestionTypeForCreateTest.TYPE_6) else
                    arrayOf(QuestionTypeForCreateTest.TYPE_INDIVIDUAL, QuestionTypeForCreateTest.TYPE_7)
                for (questType in questionTypes) {
                    // One builder is reused for the label and then the count, so it is cleared
                    // before each use.
                    questionType.setLength(0)
                    val view =
                        inflater?.inflate(R.layout.radio_button_list_item, radioQuestionTypeLayout, false)
                    if (view != null) {
                        // The tag holds the type index as an Int. The click handler and the
                        // seeding step below read it back with a safe cast and skip the row if it
                        // is not an Int.
                        view.tag=questType.index.toInt()
                        questionType.append(questType.getMcqOrTbsTypeDesc())
                        view.findViewById<TextView>(R.id.label)?.let {
                            (it).text = questionType
                        }
                        questionType.setLength(0)
                        questionType.append(
                            getAllCountsForQuestionType(
                                questType,
                                viewModel.divisionsList,
                                viewModel.questionSourceForCreateTest
                            )
                        )
                        view.findViewById<TextView>(R.id.countTextView)?.let {
                            visible(it)
                            (it).text = questionType
                        }
                        val checkBoxTextView = view.findViewById<CustomTextView>(R.id.checkBoxTV)
                        if (checkBoxTextView != null) {
                            visible(checkBoxTextView)
                            // TYPE_0 means no single type is chosen, so every box starts checked.
                            // Otherwise a box is checked if it matches the current type or is
                            // listed in the first task criteria of an existing study-task request.
                            if (questType == questionTypeForCreateTest || questionTypeForCreateTest == QuestionTypeForCreateTest.TYPE_0) {
                                present = true
                            } else {
                                val taskCriteria =
                                    createTestCriteria?.updateStudyTaskRequest?.taskCriterias
                                // An empty or missing criteria list leaves the box unchecked
                                // rather than failing.
                                present = taskCriteria != null && taskCriteria.isNotEmpty() &&
                                        taskCriteria[0]?.questionTypes?.contains(questType.index) == true
                            }
                            // The "check"/"uncheck" tag is the only record of box state. The click
                            // handler flips it and derives the icon, color and typeface from it.
                            checkBoxTextView.tag = if (present) "check" else "uncheck"
                            checkBoxTextView.text = if (present) resources.getString(
                                R.string.fa_check_square
                            ) else resources.getString(R.string.fa_square)
                            checkBoxTextView.setTextColor(
                                getColor(
                                    resources,
                                    if (present) R.color.acolor else R.color.gray_aeaeae, null
                                )
                            )
                            checkBoxTextView.typeface =
                                getTypeface(inflater?.context, if (present) resources.getString(R.string.fa_solid) else resources.getString(R.string.fa_light))

                            view.setOnClickListener { v ->
                                val textViewEachItem = checkBoxTextView
                                // `selected` is the state before this click, so each style below
                                // picks the opposite of it.
                                val selected = textViewEachItem.tag == "check"
                                textViewEachItem.tag = if (selected) "uncheck" else "check"

                                val index = v.tag as? Int
                                if (index != null) {
                                    selectedQuestionTypes[index] = textViewEachItem.tag == "check"
                                }

                                textViewEachItem.text =
                                    resources.getString(if (selected) R.string.fa_square else R.string.fa_check_square)
                                textViewEachItem.setTextColor(
                                    getColor(
                                        resources,
                                        if (selected) R.color.gray_aeaeae else R.color.acolor,
                                        null
                                    )
                                )
                                textViewEachItem.typeface =
                                    getTypeface(inflater?.context, if (selected) resources.getString(R.string.fa_light) else resources.getString(R.string.fa_solid))

                                val selectedItems = selectedQuestionTypes.filterValues { it }.keys.toList()
                                val questionId = when {
                                    // Unchecking every box sends TYPE_NONE rather than an empty
                                    // selection, so the caller can tell "nothing chosen" apart
                                    // from "everything chosen".
                                    selectedItems.isEmpty() -> QuestionTypeForCreateTest.TYPE_NONE.index
                                    // When every question type inflated here is checked, TYPE_0 is
                                    // sent instead of listing the types, so "all types" is the
                                    // same as the default state that checks every box when it is
                                    // built.
                                    selectedItems.size == selectedQuestionTypes.size -> QuestionTypeForCreateTest.TYPE_0.index
                                    else -> selectedItems[0]
                                }
                                changeQuestionType(questionId)
                            }

                            // This seeds the map with each box's starting state. Without it, the
                            // click handler's "all selected" test would compare against only the
                            // boxes clicked so far. For example, with two boxes both checked at
                            // start, one click would leave a map of size 1 holding false and
                            // report TYPE_NONE.
                            val index = view.tag as? Int
                            if (index != null) {
                                selectedQuestionTypes[index] = checkBoxTextView.tag == "check"
                            }
                        }

                        radioQuestionTypeLayout.addView(view)
                    }
                }
                visible(binding.questionTypeLayoutCheckbox)
            } else {
                val type1: Int
                val type2: Int
                val type3: Int
                val type4: Int
                val type7: Int
                val type7Abstract: Int
                val showType4Option: Boolean
                // New CPA and CFA level 3 count only TYPE_1 and TYPE_2 across all sources. In
                // division mode the counts are limited to the selected section within the super
                // division.
                if (isNewCPA(qBankId) || qBankId == QBANK_ID.CFA_LEVEL_3_2025.qbankId){
                    type1 = if (viewModel.isCreateTestForDivision.get()) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_1,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.divisionsList, QuestionSource.ALL
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_1,
                            viewModel.divisionsList, QuestionSource.ALL
                        )
                    }
                    type7Abstract = 0
                    type3 = 0
                    type7 = 0
                    type2 = if (viewModel.isCreateTestForDivision.get()) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_2,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.divisionsList, QuestionSource.ALL
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_2,
                            viewModel.divisionsList, QuestionSource.ALL
                        )
                    }
                    type4 = 0
                    showType4Option = false
                } else if (isCMAProduct(qBankId) || qBankId == QBANK_ID.CMT_LEVEL_3.qbankId
                    || qBankId == QBANK_ID.CAIA_LEVEL_2.qbankId) {
                    type1 = getAllCountsForQuestionType(
                        QuestionTypeForCreateTest.TYPE_1,
                        viewModel.divisionsList, QuestionSource.ALL
                    )
                    type7Abstract = 0
                    type2 = 0
                    type3 = getAllCountsForQuestionType(
                        QuestionTypeForCreateTest.TYPE_3,
                        viewModel.divisionsList, QuestionSource.ALL
                    )
                    type7 = 0
                    type4 = 0
                    showType4Option = false
                } else if (qBankId == QBANK_ID.CFA_LEVEL_2.qbankId) {
                    // `!!` throws if the observable holds null. The other branches read the value
                    // without it.
                    type1 = if (viewModel.isCreateTestForDivision.get()!!) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_1,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.divisionsList, QuestionSource.ALL
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_1,
                            viewModel.divisionsList, QuestionSource.ALL
                        )
                    }
                    type4 = 0
                    type7Abstract = if (viewModel.isCreateTestForDivision.get()!!) {
                        viewModel.getAbstractCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_7,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.divisionsList
                        )
                    } else {
                        getAbstractCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_7,
                            viewModel.divisionsList
                        )
                    }
                    type2 = 0
                    type7 = if (viewModel.isCreateTestForDivision.get()!!) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_7,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.divisionsList, QuestionSource.ALL
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_7,
                            viewModel.divisionsList,
                            QuestionSource.ALL
                        )
                    }
                    showType4Option = false
                } else {
                    type1 = if (viewModel.isCreateTestForDivision.get()) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_1,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.divisionsList, viewModel.questionSourceForCreateTest
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_1,
                            viewModel.divisionsList, viewModel.questionSourceForCreateTest
                        )
                    }
                    type3 = if (viewModel.isCreateTestForDivision.get()) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_3,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.divisionsList, viewModel.questionSourceForCreateTest
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_3,
                            viewModel.divisionsList, viewModel.questionSourceForCreateTest
                        )
                    }
                    type7Abstract = 0
                    type2 = if (viewModel.isCreateTestForDivision.get()) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_2,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.divisionsList, viewModel.questionSourceForCreateTest
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_2,
                            viewModel.divisionsList, viewModel.questionSourceForCreateTest
                        )
                    }
                    type4 = if (viewModel.isCreateTestForDivision.get()) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_4,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.divisionsList, viewModel.questionSourceForCreateTest
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_4,
                            viewModel.divisionsList, viewModel.questionSourceForCreateTest
                        )
                    }
                    type7 = 0
                    // Type 4 gets its own row only when it has questions and its count differs
                    // from Type 2. For example, type2 = 40 and type4 = 40 hides it, while type2 =
                    // 40 and type4 = 15 shows it.
                    showType4Option = (type4 != 0 && type2 != type4)
                }

                // Type 4 is only shown separately when its count differs from the Type 2 count.
                val questionTypeMap: HashMap<QuestionTypeForCreateTest, Pair<Int, Int>> = LinkedHashMap()
                // Types with zero questions get no row.
                if (type1 > 0){
                    questionTypeMap[QuestionTypeForCreateTest.TYPE_1] = Pair(0, type1)
                }

                if (type2 > 0) {
                    questionTypeMap[QuestionTypeForCreateTest.TYPE_2] = Pair(0, type2)
                }

                if (type3 > 0) {
                    questionTypeMap[QuestionTypeForCreateTest.TYPE_3] = Pair(0, type3)
                }

                if (showType4Option) {
                    questionTypeMap[QuestionTypeForCreateTest.TYPE_4] = Pair(0, type4)
                }

                if (type7 > 0) {
                    questionTypeMap[QuestionTypeForCreateTest.TYPE_7] = Pair(type7Abstract, type7)
                }

                val ftQuestionTypeMap: HashMap<QuestionTypeForCreateTest, Pair<Int, Int>> = HashMap()
                // Free-trial counts come from the free-trial division list and always use all
                // sources. They only decorate rows already in questionTypeMap and never add rows
                // themselves.
                if (viewModel.isFreeTrial) {
                    val ftType1 = if (viewModel.isCreateTestForDivision.get()) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_1,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.freeTrialDivisionsList, QuestionSource.ALL
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_1,
                            viewModel.freeTrialDivisionsList, QuestionSource.ALL
                        )
                    }
                    val ftType3 = if (viewModel.isCreateTestForDivision.get()) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_3,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.freeTrialDivisionsList, QuestionSource.ALL
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_3, viewModel.freeTrialDivisionsList,
                            QuestionSource.ALL
                        )
                    }
                    val ftType2 = if (viewModel.isCreateTestForDivision.get()) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_2,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.freeTrialDivisionsList, QuestionSource.ALL
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_2,
                            viewModel.freeTrialDivisionsList, QuestionSource.ALL
                        )
                    }
                    val ftType4 = if (viewModel.isCreateTestForDivision.get()) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_4,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.freeTrialDivisionsList, QuestionSource.ALL
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_4,
                            viewModel.freeTrialDivisionsList, QuestionSource.ALL
                        )
                    }
                    val ftType7 = if (viewModel.isCreateTestForDivision.get()) {
                        viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_7,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.freeTrialDivisionsList, QuestionSource.ALL
                        )
                    } else {
                        getAllCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_7,
                            viewModel.freeTrialDivisionsList, QuestionSource.ALL
                        )
                    }
                    val ftType7Abstract = if (viewModel.isCreateTestForDivision.get()) {
                        viewModel.getAbstractCountsForQuestionTypeBySuperDivision(
                            QuestionTypeForCreateTest.TYPE_7,
                            selectedSectionId, viewModel.superDivisionId,
                            viewModel.freeTrialDivisionsList
                        )
                    } else {
                        getAbstractCountsForQuestionType(
                            QuestionTypeForCreateTest.TYPE_7,
                            viewModel.freeTrialDivisionsList
                        )
                    }
                    // TYPE_1 is always recorded for the free trial, even at zero, unlike the other
                    // types, which need a positive count.
                    ftQuestionTypeMap[QuestionTypeForCreateTest.TYPE_1] = Pair(0, ftType1)
                    if (ftType2 > 0) {
                        ftQuestionTypeMap[QuestionTypeForCreateTest.TYPE_2] = Pair(0, ftType2)
                    }
                    if (ftType3 > 0) {
                        ftQuestionTypeMap[QuestionTypeForCreateTest.TYPE_3] = Pair(0, ftType3)
                        // A type the free trial offers but the full bank has none of (type3 == 0)
                        // is still added with a zero count, so its row appears and the free-trial
                        // count can be attached to it below.
                        if (type3 == 0) {
                            questionTypeMap[QuestionTypeForCreateTest.TYPE_3] =
                                Pair(0, type3)
                        }
                    }
                    // This follows the full-bank showType4Option rather than ftType4, so the
                    // free-trial Type 4 count is recorded only when the full-bank Type 4 row
                    // exists, even if it is zero.
                    if (showType4Option) {
                        ftQuestionTypeMap[QuestionTypeForCreateTest.TYPE_4] = Pair(0, ftType4)
                    }
                    if (ftType7 > 0) {
                        ftQuestionTypeMap[QuestionTypeForCreateTest.TYPE_7] =
                            Pair(ftType7Abstract, ftType7)
                    }
                }

                // This clears earlier rows before rebuilding, so repeated calls do not stack rows.
                radioQuestionTypeLayout.removeAllViews()
                visible(radioQuestionTypeLayout)
                for ((key, value) in questionTypeMap) {
                    val questionTypeName = key.getMcqOrTbsTypeDesc()
                    val abstractCount = value.first
                    val questionCount = value.second
                    val item = getRadioButtonItem(
                        key, questionTypeName, abstractCount, questionCount,
                        questionTypeForCreateTest == key
                    ) ?: continue

                    val freeTrialCounts = ftQuestionTypeMap[key]
                    if (freeTrialCounts != null) {
                        if (viewModel.isFreeTrial) {
                            // A nonzero first value means an abstract count exists, shown as "P /
                            // Q". For example, Pair(3, 12) shows "3P / 12Q" and Pair(0, 12) shows
                            // "12".
                            val count = if (freeTrialCounts.first == null || freeTrialCounts.first != 0) {
                                "${freeTrialCounts.first}P / ${freeTrialCounts.second}Q"
                            } else {
                                freeTrialCounts.second.toString()
                            }
                            generateFreeTrialViews(item.root, count)
                        }
                    }

                    // The radio buttons sit in separate rows rather than one RadioGroup, so
                    // exclusivity is enforced by hand. Every row is unchecked first, then the
                    // clicked one is checked.
                    item.root.setOnClickListener { v ->
                        val parent = binding.questionTypeLayoutCheckbox
                        val count = parent.childCount

                        for (i in 0 until count) {
                            parent.getChildAt(i)
                                .findViewById<RadioButton>(R.id.radio_button)?.isChecked = false
                        }

                        val radioButton = v.findViewById<RadioButton>(R.id.radio_button)
                        radioButton?.isChecked = true

                        // This expects the row's tag to hold the numeric type index. A non-numeric
                        // tag would throw here.
                        val selectedTag = v.tag.toString().toInt()
                        changeQuestionType(selectedTag)
                    }

                    binding.questionTypeLayoutCheckbox.addView(item.root)
                }
            }
        }
    }
}
