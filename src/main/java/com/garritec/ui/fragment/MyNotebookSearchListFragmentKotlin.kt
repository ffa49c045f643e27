/*
 * Shows the notes matching an advanced notebook search and lets the user refine the query, open a
 * note or undo a delete. All data and pending-operation state live in an activity-scoped view
 * model that the adapter, this screen and other notebook screens share. Tablets only show a result
 * count; phones also get a configured SearchView, an input filter and a restored undo snackbar.
 * Selecting a note arrives through a view-model event, and the note opens in a view fragment on
 * the back stack. Back presses reach this screen through the GoBackInterface registration made in
 * onResume.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.garritec.R
import com.garritec.adapters.MyNotebookAdvancedSearchListAdapterKotlin
import com.garritec.bean.Notebook
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FragmentMynotebookSearchViewListBinding
import com.garritec.databinding.NotebookUndoSnackbarBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.MyNotebookPopUpActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin.NoteOperationType

class MyNotebookSearchListFragmentKotlin : Fragment(),
    GoBackInterface {

    companion object {
        /**
         * Reported to ParentActivity as the current fragment when the view is created.
         */
        const val TAG = "MyNotebookSearchList"
    }

    private lateinit var notebookSearchListBinding: FragmentMynotebookSearchViewListBinding
    private lateinit var searchAdapter: MyNotebookAdvancedSearchListAdapterKotlin

    /**
     * Scoped to the activity, so state set by other notebook screens in the same activity is
     * visible here. Access throws if the fragment is not attached, because requireActivity is
     * used.
     */
    private val listViewModel: MyNotebookListViewModelKotlin by lazy {
        ViewModelProviders.of(requireActivity()).get(MyNotebookListViewModelKotlin::class.java)
    }

    /**
     * Holds at most one undo snackbar; makeSnackBar dismisses and replaces any earlier one.
     */
    private var undoNoteSnackBar: Snackbar? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        notebookSearchListBinding = FragmentMynotebookSearchViewListBinding.inflate(inflater, container, false)
        return notebookSearchListBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ParentActivity)?.setCurrentFragment(TAG)
        listViewModel.currentNotebookScreen = QbankEnumsKotlin.NotebookScreen.SEARCH_LIST_VIEW
        notebookSearchListBinding.viewmodel = listViewModel
        notebookSearchListBinding.searchNoteList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter reads its rows from the view model directly, so refreshing it only needs
        // notifyDataSetChanged.
        searchAdapter = MyNotebookAdvancedSearchListAdapterKotlin(listViewModel)
        notebookSearchListBinding.searchNoteList.adapter = searchAdapter
        // Must follow the adapter assignment: the observers call searchAdapter, which is lateinit
        // and would throw if still unset.
        initializeObservers()
        displayToolBarIcons()

        //set UI data
        if (listViewModel.isTablet) {
            // searchCount is nullable because the view exists only in some layouts. The noun is
            // plural only above one: 3 matches give "notes", while 1 or 0 give "note".
            notebookSearchListBinding.searchCount?.text = getString(
                R.string.notebook_search_results,
                listViewModel.matchNoteIds.size,
                if (listViewModel.matchNoteIds.size > 1) "notes" else "note"
            )
        } else {
            initializeMobileViews()
        }
    }

    private fun initializeMobileViews() {
        notebookSearchListBinding.searchView?.apply {
            // Restores the last query without submitting it, so no new search runs here.
            setQuery(listViewModel.searchQuery, false)
            val searchCloseButton = findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            val searchIcon = findViewById<ImageView?>(R.id.search_mag_icon)
            searchIcon?.apply {
                // These sizes are raw pixels, while the close button below converts 35dp to
                // pixels.
                setPadding(10, 10, 10, 10)
                layoutParams.height = 75
                layoutParams.width = 75
                requestLayout()
                setImageResource(R.drawable.searchview_custom_search_icon)
                // Acts like a submit. A blank query just clears focus. A query that trims to one
                // character returns without clearing focus, and a query equal to the current one
                // only closes the keyboard.
                setOnClickListener {
                    if (!query.toString().isBlank()) {
                        val query = query.toString()
                        // The trim drops every character up to space, control characters included,
                        // so " a " becomes "a" of length 1 and is ignored.
                        if (query.trim { it <= ' ' }.length == 1) {
                            return@setOnClickListener
                        }
                        // Both sides are trimmed first, so "cat " and " cat" count as the same
                        // query and no new search is started.
                        if (listViewModel.searchQuery != null && !listViewModel.searchQuery!!.isBlank() && query.trim { it <= ' ' } == listViewModel.searchQuery!!.trim { it <= ' ' }) {
                            activity?.closeKeyBoard()
                            return@setOnClickListener
                        }
                        listViewModel.setFilteredListForAdvanceSearch(query, true)
                    }
                    clearFocus()
                }
            }
            searchCloseButton?.apply {
                setColorFilter(resources.getColor(R.color.grey_949494, null))
                layoutParams.height = CommonUtils.convertDpToPixel(resources, 35f).toInt()
                layoutParams.width = CommonUtils.convertDpToPixel(resources, 35f).toInt()
                // Dismisses the snackbar and clears pending operation data, then empties the
                // query. The empty text reaches onQueryTextChange, which leaves the screen while
                // search mode is on.
                setOnClickListener {
                    dismissSnackBar(true)
                    setQuery("", false)
                }
            }

            // Other colour modes keep the layout's default backgrounds.
            if (listViewModel.colorMode == QbankEnums.ColorMode.WHITE.colorModeId) {
                setBackgroundColor(resources.getColor(R.color.bottom_divider, null))
                notebookSearchListBinding.mainLayout.setBackgroundColor(resources.getColor(R.color.white, null))
            } else if (listViewModel.colorMode == QbankEnums.ColorMode.SEPIA.colorModeId) {
                setBackgroundColor(resources.getColor(R.color.notebook_search_view_background, null))
            }

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning true marks the submit as handled by this listener. Unlike the icon
                // click, focus is cleared only after a new filter actually starts.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    query?.let {
                        if (it.isBlank()) return true
                        if (it.trim { c -> c <= ' ' }.length == 1) return true
                        if (!listViewModel.searchQuery.isNullOrBlank() && it.trim { c -> c <= ' ' } == listViewModel.searchQuery!!.trim { c -> c <= ' ' }) {
                            activity?.closeKeyBoard()
                            return true
                        }
                        listViewModel.setFilteredListForAdvanceSearch(it, true)
                        clearFocus()
                    }
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Emptying the field while search mode is on closes this screen instead of
                    // showing an unfiltered list.
                    if (newText.isNullOrEmpty() && listViewModel.isSearchMode.get() == true) {
                        (activity as? ParentActivity)?.backOrClose()
                    }
                    return true
                }
            })
        }

        // Strip everything except letters, digits and whitespace from the search input
        notebookSearchListBinding.searchView?.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                // The replacement text holds only ASCII letters, digits and whitespace, e.g.
                // "ab#c" becomes "abc". setText fires this callback again, but the second pass
                // finds nothing to strip, so the recursion stops. The cursor is moved to the end
                // of the cleaned text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val editText = notebookSearchListBinding.searchView?.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
                    if (s != null) {
                        val regex = Regex("[^a-zA-Z0-9\\s]")
                        val filteredText = s.replace(regex, "")
                        if (filteredText != s.toString()) {
                            editText?.setText(filteredText)
                            editText?.setSelection(filteredText.length)
                        }
                    }
                }
                override fun afterTextChanged(s: Editable?) {
                    // No action needed
                }
            })

        // On phones, an unfinished operation other than MoveTo gets its undo snackbar back when
        // the view is recreated, for example after returning from a note.
        if (listViewModel.currentNoteOperation !== NoteOperationType.MoveTo && listViewModel.currentNoteOperation != null) makeSnackBar(listViewModel.currentNoteOperation!!).show()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, though
     * the view model outlives it.
     */
    private fun initializeObservers() {
        listViewModel.onViewNote.observe(viewLifecycleOwner, Observer { noteId ->
            dismissSnackBar(true)
            // A null id would throw here; any pending undo is dropped before navigating.
            handleOnClickViewNotebook(noteId!!)
        })

        listViewModel.onAdvancedSearchCompleteEvent.observe(viewLifecycleOwner, Observer {
            searchAdapter.notifyDataSetChanged()
            notebookSearchListBinding.searchView?.clearFocus()
        })

        listViewModel.onUndoDeleteCallCompletedFromViewNotebookEvent.observe(viewLifecycleOwner, Observer {
            searchAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Without a toolbar the activity is treated as the popup variant and its header layout takes
     * the toolbar's role. Link and ellipsis buttons show only on tablets.
     */
    private fun displayToolBarIcons() {
        activity ?: return
        var viewComponent = activity?.findViewById<View?>(R.id.toolbar)
        when (viewComponent == null) {
            true -> {
                (activity as? MyNotebookPopUpActivityKotlin)?.hideAllToolbarOptions()
                viewComponent = activity?.findViewById(R.id.header_layout)
            }

            false -> {
                activity?.hideAllToolbarOptions()
                viewComponent?.findViewById<View?>(R.id.linkButton)
                    .visibleOrGone(listViewModel.isTablet)
            }
        }
        viewComponent?.findViewById<CustomTextView?>(R.id.ellipsisButton)
            .visibleOrGone(listViewModel.isTablet)
    }

    /**
     * Records the operation in the view model so later screens and the undo handler can read it.
     */
    private fun makeSnackBar(noteOperationType: NoteOperationType): Snackbar {
        undoNoteSnackBar?.dismiss()
        undoNoteSnackBar = null
        listViewModel.currentNoteOperation = noteOperationType
        // Duration is the countdown value in seconds times 1000, so a countdown of 5 gives a 5000
        // ms snackbar. The text stays empty because a custom layout supplies the content.
        undoNoteSnackBar = Snackbar.make(notebookSearchListBinding.root, "", (listViewModel.countDownTimerObservable.get() * 1000))
        (undoNoteSnackBar!!.view as SnackbarLayout).apply {
            setPadding(0, 0, 0, 0)
            val snapBarBinding = NotebookUndoSnackbarBinding.inflate(layoutInflater)
            snapBarBinding.setMessage(
                if (noteOperationType == NoteOperationType.Delete) "Deleted Successfully" else "")
            snapBarBinding.countdownTimer = listViewModel.countDownTimerObservable
            // Dismisses without clearing data, so deletedNote is still set when the undo call
            // runs. A countdown already at 0 makes the tap do nothing.
            snapBarBinding.undo.setOnClickListener {
                dismissSnackBar(false)
                if (listViewModel.countDownTimerObservable.get() == 0) {
                    return@setOnClickListener
                }
                if (listViewModel.currentNoteOperation == NoteOperationType.Delete) {
                    listViewModel.deleteUndoDeleteNote(listViewModel.deletedNote, QbankEnumsKotlin.NotebookActionType.UNDO_DELETE, true)
                }
            }
            snapBarBinding.dismiss.setOnClickListener {
                dismissSnackBar(true)
                listViewModel.currentNoteOperation = null
            }
            // The custom view fills the padding-free snackbar layout.
            addView(snapBarBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        return undoNoteSnackBar!!
    }

    /**
     * Hides the snackbar and stops any running undo timer. isClearData decides whether the pending
     * operation data survives, as undo needs it to.
     */
    private fun dismissSnackBar(isClearData: Boolean) {
        if (undoNoteSnackBar?.isShown == true) {
            undoNoteSnackBar!!.dismiss()
        }
        if (listViewModel.undoTimerThread != null && listViewModel.undoTimerThread!!.isAlive) {
            listViewModel.undoTimerThread!!.stopThread()
        }
        listViewModel.undoTimerThread = null
        if (isClearData) {
            listViewModel.clearNoteOperationData()
        }
    }

    private fun handleOnClickViewNotebook(noteId: String) {
        // A non-blank htmlToAdd opens the note in add-content mode.
        if (!listViewModel.htmlToAdd.isNullOrBlank()) {
            listViewModel.isAddContentHereMode = true
        }
        beginViewNotebookFragment(noteId)
    }

    private fun beginViewNotebookFragment(noteId: String) {
        activity ?: return
        // Unknown ids, or ids mapped to null, leave the screen unchanged.
        if (listViewModel.allNotebookMap.containsKey(noteId) && listViewModel.allNotebookMap[noteId] != null) {
            listViewModel.selectedNotebookId.set(noteId)
            val tempNoteBookList = ArrayList<Notebook>()
            listViewModel.allNotebookMap[noteId]?.let { tempNoteBookList.add(it) }
            // The view fragment receives a one-item list with position 0, not the whole result
            // set.
            val myNotebookViewFragment = MyNotebookViewFragmentKotlin().apply {
                arguments = bundleOf(
                    "NOTEBOOK_ADAPTER_LIST" to tempNoteBookList,
                    "ADAPTER_POSITION" to 0
                )
            }

            // commitAllowingStateLoss does not throw after state is saved, but the transaction may
            // then be lost on restore.
            getValidFragmentManager()?.beginTransaction()
                ?.replace(R.id.container_body, myNotebookViewFragment, "MyNotebookView")
                ?.addToBackStack(null)?.commitAllowingStateLoss()
        }
    }

    /**
     * Navigates back first, then drops the snackbar, timer and pending operation data.
     */
    override fun goBack() {
        (activity as? ParentActivity)?.backOrClose()
        dismissSnackBar(true)
    }

    /**
     * Registered on each resume, so this screen receives back presses while in front.
     */
    override fun onResume() {
        super.onResume()
        (activity as? ParentActivity)?.setGoBackInterface(this)
    }

    override fun onPause() {
        super.onPause()
        activity?.closeKeyBoard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only if still registered, so a handler set by another fragment is left in place.
        if ((activity as? ParentActivity)?.goBackInterface == this) {
            (activity as? ParentActivity)?.setGoBackInterface(null)
        }
    }
}
