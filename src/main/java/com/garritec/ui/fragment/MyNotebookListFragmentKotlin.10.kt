package com.garritec.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.TreeViewAdapterKotlin
import com.garritec.bean.Notebook
import com.garritec.databinding.FragmentNotebookListBinding
import com.garritec.extensions.getValidFragmentManager
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.QbankEnumsKotlin.NotebookScreen
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

class MyNotebookListFragmentKotlin : Fragment(), View.OnTouchListener,
    GoBackInterface {
    private var treeViewAdapter: TreeViewAdapterKotlin?= null
    private lateinit var recyclerView: RecyclerView
    private lateinit var binding: FragmentNotebookListBinding
    lateinit var notebookListViewModel: MyNotebookListViewModelKotlin
    companion object

    /**
     * Captures the row index before deleteNotebook runs; once the item is gone from the list,
     * indexOf would return -1.
     */
    private fun removeNoteFromLocalAndUI(notebookToRemove: Notebook?) {
        var indexOf = notebookListViewModel.getNotebookList().indexOf(notebookToRemove)
        notebookToRemove?.id?.let { notebookListViewModel.deleteNotebook(it) }
        if (indexOf != -1) {
            treeViewAdapter?.notifyItemRemoved(indexOf)
            // The row above the removed one is redrawn because its appearance can depend on what
            // follows it. At index 0 there is no such row.
            if (indexOf > 0) {
                treeViewAdapter?.notifyItemChanged(--indexOf)
            }
        }
    }

    private fun handleOnDeleteEditedNotebookComplete(noteIdToDelete:String) {
        // Select the next note unless deleted notes are shown or the notebook is empty
        if (notebookListViewModel.isShowDeletedNotesEnabled.not()) {
            if (notebookListViewModel.isEntireNotebookEmpty.not()) {
                // The next id is chosen before the note is removed, so getNextNotebookId can still
                // locate it in the list.
                notebookListViewModel.selectedNotebookId.set(notebookListViewModel.getNextNotebookId(noteIdToDelete))
            }
        }

        //Update TreeViewAdapter accordingly
        val notebookToDelete: Notebook? = notebookListViewModel.allNotebookMap[noteIdToDelete]
        // A dummy note is deleted and its row removed from the adapter here. A real note is only
        // marked deleted locally, and the row stays in place.
        if(notebookListViewModel.isDummyNotebookId(noteIdToDelete)) {
            removeNoteFromLocalAndUI(notebookToDelete)
        }else if (notebookToDelete != null) {
            notebookListViewModel.deleteNoteLocally(notebookToDelete, false)
        }
        // A null notebookToDelete gives a null key, so no parent is found and nothing is expanded
        // or collapsed.
        val parentNote: Notebook?= notebookListViewModel.allNotebookMap[notebookToDelete?.parentNoteId]
        if (parentNote != null) {
            notebookListViewModel.expandCollapseNote(parentNote)
        }

        val isEntireNotebookEmpty = notebookListViewModel.isEntireNotebookEmpty
        // With nothing left, the edit fragment is closed and the screen returns to DEFAULT showing
        // the create-notebook message.
        if (isEntireNotebookEmpty) {
            //Add Create Notebook Message
            notebookListViewModel.isNotebookEmpty().set(true)
            removeFragment("MyNotebookEdit")
            notebookListViewModel.currentNotebookScreen = NotebookScreen.DEFAULT
            displayToolBarIcons()
            (activity as? ParentActivity)?.setCurrentFragment("My Notebook")
        } else {
            putLastVisitIdInPreferences(preferences, notebookListViewModel.selectedNotebookId.get())
            setNoteListLongPressDragEnable(true)
            if (notebookListViewModel.isTablet) {
                // Only tablets show the selected note in a second pane, so only tablets reload it
                // after a delete.
                notebookListViewModel.selectedNotebookId.get()?.let { beginViewNotebookFragment(it) }
            }
        }
    }

    private fun handleOnClickViewNotebook(noteId: String) {
        // Avoid re-loading the same note when tapped note is already selected
        if (notebookListViewModel.isTablet && (noteId == notebookListViewModel.selectedNotebookId.get()) && (getValidFragmentManager()?.findFragmentById(R.id.second_container_body) is MyNotebookSearchListFragmentKotlin).not()) {
            return
        }

        // User navigates from someone would make Add content here available flag true to another note. Then navigation for add html should also be enabled properly.
        if (notebookListViewModel.htmlToAdd.isNullOrBlank().not()) {
            notebookListViewModel.setAddContentHereMode(true)
        }


        putLastVisitIdInPreferences(preferences, noteId)

        // While editing, the edit screen decides what happens next through
        // onSelectAnotherNoteWhileEdit. The false flag means it should move to viewing rather than
        // editing.
        if(notebookListViewModel.currentNotebookScreen == NotebookScreen.EDIT_EXISTING_NOTE || notebookListViewModel.currentNotebookScreen == NotebookScreen.EDIT_CREATE_NEW_NOTE) {
            // User is editing existing or new note. Then user selected the another note from autocomplete or existing note list or from search search list
            notebookListViewModel.setShouldGoToEditScreen(false)
            notebookListViewModel.selectedNotebookId.set(noteId)
            notebookListViewModel.onSelectAnotherNoteWhileEdit.call()
        } else {
            // Normal scenario where user tapped another note
            runCatching {
                beginViewNotebookFragment(noteId)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    // User prepare to created new note based on clickedNoteId
    private fun handleOnClickCreateNewNote(clickedNoteId: String, activity: FragmentActivity) {
        dismissSnackbar(true)
        if (notebookListViewModel.isNotebookEmpty().get()) {
            notebookListViewModel.isNotebookEmpty().set(false)
        }
        if (notebookListViewModel.isSearchMode().get()) {
            // Search is cleared first so the new placeholder is inserted into the full tree
            // instead of into filtered results.
            binding.searchView.setQuery("", false)
            notebookListViewModel.clearSearchData()
        }

        val newNotebook: Notebook? = notebookListViewModel.prepareCreateNewNotebookData(clickedNoteId)
        newNotebook?.let { addCreateNewNotebookToCollections(clickedNoteId, it , treeViewAdapter, recyclerView) }
        // The whole list is refreshed because inserting the new note can shift several rows.
        treeViewAdapter?.notifyDataSetChanged()

        putLastVisitIdInPreferences(preferences, newNotebook?.id)

        if(notebookListViewModel.currentNotebookScreen == NotebookScreen.EDIT_EXISTING_NOTE || notebookListViewModel.currentNotebookScreen == NotebookScreen.EDIT_CREATE_NEW_NOTE) {
            // User is already editing the note.
            notebookListViewModel.setShouldGoToEditScreen(true)
            notebookListViewModel.onSelectAnotherNoteWhileEdit.call()
        }else {
            // Across phone or tablet. Explicitly user creating new notebook for the note.
            newNotebook?.let { beginEditNotebookFragment(it, activity) }
        }
    }
}
