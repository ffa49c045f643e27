package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.bean.NarrowByKotlin
import com.garritec.config.QbankApplication
import com.garritec.extensions.getAppName
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.isCustomPopupAlreadyShowing
import com.garritec.extensions.longToast
import com.garritec.extensions.orZero
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.visible
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import java.util.Locale

open class TestResultFragmentKotlin : Fragment(), View.OnClickListener {
    private var filterByModeListView: ListView? = null
    private var filterByQuestionTypeListView: ListView? = null
    private var qbankApplication: QbankApplication? = null
    private var examSimTestletTabLayout: TabLayout? = null
    private var isDoneButtonClicked: Boolean = false
    private var alertDialog: AlertDialog? = null

    private var filterView: View? = null

    override fun onClick(v: View?) {
        when (v?.tag.toString()) {
            "NARROW_BY_TEST_RESULTS" -> {
                reviewTestViewModel.isAnswerStatusListVisible = true
                showNarrowByOptions()
            }

            "NARROW_BY_QUESTION_TYPES" -> {
                reviewTestViewModel.isQuestionTypeListVisible = true
                showNarrowByOptions()
            }

            "BACK" -> onBackPressInsideFilterPopup()

            "APPLY" -> {
                isDoneButtonClicked = true
                updateSelectedNarrowByMap()

                // Question-type selections are copied only for NGN. Otherwise the applied
                // question-type map is left as it was.
                if (reviewTestViewModel.isNgn) {
                    updateSelectedNarrowByQuestionTypeMap()
                }
                applyReviewFilters()
                setNarrowByReviewTestCriteria()
                closeFilterView()
                displayGridLayout()
            }

            "FILTER_BY" ->  {
                showHideFilterMenu(reviewTestViewModel.isFilterViewOpened)
            }

            "EXAM_SIM_TESTLET" -> {
                //getting the text from the view
                val text: String = (v as TextView).text.toString()
                if (text.isNotEmpty()) {
                    // The label must end in one digit, which becomes the testlet number; "Testlet
                    // 2" gives 2. toInt() throws NumberFormatException when the last character is
                    // not a digit.
                    val subStr: String = text.substring(text.length - 1)
                    selectTestletTab(subStr.toInt())
                }
            }
        }
    }

    /**
     * Saves a deep copy of the temporary narrow-by selections into the user-selected map.
     * */
    private fun updateSelectedNarrowByMap() {
        if (reviewTestViewModel.userSelectedNarrowByMap == null) {
            reviewTestViewModel.userSelectedNarrowByMap =
                LinkedHashMap<QbankEnums.QuestionMode, NarrowByKotlin>()
        }
        // Copying each entry keeps later edits to the temp selections out of the applied map. Keys
        // missing from the temp map keep their earlier values, because nothing is cleared first.
        reviewTestViewModel.tempSelectedNarrowByMap?.forEach { (key, value) ->
            val narrowBy = NarrowByKotlin(value.narrowById, value.narrowByDesc, value.isChecked)
            reviewTestViewModel.userSelectedNarrowByMap?.put(
                key, narrowBy
            )
        }
    }


    /**
     * Saves a deep copy of the temporary question type selections into the user-selected map.
     * */
    private fun updateSelectedNarrowByQuestionTypeMap() {
        if (reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap == null) {
            reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap =
                LinkedHashMap<QbankEnums.QuestionTypeForCreateTest, NarrowByKotlin>()
        }
        reviewTestViewModel.tempSelectedNgnSimQuestionTypeNarrowByMap?.forEach { (key, value) ->
            val model = NarrowByKotlin(
                value.narrowById,
                value.narrowByDesc,
                value.isChecked
            )
            reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap?.put(key, model)
        }
    }

    private fun showNarrowByOptions() {
        filterView?.findViewById<View>(R.id.filterContenHolderListLayout)?.visible()
        filterView?.findViewById<View>(R.id.filterHeaderScrollView)?.gone()
        val narrowByContentTV = filterView?.findViewById<TextView>(R.id.narrowByContentHeaderTV)
        // If both visibility flags are set, the answer-status list takes precedence.
        when {
            reviewTestViewModel.isAnswerStatusListVisible -> {
                filterByModeListView?.visible()
                filterByQuestionTypeListView?.gone()

                // For answer status, only NGN gets a header text. Otherwise the header keeps
                // whatever it last showed.
                if (reviewTestViewModel.isNgn) {
                    narrowByContentTV?.text = resources.getString(R.string.answer_status)
                }
            }
            reviewTestViewModel.isQuestionTypeListVisible -> {
                filterByModeListView?.gone()
                filterByQuestionTypeListView?.visible()
                narrowByContentTV?.text = resources.getString(R.string.question_type)
            }
        }
    }

