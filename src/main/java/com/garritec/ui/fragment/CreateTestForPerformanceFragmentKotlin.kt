/*
 * Builds one step of creating a test from a performance division, as a form with three parts:
 * question-type radio buttons with counts, question-pool checkboxes (correct, incorrect, omitted)
 * and, for some products, question-source checkboxes. The division, its category and the
 * subject-view flag come in as fragment arguments. The form's state lives in the view model, and
 * the rows are rebuilt from it whenever a selection changes. Selecting a type or source rebuilds
 * the rows that depend on it. Next checks the selections, then moves to either the
 * max-question-count screen or the subjects/systems screen, and writes the criteria back to the
 * application.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.garritec.R
import com.garritec.bean.DistinctCountKotlin
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.CheckboxListItemBinding
import com.garritec.databinding.FragmentCreateTestForPerformanceBinding
import com.garritec.databinding.RadioListItemBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.gone
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.QuestionSource
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnumsKotlin.QuestionMode
import com.garritec.viewmodel.CreateTestForPerformanceViewModelKotlin

/**
 * A simple [Fragment] subclass.
 */
class CreateTestForPerformanceFragmentKotlin : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws, so every view work starts from
     * onViewCreated.
     */
    private lateinit var binding: FragmentCreateTestForPerformanceBinding
    /**
     * Read once in onCreate from the hosting activity; stays null if the fragment had no activity
     * then, and every later use goes through a safe call.
     */
    private var qBankApplication: QbankApplication? = null
    /**
     * Scoped to this fragment, so its fields outlive a view destroyed and rebuilt when this
     * fragment returns from the back stack; the isFirstTimeLoad guard relies on that.
     */
    private val viewModel: CreateTestForPerformanceViewModelKotlin by lazy {
        ViewModelProviders.of(this).get(CreateTestForPerformanceViewModelKotlin::class.java)
    }

    /**
     * Created only in displayQuestionPoolInfoPopup and replaced each time a popup is shown;
     * dismissInfoPopup checks isInitialized before touching it.
     */
    private lateinit var popupWindow: PopupWindow
    /**
     * Inflated afresh for each info popup; the close button and showAtLocation both use the latest
     * one.
     */
    private lateinit var popupView: View
    /**
     * Source ids that buildQuestionSourceSection removed from the view model's selected set
     * because the selected type had no questions from them. Only these ids are put back later, so
     * a source the user unchecked stays unchecked. The set belongs to the fragment, so a new
     * fragment instance starts with it empty.
     */
    private val droppedQuestionSourceIds = hashSetOf<Int>()


    companion object {
        // Passed to ParentActivity.setCurrentFragment in onCreate.
        const val TAG = "CreateTestForPerformanceFragmentKotlin"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qBankApplication = activity?.qBankApplicationContext()
        (activity as? ParentActivity)?.setCurrentFragment(TAG)
    }

    /**
     * Dismisses any open info popup and restores the dim before the view goes, so the popup does
     * not stay on screen over a destroyed view.
     */
    override fun onDestroyView() {
        dismissInfoPopup()
        super.onDestroyView()
    }

    /**
     * Dismisses the popup and undims the activity only once a popup has ever been created. It is
     * called before a new popup replaces popupWindow and again from onDestroyView.
     */
    private fun dismissInfoPopup() {
        if (this::popupWindow.isInitialized) {
            popupWindow.dismiss()
            CommonViewUtilsKotlin.unDimLayout(requireActivity())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCreateTestForPerformanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here. hasQuestionSource and the bundle data must be set before setViews, which
     * branches on them. Criteria seeding runs only on the first load, so a view rebuilt later
     * keeps the selections already stored in the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recomputed from the qbank id on every view creation rather than kept across loads.
        viewModel.hasQuestionSource = CommonUtilsKotlin.isNewCPA(requireActivity().getQBankId())
        getBundleData()

        if(viewModel.isFirstTimeLoad) {
            // Seeds the view model from the criteria held by the application, then sets tutor mode
            // and testSource 2 on it; if the application holds none, both assignments are skipped
            // by the safe calls.
            viewModel.createTestCriteria = qBankApplication?.createTestCriteria
            viewModel.createTestCriteria?.testMode = QbankEnums.TestMode.TUTOR
            viewModel.createTestCriteria?.testSource = 2
            // Runs once, before setViews iterates questionPoolSet to build the pool checkboxes.
            viewModel.initializeQuestionPoolSet()
            viewModel.isFirstTimeLoad = false
        }

        setBinding()
        setViews(layoutInflater)
    }

    /**
     * Reads the arguments written by getBundleForNextScreens on the previous screen. A missing or
     * empty division string leaves performanceDiv as it was. A missing category reads as 0 and a
     * missing flag as false.
     */
    private fun getBundleData() {
        val bundle = arguments
        bundle?.apply {
            if (!bundle.getString(QbankConstants.PERFORMANCE_DIVISION).isNullOrEmpty()) {
                viewModel.performanceDiv = Gson().fromJson(getString(QbankConstants.PERFORMANCE_DIVISION), PerformanceDivKotlin::class.java)
            }
            viewModel.divCategory = getInt(QbankConstants.DIVISION_CATEGORY)
            viewModel.isSubjectViewOn = getBoolean(QbankConstants.IS_SUBJECT_VIEW_ON)
        }
    }

    private fun setBinding() {
        // Hands the layout the same showErrorMessage holder that the Next, pool and source
        // handlers later set, so the bound error state follows their changes.
        binding.showErrorMessage = viewModel.showErrorMessage
    }

    /**
     * Builds every section of the form and wires every button. Question types come from
     * distinctCountMap. Their counts come from the ALL source map when sources exist, and from
     * distinctCountMap otherwise. When there are no type counts, the pool counts fall back to the
     * division's own correct, incorrect and omitted totals.
     */
    private fun setViews(inflater: LayoutInflater) {

        // Clears both containers so that only the rows built below are shown.
        binding.questionPoolList.removeAllViews()
        binding.questionTypeRadioButtons.removeAllViews()
        viewModel.initializeDistinctCountMapForQuestionType()
        if(viewModel.hasQuestionSource)
            viewModel.initializeDistinctCountMapForQuestionSource()
        var distinctCountForQuestionPool: DistinctCountKotlin? = null
        // The type section is built only with an attached activity and at least one type count;
        // otherwise the else branch supplies the pool counts.
        if (activity != null && viewModel.distinctCountMap.isNotEmpty()) {
            // The type header and radio group are shown for every product except CIA products and
            // CFA Level 2; the radio rows are still built for those.
            if(!CommonUtilsKotlin.isCIAProduct(requireActivity().getQBankId()) &&
                activity?.getQBankId() != QBANK_ID.CFA_LEVEL_2.qbankId){
                binding.questionTypeId.visible()
                binding.questionTypeRadioButtons.visible()
            }

            // Defaults to the first key in distinctCountMap's iteration order. A selection kept in
            // the view model from an earlier load is left as it is.
            if (null == viewModel.selectedQuestionType) {
                viewModel.selectedQuestionType = viewModel.distinctCountMap.keys.iterator().next()
            }
            for (questionType in viewModel.distinctCountMap.keys) {
                val distinctCount: DistinctCountKotlin? = if(viewModel.hasQuestionSource) {
                    //While loading ALL is the default question source selected.
                    viewModel.questionSourceDistinctCountMap[QbankEnums.QuestionSource.ALL]?.get(questionType)
                } else{
                    viewModel.distinctCountMap[questionType]
                }
                val radioButtonItem = getRadioButtonItem(inflater, questionType, distinctCount)
                // Only the row matching the stored selection starts checked; the rest stay
                // unchecked.
                if (questionType == viewModel.selectedQuestionType) {
                    radioButtonItem.isChecked = true
                }
                // Both the row and its radio button are tagged with the type index, because the
                // listener is attached to both and reads view.tag from whichever one was clicked.
                // This replaces the questionTypeId tag set in getRadioButtonItem.
                radioButtonItem.root.tag = questionType.index
                radioButtonItem.radioButton.tag = questionType.index
                // Unchecks every row's radio button, then checks the one in the clicked view; when
                // the radio itself was clicked, findViewById returns that view because its own id
                // matches.
                val listener = View.OnClickListener { view ->
                    for (child in binding.questionTypeRadioButtons.children) {
                        child.findViewById<RadioButton>(R.id.radio_button).isChecked = false
                    }
                    view.findViewById<RadioButton>(R.id.radio_button).isChecked = true
                    val selectedQuestionMode = view.tag as Int
                    val qType = QuestionTypeForCreateTest.getQuestionTypeByIndex(selectedQuestionMode)
                    // Clicking the type that is already selected changes only the radio state;
                    // criteria and rows are left alone.
                    if(viewModel.selectedQuestionType != qType) {
                        // Uses the count captured for this row when the loop built it. A type with
                        // no count skips the criteria update but still becomes the selected type.
                        distinctCount?.let { viewModel.setCreateTestCriteriaForQuestionType(qType, it, true) }

                        // Updated after the criteria call and before the rebuild, because
                        // buildQuestionSourceSection reads selectedQuestionType to look up source
                        // counts.
                        viewModel.selectedQuestionType = qType
                        if(viewModel.hasQuestionSource){
                            buildQuestionSourceSection()
                        }
                        else if(distinctCount != null)
                            // With no count for the new type, the pool rows from the previous type
                            // are left in place.
                            buildCheckBoxesViews(inflater, distinctCount)
                    }
                }
                radioButtonItem.radioButton.setOnClickListener(listener)
                radioButtonItem.root.setOnClickListener(listener)
                binding.questionTypeRadioButtons.addView(radioButtonItem.root)

            }
            // Counts for the initial pool rows, looked up the same way as each radio row's count
            // but for the selected type.
            distinctCountForQuestionPool = if(viewModel.hasQuestionSource) {
                //While loading ALL is the default question source selected.
                viewModel.questionSourceDistinctCountMap[QbankEnums.QuestionSource.ALL]?.get(viewModel.selectedQuestionType)
            } else{
                viewModel.distinctCountMap[viewModel.selectedQuestionType]
            }
            distinctCountForQuestionPool?.let {
                // Applies the selected type to the criteria at load time with false as the third
                // argument, whereas a click passes true.
                viewModel.setCreateTestCriteriaForQuestionType(viewModel.selectedQuestionType, it, false) }
        } else {
            if (viewModel.performanceDiv != null) {
                // Example: a division with 4 correct, 6 incorrect and 0 omitted yields pool rows
                // showing 4, 6 and 0, and the omitted row is disabled.
                distinctCountForQuestionPool = DistinctCountKotlin(viewModel.performanceDiv!!.distinctCorrectCount,
                    viewModel.performanceDiv!!.distinctIncorrectCount, viewModel.performanceDiv!!.distinctOmittedCount)

            }
        }

        // The source section builds the pool rows itself at its end, so they are built here only
        // when there are no sources.
        if(viewModel.hasQuestionSource){
            buildQuestionSourceSection()
        }
        else
            buildCheckBoxesViews(inflater, distinctCountForQuestionPool)

        binding.DivisionTextView.text = viewModel.performanceDiv?.divName

        // An error is raised when enableNextButton returns true or the source is NONE; a true
        // result from enableNextButton is treated as a blocking error here, not as permission.
        binding.nextButton.setOnClickListener {
            viewModel.showErrorMessage.set(viewModel.enableNextButton() ||
                    viewModel.selectedQuestionSource == QuestionSource.NONE)

            val showError = viewModel.showErrorMessage.get()
            if(showError){
                // The source error takes precedence: it is shown and any visible pool error is
                // hidden, so at most one of the two messages is visible.
                if(viewModel.selectedQuestionSource == QuestionSource.NONE){
                    binding.errorIconForQuestionSource.visible()
                    binding.errorMessageForQuestionSource.visible()

                    if(binding.errorMessage.visibility == View.VISIBLE){
                        binding.errorIcon.gone()
                        binding.errorMessage.gone()
                    }
                } else {
                    binding.errorIcon.visible()
                    binding.errorMessage.visible()
                }
            }
            else {
                // On success the mode ids are written and questionType defaults to TYPE_0 before
                // navigating.
                viewModel.setQuestionModeIds()
                if (viewModel.createTestCriteria?.questionType == null)
                    viewModel.createTestCriteria?.questionType = QbankEnums.QuestionTypeForCreateTest.TYPE_0

                // Each category check that matches calls setTestCriteria and goes to the
                // max-question-count screen, then returns from the labelled block; if none match,
                // the flow goes to the subjects/systems screen without calling setTestCriteria.
                // Example: a SUBJECTS division with an empty divList goes to max count. One with
                // entries fails that check and, unless a later check matches, goes to
                // subjects/systems.
                run navigate@{
                    if (viewModel.divCategory == QbankEnums.DivisionTypeEnums.SUBJECTS.divisionTypeId) {
                        if (viewModel.performanceDiv?.divList.isNullOrEmpty()) {
                            viewModel.setTestCriteria()
                            navigateToCreateTestMaxQuestionCountFragment()
                            return@navigate
                        }
                    }
                    if (viewModel.divCategory == QbankEnums.DivisionTypeEnums.SYSTEMS.divisionTypeId) {
                        if (viewModel.performanceDiv?.superDivList.isNullOrEmpty()) {
                            viewModel.setTestCriteria()
                            navigateToCreateTestMaxQuestionCountFragment()
                            return@navigate
                        }
                    }

                    // SKILLS divisions are checked on passageTypes, and PASSAGE_TYPES divisions on
                    // skills.
                    if (viewModel.divCategory == QbankEnums.DivisionTypeEnums.SKILLS.divisionTypeId) {
                        if (viewModel.performanceDiv?.passageTypes.isNullOrEmpty()) {
                            viewModel.setTestCriteria()
                            navigateToCreateTestMaxQuestionCountFragment()
                            return@navigate
                        }
                    }
                    if (viewModel.divCategory == QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId) {
                        if (viewModel.performanceDiv?.skills.isNullOrEmpty()) {
                            viewModel.setTestCriteria()
                            navigateToCreateTestMaxQuestionCountFragment()
                            return@navigate
                        }
                    }

                    // CLIENT_NEEDS divisions always go to the max-question-count screen, whatever
                    // their lists hold.
                    if (viewModel.divCategory == QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.divisionTypeId) {
                        viewModel.setTestCriteria()
                        navigateToCreateTestMaxQuestionCountFragment()
                        return@navigate
                    }
                    navigateToCreateTestSubjectsForPerformanceFragment()
                }
                // Runs after either navigation, so the application holds the criteria the next
                // screen works from.
                qBankApplication?.createTestCriteria = viewModel.createTestCriteria
            }
        }
        binding.closeBtn.setOnClickListener {
            // Clears the application's criteria before closing the activity, so a later test
            // starts from fresh criteria.
            qBankApplication?.createTestCriteria = null
            requireActivity().finish()
        }

        // Each info icon passes a key that displayQuestionPoolInfoPopup matches to choose the
        // layout and texts.
        binding.questionTypeInfoIcon.setOnClickListener {
            displayQuestionPoolInfoPopup("questionTypeInfo")
        }

        binding.questionPoolIcon.setOnClickListener {
            displayQuestionPoolInfoPopup("questionModeInfo")
        }
        binding.questionSourceInfoIcon.setOnClickListener {
            displayQuestionPoolInfoPopup("questionSourceInfo")
        }

        // LSE products hide the test-mode section, and its switches get no listeners.
        if (CommonUtilsKotlin.isLSE(requireActivity().getQBankId())) {
            binding.testModeLayout.visibleOrGone(false)
        } else {
            // Each switch's listener reads the other switch's current state, so the view model
            // always receives both tutor and timed states together.
            binding.tutorSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                val isTimedSwitchChecked: Boolean = binding.timedSwitchButton.isChecked
                viewModel.testModeSwitchButton(isChecked, isTimedSwitchChecked)
            }

            binding.timedSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                val isTutorSwitchChecked: Boolean = binding.tutorSwitchButton.isChecked
                viewModel.testModeSwitchButton(isTutorSwitchChecked, isChecked)
            }

            binding.testModeInfoIcon.setOnClickListener {
                displayQuestionPoolInfoPopup("testInfo")
            }
        }
    }

    /**
     * Rebuilds the pool rows from questionPoolSet, which maps each mode to its checked state. Only
     * correct, incorrect and omitted get a row, each with its matching count, and every other mode
     * is skipped. A null count object leaves every row's count null.
     */
    private fun buildCheckBoxesViews(inflater: LayoutInflater, distinctCountForQuestionPool: DistinctCountKotlin?) {
        binding.questionPoolList.removeAllViews()
        for (mode in viewModel.questionPoolSet.entries) {
            val qMode = mode.key
            val isChecked = mode.value
            val checkboxItem: View = when (qMode) {
                QuestionMode.CORRECT -> getCheckboxItem(inflater, qMode, null, distinctCountForQuestionPool?.distinctCorrectCount, isChecked)
                QuestionMode.INCORRECT -> getCheckboxItem(inflater, qMode, null, distinctCountForQuestionPool?.distinctIncorrectCount, isChecked)
                QuestionMode.OMITTED -> getCheckboxItem(inflater, qMode, null, distinctCountForQuestionPool?.distinctOmittedCount, isChecked)
                else -> continue
            }
            binding.questionPoolList.addView(checkboxItem)
            val checkBox = checkboxItem.findViewById<CheckBox>(R.id.checkbox)
            // The same listener is attached to the row and to its checkbox. A click on the
            // checkbox has already toggled it, so the listener only reads it. A click elsewhere on
            // the row toggles the checkbox by hand first. Either way the mode id tag and the new
            // state go to the view model.
            val listener = View.OnClickListener { view ->
                if (view.id != R.id.checkbox) {
                    val chk = view.findViewById<CheckBox>(R.id.checkbox)
                    chk?.isChecked = !chk?.isChecked!!
                    val check = chk.isChecked
                    val selectedMode = chk.tag as Int

                    viewModel.setQuestionPoolSet(check, selectedMode)
                }
                else {
                    val check = (view as CheckBox).isChecked
                    val selectedMode = view.tag as Int

                    viewModel.setQuestionPoolSet(check, selectedMode)
                }

                // May hide a shown pool error once the selection is valid; it never shows one.
                setErrorMessage()
            }
            checkBox.setOnClickListener(listener)
            checkboxItem.setOnClickListener(listener)
        }
    }

    /**
     * The heading is chosen by product: LSE or Wiley, then CFA Level 3, then the type's own
     * description. The count is the sum of the three counts; for example 5 correct, 3 incorrect
     * and 2 omitted show "10". With no count, the count is left unset.
     */
    private fun getRadioButtonItem(inflater: LayoutInflater, type: QuestionTypeForCreateTest, distinctCount: DistinctCountKotlin?): RadioListItemBinding {
        val radioListItemBinding = RadioListItemBinding.inflate(inflater)
        val headingText = when {
            (CommonUtilsKotlin.isLSE(requireActivity().getQBankId()) || CommonUtilsKotlin.isWileyProduct(requireActivity().getQBankId()))-> {
                getLabelNameForLSEOrCMA(type)
            }
            (requireActivity().getQBankId() == QBANK_ID.CFA_LEVEL_3_2025.qbankId) -> {
                getLabelNameForCFALevel3(type)
            }
            else -> {
                type.getMcqOrTbsTypeDesc()
            }
        }
        radioListItemBinding.heading = headingText

        distinctCount?.let {
            radioListItemBinding.count = (it.distinctCorrectCount + it.distinctIncorrectCount + it.distinctOmittedCount).toString()
        }

        // Tagged with questionTypeId; setViews overwrites this with the type index, which its
        // listener needs.
        radioListItemBinding.root.tag = type.questionTypeId
        return radioListItemBinding
    }

    /**
     * For this product only TYPE_2 gets its own label; every other type keeps its own description.
     */
    private fun getLabelNameForCFALevel3(type:QuestionTypeForCreateTest):String {
        return when (type) {
            QuestionTypeForCreateTest.TYPE_2 -> {
                this.getString(R.string.constructive_response)
            }
            else -> {
                type.getMcqOrTbsTypeDesc()
            }
        }
    }

    /**
     * Builds one checkbox row for either a pool mode or a source; when both are given, the mode's
     * text and id win. A count of 0 disables both the row and its checkbox and leaves the checked
     * state unset. Any other count, null included, applies isChecked.
     */
    private fun getCheckboxItem(inflater: LayoutInflater, checkboxEnum: QuestionMode?, checkboxQuestionSourceEnum: QuestionSource?,  count: Int?, isChecked: Boolean): View {
        val checkboxListItemBinding = CheckboxListItemBinding.inflate(inflater)
        checkboxListItemBinding.mainText = checkboxEnum?.questionModeDesc ?: checkboxQuestionSourceEnum?.questionSourceDesc
        // The row and its checkbox carry the same id, so a listener on either can read the tag
        // from the clicked view.
        checkboxListItemBinding.root.tag = checkboxEnum?.questionModeId ?: checkboxQuestionSourceEnum?.questionSourceId
        checkboxListItemBinding.checkbox.tag = checkboxEnum?.questionModeId ?: checkboxQuestionSourceEnum?.questionSourceId
        checkboxListItemBinding.number = count.toString()

        if(count != 0)
            checkboxListItemBinding.isChecked = isChecked
        else {
            checkboxListItemBinding.checkbox.isEnabled = false
            checkboxListItemBinding.root.isEnabled = false
        }
        return checkboxListItemBinding.root
    }

    /**
     * For LSE or Wiley: TYPE_1 is labelled as MCQs. TYPE_3 is labelled as essays for Wiley and as
     * written communication otherwise, so an LSE product that is not Wiley gets written
     * communication.
     */
    private fun getLabelNameForLSEOrCMA(type:QuestionTypeForCreateTest):String{
        return when (type) {
            QuestionTypeForCreateTest.TYPE_1 -> {
                this.getString(R.string.mcqs)
            }
            QuestionTypeForCreateTest.TYPE_3 -> {
                if (CommonUtilsKotlin.isWileyProduct(requireActivity().getQBankId())){
                    this.getString(R.string.essays)
                }else {
                    this.getString(R.string.written_communication)
                }
            }
            else -> {
                type.getMcqOrTbsTypeDesc()
            }
        }
    }
    /**
     * Recomputes the pool error flag after a checkbox change and hides the pool message once the
     * flag is no longer true; showing it is left to the Next button.
     */
    private fun setErrorMessage() {
        viewModel.showErrorMessage.set(viewModel.enableNextButton())
        if (viewModel.showErrorMessage.get() != true && binding.errorMessage.visibility == View.VISIBLE) {
            binding.errorIcon.gone()
            binding.errorMessage.gone()
        }
    }

    /**
     * Same as setErrorMessage but for the source message, which clears once a source other than
     * NONE is selected.
     */
    private fun setErrorMessageForQuestionSource(){
        viewModel.showErrorMessage.set(viewModel.selectedQuestionSource == QuestionSource.NONE)
        if (viewModel.showErrorMessage.get() != true && binding.errorMessageForQuestionSource.visibility == View.VISIBLE) {
            binding.errorIconForQuestionSource.gone()
            binding.errorMessageForQuestionSource.gone()
        }
    }

    /**
     * Reuses a fragment already registered under this tag, or creates one, then gives it fresh
     * arguments. It replaces container_body and adds the step to the back stack under the same
     * tag, so Back returns here.
     */
    private fun navigateToCreateTestSubjectsForPerformanceFragment() {
        var createTestSubjectsForPerformanceFragment = activity?.supportFragmentManager?.findFragmentByTag("CreateTestSubjectsSystemsForPerformanceFragment")
                as? CreateTestSubjectsSystemsForPerformanceFragmentKotlin
        if (createTestSubjectsForPerformanceFragment == null) {
            createTestSubjectsForPerformanceFragment = CreateTestSubjectsSystemsForPerformanceFragmentKotlin()
        }
        createTestSubjectsForPerformanceFragment.arguments = getBundleForNextScreens(viewModel.performanceDiv)
        activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container_body, createTestSubjectsForPerformanceFragment, "CreateTestSubjectsSystemsForPerformanceFragment")
                ?.addToBackStack("CreateTestSubjectsSystemsForPerformanceFragment")
                ?.commit()
    }

    /**
     * Same pattern as the subjects/systems navigation, for the max-question-count screen under its
     * own tag.
     */
    private fun navigateToCreateTestMaxQuestionCountFragment() {
        var generateTestForPerformanceFragment = activity?.supportFragmentManager?.findFragmentByTag("GenerateTestForPerformanceFragmentKotlin")
                as? GenerateTestForPerformanceFragmentKotlin
        if (generateTestForPerformanceFragment == null) {
            generateTestForPerformanceFragment = GenerateTestForPerformanceFragmentKotlin()
        }
        generateTestForPerformanceFragment.arguments = getBundleForNextScreens(viewModel.performanceDiv)
        activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container_body, generateTestForPerformanceFragment, "GenerateTestForPerformanceFragmentKotlin")
                ?.addToBackStack("GenerateTestForPerformanceFragmentKotlin")
                ?.commit()
    }

    /**
     * Inflates the popup content for the given key and adjusts it per product. For
     * "questionSourceInfo" the question-type layout is reused with source titles and descriptions.
     */
    private fun displayQuestionPoolInfoPopup(infoName: String) {
        when(infoName) {
            "testInfo" -> {
                popupView = View.inflate(context, R.layout.testmode_info_popup, null)
                popupView.findViewById<View>(R.id.timeAccommodationLayout)?.visibleOrGone(false)
            }
            "questionModeInfo" -> {
                popupView = View.inflate(context, R.layout.questionmode_info_popup, null)
                popupView.findViewById<TextView>(R.id.textView25)?.text = popupView.resources.getString(R.string.question_pool_text)
                popupView.findViewById<View>(R.id.correctLayout)?.visibleOrGone(true)
                popupView.findViewById<View>(R.id.omittedLayout)?.visibleOrGone(true)
                popupView.findViewById<View>(R.id.unusedLayout)?.visibleOrGone(false)
                popupView.findViewById<View>(R.id.markedLayout)?.visibleOrGone(false)
                popupView.findViewById<View>(R.id.allLayout)?.visibleOrGone(false)
            }
            "questionTypeInfo" -> {
                popupView = View.inflate(context, R.layout.question_type_info_popup, null)
                if(CommonUtilsKotlin.isLSE(requireActivity().getQBankId())) {
                    popupView.findViewById<TextView>(R.id.title1)?.text = popupView.resources.getString(R.string.mcqs)
                    popupView.findViewById<View>(R.id.wc_info)?.visibleOrGone(true)
                    popupView.findViewById<View>(R.id.question_info_tbs)?.visibleOrGone(false)
                }
                else if(requireActivity().getQBankId() == QBANK_ID.CFA_LEVEL_3_2025.qbankId){
                    popupView.findViewById<View>(R.id.constructiveResponseInfo)?.visibleOrGone(true)
                    popupView.findViewById<View>(R.id.question_info_tbs)?.visibleOrGone(false)
                }
                else if(requireActivity().getQBankId() == QBANK_ID.CFA_LEVEL_2.qbankId){
                    popupView.findViewById<TextView>(R.id.title2)?.text = popupView.resources.getString(R.string.set_based)
                    popupView.findViewById<TextView>(R.id.detail2)?.text = popupView.resources.getString(R.string.set_based_question_type_detail)
                }
            }
            "questionSourceInfo" -> {
                popupView = View.inflate(context, R.layout.question_type_info_popup, null)
                popupView.findViewById<TextView>(R.id.textView25)?.text = popupView.resources.getString(R.string.question_source)
                popupView.findViewById<TextView>(R.id.title1)?.text = QuestionSource.AICPA.getQuestionSourceDesc()
                popupView.findViewById<TextView>(R.id.detail1)?.text = popupView.resources.getString(R.string.AICPA_description)
                popupView.findViewById<TextView>(R.id.title2)?.text = QuestionSource.UWORLD.getQuestionSourceDesc()
                popupView.findViewById<TextView>(R.id.detail2)?.text = popupView.resources.getString(R.string.UWORLD_description)
            }
        }

        // Dismisses any popup still open before popupWindow is replaced, so the earlier one is not
        // left showing.
        dismissInfoPopup()
        // Tablets get a scaled, dimmed window; phones get a full-screen window without dimming.
        if (requireContext().isTablet()) {
            val screenSize = CommonUtilsKotlin.getScaledSizePair(requireContext(), Pair(0.9, 0.75), Pair(0.8, 0.7))
            val width = screenSize.first
            val height = screenSize.second

            // Created with focusable set to false.
            popupWindow = PopupWindow(popupView, width, height, false)
            CommonViewUtilsKotlin.dimLayout(requireActivity())
        } else {
            popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false)
        }

        // Closing undims the activity as well, matching the dim applied on tablets.
        val closeInfo = popupView.findViewById<ImageButton>(R.id.close_info)
        closeInfo?.setOnClickListener {
            popupWindow.dismiss()
            CommonViewUtilsKotlin.unDimLayout(requireActivity())
        }
        // Posted to the root view so the popup is shown on a later pass of the UI thread rather
        // than during the click.
        binding.root.post(Runnable { popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0) })
    }

    /**
     * Packs what the next screens read: the division and the selected type and source as JSON,
     * plus the category and subject-view flag. getBundleData on those screens reads the same keys
     * back.
     */
    private fun getBundleForNextScreens(performanceDiv: PerformanceDivKotlin?): Bundle {
        val createTestSubjectsForPerformanceFragmentBundle = Bundle()
        createTestSubjectsForPerformanceFragmentBundle.putString(QbankConstants.PERFORMANCE_DIVISION, Gson().toJson(performanceDiv))
        createTestSubjectsForPerformanceFragmentBundle.putInt(QbankConstants.DIVISION_CATEGORY, viewModel.divCategory)
        createTestSubjectsForPerformanceFragmentBundle.putBoolean(QbankConstants.IS_SUBJECT_VIEW_ON, viewModel.isSubjectViewOn)
        createTestSubjectsForPerformanceFragmentBundle.putString(QbankConstants.SELECTED_QUESTION_TYPE, Gson().toJson(viewModel.selectedQuestionType))
        createTestSubjectsForPerformanceFragmentBundle.putString(QbankConstants.SELECTED_QUESTION_SOURCE, Gson().toJson(viewModel.selectedQuestionSource))
        return createTestSubjectsForPerformanceFragmentBundle
    }

    /**
     * Builds the source checkboxes for the selected type, in AICPA then UWORLD order, and then
     * rebuilds the pool rows from the counts for the selected sources. On first use it defaults
     * the source to ALL and selects both source ids. A source with no questions of the selected
     * type is dropped from the selection and recorded, then restored when a type with questions
     * from it is selected.
     */
    private fun buildQuestionSourceSection() {
        binding.questionSourceCheckBox.removeAllViews()
        binding.questionSourceId.visible()
        binding.questionSourceCheckBox.visible()

        //Setting ALL as default option for question source selected
        if(viewModel.selectedQuestionSource == null){
            viewModel.selectedQuestionSource = QuestionSource.ALL
        }
        if(viewModel.questionSourceSelectedSet == null) {
            val newHashSet = hashSetOf(QuestionSource.UWORLD.getQuestionSourceId(), QuestionSource.AICPA.getQuestionSourceId())
            viewModel.questionSourceSelectedSet = newHashSet
        }
        val distinctCountForQuestionSource = linkedMapOf<QuestionSource, DistinctCountKotlin?>().apply {
            put(QuestionSource.AICPA, viewModel.questionSourceDistinctCountMap[QuestionSource.AICPA]?.get(viewModel.selectedQuestionType))
            put(QuestionSource.UWORLD, viewModel.questionSourceDistinctCountMap[QuestionSource.UWORLD]?.get(viewModel.selectedQuestionType))
        }
        for(map in distinctCountForQuestionSource){
            // A source with no questions of the selected type is dropped from the selection, so
            // its checkbox is built unchecked and the criteria leave it out, until a type with
            // questions from it is selected again.
            if(map.value == null){
                if (viewModel.questionSourceSelectedSet?.remove(map.key.getQuestionSourceId()) == true)
                    droppedQuestionSourceIds.add(map.key.getQuestionSourceId())
            } else if (droppedQuestionSourceIds.remove(map.key.getQuestionSourceId())) {
                viewModel.questionSourceSelectedSet?.add(map.key.getQuestionSourceId())
            }
            // Shows the total count for this source and type, and starts checked only when the
            // source's id is in the selected set.
            val checkboxItem = getCheckboxItem(layoutInflater, null, map.key, viewModel.getTotalDistinctCountForQuestionType(map.value), viewModel.questionSourceSelectedSet?.contains(map.key.getQuestionSourceId()) == true)
            val checkBox = checkboxItem.findViewById<CheckBox>(R.id.checkbox)
            // Toggles the checkbox by hand for a row click and reads it as is for a checkbox
            // click. It then updates the selected set, recomputes the source criteria, rebuilds
            // the pool rows with the updated counts and may clear the source error.
            val listener = View.OnClickListener { view ->
                if (view.id != R.id.checkbox) {
                    checkBox.isChecked = !checkBox.isChecked
                }
                val check = checkBox.isChecked
                val selectedMode = view.tag as Int

                viewModel.updateQuestionSourceSelectedSet(check, selectedMode)
                viewModel.setQuestionSourceCreateTestCriteria()

                buildCheckBoxesViews(layoutInflater, viewModel.updatedDistinctCountForQuestionSource)
                setErrorMessageForQuestionSource()
            }
            checkboxItem.setOnClickListener(listener)
            checkBox.setOnClickListener(listener)
            binding.questionSourceCheckBox.addView(checkboxItem)
        }

        // Recomputes the criteria and pool counts from the current selection once all source rows
        // exist, so the pool rows match the sources shown.
        viewModel.setQuestionSourceCreateTestCriteria()
        buildCheckBoxesViews(layoutInflater, viewModel.updatedDistinctCountForQuestionSource)
    }

}
