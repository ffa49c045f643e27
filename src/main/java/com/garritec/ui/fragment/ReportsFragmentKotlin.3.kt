package com.garritec.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.bean.Section
import com.garritec.config.QbankApplication
import com.garritec.databinding.ReportsFragmentBinding
import com.garritec.extensions.buildSectionTabs
import com.garritec.extensions.equalsIgnoreCase
import com.garritec.extensions.getQBankId
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import kotlinx.coroutines.launch

class ReportsFragmentKotlin : Fragment(), View.OnClickListener {
    companion object

    private lateinit var binding: ReportsFragmentBinding
    private var qbankApplication: QbankApplication? = null
    private var sectionsTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private fun setReportType(reportTypeId: Int) {
        reportsViewModel.selectedReportsTypeId = reportTypeId
        // The report type id doubles as the child index in the capsule layout, so capsules must be
        // added in the same order as capsulesList.
        binding.reportTypeSelectorCapsuleLayout.getChildAt(reportTypeId).isSelected = true
        val reportHeader =
            if (CommonUtilsKotlin.isDSATQBank(reportsViewModel.qBankId) && reportTypeId == 0) getString(
                R.string.subjects
            ) else reportsViewModel.capsulesList[reportTypeId]
        reportsViewModel.selectedDivisionCategoryTab =
            reportsViewModel.getCapsuleTag(reportHeader!!, requireContext())
    }

    private fun changeReportType(reportTypeId: Int) {
        // The previously selected capsule is deselected first, because setReportType overwrites
        // selectedReportsTypeId before this index could be read again.
        binding.reportTypeSelectorCapsuleLayout.getChildAt(reportsViewModel.selectedReportsTypeId).isSelected =
            false
        setReportType(reportTypeId)
        reportsViewModel.setPerformanceReportHeaderMap()
        setDivisionList()
        reportsViewModel.applySortingForSubjectSystemsCapsuleSelection()
        showSubjectViewFilterSelection()
        displayGridLayout()
    }

    private fun getCapsuleLayout(capsuleTag: Int, text: String): View {
        val capsuleLayout = View.inflate(context, R.layout.capsule_text_layout, null)
        capsuleLayout.tag = capsuleTag

        capsuleLayout.findViewById<TextView>(R.id.capsuleTextView)?.apply {
            this.text = text
            tag = capsuleTag
        }

        return capsuleLayout
    }

    private fun fetchDivisionNamesAndBuildSections() {
        if (context.isNetworkAvailable()) {
            reportsViewModel.getDivisionNames()
            reportsViewModel.onFetchDivisionNameListComplete.observe(viewLifecycleOwner) { divisionNamesList ->
                if (!divisionNamesList.sectionList.isNullOrEmpty() && divisionNamesList.sectionList.size != 1) {
                    qbankApplication?.divisionNamesList = divisionNamesList
                    initialize()
                }
            }
        }
        else
            reportsViewModel.networkUnavailable()
    }

    private fun initializeViews() {
        // Division names are fetched only when they are not cached and the first result carries a
        // positive section id; otherwise the cached list or the results alone are used.
        if (reportsViewModel.cumPerformanceResultMap.isNotEmpty() && qbankApplication?.divisionNamesList == null &&
            reportsViewModel.cumPerformanceResultMap.values.iterator().next().sectionId > 0)
            fetchDivisionNamesAndBuildSections()
        else if (!qbankApplication?.divisionNamesList?.sectionList.isNullOrEmpty() ||
            reportsViewModel.cumPerformanceResultMap.isNotEmpty())
            initialize()

        if (reportsViewModel.isCreateTestDialogOpened)
            viewLifecycleOwner.lifecycleScope.launch{
                reportsViewModel.lastClickedRowPerformDivData?.let {
                    showCreateTestDialog(it)
                }
            }
    }

    private fun initialize() {
        // A result map holding only the ALL section means there are no per-section tabs to build,
        // so the views are set directly.
        if (reportsViewModel.cumPerformanceResultMap.size == 1 &&
            reportsViewModel.cumPerformanceResultMap[QbankEnumsKotlin.Section.ALL.sectionId] != null
        )
            setViews()
        else if (qbankApplication?.divisionNamesList?.sectionMap?.isNotEmpty() == true)
            buildSectionsAndLoadPerformance()
    }

