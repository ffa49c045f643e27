package com.garritec.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.FontManager
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.CreateTestViewModelKotlin
import java.util.Locale

class CreateTestFragment : Fragment(), View.OnClickListener {
    private lateinit var viewModel: CreateTestViewModelKotlin
    private lateinit var binding: CreateTestBinding
    private var inflater: LayoutInflater? = null
    private var qBankId: Int = 0
    private var selectedSectionId: Int = 0
    private var difficultyLevelSet: Set<String>? = null
    private var createTestCriteria: CreateTestCriteria? = null
    var pref: SharedPreferences? = null

    /**
     * Clears at most one map per call, the first non-empty one in this order, so the
     * question-count maps are left untouched whenever the abstract-count map still has entries.
     */
    private fun clearAbstractCountMap() {
        getWritingAbstractCountsMap().apply {
            when {
                isNotEmpty() -> clear()
                getWritingQuestionCountsMap().isNotEmpty() -> getWritingQuestionCountsMap().clear()
                getFreeTrialWritingQuestionCountsMap().isNotEmpty() -> getFreeTrialWritingQuestionCountsMap().clear()
            }
        }
    }

    private fun getAbstractPoolCountAndSetCount() {
        if (getSkillAndLengthDivisionListMap().isNotEmpty()) {
            // Stale counts are cleared before recounting so the per-division calls start from
            // empty maps.
            clearAbstractCountMap()
            for (divisionList in getSkillAndLengthDivisionListMap()) {
                getQuestionCountsForSkillAndFullBased(divisionList.value, divisionList.key, false)
            }
        }

        // Free-trial counts are filled separately, with the last argument true, and only when the
        // trial division map has entries.
        if (viewModel.isFreeTrial && getFreeTrialSkillAndLengthDivisionListMap().isNotEmpty()) {
            for (divisionList in getFreeTrialSkillAndLengthDivisionListMap()) {
                getQuestionCountsForSkillAndFullBased(divisionList.value, divisionList.key, true)
            }
        }
        val stringBuilder = StringBuilder()
        val satLayoutView: LinearLayout? =
            this.binding.satPracticeTypeLayout

        satLayoutView?.removeAllViews()
        var radioButtonListItem: View? = null
        for (eachEntity in QbankEnums.AbstractPoolTypeIdForCreateTest.entries.toTypedArray()) {
            this.inflater?.let {
                it.inflate(
                    R.layout.radio_button_list_item,
                    satLayoutView,
                    false
                )?.let { typeListItem ->
                    radioButtonListItem = typeListItem
                    typeListItem.tag = "SAT_ACT_PRACTICE_TYPE"

                    typeListItem.findViewById<TextView?>(R.id.label)?.text = if (qBankId == QbankEnums.QBANK_ID.SAT.qbankId)
                        eachEntity.abstractTypeSATDesc
                    else eachEntity.abstractTypeACTDesc
                    // One builder is reused for every row, so it is reset before each entry's
                    // count text is written.
                    stringBuilder.setLength(0)
                    // Both writing maps must hold entries before the formatted "abstract /
                    // question" text is built; otherwise the row shows a plain 0.
                    if (getWritingQuestionCountsMap().isNotEmpty() && getWritingAbstractCountsMap().isNotEmpty()) {
                        stringBuilder.append(
                            getString(
                                R.string.sat_question_type_with_question_count,
                                getWritingAbstractCountsMap()[eachEntity.questionTypeId],
                                getWritingQuestionCountsMap()[eachEntity.questionTypeId]
                            )
                        )
                    } else {
                        stringBuilder.append(0)
                    }

                    typeListItem.findViewById<TextView?>(R.id.countTextView)?.apply {
                        visible()
                        text = stringBuilder
                    }
                    createTestCriteria?.apply {
                        // Free-trial counts appear only when exactly one question mode is selected
                        // and that mode is ALL or UNUSED.
                        if (viewModel.isFreeTrial && selectedQuestionModes.size == 1 && (
                                isQuestionModeSelected(QbankEnums.QuestionMode.ALL) || isQuestionModeSelected(
                                    QbankEnums.QuestionMode.UNUSED
                                )
                                )
                        ) {
                            generateFreeTrialViews(
                                typeListItem,
                                getFreeTrialWritingQuestionCountsMap()[eachEntity.questionTypeId].toString()
                            )
                        }
                    }
                    // The radio button takes the pool type's questionTypeId as its view id, and it
                    // is checked only for the type held in createTestCriteria.
                    val radioButton = RadioButton(context)
                    radioButton.id = eachEntity.questionTypeId
                    radioButton.tag = "RADIO_BUTTON"
                    radioButton.visible()
                    // Not clickable on its own, so taps reach the row's click listener set below.
                    radioButton.isClickable = false
                    radioButton.isChecked = (eachEntity == createTestCriteria?.abstractPoolType)
                    typeListItem.findViewById<RadioGroup>(R.id.radio_button_view_group)?.apply {
                        addView(radioButton)
                        visible()
                    }
                    typeListItem.setOnClickListener(this@CreateTestFragment)
                    satLayoutView?.addView(typeListItem)
                }
            }
        }

        // After the loop this holds only the last inflated row, so only the final entry gets the
        // white background.
        radioButtonListItem?.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.screen_background_white,
                null
            )
        )
    }

    private fun buildDifficultyModeSection() {
        // Only DSAT qbanks and the listed qbanks get a difficulty section; for any other qbank
        // nothing here runs and the views keep their prior state.
        if (CommonUtilsKotlin.isDSATQBank(qBankId) ||
            qBankId in listOf(
                QbankEnums.QBANK_ID.SAT.qbankId,
                QbankEnums.QBANK_ID.ACT.qbankId,
                QbankEnums.QBANK_ID.CFA_LEVEL_1_2024.qbankId,
                QbankEnums.QBANK_ID.CIMA.qbankId,
                QbankEnums.QBANK_ID.NCLEX_MED_MATH.qbankId
            )
        ) {
            // Falls back to the default difficulty levels when none are saved yet
            pref = activity?.getSharedPreferences(
                "DIFFICULTY_LEVEL_CREATION_VALUES",
                Context.MODE_PRIVATE
            )
                ?.apply {
                    // A saved set is used as is, even when empty; only a missing key falls back to
                    // the defaults, which are then saved for the next visit.
                    getStringSet("DIFFICULTY_LEVEL_SET", null)?.also {
                        difficultyLevelSet = it
                    } ?: run {
                        difficultyLevelSet = CommonUtils.getDefaultDifficultyLevelSet()
                        edit().putStringSet(
                            "DIFFICULTY_LEVEL_SET",
                            difficultyLevelSet
                        ).apply()
                    }

                }
            binding.difficultyLevelHeader.visible()
            binding.difficultyLevelLayout.visible()

            // Counts are built for the selected section before the rows are created, because the
            // row text reads from these maps.
            getDifficultyLevelCountsForSelectedSection(
                viewModel.divisionsList?.subjectDivisionsMap?.get(
                    selectedSectionId
                ), false
            )
            if (viewModel.isFreeTrial)
                setFreeTrialDifficultyLevelCounts()

            binding.difficultyLevelLayout.removeAllViews()
            val stringBuilder = StringBuilder()
            var radioButtonListItem: View? = null

            for (eachEntity in QbankEnums.DifficultyMode.entries) {
                var difficultyLevelText = resources.getString(eachEntity.difficultyModeDesc)
                // CIMA uses its own labels; any mode other than LOW, MEDIUM or HIGH is shown with
                // the CIMA high label.
                if (qBankId == QbankEnums.QBANK_ID.CIMA.qbankId) {
                    difficultyLevelText =
                        when (eachEntity) {
                            QbankEnums.DifficultyMode.LOW -> resources.getString(R.string.difficulty_level_low_cima)
                            QbankEnums.DifficultyMode.MEDIUM -> resources.getString(R.string.difficulty_level_medium_cima)
                            QbankEnums.DifficultyMode.HIGH -> resources.getString(R.string.difficulty_level_high_cima)
                            else -> {
                                resources.getString(R.string.difficulty_level_high_cima)
                            }
                        }
                }
                this.inflater?.let {
                    it.inflate(
                        R.layout.radio_button_list_item,
                        binding.difficultyLevelLayout,
                        false
                    )?.let { typeListItem ->
                        radioButtonListItem = typeListItem
                        // The row id is the difficulty mode id, so the click handler can tell
                        // which level was tapped.
                        typeListItem.id = eachEntity.difficultyModeId
                        typeListItem.tag = "DIFFICULTY LEVEL"
                        // The content description uses the default locale to lower-case the label
                        // that is shown.
                        typeListItem.contentDescription = difficultyLevelText.lowercase(
                            Locale.getDefault()
                        )

                        typeListItem.findViewById<TextView?>(R.id.label)?.text =
                            difficultyLevelText
                        stringBuilder.setLength(0)
                        // With no question counts the count text stays empty; with question counts
                        // but no abstract counts only the question number is shown, such as "12"
                        // rather than "3P / 12Q".
                        if (getDifficultyLevelQuestionsCountsMap().isNotEmpty()) {
                            if (getDifficultyLevelAbstractCountsMap().isNotEmpty()) {
                                stringBuilder.append(getDifficultyLevelAbstractCountsMap()[eachEntity])
                                    .append("P").append(" / ")
                                stringBuilder.append(getDifficultyLevelQuestionsCountsMap()[eachEntity]).append(
                                    "Q"
                                )
                            } else {
                                stringBuilder.append(getDifficultyLevelQuestionsCountsMap()[eachEntity])
                            }
                        }


                        typeListItem
                            .findViewById<TextView?>(R.id.countTextView)?.apply {
                                visible()
                                text = stringBuilder
                            }

                        createTestCriteria?.apply {
                            if (viewModel.isFreeTrial && selectedQuestionModes.size == 1 && (
                                    isQuestionModeSelected(QbankEnums.QuestionMode.ALL) || isQuestionModeSelected(
                                        QbankEnums.QuestionMode.UNUSED
                                    )
                                    )
                            ) {
                                generateFreeTrialViews(
                                    typeListItem,
                                    getFreeTrialDifficultyLevelCountsMap()[eachEntity].toString()
                                )
                            }
                        }
                        val checkBoxTV = typeListItem
                            .findViewById<CustomTextView>(R.id.checkBoxTV)
                        (difficultyLevelSet?.contains(eachEntity.difficultyModeId.toString()) ?: false)
                            .let {
                                // The tag keeps the check state on the view itself, alongside the
                                // icon, typeface and colour set below.
                                checkBoxTV.tag =
                                    if (it) "check" else "uncheck"
                                checkBoxTV.text = resources.getString(
                                    if (it) R.string.fa_check_square else R.string.fa_square
                                )
                                checkBoxTV.setTypeface(
                                    FontManager.getTypeface(
                                        context,
                                        resources.getString(
                                            if (it) R.string.fa_solid else R.string.fa_light
                                        )
                                    )
                                )
                                checkBoxTV.setTextColor(
                                    ResourcesCompat.getColor(
                                        resources, if (it) R.color.acolor else R.color.gray_aeaeae, null
                                    )
                                )
                                checkBoxTV.visible()
                            }

                        typeListItem.setOnClickListener(this@CreateTestFragment)
                        binding.difficultyLevelLayout.addView(typeListItem)
                    }
                }
            }
            // As in the pool-type list, only the last row inflated in the loop is repainted white.
            radioButtonListItem?.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.screen_background_white,
                    null
                )
            )
        }
    }
}
