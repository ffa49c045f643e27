/*
 * Shows the division-picking step of a create-test flow: it reads the shared CreateTestCriteria
 * from the application object, builds or reuses a selection map for client needs, skills or
 * subjects, and renders it into mainDivLayout. Every tagged view reports to onClick, which toggles
 * entries in whichever map matches the current category. Next (toolbar button or the load-systems
 * view) joins the checked keys into a comma-separated id string on the criteria, then opens a
 * systems screen or the generate-test screen, or shows a dialog when nothing is checked. Back
 * (toolbar button or hardware key) nulls the subject and skill selections on the criteria and
 * replaces this screen with the "Create Test" fragment. onViewCreated must fill qbankId,
 * createTestCriteria, the category flags and selectedSectionId before setUpViews reads them.
 */
package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Criteria
import com.garritec.bean.DivisionSelectionCount
import com.garritec.config.QbankApplication
import com.garritec.databinding.CreateTestSubjectsBinding
import com.garritec.extensions.getSingular
import com.garritec.extensions.getQBankId
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isTablet
import com.garritec.extensions.getScaledPixelValue
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.getValidContext
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtils.changeToolbarColor
import com.garritec.util.CommonUtils.dimLayout
import com.garritec.util.CommonUtils.getDivisionText
import com.garritec.util.CommonUtils.isAPGeneralRelated
import com.garritec.util.CommonUtils.isDSATQBank
import com.garritec.util.CommonUtils.resetToolbar
import com.garritec.util.CommonUtils.setTransformation
import com.garritec.util.CommonUtils.undimLayout
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin.performClickForCheckBoxOnDivision
import com.garritec.util.CommonViewUtilsKotlin.performClickForRadioOnDivision
import com.garritec.util.CommonViewUtilsKotlin.populateViewsForDivisionList
import com.garritec.util.CourseFeatureUtils.isNgn
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.QuestionCategory
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.Section
import com.garritec.util.QbankEnumsKotlin.DivisionTypeEnums
import com.garritec.util.QbankEnumsKotlin.QbankId
import java.util.Locale

/**
 * One click handler serves the load-systems view, the info button, the popup close button and
 * every division row, telling them apart by view tag and, for division rows, by
 * contentDescription.
 */
class CreateTestSubjectsFragmentKotlin : Fragment(), View.OnClickListener {
    /**
     * Assigned only when onCreateView finds the application context; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var createTestSubjectsBinding: CreateTestSubjectsBinding
    /**
     * Handed to populateViewsForDivisionList when rows are built; showSubjectInfoPopup replaces it
     * with an inflater from the activity's system service.
     */
    private var inflater: LayoutInflater? = null
    private var alertDialog: AlertDialog? = null
    private var popupWindow: PopupWindow? = null
    private var qbankApplication: QbankApplication? = null
    /**
     * Keyed by division id, with key 0 used as the all-divisions entry: loadSubjectDivisions
     * derives its checked flag from the others, and the client-needs join in gotoSystemsScreen
     * skips it. Nullable because it may be copied from the criteria.
     */
    private var subjectDivisionSelectionCountMap: Map<Int, DivisionSelectionCount>? = emptyMap()
    /**
     * Free-trial maps are only rebuilt when isFreeTrial is true; otherwise they keep their last
     * value, empty on first use, and are passed along as they are.
     */
    private var freeTrialSubjectDivisionSelectionCountMap: Map<Int, DivisionSelectionCount> = emptyMap()
    private var clientNeedsSelectionCountMap: Map<Int, DivisionSelectionCount>? = emptyMap()
    private var freeTrialClientNeedsSelectionCountMap: Map<Int, DivisionSelectionCount>? = emptyMap()
    private var skillsSelectionCountMap: Map<Int, DivisionSelectionCount>? = emptyMap()
    private var freeTrialSkillsSelectionCountMap: Map<Int, DivisionSelectionCount> = emptyMap()
    private var toolbar: Toolbar? = null
    /**
     * Read from the activity in onViewCreated; while it is 0, showSubjectInfoPopup sets no header
     * text.
     */
    private var qbankId = 0
    /**
     * Both flags come from the criteria's questionCategory; when neither is set, every branch in
     * this class falls through to the subject path.
     */
    private var isClientNeedsSelection = false
    private var isSkillsSelection = false
    private var isFreeTrial = false
    private var createTestCriteria: CreateTestCriteria? = null
    /**
     * 0 when the criteria has no section; used as the key into every divisionsList and
     * freeTrialDivisionsList map.
     */
    private var selectedSectionId = 0

