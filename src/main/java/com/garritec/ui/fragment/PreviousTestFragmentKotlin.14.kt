package com.garritec.ui.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.PreviousTestBinding
import com.garritec.databinding.PreviousTestFilterBinding
import com.garritec.extensions.getScaledPixelValue
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.PreviousTestViewModelKotlin

class PreviousTestFragmentKotlin : Fragment() {

    private lateinit var viewModel: PreviousTestViewModelKotlin

    private lateinit var previousTestBinding: PreviousTestBinding

    private lateinit var filterPopupBinding: PreviousTestFilterBinding

    var isFromAssessmentScreen = false
        private set

    private var popupWindow: PopupWindow? = null

    private var toolbar: Toolbar? = null

    private var filterBottomSheetDialog: BottomSheetDialog? = null

    companion object {

        private const val DIMENSIONS_FOR_DIALOG = 550

        private const val IS_FROM_ASSESSMENT_SCREEN = "IS_FROM_ASSESSMENT_SCREEN"

    }

    private fun setupFilterButtonInToolbar() {
        val toolbar = requireActivity().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val filterButton = toolbar.findViewById<View>(R.id.filterByBtn)
        filterButton.visible()
        filterButton.setOnClickListener {
            filterBottomSheetDialog?.show()
            // The dialog is shown first, then the menu state is synced with the view model's open
            // flag.
            showHideFilterMenu(viewModel.isFilterViewOpened())
        }
    }


    /**
     * Only the Practice tab is refilled, and only when any of the three division collections is
     * empty, so filled data is never rebuilt.
     */
    private fun populateFilterOptionsMapsForPracticeTabIfEmpty() {
        if (viewModel.testTypes != QbankEnums.CommonTestTypes.Practice) return
        if (viewModel.systemBasedDivisionsSet.isEmpty() || viewModel.subjectsDivisionsMap.isEmpty() || viewModel.questionModelLabels.isEmpty()) {
            populateSubjectAndSystemDivisionsSet()
        }
    }

    private fun displayScoreInfoPopup() {
        viewModel.ngnInfoPopupOpen = true
        val popupViewTemp = layoutInflater.inflate(R.layout.previous_test_score_info_popup, null)

        // Calculate popup dimensions based on the device type
        val width: Int
        val height: Int

        // Tablets get a fixed-width, content-height dialog over a dimmed activity; phones get a
        // full-screen popup, so only the tablet branch dims.
        if (isTablet) {
            CommonUtils.dimLayout(requireActivity())
            // DIMENSIONS_FOR_DIALOG is scaled for the device, so the 550 value is not used as raw
            // pixels.
            width = requireContext().getScaledPixelValue(DIMENSIONS_FOR_DIALOG)
            height = LayoutParams.WRAP_CONTENT
        } else {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.MATCH_PARENT
        }

        popupWindow = PopupWindow(popupViewTemp, width, height, true)

        // Handle close button click
        val closeInfoTV = popupViewTemp.findViewById<CustomTextView>(R.id.close_info)
        closeInfoTV.setOnClickListener {
            popupWindow?.dismiss()
            CommonUtils.undimLayout(requireActivity())
        }

        // The popup is shown from a posted runnable so the root view is attached and laid out
        // before showAtLocation runs; calling it earlier can fail with no window token.
        previousTestBinding.root.post {
            popupWindow?.showAtLocation(popupViewTemp, Gravity.CENTER, 0, 0)
        }

        // Every dismissal path, including the close button, back press and outside touch, ends
        // here, so the popup flag is cleared and the activity is undimmed even when the close
        // button was not used.
        popupWindow?.setOnDismissListener {
            viewModel.ngnInfoPopupOpen = false
            CommonUtils.undimLayout(requireActivity())
            // Only the phone branch resets the toolbar, matching the full-screen popup that is
            // used only on phones.
            if(!isTablet){
                CommonUtils.resetToolbar(toolbar, resources)
            }

        }
    }

