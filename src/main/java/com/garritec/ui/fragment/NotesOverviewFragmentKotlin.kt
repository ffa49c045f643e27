/*
 * Shows the user's notes as a list with search, an expand/collapse-all toggle and a sort-by bottom
 * sheet. All state that must outlive a view lives in a view model scoped to the activity: the
 * loaded notes, search query, selected sort option and whether the sheet is open. onCreateView
 * inflates the layout and wires the toolbar, and onViewCreated either loads the notes or re-fires
 * the "list loaded" event. That event's observer builds the adapter, listeners, search and sheet,
 * then reapplies the saved sort and query. Every later sort, search or delete changes the view
 * model's list and then calls notifyDataSetChanged on the adapter.
 */
package com.garritec.ui.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.adapters.NotesOverviewRecyclerAdapterKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.NotesFragmentBinding
import com.garritec.databinding.NotesSortbyBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.NotesViewModelKotlin

/**
 * All clicks, including the toolbar's edit and delete views and the sort radio buttons, are routed
 * to the single onClick below.
 */
class NotesOverviewFragmentKotlin : Fragment(), View.OnClickListener {
    private lateinit var notesBinding: NotesFragmentBinding
    private lateinit var sortByBinding: NotesSortbyBinding
    private lateinit var notesViewModel: NotesViewModelKotlin
    private lateinit var notesAdapter: NotesOverviewRecyclerAdapterKotlin
    private lateinit var filterBottomSheetDialog: BottomSheetDialog
    private var qbankApplication: QbankApplication? = null
    /**
     * Stays 0 when there is no subscription; initializeFilter uses it to choose the sort option
     * labels.
     */
    private var qbankId: Int = 0
    /**
     * Both toolbar views are assigned only in buildHeader, and only when a toolbar is found;
     * initializeClickListener needs both to be set.
     */
    private lateinit var editNotesView: View
    private lateinit var deleteNotesView: View

    companion object {
        const val TAG = "NotesOverviewFragment"
    }

