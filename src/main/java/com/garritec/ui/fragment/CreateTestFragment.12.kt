package com.garritec.ui.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.getScaledPixelValue
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtils.convertDpToPixel
import com.garritec.util.CommonUtilsKotlin.isCMAProduct
import com.garritec.util.CommonUtilsKotlin.isDSATQBank
import com.garritec.util.CommonUtilsKotlin.isLSE
import com.garritec.util.CommonUtilsKotlin.isNewCPA
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.QBANK_ID.ACT
import com.garritec.util.QbankEnums.QBANK_ID.CAIA_LEVEL_2
import com.garritec.util.QbankEnums.QBANK_ID.CFA_LEVEL_2
import com.garritec.util.QbankEnums.QBANK_ID.CFA_LEVEL_3_2025
import com.garritec.util.QbankEnums.QBANK_ID.CIMA
import com.garritec.util.QbankEnums.QBANK_ID.CMT_LEVEL_3
import com.garritec.util.QbankEnums.QuestionSource
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.Section.PART_A
import com.garritec.util.QbankEnums.Section.PART_B
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin.QbankId.LANG_NEW
import com.garritec.util.QbankEnumsKotlin.QbankId.LIT_NEW
import com.garritec.viewmodel.CreateTestViewModelKotlin
import java.util.Locale

class CreateTestFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: CreateTestBinding
    private lateinit var viewModel: CreateTestViewModelKotlin
    private var isTablet = false
    private var topLevelProduct: TopLevelProduct? = null
    private var qBankApplication: QbankApplication? = null
    private var qBankId: Int = 0
    private var toolbar: Toolbar? = null
    private var inflater: LayoutInflater? = null

    private var popupWindow: PopupWindow? = null


    /**
     * Builds the info popup for the given info key and shows it centered over the screen.
     */
    private fun showTestModeInfoPopup(infoName: String?) {
        // The popup is only built while the view model marks it open, so a restored or repeated
        // call with the flag cleared does nothing. On phones the toolbar is recolored before any
        // early return below, and the dismiss listener is what resets it.
        if (viewModel.isTestModeInfoPopupOpen) {
            if (!isTablet) CommonUtils.changeToolbarColor(toolbar, resources)
        } else return
        // A null key or a root that is not a ViewGroup ends the call quietly, with no popup shown
        // and the open flag left as it was.
        infoName ?: return
        val rootGroup = binding.root as? ViewGroup ?: return
        // Keys are matched case-insensitively by lowercasing with the default locale; every branch
        // below compares against lowercase literals, including the one containing underscores.
        val infoKey = infoName.lowercase(Locale.getDefault())
        val popUpView = when (infoKey) {
            "testinfo" -> {
                inflater?.inflate(R.layout.testmode_info_popup, rootGroup, false)
            }

            "practicetypeinfo", "quicktestinfo" -> {
                inflater?.inflate(R.layout.quicktest_info_popup, rootGroup, false)
                    ?.apply {
                        if (infoKey == "practicetypeinfo") {
                            findViewById<TextView>(R.id.quick_test_header)?.setText(R.string.pratice_type)
                            // Any bank other than SAT gets the ACT description here, including
                            // banks that are neither.
                            findViewById<TextView>(R.id.quickTestHeaderTv)?.setText(
                                if (qBankId == QBANK_ID.SAT.qbankId)
                                    R.string.pratice_type_desc_sat
                                else
                                    R.string.pratice_type_desc_act
                            )
                        } else {
                            // Quick-test text defaults to the generic string, ACT takes precedence
                            // over the DSAT check, and any other bank keeps the default.
                            var info: Int = R.string.quickTestInfoText
                            if (qBankId == QBANK_ID.ACT.qbankId)
                                info = R.string.actQuickTestInfoText
                            else if (isDSATQBank(qBankId))
                                info = R.string.dsatQuickTestInfoText
                            findViewById<TextView>(R.id.quickTestHeaderTv)?.text =
                                resources.getString(info)
                        }
                    }
            }

            "questiontypeinfo" -> {
                inflater?.inflate(
                    R.layout.question_type_info_popup,
                    rootGroup,
                    false
                )
                    ?.apply {
                        if (CourseFeatureUtils.isNgn(qBankApplication)) {
                            // The subscription name is split on the first space only, so for a
                            // name like "Alpha Beta Gamma" the first word "Alpha" fills the
                            // description placeholder; with no name an empty string is used.
                            val qbankName: Array<String> =
                                (qBankApplication?.subscription?.name)?.split(Regex(" "), 2)?.toTypedArray()
                                    ?: arrayOf()
                            findViewById<TextView>(R.id.title1)?.text =
                                resources.getString(R.string.traditional)
                            findViewById<TextView>(R.id.detail1)?.text =
                                resources.getString(
                                    R.string.question_format_description,
                                    if (qbankName.isNotEmpty()) qbankName[0] else ""
                                )
                            findViewById<TextView>(R.id.title2)?.text =
                                resources.getString(R.string.next_gen)
                            findViewById<TextView>(R.id.detail2)?.text =
                                resources.getString(R.string.ngn_description)
                        } else if (isLSE(qBankId)) {
                            findViewById<TextView>(R.id.title1)?.text =
                                resources.getString(R.string.mcqs)
                            findViewById<View>(R.id.wc_info).visible()
                            findViewById<View>(R.id.question_info_tbs).gone()
                        } else if (qBankId == CFA_LEVEL_3_2025.qbankId)  {
                            findViewById<View>(R.id.question_info_tbs).gone()
                            findViewById<View>(R.id.constructiveResponseInfo).visible()
                        } else if (isCMAProduct(qBankId) || qBankId == CMT_LEVEL_3.qbankId || qBankId == CAIA_LEVEL_2.qbankId) {
                            findViewById<TextView>(R.id.title2)?.text = resources.getString(R.string.essay)
                            findViewById<TextView>(R.id.detail2)?.text = resources.getString(R.string.essay_questions)
                        } else {
                            // College-prep wording is used only when the product is college prep
                            // and at least one TYPE_7 question exists for the current divisions
                            // and source; otherwise CFA level 2 gets only the set-based second
                            // entry.
                            val isCollegePrep = topLevelProduct == TopLevelProduct.COLLEGEPREP
                                    && getAllCountsForQuestionType(
                                QuestionTypeForCreateTest.TYPE_7,
                                viewModel.divisionsList,
                                viewModel.getQuestionSourceForCreateTest()
                            ) > 0
                            if (isCollegePrep) {
                                findViewById<TextView>(R.id.title1)?.setText(R.string.individual)
                                findViewById<TextView>(R.id.detail1)?.setText(R.string.individual_question_type_detail)
                                findViewById<TextView>(R.id.title2)?.setText(R.string.set_based)
                                findViewById<TextView>(R.id.detail2)?.setText(R.string.set_based_question_type_detail)
                            } else if (qBankId == CFA_LEVEL_2.qbankId) {
                                findViewById<TextView>(R.id.title2)
                                    ?.setText(R.string.set_based)
                                findViewById<TextView>(R.id.detail2)
                                    ?.setText(R.string.set_based_question_type_detail)
                            }
                        }
                    }
            }

            "questionmodeinfo" -> {
                inflater?.inflate(
                    R.layout.questionmode_info_popup,
                    rootGroup,
                    false
                )?.apply {
                    findViewById<View>(R.id.allLayout).gone()
                    findViewById<View>(R.id.omittedLayout).visible()
                    // Removing and re-adding the correct row moves it to the last child of the
                    // list parent, so it appears after the omitted row that is made visible above.
                    findViewById<View>(R.id.correctLayout)?.let { correctLayout ->
                        correctLayout.visible()
                        // Move the "correct" row to the end of the list
                        findViewById<ViewGroup>(R.id.question_mode_list_parent_layout)?.removeView(
                            correctLayout
                        )
                        findViewById<ViewGroup>(R.id.question_mode_list_parent_layout)?.addView(
                            correctLayout
                        )
                    }
                }
            }

            "difficultylevelinfo" -> {
                inflater?.inflate(
                    R.layout.difficultylevel_info_popup,
                    rootGroup,
                    false
                )?.apply {
                    // Only CIMA relabels the three difficulty titles; other banks keep the
                    // layout's text.
                    if (qBankId == CIMA.qbankId) {
                        findViewById<TextView>(R.id.highDifficultyTitleTV)?.text =
                            resources.getString(R.string.difficulty_level_high_cima)
                        findViewById<TextView>(R.id.mediumDifficultyTitleTV)?.text =
                            resources.getString(R.string.difficulty_level_medium_cima)
                        findViewById<TextView>(R.id.lowDifficultyTitleTV)?.text =
                            resources.getString(R.string.difficulty_level_low_cima)
                    }
                }
            }

            "sectioninfo" -> {
                // The section and question-source popups reuse the question-type layout,
                // relabeling its header and both title and detail pairs, so that layout's ids must
                // stay shared.
                inflater?.inflate(
                    R.layout.question_type_info_popup,
                    rootGroup,
                    false
                )
                    ?.apply {
                        findViewById<TextView>(R.id.textView25)?.text =
                            resources.getString(R.string.section)
                        findViewById<TextView>(R.id.title1)?.text =
                            PART_A.sectionDesc
                        findViewById<TextView>(R.id.detail1)?.text =
                            getString(R.string.calculator_not_permitted)
                        findViewById<TextView>(R.id.title2)?.text =
                            PART_B.sectionDesc
                        findViewById<TextView>(R.id.detail2)?.text =
                            getString(R.string.graphing_calculator_required)
                    }
            }

            "personalizeinfo" -> {
                inflater?.inflate(R.layout.personalize_info_popup, rootGroup, false)
                    ?.apply {
                        // The same ACT-then-DSAT precedence picks the personalize text.
                        var info: Int = R.string.personalizeInfoText
                        if (qBankId == ACT.qbankId)
                            info = R.string.actPersonalizeInfoText
                        else if (isDSATQBank(qBankId))
                            info = R.string.dsatPersonalizeInfoText
                        findViewById<TextView>(R.id.personalizeHeaderTv)?.text =
                            resources.getString(info)
                    }
            }

            "questionsourceinfo" -> {
                inflater?.inflate(
                    R.layout.question_type_info_popup,
                    rootGroup,
                    false
                )
                    ?.apply {
                        findViewById<TextView>(R.id.textView25)?.text =
                            resources.getString(R.string.question_source)
                        if (isNewCPA(qBankId)) {
                            findViewById<TextView>(R.id.title1)?.text =
                                QuestionSource.AICPA.questionSourceDesc
                            findViewById<TextView>(R.id.detail1)?.text =
                                resources.getString(R.string.AICPA_description)
                            findViewById<TextView>(R.id.title2)?.text =
                                QuestionSource.UWORLD.questionSourceDesc
                            findViewById<TextView>(R.id.detail2)?.text =
                                resources.getString(R.string.UWORLD_description)
                        } else {
                            findViewById<TextView>(R.id.title1)?.text =
                                QuestionSource.TEST_BANK.questionSourceDesc
                            findViewById<TextView>(R.id.detail1)?.text =
                                resources.getString(R.string.test_bank_description)
                            findViewById<TextView>(R.id.title2)?.text =
                                QuestionSource.LESSON_ASSESSMENT.questionSourceDesc
                            findViewById<TextView>(R.id.detail2)?.text =
                                resources.getString(R.string.lesson_assessment_description)
                        }
                    }
            }

            "question_category_info" -> {
                inflater?.inflate(R.layout.quicktest_info_popup, rootGroup, false)
                    ?.apply {
                        findViewById<TextView>(R.id.quick_test_header)?.setText(R.string.question_category)
                        findViewById<TextView>(R.id.quickTestHeaderTv)
                            ?.setText(
                                when (qBankId) {
                                    LANG_NEW.qbankId -> {
                                        R.string.new_lang_question_category_desc
                                    }

                                    LIT_NEW.qbankId -> {
                                        R.string.new_lit_question_category_desc
                                    }

                                    else -> {
                                        R.string.question_category_desc
                                    }
                                })
                        // Four dp of extra line spacing is added with a multiplier of 1, so only
                        // the fixed gap grows.
                        findViewById<TextView>(R.id.quickTestHeaderTv)
                            ?.setLineSpacing(convertDpToPixel(resources, 4f), 1f)
                    }
            }

            else -> {
                return
            }
        } ?: return

        // Tablets get a fixed width of 550 scaled pixels with wrapped height, while phones fill
        // the screen. If the activity is gone on a tablet, the popup becomes null and the posted
        // block shows nothing.
        popupWindow = if (isTablet) {
            activity?.getScaledPixelValue(550)
                ?.let { PopupWindow(popUpView, it, ViewGroup.LayoutParams.WRAP_CONTENT, true) }
        } else {
            PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        }

        // The close button routes through this fragment's onClick, so the close view must keep the
        // id close_info in every popup layout used above.
        popUpView.findViewById<View>(R.id.close_info)?.setOnClickListener(this)

        // Showing is deferred to a post on the layout so the popup is attached after the root has
        // a window token; showing immediately during setup can fail with a bad-token error.
        binding.createTestLayout.post {
            popupWindow?.run {
                CommonUtils.dimLayout(activity)
                showAtLocation(popUpView, Gravity.CENTER, 0, 0)
                // Dismissal, whether by the close button or by touching outside the focusable
                // popup, restores the dim, clears the open flag so a later call can show it again,
                // and on phones puts the toolbar back.
                setOnDismissListener {
                    CommonUtils.undimLayout(activity)
                    viewModel.isTestModeInfoPopupOpen = false
                    if (!isTablet) CommonUtils.resetToolbar(toolbar, resources)
                }
            }
        }
    }

}
