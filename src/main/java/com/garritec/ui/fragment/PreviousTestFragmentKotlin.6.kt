package com.garritec.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.Subscription
import com.garritec.databinding.PreviousTestFilterBinding
import com.garritec.extensions.getScaledPixelValue
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.PreviousTestViewModelKotlin

// This file shows part 5 of 13 of the PreviousTestFragmentKotlin class. This part builds the
// sort-by and question-source filter lists in the filter popup and their item views.
// Members used here but declared in other parts:
//   private fun getQbankApplication(): QbankApplication?
//   private fun getTopLevelProduct(): QbankEnums.TopLevelProduct
//   private fun onSortByLabelItemClick(itemView: View)
//   private fun onQuestionSourceItemClick(itemView: View)
class PreviousTestFragmentKotlin : Fragment() {
    private lateinit var filterPopupBinding: PreviousTestFilterBinding
    private var sortBySystemView: View? = null
    private lateinit var viewModel: PreviousTestViewModelKotlin

    private fun initializeSortFilterList() {
        // Nothing is built when there is no stored selection for the current tab, or when the tab
        // index is out of range.
        viewModel.sortBySelectedPositions?.getOrNull(
            viewModel.getTabIndexByTestTypes(viewModel.testTypes)
        )?.let { sortByOptionId ->

            filterPopupBinding.sortByHeaderLayout.apply {
                // The list is rebuilt every time the popup opens. Old rows are removed first so
                // the rows are not added twice.
                if (childCount > 0) removeAllViews()
            }

            viewModel.sortByLabels = resources.getStringArray(
                if (viewModel.testTypes == QbankEnums.CommonTestTypes.Practice)
                    R.array.previous_test_screen_sort_by_array else
                    R.array.previous_test_screen_sort_by_array_testType
            ).toList()

            viewModel.updateSortByLabelsByProduct(
                topLevelProduct = getTopLevelProduct(),
                subject = getString(R.string.subject),
                system = getString(R.string.system),
                isPracticeQuiz = viewModel.getTabIndexByTestTypes(viewModel.testTypes) == 0
            )

            // Each label's index becomes its item view's ID. The row is checked when the index
            // equals the stored option ID.
            for ((index, sortByLabel) in viewModel.sortByLabels.withIndex()) {
                setupSortByItemView(index, sortByOptionId, sortByLabel)
            }
        }
    }

