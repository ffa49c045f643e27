/*
 * Lets the user choose which question pools (correct, incorrect, omitted, marked, unused) and
 * which test modes to use for one assessment division, then moves on to the next create-test
 * screen. The division and limits arrive as fragment arguments and are copied into a
 * fragment-scoped view model, which also holds the checkbox selections, the error flag and the
 * CreateTestCriteria being built. On the first load only, the criteria are seeded from the
 * division; later recreations reuse the view model's state. Pool rows and mode switches report
 * changes to the view model. The Next button checks `isNextButtonEnabled`, then puts the criteria
 * on the application object and replaces this screen with
 * GenerateTestForPerformanceFragmentKotlin.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Division
import com.garritec.bean.SystemIdsWithTopicIds
import com.garritec.config.QbankApplication
import com.garritec.databinding.CheckboxListItemBinding
import com.garritec.databinding.FragmentCreateTestForPerformanceBinding
import com.garritec.extensions.gone
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.visible
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.CreateTestForAssessmentViewModel

class CreateTestForAssessmentFragment : Fragment() {

    private lateinit var viewModel: CreateTestForAssessmentViewModel
    /**
     * Kept so that checkbox rows and info popups can be inflated after `onCreateView`; it is set
     * only when an application context was found.
     */
    private lateinit var inflater: LayoutInflater
    private lateinit var binding: FragmentCreateTestForPerformanceBinding
    private var qbankApplication: QbankApplication? = null
    /**
     * Held in fields so the popup's close button can dismiss the window that was shown.
     */
    private var popupView: View? = null
    private var popupWindow: PopupWindow? = null

    companion object {
        const val TAG = "CreateTestForAssessmentFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no application context, this returns a null view, so Android skips `onViewCreated`
        // and the lateinit `binding` is never read.
        activity?.qBankApplicationContext()?.let {
            qbankApplication = it
            this.inflater = inflater
            binding = FragmentCreateTestForPerformanceBinding.inflate(inflater, container, false)
            return binding.root
        } ?: return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ParentActivity)?.setCurrentFragment(TAG)
        // Scoped to this fragment, so selections and the first-load flag outlive configuration
        // changes.
        viewModel = ViewModelProviders.of(this)[CreateTestForAssessmentViewModel::class.java]
        getBundleData()

        // Without this gate, a recreated view would rebuild the criteria and reset the pool
        // selections the user already made.
        if(viewModel.isFirstTimeLoad) {
            val createTestCriteria =
                CreateTestCriteria(QbankEnums.TestSource.Assessment.testSourceId)

            // With no division argument, the criteria carry only the assessment test source id.
            viewModel.division?.let {
                createTestCriteria.superDivSelectedIds = it.superDivId.toString()
                createTestCriteria.subDivSelectedIds = it.subDivisionId.toString()
                createTestCriteria.testName = it.name
                createTestCriteria.questionType = QbankEnums.QuestionTypeForCreateTest.getQuestionTypeById(viewModel.questionTypeId)

                // A single pair of subdivision id and division id limits the test to this
                // division.
                createTestCriteria.systemIdsWithTopicIdsList = mutableListOf(
                    SystemIdsWithTopicIds(it.subDivisionId.toString(), it.id.toString())
                )

                createTestCriteria.testMode = QbankEnums.TestMode.UNTIMED
            }

            viewModel.createTestCriteria = createTestCriteria
            // This is set before `setViews` attaches the switch listeners, so it does not call
            // `testModeSwitchButton`.
            binding.tutorSwitchButton.isChecked = false

            viewModel.initializeQuestionPoolSet()
            viewModel.isFirstTimeLoad = false
        }

        setBinding()
        setViews()
    }

    /**
     * Runs on every view creation. Missing keys fall back to Bundle defaults (false or 0). The
     * division travels as a Gson JSON string, the same form `getBundleForNextScreens` writes.
     */
    private fun getBundleData() {
        arguments?.let {
            it.getString("division")?.let {
                viewModel.division = Gson().fromJson(it, Division::class.java)
            }
            viewModel.isAssignment = it.getBoolean("isAssignment")
            viewModel.questionTypeId = it.getInt(QbankConstants.SELECTED_QUESTION_TYPE)
            viewModel.maxQuestionsAllowed = it.getInt("maxQuestionsAllowed")
        }
    }

    private fun setBinding() {
        binding.showErrorMessage = viewModel.showErrorMessage
        binding.isAssignment = viewModel.isAssignment
    }

    private fun setViews() {
        // Clearing first stops rows from being duplicated when the view is rebuilt.
        binding.questionPoolList.removeAllViews()
        viewModel.division?.let {
            binding.DivisionTextView.text = it.name
            buildCheckBoxesViews(it)
        }

        binding.nextButton.setOnClickListener {
            /*Show error message*/
            viewModel.showErrorMessage.set(!viewModel.isNextButtonEnabled)
            if (viewModel.showErrorMessage.get()) {
                binding.errorIcon.visibility = View.VISIBLE
                binding.errorMessage.visibility = View.VISIBLE
            } else {
                viewModel.setQuestionModeIds()
                viewModel.division?.let { navigateToCreateTestMaxQuestionCountFragment(it) }
                // The criteria reach the next screen through the application object, not through
                // the bundle.
                qbankApplication?.createTestCriteria = viewModel.createTestCriteria
            }
        }

        binding.closeBtn.setOnClickListener {
            qbankApplication?.createTestCriteria = null
            activity?.finish()
        }

        // One listener serves both info icons and picks the popup by the id of the clicked view.
        val listener = View.OnClickListener { view: View ->
            if (view.id == binding.questionPoolIcon.id) {
                displayQuestionPoolInfoPopup("questionModeInfo")
            } else if (view.id == binding.testModeInfoIcon.id) {
                displayQuestionPoolInfoPopup("testInfo")
            }
        }

        binding.questionPoolIcon.setOnClickListener(listener)
        binding.testModeInfoIcon.setOnClickListener(listener)

        // Each switch sends the current state of both switches, so the view model always receives
        // the full tutor and timed pair.
        binding.tutorSwitchButton.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            val isTimedMode = binding.timedSwitchButton.isChecked
            viewModel.testModeSwitchButton(isChecked, isTimedMode)
        }

        binding.timedSwitchButton.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            val isTutorMode = binding.tutorSwitchButton.isChecked
            viewModel.testModeSwitchButton(isTutorMode, isChecked)
        }
    }

    private fun buildCheckBoxesViews(division: Division) {

        binding.questionPoolList.removeAllViews()

        // `questionPoolSet` maps each mode to its checked state. A mode with no count in
        // `getQuestionCountByMode` gets no row.
        for ((key, value) in viewModel.questionPoolSet) {
            val count = getQuestionCountByMode(key, division)
            count?.let {
                val view = getCheckboxItem(key, count, value)
                view?.let {
                    binding.questionPoolList.addView(it)
                    val checkBox = it.findViewById<CheckBox>(R.id.checkbox)
                    // A click on the row toggles its checkbox; a click on the checkbox has already toggled it
                    val listener = View.OnClickListener { view ->
                        if (view.id == R.id.checkbox) {
                            val checkbox = (view as CheckBox)
                            val isChecked = checkbox.isChecked
                            // The tag holds the mode id that `getCheckboxItem` stored on the
                            // checkbox.
                            viewModel.setQuestionPoolSet(isChecked, view.tag as Int)
                        } else {
                            val checkbox = view.findViewById<CheckBox>(R.id.checkbox)
                            // Setting `isChecked` in code does not fire the checkbox's click
                            // listener, so each row tap updates the view model exactly once.
                            checkbox.isChecked = !checkbox.isChecked
                            val isChecked = checkbox.isChecked
                            viewModel.setQuestionPoolSet(isChecked, checkbox.tag as Int)
                        }
                        setErrorMessage()
                    }
                    checkBox.setOnClickListener(listener)
                    it.setOnClickListener(listener)
                }
            }
        }
    }

    /**
     * Picks the division's count for the mode. For example, INCORRECT returns
     * `division.incorrectCount`, and any mode outside the five listed returns null, which leaves
     * the row out.
     */
    private fun getQuestionCountByMode(key: QbankEnums.QuestionMode, division: Division): Int? {
        var count: Int? = null
        when (key) {
            QbankEnums.QuestionMode.CORRECT -> count = division.correctCount
            QbankEnums.QuestionMode.INCORRECT -> count = division.incorrectCount
            QbankEnums.QuestionMode.OMITTED -> count = division.omittedCount
            QbankEnums.QuestionMode.MARKED -> count = division.markCount
            QbankEnums.QuestionMode.UNUSED -> count = division.unusedCount
            else -> count = null
        }
        return count
    }

    private fun getCheckboxItem(
        checkboxEnum: QbankEnums.QuestionMode?,
        count: Int,
        isChecked: Boolean
    ): View? {
        // The root and the checkbox both get the mode id as their tag, because the shared click
        // listener may receive either one.
        val binding = CheckboxListItemBinding.inflate(inflater)
        binding.mainText = checkboxEnum?.questionModeDesc
        binding.number = count.toString()
        binding.root.tag = checkboxEnum?.questionModeId
        // A pool with zero questions, such as `omittedCount` 0, is disabled and its stored checked
        // state is never bound.
        if (count == 0) {
            binding.checkbox.isEnabled = false
            binding.root.isEnabled = false
        } else {
            binding.isChecked = isChecked
        }
        binding.checkbox.tag = checkboxEnum?.questionModeId
        return binding.root
    }

    /**
     * Called after each pool toggle. It hides the error once the selection becomes valid, but it
     * never shows it.
     */
    private fun setErrorMessage() {
        viewModel.showErrorMessage.set(!viewModel.isNextButtonEnabled)
        if (!viewModel.showErrorMessage.get()) {
            if (binding.errorMessage.visibility == View.VISIBLE) {
                binding.errorIcon.visibility = View.GONE
                binding.errorMessage.visibility = View.GONE
            }
        }
    }

    private fun navigateToCreateTestMaxQuestionCountFragment(division: Division) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val createTestForMaxQuestionsCount by lazy {
                fragmentManager.findFragmentByTag("GenerateTestForPerformanceFragmentKotlin")
                        as? GenerateTestForPerformanceFragmentKotlin ?: GenerateTestForPerformanceFragmentKotlin()
            }

            createTestForMaxQuestionsCount.arguments = getBundleForNextScreens(division)

            // The replace is added to the back stack, so Back returns to this screen.
            fragmentManager.beginTransaction()
                .replace(R.id.container_body, createTestForMaxQuestionsCount, "GenerateTestForPerformanceFragmentKotlin")
                .addToBackStack("GenerateTestForPerformanceFragmentKotlin")
                .commit()
        }
    }

    private fun displayQuestionPoolInfoPopup(infoName: String) {
        if (infoName == "questionModeInfo") {
            // The mode popup shows the four pool explanations and hides the "all" entry.
            popupView = inflater.inflate(R.layout.questionmode_info_popup, null)?.apply {
                findViewById<View>(R.id.correctLayout).visible()
                findViewById<View>(R.id.omittedLayout).visible()
                findViewById<View>(R.id.unusedLayout).visible()
                findViewById<View>(R.id.markedLayout).visible()
                findViewById<View>(R.id.allLayout).gone()
            }
        } else if (infoName == "testInfo") {
            // The test mode popup hides the time accommodation section.
            popupView = inflater.inflate(R.layout.testmode_info_popup, null).apply {
                findViewById<View>(R.id.timeAccommodationLayout).gone()
            }
        }

        popupView?.let {
            // Tablets get a popup sized by scaling two fraction pairs and a dimmed background.
            // Phones get a full-screen popup.
            if (requireContext().isTablet) {
                val sizePairNoSystemBar =
                    CommonUtilsKotlin.getScaledSizePair(
                        requireContext(),
                        Pair(0.9, 0.75),
                        Pair(0.8, 0.7)
                    )
                popupWindow = PopupWindow(
                    it,
                    sizePairNoSystemBar.first,
                    sizePairNoSystemBar.second,
                    true
                ).also { CommonUtils.dimLayout(activity) }
            } else {
                popupWindow = PopupWindow(
                    it,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    true
                )
            }

            it.findViewById<View>(R.id.close_info)?.setOnClickListener {
                popupWindow?.dismiss()
                CommonUtils.undimLayout(activity)
            }

            // Posting delays the show until the current view work has finished and the root can
            // anchor a window.
            binding.root.post {
                popupWindow?.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
            }
        }
    }

    /**
     * Writes the same division JSON, `maxQuestionsAllowed` and `isAssignment` keys that
     * `getBundleData` reads. The question type id is not passed on.
     */
    private fun getBundleForNextScreens(division: Division): Bundle {
        val bundle = Bundle()
        bundle.putString("division", Gson().toJson(division))
        bundle.putInt("maxQuestionsAllowed", viewModel.maxQuestionsAllowed)
        bundle.putBoolean("isAssignment", viewModel.isAssignment)
        return bundle
    }
}
