package com.garritec.ui.fragment

import android.content.DialogInterface
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garritec.R
import com.garritec.bean.Notebook
import com.garritec.config.QbankApplication
import com.garritec.databinding.FragmentNotebookListBinding
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isNetworkAvailable
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.QbankEnumsKotlin.NotebookActionType
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

// Fragment that lists the user's notebooks.
class MyNotebookListFragmentKotlin : Fragment(), GoBackInterface, View.OnTouchListener {

    // Offsets between the touch position and each dragged view's right margin
    private var _delta1 = 0
    private var _delta2 = 0
    private var _delta3 = 0

    lateinit var notebookListViewModel: MyNotebookListViewModelKotlin

    lateinit var qBankApplication: QbankApplication

    private lateinit var binding: FragmentNotebookListBinding

    /**
     * Begin search view list fragment
     */
    private fun beginSearchViewListFragment() {
        val validFragmentManager = getValidFragmentManager(this)
        val transaction = validFragmentManager?.beginTransaction()
        val myNotebookSearchListFragmentKotlin = MyNotebookSearchListFragmentKotlin()
        transaction?.replace(
            if (notebookListViewModel.isTablet)
                R.id.second_container_body
            else
                R.id.container_body,
            myNotebookSearchListFragmentKotlin, "MyNotebookSearchList"
        )
        // On tablets the fragment goes in the second pane without a back stack entry. On phones it
        // replaces the main body, so it is added to the back stack so Back returns to the list.
        if (!notebookListViewModel.isTablet) {
            transaction?.addToBackStack(null)
        }
        // Commits even after state has been saved, so the transaction can be lost on recreation
        // rather than throwing.
        transaction?.commitAllowingStateLoss()
    }

    /**
     * Handles the restore notebook dialog
     *
     * @param clickedNoteId unique id of the clicked notebook
     */
    private fun handleRestoreNotebook(clickedNoteId: String?) {
        // An id missing from the map gives null, and then no dialog is shown.
        val notebook = notebookListViewModel.allNotebookMap[clickedNoteId] as Notebook?
        if (notebook != null) {
            val restoreNoteDialog = CustomDialogFragment()
            val isLeafNote =
                notebookListViewModel.checkIsNotebookLeaf(
                    notebook,
                    notebookListViewModel.isShowDeletedNotesEnabled
                )
            restoreNoteDialog.title = getString(R.string.restore_note)
            restoreNoteDialog.setMessage(
                if (isLeafNote)
                    getString(R.string.restore_notebook_message_from_bottom)
                else
                    getString(R.string.restore_notebook_message_from_top)
            )
            restoreNoteDialog.setPositiveButtonText(
                if (isLeafNote) getString(R.string.yes) else getString(
                    R.string.restore_note_subnote_text
                )
            )
            restoreNoteDialog.setNegativeButtonText(
                if (isLeafNote) getString(R.string.no) else getString(
                    R.string.restore_note_text
                )
            )
            // A notebook that is not a leaf gets three choices: restore with sub-notes, restore
            // only this note, or cancel. The neutral cancel button therefore exists only in that
            // case.
            if (!isLeafNote) {
                restoreNoteDialog.isDisplayNeutralButton = true
                restoreNoteDialog.setNeutralButtonText(getString(R.string.cancel_text))
            }
            val dialogClickListener = DialogInterface.OnClickListener { _, which ->
                val fragmentManager = getValidFragmentManager(restoreNoteDialog)
                val fragment = fragmentManager?.findFragmentById(R.id.container_body)
                // The action only runs while this list is the fragment in the main container. If
                // another fragment has replaced it, the click is ignored.
                if (fragment is MyNotebookListFragmentKotlin) {
                    when (which) {
                        // Restoring needs the network. When offline, the view model's unavailable
                        // handler runs and nothing is restored.
                        DialogInterface.BUTTON_POSITIVE -> if (isNetworkAvailable(qBankApplication)) {
                            notebookListViewModel.deleteUndoDeleteNote(
                                notebook,
                                if (isLeafNote)
                                    NotebookActionType.RESTORE_FROM_BOTTOM
                                else
                                    NotebookActionType.RESTORE_FROM_TOP, false
                            )
                        } else {
                            notebookListViewModel.networkUnavailable()
                        }

                        // The negative button only acts for a non-leaf notebook, where it restores
                        // from the bottom. For a leaf notebook it means "no" and does nothing.
                        DialogInterface.BUTTON_NEGATIVE -> if (!isLeafNote) {
                            if (isNetworkAvailable(qBankApplication)) {
                                notebookListViewModel.deleteUndoDeleteNote(
                                    notebook,
                                    NotebookActionType.RESTORE_FROM_BOTTOM,
                                    false
                                )
                            } else {
                                notebookListViewModel.networkUnavailable()
                            }
                        }
                    }
                }
            }
            restoreNoteDialog.setPositiveButtonClick(dialogClickListener)
            restoreNoteDialog.setNegativeButtonClick(dialogClickListener)
            if (!isLeafNote) {
                restoreNoteDialog.setNeutralButtonClick(dialogClickListener)
            }
            restoreNoteDialog.show(context as? AppCompatActivity)
        }
    }

