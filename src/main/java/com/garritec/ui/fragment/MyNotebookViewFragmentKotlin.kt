package com.garritec.ui.fragment

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.garritec.R
import com.garritec.adapters.MyNotebookViewPagerAdapterKotlin
import com.garritec.bean.Notebook
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FragmentMynotebookViewBinding
import com.garritec.databinding.NotebookMoreOptionsBinding
import com.garritec.databinding.NotebookUndoSnackbarBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.validFragmentManager
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.MyNotebookPopUpActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin
import com.garritec.viewmodel.MyNotebookViewNoteViewModelKotlin
import com.garritec.viewpager.CustomViewPager

class MyNotebookViewFragmentKotlin : Fragment(), GoBackInterface {

    private val qbankApplication: QbankApplication by lazy { requireActivity().qBankApplicationContext() }

    /**
     * Checks if the current device is a tablet.
     */
    private val isTablet: Boolean by lazy { requireActivity().isTablet() }

    /**
     * ViewModel for managing view items related to the Notebook View fragment.
     */
    internal val viewNoteViewModel: MyNotebookViewNoteViewModelKotlin by lazy { ViewModelProviders.of(this).get(MyNotebookViewNoteViewModelKotlin::class.java) }

    /**
     * ViewModel for managing notebook list.
     */
    internal val listViewModel: MyNotebookListViewModelKotlin by lazy { ViewModelProviders.of(requireActivity()).get(MyNotebookListViewModelKotlin::class.java) }

    /**
     * Data binding object for accessing views defined in the MyNotebookViewFragment layout file.
     */
    private lateinit var binding: FragmentMynotebookViewBinding

    /**
     * Adapter that supplies the note pages shown in the ViewPager.
     */
    private var viewRecyclerAdapter: MyNotebookViewPagerAdapterKotlin? = null

    /**
     * ViewPager for displaying notebooks and scrolling between them.
     */
    private lateinit var viewPager: CustomViewPager