    private fun buildSectionsAndLoadPerformance() {
        // Cleared before rebuilding so sections from an earlier build do not linger.
        reportsViewModel.sectionMap.clear()

        // The ALL entry is inserted before the division sections so that it becomes the first tab
        // and the fallback preferred section.
        if (reportsViewModel.isSim || (reportsViewModel.qBankId == QbankEnumsKotlin.QbankId.CAL_AB.qbankId || reportsViewModel.qBankId == QbankEnumsKotlin.QbankId.CAL_BC.qbankId))
            reportsViewModel.sectionMap[QbankEnums.Section.ALL.sectionId] = Section()
                .apply {
                    id = QbankEnums.Section.ALL.sectionId
                    name = if (reportsViewModel.isSim) "Score" else "All"
                }

        qbankApplication?.divisionNamesList?.sectionMap?.let {
            reportsViewModel.sectionMap.putAll(it)
        }

        // In DSAT simulations the reading/writing section is labelled "Verbal"
        if (reportsViewModel.isSim && reportsViewModel.qBankId == QbankEnums.QBANK_ID.DSAT.qbankId)
            reportsViewModel.sectionMap[QbankEnums.Section.DSAT_RW.sectionId]?.name = "Verbal"

        // Fall back to the first section when the preferred one is unset or missing
        if (prefSectionId == -1 || !reportsViewModel.sectionMap.containsKey(prefSectionId))
            // sectionMap.values.first() throws if the map is empty, so this relies on the ALL
            // entry or the division sections having been added above.
            prefSectionId = reportsViewModel.sectionMap.values.first().id

        binding.sectionTabLayout.tabLayout.apply {
            if (reportsViewModel.sectionMap.isNotEmpty() && reportsViewModel.sectionMap.size == 1)
                // A single tab is shown as scrollable so that it is not stretched across the full
                // width.
                tabMode = TabLayout.MODE_SCROLLABLE

            // CFA and the single-subject DSAT banks hide the tab bar when the division list has
            // only one section.
            visibility = if ((reportsViewModel.topLevelProduct == QbankEnums.TopLevelProduct.CFA || reportsViewModel.qBankId == QbankEnums.QBANK_ID.DSAT_RW.qbankId || reportsViewModel.qBankId == QbankEnums.QBANK_ID.DSAT_MATH.qbankId) &&
                qbankApplication?.divisionNamesList?.sectionMap?.size == 1
            )
                View.GONE
            else
                View.VISIBLE

            // The old listener is removed before a new one is registered, so that a rebuild does
            // not fire section fetches twice.
            sectionsTabSelectedListener?.let {
                removeOnTabSelectedListener(it)
                sectionsTabSelectedListener = null
            }

            val filterIcon = activity?.findViewById<View>(R.id.toolbar)?.findViewById<View>(R.id.filterByBtn)

            sectionsTabSelectedListener = registerTabSelectionCallback({ tab ->
                val tabText = tab.text.toString()
                clearSearch()
                // The filter button is hidden on the Score tab, where there is no filter to apply.
                filterIcon?.visibleOrGone(!tabText.equalsIgnoreCase("Score"))
                fetchCumPerformanceForSelectedSection(
                    QbankEnumsKotlin.Section.getSectionByDesc(tabText, activity?.getQBankId() ?: 0)
                )
            })
            // Tabs are built after the listener is registered, so selecting prefSectionId loads
            // its data.
            buildSectionTabs(reportsViewModel.sectionMap.values.toList(), prefSectionId)
        }
    }

    private fun clearSearch() {
        reportsViewModel.resetSearch(reportsViewModel.qBankId == QbankEnums.QBANK_ID.MPRE.qbankId)
        binding.searchView.apply {
            // The query is cleared only when it is not blank, and the listener is not submitted.
            if (query.isNotBlank())
                setQuery("", false)
            clearFocus()
        }
    }

    private fun fetchCumPerformanceForSelectedSection(section: QbankEnumsKotlin.Section) {
        updateSelectedSection(section)

        // Outside the Calculus banks the ALL section shows the score report
        if ((reportsViewModel.qBankId != QbankEnumsKotlin.QbankId.CAL_AB.qbankId && reportsViewModel.qBankId != QbankEnumsKotlin.QbankId.CAL_BC.qbankId) && section.sectionId == QbankEnumsKotlin.Section.ALL.sectionId) {
            getSimScoreReport()
        } else
            getPerformanceForSectionSelected()
    }

    private fun updateSelectedSection(section: QbankEnumsKotlin.Section) {
        reportsViewModel.selectedSection.set(section)
        prefSectionId = section.sectionId
    }

    private fun getPerformanceForSectionSelected() {
        reportsViewModel.isWebViewVisible.set(false)
        // A section with no cumulative results falls through to the error message instead of the
        // grid.
        reportsViewModel.cumPerformanceResultMap[reportsViewModel.selectedSection.get()?.sectionId]?.let {
            reportsViewModel.noDataMessage.set("")
            setFilterIcon()
            setFilterLayoutBasedOnFilterMapValues()
            initializeCapsuleSearchAndFilterLayout()
            setDivisionList()
            displayGridLayout()
        } ?: updateErrorMessage()
    }

}
