/*
 * Shows a screen where the user picks which question pools (correct, incorrect, omitted) of a
 * performance division to review, then hands the generated test or exam to LaunchTestActivity.
 * Arguments are copied into the view model first, and one-time setup runs only on the first load.
 * Observers react to the view model's test, exam and error events, and the checkbox rows are
 * rebuilt from the view model's questionPoolSet. Results pass to the next screen through the
 * shared application object, where exactly one of generatedTest or generateExam is set before
 * launch.
 */
package com.garritec.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.garritec.R
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.CheckboxListItemBinding
import com.garritec.databinding.FragmentReviewQuestionsBinding
import com.garritec.extensions.visible
import com.garritec.extensions.gone
import com.garritec.extensions.formId
import com.garritec.extensions.qBankId
import com.garritec.extensions.topLevelProduct
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.isTablet
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.validFragmentManager
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.orZero
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionMode.CORRECT
import com.garritec.util.QbankEnums.QuestionMode.INCORRECT
import com.garritec.util.QbankEnums.QuestionMode.OMITTED
import com.garritec.viewmodel.ReviewQuestionsViewModelKotlin

class ReviewQuestionsFragmentKotlin : Fragment() {
    private lateinit var binding: FragmentReviewQuestionsBinding
    private lateinit var popupView : View
    private lateinit var popupWindow : PopupWindow
    /**
     * Set in onCreateView and nullable, so every use below goes through a safe call.
     */
    private var qbankApplication: QbankApplication? = null

    /**
     * Scoped to this fragment, so its state, including isFirstTimeLoad, survives view recreation
     * such as a rotation.
     */
    private val viewModel: ReviewQuestionsViewModelKotlin by lazy {
        ViewModelProviders.of(this)[ReviewQuestionsViewModelKotlin::class.java]
    }

