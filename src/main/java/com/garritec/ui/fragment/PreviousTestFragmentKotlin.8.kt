package com.garritec.ui.fragment

import android.content.res.Resources
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.databinding.PreviousTestBinding
import com.garritec.databinding.PreviousTestFilterBinding
import com.garritec.extensions.buildBottomSheetDialog
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.buildSectionTabs
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.viewmodel.PreviousTestViewModelKotlin

class PreviousTestFragmentKotlin : Fragment() {

    private lateinit var viewModel: PreviousTestViewModelKotlin

    private lateinit var previousTestBinding: PreviousTestBinding
    private lateinit var filterPopupBinding: PreviousTestFilterBinding

    private var toolbar: Toolbar? = null

    private var filterBottomSheetDialog: BottomSheetDialog? = null

    private var sectionTabInitializingForTheFirstTime = false

    private fun PreviousTestFilterBinding.setupFilterViewsForGeneralTests() {
        narrowByHeader.visible()
        subjectTextHeader.visible()
        questionModeHeader.visible()

        // NGN products also get the Question Type filter here, while initializeViewForNonSim
        // leaves the in-page header driven by the CPA (non-CIA), CMT_LEVEL_3 and CFA_LEVEL_3_2025
        // check alone.
        if (
            topLevelProduct == TopLevelProduct.CPA && (!CommonUtilsKotlin.isCIAProduct(viewModel.qbankId))
            || viewModel.isNgn
            || viewModel.qbankId == QBANK_ID.CMT_LEVEL_3.qbankId
            || viewModel.qbankId == QBANK_ID.CFA_LEVEL_3_2025.qbankId
        ) {
            questionTypeHeader.visible()
            questionTypeHeader.setOnClickListener {
                populateFilterOptionsViewFromSource(viewModel.questionTypeMap, "Question Type")
            }
        }

        // divisionTextArrayPlural must hold at least two entries: index 0 labels the subject
        // filter and index 1 the system filter.
        divisionTV.text = viewModel.divisionTextArrayPlural[0]
        subDivisionTV.text = viewModel.divisionTextArrayPlural[1]
        subjectTextHeader.setOnClickListener {
            populateFilterOptionsViewFromSource(viewModel.subjectsDivisionsMap, viewModel.divisionTextArrayPlural[0])
        }
        systemTextHeader.setOnClickListener {
            populateFilterOptionsViewFromSource(viewModel.systemsDivisionsMap, viewModel.divisionTextArrayPlural[1])
        }

        questionModeHeader.setOnClickListener {
            populateFilterOptionsViewFromSource(viewModel.questionModeMap, "Question Mode")
        }
        // Set for every product, replacing the listener set above; it only matters where the
        // header was made visible.
        questionTypeHeader.setOnClickListener {
            populateFilterOptionsViewFromSource(viewModel.questionTypeMap, "Question Type")
        }

        filterBack.setOnClickListener { onCloseFilterItemSelections() }
        doneFilterTv.setOnClickListener { showHideFilterMenu(viewModel.isFilterViewOpened) }
        clearFilterTv.setOnClickListener { clearFilters() }

        setUpClientNeedsAndSkillsInFilterPopup()
        setNarrowByFiltersForDivisions()
    }

    private fun setupFilterBottomSheetDialog() {
        // The dialog is stored only when buildBottomSheetDialog returns non-null, so
        // filterBottomSheetDialog can remain null.
        context.buildBottomSheetDialog(
            filterPopupBinding.root,
            Resources.getSystem().displayMetrics.heightPixels, // make entire screen expanded.
            onKey = { _, keyCode, event -> goBack(keyCode, event) },
            onDismiss = {
                if (viewModel.isFilterViewOpened) viewModel.isFilterViewOpened = false
                if (viewModel.isFilterItemListOpened) onCloseFilterItemSelections()
            }
        )?.let { filterBottomSheetDialog = it }
    }

