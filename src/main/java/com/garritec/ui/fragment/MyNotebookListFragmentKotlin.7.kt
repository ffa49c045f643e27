package com.garritec.ui.fragment

import android.content.DialogInterface
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.TreeViewAdapterKotlin
import com.garritec.bean.Notebook
import com.garritec.config.QbankApplication
import com.garritec.databinding.FragmentNotebookListBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.showAlertDialog
import com.garritec.listeners.GoBackInterface
import com.garritec.listeners.ItemNotebookMoveHelperKotlin
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.LinkNotebookViewModelKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyNotebookListFragmentKotlin : Fragment(), View.OnTouchListener, GoBackInterface {

    lateinit var notebookListViewModel: MyNotebookListViewModelKotlin
    private lateinit var binding: FragmentNotebookListBinding
    private var treeViewAdapter: TreeViewAdapterKotlin? = null
    private lateinit var linkNotebookViewModel: LinkNotebookViewModelKotlin
    private var qBankApplication: QbankApplication? = null
    private lateinit var recyclerView: RecyclerView
    private var itemNotebookMoveHelper: ItemNotebookMoveHelperKotlin? = null

    private fun displayTreeView() {
        // Store the notes list view in recyclerView
        recyclerView = binding.notesList

        if (!notebookListViewModel.isTablet) {
            // Setting the white background color
            if (notebookListViewModel.colorMode == QbankEnumsKotlin.ColorMode.WHITE.colorModeId) {
                recyclerView.setBackgroundColor(recyclerView.resources.getColor(R.color.white, null))
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // setting the adapter
        val app = qBankApplication
        val subscription = app?.subscription
        // Without an application or subscription there is no adapter, so the move helper and swipe
        // handling below are never attached.
        treeViewAdapter = if (app == null || subscription == null) {
            null
        } else {
            TreeViewAdapterKotlin(
                notebookListViewModel,
                linkNotebookViewModel.subscriptionLinks,
                subscription
            )
        }
        recyclerView.adapter = treeViewAdapter

        // Base row colour; GRAY, BLACK and SEPIA colour modes override it below, and other modes
        // keep it.
        var itemViewBackgroundColor: Int = if (notebookListViewModel.isTablet) {
            requireContext().getColor(R.color.flashcard_background)
        } else {
            requireContext().getColor(R.color.white)
        }
        var iconTintColor: Int = requireContext().getColor(R.color.gray_CACBCC)

        when (notebookListViewModel.colorMode) {
            QbankEnumsKotlin.ColorMode.GRAY.colorModeId -> {
                itemViewBackgroundColor = resources.getColor(R.color.whitish, null)
            }

            QbankEnumsKotlin.ColorMode.BLACK.colorModeId -> {
                itemViewBackgroundColor =
                    resources.getColor(R.color.cfa_night_test_header, null)
                iconTintColor = requireContext().getColor(R.color.grey_423E3E)
            }

            QbankEnumsKotlin.ColorMode.SEPIA.colorModeId -> {
                itemViewBackgroundColor =
                    resources.getColor(R.color.cfa_sepia_flashcard_screen_background_color, null)
            }
        }

        // item touch helper for the notes list
        itemNotebookMoveHelper = treeViewAdapter?.let {
            ItemNotebookMoveHelperKotlin(
                it, requireContext(), itemViewBackgroundColor, iconTintColor, notebookListViewModel.isDisplayMoveNoteListFromView
            )
        }
        itemNotebookMoveHelper?.let {
            ItemTouchHelper(it).attachToRecyclerView(binding.notesList)
        }

        // A pending note operation keeps its snackbar visible when the list is rebuilt.
        notebookListViewModel.currentNoteOperation?.let { makeSnackbar(it).show() }
    }

    private fun deleteNoteActionPerformed(position: Int) {
        val notebook = notebookListViewModel.notebookList[position] as Notebook
        if (notebookListViewModel.currentNotebookScreen == QbankEnumsKotlin.NotebookScreen.EDIT_CREATE_NEW_NOTE || notebookListViewModel.currentNotebookScreen == QbankEnumsKotlin.NotebookScreen.EDIT_EXISTING_NOTE) {
            val selectedNotebookId = notebookListViewModel.selectedNotebookId.get()

            // The delete dialog opens only for the note open in the editor; deleting any other
            // note first prompts to save the note being edited.
            if (selectedNotebookId != null && selectedNotebookId == notebook.id) {
                // The note being edited is the one to delete
                displayDeleteCustomDialog(position)
            } else {
                // Rebinding the row puts it back in its normal state, since no delete happens on
                // this path.
                treeViewAdapter?.notifyItemChanged(position)
                // The save prompt is told not to move on to the edit screen once it is handled.
                notebookListViewModel.shouldGoToEditScreen = false
                notebookListViewModel.displaySaveNotePopup.call()
            }
        } else {
            displayDeleteCustomDialog(position)
        }
    }

    private class DisplayDeleteCustomDialog1(
        private val fragment: Fragment?,
        private val notebookListFragmentKotlin: MyNotebookListFragmentKotlin,
        private val position: Int
    ) : (DialogInterface) -> Unit {
        private var isDeleteSuccess = false
        override fun invoke(dialog: DialogInterface) {
            // The lambda only writes isDeleteSuccess; the result is read in the completion
            // callback, so the delete must finish before that callback runs.
            Completable.fromAction {
                isDeleteSuccess = notebookListFragmentKotlin.notebookListViewModel.deleteNote(position)
            }
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Nothing in the list changes when deleteNote reports failure.
                    if (isDeleteSuccess) {
                        // The row view exists only while it is laid out on screen; an off-screen
                        // position has no view to animate.
                        val itemView = (fragment as MyNotebookListFragmentKotlin?)?.
                        recyclerView?.layoutManager?.findViewByPosition(position)
                        // With no visible row, the whole list is rebound instead of running the
                        // per-item delete on a view.
                        if (itemView == null) {
                            (fragment)?.treeViewAdapter?.notifyDataSetChanged()
                        } else {
                            (fragment)?.treeViewAdapter?.deleteItem(position, itemView)
                        }
                    }
                }
            // The dialog is dismissed right after subscribing, without waiting for the delete to
            // complete.
            dialog.dismiss()
            // Clearing currentNoteOperation keeps displayTreeView from showing the snackbar for
            // this delete when the list is rebuilt.
            notebookListFragmentKotlin.notebookListViewModel.currentNoteOperation = null
        }
    }

    private fun displayDeleteCustomDialog(position: Int) {
        // The snackbar is dismissed first so it does not overlap the confirmation dialog.
        dismissSnackbar(true)
        val validFragmentManager = getValidFragmentManager()
        val fragment = validFragmentManager?.findFragmentById(R.id.container_body)
        // A note with, for example, 3 child notes gets a message saying 3 subnotes are linked to
        // it before the delete warning.
        var totalChildNotesCount = notebookListViewModel.getTotalChildNotesCount(notebookListViewModel.notebookList[position] as Notebook)

        val title = requireContext().getString(R.string.delete_note)
        val message: String = if (totalChildNotesCount > 0) {
                requireContext().getString(R.string.there_are) +
                        (totalChildNotesCount) +
                        getString(R.string.subnotes_associated) +
                        getString(R.string.delete_notebook_message)
        } else {
            getString(R.string.delete_notebook_message)
        }
        requireContext().showAlertDialog(
            title,
            message,
            positiveButtonText = "Delete",
            negativeButtonText = "Cancel",
            positiveButtonClickListener = DisplayDeleteCustomDialog1(fragment, this, position),
            negativeButtonClickListener = { dialog: DialogInterface ->
                notebookListViewModel.currentNoteOperation = null
                if (fragment is MyNotebookListFragmentKotlin) {
                    // recover or restore the note again in ui.
                    fragment.treeViewAdapter?.notifyItemChanged(position)
                }
            }
        )

        activity?.let { it.closeKeyBoard() }
    }

    private fun beginViewNotebookFragment(notebookId: String) {
        // A missing id or an id mapped to null both return without touching the selection or the
        // saved last visit.
        if (notebookListViewModel.allNotebookMap[notebookId] == null) return

        if (!notebookListViewModel.allNotebookMap.containsKey(notebookId)) return

        var adapterPosition = -1
        var notebookList = ArrayList<Notebook?>()

        // The selection is set before the last-visit id is saved, so the saved value is this
        // notebookId.
        notebookListViewModel.selectedNotebookId.set(notebookId)


        val preferences = getPreferences()
        putLastVisitIdInPreferences(preferences, notebookListViewModel.selectedNotebookId.get())


        // In search mode only the selected notebook is shown
        if (notebookListViewModel.isSearchMode.get()) {

            val selectedNotebook = notebookListViewModel.allNotebookMap[notebookId]
            if (selectedNotebook != null) {
                notebookList.add(selectedNotebook)
            }
            // In search mode the list holds at most the selected notebook, so it always opens at
            // position 0.
            adapterPosition = 0


        } else {
            // Find the parent note to send --> MyNotebookViewFrag
            val searchedNotebook = notebookListViewModel.findFirstLevelParent(notebookId)

            if (searchedNotebook != null) {
                // The list is filled from the first-level parent's tree, and the returned position
                // is -1 when the notebook is not found.
                adapterPosition = notebookListViewModel.getUpdatedAdapterPosition(
                        notebookList,
                        notebookId,
                        searchedNotebook,
                        -1
                    )
            }
        }

        // A position of -1 means nothing is opened and no transaction starts.
        if (adapterPosition != -1) {
            val activity = activity
            val validFragmentManager = activity?.getValidFragmentManager()

            val fragment = validFragmentManager?.beginTransaction()

            // Sending Content To Fragment
            val myNotebookViewFragmentKotlin = MyNotebookViewFragmentKotlin()
            val bundle = bundleOf(
                "NOTEBOOK_ADAPTER_LIST" to notebookList,
                "ADAPTER_POSITION" to adapterPosition
            )
            myNotebookViewFragmentKotlin.arguments = bundle
            // On tablets the view opens in the second pane; on phones it replaces the list.
            fragment?.replace(
                if (notebookListViewModel.isTablet) R.id.second_container_body
                else R.id.container_body,
                myNotebookViewFragmentKotlin,
                "MyNotebookView"
            )

            // Only phones add the change to the back stack, so Back returns to the list there.
            if (!notebookListViewModel.isTablet) {
                fragment?.addToBackStack(null)
            }
            // commitAllowingStateLoss lets the commit go through even after the state has been
            // saved, at the cost of the change possibly being lost if state is restored.
            fragment?.commitAllowingStateLoss()
        }
    }
}
