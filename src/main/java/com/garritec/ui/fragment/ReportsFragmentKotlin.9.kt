package com.garritec.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.bean.SystemIdsWithTopicIds
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.ReportsFilterPopupLayoutTabletBinding
import com.garritec.databinding.ReportsFragmentBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.SubscriptionPopupActivity
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.DivisionTypeEnums
import com.garritec.util.QbankEnums.QuestionCategory
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.TopLevelProduct
import java.util.ArrayList
import java.util.Locale

class ReportsFragmentKotlin : Fragment(), View.OnClickListener {
    var isFromAssessmentFragmentScreen = false
        private set
    private lateinit var pw: PopupWindow
    private lateinit var binding: ReportsFragmentBinding
    private lateinit var reportsFilterPopupLayoutTabletBinding: ReportsFilterPopupLayoutTabletBinding

    private var qbankApplication: QbankApplication? = null

    private fun showDialog(imageView: View)
    {
        // The view's tag must be an Int giving the row index in the fixed column. That row's main
        // text is the key used to look up the division.
        val performanceDiv = reportsViewModel.searchMainDivision((binding.performanceReportsScrollviewInclude.fixedColumn.getChildAt(imageView.tag as Int).findViewById <View>(R.id.mainTextView) as CustomTextView).text.toString())
        showCreateTestDialog(performanceDiv)
    }

    private fun setCreateTestCriteria(performanceDiv: PerformanceDivKotlin)
    {
        reportsViewModel.createTestCriteria=CreateTestCriteria(QbankEnums.TestSource.Performance.testSourceId)
        reportsViewModel.createTestCriteria?.run{
            section = reportsViewModel.selectedSection.get()
            if (reportsViewModel.selectedDivisionCategoryTab
                == DivisionTypeEnums.TOPICS.divisionTypeId) {
                val systemIdsWithTopicIdsArrayList =
                    ArrayList<SystemIdsWithTopicIds>()
                // For the topics tab the criteria hold a single entry whose first value is "0" and
                // whose second is the selected division's id.
                val systemIWithTopics = SystemIdsWithTopicIds(
                    "0",
                    performanceDiv.divId.toString()
                )
                systemIdsWithTopicIdsArrayList.add(systemIWithTopics)
                systemIdsWithTopicIdsList = systemIdsWithTopicIdsArrayList
            }

            if (reportsViewModel.selectedDivisionCategoryTab
                == DivisionTypeEnums.CLIENT_NEEDS.divisionTypeId) {
                selectedClientNeedIds = performanceDiv.divId.toString()
                questionCategory = QuestionCategory.CLIENT_NEEDS
            } else if (reportsViewModel.getTopLevelProduct() !== TopLevelProduct.MCAT && reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.SKILLS.divisionTypeId || reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId) {
                questionCategory = QuestionCategory.SKILLS
            } else {
                questionCategory = QuestionCategory.SUBJECT_SYSTEMS
            }
            // The question type is set only for NGN and is otherwise left as the constructor made
            // it.
            if (reportsViewModel.isNgn) {
                questionType = QuestionTypeForCreateTest.TYPE_0
            }
            if (reportsViewModel.questionTargetTypeList.isNotEmpty()) {
                // This indexes by the saved filter position, which is reset to 0 whenever the list
                // is filled, so the position has to stay within the list.
                questionTargetTypeIds =
                    reportsViewModel.questionTargetTypeList[reportsViewModel.questionSourceFilterPosition].targetTypeId
            }
        }
        // The same criteria object is also stored on the application, so later screens read what
        // was set here.
        qbankApplication?.createTestCriteria = reportsViewModel.createTestCriteria
    }

    private fun navigateToCreateTestForPerformanceFragment(performanceDiv: PerformanceDivKotlin) {
        val subscriptionPopupActivity =
            Intent(activity, SubscriptionPopupActivity::class.java)
        val bundle = Bundle()
        bundle.putString(
            "navigateTo",
            "CreateTestForPerformanceFragmentKotlin"
        )
        bundle.putString(
            QbankConstants.PERFORMANCE_DIVISION,
            Gson().toJson(performanceDiv)
        )
        bundle.putInt(QbankConstants.DIVISION_CATEGORY, reportsViewModel.selectedDivisionCategoryTab)
        bundle.putBoolean(QbankConstants.IS_SUBJECT_VIEW_ON, reportsViewModel.isSubjectViewOn)
        subscriptionPopupActivity.putExtras(bundle)
        startActivity(subscriptionPopupActivity)
    }


