package com.garritec.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garritec.R
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.encodeHTML
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.extensions.showKeyboard
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.PreviousTestViewModelKotlin

class PreviousTestFragmentKotlin : Fragment() {

    private lateinit var viewModel: PreviousTestViewModelKotlin
    private var popupWindow: PopupWindow? = null

    /**
     * Handles the click event for the search icon: moves the focus to this search view,
     * shows the keyboard, clears any existing query, toggles the search visibility flag,
     * and starts a slide-in animation for the [searchRootLayout]. If a previous search
     * query exists, it restores it into the search view.
     *
     * @param searchRootLayout  The [LinearLayout] to animate when the search view appears.
     */
    private fun SearchView.onSearchIconClick(searchRootLayout: LinearLayout) {
        // The query is cleared before the slide-in so the field does not flash stale text, and is
        // restored from the ViewModel at the end of this method once the animation has started.
        requestFocus()
        activity?.showKeyboard()
        if (query.isNotEmpty()) {
            setQuery("", false)
        }

        // This is a toggle, not a set: each tap flips the flag. doSearch later overwrites it based
        // on whether the saved query is empty.
        viewModel.isSearchApplied.set(!viewModel.isSearchApplied.get())

        val slideInLeftAnim = AnimationUtils.loadAnimation(
            context,
            R.anim.slide_in_from_right_to_left
        )
        slideInLeftAnim.duration = 200
        searchRootLayout.startAnimation(slideInLeftAnim)

        // The ViewModel holds the last submitted query, so reopening search shows what the current
        // results were filtered by.
        if (viewModel.searchQuery.isNotEmpty()) {
            setQuery(viewModel.searchQuery, false)
        }
    }

