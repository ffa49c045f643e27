package com.garritec.ui.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.garritec.adapters.TreeViewAdapterKotlin
import com.garritec.bean.Notebook
import com.garritec.config.QbankApplication
import com.garritec.extensions.isNetworkAvailable
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

class MyNotebookListFragmentKotlin : Fragment(), View.OnTouchListener, GoBackInterface {

    lateinit var notebookListViewModel: MyNotebookListViewModelKotlin

    lateinit var qBankApplication: QbankApplication

    private var treeViewAdapter: TreeViewAdapterKotlin? = null

    /**
     * handle view notebook and edit notebook state based on the result
     *
     * @param editedNotebookId details of for editing notebook
     */
    private fun handleOnEditNotebookComplete(editedNotebookId: String) {
        // An id absent from allNotebookMap counts as a dummy: the edit screen reports an id the
        // map doesn't hold yet, so the placeholder entry must be found and re-keyed.
        val isDummyId = !notebookListViewModel.allNotebookMap.containsKey(
            editedNotebookId
        )
        val isCreateNotebookDummyId = notebookListViewModel.isDummyNotebookId(
            editedNotebookId
        )
        if (isDummyId || isCreateNotebookDummyId) {
            // Resolves which placeholder holds the new notebook. When going on to another edit,
            // the selected id is one dummy, so the other one is taken; otherwise whichever dummy
            // is still in the map.
            val tempDummyId: String =
                if (isCreateNotebookDummyId)
                    editedNotebookId
                else if (notebookListViewModel.shouldGoToEditScreen) {
                    if ("create_new_notebook_dummy_Id_1" == notebookListViewModel.selectedNotebookId.get()) {
                        "create_new_notebook_dummy_Id_2"
                    } else {
                        "create_new_notebook_dummy_Id_1"
                    }
                } else if (notebookListViewModel.allNotebookMap.containsKey(
                        "create_new_notebook_dummy_Id_1"
                    )
                ) {
                    "create_new_notebook_dummy_Id_1"
                } else {
                    "create_new_notebook_dummy_Id_2"
                }
            val newNotebook =
                notebookListViewModel.allNotebookMap[tempDummyId] as Notebook?
            if (isCreateNotebookDummyId) {
                // A dummy id coming back means creation was discarded, so the placeholder is
                // dropped from the map and the list.
                removeNoteFromLocalAndUI(newNotebook)
                val dummyParentNotebook = notebookListViewModel.allNotebookMap[newNotebook?.parentNoteId] as Notebook?
                if (dummyParentNotebook != null) {
                    // The parent was expanded to show the placeholder; toggling it again returns
                    // it to its previous state.
                    notebookListViewModel.expandCollapseNote(dummyParentNotebook)
                }
                if (!notebookListViewModel.shouldGoToEditScreen) {
                    if (notebookListViewModel.isDummyNotebookId(notebookListViewModel.selectedNotebookId.get())) {
                        if (notebookListViewModel.isEntireNotebookEmpty) {
                            notebookListViewModel.isNotebookEmpty.set(true)
                        } else if (notebookListViewModel.oldSelectedNotebookId != null) {
                            // Set selectedNotebookId to oldSelectedNotebookId after discarding dummy notebook.
                            notebookListViewModel.selectedNotebookId.set(
                                notebookListViewModel.oldSelectedNotebookId
                            )
                            // Cleared so a later discard doesn't restore a stale selection.
                            notebookListViewModel.oldSelectedNotebookId = null
                            // On tablets a note is always shown beside the list, so the first
                            // available note replaces the restored id; on phones nothing stays
                            // selected.
                            if (!notebookListViewModel.isEntireNotebookEmpty && notebookListViewModel.isTablet) {
                                notebookListViewModel.selectedNotebookId.set(
                                    notebookListViewModel.firstAvailableNote?.id
                                )
                            } else {
                                notebookListViewModel.selectedNotebookId.set("")
                            }
                            putLastVisitIdInPreferences(
                                getPreferences(),
                                notebookListViewModel.selectedNotebookId.get()
                            )
                        }
                    }
                }
            } else {
                // Re-keys the placeholder under the saved id. Remove comes first so the map never
                // holds the same Notebook under both keys.
                notebookListViewModel.allNotebookMap.remove(tempDummyId)
                if (newNotebook != null) {
                    notebookListViewModel.allNotebookMap[editedNotebookId] =
                        newNotebook
                }
                // indexOf gives -1 if the notebook isn't in the visible list; this call, unlike
                // the one below, doesn't check for it.
                treeViewAdapter?.notifyItemChanged(
                    notebookListViewModel.notebookList.indexOf(
                        newNotebook
                    )
                )
                if (!notebookListViewModel.shouldGoToEditScreen) {
                    // The saved notebook becomes the selection and is stored as last visited,
                    // unless another edit screen is queued.
                    notebookListViewModel.selectedNotebookId.set(editedNotebookId)
                    putLastVisitIdInPreferences(
                        getPreferences(),
                        notebookListViewModel.selectedNotebookId.get()
                    )
                }
                notebookListViewModel.oldSelectedNotebookId = null
            }
        } else if (!notebookListViewModel.isSearchMode.get()) {
            var position = notebookListViewModel.notebookList.indexOf(
                notebookListViewModel.allNotebookMap[editedNotebookId]
            )
            if (position != -1) {
                treeViewAdapter?.notifyItemChanged(position)
            }
        }
        // Drag was disabled while editing and is turned back on whatever the outcome.
        setNoteListLongPressDragEnable(true)
        if (notebookListViewModel.isEntireNotebookEmpty) {
            removeFragment("MyNotebookEdit")
            displayToolBarIcons()
            (activity as? ParentActivity)?.setCurrentFragment("My Notebook")
        } else {
            if (notebookListViewModel.shouldGoToEditScreen) {
                // Null when the selected id is no longer in the map; then no edit screen opens.
                val note: Notebook? = notebookListViewModel.allNotebookMap[notebookListViewModel.selectedNotebookId.get()]
                if (note != null) {
                    beginEditNotebookFragment(note, requireActivity())
                }
            } else {
                beginViewNotebookFragment(
                    notebookListViewModel.selectedNotebookId.get().toString()
                )
            }
        }
        // These flags cover one edit round only and are reset so the next completion starts clean.
        notebookListViewModel.shouldGoToEditScreen = false
        notebookListViewModel.retainNotebookMode = false
        // Tablets keep their current screen unless the notebook is empty.
        if (!notebookListViewModel.isTablet || notebookListViewModel.isEntireNotebookEmpty) {
            notebookListViewModel.currentNotebookScreen =
                QbankEnumsKotlin.NotebookScreen.DEFAULT
        }

        if (notebookListViewModel.isSearchMode.get()) {
            val handler = Handler(Looper.getMainLooper())

            // The search is rerun after one second so the filtered results reflect the edit; with
            // no query nothing runs.
            handler.postDelayed({
                notebookListViewModel.searchQuery?.let { searchQuery ->
                    if (qBankApplication.isNetworkAvailable()) {
                        notebookListViewModel.setFilteredListForAdvanceSearch(searchQuery, false)
                    } else {
                        notebookListViewModel.networkUnavailable()
                    }
                }
            }, 1000)
        }
    }
}
