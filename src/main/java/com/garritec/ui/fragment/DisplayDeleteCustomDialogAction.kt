/*
 * Runs as the positive action of the delete-note dialog, and only when the current fragment is the
 * notebook list. It dismisses the dialog and looks up the note at the given position. An unsaved
 * placeholder note on the create screen is handled by an event alone. Any other note is marked as
 * a Delete operation and deleted through the view model when the network is available.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface

import androidx.fragment.app.Fragment

import com.garritec.bean.Notebook
import com.garritec.extensions.isNetworkAvailable
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

/**
 * Positive action of the delete-note dialog: deletes the selected note, or signals a delete
 * while a new unsaved note is being edited.
 */
internal class DisplayDeleteCustomDialogAction(private val currentFragment: Fragment, private val notebookFragment: MyNotebookListFragmentKotlin, private val position: Int) :
    Function1<DialogInterface, Unit> {
    override fun invoke(dialogInterface: DialogInterface) {
        if (currentFragment is MyNotebookListFragmentKotlin) {
            dialogInterface.dismiss()
            // Indexes notebookList directly, so position must be within the current list or this
            // throws.
            val notebookToDelete: Notebook = notebookFragment.notebookListViewModel.notebookList[position]
            // A dummy id on the create-new-note screen means the note was never saved, so nothing
            // is sent; navigation to the edit screen is cancelled and the event carries true
            // instead.
            if (notebookFragment.notebookListViewModel.isDummyNotebookId(notebookToDelete.id) && notebookFragment.notebookListViewModel.currentNotebookScreen == QbankEnumsKotlin.NotebookScreen.EDIT_CREATE_NEW_NOTE) {
                notebookFragment.notebookListViewModel.shouldGoToEditScreen = false
                notebookFragment.notebookListViewModel.onDeleteNoteWhileEditEvent.setValue(true)
                return
            }
            notebookFragment.notebookListViewModel.currentNoteOperation = MyNotebookListViewModelKotlin.NoteOperationType.Delete
            // false tells observers this is an ordinary delete, not the unsaved-note case.
            notebookFragment.notebookListViewModel.onDeleteNoteWhileEditEvent.setValue(false)
            if (notebookFragment.qBankApplication.isNetworkAvailable()) {
                notebookFragment.notebookListViewModel.deleteUndoDeleteNote(notebookToDelete, QbankEnumsKotlin.NotebookActionType.DELETE, false)
            } else {
                notebookFragment.notebookListViewModel.networkUnavailable()
            }
        }
    }
}