    /**
     * Returns null when the activity gives no application context, so no view is created;
     * otherwise it inflates the binding and sets up the toolbar before returning the root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.qBankApplicationContext()?.let {
            qbankApplication = it
            notesBinding = NotesFragmentBinding.inflate(inflater, container, false)
            buildHeader()
            return notesBinding.root
        } ?: return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        qbankApplication?.subscription?.let { qbankId = it.getqBankId() }
        (activity as? ParentActivity)?.setCurrentFragment(TAG)
        // Scoped to the activity rather than the fragment, so the notes, query and sort choice
        // survive returning from the details screen; the host activity must be a ParentActivity.
        notesViewModel = ViewModelProviders.of(activity as ParentActivity).get(NotesViewModelKotlin::class.java)
        qbankApplication?.retrofitApiService?.let {
            notesViewModel.initializeService(it)
        }

        // An empty list triggers a fetch, or the offline path when there is no network. A list
        // that is already loaded only re-fires the completion event, which rebuilds the UI for
        // this new view without a request.
        if (notesViewModel.notesList.isEmpty()) {
            if (activity.isNetworkAvailable()) notesViewModel.getUserNotesList()
            else notesViewModel.networkUnavailable()
        } else {
            notesViewModel.getNotesListCompleted.call()
        }
        // Set before the observers are registered, so layout bindings read the same view model the
        // observers use.
        notesBinding.viewmodel = notesViewModel
        initializeObservables()
    }

    private fun buildHeader() {
        activity?.let {activity ->
            (activity as? SubscriptionActivity)?.supportActionBar?.title = "Notes"
            activity.hideAllToolbarOptions()
            val toolbar = activity.findViewById<View>(R.id.toolbar)
            toolbar?.let {
                deleteNotesView = it.findViewById(R.id.deleteNotes)
                editNotesView = it.findViewById(R.id.editNotes)
            }
        }
    }

    /**
     * The adapter is built over sortedNotesList, so sorting and search work by changing that list
     * and notifying. This must run before anything that calls notesAdapter.
     */
    private fun initializeAdapter() {
        val notesList = notesViewModel.sortedNotesList
        notesAdapter = NotesOverviewRecyclerAdapterKotlin(
            notesList,
            notesViewModel,
            activity?.isTablet(),
            context
        )
        notesBinding.listView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = notesAdapter
        }
    }

    private fun initializeClickListener() {
        with(notesBinding) {
            expandAll.setOnClickListener(this@NotesOverviewFragmentKotlin)
            plusMinusIcon.setOnClickListener(this@NotesOverviewFragmentKotlin)
            sortingBtn.setOnClickListener(this@NotesOverviewFragmentKotlin)
            closeSearchButton.setOnClickListener(this@NotesOverviewFragmentKotlin)
        }
        deleteNotesView.setOnClickListener(this)
        editNotesView.setOnClickListener(this)
    }

    private fun initializeSearch() {
        val searchView = notesBinding.searchView
        // Restores the saved query without submitting it; the saved results are reapplied by
        // doSearch in the completion observer.
        searchView.setQuery(notesViewModel.searchQuery.get(), false)
        //To get the search icon and set the click listener on the search icon
        val searchButton = searchView.findViewById<ImageView>(R.id.search_mag_icon)

        searchButton?.let { searchButton1 ->
            searchButton1.setPadding(10, 10, 10, 10)
            // Sets the magnifier icon's layout size in pixels: 55 on tablets and 75 on phones.
            val widthAndHeight =
                if (activity?.isTablet() == true) 55
                else 75

            with(searchButton1) {
                layoutParams?.apply {
                    height = widthAndHeight
                    width = widthAndHeight
                }
                requestLayout()
                setImageResource(R.drawable.searchview_custom_search_icon)
                // Tapping the icon submits the current text in the same way as onQueryTextSubmit.
                setOnClickListener {
                    notesViewModel.searchQuery.set(searchView.query.toString())
                    notesViewModel.doSearch()
                    notesAdapter.notifyDataSetChanged()
                    searchView.clearFocus()
                }
            }
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                notesViewModel.searchQuery.set(query)
                notesViewModel.doSearch()
                notesAdapter.notifyDataSetChanged()
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Only clearing the field resets the search; typed text does nothing until it is
                // submitted. Returning true marks the change as handled.
                if (newText.isEmpty()) {
                    notesViewModel.searchQuery.set("")
                    activity?.closeKeyBoard()
                    notesBinding.searchView.clearFocus()
                    notesViewModel.isSearchApplied = false
                    notesViewModel.doSearch()
                    notesAdapter.notifyDataSetChanged()
                }
                return true
            }
        })
    }

    private fun initializeObservables() {
        //OBSERVERS FOR NOTES LIVE EVENTS
        notesViewModel.viewNotesEvent.observe(viewLifecycleOwner) {
            // Reuses a details fragment already registered under the tag, or creates one. It then
            // replaces the container and adds the change to the back stack, so Back returns to
            // this list.
            val notesDetailsFragment =
                (getValidFragmentManager()?.findFragmentByTag("NotesDetailsFragmentKotlin") as? NotesDetailsFragmentKotlin)
                    ?: NotesDetailsFragmentKotlin()

            getValidFragmentManager()?.apply {
                beginTransaction()?.apply {
                    setCustomAnimations(
                        R.anim.slide_in_left,
                        android.R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_left
                    )
                    .replace(R.id.container_body, notesDetailsFragment, "NotesDetailsFragmentKotlin")
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
                }
            }
        }

        //OBSERVER FOR EXCEPTION
        notesViewModel.exception.observe(viewLifecycleOwner) { customException ->
            getValidFragmentManager()?.let { fragmentManager ->
                if (!fragmentManager.isCustomDialogAlreadyShowing()) {
                    // Nothing is shown if a custom dialog is already on screen, so repeated errors
                    // don't stack. A null or technical error shows the generic technical dialog;
                    // any other error shows an OK-only dialog with its message and its title when
                    // present.
                    CustomDialogFragment().apply {
                        if (customException == null || customException.isTechnicalError) {
                            setShowTechnicalErrorDialog(true)
                        } else {
                            setPositiveButtonText(CustomDialogFragment.OK)
                            if (!customException.title.isNullOrEmpty()) {
                                title = customException.title
                            }
                            message = customException.message
                            setDisplayNegativeButton(false)
                        }
                        show(this@NotesOverviewFragmentKotlin.activity)
                    }
                }
            }
        }

        //NOTES LIVE EVENTS
        notesViewModel.getNotesListCompleted.observe(viewLifecycleOwner) {
            // Order matters here: the adapter must exist first, because the search, click and sort
            // steps call notesAdapter. sortNotes and then doSearch reapply the saved sort option
            // and query.
            initializeAdapter()
            initializeClickListener()
            initializeSearch()
            initializeFilter()
            sortNotes()
            notesViewModel.doSearch()
        }

        notesViewModel.deleteCompleted.observe(viewLifecycleOwner) {
            notesAdapter.notifyDataSetChanged()
            Toast.makeText(
                context,
                getString(R.string.notes_delete_success),
                Toast.LENGTH_SHORT
            ).show()
        }

        notesViewModel.deleteNotesExceptionEvent.observe(viewLifecycleOwner) {
            Toast.makeText(
                context,
                getString(R.string.notes_delete_fail),
                Toast.LENGTH_SHORT
            ).show()
        }

        notesViewModel.updateCompleted.observe(viewLifecycleOwner) {
            Toast.makeText(
                context,
                getString(R.string.notes_update_success),
                Toast.LENGTH_SHORT
            ).show()
        }

        notesViewModel.updateNotesExceptionEvent.observe(viewLifecycleOwner) {
            Toast.makeText(
                context,
                getString(R.string.notes_update_fail),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun initializeFilter() {
        // The sheet content is inflated again each time the list completes, so labels and
        // visibility reflect the current product and notes.
        sortByBinding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.notes_sortby,
            null,
            false
        ) as NotesSortbyBinding

        // For these products, index 0 and index 1 of the division text replace the subject and
        // system labels.
        if (CommonUtilsKotlin.isNewCPA(qbankId) || CommonUtilsKotlin.isWileyProduct(qbankId)) {
            sortByBinding.radioSubject.text =
                CommonUtilsKotlin.getDivisionText(requireContext(), qbankId, false)[0]
            sortByBinding.radioSystem.text =
                CommonUtilsKotlin.getDivisionText(requireContext(), qbankId, false)[1]
        }
        if (notesViewModel.showClientNeeds) {
            with(sortByBinding.radioClientNeeds) {
                text = QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.divisionDescription
                visibility = View.VISIBLE
            }
        }
        sortByBinding.doneBtn.setOnClickListener(this)

        // Only the first note is checked: if it has no subDivisionName, the system option is
        // hidden for the whole list.
        if (!notesViewModel.notesList.isEmpty()) {
            val note = notesViewModel.notesList[0]
            sortByBinding.radioSystem.apply {
                visibility = if (note?.subDivisionName.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        // Any sheet from an earlier call is closed before the field is replaced, without clearing
        // the opened flag.
        dismissFilterSheet()
        context?.let { mContext ->
            filterBottomSheetDialog = BottomSheetDialog(mContext).apply {
                setContentView(sortByBinding.root)
                // Opening sets the flag, and the peek height is set to the full screen height so
                // the sheet opens fully expanded, not half-collapsed.
                setOnShowListener { dialogInterface ->
                    notesViewModel.isFilterOpened = true
                    val d = dialogInterface as BottomSheetDialog?
                    val bottomSheet: FrameLayout? =
                        d!!.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                // Only a dismissal made by the user or by showOrHideFilterView clears the flag;
                // dismissFilterSheet removes this listener first.
                setOnDismissListener {
                    notesViewModel.isFilterOpened = false
                }
            }
        }

        // Only radio buttons get the listener; onClick recognises them by their "SORT_BY" tag.
        val sortRadioGroup = sortByBinding.radioGroup
        (0 until sortRadioGroup.childCount).forEach { i ->
            if (sortRadioGroup.getChildAt(i) is AppCompatRadioButton) {
                sortRadioGroup.getChildAt(i).setOnClickListener(this)
            }
        }

        // A true flag here means the sheet was open when the previous view was destroyed, so it is
        // shown again.
        if (notesViewModel.isFilterOpened) {
            showOrHideFilterView(false)
        }

        (0 until sortByBinding.radioGroup.childCount).forEach { index ->
            (sortByBinding.radioGroup.getChildAt(index) as AppCompatRadioButton).also { selectedRadioButton ->
                selectedRadioButton.isChecked = false
                // All options are unchecked first, then the one whose id matches the saved
                // selection is checked. If no id matches, none stays checked.
                val selectedId = selectedRadioButton.id
                if (selectedId == notesViewModel.selectedFilterOptionId) {
                    selectedRadioButton.isChecked = true
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The expand-all label and the plus/minus icon both trigger the same toggle.
            notesBinding.expandAll.id, notesBinding.plusMinusIcon.id -> {
                notesViewModel.expandOrCollapseAllNotes()
            }

            notesBinding.sortingBtn.id, R.id.done_btn -> {
                // Acts as a toggle: passing the opened flag means a closed sheet (false) is shown
                // and an open one (true) is dismissed.
                showOrHideFilterView(notesViewModel.isFilterOpened)
            }

            notesBinding.closeSearchButton.id -> {
                // Clears the query and the applied flag, then reruns the search so the full list
                // returns.
                notesViewModel.searchQuery.set("")
                notesViewModel.isSearchApplied = false
                notesBinding.searchView.clearFocus()
                notesBinding.searchView.setQuery("", false)
                notesViewModel.doSearch()
                notesAdapter.notifyDataSetChanged()
            }
        }

        // Runs for every click, after the when block; only the sort radio buttons carry the
        // "SORT_BY" tag. Their id becomes the saved option that initializeFilter restores.
        v.tag?.let {
            if ("SORT_BY" == it.toString()) {
                notesViewModel.isFilterApplied.set(true)
                notesViewModel.selectedFilterOptionId = v.id
                sortNotes()
            }
        }
    }

    private fun sortNotes() {
        // The view model re-sorts using the saved option id, and the whole list is then redrawn.
        notesViewModel.sortNotes()
        notesAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Closed before the view goes away, so the dialog does not outlive the view it was built
        // from; isFilterOpened keeps its value.
        dismissFilterSheet()
        super.onDestroyView()
    }

    // Closes the current sheet without clearing the opened flag, so a rebuilt view reopens it.
    private fun dismissFilterSheet() {
        // The sheet exists only after the notes have loaded, so the view can be destroyed before
        // it was ever built.
        if (::filterBottomSheetDialog.isInitialized) {
            filterBottomSheetDialog.setOnDismissListener(null)
            if (filterBottomSheetDialog.isShowing) filterBottomSheetDialog.dismiss()
        }
    }

    /**
     * The flag has an inverted meaning: false shows the sheet and true dismisses it. The sheet
     * must already have been built by initializeFilter.
     */
    private fun showOrHideFilterView(toShow: Boolean) {
        activity?.closeKeyBoard()
        if (!toShow) {
            filterBottomSheetDialog.show()
        } else {
            if (filterBottomSheetDialog.isShowing) filterBottomSheetDialog.dismiss()
        }
    }
}
