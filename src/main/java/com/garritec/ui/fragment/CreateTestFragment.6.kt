package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Section
import com.garritec.config.QbankApplication
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.buildSectionTabs
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getValidContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.CreateTestViewModelKotlin

class CreateTestFragment : Fragment, View.OnClickListener {
  private lateinit var binding: CreateTestBinding
  private var isTablet: Boolean = false
  var pref: SharedPreferences? = null

  lateinit var viewModel: CreateTestViewModelKotlin

  var qBankId = 0

  var formId = 0

  var topLevelProduct: QbankEnums.TopLevelProduct? = null


  private var popupWindow: PopupWindow? = null
  private var alertDialog: AlertDialog? = null
  private var createTestCriteria: CreateTestCriteria? = null
  private var sectionListMap: Map<Int, Section>? = null
  private var selectedSectionId = 0
  private var sectionTabInitializingForTheFirstTIme = false
  var qBankApplication: QbankApplication? = null

  constructor()
  constructor(topLevelProduct: QbankEnums.TopLevelProduct?, qBankId: Int, formId: Int) {
    this.topLevelProduct = topLevelProduct
    this.qBankId = qBankId
    this.formId = formId
  }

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

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saves only when the quick-test field parses as an integer; blank or non-numeric text leaves
    // both view-model counts unchanged. When abstract question modes exist the field counts
    // passages, otherwise questions, and the other count keeps its current view-model value.
    binding.noOfQuickQuestions.text.toString().toIntOrNull()?.let {
      // Now 'it' is guaranteed to be a non-nullable Int
      val (passages, questions) = if (getAbstractQuestionModeCountsMap().isNotEmpty()) {
        // Assuming noOfQuickQuestions is count for passages
        it to viewModel.getNoOfQuickTestQuestions()
      } else {
        // Assuming noOfQuickQuestions is count for questions
        viewModel.getNoOfQuickTestPassages() to it
      }

      viewModel.setNoOfQuickTestPassages(passages)
      viewModel.setNoOfQuickTestQuestions(questions)
    }
  }

  override fun onPause() {
    activity?.closeKeyBoard()
    super.onPause()
  }

  override fun onStop() {
    // Dismissing here keeps the dialog and popup from outliving the visible fragment.
    alertDialog?.dismiss()
    popupWindow?.dismiss()
    super.onStop()
  }

  private fun showDialog(dialogId: Int) {
    // OPENED_DIALOG_ID lives in the companion object, so it is shared by every instance and
    // survives recreation of this fragment; it is recorded even for ids that are not shown below.
    OPENED_DIALOG_ID = dialogId
    // Ids outside these four show nothing, so a new dialog id must be added here as well as to the
    // when below.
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
        // Every other listed id here means DIALOG_NO_PASSAGES_AVAILABLE; the wording depends on
        // which counts map is non-empty, with abstract (passage) counts checked first.
        when {
          getDifficultyLevelAbstractCountsMap().isNotEmpty() -> "No Available Passages" to
            getString(R.string.no_available_passages_message)

          getDifficultyLevelQuestionsCountsMap().isNotEmpty() -> "No Available Questions" to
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
    // The dialog is kept in alertDialog so onStop can dismiss it; nothing is shown when no valid
    // context is available.
    getValidContext(activity)?.let {
      alertDialog = it.showAlertDialog(
        title, message,
        ok = resources.getString(R.string.ok),
        onDialogCallback = { }
      )
    }
  }

  private fun generateTestTask() {
    val createTtestCriteria = createTestCriteria
    val topLevelProduct = topLevelProduct
    // Generation is skipped silently if either the criteria or the product is still null, e.g.
    // when using the no-argument constructor.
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
      val isSingleSectionPresent = sectionListMap?.size == 1
      val isSingleTestSectionEnabled =
        topLevelProduct == QbankEnums.TopLevelProduct.CFA || qBankId == QbankEnums.QBANK_ID.DSAT_RW.qbankId || qBankId == QbankEnums.QBANK_ID.DSAT_MATH.qbankId
      // Tabs are hidden only when the product allows single-section tests and exactly one section
      // exists; division mode leaves visibility untouched.
      visibleOrGone(tabLayout, !isSingleTestSectionEnabled || !isSingleSectionPresent)
    }

    val sectionTargetSectionList = sectionListMap?.values?.toList() ?: emptyList()

    // Section precedence, lowest first: first listed section (0 if none), then the update task's
    // positive section id, then the saved preference.
    selectedSectionId = sectionTargetSectionList.firstOrNull()?.id ?: 0

    // Update Task Specific  Section Selection
    viewModel.updateStudyTaskRequest?.taskCriterias?.firstOrNull()?.sectionId?.takeIf { it > 0 }
      ?.let {
        selectedSectionId = it
      }


    val activitySafe = activity
    // Set the selected section based on the previous selection

    pref = activitySafe?.getSharedPreferences("SECTION_CREATION_VALUES", Context.MODE_PRIVATE)
    // The current selection is the default, so a missing preference leaves it unchanged; a saved
    // id that is not in sectionListMap is ignored.
    val prefSectionId = pref?.getInt("SECTION_ID", selectedSectionId)
    if (prefSectionId != null && (sectionListMap?.containsKey(prefSectionId) == true)) {
      selectedSectionId = prefSectionId
    }
    // The callback is registered before the tabs are built so the initial selection made by
    // buildSectionTabs also triggers section computation; the first-time flag is cleared after
    // each call.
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

  companion object {

    /**
     * Holds -1 when no dialog has been opened.
     */
    var OPENED_DIALOG_ID = -1
    private const val DIALOG_NO_QUESTION_MODE_SELECTED = 11
    private const val DIALOG_NO_QUESTION_SOURCE_SELECTED = 12
    private const val DIALOG_NO_SECTION_SELECTED = 13
    private const val DIALOG_NO_PASSAGES_AVAILABLE = 10
  }
}
