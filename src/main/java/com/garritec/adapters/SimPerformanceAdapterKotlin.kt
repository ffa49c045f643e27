/*
 * Fills a ListView with division performance rows of three kinds: plain division rows, section
 * headers and range-tag rows. Callers append rows one at a time with addItem or
 * addSectionHeaderItem; these record the positions of headers and range tags in two index lists,
 * which getItemViewType checks to pick a layout. getView inflates the layout for that type once,
 * caches its views in a holder stored as the view's tag, and fills names, scores and a performance
 * bar drawable. Data comes either as EPC divisions with a score and others' scores or as plain
 * divisions with a score list. resetListView must clear the index lists together with the rows, or
 * old positions would mark new rows.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.garritec.R
import com.garritec.bean.SimPerformanceDivData
import com.garritec.customcontrol.draw.PerformanceGraphDrawableKotlin
import com.garritec.extensions.orZero
import com.garritec.extensions.visible
import com.garritec.util.CommonUtilsKotlin
import kotlin.math.roundToInt

/**
 * This class is used to set Sim's Performance data.
 */
class SimPerformanceAdapterKotlin : BaseAdapter() {

    private val simPerformanceDivList = mutableListOf<SimPerformanceDivData>()
    private val sectionHeader = mutableListOf<Int>()
    private val rangeTagIndex = mutableListOf<Int>()

    /**
     * To add item to list.
     *
     * @param simPerformanceDiv Division data
     */
    fun addItem(simPerformanceDiv: SimPerformanceDivData) {
        // The current size is taken before the add, so it is exactly the new row's position; a
        // list of 3 rows records index 3.
        if (simPerformanceDiv is SimPerformanceDivData.SimPerformanceDiv && simPerformanceDiv.simPerformanceDiv.isSectionRangeTag == true) {
            rangeTagIndex.add(simPerformanceDivList.size)
        }
        simPerformanceDivList.add(simPerformanceDiv)
        notifyDataSetChanged()
    }

    /**
     * To add division header item to list.
     *
     * @param performanceDiv Division performance data
     */
    fun addSectionHeaderItem(performanceDiv: SimPerformanceDivData) {
        simPerformanceDivList.add(performanceDiv)
        // Read after the add, so size minus one is the header's position; with 3 rows already
        // present the header lands at 3.
        sectionHeader.add(simPerformanceDivList.size - 1)
        notifyDataSetChanged()
    }