    companion object{const val TAG ="ReviewQuestionsFragment"}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReviewQuestionsBinding.inflate(inflater, container, false)
        qbankApplication = requireActivity().qBankApplicationContext()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel=viewModel
        // Taken from the activity first; getBundleData then overwrites it when the FORM_ID
        // argument is present, and orZero gives 0 when the activity has no value.
        viewModel.formId = activity?.formId.orZero()
        // Must run before the first-load block, because isSim below reads isFromAssessmentScreen,
        // which this sets.
        getBundleData()
        // Runs once per view model, so a recreated view keeps the existing pool selections. If
        // retrofitApiService is null, init is skipped but the flag is still cleared.
        if (viewModel.isFirstTimeLoad) {
            qbankApplication?.retrofitApiService?.let { viewModel.init(it) }
            viewModel.isFirstTimeLoad=false
            viewModel.qBankId = activity?.qBankId.orZero()
            viewModel.isTablet = context?.isTablet() == true
            viewModel.topLevelProduct = activity?.topLevelProduct
            // Coming from the assessment screen forces sim mode whatever the subscription says.
            viewModel.isSim = viewModel.isFromAssessmentScreen || (qbankApplication?.subscription?.isSim == true)
            viewModel.initializeQuestionPoolSet()
            }
         setLiveData()
         setViews()
    }

    private fun getBundleData() {
        // Each key is read only when present, so any missing argument leaves the view model's
        // current value in place.
        arguments?.let {
            it.getString(QbankConstants.PERFORMANCE_DIVISION)?.let { stringPerformanceDiv ->
                viewModel.performanceDiv = Gson().fromJson(
                    stringPerformanceDiv,
                    PerformanceDivKotlin::class.java
                )
            }
            if (it.containsKey("TEST_ID")) {
                viewModel.testId = it.getInt("TEST_ID")
            }
            if (it.containsKey("FORM_ID")) {
                viewModel.formId = it.getInt("FORM_ID")
            }
            if (it.containsKey("DIVISION_TYPE_ID")) {
                viewModel.divisionTypeId = it.getInt("DIVISION_TYPE_ID")
            }
            if (it.containsKey("IS_FROM_ASSESSMENT_SCREEN")) {
                viewModel.isFromAssessmentScreen = it.getBoolean(
                    "IS_FROM_ASSESSMENT_SCREEN",
                    false
                )
            }
            if (it.containsKey("IS_CPA_EXAM_SIM")) {
                viewModel.isCPAExamSim = it.getBoolean("IS_CPA_EXAM_SIM", false)
            }
            if (it.containsKey("ASSESSMENT_NAME")) {
                viewModel.assessmentName = it.getString("ASSESSMENT_NAME")
            }
            if (it.containsKey("SELECTED_FILTER_TEST_TYPES")) {
                viewModel.selectedTestType =
                    it.getString("SELECTED_FILTER_TEST_TYPES")
            }
        }

    }

    private fun setLiveData(){
        viewModel.getTestSuccessfulEvent.observe(viewLifecycleOwner
        ) {
            // If the fragment is not added, the let block returns Unit rather than null, so
            // nothing happens and no error dialog appears. Only a null generatedTest reaches the
            // technical error alert.
            viewModel.generatedTest?.let { generatedTest ->
                if (isAdded) {
                    // Count and last index come from the filtered list. For example, 12 remaining
                    // questions give questionCount 12 and lastQuestion 11; an empty list gives 0
                    // and -1.
                    generatedTest.questionList = viewModel.getFilterList(
                        generatedTest, CourseFeatureUtils.isNgn(
                            qbankApplication
                        )
                    )
                    generatedTest.questionCount = generatedTest.questionList.size
                    generatedTest.lastQuestion = generatedTest.questionList.lastIndex
                    // The other two fields are cleared so the launched activity sees only this
                    // test.
                    qbankApplication?.apply {
                        this.generatedTest = generatedTest
                        this.generateExam = null
                        reviewTestCriteria = null
                    }
                    loadLaunchTestActivity()
                }
            } ?:run{
                context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
            }
        }

        viewModel.getExamSuccessfulEvent.observe(viewLifecycleOwner,
         {
            if (isAdded) {
                // Each exam in the map gets its own filteredQuestionList, and its unfiltered list
                // is kept. A null response or map skips filtering but still launches.
                viewModel.generateExams?.let { examResponse ->
                    examResponse.generatedExamMap?.forEach {
                        it.value.filteredQuestionList = viewModel.getFilterList(it.value, CourseFeatureUtils.isNgn(
                            qbankApplication))
                    }
                }
                // Mirrors the test case: only generateExam stays set.
                qbankApplication?.apply {
                    this.generatedTest = null
                    this.generateExam = viewModel.generateExams
                    this.reviewTestCriteria = null
                }
                loadLaunchTestActivity()
            }
        })

        // A dialog is shown only when a usable fragment manager exists and no custom dialog is
        // already up, so repeated errors do not stack. A null or technical exception gets the
        // generic technical dialog.
        viewModel.exception.observe(viewLifecycleOwner, { exception: CustomException? ->
            val validFragmentManager = validFragmentManager
            if (validFragmentManager != null && !validFragmentManager.isCustomDialogAlreadyShowing) {
                val customDialogFragment = CustomDialogFragment()
                if(exception!=null&& !exception.isTechnicalError) {
                    with(customDialogFragment){
                        setPositiveButtonText(CustomDialogFragment.OK)
                        title=exception.title
                        message=exception.message
                        setDisplayNegativeButton(false)
                    }
                } else {
                    customDialogFragment.setShowTechnicalErrorDialog(true)
                }
                customDialogFragment.show(activity)
            }
        })
    }

    private fun setViews(){
        // Cleared first so a rebuilt view does not add duplicate rows.
        binding.questionPoolLayout.removeAllViews()
        // Without a performance division no pool rows are built, but the buttons below are still
        // wired.
        viewModel.performanceDiv?.let{
            for ((questionMode, isSelected) in viewModel.questionPoolSet) {
                val view: View? = when (questionMode) {
                    CORRECT -> getCheckboxItem(layoutInflater, CORRECT, it.correctCount, isSelected)
                    INCORRECT -> getCheckboxItem(
                        layoutInflater,
                        INCORRECT,
                        it.incorrectCount,
                        isSelected
                    )
                    OMITTED -> getCheckboxItem(
                        layoutInflater,
                        OMITTED,
                        it.omittedCount,
                        isSelected
                    )
                    else -> null
                }
                binding.questionPoolLayout.addView(view)
                if (view != null) {
                val checkbox = view.findViewById<CheckBox>(R.id.checkbox)
                // The tag holds the mode's questionModeId, set in getCheckboxItem. After each
                // change the result of enableNextButton is stored into showErrorMessage.
                checkbox.setOnClickListener { v: View ->
                    viewModel.setQuestionPoolSet((v as CheckBox).isChecked, v.getTag() as Int)
                    viewModel.showErrorMessage.set(viewModel.enableNextButton())
                }
                // setChecked does not trigger the checkbox's click listener, so the row listener
                // repeats the same selection update itself.
                view.setOnClickListener { checkbox.setChecked(!checkbox.isChecked()) // Toggle checkbox on row click
                    viewModel.setQuestionPoolSet(checkbox.isChecked, checkbox.getTag() as Int)
                    viewModel.showErrorMessage.set(viewModel.enableNextButton())
                } }
            }
        }
        binding.closeBtn.setOnClickListener{activity?.finish()}
        binding.reviewButton.setOnClickListener{viewModel.onReviewButtonClick()}
        binding.questionModeInfoIcon.setOnClickListener { displayQuestionPoolInfoPopup() }
    }

    /**
     * A pool with count 0 gets a disabled checkbox and row, and its saved selection is not
     * applied. For example, omittedCount 0 leaves the omitted row unselectable. Otherwise the row
     * shows isChecked from questionPoolSet.
     */
    private fun getCheckboxItem(
        inflater: LayoutInflater,
        checkboxEnum: QuestionMode,
        count: Int,
        isChecked: Boolean
    ): View {
        val binding = CheckboxListItemBinding.inflate(inflater)
        binding.mainText = checkboxEnum.questionModeDesc
        binding.number = count.toString()
        binding.root.tag = checkboxEnum.questionModeId
        if (count == 0) {
            binding.checkbox.isEnabled = false
            binding.root.isEnabled = false
        } else {
            binding.isChecked = isChecked
        }
        // Both the checkbox and the row carry the id, and the click listeners read the checkbox's
        // tag.
        binding.checkbox.tag = checkboxEnum.questionModeId
        return binding.root
    }

    /**
     * Assessment-specific extras are added only when coming from the assessment screen. The review
     * flags after them are always added.
     */
    private fun loadLaunchTestActivity(){
        val launchTestActivity = Intent(activity, LaunchTestActivity::class.java)
        if(viewModel.isFromAssessmentScreen) {
            launchTestActivity.putExtra(
                "IS_FROM_ASSESSMENT_SCREEN",
                viewModel.isFromAssessmentScreen
            )
            launchTestActivity.putExtra(
                "ASSESSMENT_NAME",
                viewModel.assessmentName
            )
            launchTestActivity.putExtra("FORM_ID", viewModel.formId)
        }
            launchTestActivity.putExtra("IS_REVIEW_MODE", true)
            launchTestActivity.putExtra("IS_SEARCH_MODE", false)
            launchTestActivity.putExtra("isSim", viewModel.isSim)
            launchTestActivity.putExtra("IS_TEST_ANALYSIS", true)
            launchTestActivity.putExtra("IS_CPA_EXAM_SIM", viewModel.isCPAExamSim)
            // LAST_TEST_ID defaults to testId and is replaced by the entry at blockId only when
            // blockId > 0 and the array is long enough. For example, blockId 2 with ids [10, 11,
            // 12] gives 12, while blockId 0 keeps testId. The id array is forwarded whenever its
            // key is present.
            if (viewModel.isCPAExamSim) {
                var lastTestId = viewModel.testId
                arguments?.takeIf { it.containsKey("BLOCK_ID") }
                    ?.also {
                        val blockId = it.getInt("BLOCK_ID")
                        if (it.containsKey("EXAM_SIM_TEST_IDS")) {
                            val examSimTestIds = it.getIntArray("EXAM_SIM_TEST_IDS")
                            if (blockId > 0 && examSimTestIds != null && examSimTestIds.size > blockId
                            ) {
                               lastTestId = examSimTestIds[blockId]
                            }
                            launchTestActivity.putExtra(
                                "EXAM_SIM_TEST_IDS",
                                examSimTestIds
                            )
                        }
                    }
                launchTestActivity.putExtra("LAST_TEST_ID", lastTestId)
        }
        arguments?.also {
            // Forwarded only when true; false or absent adds nothing.
            if(it.getBoolean("isTestLaunchedFromLectures", false))
            launchTestActivity.putExtra("isTestLaunchedFromLectures", true)
        }
        startActivity(launchTestActivity)
        // Finishing this activity keeps it out of the back stack behind the test screen.
        activity?.finish()
    }

    /**
     * Reuses a shared info layout, showing only the question pool text and the correct and omitted
     * rows. Each call builds a fresh view and window and stores them in the fields.
     */
    private fun displayQuestionPoolInfoPopup(){
        val popupXmlView= layoutInflater.inflate(R.layout.questionmode_info_popup,null)
        with(popupXmlView){
        findViewById<TextView>(R.id.textView25).text=getString(R.string.question_pool_text)
        findViewById<View>(R.id.correctLayout).visible()
        findViewById<View>(R.id.omittedLayout).visible()
        findViewById<View>(R.id.unusedLayout).gone()
        findViewById<View>(R.id.markedLayout).gone()
        findViewById<View>(R.id.allLayout).gone()
        popupView=this
    }
        // On a tablet the popup is sized by getScaledSizePair from the two ratio pairs, and the
        // activity is dimmed behind it. On a phone it fills the screen.
        if(viewModel.isTablet) {
            context?.apply{
                val sizePair= CommonUtilsKotlin.getScaledSizePair(requireContext(), 0.9 to 0.75,  0.8 to 0.70)
                popupWindow =
                    PopupWindow(popupView,sizePair.first, sizePair.second, true)
            }
            CommonViewUtilsKotlin.dimLayout(requireActivity())
        } else{
            popupWindow = PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT, true)
        }
            // Closing dismisses the popup and undims the activity.
            popupView.findViewById<ImageButton>(R.id.close_info).setOnClickListener{
                popupWindow.dismiss()
                CommonViewUtilsKotlin.unDimLayout(requireActivity())
            }

          // Posted to the root view so the popup is shown only after the view is attached, since
          // showAtLocation needs a window to anchor to.
          binding.root.post{ popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0)}
    }
}
