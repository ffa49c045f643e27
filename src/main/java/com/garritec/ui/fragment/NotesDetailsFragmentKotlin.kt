/*
 * Shows a view model's sorted notes in a swipeable pager, one note per page, and lets the user
 * edit, save or delete the note on the current page through toolbar buttons or the back path. The
 * view model comes from the hosting ParentActivity's scope, so the sorted list, the current index
 * and the edit-mode flag are shared state that the pager adapter also reads. Toolbar taps and
 * goBack go through deleteNotes, saveCurrentNotes and updateNote, which ask the view model to act.
 * The observers then refresh the pager and show toasts or dialogs when results arrive.
 * onCreateView must build the binding before onViewCreated runs, and onViewCreated must set up the
 * pager before any other step reads it.
 */
package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import com.garritec.adapters.NotesDetailsPagerAdapterKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.NotesViewFragmentBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.qBankApplicationContext
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.QbankConstants
import com.garritec.viewmodel.NotesViewModelKotlin
import com.garritec.viewpager.CustomViewPager
import com.garritec.R

/**
 * Registers itself as the activity's goBackInterface in onResume and clears that link in
 * onDestroy, but only if it is still the registered one.
 */
class NotesDetailsFragmentKotlin : Fragment(), GoBackInterface {
    private lateinit var binding: NotesViewFragmentBinding
    /**
     * Set in onCreateView; later reads of the retrofit service and the subscription use safe
     * calls, so a null application skips service setup and sends a null subscription id.
     */
    private var qbankApplication: QbankApplication? = null
    private lateinit var notesViewModel: NotesViewModelKotlin
    private lateinit var notesViewPager: CustomViewPager
    private lateinit var notesDetailsPagerAdapter: NotesDetailsPagerAdapterKotlin
    private lateinit var toolbar: Toolbar
    private lateinit var onPageChangeListener: OnPageChangeListener
    /**
     * Used for backOrClose when goBack or a save decides the screen should close.
     */
    private lateinit var subscriptionActivity: SubscriptionActivity

