/*
 * Lets the user pick sub-divisions for a new test: systems, or passage types when the question
 * category is skills. The choice is made between the subjects step and the generate-test step. It
 * reads the shared criteria and division lists from the application object, then builds or reuses
 * a selection map keyed by division id and stores that map back on the criteria. It renders one
 * row per entry with this fragment as the click listener. Next joins the checked keys into a
 * comma-separated string on the criteria and opens the generate-test screen. Back clears those
 * criteria fields and returns to the subjects screen.
 */
package com.garritec.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.DivisionSelectionCount
import com.garritec.config.QbankApplication
import com.garritec.databinding.CreateTestSystemsBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getSingular
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.CreateTestViewModelKotlin

class CreateTestSystemsFragmentKotlin : Fragment(), View.OnClickListener {

    private lateinit var createTestSystemsBinding: CreateTestSystemsBinding
    private lateinit var qbankApplication: QbankApplication
    private lateinit var createTestViewModel: CreateTestViewModelKotlin
    /**
     * Division id to selection state for systems; only used when isSkillsSelection is false.
     */
    private var systemDivisionSelectionCountMap: Map<Int, DivisionSelectionCount>? = null
    /**
     * Division id to selection state for passage types; only used when isSkillsSelection is true.
     */
    private var passageTypesSelectionCountMap: Map<Int, DivisionSelectionCount>? = null
    private var inflater: LayoutInflater? = null
    private var qbankId = 0
    private var selectedSectionId = 0
    private var alertDialog: AlertDialog? = null
    private var createTestCriteria: CreateTestCriteria? = null
    private var isSkillsSelection = false

