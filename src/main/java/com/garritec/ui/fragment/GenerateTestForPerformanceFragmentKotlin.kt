/*
 * Lets the user choose how many questions go into a new test built from one performance division,
 * shows the maximum and available counts, and opens the generated test. onViewCreated reads the
 * arguments into the view model, computes the counts once from the application's
 * createTestCriteria, and then wires the views and LiveData observers. The create button copies
 * the typed count into the view model, and generateTest checks it before asking the view model to
 * generate the test. The result arrives through generateNewTestSuccessfulEvent, which retries with
 * a smaller count, reports an error, or launches LaunchTestActivity. State is split between the
 * fragment-scoped view model and the shared QbankApplication.
 */
package com.garritec.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.garritec.R
import com.garritec.bean.Division
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.exceptions.ExceptionHandler
import com.garritec.databinding.FragmentCreateTestMaxQuestionCountBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.DivisionTypeEnums
import com.garritec.viewmodel.GenerateTestForPerformanceViewModelKotlin

class GenerateTestForPerformanceFragmentKotlin : Fragment() {
    private lateinit var binding: FragmentCreateTestMaxQuestionCountBinding
    private var qBankApplication: QbankApplication? = null
    /**
     * Created on first access and scoped to this fragment, so counts, the typed text and
     * isFirstTimeLoad outlive the view when it is destroyed and rebuilt.
     */
    private val viewModel: GenerateTestForPerformanceViewModelKotlin by lazy {
        ViewModelProviders.of(this)
            .get(GenerateTestForPerformanceViewModelKotlin::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Caches the application object whose subscription, criteria, API service and divisions
        // list the rest of the fragment reads.
        qBankApplication = requireActivity().qBankApplicationContext()
        (activity as? ParentActivity)?.currentFragment = TAG
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentCreateTestMaxQuestionCountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // formId is copied only when a subscription exists; otherwise the view model keeps its
        // previous value.
        qBankApplication?.subscription?.let { viewModel.formId = it.formId }
        binding.viewmodel = viewModel
        // Must run before loadQuestionCount, because the counts are computed from the division,
        // divCategory and performanceDiv set here.
        getBundleData()
        // Counts are computed only once per fragment. The division branch of loadQuestionCount
        // adds to availableCounts without resetting it, so recomputing on a rebuilt view would
        // double the total. Later views only redisplay the stored numbers.
        if (viewModel.isFirstTimeLoad) {
            viewModel.createTestCriteria = qBankApplication?.createTestCriteria
            loadQuestionCount()
            displayMaxAndAvailableQuestionCount()
            viewModel.isFirstTimeLoad = false
        } else {
            displayMaxAndAvailableQuestionCount()
        }
        // The API service must be in place before the create button can call generateNewTest.
        qBankApplication?.retrofitApiService?.let { viewModel.initializeApiService(it) }
        setViews()
        setLiveObservers()
    }

    /**
     * The non-empty "division" string selects the mode. With it, a Division is parsed from JSON
     * along with the maximum and the assignment flag. Without it, the division category and an
     * optional PerformanceDivKotlin are read. A missing int key yields the Bundle default 0, which
     * loadQuestionCount treats as "no maximum".
     */
    fun getBundleData() {
        arguments?.let { bundle ->
            if (!bundle.getString("division").isNullOrEmpty()) {
                val json = bundle.getString("division")
                viewModel.division = Gson().fromJson(json, Division::class.java)
                viewModel.maxQuestionsAllowed = bundle.getInt("maxQuestionsAllowed")
                viewModel.isAssignment = bundle.getBoolean("isAssignment")
            } else {
                viewModel.divCategory = bundle.getInt(QbankConstants.DIVISION_CATEGORY)
                val divJson = bundle.getString(QbankConstants.PERFORMANCE_DIVISION)
                if (!divJson.isNullOrEmpty())
                    viewModel.performanceDiv = Gson().fromJson(
                        bundle.getString(QbankConstants.PERFORMANCE_DIVISION),
                        PerformanceDivKotlin::class.java
                    )
            }
        }
    }

    private fun setViews() {
        // The Division name takes priority. The performance division's name is used only when no
        // Division was passed.
        binding.DivisionTextView.text = viewModel.division?.name ?: viewModel.performanceDiv?.divName
        binding.createTestButton.setOnClickListener {
            // generateTest checks viewModel.editTextCount, not the field, so the text is copied
            // first.
            enableCreateTestButton()
           generateTest()
        }
        binding.backLinearLayout.setOnClickListener { onBackPressed(it) }
        binding.closeBtn.setOnClickListener { onCloseClick(it) }

        // Puts back the count typed before the view was rebuilt and focuses the field for input.
        binding.viewmodel?.let { viewModel ->
            binding.selectNumberOfQuestionEditText.setText(viewModel.editTextCount)
            binding.selectNumberOfQuestionEditText.requestFocus()
        }
    }
    private fun onBackPressed(view: View) {
        // Pops this fragment only when something is on the back stack; otherwise the tap does
        // nothing.
        fragmentManager?.takeIf { it.backStackEntryCount > 0 }?.popBackStack()

    }
    private fun onCloseClick(view: View) {
        // Drops the shared criteria held by the application, then closes the whole activity
        // instead of just this fragment.
        qBankApplication?.createTestCriteria = null
        activity?.finish()
    }

    private fun enableCreateTestButton() {
        binding.viewmodel?.editTextCount = binding.selectNumberOfQuestionEditText.text.toString()

    }

    /**
     * Two paths fill availableCounts and maxCounts. With a Division, counts are summed per
     * selected question mode and the method returns early. Otherwise a performance division is
     * used, with limits taken from the divisions list. The early return happens only when
     * questionModeIds is present; if not, control falls through to the performance path.
     */
    private fun loadQuestionCount() {
        viewModel.division?.let { division ->
                viewModel.maxCounts = viewModel.maxQuestionsAllowed
                // This is a text search on the whole comma-separated id list, not a check of each
                // parsed id.
                val markedQuestionMode = viewModel.createTestCriteria?.questionModeIds?.contains((QbankEnums.QuestionMode.MARKED.questionModeId).toString())
                viewModel.createTestCriteria?.questionModeIds?.split(",")?.let { questionModeIds ->
                    for (questionModeId in questionModeIds) {
                        // Each comma-separated entry is parsed with toInt. A non-numeric entry
                        // throws, and nothing on this path catches it.
                        when (QbankEnums.QuestionMode.getByQuestionModeId(questionModeId.toInt()).questionModeId) {
                            QbankEnums.QuestionMode.CORRECT.questionModeId -> {
                                // When MARKED is also selected, marked questions are removed from
                                // this mode so they are counted only under MARKED. Example:
                                // correctCount 30, markedCorrectCount 5 and markCount 8 with modes
                                // CORRECT and MARKED give 25 + 8 = 33.
                                viewModel.availableCounts += if (markedQuestionMode == true)
                                    division.correctCount - division.markedCorrectCount
                                else
                                    division.correctCount
                            }
                            QbankEnums.QuestionMode.INCORRECT.questionModeId -> {
                                viewModel.availableCounts += if (markedQuestionMode == true)
                                    (division.incorrectCount - division.markedIncorrectCount)
                                else
                                    division.incorrectCount
                            }
                            QbankEnums.QuestionMode.OMITTED.questionModeId -> {
                                viewModel.availableCounts += if (markedQuestionMode == true)
                                    division.omittedCount - division.markedOmittedCount
                                else
                                    division.omittedCount
                            }
                            QbankEnums.QuestionMode.UNUSED.questionModeId -> viewModel.availableCounts += division.unusedCount
                            QbankEnums.QuestionMode.MARKED.questionModeId -> viewModel.availableCounts += division.markCount
                        }
                    }
                    // The limit is the smaller of the available count and the allowed maximum,
                    // with 40 used when the maximum is 0 or below. Example: 33 available with
                    // maxQuestionsAllowed 0 gives 33; with maxQuestionsAllowed 20 it gives 20.
                    viewModel.maxCounts = viewModel.availableCounts.coerceAtMost(if (viewModel.maxCounts > 0) viewModel.maxCounts else 40)
                    return
                }
        }

        // The branches below either assign or add, so the total starts from zero.
        viewModel.availableCounts = 0

        // Each category uses the selection map of a different division type (SUBJECTS reads the
        // systems map, SKILLS the passage-types map, and so on). The first non-empty match decides
        // the total.
        if ((viewModel.divCategory == DivisionTypeEnums.SUBJECTS.divisionTypeId && viewModel.createTestCriteria?.systemDivisionSelectionCountMap?.isNullOrEmpty() == false)) {
                viewModel.availableCounts = CommonUtilsKotlin.getAvailableCounts(viewModel.createTestCriteria?.systemDivisionSelectionCountMap, false)
        } else if (viewModel.divCategory == DivisionTypeEnums.SYSTEMS.divisionTypeId && viewModel.createTestCriteria?.subjectDivisionSelectionCountMap?.isNullOrEmpty() == false) {
                viewModel.availableCounts = CommonUtilsKotlin.getAvailableCounts(viewModel.createTestCriteria?.subjectDivisionSelectionCountMap, false)
        } else if (viewModel.divCategory == DivisionTypeEnums.SKILLS.divisionTypeId && viewModel.createTestCriteria?.passageTypesSelectionCountMap?.isNullOrEmpty() == false) {
                viewModel.availableCounts = CommonUtilsKotlin.getAvailableCounts(viewModel.createTestCriteria?.passageTypesSelectionCountMap, false)
        } else if (viewModel.divCategory == DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId && viewModel.createTestCriteria?.skillsSelectionCountMap?.isNullOrEmpty() == false) {
                viewModel.availableCounts = CommonUtilsKotlin.getAvailableCounts(viewModel.createTestCriteria?.skillsSelectionCountMap, false)
        } else if ((viewModel.divCategory == DivisionTypeEnums.SUBJECTS.divisionTypeId && viewModel.performanceDiv?.divList.isNullOrEmpty())
            || (viewModel.divCategory == DivisionTypeEnums.SYSTEMS.divisionTypeId && viewModel.performanceDiv?.superDivList.isNullOrEmpty())
            || (viewModel.divCategory == DivisionTypeEnums.SKILLS.divisionTypeId && viewModel.performanceDiv?.passageTypes.isNullOrEmpty())
            || (viewModel.divCategory == DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId && viewModel.performanceDiv?.skills.isNullOrEmpty())
            || (viewModel.divCategory == DivisionTypeEnums.CLIENT_NEEDS.divisionTypeId)
        ) {
            viewModel.performanceDiv?.let { divObj ->
                viewModel.createTestCriteria?.questionModeIds?.split(",")?.let { questionModeIds ->
                    for (questionModeId in questionModeIds) {
                        when (QbankEnums.QuestionMode.getByQuestionModeId(questionModeId.toInt()).questionModeId) {
                            QbankEnums.QuestionMode.CORRECT.questionModeId -> viewModel.availableCounts += divObj.distinctCorrectCount
                            QbankEnums.QuestionMode.INCORRECT.questionModeId -> viewModel.availableCounts += divObj.distinctIncorrectCount
                            QbankEnums.QuestionMode.OMITTED.questionModeId -> viewModel.availableCounts += divObj.distinctOmittedCount
                        }
                    }
                }
            }
        }
        // A section-specific maximum is used when the criteria name a section present in the
        // section map; otherwise the list-wide maxQuestions applies. Without a divisions list,
        // maxCounts keeps its earlier value.
        qBankApplication?.divisionsList?.let { divisionList ->
            val sectionMap = divisionList.sectionMap
            viewModel.maxCounts = if (!sectionMap.isNullOrEmpty() && viewModel.createTestCriteria?.section != null && sectionMap[(viewModel.createTestCriteria?.section)!!.sectionId] != null)
                sectionMap[viewModel.createTestCriteria?.section!!.sectionId]!!.maxQuestionCount
            else
                divisionList.maxQuestions
        }
        // Never more than the available questions; falls back to 40 when no positive maximum is set
        viewModel.maxCounts = viewModel.availableCounts.coerceAtMost(if (viewModel.maxCounts > 0) viewModel.maxCounts else 40)
    }

    private fun displayMaxAndAvailableQuestionCount() {
        // The text passes through Html.fromHtml, so markup in the string resource is rendered
        // rather than shown literally.
        val maxAndAvailableQuestionCountText = "${resources.getString(R.string.number_of_question_performance)} - Max ${viewModel.maxCounts} [${viewModel.availableCounts} Available]"
        binding.maxQuestionTextView.text = Html.fromHtml(maxAndAvailableQuestionCountText, Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Checks run in order: empty input shows a dialog, zero sets a field error, and a value above
     * maxCounts sets a field error. Only then is the count stored and generation requested.
     * Non-numeric text makes toInt throw, which the catch below turns into the technical-issue
     * dialog.
     */
    private fun generateTest() {
        try {
            requireActivity().closeKeyBoard()
            if (viewModel.editTextCount.isEmpty()) {
                CommonUtils.alertDialog("Invalid input", "No of questions is required", activity)
                return
            }
            if (viewModel.editTextCount.toInt() == 0) {
                binding.selectNumberOfQuestionEditText.apply {
                    requestFocus()
                    error = "The number of questions entered should be greater than 0"
                }
                return
            }

            if (viewModel.editTextCount.toInt() > viewModel.maxCounts) {
                binding.selectNumberOfQuestionEditText.apply {
                    requestFocus()
                    error = "The number of questions entered is greater than the maximum number of questions permitted to create test"
                }
            } else {

                // The count is stored both on the criteria sent for generation and as
                // totalQuestions, which the retry path later overwrites.
                viewModel.createTestCriteria?.noOfQuestions = viewModel.editTextCount.toInt()
                viewModel.totalQuestions = viewModel.editTextCount.toInt()
                fetchIfNetworkAvailable {
                    viewModel.generateNewTest(
                        requireActivity().getTopLevelProduct(),
                        requireContext().isTablet(),
                        requireActivity().getQBankId(),
                        CourseFeatureUtils.isNgn(qBankApplication)
                    )
                }

            }
        } catch (e: Exception) {
            CommonUtils.ShowDialog(
                e,
                QbankConstants.TECHNICAL_ERROR_CODE,
                "Technical Issue",
                "Unexpected error! Please contact support@testprep.example, if the problem persists.",
                activity
            )
        }
    }

    private fun setLiveObservers() {
        with(viewModel) {
            // Observers are tied to the view lifecycle, so they are removed with the view and
            // registered again in onViewCreated without piling up.
            exception.observe(viewLifecycleOwner) { customException ->
                if (!CommonViewUtilsKotlin.isCustomDialogAlreadyShowing(fragmentManager)) {
                    CustomDialogFragment().apply {
                        // Business errors show their own title and message with a single OK
                        // button. Technical errors only set the flag and let the dialog supply its
                        // technical-error content.
                        if (!customException.isTechnicalError) {
                            setTitle(customException.title)
                            setMessage(customException.message)
                            setPositiveButtonText(CustomDialogFragment.OK)
                            setDisplayNegativeButton(false)
                        } else {
                            isShowTechnicalErrorDialog = true
                        }
                        show(this@GenerateTestForPerformanceFragmentKotlin.activity)
                    }
                }
            }
            generateNewTestSuccessfulEvent.observe(viewLifecycleOwner) {
                generatedTest?.let {
                    // A testId of 0 means no test was created. If the response lists possible
                    // question counts, the view model picks a count from them. The field is
                    // updated to that count and generation is requested again. Without possible
                    // counts, the error text is routed through the exception LiveData, so the
                    // observer above shows it.
                    if (it.testId == 0) {
                        if (!it.possibleQuestionCountsArray.isNullOrEmpty()) {
                            viewModel.computeQuestionCountAndCreateTest(it.possibleQuestionCountsArray)
                            binding.selectNumberOfQuestionEditText.setText(
                                viewModel.totalQuestions.toString()
                            )
                            fetchIfNetworkAvailable {
                                viewModel.generateNewTest(
                                    requireActivity().getTopLevelProduct(),
                                    requireContext().isTablet(),
                                    requireActivity().getQBankId(),
                                    CourseFeatureUtils.isNgn(qBankApplication)
                                )
                            }
                        } else {
                            viewModel.exception.value = ExceptionHandler.handleException(
                                CustomException(
                                    "Error in creating test",
                                    it.errText
                                )
                            )
                        }
                    } else {

                        // The generated test is handed over through the application object, and
                        // LaunchTestActivity opens with both review and search mode off. This
                        // activity then finishes and the shared criteria are cleared.
                        qBankApplication?.generateExam = null
                        qBankApplication?.generatedTest = it
                        val intent = Intent(activity, LaunchTestActivity::class.java)
                        intent.putExtra("IS_REVIEW_MODE", false)
                        intent.putExtra("IS_SEARCH_MODE", false)
                        startActivity(intent)
                        activity?.finish()
                        qBankApplication?.createTestCriteria = null
                    }
                } ?: run {
                    // A success event with no generated test is reported as a technical error,
                    // again only when no dialog is showing.
                    if (!CommonViewUtilsKotlin.isCustomDialogAlreadyShowing(fragmentManager)) {
                        CustomDialogFragment().apply {
                            isShowTechnicalErrorDialog = true
                            show(this@GenerateTestForPerformanceFragmentKotlin.activity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the request only when a network is available; otherwise the view model is told, and it
     * handles the offline case.
     */
    private fun fetchIfNetworkAvailable(action: () -> Unit) {
        if (context.isNetworkAvailable()) {
            action.invoke()
        } else {
            viewModel.networkUnavailable()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard when the fragment is destroyed; the safe call skips this if the
        // fragment is no longer attached.
        activity?.closeKeyBoard()
    }


    companion object {
        /**
         * Stored as the host activity's currentFragment in onCreate.
         */
        const val TAG = "GenerateTestForPerformanceFragmentKotlin"

    }

}
