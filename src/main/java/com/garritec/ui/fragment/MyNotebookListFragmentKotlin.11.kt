package com.garritec.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garritec.adapters.TreeViewAdapterKotlin
import com.garritec.bean.Notebook
import com.garritec.listeners.GoBackInterface
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

class MyNotebookListFragmentKotlin : Fragment(), View.OnTouchListener, GoBackInterface {

    lateinit var notebookListViewModel: MyNotebookListViewModelKotlin

    private lateinit var recyclerView: RecyclerView

    private var treeViewAdapter: TreeViewAdapterKotlin? = null

    private fun handleAutomatedBeginViewFragmentFlow() {
        if (notebookListViewModel.savedNotebook == null && notebookListViewModel.isEntireNotebookEmpty) {
            notebookListViewModel.isNotebookEmpty.set(true)
            displayTreeView()
            if (notebookListViewModel.isAddContentHereMode) {
                displayCreateNoteAlertDialog()
            }
            return
        }

        // A dummy id is kept as the default only when the whole notebook is empty; otherwise the
        // first available note's id is used. A null id becomes the text "null" through toString().
        val firstAvailableNoteId = if (notebookListViewModel.isEntireNotebookEmpty &&
            notebookListViewModel.isDummyNotebookId(notebookListViewModel.savedNotebook?.id)
        ) {
            notebookListViewModel.savedNotebook?.id.toString()
        } else {
            notebookListViewModel.firstAvailableNote?.id.toString()
        }
        var automatedOpeningNotebookId: String? =
            getPreferences().getString("last_visit_notebook_id_preference_key", firstAvailableNoteId)
        // The preference is rewritten only when the stored id already equals the default; any
        // other stored id is resolved by the branches below and is not written back here.
        automatedOpeningNotebookId = if (automatedOpeningNotebookId == firstAvailableNoteId) {
            putLastVisitIdInPreferences(getPreferences(), automatedOpeningNotebookId)
            automatedOpeningNotebookId
        } else {
            // Fall back to the first available note when the stored id is unknown or not usable
            if ((!notebookListViewModel.isDummyNotebookId(automatedOpeningNotebookId) &&
                        !notebookListViewModel.allNotebookMap.containsKey(automatedOpeningNotebookId)) ||
                (notebookListViewModel.savedNotebook == null && notebookListViewModel.isDummyNotebookId(
                    automatedOpeningNotebookId
                ))
            ) {
                firstAvailableNoteId
            } else if (!notebookListViewModel.isShowDeletedNotesEnabled &&
                notebookListViewModel.allNotebookMap.containsKey(automatedOpeningNotebookId) &&
                notebookListViewModel.allNotebookMap[automatedOpeningNotebookId]?.isDeleted == true
            ) {
                firstAvailableNoteId
            } else {
                val savedNotebook = notebookListViewModel.savedNotebook
                // A stale dummy id is swapped for the saved notebook's own dummy id, so the
                // pending new notebook is the one opened.
                if (savedNotebook != null &&
                    notebookListViewModel.isDummyNotebookId(automatedOpeningNotebookId) &&
                    automatedOpeningNotebookId != savedNotebook.id
                ) {
                    savedNotebook.id
                } else {
                    automatedOpeningNotebookId
                }
            }
        }

        // The saved notebook's parent takes priority; without it, the opened note's parent is
        // used, and a missing note yields the text "null".
        val parentNoteIdToExpand: String =
            notebookListViewModel.savedNotebook?.parentNoteId
                ?: notebookListViewModel.allNotebookMap[automatedOpeningNotebookId]?.parentNoteId.toString()
        notebookListViewModel.setParentsExpanded(parentNoteIdToExpand)
        displayTreeView()
        // The unsaved notebook is inserted into the tree only when a dummy id is being opened,
        // after displayTreeView has set up the adapter.
        notebookListViewModel.savedNotebook?.let { newNotebook ->
            if (notebookListViewModel.isDummyNotebookId(automatedOpeningNotebookId)) {
                addCreateNewNotebookToCollections(
                    newNotebook.parentNoteId,
                    newNotebook,
                    treeViewAdapter,
                    recyclerView
                )
            }
        }
        // On phones a dummy saved notebook opens straight into the edit screen; otherwise the note
        // is opened for viewing.
        if (!notebookListViewModel.isTablet && notebookListViewModel.isDummyNotebookId(notebookListViewModel.savedNotebook?.id)) {
            notebookListViewModel.allNotebookMap[automatedOpeningNotebookId]?.let { notebook ->
                beginEditNotebookFragment(notebook, requireActivity())
            }
        } else {
            automatedOpeningNotebookId?.let {
                beginViewNotebookFragment(it)
            }
        }
    }

    private fun changeSelectedNotebookIdAfterStatusChange() {
        notebookListViewModel.isNotebookEmpty.set(notebookListViewModel.isEntireNotebookEmpty)
        // Only the tablet layout shows a selected note beside the list, so phones stop after the
        // empty flag is updated.
        if (!notebookListViewModel.isTablet) return
        when {
            notebookListViewModel.isNotebookEmpty.get() -> {
                displayToolBarIcons()
            }
            notebookListViewModel.selectedNotebookId.get() == "" ||
                    notebookListViewModel.isDummyNotebookId(notebookListViewModel.selectedNotebookId.get())
            -> {
                handleAutomatedBeginViewFragmentFlow()
            }
            // With deleted notes hidden, selection moves to the first available note and expands
            // it; the result may be null, in which case no view is opened.
            notebookListViewModel.allNotebookMap[notebookListViewModel.selectedNotebookId.get()]?.isDeleted == true -> {
                if (!notebookListViewModel.isShowDeletedNotesEnabled) {
                    val firstAvailableNote = notebookListViewModel.firstAvailableNote
                    notebookListViewModel.selectedNotebookId.set(firstAvailableNote?.id)
                    if (firstAvailableNote?.isExpanded != true) {
                        firstAvailableNote?.isExpanded = true
                    }
                }
                notebookListViewModel.selectedNotebookId.get()?.let {
                    beginViewNotebookFragment(it)
                }
            }
        }
    }

}