    /**
     * Bottom sheet dialog for displaying More options when note is opened.
     * Options include: Move Note and Delete Note.
     */
    private var moreOptionBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Shared preferences used to store the last visited notebook id.
     */
    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    /**
     * Listener for page change events within the ViewPager.
     * This listener is used to store the current position when scrolling through the ViewPager.
     */
    private var onPageChangeCallback: ViewPager.OnPageChangeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMynotebookViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called immediately after onCreateView() has returned.
     * Sets up views and observer for this fragment.
     *
     * @param view               View of the Fragment that is returned from onCreateView().
     * @param savedInstanceState If not null, fragment is being re-created from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity == null)
            return

        // Register this fragment as the current fragment
        (activity as? ParentActivity)?.setCurrentFragment(TAG)

        // Initialize ApiService for view note view model in notebook feature.
        qbankApplication?.retrofitApiService?.let { viewNoteViewModel.initializeApiService(it) }

        // Set the current screen of the notebook.
        listViewModel.currentNotebookScreen = QbankEnumsKotlin.NotebookScreen.VIEW_NOTE

        // If not recreating from a previous state, or the pager list is empty, retrieve the fragment arguments.
        if (savedInstanceState == null || viewNoteViewModel.notebookPagerAdapterList.isEmpty()) {
            arguments?.let {
                // Get the notebooks to page through.
                if (it.containsKey(NOTEBOOK_ADAPTER_LIST)) {
                    viewNoteViewModel.setNotebookPagerAdapterList(BundleCompat.getParcelableArrayList(it, NOTEBOOK_ADAPTER_LIST, Notebook::class.java) as ArrayList<Notebook>)
                }

                // Need to set it only if it is not previously set
                if (it.containsKey(ADAPTER_POSITION) && viewNoteViewModel.adapterPosition == -1) {
                    viewNoteViewModel.adapterPosition = it.getInt(ADAPTER_POSITION)
                }
            }
        }

        // Checking if ArrayList which contains list of notes to be displayed is empty or not,
        // proceed to display the note.
        if (viewNoteViewModel.notebookPagerAdapterList.isNotEmpty()) {
            // Fetch the notebook shown at the current adapter position.
            runIfNetworkAvailable {
                // adapterPosition must be a valid index into notebookPagerAdapterList here. The
                // matching entry in allNotebookMap, looked up by id, is what gets fetched.
                viewNoteViewModel.getNotebook(listViewModel.allNotebookMap[(viewNoteViewModel.notebookPagerAdapterList[viewNoteViewModel.adapterPosition] as Notebook).id])
            }
        }

        binding.viewmodel = viewNoteViewModel
        binding.isSearchMode = listViewModel.isSearchMode.get()
        viewPager = binding.viewPager

        // Create the pager adapter.
        viewRecyclerAdapter = qbankApplication?.subscription?.let {
            MyNotebookViewPagerAdapterKotlin(
                    listViewModel.getSearchQueryArray(listViewModel.searchQuery),
                    viewNoteViewModel.isLoading,
                    listViewModel.colorMode,
                    listViewModel.isSearchMode.get(),
                    listViewModel.htmlToAdd,
                    listViewModel.isTablet,
                    ::onSetDisplayNote, ::highlightNoteTitle, ::getAllParentsInclusive, it
            )
        }
        viewPager.adapter = viewRecyclerAdapter

        onPageChangeCallback = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                displayToolBarIcons()
            }

            override fun onPageSelected(position: Int) {
                //maintaining the current adapter position in the slide
                viewNoteViewModel.adapterPosition = position
                val notebookPagerNotebook: Notebook = viewNoteViewModel.notebookPagerAdapterList[position] as Notebook

                preferences.edit {
                    putString("last_visit_notebook_id_preference_key", notebookPagerNotebook.id)
                }
                listViewModel.selectedNotebookId.set(notebookPagerNotebook.id)

                if (notebookPagerNotebook.noteText == null) {
                    runIfNetworkAvailable {
                        viewNoteViewModel.getNotebook(listViewModel.allNotebookMap[notebookPagerNotebook.id])
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        val pagerAdapterID = viewNoteViewModel.adapterPosition
        viewPager.addOnPageChangeListener(onPageChangeCallback!!)
        // The target page is captured before the listener is attached. Selecting it is posted so
        // that it runs once the pager has laid out its adapter. The resulting onPageSelected then
        // stores this position and the last-visited id.
        viewPager.post { viewPager.setCurrentItem(pagerAdapterID, false) }

        viewPager.setPagingEnabled(!isTablet)

        // Set Click Listeners
        binding.goBackLayout.setOnClickListener {
            // On phones, Go Back closes this screen. On tablets, it opens the search list in the
            // second pane.
            if (!listViewModel.isTablet) (activity as? ParentActivity)?.backOrClose() else navigateToNotebookSearchViewListFragment()
        }

        // Initialize Observers
        initObservers()

        displayToolBarIcons()

        // A snackbar pending before recreation is shown again.
        viewNoteViewModel.currentNoteOperation?.let { makeSnackBar(it).show() }
    }

    private fun displayToolBarIcons() {
        val customToolbarView: View?
        if (activity?.findViewById<View?>(R.id.toolbar) != null) {
            customToolbarView = activity?.findViewById<View?>(R.id.toolbar)
            activity?.hideAllToolbarOptions()

            (customToolbarView?.findViewById<View?>(R.id.toolbar) as Toolbar).title = getString(R.string.nav_item_noteBook)

            if (isTablet) {
                customToolbarView?.findViewById<View?>(R.id.linkButton).visible()
                customToolbarView?.findViewById<View?>(R.id.ellipsisButton).visible()
            }
        } else {
            customToolbarView = activity?.findViewById<View?>(R.id.header_layout)

            (activity as? MyNotebookPopUpActivityKotlin)?.hideAllToolbarOptions()

            (customToolbarView?.findViewById<View?>(R.id.title) as TextView).setText(R.string.nav_item_noteBook)
            if (isTablet) {
                customToolbarView?.findViewById<View?>(R.id.ellipsisButton).visible()
            }
        }

        customToolbarView?.let {
            val editButton = customToolbarView.findViewById<CustomTextView>(R.id.editButton)
            val ellipsisButton = customToolbarView.findViewById<CustomTextView>(R.id.ellipsisButton)
            val deleteButton = customToolbarView.findViewById<CustomTextView>(R.id.deleteButton)
            val restoreButton = customToolbarView.findViewById<CustomTextView>(R.id.restoreButton)
            // This reads the list at adapterPosition, so the pager list must hold at least one
            // note whenever the toolbar is refreshed.
            val isNotebookDeleted = (viewNoteViewModel.notebookPagerAdapterList[viewNoteViewModel.adapterPosition] as Notebook).isDeleted

            editButton.visibleOrGone(!isNotebookDeleted)
            // Tablets show a direct delete button. Phones hide delete behind the ellipsis bottom
            // sheet. Both are hidden for a deleted note.
            if (isTablet) deleteButton.visibleOrGone(!isNotebookDeleted) else ellipsisButton.visibleOrGone(!isNotebookDeleted)
            // Restore only appears for a deleted note, and only while the notebook is not empty.
            restoreButton.visibleOrGone(!listViewModel.isNotebookEmpty.get() && isNotebookDeleted)

            val listener = View.OnClickListener { view: View? ->
                dismissSnackBar(true)
                if (isTablet) {
                    // On tablets the list pane shows its own snackbar, so it is told to dismiss
                    // too.
                    listViewModel.onDismissSnackBarEvent.call()
                }
                when (view?.id) {
                    editButton?.id -> beginEditNoteFragmentTransaction()
                    ellipsisButton?.id -> displayMoreOptionsBottomSheet()
                    deleteButton?.id -> displayDeleteAlertDialog()
                    restoreButton?.id -> displayRestoreAlertDialog(false)
                }
            }

            editButton?.setOnClickListener(listener)
            deleteButton?.setOnClickListener(listener)
            // The ellipsis listener is only attached on phones. On tablets it stays without one
            // from this method.
            if (!isTablet) ellipsisButton?.setOnClickListener(listener)
            restoreButton?.setOnClickListener(listener)
        }

    }

    /**
     * Initializes observers to handle UI updates based on changes in various live data.
     */
    private fun initObservers() {
        viewNoteViewModel.exception.observe(viewLifecycleOwner, {
            if (!validFragmentManager.isCustomDialogAlreadyShowing()) {
                if (it.isTechnicalError) {
                    requireContext().showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
                } else {
                    requireContext().showAlertDialog(
                            title = it.title,
                            message = it.message,
                            positiveLabel = getString(R.string.ok)
                    )
                }
            }
        })

        /**
         * Observer to fetch notebook completion data from the ViewModel.
         * When this event occurs, it updates the view item data and determines whether to proceed based on the mode.
         */
        viewNoteViewModel.onFetchNotebookComplete.observe(viewLifecycleOwner, {
            viewRecyclerAdapter?.notifyDataSetChanged()

            // After a fetch, retain mode always opens the editor. Add-content-here mode first
            // offers a restore when the target note is deleted.
            if (listViewModel.isRetainNotebookMode) {
                beginEditNoteFragmentTransaction()
            } else if (listViewModel.isAddContentHereMode) {
                val isDeleted = !listViewModel.isNotebookEmpty.get() && listViewModel.allNotebookMap[it]?.isDeleted == true

                if (isDeleted) {
                    displayRestoreAlertDialog(true)
                } else {
                    beginEditNoteFragmentTransaction()
                }
            }
        })

        /**
         * Observer for displaying a specific note or notebook based on the given ID.
         * This observer ensures that the correct note is shown in the UI when it's selected.
         */
        viewNoteViewModel.onSetDisplayingNote.observe(viewLifecycleOwner, {
            listViewModel.selectedNotebookId.set(it)
            // Both the selected id and the position are kept in step before the pager jumps, so
            // later toolbar reads index the right page.
            viewNoteViewModel.adapterPosition = viewNoteViewModel.getAdapterPosition(it)
            viewPager.setCurrentItem(viewNoteViewModel.adapterPosition, false)
        })

        /**
         * Observer for handling completion of deleting a note action.
         * Updates the view with the next expanded note from adapter list if any.
         */
        listViewModel.onDeleteNoteCompletedFromViewNotebookEvent.observe(viewLifecycleOwner, {
            val noteId = listViewModel.deletedNote.id

            // A note that is not in this pager list needs no pager update. Only the list side is
            // signalled, with false.
            if (noteId != null && !viewNoteViewModel.isDeletedNoteExistInViewPagerList(noteId)) {
                listViewModel.displayNextNoteOrShowUndoSnackbarEvent.value = false
            } else {
                //If notebook list size -  all expanded subnotes of the current note is greater then
                //there are notes in notebook list to be displayed
                val countToSubtractFromCurrentNotebookList = viewNoteViewModel.getNumberOfExpandedChildCount(listViewModel.deletedNote) + 1
                // The deleted note plus its expanded subnotes leave the pager. Example: 5 pages,
                // deleted note with 2 expanded children, count 3, 5 - 3 = 2 pages remain, so the
                // view stays open with an undo snackbar. With 3 pages, 3 - 3 = 0, so the screen is
                // left instead.
                if ((viewNoteViewModel.notebookPagerAdapterList.size - countToSubtractFromCurrentNotebookList) > 0) {
                    // The index is recorded before the pages are removed, so undo can put them
                    // back at the same place.
                    viewNoteViewModel.deleteNotebookAdapterPosition = viewNoteViewModel.notebookPagerAdapterList.indexOf(listViewModel.deletedNote)
                    // When deleted notes are shown, the pages stay and are only redrawn with their
                    // deleted state. Otherwise they are taken out of the pager.
                    if (!listViewModel.isShowDeletedNotesEnabled) {
                        viewNoteViewModel.deleteNotesFromViewPagerList(listViewModel.deletedNote)
                    } else {
                        viewRecyclerAdapter?.notifyDataSetChanged()
                        displayToolBarIcons()
                    }
                    viewNoteViewModel.initUndoTimerThread()
                    viewNoteViewModel.undoTimerThread?.start()
                    makeSnackBar(MyNotebookViewNoteViewModelKotlin.NoteOperationType.Delete).show()
                } else {
                    viewNoteViewModel.clearUndoDeleteData()
                    // With nothing left to page through, tablets let the list pane decide between
                    // showing the next note and an undo snackbar. Phones start the list-side undo
                    // timer and leave this screen.
                    if (isTablet) {
                        listViewModel.displayNextNoteOrShowUndoSnackbarEvent.value = !listViewModel.isNotebookEmpty.get()
                    } else {
                        listViewModel.initUndoTimerThread()
                        listViewModel.undoTimerThread?.start()
                        listViewModel.currentNoteOperation = MyNotebookListViewModelKotlin.NoteOperationType.Delete

                        (activity as? ParentActivity)?.backOrClose()
                    }
                }
            }
        })

        /**
         * Observer method that responds when an undo delete operation is completed from the Notebook View.
         * It updates the view item data accordingly.
         */
        listViewModel.onUndoDeleteCallCompletedFromViewNotebookEvent.observe(viewLifecycleOwner, {
            // Pages only need re-inserting if they were removed on delete, which happens when
            // deleted notes are hidden.
            if (!listViewModel.isShowDeletedNotesEnabled) {
                viewNoteViewModel.undoNotesFromViewPagerList(listViewModel.deletedNote)
            }
            viewRecyclerAdapter?.notifyDataSetChanged()
            viewPager.post {
                // The page is chosen after the data-set change settles. If the selected note is
                // not in the list, indexOf returns -1.
                viewPager.setCurrentItem(
                        viewNoteViewModel.notebookPagerAdapterList.indexOf(listViewModel.allNotebookMap[listViewModel.selectedNotebookId.get()]),
                        false
                )
            }

            // If selectedNoteID is equal to deletedNoteID, then undo delete is of current note.
            // So, set isDeleted of current note to false.
            listViewModel.deletedNote.id?.let { noteId ->
                if (noteId == listViewModel.selectedNotebookId.get()) {
                    (viewNoteViewModel.notebookPagerAdapterList[viewNoteViewModel.adapterPosition] as Notebook).isDeleted = false
                }
            }
            displayToolBarIcons()

            // Both view models drop their undo state once the undo has been applied.
            listViewModel.clearNoteOperationData()
            viewNoteViewModel.clearUndoDeleteData()
        })

        listViewModel.onDismissSnackBarEvent.observe(viewLifecycleOwner, { dismissSnackBar(true) })
    }

    /**
     * Closes the keyboard and registers this fragment as the back handler of the activity.
     */
    override fun onResume() {
        super.onResume()
        activity?.closeKeyBoard()
        (activity as? ParentActivity)?.goBackInterface = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed so the pager no longer calls back into this fragment.
        onPageChangeCallback?.let { viewPager.removeOnPageChangeListener(it) }
        // The back handler is cleared only if it still points to this fragment, since another
        // fragment may have registered since.
        if ((activity as? ParentActivity)?.goBackInterface == this) {
            (activity as? ParentActivity)?.goBackInterface = null
        }
    }

    override fun onPause() {
        super.onPause()
        // The snackbar is dismissed when paused, but the undo data is kept.
        undoNoteSnackbar?.run { if (isShown) dismiss() }
    }


    /**
     * Binding more options and delete for overflow menu and defining click listeners.
     */
    private fun displayMoreOptionsBottomSheet() {
        val moreOptionsBinding: NotebookMoreOptionsBinding = NotebookMoreOptionsBinding.inflate(LayoutInflater.from(requireContext()))
        moreOptionBottomSheetDialog = BottomSheetDialog(requireContext())
        moreOptionBottomSheetDialog?.setContentView(moreOptionsBinding.root)

        moreOptionsBinding.moveTo.setOnClickListener {
            dismissBottomSheet()
            listViewModel.currentNotebookScreen = QbankEnumsKotlin.NotebookScreen.MOVE_NOTE_LIST_FROM_VIEW
            // Tablets, and phones outside search mode, return to the list already in the back
            // stack. Phones in search mode swap in a fresh list fragment.
            if (listViewModel.isTablet || !listViewModel.isSearchMode.get()) {
                (activity as? ParentActivity)?.backOrClose()
            } else {
                navigateToNotebookListFragment()
            }
        }

        moreOptionsBinding.delete.setOnClickListener {
            dismissBottomSheet()
            displayDeleteAlertDialog()
        }

        moreOptionBottomSheetDialog?.show()
    }


    /**
     * Shows a confirmation dialog for deleting the selected note.
     * If the note has SubNotes, the message tells that they are deleted along with it.
     */
    private fun displayDeleteAlertDialog() {
        // A click that arrives before allNotebookMap is filled is ignored.
        if (!listViewModel.allNotebookMap.containsKey(listViewModel.selectedNotebookId.get())) {
            //ignore the click that happens before data population
            return
        }

        val nb = listViewModel.allNotebookMap[listViewModel.selectedNotebookId.get()]
        // The count is null when the note is missing, and then no message is set.
        val count = nb?.let { listViewModel.getTotalChildNotesCount(it) }
        val containerId = if (isTablet) R.id.second_container_body else R.id.container_body
        val currentFragment = validFragmentManager?.findFragmentById(containerId)

        requireContext().showAlertDialog(
                title = requireContext().getString(R.string.delete_note),
                message = count?.let { no -> if (no > 0) requireContext().getString(R.string.there_are) + no + requireContext().getString(R.string.subnotes_associated) + requireContext().getString(R.string.delete_notebook_message) else requireContext().getString(R.string.delete_notebook_message) },
                positiveLabel = "Yes",
                negativeLabel = "No",
                onPositiveClick = {
                    if (currentFragment is MyNotebookViewFragmentKotlin) {
                        // The current position is stored so pages can be restored there on undo.
                        viewNoteViewModel.deleteNotebookAdapterPosition = viewNoteViewModel.adapterPosition
                        nb?.let { note -> listViewModel.deleteUndoDeleteNote(note, QbankEnumsKotlin.NotebookActionType.DELETE, true) }
                    }
                },
                onNegativeClick = { it.dismiss() }
        )
    }

    /**
     * This method is called to restore a previously deleted note.
     * There is a check done to see if there needs to be a restore of SubNotes
     * associated the note from which were deleted along with it.
     */
    private fun displayRestoreAlertDialog(isRestoreWhenAddToContent: Boolean) {
        if (!listViewModel.allNotebookMap.containsKey(listViewModel.selectedNotebookId.get())) {
            //ignore the click that happens before data population
            return
        }
        val nb = listViewModel.allNotebookMap[listViewModel.selectedNotebookId.get()]

        val isLeafNotebook = nb?.let { listViewModel.checkIsNotebookLeaf(it, listViewModel.isShowDeletedNotesEnabled) }
        val restoreNoteCustomDialog = CustomDialogFragment()
        restoreNoteCustomDialog.setTitle(getString(R.string.restore_note))
        // Kotlin binds the if/else before the string concatenation. So when
        // isRestoreWhenAddToContent is true, the message is only the add-to-content text.
        // Otherwise it is the bottom or top restore text, chosen by whether the note is a leaf.
        val message = if (isRestoreWhenAddToContent) getString(R.string.restore_notebook_message_when_add_to_content) else "" + if (isLeafNotebook == true) getString(R.string.restore_notebook_message_from_bottom) else getString(R.string.restore_notebook_message_from_top)
        restoreNoteCustomDialog.setMessage(message)
        restoreNoteCustomDialog.setPositiveButtonText(getString(if (isLeafNotebook == true) R.string.yes else R.string.restore_note_subnote_text))
        restoreNoteCustomDialog.setNegativeButtonText(getString(if (isLeafNotebook == true) R.string.no else R.string.restore_note))
        // Non-leaf notes get three choices: restore with subnotes, restore only the note, or
        // cancel.
        if (isLeafNotebook == false) {
            restoreNoteCustomDialog.setDisplayNeutralButton(true)
            restoreNoteCustomDialog.setNeutralButtonText(getString(R.string.cancel_text))
        }
        val restoreNoteListener = DialogInterface.OnClickListener { _: DialogInterface?, clickType: Int ->
            restoreNoteCustomDialog.activity?.validFragmentManager?.let { fm ->
                val containerId = if (isTablet) R.id.second_container_body else R.id.container_body
                val currentFragment = fm.findFragmentById(containerId)

                if (currentFragment is MyNotebookViewFragmentKotlin) {
                    when (clickType) {
                        // For a leaf, negative means "No" and does nothing. For a non-leaf,
                        // negative restores from the bottom.
                        DialogInterface.BUTTON_NEGATIVE -> if (isLeafNotebook == false) {
                            //Not a leaf note: the negative button restores the note from the bottom
                            listViewModel.deleteUndoDeleteNote(nb, QbankEnumsKotlin.NotebookActionType.RESTORE_FROM_BOTTOM, true)

                            if (isRestoreWhenAddToContent) {
                                beginEditNoteFragmentTransaction()
                            }
                        }

                        DialogInterface.BUTTON_POSITIVE -> {
                            nb?.run {
                                listViewModel.deleteUndoDeleteNote(
                                        this,
                                        if (isLeafNotebook == true) QbankEnumsKotlin.NotebookActionType.RESTORE_FROM_BOTTOM else QbankEnumsKotlin.NotebookActionType.RESTORE_FROM_TOP,
                                        true
                                )
                            }

                            if (isRestoreWhenAddToContent) {
                                beginEditNoteFragmentTransaction()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        restoreNoteCustomDialog.setPositiveButtonClick(restoreNoteListener)
        restoreNoteCustomDialog.setNegativeButtonClick(restoreNoteListener)
        if (isLeafNotebook == false) {
            restoreNoteCustomDialog.setNeutralButtonClick(restoreNoteListener)
        }

        restoreNoteCustomDialog.show(context as? AppCompatActivity)
    }


    private var undoNoteSnackbar: Snackbar? = null

    /**
     * Used to create a snackbar depending upon the @{@link MyNotebookViewNoteViewModelKotlin.NoteOperationType}.
     *
     * @param bulkOperationType Note operation type
     * @return Modified SnackBar
     */
    private fun makeSnackBar(bulkOperationType: MyNotebookViewNoteViewModelKotlin.NoteOperationType): Snackbar {
        // Only one undo snackbar exists at a time. The previous one is closed first.
        undoNoteSnackbar?.dismiss()
        undoNoteSnackbar = null
        // The operation is kept in the view model, so onViewCreated can show the snackbar again
        // after recreation.
        viewNoteViewModel.currentNoteOperation = bulkOperationType
        val message = when (bulkOperationType) {
            MyNotebookViewNoteViewModelKotlin.NoteOperationType.Delete -> "Deleted Successfully"
            else -> ""
        }

        // The countdown is in seconds. For example, 5 gives a 5000 ms snackbar. Padding is removed
        // so the custom layout fills it.
        undoNoteSnackbar = Snackbar.make(binding.root, "", viewNoteViewModel.countDownTimerObservable.get() * 1000).apply {
            view.setPadding(0, 0, 0, 0)
        }

        // Inflate the custom undo layout into the snackbar
        val snackBarDeleteBinding = NotebookUndoSnackbarBinding.inflate(layoutInflater).apply {
            this.setMessage(message)
            countdownTimer = viewNoteViewModel.countDownTimerObservable

            undo.setOnClickListener {
                // When the countdown reaches 0, the undo window is over, so the tap only closes
                // the snackbar.
                if (viewNoteViewModel.countDownTimerObservable.get() == 0) {
                    dismissSnackBar(false)
                    return@setOnClickListener
                }

                // The undo data is kept here, because the undo request below still needs
                // deletedNote.
                dismissSnackBar(false)
                listViewModel.deleteUndoDeleteNote(listViewModel.deletedNote, QbankEnumsKotlin.NotebookActionType.UNDO_DELETE, true)
            }

            dismiss.setOnClickListener { dismissSnackBar(true) }
        }

        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        )

        (undoNoteSnackbar?.view as? FrameLayout)?.addView(snackBarDeleteBinding.root, params)

        return undoNoteSnackbar!!
    }


    /**
     * Dismiss the displaying bottom sheet dialog
     */
    private fun dismissBottomSheet() {
        moreOptionBottomSheetDialog?.dismiss()
    }


    private fun dismissSnackBar(isClearUndoData: Boolean) {
        undoNoteSnackbar?.run { if (isShown) dismiss() }

        // The undo timer is stopped along with the snackbar, so it cannot complete the delete
        // later.
        viewNoteViewModel.undoTimerThread?.run {
            if (isAlive) {
                stopThread()
            }
        }

        if (isClearUndoData) viewNoteViewModel.clearUndoDeleteData()
    }

    /**
     * Checks if a new notebook needs to be created or shows the existing one for editing.
     */
    private fun beginEditNoteFragmentTransaction() {
        val notebookToEdit: Notebook?
        if (listViewModel.savedNotebook == null) {
            listViewModel.currentNotebookScreen = QbankEnumsKotlin.NotebookScreen.EDIT_EXISTING_NOTE
            notebookToEdit = viewNoteViewModel.notebookPagerAdapterList[viewNoteViewModel.adapterPosition] as Notebook
        } else {
            notebookToEdit = listViewModel.savedNotebook
            listViewModel.currentNotebookScreen = if (listViewModel.isDummyNotebookId(notebookToEdit?.id)) QbankEnumsKotlin.NotebookScreen.EDIT_CREATE_NEW_NOTE else QbankEnumsKotlin.NotebookScreen.EDIT_EXISTING_NOTE
        }

        val transaction = validFragmentManager?.beginTransaction()

        val myNotebookEditFragment = MyNotebookEditFragmentKotlin().apply {
            arguments = bundleOf(
                    "NOTEBOOK_TO_EDIT" to notebookToEdit,
                    "IS_CREATE_NEW_MODE" to listViewModel.isDummyNotebookId(notebookToEdit?.id)
            )
        }

        if (transaction != null) {
            transaction.replace(if (isTablet) R.id.second_container_body else R.id.container_body, myNotebookEditFragment, "MyNotebookEdit")
        }

        // On phones the editor goes on the back stack, so Back returns to this view. On tablets it
        // replaces the second pane.
        if (!isTablet) transaction?.addToBackStack(null)

        // State loss is allowed, so a commit that arrives after onSaveInstanceState does not
        // throw.
        transaction?.commitAllowingStateLoss()
    }

    /**
     * Replaces this screen with MyNotebookListFragmentKotlin
     * through a fragment transaction.
     */
    private fun navigateToNotebookListFragment() {
        if (validFragmentManager != null) {
            val transaction = validFragmentManager?.beginTransaction()
            transaction?.let {
                // An existing list fragment, tagged "My Notebook", is removed in its own commit
                // before the new one replaces this screen.
                removeFragment()
                transaction.replace(R.id.container_body, MyNotebookListFragmentKotlin(), "My Notebook")
                if (!isTablet) transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Replaces this screen with MyNotebookSearchListFragmentKotlin
     * through a fragment transaction.
     */
    private fun navigateToNotebookSearchViewListFragment() {
        if (validFragmentManager != null) {
            val transaction = validFragmentManager?.beginTransaction()
            transaction?.let {
                val containerId = if (listViewModel.isTablet) R.id.second_container_body else R.id.container_body
                transaction.replace(containerId, MyNotebookSearchListFragmentKotlin(), "MyNotebookSearchList")
                if (!listViewModel.isTablet) transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Remove MyNotebookListFragment from FragmentManager
     */
    private fun removeFragment(): Int? {
        if (validFragmentManager != null) {
            val myNotesListFragment = validFragmentManager?.findFragmentByTag("My Notebook")
            if (myNotesListFragment != null) {
                // This returns the commit id, or null when there was nothing to remove.
                validFragmentManager?.beginTransaction()?.let { return it.remove(myNotesListFragment).commit() }
            }
        }
        return null
    }

    override fun goBack() {
        if (!isTablet) {
            // On phones, leaving clears the selection with an empty id.
            listViewModel.selectedNotebookId.set("")
        }
        (activity as? ParentActivity)?.backOrClose()
    }

    private fun runIfNetworkAvailable(action: () -> Unit) {
        // Without a network, the action is skipped and the view model is told instead.
        if (qbankApplication.isNetworkAvailable)
            action()
        else
            viewNoteViewModel.networkUnavailable()
    }

    // ---------- ADAPTER CALLBACK METHODS ----------
    internal fun onSetDisplayNote(notebookId: String) {
        // Adapter callback: this routes a note chosen inside a page through the
        // onSetDisplayingNote observer.
        viewNoteViewModel.onSetDisplayingNote.value = notebookId
    }

    internal fun highlightNoteTitle(title: String?, defaultColor: Boolean, isViewNotebook: Boolean): SpannableString {
        return listViewModel.highlightNoteTitle(title, defaultColor, isViewNotebook,
                resources.getColor(R.color.blue_3e4a56, null),
                resources.getColor(R.color.blue_B3D7FE, null),
                resources.getColor(R.color.black, null)
        )
    }

    internal fun getAllParentsInclusive(notesList: Notebook) = listViewModel.getAllParentsInclusive(notesList)
    // ----------------------------------------------

    companion object {
        const val NOTEBOOK_ADAPTER_LIST = "NOTEBOOK_ADAPTER_LIST"
        const val ADAPTER_POSITION = "ADAPTER_POSITION"

        const val TAG = "MyNotebookView"
    }
}
