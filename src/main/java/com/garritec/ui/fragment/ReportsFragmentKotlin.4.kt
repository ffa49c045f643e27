package com.garritec.ui.fragment

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.databinding.ReportsFragmentBinding
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Correct
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Incorrect
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Omitted
import kotlin.math.roundToInt

class ReportsFragmentKotlin : Fragment(), View.OnClickListener{

    private var qbankApplication: QbankApplication? = null
    private lateinit var binding: ReportsFragmentBinding
    private lateinit var filterPopupView : View

    private fun getSimScoreReport() {
        // With no cumulative results the WebView is never loaded and isWebViewVisible stays
        // untouched.
        if(getReportsViewModel().cumPerformanceResultMap.isNotEmpty()){
            binding.cumPerformanceWebView.settings.setSupportZoom(false)
            binding.cumPerformanceWebView.settings.allowFileAccess = true
            // SAT, PSAT and DSAT banks share one page for every device; other banks choose a
            // tablet or mobile page.
            if (CommonUtilsKotlin.isDSATQBank(
                    getReportsViewModel().getQBankId()
                ) || getReportsViewModel().getQBankId() == QbankEnums.QBANK_ID.SAT.qbankId
                || getReportsViewModel().getQBankId() == QbankEnums.QBANK_ID.PSAT.qbankId
            )
                binding.cumPerformanceWebView.loadUrl("file:///android_asset/sat_sim_score_report.html")
            else if(requireContext().isTablet()){
                binding.cumPerformanceWebView.loadUrl("file:///android_asset/act_sim_report_for_tablet.html")
            } else {
                binding.cumPerformanceWebView.loadUrl("file:///android_asset/act_sim_report_for_mobile.html")
            }
            // The client is set after loadUrl, so scores are pushed from onPageFinished only once
            // the asset's script functions exist; evaluating earlier would call undefined
            // functions.
            binding.cumPerformanceWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    if (CommonUtilsKotlin.isDSATQBank(getReportsViewModel().getQBankId())
                        || getReportsViewModel().getQBankId() == QbankEnums.QBANK_ID.SAT.qbankId
                        || getReportsViewModel().getQBankId() == QbankEnums.QBANK_ID.PSAT.qbankId
                    ) {
                        for ((sectionId, cumPerformanceResult) in getReportsViewModel().cumPerformanceResultMap) {
                            if (cumPerformanceResult.simScores != null) {
                                // The section name is placed inside a single-quoted JS string literal
                                val sectionName = cumPerformanceResult.sectionName
                                    ?.replace("\\", "\\\\")?.replace("'", "\\'")
                                // Section name is the only string argument; the other values are
                                // numbers or null, concatenated bare, so a null score reaches the
                                // page as the JS literal null.
                                val js = "setSatSimScores(" + getReportsViewModel().getQBankId() +
                                        "," + sectionId + " ,'" + sectionName + "'," +
                                        cumPerformanceResult.simScores?.usmleScore + "," + cumPerformanceResult.simScores?.assessmentScore +
                                        "," + cumPerformanceResult.correctCount + "," + cumPerformanceResult.incorrectCount +
                                        "," + cumPerformanceResult.omittedCount + ")"
                                binding.cumPerformanceWebView.evaluateJavascript(js, null)
                            }
                        }
                    } else {
                        // A missing ACT section or score counts as 0.0, which lowers the averaged
                        // composite instead of skipping that section.
                        val actMathScore = getReportsViewModel().cumPerformanceResultMap[QbankEnumsKotlin.Section.ACT_MATH.sectionId]?.simScores?.assessmentScore
                            ?: 0.0
                        val actScienceScore =  getReportsViewModel().cumPerformanceResultMap[QbankEnumsKotlin.Section.ACT_SCIENCE.sectionId]?.simScores?.assessmentScore
                            ?: 0.0
                        val actEnglishScore =  getReportsViewModel().cumPerformanceResultMap[QbankEnumsKotlin.Section.ACT_ENGLISH.sectionId]?.simScores?.assessmentScore
                            ?: 0.0
                        val actReadingScore =  getReportsViewModel().cumPerformanceResultMap[QbankEnumsKotlin.Section.ACT_READING.sectionId]?.simScores?.assessmentScore
                            ?: 0.0
                        // Composite is the plain mean of the four section scores, rounded half up;
                        // for example 30, 28, 31 and 33 sum to 122, giving 30.5 and a composite of
                        // 31.
                        val actScore = (
                            (actMathScore + actScienceScore + actEnglishScore + actReadingScore) / 4
                        ).roundToInt()
                        // Only the tablet page draws the graph; setACTsimScore below runs on both
                        // layouts.
                        if (requireContext().isTablet()) {
                            val js =
                                "generateGraph($actScore,$actMathScore,$actScienceScore,$actEnglishScore,$actReadingScore)"
                            binding.cumPerformanceWebView.evaluateJavascript(js, null)
                        }
                        val js1 = "setACTsimScore(" + actScore + "," + actMathScore +
                                "," + actScienceScore + "," + actEnglishScore +
                                "," + actReadingScore + ")"
                        binding.cumPerformanceWebView.evaluateJavascript(js1, null)
                    }
                }
            }

