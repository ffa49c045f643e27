package com.garritec.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garritec.adapters.TreeViewAdapterKotlin
import com.garritec.databinding.FragmentNotebookListBinding
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.LinkNotebookViewModelKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

class MyNotebookListFragmentKotlin : Fragment(), View.OnTouchListener, GoBackInterface {
    /** Data binding object for Notebook list fragment layout */
    private lateinit var binding: FragmentNotebookListBinding

    /** Recycler view from layout */
    private lateinit var recyclerView: RecyclerView

    /** Link notebook view model */
    private lateinit var linkNotebookViewModel: LinkNotebookViewModelKotlin

    internal lateinit var notebookListViewModel: MyNotebookListViewModelKotlin

    private var treeViewAdapter: TreeViewAdapterKotlin? = null

    /**
     * initialize the observers .
     */
    private fun initializeObservers() {
        //Observables
        notebookListViewModel.onFetchNoteListComplete.observe(this) { isEmpty ->
            if (isEmpty) {
                // The selected id is cleared when its notebook no longer exists in the map, so the
                // status-change step never looks up a removed entry.
                if (!notebookListViewModel.allNotebookMap.containsKey(notebookListViewModel.selectedNotebookId.get())) {
                    // An empty string stands for "no notebook selected".
                    notebookListViewModel.selectedNotebookId.set("")
                }
                changeSelectedNotebookIdAfterStatusChange()
                recyclerView = binding.notesList
                recyclerView.adapter = treeViewAdapter
                treeViewAdapter?.notifyDataSetChanged()
            } else {
                displayToolBarIcons()
                initializeLinkSubscription()
                // A null id is turned into the empty-string form, so later code can treat "no
                // selection" the same way on both paths.
                if (notebookListViewModel.selectedNotebookId.get() == null) {
                    notebookListViewModel.selectedNotebookId.set("")
                }
                // On phones the tree is shown unless a saved notebook is waiting to be reopened.
                // Tablets always go through the automated view flow.
                if (!notebookListViewModel.isTablet) {
                    if (notebookListViewModel.savedNotebook == null) {
                        if (notebookListViewModel.isEntireNotebookEmpty) {
                            notebookListViewModel.isNotebookEmpty.set(true)
                        }
                        displayTreeView()
                    } else {
                        handleAutomatedBeginViewFragmentFlow()
                    }
                } else {
                    handleAutomatedBeginViewFragmentFlow()
                }
            }
        }

        notebookListViewModel.onViewNote.observe(this) { noteID ->
            if (!notebookListViewModel.isTablet) {
                // Phones dismiss any undo snackbar before opening a note. Tablets keep it.
                dismissSnackbar(true)
            }

            handleOnClickViewNotebook(noteID)

        }

        notebookListViewModel.onCreateNewNote.observe(this) { questionId ->
            handleOnClickCreateNewNote(questionId, requireActivity())
        }

        notebookListViewModel.onRestoreNote.observe(this) { noteID ->
            dismissSnackbar(true)
            handleRestoreNotebook(noteID)
        }

        notebookListViewModel.onEditNoteCompleteEvent.observe(this) { noteID ->
            handleOnEditNotebookComplete(noteID)
        }

        notebookListViewModel.onDiscardEditedNotebookCompleteEvent.observe(this) { noteID ->
            handleOnDeleteEditedNotebookComplete(noteID)
        }

        //link subscription error observation
        linkNotebookViewModel.exception.observe(this) { customException ->
            showException(customException)
        }

        //Note CRUD operation error observation
        notebookListViewModel.exception.observe(this) { customException ->

            showException(customException)

            // The adapter is only refreshed and the operation state only cleared when an API
            // failure happened during a pending note operation. This puts back rows that were
            // changed before the call failed.
            if (notebookListViewModel.isAPIFailed) {
                if (notebookListViewModel.currentNoteOperation != null) {
                    treeViewAdapter?.notifyDataSetChanged()
                    notebookListViewModel.currentNoteOperation = null
                    notebookListViewModel.isAPIFailed = false
                }
            }
        }

        //Event to handle delete confirmation for Notes
        notebookListViewModel.displayDeleteCustomDialog.observe(this) { position ->

            deleteNoteActionPerformed(position!!)
        }

        //Event to handle display of invalid move alert.
        notebookListViewModel.onInvalidMove.observe(this) { position ->
            val noteToMove = notebookListViewModel.noteToMove
            if (noteToMove != null && position != null) {
                displayInvalidMoveAlert(notebookListViewModel.oldIndex, notebookListViewModel.newIndex, noteToMove, position)
            }
        }

        //Event to display move alert
        notebookListViewModel.onMoveNote.observe(this) { showDialogToAddNoteInSameOrSubLevel() }

        //Event to handle move operation completed
        notebookListViewModel.onMoveCompletedEvent.observe(this) {
            // The binding's list is reassigned and the adapter reattached here because this event
            // can arrive before the list was set up on another path.
            recyclerView = binding.notesList
            recyclerView.adapter = treeViewAdapter
            treeViewAdapter?.notifyDataSetChanged()
            // The move data is cleared before the UI refresh and the undo snackbar, so they run
            // against a finished move.
            notebookListViewModel.clearMoveData()
            refreshViewNotebookUI()
            displayUndoSnackBar(MyNotebookListViewModelKotlin.NoteOperationType.MoveTo)
        }

        // triggered when the undo call for a move or delete operation completes
        notebookListViewModel.onUndoMoveDeleteCallCompletedEvent.observe(this) { isAdvancedSearchUndoCall ->
            recyclerView = binding.notesList
            recyclerView.adapter = treeViewAdapter
            treeViewAdapter?.notifyDataSetChanged()
            // This scrolls to the restored note. If it is not in the flat list, indexOf returns
            // -1.
            recyclerView.scrollToPosition(notebookListViewModel.notebookList.indexOf(notebookListViewModel.deletedNote))
            notebookListViewModel.isNotebookEmpty.set(notebookListViewModel.isEntireNotebookEmpty)
            // An undo started from advanced search goes back to the search results and skips the
            // tablet and phone handling below.
            if (notebookListViewModel.isSearchMode.get() && isAdvancedSearchUndoCall) {
                recyclerView.scrollToPosition(0)
                beginSearchViewListFragment()
                binding.searchView.clearFocus()
                return@observe
            }
            if (notebookListViewModel.isNotebookEmpty.get()) {  //When all the notes are deleted in Notebook

                displayToolBarIcons()
            }

            if (!notebookListViewModel.isTablet) {
                notebookListViewModel.clearNoteOperationData()
            } else {
                if (isAdvancedSearchUndoCall) {
                    val rootChildNotes = notebookListViewModel.allNotebookMap["0"]?.childNotes
                    // The restored note is opened only when the root has exactly one fewer child
                    // than the flat list. The loop keeps the last entry that is not at level 1.
                    if (rootChildNotes != null && rootChildNotes.size == notebookListViewModel.notebookList.size - 1) {
                        for (notebookItem in notebookListViewModel.notebookList) {
                            if (notebookItem.level != 1) {
                                notebookListViewModel.selectedNotebookId.set(notebookItem.id)
                            }
                        }
                        notebookListViewModel.selectedNotebookId.get()?.let { beginViewNotebookFragment(it) }
                    }
                }
                // On tablets the view-notebook screen is told the undo finished. Phones only clear
                // the operation data.
                notebookListViewModel.onUndoDeleteCallCompletedFromViewNotebookEvent.call()
            }
        }

        //observable to notify the adapter when the delete operation is complete
        notebookListViewModel.onDeleteNoteCompletedEvent.observe(this) {
            treeViewAdapter?.notifyDataSetChanged()

            notebookListViewModel.isNotebookEmpty.set(notebookListViewModel.isEntireNotebookEmpty)
            if (notebookListViewModel.isSearchMode.get()) {
                // This uses recyclerView without reassigning it, so it relies on an earlier event
                // having initialized it.
                recyclerView.scrollToPosition(0)
                beginSearchViewListFragment()
                binding.searchView.clearFocus()
                notebookListViewModel.currentNoteOperation?.let { displayUndoSnackBar(it) }
            } else {
                if (notebookListViewModel.isNotebookEmpty.get()) {  //When all the notes are deleted in Notebook

                    // Once the last note is deleted, the view screen is removed and the toolbar
                    // and current fragment name are reset.
                    removeFragment("MyNotebookView")
                    displayToolBarIcons()
                    (activity as? ParentActivity)?.setCurrentFragment("My Notebook")


                }

                //On deleting note, long press drag on note list should be enabled
                setNoteListLongPressDragEnable(true)

                if (!notebookListViewModel.isTablet) {
                    displayUndoSnackBar(MyNotebookListViewModelKotlin.NoteOperationType.Delete)
                } else {
                    // Deleting from an edit screen reopens the selected notebook and shows undo
                    // here. Otherwise the view-notebook screen handles the follow-up.
                    if (notebookListViewModel.currentNotebookScreen === QbankEnumsKotlin.NotebookScreen.EDIT_EXISTING_NOTE
                        || notebookListViewModel.currentNotebookScreen === QbankEnumsKotlin.NotebookScreen.EDIT_CREATE_NEW_NOTE
                    ) {
                        displayUndoSnackBar(MyNotebookListViewModelKotlin.NoteOperationType.Delete)
                        notebookListViewModel.selectedNotebookId.get()?.let { beginViewNotebookFragment(it) }
                    } else {
                        notebookListViewModel.onDeleteNoteCompletedFromViewNotebookEvent.call()
                    }
                }
            }


        }

        //Displays the next note in the list / undo delete Snackbar.
        notebookListViewModel.displayNextNoteOrShowUndoSnackbarEvent.observe(this) { isUndoOperation ->
            displayUndoSnackBar(MyNotebookListViewModelKotlin.NoteOperationType.Delete)
            if (isUndoOperation) {
                // With deleted notes shown, the index stays at the deleted note itself, so that
                // note is reopened after the undo.
                var index = notebookListViewModel.allNotebookMap[notebookListViewModel.deletedNote.parentNoteId]?.childNotes?.indexOf(notebookListViewModel.deletedNote) ?: -1

                if (!notebookListViewModel.isShowDeletedNotesEnabled) {    //skip the following notes that are already deleted
                    // Walks forward from the deleted note's slot past siblings already marked
                    // deleted, so the next note shown is a live one. If the deleted note is
                    // missing from its parent, the walk starts at -1 and the read at that index
                    // finds nothing, so the loop stops there.
                    while (index < (notebookListViewModel.allNotebookMap[notebookListViewModel.deletedNote.parentNoteId]?.childNotes?.size ?: 0) && notebookListViewModel.allNotebookMap[notebookListViewModel.deletedNote.parentNoteId]?.childNotes?.get(index)?.isDeleted == true) {
                        index++
                    }

                    //no note left after the deleted one, so fall back to the sibling note or to a note of another notebook.
                    if (index == notebookListViewModel.allNotebookMap[notebookListViewModel.deletedNote.parentNoteId]?.childNotes?.size) {
                        val siblingNote = notebookListViewModel.siblingNote
                        if (siblingNote != null) {
                            // The sibling is looked up again through allNotebookMap, so the index
                            // is that of the map's entry inside its parent's children. If either
                            // lookup fails, the index becomes -1.
                            index = notebookListViewModel.allNotebookMap[siblingNote.parentNoteId]?.childNotes?.indexOf(notebookListViewModel.allNotebookMap[siblingNote.id]) ?: -1
                        } //no sibling note: select the first note that is not deleted in another notebook.
                        else {
                            // The root entry "0" holds the top-level notebooks. The deleted note's
                            // own notebook is skipped because the walk above already found no live
                            // note in it.
                            val noteItems = notebookListViewModel.allNotebookMap["0"]?.childNotes
                            for (notebook in noteItems.orEmpty()) {
                                if (notebook.id == notebookListViewModel.deletedNote.parentNoteId) {
                                    continue
                                }
                                if (notebook.childNotes != null) {
                                    for (notebookNode in notebook.childNotes!!) {
                                        if (!notebookNode.isDeleted) {
                                            // The notebook is expanded before its note is opened
                                            // so the selected note is visible in the tree. The
                                            // early return skips the child-list lookup that
                                            // follows.
                                            notebook.isExpanded = true
                                            notebookNode.id?.let { beginViewNotebookFragment(it) }
                                            return@observe
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                val childNotes = notebookListViewModel.allNotebookMap[notebookListViewModel.deletedNote.parentNoteId]?.childNotes
                if (!childNotes.isNullOrEmpty()) {
                    // This reads the deleted note's parent list with the index from above. The
                    // index can be -1 or point into another notebook's list after the sibling
                    // fallback, and neither case is guarded here.
                    beginViewNotebookFragment(childNotes[index].id.toString())
                }
            }
        }

        //Event to enable or disable long press drag on the note list
        notebookListViewModel.setNoteListLongPressDragEnableEvent.observe(this) { isEnable -> setNoteListLongPressDragEnable(isEnable) }

        // Results are ignored while a move is started from the view-notebook screen.
        notebookListViewModel.onAdvancedSearchCompleteEvent.observe(this) { isHasSearchResults -> if (!notebookListViewModel.isMoveFromViewNotebook.get()) {
            recyclerView = binding.notesList
            recyclerView.adapter = treeViewAdapter
            treeViewAdapter?.notifyDataSetChanged()
            if (isHasSearchResults) {
                beginSearchViewListFragment()
            }
            binding.searchView.clearFocus()
        } }

        notebookListViewModel.onDismissSnackBarEvent.observe(this) { dismissSnackbar(true) }
    }
}
