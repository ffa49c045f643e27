/*
 * Drives the create-test screen: it reads the division tree held by the view model, turns it into
 * counts per section, mode, difficulty, question type, source and pool type, and shows them as
 * rows whose choices fill a CreateTestCriteria shared with the application object. onViewCreated
 * seeds the criteria and either starts a fetch or builds at once; LiveData events later call
 * initializeView. Builders share selectedSectionId, questionTypeForCreateTest and the count maps,
 * so changing section, type or source requires rebuilding the mode and difficulty rows. Choices
 * persist in SharedPreferences, and gotoSubjectsFragment or createQuickTest validate before
 * navigating or generating a test.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.Html
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.ResourcesCompat.getColor
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.CourseFeature
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Criteria
import com.garritec.bean.Division
import com.garritec.bean.DivisionsList
import com.garritec.bean.Section
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.decorators.AutoFitGridLayoutManager
import com.garritec.databinding.CreateTestBinding
import com.garritec.databinding.RadioListItemBinding
import com.garritec.extensions.buildSectionTabs
import com.garritec.extensions.buildTabs
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getFormId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.getDefaultPreference
import com.garritec.extensions.getScaledPixelValue
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isTablet
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.splitNotEmpty
import com.garritec.extensions.validContext
import com.garritec.extensions.validFragmentManager
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.recycleradapters.CATComparisonRecyclerAdapter
import com.garritec.recycleradapters.CpaExamSimTestletsAdapter
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.TestDatePopupActivityKotlin
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtils.convertDpToPixel
import com.garritec.util.CommonUtils.hasQuestionSource
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonUtilsKotlin.isCIAProduct
import com.garritec.util.CommonUtilsKotlin.isCMAProduct
import com.garritec.util.CommonUtilsKotlin.isDSATQBank
import com.garritec.util.CommonUtilsKotlin.isLSE
import com.garritec.util.CommonUtilsKotlin.isNewCPA
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CourseFeatureUtils.isNgn
import com.garritec.util.FontManager
import com.garritec.util.FontManager.getTypeface
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.AbstractPoolTypeIdForCreateTest
import com.garritec.util.QbankEnums.DifficultyMode
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.QBANK_ID.ACT
import com.garritec.util.QbankEnums.QBANK_ID.CAIA_LEVEL_2
import com.garritec.util.QbankEnums.QBANK_ID.CFA_LEVEL_2
import com.garritec.util.QbankEnums.QBANK_ID.CFA_LEVEL_3_2025
import com.garritec.util.QbankEnums.QBANK_ID.CIMA
import com.garritec.util.QbankEnums.QBANK_ID.CMT_LEVEL_3
import com.garritec.util.QbankEnums.QuestionCategory
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionSource
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.Section.PART_A
import com.garritec.util.QbankEnums.Section.PART_B
import com.garritec.util.QbankEnums.TestSource
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.QbankEnumsKotlin.DivisionTypeEnums
import com.garritec.util.QbankEnumsKotlin.QbankId.LANG_NEW
import com.garritec.util.QbankEnumsKotlin.QbankId.LIT_NEW
import com.garritec.viewmodel.CreateTestViewModelKotlin
import java.util.EnumMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Optional
import kotlin.enums.enumEntries

/**
 * Acts as its own click listener. onClick branches on each view's tag string, so every row the
 * builders create carries a tag that must match one of those branches. Rows without a tag ignore
 * clicks, and a new kind of row needs both a tag here and a matching branch there.
 */
class CreateTestFragment : Fragment, View.OnClickListener {

    /* Data for data binding */
    private lateinit var binding: CreateTestBinding
    /**
     * Taken from the activity's ViewModelProvider in onViewCreated. The same instance therefore
     * survives recreation of this fragment and keeps the fetched lists, the free-trial flag, the
     * chosen source and the popup state between views.
     */
    internal lateinit var viewModel: CreateTestViewModelKotlin
    /**
     * Read from the TEST_CREATION_COUNT preferences at the end of initializeView. It stays 0 when
     * nothing has been stored under that key.
     */
    internal var testCreationCount: Int = 0
    /**
     * May be set by the three-argument constructor, but onViewCreated overwrites it from the
     * activity. The activity's value is therefore the one every builder and count helper sees.
     */
    internal var qBankId: Int = 0
    internal var topLevelProduct: QbankEnums.TopLevelProduct? = null
    /**
     * Like qBankId, replaced from the activity in onViewCreated, and then passed to
     * generateNewTest together with the qbank id and product.
     */
    internal var formId: Int = 0

    /**
     * Kept from onCreateView so rows can be inflated long after the view exists.
     * buildSectionTypeSection, buildQuestionSourceSection and getRadioButtonItem create one from
     * the context when it is null.
     */
    private var inflater: LayoutInflater? = null
    // This object holds the test creation data that needs to be set
    // in the bean object
    private var createTestCriteria: CreateTestCriteria? = null
    /**
     * Difficulty mode ids stored as strings. It is loaded or defaulted by
     * buildDifficultyModeSection, changed in place by difficulty row clicks, and saved back to
     * preferences only in gotoSubjectsFragment.
     */
    private var difficultyLevelSet: MutableSet<String>? = null
    /**
     * The info popup built by showTestModeInfoPopup. It is dismissed by the close row in onClick
     * and again in onStop.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Upper limit for the quick test entry. hideQuickTestMode sets it to the smaller of the unused
     * count and the section maximum, and createQuickTest rejects any larger number.
     */
    private var maxCount: Int = 0
    /**
     * The activity toolbar found in onViewCreated. This class toggles its nextButton and
     * calendarBtn and, on phones, recolours it while an info popup is open.
     */
    private var toolbar: Toolbar? = null
    /**
     * Reassigned to whichever preferences file the latest step used, so it points at no fixed
     * file. Code reads it only right after the assignment that sets it; reading it elsewhere may
     * hit a different file.
     */
    internal var pref: SharedPreferences? = null
    /**
     * The toolbar next button. initializeView shows it once counts are ready, and the tab builders
     * hide it on tabs that are not for practice.
     */
    private var gotoSubjectsView: View? = null
    /**
     * Key into subjectDivisionsMap, skillDivisionsMap and sectionMap. Every count helper below
     * reads the divisions stored under this key, so it must be set before they run.
     */
    private var selectedSectionId = -1 //-1 No section, 0 Multiple, 1 to n individual
    /**
     * Null until initializeMathSection binds it. computeSelectedSectionDetails treats a null value
     * as the sign that the calculator rows have not been built yet.
     */
    private var mathSectionHeaderLayout: View? = null
    private var mathSectionRadioBtnLayout: LinearLayout? = null
    /**
     * Drawer found by id in the fragment manager and told which navigation entry to mark. It stays
     * null when that fragment is absent or of another type.
     */
    private var drawerFragment: FragmentDrawer? = null
    /**
     * Application object, set first in onCreateView. onCreateView returns no view when the
     * activity cannot supply it.
     */
    internal var qBankApplication: QbankApplication? = null
    /**
     * The last alert from showDialog or from the quick test input check, kept so onStop can
     * dismiss it.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Section id to Section, copied from divisionsList.sectionMap in initializeView. The tab
     * builder and the section check boxes both iterate it to create their entries.
     */
    private var sectionListMap: Map<Int, Section>? = null
    /**
     * Current question type filter. It is null until the arguments, initializeView or a section
     * choice fill it, and most count helpers pass it unchanged into the CommonUtils counters.
     */
    private var questionTypeForCreateTest: QuestionTypeForCreateTest? = null
    /**
     * Pool type chosen in the practice type rows or restored from ABSTRACT_POOL_TYPE.
     * gotoSubjectsFragment checks the passage count stored under its id.
     */
    private var abstractPoolTypeIdForCreateTest: AbstractPoolTypeIdForCreateTest? = null
    /**
     * Read from the activity in onViewCreated. It decides the popup width and whether the toolbar
     * is recoloured while an info popup is open.
     */
    private var isTablet: Boolean = false
    /**
     * Quick test header views filled by hideQuickTestMode with the maximum count and the matching
     * passages or questions label. They stay null for qbanks whose quick test views are never
     * initialised.
     */
    private var sectionInfoTextTv: TextView? = null
    private var sectionInfoNumberTv: TextView? = null

    /**
     * Passed to computeSelectedSectionDetails by the section tab callback and reset to false after
     * each selection. While it is true, the quick test refresh at the end of that method is
     * skipped.
     */
    private var sectionTabInitializingForTheFirstTIme: Boolean = false

    /**
     * Division ids collected for a quick test, each followed by a comma, so ids 4 and 9 give
     * "4,9,". createQuickTest and getPoolTypeDivisionsIds append to it, and
     * initializeCreateTestCriteria copies it into superDivSelectedIds.
     */
    private val subjectIds: StringBuilder by lazy {
        StringBuilder()
    }

    /**
     * Question count per mode for the selected section, refilled by
     * getQuestionModeCountsFromDivisions. A zero entry greys a mode row and blocks its clicks, and
     * a zero UNUSED entry hides the quick test input.
     */
    private val questionModeCountsMap: MutableMap<QbankEnums.QuestionMode, Int> by lazy {
        mutableMapOf()
    }

    /**
     * Passage count per mode. While it has entries, counts are shown as "12P / 40Q" and the quick
     * test limit counts passages instead of questions.
     */
    private val abstractQuestionModeCountsMap: MutableMap<QbankEnums.QuestionMode, Int> by lazy {
        mutableMapOf()
    }

    /**
     * Free-trial question counts per mode, shown in the upgrade badges beside the totals.
     * setFreeTrialQuestionModeCounts fills it.
     */
    private val freeTrialQuestionModeCountsMap: MutableMap<QbankEnums.QuestionMode, Int> by lazy {
        mutableMapOf()
    }

    /**
     * Free-trial passage counts per mode. getQuestionModeCountsFromSubjects writes it when called
     * with isFreeTrial true and clears it when those divisions carry no passage data.
     */
    private val freeTrialAbstractQuestionModeCountsMap: MutableMap<QbankEnums.QuestionMode, Int> by lazy {
        mutableMapOf()
    }

    /**
     * Free-trial count per difficulty. setFreeTrialDifficultyLevelCounts fills it, either directly
     * or through getDifficultyLevelCountsForSelectedSection with isFreeTier true.
     */
    private val freeTrialDifficultyLevelCountsMap: MutableMap<QbankEnums.DifficultyMode, Int> by lazy {
        mutableMapOf()
    }

    /**
     * Pool type id to the free-trial divisions of that pool. It is built alongside
     * skillAndLengthDivisionListMap, and only for free-trial users.
     */
    private val freeTrialSkillAndLengthDivisionListMap: MutableMap<Int, List<Division>> by lazy {
        mutableMapOf()
    }

    /**
     * Free-trial question count per pool type id, shown as the badge on each practice type row.
     */
    private val freeTrialWritingQuestionCountsMap: MutableMap<Int, Int> by lazy {
        mutableMapOf()
    }

    /**
     * Pool type id to the divisions of the selected section that belong to that pool, as returned
     * by CommonUtils.getAbstractPoolTypeDivisionList.
     */
    private val skillAndLengthDivisionListMap: MutableMap<Int, List<Division>> by lazy {
        mutableMapOf()
    }

    /**
     * Question count per difficulty. Once it has entries, gotoSubjectsFragment checks the selected
     * difficulty levels instead of the selected modes.
     */
    private val difficultyLevelQuestionsCountsMap: MutableMap<QbankEnums.DifficultyMode, Int> by lazy {
        mutableMapOf()
    }

    /**
     * Passage count per difficulty. It is cleared whenever no counted division has passage data,
     * so a non-empty map means the section is passage based.
     */
    private val difficultyLevelAbstractCountsMap: MutableMap<QbankEnums.DifficultyMode, Int> by lazy {
        mutableMapOf()
    }

    /**
     * Question count per pool type id for the writing and English sections, computed with the
     * selected modes and difficulty levels.
     */
    private val writingQuestionCountsMap: MutableMap<Int, Int> by lazy {
        mutableMapOf()
    }

    /**
     * Passage count per pool type id. gotoSubjectsFragment refuses a pool whose stored entry is 0.
     */
    private val writingAbstractCountsMap: MutableMap<Int, Int> by lazy {
        mutableMapOf()
    }