    /**
     * Drags the touched view, the collapse view and the slider horizontally with the finger
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            val x = event.rawX.toInt()
            val display = activity?.windowManager?.defaultDisplay
            val point = Point()
            display?.getSize(point)
            val screenWidth = point.x - 300
            // Only touches at least 300 px from either screen edge are handled; outside that band
            // the event is not consumed and falls through to return false.
            if (x >= 300 && x <= screenWidth) {
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // The casts assume all three views sit in a RelativeLayout. Any other
                        // parent type throws ClassCastException here.
                        var lParams = view?.layoutParams as RelativeLayout.LayoutParams
                        // Records the gap between the finger and the right margin on press, so
                        // later moves keep that gap instead of jumping the view to the finger. For
                        // example, a press at x = 500 with rightMargin 100 gives a delta of 400.
                        _delta1 = x - lParams.rightMargin
                        lParams = binding.collapseView?.layoutParams as RelativeLayout.LayoutParams
                        _delta2 = x - lParams.rightMargin
                        lParams = binding.sliderView?.layoutParams as RelativeLayout.LayoutParams
                        _delta3 = x - lParams.rightMargin
                    }
                    MotionEvent.ACTION_MOVE -> {
                        with(view?.layoutParams as RelativeLayout.LayoutParams) {
                            // With the delta from press, a move to x = 560 sets rightMargin to
                            // 160. Left margin is its negative so the view shifts rather than
                            // being resized.
                            rightMargin = x - _delta1
                            leftMargin = -rightMargin
                            view.layoutParams = this
                        }
                        // A zero-duration animation applies the same horizontal offset at once as
                        // a translation.
                        view.animate()?.translationX((x - _delta1).toFloat())?.setDuration(0)

                        with(binding.collapseView?.layoutParams as RelativeLayout.LayoutParams) {
                            rightMargin = x - _delta2
                            leftMargin = -rightMargin
                            binding.collapseView?.layoutParams = this
                        }
                        binding.collapseView?.animate()?.translationX((x - _delta2).toFloat())?.setDuration(0)

                        with(binding.sliderView?.layoutParams as RelativeLayout.LayoutParams) {
                            rightMargin = x - _delta3
                            leftMargin = -rightMargin
                            binding.sliderView?.layoutParams = this
                        }
                        binding.sliderView?.animate()?.translationX((x - _delta3).toFloat())?.setDuration(0)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Begin edit notebook fragment
     *
     * @param newNotebook new notebook
     */
    private fun beginEditNotebookFragment(newNotebook: Notebook, activity: FragmentActivity?) {
        val transaction = activity?.let { getValidFragmentManager(it) }?.beginTransaction()
        val myNotebookEditFragment = MyNotebookEditFragmentKotlin().apply {
            // Opens the edit screen in create mode for the given notebook.
            arguments = bundleOf(
                "NOTEBOOK_TO_EDIT" to newNotebook,
                "IS_CREATE_NEW_MODE" to true
            )
        }
        transaction?.replace(
            if (notebookListViewModel.isTablet
            ) R.id.second_container_body
            else R.id.container_body,
            myNotebookEditFragment,
            "MyNotebookEdit"
        )
        // Same pane and back stack rule as the search list: back stack only on phones.
        if (!notebookListViewModel.isTablet) {
            transaction?.addToBackStack(null)
        }
        transaction?.commitAllowingStateLoss()
    }
}
