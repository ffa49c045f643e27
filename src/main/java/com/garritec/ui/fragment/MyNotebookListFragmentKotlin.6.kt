package com.garritec.ui.fragment

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.validFragmentManager
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.MyNotebookPopUpActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CustomException
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

class MyNotebookListFragmentKotlin : Fragment(), GoBackInterface, View.OnTouchListener {
    private lateinit var notebookListViewModel: MyNotebookListViewModelKotlin
    private var qBankApplication: QbankApplication? = null

    /**
     * Reloads the notebook view on tablets after a note was moved, so the shown notebook matches
     * the list.
     */
    private fun refreshViewNotebookUI() {
        if (notebookListViewModel.isTablet()) {
            // Skipped in search mode. Nothing happens if no note was moved, the view model says no
            // reload is needed, or no notebook is selected.
            if (!notebookListViewModel.isSearchMode().get()) notebookListViewModel.getMovedNoteId()
                ?.let { movedNoteId ->
                    if (notebookListViewModel.isRefreshViewNotebookRequired(movedNoteId)) {
                        notebookListViewModel.getSelectedNotebookId()
                            .get()?.let {
                                beginViewNotebookFragment(it)
                            }
                    }
                }
        }
    }

    private fun buildHeader() {
        // The move flag is set first because the title below and displayToolBarIcons both read it.
        notebookListViewModel.isMoveFromViewNotebook()
            .set(notebookListViewModel.isDisplayMoveNoteListFromView())
        activity?.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            if (notebookListViewModel.isMoveFromViewNotebook().get())
                toolbar.title = getString(R.string.organize_notebook)
            else {
                toolbar.title = "My Notebook"
                (activity as? ParentActivity)?.setCurrentFragment("My Notebook")
                notebookListViewModel.setCurrentNotebookScreen(QbankEnumsKotlin.NotebookScreen.NOTE_LIST)
            }
        }
    }

    private fun displayToolBarIcons() {
        // Falls back to the pop-up header layout when the activity has no toolbar
        val parentLayout: View =
            activity?.findViewById<View>(R.id.toolbar)?.also {
                activity?.hideAllToolbarOptions()

                // The link button is shown only if it is hidden and the list is not opened to move
                // a note from the notebook view.
                if (it.findViewById<View>(R.id.linkButton).visibility == View.GONE &&
                    !notebookListViewModel.isMoveFromViewNotebook().get()
                ) {
                    it.findViewById<View>(R.id.linkButton).visible()
                }
            } ?: run {
                (activity as? MyNotebookPopUpActivityKotlin)?.hideAllToolbarOptions()
                (requireActivity() as? MyNotebookPopUpActivityKotlin)?.hideAllToolbarOptions()
                requireActivity().findViewById(R.id.header_layout)
            }
        if (notebookListViewModel.isDisplayMoveNoteListFromView()) {
            parentLayout.findViewById<CustomTextView>(R.id.title)
                ?.setText(getString(R.string.organize_notebook))
            parentLayout.findViewById<CustomTextView>(R.id.doneTextView).apply {
                visible()
                setOnClickListener {
                    // Done passes the current search mode back so the notebook view can act on it.
                    navigateBackToViewNotebook(
                        notebookListViewModel.isSearchMode().get()
                    )
                }
            }
        } else {
            parentLayout.apply {
                // Phones only. Outside search mode the add button is always visible; in search
                // mode it stays visible only while the notebook is empty.
                if (!notebookListViewModel.isTablet()) findViewById<CustomTextView>(R.id.addButton)?.let {
                    it.visibility = if (!notebookListViewModel.isSearchMode().get()) View.VISIBLE
                    else {
                        if (notebookListViewModel.isNotebookEmpty().get()) View.VISIBLE
                        else View.GONE
                    }
                    it.setOnClickListener {
                        // With no subscription, toString on the null id passes the text "null".
                        handleOnClickCreateNewNote(qBankApplication?.subscription?.subscriptionId.toString(), requireActivity())
                    }
                }
            }
        }

        parentLayout.findViewById<CustomTextView>(R.id.ellipsisButton)?.apply {
            // Hidden while a note is being moved from the notebook view.
            CommonViewUtilsKotlin.showHideGone(this, !notebookListViewModel.isMoveFromViewNotebook().get())
            setOnClickListener {
                // The keyboard and snackbar are closed before the deleted-notes settings open over
                // them.
                activity?.closeKeyBoard()
                dismissSnackbar(true)
                displayDeletedNotesSettings(it)
            }
        }
    }

    private fun showException(customException: CustomException?) {
        // Nothing is shown for a null exception or while a custom dialog is already up, so dialogs
        // never stack. Technical errors get the error-code dialog with 4; others show their own
        // title and message.
        if (!CommonViewUtilsKotlin.isCustomDialogAlreadyShowing(validFragmentManager) && customException != null) if (customException.isTechnicalError)
            requireContext().showAlertDialogWithErrorCode(4) else requireContext().showAlertDialog(
            title = customException.title, msg = customException.message,
            positiveButtonText = getString(R.string.ok)
        )
    }
}
