/*
 * Shows the systems of the chosen subjects, each with its topics, as a checkable expandable list
 * in the create-test flow, and turns the checks into criteria for generating a test. onCreateView
 * takes the application object and inflates the binding. onViewCreated then builds or reuses the
 * row list held in an activity-scoped view model through loadSubDivision, seeds checks from a
 * study-plan task the first time the list is built, and wires up the adapter and listeners. Check
 * and expansion states live on the shared SystemWithTopicsKotlin rows. gotoGenerateTest copies
 * those states into createTestCriteria and moves forward, while gotoCreateTestSubjects clears them
 * and goes back.
 */
package com.garritec.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.garritec.R
import com.garritec.adapters.SystemWithTopicExpandableListAdapterKotlin
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.DivisionSelectionCount
import com.garritec.bean.DivisionsList
import com.garritec.bean.SystemIdsWithTopicIds
import com.garritec.bean.SystemWithTopicsKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.CreateTestSystemWithTopicBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.visible
import com.garritec.extensions.setTransformation
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.SystemWithTopicViewmodelKotlin

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Acts as its own click listener for the load-question-count view, and onClick picks the action by
 * the clicked view's tag.
 */
class CreateTestSystemWithTopicFragmentKotlin : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView only when the application context is found; otherwise no view is
     * returned and Android does not call onViewCreated.
     */
    private lateinit var binding: CreateTestSystemWithTopicBinding

    /**
     * Scoped to the activity, so the built rows and their check states outlive this fragment being
     * replaced and shown again, until resetViewModeData clears them.
     */
    private lateinit var systemWithTopicViewmodel: SystemWithTopicViewmodelKotlin

    /**
     * Supplies divisionsList and createTestCriteria, which are read once in onViewCreated.
     */
    private var qBankApplication: QbankApplication? = null

    /**
     * Shared with the application object, so the selection fields this screen writes are what the
     * subjects and generate-test screens see.
     */
    private var createTestCriteria: CreateTestCriteria? = null

    private var divisionsList: DivisionsList? = null

    private var systemWithTopicExpandableListAdapter: SystemWithTopicExpandableListAdapterKotlin? = null

    /**
     * Kept so onPause can dismiss a dialog that is still showing.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Lazy, so the activity is first read when the ID is needed, after the fragment is attached.
     */
    private val qBankId: Int by lazy { requireActivity().getQBankId() }

    companion object {
        /**
         * Registered as the current fragment tag when the view is created.
         */
        const val TAG = "Create Test - Systems with Topics"
        /**
         * Matched as a substring of a system name, not as an exact name.
         */
        const val GENERAL_PRINCIPLE = "General Principles"
        /**
         * Compared with systemId to find the miscellaneous row's index.
         */
        const val MISCELLANEOUS_SYSTEM_ID = 222
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding is created only inside this block, so a missing application context leaves the
        // fragment without a view.
        activity?.qBankApplicationContext()?.let {
            qBankApplication = it
            binding = CreateTestSystemWithTopicBinding.inflate(inflater, container, false)
            return binding.root
        }
        return null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().updateToolbarTitle("Create Test")
        requireActivity().updateCurrentFragmentTag(TAG)
        requireActivity().hideAllToolbarOptions()
        setUpViews()

        systemWithTopicViewmodel =
            ViewModelProviders.of(requireActivity()).get(SystemWithTopicViewmodelKotlin::class.java)

        divisionsList = qBankApplication?.divisionsList
        createTestCriteria = qBankApplication?.createTestCriteria

        // With no criteria or divisions there is nothing to build from, so control is handed back
        // to the subjects screen.
        if (createTestCriteria == null || divisionsList == null) {
            gotoCreateTestSubjects()
        }

        // True means the view model already held the rows from an earlier visit; false means they
        // were just built.
        val loadingDivisions = loadSubDivision()
        binding.systemWithTopics =
            (systemWithTopicViewmodel.systemWithTopicsList ?: emptyList()) as ArrayList<SystemWithTopicsKotlin>

        // For this product the sub-division header reads as subjects instead of systems.
        if (CommonUtilsKotlin.isCAIAProduct(qBankId))
            binding.subDivisionTV.text = getString(R.string.subjects)

        // Study-plan selections are applied only to a freshly built list, so returning to the
        // screen keeps the checks the user changed.
        if (!loadingDivisions)
            applyStudyPlannerSelections()
        systemWithTopicViewmodel.systemWithTopicsList?.let {
            // The adapter gets the view model's stored indexes of the last general-principles row
            // and the miscellaneous row, together with the same row list, so its changes reach the
            // view model directly.
            systemWithTopicExpandableListAdapter = SystemWithTopicExpandableListAdapterKotlin(
                it,
                systemWithTopicViewmodel.indexOfLastGeneralPrincipleSystem,
                systemWithTopicViewmodel.indexOfMiscellaneousSystem
            )
        }
        val expandableList = binding.expandableListView
        expandableList.setAdapter(systemWithTopicExpandableListAdapter)
        // Expansion state is written back to the row so it persists with the view model.
        expandableList.setOnGroupExpandListener { groupPosition ->
            systemWithTopicViewmodel.systemWithTopicsList?.get(
                groupPosition
            )?.isExpanded = true
        }
        expandableList.setOnGroupCollapseListener { groupPosition ->
            systemWithTopicViewmodel.systemWithTopicsList?.get(
                groupPosition
            )?.isExpanded = false
        }
        // Returning true consumes child clicks, so the list performs no default child-click
        // handling.
        expandableList.setOnChildClickListener(ExpandableListView.OnChildClickListener { parent, v, groupPosition, childPosition, id ->
            true
        })

        // The root must hold focus for its key listener to receive the back key.
        binding.root.apply {
            isFocusableInTouchMode = true
            requestFocus()

            setOnKeyListener { _, keyCode, event ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {

                        // Navigation runs only on key release, but both press and release return
                        // true, so the activity never sees this back key.
                        if (event.action == KeyEvent.ACTION_UP) {
                            gotoCreateTestSubjects()
                        }
                        true
                    }
                    else -> false
                }
            }
        }

    }

    /**
     * Toolbar back and next buttons are set up only when the host is a SubscriptionActivity whose
     * toolbar has them.
     */
    private fun setUpViews() {
        (activity as? SubscriptionActivity)?.findViewById<View>(R.id.toolbar)?.let {
            it.findViewById<View>(R.id.backButton)?.let { backButton ->
                backButton.visible()
                backButton.setBackgroundResource(R.drawable.create_test_back_button)
                backButton.setTransformation()
                backButton.setOnClickListener { gotoCreateTestSubjects() }
            }
            it.findViewById<View>(R.id.nextButton)?.let { nextButton ->
                nextButton.visible()
                nextButton.setBackgroundResource(R.drawable.create_test_next_button)
                nextButton.setTransformation()
                nextButton.setOnClickListener { gotoGenerateTest() }
            }
        }
        // Clicks here go to onClick, which checks the view's tag.
        binding.loadQuestionCountFragment.setOnClickListener(this)
    }

    /**
     * Seeds checks from the first task criterion of the study-task update request, and stops early
     * when there is none or the rows are missing.
     */
    private fun applyStudyPlannerSelections() {
        val taskCriteria =
            qBankApplication?.createTestCriteria?.updateStudyTaskRequest?.taskCriterias?.firstOrNull()
                ?: return

        val topicIds = taskCriteria.topicIds ?: listOf()
        val divisionIds = taskCriteria.divisionIds ?: listOf()

        val systems = systemWithTopicViewmodel.systemWithTopicsList ?: return

        var checkedChildCount = 0
        var partiallyCheckedChildCount = 0

        //CHECK CHILD CHECKBOX
        val miscellaneousAndGeneralPrincipleSystem = systems.firstOrNull { it.systemId == 0 }
        // Rows with systemId 0 are excluded here; only their counts feed the group row handled
        // below.
        val systemWithTopicsList = systems.filter { it.systemId != 0 }
        systemWithTopicsList.forEach {
            val totalSelected = AtomicInteger()
            // Topic IDs take precedence. A topic is checked only when its ID and its parent
            // division ID both appear in the task. Without topic IDs, the whole system is checked
            // when its own ID is listed among the divisions.
            if (topicIds.isNotEmpty()) {
                //CHILD SELECTION HAPPENED
                it.topicSelectionCountList?.forEach { topic ->
                    if (topicIds.contains(topic.id) && divisionIds.contains(topic.parentDivisionId)) {
                        topic.checked = true
                        totalSelected.getAndIncrement()
                        // The row's checkedChildCount is set only in the topic branch, as a
                        // running total of the topics matched so far.
                        it.checkedChildCount =
                            totalSelected.get()
                    }
                }
            } else if (divisionIds.isNotEmpty() && divisionIds.contains(it.systemId)) {
                totalSelected.set(it.topicSelectionCountList?.size ?: 0)
                it.topicSelectionCountList?.forEach { topic ->
                    topic.checked = true
                }
            }
            when {
                // Example: a row with 4 topics and 4 matches becomes All_Checked, 2 matches make
                // it Partially_Checked, and 0 leaves it Unchecked. A row with no topic list also
                // ends Unchecked, because a null count never equals 0.
                it.topicSelectionCountList?.count() == totalSelected.get() -> {
                    checkedChildCount++
                    it.setCheck(
                        QbankEnumsKotlin.SystemTopicCheckBoxEnums.All_Checked
                    )
                }
                totalSelected.get() > 0 -> {
                    partiallyCheckedChildCount++
                    it.setCheck(
                        QbankEnumsKotlin.SystemTopicCheckBoxEnums.Partially_Checked
                    )
                }

                else -> {
                    it.setCheck(
                        QbankEnumsKotlin.SystemTopicCheckBoxEnums.Unchecked
                    )
                }
            }
        }

        //CHECK GROUP CHECKBOX
        miscellaneousAndGeneralPrincipleSystem?.apply {
            this.partiallyCheckedChildCount = partiallyCheckedChildCount
            this.checkedChildCount = checkedChildCount
            when {
                // The group row counts as all checked when every other row is fully checked.
                // Example: 5 rows with 4 fully checked gives All_Checked, while 3 fully checked
                // gives Partially_Checked.
                systems.size - 1 == this.checkedChildCount -> {
                    this.setCheck(
                        QbankEnumsKotlin.SystemTopicCheckBoxEnums.All_Checked
                    )
                }
                this.partiallyCheckedChildCount > 0 || this.checkedChildCount > 0 -> {
                    this.setCheck(
                        QbankEnumsKotlin.SystemTopicCheckBoxEnums.Partially_Checked
                    )
                }
                else -> {
                    this.setCheck(
                        QbankEnumsKotlin.SystemTopicCheckBoxEnums.Unchecked
                    )
                }
            }
        }
    }

    /**
     * Builds the rows when either the map or the list is missing. It returns true only when both
     * already exist, and in that case nothing is rebuilt.
     */
    private fun loadSubDivision(): Boolean {
        var loadingDivisions = false

        if (systemWithTopicViewmodel.systemWithTopicSelectionCountMap == null || systemWithTopicViewmodel.systemWithTopicsList == null) {
            // Stays null when there are no criteria; otherwise the map is built from the criteria,
            // the division topic list and the subject selection counts.
            systemWithTopicViewmodel.systemWithTopicSelectionCountMap =
                createTestCriteria?.let {
                    CommonUtilsKotlin.getSystemWithTopicSelectionCountMap(
                        it,
                        divisionsList?.topicList,
                        createTestCriteria?.subjectDivisionSelectionCountMap
                    )
                }
            createTestCriteria?.systemWithTopicSelectionCountMap =
                systemWithTopicViewmodel.systemWithTopicSelectionCountMap as Map<Int, ArrayList<DivisionSelectionCount>>
            // The list is replaced with an empty one before filling, so it is non-null from here
            // on even if the map is null.
            systemWithTopicViewmodel.systemWithTopicsList = ArrayList()
            if (systemWithTopicViewmodel.systemWithTopicSelectionCountMap != null) {
                var index = 0
                // Each map value becomes one row in iteration order, and index records that row's
                // position for the adapter indexes.
                systemWithTopicViewmodel.systemWithTopicSelectionCountMap?.values?.map {
                    val systemWithTopicsKotlin = SystemWithTopicsKotlin()
                    var totalSystemQuestionCount = 0
                    // Example: topics with counts 10, 5 and 0 give a total of 15. The row's ID and
                    // name come from the first topic's parent division.
                    it.forEach { topic ->
                        totalSystemQuestionCount += topic.questionCount
                        if (systemWithTopicsKotlin.systemId == 0 || null == systemWithTopicsKotlin.systemName) {
                            systemWithTopicsKotlin.systemId = it[0].parentDivisionId
                            systemWithTopicsKotlin.systemName = it[0].parentDivisionName
                        }
                    }
                    systemWithTopicsKotlin.totalQuestionCount = totalSystemQuestionCount
                    systemWithTopicsKotlin.topicSelectionCountList = it
                    // The miscellaneous check runs first, so that row is never recorded as general
                    // principles. Later general-principles rows overwrite earlier indexes, so the
                    // last one wins.
                    if (systemWithTopicsKotlin.systemId == MISCELLANEOUS_SYSTEM_ID) systemWithTopicViewmodel.indexOfMiscellaneousSystem =
                        index
                    else if (systemWithTopicsKotlin.systemName?.contains(GENERAL_PRINCIPLE) == true)
                        systemWithTopicViewmodel.indexOfLastGeneralPrincipleSystem = index
                    systemWithTopicViewmodel.systemWithTopicsList?.add(systemWithTopicsKotlin)
                    index++
                }
            }
        } else {
            loadingDivisions = true
        }
        return loadingDivisions
    }

    /**
     * Clears this screen's selections in the criteria and the view model, so the next visit
     * rebuilds the rows. It then shows the existing subjects fragment if one is found by tag, or a
     * new one.
     */
    private fun gotoCreateTestSubjects() {
        createTestCriteria?.apply {
            systemWithTopicSelectionCountMap = null
            subDivSelectedIds = null
            isAllSystemSelected = false
        }
        systemWithTopicViewmodel.resetViewModeData()
        val fragment =
            activity?.getValidFragmentManager()?.findFragmentByTag("Create Test - Subjects")
        activity?.getValidFragmentManager()
            ?.beginTransaction()
            ?.replace(
                R.id.container_body, fragment ?: CreateTestSubjectsFragmentKotlin(),
                "Create Test - Subjects"
            )
            ?.commitAllowingStateLoss()
    }

    private fun gotoGenerateTest() {
        // Row 0's check state is taken as the "all systems" choice; only rows from index 1 onward
        // are treated as systems.
        val isAllSystemSelected =
            systemWithTopicViewmodel.systemWithTopicsList?.get(0)?.check?.get() ==
                    QbankEnumsKotlin.SystemTopicCheckBoxEnums.All_Checked
        val systemIdList = ArrayList<String>()
        var systemTopicIdList: ArrayList<SystemIdsWithTopicIds>? = null
        systemWithTopicViewmodel.systemWithTopicsList?.forEachIndexed { index, it ->
            if (index >= 1) {
                // When all systems are selected, only system IDs are collected, and
                // systemTopicIdList stays null.
                if (isAllSystemSelected) {
                    systemIdList.add(it.systemId.toString())
                    createTestCriteria?.isAllSystemSelected = true
                } else {
                    createTestCriteria?.isAllSystemSelected = false
                    // Fully and partially checked rows contribute their ID plus a string of their
                    // checked topic IDs.
                    if (it.check.get() != QbankEnumsKotlin.SystemTopicCheckBoxEnums.Unchecked) {
                        systemIdList.add(it.systemId.toString())
                        if (null == systemTopicIdList) {
                            systemTopicIdList = ArrayList()
                        }
                        val topicList = StringBuilder()
                        it.topicSelectionCountList?.let {
                            for (i in it.indices) {
                                // The separator is written only before a checked topic that
                                // follows another; e.g. checked IDs 5 and 9 with an unchecked one
                                // between give "5,9".
                                if (topicList.isNotEmpty() && it[i].checked) {
                                    topicList.append(",")
                                }
                                if (it[i].checked) {
                                    topicList.append(it[i].id)
                                }
                            }
                        }
                        systemTopicIdList?.add(
                            SystemIdsWithTopicIds(
                                it.systemId.toString(),
                                topicList.toString()
                            )
                        )
                    }
                }
            }
        }
        // Example: checked systems 3 and 7 give "3,7"; with none selected the value is an empty
        // string.
        createTestCriteria?.subDivSelectedIds = TextUtils.join(",", systemIdList)
        createTestCriteria?.systemIdsWithTopicIdsList = systemTopicIdList

        // With nothing selected, a dialog worded for subjects or systems is shown, and the user
        // stays on this screen.
        if (systemIdList.isEmpty()) {
            alertDialog = context?.showAlertDialog(
                getString(
                    R.string.no_systems_selected_title, getString(
                        if (CommonUtilsKotlin.isCAIAProduct(qBankId)) R.string.subjects
                        else R.string.systems
                    )
                ),
                getString(
                    R.string.no_systems_selected_message, getString(
                        if (CommonUtilsKotlin.isCAIAProduct(qBankId)) R.string.subject
                        else R.string.system
                    )
                ),
                positiveLabel = "OK",
                onPositiveClick = { it.dismiss() }
            )
            return
        }
        // Navigation is skipped while the activity is finishing. An existing generate-test
        // fragment is reused by tag if found.
        if (activity?.isFinishing == false) {
            val fragment =
                getValidFragmentManager()?.findFragmentByTag("Create Test - Generate Test")
            getValidFragmentManager()?.beginTransaction()
                ?.replace(
                    R.id.container_body,
                    fragment ?: GenerateTestFragment(), "Create Test - Generate Test"
                )
                ?.commitAllowingStateLoss()
        }
    }

    /**
     * Dismissing here keeps the no-selection dialog from remaining on screen after the fragment
     * pauses.
     */
    override fun onPause() {
        super.onPause()
        alertDialog?.dismiss()
    }

    override fun onClick(v: View) {
        // Only a view tagged this way triggers test generation; clicks from other views are
        // ignored.
        if (v.tag == "LOAD_QUESTION_COUNT_FRAGMENT")
            gotoGenerateTest()
    }
}