    private fun withRadioButtonItemView(
        rootView: LinearLayout,
        onBaseViewSetup:(itemLayout: View)-> Unit,
        onLabelTextSetup:(labelTextView: TextView) -> Unit,
        onButtonSetup:(radioButtonAppCompat: AppCompatRadioButton) -> Unit,
        isLastItem: Boolean,
        onReachLastItem: (View) -> Unit = {}
    ) {

        // The view is inflated with no parent, so the layout params from the list_view root are
        // not used. The row then takes the default params of the LinearLayout it is added to.
        val itemLayout: View = layoutInflater.inflate(R.layout.list_view, null)

        onBaseViewSetup(itemLayout)

        // Eight scaled units of top and bottom padding are applied after onBaseViewSetup. Any
        // padding that callback sets is overwritten.
        val verticalPadding = requireContext().getScaledPixelValue(8)
        itemLayout.setPadding(
            0,
            verticalPadding,
            0,
            verticalPadding
        )

        val labelTextView: TextView = itemLayout.findViewById(R.id.label)

        onLabelTextSetup(labelTextView)

        val radioButtonAppCompat: AppCompatRadioButton = itemLayout.findViewById(
            R.id.radio_button_appCompat
        )

        onButtonSetup(radioButtonAppCompat)

        rootView.addView(itemLayout)

        // The white background is set after the row is added. It replaces any background that
        // onBaseViewSetup applied to the last row.
        if (isLastItem) {
            itemLayout.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.screen_background_white,
                    null
                )
            )
            onReachLastItem(itemLayout)
        }
    }

    private fun setupSortByItemView(index: Int, sortByOptionId: Int, sortByLabel: String) {
        // Only the last sort-by label gets the white background. On the Practice tab, this last
        // row is also the one the showSystems toggle controls.
        val isLastItem = index == viewModel.sortByLabels.lastIndex

        withRadioButtonItemView(
            rootView = filterPopupBinding.sortByHeaderLayout,
            onBaseViewSetup = {
                it.apply {
                    id = index
                    tag = "SORT_BY_LABEL"
                    CommonViewUtils.setListLabelTextColor(this)
                    contentDescription = sortByLabel
                }
            },
            onLabelTextSetup = {
                it.apply {
                    text = sortByLabel
                    textSize = 14.0f
                }
            },
            onButtonSetup = {
                it.apply {
                    visibility = View.VISIBLE
                    isChecked = index == sortByOptionId
                    tag = "SORT_BY_LABEL"
                    setOnClickListener {
                        onSortByLabelItemClick(it)
                    }
                }
            },
            isLastItem = isLastItem,
            onReachLastItem = {
                if (viewModel.testTypes == QbankEnums.CommonTestTypes.Practice) {
                    // The row is kept in a field so its visibility can be toggled later without
                    // rebuilding the list.
                    sortBySystemView = it
                    sortBySystemView?.visibleOrGone(viewModel.showSystems)
                }
            }
        )
    }

    private fun initializeQuestionSourceFilterList() {

        val subscription: Subscription = getQbankApplication()?.subscription?: return

        // The filter is built only for Wiley products, or for non-DSAT qbanks that are not AP
        // outside parts A and B and whose subscription shows lectures and has syllabus
        // assessments. In every other case the header and layout keep whatever visibility they
        // already had.
        if (!CommonUtilsKotlin.isWileyProduct(viewModel.qbankId) &&
            (!((CommonUtilsKotlin.isApQBank(viewModel.qbankId)
                    && viewModel.selectedSectionId != QbankEnums.Section.PART_A.sectionId
                    && viewModel.selectedSectionId != QbankEnums.Section.PART_B.sectionId)
                    || CommonUtilsKotlin.isDSATQBank(viewModel.qbankId)
                    ) || !(CourseFeatureUtils.isShowLectures(subscription)
            && CourseFeatureUtils.hasSyllabusAssessments(subscription)))
        ) return

        // Exam simulations have no question-source filter, so both the header and its list are
        // hidden.
        if (viewModel.testTypes == QbankEnums.CommonTestTypes.Exam_Sim) {
            filterPopupBinding.questionSourceHeader.gone()
            filterPopupBinding.questionSourceHeaderLayout.gone()
        } else {
            filterPopupBinding.questionSourceHeader.visible()
            filterPopupBinding.questionSourceHeaderLayout.apply {
                visible()
                if (childCount > 0) removeAllViews()
            }

            viewModel.questionSourceIdMap.clear()

            viewModel.generateQuestionSourceTypeIdList(
                subscription,
                getTopLevelProduct()
            ).let { list ->
                for ((index, targetTypeId) in list.withIndex()) {
                    setupQuestionSourceTypeItemView(targetTypeId, index == list.lastIndex)
                }
            }
        }
    }

    private fun setupQuestionSourceTypeItemView(questionSourceTypeId: Int, isLastItem:Boolean) {
        // Adding sortByArrayLength to a generated view ID keeps question-source item IDs above the
        // sort-by item IDs, which are the raw indices 0..n-1. Both sets of items live in the same
        // popup, so an overlap would make a sort-by index look like a question-source ID.
        val labelViewId: Int = viewModel.sortByArrayLength.plus(View.generateViewId())

        // The click handler maps the clicked view's ID back to a target type through this map. It
        // is cleared before each rebuild, so stale IDs from earlier item views never resolve.
        viewModel.questionSourceIdMap[labelViewId] = questionSourceTypeId

        val questionSourceTypeLabel = getQuestionSourceTypeLabelById(questionSourceTypeId)

        withRadioButtonItemView(
            rootView = filterPopupBinding.questionSourceHeaderLayout,
            onBaseViewSetup = {
                it.apply {
                    id = labelViewId
                    tag = "QuestionSourceLabel"
                    CommonViewUtils.setListLabelTextColor(this)
                    contentDescription = questionSourceTypeLabel
                }
            },
            onLabelTextSetup = {
                it.apply {
                    text = questionSourceTypeLabel
                    textSize = 14.0f
                }
            },
            onButtonSetup = {
                it.apply {
                    visible()
                    isChecked = questionSourceTypeId == viewModel.questionSourceSelectedTypeId
                    tag = "QuestionSourceLabel"
                    setOnClickListener {
                        onQuestionSourceItemClick(it)
                    }
                }
            },
            isLastItem = isLastItem,
        )
    }

    private fun getQuestionSourceTypeLabelById(questionSourceTypeId: Int): String =
        when {
            // ID 0 means "all tests", and no target type is looked up for it.
            questionSourceTypeId == 0 -> "All Tests"

            viewModel.qbankId == QbankEnums.QBANK_ID.CMT_LEVEL_3.qbankId
                    && questionSourceTypeId == QbankEnums.QuestionTargetTypeId.ESSAY_ASSESSMENT.targetTypeId ->
                getString(R.string.tbs_assessment)

            getTopLevelProduct() == QbankEnums.TopLevelProduct.COLLEGEPREP
                    && questionSourceTypeId == QbankEnums.QuestionTargetTypeId.TEST_BANK.targetTypeId ->
                getString(R.string.qbank_tests)

            else -> QbankEnums.QuestionTargetTypeId.questionTargetTypeId(questionSourceTypeId).targetTypeDescription
        }
}