    private fun onBackPressInsideFilterPopup() {
        // Both list flags are cleared on every back press, so the next narrow-by click decides
        // which list is shown.
        reviewTestViewModel.isAnswerStatusListVisible = false
        reviewTestViewModel.isQuestionTypeListVisible = false

        // Back from the header page closes the popup. Back from a list returns to the header page.
        if (filterView?.findViewById<View>(R.id.filterHeaderScrollView)?.visibility == View.VISIBLE) {
            closeFilterView()
            return
        }
        filterView?.findViewById<View>(R.id.filterContenHolderListLayout)?.gone()
        filterView?.findViewById<View>(R.id.filterHeaderScrollView)?.visible()
    }

    private fun dimTestAnalysisSection() {
        filterView?.apply {
            // The qualified this picks the fragment's resources. Inside apply, a bare resources
            // would resolve to the view's.
            val textDimmedColor = ResourcesCompat.getColor(this@TestResultFragmentKotlin.resources,
                R.color.show_hide_answer_border, null)
            val testAnalysisTV = findViewById<TextView>(R.id.testAnalysisTV)
            testAnalysisTV.isEnabled = false
            testAnalysisTV.setTextColor(textDimmedColor)

            val mScoreBarHeaderTV = findViewById<TextView>(R.id.scorBarHeaderTv)
            mScoreBarHeaderTV.setTextColor(textDimmedColor)

            val mScoreBarStringTV = findViewById<TextView>(R.id.scorBarSelectedStringTV)
            mScoreBarStringTV.setTextColor(textDimmedColor)

            val mScoreBarRightArrowTV = findViewById<TextView>(R.id.scorBarRightArrowTV)
            mScoreBarRightArrowTV.setTextColor(textDimmedColor)
        }
    }

    private fun applyReviewFilters() {
        // In a CPA exam sim, the tab at position 0 leaves the question list unfiltered.
        if (!reviewTestViewModel.isCpaExamSim || reviewTestViewModel.examSimSelectedTabPosition != 0) {
            filterQuestionList()
        }
    }

    private fun populateNarrowByMap(narrowByLabelArr: List<QbankEnums.QuestionMode>?) {

        // This always starts a fresh map with every mode checked. A null list leaves it empty.
        reviewTestViewModel.userSelectedNarrowByMap = LinkedHashMap()
        val modeArray = narrowByLabelArr
        modeArray?.forEach { scenarioWrong ->

            val model = NarrowByKotlin(scenarioWrong.questionModeId,
                scenarioWrong.questionModeDesc, true)
            reviewTestViewModel.userSelectedNarrowByMap?.put(
                scenarioWrong, model
            )
        }

    }

    private fun populateNarrowByQuestionTypeMap(narrowByNgnSimQuestionTypeLabelArr: List<QbankEnums.QuestionTypeForCreateTest>?) {
        // Unlike populateNarrowByMap, a null or empty list leaves any existing question-type map
        // untouched.
        narrowByNgnSimQuestionTypeLabelArr ?: return
        if (narrowByNgnSimQuestionTypeLabelArr.isNotEmpty()) {
            reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap = LinkedHashMap()
            (0 until narrowByNgnSimQuestionTypeLabelArr.size).forEach { i ->
                val item = narrowByNgnSimQuestionTypeLabelArr[i]
                //The NGN question type is shown with the NGN label instead of its own description.
                val description =
                    if(item.questionTypeId == QbankEnums.QuestionTypeForCreateTest.TYPE_6.questionTypeId){
                        resources.getString(R.string.ngn)
                    } else {
                        item.mcqOrTbsTypeDesc
                    }
                val model = NarrowByKotlin(
                    item.questionTypeId,
                    description,
                    true
                )
                reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap?.put(item, model)
            }
        }
    }