    companion object {
        const val TAG = "NotesDetailsFragmentKotlin"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null without building a view when there is no activity or no application
        // context, and binding stays unassigned in that case.
        activity?.let { activity ->
            activity.qBankApplicationContext()?.let {
                qbankApplication = it
                subscriptionActivity = getActivity() as SubscriptionActivity
                binding = NotesViewFragmentBinding.inflate(inflater, container, false)
                return binding.root
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.let { activity ->
            (activity as? ParentActivity)?.setCurrentFragment(TAG)
            getActivity()?.hideAllToolbarOptions()

            // The toolbar belongs to the activity, not to this fragment's layout.
            toolbar = activity?.findViewById<View>(R.id.toolbar) as Toolbar
            // Scoping to the activity lets this screen reuse the list and index already held by
            // the same activity's view model.
            notesViewModel =
                ViewModelProviders.of(activity as ParentActivity).get(NotesViewModelKotlin::class.java)
            qbankApplication?.retrofitApiService?.let { notesViewModel.initializeService(it) }
            binding.notesViewModel = notesViewModel

            // The pager must come first, because the observers call notifyDataSetChanged on its
            // adapter and setToolbarTitle reads the index it restores.
            initializeViewPager()
            initializeObservers()
            setToolbarTitle()
            buildHeader(toolbar)
            initializeToolbarButtonListeners()
        }
    }

    private fun setToolbarTitle() {
        // For a note whose questionIndex is 42 the title becomes "QID 42"; a null entry prints
        // "QID null".
        val notes = notesViewModel.sortedNotesList[notesViewModel.crntViewNoteIndex.get()]
        toolbar.title = "QID ${notes?.questionIndex}"
    }

    private fun initializeToolbarButtonListeners() {
        toolbar.findViewById<View>(R.id.deleteNotes)?.let {
            it.setOnClickListener { deleteNotes(false) }
        }

        toolbar.findViewById<View>(R.id.editNotes)?.let {
            it.setOnClickListener { editCurrentNotes() }
        }

        // The network is checked first. Edit text that is whitespace only, such as "   ", is
        // treated as a delete and asked about with the empty-note wording; anything else, null
        // included, saves without confirmation.
        toolbar.findViewById<View>(R.id.save_btn)?.let {
            it.setOnClickListener { view ->
                val notes = notesViewModel.sortedNotesList[notesViewModel.crntViewNoteIndex.get()]
                val content = notes?.noteForEdit?.get()
                if (activity.isNetworkAvailable()) {
                    if (content != null && content.trim().isEmpty()) {
                        deleteNotes(true)
                    } else {
                        saveCurrentNotes(false)
                    }
                } else {
                    notesViewModel.networkUnavailable()
                }
            }
        }
    }

    override fun goBack() {
        if (notesViewModel.isEditMode.get()) {
            val notes = notesViewModel.sortedNotesList[notesViewModel.crntViewNoteIndex.get()]
            // Compares the saved text with the trimmed edit text, so saved "abc" and edited "abc
            // " count as unchanged; two nulls also match.
            if (notes?.notes.equals(notes?.noteForEdit?.get()?.trim())) {
                notesViewModel.isEditMode.set(false)
                notesViewPager.setPagingEnabled(true)
                // In detail view mode the screen stays open and the view buttons return; otherwise
                // leaving edit mode also leaves the screen.
                if (notesViewModel.isDetailViewMode) {
                    buildHeader(toolbar)
                } else {
                    subscriptionActivity.backOrClose()
                }
            } else {
                // There are unsaved changes: an all-whitespace edit asks to delete, and any other
                // edit asks whether to save.
                val notes = notesViewModel.sortedNotesList[notesViewModel.crntViewNoteIndex.get()]
                val content = notes?.noteForEdit?.get()
                if (content != null && content.trim().isEmpty()) {
                    deleteNotes(true)
                } else {
                    saveCurrentNotes(true)
                }
            }
        } else {
            subscriptionActivity.backOrClose()
        }
    }

    /**
     * Takes the toolbar as a parameter because dialog callbacks pass one looked up through the
     * dialog's activity. Edit mode shows only save; view mode shows edit and delete.
     */
    private fun buildHeader(toolbarObj: Toolbar?) {

        val saveImg = toolbarObj?.findViewById<View>(R.id.save_btn)
        val editImg = toolbarObj?.findViewById<View>(R.id.editNotes)
        val deleteImg = toolbarObj?.findViewById<View>(R.id.deleteNotes)

        if (notesViewModel.isEditMode.get()) {
            saveImg?.visibility = View.VISIBLE
            deleteImg?.visibility = View.GONE
            editImg?.visibility = View.GONE
        } else {
            saveImg?.visibility = View.GONE
            deleteImg?.visibility = View.VISIBLE
            editImg?.visibility = View.VISIBLE
        }
    }

    private fun initializeViewPager() {
        notesViewPager = binding.notesViewPager
        // The adapter gets the view model's own list and isEditMode field, so notifyDataSetChanged
        // after a view-model change redraws from the same data.
        notesDetailsPagerAdapter = NotesDetailsPagerAdapterKotlin(
            notesViewModel.sortedNotesList,
            notesViewModel.isEditMode
        )
        notesViewPager.adapter = notesDetailsPagerAdapter
        notesViewPager.currentItem = notesViewModel.crntViewNoteIndex.get()
        onPageChangeListener = object : OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // Writes the shown page back to the view model, so every later lookup of the current
            // note matches what is on screen.
            override fun onPageSelected(i: Int) {
                notesViewModel.crntViewNoteIndex.set(i)
                setToolbarTitle()
            }

            override fun onPageScrollStateChanged(i: Int) {}
        }
        notesViewPager.addOnPageChangeListener(onPageChangeListener)
        // Swiping is allowed only in detail view mode at first; leaving edit mode elsewhere turns
        // it back on.
        notesViewPager.setPagingEnabled(notesViewModel.isDetailViewMode)
    }


    private fun initializeObservers() {
        // After a delete the pager is redrawn. An empty list pops the back stack because there is
        // nothing left to show; otherwise the title follows the note now at the current index.
        notesViewModel.deleteCompleted.observe(viewLifecycleOwner) {
            notesDetailsPagerAdapter.notifyDataSetChanged()
            Toast.makeText(context, getString(R.string.notes_delete_success), Toast.LENGTH_SHORT)
                .show()
            if (notesViewModel.sortedNotesList.isEmpty()) {
                val fragmentManager = getValidFragmentManager()
                fragmentManager?.popBackStack()
            } else {
                setToolbarTitle()
            }
        }

        notesViewModel.updateCompleted.observe(viewLifecycleOwner) {
            notesDetailsPagerAdapter.notifyDataSetChanged()
            Toast.makeText(context, getString(R.string.notes_update_success), Toast.LENGTH_SHORT)
                .show()
        }

        notesViewModel.updateNotesExceptionEvent.observe(viewLifecycleOwner) {
            Toast.makeText(context, getString(R.string.notes_update_fail), Toast.LENGTH_SHORT)
                .show()
        }

        notesViewModel.deleteNotesExceptionEvent.observe(viewLifecycleOwner) {
            Toast.makeText(context, getString(R.string.notes_delete_fail), Toast.LENGTH_SHORT)
                .show()
        }

        // At most one custom dialog is shown. A non-technical error shows its message, plus its
        // title if set, with only an OK button; a null or technical error sets the technical-error
        // flag instead.
        notesViewModel.exception.observe(viewLifecycleOwner) { e ->
            getValidFragmentManager()?.takeIf { !it.isCustomDialogAlreadyShowing() }?.let {
                CustomDialogFragment().apply {
                    if (e != null && !e.isTechnicalError) {
                        setPositiveButtonText(CustomDialogFragment.OK)
                        if (!e.title.isNullOrEmpty())
                            title = e.title
                        message = e.message
                        setDisplayNegativeButton(false)
                    } else {
                        isShowTechnicalErrorDialog = true
                    }
                }.show(activity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? ParentActivity)?.goBackInterface = this@NotesDetailsFragmentKotlin
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.closeKeyBoard()
        (getActivity() as? ParentActivity)?.let { pActivity ->
            if (pActivity.goBackInterface == this) {
                (getActivity() as? ParentActivity)?.let { it.goBackInterface = null }
            }
        }
        notesViewPager.removeOnPageChangeListener(onPageChangeListener)
    }

    fun deleteNotes(showNoteEmptyPopup: Boolean) {
        // Returns at once while a custom dialog is showing, so taps cannot stack confirmations.
        getValidFragmentManager()?.takeIf { it.isCustomDialogAlreadyShowing() }?.let {
            return
        }

        val customDialogFragment = CustomDialogFragment()
        // One listener serves both buttons and branches on which one was pressed.
        val onClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> try {
                    // The network is checked when the button is tapped, through the dialog's
                    // context.
                    if (customDialogFragment.context.isNetworkAvailable()) {
                        notesViewModel.deleteNote(notesViewModel.sortedNotesList[notesViewModel.crntViewNoteIndex.get()])
                        notesViewModel.isEditMode.set(false)
                        notesViewPager.setPagingEnabled(true)
                        buildHeader(customDialogFragment.activity?.findViewById<View>(R.id.toolbar) as Toolbar)
                    } else {
                        // Offline, the note is kept and only the no-network dialog is shown.
                        dialog.dismiss()
                        networkUnavailable()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtils.logExceptionInCrashlytics(e)
                }
                // Cancelling the empty-note prompt outside detail view mode resets the edit text
                // to the saved notes, or "" when they are null, before the screen closes.
                DialogInterface.BUTTON_NEGATIVE -> if (showNoteEmptyPopup) {
                    if (!notesViewModel.isDetailViewMode)
                        notesViewModel.sortedNotesList[notesViewModel.crntViewNoteIndex.get()]?.noteForEdit?.set(
                            notesViewModel.sortedNotesList[notesViewModel.crntViewNoteIndex.get()]?.notes
                                ?: ""
                        )
                }
            }

            // Outside detail view mode this runs after either button, including the offline
            // branch, and closes the screen.
            if (!notesViewModel.isDetailViewMode) {
                (customDialogFragment.activity as? ParentActivity)?.backOrClose()
            }
        }
        customDialogFragment.apply {
            setPositiveButtonClick(onClickListener)
            setNegativeButtonClick(onClickListener)
            title = this@NotesDetailsFragmentKotlin.getString(R.string.delete_note)
            message =
                if (showNoteEmptyPopup)
                    this@NotesDetailsFragmentKotlin.getString(R.string.delete_note_on_empty_message)
                else this@NotesDetailsFragmentKotlin.getString(R.string.delete_note_message)
        }.show(activity)
    }

    private fun editCurrentNotes() {
        // Ignored while a dialog is showing. Paging is locked so the open edit stays tied to one
        // note.
        getValidFragmentManager()?.takeIf { it.isCustomDialogAlreadyShowing() }?.let {
            return
        }
        notesViewModel.isEditMode.set(true)
        notesViewPager.setPagingEnabled(false)
        buildHeader(toolbar)
    }

    private fun saveCurrentNotes(backClicked: Boolean) {
        getValidFragmentManager()?.takeIf { it.isCustomDialogAlreadyShowing() }?.let {
            return
        }

        // The save-button path saves at once. It closes the screen only when the text is within
        // the limit and detail view mode is off, so an over-limit note keeps the user on the alert
        // from updateNote.
        if (!backClicked) {
            updateNote()
            if (!isNotesExceedsCharacterLimit() && !notesViewModel.isDetailViewMode) {
                subscriptionActivity.backOrClose()
            }
            return
        }

        val customDialogFragment = CustomDialogFragment()
        // The back path asks for confirmation before saving.
        val onClickListener = DialogInterface.OnClickListener { dialog, which ->
            toolbar = customDialogFragment.activity?.findViewById<View>(R.id.toolbar) as Toolbar
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    if (customDialogFragment.context.isNetworkAvailable()) {
                        updateNote()
                    } else {
                        customDialogFragment.dismiss()
                        networkUnavailable()
                        // Returning here skips the close check, so an offline user stays on the
                        // screen with the edit intact.
                        return@OnClickListener
                    }
                }

                // Discarding restores noteForEdit from noteForView, or "" when that is null, and
                // shows the view buttons again.
                DialogInterface.BUTTON_NEGATIVE -> {
                    notesViewModel.isEditMode.set(false)
                    notesViewPager.setPagingEnabled(true)
                    notesViewModel.sortedNotesList[notesViewModel.crntViewNoteIndex.get()]?.noteForEdit?.set(
                        notesViewModel.sortedNotesList[notesViewModel.crntViewNoteIndex.get()]?.noteForView?.get()
                            ?: ""
                    )
                    buildHeader(toolbar)
                }
            }

            // Runs after either button; after a discard the limit check sees the restored text.
            if (!isNotesExceedsCharacterLimit() && !notesViewModel.isDetailViewMode) {
                (customDialogFragment.activity as? ParentActivity)?.backOrClose()
            }
        }

        customDialogFragment.apply {
            setPositiveButtonClick(onClickListener)
            setNegativeButtonClick(onClickListener)
            title = this@NotesDetailsFragmentKotlin.getString(R.string.save_note)
            message = this@NotesDetailsFragmentKotlin.getString(R.string.save_note_message)
        }.show(activity)
    }

