/*
 * Shows a popup for launching an assessment. It first copies the launch intent's extras into an
 * AssessmentPopUpViewModel, then builds either a lesson list or a compact tablet layout from that
 * state, so updateFromBundle must run before the setup methods. Tapping the assessment button
 * builds a CreateTestCriteria once per activity, shared with the application object, and asks the
 * view model to generate a test. The view model's success event stores the test on the application
 * and returns a LAUNCH_TEST result. The results button instead returns the test record id or a
 * next-assignment flag to the caller.
 */
package com.garritec.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.LessonListAdapterKotlin
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.DistinctCountKotlin
import com.garritec.bean.SystemIdsWithTopicIds
import com.garritec.config.QbankApplication
import com.garritec.databinding.AssessmentPopupActivityBinding
import com.garritec.extensions.formId
import com.garritec.extensions.getFormId
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getScaledPixelValue
import com.garritec.extensions.isTablet
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankId
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.topLevelProduct
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.AssessmentPopUpViewModel
import com.garritec.util.QbankConstants
import java.io.Serializable

class AssessmentPopupActivity : PopupWindowActivity() {

    private lateinit var binding: AssessmentPopupActivityBinding
    private var qBankApplication: QbankApplication? = null
    private lateinit var viewModel: AssessmentPopUpViewModel
    /**
     * Stays null until the first start tap; after that it is reused, and later taps only refresh
     * its testMode.
     */
    private var createTestCriteria: CreateTestCriteria? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every later step needs the application object, so when qBankApplicationContext() yields
        // null, onCreate stops here before any layout is inflated.
        qBankApplication = qBankApplicationContext() ?: return
        binding = AssessmentPopupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProviders.of(this)[AssessmentPopUpViewModel::class.java]
        // The view model needs the API service before generateNewTest can run in startAssessment.
        qBankApplication?.retrofitApiService?.let { viewModel.initializeService(it) }
        binding.viewModel = viewModel
        binding.syllabusLevelTerminology = resources.getString(R.string.lesson)

        // retrieve the bundle from the intent
        intent.extras?.let {
            updateFromBundle(it)
        }

        // Only on first creation, so a recreated activity keeps the checkbox state the view
        // restored. The tutor box starts checked only for TEST_BANK and CHECK_FOR_UNDERSTANDING
        // targets.
        if (savedInstanceState == null) {
            val showTutorModeCheckBox =
                viewModel.targetTypeId == QbankEnums.QuestionTargetTypeId.TEST_BANK.targetTypeId || viewModel.targetTypeId == QbankEnums.QuestionTargetTypeId.CHECK_FOR_UNDERSTANDING.targetTypeId
            binding.tutorCb.isChecked = showTutorModeCheckBox
        }

        setupLessonsRecyclerView()

