package com.garritec.ui.fragment

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Section
import com.garritec.config.QbankApplication
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.getValidContext
import com.garritec.extensions.gone
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.TestDatePopupActivityKotlin
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.CreateTestViewModelKotlin

class CreateTestFragment : Fragment(), View.OnClickListener {

    private lateinit var viewModel: CreateTestViewModelKotlin
    private lateinit var binding: CreateTestBinding

    private var qBankApplication: QbankApplication? = null
    private var pref: SharedPreferences? = null
    private var qBankId: Int = 0
    private var selectedSectionId: Int = 0
    private var createTestCriteria: CreateTestCriteria? = null
    private var sectionListMap: Map<Int, Section>? = null
    private var sectionInfoNumberTv: TextView? = null
    private var sectionInfoTextTv: TextView? = null
    private var maxCount = 0

    /**
     * Adds all event-driven reactions/observers needed that are received from ViewModel
     */
    private fun addObservers() {
        viewModel.exception.observe(viewLifecycleOwner) {
            it?.run {
                // Technical errors show a generic coded dialog, and other errors show the server's
                // own title and message.
                if (it.isTechnicalError) {
                    context.showAlertDialogWithErrorCode(4)
                } else {
                    context.showAlertDialog(
                        title = it.title, message = it.message, btnText1 = getString(R.string.ok)
                    )
                }
            }
        }
        viewModel.getDivisionListSuccessfulEvent.observe(
            viewLifecycleOwner, Observer(
                divisionListSuccessHandler(viewModel, this)
            )
        )

        // The whole view and the CPA exam-sim view are rebuilt every time a fetch completes.
        viewModel.fetchCompleted.observe(viewLifecycleOwner) {
            initializeView()
            initializeCpaExamSimView()
        }
        viewModel.generateNewTestSuccessfulEvent.observe(
            viewLifecycleOwner, Observer(
                generateNewTestSuccessHandler(
                    viewModel, this
                )
            )
        )
        viewModel.generateExamCompleted.observe(
            viewLifecycleOwner, Observer(
                generateExamCompletedHandler(
                    viewModel, this
                )
            )
        )

        viewModel.saveStatesInCourseFeatureCompletedEvent.observe(viewLifecycleOwner) { creatTestFragment ->
            creatTestFragment?.run {
                // Only checked states are saved, by id.
                val stateIds = stateMap.orEmpty().filter { it.value.isChecked }.map { it.value.id }
                CourseFeatureUtils.setStates(stateIds, qBankApplication?.subscription)
                displayStateSelectionConfirmedPopup(this)
            }
        }

        viewModel.closeStateSelectionPopup.observe(viewLifecycleOwner) {
            activity.getValidContext()?.let { ctx ->
                if (arguments == null && qBankApplication?.subscription?.testDate.isNullOrBlank()) {
                    activity?.let {
                        val pref = it.getSharedPreferences("TestDateSubscription", MODE_PRIVATE)
                        // A subscription id already stored under "TestDateSubscription" means the
                        // popup was handled before, so it is not shown again; free trials never
                        // see it.
                        if (pref != null && !pref.contains(
                                qBankApplication?.subscription?.subscriptionId?.toString()
                            ) && !viewModel.isFreeTrial()
                        ) {
                            // Request code 46 must match the code checked when the popup activity
                            // returns its result.
                            startActivityForResult(
                                Intent(ctx, TestDatePopupActivityKotlin::class.java), 46
                            )
                        }
                    }
                }
            }
        }

        viewModel.updateValidSubscriptionEvent.observe(viewLifecycleOwner) {
            qBankApplication?.subscription = it
            // Course features are parsed only when present, so a blank value leaves the earlier
            // features in place.
            if (!it.courseFeatures.isNullOrBlank()) {
                CourseFeatureUtils.setCourseFeatures(it.courseFeatures, qBankApplication?.subscription)
            }
        }
        viewModel.saveAccommodationInCourseFeatureCompletedEvent.observe(viewLifecycleOwner) {
            setExtendedTimeTypeDetails(true, viewModel.getAccommodationTimeTypeId())
        }

        viewModel.getTestRecordsSuccessfulEvent.observe(viewLifecycleOwner) {
            initializeView()
        }
    }

    private fun testModeSwitchButton(tutorSwtBtnStatus: Boolean, timedSwtBtnStatus: Boolean) {
        createTestCriteria?.testMode = CommonUtilsKotlin.getTestMode(tutorSwtBtnStatus, timedSwtBtnStatus)
        // The chosen mode is saved under "TEST_MODE" so that later test creation can start from
        // it.
        pref = activity?.run { getSharedPreferences("TEST_CREATION_VALUES", MODE_PRIVATE) }
            ?.apply { edit().putString("TEST_MODE", CommonUtils.getTestModeString(createTestCriteria?.testMode)).apply() }
    }

    private fun hideQuickTestMode() {
        if (qBankId == QbankEnums.QBANK_ID.ACT.qbankId || qBankId == QbankEnums.QBANK_ID.SAT.qbankId || CommonUtilsKotlin.isDSATQBank(qBankId)) {
            // With no unused questions the quick test cannot be built, so its layout is hidden and
            // the "not allowed" message is shown instead.
            if ((getQuestionModeCountsMap()[QbankEnums.QuestionMode.UNUSED] ?: 0) == 0) {
                binding.quickTestLayout.gone()
                // Either view is only shown while the basic-mode section is expanded, which the
                // arrow image's "show" tag records.
                binding.quickTestNotAllowedMsg.visibleOrGone(binding.basicModeUpDownImg.tag == "show")
            } else {
                binding.quickTestNotAllowedMsg.gone()
                binding.quickTestLayout.visibleOrGone(binding.basicModeUpDownImg.tag == "show")
                var quickQs = viewModel.getNoOfQuickTestQuestions().toString()
                // A non-empty abstract count map means this bank counts passages, so the limit and
                // default size are in passages rather than questions.
                if (getAbstractQuestionModeCountsMap().isNotEmpty()) {
                    // The selected section's cap wins; the division-wide cap is the fallback, and
                    // 0 if neither is known, which makes the limit 0.
                    val maxPassageCount = sectionListMap?.get(selectedSectionId)?.maxPassageCount
                        ?: viewModel.getDivisionsList()?.let { it.maxPassages } ?: 0
                    val quickPs = viewModel.getNoOfQuickTestPassages().toString()
                    // The limit is the smaller of the unused count and the section's passage cap;
                    // for example 12 unused passages with a cap of 10 gives 10.
                    maxCount = minOf(getAbstractQuestionModeCountsMap()[QbankEnums.QuestionMode.UNUSED] ?: 0, maxPassageCount)
                    sectionInfoNumberTv?.text = maxCount.toString()
                    sectionInfoTextTv?.text = resources.getString(R.string.maxPassages)
                    quickQs = quickPs
                } else {
                    val maxQuestionCount = sectionListMap?.get(selectedSectionId)?.maxQuestionCount
                        ?: viewModel.getDivisionsList()?.let { it.maxQuestions } ?: 0
                    maxCount = minOf(getQuestionModeCountsMap()[QbankEnums.QuestionMode.UNUSED] ?: 0, maxQuestionCount)
                    sectionInfoNumberTv?.text = maxCount.toString()
                    sectionInfoTextTv?.text = resources.getString(R.string.maxQuestions)
                }
                binding.noOfQuickQuestions.run {
                    // Clears any earlier validation error before the default count is put back in
                    // the field.
                    error = null
                    setText(quickQs)
                    // Puts the cursor after the text so further typing adds to the number.
                    setSelection(text?.length ?: 0)
                }
            }
        }
    }

}