    /**
     * Start with empty maps so reads before loadSubDivision see no entries; loadSubDivision
     * replaces them, possibly with null taken from the criteria.
     */
    init {
        systemDivisionSelectionCountMap = emptyMap()
        passageTypesSelectionCountMap = emptyMap()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When no application context is found, no view is returned and nothing is inflated, so
        // onViewCreated does not run and the lateinit fields stay unset.
        this.qbankApplication = activity?.qBankApplicationContext() ?: return null
        this.createTestSystemsBinding = CreateTestSystemsBinding.inflate(inflater, container, false)
        this.inflater = inflater
        return createTestSystemsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            qbankId = this.getQBankId()
            // Scoped to the activity, so this fragment shares flags such as
            // isCreateTestForDivision and subDivisionId with the other create-test screens.
            createTestViewModel = ViewModelProviders.of(this).get(CreateTestViewModelKotlin::class.java)
            // Must follow the view model assignment, because setUpToolbar reads
            // isCreateTestForDivision.
            this@CreateTestSystemsFragmentKotlin.setUpToolbar()
            createTestCriteria = qbankApplication.createTestCriteria
            // This flag decides which map, list and labels every later method uses.
            isSkillsSelection = createTestCriteria?.questionCategory == QbankEnums.QuestionCategory.SKILLS
            // Only commits a transaction back to the subjects screen; this method keeps running,
            // so the steps below rely on safe calls when the criteria is null.
            if (createTestCriteria == null || qbankApplication.divisionsList == null) {
                this@CreateTestSystemsFragmentKotlin.gotoCreateTestSubjects()
            }
            // Falls back to 0 when no criteria or section is set; loadSubDivision compares this id
            // with the shelf, writing and ACT English sections.
            selectedSectionId = createTestCriteria?.section?.sectionId ?: 0
            createTestSystemsBinding.createTestViewModel = createTestViewModel
            this@CreateTestSystemsFragmentKotlin.setUpViews()
        }
    }

    private fun setUpToolbar() {
        activity?.apply {
            this.hideAllToolbarOptions()
            // In division mode the title is the practice-questions string; otherwise it is the
            // fixed "Create Test" text.
            this.updateToolbarTitle(if (createTestViewModel.isCreateTestForDivision.get()) {
                resources.getString(R.string.practice_questions)
            } else {
                "Create Test"
            })
            // This tag matches no tag that the navigation methods below search for.
            this.updateCurrentFragmentTag("Create Test - Systems")
            this.findViewById<View>(R.id.toolbar)?.apply {
                this.findViewById<Button>(R.id.backButton)?.apply {
                    this.visible()
                    this.setBackgroundResource(R.drawable.create_test_back_button)
                    CommonUtils.setTransformation(this)
                    // The toolbar back button takes the same path as the hardware back key in
                    // setUpViews.
                    this.setOnClickListener { this@CreateTestSystemsFragmentKotlin.gotoCreateTestSubjects() }
                }

                this.findViewById<Button>(R.id.nextButton)?.apply {
                    this.visible()
                    this.setBackgroundResource(R.drawable.create_test_next_button)
                    CommonUtils.setTransformation(this)
                    // Next and the question-count control both go through gotoGenerateTest, which
                    // checks that at least one row is selected.
                    this.setOnClickListener { this@CreateTestSystemsFragmentKotlin.gotoGenerateTest() }
                }
            }
        }
    }
    private fun setUpViews() {
        // Header label: the passage-types description for skills; for the LIT qbank, element 1 of
        // getDivisionText called with false; for every other qbank, element 1 of the same call
        // with true.
        createTestSystemsBinding.subDivisionTV.text = if (isSkillsSelection) {
            QbankEnumsKotlin.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(qbankId, resources) }
        else if (qbankId == QbankEnumsKotlin.QbankId.LIT.qbankId) { CommonUtilsKotlin.getDivisionText(requireContext(), qbankId, false)[1] }
        else { CommonUtilsKotlin.getDivisionText(requireContext(), qbankId, true)[1] }
        // Clicks on this control reach onClick, which opens the generate-test step when the view
        // tag is "LOAD_QUESTION_COUNT_FRAGMENT".
        createTestSystemsBinding.loadQuestionCountFragment.setOnClickListener(this)
        loadSubDivision()
        createTestSystemsBinding.root.apply {
            // The root must be focusable and focused to receive key events, including the back key
            // handled below.
            this.isFocusableInTouchMode = true
            this.requestFocus()
            // Back is consumed on both down and up, but navigation happens only on up, so one
            // press navigates once; all other keys pass through.
            this.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) { gotoCreateTestSubjects() }
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    /**
     * Shared listener for the load control and for each row that populateViewsForDivisionList
     * builds with this fragment as listener; views with no tag are ignored.
     */
    override fun onClick(view: View?) {
        if (view?.tag == null) { return }
        when {
            view.tag.equals("LOAD_QUESTION_COUNT_FRAGMENT") ->
                gotoGenerateTest()

            "division".equals(view.tag.toString(), ignoreCase = true) &&
            !view.contentDescription.isNullOrEmpty() &&
            ("checkbox".equals(view.contentDescription.toString(), ignoreCase = true)) ->
                CommonViewUtilsKotlin.performClickForCheckBoxOnDivision(view,
                    if (isSkillsSelection) { passageTypesSelectionCountMap }
                    else { systemDivisionSelectionCountMap }, resources)

            "division".equals(view.tag.toString(), ignoreCase = true) &&
                !view.contentDescription.isNullOrEmpty() &&
                ("radio".equals(view.contentDescription.toString(), ignoreCase = true)) ->
                CommonViewUtilsKotlin.performClickForRadioOnDivision(view,
                    if (isSkillsSelection) { passageTypesSelectionCountMap }
                    else { systemDivisionSelectionCountMap })

            // Rows tagged with the free-trial string only show the upgrade message and change no
            // selection.
            view.tag.equals(getString(R.string.free_trial)) ->
                activity?.showAlertDialog("", getString(R.string.upgrade_to_unlock), true)
        }
    }

    /**
     * Fills subDivLayout from a selection map. The map is reused from the criteria when it is
     * already non-empty; otherwise it is built from the division lists and stored on the criteria,
     * so a later visit gets the same map back.
     */
    private fun loadSubDivision() {
        // True when the selection map was restored from the criteria rather than built fresh
        var isStudyTaskUpdateRequest = false
        if (isSkillsSelection) {
            // Built from the passage-type list and the skills selection counts when the criteria
            // holds no passage-type map yet.
            passageTypesSelectionCountMap = if (createTestCriteria?.passageTypesSelectionCountMap.isNullOrEmpty()) {
                CommonUtils.getDivisionSelectionCountMap(createTestCriteria,
                    qbankApplication.divisionsList?.passageTypeList, createTestCriteria?.skillsSelectionCountMap
                ).apply {
                    createTestCriteria?.passageTypesSelectionCountMap = this
                }
            } else { createTestCriteria?.passageTypesSelectionCountMap }

            // The shelf-examination flag is the only section-specific input; the skills branch
            // applies no division-mode or study-task pre-checks.
            CommonViewUtilsKotlin.populateViewsForDivisionList(inflater, passageTypesSelectionCountMap,
                createTestSystemsBinding.subDivLayout, this, resources,
                (selectedSectionId == QbankEnums.Section.SHELF_EXAMINATIONS.sectionId), null, false,
                createTestCriteria?.questionType, CourseFeatureUtils.isNgn(qbankApplication))
        }
        else {
            // When built fresh, the systems map is based on the subject selection counts, so it
            // depends on what was chosen on the subjects step.
            systemDivisionSelectionCountMap = if (createTestCriteria?.systemDivisionSelectionCountMap.isNullOrEmpty()) {
                CommonUtils.getDivisionSelectionCountMap(createTestCriteria,
                    if (selectedSectionId in
                        arrayOf(QbankEnums.Section.WRITING.sectionId, QbankEnums.Section.ACT_ENGLISH.sectionId)) {
                            // For writing or ACT English, the systems list is filtered by the
                            // abstract pool type's questionTypeId; with no abstract pool type the
                            // list passed on is null.
                            createTestCriteria?.abstractPoolType?.let {
                                CommonUtils.getAbstractPoolTypeDivisionList(it.questionTypeId,
                                    qbankApplication.divisionsList?.systemsList)
                            }
                    }
                    else { qbankApplication.divisionsList?.systemsList },
                    createTestCriteria?.subjectDivisionSelectionCountMap
                ).apply {
                    createTestCriteria?.systemDivisionSelectionCountMap = this
                }
            } else {
                // A reused map keeps the user's earlier checks, so the study-task pre-selection
                // below is skipped.
                isStudyTaskUpdateRequest = true
                createTestCriteria?.systemDivisionSelectionCountMap
            }

            // In division mode, the sub-division chosen before this screen starts out checked, but
            // only when its id is positive and present in the map.
            if (createTestViewModel.isCreateTestForDivision.get()) {
                if (createTestViewModel.subDivisionId > 0 && systemDivisionSelectionCountMap?.get(createTestViewModel.subDivisionId) != null) {
                    systemDivisionSelectionCountMap?.get(createTestViewModel.subDivisionId)?.checked = true
                    // With exactly two entries, key 0 is checked as well; for example, the map {0,
                    // 12} with subDivisionId 12 ends with both checked.
                    if (systemDivisionSelectionCountMap?.get(createTestViewModel.subDivisionId)?.checked == true && systemDivisionSelectionCountMap?.size == 2) {
                        systemDivisionSelectionCountMap?.get(0)?.checked = true
                    }
                }
            }

            // Only for a freshly built map, each division id in the first task criteria of the
            // study-task update request is checked; ids missing from the map are skipped.
            if (!isStudyTaskUpdateRequest) {
                qbankApplication.createTestCriteria?.updateStudyTaskRequest?.taskCriterias?.firstOrNull()?.divisionIds?.forEach {
                    systemDivisionSelectionCountMap?.get(it)?.checked = true
                }
            }

            CommonViewUtilsKotlin.populateViewsForDivisionList(inflater, systemDivisionSelectionCountMap,
                createTestSystemsBinding.subDivLayout, this, resources, (selectedSectionId == QbankEnums.Section.SHELF_EXAMINATIONS.sectionId),
                null, false, createTestCriteria?.questionType, CourseFeatureUtils.isNgn(qbankApplication))

        }
    }

    /**
     * Joins checked keys in map iteration order, for example checked 3 and 7 give "3,7". The
     * result is written to the criteria even when it is empty.
     */
    private fun gotoGenerateTest() {
        val subDivIds = StringBuilder()
        if (isSkillsSelection) {
            passageTypesSelectionCountMap?.onEach { entry -> if (entry.value.checked) {
                if (subDivIds.isNotEmpty()) { subDivIds.append(",") }
                subDivIds.append(entry.key)
            } }
            createTestCriteria?.selectedPassageTypeIds = subDivIds.toString()
        } else {
            systemDivisionSelectionCountMap?.onEach { entry -> if (entry.value.checked) {
                if (subDivIds.isNotEmpty()) { subDivIds.append(",") }
                subDivIds.append(entry.key)
            } }
            createTestCriteria?.subDivSelectedIds = subDivIds.toString()
        }
        // With nothing checked it shows a dialog and stays on this screen; the empty string has
        // already been stored.
        if (subDivIds.toString().isEmpty()) {
            showDialog()
        } else {
            val supportFragmentManager = activity?.supportFragmentManager
            // Reuses a fragment already registered under the generate-test tag before creating a
            // new one.
            val fragment = supportFragmentManager?.findFragmentByTag("Create Test - Generate Test")
                ?: GenerateTestFragment()
            supportFragmentManager?.beginTransaction()?.replace(
                R.id.container_body, fragment, "Create Test - Generate Test"
            )?.commitAllowingStateLoss()
        }
    }

    /**
     * Clears the maps and id strings on the criteria, not this fragment's fields, so the next
     * visit rebuilds them from the current subject choice.
     */
    private fun gotoCreateTestSubjects() {
        val supportFragmentManager = activity?.supportFragmentManager
        createTestCriteria?.apply {
            systemDivisionSelectionCountMap = null
            subDivSelectedIds = null
            passageTypesSelectionCountMap = null
            selectedPassageTypeIds = null
        }
        // The tag, and the fragment created when none is found, depend on the same division-mode
        // flag, so the lookup and the new fragment always match.
        val tag = if (createTestViewModel.isCreateTestForDivision.get()) {
            "createTestForDivision"
        } else {
            "Create Test - Subjects"
        }
        val fragment = supportFragmentManager?.findFragmentByTag(tag)
            ?: if (createTestViewModel.isCreateTestForDivision.get()) CreateTestFragment() else CreateTestSubjectsFragmentKotlin()
        supportFragmentManager?.beginTransaction()?.replace(R.id.container_body, fragment, tag)
            ?.commitAllowingStateLoss()
    }

    /**
     * The title uses the plural label from getDivisionText with true; the message uses the
     * singular passage-type description or getDivisionText with false.
     */
    private fun showDialog() {
        val divisionsStr = if (isSkillsSelection) {QbankEnumsKotlin.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(qbankId, resources) } else { CommonUtils.getDivisionText(context, qbankId, true)[1] }
        alertDialog = activity.showAlertDialog(getString(R.string.no_subjects_selected, divisionsStr),
            getString(R.string.no_subjects_selected_message, if (isSkillsSelection) {
                QbankEnumsKotlin.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(qbankId, resources).getSingular() } else { CommonUtils.getDivisionText(context, qbankId, false)[1] }),
            false,
            positiveLabel = resources.getString(R.string.ok), onPositiveClick = { it.dismiss() })
    }

    /**
     * Closes the no-selection dialog whenever the fragment pauses; the field is null when no
     * dialog was shown.
     */
    override fun onPause() {
        super.onPause()
        alertDialog?.dismiss()
    }
}