        setupTabletLayout()

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        initClickListeners()
        initViewModelEvents()

    }

    /**
     * A missing key leaves 0, an empty string or an empty list. A TYPE of 0 falls back to
     * LESSON_ASSESSMENT before isAdaptiveAssessment is derived, so the flag always sees the final
     * target type.
     */
    private fun updateFromBundle(bundle: Bundle) {
        viewModel.apply {
            sectionId = bundle.getInt("SECTION_ID", 0)
            topicId = bundle.getInt("TOPIC_ID", 0)
            lessonId = bundle.getInt("LESSON_ID", 0)
            syllabusId = bundle.getInt("SYLLABUS_ID", 0)
            contentTypeId = bundle.getInt("CONTENT_TYPE_ID", 0)
            // May be null; every later read goes through a safe call or orZero.
            distinctCount = BundleCompat.getParcelable(bundle, "MCQ", DistinctCountKotlin::class.java)
            lessonName = bundle.getString("LESSON", "")
            targetTypeId = bundle.getInt("TYPE", 0)
            if (targetTypeId == 0)
                targetTypeId = QbankEnums.QuestionTargetTypeId.LESSON_ASSESSMENT.targetTypeId
            sectionName = bundle.getString("SECTION", "")
            lessons = bundle.getStringArrayList("LESSONS") ?: arrayListOf()
            isTestKnowledge = bundle.getBoolean("TEST_KNOWLEDGE", false)
            isAdaptiveAssessment =
                QbankEnums.QuestionTargetTypeId.questionTargetTypeId(targetTypeId) == QbankEnums.QuestionTargetTypeId.ADAPTIVE_ASSESSMENT
            maxQuestionsAllowed = bundle.getInt("maxQuestionsAllowed", 0)
            dsatSectionId = bundle.getInt("DSAT_SECTION_ID", 0)
        }

        // The details text is replaced only when the key is present; otherwise the layout's own
        // text stays.
        if (bundle.containsKey("ASSESSMENT_PARENT_NAME"))
            binding.assessmentDetailsTv.text = bundle.getString("ASSESSMENT_PARENT_NAME", "")

    }

    /**
     * Set the RecyclerView for the assessments.
     */
    private fun setupLessonsRecyclerView() {
        // The adapter's description is formatted from the question count (null if distinctCount is
        // missing), the target type and the estimated time. Adaptive assessments use their own
        // template.
        if (!viewModel.hideLessonsList()) {
            binding.lessonsRecyclerview.layoutManager = LinearLayoutManager(this)
            binding.lessonsRecyclerview.adapter =
                LessonListAdapterKotlin(
                    viewModel.lessons,
                    viewModel.sectionName,
                    String.format(
                        if (viewModel.isAdaptiveAssessment) {
                            getString(R.string.adaptive_assessment_desc)
                        } else {
                            getString(R.string.assessment_desc)
                        }, viewModel.distinctCount?.totalCount,
                        viewModel.assessmentTargetType, viewModel.estimatedTime
                    ),
                    viewModel.isAdaptiveAssessment
                )
        }
    }

    /**
     * Handle the layout for tablet.
     */
    private fun setupTabletLayout() {
        // Phones keep the full-screen layout that onCreate sets on the window.
        if (!isTablet) return

        // With the lesson list hidden, the card gets a fixed 450dp width and equal scaled margins
        // of 25 on all sides.
        if (viewModel.hideLessonsList()) {
            val leftRightPadding = getScaledPixelValue(25)
            val assessmentLayoutParams = FrameLayout.LayoutParams(
                CommonUtilsKotlin.getPixelFromDp(
                    resources,
                    450f
                ).toInt(), FrameLayout.LayoutParams.WRAP_CONTENT
            )
            assessmentLayoutParams.setMargins(
                leftRightPadding,
                leftRightPadding,
                leftRightPadding,
                leftRightPadding
            )
            binding.assessmentLayout.layoutParams = assessmentLayoutParams
        }

        // Test-knowledge popups get a fixed scaled height of 320, whether or not the lesson list
        // is shown.
        if (viewModel.isTestKnowledge) {
            val popupHeight = getScaledPixelValue(320)
            binding.assessmentPopupLayout.layoutParams.height = popupHeight
        }
    }

    /**
     * Handle the clicks on the popup.
     */
    private fun initClickListeners() {
        // Test-knowledge popups return only NEXT_ASSIGNMENT. Otherwise TEST_ID carries
        // distinctCount's testRecordId, which is null when no count was passed in.
        binding.resultsButton.setOnClickListener {
            val intent = Intent()
            if (viewModel.isTestKnowledge) {
                intent.putExtra("NEXT_ASSIGNMENT", true)
            } else {
                intent.putExtra("TEST_ID", viewModel.distinctCount?.testRecordId as Serializable?)
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.assessmentBtn.setOnClickListener {
            startAssessment()
        }

        binding.closeDialogButton.setOnClickListener { finish() }
    }

    /**
     * Setup the observers for the ViewModel.
     */
    private fun initViewModelEvents() {
        // Fires after generateNewTest succeeds. The apply block runs on the application object, so
        // it is the application's generateExam and createTestCriteria that are cleared, while the
        // generated test is handed over for the caller to launch.
        viewModel.generateNewTestSuccessfulEvent.observe(this) {
            val test = viewModel.generatedTest
            if (test != null) {
                qBankApplication?.apply {
                    generateExam = null
                    generatedTest = test
                    createTestCriteria = null
                }
                setResult(RESULT_OK, Intent().putExtra("LAUNCH_TEST", true))
                finish()
            } else {
                showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE) { it.dismiss() }
            }
        }

        // The error dialog is shown only when getValidContext returns a context.
        viewModel.exception.observe(this) { exception ->
            this@AssessmentPopupActivity.getValidContext()?.let {
                it.showExceptionAlertDialog(exception)
            }
        }
    }

    /**
     * Launches an Assessment by generating a new test. These tests must be started using the
     * service response for GenerateNewTest.
     */
    private fun startAssessment() {
        // Inside qBankApplication?.apply the assignment targets the application's
        // createTestCriteria. The also block then copies that object into this activity's field,
        // so both refer to the same criteria. The test source depends on whether the assessment is
        // adaptive.
        if (null == createTestCriteria) {
            qBankApplication?.apply {
                createTestCriteria = CreateTestCriteria(
                    if (viewModel.isAdaptiveAssessment) {
                        QbankEnums.TestSource.Adaptive.testSourceId
                    } else {
                        QbankEnums.TestSource.Assessment.testSourceId
                    }
                )
            }
            qBankApplication?.createTestCriteria.also { criteria ->
                createTestCriteria = criteria
                createTestCriteria?.apply {
                    noOfQuestions = viewModel.distinctCount?.totalCount.orZero()
                    syllabusId = viewModel.syllabusId
                    syllabusContentTypeId = viewModel.contentTypeId
                    questionModeIds = viewModel.questionModeIds
                    testName = viewModel.lessonName

                    // The first matching branch wins. Lesson assessments and test banks come
                    // first, so an adaptive target that also matched them would never reach the
                    // adaptive branch.
                    when {
                        viewModel.targetTypeId == QbankEnums.QuestionTargetTypeId.LESSON_ASSESSMENT.targetTypeId || viewModel.targetTypeId == QbankEnums.QuestionTargetTypeId.TEST_BANK.targetTypeId -> {
                            superDivSelectedIds = viewModel.sectionId.toString()
                            subDivSelectedIds = viewModel.topicId.toString()
                            // A topic and lesson pair is sent only for a positive lessonId;
                            // otherwise the list is empty.
                            systemIdsWithTopicIdsList = if (viewModel.lessonId > 0)
                                mutableListOf(
                                    SystemIdsWithTopicIds(
                                        viewModel.topicId.toString(),
                                        viewModel.lessonId.toString(),
                                    )
                                )
                            else mutableListOf()
                            // Test banks send no question type, while lesson assessments send
                            // TYPE_0.
                            questionType =
                                if (viewModel.targetTypeId != QbankEnums.QuestionTargetTypeId.TEST_BANK.targetTypeId)
                                    QbankEnums.QuestionTypeForCreateTest.TYPE_0 else null

                            // Caps test-bank size; for example, 120 distinct questions with
                            // maxQuestionsAllowed 50 gives noOfQuestions 50.
                            if (viewModel.targetTypeId == QbankEnums.QuestionTargetTypeId.TEST_BANK.targetTypeId && viewModel.distinctCount?.totalCount.orZero() > viewModel.maxQuestionsAllowed) {
                                noOfQuestions = viewModel.maxQuestionsAllowed
                            }
                        }

                        // Adaptive tests override the view model's question modes with unused plus
                        // omitted and always ask for 30 questions.
                        viewModel.isAdaptiveAssessment -> {
                            superDivSelectedIds = viewModel.sectionId.toString()
                            questionModeIds =
                                "${QbankEnums.QuestionMode.UNUSED.questionModeId},${QbankEnums.QuestionMode.OMITTED.questionModeId}"
                            isAdaptive = true
                            noOfQuestions = 30
                            // The time type is the checked radio button's position plus one; for
                            // example, the second button gives 2, and with none checked the index
                            // is -1, giving 0.
                            allottedTimeTypeId =
                                binding.selectedTimeRadioGroup.indexOfChild(binding.selectedTimeRadioGroup.findViewById(binding.selectedTimeRadioGroup.checkedRadioButtonId)) + 1
                            questionType = QbankEnums.QuestionTypeForCreateTest.TYPE_0
                        }

                        else -> {
                            // Every remaining target type uses TYPE_1, except essay assessments,
                            // which use TYPE_3.
                            questionType =
                                if (viewModel.targetTypeId == QbankEnums.QuestionTargetTypeId.ESSAY_ASSESSMENT.targetTypeId)
                                    QbankEnums.QuestionTypeForCreateTest.TYPE_3 else QbankEnums.QuestionTypeForCreateTest.TYPE_1
                        }
                    }
                    // A DSAT section id of 0 means no section is set.
                    if (viewModel.dsatSectionId != 0) {
                        section = QbankEnumsKotlin.Section.getSectionById(viewModel.dsatSectionId)
                    }
                    questionTargetTypeIds = viewModel.targetTypeId
                }
            }
        }
        // Recomputed on every tap, so the timed and tutor checkboxes take effect even when the
        // criteria are reused. Only when the lesson list is hidden do the checkboxes decide the
        // mode; otherwise the mode is TIMED.
        createTestCriteria?.testMode = when {
            viewModel.isTestKnowledge -> QbankEnums.TestMode.TIMED

            viewModel.hideLessonsList() -> CommonUtilsKotlin.getTestMode(
                binding.tutorCb.isChecked, binding.timedCb.isChecked
            )

            else -> QbankEnums.TestMode.TIMED
        }
        // Nothing is requested when the criteria could not be built. The result arrives later
        // through the generateNewTestSuccessfulEvent or exception observers.
        createTestCriteria?.let {
            viewModel.generateNewTest(
                it,
                topLevelProduct,
                isTablet,
                qBankId,
                formId,
                CourseFeatureUtils.isNgn(qBankApplication)
            )
        }
    }
}