    /**
     * This method handles the close search button. On click, plays the slide-out
     * animation for the given [searchRootLayout], clears the current search query
     * from both this search view and the ViewModel, clears focus from the
     * search view and triggers a search with an empty query.
     *
     * @param searchRootLayout The layout containing the search UI, on which the slide-out animation is performed
     */
    private fun SearchView.onCloseSearchClick(searchRootLayout: LinearLayout) {
        // Despite its name, this is the slide-out animation for closing the search UI.
        val slideInLeftAnim = AnimationUtils.loadAnimation(
            context,
            R.anim.search_view_slide_out_right_from_left
        )

        slideInLeftAnim.duration = 200
        slideInLeftAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // State is reset only when the animation ends, so the search row stays populated while
            // it slides out. doSearch then runs with an empty query, which rebuilds the list with
            // only the filters applied.
            override fun onAnimationEnd(animation: Animation) {
                viewModel.searchQuery = ""
                this@onCloseSearchClick.setQuery("", false)
                this@onCloseSearchClick.clearFocus()
                doSearch()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        searchRootLayout.startAnimation(slideInLeftAnim)
    }

    /**
     * Sets up a click listener for the magnifying glass icon in this [SearchView].
     * When the icon is clicked, the current search query is saved into the ViewModel,
     * a search operation is triggered, and the search view's focus is cleared if the query is not blank.
     * The icon is styled with padding, size, and a custom background drawable.
     */
    private fun SearchView?.setupSearchMagIcon() {
        // A null search view is ignored rather than failing the setup.
        val searchView = this ?: return
        val searchIcon = searchView.findViewById<ImageView>(
            androidx.appcompat.R.id.search_mag_icon
        )
        searchIcon.setPadding(10, 10, 10, 10)
        // Tablets use a fixed 55 px icon. Other devices scale 23 through
        // CommonUtils.getScaledPixelValue, so the two sizes are in different units.
        val searchIconHeight = if (isTablet()) 55 else
            CommonUtils.getScaledPixelValue(23, requireContext())
        searchIcon.layoutParams.height = searchIconHeight
        searchIcon.layoutParams.width = searchIconHeight
        searchIcon.requestLayout()
        searchIcon.setImageResource(R.drawable.searchview_custom_search_icon)
        searchIcon.background = ResourcesCompat.getDrawable(
            searchIcon.resources,
            R.drawable.ripple_selector,
            null
        )
        // This replaces the icon's default behaviour: tapping it submits the current text instead
        // of expanding the view.
        searchIcon.setOnClickListener {
            viewModel.searchQuery = searchView.query.toString()
            doSearch()
            // Focus is kept when the query is blank, so the user can keep typing after an empty
            // submit.
            if (viewModel.searchQuery.isNotBlank()) {
                searchView.clearFocus()
            }
        }
    }

    /**
     * Updates the test records list based on currently applied filters and search query.
     * Copies the records from all test record list to filtered list and then filters by search query.
     */
    private fun doSearch() {
        // The flag is cleared up front and recomputed below from the final query, so it is never
        // left true after the query has been emptied.
        viewModel.isSearchApplied.set(false)
        viewModel.isLoading.set(true)

        // The filtered list is always rebuilt from the full source before the search narrows it.
        // This keeps successive searches from compounding on an already-narrowed list.
        if (viewModel.isFilterApplied.get() == true) {
            updateTestRecordListFromSource() // update all test record list
            filterTestRecords()   //get the filtered list from all test record list
        } else {
            updateTestRecordListFromSource() // update all test record list

            viewModel.filteredTestRecordList.clear()
            viewModel.filteredTestRecordList.addAll(viewModel.allTestRecordList)
        }
        // The search runs after the filter step, so results match both the filters and the query.
        viewModel.retainSearchResultsByQuery()

        viewModel.isSearchApplied.set(viewModel.searchQuery.isNotEmpty())

        // isLoading stays true until the adapter has been repopulated with the new list.
        populatePreviousTestListAdapter()
        viewModel.isLoading.set(false)
    }

    /**
     * Displays a popup menu with test-related options.
     */
    private fun displayTestOptionsPopup() {
        // The popup id 20 selects the test-options layout, and the bundle decides which items it
        // shows. Each branch below acts before dismissing, because the edit actions read
        // popupWindow.activity.
        activity.showCustomPopupWindow(
            20, bundleOf(
                "isSim" to viewModel.isSim,
                "testRecord" to viewModel.testRecord.get(),
                "isExamSim" to (viewModel.testTypes == QbankEnums.CommonTestTypes.Exam_Sim),
                "isPracticeSessions" to viewModel.isPracticeSessions
            )
        ) { itemView, popupWindow ->
            when (itemView.tag.toString()) {
                "START_REVIEW" -> {
                    resumeTest(
                        QbankEnums.TestAllotedTimeType.STANDARD,
                        true
                    )
                    popupWindow.dismiss()
                }

                "RESULTS_ANALYSIS" -> {
                    loadReviewTest()
                    popupWindow.dismiss()
                }

                "EDIT_TEST_MODE" -> {
                    displayEditTestModePopup(popupWindow.activity)
                    popupWindow.dismiss()
                }

                "EDIT_TEST_NAME" -> {
                    showEditTestNameDialog(popupWindow.activity)
                    popupWindow.dismiss()
                }

                "CANCEL" -> {
                    popupWindow.dismiss()
                }

                "RESUME_TEST" -> {
                    // In a Sim launched inside the lockdown browser, resuming is replaced by the
                    // assessment-invalid popup. In all other cases the test resumes with standard
                    // time.
                    if (viewModel.isSim) { //For Sim -> show this popup only if app is launched in Lockdown browser.
                        if (viewModel.isLockDownBrowser == true) {
                            displayAssessmentInvalidPopup()
                        } else {
                            resumeTest(QbankEnums.TestAllotedTimeType.STANDARD, false)
                        }
                    } else {
                        resumeTest(QbankEnums.TestAllotedTimeType.STANDARD, false)
                    }
                    popupWindow.dismiss()
                }

            }
        }
    }

    /**
     * Displays the popup for editing the test mode of a Tutor and Timed test.
     *
     * @param parentActivity The parent FragmentActivity.
     */
    fun displayEditTestModePopup(parentActivity: FragmentActivity?) {
        // With no selected test record, the popup is not shown at all.
        val testRecord = viewModel.testRecord.get() ?: return
        val bundle = Bundle().apply {
            // This flag is only sent for practice sessions, so other tests never see a not-started
            // state.
            if (viewModel.isPracticeSessions) {
                putBoolean("isPracticeSessionNotStarted", !testRecord.isStarted)
            }
            putInt("testModeId", testRecord.testModeId)
            putInt("colorMode", QbankEnums.ColorMode.WHITE.colorModeId)
        }
        parentActivity.showCustomPopupWindow(
            21, bundle
        ) { itemView, popupWindow ->
            val popupView = popupWindow.view?.rootView ?: return@showCustomPopupWindow

            // The switch states are read at tap time, so START and CONFIRM use whatever the user
            // toggled. CANCEL ignores them.
            val isTutor =
                popupView.findViewById<SwitchCompat>(R.id.tutorSwitchButton).isChecked
            val isTimed =
                popupView.findViewById<SwitchCompat>(R.id.timedSwitchButton).isChecked

            when (itemView.tag.toString()) {
                "START" -> {
                    onStartPracticeSessionAfterTestModeChanges(isTutor, isTimed)
                    popupWindow.dismiss()
                }

                "CONFIRM" -> {
                    onConfirmTestModeChange(itemView, isTutor, isTimed)
                    popupWindow.dismiss()
                }

                "CANCEL" -> {
                    popupWindow.dismiss()
                }

            }
        }
    }

    /**
     * Confirms the test mode change for a given test record.
     * @param itemView The view that triggered the test mode change request.
     */
    private fun onConfirmTestModeChange(itemView: View, isTutor: Boolean, isTimed: Boolean) {
        val testRecord = viewModel.testRecord.get() ?: return
        // The remaining time is reset before any new fetch, so a previous value is not reused for
        // this change.
        viewModel.remainingSecondsForUpdateTestMode = 0
        viewModel.tempTestMode = CommonUtilsKotlin.getTestMode(isTutor, isTimed)
        // Choosing the current mode again only shows an alert and makes no request.
        if (viewModel.tempTestMode?.testModeId == testRecord.testModeId) {
            CommonViewUtils.noChangeInTestModeAlert(itemView, viewModel.tempTestMode)
        } else if (viewModel.tempTestMode == QbankEnums.TestMode.TIMED || viewModel.tempTestMode == QbankEnums.TestMode.TIMEDTUTOR) {
            if (getQbankApplication().isNetworkAvailable()) {
                viewModel.getRemainingTimeForEditTestMode()
            } else {
                viewModel.networkUnavailable()
            }
        } else {
            displayEditTestModeConfirmPopup()
        }
    }

    /**
     * Starts the practice session after the test mode has been changed for a given test record.
     * @param isTutor Whether the tutor mode is enabled
     * @param isTimed Whether the timed mode is enabled
     */
    private fun onStartPracticeSessionAfterTestModeChanges(isTutor: Boolean, isTimed: Boolean) {
        val testRecord = viewModel.testRecord.get() ?: return
        viewModel.tempTestMode = CommonUtilsKotlin.getTestMode(isTutor, isTimed)
        // If the mode is unchanged, the test is fetched and started directly. Otherwise the mode
        // update is sent first.
        if (viewModel.tempTestMode?.testModeId == testRecord.testModeId) {
            if (getQbankApplication().isNetworkAvailable()) {
                viewModel.getTest(
                    testRecord.testIndex,
                    topLevelProduct = getTopLevelProduct(),
                    isTablet = isTablet(),
                    isCustomTest = false,
                    testAllotedTimeType = QbankEnums.TestAllotedTimeType.STANDARD
                )
            } else {
                viewModel.networkUnavailable()
            }
        } else {
            if (getQbankApplication().isNetworkAvailable()) {
                viewModel.updateTestMode()
            } else {
                viewModel.networkUnavailable()
            }
        }
    }

    /**
     * Shows a dialog to edit the test name.
     */
    private fun showEditTestNameDialog(parentActivity: FragmentActivity) {
        val testRecord = viewModel.testRecord.get() ?: return
        parentActivity.showCustomPopupWindow(
            10,
            bundleOf("TEST_NAME" to testRecord.testName)
        ) { view, popupWindow ->
            val et = popupWindow.view?.findViewById<EditText>(R.id.editTestNameET)
            when (view.tag.toString()) {
                "OK" -> {
                    // takeIf drops a name equal to the stored one after trimming, so an unchanged
                    // name sends no request.
                    val newTextName = et?.text.toString().trim().takeIf { it != testRecord.testName }
                    newTextName?.let {
                        if (getQbankApplication().isNetworkAvailable()) {
                            viewModel.updateTestName(
                                testRecord.testIndex,
                                it.encodeHTML()
                            )
                        } else {
                            viewModel.networkUnavailable()
                        }
                    }
                    // The keyboard is closed on both OK and CANCEL before dismissing, so it does
                    // not stay open after the popup is gone.
                    activity?.closeKeyBoard(et)
                    popupWindow.dismiss()
                }

                "CANCEL" -> {
                    activity?.closeKeyBoard(et)
                    popupWindow.dismiss()
                }
            }
        }
    }

}
