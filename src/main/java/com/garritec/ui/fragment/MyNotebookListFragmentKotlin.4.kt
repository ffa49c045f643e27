package com.garritec.ui.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.garritec.R
import com.garritec.adapters.TreeViewAdapterKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.FragmentNotebookListBinding
import com.garritec.databinding.ShowDeletedNotesSettingsBinding
import com.garritec.extensions.gone
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.util.CommonUtils
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

class MyNotebookListFragmentKotlin : Fragment(), View.OnTouchListener, GoBackInterface {
    private lateinit var binding: FragmentNotebookListBinding
    private lateinit var recyclerView: RecyclerView
    var qBankApplication: QbankApplication? = null
    lateinit var notebookListViewModel: MyNotebookListViewModelKotlin
    private var treeViewAdapter: TreeViewAdapterKotlin? = null

    private fun displayDeletedNotesSettings(view: View) {
        val deletedNoteSwitchBinding = ShowDeletedNotesSettingsBinding.inflate(LayoutInflater.from(context))
        val deletedNoteSwitch = deletedNoteSwitchBinding.touchIdSwitch
        deletedNoteSwitch.isChecked = notebookListViewModel.isShowDeletedNotesEnabled()
        deletedNoteSwitch.setOnCheckedChangeListener { _, isChecked ->
            notebookListViewModel.setShowDeletedNotesEnabled(isChecked)
            // Child notes are dropped from the flat list before the selection and the list are
            // redrawn, so the tree is rebuilt under the new deleted-notes setting.
            notebookListViewModel.removeChildNotesFromFlatList()
            changeSelectedNotebookIdAfterStatusChange()

            val editor = getPreferences().edit()
            // The stored flag is read back from the view model, so the preference always matches
            // the value it actually holds.
            editor.putBoolean("is_show_delete_notes", notebookListViewModel.isShowDeletedNotesEnabled())
            editor.apply()
            // In search mode the results come from the server, so the search is run again with the
            // saved query; otherwise only the local adapter is redrawn.
            if (notebookListViewModel.isSearchMode().get()) {
                if (qBankApplication.isNetworkAvailable()) {
                    notebookListViewModel.setFilteredListForAdvanceSearch(notebookListViewModel.searchQuery.toString(), true)
                } else {
                    notebookListViewModel.networkUnavailable()
                }
            } else {
                // The adapter is set again before the redraw so the list shows the current tree
                // adapter.
                recyclerView = binding.notesList
                recyclerView.adapter = treeViewAdapter
                treeViewAdapter?.notifyDataSetChanged()
            }
        }
        // Tablets show the switch in a 240 x 60 dp focusable popup anchored to the tapped view;
        // phones use a bottom sheet.
        if(notebookListViewModel.isTablet()) {
            val popupWindow  = PopupWindow(
                deletedNoteSwitchBinding.root, CommonUtils.convertDpToPixel(resources, 240f).toInt(),
                CommonUtils.convertDpToPixel(resources, 60f).toInt(), true
            )
            popupWindow.elevation = 30f
            PopupWindowCompat.showAsDropDown(popupWindow, view, -30, 0, Gravity.END)
        }else{
            val mDialog: BottomSheetDialog  = BottomSheetDialog(requireContext())
            mDialog.setContentView(deletedNoteSwitchBinding.root)
            mDialog.show()
        }
    }

    /**
     * Search mode is set before the query runs so later redraws take the search branch.
     */
    private fun onSearchPerformed(query: String) {
        notebookListViewModel.isSearchMode().set(true)
        if (!notebookListViewModel.isTablet()) {
            // On phones the search box is emptied and the toolbar icons shown again once the query
            // is sent.
            binding.searchView.setQuery("", false)
            displayToolBarIcons()
        }
        if (qBankApplication.isNetworkAvailable()) {
            notebookListViewModel.setFilteredListForAdvanceSearch(query,true)
        } else {
            notebookListViewModel.networkUnavailable()
        }
        binding.searchView.clearFocus()
    }

    private fun makeAddContentSnackBar(): Snackbar {
        val snackbar = Snackbar.make(binding.root, R.string.notebook_add_content_snackbar_msg, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.flashcard_dismiss) {
            snackbar.dismiss()
        }
        snackbar.setActionTextColor(resources.getColor(R.color.acolor, null))
        // The action label is found by its view id so it can be kept in mixed case.
        val textView: TextView = snackbar.view.findViewById(R.id.snackbar_action)
        textView.isAllCaps = false
        return snackbar
    }

    private fun setNoteListVisibility() {
        // The casts have no null check: in a layout without collapseView or draggableView this
        // throws, so the method may only be called where both views exist.
        val collapseViewParams = binding.collapseView?.layoutParams as RelativeLayout.LayoutParams
        val draggableViewParams = binding.draggableView?.layoutParams as RelativeLayout.LayoutParams
        // Collapsing hides the note list and slider, moves the toggle off centre and adds 10 dp
        // left padding to the body.
        if(notebookListViewModel.isNoteListViewCollapsed()) {
            binding.noteList.gone()
            binding.sliderView?.gone()
            collapseViewParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            draggableViewParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            binding.collapseView?.text = getString(R.string.fa_right_arrow)
            binding.secondContainerBody?.setPadding(CommonUtils.convertDpToPixel(resources, 10f).toInt(),0,0,0)
        } else {
            binding.noteList.visible()
            binding.sliderView?.visible()
            collapseViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            draggableViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            binding.collapseView?.text = getString(R.string.fa_left_arrow)
            binding.secondContainerBody?.setPadding(0,0,0,0)
        }
        // The rule changes are made on the params object, so it is assigned back to make the views
        // lay themselves out again.
        binding.collapseView?.layoutParams = collapseViewParams
        binding.draggableView?.layoutParams = draggableViewParams
    }

}