    /**
     * Returns null, leaving the fragment with no view, when the activity is missing or yields no
     * application context. Otherwise it inflates the binding and keeps the inflater for rows built
     * later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        qBankApplication = activity?.qBankApplicationContext() ?: return null
        this.inflater = inflater
        binding = CreateTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: the view model must exist before getBundleData writes the arguments into it,
     * the criteria must be created before the division check replaces it, and observers are
     * registered only at the very end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity == null)
            return
        // Toolbar title and fragment tag are set for the plain create screen first; the division
        // branch below overrides both.
        activity?.hideAllToolbarOptions();
        activity?.updateToolbarTitle("Create Test");
        activity?.updateCurrentFragmentTag("Create Test");

        activity?.let {
            pref = it.getDefaultPreference()
            isTablet = it.isTablet()

            toolbar = it.findViewById(R.id.toolbar)
            // The shared toolbar button is re-wired each time this view is created, so it opens
            // the subjects step from this fragment.
            val gotoStartQbank: Button? = toolbar?.findViewById(R.id.nextButton)
            if (gotoStartQbank != null) {
                gotoStartQbank.setBackgroundResource(R.drawable.create_test_next_rounded_corners)
                gotoStartQbank.setOnClickListener { subjectView ->
                    gotoSubjectsFragment(subjectView)
                }
                CommonUtils.setTransformation(gotoStartQbank)
            }
            gotoSubjectsView = gotoStartQbank

            // Scoped to the activity, so this returns the instance that already holds any
            // divisions fetched before a rotation.
            viewModel = ViewModelProviders.of(activity!!).get(CreateTestViewModelKotlin::class.java)
            // Must run after the view model is obtained, since it writes into it, and before
            // isCreateTestForDivision is read below.
            getBundleData()
            qBankApplication?.let {
                // Values from the activity replace anything given to the three-argument
                // constructor.
                topLevelProduct = requireActivity().getTopLevelProduct()
                qBankId = requireActivity().getQBankId()
                formId = requireActivity().getFormId()
                /*
                 * Updating the Navigation Drawer by passing fragmentName of
                 * Current Fragment
                 */
                if (it.selectedNavDrawerItem != null) {
                    // The drawer is updated only when another entry is selected; when no entry is
                    // selected at all, it is left alone.
                    if (it.selectedNavDrawerItem != "Create Test") {
                        drawerFragment = (getValidFragmentManager()?.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.apply {
                            updateNavigator("Create Test")
                        }
                    }
                }
                val retrofitApiService = it.retrofitApiService
                // The service must be handed over before any of the Rx fetches below start.
                viewModel.initializeApiService(retrofitApiService)

                // Optional turns a missing product into a null feature. isFreeTrial then receives
                // that null as it is.
                val courseFeature: CourseFeature? = Optional.ofNullable(CourseFeatureUtils.getProductNew(it.subscription))
                    .map { product -> product.testBank }
                    .orElse(null)


                viewModel.isFreeTrial = CourseFeatureUtils.isFreeTrial(it.subscription, courseFeature)

                // The adaptive tab needs both a qbank other than the one excluded here and a
                // positive adaptive test limit; a limit of 0 hides it.
                viewModel.showAdaptiveTestTab = (qBankId!= QbankEnums.QBANK_ID.CIMA.qbankId) && (CourseFeatureUtils.getAdaptiveTestLimit(it.subscription) > 0)
                // The layout binds to view model fields, so the binding gets the view model before
                // any of its flags change.
                binding.createTestViewModel = viewModel

                // Initializing CreateTestCriteria for normal case where it is NOT Create Test for Division..
                it.createTestCriteria = CreateTestCriteria(TestSource.Practice.testSourceId)


                // A division entry switches to an Assessment-sourced criteria. When the drawer
                // shows Create Test, it relabels the screen and resets TEST_TYPE_SELECTED_ID to 0,
                // so buildTabsForTest starts on the first tab.
                if (viewModel.isCreateTestForDivision.get()) {

                    it.createTestCriteria = CreateTestCriteria(TestSource.Assessment.testSourceId)

                    activity?.updateCurrentFragmentTag("createTestForDivision");

                    if (it.selectedNavDrawerItem == "Create Test") {
                        activity?.updateToolbarTitle(getResources().getString(R.string.practice_questions));
                        drawerFragment = (getValidFragmentManager()?.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.apply {
                            // updateNavigator is called with QBANK first and then with Create
                            // Test.
                            updateNavigator("QBANK")
                            updateNavigator("Create Test")
                        }

                        activity?.getSharedPreferences("TEST_TYPE_SELECTED", Context.MODE_PRIVATE)?.edit()?.putInt("TEST_TYPE_SELECTED_ID", 0)
                            ?.apply()
                    }

                }else {
                    // The if has no braces and governs only the let below, so for the two excluded
                    // kinds of qbank the calendar button is left unchanged.
                    if(!(it.subscription.getqBankId() == QbankEnums.QBANK_ID.NCLEX_MED_MATH.qbankId ||CommonUtilsKotlin.isLSE( it.subscription.getqBankId())))
                    toolbar?.findViewById<ImageView>(R.id.calendarBtn)?.let { calendarView ->
                        calendarView.visible()
                        calendarView.setOnClickListener(this@CreateTestFragment)
                        // A white icon means no test date yet; onActivityResult turns it orange
                        // once a date exists.
                        if (it.subscription.testDate.isNullOrBlank())
                            calendarView.setImageDrawable(ContextCompat.getDrawable(calendarView.context, R.drawable.calender_img_white))
                        else
                            calendarView.setImageDrawable(ContextCompat.getDrawable(calendarView.context, R.drawable.calender_img_orange))

                    }
                }
                // From here the field and the application share one criteria object. The review
                // criteria is dropped so that only this test setup stays current.
                createTestCriteria = it.createTestCriteria
                it.reviewTestCriteria = null

                val updateStudyTaskRequestBean = viewModel.updateStudyTaskRequest
                // A study planner task switches the source to StudyPlanner and carries the
                // request, so later steps can read its task criteria.
                if (updateStudyTaskRequestBean != null) {
                    createTestCriteria?.updateStudyTaskRequest = updateStudyTaskRequestBean
                    createTestCriteria?.testSource = QbankEnums.TestSource.StudyPlanner.testSourceId
                }


                // Three paths. Without divisions, a fetch starts and observers build the view
                // later. With the adaptive tab, test records are fetched first and
                // getTestRecordsSuccessfulEvent builds it. Otherwise cached data builds the view
                // now.
                if (viewModel.divisionsList == null) {
                    viewModel.getDivisionsListRx(qBankId, topLevelProduct, CourseFeatureUtils.isShelfMode(it.subscription), false)
                }
                else{
                    if (viewModel.showAdaptiveTestTab) {
                        viewModel.getTestRecordsRx(qBankId, formId)
                    }
                    else{
                        initializeView()
                        // The exam simulation grid is set up only when the exam structure list is
                        // present and non-empty.
                        viewModel.examStructureList?.let{
                            if(it.isNotEmpty()){
                                initializeCpaExamSimView()
                            }
                        }
                    }
                }

                // SHOWING TEST DATE POPUP WITH SOME CONDITION SATISFIED
                if (savedInstanceState == null) {
                    // Offered only on first creation, not after recreation. It also needs an empty
                    // test date, no entry for this subscription id in the TestDateSubscription
                    // preferences, a product and qbank other than the excluded ones, and a
                    // subscription that is not a free trial.
                    if(!(it.subscription.getqBankId() == QbankEnums.QBANK_ID.NCLEX_MED_MATH.qbankId ||CommonUtilsKotlin.isLSE( it.subscription.getqBankId()))){
                        if (it.subscription.testDate.isNullOrEmpty() && !activity?.getSharedPreferences("TestDateSubscription", Context.MODE_PRIVATE)!!.contains(it.subscription.subscriptionId.toString()) && topLevelProduct != TopLevelProduct.COLLEGEPREP && qBankId != QbankEnums.QBANK_ID.MPJE.qbankId) {
                            if(!viewModel.isFreeTrial){
                                // CALL ONLY IF IT IS NOT FREE-TRIAL
                                startActivityForResult(Intent(context, TestDatePopupActivityKotlin::class.java), TEST_DATE_ACTIVITY)
                            }

                        }
                    }
                }
            }

            // Reopens an info popup that was open before recreation. onClick stores infoDialogTag
            // together with the open flag, which the !! relies on.
            if (savedInstanceState != null) {
                if (viewModel.isTestModeInfoPopupOpen)
                    showTestModeInfoPopup(viewModel.infoDialogTag!!)
            }

            // Registered after setup, so each observer finds a bound layout and a ready criteria.
            addObservers()

        }

    }


    /**
     * Copies the navigation arguments into the view model. Missing int keys read as 0 and missing
     * booleans as false, so a plain entry keeps isCreateTestForDivision false.
     */
    private fun getBundleData() {
        arguments?.let {
            viewModel.superDivisionId = it.getInt("superDivId")
            viewModel.superDivisionName = it.getString("superDivName", "")
            viewModel.subDivisionId = it.getInt("subDivId")
            viewModel.isCreateTestForDivision.set(it.getBoolean("createTestForDivision"))

            // A zero QUESTION_ID or TASK_QUESTION_COUNT counts as absent, so earlier values stay
            // in place.
            if (it.getInt("QUESTION_ID") != 0)
                questionTypeForCreateTest = QuestionTypeForCreateTest.getQuestionTypeById(it.getInt("QUESTION_ID"))

            val updateStudyTaskRequest = it.getParcelable<UpdateStudyTaskRequest>("studyPlannerTaskUpdateInfo")
            if (updateStudyTaskRequest != null) {
                viewModel.updateStudyTaskRequest = updateStudyTaskRequest
            }
            if (it.getInt("TASK_QUESTION_COUNT") != 0)
                viewModel.taskQuestionCount = it.getInt("TASK_QUESTION_COUNT")
        }
    }

   /**
    * Shared by every instance; OPENED_DIALOG_ID records the last id passed to showDialog.
    */
   companion object {
        var OPENED_DIALOG_ID: Int = 0
        /**
         * Request code for TestDatePopupActivityKotlin, matched in onActivityResult to recolour
         * the calendar icon.
         */
        private const val TEST_DATE_ACTIVITY = 46

        //Test types
        private const val CREATE_CAT_TEST = 2
        private const val NO_OF_QUESTIONS_EMPTY = 10
        private const val NO_QUESTION_MODE_SELECTED = 11
        private const val NO_QUESTION_SOURCE_SELECTED = 12
        private const val NO_SECTION_SELECTED = 13
        /**
         * buildAdaptiveTestUI enables the adaptive test only when unused plus omitted questions
         * reach this number.
         */
        private const val MINIMUM_QUESTIONS_REQUIRED_FOR_ADAPTIVE_TEST = 150
    /**
     * showDialog returns early for any id outside these four. DIALOG_NO_PASSAGES_AVAILABLE falls
     * into its availability branch, which picks a passage or a question message from the count
     * maps.
     */
    private const val DIALOG_NO_QUESTION_MODE_SELECTED = 11
    private const val DIALOG_NO_QUESTION_SOURCE_SELECTED = 12
    private const val DIALOG_NO_SECTION_SELECTED = 13
    private const val DIALOG_NO_PASSAGES_AVAILABLE = 10
        // Toggles a question source check box (the option at index 0 is not toggleable),
        // stores its state by view id and recomputes the selected question source.
        private fun onQuestionSourceClicked(
            index: Int, checkBoxTV: CustomTextView, fragment: CreateTestFragment,
            questionSourceId1: QuestionSource, questionSourceId2: QuestionSource,
            view: View
        ) {
            // checked starts as the new state: a row tagged check turns off, and a row with any
            // other tag turns on.
            var checked = checkBoxTV.tag != "check"
            // At the call site index receives the source's question count, so a source with no
            // questions ignores clicks.
            if (index == 0) {
                return
            } else {
                checked = if (checked) {
                    checkBoxTV.tag = "check"
                    checkBoxTV.text = fragment.getString(R.string.fa_check_square)
                    checkBoxTV.setTextColor(fragment.resources.getColor(R.color.acolor, null))
                    checkBoxTV.typeface = FontManager.getTypeface(
                        fragment.context, fragment.getString(
                            R.string.fa_solid
                        )
                    )
                    true
                } else {
                    checkBoxTV.tag = "uncheck"
                    checkBoxTV.text = fragment.getString(R.string.fa_square)
                    checkBoxTV.setTextColor(fragment.resources.getColor(R.color.gray_aeaeae, null))
                    checkBoxTV.typeface = FontManager.getTypeface(
                        fragment.context, fragment.getString(
                            R.string.fa_light
                       )
                    )
                    false
                }
            }
            // Stored under the view id, which buildQuestionSourceSection sets to the source id, so
            // changeQuestionSource finds both sources in one map.
            fragment.viewModel.questionSourceViewMap?.put(view.id, checked)
            // Recomputes the combined source and rebuilds the mode and difficulty rows with it.
            fragment.changeQuestionSource(questionSourceId1, questionSourceId2)
        }
    }

    /**
     * Adds all event-driven reactions/observers needed that are received from ViewModel
     */
    private fun addObservers() {
        // A technical error shows the generic code dialog; other exceptions show their own title
        // and message with an OK button.
        viewModel.exception.observe(viewLifecycleOwner) {
            it?.run {
                if (it.isTechnicalError) {
                    context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
                } else {
                    context.showAlertDialog(
                        title = it.title, message = it.message, positiveLabel = getString(R.string.ok)
                    )
                }
            }
        }
        // DivisionsListObserver receives this fragment together with the view model.
        viewModel.getDivisionListSuccessfulEvent.observe(
            viewLifecycleOwner, Observer(
                DivisionsListObserver(viewModel, this)
            )
        )

        // After a fetch, the view, the exam simulation grid and then the state selection popup are
        // built, in that order.
        viewModel.fetchCompleted.observe(viewLifecycleOwner) {
            initializeView()
            initializeCpaExamSimView()
            // States fetched for the state selection (DivisionsListObserver) are offered here.
            displayStateSelectionPopup()
        }
        viewModel.generateNewTestSuccessfulEvent.observe(
            viewLifecycleOwner, Observer(
                GeneratedTestObserver(
                    viewModel, this
                )
            )
        )
        viewModel.generateExamCompleted.observe(
            viewLifecycleOwner, Observer(
                GenerateExamObserver(
                    viewModel, this
                )
            )
        )

        // The event carries the state popup. Only checked states are saved into the course
        // features, and then the popup switches to its confirmed screen.
        viewModel.saveStatesInCourseFeatureCompletedEvent.observe(viewLifecycleOwner) { creatTestFragment ->
            creatTestFragment?.run {
                val stateIds = stateMap.orEmpty().filter { it.value.isChecked }.map { it.value.id }
                CourseFeatureUtils.setStates(stateIds, qBankApplication?.subscription)
                displayStateSelectionConfirmedPopup(this)
            }
        }

        // After the state popup closes, the test date popup is offered under the same conditions
        // as in onViewCreated, but only when this fragment has no arguments.
        viewModel.closeStateSelectionPopup.observe(viewLifecycleOwner) {
            activity.getValidContext()?.let { ctx ->
                if (arguments == null && qBankApplication?.subscription?.testDate.isNullOrBlank()) {
                    activity?.let {
                        val pref = it.getSharedPreferences("TestDateSubscription", MODE_PRIVATE)
                        if (pref != null && !pref.contains(
                                qBankApplication?.subscription?.subscriptionId?.toString()
                            ) && !viewModel.isFreeTrial
                        ) {
                            startActivityForResult(
                                Intent(ctx, TestDatePopupActivityKotlin::class.java), TEST_DATE_ACTIVITY
                            )
                        }
                    }
                }
            }
        }

        // Replaces the application's subscription and re-applies its course features when they are
        // present.
        viewModel.updateValidSubscriptionEvent.observe(viewLifecycleOwner) {
            qBankApplication?.subscription = it
            if (!it.courseFeatures.isNullOrBlank()) {
                CourseFeatureUtils.setCourseFeatures(it.courseFeatures, qBankApplication?.subscription)
            }
        }
        // Once the new accommodation is saved, the label is refreshed as if timed mode were on,
        // using the view model's id.
        viewModel.saveAccommodationInCourseFeatureCompletedEvent.observe(viewLifecycleOwner) {
            setExtendedTimeTypeDetails(true, viewModel.accommodationTimeTypeId)
        }

        // With the adaptive tab, the view is built only after test records arrive, because
        // buildAdaptiveTestUI counts taken tests.
        viewModel.getTestRecordsSuccessfulEvent.observe(viewLifecycleOwner) {
            initializeView()
        }
    }

    /**
     * Combines the two switches into one TestMode and saves its string as TEST_MODE in
     * TEST_CREATION_VALUES, which initializeView reads on the next build.
     */
    private fun testModeSwitchButton(tutorSwtBtnStatus: Boolean, timedSwtBtnStatus: Boolean) {
        createTestCriteria?.testMode = CommonUtilsKotlin.getTestMode(tutorSwtBtnStatus, timedSwtBtnStatus)
        pref = activity?.run { getSharedPreferences("TEST_CREATION_VALUES", MODE_PRIVATE) }
            ?.apply { edit().putString("TEST_MODE", CommonUtils.getTestModeString(createTestCriteria?.testMode)).apply() }
    }

    /**
     * Applies only to the qbank kinds checked here. With no unused questions the input is hidden
     * and the not-allowed message shows instead, each only while the basic header arrow is tagged
     * show.
     */
    private fun hideQuickTestMode() {
        if (qBankId == QbankEnums.QBANK_ID.ACT.qbankId || qBankId == QbankEnums.QBANK_ID.SAT.qbankId || CommonUtilsKotlin.isDSATQBank(qBankId)) {
            if ((questionModeCountsMap[QbankEnums.QuestionMode.UNUSED] ?: 0) == 0) {
                binding.quickTestLayout.gone()
                binding.quickTestNotAllowedMsg.visibleOrGone(binding.basicModeUpDownImg.tag == "show")
            } else {
                binding.quickTestNotAllowedMsg.gone()
                binding.quickTestLayout.visibleOrGone(binding.basicModeUpDownImg.tag == "show")
                // The input defaults to the stored question count and switches to the stored
                // passage count when passage counts exist.
                var quickQs = viewModel.noOfQuickTestQuestions.toString()
                if (abstractQuestionModeCountsMap.isNotEmpty()) {
                    // The passage limit falls back from the section maximum to the list maximum to
                    // 0. For example, 12 unused passages and a section maximum of 10 give maxCount
                    // 10.
                    val maxPassageCount = sectionListMap?.get(selectedSectionId)?.maxPassageCount
                        ?: viewModel.divisionsList?.let { it.maxPassages } ?: 0
                    val quickPs = viewModel.noOfQuickTestPassages.toString()
                    maxCount = minOf(abstractQuestionModeCountsMap[QbankEnums.QuestionMode.UNUSED] ?: 0, maxPassageCount)
                    sectionInfoNumberTv?.text = maxCount.toString()
                    sectionInfoTextTv?.text = resources.getString(R.string.maxPassages)
                    quickQs = quickPs
                } else {
                    val maxQuestionCount = sectionListMap?.get(selectedSectionId)?.maxQuestionCount
                        ?: viewModel.divisionsList?.let { it.maxQuestions } ?: 0
                    // For example, 300 unused questions and a maximum of 40 give maxCount 40; with
                    // no maximum anywhere, the fallback 0 makes maxCount 0 and every entry too
                    // large.
                    maxCount = minOf(questionModeCountsMap[QbankEnums.QuestionMode.UNUSED] ?: 0, maxQuestionCount)
                    sectionInfoNumberTv?.text = maxCount.toString()
                    sectionInfoTextTv?.text = resources.getString(R.string.maxQuestions)
                }
                // The error is cleared and the caret moved to the end of the restored number.
                binding.noOfQuickQuestions.run {
                    error = null
                    setText(quickQs)
                    setSelection(text?.length ?: 0)
                }
            }
        }
    }

    /**
     * Caches each enum's entries once; rows are built in the declaration order of these lists.
     */
    private object EntriesMappings {
        val questionModeEntries = enumEntries<QuestionMode>()
        val abstractPoolTypeEntries = enumEntries<AbstractPoolTypeIdForCreateTest>()
        val difficultyModeEntries = enumEntries<DifficultyMode>()
        val questionTypeEntries = enumEntries<QuestionTypeForCreateTest>()
    }

    /**
     * Recomputes mode counts for the selected section and category, settles the selected modes,
     * then rebuilds every mode row. Callers run it after any change of section, category, type or
     * source.
     */
    private fun buildQuestionModeSection() {
        // The skills category reads skillDivisionsMap; every other category reads
        // subjectDivisionsMap, both keyed by section.
        val subjectsList = if (viewModel.questionCategory == QuestionCategory.SKILLS) {
            viewModel.divisionsList?.skillDivisionsMap?.get(selectedSectionId) ?: emptyList()
        } else {
            viewModel.divisionsList?.subjectDivisionsMap?.get(selectedSectionId) ?: emptyList()
        }

        getQuestionModeCountsFromDivisions(subjectsList)

        // Free-trial badges need their own counts, computed after the full counts.
        if (viewModel.isFreeTrial) {
            setFreeTrialQuestionModeCounts()
        }

        pref =
            activity?.getSharedPreferences("QUESTION_CREATION_VALUES", Context.MODE_PRIVATE)

        // Without a study task, the saved modes are restored and filtered. A task that lists modes
        // replaces the selection without saving it.
        if (viewModel.updateStudyTaskRequest == null) {
            selectDefaultQuestionMode(pref)
        } else if (!viewModel.updateStudyTaskRequest?.taskCriterias.isNullOrEmpty() && !viewModel.updateStudyTaskRequest?.taskCriterias?.get(
                0
            )?.questionModes.isNullOrEmpty()
        ) {
            createTestCriteria?.questionModeIds =
                viewModel.updateStudyTaskRequest!!.taskCriterias!![0].questionModes!!.joinToString(
                    ","
                )
        }

        // Moves the total count into the free-trial container once; after visible() the GONE check
        // fails, so later rebuilds skip this move.
        if (viewModel.isFreeTrial && binding.totalQuestionCountForFreeTrial?.visibility == View.GONE) {
            binding.questionModeHeader.removeView(binding.totalQuestionCount)
            binding.totalQuestionCountForFreeTrial?.visible()
            binding.totalQuestionCountForFreeTrial?.addView(binding.totalQuestionCount)
            binding.labelTotalAvailable?.text =
                getString(R.string.total_available_label_for_free_trial)
        }
        binding.totalQuestionCount.visible()
        val builder = StringBuilder()
        // With passage counts the total reads for example "12P / 40Q"; otherwise it is just the
        // question count.
        if (abstractQuestionModeCountsMap.isNotEmpty()) {
            builder.append(abstractQuestionModeCountsMap[QuestionMode.ALL]).append("P / ")
                .append(questionModeCountsMap[QuestionMode.ALL]).append("Q")
        } else {
            builder.append(questionModeCountsMap[QuestionMode.ALL])
        }
        binding.countTextView.text = builder.toString()
        if (viewModel.isFreeTrial) {
            generateFreeTrialViews(
                binding.totalQuestionCount,
                freeTrialQuestionModeCountsMap[QuestionMode.ALL].toString()
            )
        }
        //build question mode layout
        val countText = StringBuilder()
        var lastQuestionModeView: View? = null
        val questionModeLayout = binding.questionModeLayout
        // Rows are cleared first, so each rebuild replaces them instead of adding duplicates.
        questionModeLayout.removeAllViews()
        for (questionMode in EntriesMappings.questionModeEntries) {
            // CUSTOM and ALL get no row; ALL is shown only as the total above.
            if (!listOf(QuestionMode.CUSTOM, QuestionMode.ALL).contains(questionMode)) {
                val questionView = inflater?.inflate(
                    R.layout.radio_button_list_item,
                    questionModeLayout, false
                )
                questionView?.let {
                    // The row id is the mode id, and the tag selects the multi-select branch of
                    // onClick, which uses the id to find the mode.
                    it.id = questionMode.questionModeId
                    it.tag = "MULTI_SELECT_QUESTION"

                    countText.setLength(0)
                    if (abstractQuestionModeCountsMap.isNotEmpty()) {
                        countText.append(abstractQuestionModeCountsMap[questionMode])
                            .append("P / ")
                            .append(questionModeCountsMap[questionMode]).append("Q")
                    } else {
                        countText.append(questionModeCountsMap[questionMode])
                    }
                    val countTextView = it.findViewById<TextView>(R.id.countTextView)
                    countTextView?.let {
                        it.visible()
                        it.text = countText.toString()
                    }
                    val label = it.findViewById<TextView>(R.id.label)?.apply {
                        text = questionMode.questionModeDesc
                    }
                    if (viewModel.isFreeTrial && (questionMode.questionModeId == QuestionMode.ALL.questionModeId || questionMode.questionModeId == QuestionMode.UNUSED.questionModeId)) {
                        generateFreeTrialViews(
                            it,
                            freeTrialQuestionModeCountsMap[questionMode].toString()
                        )
                    }

                    it.findViewById<CustomTextView>(R.id.checkBoxTV)?.let {
                        it.visible()
                        val selected = createTestCriteria?.isQuestionModeSelected(questionMode)
                            ?: false
                        // A row counts as available when its count is above 0; a missing count
                        // counts as 0.
                        val showCount = (questionModeCountsMap[questionMode] ?: 0) > 0
                        it.tag = if (selected) "check" else "uncheck"
                        it.text =
                            it.resources.getString(if (selected) R.string.fa_check_square else R.string.fa_square)
                        it.typeface = FontManager.getTypeface(
                            it.context,
                            it.resources.getString(if (selected) R.string.fa_solid else R.string.fa_light)
                        )
                        // Selected rows use the accent colour, unselected available rows the
                        // header colour, and unselected empty rows grey, with the label greyed as
                        // well.
                        val colorRes = if (selected) {
                            R.color.acolor
                        } else {
                            if (showCount) R.color.deck_header else R.color.gray_b2b2b2
                        }
                        it.setTextColor(
                            ResourcesCompat.getColor(
                                it.resources,
                                colorRes,
                                null
                            )
                        )
                        if (!selected && !showCount) {
                            label?.setTextColor(
                                ResourcesCompat.getColor(
                                    it.resources,
                                    R.color.gray_b2b2b2,
                                    null
                                )
                            )
                        }
                    }
                    it.setOnClickListener(this)
                    questionModeLayout.addView(it)
                    lastQuestionModeView = it
                }
            }
        }
        // The last row gets the plain background, which closes the list visually.
        lastQuestionModeView?.let {
            it.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.screen_background_white,
                    null
                )
            )
        }
        binding.questionModeLayout.visible()
    }

    /**
     * Restores QUESTION_MODES, defaulting to UNUSED, keeps modes whose count is not exactly 0 and
     * saves the result. Saved modes A and B, where B has 0 questions, leave only A; a mode missing
     * from the map is kept because null is not 0.
     */
    private fun selectDefaultQuestionMode(qbankPref: SharedPreferences?) {
        var questionModeIds: String? = qbankPref?.getString(
            "QUESTION_MODES",
            QuestionMode.UNUSED.questionModeId.toString()
        )
            ?: QuestionMode.UNUSED.questionModeId.toString()
        createTestCriteria?.questionModeIds = questionModeIds
        // Keep only the saved modes that still have questions available
        val defaultQuestionModes =
            createTestCriteria?.selectedQuestionModes?.filter { questionMode ->
                questionModeCountsMap[questionMode] != 0
            }

        // An empty filtered list gives an empty string; a missing criteria gives null, which is
        // saved as an empty string below.
        val csv = defaultQuestionModes?.joinToString(",") { it.questionModeId.toString() }
        questionModeIds = csv
        createTestCriteria?.questionModeIds = questionModeIds

        qbankPref?.edit()
            ?.putString("QUESTION_MODES", createTestCriteria?.questionModeIds ?: "")?.apply()
    }

    /**
     * For each pool type, stores the matching divisions of the selected section, and the
     * free-trial divisions when needed, then counts them and builds the practice type rows.
     */
    private fun buildSatQuestionTypeSection() {
        for (abstractPoolTypeForCreateTest in EntriesMappings.abstractPoolTypeEntries) {
            val divisionList = getDivisionListForPoolType(
                abstractPoolTypeForCreateTest.questionTypeId,
                viewModel.divisionsList
            )
            skillAndLengthDivisionListMap[abstractPoolTypeForCreateTest.questionTypeId] = divisionList
            if (viewModel.isFreeTrial) {
                freeTrialSkillAndLengthDivisionListMap[abstractPoolTypeForCreateTest.questionTypeId] =
                    getDivisionListForPoolType(
                        abstractPoolTypeForCreateTest.questionTypeId,
                        viewModel.freeTrialDivisionsList
                    )
            }
        }
        getAbstractPoolCountAndSetCount()
    }

    /**
     * Reads the selected section's subject divisions, so selectedSectionId must be current.
     */
    private fun getDivisionListForPoolType(
        abstractPoolTypeIdForCreateTest: Int,
        divisionsList: DivisionsList?
    ): List<Division> {
        return CommonUtils.getAbstractPoolTypeDivisionList(
            abstractPoolTypeIdForCreateTest,
            divisionsList?.subjectDivisionsMap?.get(
                selectedSectionId
            )
        )
    }

    /**
     * Puts the free-trial count in the row's badge and makes the badge open the upgrade dialog.
     * Rows without the badge views are left as they are.
     */
    private fun generateFreeTrialViews(view: View?, freeTrialText: String) {
        view?.let {
            it.findViewById<TextView>(R.id.freeTrial)?.text = freeTrialText
            it.findViewById<View>(R.id.llFreeTrial)?.let {
                it.visible()
                it.setOnClickListener {
                    activity?.showAlertDialog(
                        "",
                        getString(R.string.upgrade_to_unlock),
                        true
                    )
                }
            }
        }
    }

    /**
     * when runs only its first matching branch, so one call clears at most one of the three maps,
     * checked in the order shown.
     */
    private fun clearAbstractCountMap() {
        writingAbstractCountsMap.apply {
            when {
                isNotEmpty() -> clear()
                writingQuestionCountsMap.isNotEmpty() -> writingQuestionCountsMap.clear()
                freeTrialWritingQuestionCountsMap.isNotEmpty() -> freeTrialWritingQuestionCountsMap.clear()
            }
        }
    }

    /**
     * Recounts questions and passages per pool type with the current modes and difficulty levels,
     * then rebuilds the practice type rows. It runs again when modes or levels change in the
     * writing or English sections.
     */
    private fun getAbstractPoolCountAndSetCount() {
        if (skillAndLengthDivisionListMap.isNotEmpty()) {
            clearAbstractCountMap()
            for (divisionList in skillAndLengthDivisionListMap) {
                getQuestionCountsForSkillAndFullBased(divisionList.value, divisionList.key, false)
            }
        }

        if (viewModel.isFreeTrial && freeTrialSkillAndLengthDivisionListMap.isNotEmpty()) {
            for (divisionList in freeTrialSkillAndLengthDivisionListMap) {
                getQuestionCountsForSkillAndFullBased(divisionList.value, divisionList.key, true)
            }
        }
        val stringBuilder = StringBuilder()
        val satLayoutView: LinearLayout? =
            this.binding.satPracticeTypeLayout

        satLayoutView?.removeAllViews()
        var radioButtonListItem: View? = null
        for (eachEntity in EntriesMappings.abstractPoolTypeEntries.toTypedArray()) {
            this.inflater?.let {
                it.inflate(
                    R.layout.radio_button_list_item,
                    satLayoutView,
                    false
                )?.let { typeListItem ->
                    radioButtonListItem = typeListItem
                    typeListItem.tag = "SAT_ACT_PRACTICE_TYPE"

                    // One qbank id gets the first description set; every other qbank gets the
                    // second.
                    typeListItem.findViewById<TextView?>(R.id.label)?.text = if (qBankId == QbankEnums.QBANK_ID.SAT.qbankId)
                        eachEntity.abstractTypeSATDesc
                    else eachEntity.abstractTypeACTDesc
                    stringBuilder.setLength(0)
                    // Counts appear only when both maps have entries; otherwise the row shows 0.
                    if (writingQuestionCountsMap.isNotEmpty() && writingAbstractCountsMap.isNotEmpty()) {
                        stringBuilder.append(
                            getString(
                                R.string.sat_question_type_with_question_count,
                                writingAbstractCountsMap[eachEntity.questionTypeId],
                                writingQuestionCountsMap[eachEntity.questionTypeId]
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
                        // The free-trial badge appears only when exactly one mode is selected and
                        // that mode is ALL or UNUSED.
                        if (viewModel.isFreeTrial && selectedQuestionModes.size == 1 && (
                                isQuestionModeSelected(QbankEnums.QuestionMode.ALL) || isQuestionModeSelected(
                                    QbankEnums.QuestionMode.UNUSED
                                )
                                )
                        ) {
                            generateFreeTrialViews(
                                typeListItem,
                                freeTrialWritingQuestionCountsMap[eachEntity.questionTypeId].toString()
                            )
                        }
                    }
                    // A non-clickable radio button is added to each row, so the row click alone
                    // decides selection. It starts checked when it matches the criteria's pool
                    // type.
                    val radioButton = RadioButton(context)
                    radioButton.id = eachEntity.questionTypeId
                    radioButton.tag = "RADIO_BUTTON"
                    radioButton.visible()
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

        radioButtonListItem?.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.screen_background_white,
                null
            )
        )
    }

    /**
     * Only the qbank ids listed here get difficulty rows. For all others the section is left as it
     * is and its count maps are not refreshed.
     */
    private fun buildDifficultyModeSection() {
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
                    // A stored set is used as returned; otherwise the default set is saved so
                    // later visits find it.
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

            // Difficulty counts use the selected modes, so buildQuestionModeSection must have
            // settled them first.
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

            for (eachEntity in EntriesMappings.difficultyModeEntries) {
                var difficultyLevelText = resources.getString(eachEntity.difficultyModeDesc)
                // One qbank uses its own three labels, and any other mode value falls back to its
                // high label.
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
                        typeListItem.id = eachEntity.difficultyModeId
                        typeListItem.tag = "DIFFICULTY LEVEL"
                        // The lowercased label also becomes the row's content description.
                        typeListItem.contentDescription = difficultyLevelText.lowercase(
                            Locale.getDefault()
                        )

                        typeListItem.findViewById<TextView?>(R.id.label)?.text =
                            difficultyLevelText
                        stringBuilder.setLength(0)
                        // Counts show only once difficulty counts exist; with passages they read
                        // like "3P / 15Q".
                        if (difficultyLevelQuestionsCountsMap.isNotEmpty()) {
                            if (difficultyLevelAbstractCountsMap.isNotEmpty()) {
                                stringBuilder.append(difficultyLevelAbstractCountsMap[eachEntity])
                                    .append("P").append(" / ")
                                stringBuilder.append(difficultyLevelQuestionsCountsMap[eachEntity]).append(
                                    "Q"
                                )
                            } else {
                                stringBuilder.append(difficultyLevelQuestionsCountsMap[eachEntity])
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
                                    freeTrialDifficultyLevelCountsMap[eachEntity].toString()
                                )
                            }
                        }
                        // A row is checked when its id, as a string, is in difficultyLevelSet.
                        val checkBoxTV = typeListItem
                            .findViewById<CustomTextView>(R.id.checkBoxTV)
                        (difficultyLevelSet?.contains(eachEntity.difficultyModeId.toString()) ?: false)
                            .let {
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
            radioButtonListItem?.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.screen_background_white,
                    null
                )
            )
        }
    }

    /**
     * Branches are tried from top to bottom and the first match wins; views without a tag do
     * nothing.
     */
    override fun onClick(view: View) {
        when {
            view.tag == null -> return // If the tag is not set, there is no action associated
            // The calculator options carry the question type in their tag
            view.id == R.id.calc_all || view.id == R.id.calc_only || view.id == R.id.no_calc -> changeQuestionType(view.tag.toString().toInt())
            view.tag == "LOAD_SUBJECT_FRAGMENT" -> gotoSubjectsFragment(view) // If the tag matches the list of subjects, then open the subjects screen
            // Both flag and tag go into the view model, so onViewCreated can reopen the same popup
            // after recreation.
            view.tag == "TESTINFO" || view.tag == "QUESTIONMODEINFO" || view.tag == "DIFFICULTYLEVELINFO" || view.tag == "QUICKTESTINFO" || view.tag == "PERSONALIZEINFO" || view.tag == "QUESTIONTYPEINFO" || view.tag == "PRACTICETYPEINFO" || view.tag == "QUESTIONSOURCEINFO" || view.tag == "QUESTION_CATEGORY_INFO" || view.tag == "SECTIONINFO" -> { // if tag matches any infoDialog
                viewModel.isTestModeInfoPopupOpen = true
                viewModel.infoDialogTag = view.tag.toString()
                showTestModeInfoPopup(viewModel.infoDialogTag)
            }
            view.tag == "CLOSE_INFO" -> { viewModel.isTestModeInfoPopupOpen = false; this.popupWindow?.dismiss() }
            // The toggled view is the quick test input when unused questions exist, otherwise the
            // not-allowed message. The flag is flipped so initializeQuickTestViews can restore the
            // state on the next view.
            view.tag == "BASIC_MODE_HEADER" -> { if(questionModeCountsMap.getOrDefault(QbankEnums.QuestionMode.UNUSED,0) != 0) CommonUtils.showHideLayout(binding.basicModeUpDownImg, binding.quickTestLayout) else CommonUtils.showHideLayout(binding.basicModeUpDownImg, binding.quickTestNotAllowedMsg); viewModel.isBasicModeLayoutHidden = !viewModel.isBasicModeLayoutHidden }
            view.tag == "ADVANCED_MODE_HEADER" -> { CommonUtils.showHideLayout(binding.advancedModeUpDownImg, binding.advancedSectionalHeaderLayout); viewModel.isAdvancedModeLayoutHidden = !viewModel.isAdvancedModeLayoutHidden }
            // The result comes back through onActivityResult with TEST_DATE_ACTIVITY.
            view.tag == "CALENDER_BTN" -> activity.validContext?.let { startActivityForResult(Intent(it, TestDatePopupActivityKotlin::class.java), TEST_DATE_ACTIVITY) }
            view.tag == "QUICK TEST" -> createQuickTest(view)
            view.tag == "LOAD_QUESTION_COUNT_FRAGMENT" -> gotoSubjectsFragment(view)
            view.tag == "GENERATE_EXAM_SIM" -> {
                // Free-trial users get the upgrade dialog instead of an exam.
                if (viewModel.isFreeTrial) {
                    activity?.showAlertDialog("", getString(R.string.upgrade_to_unlock), true)
                } else {
                    generateExam()
                }
            }
            view.tag == "GENERATE_CAT_EXAM" -> {
                // Returns at once when isCustomDialogAlreadyShowing reports a dialog. Otherwise
                // the answer comes back through onActivityResult with CREATE_CAT_TEST as the
                // target request code.
                if(validFragmentManager.isCustomDialogAlreadyShowing()) return
                val catTestDialog = CustomDialogFragment()
                catTestDialog.apply {
                    setTargetFragment(this@CreateTestFragment, CREATE_CAT_TEST)
                    setDialogKey(CustomDialogFragment.CREATE_CAT_ALERT_DIALOG)
                    setNegativeButtonText("NO")
                    setPositiveButtonText("YES")
                    setNegativeButtonClick { dialog, _ ->
                        dialog.dismiss()
                    }
                }.show(activity)
            }
            // With a limit of 3 and 3 taken tests, the message says all adaptive tests are used;
            // with fewer taken tests it explains the question minimum instead.
            view.tag == "CAT_LOW_QUESTION_COUNT" -> {
                val adaptiveLimit = CourseFeatureUtils.getAdaptiveTestLimit(qBankApplication?.subscription)
                val testsTaken = viewModel.testRecords?.stream()?.filter { AdaptiveTestFilter(it) }?.count()?.toInt() ?: 0
                activity?.showAlertDialog(
                    null,
                    if (testsTaken < adaptiveLimit) {
                        getString(R.string.you_must_have_at_least_150_unused_or_omitted_qbank_questions_to_start_a_cat_test)
                    } else {
                        String.format(getString(R.string.used_all_adaptive_tests), adaptiveLimit)
                    },
                    true,
                    positiveLabel = resources.getString(R.string.ok),
                    onPositiveClick = { it.dismiss() }
                )
            }
            view.tag == "QUESTION" || view.tag == "MULTI_SELECT_QUESTION" -> { // If the user has clicked on a question mode type
                pref = activity?.getSharedPreferences("QUESTION_CREATION_VALUES", Context.MODE_PRIVATE)
                // The QUESTION tag selects exactly one mode; MULTI_SELECT_QUESTION toggles one
                // mode within a comma-separated list.
                if (view.tag == "QUESTION") {
                    selectDeselectRadioButton(view)
                    createTestCriteria?.questionModeIds = view.id.toString()
                    pref?.edit()?.putString("QUESTION_MODE", CommonUtils.getQuestionMode(view.id)?.questionModeDesc)?.apply()
                } else {
                    val questionModeCount = questionModeCountsMap[CommonUtils.getQuestionMode(view.id)]
                    // Modes with a zero count ignore clicks; a mode missing from the map can still
                    // toggle.
                    if(questionModeCount!=null && questionModeCount==0) return
                    val questionCheckBox = view.findViewById<CustomTextView>(R.id.checkBoxTV)
                    questionCheckBox?.apply {
                        // isChecked is the state before this click.
                        val isChecked = tag == "check"

                        tag = if(isChecked) "uncheck" else "check"
                        text = resources.getString(if(isChecked) R.string.fa_square else R.string.fa_check_square)
                        setTextColor(ResourcesCompat.getColor(resources, if(isChecked) R.color.deck_header else R.color.acolor, null))
                        typeface = FontManager.getTypeface(context, resources.getString(if(isChecked) R.string.fa_light else R.string.fa_solid))

                        // With ids "1,4", unchecking 4 leaves "1"; unchecking the last id stores
                        // null rather than an empty string.
                        val questionModeSet = (createTestCriteria?.questionModeIds?.splitNotEmpty(",")?.toMutableList() ?: mutableListOf()).apply {
                            val questionModeId = view.id.toString()
                            if (isChecked) remove(questionModeId) else add(questionModeId)
                        }
                        createTestCriteria?.questionModeIds = questionModeSet.takeIf { it.isNotEmpty() }?.joinToString (",")
                    }
                    pref?.edit()?.putString("QUESTION_MODES", createTestCriteria?.questionModeIds)?.apply()
                }

                // Difficulty counts depend on the selected modes, so they are rebuilt, and in the
                // writing and English sections the pool counts are rebuilt too.
                buildDifficultyModeSection()

                if(isWritingOrEnglishSection()){
                    getAbstractPoolCountAndSetCount()
                }

            }
            view.tag == "DIFFICULTY LEVEL" -> { // If the user has clicked on a difficulty level
                // The set changes in place and is saved only when gotoSubjectsFragment runs.
                view.findViewById<CustomTextView>(R.id.checkBoxTV)?.let { checkBox ->
                    if(checkBox.tag == "check") {
                        checkBox.tag = "uncheck"
                        checkBox.text = resources.getString(R.string.fa_square)
                        checkBox.setTextColor(ResourcesCompat.getColor(resources, R.color.gray_aeaeae, null))
                        checkBox.typeface = FontManager.getTypeface(context, resources.getString(R.string.fa_light))
                        difficultyLevelSet?.remove(view.id.toString())
                    } else {
                        checkBox.tag = "check"
                        checkBox.text = resources.getString(R.string.fa_check_square)
                        checkBox.setTextColor(ResourcesCompat.getColor(resources, R.color.acolor, null))
                        checkBox.typeface = FontManager.getTypeface(context, resources.getString(R.string.fa_solid))
                        difficultyLevelSet?.add(view.id.toString())
                    }
                }

                if(isWritingOrEnglishSection()){
                    getAbstractPoolCountAndSetCount()
                }
            }
            view.tag == "SAT_ACT_PRACTICE_TYPE" -> {
                // The choice is saved as ABSTRACT_POOL_TYPE and becomes the criteria's pool type.
                selectDeselectRadioButton(view)
                pref = activity?.getSharedPreferences("TEST_CREATION_VALUES", Context.MODE_PRIVATE)
                pref?.edit()?.putInt("ABSTRACT_POOL_TYPE", view.id)?.apply()
                abstractPoolTypeIdForCreateTest = QbankEnums.AbstractPoolTypeIdForCreateTest.getQuestionType(view.id)
                createTestCriteria?.abstractPoolType = abstractPoolTypeIdForCreateTest
            }
            view.tag == "MATH_SECTION" -> {
                // The row id is read as the question type id, and the mode and difficulty rows are
                // rebuilt for it.
                selectDeselectRadioButton(view)
                updateQuestionTypeAndBuildViews(QbankEnums.QuestionTypeForCreateTest.getQuestionTypeById(view.id))
            }

            view.tag == "EXPAND_COLLAPSE_CAT_VS_SA_DESCRIPTION" -> {
                // Toggles the comparison list and its label. The flag lives in the view model, so
                // buildAdaptiveTestUI restores it on the next build.
                viewModel.showCatVsSADescription = !viewModel.showCatVsSADescription
                binding.adaptiveTestLayout.expandCollapseText.setText(if (viewModel.showCatVsSADescription) R.string.collapse_all else R.string.expand_all)
                binding.adaptiveTestLayout.catTestComparisonRecyclerView.visibleOrGone(viewModel.showCatVsSADescription)
            }

            view.tag == "QUESTION_CATEGORY_TYPE" -> {
                selectDeselectRadioButton(view)
                // The category is saved as QUESTION_CATEGORY. Mode rows are rebuilt only when the
                // division list has skills.
                viewModel.questionCategory = QbankEnums.QuestionCategory.getQuestionCategory(view.id)
                createTestCriteria?.questionCategory = viewModel.questionCategory
                // Storing the selected question category
                pref = activity?.getSharedPreferences("TEST_CREATION_VALUES", Context.MODE_PRIVATE)
                pref?.edit()?.putInt("QUESTION_CATEGORY", view.id)?.apply()
                if (viewModel.divisionsList?.skillList?.isNotEmpty() == true) {
                    buildQuestionModeSection()
                }
            }

        }
    }

  /**
   * The framework recreates the fragment with this constructor; onViewCreated then fills qBankId,
   * topLevelProduct and formId from the activity.
   */
  constructor()

  constructor(topLevelProduct: QbankEnums.TopLevelProduct?, qBankId: Int, formId: Int) {
    this.topLevelProduct = topLevelProduct
    this.qBankId = qBankId
    this.formId = formId
  }

  /**
   * Walks the clicked row's siblings, clears each row's group, and checks a sibling's RADIO_BUTTON
   * only when that sibling's id equals the clicked view's id.
   */
  private fun selectDeselectRadioButton(radioButton: View) {
    if (radioButton.parent is ViewGroup) {
      val rbViewGroup = (radioButton.parent as ViewGroup).children
      for (child: View in rbViewGroup) {
        child.findViewById<RadioGroup>(R.id.radio_button_view_group)?.let { radioGroup ->
          radioGroup.clearCheck()
          radioGroup.findViewWithTag<RadioButton>("RADIO_BUTTON")?.isChecked =
            radioButton.id == child.id
        }
      }
    }
  }

  /**
   * Keeps a typed quick test number in the view model: as passages when passage counts exist, as
   * questions otherwise. Text that is not an integer changes nothing.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    binding.noOfQuickQuestions.text.toString().toIntOrNull()?.let {
      // Now 'it' is guaranteed to be a non-nullable Int
      val (passages, questions) = if (abstractQuestionModeCountsMap.isNotEmpty()) {
        // Assuming noOfQuickQuestions is count for passages
        it to viewModel.noOfQuickTestQuestions
      } else {
        // Assuming noOfQuickQuestions is count for questions
        viewModel.noOfQuickTestPassages to it
      }

      viewModel.noOfQuickTestPassages = passages
      viewModel.noOfQuickTestQuestions = questions
    }
  }

  /**
   * Hides the keyboard before the fragment is paused.
   */
  override fun onPause() {
    activity?.closeKeyBoard()
    super.onPause()
  }

  /**
   * Both the alert and the info popup are dismissed, so neither stays on screen while the fragment
   * is stopped.
   */
  override fun onStop() {
    alertDialog?.dismiss()
    popupWindow?.dismiss()
    super.onStop()
  }

  /**
   * Records every id, then ignores ids outside the four known ones.
   */
  private fun showDialog(dialogId: Int) {
    OPENED_DIALOG_ID = dialogId
    if (dialogId !in listOf(
        DIALOG_NO_QUESTION_MODE_SELECTED,
        DIALOG_NO_QUESTION_SOURCE_SELECTED,
        DIALOG_NO_SECTION_SELECTED,
        DIALOG_NO_PASSAGES_AVAILABLE
      )
    ) return

    val (title, message) = when (dialogId) {
      DIALOG_NO_QUESTION_MODE_SELECTED -> getString(R.string.no_question_mode_selected_title) to
        getString(R.string.no_question_mode_selected_message)

      DIALOG_NO_QUESTION_SOURCE_SELECTED -> getString(R.string.no_question_source_selected_title) to
        getString(R.string.no_question_source_selected_message)

      DIALOG_NO_SECTION_SELECTED -> getString(R.string.no_section_selected_title) to
        getString(R.string.no_section_selected_message)

      else -> {
        // The availability message prefers passages when difficulty passage counts exist and
        // questions when difficulty question counts exist; otherwise it uses a mode message that
        // also mentions question type when isNgn holds.
        when {
          difficultyLevelAbstractCountsMap.isNotEmpty() -> "No Available Passages" to
            getString(R.string.no_available_passages_message)

          difficultyLevelQuestionsCountsMap.isNotEmpty() -> "No Available Questions" to
            getString(R.string.no_available_questions_message)

          else -> {
            val msgId = if (CourseFeatureUtils.isNgn(qBankApplication))
              R.string.no_available_questions_message_for_question_type_and_mode
            else
              R.string.no_available_questions_message_for_question_mode
            "No Available Questions" to getString(msgId)
          }
        }
      }
    }
    // The dialog is kept in alertDialog so onStop can dismiss it; without a valid context nothing
    // is shown.
    getValidContext(activity)?.let {
      alertDialog = it.showAlertDialog(
        title, message,
        positiveLabel = resources.getString(R.string.ok),
        onPositiveClick = { }
      )
    }
  }

  /**
   * Local copies let the nulls be checked once; with either criteria or product missing, no test
   * is requested.
   */
  private fun generateTestTask() {
    val createTtestCriteria = createTestCriteria
    val topLevelProduct = topLevelProduct
    if (createTtestCriteria != null && topLevelProduct != null) {
      viewModel.generateNewTest(
        createTtestCriteria,
        topLevelProduct,
        isTablet,
        qBankId,
        formId,
        CourseFeatureUtils.isNgn(qBankApplication)
      )
    }
  }

  /**
   * Method build section tabs based on different conditions is it for create or update tasks etc...
   * */
  private fun buildSectionTab() {
    val tabLayout = binding.sectionTabLayout.tabLayout
    if (!viewModel.isCreateTestForDivision.get()) {
      // For a product that allows hiding and has one section, the tabs are gone; with two
      // sections, or for any other product, they show. Division entries leave visibility
      // unchanged.
      val isSingleSectionPresent = sectionListMap?.size == 1
      val isSingleTestSectionEnabled =
        topLevelProduct == QbankEnums.TopLevelProduct.CFA || qBankId == QbankEnums.QBANK_ID.DSAT_RW.qbankId || qBankId == QbankEnums.QBANK_ID.DSAT_MATH.qbankId
      visibleOrGone(tabLayout, !isSingleTestSectionEnabled || !isSingleSectionPresent)
    }

    val sectionTargetSectionList = sectionListMap?.values?.toList() ?: emptyList()

    // Start section priority: a saved SECTION_ID that exists in the map, else a positive study
    // task section, else the first section, else 0.
    selectedSectionId = sectionTargetSectionList.firstOrNull()?.id ?: 0

    // Update Task Specific  Section Selection
    viewModel.updateStudyTaskRequest?.taskCriterias?.firstOrNull()?.sectionId?.takeIf { it > 0 }
      ?.let {
        selectedSectionId = it
      }


    val activitySafe = activity
    // Set the selected section based on the previous selection

    pref = activitySafe?.getSharedPreferences("SECTION_CREATION_VALUES", Context.MODE_PRIVATE)
    val prefSectionId = pref?.getInt("SECTION_ID", selectedSectionId)
    if (prefSectionId != null && (sectionListMap?.containsKey(prefSectionId) == true)) {
      selectedSectionId = prefSectionId
    }
    // The callback resolves the section from the tab text and runs computeSelectedSectionDetails;
    // it is registered before the tabs are built.
    tabLayout.registerTabSelectionCallback(
      onTabSelected = {
        val section = QbankEnumsKotlin.Section.getSectionByDesc(it.text.toString(), qBankId)
        computeSelectedSectionDetails(
          section,
          sectionTabInitializingForTheFirstTIme
        )
        sectionTabInitializingForTheFirstTIme = false
      })

    tabLayout.buildSectionTabs(sectionTargetSectionList, selectedSectionId)

  }

    /**
     * Validates in order: a source, a section, at least one mode, then available counts. Each
     * failure shows its dialog and stops; on success it fills the criteria and replaces the
     * container with the next screen.
     */
    private fun gotoSubjectsFragment(view: View?) {
        activity?.closeKeyBoard()
        // Identity comparison is enough because the source is an enum constant.
        if (viewModel.questionSourceForCreateTest === QuestionSource.NONE) {
            showDialog(DIALOG_NO_QUESTION_SOURCE_SELECTED)
            return
        } else if (selectedSectionId == -1) {
            showDialog(DIALOG_NO_SECTION_SELECTED)
            return
        }

        val questionModes = createTestCriteria?.selectedQuestionModes
        if (questionModes.isNullOrEmpty()) {
            showDialog(DIALOG_NO_QUESTION_MODE_SELECTED)
            return
        }
        // Sums counts of the selected levels and stops at the first positive total. With low 0 and
        // medium 8 it stops after medium; when all are zero, the no-passages dialog shows.
        if (difficultyLevelQuestionsCountsMap.isNotEmpty()) {
            // Stops as soon as any selected difficulty level has questions
            var difficultyLevelCount = 0
            for (modeId in difficultyLevelSet ?: emptySet()) {
                // Ids that match no difficulty mode are skipped.
                val mode = CommonUtils.getDifficultyModdeById(modeId.toInt()) ?: continue
                val countInMap = difficultyLevelQuestionsCountsMap[mode]
                difficultyLevelCount += countInMap ?: 0
                if (difficultyLevelCount > 0) {
                    break
                }
            }
            if (difficultyLevelCount == 0) {
                showDialog(DIALOG_NO_PASSAGES_AVAILABLE)
                return
            } else if (isWritingOrEnglishSection()) {
                // A pool type with no stored passage count passes; one stored as 0 is refused.
                val allowedByQbank: Boolean =
                if (writingAbstractCountsMap.containsKey(
                        abstractPoolTypeIdForCreateTest?.questionTypeId
                    )
                ) (writingAbstractCountsMap[abstractPoolTypeIdForCreateTest?.questionTypeId] ?: 0) != 0 else true
                if (!allowedByQbank) {
                    showDialog(DIALOG_NO_PASSAGES_AVAILABLE)
                    return
                }
            }
            // Only on this path is the difficulty choice copied into the criteria and saved.
            createTestCriteria?.selectedDifficultyLevel = difficultyLevelSet
            pref = activity?.getSharedPreferences(
                "DIFFICULTY_LEVEL_CREATION_VALUES",
                Context.MODE_PRIVATE
            )
            pref?.edit { putStringSet("DIFFICULTY_LEVEL_SET", difficultyLevelSet) }
        } else if (questionModeCountsMap.isNotEmpty()) {
            val selectedModes = createTestCriteria?.selectedQuestionModes ?: listOf()
            var countFromModes = 0
            for (mode in selectedModes) {
                countFromModes += questionModeCountsMap[mode]!!
            }
            if (countFromModes == 0) {
                showDialog(DIALOG_NO_PASSAGES_AVAILABLE)
                return
            }
        }

        createTestCriteria?.questionType = questionTypeForCreateTest
        createTestCriteria?.questionSource = viewModel.questionSourceForCreateTest
        val taskCriterias: List<Criteria>? =
            viewModel.updateStudyTaskRequest?.taskCriterias
        // A study task name wins; otherwise the super division name is used when the arguments ask
        // for it.
        when {
            !taskCriterias.isNullOrEmpty() -> createTestCriteria?.testName = taskCriterias[0].customTaskName
            arguments?.getBoolean("createTestWithDivisionName") == true -> createTestCriteria?.testName = viewModel.superDivisionName
        }

        arguments?.getBoolean("createTestWithDivisionName", false)?.let {
            if (it) {
                createTestCriteria?.testName = viewModel.superDivisionName
            }
        }

        val context = activity.getValidContext()
        var fragment: Fragment? = null
        var screenName: String? = null
        var isCreateTestForSystems = false
        context?.apply {
            val fragmentManager = getValidFragmentManager() ?: return@apply
            // The systems decision reads the application's divisions list and is skipped when that
            // list is null.
            if (qBankApplication?.divisionsList != null) {
                val sectionId = selectedSectionId
                var systemsAllowedForSection: Map<Int, Boolean>? = null
                // The skills category uses the passage type map; other categories use the systems
                // map.
                systemsAllowedForSection = if (viewModel.questionCategory === QuestionCategory.SKILLS)
                    qBankApplication?.divisionsList?.passageTypeAllowedForSectionMap else qBankApplication?.divisionsList?.systemAllowedForSectionMap
                val questionTypeId = createTestCriteria?.abstractPoolType?.questionTypeId
                // The pool type id, or 0 without a pool type, is passed as the third argument of
                // isSystemsAllowed.
                var questionTypeCount = 0
                if (questionTypeId != null) {
                    questionTypeCount = questionTypeId
                }
                isCreateTestForSystems =
                    CommonUtilsKotlin.isSystemsAllowed(sectionId, (systemsAllowedForSection ?: emptyMap()).toMutableMap(), questionTypeCount)
            }
            // The screen name doubles as the fragment tag, so an existing fragment for that screen
            // is reused.
            screenName =
                if (viewModel.isCreateTestForDivision.get() && isCreateTestForSystems)
                    "Create Test - Systems"
                else if (viewModel.isCreateTestForDivision.get())
                    "Create Test - Generate Test"
                else
                    "Create Test - Subjects"

            fragment = fragmentManager.findFragmentByTag(screenName)
            if (fragment == null) {
                if (viewModel.isCreateTestForDivision.get()) {
                    // Division data is prepared only when a new fragment is created for the
                    // division path.
                    prepareSubjectsScreenData()
                    fragment = if (isCreateTestForSystems) CreateTestSystemsFragmentKotlin() else GenerateTestFragment()
                } else {
                    fragment = CreateTestSubjectsFragmentKotlin()
                }
            }
            fragmentManager.beginTransaction().apply {
                replace(
                    R.id.container_body,
                    fragment!!,
                    screenName
                )
                // commitAllowingStateLoss lets navigation go ahead after the state is saved, at
                // the cost of losing the transaction if the activity is later restored.
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Logs the choice, sets the question type or pool type for the section, saves the section,
     * then rebuilds every dependent section.
     */
    private fun computeSelectedSectionDetails(section: QbankEnumsKotlin.Section, firstTimeInitialization: Boolean) {
        (activity as? ParentActivity)?.logEvent(
            "CreateTestFragment", "create_test",
            "section_info", bundleOf("section" to section.sectionDesc, "QBANK" to qBankId)
        )
        pref = activity?.getSharedPreferences("TEST_CREATION_VALUES", Context.MODE_PRIVATE)
        when {
            // Sections with calculator questions get math rows and a saved or default question
            // type. Others get a pool type and TYPE_0, or TYPE_7 for one qbank when it has such
            // questions.
            sectionListMap?.get(section.sectionId)?.haveCalculatorQuestions == true -> {
                if (mathSectionHeaderLayout == null) initializeMathSection()
                // For the section id excluded here, the calculator rows are built but stay hidden.
                if (section.sectionId != QbankEnumsKotlin.Section.DSAT_MATH.sectionId) {
                    mathSectionHeaderLayout.visible()
                    mathSectionRadioBtnLayout.visible()
                }
                if (pref != null) {
                    //get the question type saved in preferences, falling back to the default question type
                    var defaultQuestionType = requireContext().resources.getInteger(R.integer.defaultQuestionTypeForCreateTest)
                    // The default comes from the resource, switching to TYPE_7 for the one qbank
                    // checked here when that type has questions.
                    if (qBankId == QBANK_ID.CFA_LEVEL_2.qbankId
                            && getAllCountsForQuestionType(QuestionTypeForCreateTest.TYPE_7, viewModel.divisionsList, viewModel.questionSourceForCreateTest) > 0
                    ) {
                        defaultQuestionType = QuestionTypeForCreateTest.TYPE_7.questionTypeId
                    }

                    questionTypeForCreateTest = pref?.let {
                        QuestionTypeForCreateTest.getQuestionTypeByIndex(it.getInt("QUESTION_TYPE", defaultQuestionType))
                    }
                }
            }
            else -> {
                // A pool type already on the criteria is kept; otherwise the saved one is used,
                // defaulting to FULL_LENGTH.
                if (createTestCriteria?.abstractPoolType == null) {
                    abstractPoolTypeIdForCreateTest = pref?.let {
                        AbstractPoolTypeIdForCreateTest.getQuestionType(
                            it.getInt("ABSTRACT_POOL_TYPE", AbstractPoolTypeIdForCreateTest.FULL_LENGTH.questionTypeId)
                        )
                    }
                    createTestCriteria?.abstractPoolType = abstractPoolTypeIdForCreateTest
                }

                questionTypeForCreateTest = QuestionTypeForCreateTest.TYPE_0
                if (qBankId == QBANK_ID.CFA_LEVEL_2.qbankId && getAllCountsForQuestionType(QuestionTypeForCreateTest.TYPE_7, viewModel.divisionsList, viewModel.questionSourceForCreateTest) > 0) {
                    questionTypeForCreateTest = pref?.let {
                        QuestionTypeForCreateTest.getQuestionTypeByIndex(
                            it.getInt("QUESTION_TYPE", QuestionTypeForCreateTest.TYPE_7.questionTypeId)
                        )
                    }
                }
                mathSectionHeaderLayout.gone()
                mathSectionRadioBtnLayout.gone()
            }
        }

        createTestCriteria?.section = section
        selectedSectionId = section.sectionId
        // Saved so the next build of tabs or check boxes starts on this section.
        pref = activity?.getSharedPreferences("SECTION_CREATION_VALUES", Context.MODE_PRIVATE)?.apply {
            edit { putInt("SECTION_ID", selectedSectionId) }
        }
        // Category comes before modes because mode counts follow the category, and modes come
        // before difficulty because difficulty counts follow the selected modes.
        buildQuestionCategorySection()
        buildQuestionModeSection()
        buildDifficultyModeSection()
        buildQuestionTypeSection()
        if (isWritingOrEnglishSection()) {
            binding.apply {
                satPracticeTypeHeader.visible()
                satPracticeTypeLayout.visible()
            }
            buildSatQuestionTypeSection()
        } else {
            binding.apply {
                satPracticeTypeHeader.gone()
                satPracticeTypeLayout.gone()
            }
        }

        // The quick test refresh is skipped while the tab callback reports a first-time build.
        if (!firstTimeInitialization) {
            hideQuickTestMode()
        }
    }

    /**
     * Accepts a whole number from 1 to maxCount; with maxCount 20, an entry of 25 is cleared and
     * marked with an error.
     */
    private fun createQuickTest(view: View) {
        val noOfQuickQuestions = binding.noOfQuickQuestions
        if (!noOfQuickQuestions.text.isNullOrBlank() && noOfQuickQuestions.text.toString().toInt() >= 1) {
            if (noOfQuickQuestions.text.toString().toInt() > maxCount) {
                noOfQuickQuestions.text?.clear()
                noOfQuickQuestions.requestFocus()
                noOfQuickQuestions.setError(
                    "The number of questions entered is greater than the maximum number of questions permitted to create test",
                    null
                )
                return
            }

            // Quick tests always use tutor mode, the unused mode and no difficulty filter.
            createTestCriteria?.apply {
                noOfQuestions = noOfQuickQuestions.text.toString().toInt()
                testMode = QbankEnums.TestMode.TUTOR
                questionModeIds = QbankEnums.QuestionMode.UNUSED.questionModeId.toString()
                selectedDifficultyLevel = null
            }

            // Writing and English sections draw from a passage pool; other sections take every
            // division of the section.
            if (isWritingOrEnglishSection()) {
                viewModel.divisionsList?.also { divisionsList ->
                    pref = PreferenceManager.getDefaultSharedPreferences(activity)
                    val fullLength = QbankEnums.AbstractPoolTypeIdForCreateTest.FULL_LENGTH
                    val skillBased = QbankEnums.AbstractPoolTypeIdForCreateTest.SKILL_BASED
                    val unusedFullLengthAbstractCount =
                        divisionsList.unusedFullLengthAbstractCount
                    // A local copy shadows the property, so the null check holds inside the
                    // condition.
                    val pref = pref
                    // Offer Skill Based questions once when the Full Length pool is empty
                    if (unusedFullLengthAbstractCount == 0 && pref != null && !pref.getBoolean(
                            "IS_FULL_LENGTH_POOL_EMPTY_SHOWED_BEFORE", false
                        )
                    ) {
                        activity?.showAlertDialog(
                            title = "No more passages.",
                            message = "There is no unused Full Length passages available. Do you want to start test with Skill Based questions?",
                            positiveLabel = "Yes",
                            negativeLabel = "No",
                            onPositiveClick = {
                                this@CreateTestFragment.pref.also {
                                    it?.edit()
                                        ?.putBoolean("IS_FULL_LENGTH_POOL_EMPTY_SHOWED_BEFORE", true)
                                        ?.apply()
                                }
                                createQuickTestBasedOnPoolType(skillBased)
                            }
                        )
                    } else {
                        // 0 unused full-length passages means skill based, a positive count means
                        // full length, and a negative count starts nothing.
                        when (divisionsList.unusedFullLengthAbstractCount) {
                            0 -> createQuickTestBasedOnPoolType(skillBased)
                            in 1..Int.MAX_VALUE -> createQuickTestBasedOnPoolType(fullLength)
                            else -> null
                        }
                    }
                }
            } else {
                val subjects = viewModel.divisionsList?.subjectDivisionsMap?.get(selectedSectionId).orEmpty()
                subjects.forEach { subjectIds.append(it.id).append(",") }
                initializeCreateTestCriteria()
            }
        } else {
            // Also reached for an entry below 1, with the same message.
            getValidContext(activity)?.also { context ->
                alertDialog = context.showAlertDialog(
                    title = "Invalid input",
                    message = "No of questions is required",
                    positiveLabel = resources.getString(R.string.ok)
                )
            }
        }
    }

    /**
     * Sets the pool type, then compares its unused passages with the requested number. 6 passages
     * against 10 offers to start with 6, and accepting lowers the count.
     */
    private fun createQuickTestBasedOnPoolType(poolType: QbankEnums.AbstractPoolTypeIdForCreateTest) {
        createTestCriteria?.abstractPoolType = poolType
        // Get the readable name & respective pool SZ count
        val (poolTypeName, unusedPassageCount) = when (poolType) {
            QbankEnums.AbstractPoolTypeIdForCreateTest.SKILL_BASED -> "Skill Based" to (viewModel.divisionsList?.unusedSkillBasedAbstractCount
                ?: 0)

            QbankEnums.AbstractPoolTypeIdForCreateTest.FULL_LENGTH -> "Full Length" to (viewModel.divisionsList?.unusedFullLengthAbstractCount
                ?: 0)
        }

        if (unusedPassageCount < (createTestCriteria?.noOfQuestions
                ?: 0)
        ) {
            activity?.showAlertDialog(
                title = "Not enough passages",
                message = "There are $unusedPassageCount unused passages available in $poolTypeName question pool. Do you want to start test with $unusedPassageCount passages?",
                positiveLabel = "Yes",
                negativeLabel = "No",
                onPositiveClick = {
                    createTestCriteria?.noOfQuestions = unusedPassageCount
                    startTestWithPoolType(poolType)
                }
            )
        } else {
            startTestWithPoolType(poolType)
        }
    }

    /**
     * Division ids must be collected before the criteria is completed from them.
     */
    private fun startTestWithPoolType(poolType: QbankEnums.AbstractPoolTypeIdForCreateTest) {
        getPoolTypeDivisionsIds(poolType)
        initializeCreateTestCriteria()
    }

    /**
     * Marks the criteria as a quick test over the collected ids, with no sub-divisions or systems,
     * then asks the view model for the test and logs the event.
     */
    private fun initializeCreateTestCriteria() {
        createTestCriteria?.apply {
            superDivSelectedIds = subjectIds.toString()
            subDivSelectedIds = null
            isAllSystemSelected = false
            isQuickTest = true
            questionType = questionTypeForCreateTest
            questionSource = viewModel.questionSourceForCreateTest
            generateTestTask()
            (activity as? ParentActivity)?.logEvent(
                "CreateTestFragment",
                "create_test",
                "quick_test",
                null
            )
        }
    }

    /**
     * Appends each division of the selected section whose pool type matches; nothing happens when
     * the section has no divisions.
     */
    private fun getPoolTypeDivisionsIds(abstractPoolType: QbankEnums.AbstractPoolTypeIdForCreateTest) {
        viewModel.divisionsList?.subjectDivisionsMap?.get(selectedSectionId)?.forEach { division ->
            if (division.isHasAbstarctPoolType && division.abstractPoolTypeId == abstractPoolType.questionTypeId) {
                subjectIds.append(division.id).append(",")
            }
        }
    }

    /**
     * For the three top-level products listed, a section entry supplies the totals directly,
     * overwriting its six keys without clearing. Otherwise the map is cleared and rebuilt from the
     * divisions.
     */
    private fun getQuestionModeCountsFromDivisions(subjectsList: List<Division>) {
        val sectionMap = viewModel.divisionsList?.sectionMap
        if (topLevelProduct in listOf(
                QbankEnums.TopLevelProduct.USMLE,
                QbankEnums.TopLevelProduct.UKMLA,
                QbankEnums.TopLevelProduct.NEXT
            ) && sectionMap?.containsKey(selectedSectionId) == true
        ) {
            val section = sectionMap[selectedSectionId] ?: return
            questionModeCountsMap.apply {
                put(QuestionMode.ALL, section.allCount)
                put(QuestionMode.UNUSED, section.unusedCount)
                put(QuestionMode.INCORRECT, section.incorrectCount)
                put(QuestionMode.MARKED, section.markCount)
                put(QuestionMode.OMITTED, section.omittedCount)
                put(QuestionMode.CORRECT, section.correctCount)
            }
        } else {
            questionModeCountsMap.apply {
                clear()
                putAll(
                    getQuestionModeCountsFromSubjects(
                        subjectsList = subjectsList,
                        isFreeTrial = false
                    )
                )
            }
        }
    }

    // Builds the question count per question mode from the given subjects (or from the overall
    // divisions list when the subjects carry no level counts) and stores the abstract counts.
    private fun getQuestionModeCountsFromSubjects(
        subjectsList: List<Division>?,
        isFreeTrial: Boolean
    ): Map<QbankEnums.QuestionMode, Int> {

        // A null list yields an empty map and leaves the passage maps untouched.
        subjectsList ?: return LinkedHashMap()

        // EnumMap keeps entries in the enum's declaration order.
        val modeCounts: MutableMap<QbankEnums.QuestionMode, Int> = EnumMap(
            QbankEnums.QuestionMode::class.java
        )


        var all = 0
        var notUsed = 0
        var incorrect = 0
        var mark = 0
        var omitted = 0
        var correct = 0

        var abstractAll = 0
        var abstractNotUsed = 0
        var abstractIncorrect = 0
        var abstractMark = 0
        var abstractOmitted = 0
        var abstractCorrect = 0
        var hasAbstractData = false

        // Per-division counting applies only when the first division has question or passage level
        // maps; otherwise totals come from the division list.
        if (subjectsList.isNotEmpty() &&
            (subjectsList[0].questionLevelCountMap?.isNotEmpty() == true ||
                    subjectsList[0].abstractLevelCountMap?.isNotEmpty() == true)) {
            for (division: Division in subjectsList) {

                // Normal entries add up all divisions; a division entry counts only the super
                // division and then leaves the loop.
                if (!viewModel.isCreateTestForDivision.get()) {
                    all = all + CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.ALL, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    notUsed = notUsed + CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.UNUSED, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    incorrect = incorrect + CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.INCORRECT, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    mark = mark + CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.MARKED, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    omitted = omitted + CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.OMITTED, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    correct = correct + CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.CORRECT, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)

                    // Passage counts come only from divisions whose abstract map has an entry for
                    // the current question type.
                    if (!division.abstractLevelCountMap.isNullOrEmpty() && division.abstractLevelCountMap!!.containsKey(
                            questionTypeForCreateTest
                        )) {
                        hasAbstractData = true
                        abstractAll += CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.ALL, questionTypeForCreateTest
                        )
                        abstractNotUsed += CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.UNUSED, questionTypeForCreateTest
                        )
                        abstractIncorrect += CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.INCORRECT, questionTypeForCreateTest
                        )
                        abstractMark += CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.MARKED, questionTypeForCreateTest
                        )
                        abstractOmitted += CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.OMITTED, questionTypeForCreateTest
                        )
                        abstractCorrect += CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.CORRECT, questionTypeForCreateTest
                        )
                    }


                } else if (division.id == viewModel.superDivisionId) {

                    all  = CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.ALL, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    notUsed  = CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.UNUSED, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    incorrect  = CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.INCORRECT, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    mark  = CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.MARKED, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    omitted  = CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.OMITTED, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    correct  = CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.CORRECT, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)

                    if (!division.abstractLevelCountMap.isNullOrEmpty() && division.abstractLevelCountMap!!.containsKey(
                            questionTypeForCreateTest
                        )) {
                        hasAbstractData = true
                        abstractAll = CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.ALL, questionTypeForCreateTest)
                        abstractNotUsed = CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.UNUSED, questionTypeForCreateTest)
                        abstractIncorrect = CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.INCORRECT, questionTypeForCreateTest)
                        abstractMark = CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.MARKED, questionTypeForCreateTest)
                        abstractOmitted = CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.OMITTED, questionTypeForCreateTest)
                        abstractCorrect = CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.CORRECT, questionTypeForCreateTest)
                    }

                    break
                }
            }
            modeCounts[QbankEnums.QuestionMode.ALL] = all
            modeCounts[QbankEnums.QuestionMode.UNUSED] = notUsed
            modeCounts[QbankEnums.QuestionMode.INCORRECT] = incorrect
            modeCounts[QbankEnums.QuestionMode.MARKED] = mark
            modeCounts[QbankEnums.QuestionMode.OMITTED] = omitted
            modeCounts[QbankEnums.QuestionMode.CORRECT] = correct

            // As a side effect, the passage totals land in the full or free-trial passage map, and
            // a list without passage data clears that map.
            if (!isFreeTrial) {
                if (hasAbstractData) {
                    abstractQuestionModeCountsMap.apply {
                        put(QbankEnums.QuestionMode.ALL, abstractAll)
                        put(QbankEnums.QuestionMode.UNUSED, abstractNotUsed)
                        put(QbankEnums.QuestionMode.INCORRECT, abstractIncorrect)
                        put(QbankEnums.QuestionMode.MARKED, abstractMark)
                        put(QbankEnums.QuestionMode.OMITTED, abstractOmitted)
                        put(QbankEnums.QuestionMode.CORRECT, abstractCorrect)
                    }
                } else {
                    abstractQuestionModeCountsMap.clear()
                }
            } else {
                if (hasAbstractData) {
                    freeTrialAbstractQuestionModeCountsMap.apply {
                        put(QbankEnums.QuestionMode.ALL, abstractAll)
                        put(QbankEnums.QuestionMode.UNUSED, abstractNotUsed)
                        put(QbankEnums.QuestionMode.INCORRECT, abstractIncorrect)
                        put(QbankEnums.QuestionMode.MARKED, abstractMark)
                        put(QbankEnums.QuestionMode.OMITTED, abstractOmitted)
                        put(QbankEnums.QuestionMode.CORRECT, abstractCorrect)
                    }
                } else {
                    freeTrialAbstractQuestionModeCountsMap.clear()
                }
            }
        } else {
            // Here only ALL and UNUSED read the free-trial list; the other modes come from the
            // full list, and CORRECT falls back to all, which is still 0 in this branch.
            modeCounts[QbankEnums.QuestionMode.ALL] = if (isFreeTrial) viewModel.freeTrialDivisionsList?.allQuestions ?: 0 else viewModel.divisionsList?.allQuestions ?: 0
            modeCounts[QbankEnums.QuestionMode.UNUSED] = if (isFreeTrial) viewModel.freeTrialDivisionsList?.unusedCount ?: 0 else viewModel.divisionsList?.unusedCount ?: 0
            modeCounts[QbankEnums.QuestionMode.INCORRECT] = viewModel.divisionsList?.incorrectCount ?: 0
            modeCounts[QbankEnums.QuestionMode.MARKED] = viewModel.divisionsList?.markCount ?: 0
            modeCounts[QbankEnums.QuestionMode.OMITTED] = viewModel.divisionsList?.omittedCount ?: 0
            modeCounts[QbankEnums.QuestionMode.CORRECT] = viewModel.divisionsList?.correctCount ?: all
        }


        return modeCounts
    }

    /**
     * Math sections take their two free-trial totals from the section's calculator details and
     * leave other keys in place; other sections clear the map and recompute it.
     */
    private fun setFreeTrialQuestionModeCounts() {
        if (isMathSection()) {
            freeTrialQuestionModeCountsMap[QuestionMode.ALL] = allQuestionCountMaths
            freeTrialQuestionModeCountsMap[QuestionMode.UNUSED] = unusedQuestionCountMaths
        } else {
            freeTrialQuestionModeCountsMap.clear()
            val questionModeCounts = freeTrialQuestionModeCountsMap
            val subject: List<Division>?
            if (viewModel?.questionCategory === QuestionCategory.SKILLS) subject =
                viewModel?.freeTrialDivisionsList?.skillDivisionsMap?.get(
                    selectedSectionId
                )
            else subject =
                viewModel?.freeTrialDivisionsList?.subjectDivisionsMap?.get(
                    selectedSectionId
                )
            val subjectQuestionModeCounts =
                getQuestionModeCountsFromSubjects(subject, true)
            questionModeCounts.putAll(subjectQuestionModeCounts)
        }
    }

    /**
     * Math sections with calculator details split counts by question type; without a section map
     * the divisions are counted; otherwise the section's details are used directly.
     */
    private fun setFreeTrialDifficultyLevelCounts() {
        val sectionMap = viewModel?.freeTrialDivisionsList?.sectionMap
        val preparedQuestionDetails =
            if (sectionMap == null) null else sectionMap[selectedSectionId]
        val questionCountDetails =
            preparedQuestionDetails?.questionCountDetails
        if (isMathSection() && questionCountDetails != null) {
            val calcCounts = questionCountDetails.calcCount
            val noCalcCounts = questionCountDetails.noCalcCount
            // ALL takes precedence over UNUSED; with neither selected, the map keeps its earlier
            // values.
            if (createTestCriteria != null && createTestCriteria!!.isQuestionModeSelected(
                    QuestionMode.ALL
                )
            ) {
                freeTrialDifficultyLevelCountsMap[DifficultyMode.HIGH] =
                    getCountByQuestionType(
                        calcCounts.highDifficultyQuestionModeCounts.all,
                        noCalcCounts.highDifficultyQuestionModeCounts.all
                    )
                freeTrialDifficultyLevelCountsMap[DifficultyMode.LOW] =
                    getCountByQuestionType(
                        calcCounts.easyDifficultyQuestionModeCounts.all,
                        noCalcCounts.easyDifficultyQuestionModeCounts.all
                    )
                freeTrialDifficultyLevelCountsMap[DifficultyMode.MEDIUM] =
                    getCountByQuestionType(
                        calcCounts.mediumDifficultyQuestionModeCounts.all,
                        noCalcCounts.mediumDifficultyQuestionModeCounts.all
                    )
            } else if (createTestCriteria != null && createTestCriteria!!.isQuestionModeSelected(
                    QuestionMode.UNUSED
                )
            ) {
                freeTrialDifficultyLevelCountsMap[DifficultyMode.HIGH] =
                    getCountByQuestionType(
                        calcCounts.highDifficultyQuestionModeCounts.unused,
                        noCalcCounts.highDifficultyQuestionModeCounts.unused
                    )
                freeTrialDifficultyLevelCountsMap[DifficultyMode.LOW] =
                    getCountByQuestionType(
                        calcCounts.easyDifficultyQuestionModeCounts.unused,
                        noCalcCounts.easyDifficultyQuestionModeCounts.unused
                    )
                freeTrialDifficultyLevelCountsMap[DifficultyMode.MEDIUM] =
                    getCountByQuestionType(
                        calcCounts.mediumDifficultyQuestionModeCounts.unused,
                        noCalcCounts.mediumDifficultyQuestionModeCounts.unused
                    )
            }
        } else if (sectionMap == null) {
            val subjectDivisionsMap =
                viewModel?.freeTrialDivisionsList?.subjectDivisionsMap
            if (subjectDivisionsMap != null) {
                val subject = subjectDivisionsMap[selectedSectionId]
                if (subject != null) {
                    getDifficultyLevelCountsForSelectedSection(subject, true)
                }
            }
        } else if (questionCountDetails != null) {
            if (createTestCriteria != null && createTestCriteria!!.isQuestionModeSelected(
                    QuestionMode.ALL
                )
            ) {
                freeTrialDifficultyLevelCountsMap[DifficultyMode.HIGH] =
                    questionCountDetails.highDifficultyQuestionModeCounts.all
                freeTrialDifficultyLevelCountsMap[DifficultyMode.LOW] =
                    questionCountDetails.easyDifficultyQuestionModeCounts.all
                freeTrialDifficultyLevelCountsMap[DifficultyMode.MEDIUM] =
                    questionCountDetails.mediumDifficultyQuestionModeCounts.all
            } else if (createTestCriteria != null && createTestCriteria!!.isQuestionModeSelected(
                    QuestionMode.UNUSED
                )
            ) {
                freeTrialDifficultyLevelCountsMap[DifficultyMode.HIGH] =
                    questionCountDetails.highDifficultyQuestionModeCounts.unused
                freeTrialDifficultyLevelCountsMap[DifficultyMode.LOW] =
                    questionCountDetails.easyDifficultyQuestionModeCounts.unused
                freeTrialDifficultyLevelCountsMap[DifficultyMode.MEDIUM] =
                    questionCountDetails.mediumDifficultyQuestionModeCounts.unused
            }
        }
    }

    /**
     * Sums the three difficulty levels for calculator and non-calculator questions. For example,
     * totals 18 and 7 give 18 for TYPE_1, 7 for TYPE_2 and 25 otherwise; without section details
     * the result is 0.
     */
    private val allQuestionCountMaths: Int
        get() {
            var count = 0
            var noCalcCount = 0
            val sectionMap = viewModel?.freeTrialDivisionsList?.sectionMap
            val preparedQuestionDetails =
                if (sectionMap == null) null else sectionMap[selectedSectionId]
            val questionCountDetails =
                preparedQuestionDetails?.questionCountDetails
            if (questionCountDetails != null) {
                val calcCounts = questionCountDetails.calcCount
                count = calcCounts.highDifficultyQuestionModeCounts.all +
                        calcCounts.easyDifficultyQuestionModeCounts.all +
                        calcCounts.mediumDifficultyQuestionModeCounts.all
                val noCalcCounts = questionCountDetails.noCalcCount
                noCalcCount = noCalcCounts.highDifficultyQuestionModeCounts.all +
                        noCalcCounts.easyDifficultyQuestionModeCounts.all +
                        noCalcCounts.mediumDifficultyQuestionModeCounts.all
            }
            when (questionTypeForCreateTest) {
                QuestionTypeForCreateTest.TYPE_1 -> {}
                QuestionTypeForCreateTest.TYPE_2 -> count = noCalcCount
                else -> count += noCalcCount
            }
            return count
        }

    /**
     * Same rule as allQuestionCountMaths, applied to unused counts instead of all counts.
     */
    private val unusedQuestionCountMaths: Int
        get() {
            var count = 0
            var noCalcCount = 0
            val sectionMap = viewModel?.freeTrialDivisionsList?.sectionMap
            val preparedQuestionDetails =
                if (sectionMap == null) null else sectionMap[selectedSectionId]
            val questionCountDetails =
                preparedQuestionDetails?.questionCountDetails
            if (questionCountDetails != null) {
                val calcCounts = questionCountDetails.calcCount
                count = calcCounts.highDifficultyQuestionModeCounts.unused +
                        calcCounts.easyDifficultyQuestionModeCounts.unused +
                        calcCounts.mediumDifficultyQuestionModeCounts.unused
                val noCalcCounts = questionCountDetails.noCalcCount
                noCalcCount = noCalcCounts.highDifficultyQuestionModeCounts.unused +
                        noCalcCounts.easyDifficultyQuestionModeCounts.unused +
                        noCalcCounts.mediumDifficultyQuestionModeCounts.unused
            }
            when (questionTypeForCreateTest) {
                QuestionTypeForCreateTest.TYPE_1 -> {}
                QuestionTypeForCreateTest.TYPE_2 -> count = noCalcCount
                else -> count += noCalcCount
            }
            return count
        }

    /**
     * With calculator 12 and non-calculator 5, TYPE_1 gives 12, TYPE_2 gives 5, and any other
     * type, null included, gives 17.
     */
    private fun getCountByQuestionType(calcCount: Int, noCalcCount: Int): Int {
        var count = 0
        when (questionTypeForCreateTest) {
            QuestionTypeForCreateTest.TYPE_1 -> count = calcCount
            QuestionTypeForCreateTest.TYPE_2 -> count = noCalcCount
            else -> count = calcCount + noCalcCount
        }
        return count
    }

    /**
     * Difficulty levels come from the criteria, else this fragment's set when non-empty, else the
     * defaults. Each mode, division and level adds questions minus the marked intersection, and
     * passages either by unique id or by direct count.
     */
    private fun getQuestionCountsForSkillAndFullBased(
        subjectsList: List<Division>?,
        abstractPoolTypeIdForCreateTest: Int,
        isFreeTrial: Boolean
    ) {
        // This HashSet is used to store the passage ids and calculate passage count only, if drill down the question tree node till passage level
        var selectedResourceType = 0
        val passageIds = HashSet<Int>()
        val difficultyLevelSet = if (createTestCriteria?.selectedDifficultyLevel == null) {
            if (this.difficultyLevelSet.isNullOrEmpty()) {
                CommonUtils.getDefaultDifficultyLevelSet()
            } else this.difficultyLevelSet
        } else {
            createTestCriteria?.selectedDifficultyLevel
        }
        if (!subjectsList.isNullOrEmpty()) {
            val selectedQuesModes = createTestCriteria?.selectedQuestionModes ?: emptyList()
            var commonQuesCount = 0
            var writingInterSectionCommonCount = 0
            var passageOrAbstractId = 0
            // Question modes whose abstracts are gathered as passage ids when several modes are selected
            val abstractIntersectionQuesModes: Set<QuestionMode> = setOf(
                QuestionMode.MARKED, QuestionMode.CORRECT,
                QuestionMode.INCORRECT, QuestionMode.OMITTED
            )
            // Iterates the selected modes; an empty selection leaves the counts at 0 but still
            // stores them.
            for (qMode in selectedQuesModes) {
                val isAbstractEffectQuesMode: Boolean = qMode in abstractIntersectionQuesModes
                // Looping Subjects
                for (subject in subjectsList) {
                    for (selectedLevels in difficultyLevelSet ?: emptyList()) {
                        val diffMode =
                            DifficultyMode.getDifficultyModeById(
                                selectedLevels.toInt()
                            )
                        commonQuesCount +=
                            CommonUtils.getCounts(
                                subject, qMode, questionTypeForCreateTest,
                                null, diffMode, false
                            ) -
                                    CommonUtils.getMarkedIntersectionCount(
                                        qMode,
                                        selectedQuesModes, subject, questionTypeForCreateTest,
                                        null, diffMode
                                    )
                        if (!subject.abstractLevelCountMap.isNullOrEmpty()) {
                            // With several modes, intersection modes gather passage ids so each
                            // passage counts once: INCORRECT ids {1,2} and MARKED ids {2,3} give
                            // 3, not 4.
                            if (selectedQuesModes.size > 1 && isAbstractEffectQuesMode) {
                                passageIds.addAll(
                                    CommonUtils.getPassageIdList(
                                        qMode,
                                        subject, questionTypeForCreateTest, diffMode
                                    )
                                )
                            } else {
                                passageOrAbstractId +=
                                    CommonUtils.getCounts(
                                        subject, qMode,
                                        questionTypeForCreateTest, null, diffMode, true
                                    )
                            }
                            selectedResourceType = 1
                        }
                    }
                }
            }
            // Free-trial calls store only the question count.
            if (isFreeTrial) {
                freeTrialWritingQuestionCountsMap.put(
                    abstractPoolTypeIdForCreateTest,
                    commonQuesCount
                )
            } else {
                writingQuestionCountsMap.put(abstractPoolTypeIdForCreateTest, commonQuesCount)
                // A pool type with no passage data clears every stored passage count, not just its
                // own.
                if (selectedResourceType != 0) {
                    writingInterSectionCommonCount = passageOrAbstractId + passageIds.size
                    writingAbstractCountsMap.put(
                        abstractPoolTypeIdForCreateTest,
                        writingInterSectionCommonCount
                    )
                } else {
                    writingAbstractCountsMap.clear()
                }
            }
        }
    }

    // Works out the question counts and the abstract (passage) counts per difficulty level
    // for the selected subjects and stores them in the count maps.
    private fun getDifficultyLevelCountsForSelectedSection(subjectsList : List<Division>?, isFreeTier: Boolean) {

        /** passage List to find the unique count for each difficulty levels **/
        val lowPassageIds = HashSet<Int>()
        val mediumPassageIds = HashSet<Int>()
        val highPassageIds = HashSet<Int>()

        // Counts use the selected modes; with none selected every level stays 0, but the zeros are
        // still stored, so the question map has entries afterwards.
        var selectedQuestionModes = createTestCriteria?.selectedQuestionModes
        if (selectedQuestionModes == null) {
            selectedQuestionModes = emptyList()
        }

        /** Get low, medium, high question counts for each difficulty levels after excluding the total difficulty level marked question id intersection count **/
        var lowCounts = 0
        var mediumCounts = 0
        var highCounts = 0

        var hasAbstractLevels =false
        var abstractLowCounts = 0
        var abstractMediumCounts = 0
        var abstractHighCounts = 0


        if (!subjectsList.isNullOrEmpty()) {
            // Intersection modes gather passages by id when more than one mode is chosen; all
            // other cases add passage counts directly.
            for (questionMode in selectedQuestionModes) {
                /** Abstract boolean to check whether we need question counts or passage counts  **/
                val abstract = setOf(QbankEnums.QuestionMode.MARKED, QbankEnums.QuestionMode.CORRECT, QbankEnums.QuestionMode.INCORRECT, QbankEnums.QuestionMode.OMITTED).contains(questionMode)

                for (section in subjectsList) {
                    // Division entries count only the super division and leave the inner loop once
                    // it is found.
                    if (viewModel.isCreateTestForDivision.get()) {
                        if (section.id == viewModel.superDivisionId) {
                        /**
                         * Each difficulty level count excludes the marked intersection count
                         **/

                            lowCounts += CommonUtils.getCounts(section, questionMode, questionTypeForCreateTest, viewModel.questionSourceForCreateTest, QbankEnums.DifficultyMode.LOW,false) -
                                    CommonUtils.getMarkedIntersectionCount(questionMode, selectedQuestionModes, section, questionTypeForCreateTest, viewModel.questionSourceForCreateTest, QbankEnums.DifficultyMode.LOW);

                            mediumCounts += CommonUtils.getCounts(section, questionMode, questionTypeForCreateTest, viewModel.questionSourceForCreateTest, QbankEnums.DifficultyMode.MEDIUM,false) -
                                    CommonUtils.getMarkedIntersectionCount(questionMode, selectedQuestionModes, section, questionTypeForCreateTest, viewModel.questionSourceForCreateTest, QbankEnums.DifficultyMode.MEDIUM);

                            highCounts += CommonUtils.getCounts(section, questionMode, questionTypeForCreateTest, viewModel.questionSourceForCreateTest, QbankEnums.DifficultyMode.HIGH,false) -
                                    CommonUtils.getMarkedIntersectionCount(questionMode, selectedQuestionModes, section, questionTypeForCreateTest, viewModel.questionSourceForCreateTest, QbankEnums.DifficultyMode.HIGH);

                            /**
                             * If abstracts exist: collect unique passage ids when more than one question mode is selected,
                             * otherwise use the abstract counts directly
                             * **/

                            section.getAbstractLevelCountMap()?.let {
                                if (it.isNotEmpty()) {
                                    //passage List to find the unique count for each difficulty levels
                                    if (selectedQuestionModes.size > 1 && abstract) {
                                        lowPassageIds.addAll(CommonUtils.getPassageIdList(questionMode, section, questionTypeForCreateTest, QbankEnums.DifficultyMode.LOW));
                                        mediumPassageIds.addAll(CommonUtils.getPassageIdList(questionMode, section, questionTypeForCreateTest, QbankEnums.DifficultyMode.MEDIUM))
                                        highPassageIds.addAll(CommonUtils.getPassageIdList(questionMode, section, questionTypeForCreateTest, QbankEnums.DifficultyMode.HIGH))
                                    } else {
                                        abstractLowCounts +=
                                                (CommonUtils.getCounts( section, questionMode, questionTypeForCreateTest, null, QbankEnums.DifficultyMode.LOW, true))

                                        abstractMediumCounts += CommonUtils.getCounts(  section, questionMode, questionTypeForCreateTest, null, QbankEnums.DifficultyMode.MEDIUM, true)

                                        abstractHighCounts += CommonUtils.getCounts(  section, questionMode, questionTypeForCreateTest, null, QbankEnums.DifficultyMode.HIGH, true)
                                    }

                                    hasAbstractLevels = true;
                                }
                            }

                            break
                        }
                    } else {

                        // Each level adds the mode's count minus its marked intersection; with 10
                        // low questions of which 2 overlap, low grows by 8.
                        lowCounts += CommonUtils.getCounts(section, questionMode, questionTypeForCreateTest, viewModel.questionSourceForCreateTest, QbankEnums.DifficultyMode.LOW,false) -
                                CommonUtils.getMarkedIntersectionCount(questionMode, selectedQuestionModes, section, questionTypeForCreateTest, viewModel.questionSourceForCreateTest, QbankEnums.DifficultyMode.LOW);

                        mediumCounts += CommonUtils.getCounts(section, questionMode, questionTypeForCreateTest, viewModel.questionSourceForCreateTest, QbankEnums.DifficultyMode.MEDIUM,false) -
                                CommonUtils.getMarkedIntersectionCount(questionMode, selectedQuestionModes, section, questionTypeForCreateTest, viewModel.questionSourceForCreateTest, QbankEnums.DifficultyMode.MEDIUM);

                        highCounts += CommonUtils.getCounts(section, questionMode, questionTypeForCreateTest, viewModel.questionSourceForCreateTest, QbankEnums.DifficultyMode.HIGH,false) -
                                CommonUtils.getMarkedIntersectionCount(questionMode, selectedQuestionModes, section, questionTypeForCreateTest, viewModel.questionSourceForCreateTest, QbankEnums.DifficultyMode.HIGH);

                        section.getAbstractLevelCountMap()?.let {
                            if (it.isNotEmpty()) {
                                //passage List to find the unique count for each difficulty levels
                                if (selectedQuestionModes.size > 1 && abstract) {
                                    lowPassageIds.addAll(CommonUtils.getPassageIdList(questionMode, section, questionTypeForCreateTest, QbankEnums.DifficultyMode.LOW));
                                    mediumPassageIds.addAll(CommonUtils.getPassageIdList(questionMode, section, questionTypeForCreateTest, QbankEnums.DifficultyMode.MEDIUM))
                                    highPassageIds.addAll(CommonUtils.getPassageIdList(questionMode, section, questionTypeForCreateTest, QbankEnums.DifficultyMode.HIGH))
                                } else {
                                    abstractLowCounts +=
                                        (CommonUtils.getCounts( section, questionMode, questionTypeForCreateTest, null, QbankEnums.DifficultyMode.LOW, true))

                                    abstractMediumCounts += CommonUtils.getCounts(  section, questionMode, questionTypeForCreateTest, null, QbankEnums.DifficultyMode.MEDIUM, true)

                                    abstractHighCounts += CommonUtils.getCounts(  section, questionMode, questionTypeForCreateTest, null, QbankEnums.DifficultyMode.HIGH, true)
                                }

                                hasAbstractLevels = true;
                            }
                        }

                    }
                }
            }

        }

        // Question counts go into the full or free-trial map; passage counts always go into the
        // full passage map.
        if (!isFreeTier) {
            difficultyLevelQuestionsCountsMap[QbankEnums.DifficultyMode.LOW] = lowCounts
            difficultyLevelQuestionsCountsMap[QbankEnums.DifficultyMode.MEDIUM] = mediumCounts
            difficultyLevelQuestionsCountsMap[QbankEnums.DifficultyMode.HIGH] = highCounts
        } else {
            freeTrialDifficultyLevelCountsMap[QbankEnums.DifficultyMode.LOW] = lowCounts
            freeTrialDifficultyLevelCountsMap[QbankEnums.DifficultyMode.MEDIUM] = mediumCounts
            freeTrialDifficultyLevelCountsMap[QbankEnums.DifficultyMode.HIGH] = highCounts
        }

        // Direct passage counts plus unique ids make each level's total; without passage data, the
        // map is cleared.
        if (hasAbstractLevels) {
            //Question count for each difficulty levels + Passage Count --> Total difficulty Level counts
            abstractLowCounts += lowPassageIds.size
            abstractMediumCounts += mediumPassageIds.size
            abstractHighCounts += highPassageIds.size
            difficultyLevelAbstractCountsMap[QbankEnums.DifficultyMode.LOW] = abstractLowCounts
            difficultyLevelAbstractCountsMap[QbankEnums.DifficultyMode.MEDIUM] = abstractMediumCounts
            difficultyLevelAbstractCountsMap[QbankEnums.DifficultyMode.HIGH] = abstractHighCounts
        } else {
            difficultyLevelAbstractCountsMap.clear();
        }

    }


    /**
     * Builds the info popup for the given info key and shows it centered over the screen.
     */
    private fun showTestModeInfoPopup(infoName: String?) {
        // Opens only while the open flag is set, which onClick and onViewCreated arrange; on
        // phones the toolbar is recoloured first.
        if (viewModel.isTestModeInfoPopupOpen) {
            if (!isTablet) CommonUtils.changeToolbarColor(toolbar, resources)
        } else return
        infoName ?: return
        val rootGroup = binding.root as? ViewGroup ?: return
        // Tags are lowercased to match the keys below; an unknown key or a missing inflater shows
        // nothing.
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
                            findViewById<TextView>(R.id.quickTestHeaderTv)?.setText(
                                if (qBankId == QBANK_ID.SAT.qbankId)
                                    R.string.pratice_type_desc_sat
                                else
                                    R.string.pratice_type_desc_act
                            )
                        } else {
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
                        // Uses the first word of the subscription name, for example "Alpha" from
                        // "Alpha Beta", or an empty string when there is no name.
                        if (CourseFeatureUtils.isNgn(qBankApplication)) {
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
                            val isCollegePrep = topLevelProduct == TopLevelProduct.COLLEGEPREP
                                    && getAllCountsForQuestionType(
                                QuestionTypeForCreateTest.TYPE_7,
                                viewModel.divisionsList,
                                viewModel.questionSourceForCreateTest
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
                        findViewById<TextView>(R.id.quickTestHeaderTv)
                            ?.setLineSpacing(convertDpToPixel(resources, 4f), 1f)
                    }
            }

            else -> {
                return
            }
        } ?: return

        // Tablets get a width from getScaledPixelValue(550) and a wrapped height, phones the full
        // screen; without an activity the tablet popup is null and nothing shows.
        popupWindow = if (isTablet) {
            activity?.getScaledPixelValue(550)
                ?.let { PopupWindow(popUpView, it, ViewGroup.LayoutParams.WRAP_CONTENT, true) }
        } else {
            PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        }

        // Clicks on the close view go to onClick, which dismisses the popup when the view is
        // tagged CLOSE_INFO.
        popUpView.findViewById<View>(R.id.close_info)?.setOnClickListener(this)

        // Showing is deferred with post. Dismissing undims the screen, clears the open flag and
        // restores the toolbar on phones.
        binding.createTestLayout.post {
            popupWindow?.run {
                CommonUtils.dimLayout(activity)
                showAtLocation(popUpView, Gravity.CENTER, 0, 0)
                setOnDismissListener {
                    CommonUtils.undimLayout(activity)
                    viewModel.isTestModeInfoPopupOpen = false
                    if (!isTablet) CommonUtils.resetToolbar(toolbar, resources)
                }
            }
        }
    }

    /**
     * Only the three qbank kinds checked here get the quick test and collapsible headers; others
     * never touch these views.
     */
    private fun initializeQuickTestViews() {
        if (CommonUtilsKotlin.isDSATQBank(qBankId) || qBankId == QbankEnums.QBANK_ID.SAT.qbankId || qBankId == QbankEnums.QBANK_ID.ACT.qbankId) {
            binding.basicModeHeader.visible()
            binding.advancedModeHeader.visible()

            binding.advancedModeHeader.setOnClickListener(this)
            binding.basicModeHeader.setOnClickListener(this)
            binding.quickTestInfo.setOnClickListener(this)
            binding.personalizeImg.setOnClickListener(this)
            binding.quickTest.setOnClickListener(this)

            sectionInfoNumberTv = binding.sectionInfoTv01
            sectionInfoTextTv = binding.sectionInfoTv02

             // Focusing the input moves the caret after any existing number.
             binding.noOfQuickQuestions.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        if (binding.noOfQuickQuestions.text.isNotEmpty()) binding.noOfQuickQuestions.setSelection(
                            binding.noOfQuickQuestions.text.length

                        )
                    }
                }

            // Collapsed states saved in the view model are replayed on the new views.
            if (viewModel.isBasicModeLayoutHidden) {
                CommonUtils.showHideLayout(binding.basicModeUpDownImg, binding.quickTestLayout)
            }

            if (viewModel.isAdvancedModeLayoutHidden) {
                CommonUtils.showHideLayout(
                    binding.advancedModeUpDownImg,
                    binding.advancedSectionalHeaderLayout
                )
            }
            hideQuickTestMode()
        }
    }

    /**
     * Main build step, run once data is ready: it wires info clicks, settles question type, source
     * and test mode, then builds either section tabs or the flat sections, and finally the quick
     * test views.
     */
    internal fun initializeView() {
        gotoSubjectsView.visible()

        binding.loadSubjectsFragmentBtn.visible()

        binding.infoImg.setOnClickListener(this)
        binding.questionModeInfo.setOnClickListener(this)
        binding.difficultyLevelInfo.setOnClickListener(this)
        binding.questionSourceInfoImg.setOnClickListener(this)
        binding.sectionInfoImg.setOnClickListener(this)
        binding.loadSubjectsFragmentBtn.setOnClickListener(this)
        binding.questionTypeinfoImg.setOnClickListener(this)
        binding.satPracticeTypeInfoImg.setOnClickListener(this)
        binding.questionCategoryInfo.setOnClickListener(this)

        pref = (activity.getValidContext())?.getSharedPreferences(
            "TEST_CREATION_VALUES", Context.MODE_PRIVATE
        )

        // isNgn products start at TYPE_5, the next group at 1, and one qbank at TYPE_7 when it has
        // such questions; all others start at the resource default.
        val questionTypeId = when {
            CourseFeatureUtils.isNgn(qBankApplication) -> QbankEnums.QuestionTypeForCreateTest.TYPE_5.questionTypeId
            qBankId == QbankEnums.QBANK_ID.CIMA.qbankId || CommonUtilsKotlin.isLSE(qBankId) || qBankId == QbankEnums.QBANK_ID.CFA_LEVEL_3_2025.qbankId || CommonUtilsKotlin.isCMTProduct(qBankId) || CommonUtilsKotlin.isCAIAProduct(
                qBankId
            ) -> 1

            qBankId == QbankEnums.QBANK_ID.CFA_LEVEL_2.qbankId -> {
                if (getAllCountsForQuestionType(
                        QbankEnums.QuestionTypeForCreateTest.TYPE_7,
                        viewModel.divisionsList,
                        viewModel.questionSourceForCreateTest
                    ) > 0
                ) QbankEnums.QuestionTypeForCreateTest.TYPE_7.questionTypeId
                else resources.getInteger(R.integer.defaultQuestionTypeForCreateTest)
            }

            else -> resources.getInteger(R.integer.defaultQuestionTypeForCreateTest)
        }
        // A type from the arguments or an earlier section choice is kept; otherwise the saved
        // QUESTION_TYPE index is used, with the default above.
        if (null == questionTypeForCreateTest) {
            questionTypeForCreateTest = pref?.let {
                QbankEnums.QuestionTypeForCreateTest.getQuestionTypeByIndex(
                    it.getInt(

                        "QUESTION_TYPE", questionTypeId
                    )
                )
            }
        }

        // Qbanks with sources get a saved source once, with a default for each group; other qbanks
        // keep null.
        if (CommonUtils.hasQuestionSource(qBankId) && viewModel.questionSourceForCreateTest == null) {
            viewModel.questionSourceForCreateTest = when {
                CommonUtilsKotlin.isNewCPA(qBankId) -> {
                    QbankEnums.QuestionSource.getQuestionSourceById(
                        pref?.getInt(

                            "QUESTION_SOURCE", QbankEnums.QuestionSource.UWORLD.questionSourceId
                        ) ?: QbankEnums.QuestionSource.UWORLD.questionSourceId
                    )
                }

                CommonUtilsKotlin.isCMAProduct(qBankId) || CommonUtilsKotlin.isCMTProduct(qBankId) || CommonUtilsKotlin.isCAIAProduct(qBankId) || qBankId == QbankEnums.QBANK_ID.CIMA.qbankId -> {
                    QbankEnums.QuestionSource.getQuestionSourceById(
                        pref?.getInt(
                            "QUESTION_SOURCE",
                            QbankEnums.QuestionSource.TEST_BANK.questionSourceId
                        ) ?: QbankEnums.QuestionSource.TEST_BANK.questionSourceId
                    )
                }

                else -> null
            }
        }

        // The saved test mode, defaulting to TUTOR, is read first; the switches below show it.
        createTestCriteria?.testMode =
            CommonUtils.getTestModeByDesc(
                pref?.getString(
                    "TEST_MODE",
                    "TUTOR"
                )
            )

        // This kind of qbank hides the test mode choice and always uses tutor mode.
        if (CommonUtilsKotlin.isLSE(qBankId)) {
            binding.testModeLayout.gone()
            createTestCriteria?.testMode = QbankEnums.TestMode.TUTOR
        } else {
            // Timed and Tutor/Untimed
            val tutorSwitchButton = binding.tutorSwitchButton
            val timedSwitchButton = binding.timedSwitchButton
            tutorSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                testModeSwitchButton(isChecked, timedSwitchButton.isChecked)
            }

            binding.extendTimeButton.setOnClickListener {
                displayAccommodationTimePopUp()
            }

            binding.extendTimeText.setOnClickListener {
                displayAccommodationTimePopUp()
            }

            // Subscriptions with new course features and a positive id use that id. Otherwise a
            // non-zero qbank id is used, and a missing one leaves the view model's value.
            qBankApplication?.let {
                when {
                    it.subscription.isNewCourseFeature && it.subscription.productNew.allottedTimeTypeId > 0 ->
                        viewModel.accommodationTimeTypeId = (it.subscription.productNew.allottedTimeTypeId)

                    else ->
                        it.subscription.qbankMap?.get(qBankId)?.allottedTimeTypeId.takeIf { id ->
                            id != 0
                        }?.let { timeTypeId ->
                            viewModel.accommodationTimeTypeId = (timeTypeId)
                        }
                }
            }

            // Turning timed mode on shows the extended time controls; both switches then save the
            // combined mode.
            timedSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                setExtendedTimeTypeDetails(isChecked, viewModel.accommodationTimeTypeId)
                testModeSwitchButton(tutorSwitchButton.isChecked, isChecked)
            }

            // Maps the stored mode onto the two switches: TIMED is timed only, TUTOR is tutor only,
            // TIMEDTUTOR is both, and anything else is neither.
            val (isTutorMode, isTimedTest) = when (createTestCriteria?.testMode) {
                QbankEnums.TestMode.TIMED -> false to true
                QbankEnums.TestMode.TUTOR -> true to false
                QbankEnums.TestMode.TIMEDTUTOR -> true to true
                else -> false to false
            }

            // The listeners are already attached, so these assignments save TEST_MODE again
            // whenever they change a switch.
            tutorSwitchButton.isChecked = isTutorMode
            timedSwitchButton.isChecked = isTimedTest

            setExtendedTimeTypeDetails(timedSwitchButton.isChecked, viewModel.accommodationTimeTypeId)
        }
        // Sections come from the fetched list; tabs are used only when there are sections and the
        // qbank does not use sections as its selection category.
        sectionListMap = viewModel.divisionsList?.sectionMap
        // show sections only if any division exist
        if (sectionListMap != null && !sectionListMap.isNullOrEmpty() && !CommonUtilsKotlin.useSectionAsSelectionCategory(qBankId)) {
            buildSectionTab()
        } else {
            // Without sections the divisions are keyed by section 0 (ALL); -1 is left for the
            // section check boxes of qbanks that use sections as the selection category.
            if (!CommonUtilsKotlin.useSectionAsSelectionCategory(qBankId)) selectedSectionId = QbankEnumsKotlin.Section.ALL.sectionId
            if (CommonUtils.showTestTypes(topLevelProduct, qBankId)) {
                buildTabsForTest(false)
            }
            if (CommonUtilsKotlin.useSectionAsSelectionCategory(qBankId)) {
                buildSectionTypeSection()
            }
            buildQuestionCategorySection()
            buildQuestionModeSection()
            buildDifficultyModeSection()
            buildQuestionTypeSection()
            buildQuestionSourceSection()
            // Built after the other sections, since it reads the selectedSectionId set above.
            buildAdaptiveTestUI()

        }
        // Runs after the sections, so hideQuickTestMode sees the current counts.
        initializeQuickTestViews()

        // pref is replaced by the test creation count preferences, or cleared without an activity
        pref = activity?.getSharedPreferences("TEST_CREATION_COUNT", Context.MODE_PRIVATE)?.also {
            testCreationCount = it.getInt("TEST_CREATION_COUNT", 0)
        }
    }

    /**
     * Builds one check box per section; selectedSectionId is -1 for none, 0 for several, and a
     * section id for one.
     */
    private fun buildSectionTypeSection() {
        binding.questionSectionHeader.visible()
        binding.sectionLayoutCheckbox.removeAllViews()
        binding.sectionLayoutCheckbox.visible()
        // Without a context, the cleared and shown layout stays empty.
        if (context == null) {
            return
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context)
        }

        //Restore selected section value from shared preference
        activity?.getSharedPreferences("SECTION_CREATION_VALUES", Context.MODE_PRIVATE)?.apply {
            // The saved id is used when it names a section or when the qbank uses sections as its
            // selection category.
            val sectionId = getInt("SECTION_ID", selectedSectionId)

            //Verify the selected section is available for current course id
            if ((sectionListMap?.containsKey(sectionId) == true)
                || CommonUtilsKotlin.useSectionAsSelectionCategory(qBankId)
            ) selectedSectionId = sectionId
        }

        createTestCriteria?.section = QbankEnumsKotlin.Section.getSectionById(selectedSectionId)

        //Create section check UI
        var layout: View? = null
        sectionListMap?.values?.forEach { section ->

            inflater?.inflate(R.layout.radio_button_list_item, binding.questionSourceLayoutCheckbox, false)?.let {
                layout = it
                it.id = section.id
                it.contentDescription = section.name
                val radioButton = it.findViewById<TextView>(R.id.label)
                radioButton?.text = section.name
                // Each section shows the ALL-mode count over its divisions with the current type
                // and source.
                var count = 0
                val subjectDivisionsMap = viewModel.divisionsList?.subjectDivisionsMap
                subjectDivisionsMap?.get(section.id)?.forEach { divisionChild: Division? ->
                    count += CommonUtils.getQuestionCountsForAllDifficultLevels(
                        divisionChild,
                        QbankEnums.QuestionMode.ALL,
                        questionTypeForCreateTest,
                        viewModel.questionSourceForCreateTest
                    )
                }

                it.findViewById<TextView>(R.id.countTextView)?.let { textView ->
                    textView.visible()
                    textView.text = String.format(Locale.ENGLISH, "%d", count)
                }

                if (viewModel.isFreeTrial) {
                    var freeTrialCount = 0
                    viewModel.freeTrialDivisionsList?.subjectDivisionsMap?.get(section.id)?.forEach { divisionChild: Division? ->
                        freeTrialCount += CommonUtils.getQuestionCountsForAllDifficultLevels(
                            divisionChild,
                            QbankEnums.QuestionMode.ALL,
                            questionTypeForCreateTest,
                            viewModel.questionSourceForCreateTest
                        )
                    }

                    generateFreeTrialViews(it, freeTrialCount.toString())
                }

                val checkBoxTV = it.findViewById<CustomTextView>(R.id.checkBoxTV)

                checkBoxTV?.apply {
                    visible()

                    // Empty sections are greyed; a section is checked when it alone is selected or
                    // when the selection value equals the ALL section id.
                    if (count == 0) {
                        //Disable section
                        setTextColor(resources.getColor(R.color.gray_b2b2b2, null))
                        radioButton?.setTextColor(resources.getColor(R.color.gray_b2b2b2, null))
                    } else if (selectedSectionId == section.id || selectedSectionId == QbankEnums.Section.ALL.sectionId) {
                        tag = "check"
                        text = resources.getString(R.string.fa_check_square)
                        setTextColor(resources.getColor(R.color.acolor, null))
                        typeface = FontManager.getTypeface(context, resources.getString(R.string.fa_solid))
                    } else {
                        setTextColor(resources.getColor(R.color.gray_aeaeae, null))
                        typeface = FontManager.getTypeface(context, resources.getString(R.string.fa_light))
                    }
                }

                if (checkBoxTV != null) it.setOnClickListener { _ ->
                    if (count == 0) return@setOnClickListener
                    val isChecked = checkBoxTV.tag != "check"
                    checkBoxTV.apply {
                        tag = if (isChecked) "check" else "uncheck"
                        text = if (isChecked) {
                            resources.getString(R.string.fa_check_square)
                        } else resources.getString(R.string.fa_square)
                        setTextColor(resources.getColor(if (isChecked) R.color.acolor else R.color.gray_aeaeae, null))
                        typeface = FontManager.getTypeface(
                            context,
                            resources.getString(if (isChecked) R.string.fa_solid else R.string.fa_light)
                        )
                    }

                    // From none, checking A selects A; checking another while one is selected
                    // gives 0; unchecking while at 0 picks the first section other than the
                    // clicked one; any other uncheck gives -1.
                    selectedSectionId = when {
                        //Select current section
                        isChecked && selectedSectionId == -1 -> {
                            section.id
                        }
                        //Select all section
                        isChecked -> {
                            0
                        }
                        // Unselect current section and select another section if selected section is 0 (Multiple)
                        !isChecked && selectedSectionId == 0 -> {
                            viewModel.divisionsList?.sectionMap?.values
                                ?.firstOrNull { other -> other.id != section.id }?.id ?: -1
                        }
                        // No section selected
                        else -> -1
                    }

                    // The choice is saved as SECTION_ID and the dependent sections are rebuilt,
                    // category first.
                    createTestCriteria?.section = QbankEnumsKotlin.Section.getSectionById(selectedSectionId)
                    activity?.getSharedPreferences("SECTION_CREATION_VALUES", Context.MODE_PRIVATE)?.apply {
                        //Saves the selected section into shared preference
                        edit().putInt("SECTION_ID", selectedSectionId).apply()
                    }
                    buildQuestionCategorySection()
                    //Dynamic Modes based on sections.
                    buildQuestionModeSection()
                    buildDifficultyModeSection()
                    buildQuestionTypeSection()
                }

                binding.sectionLayoutCheckbox.addView(it)
            }
        }

        //Update background of last item
        layout?.setBackgroundColor(resources.getColor(R.color.screen_background_white, null))
    }

    /**
     * Counts unused plus omitted questions for the section, falling back to the list totals when
     * there are no divisions. 120 plus 35 is 155, enough when taken tests are below the limit.
     */
    private fun buildAdaptiveTestUI() {
        if (viewModel.showAdaptiveTestTab) {
            var totalQuestionsCount = 0
            val divisionChildren = if (viewModel.divisionsList != null &&
                viewModel.divisionsList?.subjectDivisionsMap?.get(selectedSectionId)?.isNotEmpty() == true
            ) {
                viewModel.divisionsList?.subjectDivisionsMap?.get(selectedSectionId) ?: emptyList()
            } else {
                emptyList()
            }

            divisionChildren.forEach {
                totalQuestionsCount += CommonUtils.getQuestionCountsForAllDifficultLevels(it, QbankEnums.QuestionMode.UNUSED, QbankEnums.QuestionTypeForCreateTest.TYPE_0, QbankEnums.QuestionSource.ALL)
                totalQuestionsCount += CommonUtils.getQuestionCountsForAllDifficultLevels(it, QbankEnums.QuestionMode.OMITTED, QbankEnums.QuestionTypeForCreateTest.TYPE_0, QbankEnums.QuestionSource.ALL)
            }
            if (divisionChildren.isEmpty()) {
                viewModel.divisionsList?.let {
                    totalQuestionsCount = it.unusedCount + it.omittedCount
                }
            }
            binding.adaptiveTestLayout.catAvailableQuestionCount.text = String.format(getString(R.string._d), totalQuestionsCount)

            // Taken tests are the records passing AdaptiveTestTakenFilter; no records count as 0.
            val testsTaken = viewModel.testRecords?.stream()?.filter {
                AdaptiveTestTakenFilter(it)
            }?.count()?.toInt()?.let { return@let it } ?: 0

            val isCatTestEnabled = totalQuestionsCount >= MINIMUM_QUESTIONS_REQUIRED_FOR_ADAPTIVE_TEST
                    && testsTaken < CourseFeatureUtils.getAdaptiveTestLimit(qBankApplication?.subscription)

            binding.adaptiveTestLayout.catAvailableQuestionCount.setTextColor(
                resources.getColor(
                    if (isCatTestEnabled) R.color.button_background_color_default else R.color.red_BC2222,
                    null
                )
            )
            // The disabled button is dimmed to 40% opacity.
            if (!isCatTestEnabled) binding.generateCatTest.alpha = .4f
            binding.generateCatTest.isEnabled = isCatTestEnabled
            binding.adaptiveTestLayout.lowQuestionCountInfo.visibleOrGone(!isCatTestEnabled)

            binding.generateCatTest.setOnClickListener(this)
            binding.adaptiveTestLayout.lowQuestionCountInfo.setOnClickListener(this)

            binding.adaptiveTestLayout.expandCollapseText.setOnClickListener(this)


            binding.adaptiveTestLayout.expandCollapseText.setText(if (viewModel.showCatVsSADescription) R.string.collapse_all else R.string.expand_all)

            binding.adaptiveTestLayout.catTestComparisonRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.adaptiveTestLayout.catTestComparisonRecyclerView.adapter = CATComparisonRecyclerAdapter(
                resources.getStringArray(R.array.cat_vs_self_assessment_feature_names),
                resources.getStringArray(R.array.cat_vs_self_assessment_features_description),
                resources.getStringArray(R.array.cat_comparison_values),
                resources.getStringArray(R.array.self_assessment_comparison_values)
            )

            binding.adaptiveTestLayout.catTestComparisonRecyclerView.visibleOrGone(viewModel.showCatVsSADescription)

            // Adaptive entries get practice and adaptive tabs instead of test type tabs.
            buildTabsForTest(true)
        }

    }

    /**
     * The popup starts on the current accommodation id. Apply turns the checked radio index into
     * an id by adding 1, so the third option gives 3, and saves only an id that changed.
     */
    private fun displayAccommodationTimePopUp() {
        val accommodationTimePopupFragment = CustomPopupWindowFragment()
        accommodationTimePopupFragment.setDialogKey(CustomPopupWindowFragment.TIME_ACCOMMODATION)
        val accommodationBundle = Bundle()
        accommodationBundle.putInt(
            "SELECTED_TIME_ACCOMMODATION", viewModel.accommodationTimeTypeId,
        )
        accommodationTimePopupFragment.arguments = accommodationBundle
        accommodationTimePopupFragment.setClickListener { v: View ->
            if ("APPLY" == v.tag?.toString()) {
                val rootView = accommodationTimePopupFragment.view ?: return@setClickListener
                val timeRadioGrp =
                    rootView
                        .findViewById<RadioGroup>(
                            R.id.selectedTimeRadioGroup,
                        ) ?: return@setClickListener
                val selectId =
                    timeRadioGrp.indexOfChild(
                        timeRadioGrp.findViewById<RadioButton>(
                            timeRadioGrp.checkedRadioButtonId,
                        ),
                    )
                // Accommodation type ids start at 1, radio button indexes at 0
                qBankApplication?.let {
                    if (viewModel.accommodationTimeTypeId != selectId + 1) {viewModel.saveAccommodationInCourseFeature(
                        it.subscription.subscriptionId,
                        selectId + 1,
                        it.userInfo,
                    )
                    }
                }
                accommodationTimePopupFragment.dismiss()
            } else if ("CANCEL" == v.tag?.toString()) {
                accommodationTimePopupFragment.dismiss()
            }
        }
        accommodationTimePopupFragment.show(activity)
    }

    /**
     * Runs only with a non-empty state list. It turns the first-time flag off on the subscription
     * and allows at least one state even when the feature gives 0.
     */
    fun displayStateSelectionPopup() {
        viewModel.stateList?.let { stateList ->
            if (stateList.isNotEmpty()) {
                qBankApplication?.let {
                    if (it.subscription.isNewCourseFeature) {
                        it.subscription.productNew.isDisplayStateSelectionPopupFirstTime = false
                    } else {
                        it.subscription
                            .qbankMap?.get(qBankId)
                        ?.isDisplayStateSelectionPopupFirstTime = false
                    }
                }
                val subscriptionObj =
                    qBankApplication?.subscription
                val stateSelectionPopupFragment =
                    CustomPopupWindowFragment()
                stateSelectionPopupFragment.setDialogKey(CustomPopupWindowFragment.STATE_SELECTION)
                val bundle = Bundle()
                if (viewModel.stateList != null) {
                    bundle.putParcelableArrayList(
                        "stateList",
                        viewModel.stateList as ArrayList<out Parcelable?>,
                    )
                }
                // A feature value of 0 is sent to the popup as 1.
                val noOfStatesBasedOnFeature =
                    CourseFeatureUtils.getNumberOfStates(subscriptionObj)
                bundle.putInt(
                    "numberOfStateSelectionAllowed",
                    if (noOfStatesBasedOnFeature == 0) {
                        1
                    } else {
                        noOfStatesBasedOnFeature
                    },
                )
                stateSelectionPopupFragment.arguments = bundle
                // Screens: 0 = state selection, 1 = confirmation, 2 = saving
                stateSelectionPopupFragment.setClickListener { v: View ->
                    val stateSelectionInstructionTextView: TextView?
                    when (v.tag.toString()) {
                        "CLOSE" -> {
                            // CLOSE returns to screen 0 and fires closeStateSelectionPopup, which
                            // may offer the test date popup.
                            stateSelectionPopupFragment.currentStateSelectionScreen = 0
                            stateSelectionPopupFragment.dismiss()
                            viewModel.closeStateSelectionPopup.call()
                        }
                        "CONTINUE" -> {
                            // CONTINUE shows the confirmation screen with the chosen states.
                            stateSelectionPopupFragment.currentStateSelectionScreen = 1
                            stateSelectionPopupFragment.view
                                ?.findViewById<View>(R.id.stateSelectionLayout)
                                .gone()
                            stateSelectionPopupFragment.view
                                ?.findViewById<View>(R.id.confirmLayout)
                                .visible()
                            stateSelectionPopupFragment.view
                                ?.findViewById<TextView>(R.id.selectedStateTextView)
                                ?.text = stateSelectionPopupFragment.selectedStatesStringBuilder
                                .toString()
                            val noteTextView =
                                stateSelectionPopupFragment.view
                                    ?.findViewById<TextView>(R.id.noteTextView) ?: return@setClickListener
                            noteTextView.text =
                                Html.fromHtml(
                                    stateSelectionPopupFragment.context?.resources?.getString(R.string.confirmation_note),
                                    Html.FROM_HTML_MODE_COMPACT,
                                )
                        }
                        "GO_BACK" -> {
                            // GO_BACK restores the selection screen and its instruction with the
                            // allowed count.
                            stateSelectionPopupFragment.currentStateSelectionScreen = 0
                            stateSelectionPopupFragment.view
                                ?.findViewById<View>(R.id.stateSelectionLayout)
                                .visible()
                            stateSelectionPopupFragment.view
                                ?.findViewById<View>(R.id.confirmLayout)
                                .gone()
                            stateSelectionInstructionTextView =
                                stateSelectionPopupFragment.view
                                    ?.findViewById(R.id.stateSelectionInstructionTextView) ?: return@setClickListener
                            stateSelectionInstructionTextView.text =
                                stateSelectionPopupFragment.context?.resources?.getString(
                                    R.string.online_state_specific_flashcard,
                                    noOfStatesBasedOnFeature,
                                )
                        }
                        "SELECT_LATER" -> {
                            // SELECT_LATER stores false under DISPLAY_STATE_SELECTION_POPUP, then
                            // asks for confirmation, whose Yes fires closeStateSelectionPopup.
                            stateSelectionPopupFragment.currentStateSelectionScreen = 0
                            pref =
                                stateSelectionPopupFragment.activity?.getSharedPreferences(
                                    "DISPLAY_STATE_SELECTION_POPUP",
                                    Context.MODE_PRIVATE,
                                )?.apply {
                                    edit().putBoolean(
                                        "DISPLAY_STATE_SELECTION_POPUP", false,
                                    ).apply()
                                }
                            stateSelectionPopupFragment.dismiss()
                            stateSelectionPopupFragment.activity?.let { activity ->
                                activity.showAlertDialog(
                                    title = stateSelectionPopupFragment.resources.getString(R.string.no_state_selected),
                                    message = stateSelectionPopupFragment.resources.getString(R.string.no_state_selected_message),
                                    positiveLabel = "Yes",
                                    onPositiveClick = { viewModel.closeStateSelectionPopup.call() },
                                )
                            }
                        }
                        "CONFIRM" -> {
                            // CONFIRM moves to screen 2 and saves the states; the observer for
                            // saveStatesInCourseFeatureCompletedEvent then shows the confirmed
                            // screen.
                            stateSelectionPopupFragment.currentStateSelectionScreen = 2
                            qBankApplication?.let {
                                viewModel.saveStatesInCourseFeature(
                                    it.subscription.subscriptionId,
                                    stateSelectionPopupFragment.stateMap, it.userInfo,
                                    stateSelectionPopupFragment,
                                )
                            }
                        }
                    }
                }
                // With no states saved yet, the popup cannot be cancelled.
                if (CourseFeatureUtils.getStates(subscriptionObj).isEmpty()) {
                    stateSelectionPopupFragment.isCancelable = false
                }
                stateSelectionPopupFragment.show(activity)
            }
        }
    }

    /**
     * Builds rows for TYPE_0, TYPE_1 and TYPE_2, each tagged MATH_SECTION, with a non-clickable
     * radio that is checked for the current type.
     */
    private fun initializeMathSection() {
        if (context == null) {
            return
        }
        mathSectionHeaderLayout = binding.mathSectionHeader
        mathSectionRadioBtnLayout = binding.mathSectionRadioBtnLayout
        mathSectionRadioBtnLayout?.removeAllViews()
        mathSectionRadioBtnLayout = binding.mathSectionRadioBtnLayout
        var lastSelectedView: View? = null
        QuestionTypeForCreateTest.values().forEach { questionType ->
            if (setOf(
                    QuestionTypeForCreateTest.TYPE_0,
                    QuestionTypeForCreateTest.TYPE_1,
                    QuestionTypeForCreateTest.TYPE_2,
                ).contains(questionType)
            ) {
                inflater?.inflate(
                    R.layout.radio_button_list_item, mathSectionRadioBtnLayout,
                    false,
                )?.apply {
                    tag = "MATH_SECTION"
                    findViewById<TextView>(R.id.label)?.let { label ->
                        label.text =
                            viewModel.getCreateTestQuestionType(this@CreateTestFragment.context, questionType.questionTypeId)
                        val radioButtonView =
                            RadioButton(this@CreateTestFragment.context).apply {
                                id = questionType.questionTypeId
                                tag = "RADIO_BUTTON"
                                visible()
                                isClickable = false
                                isChecked = questionType == questionTypeForCreateTest
                            }
                        findViewById<RadioGroup>(R.id.radio_button_view_group)?.apply {
                            addView(radioButtonView)
                            visible()
                        }
                        setOnClickListener(this@CreateTestFragment)
                        mathSectionRadioBtnLayout?.addView(this)
                        lastSelectedView = this
                    }
                }
            }
        }
        lastSelectedView?.setBackgroundColor(
            ResourcesCompat.getColor(
                resources, R.color.screen_background_white, null,
            ),
        )
    }

    /**
     * Ignored while no type is set or when the index is already the current one.
     */
    private fun changeQuestionType(questionTypeId: Int) {
        if (questionTypeForCreateTest == null || questionTypeId == questionTypeForCreateTest?.index) {
            return
        }
        updateQuestionTypeAndBuildViews(QuestionTypeForCreateTest.getQuestionTypeByIndex(questionTypeId))
    }

    /**
     * Saves the source id, or -1 without one, then rebuilds the mode and difficulty rows.
     */
    private fun updateQuestionSourceAndBuildViews() {
        val sharedPrefs =
            activity?.getSharedPreferences(
                "TEST_CREATION_VALUES",
                Context.MODE_PRIVATE,
            )
        sharedPrefs?.edit()?.putInt(
            "QUESTION_SOURCE",
            viewModel.questionSourceForCreateTest?.questionSourceId
                ?: -1,
        )?.apply()
        pref = sharedPrefs
        buildQuestionModeSection()
        buildDifficultyModeSection()
    }

    /**
     * Saves the type index, or -1, and rebuilds the source counts when a source is in use, then
     * the modes and difficulty.
     */
    private fun updateQuestionTypeAndBuildViews(newQuestionTypeForCreateTest: QuestionTypeForCreateTest) {
        questionTypeForCreateTest = newQuestionTypeForCreateTest
        val sharedPrefs =
            activity
                ?.getSharedPreferences("TEST_CREATION_VALUES", Context.MODE_PRIVATE)
                ?.apply {
                    edit()?.putInt(
                        "QUESTION_TYPE",
                        questionTypeForCreateTest?.index ?: -1,
                    )?.apply()
                }
        pref = sharedPrefs
        if (viewModel.questionSourceForCreateTest != null) {
            buildQuestionSourceSection()
        }
        buildQuestionModeSection()
        buildDifficultyModeSection()
    }

    /**
     * Needs client needs or skills. It restores QUESTION_CATEGORY, defaulting to subject systems,
     * and offers skills when present, else client needs when present.
     */
    private fun buildQuestionCategorySection() {
        if (viewModel.divisionsList?.clientNeedsList.isNullOrEmpty() && viewModel.divisionsList?.skillList.isNullOrEmpty()) return
        pref = activity?.getSharedPreferences("TEST_CREATION_VALUES", Context.MODE_PRIVATE)?.also { sharedPreferences ->
            viewModel.questionCategory = QuestionCategory.getQuestionCategory(
                    sharedPreferences.getInt(
                            "QUESTION_CATEGORY",
                            QuestionCategory.SUBJECT_SYSTEMS.id
                    )
            )
            createTestCriteria?.questionCategory = viewModel.questionCategory
        }
        binding.questionCategoryHeader.visible()
        binding.questionCategoryLayout.visible()
        var radioView: View? = null
        val listOfIds = arrayListOf(QuestionCategory.SUBJECT_SYSTEMS)
        if (viewModel.divisionsList?.skillList.isNullOrEmpty()) {
            if (!viewModel.divisionsList?.clientNeedsList.isNullOrEmpty()) {
                listOfIds.add(QuestionCategory.CLIENT_NEEDS)
            }
        } else {
            listOfIds.add(QuestionCategory.SKILLS)
        }
        for (item in listOfIds) {
            val questionCategoryView =
                    inflater?.inflate(R.layout.radio_button_list_item, binding.questionCategoryLayout, false)
            questionCategoryView?.apply {
                id = item.id
                tag = "QUESTION_CATEGORY_TYPE"
                val label = questionCategoryView.findViewById<TextView>(R.id.label)
                if (item.id == QuestionCategory.SKILLS.id) {
                    label?.text =
                            DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(qBankId, resources)
                } else {
                    label?.setText(item.nameResId)
                }
                val radioButton = RadioButton(this@CreateTestFragment.context).apply {
                    id = item.id
                    tag = "RADIO_BUTTON"
                    visible()
                    isClickable = false
                    isChecked = item == createTestCriteria?.questionCategory
                }
                val group = questionCategoryView.findViewById<RadioGroup>(R.id.radio_button_view_group)
                group?.apply {
                    addView(radioButton)
                    visible()
                }
                setOnClickListener(this@CreateTestFragment)
                binding.questionCategoryLayout.addView(this)
                radioView = this
            }
        }
        radioView?.setBackgroundColor(resources.getColor(R.color.screen_background_white, null))
    }

    /**
     * Each qbank kind has two sources; their check states are seeded once into the view model map
     * and then kept across rebuilds.
     */
    private fun buildQuestionSourceSection() {
        if (!hasQuestionSource(qBankId)) return

        val newCPA = isNewCPA(qBankId)
        val questionSource: QuestionSource
        val secondQuestionSource: QuestionSource
        if (newCPA) {
            questionSource = QuestionSource.UWORLD
            secondQuestionSource = QuestionSource.AICPA
        } else {
            questionSource = QuestionSource.TEST_BANK
            secondQuestionSource = QuestionSource.LESSON_ASSESSMENT
        }
        binding.questionSourceHeader.visible()
        binding.questionSourceLayoutCheckbox.removeAllViews()
        if (viewModel.questionSourceViewMap == null) {
            // With ALL, both start checked; otherwise only the current source does.
            viewModel.questionSourceViewMap =
                    mutableMapOf<Int, Boolean>().apply {
                        put(
                                questionSource.questionSourceId,
                                if (viewModel.questionSourceForCreateTest != QuestionSource.ALL) viewModel.questionSourceForCreateTest == questionSource else true
                        )
                        put(
                                secondQuestionSource.questionSourceId,
                                if (viewModel.questionSourceForCreateTest != QuestionSource.ALL) viewModel.questionSourceForCreateTest == secondQuestionSource else true
                        )
                    }
        }
        val questionCountsForEachQuestionSource = mutableMapOf<QuestionSource, Int>()
        // Division entries count the super division; others count the whole section.
        val divisionOrSuperDivisionCount = if (viewModel.isCreateTestForDivision.get()) {
            viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                    questionTypeForCreateTest,
                    selectedSectionId,
                    viewModel.superDivisionId,
                    viewModel.divisionsList,
                    questionSource
            )
        } else {
            getAllCountsForQuestionType(questionTypeForCreateTest, viewModel.divisionsList, questionSource)
        }
        questionCountsForEachQuestionSource[questionSource] = divisionOrSuperDivisionCount
        val secondDivisionOrSuperDivisionCount = if (viewModel.isCreateTestForDivision.get()) {
            viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                    questionTypeForCreateTest,
                    selectedSectionId,
                    viewModel.superDivisionId,
                    viewModel.divisionsList,
                    secondQuestionSource
            )
        } else {
            getAllCountsForQuestionType(questionTypeForCreateTest, viewModel.divisionsList, secondQuestionSource)
        }
        questionCountsForEachQuestionSource[secondQuestionSource] = secondDivisionOrSuperDivisionCount

        binding.questionSourceLayoutCheckbox.visible()
        context?.let {
            inflater = inflater ?: LayoutInflater.from(it)

            var questionSourceHolder: View? = null
            // mutableMapOf keeps insertion order, so the first source comes first.
            for ((questionSourceItem, count) in questionCountsForEachQuestionSource) {
                val questionSourceView =
                        inflater?.inflate(R.layout.radio_button_list_item, binding.questionSourceLayoutCheckbox, false)
                questionSourceView?.apply {
                    id = questionSourceItem.questionSourceId
                    contentDescription = questionSourceItem.questionSourceDesc
                    val label = questionSourceView.findViewById<TextView>(R.id.label)
                    label?.text = questionSourceItem.questionSourceDesc
                    val caseCountTv = questionSourceView.findViewById<TextView>(R.id.countTextView)
                    caseCountTv?.apply {
                        visible()
                        text = count.toString()
                    }

                    if (viewModel.isFreeTrial) {
                        generateFreeTrialViews(
                                this,
                                getAllCountsForQuestionType(
                                        questionTypeForCreateTest,
                                        viewModel.freeTrialDivisionsList,
                                        questionSourceItem
                                ).toString()
                        )
                    }

                    val qSourceCheckIcon = questionSourceView.findViewById<CustomTextView>(R.id.checkBoxTV)
                    qSourceCheckIcon?.apply {
                        visible()
                        // Sources without questions are greyed and stay unchecked.
                        if (count == 0) {
                            tag = "uncheck"
                            text = resources.getString(R.string.fa_square)
                            setTextColor(resources.getColor(R.color.gray_b2b2b2, null))
                            label?.setTextColor(resources.getColor(R.color.gray_b2b2b2, null))
                        } else {
                            if (viewModel.questionSourceViewMap?.get(
                                            questionSourceItem.questionSourceId
                                    ) == true
                            ) {
                                tag = "check"
                                text = resources.getString(R.string.fa_check_square)
                                setTextColor(resources.getColor(R.color.acolor, null))
                                typeface = FontManager.getTypeface(it, resources.getString(R.string.fa_solid))
                            } else {
                                tag = "uncheck"
                                text = resources.getString(R.string.fa_square)
                                setTextColor(resources.getColor(R.color.gray_aeaeae, null))
                                typeface = FontManager.getTypeface(it, resources.getString(R.string.fa_light))
                            }
                        }
                        // Passes the source's count as the index, which makes empty sources ignore
                        // clicks.
                        questionSourceView.setOnClickListener { clickedView ->
                            onQuestionSourceClicked(
                                    count,
                                    this,
                                    this@CreateTestFragment,
                                    questionSource,
                                    secondQuestionSource,
                                    clickedView
                            )
                        }
                    }
                    binding.questionSourceLayoutCheckbox.addView(this)
                    questionSourceHolder = this
                }
            }
            questionSourceHolder?.setBackgroundColor(resources.getColor(R.color.screen_background_white, null))
        }
    }

    /**
     * Both checked gives ALL, one checked gives that source, and none gives NONE, which
     * gotoSubjectsFragment refuses.
     */
    private fun changeQuestionSource(
        questionSourceId1: QuestionSource, questionSourceId2: QuestionSource
    ) {
        val questionSourceViewMap = viewModel.questionSourceViewMap ?: return
        if (questionSourceViewMap[questionSourceId1.questionSourceId] == true && questionSourceViewMap[questionSourceId2.questionSourceId] == true) {
            viewModel.questionSourceForCreateTest = QuestionSource.ALL
        } else if (questionSourceViewMap[questionSourceId1.questionSourceId] == true) {
            viewModel.questionSourceForCreateTest = questionSourceId1
        } else if (questionSourceViewMap[questionSourceId2.questionSourceId] == true) {
            viewModel.questionSourceForCreateTest = questionSourceId2
        } else {
            viewModel.questionSourceForCreateTest = QuestionSource.NONE
        }
        updateQuestionSourceAndBuildViews()
    }

    /**
     * Shows question types as multi-select check boxes or as radio rows, depending on product and
     * qbank.
     */
    private fun buildQuestionTypeSection() {
        val isCPAorCIAorLSE = ((topLevelProduct == QbankEnums.TopLevelProduct.CPA
                && !isCIAProduct(qBankId)) || isNgn(
            qBankApplication
        ) || isLSE(qBankId)|| qBankId == CFA_LEVEL_3_2025.qbankId
                || qBankId == CMT_LEVEL_3.qbankId || qBankId == CAIA_LEVEL_2.qbankId)
        val isCollegePrep = (topLevelProduct == QbankEnums.TopLevelProduct.COLLEGEPREP
                && (getAllCountsForQuestionType(
            QuestionTypeForCreateTest.TYPE_7,
            viewModel.divisionsList,
            viewModel.questionSourceForCreateTest
        ) > 0))
        if (isCPAorCIAorLSE || isCollegePrep) {
            visible(binding.questionTypeHeader)
            val radioQuestionTypeLayout = binding.questionTypeLayoutCheckbox
            // The check box path is reached through isNgn or the college-prep condition; the
            // listed products use radio rows.
            if (topLevelProduct != QbankEnums.TopLevelProduct.CPA && !isLSE(qBankId) &&
                        (qBankId != CFA_LEVEL_3_2025.qbankId
                        && qBankId != CMT_LEVEL_3.qbankId && qBankId != CAIA_LEVEL_2.qbankId
                        && qBankId != CFA_LEVEL_2.qbankId)) {
                radioQuestionTypeLayout.removeAllViews()

                //Inflating of checkbox question type dynamically
                val questionType = StringBuilder()
                var present = false
                val selectedQuestionTypes = HashMap<Int, Boolean>()
                val questionTypes: Array<QuestionTypeForCreateTest> = if (isNgn(qBankApplication)) arrayOf(QuestionTypeForCreateTest.TYPE_5, QuestionTypeForCreateTest.TYPE_6) else
                    arrayOf(QuestionTypeForCreateTest.TYPE_INDIVIDUAL, QuestionTypeForCreateTest.TYPE_7)
                for (questType in questionTypes) {
                    questionType.setLength(0)
                    val view =
                        inflater?.inflate(R.layout.radio_button_list_item, radioQuestionTypeLayout, false)
                    if (view != null) {
                        view.tag=questType.index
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
                            // A row is checked when it is the current type or the current type is
                            // TYPE_0; otherwise a study task listing its index checks it.
                            if (questType == questionTypeForCreateTest || questionTypeForCreateTest == QuestionTypeForCreateTest.TYPE_0) {
                                present = true
                            } else {
                                val taskCriteria =
                                    createTestCriteria?.updateStudyTaskRequest?.taskCriterias
                                present = taskCriteria != null && taskCriteria.isNotEmpty() &&
                                        taskCriteria[0]?.questionTypes?.contains(questType.index) == true
                            }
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

                                // No ticks give TYPE_NONE, all ticks give TYPE_0, and otherwise
                                // the first ticked index in the map's iteration order is used.
                                val selectedItems = selectedQuestionTypes.filterValues { it }.keys.toList()
                                val questionId = when {
                                    selectedItems.isEmpty() -> QuestionTypeForCreateTest.TYPE_NONE.index
                                    selectedItems.size == selectedQuestionTypes.size -> QuestionTypeForCreateTest.TYPE_0.index
                                    else -> selectedItems[0]
                                }
                                changeQuestionType(questionId)
                            }

                            // The starting state is recorded after the listener is set, so the
                            // first click sees every row.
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
                // Counts per type differ by product group; a zero or hidden count drops that row
                // below.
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
                    type3 = 0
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
                    showType4Option = (type4 != 0 && type2 != type4)
                }

                // Type 4 is only shown separately when its count differs from the Type 2 count.
                val questionTypeMap: HashMap<QuestionTypeForCreateTest, Pair<Int, Int>> = LinkedHashMap()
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

                // Free-trial counts use every source. TYPE_1 is always present, and a free-trial
                // TYPE_3 adds a zero TYPE_3 row to the full map so its badge can show.
                val ftQuestionTypeMap: HashMap<QuestionTypeForCreateTest, Pair<Int, Int>> = HashMap()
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
                    ftQuestionTypeMap[QuestionTypeForCreateTest.TYPE_1] = Pair(0, ftType1)
                    if (ftType2 > 0) {
                        ftQuestionTypeMap[QuestionTypeForCreateTest.TYPE_2] = Pair(0, ftType2)
                    }
                    if (ftType3 > 0) {
                        ftQuestionTypeMap[QuestionTypeForCreateTest.TYPE_3] = Pair(0, ftType3)
                        if (type3 == 0) {
                            questionTypeMap[QuestionTypeForCreateTest.TYPE_3] =
                                Pair(0, type3)
                        }
                    }
                    if (showType4Option) {
                        ftQuestionTypeMap[QuestionTypeForCreateTest.TYPE_4] = Pair(0, ftType4)
                    }
                    if (ftType7 > 0) {
                        ftQuestionTypeMap[QuestionTypeForCreateTest.TYPE_7] =
                            Pair(ftType7Abstract, ftType7)
                    }
                }

                radioQuestionTypeLayout.removeAllViews()
                visible(radioQuestionTypeLayout)
                // A null item, meaning no context, skips that row.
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
                            // A non-zero passage count shows "2P / 9Q"; otherwise just the
                            // question count.
                            val count = if (freeTrialCounts.first == null || freeTrialCounts.first != 0) {
                                "${freeTrialCounts.first}P / ${freeTrialCounts.second}Q"
                            } else {
                                freeTrialCounts.second.toString()
                            }
                            generateFreeTrialViews(item.root, count)
                        }
                    }

                    // Clears every radio in the layout, checks the clicked one, and applies the
                    // type index held in the row tag.
                    item.root.setOnClickListener { v ->
                        val parent = binding.questionTypeLayoutCheckbox
                        val count = parent.childCount

                        for (i in 0 until count) {
                            parent.getChildAt(i)
                                .findViewById<RadioButton>(R.id.radio_button)?.isChecked = false
                        }

                        val radioButton = v.findViewById<RadioButton>(R.id.radio_button)
                        radioButton?.isChecked = true

                        val selectedTag = v.tag.toString().toInt()
                        changeQuestionType(selectedTag)
                    }

                    binding.questionTypeLayoutCheckbox.addView(item.root)
                }
            }
        }
    }


    /**
     * Returns null without a context; otherwise a row with an adjusted title, a count of "nP / mQ"
     * or a plain count, and the type index as tag.
     */
    private fun getRadioButtonItem(
        questionType: QbankEnums.QuestionTypeForCreateTest,
        title: String?,
        abstractCount: Int,
        questionCount: Int,
        isChecked: Boolean
    ) = context?.let {

        inflater = inflater ?: LayoutInflater.from(it)

        val radioListItem = RadioListItemBinding.inflate(inflater!!, null, false)


        var returnTitle = title
      if (questionType == QbankEnums.QuestionTypeForCreateTest.TYPE_1 &&
                CommonUtilsKotlin.isLSE(qBankId)) {
            returnTitle = getString(R.string.mcqs)
       } else if (questionType == QbankEnums.QuestionTypeForCreateTest.TYPE_2 &&
            qBankId == QbankEnums.QBANK_ID.CFA_LEVEL_3_2025.qbankId) {
           returnTitle = getString(R.string.constructive_response)
       } else if (questionType == QbankEnums.QuestionTypeForCreateTest.TYPE_3 &&
            (CommonUtilsKotlin.isWileyProduct(qBankId) || CommonUtilsKotlin.isLSE(qBankId))) {
           returnTitle = getString(R.string.essays)
       } else if (questionType == QbankEnums.QuestionTypeForCreateTest.TYPE_7 &&
          qBankId == QbankEnums.QBANK_ID.CFA_LEVEL_2.qbankId) {
           returnTitle = getString(R.string.set_based)
       }

        radioListItem.heading = returnTitle
        radioListItem.count = if (abstractCount == 0) {
            questionCount.toString()
        } else {
            "${abstractCount}P / ${questionCount}Q"
        }
        radioListItem.isChecked = isChecked
        radioListItem.radioButton.isClickable = false
        radioListItem.root.tag = questionType.index

        return@let radioListItem
    }

    /**
     * Sums ALL-mode counts over the section's divisions for the given type and source; the result
     * is 0 when the list or section is missing.
     */
    private fun getAllCountsForQuestionType(
        questionTypeForCreateTest: QbankEnums.QuestionTypeForCreateTest?,
        divisionsList: DivisionsList?,
        questionSource: QbankEnums.QuestionSource?
    ): Int {
        var allCountsForQuestionType = 0
        divisionsList?.subjectDivisionsMap?.get(selectedSectionId)?.forEach {
            allCountsForQuestionType += CommonUtils.getQuestionCountsForAllDifficultLevels(
                it,
                QbankEnums.QuestionMode.ALL,
                questionTypeForCreateTest,
                questionSource
            )
        }
        return allCountsForQuestionType
    }

    /**
     * Same sum for passage counts, without a source filter.
     */
    private fun getAbstractCountsForQuestionType(
        questionTypeForCreateTest: QbankEnums.QuestionTypeForCreateTest,
        divisionsList: DivisionsList?
    ): Int {
        var allCountsForQuestionType = 0
        divisionsList?.subjectDivisionsMap?.get(selectedSectionId)?.forEach {
            allCountsForQuestionType += CommonUtils.getAbstractCountsForAllDifficultLevels(
                it,
                QbankEnums.QuestionMode.ALL,
                questionTypeForCreateTest
            )
        }
        return allCountsForQuestionType
    }


    /**
     * Results other than OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        // The adaptive test uses unused and omitted questions, timed mode, 150 questions and the
        // chosen time, defaulting to standard.
        if (requestCode == CREATE_CAT_TEST) {
            // create adaptive test
            val createTestCriteria =
                CreateTestCriteria(testSource = QbankEnums.TestSource.Adaptive.testSourceId).apply {
                    // questionModeIds should be Unused and Omitted for adaptive tests
                    questionModeIds = "${QbankEnums.QuestionMode.UNUSED.questionModeId},${QbankEnums.QuestionMode.OMITTED.questionModeId}"
                    testMode = QbankEnums.TestMode.TIMED
                    isAdaptive = true
                    noOfQuestions = 150
                    allottedTimeTypeId = data?.getIntExtra(
                        "SELECTED_TIME", QbankEnums.TestAllotedTimeType.STANDARD.allotedTimeTypeId
                    ) ?: QbankEnums.TestAllotedTimeType.STANDARD.allotedTimeTypeId
                    questionType = QbankEnums.QuestionTypeForCreateTest.TYPE_0
                }

            // get viewmodel to generate test
            this.topLevelProduct?.let {
                viewModel.generateNewTest(
                    createTestCriteria = createTestCriteria,
                    topLevelProduct = it,
                    isTablet = isTablet,
                    qBankId = qBankId,
                    formId = formId,
                    isNgn = CourseFeatureUtils.isNgn(qBankApplication)
                )
            }
        } else if (requestCode == TEST_DATE_ACTIVITY) {
            // highlight the calendar button once a test date is set
            if (!qBankApplication?.subscription?.testDate.isNullOrEmpty()) {
                toolbar?.findViewById<ImageView>(R.id.calendarBtn)?.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.calender_img_orange, null)
                )
            }
        }
    }


    /*
      Builds the test type tabs and restores the previously selected test type.

     */
    private fun buildTabsForTest(isAdaptiveTest: Boolean) {
        val tabLayout = binding.tabLayout.tabLayout
        // Restores TEST_TYPE_SELECTED_ID and saves each new tab position under it.
        val sharedPref = activity?.getSharedPreferences("TEST_TYPE_SELECTED", Context.MODE_PRIVATE)
        val prevSelectedTestType = sharedPref?.getInt("TEST_TYPE_SELECTED_ID", 0) ?: 0
        tabLayout.registerTabSelectionCallback({ tab ->
            val tabPos = tab.position
            sharedPref?.edit()?.putInt("TEST_TYPE_SELECTED_ID", tabPos)?.apply()
            if (isAdaptiveTest) {
                buildPracticeAdaptiveTabs(tabPos == 0)
            } else {
                buildCPASelectedTestType(tabPos)
            }
        })
        val createTestTabItems = listOf(*resources.getStringArray(R.array.test_tabs))
        tabLayout.buildTabs(createTestTabItems)
        // The saved id is mapped to a test type, and then to the tab that shows its description.
        val testType = QbankEnums.CommonTestTypes.getTestType(prevSelectedTestType)
        val tabIndex = getCurrTabIndexByTestTypes(createTestTabItems, testType)
        tabLayout.getTabAt(tabIndex)?.select()

        if (!viewModel.isCreateTestForDivision.get()) {
            tabLayout.visible()
        }

        // The saved choice is also applied directly to the layout.
        if (isAdaptiveTest) {
            buildPracticeAdaptiveTabs(prevSelectedTestType == 0)
        } else {
            // build CPA Selected test type
            buildCPASelectedTestType(prevSelectedTestType)
        }
    }

    /**
     * Finds the description in the tab list; a missing description or an empty list gives 0.
     */
    private fun getCurrTabIndexByTestTypes(
        testTypeDescriptionsForTabs: List<String>?,
        testType: QbankEnums.CommonTestTypes
    ): Int {
        var tabIndex = 0
        if (!testTypeDescriptionsForTabs.isNullOrEmpty()) {
            testTypeDescriptionsForTabs.indexOf(testType.testTypeDescription).let {
                tabIndex = if (it != -1) {
                    it
                } else {
                    0
                }
            }
        }
        return tabIndex
    }


    /**
     * Position 0 counts as the practice tab; other tabs show the adaptive layout.
     */
    fun buildPracticeAdaptiveTabs(isPracticeTabSelected: Boolean) {
        // nextButton is visible only when practice tab SELECTED
        toolbar?.findViewById<View>(R.id.nextButton).visibleOrGone(isPracticeTabSelected)
        binding.apply {
            adaptiveTestLayout.adaptiveTestParentView.visibleOrGone(!isPracticeTabSelected)
            // "generateCatTest" will be visible only when practice tab NOT SELECTED else GONE
            generateCatTest.visibleOrGone(!isPracticeTabSelected)
            // "advancedSectionalHeaderLayout" will be visible only when practice tab SELECTED else GONE
            advancedSectionalHeaderLayout.visibleOrGone(isPracticeTabSelected)
            // "questionModeLayout" will be visible only when practice tab SELECTED else GONE
            questionModeLayout.visibleOrGone(isPracticeTabSelected)
            // "loadSubjectsFragmentBtn" will be VISIBLE only when practice tab SELECTED
            loadSubjectsFragmentBtn.visibleOrGone(isPracticeTabSelected)
        }
    }


    /**
     * The grid gets the exam structure list through CpaExamSimTestletsAdapter.
     */
    private fun initializeCpaExamSimView() {
        binding.apply {
            startExamSimBtn.setOnClickListener(this@CreateTestFragment)

            cpaCreateTestExamLayout.testletRecyclerView.adapter =
                CpaExamSimTestletsAdapter(activity, viewModel.examStructureList)

            cpaCreateTestExamLayout.testletRecyclerView.layoutManager =
                AutoFitGridLayoutManager(
                    activity,
                    1,
                    true,
                    R.dimen.exam_sim_testlet_width
                )
        }
    }


    /**
     * Exam simulation shows its grid and start button and hides the practice views and the toolbar
     * next button.
     */
    fun buildCPASelectedTestType(testTypeSelected: Int) {
        val isTabSelected = testTypeSelected == QbankEnums.CommonTestTypes.Exam_Sim.testTypeId

        // make nextButton gone when Exam Sim is selected
        toolbar?.findViewById<View>(R.id.nextButton).visibleOrGone(!isTabSelected)
        binding.apply {
            cpaCreateTestExamLayout.cpaCreateTestExamLayout.visibleOrGone(isTabSelected)
            startExamSimBtn.visibleOrGone(isTabSelected)
            // "advancedSectionalHeaderLayout" will be VISIBLE only when Exam Sim NOT SELECTED
            advancedSectionalHeaderLayout.visibleOrGone(!isTabSelected)
            // "questionModeLayout" will be VISIBLE only when Exam Sim NOT SELECTED
            questionModeLayout.visibleOrGone(!isTabSelected)
            // "loadSubjectsFragmentBtn" will be VISIBLE only when Exam Sim NOT SELECTED
            loadSubjectsFragmentBtn.visibleOrGone(!isTabSelected)
        }
    }


    /**
     * The qbank enum is looked up by id.
     */
    private fun generateExam() {
        val tlpId = topLevelProduct
        viewModel.generateExam(tlpId!!, QbankEnums.QBANK_ID.getQbankById(qBankId), isTablet, false)
    }


    /**
     * Switches the state popup from its confirm layout to its confirmed layout, which shows the
     * chosen states.
     */
    private fun displayStateSelectionConfirmedPopup(customPopup: CustomPopupWindowFragment) {
        customPopup.view?.run {
            findViewById<View>(R.id.confirmLayout).gone()
            findViewById<View>(R.id.confirmedLayout).visible()
            findViewById<TextView>(R.id.selectedStateConfirmedTextView)
                ?.text = customPopup.selectedStatesStringBuilder.toString()
        }
    }


    /**
     * Selects the super division alone for the division path, building the selection count map
     * from the application's divisions of the selected section.
     */
    private fun prepareSubjectsScreenData() {
        // set the selected super division on the criteria
        createTestCriteria?.superDivSelectedIds = viewModel.superDivisionId.toString()


        // create division selection count map and pass to create test criteria
        val supDiv = qBankApplication?.divisionsList?.subjectDivisionsMap?.get(selectedSectionId)
        val divisionSelectionCountMap =
            CommonUtils.getDivisionSelectionCountMap(createTestCriteria, supDiv, null)
        createTestCriteria?.subjectDivisionSelectionCountMap = divisionSelectionCountMap

        // mark the super division as checked
        divisionSelectionCountMap?.get(viewModel.superDivisionId)?.isChecked?.set(true)
    }


    /**
     * Only one qbank with canned flashcards allowed can show the dialog. For it, the stored flag
     * is forced true when no states exist or the key is missing, and the result also needs the
     * first-time flag, fewer states than allowed and no fetched state list.
     */
    fun getIsDisplaySelectStateDialog(): Boolean {
        val listOfStatesOpted = CourseFeatureUtils.getStates(qBankApplication?.subscription)
        val mPrefs = activity?.getSharedPreferences("DISPLAY_STATE_SELECTION_POPUP", Context.MODE_PRIVATE)?.apply {
            if (qBankId == QbankEnums.QBANK_ID.MPJE.qbankId &&
                CourseFeatureUtils.isCannedFlashcardsAllowed(qBankApplication?.subscription)
            ) {
                if (listOfStatesOpted.isEmpty() || !contains("DISPLAY_STATE_SELECTION_POPUP")) {
                    edit().putBoolean("DISPLAY_STATE_SELECTION_POPUP", true).apply()
                }
            }
        }
        pref = mPrefs
        if (qBankId == QbankEnums.QBANK_ID.MPJE.qbankId &&
            CourseFeatureUtils.isCannedFlashcardsAllowed(qBankApplication?.subscription)
        ) {
            pref?.apply {
                return getBoolean(
                    "DISPLAY_STATE_SELECTION_POPUP",
                    false
                ) && CourseFeatureUtils.isDisplayStateSelectionPopupFirstTime(qBankApplication?.subscription)
                        && listOfStatesOpted.size < CourseFeatureUtils.getNumberOfStates(qBankApplication?.subscription)
                        && viewModel.stateList.isNullOrEmpty()
            }
        }
        return false
    }

    /**
     * Timed mode shows the extend button. The label shows for double or extended time and hides
     * for standard, while any other id leaves it unchanged.
     */
    private fun setExtendedTimeTypeDetails(visibility: Boolean, extendTimeTypeId: Int) {
        if (visibility) {
            binding.extendTimeButton.visible()
            if (extendTimeTypeId == QbankEnums.TestAllotedTimeType.STANDARD.allotedTimeTypeId) {
                binding.extendTimeText.gone()
            } else if (extendTimeTypeId == QbankEnums.TestAllotedTimeType.DOUBLE.allotedTimeTypeId) {
                binding.extendTimeText.text = binding.extendTimeText.resources.getString(R.string.double_time)
                binding.extendTimeText.visible()
            } else if (extendTimeTypeId == QbankEnums.TestAllotedTimeType.EXTENDED.allotedTimeTypeId) {
                binding.extendTimeText.text = binding.extendTimeText.resources.getString(R.string.extended_time)
                binding.extendTimeText.visible()
            }
        } else {
            binding.extendTimeButton.gone()
            binding.extendTimeText.gone()
        }
    }

    /**
     * True for the two math section ids, or for a qbank that is itself the math one.
     */
    private fun isMathSection(): Boolean {
        return (selectedSectionId == QbankEnumsKotlin.Section.DSAT_MATH.sectionId
                || selectedSectionId == QbankEnumsKotlin.Section.MATH.sectionId
                || qBankId == QbankEnums.QBANK_ID.DSAT_MATH.qbankId)
    }

    /**
     * True for the writing section id and the English section id.
     */
    private fun isWritingOrEnglishSection(): Boolean {
        return (selectedSectionId == QbankEnumsKotlin.Section.WRITING.sectionId
                || selectedSectionId == QbankEnumsKotlin.Section.ACT_ENGLISH.sectionId)
    }



}