    fun resetListView() {
        simPerformanceDivList.clear()
        sectionHeader.clear()
        rangeTagIndex.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Headers are checked first, so a position recorded in both lists is drawn as a
            // separator; each check scans its list.
            sectionHeader.contains(position) -> {
                TYPE_SEPARATOR
            }
            rangeTagIndex.contains(position) -> {
                TYPE_RANGE_TAG
            }
            else -> {
                TYPE_ITEM
            }
        }
    }

    override fun getViewTypeCount(): Int {
        // Must match the three type constants, which BaseAdapter needs to lie between 0 and this
        // count minus one.
        return 3
    }

    override fun getCount(): Int {
        return simPerformanceDivList.size
    }

    override fun getItem(position: Int): SimPerformanceDivData {
        return simPerformanceDivList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        val rowType = getItemViewType(position)
        val rowItem = simPerformanceDivList[position]
        val inflater = LayoutInflater.from(parent.context)
        val isEPCProduct = rowItem is SimPerformanceDivData.EPCSimPerformanceDiv
        val holder: SimPerformanceDivListHolder
        // A view is inflated only when none is recycled; ListView passes recycled views of the
        // same type, so the cached holder fits the layout.
        if (view == null) {
            holder = SimPerformanceDivListHolder()
            when (rowType) {
                TYPE_ITEM -> {
                    view = inflater.inflate(R.layout.sim_division_list_grid, parent, false)
                    holder.divisionNameTv = view?.findViewById(R.id.divisionNameTv)
                    holder.performanceBarImg = view?.findViewById(R.id.performanceBarImg)
                }
                TYPE_SEPARATOR -> {
                    view = inflater.inflate(R.layout.sim_division_list_section_heading, parent, false)
                    holder.divisionHeadingTv = view?.findViewById(R.id.divisionHeadingTv)
                    holder.divisionNameTv = view?.findViewById(R.id.divisionNameTv)
                    holder.divTrayUpDownImg = view?.findViewById(R.id.divTrayUpDownImg)
                }
                TYPE_RANGE_TAG -> {
                    view = inflater.inflate(R.layout.sim_performance_section_range_tags, parent, false)
                    // Range-tag rows carry no data binding; their layout is shown as inflated,
                    // with the division name only kept on the holder.
                    holder.tagType = (rowItem as? SimPerformanceDivData.SimPerformanceDiv)?.simPerformanceDiv?.divName
                    holder.isSectionRangeTag = true
                }
            }
            view?.tag = holder
        } else {
            holder = view.tag as SimPerformanceDivListHolder
        }

        // check for range tag header
        if (holder.isSectionRangeTag) {
            // Range-tag rows stop here, before the division fields below are read.
            return view
        }

        // check for EPC division data
        if (isEPCProduct) {
            holder.divisionNameTv?.let {
                it.text = rowItem.simEPCDivision.divisionName
            }
            holder.divisionHeadingTv?.text = rowItem.simEPCDivision.divisionName
            val epcScore = rowItem.simEPCDivision.epcScore
            // These score views are looked up on every bind, and missing ids in a layout leave
            // them null and skipped.
            val yourEPCScoreTv = view?.findViewById<TextView>(R.id.yourEPCScoreTv)
            yourEPCScoreTv?.apply {
                visible()
                text = String.format("Your Score: %s", epcScore)
            }
            holder.yourEPCScoreTv = yourEPCScoreTv
            val avgEPCScore = view?.findViewById<TextView>(R.id.avgEPCScoreTv)
            avgEPCScore?.apply {
                visible()
                // The average falls back to zero when the division has no others' scores.
                text = String.format("Avg. Score: %s", (rowItem as?
                        SimPerformanceDivData.EPCSimPerformanceDiv)?.simEPCDivision?.othersEpcScore?.median.orZero())
            }
            holder.avgEPCScore = avgEPCScore
            (rowItem as? SimPerformanceDivData.EPCSimPerformanceDiv)?.simEPCDivision?.othersEpcScore?.let {
                // The passing rate sets the bar's two ends: rate r gives (r + 1) × 33.3 and r ×
                // 33.3, rounded. Rate 0 gives 33 and 0, and rate 2 gives 100 and 67.
                val drawable = PerformanceGraphDrawableKotlin(parent.context, (((CommonUtilsKotlin.getEPCScorePassingRate(epcScore, it) + 1) * 33.3f).roundToInt()),
                        (CommonUtilsKotlin.getEPCScorePassingRate(epcScore, it) * 33.3f).roundToInt())
                holder.performanceBarImg?.setImageDrawable(drawable)
                holder.performanceBarImg?.visible()
            }
        } else {
            holder.divisionNameTv?.let {
                // Plain rows use the division name in whichever text view the inflated layout has,
                // so item rows and headers share this code.
                it.text = (rowItem as SimPerformanceDivData.SimPerformanceDiv).simPerformanceDiv.divName
            }
            holder.divisionHeadingTv?.let {
                it.text = (rowItem as SimPerformanceDivData.SimPerformanceDiv).simPerformanceDiv.divName
            }
            // set performance-graph
            (rowItem as SimPerformanceDivData.SimPerformanceDiv).simPerformanceDiv.scores?.let { scores ->
                val drawable = PerformanceGraphDrawableKotlin(parent.context, scores.maxOrNull(), scores.minOrNull())
                holder.performanceBarImg?.setImageDrawable(drawable)
                holder.performanceBarImg?.visible()
            }
        }
        return view
    }

    /**
     * Holder class for the QBank Division grid.
     * Contains Divisions Name-List Grid, Performance-Graph, Division Name-Header, Division Tray Icon.
     */
    class SimPerformanceDivListHolder {
        /**
         * Each field is filled only by the layouts that contain its view and stays null otherwise,
         * so every use goes through a null check.
         */
        var divisionNameTv: TextView? = null
        var divisionHeadingTv: TextView? = null
        var performanceBarImg: ImageView? = null
        var divTrayUpDownImg: ImageView? = null
        var tagType: String? = null
        /**
         * Set only for range-tag layouts; getView relies on it to return those rows untouched.
         */
        var isSectionRangeTag: Boolean = false
        var yourEPCScoreTv: TextView? = null
        var avgEPCScore: TextView? = null
    }

    companion object {
        // Constants to differentiate the list row types.
        private const val TYPE_ITEM = 0
        private const val TYPE_SEPARATOR = 1
        private const val TYPE_RANGE_TAG = 2
    }
}