    private fun updateNote() {
        // An over-limit note gets an alert that cannot be dismissed by cancelling, and no update
        // is sent.
        if (isNotesExceedsCharacterLimit()) {
            val builder = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
            builder.setMessage("Notes cannot be more than 1000 characters in length.")
                .setTitle(null)
                .setCancelable(false)
                .setPositiveButton("OK") { dialog, _ -> dialog.cancel() }
            val dialog = builder.create()
            dialog.show()
        } else {
            // The subscription id may be null when the application or subscription is missing, and
            // it is passed on unchanged.
            val subscriptionId = qbankApplication?.subscription?.subscriptionId
            notesViewModel.updateNote(subscriptionId)
            notesViewPager.setPagingEnabled(true)
            buildHeader(toolbar)
        }
    }

    private fun isNotesExceedsCharacterLimit(): Boolean {
        // Counts the untrimmed edit text: 1000 characters pass, 1001 exceed, and null never
        // exceeds.
        val content = notesViewModel.sortedNotesList[notesViewModel.crntViewNoteIndex.get()].noteForEdit.get()
        return content != null && content.length > 1000
    }

    private fun networkUnavailable() {
        // Shows a dialog with the no-network error code; the local network checks route here
        // whenever they fail.
        CommonUtils.ShowDialog(
            null, QbankConstants.NO_NETWORK_ERROR_CODE,
            "Unable to reach webserver",
            "Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
            activity
        )
    }
}
