package com.garritec.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.viewmodel.CreateTestViewModelKotlin

class CreateTestFragment : Fragment(), View.OnClickListener {
    var qBankId = 0
    private lateinit var binding: CreateTestBinding
    private var inflater: LayoutInflater? = null
    lateinit var viewModel: CreateTestViewModelKotlin
    var qBankApplication: QbankApplication? = null
    private var mathSectionHeaderLayout: View? = null
    private var mathSectionRadioBtnLayout: LinearLayout? = null
    var pref: SharedPreferences? = null
    private var questionTypeForCreateTest: QuestionTypeForCreateTest? = null
    private fun displayAccommodationTimePopUp() {
        val accommodationTimePopupFragment = CustomPopupWindowFragment()
        accommodationTimePopupFragment.setDialogKey(22)
        val accommodationBundle = Bundle()
        accommodationBundle.putInt(
            "SELECTED_TIME_ACCOMMODATION", viewModel.accommodationTimeTypeId,
        )
        accommodationTimePopupFragment.arguments = accommodationBundle
        accommodationTimePopupFragment.setClickListener { v: View ->
            if ("APPLY" == v.tag?.toString()) {
                // The popup's view or radio group may be gone by the time APPLY is handled; then
                // the click is ignored and the popup stays open.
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
                    // Saving only when the picked type differs from the current one means
                    // re-applying the same choice sends no request. If no button is checked,
                    // indexOfChild of a null child gives -1, so selectId + 1 is 0 and the save
                    // goes ahead with 0 whenever the current type is not 0.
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
    fun displayStateSelectionPopup() {
        viewModel.stateList?.let { stateList ->
            if (stateList.isNotEmpty()) {
                qBankApplication?.let {
                    if (it.subscription.isNewCourseFeature) {
                        // The first-time flag is cleared before the popup is even built, so it
                        // stays cleared even if the user closes it without choosing. Only the flag
                        // of the store that matches isNewCourseFeature is touched.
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
                stateSelectionPopupFragment.setDialogKey(19)
                val bundle = Bundle()
                if (viewModel.stateList != null) {
                    bundle.putParcelableArrayList(
                        "stateList",
                        viewModel.stateList as ArrayList<out Parcelable?>,
                    )
                }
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
                            // Screen tracking is reset to 0 on every way out, so a reopened popup
                            // starts on state selection.
                            stateSelectionPopupFragment.currentStateSelectionScreen = 0
                            stateSelectionPopupFragment.dismiss()
                            viewModel.closeStateSelectionPopup.call()
                        }
                        "CONTINUE" -> {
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
                            stateSelectionPopupFragment.currentStateSelectionScreen = 0
                            // Selecting later records in private preferences that the popup should
                            // not be shown again, and keeps that preferences object in pref.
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
                                    yesText = "Yes",
                                    dialogListener = { viewModel.closeStateSelectionPopup.call() },
                                )
                            }
                        }
                        "CONFIRM" -> {
                            // Screen 2 marks the save in progress; the popup itself is passed to
                            // saveStatesInCourseFeature.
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
                // While the subscription has no states saved, the popup cannot be dismissed by
                // back press or an outside touch, only through its own buttons.
                if (CourseFeatureUtils.getStates(subscriptionObj).isEmpty()) {
                    stateSelectionPopupFragment.isCancelable = false
                }
                stateSelectionPopupFragment.show(activity)
            }
        }
    }
    private fun initializeMathSection() {
        // Without a context, neither the inflated rows nor their radio buttons can be built, so
        // the section is left as it is.
        if (context == null) {
            return
        }
        mathSectionHeaderLayout = binding.mathSectionHeader
        mathSectionRadioBtnLayout = binding.mathSectionRadioBtnLayout
        // Old rows are removed first so that rebuilding the section does not stack duplicate rows.
        mathSectionRadioBtnLayout?.removeAllViews()
        mathSectionRadioBtnLayout = binding.mathSectionRadioBtnLayout
        var lastSelectedView: View? = null
        // Only TYPE_0, TYPE_1 and TYPE_2 get a row, in the order values() lists them.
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
                                // The radio button id is the question type id, so a click on a row
                                // can be mapped back to its type.
                                id = questionType.questionTypeId
                                tag = "RADIO_BUTTON"
                                visible()
                                // The button is not clickable itself, so taps land on the row,
                                // whose click listener is this fragment.
                                isClickable = false
                                // Exactly one row is shown checked, the one matching the current
                                // question type; none is checked while that type is null.
                                isChecked = questionType == questionTypeForCreateTest
                            }
                        findViewById<RadioGroup>(R.id.radio_button_view_group)?.apply {
                            addView(radioButtonView)
                            visible()
                        }
                        setOnClickListener(this@CreateTestFragment)
                        mathSectionRadioBtnLayout?.addView(this)
                        // After the loop this holds the last row added, and only that row gets the
                        // white background.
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
    private fun changeQuestionType(questionTypeId: Int) {
        // Nothing is rebuilt while no type is set yet or when the id matches the current type's
        // index, so repeated taps on the checked row do no work.
        if (questionTypeForCreateTest == null || questionTypeId == questionTypeForCreateTest?.index) {
            return
        }
        updateQuestionTypeAndBuildViews(QuestionTypeForCreateTest.getQuestionTypeByIndex(questionTypeId))
    }
    private fun updateQuestionSourceAndBuildViews() {
        val sharedPrefs =
            activity?.getSharedPreferences(
                "TEST_CREATION_VALUES",
                Context.MODE_PRIVATE,
            )
        // A missing question source is stored as -1.
        sharedPrefs?.edit()?.putInt(
            "QUESTION_SOURCE",
            viewModel.questionSourceForCreateTest?.questionSourceId
                ?: -1,
        )?.apply()
        pref = sharedPrefs
        buildQuestionModeSection()
        buildDifficultyModeSection()
    }
    private fun updateQuestionTypeAndBuildViews(newQuestionTypeForCreateTest: QuestionTypeForCreateTest) {
        questionTypeForCreateTest = newQuestionTypeForCreateTest
        val sharedPrefs =
            activity
                ?.getSharedPreferences("TEST_CREATION_VALUES", Context.MODE_PRIVATE)
                ?.apply {
                    // The question type index is stored with apply(), which writes in the
                    // background; a missing type is stored as -1.
                    edit()?.putInt(
                        "QUESTION_TYPE",
                        questionTypeForCreateTest?.index ?: -1,
                    )?.apply()
                }
        pref = sharedPrefs
        // The source section is rebuilt only when a question source is set; the mode and
        // difficulty sections are always rebuilt, after the new type has been stored.
        if (viewModel.questionSourceForCreateTest != null) {
            buildQuestionSourceSection()
        }
        buildQuestionModeSection()
        buildDifficultyModeSection()
    }
}
