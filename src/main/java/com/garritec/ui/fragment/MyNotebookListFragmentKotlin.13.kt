package com.garritec.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.tooltips.ViewToolTip
import com.garritec.databinding.FragmentNotebookListBinding
import com.garritec.databinding.NotebookUndoSnackbarBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isNetworkAvailable
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.MyNotebookPopUpActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

class MyNotebookListFragmentKotlin : Fragment(), View.OnTouchListener, GoBackInterface {
    private lateinit var binding: FragmentNotebookListBinding
    lateinit var notebookListViewModel: MyNotebookListViewModelKotlin
    var qBankApplication: QbankApplication? = null
    private var undoNoteSnackbar: Snackbar? = null
    private var tooltipView: ViewToolTip.TooltipView? = null
    private var toolTipCustomView: View? = null

    private fun makeSnackbar(noteOperationType: MyNotebookListViewModelKotlin.NoteOperationType): Snackbar {
        // Only one undo bar exists at a time, so an earlier one is dismissed before its
        // replacement is built.
        if (undoNoteSnackbar != null) {
            undoNoteSnackbar?.dismiss()
        }
        undoNoteSnackbar = null
        // The operation must be recorded before the bar is shown, because the undo click reads
        // currentNoteOperation to choose between reverting a move and reverting a delete.
        notebookListViewModel.setCurrentNoteOperation(noteOperationType)
        val undoMessage: String = when (noteOperationType) {
            MyNotebookListViewModelKotlin.NoteOperationType.MoveTo -> getString(R.string.move_success)
            MyNotebookListViewModelKotlin.NoteOperationType.Delete -> getString(R.string.delete_success)
        }
        // Duration is the countdown in seconds converted to milliseconds, so a countdown of 5
        // gives 5000 ms. A countdown of 0 passes 0, which Snackbar treats as LENGTH_LONG rather
        // than hiding at once.
        undoNoteSnackbar = Snackbar.make(
            binding.root, "",
            notebookListViewModel.countDownTimerObservable.get() * 1000
        )
        val snackbarview = undoNoteSnackbar!!.view as Snackbar.SnackbarLayout
        // Padding is cleared so the custom layout added below fills the whole bar.
        snackbarview.setPadding(0, 0, 0, 0)

        val customSnackbar = NotebookUndoSnackbarBinding.inflate(layoutInflater)
        customSnackbar.message = undoMessage
        customSnackbar.countdownTimer = notebookListViewModel.countDownTimerObservable
        customSnackbar.undo.setOnClickListener {
            // A countdown of 0 means the undo window has run out, so the bar closes without
            // reverting anything.
            if (notebookListViewModel.countDownTimerObservable.get() == 0) {
                dismissSnackbar(false)
            } else {
                // The bar is dismissed with false so the stored move or delete data is kept for
                // the revert call that follows.
                dismissSnackbar(false)
                if (notebookListViewModel.currentNoteOperation == MyNotebookListViewModelKotlin.NoteOperationType.MoveTo) {
                    if (qBankApplication.isNetworkAvailable()) {
                        notebookListViewModel.moveNote(
                            notebookListViewModel.movedNoteId.toString(),
                            notebookListViewModel.movedNoteOldParentId.toString(),
                            notebookListViewModel.movedNoteOldQbankId,
                            notebookListViewModel.movedNoteOldSubscriptionId,
                            notebookListViewModel.listOfNotesToUpdateForUndoMove,
                            notebookListViewModel.movedNoteOldOrder,
                            false
                        )
                    } else {
                        // When offline, nothing is reverted and the undo data is not cleared.
                        notebookListViewModel.networkUnavailable()
                    }

                } else if (notebookListViewModel.currentNoteOperation == MyNotebookListViewModelKotlin.NoteOperationType.Delete) {
                    if (qBankApplication.isNetworkAvailable()) {
                        notebookListViewModel.deleteUndoDeleteNote(
                            notebookListViewModel.deletedNote,
                            QbankEnumsKotlin.NotebookActionType.UNDO_DELETE,
                            false
                        )
                    } else {
                        notebookListViewModel.networkUnavailable()
                    }

                }

            }
        }
        customSnackbar.dismiss.setOnClickListener {
            // Closing the bar gives up the undo, so the stored move data is cleared.
            dismissSnackbar(true)
        }
        // layout params
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        snackbarview.addView(customSnackbar.root, params)
        return undoNoteSnackbar as Snackbar
    }

