package com.garritec.ui.fragment

import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.adapters.LinkNotebooksRecyclerAdapterKotlin
import com.garritec.adapters.TreeViewAdapterKotlin
import com.garritec.bean.Notebook
import com.garritec.config.QbankApplication
import com.garritec.databinding.LinkSubscriptionsPopupBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.validFragmentManager
import com.garritec.listeners.GoBackInterface
import com.garritec.listeners.ItemNotebookMoveHelperKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.LinkNotebookViewModelKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

class MyNotebookListFragmentKotlin : Fragment(), View.OnTouchListener, GoBackInterface {

    private lateinit var linkNotebookViewModel: LinkNotebookViewModelKotlin
    private lateinit var notebookListViewModel: MyNotebookListViewModelKotlin
    private lateinit var qBankApplication: QbankApplication
    private var itemNotebookMoveHelper: ItemNotebookMoveHelperKotlin?= null
    private var linkNotebooksRecyclerAdapter: LinkNotebooksRecyclerAdapterKotlin? = null
    private var linkSubscriptionBottomSheetDialog: BottomSheetDialog? = null
    private lateinit var linkSubscriptionsPopupBinding: LinkSubscriptionsPopupBinding
    /**
     * Leaving move mode goes back to the view-note screen. In search mode the activity handles
     * back; otherwise the selected notebook is reopened if an id is set.
     */
    private fun navigateBackToViewNotebook(isSearchMode: Boolean) {
        notebookListViewModel.isMoveFromViewNotebook.set(false)
        buildHeader()
        notebookListViewModel.currentNotebookScreen =
            QbankEnumsKotlin.NotebookScreen.VIEW_NOTE
        dismissSnackbar(true)
        if (isSearchMode) {
            val parentActivity = activity as? ParentActivity
            parentActivity?.backOrClose()
        } else {
            notebookListViewModel.selectedNotebookId.get()?.let { noteId ->
                beginViewNotebookFragment(noteId)
            }
        }
    }

