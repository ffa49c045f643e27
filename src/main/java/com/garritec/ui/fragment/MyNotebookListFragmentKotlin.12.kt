package com.garritec.ui.fragment

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.TreeViewAdapterKotlin
import com.garritec.bean.Notebook
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.showAlertDialog
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

class MyNotebookListFragmentKotlin : Fragment(), View.OnTouchListener,
    GoBackInterface {
    lateinit var notebookListViewModel: MyNotebookListViewModelKotlin
    private lateinit var recyclerView: RecyclerView
    private var treeViewAdapter: TreeViewAdapterKotlin? = null

    private fun displayInvalidMoveAlert(
        oldIndex: Int,
        newIndex: Int,
        noteToMove: Notebook,
        invalidMoveType: Int
    ) {

        // Any type other than 1 is treated as the level-limit case.
        val message: String =
            if (invalidMoveType == 1) {
                "Active notes cannot be moved under deleted notes."
            } else {
                "Unable to move content to desired location, as there can only be ${notebookListViewModel.noteBook.maxLevel} levels of notes."
            }

        requireContext().showAlertDialog(
            "Move Note",
            message,
            positiveButtonText = "Ok",
            onPositiveClick = { _: DialogInterface ->
                val currentFragment =
                    this.getValidFragmentManager()?.findFragmentById(R.id.container_body)
                revertMoveForUI(oldIndex, newIndex, noteToMove, currentFragment)
            })
    }

    private fun revertMoveForUI(
        oldIndex: Int,
        newIndex: Int,
        notebook: Notebook,
        currentFragment: Fragment?
    ) {
        // Either index being -1 means no move is recorded, so there is nothing to undo and the
        // list is left untouched.
        if (oldIndex == -1 || newIndex == -1) return
        // Undo order matters: the note is first taken out at the index it was dropped to, then put
        // back at its old index. Swapping these steps would shift the positions and put the note
        // in the wrong place.
        notebookListViewModel.notebookList.removeAt(newIndex)
        (currentFragment as MyNotebookListFragmentKotlin?)?.treeViewAdapter?.notifyItemRemoved(
            newIndex
        )
        notebookListViewModel.notebookList.add(oldIndex, notebook)
        currentFragment?.treeViewAdapter?.notifyItemInserted(oldIndex)
        currentFragment?.recyclerView?.scrollToPosition(oldIndex)
    }

    private fun showDialogToAddNoteInSameOrSubLevel() {
        dismissSnackbar(true)
        if (notebookListViewModel.oldIndex == -1)
            return
        if (notebookListViewModel.newIndex != -1) {
            notebookListViewModel.noteToMove =
                notebookListViewModel.notebookList[notebookListViewModel.newIndex]
            // The neighbour is taken on the side the note came from. For example, moving from 5 up
            // to 2 uses item 3, and moving from 2 down to 5 uses item 4.
            notebookListViewModel.noteMoveNextTo =
                if (notebookListViewModel.newIndex < notebookListViewModel.oldIndex)
                    notebookListViewModel.notebookList[notebookListViewModel.newIndex + 1]
                else notebookListViewModel.notebookList[notebookListViewModel.newIndex - 1]

            val alertFragmentDialog = CustomDialogFragment()

            alertFragmentDialog.setTitle("Move Note")
            notebookListViewModel.noteMoveNextTo?.title?.let { noteTitle ->
                alertFragmentDialog.setMessage("Would you like to move this note inside $noteTitle?")
            }
            alertFragmentDialog.setPositiveButtonText("Sub-level")
            // A note whose id equals its subscriptionId as text gets no "Same Level" option, so
            // only sub-level or cancel can be chosen.
            if (notebookListViewModel.noteMoveNextTo?.id != notebookListViewModel.noteMoveNextTo?.subscriptionId.toString()) {
                alertFragmentDialog.setNegativeButtonText("Same Level")
            } else {
                alertFragmentDialog.setDisplayNegativeButton(false)
            }
            alertFragmentDialog.setNeutralButtonText("Cancel")
            alertFragmentDialog.setDisplayNeutralButton(true)
            val onAlertClick = DialogInterface.OnClickListener { dialog, which ->
                val currentFragment = alertFragmentDialog.getValidFragmentManager()
                    ?.findFragmentById(R.id.container_body)
                // Clicks are ignored unless this notebook list is still the fragment shown in the
                // container.
                if (currentFragment is MyNotebookListFragmentKotlin) {
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            dialog.dismiss()
                            notebookListViewModel.moveNote(true)
                        }

                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog.dismiss()
                            notebookListViewModel.moveNote(false)
                        }

                        DialogInterface.BUTTON_NEUTRAL -> {
                            dialog.dismiss()
                            notebookListViewModel.noteToMove?.let {
                                revertMoveForUI(
                                    notebookListViewModel.oldIndex,
                                    notebookListViewModel.newIndex,
                                    it,
                                    currentFragment
                                )
                            }
                        }
                    }
                }
            }
            alertFragmentDialog.setPositiveButtonClick(onAlertClick)
            alertFragmentDialog.setNegativeButtonClick(onAlertClick)
            alertFragmentDialog.setNeutralButtonClick(onAlertClick)
            // Back is turned off so that the dialog can only close through a button, and every way
            // of closing it either moves the note or undoes the move.
            alertFragmentDialog.setDismissOnKeyCodeBack(false)
            alertFragmentDialog.show(requireActivity())
        }
    }
}