            // Set right after the load starts, before onPageFinished has pushed any scores.
            getReportsViewModel().isWebViewVisible.set(true)
        }
    }

    override fun onClick(view: View) {
        // Clicks are routed by the view's tag text, so a tag with no branch here does nothing; a
        // null tag becomes the string "null".
        when (view.tag.toString()) {
            "FILTER_BY" -> {
                showHideFilterMenu(getReportsViewModel().isFilterViewOpened)
            }

            "BACK" -> {
                // Unsaved choices are reverted to the applied ones before closing, so reopening
                // the filter shows what is in effect.
                closeFilterViewWithoutUpdatingFilter()
                closeFilterView()
            }

            "UPDATE" -> {
                if (requireContext().isTablet()) getReportsViewModel().setUpdateClickedOnTablet(
                    true
                )
                // When no update is required, the unsaved selections are still committed and the
                // grid redrawn, but no performance data is fetched or swapped.
                if (getReportsViewModel().isFilterUpdateRequired) {
                    getReportsViewModel().setDefaultFilterSelection(false)
                    if (getReportsViewModel().getUnsavedQuestionSourceFilterPosition() !=
                        getReportsViewModel().getQuestionSourceFilterPosition()
                    ) {
                        // Target type 100 picks a form by matching its description to an
                        // assessment name: course name for the older subscription, test name for
                        // the new course feature. If nothing matches, the previous form id stays
                        // in place; every other type resets it to 0.
                        if ((getReportsViewModel().questionTargetTypeList.get(
                                getReportsViewModel().getUnsavedQuestionSourceFilterPosition()
                            ) as QbankEnums.QuestionTargetTypeId).targetTypeId == 100
                        ) {
                            if (qbankApplication?.subscription?.isNewCourseFeature == false) {
                                qbankApplication?.subscription?.qbankMap?.get(getReportsViewModel().getQBankId())?.assessments?.firstOrNull {
                                    it.courseName == (getReportsViewModel().questionTargetTypeList.get(
                                            getReportsViewModel().getUnsavedQuestionSourceFilterPosition()
                                        ) as QbankEnums.QuestionTargetTypeId).targetTypeDescription
                                }?.let {
                                    getReportsViewModel().setFormId(it.formId)
                                }
                            } else {
                                qbankApplication?.subscription?.productNew?.assessments?.firstOrNull {
                                    it.testName == (getReportsViewModel().questionTargetTypeList.get(
                                            getReportsViewModel().getUnsavedQuestionSourceFilterPosition()
                                        ) as QbankEnums.QuestionTargetTypeId).targetTypeDescription
                                }?.let {
                                    getReportsViewModel().setFormId(it.formId)
                                }
                            }
                        } else {
                            getReportsViewModel().setFormId(0)
                        }

                        // Committing here makes getQuestionSourceFilterPosition equal the unsaved
                        // position, which the cache lookup below relies on.
                        updateScoreBarSelectionMap()
                        // Results already cached for the chosen source are reused; only an unseen
                        // source triggers a fetch, and offline that fetch is replaced by the
                        // network-unavailable path.
                        if (!getReportsViewModel().questionSourceMap.containsKey(
                                getReportsViewModel().getUnsavedQuestionSourceFilterPosition()
                            )
                        ) {
                            if (context.isNetworkAvailable()) {
                                getReportsViewModel().getPerformance()
                            } else {
                                getReportsViewModel().networkUnavailable()
                            }
                        } else {
                            getReportsViewModel().questionSourceMap.get(
                                getReportsViewModel().getQuestionSourceFilterPosition()
                            )?.let {
                                getReportsViewModel().cumPerformanceResultMap = it
                            }
                            if (getReportsViewModel().cumPerformanceResultMap.isNotEmpty()) {
                                // A leftover no-data message is cleared and the capsule rebuilt
                                // only when cached data is now present.
                                if (!getReportsViewModel().noDataMessage.get()
                                        .isNullOrBlank()
                                ) {
                                    getReportsViewModel().noDataMessage.set("");
                                    initializeCapsule()
                                }
                                getReportsViewModel().setPerformanceReportHeaderMap()
                                setDivisionList()
                                // An active search is reapplied to the new division list; it
                                // merges with existing divisions only while the subject view
                                // switch layout is shown.
                                if (!getReportsViewModel().searchQuery.get()
                                        .isNullOrBlank()
                                ) {
                                    val search = binding.searchView.query.toString()
                                    getReportsViewModel().searchList(
                                        search, shouldDrillDown = false,
                                        shouldMergeWithExistingDivision = filterPopupView.findViewById<View>(R.id.subjectViewSwitchLayout).visibility == View.VISIBLE,
                                        fromFilterApply = true
                                    )
                                }
                                displayGridLayout()
                            } else {
                                updateErrorMessage()
                            }
                        }
                    } else {
                        updateScoreBarSelectionMap()
                        if (getReportsViewModel().isNgn()) {
                            // The search-changed flag is cleared before setDivisionList so the
                            // list is rebuilt from the unfiltered divisions.
                            if (getReportsViewModel().isSearchAppliedAndChangedTheDivisionList()) {
                                getReportsViewModel().setSearchAppliedAndChangedTheDivisionList(false)
                            }
                            setDivisionList()
                            if (!getReportsViewModel().searchQuery.get()
                                    .isNullOrBlank()
                            ) {
                                val search = binding.searchView.query.toString()
                                getReportsViewModel().searchList(
                                    search, shouldDrillDown = false,
                                    shouldMergeWithExistingDivision = filterPopupView.findViewById<View>(R.id.subjectViewSwitchLayout).visibility == View.VISIBLE,
                                    fromFilterApply = true
                                )
                            }
                        }
                        displayGridLayout()
                    }
                }
                // The default-selection flag is cleared at the start of an update and restored
                // only if the committed filters match the defaults.
                closeFilterView()
                if (getReportsViewModel().checkIsDefaultFilterSelection()) {
                    getReportsViewModel().setDefaultFilterSelection(true)
                }
            }

            "RESET" -> {
                // Resetting changes only the unsaved selections; nothing is applied until UPDATE.
                initializeFilterDefaultSelections(true)
                setFilterLayoutBasedOnFilterMapValues()
            }

            "CORRECT" -> {
                updateUnsavedScoreBarSelectionMap(
                    Correct,
                    filterPopupView.findViewById<CheckBox>(R.id.correctCheckBox).isChecked
                )
            }

            "INCORRECT" -> {
                updateUnsavedScoreBarSelectionMap(
                    Incorrect,
                    filterPopupView.findViewById<CheckBox>(R.id.inCorrectCheckBox).isChecked
                )
            }

            "OMITTED" -> {
                updateUnsavedScoreBarSelectionMap(
                    Omitted,
                    filterPopupView.findViewById<CheckBox>(R.id.omittedCheckBox).isChecked
                )
            }

            "SCORE" -> {
                updateScoreBoolAndShowScoreBar()
            }

            "ALL_QUESTION_TYPE" -> {
                getReportsViewModel().setSelectedQuestionTypeUnsaved(QbankEnums.QuestionTypeForCreateTest.TYPE_0)
            }

            "TRADITIONAL_QUESTION_TYPE" -> {
                getReportsViewModel().setSelectedQuestionTypeUnsaved(QbankEnums.QuestionTypeForCreateTest.TYPE_5)
            }

            "SUBJECT_VIEW" -> {
                getReportsViewModel().setSubjectViewOnUnsaved(
                    filterPopupView.findViewById<SwitchCompat>(R.id.subjectSwitchButton).isChecked
                )
            }

            "NGN_QUESTION_TYPE" -> {
                getReportsViewModel().setSelectedQuestionTypeUnsaved(QbankEnums.QuestionTypeForCreateTest.TYPE_6)
            }

            "QBANK_USAGE" -> {
                updateQbankUsageBoolAndHideScoreBar()
            }
        }
    }


    /**
     * Copies every unsaved filter value into its applied counterpart;
     * closeFilterViewWithoutUpdatingFilter is the exact reverse, and both must cover the same
     * fields.
     */
    private fun updateScoreBarSelectionMap() {
        getReportsViewModel().setScoreSelected(getReportsViewModel().isScoreSelectedUnsaved())
        // Clear then putAll makes the applied map an exact copy, so keys missing from the unsaved
        // map do not survive.
        getReportsViewModel().scoreBarDisplaySelectionMap.clear()
        getReportsViewModel().scoreBarDisplaySelectionMap.putAll(getReportsViewModel().scoreBarDisplaySelectionMapUnsaved)
        getReportsViewModel().setSubjectViewOn(getReportsViewModel().isSubjectViewOnUnsaved())
        getReportsViewModel().setSelectedQuestionType(
            getReportsViewModel().getSelectedQuestionTypeUnsaved()
        )
        getReportsViewModel().setQuestionSourceFilterPosition(
            getReportsViewModel().getUnsavedQuestionSourceFilterPosition()
        )
    }

    private fun closeFilterViewWithoutUpdatingFilter() {

        getReportsViewModel().setScoreSelectedUnsaved(getReportsViewModel().isScoreSelected())
        getReportsViewModel().scoreBarDisplaySelectionMapUnsaved.clear()
        getReportsViewModel().scoreBarDisplaySelectionMapUnsaved.putAll(getReportsViewModel().scoreBarDisplaySelectionMap)
        getReportsViewModel().setSubjectViewOnUnsaved(getReportsViewModel().isSubjectViewOn())
        getReportsViewModel().setSelectedQuestionTypeUnsaved(
            getReportsViewModel().getSelectedQuestionType()
        )
        getReportsViewModel().setUnsavedQuestionSourceFilterPosition(
            getReportsViewModel().getQuestionSourceFilterPosition()
        )
    }

    /**
     * Records only the unsaved state; the applied map changes on UPDATE.
     */
    private fun updateUnsavedScoreBarSelectionMap(selectedFilterCheckbox: ReportsScoreBarDisplaySelectionEnums, isChecked: Boolean) {
        getReportsViewModel().scoreBarDisplaySelectionMapUnsaved[selectedFilterCheckbox] = isChecked
    }

    private fun updateScoreBoolAndShowScoreBar() {
        getReportsViewModel().setScoreSelectedUnsaved(true)
        // The correct/incorrect/omitted options are hidden when points scored is shown instead.
        filterPopupView.findViewById<View>(R.id.scoreBarDisplayLayout)
            .visibleOrGone(!CommonUtilsKotlin.showPointsScored(
                getReportsViewModel().isNgn(),
                getReportsViewModel().getQBankId(),getReportsViewModel().getTopLevelProduct())
            )
    }
}