    /** displays the client needs and skills options in the filter popup menu*/
    private fun setUpClientNeedsAndSkillsInFilterPopup() {
        if (viewModel.showClientNeeds) {
            filterPopupBinding.clientNeedsTextHeader.visible()
            filterPopupBinding.clientNeedsTextHeader.setOnClickListener {
                populateFilterOptionsViewFromSource(
                    viewModel.clientNeedsDivisionMap,
                    viewModel.divisionTextArrayPlural.getOrNull(2).orEmpty()
                )
            }
            // The description is appended to both the plural and non-plural lists, so calling this
            // setup more than once adds duplicate entries.
            QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.divisionDescription!!.let {
                viewModel.divisionTextArrayNonPlural += it
                viewModel.divisionTextArrayPlural += it
            }
        } else if (viewModel.showSkillsPassageTypes) {
            filterPopupBinding.skillsTextHeader.visible()
            filterPopupBinding.skillsTextHeader.setOnClickListener {
                populateFilterOptionsViewFromSource(
                    viewModel.skillsDivisionMap,
                    viewModel.divisionTextArrayPlural.getOrNull(2).orEmpty()
                )
            }
            // The non-null assertion throws if the qbank has no skills description.
            QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(
                viewModel.qbankId,
                resources
            )!!.let {
                viewModel.divisionTextArrayNonPlural += it
                viewModel.divisionTextArrayPlural += it
            }
            filterPopupBinding.passageTypesTextHeader.visible()
            filterPopupBinding.passageTypesTextHeader.setOnClickListener {
                populateFilterOptionsViewFromSource(
                    viewModel.passageTypesDivisionMap,
                    viewModel.divisionTextArrayPlural.getOrNull(3).orEmpty()
                )
            }
            QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(
                viewModel.qbankId,
                resources
            )!!.let {
                viewModel.divisionTextArrayNonPlural += it
                viewModel.divisionTextArrayPlural += it
            }
        } else if (viewModel.showSystems) {
            filterPopupBinding.systemTextHeader.setBackgroundColor(Color.WHITE)
        } else {
            filterPopupBinding.subjectTextHeader.setBackgroundColor(Color.WHITE)
        }
    }

    private fun displayMessagesIcon() {
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)

        toolbar.findViewById<View?>(R.id.messageCountLayout).visible()
        // A missing application or subscription counts as zero unread messages, which hides the
        // badge.
        val unReadMessageCount =
            qbankApplication?.subscription?.getUnreadMessageCount() ?: 0
        val messageCountTextview =
            toolbar.findViewById<TextView>(R.id.messageCountTextView)
        if (unReadMessageCount > 0) {
            messageCountTextview.visible()
            messageCountTextview.text = unReadMessageCount.toString()
        } else {
            messageCountTextview.gone()
        }
        val messageButton =
            toolbar.findViewById<View>(R.id.messageButton)
        messageButton.setOnClickListener { this.navigateToMessageCenter() }
        // The toolbar is kept so the score popup's dismiss listener can reset it later.
        this.toolbar = toolbar
    }

    private fun navigateToMessageCenter() {
        val messageCenterDashboardFragment = MessageCenterDashboardFragment()
        val bundle = bundleOf(
            "NAVIGATE_FROM" to "Previous Tests",
            IS_FROM_ASSESSMENT_SCREEN to isFromAssessmentScreen
        )
        messageCenterDashboardFragment.arguments = bundle
        // From the assessment screen the message center goes into the second container; otherwise
        // it replaces the main body. State loss is allowed so the commit does not throw after
        // onSaveInstanceState.
        activity.getValidFragmentManager()?.beginTransaction()?.replace(
            if (isFromAssessmentScreen) R.id.second_container_body else R.id.container_body,
            messageCenterDashboardFragment,
            "MessageCenterDashboardFragment"
        )?.addToBackStack(null)?.commitAllowingStateLoss()
    }

    /**
     * Without a network the action is skipped and the view model is told instead, so the action
     * never runs offline.
     */
    private fun runIfNetworkAvailable(action: () -> Unit) {
        if (qbankApplication.isNetworkAvailable()) {
            action()
        } else {
            viewModel.networkUnavailable()
        }
    }
}
