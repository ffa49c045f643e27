/*
 * Builds the last step of test creation, where the user enters how many questions or passages the
 * test should have and sends the request. onCreateView reads the criteria and division data held
 * by the application object, then loadQuestionCount works out the allowed maximum and fills the
 * field from a saved value. generateTest checks the entry, saves it and either asks for
 * confirmation or calls generateTestTask. The result comes back through the view model events
 * observed in loadViewmodelEvents. That code either launches the test, offers other counts the
 * server would accept, or picks the nearest one by itself. The view model is scoped to the
 * activity, so its flags and counts outlive this fragment and let open dialogs and popups be shown
 * again when it is recreated.
 */
package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.DivisionSelectionCount
import com.garritec.bean.Section
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.exceptions.ExceptionHandler
import com.garritec.databinding.CreateTestGenerateTestBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getFormId
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showKeyboard
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.setTransformation
import com.garritec.extensions.visible
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.CreateTestViewModelKotlin

import java.util.Locale
import kotlin.math.abs
import kotlin.math.min

class GenerateTestFragment : Fragment(), View.OnClickListener {

    /**
     * Reused for three preference files ("GENERATE_TEST_CHECKBOX_SELECTED", "TEST_CREATION_COUNT"
     * and, through noOfQuestionsSharedPref, "TEST_CREATION_VALUES"), so it is reassigned right
     * before each read or write and its current file depends on which method ran last.
     */
    private var pref: SharedPreferences? = null
    private lateinit var noOfQuestions: EditText
    /**
     * Upper limit for the entered count, set by loadQuestionCount and checked by generateTest.
     */
    private var maxCounts: Int = 0
    private var alertDialog: AlertDialog? = null
    private lateinit var popupView: View
    private var popupWindow: PopupWindow? = null
    private lateinit var inflater: LayoutInflater
    private lateinit var toolbar: Toolbar
    private var createTestCriteria: CreateTestCriteria? = null
    private lateinit var rememberMeCheckBox: CheckBox
    /**
     * Holds the last question and passage counts the user entered, stored under
     * "USER_QUESTIONS_COUNT" and "USER_PASSAGES_COUNT".
     */
    private var noOfQuestionsSharedPref: SharedPreferences? = null
    private var qBankId : Int = 0

    private val isTablet: Boolean by lazy { requireActivity().isTablet() }

    private var formId: Int = 0

    private lateinit var createTestGenerateTestBinding: CreateTestGenerateTestBinding

    private val qBankApplication: QbankApplication? by lazy { requireActivity().qBankApplicationContext() }

    private val topLevelProduct by lazy { requireActivity().getTopLevelProduct() }

