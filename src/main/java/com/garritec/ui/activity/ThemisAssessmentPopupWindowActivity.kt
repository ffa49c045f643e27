/*
 * Shows a popup that lets the user start, resume or review an assessment, configured from intent
 * extras that are stored in AssessmentPopUpViewModel. onCreate binds the layout, gives the view
 * model the application's API service and copies the extras. It then sizes the layout, registers
 * click handlers and observes view model events, in that order. The assessment button resumes an
 * unfinished test through getTest, returns a finished test to the caller, collapses the knowledge
 * popup, or builds a CreateTestCriteria and asks the view model to generate a new test. Results go
 * back through setResult extras, and a generated test is handed over by storing it on
 * QbankApplication.
 */
package com.garritec.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.DistinctCountKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.ThemisAssessmentPopupActivityBinding
import com.garritec.extensions.getFormId
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidContext
import com.garritec.extensions.isTablet
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums.QuestionTargetTypeId
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.TestMode
import com.garritec.util.QbankEnums.TestSource
import com.garritec.viewmodel.AssessmentPopUpViewModel
import com.garritec.util.QbankConstants

class ThemisAssessmentPopupWindowActivity : PopupWindowActivity() {
    private var qbankApplication: QbankApplication? = null
    private var createTestCriteria: CreateTestCriteria? = null
    private lateinit var binding: ThemisAssessmentPopupActivityBinding
    private lateinit var viewModel: AssessmentPopUpViewModel
    /**
     * Layout and button params as inflated, captured on the first setupLayoutSize call so that the
     * non-knowledge phone layout can restore them later.
     */
    private var defaultLayoutParams: ViewGroup.LayoutParams? = null
    private var defaultButtonParams: ViewGroup.LayoutParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        qbankApplication = qBankApplicationContext()
        binding = DataBindingUtil.setContentView(
            this, R.layout.themis_assessment_popup_activity
        )

        viewModel = ViewModelProviders.of(this)[AssessmentPopUpViewModel::class.java]

        // If the application or its API service is null, initializeService is skipped.
        qbankApplication?.getRetrofitApiService()?.let { viewModel.initializeService(it) }

        binding.viewModel = viewModel
        binding.pair = Pair("lecture", "chapter")

