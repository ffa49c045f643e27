/*
 * Turns a list of test records into list rows and routes row clicks back to the caller through
 * onItemClick with the clicked position. New lists arrive through the static data-binding adapter,
 * which replaces the list, redraws every row and writes the new size into the shared
 * ObservableInt. The row layout is chosen once from constructor flags, so every row in one adapter
 * uses the same holder type. The section-type holder first undoes state left by recycling, then
 * fills views shared by all rows, then the simulation or non-simulation views; the test-type
 * holder leaves most fields to the layout's own bindings.
 */
package com.garritec.adapters

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.TestRecordKotlin
import com.garritec.databinding.PreviousTestGridBinding
import com.garritec.databinding.PreviousTestGridTestTypeBinding
import com.garritec.extensions.gone
import com.garritec.extensions.orNotApplicable
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import java.util.Locale

/**
 * Every constructor flag stays fixed for the adapter's lifetime; only testRecordList changes,
 * through setData, and numOfTest is shared with whoever observes the count.
 */
class PreviousTestRecyclerAdapterKotlin(
    private var testRecordList: List<TestRecordKotlin>?,
    private val numOfTest: ObservableInt,
    private val isTablet: Boolean,
    private val isSystemAllowed: Boolean,
    private val testTypes: QbankEnums.CommonTestTypes,
    private val topLevelProduct: QbankEnums.TopLevelProduct,
    private val isNgn: Boolean,
    private val showClientNeeds: Boolean,
    private val showSkillsPassageTypes: Boolean,
    private val qBankId: Int,
    private val isPracticeSessions: Boolean,
    private val shouldLockMockExams: Boolean,
    private val isSim: Boolean,
    private val onItemClick: (View, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Static so data binding can call it for the app:previousTests attribute. A null list is
         * ignored and the current rows stay, and nothing happens unless this adapter type is
         * already attached to the RecyclerView.
         */
        @JvmStatic
        @BindingAdapter("app:previousTests")
        fun setData(recyclerView: RecyclerView, testRecords: List<TestRecordKotlin>?) {
            if (testRecords == null) return
            val adapter = recyclerView.adapter
            if (adapter is PreviousTestRecyclerAdapterKotlin) {
                adapter.setData(testRecords)
                adapter.setNumOfTest(testRecords.size)
            }
        }
    }

    /**
     * viewType is ignored: the test-type layout is used only for the Exam_Sim test type when
     * showTestTypes allows it for this product and qbank, otherwise the section layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (CommonUtils.showTestTypes(topLevelProduct, qBankId) && testTypes == QbankEnums.CommonTestTypes.Exam_Sim) {
            val binding = PreviousTestGridTestTypeBinding.inflate(inflater, parent, false)
            ViewHolderForTestTypes(binding)
        } else {
            val binding = PreviousTestGridBinding.inflate(inflater, parent, false)
            ViewHolderForSectionType(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderForTestTypes -> holder.bindDataTestType(position)
            is ViewHolderForSectionType -> {
                val context = holder.itemView.context
                holder.bindDataSectionType(position, context)
            }
        }
    }

    /**
     * A null list shows zero rows.
     */
    override fun getItemCount(): Int = testRecordList?.size ?: 0

    /**
     * A percentile of 72 gives "72%".
     */
    private fun getTestScoreText(testRecord: TestRecordKotlin): String =
        "${testRecord.percentile}%"

    /**
     * Locale.US keeps the digits ASCII; 8 of 10 weight gives "8/10 pts".
     */
    private fun getPointsTextForNgn(testRecord: TestRecordKotlin): String {
        return String.format(Locale.US, "%d/%d pts",
            testRecord.weightScored,
            testRecord.totalWeight)
    }

    /**
     * Replaces the whole list and redraws every row; the count is not touched here, so callers
     * also call setNumOfTest as the binding adapter does.
     */
    fun setData(testRecords: List<TestRecordKotlin>) {
        testRecordList = testRecords
        notifyDataSetChanged()
    }

    fun setNumOfTest(num: Int) {
        numOfTest.set(num)
    }

    private inner class ViewHolderForSectionType(private val binding: PreviousTestGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once at creation, before any bind, so a row grayed out by
         * updatePreviousTestResumeView can get its original colors back when the holder is reused.
         */
        private val defaultResumeTextColors = binding.previousTestResume.textColors

        init {
            // bindingAdapterPosition is read at click time, so it follows moved items, and it can
            // be RecyclerView.NO_POSITION if the item is gone.
            binding.root.setOnClickListener { view ->
                onItemClick(view, bindingAdapterPosition)
            }
        }

        /**
         * Holders are reused, so the first four steps undo what an earlier row may have set: a
         * disabled root, gray resume text, visible points and a score.
         */
        fun bindDataSectionType(position: Int, context: Context) {
            binding.root.isEnabled = true
            binding.previousTestResume.setTextColor(defaultResumeTextColors)
            binding.pointsEarned.gone()
            binding.previousTestScorePer.text = ""
            // With no list the row keeps only the reset state above.
            val testRecord = testRecordList?.get(position) ?: return
            binding.isLocked = shouldLockMockExams
            // Applies the lock flag right away rather than on the next frame, so views set below
            // see it.
            binding.executePendingBindings()

            val isPracticeSessionNotStarted = if (isPracticeSessions) {
                // The also block runs before the negation, so for practice sessions testModeEnum
                // is written on the record before it is read below; other lists use whatever
                // testModeEnum the record already holds.
                !testRecord.isStarted.also {
                    // Test mode calculation for sessions
                    testRecord.testModeEnum = CommonUtilsKotlin.getTestMode(testRecord.testModeId)
                }
            } else false

            val testMode = testRecord.testModeEnum

            // Common UI updates
            setupCommonItemViews(testRecord, isPracticeSessionNotStarted, context)
            if(isSim){
                setupSimExamItemViews(testRecord, testMode, context)
            }else{
                setupNonSimTestItemViews(testRecord, testMode, isPracticeSessionNotStarted, context)
            }
        }

        private fun setupCommonItemViews(testRecord: TestRecordKotlin, isPracticeSessionNotStarted: Boolean, context: Context) {
            // Test date
            val testStartedDate = testRecord.testStartedDate
            // For the LEGAL product with a start date, an unstarted test shows "-"; otherwise
            // testDate is written only when non-empty.
            if (topLevelProduct == QbankEnums.TopLevelProduct.LEGAL && !testStartedDate.isNullOrEmpty()) {
                binding.testDate.text = if (!testRecord.isStarted) "-" else Html.fromHtml(testStartedDate, Html.FROM_HTML_MODE_LEGACY)
            } else {
                testRecord.testDate?.takeIf { it.isNotEmpty() }?.let {
                    binding.testDate.text = Html.fromHtml(testRecord.testDate, Html.FROM_HTML_MODE_LEGACY)
                }
            }
            // Tablet-specific configurations
            if (isTablet) {
                // && binds tighter than ||, so the isCIAProduct exclusion applies only to the CPA
                // clause, and the two qbank ids match on their own.
                if (topLevelProduct == QbankEnums.TopLevelProduct.CPA && !CommonUtilsKotlin.isCIAProduct(qBankId) ||
                    qBankId == QbankEnumsKotlin.QbankId.CMT_LEVEL_3.qbankId ||
                    qBankId == QbankEnumsKotlin.QbankId.CFA_LEVEL_3_2025.qbankId) {

                    // Nullable binding fields mean these views are missing from at least one
                    // layout variant; each one is skipped when absent.
                    binding.questionTypeTxt?.let {
                        it.visible()
                        it.text =
                            CommonUtilsKotlin.getConvertedTestTypeNameForDisplay(context, testRecord.testTypeName, qBankId)
                    }
                }

                // Unstarted practice sessions hide the date and mode line; every other case shows
                // them again, undoing a hide from a reused row.
                if(!isSim && isPracticeSessionNotStarted){
                    binding.testDate.gone()
                    binding.testModeMaster.gone()
                } else {
                    binding.testDate.visible()
                    binding.testModeMaster.visible()
                }

                binding.superDivTxt?.text = testRecord.superDivName

                binding.subDivTxt?.let {
                    if (isSystemAllowed) {
                        it.visible()
                        it.text = testRecord.subDivName.orNotApplicable()
                    } else {
                        it.gone()
                    }
                }

                binding.clientNeedsTxt?.let {
                    if (showClientNeeds || showSkillsPassageTypes) {
                        it.visible()
                        // When both flags are set, the skill name wins over the client needs name.
                        it.text = if (showSkillsPassageTypes) testRecord.skillName.orNotApplicable() else testRecord.clientNeedsName.orNotApplicable()
                    } else {
                        it.gone()
                    }
                }

                binding.passageTypesTxt?.let {
                    if (showSkillsPassageTypes) {
                        it.visible()
                        it.text = testRecord.passageTypeName.orNotApplicable()
                    } else {
                        it.gone()
                    }
                }
            }

            // Question Count
            binding.noOfQuestions.text = ""
            // totalQuestions includes the NGN items: 50 total with 10 NGN gives "50 Qs (10 NGN)",
            // while 10 total with 10 NGN gives just "10 NGN".
            val remainingQuestions = testRecord.totalQuestions - testRecord.ngnTotalQuestions

            if (remainingQuestions > 0) {
                binding.noOfQuestions.text = "${testRecord.totalQuestions} Qs"
            }

            if (testRecord.ngnTotalQuestions != 0) {
                val ngnFormat = if (remainingQuestions > 0) " (%d NGN)" else "%d NGN"
                binding.noOfQuestions.append(String.format(ngnFormat, testRecord.ngnTotalQuestions))
            }
        }

        private fun setupNonSimTestItemViews(testRecord: TestRecordKotlin, testMode: QbankEnums.TestMode?, isPracticeSessionNotStarted: Boolean, context: Context) {
            if (isPracticeSessions) {
                binding.testIndex.text = Html.fromHtml(testRecord.testName, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.testIndex.text = getTextIndexString(testRecord)
            }

            var modeString: String? = null
            var commaString = ""

            // On phones the mode shares the index line, so it gets a " - " prefix; LSE qbanks show
            // no mode at all.
            if (isTablet) {
                binding.testModeTxt.text =
                    if (CommonUtils.isLSE(qBankId)) "" else CommonUtils.getTestModeString(testMode)
            } else {
                binding.testModeTxt.text =
                    if (CommonUtils.isLSE(qBankId)) "" else " - ${
                        CommonUtils.getTestModeString(
                            testMode,
                        )
                    }"
                // Only makes the view visible for started rows; nothing here hides it.
                binding.testModeTxt.takeIf { !isPracticeSessionNotStarted }?.visible()
            }

            // The comma before the question mode is left out for LSE qbanks, whose mode text above
            // is blank.
            if (!CommonUtils.isLSE(qBankId)) {
                commaString = ","
            }

            // The question mode is written only when non-empty, as ", X" (or " X" for LSE).
            testRecord.questionModeString?.takeIf { it.isNotEmpty() }?.let { modeString = it }
            modeString?.let {
                    binding.modeTV.text = "$commaString $it"
                }

            // Three states: an unstarted practice session offers Start; an ended test shows its
            // score, and points when showPointsScored allows; anything else shows the resume view
            // with its current text.
            if (isPracticeSessionNotStarted) {
                binding.previousTestResume.text = context.getString(R.string.start)
                binding.previousTestResume.visible()
            } else if (testRecord.isEnded) {
                binding.previousTestResume.gone()
                binding.previousTestScorePer.text = getTestScoreText(testRecord)
                if (CommonUtilsKotlin.showPointsScored(isNgn, qBankId, topLevelProduct)) {
                    binding.pointsEarned.text = getPointsTextForNgn(testRecord)
                    binding.pointsEarned.visible()
                }
            } else {
                binding.previousTestResume.visible()
            }
        }

        /**
         * Simulation rows use the raw test name, and an unstarted one is gated by the row above
         * it.
         */
        private fun setupSimExamItemViews(testRecord: TestRecordKotlin, testMode: QbankEnums.TestMode?, context: Context) {
            binding.testIndex.text = testRecord.testName

            if (testRecord.isEnded) {
                binding.previousTestResume.gone()
                binding.previousTestScorePer.text = getTestScoreText(testRecord)

                if (CommonUtilsKotlin.showPointsScored(isNgn, qBankId, topLevelProduct)) {
                    binding.pointsEarned.visible()
                    binding.pointsEarned.text = getPointsTextForNgn(testRecord)
                }
            } else if (!testRecord.isEnded && testRecord.isStarted) {
                binding.previousTestResume.text = context.getString(R.string.resumeSim)
                binding.previousTestResume.visible()
            } else {
                binding.previousTestResume.visible()
                updatePreviousTestResumeView(context)
            }

            if (isTablet) {
                binding.testModeTxt.text = CommonUtils.getTestModeString(testMode)
            } else {
                // Sim rows on phones put the mode after the question count, which
                // setupCommonItemViews has already written by the time this runs.
                binding.noOfQuestions.append(" (${CommonUtils.getTestModeString(testMode)})")
            }
        }

        /**
         * Row 0, or an empty list, gets Start. Otherwise the row above decides: if it has ended,
         * or the product is NCLEX, this row gets Start; if not, it shows Wait in gray and the
         * whole row stops taking clicks until a later bind resets it. With row 1 started but not
         * ended, an unstarted row 2 shows Wait.
         */
        private fun updatePreviousTestResumeView(context: Context) {
            // Uses the holder's current adapter position, not the position passed to bind.
            val bindingAdapterPosition = bindingAdapterPosition
            testRecordList?.let {
                if (bindingAdapterPosition > 0) {
                    val prevPosition = bindingAdapterPosition - 1
                    it[prevPosition]?.let { previousTestRecord ->
                        if (previousTestRecord.isEnded || topLevelProduct == QbankEnums.TopLevelProduct.NCLEX) {
                            binding.previousTestResume.text = context.getString(R.string.start)
                        } else {
                            binding.previousTestResume.text = context.getString(R.string.wait)
                            binding.previousTestResume.setTextColor(Color.rgb(191, 191, 191))
                            binding.root.isEnabled = false
                        }
                        return
                    }
                }
            }
            binding.previousTestResume.text = context.getString(R.string.start)
        }

        /**
         * Test number 3 with no name, parent id 12 and index 2 gives "3 - 12#2"; without a
         * positive parent it gives "3 - #2". A non-empty name is converted from HTML and then
         * placed in a plain string, so styling is dropped.
         */
        private fun getTextIndexString(testRecord: TestRecordKotlin): String {
            val spanned = if(!testRecord.testName.isNullOrEmpty()){
                Html.fromHtml(testRecord.testName, Html.FROM_HTML_MODE_LEGACY)
            } else {
                null
            }

            val str = spanned ?: buildString {
                append(if (testRecord.parentTestRecordId != null && testRecord.parentTestRecordId > 0)
                    testRecord.parentTestRecordId else "")
                append("#")
                append(testRecord.testIndex)
            }
            return "${testRecord.testSLNo} - $str"
        }
    }

    /**
     * Most fields come from the layout's testRecord variable; only the points view is handled in
     * code.
     */
    private inner class ViewHolderForTestTypes(private val binding: PreviousTestGridTestTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view ->
                onItemClick(view, bindingAdapterPosition)
            }
        }

        fun bindDataTestType(position: Int) {
            binding.root.isEnabled = true
            testRecordList?.get(position)?.let { testRecord ->
                binding.testRecord = testRecord

                // Updating points earned text
                if (testRecord.isEnded && CommonUtilsKotlin.showPointsScored(isNgn, qBankId, topLevelProduct)) {
                    binding.pointsEarned.visible()
                    binding.pointsEarned.text = getPointsTextForNgn(testRecord)
                } else {
                    binding.pointsEarned.gone()
                }
            }
        }
    }

}
