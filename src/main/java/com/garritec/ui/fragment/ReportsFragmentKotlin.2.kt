package com.garritec.ui.fragment

import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.databinding.ReportsFragmentBinding
import com.garritec.extensions.gone
import com.garritec.extensions.isTablet
import com.garritec.extensions.showKeyboard
import com.garritec.extensions.visible
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin

class ReportsFragmentKotlin : Fragment(), View.OnClickListener {
    private lateinit var binding: ReportsFragmentBinding
    private lateinit var filterPopupView: View

    /**
     * sets up search functionality
     */
    private fun setupSearch() {
        // For MPRE the search field always stays shown, and the close button stays hidden until
        // text is typed.
        when (reportsViewModel.qBankId) {
            QbankEnums.QBANK_ID.MPRE.getQbankId() -> {
                reportsViewModel.showSearch.set(true)
                binding.closeSearchButton.gone()
            }
        }
        // A saved query restores the open search state. Passing false to setQuery fills the field
        // without submitting, so no search runs here.
        if (!reportsViewModel.searchQuery.get().isNullOrBlank()) {
            binding.searchView.setQuery(reportsViewModel.searchQuery.get(), false)
            reportsViewModel.showSearch.set(true)
            binding.closeSearchButton.visible()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchDivisionListAndUpdateHorizontalScrollview()
                binding.searchView.clearFocus()
                return true
            }

            // Only MPRE reacts to typing. Clearing the field there resets the list, because its
            // search never closes. Other banks reset only through the close button.
            override fun onQueryTextChange(newText: String): Boolean {
                when (reportsViewModel.qBankId) {
                    QbankEnums.QBANK_ID.MPRE.getQbankId() -> {
                        if (newText.trim().length > 0) {
                            binding.closeSearchButton.visible()
                        } else {
                            binding.closeSearchButton.gone()
                            resetAndLoadInitialData()
                        }
                    }
                }
                return true
            }
        })
        binding.searchButton.setOnClickListener {
            binding.searchView.requestFocus()
            activity?.showKeyboard()
            // This toggles the flag, so a second tap hides the search layout again while the
            // slide-in still plays.
            reportsViewModel.showSearch.set(reportsViewModel.showSearch.get().not())
            val slideIn = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_from_right_to_left
            )
            slideIn.duration = 200
            binding.searchViewLayout.startAnimation(slideIn)
        }
        // The magnifier view may not exist in the SearchView layout, so every change to it is
        // guarded by the null check. The sizes are raw pixels, not dp.
        val view = binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
        if (view != null) {
            //Gets the ImageView from the SearchView
            view.setPadding(10, 10, 10, 10)
            if (requireContext().isTablet()) {
                view.layoutParams.height = 55
                view.layoutParams.width = 55
            } else {
                view.layoutParams.height = 75
                view.layoutParams.width = 75
            }
            view.requestLayout()
            view.setImageResource(R.drawable.searchview_custom_search_icon)
            view.background = ResourcesCompat.getDrawable(resources, R.drawable.ripple_selector, null)
            view.setOnClickListener {
                // A blank query does nothing, so tapping the icon on an empty field keeps the
                // current list.
                if (!binding.searchView.query.toString().isBlank()) {
                    searchDivisionListAndUpdateHorizontalScrollview()
                    binding.searchView.clearFocus()
                }
            }
        }
        //Get the close icon and handle clicks
        binding.closeSearchButton.setOnClickListener {
            when (reportsViewModel.qBankId) {
                QbankEnums.QBANK_ID.MPRE.getQbankId() -> {
                    binding.closeSearchButton.gone()
                    resetAndLoadInitialData()
                }
                else -> {
                    val slideInRightToLeft = AnimationUtils.loadAnimation(
                        context,
                        R.anim.search_view_slide_out_right_from_left
                    )
                    slideInRightToLeft.duration = 200
                    // Hiding and resetting wait for the slide-out to end. Clearing the flag
                    // earlier would hide the layout before the animation is seen.
                    slideInRightToLeft.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            reportsViewModel.showSearch.set(false)
                            resetAndLoadInitialData()
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    binding.searchViewLayout.startAnimation(slideInRightToLeft)
                }
            }
        }
    }

    /**
     * undo the search applied and reset the divisionList data to original
     */
    fun resetAndLoadInitialData() {
        // The list is rebuilt only when a search replaced it. The query is cleared in every case.
        if (reportsViewModel.isSearchAppliedAndChangedTheDivisionList) {
            reportsViewModel.isSearchAppliedAndChangedTheDivisionList = false
            setDivisionList()
            displayGridLayout()
        }
        clearSearch()
    }

    /**
     * searches the divisionList with the current query and displays the result
     */
    private fun searchDivisionListAndUpdateHorizontalScrollview() {
        // Subject view is taken to be active when its switch row in the filter popup is visible.
        val isSubjectView = filterPopupView.findViewById<View>(R.id.subjectViewSwitchLayout).visibility == View.VISIBLE
        reportsViewModel.searchList(binding.searchView.query.toString(), false, isSubjectView, false)
        displayGridLayout()
    }

    /**
     * sets up various views
     */
    private fun setViews() {
        // Any exception is only logged. The steps after the failing one are skipped, which can
        // leave the screen partly set up.
        try {
            setFilterIcon()
            setFilterLayoutBasedOnFilterMapValues()
            initializeCapsuleSearchAndFilterLayout()
            setDivisionList()
            // A saved query is applied again after the list is rebuilt. The last argument is true
            // only on this path, unlike a user-submitted search.
            if (reportsViewModel.showQuestionSourceFilters) {
                if (!reportsViewModel.searchQuery.get().isNullOrBlank()) {
                    val isSubjectView = filterPopupView.findViewById<View>(R.id.subjectViewSwitchLayout).visibility == View.VISIBLE
                    reportsViewModel.searchList(binding.searchView.query.toString(), false, isSubjectView, true)
                }
            }
            displayGridLayout()
        } catch (e: Exception) {
            Log.e("error", e.message.toString())
        }
    }

    /**
     * initializes and prepares the data of divisionList based on the selected section and category tab
     */
    private fun setDivisionList() {
        // While a search result is shown, the list is left as is, so a rebuild cannot overwrite
        // the filtered rows.
        if (!reportsViewModel.isSearchAppliedAndChangedTheDivisionList) {
            reportsViewModel.divisionList.clear()
            // With no sections, ALL is used. If a section map exists but nothing is selected, the
            // list stays empty and the error message is shown.
            val selectedSection = if (reportsViewModel.sectionMap.isNotEmpty()) reportsViewModel.selectedSection.get()?.sectionId
            else QbankEnumsKotlin.Section.ALL.sectionId
            selectedSection?.let {
                reportsViewModel.divisionList.addAll(
                    reportsViewModel.getPerformanceDiv(
                        reportsViewModel.selectedDivisionCategoryTab, it
                    )
                )
            }
            if (reportsViewModel.divisionList.isEmpty()) {
                updateErrorMessage()
            } else {
                reportsViewModel.noDataMessage.set("")
            }
            // Sorting is skipped on the first load. Later loads apply the sort chosen before.
            if (!reportsViewModel.isFirstTimeLoad()) {
                if (!(reportsViewModel.performanceReportHeaderMap.containsKey(reportsViewModel.sortedBy))) {
                    // If the current header set lacks the sort column, the two question-count
                    // columns fall back to USAGE. Any other missing column is passed as a null
                    // header.
                    if (reportsViewModel.sortedBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.USED_QUESTION ||
                        reportsViewModel.sortedBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.TOTAL_QUESTION
                    ) {
                        reportsViewModel.sortedBy =
                            QbankEnumsKotlin.PerformanceReportHeaderCategory.USAGE
                    }
                }
                reportsViewModel.applySorting(
                    reportsViewModel.sortedBy.headerCategoryId,
                    reportsViewModel.performanceReportHeaderMap[reportsViewModel.sortedBy]
                )
            }
        }
    }

    /**
     * adds the click listeners to filter layout views
     */
    private fun setClickListeners() {
        // The popup may lack some of these views. Any that are missing are skipped, and all clicks
        // go to onClick.
        filterPopupView.findViewById<View>(R.id.updateBtn)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.closeFilterPopupWithoutUpdatingFilter)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.resetFilterTv)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.showScoreRadioButton)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.showQbankUsageRadioButton)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.correctCheckBox)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.inCorrectCheckBox)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.omittedCheckBox)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.subjectViewTextView)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.subjectSwitchButton)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.allQuestionTypeRadioButton)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.traditionalQuestionTypeRadioButton)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.ngnQuestionTypeRadioButton)?.setOnClickListener(this)
    }

    /**
     * initializes capsule, filter and search layout
     */
    private fun initializeCapsuleSearchAndFilterLayout() {
        initializeCapsule()
        // A filter popup that was open before recreation is reopened.
        if (reportsViewModel.isFilterViewOpened) {
            showHideFilterMenu(false)
        }
    }

    /**
     * initializes the capsule layout and changes the capsule layout
     * based on reportType selected
     */
    private fun initializeCapsule() {
        // Old capsules are removed first, so repeated calls do not add duplicate capsules.
        reportsViewModel.setCapsulesList(requireContext())
        binding.reportTypeSelectorCapsuleLayout.removeAllViews()
        var selected = false
        reportsViewModel.capsulesList.forEachIndexed { index, text ->
            val capsuleLayout = getCapsuleLayout(index, text)
            // The selected report type is matched by list position.
            if (index == reportsViewModel.selectedReportsTypeId) {
                capsuleLayout.isSelected = true
                selected = true
            }
            // Each click reads the capsule tag as an Int. A tap on the capsule already selected
            // does nothing.
            capsuleLayout.setOnClickListener { view ->
                if (view.tag as Int != reportsViewModel.selectedReportsTypeId) {
                    changeReportType(view.tag as Int)
                }
            }

            binding.reportTypeSelectorCapsuleLayout.addView(capsuleLayout)
        }
        // If no capsule matched the stored type, report type 0 is selected so that a valid type is
        // always set.
        if (!reportsViewModel.capsulesList.isNullOrEmpty() && !selected) {
            val capsuleLayout =
                getCapsuleLayout(0, reportsViewModel.capsulesList[0])
            capsuleLayout.isSelected = true
            setReportType(0)
        }
        // MPRE has no report type selector, so the capsule row is hidden after it is built.
        if (reportsViewModel.qBankId == QbankEnums.QBANK_ID.MPRE.getQbankId()) {
            binding.reportTypeSelectorCapsuleLayout.gone()
        }
    }
}