    /**
     * Returns null when there is no activity or application context; Android then skips
     * onViewCreated, so the lateinit binding is never read.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.qBankApplicationContext()?.let {
            qbankApplication = it
            createTestSubjectsBinding = CreateTestSubjectsBinding.inflate(inflater, container, false)
            this.inflater = inflater
            return createTestSubjectsBinding.root
        }
        return null
    }

    /**
     * The toolbar is wired before the data check, so its back and next buttons work even on the
     * early-exit path below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            setUpToolbar()
            qbankId = it.getQBankId()
            createTestCriteria = qbankApplication?.createTestCriteria
            // Without the application, the criteria or the division list there is nothing to show,
            // so the user is sent back to the Create Test screen.
            if (qbankApplication != null && createTestCriteria != null && qbankApplication?.divisionsList != null) {
                isClientNeedsSelection = createTestCriteria?.questionCategory == QbankEnums.QuestionCategory.CLIENT_NEEDS
                isSkillsSelection = createTestCriteria?.questionCategory == QbankEnums.QuestionCategory.SKILLS
                // Free trial needs a non-empty free-trial subject list and exactly one selected
                // mode, which must be ALL or UNUSED. Example: modes {UNUSED} gives true; {UNUSED,
                // INCORRECT} gives false because the size is 2.
                isFreeTrial = qbankApplication?.freeTrialDivisionsList?.subjectsList?.isNotEmpty() == true
                        && createTestCriteria?.selectedQuestionModes?.size == 1
                        && (createTestCriteria?.isQuestionModeSelected(QuestionMode.ALL) == true ||
                        createTestCriteria?.isQuestionModeSelected(QuestionMode.UNUSED) == true)
                selectedSectionId = createTestCriteria?.section?.sectionId ?: 0
                setUpViews()
            } else {
                gotoQuestionTestScreen()
            }
        }
    }

    /**
     * The toolbar belongs to the activity, so each visit replaces the click listeners on its back
     * and next buttons: back returns to Create Test, next runs the same path as the load-systems
     * view.
     */
    private fun setUpToolbar() {
        activity?.apply {
            hideAllToolbarOptions()
            updateToolbarTitle("Create Test")
            updateCurrentFragmentTag("Create Test - Subjects")
            toolbar = findViewById(R.id.toolbar)
            toolbar?.let {
                val backButton = it.findViewById<Button>(R.id.backButton)
                backButton?.let { bButton ->
                    bButton.visible()
                    bButton.setBackgroundResource(R.drawable.create_test_back_button)
                    setTransformation(bButton)
                    bButton.setOnClickListener {
                        gotoQuestionTestScreen()
                    }
                }
            }
            toolbar?.let {
                it.findViewById<Button>(R.id.nextButton)?.apply {
                    visible()
                    setBackgroundResource(R.drawable.create_test_next_button)
                    setTransformation(this)
                    setOnClickListener {
                        gotoSystemsScreen()
                    }
                }
            }
        }
    }