    private fun fetchIfNetworkAvailable(action: () -> Unit) {
        // Without a network the action is skipped and the view model is notified instead.
        if (context.isNetworkAvailable()) action() else reportsViewModel.networkUnavailable()
    }

    private fun setFilterIcon() {
        // Wiley and CFA products show no filter icon in sim mode
        if ((reportsViewModel.isWileyProduct || activity?.getTopLevelProduct() == TopLevelProduct.CFA) && reportsViewModel.isSim) return
        activity?.let {
            it.findViewById<View>(R.id.toolbar)?.findViewById<View>(R.id.filterByBtn)?.let { filterBtn ->
                filterBtn.visibleOrGone(true)
                filterBtn.setOnClickListener {
                    showHideFilterMenu(false)
                }
            }
        }
    }

    private fun setUpQuestionSourceFilters()
    {
        if(!reportsViewModel.showQuestionSourceFilters) return
        // Options are built only while the list is empty, so later calls keep both the list and
        // the user's chosen position.
        if (reportsViewModel.questionTargetTypeList.isEmpty()) {
            activity?.let {
                reportsViewModel.isLectureOnlySubscription =
                    CourseFeatureUtils.isProductEligibleForLectures(
                        it.getTopLevelProduct(),
                        it.getQBankId(),
                        qbankApplication?.subscription
                    ) && !CourseFeatureUtils.isShowTestPrep(qbankApplication?.subscription)
                reportsViewModel.questionTargetTypeList =
                    CommonUtilsKotlin.getTargetTypeFilterOptionsList(
                        it.getQBankId(),
                        qbankApplication?.subscription,
                        reportsViewModel.isLectureOnlySubscription
                    )
            }
            reportsViewModel.questionSourceFilterPosition = 0 // Default position for the Filter
            reportsViewModel.unsavedQuestionSourceFilterPosition = 0 // Default position for the Filter
        }
        setFilterIcon()
    }

    private fun displayFilterViews(anchorView: View) {
        // Posting waits until the anchor is laid out, so its width is known when the offset is
        // computed.
        anchorView.post {
            // A popup that is still showing is dismissed first, which runs its dismiss listener
            // before pw is replaced.
            if (this::pw.isInitialized && pw.isShowing) {
                pw.dismiss()
            }

            val popUpLayout = reportsFilterPopupLayoutTabletBinding.root
            val screenWidthRatio =
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.35 else 0.5
            pw = PopupWindow(
                popUpLayout,
                (CommonUtils.getScaledWidth(screenWidthRatio, context)),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            // Set background color
            pw.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white, null)))

            // Set elevation for shadow
            pw.elevation = 20f

            // Calculate the position for the PopupWindow to align with the right of anchorView
            val xOffset =
                -(pw.width - anchorView.width + 10)

            // Show PopupWindow as a dropdown anchored to the bottom-right of anchorView
            pw.showAsDropDown(anchorView, xOffset, 10)

            // Set dismiss listener
            pw.setOnDismissListener {
                // Closing the popup any way other than Update discards unsaved filter changes. The
                // flags are then cleared so the next opening starts fresh.
                if (!reportsViewModel.isUpdateClickedOnTablet) {
                    closeFilterViewWithoutUpdatingFilter()
                }
                reportsViewModel.isUpdateClickedOnTablet = false
                reportsViewModel.isFilterViewOpened = false
                reportsViewModel.isResetClicked = false
            }
        }
    }

    private fun updateErrorMessage() {
        reportsViewModel.noDataMessage.set(
            if (reportsViewModel.formId > 0) {
                resources.getString(
                    R.string.complete_all_blocks_to_view_performance,
                    resources.getString(R.string.assessment_blocks_tab).lowercase(Locale.getDefault())
                )
            } else {
                resources.getString(R.string.complete_test_to_view_performance)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is closed both here and in onPause, so it does not stay on screen once this
        // fragment is left.
        activity?.closeKeyBoard()
    }

    override fun onPause() {
        super.onPause()
        activity?.closeKeyBoard()
    }
    companion object {
    }
}
