package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.garritec.R
import com.garritec.bean.CourseFeature
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Division
import com.garritec.bean.Section
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.config.QbankApplication
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getFormId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.getDefaultPreference
import com.garritec.extensions.isTablet
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.visible
import com.garritec.ui.activity.TestDatePopupActivityKotlin
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.AbstractPoolTypeIdForCreateTest
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.TestSource
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.viewmodel.CreateTestViewModelKotlin
import java.util.Optional

/**
 * Screen for building a test. Most of its state lives in an activity-scoped view model, so it
 * survives this fragment being recreated.
 */
class CreateTestFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: CreateTestBinding
    internal lateinit var viewModel: CreateTestViewModelKotlin
    internal var testCreationCount: Int = 0
    internal var qBankId: Int = 0
    internal lateinit var topLevelProduct: TopLevelProduct
    internal var formId: Int = 0

    private var inflater: LayoutInflater? = null
    private var createTestCriteria: CreateTestCriteria? = null
    private var difficultyLevelSet: Set<String>? = null
    private var popupWindow: PopupWindow? = null
    private var maxCount: Int = 0
    private var toolbar: Toolbar? = null
    internal lateinit var pref: SharedPreferences
    private var gotoSubjectsView: View? = null
    private var selectedSectionId: Int = 0
    private var mathSectionHeaderLayout: View? = null
    private var mathSectionRadioBtnLayout: LinearLayout? = null
    private var drawerFragment: FragmentDrawer? = null
    internal var qBankApplication: QbankApplication? = null
    private var alertDialog: AlertDialog? = null

    private var sectionListMap: Map<Int, Section>? = null
    private var questionTypeForCreateTest: QuestionTypeForCreateTest? = null
    private var abstractPoolTypeIdForCreateTest: AbstractPoolTypeIdForCreateTest? = null
    private var isTablet: Boolean = false
    private var sectionInfoTextTv: TextView? = null
    private var sectionInfoNumberTv: TextView? = null

    private var sectionTabInitializingForTheFirstTIme: Boolean = false

    private val subjectIds: StringBuilder by lazy {
        StringBuilder()
    }

    private val questionModeCountsMap: MutableMap<QbankEnums.QuestionMode, Int> by lazy {
        mutableMapOf()
    }

    private val abstractQuestionModeCountsMap: MutableMap<QbankEnums.QuestionMode, Int> by lazy {
        mutableMapOf()
    }

    private val freeTrialQuestionModeCountsMap: MutableMap<QbankEnums.QuestionMode, Int> by lazy {
        mutableMapOf()
    }

    private val freeTrialAbstractQuestionModeCountsMap: MutableMap<QbankEnums.QuestionMode, Int> by lazy {
        mutableMapOf()
    }

    private val freeTrialDifficultyLevelCountsMap: MutableMap<QbankEnums.DifficultyMode, Int> by lazy {
        mutableMapOf()
    }

    private val freeTrialSkillAndLengthDivisionListMap: MutableMap<Int, List<Division>> by lazy {
        mutableMapOf()
    }

    private val freeTrialWritingQuestionCountsMap: MutableMap<Int, Int> by lazy {
        mutableMapOf()
    }

    private val skillAndLengthDivisionListMap: MutableMap<Int, List<Division>> by lazy {
        mutableMapOf()
    }

    private val difficultyLevelQuestionsCountsMap: MutableMap<QbankEnums.DifficultyMode, Int> by lazy {
        mutableMapOf()
    }

    private val difficultyLevelAbstractCountsMap: MutableMap<QbankEnums.DifficultyMode, Int> by lazy {
        mutableMapOf()
    }

    private val writingQuestionCountsMap: MutableMap<Int, Int> by lazy {
        mutableMapOf()
    }

    private val writingAbstractCountsMap: MutableMap<Int, Int> by lazy {
        mutableMapOf()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no application context no view is inflated, so onViewCreated never runs and
        // `binding` stays uninitialized.
        qBankApplication = activity?.qBankApplicationContext() ?: return null
        this.inflater = inflater
        binding = CreateTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity == null)
            return
        activity?.hideAllToolbarOptions();
        activity?.updateToolbarTitle("Create Test");
        activity?.updateCurrentFragmentTag("Create Test");

        activity?.let {
            pref = it.getDefaultPreference()
            isTablet = it.isTablet()

            toolbar = it.findViewById(R.id.toolbar)
            val gotoStartQbank: Button? = toolbar?.findViewById(R.id.nextButton)
            if (gotoStartQbank != null) {
                gotoStartQbank.setBackgroundResource(R.drawable.create_test_next_rounded_corners)
                gotoStartQbank.setOnClickListener { subjectView ->
                    gotoSubjectsFragment(subjectView)
                }
                CommonUtils.setTransformation(gotoStartQbank)
            }
            gotoSubjectsView = gotoStartQbank

            // Scoped to the activity, not the fragment, so the cached lists checked below persist
            // across recreation and are shared with other fragments of that activity.
            viewModel = ViewModelProviders.of(activity!!).get(CreateTestViewModelKotlin::class.java)
            // Must run before `isCreateTestForDivision` is read further down, because that flag is
            // set only from the arguments.
            getBundleData()
            qBankApplication?.let {
                topLevelProduct = requireActivity().getTopLevelProduct()
                qBankId = requireActivity().getQBankId()
                formId = requireActivity().getFormId()
                /*
                 * Updating the Navigation Drawer by passing fragmentName of
                 * Current Fragment
                 */
                if (it.selectedNavDrawerItem != null) {
                    // The drawer is only told to switch when another item is selected, which
                    // avoids a redundant update.
                    if (it.selectedNavDrawerItem != "Create Test") {
                        drawerFragment = (getValidFragmentManager()?.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.apply {
                            updateNavigator("Create Test")
                        }
                    }
                }
                val retrofitApiService = it.retrofitApiService
                viewModel.initializeApiService(retrofitApiService)

                val courseFeature: CourseFeature? = Optional.ofNullable(CourseFeatureUtils.getProductNew(it.subscription))
                    .map { product -> product.courseFeature }
                    .orElse(null)


                viewModel.isFreeTrial = CourseFeatureUtils.isFreeTrial(it.subscription, courseFeature)

                // The adaptive tab is hidden for CIMA and whenever the subscription's adaptive
                // test limit is zero or less.
                viewModel.showAdaptiveTestTab = (qBankId!= QbankEnums.QBANK_ID.CIMA.qbankId) && (CourseFeatureUtils.getAdaptiveTestLimit(it.subscription) > 0)
                binding.createTestViewModel = viewModel

                // Initializing CreateTestCriteria for normal case where it is NOT Create Test for Division..
                it.createTestCriteria = CreateTestCriteria(TestSource.Practice.testSourceId)


                if (viewModel.isCreateTestForDivision.get()) {

                    // Replaces the Practice criteria created just above, so division tests are
                    // always created with the Assessment source.
                    it.createTestCriteria = CreateTestCriteria(TestSource.Assessment.testSourceId)

                    activity?.updateCurrentFragmentTag("createTestForDivision");

                    if (it.selectedNavDrawerItem == "Create Test") {
                        activity?.updateToolbarTitle(getResources().getString(R.string.practice_questions));
                        // QBANK is selected before Create Test, so both drawer levels end up
                        // reflecting this screen.
                        drawerFragment = (getValidFragmentManager()?.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.apply {
                            updateNavigator("QBANK")
                            updateNavigator("Create Test")
                        }

                        // Resets the stored test type choice to 0 when entering the division flow
                        // from Create Test.
                        activity?.getSharedPreferences("TEST_TYPE_SELECTED", Context.MODE_PRIVATE)?.edit()?.putInt("TEST_TYPE_SELECTED_ID", 0)
                            ?.apply()
                    }

                }else {
                    // The calendar button is shown for every bank except NCLEX_MED_MATH and LSE
                    // banks. The same exclusion guards the test date popup below.
                    if(!(it.subscription.getqBankId() == QbankEnums.QBANK_ID.NCLEX_MED_MATH.qbankId ||CommonUtilsKotlin.isLSE( it.subscription.getqBankId())))
                    toolbar?.findViewById<ImageView>(R.id.calendarBtn)?.let { calendarView ->
                        calendarView.visible()
                        calendarView.setOnClickListener(this@CreateTestFragment)
                        // A white icon means no test date is set yet. Orange means one is set.
                        if (it.subscription.testDate.isNullOrBlank())
                            calendarView.setImageDrawable(ContextCompat.getDrawable(calendarView.context, R.drawable.calender_img_white))
                        else
                            calendarView.setImageDrawable(ContextCompat.getDrawable(calendarView.context, R.drawable.calender_img_orange))

                    }
                }
                // Read only after the branch above, so the local copy holds the source that was
                // finally chosen.
                createTestCriteria = it.createTestCriteria
                // Clears any leftover review criteria so this screen does not start with them.
                it.reviewTestCriteria = null

                val updateStudyTaskRequestBean = viewModel.updateStudyTaskRequest
                // A study planner task overrides the source again, so its source wins over both
                // Practice and Assessment.
                if (updateStudyTaskRequestBean != null) {
                    createTestCriteria?.updateStudyTaskRequest = updateStudyTaskRequestBean
                    createTestCriteria?.testSource = QbankEnums.TestSource.StudyPlanner.testSourceId
                }


                // The first visit loads the divisions. Later visits reuse the cached list: with
                // the adaptive tab they refresh the test records, otherwise they build the view
                // straight away.
                if (viewModel.divisionsList == null) {
                    viewModel.getDivisionsListRx(qBankId, topLevelProduct, CourseFeatureUtils.isShelfMode(it.subscription), false)
                }
                else{
                    if (viewModel.showAdaptiveTestTab) {
                        viewModel.getTestRecordsRx(qBankId, formId)
                    }
                    else{
                        initializeView()
                        viewModel.examStructureList?.let{
                            // The exam simulation view is built only when the exam structure list
                            // has at least one entry.
                            if(it.isNotEmpty()){
                                initializeCpaExamSimView()
                            }
                        }
                    }
                }

                // SHOWING TEST DATE POPUP WITH SOME CONDITION SATISFIED
                if (savedInstanceState == null) {
                    if(!(it.subscription.getqBankId() == QbankEnums.QBANK_ID.NCLEX_MED_MATH.qbankId ||CommonUtilsKotlin.isLSE( it.subscription.getqBankId()))){
                        // The popup shows only when no test date is set and none has been recorded
                        // for this subscription id under "TestDateSubscription". College prep and
                        // MPJE never show it.
                        if (it.subscription.testDate.isNullOrEmpty() && !activity?.getSharedPreferences("TestDateSubscription", Context.MODE_PRIVATE)!!.contains(it.subscription.subscriptionId.toString()) && topLevelProduct != TopLevelProduct.COLLEGEPREP && qBankId != QbankEnums.QBANK_ID.MPJE.qbankId) {
                            if(!viewModel.isFreeTrial){
                                // CALL ONLY IF IT IS NOT FREE-TRIAL
                                startActivityForResult(Intent(context, TestDatePopupActivityKotlin::class.java), TEST_DATE_ACTIVITY)
                            }

                        }
                    }
                }
            }

            // Reopens the info popup after recreation. `infoDialogTag` must be non-null whenever
            // `isTestModeInfoPopupOpen` is true, or this throws.
            if (savedInstanceState != null) {
                if (viewModel.isTestModeInfoPopupOpen)
                    showTestModeInfoPopup(viewModel.infoDialogTag!!)
            }

            // Observers are added last, after the view model and the fields they rely on have been
            // set.
            addObservers()

        }

    }


    private fun getBundleData() {
        arguments?.let {
            // A missing key reads as 0, so division ids default to 0 when no division was passed.
            viewModel.superDivisionId = it.getInt("superDivId")
            viewModel.superDivisionName = it.getString("superDivName", "")
            viewModel.subDivisionId = it.getInt("subDivId")
            viewModel.isCreateTestForDivision.set(it.getBoolean("createTestForDivision"))

            // 0 means no question type was passed, and the existing type is left unchanged.
            if (it.getInt("QUESTION_ID") != 0)
                questionTypeForCreateTest = QuestionTypeForCreateTest.getQuestionTypeById(it.getInt("QUESTION_ID"))

            // The study planner request is copied only when present, so a value already in the
            // view model is kept when the argument is absent.
            val updateStudyTaskRequest = it.getParcelable<UpdateStudyTaskRequest>("studyPlannerTaskUpdateInfo")
            if (updateStudyTaskRequest != null) {
                viewModel.updateStudyTaskRequest = updateStudyTaskRequest
            }
            // A count of 0 is treated as absent and keeps the view model's current value.
            if (it.getInt("TASK_QUESTION_COUNT") != 0)
                viewModel.taskQuestionCount = it.getInt("TASK_QUESTION_COUNT")
        }
    }

   companion object {
        var OPENED_DIALOG_ID: Int = 0
        /**
         * Request code used with startActivityForResult for the test date popup.
         */
        private const val TEST_DATE_ACTIVITY = 46

        //Test types
        private const val CREATE_CAT_TEST = 2
        private const val NO_OF_QUESTIONS_EMPTY = 10
        private const val NO_QUESTION_MODE_SELECTED = 11
        private const val NO_QUESTION_SOURCE_SELECTED = 12
        private const val NO_SECTION_SELECTED = 13
        /**
         * Minimum number of questions needed before an adaptive test can be created.
         */
        private const val MINIMUM_QUESTIONS_REQUIRED_FOR_ADAPTIVE_TEST = 150
    }



}