    /**
     * The undo timer is started before the snackbar is shown, so the undo window runs while the
     * snackbar is visible.
     */
    private fun displayUndoSnackBar(noteOperationType: MyNotebookListViewModelKotlin.NoteOperationType) {
        notebookListViewModel.initUndoTimerThread()
        notebookListViewModel.undoTimerThread?.start()
        makeSnackbar(noteOperationType).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.closeKeyBoard()
        val parentActivity = activity as? ParentActivity

        // The back handler is cleared only when this fragment registered it, so a handler set by
        // another fragment stays in place.
        if (parentActivity?.goBackInterface == this) {
            val parentActivityN = activity as? ParentActivity
            parentActivityN?.setGoBackInterface(null)
        }
        // Notebook view, search and edit fragments are removed only if they are not the activity's
        // current fragment. Removal uses commitAllowingStateLoss because the state may already be
        // saved during destruction.
        if (activity is SubscriptionActivity) {
            val subscriptionActivity = activity as? SubscriptionActivity
            val fragmentManager = validFragmentManager
            val currentFragment = subscriptionActivity?.currentFragment.let {
                fragmentManager?.findFragmentByTag(it)
            }

            fragmentManager?.apply {
                val fragment = findFragmentByTag("MyNotebookView")
                if (fragment != null && currentFragment != fragment) {
                    beginTransaction().remove(fragment).commitAllowingStateLoss()
                    findFragmentByTag((requireActivity() as SubscriptionActivity).currentFragment)
                }

                val fragmentTag =findFragmentByTag("MyNotebookSearchList")
                if (fragmentTag != null && currentFragment != fragmentTag) {
                    beginTransaction().remove(fragmentTag).commitAllowingStateLoss()
                }

                val findFragmentByTag = findFragmentByTag("MyNotebookEdit")
                if (findFragmentByTag != null && currentFragment != findFragmentByTag) {
                    beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Does nothing and returns null when there are no preferences. apply() writes asynchronously.
     */
    private fun putLastVisitIdInPreferences(
        preferences: SharedPreferences?,
        id: String?,
    ): Unit? = preferences?.let {
        val editor = it.edit()
        editor.putString("last_visit_notebook_id_preference_key", id)
        editor.apply()
    }

    private fun setNoteListLongPressDragEnable(isEnable: Boolean) {
        itemNotebookMoveHelper?.let {
            itemNotebookMoveHelper?.setLongPressDragEnabled(isEnable)
        }
    }

    private fun addCreateNewNotebookToCollections(
        parentNoteId: String?,
        newNotebook: Notebook,
        adapter: TreeViewAdapterKotlin?,
        recyclerView: RecyclerView,
    ) {
        val parentNotebook = notebookListViewModel.allNotebookMap[parentNoteId]
        val notes = notebookListViewModel.noteBook.notes
        // Root notebooks go on top, child notebooks right below their parent
        var index = if (parentNoteId == "0") 0 else {
            notes.indexOf(parentNotebook) + 1
        }
        notes.add(index, newNotebook)
        adapter?.notifyItemInserted(index)
        if (parentNoteId == "0") {
            recyclerView.scrollToPosition(index)
        }

        // Expanding a collapsed parent: index - 1 is the parent's row. The pre-increment moves
        // past the new notebook, so existing children are inserted after it. For example, parent
        // at 3 and new notebook at 4 means children start at 5.
        if (parentNotebook?.isExpanded == false) {
            parentNotebook.isExpanded = true
            adapter?.notifyItemChanged(index - 1)
            val size = notebookListViewModel.addChildNotes(parentNotebook, ++index, true)
            adapter?.notifyItemRangeInserted(index, size)
        }

        // A parent with no children yet gets an empty list, so the new notebook can be added as
        // its first child.
        if (parentNotebook != null) {
            parentNotebook.childNotes =
                parentNotebook.childNotes ?: ArrayList()
        }

        parentNotebook?.childNotes?.add(0, newNotebook)

        // add entry to map
        newNotebook.id?.let { it ->
            notebookListViewModel.allNotebookMap[it] = newNotebook
        }

        // The source id comes from the saved notebook when it has an id, and falls back to the
        // current selection otherwise.
        var sourceNoteId: String? = null
        val savedNotebook = notebookListViewModel.savedNotebook
        savedNotebook?.let {
            val dragSourceId = it.id
            sourceNoteId = dragSourceId ?: notebookListViewModel.selectedNotebookId.get()
        } ?: run {
            sourceNoteId = notebookListViewModel.selectedNotebookId.get()
        }
        val dragSourceId = sourceNoteId
        // The previous selection is remembered only when the source is not a dummy notebook, so a
        // placeholder id is never restored as the old selection.
        if (!notebookListViewModel.isDummyNotebookId(dragSourceId)) {
            notebookListViewModel.oldSelectedNotebookId =
                notebookListViewModel.selectedNotebookId.get()
        }

        // Set new id to selectedNoteId
        notebookListViewModel.selectedNotebookId.set(newNotebook.id)
    }

    // Remove Fragment
    private fun removeFragment(fragmentTag: String): Int? {
        val fragmentManager = validFragmentManager
        val fragment = fragmentManager?.findFragmentByTag(fragmentTag)
        fragment?.let {
            val fragmentManagerN = validFragmentManager
            val fragmentTransaction = fragmentManagerN?.beginTransaction()
            fragmentTransaction?.remove(it)?.commit()?.let {
                return it
            }
        }
        return null
    }

    private fun setLinkSubscriptionRecyclerAdapter() {
        // The adapter is created once and reused. The bottom sheet is shown even when there are no
        // subscription links.
        if (linkNotebookViewModel.subscriptionLinks.isNotEmpty()) {
            if (linkNotebooksRecyclerAdapter == null) {
                linkNotebooksRecyclerAdapter = LinkNotebooksRecyclerAdapterKotlin(
                    linkNotebookViewModel.subscriptionLinks,
                    linkNotebookViewModel.selectedSubscriptionsToLink
                ) { buttonView, isChecked ->
                    if (linkNotebookViewModel.selectedSubscriptionsToLink.isEmpty()) {
                        linkNotebookViewModel.selectedSubscriptionsToLink = HashMap()
                    }
                    linkNotebookViewModel.selectedSubscriptionsToLink[buttonView.id] = isChecked
                }
            }
            linkSubscriptionsPopupBinding.linkFlashcardRecycler.apply {
                setLayoutManager(LinearLayoutManager(context))
                this.adapter = linkNotebooksRecyclerAdapter
            }
        }
        showOrHideLinkSubscriptionBottomSheet(true)
    }

    private fun showOrHideLinkSubscriptionBottomSheet(toShow: Boolean) {
        // The keyboard is closed first. Dismissing only when the sheet is showing avoids
        // dismissing a hidden dialog.
        activity?.closeKeyBoard()
        linkSubscriptionBottomSheetDialog?.let {
            if(toShow) {
                it.show()
            } else if(it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun runIfNetworkAvailable(action: () -> Unit) {
        // Without a network the action is skipped and the view model reports that the network is
        // unavailable.
        if(isNetworkAvailable(qBankApplication)) {
            action()
        } else {
            notebookListViewModel.networkUnavailable()
        }
    }

    companion object
}
