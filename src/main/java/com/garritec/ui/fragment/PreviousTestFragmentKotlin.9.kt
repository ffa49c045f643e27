package com.garritec.ui.fragment

import android.content.SharedPreferences
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.databinding.PreviousTestBinding
import com.garritec.extensions.gone
import com.garritec.extensions.hideSpecificToolbarOptions
import com.garritec.extensions.visible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.PreviousTestViewModelKotlin

class PreviousTestFragmentKotlin : Fragment() {
    private var topicHeading: TextView? = null
    private lateinit var viewModel: PreviousTestViewModelKotlin
    private lateinit var previousTestBinding: PreviousTestBinding
    private var sectionTabInitializingForTheFirstTime = false

    internal fun onSectionTabSelected(tab: TabLayout.Tab) {
        val section: QbankEnumsKotlin.Section =
            QbankEnumsKotlin.Section.getSectionByDesc(tab.text.toString(), viewModel.qbankId)
        updateSelectedSectionDetails(section)
        // The first selection fired while the tabs are being built only records the section;
        // returning here keeps the search, sort, filters and division maps that were just restored
        // instead of resetting them.
        if (sectionTabInitializingForTheFirstTime) {
            sectionTabInitializingForTheFirstTime = false
            return
        }
        viewModel.isSearchApplied.set(false)
        viewModel.searchQuery = ""
        // Only the sort position for the current test type's tab goes back to 0; the other tabs
        // keep their chosen sort.
        viewModel.sortBySelectedPositions.safeSet(viewModel.getTabIndexByTestTypes(viewModel.testTypes), 0)
        viewModel.questionSourceSelectedTypeId = 0
        viewModel.isFilterApplied.set(false)
        viewModel.resetFilterRelatedVariables()
        initializeFilterView()
        setNarrowByFiltersForDivisions()
        // Division maps are emptied before being repopulated so divisions from the previous
        // section don't carry over; the nullable maps are cleared only when present.
        viewModel.subjectsDivisionsMap.clear()
        viewModel.systemsDivisionsMap.clear()
        viewModel.clientNeedsDivisionMap?.clear()
        viewModel.skillsDivisionMap?.clear()
        viewModel.passageTypesDivisionMap?.clear()
        populateSubjectAndSystemDivisionsSet()
        // Records are filtered before the adapter is populated and the header is set up, since
        // both read the filtered and full record lists.
        filterTestRecords()
        populatePreviousTestListAdapter()
        setupHeader()
    }

    private fun updateSelectedSectionDetails(section: QbankEnumsKotlin.Section) {
        /* save section id to shared preferences */
        val editor: SharedPreferences.Editor = sectionPref.edit()
        // The section is saved before the in-memory id is updated, and the save is asynchronous,
        // so a reader of the preferences may briefly see the old value.
        editor.putInt("SECTION_ID", section.sectionId)
        editor.apply()
        viewModel.selectedSectionId = section.sectionId
        // With no records loaded yet there is nothing to rebuild for the new section.
        if (viewModel.allTestRecordMap.isNotEmpty()) {
            updateTestRecordListFromSource()
        }
    }

    private fun setupHeader() {
        if (viewModel.allTestRecordList.isEmpty()) {
            previousTestBinding.toolbar.searchIcon.gone()

            previousTestBinding.sectionTypeHeaderMaster?.root?.gone()
            previousTestBinding.testTypeHeaderMaster?.root?.gone()
        } else {
            previousTestBinding.toolbar.searchIcon.visible()

            showHideRowHeader(viewModel.testTypes)

            topicHeading?.text = if (viewModel.showSystems) getPreviousTestSubjectHeaderName() else getString(
                if (CommonUtilsKotlin.isCIAProduct(viewModel.qbankId)) {
                    R.string.sections
                } else R.string.subjects
            )
        }
    }

    private fun getPreviousTestSubjectHeaderName(): String {
        val qbankId = viewModel.qbankId
        // Order matters: the first matching branch wins, so the product checks come before the
        // client-needs and skills flags, and MPRE is reached only when neither flag is set.
        @StringRes val header = when {
            CommonUtilsKotlin.isAPGeneralRelated(qbankId) -> R.string.APGeneralSubjectHeader
            CommonUtilsKotlin.isNewCPA(qbankId) -> R.string.newCPASubjectHeader
            qbankId == QbankEnums.QBANK_ID.LIT.qbankId -> R.string.litSubjectHeader
            qbankId == QbankEnums.QBANK_ID.LANG.qbankId -> R.string.langSubjectHeader
            CommonUtilsKotlin.isDSATQBank(qbankId) -> R.string.dsatSubjectHeader
            (topLevelProduct == QbankEnums.TopLevelProduct.CPA && CommonUtilsKotlin.isWileyProduct(qbankId)) || CommonUtilsKotlin.isCAIAProduct(qbankId) -> {
                R.string.cmaSubjectHeader
            }
            CommonUtilsKotlin.isCMTProduct(qbankId) -> R.string.cmtSubjectHeader
            qbankId == QbankEnums.QBANK_ID.CIMA.qbankId -> R.string.cimaSubjectHeader
            viewModel.showClientNeeds -> R.string.clientNeedsSubjectHeader
            viewModel.showSkillsPassageTypes -> when (qbankId) {
                QbankEnums.QBANK_ID.LIT_NEW.qbankId -> R.string.new_lit_subject_header
                QbankEnums.QBANK_ID.LANG_NEW.qbankId -> R.string.new_lang_subject_header
                else -> R.string.regularSubjectHeader
            }
            qbankId == QbankEnums.QBANK_ID.MPRE.qbankId -> R.string.mpre_subject_header
            else -> R.string.regularSubjectHeader
        }
        return getString(header)
    }

    private fun hideViewsOnError() {
        previousTestBinding.previousTestRecylerView.gone()
        previousTestBinding.toolbar.root.gone()
        // The section and test-type headers are hidden here only on tablets.
        if (isTablet) {
            previousTestBinding.sectionTypeHeaderMaster?.root?.gone()
            previousTestBinding.testTypeHeaderMaster?.root?.gone()
        }
        // The filter option is hidden only while the activity is still alive, and the filtered
        // list is cleared so no stale rows remain.
        activity?.takeIf { !it.isFinishing }?.hideSpecificToolbarOptions(R.id.filterByBtn)
        viewModel.filteredTestRecordList.clear()
    }
}