    /**
     * This will popup the rating dialog.
     */
    private fun markUserRatingErrorFoundPostProcessing() {
        // Rating eligibility is cleared even when another popup is already showing and this one is
        // never shown.
        qbankApplication?.subscription?.eligibleToRate = false
        qbankApplication?.isAppRatingFlagEnabled = false
        getValidFragmentManager(this)?.let {
            if (!it.isCustomPopupAlreadyShowing()) {
                val bundle = bundleOf("appName" to requireActivity().getAppName())
                val customPopupWindowFragment = CustomPopupWindowFragment().apply {
                    showsDialog = false
                    setDialogKey(1)
                    arguments = bundle
                }
                customPopupWindowFragment.setClickListener { v: View? ->
                    if (v != null) {
                        // Tags are lowercased, so their case does not matter when they are matched
                        // here.
                        when (v.tag.toString().lowercase(Locale.getDefault())) {
                            "rate_app" -> {
                                if (customPopupWindowFragment.context?.packageManager != null) {
                                    val uri =
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + customPopupWindowFragment.context?.packageName)
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    // NO_HISTORY keeps the store page off the back stack.
                                    // NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
                                    intent.addFlags(
                                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                    )
                                    customPopupWindowFragment.context?.startActivity(intent)
                                } else {
                                    customPopupWindowFragment.context?.longToast("No play store or browser app")
                                }
                                customPopupWindowFragment.dismiss()
                            }

                            "cancel_rate", "cancel_usr_feedback" -> customPopupWindowFragment.dismiss()

                            "rate_usr_feedback" -> {
                                val feedbackTxt: String = customPopupWindowFragment.view
                                    ?.findViewById<EditText>(R.id.userFeedbackEditTxt)
                                    ?.text.toString()
                                submitUserFeedback(feedbackTxt)
                                customPopupWindowFragment.dismiss()
                            }

                            "rate_feedback" -> {
                                customPopupWindowFragment.view?.findViewById<View>(R.id.ratingLayout)
                                    ?.gone()
                                customPopupWindowFragment.view?.findViewById<View>(R.id.userFeedbackParentLayout)
                                    ?.visible()
                            }

                        }
                    }
                }
                customPopupWindowFragment.show(getValidFragmentManager(requireActivity()))
            }
        }
    }

    /**
     * Adjusts the filter view for NGN: the result header shows the answer status and
     * the narrow-by selection is aligned to the start.
     */
    private fun setFilterViewForNgn() {
        val testResultTV: TextView? =
            filterView?.findViewById<View>(R.id.testResultTV) as? TextView?
        testResultTV?.text = resources.getString(R.string.answer_status)

        // hide the narrow-by header for ngn
        filterView?.findViewById<View>(R.id.narrowByHeaderTv)?.gone()

        // align filtered options to left such that header and content starts left aligned
        val narrowBySelectedStringTV: TextView? =
            filterView?.findViewById(R.id.narrowBySelectedStringTV)
        // The view must sit in a RelativeLayout. The cast throws otherwise, including when the
        // view is not found.
        val layoutParams: RelativeLayout.LayoutParams =
            narrowBySelectedStringTV?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        narrowBySelectedStringTV?.layoutParams = layoutParams
    }

    /**
     * Submits the user feedback as a ticket and thanks the user.
     */
    private fun submitUserFeedback(usrFeedback: String) {
        // The feedback and user names are HTML-encoded before they go into the ticket. A missing
        // user or product id is sent as 0.
        val userFeedback: String = CommonUtils.encodeHTML(usrFeedback)

        reviewTestViewModel.createTicket(userId = qbankApplication?.userInfo?.userId.orZero(),
            firstName = CommonUtils.encodeHTML(qbankApplication?.userInfo?.firstName),
            userName = CommonUtils.encodeHTML(qbankApplication?.userInfo?.username),
            toAddress = "",
            subject = resources.getString(R.string.usr_review_feedback_text),
            userFeedback = userFeedback,
            toplevelProductId = reviewTestViewModel.topLevelProduct?.topLevelProductId.orZero())

        showAlertDialog(context = context, alertTitle = "", message = resources.getString(
            R.string.thank_you_feedback_message),
            positiveText = resources.getString(R.string.ok))
    }

    private fun selectTestletTab(testletNumber: Int) {

        val tabsCount: Int = examSimTestletTabLayout?.tabCount.orZero()
        // The testlet number is used directly as the tab index. Numbers at or past the tab count
        // are ignored, and a missing tab layout counts as 0 tabs.
        if (testletNumber < tabsCount) {
            val tabAt = examSimTestletTabLayout?.getTabAt(testletNumber)
            tabAt?.select()
        }
    }

    fun getExamSimTestletsSelectedTabPosition(): Int {
        return reviewTestViewModel.examSimSelectedTabPosition
    }

    val examSimTestId: IntArray
        get() {
            // The array has one slot per map entry, or a single slot when there is no map. Each
            // key is an index: keys {0, 1, 3} give [id0, id1, 0], so key 3 is dropped and slot 2
            // stays 0.
            val examSimTestId =
                IntArray(reviewTestViewModel.examDetails?.testRecordDetailsListMap?.size ?: 1)
            reviewTestViewModel.examDetails?.testRecordDetailsListMap?.let {
                it.forEach { (key, value) ->
                    if (key < examSimTestId.size) {
                        examSimTestId[key] = value.testRecordId
                    }
                }
            }
            return examSimTestId
        }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed here so it does not outlive the fragment's window.
        alertDialog?.dismiss()
    }

    companion object

}
