/*
 * Lets the user pick sub-divisions of one performance division from a checkbox list while building
 * a test, then moves on to the next step. The fragment-scoped view model holds the parsed
 * arguments, list data, selection counts and a first-load flag, so that state outlives view
 * recreation. Arguments are read before the list is filled, which happens only on first load; the
 * views and the observer are bound on every view creation. Each checkbox toggle goes to the view
 * model, and its updateRecyclerView event re-dims the Next button and refreshes the adapter. Next
 * writes the criteria back to the application and opens the generate-test screen, while close
 * clears them and finishes the activity.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.garritec.R
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.CreateTestSubjectsForPerformanceFragmentBinding
import com.garritec.extensions.gone
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.visible
import com.garritec.recycleradapters.CommonCheckboxItemRecyclerAdapterKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.CreateTestSubjectsForPerformanceViewModelKotlin
import java.util.HashMap

class CreateTestSubjectsSystemsForPerformanceFragmentKotlin : Fragment() {

    private var qBankApplication: QbankApplication? = null
    /**
     * Created lazily on first access and scoped to this fragment, so it survives view recreation,
     * which is what makes the isFirstTimeLoad guard meaningful.
     */
    private val viewModel: CreateTestSubjectsForPerformanceViewModelKotlin by lazy {
        ViewModelProviders.of(this).get(CreateTestSubjectsForPerformanceViewModelKotlin::class.java)
    }
    private lateinit var binding: CreateTestSubjectsForPerformanceFragmentBinding
    private var commonCheckboxItemRecyclerAdapter: CommonCheckboxItemRecyclerAdapterKotlin? = null


    companion object {
        const val TAG = "CreateTestSubjectsSystemsForPerformanceFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application object carries createTestCriteria, which this screen reads on first load
        // and writes back on Next or close.
        qBankApplication = activity?.let { activity -> activity.qBankApplicationContext() }
        (activity as? ParentActivity)?.setCurrentFragment(TAG)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateTestSubjectsForPerformanceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setListValues, because the sub-list is derived from the performanceDiv
        // parsed here.
        getBundleData()
        // Skipping the reload when the view is recreated keeps the user's earlier checkbox
        // selections instead of rebuilding them.
        if(viewModel.isFirstTimeLoad){
            setListValues()
            viewModel.isFirstTimeLoad = false
        }
        setViews()
        setObservers()
    }


    /**
     * Missing keys give a null JSON string, which Gson turns into null; missing int and boolean
     * keys fall back to 0 and false.
     */
    private fun getBundleData() {
        arguments?.run {
            viewModel.performanceDiv = Gson().fromJson(
                getString(QbankConstants.PERFORMANCE_DIVISION),
                PerformanceDivKotlin::class.java
            )

            viewModel.selectedQuestionType = Gson().fromJson(
                getString(QbankConstants.SELECTED_QUESTION_TYPE),
                QbankEnums.QuestionTypeForCreateTest::class.java
            )

            viewModel.selectedQuestionSource = Gson().fromJson(
                getString(QbankConstants.SELECTED_QUESTION_SOURCE),
                QbankEnums.QuestionSource::class.java
            )

            viewModel.divCategory = getInt(QbankConstants.DIVISION_CATEGORY)
            viewModel.isSubjectViewOn = getBoolean(QbankConstants.IS_SUBJECT_VIEW_ON)
        }
    }

    private fun setObservers() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // never touches an old binding.
        viewModel.updateRecyclerView.observe(viewLifecycleOwner){
            viewModel.shouldEnableNextButton = viewModel.shouldEnableNextButton()

            if(viewModel.shouldEnableNextButton){
                CommonViewUtilsKotlin.unDimLayout(binding.nextButton)
                binding.errorIcon.gone()
                binding.errorMessage.gone()
            }else{
                // The error icon and message are not hidden here; they stay visible until a
                // selection enables the button.
                CommonViewUtilsKotlin.dimLayout(binding.nextButton, 0.6F)
            }

            commonCheckboxItemRecyclerAdapter?.notifyDataSetChanged()
        }
    }

    private fun setListValues() {

        // May be null if the application holds no criteria yet.
        viewModel.createTestCriteria = qBankApplication?.createTestCriteria

        viewModel.performanceDiv?.let {
            viewModel.setSubListForSelectedCategory(it)
        }

        // Per-division selection counts built from the sub-list; their size also sets the adapter
        // map capacity below.
        viewModel.subjectDivisionSelectionCountMap = viewModel.getDivisionMap(viewModel.performanceDivSubList)

    }

    private fun setViews() {
        binding.divisionTextView.text = viewModel.performanceDiv?.divName

        binding.backLinearLayout.setOnClickListener {
            fragmentManager?.run {
                if(backStackEntryCount > 0){
                    popBackStack()
                }
            }
        }

        binding.closeBtn.setOnClickListener {
            qBankApplication?.createTestCriteria = null
            activity?.finish()
        }

        binding.systemsTextView.text = viewModel.getDivisionCategory(viewModel.divCategory, requireActivity())

        binding.createTestSubjectsForPerformanceViewModel = viewModel
        binding.questionPoolListView.run {
            // Initial capacity is the count plus one, so 5 divisions give a map of capacity 6;
            // toggles come back through updateCheckBoxViewsSelection.
            commonCheckboxItemRecyclerAdapter = CommonCheckboxItemRecyclerAdapterKotlin(HashMap(viewModel.subjectDivisionSelectionCountMap.size+1),::updateCheckBoxViewsSelection).apply {
                setHasStableIds(true)
            }
            adapter = commonCheckboxItemRecyclerAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.nextButton.setOnClickListener {
            viewModel.setSuperDivisionSelectedIds()

            // With nothing chosen, the error reads "Select " plus the category label, the same
            // text shown in systemsTextView.
            if(viewModel.superDivSelectedIds.isEmpty()){
                binding.errorMessage.text = "Select ".plus(viewModel.getDivisionCategory(viewModel.divCategory,requireActivity()))
                binding.errorIcon.visible()
                binding.errorMessage.visible()
            }else{
                // Criteria are copied back to the application only when at least one division is
                // selected.
                qBankApplication?.createTestCriteria = viewModel.createTestCriteria
                navigateToCreateTestMaxQuestionFragment()
            }

        }

        // Restores the button's dim state from the flag kept in the view model, so a recreated
        // view matches the last selection state.
        if(viewModel.shouldEnableNextButton){
            CommonViewUtilsKotlin.unDimLayout(binding.nextButton)
        }else{
            CommonViewUtilsKotlin.dimLayout(binding.nextButton, 0.6F)
        }
    }

    private fun updateCheckBoxViewsSelection(selectedPosition: Int, isChecked: Boolean) {
        viewModel.selectCheckboxClick(selectedPosition, isChecked)
    }

    private fun navigateToCreateTestMaxQuestionFragment() {
        // Reuses an instance already registered under this tag, otherwise creates one; only the
        // division and its category are passed on.
        val generateTestForPerformanceFragmentKotlin = (activity?.supportFragmentManager?.findFragmentByTag(
            "GenerateTestForPerformanceFragmentKotlin"
        ) as? GenerateTestForPerformanceFragmentKotlin) ?: GenerateTestForPerformanceFragmentKotlin()

        val bundle = Bundle()
        bundle.putString(QbankConstants.PERFORMANCE_DIVISION, Gson().toJson(viewModel.performanceDiv))
        bundle.putInt(QbankConstants.DIVISION_CATEGORY,viewModel.divCategory)

        generateTestForPerformanceFragmentKotlin.arguments = bundle

        // Added to the back stack, so going back from the next screen returns here, where the back
        // button pops it.
        activity?.supportFragmentManager?.
        beginTransaction()?.replace(
            R.id.container_body,
            generateTestForPerformanceFragmentKotlin,
            "GenerateTestForPerformanceFragmentKotlin"
        )?.addToBackStack("GenerateTestForPerformanceFragmentKotlin")?.commit()
    }
}
