/*
 * Feeds an ExpandableListView with performance statistics or usage figures grouped under headers.
 * The constructor and refreshData both run initDataMap, which asks onGenerateDisplayData for a
 * display block. One of two builders then fills the header list, a flat list of row texts, a
 * parallel list of row values and a per-group row count. initDataMap slices those flat lists into
 * one DataHolder array per header, stored in datas. The view and count callbacks look groups up by
 * header text in datas, except a header equal to levelOfPreparednessHeader, which is rendered as
 * one custom row.
 */
package com.garritec.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import com.garritec.bean.CumPerformanceResultKotlin
import com.garritec.databinding.LevelOfPreparednessBinding
import com.garritec.databinding.OverallPerformanceDataBlockHeaderBinding
import com.garritec.databinding.OverallPerformanceDataBlockRowBinding
import com.garritec.extensions.gone
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.PerformanceDataBlockForDisplay

class OverallPerformanceExpandableListAdapterKotlin(
    cumPerformanceResult: CumPerformanceResultKotlin,
    showPointsScored: Boolean,
    selectedStatUsageCapsuleIndex: Int,
    hasPercentileRank: Boolean,
    sectionId: Int,
    private val qBankId: Int,
    private val formId: Int,
    private val levelOfPreparednessHeader: String,
    private val onGenerateDisplayData: (cumPerformanceResult: CumPerformanceResultKotlin) -> PerformanceDataBlockForDisplay,
    private val onGetPerformanceResultBySelectedTabId: () -> CumPerformanceResultKotlin?
) : BaseExpandableListAdapter() {
    /**
     * Maps each header string to its rows; because it is keyed by text, two equal headers would
     * share one entry.
     */
    private var datas = HashMap<String, Array<DataHolder>>()
    /**
     * Group order as displayed; every groupPosition in the adapter callbacks indexes this list,
     * and each builder replaces it wholesale.
     */
    private var headers = listOf<String>()
    /**
     * True only for the CAL_AB or CAL_BC qbank combined with the PART_A or PART_B section; these
     * sections drop the answer-changes and test-count groups.
     */
    private val isCalculusPartAPartBSections: Boolean =
        (qBankId == QbankEnumsKotlin.QbankId.CAL_AB.qbankId || qBankId == QbankEnumsKotlin.QbankId.CAL_BC.qbankId)
                && (sectionId == QbankEnumsKotlin.Section.PART_A.sectionId || sectionId == QbankEnumsKotlin.Section.PART_B.sectionId)

    /**
     * Builds the first data set before the list can ask for any group.
     */
    init {
        initDataMap(
            cumPerformanceResult,
            selectedStatUsageCapsuleIndex,
            hasPercentileRank,
            showPointsScored
        )
    }

    /**
     * One row of a group: id is the row's position in the flat text list across all groups, text
     * is its label and number its already formatted value.
     */
    data class DataHolder(
        val id: Long,
        val text: String,
        val number: String
    )

    /**
     * Capsule index 0 builds statistics groups and 1 builds usage groups; any other value calls
     * neither builder.
     */
    private fun initDataMap(
        data: CumPerformanceResultKotlin,
        selectedCapsuleIndex: Int,
        hasPercentileRank: Boolean,
        showPointsScored: Boolean
    ) {
        /**
         * Flat lists covering all groups in header order; childValues must line up one to one with
         * childTexts.
         */
        val childTexts = mutableListOf<String>()
        val childValues = mutableListOf<String>()
        // Holds the child count for each group.
        val numChildInGroup = mutableListOf<Int>()
        val dataBlockForDisplay = onGenerateDisplayData(data)

        when (selectedCapsuleIndex) {
            0 -> {
                initializeDataMapForStatistics(
                    dataBlockForDisplay,
                    hasPercentileRank,
                    showPointsScored,
                    childTexts,
                    childValues,
                    numChildInGroup,
                )
            }

            1 -> {
                initializeDataMapForUsage(
                    dataBlockForDisplay,
                    childTexts,
                    childValues,
                    numChildInGroup
                )
            }
        }
        /**
         * Walks groups in header order, taking the next childCount rows from the flat lists.
         * Example: headers A and B with counts 2 and 3 give A ids 0 and 1, and B ids 2, 3 and 4.
         * Kotlin evaluates the DataHolder arguments left to right, so id and text read index
         * before childValues[index++] advances it.
         */
        var index = 0
        /**
         * Clearing drops groups from a previous call whose header no longer appears.
         */
        datas.clear()
        headers.forEachIndexed { headerIndex, headerText ->
            val childCount = numChildInGroup[headerIndex]
            datas[headerText] = (0 until childCount).map {
                DataHolder(id = index.toLong(), text = childTexts[index], number = childValues[index++])
            }.toTypedArray()
        }
    }

    /**
     * Picks the header set from percentile availability, points-scored mode and whether this is a
     * Calculus Part A/B section. It records each group's row count from the matching text list and
     * appends texts and values in the same group order. Example with percentile and points scored:
     * the headers are pointsScored, questionPerformance and percentileHeader, and the rows are
     * NGN, then your-score, then percentile. Answer-change rows are skipped because
     * showPointsScored is true.
     */
    private fun initializeDataMapForStatistics(
        dataBlockForDisplay: PerformanceDataBlockForDisplay,
        hasPercentileRank: Boolean,
        showPointsScored: Boolean,
        childTexts: MutableList<String>,
        childValues: MutableList<String>,
        numChildInGroup: MutableList<Int>,
    ) {
        // Your Score
        when {
            hasPercentileRank -> {
                when {
                    showPointsScored -> {
                        // NGN Score/ Points Scored/ Question Performance/ Percentile
                        headers = listOf(
                            dataBlockForDisplay.pointsScored,
                            dataBlockForDisplay.questionPerformance,
                            dataBlockForDisplay.percentileHeader,
                        )
                        //add NGN Score data
                        childTexts.addAll(dataBlockForDisplay.yourScoreNgnChildText)
                        // NGN rows go first because pointsScored is the first header in this
                        // branch.
                        childValues.addAll(dataBlockForDisplay.yourScoreNgnChildValue)

                        // Counts come from the text lists, so each value list must have the same
                        // size for the slicing to stay aligned.
                        listOf(
                            dataBlockForDisplay.yourScoreNgnChildText,
                            dataBlockForDisplay.yourScoreChildText,
                            dataBlockForDisplay.percentileChildText,
                        ).asChildSizeTo(numChildInGroup) // add item counts for current NGN Score
                    }

                    else -> {
                        // Question Performance or Your Score/ Question Changes/ Percentile
                        headers = if (isCalculusPartAPartBSections) {
                            // PART A, PART B Section shows "Percentile"
                            listOf(
                                dataBlockForDisplay.yourScoreHeader,
                                dataBlockForDisplay.percentileHeader
                            )
                        } else {
                            // Other sections also show answer changes
                            listOf(
                                dataBlockForDisplay.yourScoreHeader,
                                dataBlockForDisplay.answerChangesHeader,
                                dataBlockForDisplay.percentileHeader
                            )
                        }
                        // The counts follow the same Calculus test as the headers just chosen, so
                        // group count and header count match.
                        if (isCalculusPartAPartBSections) {
                            listOf(
                                dataBlockForDisplay.yourScoreChildText,
                                dataBlockForDisplay.percentileChildText,
                            )
                        } else {
                            listOf(
                                dataBlockForDisplay.yourScoreChildText,
                                dataBlockForDisplay.answerChangesChildText,
                                dataBlockForDisplay.percentileChildText,
                            )
                        }.asChildSizeTo(numChildInGroup)
                    }
                }
                //add Your Score data
                childTexts.addAll(dataBlockForDisplay.yourScoreChildText)
                // Shared by both sub-branches: these rows come after the NGN rows in points-scored
                // mode, or first otherwise, matching the questionPerformance or yourScoreHeader
                // group.
                childValues.addAll(dataBlockForDisplay.yourScoreChildValue)
                //add Question Changes data
                if (!showPointsScored && !isCalculusPartAPartBSections) {
                    // Same condition under which answerChangesHeader was added above, so rows and
                    // headers stay in step.
                    childTexts.addAll(dataBlockForDisplay.answerChangesChildText)
                    childValues.addAll(dataBlockForDisplay.answerChangesChildValue)
                }
                //add Percentile data
                childTexts.addAll(dataBlockForDisplay.percentileChildText)
                // Percentile rows come last, matching percentileHeader as the final header of both
                // header sets in this branch.
                childValues.addAll(dataBlockForDisplay.percentileChildValue)
            }

            else -> {
                // No percentile rank available
                when {
                    // Mirrors the percentile branch without the percentile group.
                    showPointsScored -> {
                        // NGN Score/ Points Scored/ Question Performance
                        headers = listOf(
                            dataBlockForDisplay.pointsScored,
                            dataBlockForDisplay.questionPerformance,
                        )
                        //add NGN Score data
                        childTexts.addAll(dataBlockForDisplay.yourScoreNgnChildText)
                        childValues.addAll(dataBlockForDisplay.yourScoreNgnChildValue)

                        listOf(
                            dataBlockForDisplay.yourScoreNgnChildText,
                            dataBlockForDisplay.yourScoreChildText,
                        ).asChildSizeTo(numChildInGroup) // add item counts for current NGN Score
                    }

                    else -> {
                        // Question Performance or Your Score/ Question Changes
                        headers = if (isCalculusPartAPartBSections) {
                            // PART_A and PART_B only shows "Question Performance"
                            listOf(
                                dataBlockForDisplay.yourScoreHeader
                            )
                        } else {
                            listOf(
                                dataBlockForDisplay.yourScoreHeader,
                                dataBlockForDisplay.answerChangesHeader,
                            )
                        }
                        when {
                            isCalculusPartAPartBSections -> {
                                listOf(
                                    dataBlockForDisplay.yourScoreChildText,
                                )
                            }

                            else -> {
                                listOf(
                                    dataBlockForDisplay.yourScoreChildText,
                                    dataBlockForDisplay.answerChangesChildText,
                                )
                            }
                        }.asChildSizeTo(numChildInGroup)
                    }
                }
                //add Your Score data
                childTexts.addAll(dataBlockForDisplay.yourScoreChildText)
                childValues.addAll(dataBlockForDisplay.yourScoreChildValue)
                //add Question Changes data
                if (!showPointsScored && !isCalculusPartAPartBSections) {
                    // Added only when answerChangesHeader is among the headers, keeping rows
                    // aligned with the groups.
                    childTexts.addAll(dataBlockForDisplay.answerChangesChildText)
                    childValues.addAll(dataBlockForDisplay.answerChangesChildValue)
                }
            }
        }

        //Level of Preparedness
        if (CommonUtilsKotlin.isNclexAndNotSim(qBankId, formId)) {
            // Appended after the scoring groups with a count of 0, so datas holds an empty array
            // for it; getChildrenCount reports 1 and getChildView draws the custom view. That
            // handling applies only if levelOfPreparedness equals the levelOfPreparednessHeader
            // passed to the constructor.
            val mutableList = headers.toMutableList()
            mutableList.add(dataBlockForDisplay.levelOfPreparedness)
            headers = mutableList
            numChildInGroup.add(0)
        }
    }

    /**
     * Builds the usage groups: QBank usage always, plus Test Count outside the Calculus Part A/B
     * sections. No level-of-preparedness group is added here.
     */
    private fun initializeDataMapForUsage(
        dataBlockForDisplay: PerformanceDataBlockForDisplay,
        childTexts: MutableList<String>,
        childValues: MutableList<String>,
        numChildInGroup: MutableList<Int>,
    ) {
        //QBank usage - Calculus Part A/Part B sections don't show "Test Count".
        headers = if (isCalculusPartAPartBSections) {
            listOf(dataBlockForDisplay.qbankUsageHeader)
        } else {
            listOf(
                dataBlockForDisplay.qbankUsageHeader,
                dataBlockForDisplay.testCountHeader
            )
        }
        //add QBank usage items
        childTexts.addAll(dataBlockForDisplay.qbankUsageChildText)
        childValues.addAll(dataBlockForDisplay.qbankUsageChildValue)

        if (isCalculusPartAPartBSections) {
            listOf(
                dataBlockForDisplay.qbankUsageChildText,
            ).asChildSizeTo(numChildInGroup) // add item counts for current QBank usage
        } else {
            //add Test Count items
            childTexts.addAll(dataBlockForDisplay.testCountChildText)
            // Test Count rows follow the usage rows, matching testCountHeader as the second
            // header.
            childValues.addAll(dataBlockForDisplay.testCountChildValue)
            listOf(
                dataBlockForDisplay.qbankUsageChildText,
                dataBlockForDisplay.testCountChildText,
            ).asChildSizeTo(numChildInGroup) // add item counts
        }
    }

    /**
     * Counts map entries, which equals headers.size only while the header strings are distinct.
     */
    override fun getGroupCount(): Int = datas.count()

    override fun getChildrenCount(groupPosition: Int): Int {
        // The level group has an empty array in datas but shows one custom row.
        return if (isLevelOfPreparednessGroup(groupPosition)) {
            // LEVEL_OF_PREPAREDNESS
            1
        } else {
            datas[headers[groupPosition]]?.count() ?: 0
        }
    }

    /**
     * For the level-of-preparedness group this is an empty array.
     */
    override fun getGroup(groupPosition: Int): Array<DataHolder>? = datas[headers[groupPosition]]

    override fun getChild(groupPosition: Int, childPosition: Int): DataHolder? {
        // No DataHolder backs the level-of-preparedness row.
        return if (isLevelOfPreparednessGroup(groupPosition)) {
            null
        } else {
            datas[headers[groupPosition]]?.get(childPosition)
        }
    }

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The level row has the fixed id 1; other rows use their flat-list index, or 0 if the
        // lookup finds nothing.
        return if (isLevelOfPreparednessGroup(groupPosition)) {
            // Level of Preparedness ID
            1L
        } else {
            datas[headers[groupPosition]]?.get(childPosition)?.id ?: 0L
        }
    }

    /**
     * Ids restart from 0 on every rebuild, so the same id can name a different row after
     * refreshData.
     */
    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Fixes each header at 50dp, converted to pixels for this device.
        val headerLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            CommonUtils.convertDpToPixel(parent.context.resources, 50f).toInt()
        )
        // Inflates a new header binding on every call without reusing convertView.
        val binding = OverallPerformanceDataBlockHeaderBinding.inflate(LayoutInflater.from(parent.context)).apply {
            header = headers[groupPosition]
            this.isExpanded = isExpanded
            root.layoutParams = headerLayoutParams
        }
        return binding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Reads the performance result for the selected tab at draw time, not the data given to
        // initDataMap.
        if (isLevelOfPreparednessGroup(groupPosition)) {
            // LEVEL_OF_PREPAREDNESS
            return getLevelOfPreparednessView(parent.context, onGetPerformanceResultBySelectedTabId())
        } else {
            val holder = datas[headers[groupPosition]]?.get(childPosition)

            return OverallPerformanceDataBlockRowBinding.inflate(LayoutInflater.from(parent.context)).apply {
                text = holder?.text
                number = holder?.number

                // Hides the bottom spacer on every row but the last, so spacing appears only below
                // a group's final row.
                if (childPosition != getChildrenCount(groupPosition) - 1) {
                    bottomSpacing?.gone()
                }
            }.root
        }
    }

    /**
     * Rebuilds groups from new data and notifies the list; header strings are regenerated by
     * onGenerateDisplayData.
     */
    fun refreshData(
        data: CumPerformanceResultKotlin,
        selectedCapsuleIndex: Int,
        hasPercentileRank: Boolean,
        showPointsScored: Boolean
    ) {
        initDataMap(
            data,
            selectedCapsuleIndex,
            hasPercentileRank,
            showPointsScored
        )
        notifyDataSetChanged()
    }

    private fun getLevelOfPreparednessView(
        context: Context,
        performanceResult: CumPerformanceResultKotlin?
    ): View {
        // Rank and used-question count are set only when the result and its userPercentileRank are
        // both non-null; otherwise the binding keeps its defaults.
        val binding = LevelOfPreparednessBinding.inflate(LayoutInflater.from(context)).apply {
            performanceResult?.userPercentileRank?.let {
                usedQuestionCount = performanceResult.usedQuestionCount
                rank = it.rank
            }
        }
        return binding.root
    }

    /**
     * Compares by string value, so any header equal to levelOfPreparednessHeader is treated as the
     * level group.
     */
    private fun isLevelOfPreparednessGroup(groupPosition: Int): Boolean {
        return headers[groupPosition] == levelOfPreparednessHeader
    }
}

/**
 * Appends the size of each inner list to destination in order and returns destination.
 */
private fun <E> List<List<E>>.asChildSizeTo(destination: MutableList<Int>) = mapTo(destination) {
    it.size
}
