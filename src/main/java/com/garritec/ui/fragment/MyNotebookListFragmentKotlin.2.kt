package com.garritec.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.adapters.TreeViewAdapterKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.tooltips.ViewToolTip
import com.garritec.databinding.FragmentNotebookListBinding
import com.garritec.extensions.clearIfNotEmpty
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

class MyNotebookListFragmentKotlin : Fragment(),
    View.OnTouchListener, GoBackInterface {

    private lateinit var binding: FragmentNotebookListBinding
    internal lateinit var notebookListViewModel: MyNotebookListViewModelKotlin

    internal var qBankApplication: QbankApplication? = null

    private var treeViewAdapter: TreeViewAdapterKotlin? = null

    private var tooltipView: ViewToolTip.TooltipView? = null

    private fun initializeViews() {
        val magnifyingGlass = binding.searchView.findViewById<ImageView>(
            androidx.appcompat.R.id.search_mag_icon
        )
        magnifyingGlass?.apply {
            setPadding(10, 10, 10, 10)
            // The icon gets raw pixel sizes, 55 on tablets and 75 on phones, with no dp
            // conversion, unlike the close button below.
            layoutParams.height = if (notebookListViewModel.isTablet) 55 else 75
            layoutParams.width = if (notebookListViewModel.isTablet) 55 else 75
            requestLayout()
            setImageResource(R.drawable.searchview_custom_search_icon)
        }

        val closeButton = binding.searchView
            .findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        closeButton?.apply {
            // 36 dp is converted to pixels for the current screen density.
            layoutParams.height = CommonUtils.convertDpToPixel(resources, 36f).toInt()
            layoutParams.width = CommonUtils.convertDpToPixel(resources, 36f).toInt()
            setColorFilter(resources.getColor(R.color.grey_949494, null))
            // Clearing the query without submitting triggers onQueryTextChange with empty text,
            // which leaves search mode.
            setOnClickListener {
                dismissSnackbar(true)
                binding.searchView.setQuery("", false)
            }
        }

        // Phone-specific UI updates
        if (!notebookListViewModel.isTablet) {
            if (notebookListViewModel.colorMode == QbankEnumsKotlin.ColorMode.WHITE.colorModeId) {
                binding.searchView.setBackgroundColor(
                    resources.getColor(R.color.bottom_divider, null)
                )
                binding.searchInfoBtn.setBackgroundColor(
                    resources.getColor(R.color.bottom_divider, null)
                )
            }
        }

        // Set click listener for create new note button
        binding.createNewNoteLayout?.setOnClickListener {
            handleOnClickCreateNewNote(
                clickedNoteId = qBankApplication?.subscription?.subscriptionId.toString(),
                activity = requireActivity()
            )
        }

        // Handle white mode background
        if (notebookListViewModel.colorMode == QbankEnumsKotlin.ColorMode.WHITE.colorModeId) {
            if (!notebookListViewModel.isTablet) {
                binding.mainLayout.setBackgroundColor(resources.getColor(R.color.white, null))
            }
        }

        // Trigger search when the magnifying glass / submit button is tapped
        magnifyingGlass?.setOnClickListener {
            if (!binding.searchView.query.toString().isBlank()) {
                // A query that trims to one character is ignored, so single-letter searches never
                // run; the keyboard stays open.
                if (binding.searchView.query.toString().trim { it <= ' ' }.length == 1) return@setOnClickListener
                // Skip if the query equals the current search query
                val currentQuery = notebookListViewModel.searchQuery
                // Resubmitting the query already in the view model only closes the keyboard, so
                // the same search is not run twice.
                if (!currentQuery.isNullOrBlank() &&
                    binding.searchView.query.toString().trim { it <= ' ' } == currentQuery.trim { it <= ' ' }
                ) {
                    activity?.closeKeyBoard()
                    return@setOnClickListener
                }
                onSearchPerformed(binding.searchView.query.toString())
            }
        }

        // Search info icon tap — dismiss existing tooltip else show a new one
        binding.searchInfoBtn.setOnClickListener { view ->
            tooltipView?.takeIf { it.isShowing }?.close()
                ?: showToolTip(view)
        }

        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing search while a note is being edited or created raises
                // onSelectAnotherNoteWhileEdit with shouldGoToEditScreen cleared, so leaving the
                // editor does not reopen the edit screen.
                if (notebookListViewModel.currentNotebookScreen ==
                    QbankEnumsKotlin.NotebookScreen.EDIT_EXISTING_NOTE
                    || notebookListViewModel.currentNotebookScreen ==
                    QbankEnumsKotlin.NotebookScreen.EDIT_CREATE_NEW_NOTE
                ) {
                    notebookListViewModel.shouldGoToEditScreen = false
                    notebookListViewModel.onSelectAnotherNoteWhileEdit.call()
                }
            }
        }

        // Handle search view query text changes
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                if (query.isNotBlank()) {
                    // Same rules as the magnifying glass tap: one-character queries are dropped
                    // and a repeat of the current query only closes the keyboard. Returning true
                    // in every branch keeps SearchView from handling the submit itself.
                    if (query.trim { it <= ' ' }.length == 1) return true
                    // Skip if the query equals the current search query
                    val currentQuery = notebookListViewModel.searchQuery
                    if (!currentQuery.isNullOrBlank() &&
                        query.trim { it <= ' ' } == currentQuery.trim { it <= ' ' }
                    ) {
                        activity?.closeKeyBoard()
                        return true
                    }
                    onSearchPerformed(query)
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                tooltipView?.takeIf { it.isShowing }?.close()
                // Any non-empty text returns early, so the reset below runs only when the field
                // becomes empty, for example after the close button clears it.
                if (!newText.isNullOrEmpty()) {
                    // Hide the search info icon
                    if (binding.searchInfoBtn.isVisible) {
                        binding.searchInfoBtn.gone()
                    }
                    return true
                }

                // Clear search results when query is empty
                notebookListViewModel.run {
                    // Only leaving search mode needs a reset; clearing an empty field outside
                    // search mode just shows the info icon again.
                    if (isSearchMode.get()) {
                        clearSearchData()
                        binding.searchView.clearFocus()

                        if (isTablet)
                            onDismissSnackBarEvent.call()
                        else
                            dismissSnackbar(true)

                        // Reset the note book list to show all notes
                        noteBook.notes.clearIfNotEmpty()
                        // The list is rebuilt from the children of the "0" entry in
                        // allNotebookMap; if that entry is missing the list stays empty.
                        allNotebookMap.get("0")?.childNotes?.let { allNotes ->
                            noteBook.notes.addAll(allNotes)
                        }

                        // Refresh the list
                        treeViewAdapter?.notifyDataSetChanged()

                        // Phones restore the toolbar icons, while tablets reopen the selected
                        // notebook in the side pane when one is selected.
                        if (!isTablet)
                            displayToolBarIcons()
                        else
                            selectedNotebookId.get()?.let { noteId ->
                                beginViewNotebookFragment(noteId)
                            }

                        // Resets the moved-note flag when search mode ends.
                        if (isAnyNoteMovedInSearchMode) isAnyNoteMovedInSearchMode = false
                    }
                }
                // Show the search info icon again
                if (binding.searchInfoBtn.isGone) {
                    binding.searchInfoBtn.visible()
                }
                return true
            }
        })

        val searchEditText: EditText =
            binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text)
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Leading spaces are stripped as they are typed, so the query never starts with a
                // blank. Setting the text fires this watcher again, but the new text no longer
                // starts with a space, so it does not loop. The cursor is moved to the end because
                // setText resets it.
                if (!s.isNullOrEmpty() && s[0] == ' ') {
                    searchEditText.setText(s.trimStart())
                    searchEditText.setSelection(searchEditText.text.length)
                }
            }
        })

        binding.draggableView?.setOnTouchListener(this)

        binding.collapseView?.apply {
            setNoteListVisibility()
            // The collapsed flag is flipped first, then the visibility is applied from it, so the
            // view always matches the flag. It is also applied once at setup to restore the saved
            // state.
            binding.collapseView?.setOnClickListener {
                notebookListViewModel.isNoteListViewCollapsed =
                    !notebookListViewModel.isNoteListViewCollapsed
                setNoteListVisibility()
            }
        }
    }
}