    /**
     * This also stops the view model's countdown thread, so the timer cannot keep running after
     * the bar is gone.
     */
    private fun dismissSnackbar(isClearData: Boolean) {
        if (undoNoteSnackbar?.isShown == true) {
            undoNoteSnackbar?.dismiss()
        }
        if (notebookListViewModel.undoTimerThread?.isAlive == true) {
            notebookListViewModel.undoTimerThread?.stopThread()
        }
        if (isClearData) {
            notebookListViewModel.clearUndoMoveData()
        }
    }

    /**
     * Show alert dialog to create new note
     *
     */
    private fun displayCreateNoteAlertDialog() {
        val customDialogFragment = CustomDialogFragment()
        customDialogFragment.setTitle(getString(R.string.create_new_note))
        customDialogFragment.setMessage(getString(R.string.create_new_note_to_add_content_message))
        customDialogFragment.setPositiveButtonText(getString(R.string.create_note))
        customDialogFragment.setNegativeButtonText(getString(R.string.cancel_text))
        customDialogFragment.setPositiveButtonClick { dialogInterface, i ->
            val fragmentManager = customDialogFragment.getValidFragmentManager()
            if (fragmentManager != null) {
                val fragmentInContainer =
                    fragmentManager.findFragmentById(R.id.container_body)
                // The note is created only if this list is still the fragment in the container,
                // because the dialog can outlive a navigation away from it.
                if (fragmentInContainer is MyNotebookListFragmentKotlin) {
                    handleOnClickCreateNewNote(
                        "${qBankApplication?.subscription?.subscriptionId}",
                        customDialogFragment.requireActivity()
                    )
                }
            }
        }
        customDialogFragment.show(context as? AppCompatActivity)
    }

    private fun showToolTip(view: View) {
        // Tablets get a fixed width of 600, and every other device passes 0.
        val width = if (notebookListViewModel.isTablet()) 600 else 0
        val colorMode = notebookListViewModel.colorMode

        val popUpBackgroundColor = when (colorMode) {
            QbankEnumsKotlin.ColorMode.SEPIA.colorModeId -> resources.getColor(R.color.cfa_sepia_popup_background, null)

            QbankEnumsKotlin.ColorMode.BLACK.colorModeId -> resources.getColor(R.color.night_mode_black, null)

            QbankEnumsKotlin.ColorMode.GRAY.colorModeId -> resources.getColor(R.color.text_watermark, null)

            else -> resources.getColor(R.color.background_white, null)
        }

        // The tooltip view is inflated once and then reused. Before reuse it is detached from its
        // previous parent, because a view can have only one parent. This assumes the view still
        // has a parent.
        toolTipCustomView?.let {
            (it.parent as ViewGroup).removeView(toolTipCustomView)
        } ?: run {
            toolTipCustomView = layoutInflater.inflate(R.layout.notebook_search_info_tooltip_layout, null)
        }

        tooltipView =
            ViewToolTip.on(view).position(ViewToolTip.Position.BOTTOM).customView(toolTipCustomView)
                .toolTipWidth(width)
                .color(popUpBackgroundColor).corner(15).shadowDetails(10, 10).withShadow(true)
                .clickToHide(true).autoHide(false, 0)
                .animation(ViewToolTip.FadeTooltipAnimation(500)).show()
    }

    override fun onResume() {
        super.onResume()
        // The back handler is registered again on every resume, so this fragment receives goBack
        // calls while it is visible.
        if (getActivity() is ParentActivity) (activity as ParentActivity?)!!.setGoBackInterface(
            this
        )
    }

    override fun onPause() {
        super.onPause()
        // Pausing hides the bar but leaves the countdown thread and the undo data untouched.
        if (undoNoteSnackbar?.isShown == true) {
            undoNoteSnackbar?.dismiss()
        }
        getActivity()?.let { it.closeKeyBoard() }
    }

    override fun goBack() {
        val fragmentCount = getValidFragmentManager()?.backStackEntryCount ?: 0
        // Back handling follows a fixed order. A move started from the notebook view returns there
        // first. Otherwise the back stack is popped if it has entries. Otherwise the pop-up
        // activity closes itself.
        if (notebookListViewModel.isMoveFromViewNotebook.get()) {
            navigateBackToViewNotebook(notebookListViewModel.isSearchMode.get())
        } else if (fragmentCount > 0) {
            getValidFragmentManager()?.popBackStack()
        } else if (getActivity() is MyNotebookPopUpActivityKotlin) {
            (getActivity() as MyNotebookPopUpActivityKotlin).backOrClose()
        }
    }


}