    private fun initializeViewForNonSim() {
        // show/hide filter options based on product
        val showQuestionType = (topLevelProduct == TopLevelProduct.CPA && (!CommonUtilsKotlin.isCIAProduct(viewModel.qbankId)))
                || viewModel.qbankId == QBANK_ID.CMT_LEVEL_3.qbankId
                || viewModel.qbankId == QBANK_ID.CFA_LEVEL_3_2025.qbankId
        previousTestBinding.root.findViewById<View>(R.id.questionTypeHeader).visibleOrGone(showQuestionType)

        previousTestBinding.toolbar.root.visible()

        setupFilterButtonInToolbar()

        if (viewModel.isNgn) {
            (
                if (isTablet) previousTestBinding.sectionTypeHeaderMaster?.infoIcon
                else previousTestBinding.toolbar.infoIcon
                )?.apply {
                visible()
                setOnClickListener {
                    displayScoreInfoPopup()
                }
            }
        }
        // set up filter view
        activity?.takeIf { it.isFinishing.not() }?.let {
            initializeFilterView()
        }
    }

    private fun buildSectionCategory() {
        qbankApplication?.divisionNamesList?.sectionMap?.takeIf { it.isNotEmpty() }
            ?.let { setOfSections ->
                viewModel.setupSectionListMap(viewModel.sectionListMap, setOfSections)

                // The map was just filled from a non-empty sectionMap, so first() has an entry
                // here; it throws if setupSectionListMap leaves it empty.
                val defaultSectionId = viewModel.sectionListMap.entries.first().value.id

                // Fall back to the first section when the stored one is no longer available
                var previousSectionId = sectionPref.getInt("SECTION_ID", defaultSectionId)
                // A stored id that no longer matches any section is replaced with the default and
                // written back, so later reads of SECTION_ID also get a valid section.
                if (viewModel.sectionListMap.containsKey(previousSectionId).not()) {
                    sectionPref.edit().run {
                        putInt("SECTION_ID", defaultSectionId)
                        apply()
                    }
                    previousSectionId = defaultSectionId
                }
                // With a single section the tab layout is made scrollable.
                if (viewModel.sectionListMap.size == 1) {
                    previousTestBinding.sectionTabLayout.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                }
                // The tabs are hidden for CFA and DSAT products that have a single section
                val hasNoSubSections = (topLevelProduct == TopLevelProduct.CFA ||
                        viewModel.qbankId == QBANK_ID.DSAT_RW.qbankId ||
                        viewModel.qbankId == QBANK_ID.DSAT_MATH.qbankId) &&
                        setOfSections.size == 1

                // Set just before the tab callback is registered and the tabs are built: the first
                // selection event comes from buildSectionTabs restoring previousSectionId, and the
                // flag makes the callback skip it so only a tab the user picks rewrites
                // SECTION_ID.
                sectionTabInitializingForTheFirstTime = true

                previousTestBinding.sectionTabLayout.tabLayout.run {
                    // Hidden only when the product is CFA, DSAT_RW or DSAT_MATH and there is
                    // exactly one section; every other case keeps the tabs visible.
                    visibleOrGone(hasNoSubSections.not())
                    registerTabSelectionCallback({ tab: TabLayout.Tab ->
                        if (sectionTabInitializingForTheFirstTime) {
                            sectionTabInitializingForTheFirstTime = false
                        } else {
                            // Tab position maps to the section at the same index in
                            // sectionListMap's iteration order, the same list passed to
                            // buildSectionTabs; getOrNull ignores a position past the end rather
                            // than throwing.
                            viewModel.sectionListMap.values.toList().getOrNull(tab.position)?.let { section ->
                                sectionPref.edit().run {
                                    putInt("SECTION_ID", section.id)
                                    apply()
                                }
                            }
                        }
                    })

                    buildSectionTabs(
                        sections = viewModel.sectionListMap.values.toList(),
                        sectionId = previousSectionId
                    )
                }
            }

        // Runs even when sectionMap is null or empty, so the non-section views are set up whether
        // or not any tabs were built.
        initializeViewForNonSim()
    }

}