    private fun setUpViews() {
        createTestSubjectsBinding.apply {
            loadSystemsFragment.setOnClickListener(this@CreateTestSubjectsFragmentKotlin)
            // Checks run in a fixed order: client needs, then skills, then the shelf-examinations
            // section, then LANG/LIT (flag false), then all other qbanks (flag true). Only the
            // first element of the returned array is used.
            subDivisionTV.text =
                if (isClientNeedsSelection) {
                    getString(QuestionCategory.CLIENT_NEEDS.nameResId)
                } else if (isSkillsSelection) {
                    DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(qbankId, resources)
                } else if (selectedSectionId == Section.SHELF_EXAMINATIONS.sectionId) {
                    resources.getString(R.string.shelfReviewSubject)
                } else if (QbankId.LANG.qbankId == qbankId || QbankId.LIT.qbankId == qbankId) {
                    CommonUtilsKotlin.getDivisionText(requireContext(), qbankId, false)[0]
                } else {
                    CommonUtilsKotlin.getDivisionText(requireContext(), qbankId, true)[0]
                }
            loadMainDivisions()
            root.apply {
                // The root has to be focusable and focused to receive key events. The back key is
                // consumed on both down and up but navigates only on up, so one press triggers one
                // navigation.
                isFocusableInTouchMode = true
                requestFocus()
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            gotoQuestionTestScreen()
                        }
                        return@setOnKeyListener true
                    }
                    return@setOnKeyListener false
                }
            }

            // && binds tighter than ||, so the info button shows when showSubjectInfo is set and
            // the qbank is not a new AP lit/lang one, or in any case for the shelf-examinations
            // section.
            if (resources.getBoolean(R.bool.showSubjectInfo) && !CommonUtils.isNewApLitLang(qbankId) ||
                (createTestCriteria?.section?.let { section -> section.sectionId == Section.SHELF_EXAMINATIONS.sectionId } == true)
            ) {
                subjectsInfo.apply {
                    visible()
                    setOnClickListener(this@CreateTestSubjectsFragmentKotlin)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // Tags are compared as objects with ==, so only String tags equal to these literals match.
        // Division rows match "division" ignoring case.
        view?.tag?.apply {
            if (this == "LOAD_SYSTEMS_FRAGMENT") {
                gotoSystemsScreen()
            } else if (this == "SUBJECTINFO") {
                showSubjectInfoPopup()
            } else if (this == "CLOSE_INFO") {
                if (popupWindow != null) {
                    popupWindow?.dismiss()
                }
            } else if (("division".equals(this.toString(), ignoreCase = true))
                && !view.contentDescription.isNullOrEmpty() && "checkbox".equals(view.contentDescription.toString(), ignoreCase = true)
            ) {
                // Uses the same category priority as loadMainDivisions, so clicks change the very
                // map that gotoSystemsScreen later reads.
                val divisionSelectionCountMap = when {
                    isClientNeedsSelection -> clientNeedsSelectionCountMap
                    isSkillsSelection -> skillsSelectionCountMap
                    else -> subjectDivisionSelectionCountMap
                }
                performClickForCheckBoxOnDivision(view, divisionSelectionCountMap, resources)
            } else if (("division".equals(this.toString(), ignoreCase = true))
                && !view.contentDescription.isNullOrEmpty() && "radio".equals(view.contentDescription.toString(), ignoreCase = true)
            ) {
                val divisionSelectionCountMap = when {
                    isClientNeedsSelection -> clientNeedsSelectionCountMap
                    isSkillsSelection -> skillsSelectionCountMap
                    else -> subjectDivisionSelectionCountMap
                }
                performClickForRadioOnDivision(view, divisionSelectionCountMap)
            } else if (this == getString(R.string.free_trial)) {
                activity?.showAlertDialog(
                    "",
                    getString(R.string.upgrade_to_unlock), true
                )
            }
        }
    }

    /**
     * Describes load main divisions details
     */

    private fun loadMainDivisions() {
        // Only one map is built per visit, chosen by the same priority as the header text.
        when {
            isClientNeedsSelection -> {
                loadClientNeedsDivisions()
            }

            isSkillsSelection -> {
                loadSkillsDivisions()
            }

            else -> {
                loadSubjectDivisions()
            }
        }
    }

    /**
     * Describes load client needs divisions
     */
    private fun loadClientNeedsDivisions() {
        // The map cached on the criteria is reused so earlier choices come back when the user
        // returns to this screen. On first use it is built from the section's client-needs list,
        // and the same instance is stored on the criteria, so checked flags set on its entries
        // later stay on the criteria.
        clientNeedsSelectionCountMap = if (createTestCriteria?.clientNeedsSelectionCountMap.isNullOrEmpty()) {
            CommonUtils.getDivisionSelectionCountMap(
                createTestCriteria,
                qbankApplication?.divisionsList?.clientNeedsMap?.get(selectedSectionId), null
            ).also { createTestCriteria?.clientNeedsSelectionCountMap = it }
        } else {
            createTestCriteria?.clientNeedsSelectionCountMap
        }
        if (isFreeTrial) {
            // Unlike the main map, the free-trial map is rebuilt on every load and never cached.
            freeTrialClientNeedsSelectionCountMap =
                CommonUtils.getDivisionSelectionCountMap(
                    createTestCriteria,
                    qbankApplication?.freeTrialDivisionsList?.clientNeedsMap?.get(selectedSectionId),
                    null
                )
        }
        createTestSubjectsBinding.mainDivLayout.apply {
            // false is passed where loadSubjectDivisions passes its shelf-examinations check.
            populateViewsForDivisionList(
                inflater,
                clientNeedsSelectionCountMap,
                this,
                this@CreateTestSubjectsFragmentKotlin,
                this@CreateTestSubjectsFragmentKotlin.resources,
                false,
                freeTrialClientNeedsSelectionCountMap,
                isFreeTrial,
                createTestCriteria?.questionType,
                isNgn(qbankApplication)
            )
        }
    }

    /**
     * Describes load skills divisions
     */
    private fun loadSkillsDivisions() {
        // Same cache-or-build rule as client needs, using the section's skill divisions.
        skillsSelectionCountMap = if (createTestCriteria?.skillsSelectionCountMap.isNullOrEmpty()) {
            CommonUtils.getDivisionSelectionCountMap(
                createTestCriteria,
                qbankApplication?.divisionsList?.skillDivisionsMap?.get(selectedSectionId),
                null
            ).also { createTestCriteria?.skillsSelectionCountMap = it }
        } else {
            createTestCriteria?.skillsSelectionCountMap
        }
        if (isFreeTrial) {
            freeTrialSkillsSelectionCountMap =
                CommonUtils.getDivisionSelectionCountMap(
                    createTestCriteria,
                    qbankApplication?.freeTrialDivisionsList?.skillDivisionsMap?.get(selectedSectionId),
                    null
                )
        }
        createTestSubjectsBinding.mainDivLayout.apply {
            populateViewsForDivisionList(
                inflater,
                skillsSelectionCountMap,
                this,
                this@CreateTestSubjectsFragmentKotlin,
                this@CreateTestSubjectsFragmentKotlin.resources,
                false,
                freeTrialSkillsSelectionCountMap,
                isFreeTrial,
                createTestCriteria?.questionType,
                isNgn(qbankApplication)
            )
        }
    }

    /**
     * Builds the subject map, preselecting subjects from the first study-task criterion when the
     * criteria has no saved subject ids yet.
     */
    private fun loadSubjectDivisions() {
        var finalSystemCriteria: Criteria? = null

        // Preselect subjects from the study task when nothing is selected yet
        if (createTestCriteria?.superDivSelectedIds.isNullOrBlank()) {
            // Only the first task criterion is used; if there are none, finalSystemCriteria stays
            // null and nothing is preselected.
            if (!qbankApplication?.createTestCriteria?.updateStudyTaskRequest?.taskCriterias.isNullOrEmpty()
            ) {
                finalSystemCriteria =
                    qbankApplication?.createTestCriteria?.updateStudyTaskRequest?.taskCriterias?.get(0)
            }
        }
        if (createTestCriteria?.subjectDivisionSelectionCountMap.isNullOrEmpty()) {
            subjectDivisionSelectionCountMap =
                CommonUtils.getDivisionSelectionCountMap(
                    createTestCriteria,
                    when (selectedSectionId) {
                        // For WRITING and ACT_ENGLISH the section's list is narrowed by the
                        // abstract pool type's question type. If that type or its id is null, a
                        // null list is passed.
                        Section.WRITING.sectionId, Section.ACT_ENGLISH.sectionId -> {
                            createTestCriteria?.abstractPoolType?.questionTypeId?.let { questionTypeId ->
                                CommonUtils.getAbstractPoolTypeDivisionList(
                                    questionTypeId,
                                    qbankApplication?.divisionsList?.subjectDivisionsMap?.get(
                                        selectedSectionId
                                    )
                                )
                            }
                        }

                        else -> {
                            qbankApplication?.divisionsList?.subjectDivisionsMap?.get(
                                selectedSectionId
                            )
                        }
                    },
                    null
                )?.apply divisionCountMap@{
                    finalSystemCriteria?.superDivisionIds?.apply {
                        // Key 0 is checked only when the preselected ids cover every other entry.
                        // Example: keys {0,3,5,7} (size 4) with ids [3,5,7] gives 3 == 3, so key 0
                        // is checked; ids [3,5] leave it unchecked.
                        this@divisionCountMap[0]?.checked = size == this@divisionCountMap.size - 1
                        for (index in this) {
                            this@divisionCountMap[index]?.checked = true
                        }
                    }
                }
            // Second pass on the stored map. This sets the same checked state as the pass above.
            finalSystemCriteria?.superDivisionIds?.apply {
                // Unlike the pass above, this one changes nothing when the map has no key 0 entry.
                subjectDivisionSelectionCountMap?.get(0)?.let { allDivisions ->
                    allDivisions.checked =
                        this.size == subjectDivisionSelectionCountMap?.size?.minus(1)
                    for (superDiv in this) {
                        subjectDivisionSelectionCountMap?.get(superDiv)?.checked = true
                    }
                }
            }
            // Stores the built map so later visits take the else branch and keep the user's edits.
            createTestCriteria?.subjectDivisionSelectionCountMap = subjectDivisionSelectionCountMap
        } else {
            subjectDivisionSelectionCountMap = createTestCriteria?.subjectDivisionSelectionCountMap
        }

        if (isFreeTrial) {
            freeTrialSubjectDivisionSelectionCountMap =
                CommonUtils.getDivisionSelectionCountMap(
                    createTestCriteria,
                    when (selectedSectionId) {
                        // The free-trial branch also narrows DSAT_RW by abstract pool type, which
                        // the main map above does not.
                        Section.WRITING.sectionId, Section.ACT_ENGLISH.sectionId, Section.DSAT_RW.sectionId -> {
                            createTestCriteria?.abstractPoolType?.questionTypeId?.let { questionTypeId ->
                                CommonUtils.getAbstractPoolTypeDivisionList(
                                    questionTypeId,
                                    qbankApplication?.freeTrialDivisionsList?.subjectDivisionsMap?.get(
                                        selectedSectionId
                                    )
                                )
                            }
                        }

                        else -> {
                            qbankApplication?.freeTrialDivisionsList?.subjectDivisionsMap?.get(
                                selectedSectionId
                            )
                        }
                    },
                    null
                ).also { freeTrialDivCountMap ->
                    finalSystemCriteria?.superDivisionIds?.apply {
                        // Study-task ids are checked here too, but key 0 of the free-trial map is
                        // never set.
                        for (freeTrialSuperDivId in this) {
                            freeTrialDivCountMap[freeTrialSuperDivId]?.checked = true
                        }
                    }
                }
        }


        createTestSubjectsBinding.mainDivLayout.apply {
            populateViewsForDivisionList(
                inflater,
                subjectDivisionSelectionCountMap,
                this,
                this@CreateTestSubjectsFragmentKotlin,
                this@CreateTestSubjectsFragmentKotlin.resources,
                selectedSectionId == Section.SHELF_EXAMINATIONS.sectionId,
                freeTrialSubjectDivisionSelectionCountMap,
                isFreeTrial,
                createTestCriteria?.questionType,
                isNgn(qbankApplication)
            )
        }
    }

    /**
     * Joins checked keys in map iteration order. Example: {0 checked, 4 checked, 9 unchecked, 12
     * checked} gives "4,12" for client needs (key 0 skipped) and "0,4,12" for skills or subjects.
     * The string is stored on the criteria before the empty check, so an empty selection stores
     * "".
     */
    private fun gotoSystemsScreen() {
        val divisionIds = StringBuilder()
        if (isClientNeedsSelection) {
            clientNeedsSelectionCountMap?.let { countMap ->
                for ((key, value) in countMap) {
                    if (value.checked && key != 0) {
                        if (divisionIds.isNotEmpty()) {
                            divisionIds.append(",")
                        }
                        divisionIds.append(key)
                    }
                }
            }
            createTestCriteria?.selectedClientNeedIds = divisionIds.toString()
        } else if (isSkillsSelection) {
            skillsSelectionCountMap?.let { countMap ->
                for ((key, value) in countMap) {
                    if (value.checked) {
                        if (divisionIds.isNotEmpty()) {
                            divisionIds.append(",")
                        }
                        divisionIds.append(key)
                    }
                }
            }
            createTestCriteria?.selectedSkillIds = divisionIds.toString()
        } else {
            subjectDivisionSelectionCountMap?.let { countMap ->
                for ((key, value) in countMap) {
                    if (value.checked) {
                        if (divisionIds.isNotEmpty()) {
                            divisionIds.append(",")
                        }
                        divisionIds.append(key)
                    }
                }
            }
            createTestCriteria?.superDivSelectedIds = divisionIds.toString()
        }
        // Nothing selected: the user stays here and sees the no-selection dialog.
        if (divisionIds.toString().isEmpty()) {
            showDialog()
        } else {
            var showSystemsScreen = false
            // Client needs never go to a systems screen. For skills and subjects, the question
            // type id is the abstract pool type's id, or 0 when there is no pool type. Skills are
            // checked against passageTypeAllowedForSectionMap and subjects against
            // systemAllowedForSectionMap.
            if (!isClientNeedsSelection) {
                showSystemsScreen =
                    qbankApplication?.divisionsList != null &&
                            (if (createTestCriteria?.abstractPoolType != null)
                                createTestCriteria?.abstractPoolType?.questionTypeId
                            else 0)?.let {
                        CommonUtils.isSystemsAllowed(
                            selectedSectionId, if (isSkillsSelection)
                                qbankApplication?.divisionsList?.passageTypeAllowedForSectionMap
                            else
                                qbankApplication?.divisionsList?.systemAllowedForSectionMap, it
                        )
                    } == true
            }
            if (showSystemsScreen) {
                gotoSystemsFragment()
            } else {
                activity.getValidContext()?.apply {
                    val tag = "Create Test - Generate Test"
                    val fragMan: FragmentManager = supportFragmentManager
                    // An existing fragment with the same tag is reused; commitAllowingStateLoss
                    // lets the commit go through even after the activity's state has been saved.
                    val fragment = fragMan.findFragmentByTag(tag) ?: GenerateTestFragment()
                    fragMan.beginTransaction()
                        .replace(R.id.container_body, fragment, tag).commitAllowingStateLoss()
                }
            }
        }
    }


    /**
     * Describes goto systems fragment
     */
    private fun gotoSystemsFragment() {
        activity?.getValidContext()?.apply {
            val tag: String
            val fragment: Fragment?
            val fragMan: FragmentManager = supportFragmentManager
            // A non-empty topic list selects the systems-with-topics screen, each variant kept
            // under its own tag.
            fragment = if (qbankApplication?.divisionsList?.topicList.isNullOrEmpty()) {
                tag = "Create Test - Systems"
                fragMan.findFragmentByTag(tag) ?: CreateTestSystemsFragmentKotlin()
            } else {
                tag = "Create Test - Systems with Topics"
                fragMan.findFragmentByTag(tag) ?: CreateTestSystemWithTopicFragmentKotlin()
            }
            fragMan.beginTransaction()
                .replace(R.id.container_body, fragment, tag).commitAllowingStateLoss()
        }
    }

    /**
     * Describes show subject info popup
     */
    private fun showSubjectInfoPopup() {

        activity?.let {
            // On phones the toolbar color changes while the popup is open; the dismiss listener
            // below resets it.
            if (!it.isTablet()) {
                changeToolbarColor(toolbar, resources)
            }
        }
        inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        // Inflated with no parent, so root layout params from the XML are not applied; without an
        // inflater the method returns before any popup is created.
        val subjectView: View = inflater?.inflate(R.layout.subjects_info_popup, null) ?: return
        if (qbankId > 0) {
            val qbankenum = QbankEnums.QBANK_ID.getQbankById(qbankId)
            val subjectpopHeader = subjectView.findViewById<TextView>(R.id.subjectPopupHeader)
            val subjectHeaderTV = subjectView.findViewById<TextView>(R.id.subjects_header_tv)
            val section = createTestCriteria?.section
            // The shelf-examinations section takes precedence over every qbank-specific text.
            if (section != null && section.sectionId == Section.SHELF_EXAMINATIONS.sectionId) {
                subjectpopHeader?.text =
                    resources.getString(R.string.shelfReviewSubject)
                subjectHeaderTV?.text = this.getString(R.string.sbujectReviewText)
            } else
                if (qbankenum != null) {
                    if (isAPGeneralRelated(qbankId)) {
                        subjectpopHeader?.text = resources.getString(R.string.units)
                        subjectHeaderTV?.text =
                            this.getString(
                                R.string.subjectInfoTextWithAPQbank,
                                resources.getString(R.string.units),
                                resources.getString(R.string.topics)
                            )
                    } else if (qbankId == QBANK_ID.LANG.qbankId) {
                        subjectpopHeader?.text =
                            resources.getString(R.string.language)
                        subjectHeaderTV?.text =
                            this.getString(
                                R.string.subjectInfoTextWithAPQbank,
                                resources.getString(R.string.language),
                                resources.getString(R.string.skills)
                            )
                    } else if (qbankId == QBANK_ID.LIT.qbankId) {
                        subjectpopHeader?.text =
                            resources.getString(R.string.literature)
                        subjectHeaderTV?.text =
                            this.getString(
                                R.string.subjectInfoTextWithAPQbank,
                                resources.getString(R.string.literature),
                                resources.getString(R.string.era)
                            )
                    } else if (isDSATQBank(qbankId)) {
                        subjectpopHeader?.text =
                            resources.getString(R.string.domains)
                        subjectHeaderTV?.text =
                            resources.getString(R.string.dsatSubjectInfoText)
                    } else {
                        subjectHeaderTV?.text =
                            this.getString(
                                R.string.subjectInfoTextWithQbank,
                                qbankenum.name.uppercase(Locale.getDefault()),
                                resources.getString(R.string.topics),
                                resources.getString(R.string.subjects)
                            )
                    }
                } else {
                    subjectHeaderTV?.text =
                        this.getString(
                            R.string.subjectInfoText,
                            resources.getString(R.string.subjects)
                        )
                }
        }
        activity?.let { activity ->
            popupWindow = if (activity.isTablet()) PopupWindow(
                subjectView, activity.getScaledPixelValue(550), WindowManager.LayoutParams.WRAP_CONTENT, true
            ) else PopupWindow(
                subjectView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true
            )
            // The close button goes through onClick, which dismisses the popup when the tag is
            // CLOSE_INFO.
            subjectView.findViewById<View>(R.id.close_info).setOnClickListener(this)
            // Showing is posted to the view's message queue, so dimming and showAtLocation run
            // after the current click handling returns.
            this.createTestSubjectsBinding.createTestSubjects.post {
                popupWindow?.apply {
                    dimLayout(activity)
                    showAtLocation(subjectView, Gravity.CENTER, 0, 0)
                    // The listener is set on every show and undoes both the dim and the phone-only
                    // toolbar color change, whatever closes the popup.
                    setOnDismissListener {
                        undimLayout(activity)
                        if (!activity.isTablet()) {
                            resetToolbar(toolbar, this@CreateTestSubjectsFragmentKotlin.resources)
                        }
                    }
                }
            }
        }
    }

    private fun gotoQuestionTestScreen() {
        val fragMan: FragmentManager? = activity?.supportFragmentManager
        // Only the subject and skill selections are cleared; client-needs data on the criteria
        // stays as it is. On the next visit the subject map is rebuilt, and study-task
        // preselection can apply again because superDivSelectedIds is null.
        createTestCriteria?.apply {
            subjectDivisionSelectionCountMap = null
            superDivSelectedIds = null
            skillsSelectionCountMap = null
            selectedSkillIds = null
        }
        val fragment: Fragment = fragMan?.findFragmentByTag("Create Test") ?: CreateTestFragment()
        fragMan?.beginTransaction()?.replace(
            R.id.container_body, fragment,
            "Create Test"
        )?.commitAllowingStateLoss()
    }

    /**
     * The title uses the division name from the true-flag lookup (or client_needs, or the skills
     * description); the message uses the false-flag lookup, client_need, or getSingular of the
     * skills description.
     */
    private fun showDialog() {
        activity?.getValidContext()?.let { context ->
            val divisionNameText =
                if (isClientNeedsSelection) getString(R.string.client_needs) else if (isSkillsSelection) {
                    DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(qbankId, resources)
                } else getDivisionText(this@CreateTestSubjectsFragmentKotlin.context, qbankId, true)[0]
            val message = if (isClientNeedsSelection) getString(
                R.string.client_need
            ) else if (isSkillsSelection) {
                DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(qbankId, resources).getSingular()
            } else {
                getDivisionText(this@CreateTestSubjectsFragmentKotlin.context, qbankId, false)[0]
            }
            alertDialog =
                context.showAlertDialog(getString(R.string.no_subjects_selected, divisionNameText), getString(
                    R.string.no_subjects_selected_message,
                    message
                ), false, 0, resources.getString(
                    R.string.ok
                ), null, {
                    it.dismiss()
                })
        }
    }


    override fun onPause() {
        // The dialog is dismissed here so it does not stay on screen once the fragment is paused.
        alertDialog?.dismiss()
        super.onPause()
    }

    override fun onDestroyView() {
        // Dismissing here also fires the dismiss listener, which removes the dim and resets the
        // toolbar before the view is gone.
        popupWindow?.dismiss()
        super.onDestroyView()
    }

}