        val intent = intent
        // Extras are read only on a fresh start; after recreation the view model from
        // ViewModelProviders already holds these values.
        if (savedInstanceState == null && intent != null) {
            viewModel.sectionId = intent.getIntExtra("SECTION_ID", 0)
            viewModel.topicId = intent.getIntExtra("TOPIC_ID", 0)
            viewModel.syllabusId = intent.getIntExtra("SYLLABUS_ID", 0)
            viewModel.contentTypeId = intent.getIntExtra("CONTENT_TYPE_ID", 0)

            // API 33 and up use the typed getParcelableExtra; older versions fall back to the
            // untyped call with a safe cast, so an extra of another type yields null.
            viewModel.distinctCount =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    "MCQ", DistinctCountKotlin::class.java
                )
                else intent.getParcelableExtra<Parcelable>("MCQ") as? DistinctCountKotlin)

            viewModel.lessonName = intent.getStringExtra("TEST_NAME") ?: ""

            // A missing or zero TYPE extra becomes the lesson assessment target type; any nonzero
            // value is used as is.
            viewModel.targetTypeId =
                if (intent.getIntExtra("TYPE", 0) == 0) QuestionTargetTypeId.LESSON_ASSESSMENT.targetTypeId
                else intent.getIntExtra("TYPE", 0)

            viewModel.isTestKnowledgePopup.set(intent.getBooleanExtra("TEST_KNOWLEDGE", false))

            viewModel.isSummativeAssessment = intent.getBooleanExtra("IS_SUMMATIVE_ASSESSMENT", false)
        }

        setupLayoutSize()

        initClickListeners()

        initViewModelEvents()
    }

    /**
     * In knowledge popup mode the card gets a fixed size (360x280 dp on tablets, 280x280 dp on
     * phones) and the button is pinned to the bottom end. Otherwise tablets get a 360 dp wide,
     * wrap-height card, phones get the inflated params back, and the button params are restored.
     * Both cases use a 25-unit scaled margin.
     */
    private fun setupLayoutSize() {
        val margin = CommonUtils.getScaledPixelValue(25, binding.root.context)
        // Capturing only on the first call keeps the inflated params, not ones set by an earlier
        // call. That matters because the button handler calls this again after leaving knowledge
        // mode.
        if (defaultLayoutParams == null) {
            defaultLayoutParams = binding.assessmentLayout.layoutParams
            defaultButtonParams = binding.assessmentBtn.layoutParams
        }

        if (viewModel.isTestKnowledgePopup.get()) {
            val layoutParams: FrameLayout.LayoutParams
            if (isTablet()) layoutParams = FrameLayout.LayoutParams(
                CommonUtils.convertDpToPixel(resources, 360f).toInt(),
                CommonUtils.convertDpToPixel(resources, 280f).toInt()
            ) else layoutParams = FrameLayout.LayoutParams(
                CommonUtils.convertDpToPixel(resources, 280f).toInt(),
                CommonUtils.convertDpToPixel(resources, 280f).toInt()
            )

            layoutParams.setMargins(margin, margin, margin, margin)
            binding.assessmentLayout.layoutParams = layoutParams

            val buttonParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            buttonParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            buttonParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.assessmentBtn.layoutParams = buttonParams
        } else {
            if (isTablet()) {
                val layoutParams = FrameLayout.LayoutParams(
                    CommonUtils.convertDpToPixel(resources, 360f).toInt(),
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(margin, margin, margin, margin)
                binding.assessmentLayout.layoutParams = layoutParams
            } else {
                defaultLayoutParams?.let { binding.assessmentLayout.layoutParams = it }
            }
            defaultButtonParams?.let { binding.assessmentBtn.layoutParams = it }
        }
        // The window is stretched to full screen on every call, so the card's own params decide
        // its visible size.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initClickListeners() {
        // The button only acts in knowledge popup mode, returning NEXT_CHAPTER = true to the
        // caller.
        binding.nextChapterBtn.setOnClickListener {
            if (viewModel.isTestKnowledgePopup.get()) {
                val chapterIntent = Intent()
                chapterIntent.putExtra("NEXT_CHAPTER", true)
                setResult(RESULT_OK, chapterIntent)
                finish()
            }
        }
        binding.assessmentBtn.setOnClickListener {
            // orZero turns a null distinctCount or record id into 0, so only a positive id counts
            // as an existing test.
            if ((viewModel.distinctCount?.testRecordId.orZero() > 0)) {
                // No end date means the test is unfinished and is reopened through the view model.
                // A finished test returns its TEST_ID and TEST_NAME instead.
                if (viewModel.distinctCount?.dateTestEnded == null) {
                    viewModel.distinctCount?.testRecordId.orZero()
                        .let { testRecordId ->
                            viewModel.getTest(
                                testRecordId,
                                this.getTopLevelProduct(),
                                this.isTablet(),
                                this.getQBankId(),
                                this.getFormId()
                            )
                        }
                } else {
                    val intent = Intent()
                    intent.putExtra(
                        "TEST_ID",
                        viewModel.distinctCount?.testRecordId
                    )
                    intent.putExtra("TEST_NAME", viewModel.lessonName)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else {
                // In knowledge mode the first tap only switches to the assessment layout; a second
                // tap then reaches startAssessment.
                if (viewModel.isTestKnowledgePopup.get()) {
                    viewModel.isTestKnowledgePopup.set(false)
                    setupLayoutSize()
                } else {
                    startAssessment()
                }
            }
        }
        // Closing also reports RESULT_OK, but with no extras, so the caller tells it apart from
        // other results by which extras are absent.
        binding.closeDialogButton.setOnClickListener {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    private fun initViewModelEvents() {
        // On success the test is published on the application, and generateExam and
        // createTestCriteria are cleared before LAUNCH_TEST is returned. A null generatedTest
        // shows the technical error dialog instead.
        viewModel.generateNewTestSuccessfulEvent.observe(this) {
            val generatedTest = viewModel.generatedTest
            if (generatedTest != null) {
                qbankApplication?.generateExam = null
                qbankApplication?.generatedTest = generatedTest
                qbankApplication?.createTestCriteria = null
                val testIntent = Intent().putExtra("LAUNCH_TEST", true)
                setResult(RESULT_OK, testIntent)
                finish()
            } else {
                showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE) { it.dismiss() }
            }
        }
        viewModel.exception.observe(this) {
            getValidContext()?.showExceptionAlertDialog(it)
        }
    }

    private fun startAssessment() {
        // Criteria are built only once per activity instance; later taps reuse the same object. If
        // qbankApplication is null, it stays null and no test is requested.
        if (createTestCriteria == null) {
            qbankApplication?.let {
                it.createTestCriteria =
                    CreateTestCriteria(TestSource.Assessment.testSourceId)
                createTestCriteria = it.createTestCriteria
            }
            createTestCriteria?.apply {
                // A null total count gives 0 questions.
                noOfQuestions = viewModel.distinctCount?.totalCount.orZero()
                syllabusId = viewModel.syllabusId
                syllabusContentTypeId = viewModel.contentTypeId
                questionModeIds = viewModel.questionModeIds
                testName = viewModel.lessonName
                superDivSelectedIds = viewModel.sectionId.toString()
                // Summative assessments use TYPE_1 with the session target and no topic filter.
                // Lesson assessments use TYPE_0, filter by topicId and target the lesson type.
                questionTargetTypeIds = if (viewModel.isSummativeAssessment) {
                    questionType = QuestionTypeForCreateTest.TYPE_1
                    QuestionTargetTypeId.SESSION_ASSESSMENT.targetTypeId
                } else {
                    questionType = QuestionTypeForCreateTest.TYPE_0
                    subDivSelectedIds = viewModel.topicId.toString()
                    QuestionTargetTypeId.LESSON_ASSESSMENT.targetTypeId
                }
            }
        }
        // The mode is set on every call, including when reused criteria are sent again.
        createTestCriteria?.testMode = TestMode.TIMED
        createTestCriteria?.let {
            viewModel.generateNewTest(
                it,
                this.getTopLevelProduct(),
                this.isTablet(),
                this.getQBankId(),
                this.getFormId(), false
            )
        }
    }
}