    /**
     * Obtained from the activity rather than the fragment, so totalQuestions, dialogId and the
     * dialog-open flags stay the same when this fragment is recreated.
     */
    private val createTestViewModel : CreateTestViewModelKotlin by lazy {
        ViewModelProviders.of(requireActivity()).get(CreateTestViewModelKotlin::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        this.inflater = inflater
        // The binding is inflated before the null check so the lateinit field is set even when the
        // method returns early.
        createTestGenerateTestBinding = CreateTestGenerateTestBinding.inflate(inflater, container, false)

        // Without the application object none of the criteria or division data exists, so no view
        // is created.
        if(qBankApplication == null) return null

        activity?.updateToolbarTitle(if(createTestViewModel.isCreateTestForDivision.get()) getString(R.string.practice_questions) else "Create Test")
        activity?.updateCurrentFragmentTag("Create Test - Generate Test")
        activity?.let {
            qBankId = it.getQBankId()
            formId = it.getFormId()
        }
        activity?.hideAllToolbarOptions()
        createTestGenerateTestBinding.createTestViewModel = createTestViewModel
        qBankApplication?.retrofitApiService?.let { createTestViewModel.initializeApiService(it) }

        // The toolbar belongs to the activity layout, so it is looked up through the activity and
        // not through this fragment's view.
        toolbar = activity?.findViewById<View>(R.id.toolbar) as Toolbar

        val backButton = toolbar.findViewById<View>(R.id.backButton)
        backButton?.let {
            it.visible()
            it.setBackgroundResource(R.drawable.create_text_back_button_rounded_corners)
            it.setTransformation()
            it.setOnClickListener { navigateBack() }
        }

        noOfQuestions = createTestGenerateTestBinding.noOfQuestions

        // Division data and criteria come from the application object, which the earlier
        // create-test steps fill in. reviewTestCriteria is cleared so that a review setup is not
        // carried into this new test.
        createTestViewModel.divisionsList = qBankApplication?.divisionsList
        createTestCriteria = qBankApplication?.createTestCriteria
        qBankApplication?.reviewTestCriteria = null
        if (createTestViewModel.divisionsList == null || createTestCriteria == null) navigateBack()

        pref = activity?.getSharedPreferences("GENERATE_TEST_CHECKBOX_SELECTED", Context.MODE_PRIVATE)
        noOfQuestionsSharedPref = activity?.getSharedPreferences("TEST_CREATION_VALUES", Context.MODE_PRIVATE)
        // The remembered checkbox state decides whether a rejected count is replaced
        // automatically. It is mirrored into the criteria as isAutoSelectMaxQuestion.
        createTestViewModel.rememberCreateTestCheckBoxSelected = pref?.getBoolean("CHECKBOX_SELECTED", false) ?: false
        createTestCriteria?.isAutoSelectMaxQuestion = !(!createTestViewModel.rememberCreateTestCheckBoxSelected)

        // Restores the count kept in the view model after recreation. loadQuestionCount runs next
        // and overwrites it when a non-zero saved value exists.
        if(createTestViewModel.totalQuestions > 0)
            noOfQuestions.setText(createTestViewModel.totalQuestions.toString())

        if(createTestViewModel.isShowQuestionCountInfo) showQuestionCountInfo()

        loadQuestionCount()

        createTestGenerateTestBinding.generateTestBtn.setTransformation()
        createTestGenerateTestBinding.generateTestBtn.setOnClickListener(this)

        // pref now points at the creation-count file. testCreationCount is what the success
        // observer increments and stores.
        pref = activity?.getSharedPreferences("TEST_CREATION_COUNT", Context.MODE_PRIVATE)
        createTestViewModel.testCreationCount = pref?.getInt("TEST_CREATION_COUNT", 0) ?: 0

        // Reopens the possible-counts dialog if it was showing when the fragment was last
        // destroyed.
        if(createTestViewModel.isPossibleQuestionCountsAlertOpened)
            createTestViewModel.generatedTest?.possibleQuestionCountsArray?.let { showPossibleQuestionCountsAlert(it) }

        // Observers are registered last, after the criteria and maxCounts are ready for them to
        // use.
        loadViewmodelEvents()

        return createTestGenerateTestBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noOfQuestions.requestFocus()

        // Posting defers the keyboard until the field is laid out and focused.
        noOfQuestions.post {
            activity?.showKeyboard()
            // Both the down and up events of the back key are consumed, but navigation happens
            // only on up, so one press navigates back exactly once.
            noOfQuestions.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) navigateBack()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    /**
     * Dispatches on the clicked view's tag. A view whose tag matches none of the three strings
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.tag) {
            "GENERATE_TEST" -> generateTest(v)
            "QUESTIONCOUNTINFO" -> {
                createTestViewModel.isShowQuestionCountInfo = true
                showQuestionCountInfo()
            }
            "CLOSE_INFO" -> {
                createTestViewModel.isShowQuestionCountInfo = false
                popupWindow?.dismiss()
            }
        }
    }

    /**
     * Does nothing unless the view model flag is set, so it can be called during recreation to
     * show the popup again. For a qBankId outside the listed ones the text view keeps its layout
     * text. A DSAT bank without a section in the criteria also keeps that text.
     */
    private fun showQuestionCountInfo() {
        if (createTestViewModel.isShowQuestionCountInfo) {
            if (!isTablet) CommonUtils.changeToolbarColor(toolbar, resources)
            // Replaces the inflater field with one from the activity.
            // showPossibleQuestionCountsAlert later inflates through whichever inflater is stored
            // here.
            inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            popupView = inflater.inflate(R.layout.question_count_info_popup, null)
            val textView = popupView.findViewById<View>(R.id.questInfoTv) as TextView
            if (qBankId == QbankEnums.QBANK_ID.ACT.qbankId)
                textView.text = textView.resources.getString(R.string.actQuestionCountInfoText)
            else if (qBankId == QbankEnums.QBANK_ID.SAT.qbankId)
                textView.text = textView.resources.getString(R.string.satQuestionCountInfoText)
            else if (qBankId == QbankEnums.QBANK_ID.LIT.qbankId || qBankId == QbankEnums.QBANK_ID.LANG.qbankId)
                textView.text = textView.resources.getString(R.string.litAndLangQuestionCountInfoText)
            else if (CommonUtils.isDSATQBank(qBankId)) {
                createTestCriteria?.section?.let { section ->
                    if (section.sectionId == QbankEnums.Section.DSAT_RW.sectionId)
                        textView.text = textView.resources.getString(R.string.dsatRwQuestionCountInfoText)
                    else
                        textView.text = textView.resources.getString(R.string.dsatMathQuestionCountInfoText)
                }
            }
            // Tablets get a centred popup 550 scaled pixels wide. Phones get a full-screen popup,
            // which is why the toolbar colour is changed above and reset on dismiss.
            popupWindow = if (isTablet) {
                val width = CommonUtils.getScaledPixelValue(550, requireActivity())
                PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            } else PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            popupView.findViewById<View>(R.id.close_info)?.setOnClickListener(this)
            // The popup is shown in a post on the root layout so it is not placed before that view
            // is attached to a window.
            createTestGenerateTestBinding.createTestGenerateTest.post { popupWindow?.showAtLocation(popupView, Gravity.CENTER, 0, 0) }
            CommonViewUtilsKotlin.dimLayout(requireActivity())
            // Covers every way the popup closes, including the close button and outside touches,
            // by clearing the flag and repeating the dim call made when it opened.
            popupWindow?.setOnDismissListener {
                createTestViewModel.isShowQuestionCountInfo = false
                CommonViewUtilsKotlin.dimLayout(requireActivity())
                if (!isTablet) CommonUtils.resetToolbar(toolbar, resources)
            }
        }
    }

    /**
     * Goes back to the step that came before this one and reuses that fragment by tag if the
     * manager still holds it. It does nothing when the activity is finishing, the category is
     * CLIENT_NEEDS or the application has no division list.
     */
    private fun navigateBack() {
        activity?.let {
            if (!it.isFinishing) {
                val tag: String
                var fragment: Fragment? = null
                if (createTestCriteria?.questionCategory == QbankEnums.QuestionCategory.CLIENT_NEEDS || qBankApplication?.divisionsList == null) {
                    return@let
                } else {
                    // With no section chosen, the ALL section id is used. The allowed-section map
                    // comes from passage types for SKILLS and from systems for every other
                    // category.
                    val sectionId = createTestCriteria?.section?.sectionId ?: QbankEnums.Section.ALL.sectionId
                    val allowedForSectionMap =
                        if (createTestViewModel.questionCategory == QbankEnums.QuestionCategory.SKILLS) qBankApplication?.divisionsList?.passageTypeAllowedForSectionMap
                        else qBankApplication?.divisionsList?.systemAllowedForSectionMap
                    val questionTypeId = createTestCriteria?.abstractPoolType?.questionTypeId ?: 0
                    // If systems are allowed, the systems step is shown. It includes topics when
                    // the division list has any. Otherwise the division step or the subjects step
                    // is shown.
                    if (CommonUtils.isSystemsAllowed(sectionId, allowedForSectionMap, questionTypeId)) {
                        if (createTestViewModel.divisionsList?.topicList != null && createTestViewModel.divisionsList?.topicList?.isNotEmpty()!!) {
                            tag = "Create Test - Systems with Topics"
                            fragment = it.supportFragmentManager?.findFragmentByTag(tag)
                            if (fragment == null) fragment = CreateTestSystemWithTopicFragmentKotlin()
                        } else {
                            tag = "Create Test - Systems"
                            fragment = it.supportFragmentManager?.findFragmentByTag(tag)
                            if (fragment == null) fragment = CreateTestSystemsFragmentKotlin()
                        }
                    } else if (createTestViewModel.isCreateTestForDivision.get()) {
                        tag = "createTestForDivision"
                        fragment = it.supportFragmentManager?.findFragmentByTag(tag)
                        if (fragment == null) {
                            fragment = CreateTestFragment()
                        }
                    } else {
                        tag = "Create Test - Subjects"
                        fragment = it.supportFragmentManager?.findFragmentByTag(tag)
                        if (fragment == null) fragment = CreateTestSubjectsFragmentKotlin()
                    }
                    val transaction = it.supportFragmentManager?.beginTransaction()
                    // commitAllowingStateLoss lets the replacement go through even after the
                    // activity state has been saved, for example when back is pressed late in the
                    // lifecycle.
                    fragment?.let { transaction?.replace(R.id.container_body, fragment, tag)?.commitAllowingStateLoss() }
                }
            }
        }
    }

    /**
     * Works out maxCounts as the smallest of the available questions, the section or global
     * maximum and any positive task limit. Example: 120 available, section maximum 40 and task
     * count 25 give "Max 25 [120 Available]". A saved count of 50 is then cut down to 25 in the
     * field, and a saved count of 0 leaves the field unchanged.
     */
    private fun loadQuestionCount() {
        val isPassages = isPassage()
        var noOfQuestionsText = getString(R.string.number_of_question_performance)
        if (isPassages) {
            noOfQuestionsText = getString(R.string.noOfPassagesText)
            noOfQuestions.hint = getString(R.string.select_number_of_passages)
        }
        var availableCounts = 0
        // The available count comes from the first non-empty selection map in this order: client
        // needs, passage types, systems, topics, then subjects.
        if (createTestCriteria?.questionCategory == QbankEnums.QuestionCategory.CLIENT_NEEDS) {
            availableCounts = CommonUtilsKotlin.getAvailableCounts(createTestCriteria?.clientNeedsSelectionCountMap, isPassages)
        } else {
            if(createTestCriteria?.passageTypesSelectionCountMap != null && createTestCriteria?.passageTypesSelectionCountMap!!.isNotEmpty()) {
                availableCounts = CommonUtilsKotlin.getAvailableCounts(createTestCriteria?.passageTypesSelectionCountMap, isPassages)
            } else if(createTestCriteria?.systemDivisionSelectionCountMap != null && createTestCriteria?.systemDivisionSelectionCountMap!!.isNotEmpty()) {
                availableCounts = CommonUtilsKotlin.getAvailableCounts(createTestCriteria?.systemDivisionSelectionCountMap, isPassages)
            } else if (createTestViewModel.divisionsList?.topicList!= null && createTestViewModel.divisionsList?.topicList?.isNotEmpty()!!)
                availableCounts = CommonUtilsKotlin.getTopicBasedAvailableCounts(createTestCriteria?.systemWithTopicSelectionCountMap)
             else {
                availableCounts = CommonUtilsKotlin.getAvailableCounts(createTestCriteria?.subjectDivisionSelectionCountMap, isPassages)
            }
        }

        // Shelf examinations are also limited by how many of the section's questions match the
        // chosen question modes.
        if (createTestCriteria?.section?.sectionId == QbankEnums.Section.SHELF_EXAMINATIONS.sectionId) {
            val selectedCount = if (createTestViewModel.divisionsList?.sectionMap != null) {
                val section = createTestViewModel.divisionsList?.sectionMap?.get(createTestCriteria?.section?.sectionId)
                if (section != null) getSelectedQuestionModeCount(section) else 0
            } else 0
            availableCounts = minOf(selectedCount, availableCounts)
        }

        // With a section map and a chosen section, the maximum comes from that section. Passages
        // use maxPassageCount. For banks that use the section as the category with ALL chosen, the
        // largest maxQuestionCount of any section is used. With no section in the criteria,
        // maxCounts keeps its earlier value. With no section map, the division list's global
        // maximum is used.
        maxCounts = if (createTestViewModel.divisionsList?.sectionMap != null && !createTestViewModel.divisionsList?.sectionMap!!.isEmpty()) {
            if(createTestCriteria?.section != null) {
                if (isPassages) {
                    createTestViewModel.divisionsList?.sectionMap?.get(createTestCriteria?.section?.sectionId)?.maxPassageCount ?: 0
                } else {
                    if (CommonUtilsKotlin.useSectionAsSelectionCategory(qBankId)) {
                        if (createTestCriteria?.section == QbankEnumsKotlin.Section.ALL) {
                            var tempMaxCounts = 0
                            createTestViewModel.divisionsList?.sectionMap?.forEach { (_, value) ->
                                tempMaxCounts = maxOf(tempMaxCounts, value.maxQuestionCount)
                            }
                            tempMaxCounts
                        } else
                            createTestViewModel.divisionsList?.sectionMap?.get(createTestCriteria?.section?.sectionId)?.maxQuestionCount ?: 0
                    } else
                        createTestViewModel.divisionsList?.sectionMap?.get(createTestCriteria?.section?.sectionId)?.maxQuestionCount ?: 0
                }
            } else maxCounts
        } else {
            if (isPassages) {
                createTestViewModel.divisionsList?.maxPassages ?: 0
            } else
                createTestViewModel.divisionsList?.maxQuestions ?: 0
        }

        maxCounts = min(availableCounts, maxCounts)
        // The task limit applies only to questions, not to passages.
        if(!isPassages && createTestViewModel.taskQuestionCount > 0) maxCounts = min(maxCounts, createTestViewModel.taskQuestionCount)
        val questionCountText = "$noOfQuestionsText - Max $maxCounts [$availableCounts Available]"
        // The label is parsed as HTML, so markup in the string resources is rendered.
        createTestGenerateTestBinding.questionCountTextTv.text = Html.fromHtml(questionCountText, Html.FROM_HTML_MODE_COMPACT)
        noOfQuestionsSharedPref?.let {
            val savedValue =  if(isPassages) it.getInt("USER_PASSAGES_COUNT", 0) else it.getInt("USER_QUESTIONS_COUNT", 0)
            val noOfQuestionsSize = if (savedValue > maxCounts) maxCounts else savedValue
            if (noOfQuestionsSize != 0)
                noOfQuestions.setText(noOfQuestionsSize.toString())
        }
    }

    /**
     * Adds up the section's counts for each chosen question mode. When MARKED is also chosen, the
     * marked part of omitted, correct and incorrect is left out so those questions are counted
     * once through markCount. Example: omitted 10 with 3 marked, markCount 5 and modes OMITTED
     * plus MARKED give 7 + 5 = 12. ALL adds allCount on top of any other modes, and modes not
     * listed add nothing.
     */
    private fun getSelectedQuestionModeCount(section: Section): Int {
        var selectedQuestionModeCount = 0
        createTestCriteria?.selectedQuestionModes?.forEach { it ->
            when (it) {
                QbankEnums.QuestionMode.ALL -> selectedQuestionModeCount += section.allCount
                QbankEnums.QuestionMode.UNUSED -> selectedQuestionModeCount += section.unusedCount
                QbankEnums.QuestionMode.OMITTED -> selectedQuestionModeCount +=
                    if (createTestCriteria?.selectedQuestionModes?.contains(QbankEnums.QuestionMode.MARKED) == true)
                        section.omittedCount - section.markedOmittedCount
                    else section.omittedCount

                QbankEnums.QuestionMode.CORRECT -> selectedQuestionModeCount +=
                    if (createTestCriteria?.selectedQuestionModes?.contains(QbankEnums.QuestionMode.MARKED) == true)
                        section.correctCount - section.markedCorrectCount
                    else section.correctCount

                QbankEnums.QuestionMode.INCORRECT -> selectedQuestionModeCount +=
                    if (createTestCriteria?.selectedQuestionModes?.contains(QbankEnums.QuestionMode.MARKED) == true)
                        section.incorrectCount - section.markedIncorrectCount
                    else section.incorrectCount

                QbankEnums.QuestionMode.MARKED -> selectedQuestionModeCount += section.markCount
                else -> {}
            }
        }

        return selectedQuestionModeCount
    }

    /**
     * The test is built from passages when the first entry of either the subject map or the skills
     * map has a positive abstractCount.
     */
    private fun isPassage(): Boolean {
        return checkAbstractCount(createTestCriteria?.subjectDivisionSelectionCountMap) ||
                checkAbstractCount(createTestCriteria?.skillsSelectionCountMap)
    }

    /**
     * Only the first entry of the map is checked, so the decision assumes all entries agree. An
     * empty or null map means questions.
     */
    private fun checkAbstractCount(divisionSelectionCountMap: Map<Int, DivisionSelectionCount>?): Boolean {
        return divisionSelectionCountMap != null && divisionSelectionCountMap.isNotEmpty()
                && divisionSelectionCountMap.entries.iterator().next().value.abstractCount > 0
    }

    /**
     * The early returns leave the whole method, because runCatching is inline. Any exception
     * inside, such as a non-numeric entry failing toInt, ends in the technical-error alert and the
     * button is enabled again.
     */
    private fun generateTest(v: View?) {
        val generateButton = v as Button
        runCatching {
            generateButton.isEnabled = false
            activity?.closeKeyBoard()

            if (noOfQuestions.text.toString().isBlank()) {
                showDialog(NO_OF_QUESTION_REQUIRED)
                generateButton.isEnabled = true
                return
            }

            // Example: with maxCounts 25, an entry of 30 puts an error on the field and sends
            // nothing. An entry of exactly 25 is accepted.
            if (noOfQuestions.text.toString().toInt() > maxCounts) {
                noOfQuestions.requestFocus()
                val questionOrPassage = if (isPassage()) "passages" else "questions"
                noOfQuestions.error = "The number of $questionOrPassage entered is greater than the maximum number of $questionOrPassage permitted to create test"
                generateButton.isEnabled = true
                return
            }

            createTestCriteria?.noOfQuestions = noOfQuestions.text.toString().toInt()
            val prefKeyInt = if (isPassage()) "USER_PASSAGES_COUNT" else "USER_QUESTIONS_COUNT"

            // The count is saved before sending, so loadQuestionCount offers it next time even if
            // creation fails.
            noOfQuestionsSharedPref?.let {
                val editor = it.edit()
                editor.putInt(prefKeyInt, noOfQuestions.text.toString().toInt())
                editor.apply()
            }

            pref = activity?.getSharedPreferences("TEST_CREATION_COUNT", Context.MODE_PRIVATE)
            // Only the first two test creations ask for confirmation. After that the request goes
            // out directly. totalQuestions is stored so computeQuestionCountAndCreateTest can
            // find the nearest possible count later.
            createTestViewModel.totalQuestions = noOfQuestions.text.toString().toInt()
            if((pref?.getInt("TEST_CREATION_COUNT", 0) ?: 0) < 2)
                showDialog(TEST_CREATION_ALERT)
            else {
                generateTestTask()
            }
        }.onFailure {
            activity?.let { activity -> activity.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE) }
        }
        generateButton.isEnabled = true
    }

    /**
     * The id is stored in the view model and reset to 0 when the dialog is dismissed. For an id
     * with no case, the current alertDialog is kept.
     */
    private fun showDialog(dialogId: Int) {
        createTestViewModel.dialogId = dialogId
        alertDialog = when(dialogId) {
            NO_OF_QUESTION_REQUIRED -> {
                context?.showAlertDialog("Invalid input", "No of questions is required", false, 0, "OK",
                onDismiss = { createTestViewModel.dialogId = 0 })
            }

            // Only YES sends the request. NO and dismissal just close the dialog, and the button
            // is already enabled again by generateTest.
            TEST_CREATION_ALERT ->  {
                context?.showAlertDialog("Information".uppercase(Locale.getDefault()), "Once test is created it can not be deleted. " +
                        "If you accidentally end a test, you can always resume it from the list of previous tests.\n\nDo you want to continue?",
                    false, 0, "YES",  "NO",
                    onPositiveClick = {
                        generateTestTask()
                        it.dismiss()
                    },
                    onNegativeClick = { it.dismiss() },
                    onDismiss = { createTestViewModel.dialogId = 0 })
            }

            6 -> {
                context?.showAlertDialog("Unable to reach webserver", "Software is unable to establish the connection. " +
                        "Either the connection is lost or is too slow to respond. " +
                        "Please verify you have an internet connection and try again or please try another network.",
                    false, 0, "OK",
                    onDismiss = {createTestViewModel.dialogId = 0})
            }

            else -> alertDialog
        }
    }

    /**
     * Sends the request only when the network is up. The outcome arrives later through
     * generateNewTestSuccessfulEvent. Without criteria nothing is sent, but the college-prep
     * quick-test reset below still runs.
     */
    private fun generateTestTask() {
        createTestCriteria?.let {
            if (qBankApplication.isNetworkAvailable())
                createTestViewModel.generateNewTest(it, topLevelProduct, isTablet, qBankId, formId, CourseFeatureUtils.isNgn(qBankApplication))
            else createTestViewModel.networkUnavailable()
        }

        if (CommonUtilsKotlin.isAsCollegePrep(topLevelProduct))
            createTestCriteria?.isQuickTest = false
    }

    /**
     * The open flag is set first so that onCreateView shows this dialog again after recreation.
     * Choosing a row fills the field with that row's count, sends a new request and closes the
     * dialog.
     */
    private fun showPossibleQuestionCountsAlert(possibleQuestionCounts: List<Int>) {
        createTestViewModel.isPossibleQuestionCountsAlertOpened = true
        val view = inflater.inflate(R.layout.possible_question_counts, null)
        val cancelBtn = view.findViewById<View>(R.id.cancelBtn) as Button
        rememberMeCheckBox = view.findViewById<View>(R.id.remCreateTestUserSelection) as CheckBox
        alertDialog = context?.showAlertDialog(null, null,
            customTitle = setDialogHeader(TextView(requireActivity())) as TextView, view = view)

        val arrayAdapter = CreateTestPossibleQuestionCountAdapterKotlin(requireActivity(), possibleQuestionCounts)
        val listView = view.findViewById<View>(R.id.questionCountListView) as ListView
        listView.adapter = arrayAdapter
        listView.setOnItemClickListener { _, view1, _, _ ->
            val questionNoTv = view1.findViewById<View>(R.id.countTv) as TextView
            noOfQuestions.setText(questionNoTv.text)
            // The count the server turned down is kept in possibleQuestionCount before
            // noOfQuestions is set to the chosen one, so this order must stay.
            createTestCriteria?.possibleQuestionCount = createTestCriteria?.noOfQuestions ?: 0
            createTestCriteria?.noOfQuestions = noOfQuestions.text.toString().toInt()

            generateTestTask()
            closeAlertDialog()
        }
        cancelBtn.setOnClickListener { closeAlertDialog() }
        // The checkbox shows the view model state, not its own saved state.
        rememberMeCheckBox.isChecked = createTestViewModel.rememberCreateTestCheckBoxSelected
        rememberMeCheckBox.setOnClickListener {
            rememberCreateTestCheckBoxOnClick(it)
        }
    }

    private fun setDialogHeader(textView: TextView): View {
        textView.text = getString(R.string.other_possible_options)
        textView.setPadding(20, 20, 20, 20)
        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        textView.setTextColor(Color.BLACK)
        textView.textSize = 18f
        textView.setBackgroundColor(textView.resources.getColor(R.color.panel_border, null))
        return textView
    }

    /**
     * The open flag is cleared only when the dialog was actually showing.
     */
    private fun closeAlertDialog() {
        alertDialog?.let {
            if(it.isShowing) {
                it.dismiss()
                createTestViewModel.isPossibleQuestionCountsAlertOpened = false
            }
        }
    }

    /**
     * Toggles from the view model value rather than the checkbox's own state, then brings the
     * checkbox, the criteria and the stored preference in line with it. While it is set, a
     * rejected count is replaced by the nearest possible one without asking.
     */
    private fun rememberCreateTestCheckBoxOnClick(v: View?) {
        pref = activity?.getSharedPreferences("GENERATE_TEST_CHECKBOX_SELECTED", Context.MODE_PRIVATE)
        createTestViewModel.rememberCreateTestCheckBoxSelected = !createTestViewModel.rememberCreateTestCheckBoxSelected
        rememberMeCheckBox.isChecked = createTestViewModel.rememberCreateTestCheckBoxSelected
        createTestCriteria?.isAutoSelectMaxQuestion = !(!createTestViewModel.rememberCreateTestCheckBoxSelected)
        pref?.let {
            val editor = it.edit()
            editor.putBoolean("CHECKBOX_SELECTED", createTestViewModel.rememberCreateTestCheckBoxSelected)
            editor.apply()
        }
    }

    private fun computeQuestionCountAndCreateTest(possibleQuestionCount: ArrayList<Int?>) {
        var localDifference = -1
        var totalQuestions: Int = createTestViewModel.totalQuestions

        // Pick the possible count closest to the requested total
        for (localQuestionNo in possibleQuestionCount) {
            // A difference of -1 is treated as "nothing picked yet", so the first candidate is
            // always taken and each later candidate replaces it only when strictly closer.
            // Example: requested 40 with candidates 30, 45, 38 gives differences 10, 5, 2, so 38
            // is chosen.
            if (localDifference == -1) {
                localDifference = abs((createTestViewModel.totalQuestions - localQuestionNo!!).toDouble()).toInt()
                totalQuestions = localQuestionNo
            } else if (abs((createTestViewModel.totalQuestions - localQuestionNo!!).toDouble()) < localDifference) {
                localDifference = abs((createTestViewModel.totalQuestions - localQuestionNo).toDouble()).toInt()
                totalQuestions = localQuestionNo
            }
        }

        createTestViewModel.totalQuestions = totalQuestions
        // The chosen count goes through the field and is parsed back into the criteria, so the
        // field, the view model and the request all agree before it is sent again.
        noOfQuestions.setText(createTestViewModel.totalQuestions.toString())
        createTestCriteria?.noOfQuestions = noOfQuestions.text.toString().toInt()
        generateTestTask()
    }

    /**
     * Closes any dialog or popup still showing so neither outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        alertDialog?.dismiss()
        popupWindow?.let { if(it.isShowing) it.dismiss() }
        activity?.closeKeyBoard()
    }

    override fun onPause() {
        super.onPause()
        activity?.closeKeyBoard()
    }

    private fun loadViewmodelEvents() {

        createTestViewModel.apply {

            // Observers are bound to the view lifecycle, so they stop when the view is destroyed
            // and are added again in the next onCreateView. Non-technical errors show their title
            // and the message with its HTML markup removed.
            exception.observe(viewLifecycleOwner, Observer { customException ->
                if (customException.isTechnicalError()) context?.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
                else context?.showAlertDialog(customException.title, Html.fromHtml(customException.message, Html.FROM_HTML_MODE_COMPACT).toString(), false, 0, getString(R.string.ok))
            })

            generateNewTestSuccessfulEvent.observe(viewLifecycleOwner, Observer {
                when {
                    // A missing test after a success event is shown as a generic error alert.
                    generatedTest == null -> context?.showAlertDialogWithErrorCode()

                    // A testId of 0 means no test was created for the requested count. A non-empty
                    // possibleQuestionCountsArray offers counts the server would accept; an empty
                    // or missing one is reported as an error through the exception observer.
                    generatedTest?.testId == 0 -> {
                        if ((generatedTest?.possibleQuestionCountsArray?.size ?: 0) > 0) {
                            if (generatedTest?.possibleQuestionCountsArray != null) {
                                if (!rememberCreateTestCheckBoxSelected)
                                    showPossibleQuestionCountsAlert(generatedTest?.possibleQuestionCountsArray!!)
                                else
                                    computeQuestionCountAndCreateTest(generatedTest?.possibleQuestionCountsArray!!)
                            }
                        } else
                            exception.value = ExceptionHandler.handleException(CustomException("Error in creating test"))
                    }

                    else -> {
                        // The stored creation count is what generateTest compares with 2 to decide
                        // whether to ask for confirmation.
                        testCreationCount++
                        pref = activity?.getSharedPreferences("TEST_CREATION_COUNT", Context.MODE_PRIVATE)
                        pref?.let {
                            val editor = it.edit()
                            editor.putInt("TEST_CREATION_COUNT", testCreationCount)
                            editor.apply()
                        }

                        // The new test is handed over through the application object before
                        // LaunchTestActivity starts. This activity then finishes, and the shared
                        // criteria are cleared so the next test starts fresh.
                        qBankApplication?.generateExam = null
                        qBankApplication?.generatedTest = generatedTest
                        val intent = Intent(requireActivity(), LaunchTestActivity::class.java)
                        intent.putExtra("IS_REVIEW_MODE", false)
                        intent.putExtra("IS_SEARCH_MODE", false)
                        startActivity(intent)
                        activity?.finish()
                        qBankApplication?.createTestCriteria = null
                    }

                }
            })
        }
    }

    /**
     * Runs the action only when the network is up, and otherwise reports it through the view
     * model.
     */
    private fun runIfNetworkAvailable(action: () -> Unit) {
        if (qBankApplication.isNetworkAvailable()) action()
        else createTestViewModel.networkUnavailable()
    }

    /**
     * Dialog ids stored in the view model's dialogId and handled by showDialog.
     */
    companion object {
        const val NO_OF_QUESTION_REQUIRED = 7
        const val TEST_CREATION_ALERT = 8
    }
}
