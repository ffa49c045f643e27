package com.garritec.ui.fragment

import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnTouchListener
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.exceptions.ExceptionHandler
import com.garritec.databinding.FragmentNotebookListBinding
import com.garritec.databinding.LinkSubscriptionsPopupBinding
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CustomException
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.LinkNotebookViewModelKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

class MyNotebookListFragmentKotlin : Fragment(), OnTouchListener, GoBackInterface {
    internal lateinit var notebookListViewModel: MyNotebookListViewModelKotlin
    private lateinit var linkNotebookViewModel: LinkNotebookViewModelKotlin
    private lateinit var binding: FragmentNotebookListBinding
    internal var qBankApplication: QbankApplication? = null
    private var linkSubscriptionBottomSheetDialog: BottomSheetDialog? = null
    private lateinit var linkSubscriptionsPopupBinding: LinkSubscriptionsPopupBinding
    private lateinit var topLevelProduct: QbankEnums.TopLevelProduct

    // Wires the toolbar link button and builds the link-subscription bottom sheet.
    private fun initializeLinkSubscription() {
        if (activity is SubscriptionActivity) {
            if (!notebookListViewModel.isDisplayMoveNoteListFromView) {
                activity?.findViewById<View>(R.id.toolbar)?.run {
                    findViewById<CustomTextView>(R.id.linkButton)?.run {
                        setOnClickListener {
                            /** This method is activate as soon as we click link icon in toolbar.
                             * This will dismiss the snack bar,
                             * if it was opened so that previous pending task will be cleared.*/
                            dismissSnackbar(true)
                            /** Do nothing if the subscription center
                             * is already opened.*/
                            if (linkNotebookViewModel.isLinkSubscriptionPopupOpen) {
                                /* do nothing */
                            } else if (linkNotebookViewModel.subscriptionLinks.isEmpty()) {
                                /* No link subscriptions loaded yet:
                                    fetch them when the network is available. */
                                qBankApplication?.subscription?.run {
                                    // qBankApplication is a nullable var, so this reads the
                                    // property again rather than the receiver of the run block;
                                    // isNetworkAvailable is an extension that accepts the nullable
                                    // value.
                                    if (qBankApplication.isNetworkAvailable())
                                        linkNotebookViewModel.getSubscriptionLinks(
                                            subscriptionId, topLevelProduct.topLevelProductId
                                        )
                                    else notebookListViewModel.networkUnavailable()
                                }
                            } else if (
                                (linkNotebookViewModel.subscriptionLinks.size == 1) &&
                                (qBankApplication?.subscription?.run {
                                    linkNotebookViewModel.subscriptionLinks[0].linkedSubscriptionId == subscriptionId
                                } == true)) {
                                /* The only link is the current subscription, so there is nothing to link */
                                linkNotebookViewModel.exception.value =
                                    ExceptionHandler.handleException(
                                        CustomException(
                                            getString(R.string.no_link_notebook_message),
                                            getString(R.string.link_notebooks)
                                        )
                                    )
                            } else setLinkSubscriptionRecyclerAdapter()
                        }
                        // The link button is shown only after its listener is set, and only when
                        // not in the move-note list view.
                        visible()
                    }
                }
                // The popup binding and dialog are built only on this path; restoring an open
                // popup and the save observer below rely on them, so they share the same activity
                // and move-view checks.
                linkSubscriptionsPopupBinding = LinkSubscriptionsPopupBinding.inflate(
                    layoutInflater, null, false
                ).apply {
                    isMoveView = false
                    title = getString(R.string.link_notebooks)
                    /*  Both buttons dismiss the bottom sheet.
                        Save also stores the selected links
                        when the network is available */
                    val eventListener = OnClickListener {
                        // The sheet is dismissed before saving, which clears
                        // selectedSubscriptionsToLink through the dismiss listener;
                        // saveSubscriptionLinks therefore has to work without that selection.
                        showOrHideLinkSubscriptionBottomSheet(false)
                        if (it.id == R.id.saveLinkFlashcard) {
                            if (qBankApplication.isNetworkAvailable())
                                linkNotebookViewModel.saveSubscriptionLinks()
                            else notebookListViewModel.networkUnavailable()
                        }
                    }
                    saveLinkFlashcard.setOnClickListener(eventListener)
                    cancelLinkFlashcard.setOnClickListener(eventListener)
                }
                linkSubscriptionBottomSheetDialog = BottomSheetDialog(requireContext()).apply {
                    setContentView(linkSubscriptionsPopupBinding.root)
                    // The show and dismiss listeners keep isLinkSubscriptionPopupOpen in the view
                    // model in step with the dialog, so the open state outlives this view and the
                    // toolbar button will not open a second sheet.
                    setOnShowListener {
                        linkNotebookViewModel.isLinkSubscriptionPopupOpen = true
                        // Expand the bottom sheet
                        (it as BottomSheetDialog).findViewById<FrameLayout>(
                            com.google.android.material.R.id.design_bottom_sheet
                        )?.run {
                            // Forces the sheet to open fully instead of stopping at its peek
                            // height.
                            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    // Any dismissal, whether save, cancel or outside touch, drops the pending
                    // selection, so the next opening starts with nothing selected.
                    setOnDismissListener {
                        linkNotebookViewModel.isLinkSubscriptionPopupOpen = false
                        if (linkNotebookViewModel.selectedSubscriptionsToLink.isNotEmpty())
                            linkNotebookViewModel.selectedSubscriptionsToLink.clear()
                    }
                }

                // Restore the popup content if it was open before.
                if (linkNotebookViewModel.isLinkSubscriptionPopupOpen) setLinkSubscriptionRecyclerAdapter()

                //Observer to reload the notebooks once the subscription links are saved
                linkNotebookViewModel.saveSubscriptionLinksSuccessfulEvent.observe(this) {
                    //Clear the search when Search Mode is active
                    if (notebookListViewModel.isSearchMode.get()) {
                        notebookListViewModel.clearSearchData()
                        binding.searchView.setQuery("", false)
                    }

                    qBankApplication?.subscription?.run {
                        if (qBankApplication.isNetworkAvailable())
                            // Reloads the notebook list with the current subscription and the
                            // saved links so linked notebooks appear.
                            notebookListViewModel.getNotebookListAPICall(
                                this, linkNotebookViewModel.subscriptionLinks, true
                            )
                        else notebookListViewModel.networkUnavailable()
                    }
                }

            }
        }
    }

}
