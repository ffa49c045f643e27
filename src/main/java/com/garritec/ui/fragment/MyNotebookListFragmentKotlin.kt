/*
 * Shows the user's notes as a tree in a RecyclerView and turns taps, swipes, drags, searches and
 * subscription links into calls on two activity-scoped view models, MyNotebookListViewModelKotlin
 * and LinkNotebookViewModelKotlin, which hold all list state. The fragment registers LiveData
 * observers once in initializeObservers, and those events drive fragment transactions into
 * container_body on phones or second_container_body on tablets, where the view, edit and
 * search-list fragments appear. On first load the order is: fetch subscription links, then fetch
 * the note list with them, then onFetchNoteListComplete builds the tree adapter and opens the last
 * visited or first available note. The last visited note id is kept in the default
 * SharedPreferences, and moves and deletes are followed by an undo snackbar driven by a countdown
 * held in the view model.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.garritec.R
import com.garritec.adapters.LinkNotebooksRecyclerAdapterKotlin
import com.garritec.adapters.TreeViewAdapterKotlin
import com.garritec.bean.Notebook
import com.garritec.bean.SubscriptionLinkKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.exceptions.ExceptionHandler
import com.garritec.customcontrol.tooltips.ViewToolTip
import com.garritec.databinding.FragmentNotebookListBinding
import com.garritec.databinding.LinkSubscriptionsPopupBinding
import com.garritec.databinding.NotebookUndoSnackbarBinding
import com.garritec.databinding.ShowDeletedNotesSettingsBinding
import com.garritec.extensions.clearIfNotEmpty
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.validFragmentManager
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.listeners.ItemNotebookMoveHelperKotlin
import com.garritec.ui.activity.MyNotebookPopUpActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.QbankEnumsKotlin.NotebookActionType
import com.garritec.util.QbankEnumsKotlin.NotebookScreen
import com.garritec.viewmodel.LinkNotebookViewModelKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Fragment that hosts the notebook list and its linked subscriptions.
 */
class MyNotebookListFragmentKotlin : Fragment(), GoBackInterface, View.OnTouchListener {

    /**
     * Set in onCreateView from the activity's application context; supplies the current
     * subscription, the Retrofit API service and the network checks used before every server call
     * in this fragment.
     */
    lateinit var qBankApplication: QbankApplication
    /**
     * Scoped to the activity, so its state outlives this fragment's view and is shared with the
     * view, edit and search-list fragments; internal because DeleteNoteAction reads it from
     * outside the fragment instance.
     */
    internal lateinit var notebookListViewModel: MyNotebookListViewModelKotlin
    /** Link notebook view model */
    private lateinit var linkNotebookViewModel: LinkNotebookViewModelKotlin
    /** Data binding object for Notebook list fragment layout */
    private lateinit var binding: FragmentNotebookListBinding
    /**
     * Null until displayTreeView runs, and stays null when the application or its subscription is
     * missing; every use goes through ?., so list refreshes silently do nothing without an
     * adapter.
     */
    private var treeViewAdapter: TreeViewAdapterKotlin? = null
    /**
     * The search-info tooltip last shown; the info button closes it when it is showing or opens a
     * new one, and any query text change closes it.
     */
    private var tooltipView: ViewToolTip.TooltipView? = null
    /** Recycler view from layout */
    private lateinit var recyclerView: RecyclerView
    /**
     * Resolved on first use, so it needs the fragment attached to a context; holds
     * "is_show_delete_notes" and "last_visit_notebook_id_preference_key".
     */
    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    /**
     * Drag and swipe callback for the note list, rebuilt on each displayTreeView;
     * setNoteListLongPressDragEnable turns its long-press drag on and off.
     */
    private var itemNotebookMoveHelper: ItemNotebookMoveHelperKotlin? = null
    /**
     * Inflated only inside initializeLinkSubscription, which needs a SubscriptionActivity outside
     * move mode; setLinkSubscriptionRecyclerAdapter is reached only through that path, so the
     * binding exists whenever it is read.
     */
    private lateinit var linkSubscriptionsPopupBinding: LinkSubscriptionsPopupBinding
    /**
     * Read from the activity in onViewCreated; its topLevelProductId goes with the subscription id
     * into getSubscriptionLinks.
     */
    private lateinit var topLevelProduct: QbankEnums.TopLevelProduct
    /**
     * Inflated once and reused for every tooltip; showToolTip detaches it from its previous parent
     * first, because a view can belong to only one parent at a time.
     */
    private var toolTipCustomView: View? = null
    /**
     * At most one undo snackbar is kept; makeSnackbar dismisses the previous one before building a
     * new one, and dismissSnackbar and onPause hide it.
     */
    private var undoNoteSnackbar: Snackbar? = null
    // Offsets between the touch position and each dragged view's right margin
    private var _delta1: Int = 0
    /**
     * _delta1 belongs to the touched view, _delta2 to collapseView and _delta3 to sliderView; all
     * three are set on ACTION_DOWN and read on every ACTION_MOVE that follows.
     */
    private var _delta2: Int = 0
    private var _delta3: Int = 0
    /**
     * Rebuilt each time initializeLinkSubscription runs; the previous dialog is released first,
     * and onDestroyView releases the current one.
     */
    private var linkSubscriptionBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Created from the view model's subscriptionLinks and selectedSubscriptionsToLink the first
     * time the sheet is filled, then reused by later openings.
     */
    private var linkNotebooksRecyclerAdapter: LinkNotebooksRecyclerAdapterKotlin? = null
    /**
     * Kept so the previous helper can be detached before displayTreeView attaches a new one;
     * otherwise two helpers would react to the same gestures.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Guards initializeObservers, which onViewCreated calls each time a view is created for this
     * instance.
     */
    private var isObserversInitialized = false

    /**
    Inflates the notebook list layout; returns null when the application context is unavailable.
     **/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning a null view stops the fragment here; onViewCreated is not called, so none of
        // the lateinit members are set.
        val application = activity?.qBankApplicationContext() ?: return null
        qBankApplication = application
        binding = FragmentNotebookListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
    This method is called immediately after onCreateView() has returned. This method initializes all bind Variables.
     **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models come from the activity's ViewModelProvider, so a recreated view of this
        // fragment gets the same instances and their loaded notes.
        activity?.let { activity ->
            activity.hideAllToolbarOptions()
            topLevelProduct = activity.getTopLevelProduct()
            notebookListViewModel =
                ViewModelProviders.of(activity).get(MyNotebookListViewModelKotlin::class.java)
            linkNotebookViewModel =
                    ViewModelProviders.of(activity).get(LinkNotebookViewModelKotlin::class.java)
        }
        // Local copies let the lambdas below capture these exact instances.
        val notebookListViewModel = notebookListViewModel
        val linkNotebookViewModel = linkNotebookViewModel
        //passing apiService to viewModel
        qBankApplication?.retrofitApiService?.let { apiService ->
            linkNotebookViewModel.initializeApiService(apiService)
            notebookListViewModel.initializeApiService(apiService)
        }
        binding.viewmodel = notebookListViewModel
        // Stored on the view model so the adapter and the other notebook fragments read the same
        // phone/tablet flag.
        notebookListViewModel.isTablet = requireContext().isTablet
        // Restores the toggle saved by displayDeletedNotesSettings; false when it was never saved.
        notebookListViewModel.isShowDeletedNotesEnabled = preferences.getBoolean("is_show_delete_notes", false)
        // A non-blank htmlToAdd means content is waiting to be placed into a note, so the list
        // starts in add-content mode.
        if (!notebookListViewModel.htmlToAdd.isNullOrBlank()) {
            notebookListViewModel.isAddContentHereMode = true
        }
        // One-shot flag: cleared right after showing, so a later recreated view does not show the
        // same message again.
        if (notebookListViewModel.showAddContentSnackbar) {
            makeAddContentSnackBar().show()
            notebookListViewModel.showAddContentSnackbar = false
        }
        // Order matters: buildHeader sets isMoveFromViewNotebook, which displayToolBarIcons and
        // initializeLinkSubscription read, and the observers must exist before a fetch can post
        // its results.
        buildHeader()
        initializeObservers()
        initializeViews()
        // First load goes to the server; otherwise the view model already holds the notes and the
        // screen is rebuilt from that state with no network call.
        if (notebookListViewModel.isFirstTimeLoad) {
            qBankApplication?.subscription?.let { subscription ->
                if (qBankApplication.isNetworkAvailable) {
                    val subscriptionId = subscription.subscriptionId
                    // The result arrives through getSubscriptionLinksSuccessfulEvent, observed
                    // just below, which then starts the note list fetch.
                    linkNotebookViewModel.getSubscriptionLinks(
                        subscriptionId,
                        requireActivity().getTopLevelProduct().topLevelProductId
                    )
                } else {
                    notebookListViewModel.networkUnavailable()
                }
            }
            // Runs once the links are loaded, so the note list is always fetched with the link
            // list that the tree adapter later receives.
            linkNotebookViewModel.getSubscriptionLinksSuccessfulEvent.observe(this, {
                qBankApplication?.subscription?.let { subscription ->
                    // Fall back to the current subscription when no links were returned
                    if (linkNotebookViewModel.subscriptionLinks.isEmpty()) {
                        // With no server links the list gets one entry for the current
                        // subscription, so the fetch always has at least one subscription to load;
                        // the toolbar link button later treats exactly this single entry as
                        // nothing to link.
                        val subscriptionLink = SubscriptionLinkKotlin()
                        subscriptionLink.linkedSubscriptionId = subscription.subscriptionId
                        linkNotebookViewModel.subscriptionLinks.add(subscriptionLink)
                    }
                    if (qBankApplication.isNetworkAvailable) {
                        notebookListViewModel.getNotebookListAPICall(
                            subscription,
                            linkNotebookViewModel.subscriptionLinks,
                            false
                        )
                    } else {
                        notebookListViewModel.networkUnavailable()
                    }
                }
            })
            // A savedNotebook kept from an earlier session puts the list in retain mode;
            // handleAutomatedBeginViewFragmentFlow later reopens that notebook.
            if (notebookListViewModel.savedNotebook != null) {
                notebookListViewModel.isRetainNotebookMode = true
            }
        } else {
            // Returning path: toolbar, empty state, tree and link sheet are rebuilt from the view
            // model without waiting for onFetchNoteListComplete.
            displayToolBarIcons()
            if (notebookListViewModel.isEntireNotebookEmpty) {
                notebookListViewModel.isNotebookEmpty.set(true)
            }
            displayTreeView()
            initializeLinkSubscription()
        }
    }

    companion object {
        const val TAG = "My Notebook"
    }

    private fun initializeViews() {
        // search_mag_icon and search_close_btn are the IDs AppCompat's SearchView uses for its own
        // icons; each lookup is null-checked in case the view is absent.
        val magnifyingGlass = binding.searchView.findViewById<ImageView>(
            androidx.appcompat.R.id.search_mag_icon
        )
        magnifyingGlass?.apply {
            setPadding(10, 10, 10, 10)
            // Sizes here are raw pixels, 55 on tablets and 75 on phones, while the close button
            // below is sized in dp.
            layoutParams.height = if (notebookListViewModel.isTablet) 55 else 75
            layoutParams.width = if (notebookListViewModel.isTablet) 55 else 75
            requestLayout()
            setImageResource(R.drawable.searchview_custom_search_icon)
        }

        val closeButton = binding.searchView
            .findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        closeButton?.apply {
            layoutParams.height = CommonUtils.convertDpToPixel(resources, 36f).toInt()
            layoutParams.width = CommonUtils.convertDpToPixel(resources, 36f).toInt()
            setColorFilter(resources.getColor(R.color.grey_949494, null))
            // Clearing the query through setQuery also fires onQueryTextChange with empty text,
            // which ends search mode and restores the full list when search mode is on.
            setOnClickListener {
                dismissSnackbar(true)
                binding.searchView.setQuery("", false)
            }
        }

        // Phone-specific UI updates
        if (!notebookListViewModel.isTablet) {
            // Phones in white mode give the search bar and info button the divider color so they
            // stand out from the white list background set further down.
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
            // A new top-level note is requested with the subscription id as the clicked note id;
            // if the subscription is null, toString gives the text "null".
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
            // A one-character query after trimming is ignored, and a query equal to the active
            // search only closes the keyboard; e.g. "a " is dropped, and " ab" while searchQuery
            // is "ab" starts no new search.
            if (!binding.searchView.query.toString().isBlank()) {
                if (binding.searchView.query.toString().trim { it <= ' ' }.length == 1) return@setOnClickListener
                // Skip if the query equals the current search query
                val currentQuery = notebookListViewModel.searchQuery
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

        // Focusing the search box while a note is being edited signals the edit screen;
        // shouldGoToEditScreen false means handleOnEditNotebookComplete later opens the view
        // screen instead of the editor.
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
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

            // Same rules as the magnifying glass; returning true in every case tells SearchView
            // the submit was handled, so it takes no default action.
            override fun onQueryTextSubmit(query: String): Boolean {
                if (query.isNotBlank()) {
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
                // Typing only hides the info icon; no filtering happens until the query is
                // submitted.
                if (!newText.isNullOrEmpty()) {
                    // Hide the search info icon
                    if (binding.searchInfoBtn.isVisible) {
                        binding.searchInfoBtn.gone()
                    }
                    return true
                }

                // Clear search results when query is empty
                notebookListViewModel.run {
                    // Emptying the query while in search mode leaves search: the visible list is
                    // replaced by the root entry's children under key "0", so only top-level notes
                    // show, and the adapter is redrawn.
                    if (isSearchMode.get()) {
                        clearSearchData()
                        binding.searchView.clearFocus()

                        // On tablets the dismissal goes through the view model event, whose
                        // observer calls dismissSnackbar(true); phones call it directly.
                        if (isTablet)
                            onDismissSnackBarEvent.call()
                        else
                            dismissSnackbar(true)

                        // Reset the note book list to show all notes
                        noteBook.notes.clearIfNotEmpty()
                        allNotebookMap.get("0")?.childNotes?.let { allNotes ->
                            noteBook.notes.addAll(allNotes)
                        }

                        // Refresh the list
                        treeViewAdapter?.notifyDataSetChanged()

                        // Phones refresh the toolbar icons; tablets reopen the selected note in
                        // the side pane, replacing the search list shown there.
                        if (!isTablet)
                            displayToolBarIcons()
                        else
                            selectedNotebookId.get()?.let { noteId ->
                                beginViewNotebookFragment(noteId)
                            }

                        // The moved-in-search flag only matters while searching, so it is reset
                        // once search ends.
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
        // Leading spaces are stripped as they are typed: " ab" becomes "ab" with the cursor at the
        // end. The setText call fires this watcher again, but the first character is then no
        // longer a space, so it stops.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && s[0] == ' ') {
                    searchEditText.setText(s.trimStart())
                    searchEditText.setSelection(searchEditText.text.length)
                }
            }
        })

        // The divider between list and detail pane is dragged through this fragment's onTouch;
        // only layouts that contain draggableView get the listener.
        binding.draggableView?.setOnTouchListener(this)

        // The collapsed state lives in the view model, so applying it here first restores it after
        // the view is recreated; each tap flips it and applies it again.
        binding.collapseView?.apply {
            setNoteListVisibility()
            binding.collapseView?.setOnClickListener {
                notebookListViewModel.isNoteListViewCollapsed =
                    !notebookListViewModel.isNoteListViewCollapsed
                setNoteListVisibility()
            }
        }
    }

    // Wires the toolbar link button and builds the link-subscription bottom sheet.
    private fun initializeLinkSubscription() {
        // The link sheet is only set up inside SubscriptionActivity and not while the list is
        // opened to move a note from the view screen.
        if (activity is SubscriptionActivity) {
            if (!notebookListViewModel.isDisplayMoveNoteListFromView()) {
                activity?.findViewById<View>(R.id.toolbar)?.run {
                    findViewById<CustomTextView>(R.id.linkButton)?.run {
                        setOnClickListener {
                            /** This method is activate as soon as we click link icon in toolbar.
                             * This will dismiss the snack bar,
                             * if it was opened so that previous pending task will be cleared.*/
                            dismissSnackbar(true)
                            /** Do nothing if the subscription center
                             * is already opened.*/
                            if (linkNotebookViewModel.isLinkSubscriptionPopupOpen) {
                                /* do nothing */
                            } else if (linkNotebookViewModel.subscriptionLinks.isEmpty()) {
                                /* No link subscriptions loaded yet:
                                    fetch them when the network is available. */
                                qBankApplication?.subscription?.run {
                                    // The links are fetched again here; the sheet does not open in
                                    // this click.
                                    if (qBankApplication.isNetworkAvailable())
                                        linkNotebookViewModel.getSubscriptionLinks(
                                            subscriptionId, topLevelProduct.topLevelProductId
                                        )
                                    else notebookListViewModel.networkUnavailable()
                                }
                            } else if (
                                (linkNotebookViewModel.subscriptionLinks.size == 1) &&
                                (qBankApplication?.subscription?.run {
                                    // One link equal to the current subscription is the entry
                                    // onViewCreated adds when the server returned none, so the
                                    // user gets the no-link message instead of an empty sheet.
                                    linkNotebookViewModel.subscriptionLinks[0].linkedSubscriptionId == subscriptionId
                                } == true)) {
                                /* The only link is the current subscription, so there is nothing to link */
                                linkNotebookViewModel.exception.value =
                                    ExceptionHandler.handleException(
                                        CustomException(
                                            getString(R.string.no_link_notebook_message),
                                            getString(R.string.link_notebooks)
                                        )
                                    )
                            } else setLinkSubscriptionRecyclerAdapter()
                        }
                        // hideAllToolbarOptions hides the link button, so it is shown again once
                        // its click handler is set.
                        visible()
                    }
                }
                // Inflated without a parent because the bottom sheet dialog below becomes its
                // container; isMoveView false and the link title configure the shared popup layout
                // for linking.
                linkSubscriptionsPopupBinding = LinkSubscriptionsPopupBinding.inflate(
                    layoutInflater, null, false
                ).apply {
                    isMoveView = false
                    title = getString(R.string.link_notebooks)
                    /*  Both buttons dismiss the bottom sheet.
                        Save also stores the selected links
                        when the network is available */
                    val eventListener = OnClickListener {
                        // The sheet is dismissed for both buttons; only the save button also sends
                        // the checked subscriptions, and only while the network is available.
                        showOrHideLinkSubscriptionBottomSheet(false)
                        if (it.id == R.id.saveLinkFlashcard) {
                            if (qBankApplication.isNetworkAvailable())
                                linkNotebookViewModel.saveSubscriptionLinks()
                            else notebookListViewModel.networkUnavailable()
                        }
                    }
                    saveLinkFlashcard.setOnClickListener(eventListener)
                    cancelLinkFlashcard.setOnClickListener(eventListener)
                }
                // Any sheet left from an earlier call is dismissed without its listener before a
                // new dialog is bound to the fresh popup binding.
                releaseLinkSubscriptionBottomSheet()
                linkSubscriptionBottomSheetDialog = BottomSheetDialog(requireContext()).apply {
                    setContentView(linkSubscriptionsPopupBinding.root)
                    // The open flag survives in the view model, which is why
                    // initializeLinkSubscription can reopen the sheet after the view is recreated;
                    // the sheet is expanded fully so the whole subscription list shows at once.
                    setOnShowListener {
                        linkNotebookViewModel.isLinkSubscriptionPopupOpen = true
                        // Expand the bottom sheet
                        (it as BottomSheetDialog).findViewById<FrameLayout>(
                            com.google.android.material.R.id.design_bottom_sheet
                        )?.run {
                            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    // A user dismissal clears the open flag and drops checks that were not saved,
                    // so the next opening starts with no selection.
                    setOnDismissListener {
                        linkNotebookViewModel.isLinkSubscriptionPopupOpen = false
                        if (linkNotebookViewModel.selectedSubscriptionsToLink.isNotEmpty())
                            linkNotebookViewModel.selectedSubscriptionsToLink.clear()
                    }
                }

                // Restore the popup content if it was open before.
                if (linkNotebookViewModel.isLinkSubscriptionPopupOpen) setLinkSubscriptionRecyclerAdapter()

                //Observer to reload the notebooks once the subscription links are saved
                linkNotebookViewModel.saveSubscriptionLinksSuccessfulEvent.removeObservers(this)
                // initializeLinkSubscription can run more than once per fragment (from
                // onViewCreated and from each non-empty fetch), so old observers are removed to
                // keep one reload per save.
                linkNotebookViewModel.saveSubscriptionLinksSuccessfulEvent.observe(this) {
                    //Clear the search when Search Mode is active
                    if (notebookListViewModel.isSearchMode.get()) {
                        notebookListViewModel.clearSearchData()
                        binding.searchView.setQuery("", false)
                    }

                    // After a save the notes are fetched again with the updated link list and the
                    // true flag, the only call in this fragment that passes true.
                    qBankApplication?.subscription?.run {
                        if (qBankApplication.isNetworkAvailable())
                            notebookListViewModel.getNotebookListAPICall(
                                this, linkNotebookViewModel.subscriptionLinks, true
                            )
                        else notebookListViewModel.networkUnavailable()
                    }
                }

            }
        }
    }

    /**
     * Shows the deleted-notes switch as a drop-down popup on tablets and as a bottom sheet on
     * phones; the switch's state is applied and persisted on every change.
     */
    private fun displayDeletedNotesSettings(view: View) {
        val deletedNoteSwitchBinding = ShowDeletedNotesSettingsBinding.inflate(LayoutInflater.from(context))
        val deletedNoteSwitch = deletedNoteSwitchBinding.touchIdSwitch
        deletedNoteSwitch.isChecked = notebookListViewModel.isShowDeletedNotesEnabled
        // Each toggle rebuilds the flat list, moves the tablet selection off a note that is now
        // hidden, saves the choice, then refreshes either the search results or the tree.
        deletedNoteSwitch.setOnCheckedChangeListener { _, isChecked ->
            notebookListViewModel.isShowDeletedNotesEnabled = isChecked
            notebookListViewModel.removeChildNotesFromFlatList()
            changeSelectedNotebookIdAfterStatusChange()

            val editor = preferences.edit()
            editor.putBoolean("is_show_delete_notes", notebookListViewModel.isShowDeletedNotesEnabled)
            editor.apply()
            // In search mode the same query runs again so deleted notes enter or leave the
            // results; a null searchQuery would be sent as the text "null".
            if (notebookListViewModel.isSearchMode.get()) {
                if (qBankApplication.isNetworkAvailable()) {
                    notebookListViewModel.setFilteredListForAdvanceSearch(notebookListViewModel.searchQuery.toString(), true)
                } else {
                    notebookListViewModel.networkUnavailable()
                }
            } else {
                // Reattaching the adapter before notifyDataSetChanged makes the list lay out again
                // from the rebuilt flat list.
                recyclerView = binding.notesList
                recyclerView.adapter = treeViewAdapter
                treeViewAdapter?.notifyDataSetChanged()
            }
        }
        if(notebookListViewModel.isTablet) {
            // The popup is 240 by 60 dp and focusable, so it takes focus and closes on an outside
            // touch; it drops below the ellipsis button, aligned to its end and shifted 30 pixels.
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

    private fun onSearchPerformed(query: String) {
        // isSearchMode is set before displayToolBarIcons runs, which reads it to hide the phone
        // add button unless the notebook is empty.
        notebookListViewModel.isSearchMode.set(true)
        if (!notebookListViewModel.isTablet) {
            binding.searchView.setQuery("", false)
            displayToolBarIcons()
        }
        if (qBankApplication.isNetworkAvailable()) {
            // Results come back through onAdvancedSearchCompleteEvent, which redraws the list and
            // opens the search list fragment when there are hits.
            notebookListViewModel.setFilteredListForAdvanceSearch(query,true)
        } else {
            notebookListViewModel.networkUnavailable()
        }
        binding.searchView.clearFocus()
    }

    private fun makeAddContentSnackBar(): Snackbar {
        // A long-duration snackbar with a dismiss action whose label is shown in mixed case.
        val snackbar = Snackbar.make(binding.root, R.string.notebook_add_content_snackbar_msg, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.flashcard_dismiss) {
            snackbar.dismiss()
        }
        snackbar.setActionTextColor(resources.getColor(R.color.acolor, null))
        val textView: TextView = snackbar.view.findViewById(R.id.snackbar_action)
        textView.isAllCaps = false
        return snackbar
    }

    private fun setNoteListVisibility() {
        // Collapsed: the list and slider are hidden, the collapse and drag handles lose their
        // horizontal centering, the arrow flips and the detail pane gets 10 dp left padding;
        // expanded undoes each of these.
        val collapseViewParams = binding.collapseView?.layoutParams as RelativeLayout.LayoutParams
        val draggableViewParams = binding.draggableView?.layoutParams as RelativeLayout.LayoutParams
        if(notebookListViewModel.isNoteListViewCollapsed) {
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
        // The modified params are set back so the layout rule changes take effect.
        binding.collapseView?.layoutParams = collapseViewParams
        binding.draggableView?.layoutParams = draggableViewParams
    }

    /**
     * initialize the observers .
     */
    private fun initializeObservers() {
        // Observers follow the fragment's lifecycle, so they are registered once per instance.
        if (isObserversInitialized) return
        // Observers use the fragment as lifecycle owner, so they last until the fragment is
        // destroyed, not just its view.
        isObserversInitialized = true
        //Observables
        notebookListViewModel.onFetchNoteListComplete.observe(this) { isEmpty ->
            if (isEmpty) {
                // A true value is a refresh of an already loaded list: a selected id missing from
                // allNotebookMap becomes "", which changeSelectedNotebookIdAfterStatusChange
                // treats on tablets as no selection and answers by opening a note automatically.
                if (!notebookListViewModel.allNotebookMap.containsKey(notebookListViewModel.selectedNotebookId.get())) {
                    notebookListViewModel.selectedNotebookId.set("")
                }
                changeSelectedNotebookIdAfterStatusChange()
                recyclerView = binding.notesList
                recyclerView.adapter = treeViewAdapter
                treeViewAdapter?.notifyDataSetChanged()
            } else {
                // A false value is a completed initial load: the toolbar and link sheet are
                // prepared, a null selection becomes "", and a note is opened or the tree shown.
                displayToolBarIcons()
                initializeLinkSubscription()
                if (notebookListViewModel.selectedNotebookId.get() == null) {
                    notebookListViewModel.selectedNotebookId.set("")
                }
                // Phones with nothing retained just show the tree; phones with a savedNotebook,
                // and all tablets, go through the automated opening flow.
                if (!notebookListViewModel.isTablet) {
                    if (notebookListViewModel.savedNotebook == null) {
                        if (notebookListViewModel.isEntireNotebookEmpty) {
                            notebookListViewModel.isNotebookEmpty.set(true)
                        }
                        displayTreeView()
                    } else {
                        handleAutomatedBeginViewFragmentFlow()
                    }
                } else {
                    handleAutomatedBeginViewFragmentFlow()
                }
            }
        }

        // Phones dismiss any undo snackbar before opening a note; tablets keep it, since the list
        // stays on screen beside the note.
        notebookListViewModel.onViewNote.observe(this) { noteID ->
            if (!notebookListViewModel.isTablet) {
                dismissSnackbar(true)
            }

            handleOnClickViewNotebook(noteID)

        }

        // Creation requested from elsewhere uses the id carried by the event as the clicked note
        // id.
        notebookListViewModel.onCreateNewNote.observe(this) { questionId ->
            handleOnClickCreateNewNote(questionId, requireActivity())
        }

        notebookListViewModel.onRestoreNote.observe(this) { noteID ->
            dismissSnackbar(true)
            handleRestoreNotebook(noteID)
        }

        notebookListViewModel.onEditNoteCompleteEvent.observe(this) { noteID ->
            handleOnEditNotebookComplete(noteID)
        }

        notebookListViewModel.onDiscardEditedNotebookCompleteEvent.observe(this) { noteID ->
            handleOnDeleteEditedNotebookComplete(noteID)
        }

        //link subscription error observation
        linkNotebookViewModel.exception.observe(this) { customException ->
            showException(customException)
        }

        //Note CRUD operation error observation
        notebookListViewModel.exception.observe(this) { customException ->

            showException(customException)

            // After a failed call tied to a note operation, the whole list is redrawn from the
            // view model and both flags are cleared, so the next failure is handled on its own.
            if (notebookListViewModel.isAPIFailed) {
                if (notebookListViewModel.currentNoteOperation != null) {
                    treeViewAdapter?.notifyDataSetChanged()
                    notebookListViewModel.currentNoteOperation = null
                    notebookListViewModel.isAPIFailed = false
                }
            }
        }

        //Event to handle delete confirmation for Notes
        notebookListViewModel.displayDeleteCustomDialog.observe(this) { position ->

            deleteNoteActionPerformed(position!!)
        }

        //Event to handle display of invalid move alert.
        notebookListViewModel.onInvalidMove.observe(this) { position ->
            val noteToMove = notebookListViewModel.noteToMove
            // Both the note and the reported move type are required; displayInvalidMoveAlert
            // treats type 1 as a move under deleted notes and any other value as the level limit.
            if (noteToMove != null && position != null) {
                displayInvalidMoveAlert(notebookListViewModel.oldIndex, notebookListViewModel.newIndex, noteToMove, position)
            }
        }

        //Event to display move alert
        notebookListViewModel.onMoveNote.observe(this) { showDialogToAddNoteInSameOrSubLevel() }

        //Event to handle move operation completed
        notebookListViewModel.onMoveCompletedEvent.observe(this) {
            // After a move the list is redrawn from scratch, the move state cleared, the tablet
            // view pane refreshed when needed, and an undo snackbar offered.
            recyclerView = binding.notesList
            recyclerView.adapter = treeViewAdapter
            treeViewAdapter?.notifyDataSetChanged()
            notebookListViewModel.clearMoveData()
            refreshViewNotebookUI()
            displayUndoSnackBar(MyNotebookListViewModelKotlin.NoteOperationType.MoveTo)
        }

        // triggered when the undo call for a move or delete operation completes
        notebookListViewModel.onUndoMoveDeleteCallCompletedEvent.observe(this) { isAdvancedSearchUndoCall ->
            recyclerView = binding.notesList
            recyclerView.adapter = treeViewAdapter
            treeViewAdapter?.notifyDataSetChanged()
            // Scrolls to the note brought back by the undo; when that note is not in the flat
            // list, indexOf gives -1.
            recyclerView.scrollToPosition(notebookListViewModel.notebookList.indexOf(notebookListViewModel.deletedNote))
            notebookListViewModel.isNotebookEmpty.set(notebookListViewModel.isEntireNotebookEmpty)
            // An undo from the search results returns to the top of the list and reopens the
            // search list, skipping the rest.
            if (notebookListViewModel.isSearchMode.get() && isAdvancedSearchUndoCall) {
                recyclerView.scrollToPosition(0)
                beginSearchViewListFragment()
                binding.searchView.clearFocus()
                return@observe
            }
            if (notebookListViewModel.isNotebookEmpty.get()) {  //When all the notes are deleted in Notebook

                displayToolBarIcons()
            }

            // Phones drop the finished operation's data; tablets may reselect a note and then tell
            // the view screen the undo finished.
            if (!notebookListViewModel.isTablet) {
                notebookListViewModel.clearNoteOperationData()
            } else {
                if (isAdvancedSearchUndoCall) {
                    val rootChildNotes = notebookListViewModel.allNotebookMap["0"]?.childNotes
                    // Example: the root holds 3 notes and the flat list 4 items, so exactly one
                    // child is visible; the loop assigns every item whose level is not 1, so the
                    // last such item ends up selected and opened.
                    if (rootChildNotes != null && rootChildNotes.size == notebookListViewModel.notebookList.size - 1) {
                        for (notebookItem in notebookListViewModel.notebookList) {
                            if (notebookItem.level != 1) {
                                notebookListViewModel.selectedNotebookId.set(notebookItem.id)
                            }
                        }
                        notebookListViewModel.selectedNotebookId.get()?.let { beginViewNotebookFragment(it) }
                    }
                }
                notebookListViewModel.onUndoDeleteCallCompletedFromViewNotebookEvent.call()
            }
        }

        //observable to notify the adapter when the delete operation is complete
        notebookListViewModel.onDeleteNoteCompletedEvent.observe(this) {
            // The adapter is redrawn before the empty flag is recomputed, so an emptied notebook
            // shows its empty state on the same pass.
            treeViewAdapter?.notifyDataSetChanged()

            notebookListViewModel.isNotebookEmpty.set(notebookListViewModel.isEntireNotebookEmpty)
            if (notebookListViewModel.isSearchMode.get()) {
                recyclerView.scrollToPosition(0)
                beginSearchViewListFragment()
                binding.searchView.clearFocus()
                notebookListViewModel.currentNoteOperation?.let { displayUndoSnackBar(it) }
            } else {
                if (notebookListViewModel.isNotebookEmpty.get()) {  //When all the notes are deleted in Notebook

                    // With no notes left the view fragment is removed and the header returns to
                    // the plain list screen.
                    removeFragment("MyNotebookView")
                    displayToolBarIcons()
                    (activity as? ParentActivity)?.setCurrentFragment("My Notebook")


                }

                //On deleting note, long press drag on note list should be enabled
                setNoteListLongPressDragEnable(true)

                // Phones always get the undo snackbar; tablets show it only when the delete came
                // from the edit screen, and otherwise let the view screen handle the completed
                // delete.
                if (!notebookListViewModel.isTablet) {
                    displayUndoSnackBar(MyNotebookListViewModelKotlin.NoteOperationType.Delete)
                } else {
                    if (notebookListViewModel.currentNotebookScreen === QbankEnumsKotlin.NotebookScreen.EDIT_EXISTING_NOTE
                        || notebookListViewModel.currentNotebookScreen === QbankEnumsKotlin.NotebookScreen.EDIT_CREATE_NEW_NOTE
                    ) {
                        displayUndoSnackBar(MyNotebookListViewModelKotlin.NoteOperationType.Delete)
                        notebookListViewModel.selectedNotebookId.get()?.let { beginViewNotebookFragment(it) }
                    } else {
                        notebookListViewModel.onDeleteNoteCompletedFromViewNotebookEvent.call()
                    }
                }
            }


        }

        //Displays the next note in the list / undo delete Snackbar.
        notebookListViewModel.displayNextNoteOrShowUndoSnackbarEvent.observe(this) { isUndoOperation ->
            displayUndoSnackBar(MyNotebookListViewModelKotlin.NoteOperationType.Delete)
            if (isUndoOperation) {
                // index is the deleted note's position among its parent's children, or -1 when the
                // parent entry or the note can't be found.
                var index = notebookListViewModel.allNotebookMap[notebookListViewModel.deletedNote.parentNoteId]?.childNotes?.indexOf(notebookListViewModel.deletedNote) ?: -1

                if (!notebookListViewModel.isShowDeletedNotesEnabled) {    //skip the following notes that are already deleted
                    // Walks forward from the deleted note's slot past siblings already marked
                    // deleted, so the next note shown is a live one. If the deleted note is
                    // missing from its parent, the walk starts at -1 and the loop stops there.
                    while (index >= 0 && index < (notebookListViewModel.allNotebookMap[notebookListViewModel.deletedNote.parentNoteId]?.childNotes?.size ?: 0) && notebookListViewModel.allNotebookMap[notebookListViewModel.deletedNote.parentNoteId]?.childNotes?.get(index)?.isDeleted == true) {
                        // Example: children [A deleted now, B already deleted, C]: index starts at
                        // 0, passes A and B, stops at 2, and C is opened.
                        index++
                    }

                    //no note left after the deleted one, so fall back to the sibling note or to a note of another notebook.
                    if (index == notebookListViewModel.allNotebookMap[notebookListViewModel.deletedNote.parentNoteId]?.childNotes?.size) {
                        // The sibling's position is taken within its own parent's list, which may
                        // differ from the list read at the end.
                        val siblingNote = notebookListViewModel.siblingNote
                        if (siblingNote != null) {
                            index = notebookListViewModel.allNotebookMap[siblingNote.parentNoteId]?.childNotes?.indexOf(notebookListViewModel.allNotebookMap[siblingNote.id]) ?: -1
                        } //no sibling note: select the first note that is not deleted in another notebook.
                        else {
                            // The first live child of another top-level notebook is opened, and
                            // that notebook is marked expanded so the note is visible in the tree.
                            val noteItems = notebookListViewModel.allNotebookMap["0"]?.childNotes
                            for (notebook in noteItems.orEmpty()) {
                                if (notebook.id == notebookListViewModel.deletedNote.parentNoteId) {
                                    continue
                                }
                                if (notebook.childNotes != null) {
                                    for (notebookNode in notebook.childNotes!!) {
                                        if (!notebookNode.isDeleted) {
                                            notebook.isExpanded = true
                                            notebookNode.id?.let { beginViewNotebookFragment(it) }
                                            return@observe
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                val childNotes = notebookListViewModel.allNotebookMap[notebookListViewModel.deletedNote.parentNoteId]?.childNotes
                if (!childNotes.isNullOrEmpty()) {
                    // This reads the deleted note's parent list with the index from above. An
                    // index outside the list opens nothing; after the sibling fallback it can
                    // still point into another notebook's list.
                    childNotes.getOrNull(index)?.let { beginViewNotebookFragment(it.id.toString()) }
                }
            }
        }

        //Event to enable or disable long press drag on the note list
        notebookListViewModel.setNoteListLongPressDragEnableEvent.observe(this) { isEnable -> setNoteListLongPressDragEnable(isEnable) }

        // Search results are not applied while the list was opened to move a note from the view
        // screen.
        notebookListViewModel.onAdvancedSearchCompleteEvent.observe(this) { isHasSearchResults -> if (!notebookListViewModel.isMoveFromViewNotebook.get()) {
            recyclerView = binding.notesList
            recyclerView.adapter = treeViewAdapter
            treeViewAdapter?.notifyDataSetChanged()
            if (isHasSearchResults) {
                beginSearchViewListFragment()
            }
            binding.searchView.clearFocus()
        } }

        notebookListViewModel.onDismissSnackBarEvent.observe(this) { dismissSnackbar(true) }
    }

    private fun refreshViewNotebookUI() {
        // Only tablets have a view pane beside the list; it reopens the selected note when the
        // view model reports that the moved note affects what the pane shows, and never during
        // search.
        if (notebookListViewModel.isTablet) {
            if (!notebookListViewModel.isSearchMode.get()) notebookListViewModel.movedNoteId
                ?.let { movedNoteId ->
                    if (notebookListViewModel.isRefreshViewNotebookRequired(movedNoteId)) {
                        notebookListViewModel.selectedNotebookId
                            .get()?.let {
                                beginViewNotebookFragment(it)
                            }
                    }
                }
        }
    }

    private fun buildHeader() {
        // Move mode is derived here and every other method reads the stored flag, so buildHeader
        // must run before displayToolBarIcons.
        notebookListViewModel.isMoveFromViewNotebook
            .set(notebookListViewModel.isDisplayMoveNoteListFromView())
        activity?.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            if (notebookListViewModel.isMoveFromViewNotebook.get())
                toolbar.title = getString(R.string.organize_notebook)
            else {
                // Only the normal list screen sets the title "My Notebook" and marks the current
                // screen as NOTE_LIST; move mode leaves currentNotebookScreen as it was.
                toolbar.title = "My Notebook"
                (activity as? ParentActivity)?.setCurrentFragment("My Notebook")
                notebookListViewModel.currentNotebookScreen = QbankEnumsKotlin.NotebookScreen.NOTE_LIST
            }
        }
    }

    private fun displayToolBarIcons() {
        // Falls back to the pop-up header layout when the activity has no toolbar
        val parentLayout: View =
            activity?.findViewById<View>(R.id.toolbar)?.also {
                activity?.hideAllToolbarOptions()

                if (it.findViewById<View>(R.id.linkButton).visibility == View.GONE &&
                    !notebookListViewModel.isMoveFromViewNotebook.get()
                ) {
                    it.findViewById<View>(R.id.linkButton).visible()
                }
            } ?: run {
                (activity as? MyNotebookPopUpActivityKotlin)?.hideAllToolbarOptions()
                (requireActivity() as? MyNotebookPopUpActivityKotlin)?.hideAllToolbarOptions()
                requireActivity().findViewById(R.id.header_layout)
            }
        // In move mode the header shows the organize title and a done button that returns to the
        // note being viewed.
        if (notebookListViewModel.isDisplayMoveNoteListFromView()) {
            parentLayout.findViewById<CustomTextView>(R.id.title)
                ?.setText(getString(R.string.organize_notebook))
            parentLayout.findViewById<CustomTextView>(R.id.doneTextView).apply {
                visible()
                setOnClickListener {
                    navigateBackToViewNotebook(
                        notebookListViewModel.isSearchMode.get()
                    )
                }
            }
        } else {
            parentLayout.apply {
                // The phone add button is visible outside search; during search it shows only when
                // the notebook is empty.
                if (!notebookListViewModel.isTablet) findViewById<CustomTextView>(R.id.addButton)?.let {
                    it.visibility = if (!notebookListViewModel.isSearchMode.get()) View.VISIBLE
                    else {
                        if (notebookListViewModel.isNotebookEmpty.get()) View.VISIBLE
                        else View.GONE
                    }
                    it.setOnClickListener {
                        handleOnClickCreateNewNote(qBankApplication?.subscription?.subscriptionId.toString(), requireActivity())
                    }
                }
            }
        }

        parentLayout.findViewById<CustomTextView>(R.id.ellipsisButton)?.apply {
            // The ellipsis button is hidden in move mode; its tap closes the keyboard, drops any
            // pending undo and opens the deleted-notes setting.
            CommonViewUtilsKotlin.showHideGone(this, !notebookListViewModel.isMoveFromViewNotebook.get())
            setOnClickListener {
                activity?.closeKeyBoard()
                dismissSnackbar(true)
                displayDeletedNotesSettings(it)
            }
        }
    }

    private fun showException(customException: CustomException?) {
        // Nothing is shown while a custom dialog is already up, so errors don't stack; technical
        // errors get the generic coded dialog and others show their own title and message.
        if (!CommonViewUtilsKotlin.isCustomDialogAlreadyShowing(validFragmentManager) && customException != null) if (customException.isTechnicalError)
            requireContext().showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE) else requireContext().showAlertDialog(
            title = customException.title, message = customException.message,
            positiveLabel = getString(R.string.ok)
        )
    }

    private fun displayTreeView() {
        // Store the notes list view in recyclerView
        recyclerView = binding.notesList

        if (!notebookListViewModel.isTablet) {
            // Setting the white background color
            if (notebookListViewModel.colorMode == QbankEnumsKotlin.ColorMode.WHITE.colorModeId) {
                recyclerView.setBackgroundColor(recyclerView.resources.getColor(R.color.white, null))
            }
        }
        // A new layout manager is set on each call, since this method runs again every time the
        // view is rebuilt.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // setting the adapter
        val app = qBankApplication
        val subscription = app?.subscription
        // The adapter receives the view model and the same link list object held by
        // LinkNotebookViewModelKotlin, plus the current subscription.
        treeViewAdapter = if (app == null || subscription == null) {
            null
        } else {
            TreeViewAdapterKotlin(
                notebookListViewModel,
                linkNotebookViewModel.subscriptionLinks,
                subscription
            )
        }
        recyclerView.adapter = treeViewAdapter

        // Row colors for drag and swipe follow the color mode: gray changes only the background,
        // black also darkens the icon tint, sepia changes the background, and other modes keep the
        // defaults chosen here.
        var itemViewBackgroundColor: Int = if (notebookListViewModel.isTablet) {
            requireContext().getColor(R.color.flashcard_background)
        } else {
            requireContext().getColor(R.color.white)
        }
        var iconTintColor: Int = requireContext().getColor(R.color.gray_CACBCC)

        when (notebookListViewModel.colorMode) {
            QbankEnumsKotlin.ColorMode.GRAY.colorModeId -> {
                itemViewBackgroundColor = resources.getColor(R.color.whitish, null)
            }

            QbankEnumsKotlin.ColorMode.BLACK.colorModeId -> {
                itemViewBackgroundColor =
                    resources.getColor(R.color.cfa_night_test_header, null)
                iconTintColor = requireContext().getColor(R.color.grey_423E3E)
            }

            QbankEnumsKotlin.ColorMode.SEPIA.colorModeId -> {
                itemViewBackgroundColor =
                    resources.getColor(R.color.cfa_sepia_flashcard_screen_background_color, null)
            }
        }

        // item touch helper for the notes list
        itemNotebookMoveHelper = treeViewAdapter?.let {
            ItemNotebookMoveHelperKotlin(
                it, requireContext(), itemViewBackgroundColor, iconTintColor, notebookListViewModel.isDisplayMoveNoteListFromView()
            )
        }
        // The old helper is detached before a new one is attached to the same RecyclerView.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = itemNotebookMoveHelper?.let {
            ItemTouchHelper(it).apply { attachToRecyclerView(binding.notesList) }
        }

        // An operation still pending when the view was rebuilt gets its undo snackbar back;
        // makeSnackbar stores that operation again.
        notebookListViewModel.currentNoteOperation?.let { makeSnackbar(it).show() }
    }

    private fun deleteNoteActionPerformed(position: Int) {
        // While a note is being edited, deleting that same note asks for confirmation, while
        // deleting another one redraws the row and asks the edit screen to show its save prompt.
        val notebook = notebookListViewModel.notebookList[position]
        if (notebookListViewModel.currentNotebookScreen == QbankEnumsKotlin.NotebookScreen.EDIT_CREATE_NEW_NOTE || notebookListViewModel.currentNotebookScreen == QbankEnumsKotlin.NotebookScreen.EDIT_EXISTING_NOTE) {
            val selectedNotebookId = notebookListViewModel.selectedNotebookId.get()

            if (selectedNotebookId != null && selectedNotebookId == notebook.id) {
                // The note being edited is the one to delete
                displayDeleteCustomDialog(position)
            } else {
                treeViewAdapter?.notifyItemChanged(position)
                notebookListViewModel.shouldGoToEditScreen = false
                notebookListViewModel.displaySaveNotePopup.call()
            }
        } else {
            displayDeleteCustomDialog(position)
        }
    }

    /**
     * Positive-button action of the delete dialog: the view model deletes on an IO thread, and on
     * success the row is removed on the main thread through the fragment found in container_body.
     */
    private class DeleteNoteAction(
        private val fragment: Fragment?,
        private val notebookListFragmentKotlin: MyNotebookListFragmentKotlin,
        private val position: Int
    ) : (DialogInterface) -> Unit {
        /**
         * Written on the IO thread and read in the completion callback on the main thread, after
         * the Completable has finished.
         */
        private var isDeleteSuccess = false
        override fun invoke(dialog: DialogInterface) {
            Completable.fromAction {
                isDeleteSuccess = notebookListFragmentKotlin.notebookListViewModel.deleteNote(position)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (isDeleteSuccess) {
                        // A visible row gets the adapter's deleteItem animation; a row scrolled
                        // out of view has no view, so the whole list is redrawn instead.
                        val itemView = (fragment as MyNotebookListFragmentKotlin?)?.
                        recyclerView?.layoutManager?.findViewByPosition(position)
                        if (itemView == null) {
                            (fragment)?.treeViewAdapter?.notifyDataSetChanged()
                        } else {
                            (fragment)?.treeViewAdapter?.deleteItem(position, itemView)
                        }
                    }
                }
            // The dialog closes and the pending operation is cleared at once, without waiting for
            // the delete to finish.
            dialog.dismiss()
            notebookListFragmentKotlin.notebookListViewModel.currentNoteOperation = null
        }
    }

    private fun displayDeleteCustomDialog(position: Int) {
        dismissSnackbar(true)
        val validFragmentManager = getValidFragmentManager()
        val fragment = validFragmentManager?.findFragmentById(R.id.container_body)
        // Example: a note with 3 sub-notes makes the message there_are + "3" + subnotes_associated
        // + delete_notebook_message; with none only the last part is shown.
        var totalChildNotesCount = notebookListViewModel.getTotalChildNotesCount(notebookListViewModel.notebookList[position])

        val title = requireContext().getString(R.string.delete_note)
        val message: String = if (totalChildNotesCount > 0) {
                requireContext().getString(R.string.there_are) +
                        (totalChildNotesCount) +
                        getString(R.string.subnotes_associated) +
                        getString(R.string.delete_notebook_message)
        } else {
            getString(R.string.delete_notebook_message)
        }
        // Cancel clears the pending operation and redraws the row in the fragment found in
        // container_body.
        requireContext().showAlertDialog(
            title,
            message,
            positiveLabel = "Delete",
            negativeLabel = "Cancel",
            onPositiveClick = DeleteNoteAction(fragment, this, position),
            onNegativeClick = { dialog: DialogInterface ->
                notebookListViewModel.currentNoteOperation = null
                if (fragment is MyNotebookListFragmentKotlin) {
                    // recover or restore the note again in ui.
                    fragment.treeViewAdapter?.notifyItemChanged(position)
                }
            }
        )

        activity?.let { it.closeKeyBoard() }
    }

    private fun beginViewNotebookFragment(notebookId: String) {
        // Unknown ids open nothing.
        if (notebookListViewModel.allNotebookMap[notebookId] == null) return

        if (!notebookListViewModel.allNotebookMap.containsKey(notebookId)) return

        var adapterPosition = -1
        var notebookList = ArrayList<Notebook>()

        // The selection is set and saved as the last visited note before the fragment is built.
        notebookListViewModel.selectedNotebookId.set(notebookId)


        val preferences = preferences
        putLastVisitIdInPreferences(preferences, notebookListViewModel.selectedNotebookId.get())


        // In search mode only the selected notebook is shown
        if (notebookListViewModel.isSearchMode.get()) {

            // In search mode the view fragment gets a one-item list holding just the selected
            // note, at position 0.
            val selectedNotebook = notebookListViewModel.allNotebookMap[notebookId]
            if (selectedNotebook != null) {
                notebookList.add(selectedNotebook)
            }
            adapterPosition = 0


        } else {
            // Find the parent note to send --> MyNotebookViewFrag
            val searchedNotebook = notebookListViewModel.findFirstLevelParent(notebookId)

            if (searchedNotebook != null) {
                // getUpdatedAdapterPosition receives the empty list, which is then sent as
                // NOTEBOOK_ADAPTER_LIST, and returns the note's position there starting from its
                // first-level parent; -1 leaves the view unopened.
                adapterPosition = notebookListViewModel.getUpdatedAdapterPosition(
                        notebookList,
                        notebookId,
                        searchedNotebook,
                        -1
                    )
            }
        }

        if (adapterPosition != -1) {
            val activity = activity
            val validFragmentManager = activity?.getValidFragmentManager()

            val fragment = validFragmentManager?.beginTransaction()

            // Sending Content To Fragment
            val myNotebookViewFragmentKotlin = MyNotebookViewFragmentKotlin()
            val bundle = bundleOf(
                "NOTEBOOK_ADAPTER_LIST" to notebookList,
                "ADAPTER_POSITION" to adapterPosition
            )
            myNotebookViewFragmentKotlin.arguments = bundle
            // Tablets replace the side pane; phones replace the list itself and add the
            // transaction to the back stack, so Back returns to the list.
            fragment?.replace(
                if (notebookListViewModel.isTablet) R.id.second_container_body
                else R.id.container_body,
                myNotebookViewFragmentKotlin,
                "MyNotebookView"
            )

            if (!notebookListViewModel.isTablet) {
                fragment?.addToBackStack(null)
            }
            // Allows the commit after the state was saved, for example when an observer fires
            // late; such a transaction can be lost if the activity is restored.
            fragment?.commitAllowingStateLoss()
        }
    }

    /**
     * Begin search view list fragment
     */
    private fun beginSearchViewListFragment() {
        val validFragmentManager = getValidFragmentManager(this)
        val transaction = validFragmentManager?.beginTransaction()
        val myNotebookSearchListFragmentKotlin = MyNotebookSearchListFragmentKotlin()
        // Uses the same containers and back-stack rule as beginViewNotebookFragment.
        transaction?.replace(
            if (notebookListViewModel.isTablet)
                R.id.second_container_body
            else
                R.id.container_body,
            myNotebookSearchListFragmentKotlin, "MyNotebookSearchList"
        )
        if (!notebookListViewModel.isTablet) {
            transaction?.addToBackStack(null)
        }
        transaction?.commitAllowingStateLoss()
    }

    /**
     * Handles the restore notebook dialog
     *
     * @param clickedNoteId unique id of the clicked notebook
     */
    private fun handleRestoreNotebook(clickedNoteId: String?) {
        val notebook = notebookListViewModel.allNotebookMap[clickedNoteId]
        if (notebook != null) {
            val restoreNoteDialog = CustomDialogFragment()
            // A leaf note gets Yes/No; a note with sub-notes gets three buttons, with cancel as
            // the neutral one.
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
            if (!isLeafNote) {
                restoreNoteDialog.setDisplayNeutralButton(true)
                restoreNoteDialog.setNeutralButtonText(getString(R.string.cancel_text))
            }
            val dialogClickListener = DialogInterface.OnClickListener { _, which ->
                val fragmentManager = getValidFragmentManager(restoreNoteDialog)
                val fragment = fragmentManager?.findFragmentById(R.id.container_body)
                if (fragment is MyNotebookListFragmentKotlin) {
                    // Leaf Yes restores from the bottom; non-leaf positive restores from the top
                    // and negative from the bottom; leaf No does nothing. No call is made unless
                    // this list fragment is still in container_body.
                    when (which) {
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
            // Only touches at least 300 pixels from each screen edge move the divider; e.g. on a
            // 1200-pixel-wide screen, raw x must lie between 300 and 900, and touches outside that
            // band are not consumed.
            val x = event.rawX.toInt()
            val display = activity?.windowManager?.defaultDisplay
            val point = Point()
            display?.getSize(point)
            val screenWidth = point.x - 300
            if (x >= 300 && x <= screenWidth) {
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        var lParams = view?.layoutParams as RelativeLayout.LayoutParams
                        // Each delta is the touch x minus the view's current right margin, so the
                        // move keeps the same offset between finger and view.
                        _delta1 = x - lParams.rightMargin
                        lParams = binding.collapseView?.layoutParams as RelativeLayout.LayoutParams
                        _delta2 = x - lParams.rightMargin
                        lParams = binding.sliderView?.layoutParams as RelativeLayout.LayoutParams
                        _delta3 = x - lParams.rightMargin
                    }
                    MotionEvent.ACTION_MOVE -> {
                        with(view?.layoutParams as RelativeLayout.LayoutParams) {
                            // Example: DOWN at x=500 with rightMargin 0 gives delta 500; MOVE to
                            // 560 sets rightMargin 60, leftMargin -60 and translationX 60. The
                            // same is done for collapseView and sliderView with their own deltas.
                            rightMargin = x - _delta1
                            leftMargin = -rightMargin
                            view.layoutParams = this
                        }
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
                // Events inside the band are consumed so the divider alone reacts to them.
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
        // The editor always opens in create mode here, with the new notebook as its argument;
        // containers and back stack follow the same rule as the view fragment.
        val myNotebookEditFragment = MyNotebookEditFragmentKotlin().apply {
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
        if (!notebookListViewModel.isTablet) {
            transaction?.addToBackStack(null)
        }
        transaction?.commitAllowingStateLoss()
    }

    /**
     * handle view notebook and edit notebook state based on the result
     *
     * @param editedNotebookId details of for editing notebook
     */
    private fun handleOnEditNotebookComplete(editedNotebookId: String) {
        // Two checks: the id is missing from allNotebookMap, or the view model treats it as a
        // new-note id.
        val isDummyId = !notebookListViewModel.allNotebookMap.containsKey(
            editedNotebookId
        )
        val isCreateNotebookDummyId = notebookListViewModel.isDummyNotebookId(
            editedNotebookId
        )
        if (isDummyId || isCreateNotebookDummyId) {
            // Example: a real id missing from the map with shouldGoToEditScreen true picks
            // create_new_notebook_dummy_Id_2 when the selection is create_new_notebook_dummy_Id_1,
            // else Id_1; without that flag Id_1 is used if present, otherwise Id_2.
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
                notebookListViewModel.allNotebookMap[tempDummyId]
            // A new note left unsaved is removed from the list and map, and its parent is passed
            // to expandCollapseNote.
            if (isCreateNotebookDummyId) {
                removeNoteFromLocalAndUI(newNotebook)
                val dummyParentNotebook = notebookListViewModel.allNotebookMap[newNotebook?.parentNoteId]
                if (dummyParentNotebook != null) {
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
                            notebookListViewModel.oldSelectedNotebookId = null
                            // With an old selection to fall back on, tablets end up on the first
                            // available note and phones on "", and that result is saved as the
                            // last visited id.
                            if (!notebookListViewModel.isEntireNotebookEmpty && notebookListViewModel.isTablet) {
                                notebookListViewModel.selectedNotebookId.set(
                                    notebookListViewModel.firstAvailableNote?.id
                                )
                            } else {
                                notebookListViewModel.selectedNotebookId.set("")
                            }
                            putLastVisitIdInPreferences(
                                preferences,
                                notebookListViewModel.selectedNotebookId.get()
                            )
                        }
                    }
                }
            } else {
                // A saved new note is moved in the map from its temporary key to the returned id,
                // and its row is redrawn.
                notebookListViewModel.allNotebookMap.remove(tempDummyId)
                if (newNotebook != null) {
                    notebookListViewModel.allNotebookMap[editedNotebookId] =
                        newNotebook
                }
                treeViewAdapter?.notifyItemChanged(
                    notebookListViewModel.notebookList.indexOf(
                        newNotebook
                    )
                )
                // The saved note becomes the selection unless the flow goes on to the editor.
                if (!notebookListViewModel.shouldGoToEditScreen) {
                    notebookListViewModel.selectedNotebookId.set(editedNotebookId)
                    putLastVisitIdInPreferences(
                        preferences,
                        notebookListViewModel.selectedNotebookId.get()
                    )
                }
                notebookListViewModel.oldSelectedNotebookId = null
            }
        } else if (!notebookListViewModel.isSearchMode.get()) {
            // A plain edit outside search only redraws the edited row, when it is in the flat
            // list.
            var position = notebookListViewModel.notebookList.indexOf(
                notebookListViewModel.allNotebookMap[editedNotebookId]
            )
            if (position != -1) {
                treeViewAdapter?.notifyItemChanged(position)
            }
        }
        // Dragging is turned back on once editing is over.
        setNoteListLongPressDragEnable(true)
        // An empty notebook closes the editor and shows the list header; otherwise the editor or
        // viewer opens for the selection, as shouldGoToEditScreen decides.
        if (notebookListViewModel.isEntireNotebookEmpty) {
            removeFragment("MyNotebookEdit")
            displayToolBarIcons()
            (activity as? ParentActivity)?.setCurrentFragment("My Notebook")
        } else {
            if (notebookListViewModel.shouldGoToEditScreen) {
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
        // Both flags are cleared so the next edit starts fresh; phones, and tablets with no notes
        // left, reset currentNotebookScreen to DEFAULT.
        notebookListViewModel.shouldGoToEditScreen = false
        notebookListViewModel.isRetainNotebookMode = false
        if (!notebookListViewModel.isTablet || notebookListViewModel.isEntireNotebookEmpty) {
            notebookListViewModel.currentNotebookScreen =
                QbankEnumsKotlin.NotebookScreen.DEFAULT
        }

        if (notebookListViewModel.isSearchMode.get()) {
            val handler = Handler(Looper.getMainLooper())

            // In search mode the results are refreshed one second later with the same query,
            // passing false.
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

    private fun removeNoteFromLocalAndUI(notebookToRemove: Notebook?) {
        // The position is taken before deleteNotebook runs, since the note may leave the flat
        // list.
        var indexOf = notebookListViewModel.notebookList.indexOf(notebookToRemove)
        notebookToRemove?.id?.let { notebookListViewModel.deleteNotebook(it) }
        if (indexOf != -1) {
            treeViewAdapter?.notifyItemRemoved(indexOf)
            if (indexOf > 0) {
                // The row above is redrawn too; e.g. removing position 5 also refreshes position
                // 4. Nothing above position 0 is refreshed.
                treeViewAdapter?.notifyItemChanged(--indexOf)
            }
        }
    }

    private fun handleOnDeleteEditedNotebookComplete(noteIdToDelete:String) {
        // Select the next note unless deleted notes are shown or the notebook is empty
        if (notebookListViewModel.isShowDeletedNotesEnabled.not()) {
            if (notebookListViewModel.isEntireNotebookEmpty.not()) {
                // The next note is chosen while the deleted one is still in the map; with deleted
                // notes shown or no notes left the selection stays.
                notebookListViewModel.selectedNotebookId.set(notebookListViewModel.getNextNotebookId(noteIdToDelete))
            }
        }

        //Update TreeViewAdapter accordingly
        val notebookToDelete: Notebook? = notebookListViewModel.allNotebookMap[noteIdToDelete]
        // A new unsaved note is removed outright; a stored note goes through deleteNoteLocally.
        if(notebookListViewModel.isDummyNotebookId(noteIdToDelete)) {
            removeNoteFromLocalAndUI(notebookToDelete)
        }else if (notebookToDelete != null) {
            notebookListViewModel.deleteNoteLocally(notebookToDelete, false)
        }
        val parentNote: Notebook?= notebookListViewModel.allNotebookMap[notebookToDelete?.parentNoteId]
        if (parentNote != null) {
            notebookListViewModel.expandCollapseNote(parentNote)
        }

        val isEntireNotebookEmpty = notebookListViewModel.isEntireNotebookEmpty
        // With no notes left the editor is removed and the plain list header restored; otherwise
        // the new selection is saved, dragging re-enabled, and tablets open it.
        if (isEntireNotebookEmpty) {
            //Add Create Notebook Message
            notebookListViewModel.isNotebookEmpty.set(true)
            removeFragment("MyNotebookEdit")
            notebookListViewModel.currentNotebookScreen = NotebookScreen.DEFAULT
            displayToolBarIcons()
            (activity as? ParentActivity)?.setCurrentFragment("My Notebook")
        } else {
            putLastVisitIdInPreferences(preferences, notebookListViewModel.selectedNotebookId.get())
            setNoteListLongPressDragEnable(true)
            if (notebookListViewModel.isTablet) {
                notebookListViewModel.selectedNotebookId.get()?.let { beginViewNotebookFragment(it) }
            }
        }
    }

    private fun handleOnClickViewNotebook(noteId: String) {
        // Avoid re-loading the same note when tapped note is already selected
        if (notebookListViewModel.isTablet && (noteId == notebookListViewModel.selectedNotebookId.get()) && (getValidFragmentManager()?.findFragmentById(R.id.second_container_body) is MyNotebookSearchListFragmentKotlin).not()) {
            return
        }

        // User navigates from someone would make Add content here available flag true to another note. Then navigation for add html should also be enabled properly.
        if (notebookListViewModel.htmlToAdd.isNullOrBlank().not()) {
            notebookListViewModel.isAddContentHereMode = true
        }


        putLastVisitIdInPreferences(preferences, noteId)

        // While editing, the tapped note only becomes the selection; the edit screen is signaled
        // and, with shouldGoToEditScreen false, opens its view once editing completes.
        if(notebookListViewModel.currentNotebookScreen == NotebookScreen.EDIT_EXISTING_NOTE || notebookListViewModel.currentNotebookScreen == NotebookScreen.EDIT_CREATE_NEW_NOTE) {
            // User is editing existing or new note. Then user selected the another note from autocomplete or existing note list or from search search list
            notebookListViewModel.shouldGoToEditScreen = false
            notebookListViewModel.selectedNotebookId.set(noteId)
            notebookListViewModel.onSelectAnotherNoteWhileEdit.call()
        } else {
            // Normal scenario where user tapped another note
            runCatching {
                // A failure while opening the note is printed and does not crash the screen.
                beginViewNotebookFragment(noteId)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    // User prepare to created new note based on clickedNoteId
    private fun handleOnClickCreateNewNote(clickedNoteId: String, activity: FragmentActivity) {
        dismissSnackbar(true)
        // Clearing the empty flag first lets the list show the new note in place of the
        // empty-state message.
        if (notebookListViewModel.isNotebookEmpty.get()) {
            notebookListViewModel.isNotebookEmpty.set(false)
        }
        // Creating a note ends search: the query and search data are cleared before the note is
        // added to the full list.
        if (notebookListViewModel.isSearchMode.get()) {
            binding.searchView.setQuery("", false)
            notebookListViewModel.clearSearchData()
        }

        val newNotebook: Notebook? = notebookListViewModel.prepareCreateNewNotebookData(clickedNoteId)
        // Inserts the note into the flat list, its parent's children and the map, and makes it the
        // selection; the whole list is then redrawn.
        newNotebook?.let { addCreateNewNotebookToCollections(clickedNoteId, it , treeViewAdapter, recyclerView) }
        treeViewAdapter?.notifyDataSetChanged()

        putLastVisitIdInPreferences(preferences, newNotebook?.id)

        // When already editing, shouldGoToEditScreen true makes handleOnEditNotebookComplete open
        // the editor for the new selection after the current edit is wrapped up.
        if(notebookListViewModel.currentNotebookScreen == NotebookScreen.EDIT_EXISTING_NOTE || notebookListViewModel.currentNotebookScreen == NotebookScreen.EDIT_CREATE_NEW_NOTE) {
            // User is already editing the note.
            notebookListViewModel.shouldGoToEditScreen = true
            notebookListViewModel.onSelectAnotherNoteWhileEdit.call()
        }else {
            // Across phone or tablet. Explicitly user creating new notebook for the note.
            newNotebook?.let { beginEditNotebookFragment(it, activity) }
        }
    }

    private fun handleAutomatedBeginViewFragmentFlow() {
        // Nothing to open: the empty tree shows and, with content waiting to be added, the user is
        // asked to create a note.
        if (notebookListViewModel.savedNotebook == null && notebookListViewModel.isEntireNotebookEmpty) {
            notebookListViewModel.isNotebookEmpty.set(true)
            displayTreeView()
            if (notebookListViewModel.isAddContentHereMode) {
                displayCreateNoteAlertDialog()
            }
            return
        }

        // The default is the retained new note's id when the notebook is otherwise empty, else the
        // first available note's id; a null id turns into the text "null".
        val firstAvailableNoteId = if (notebookListViewModel.isEntireNotebookEmpty &&
            notebookListViewModel.isDummyNotebookId(notebookListViewModel.savedNotebook?.id)
        ) {
            notebookListViewModel.savedNotebook?.id.toString()
        } else {
            notebookListViewModel.firstAvailableNote?.id.toString()
        }
        // Uses the last visited id, or the default when none was saved.
        var automatedOpeningNotebookId: String? =
            preferences.getString("last_visit_notebook_id_preference_key", firstAvailableNoteId)
        // Example: a saved id not in the map and not a new-note id, a new-note id with nothing
        // retained, or a deleted note while deleted notes are hidden all fall back to the default;
        // a new-note id other than the retained one is replaced by the retained note's id.
        automatedOpeningNotebookId = if (automatedOpeningNotebookId == firstAvailableNoteId) {
            putLastVisitIdInPreferences(preferences, automatedOpeningNotebookId)
            automatedOpeningNotebookId
        } else {
            // Fall back to the first available note when the stored id is unknown or not usable
            if ((!notebookListViewModel.isDummyNotebookId(automatedOpeningNotebookId) &&
                        !notebookListViewModel.allNotebookMap.containsKey(automatedOpeningNotebookId)) ||
                (notebookListViewModel.savedNotebook == null && notebookListViewModel.isDummyNotebookId(
                    automatedOpeningNotebookId
                ))
            ) {
                firstAvailableNoteId
            } else if (!notebookListViewModel.isShowDeletedNotesEnabled &&
                notebookListViewModel.allNotebookMap.containsKey(automatedOpeningNotebookId) &&
                notebookListViewModel.allNotebookMap[automatedOpeningNotebookId]?.isDeleted == true
            ) {
                firstAvailableNoteId
            } else {
                val savedNotebook = notebookListViewModel.savedNotebook
                if (savedNotebook != null &&
                    notebookListViewModel.isDummyNotebookId(automatedOpeningNotebookId) &&
                    automatedOpeningNotebookId != savedNotebook.id
                ) {
                    savedNotebook.id
                } else {
                    automatedOpeningNotebookId
                }
            }
        }

        // The retained note's parent wins over the parent of the note being opened.
        val parentNoteIdToExpand: String =
            notebookListViewModel.savedNotebook?.parentNoteId
                ?: notebookListViewModel.allNotebookMap[automatedOpeningNotebookId]?.parentNoteId.toString()
        // Parents are expanded before displayTreeView so the adapter is built with the target
        // branch open.
        notebookListViewModel.setParentsExpanded(parentNoteIdToExpand)
        displayTreeView()
        // A retained new note is put back into the list and selected when it is the one being
        // opened.
        notebookListViewModel.savedNotebook?.let { newNotebook ->
            if (notebookListViewModel.isDummyNotebookId(automatedOpeningNotebookId)) {
                addCreateNewNotebookToCollections(
                    newNotebook.parentNoteId,
                    newNotebook,
                    treeViewAdapter,
                    recyclerView
                )
            }
        }
        // Phones reopen a retained new note in the editor; every other case opens the chosen note
        // in the viewer.
        if (!notebookListViewModel.isTablet && notebookListViewModel.isDummyNotebookId(notebookListViewModel.savedNotebook?.id)) {
            notebookListViewModel.allNotebookMap[automatedOpeningNotebookId]?.let { notebook ->
                beginEditNotebookFragment(notebook, requireActivity())
            }
        } else {
            automatedOpeningNotebookId?.let {
                beginViewNotebookFragment(it)
            }
        }
    }

    private fun changeSelectedNotebookIdAfterStatusChange() {
        // The empty flag is always brought in line with the data; the selection logic below runs
        // on tablets only.
        notebookListViewModel.isNotebookEmpty.set(notebookListViewModel.isEntireNotebookEmpty)
        if (!notebookListViewModel.isTablet) return
        when {
            // Empty notebook: only the toolbar changes. No selection or a new-note selection: the
            // automated flow picks one. A deleted selection with deleted notes hidden moves to the
            // first available note, which is expanded, and the selection is then opened.
            notebookListViewModel.isNotebookEmpty.get() -> {
                displayToolBarIcons()
            }
            notebookListViewModel.selectedNotebookId.get() == "" ||
                    notebookListViewModel.isDummyNotebookId(notebookListViewModel.selectedNotebookId.get())
            -> {
                handleAutomatedBeginViewFragmentFlow()
            }
            notebookListViewModel.allNotebookMap[notebookListViewModel.selectedNotebookId.get()]?.isDeleted == true -> {
                if (!notebookListViewModel.isShowDeletedNotesEnabled) {
                    val firstAvailableNote = notebookListViewModel.firstAvailableNote
                    notebookListViewModel.selectedNotebookId.set(firstAvailableNote?.id)
                    if (firstAvailableNote?.isExpanded != true) {
                        firstAvailableNote?.isExpanded = true
                    }
                }
                notebookListViewModel.selectedNotebookId.get()?.let {
                    beginViewNotebookFragment(it)
                }
            }
        }
    }

    private fun displayInvalidMoveAlert(
        oldIndex: Int,
        newIndex: Int,
        noteToMove: Notebook,
        invalidMoveType: Int
    ) {

        // Type 1 means the target is a deleted note; any other value is the depth limit, read from
        // noteBook.maxLevel.
        val message: String =
            if (invalidMoveType == 1) {
                "Active notes cannot be moved under deleted notes."
            } else {
                "Unable to move content to desired location, as there can only be ${notebookListViewModel.noteBook.maxLevel} levels of notes."
            }

        // OK puts the dragged note back through the list fragment currently in container_body.
        requireContext().showAlertDialog(
            "Move Note",
            message,
            positiveLabel = "Ok",
            onPositiveClick = { _: DialogInterface ->
                val currentFragment =
                    this.getValidFragmentManager()?.findFragmentById(R.id.container_body)
                revertMoveForUI(oldIndex, newIndex, noteToMove, currentFragment)
            })
    }

    private fun revertMoveForUI(
        oldIndex: Int,
        newIndex: Int,
        notebook: Notebook,
        currentFragment: Fragment?
    ) {
        // Both indexes must be known.
        if (oldIndex == -1 || newIndex == -1) return
        // The drag has already moved the note in the flat list; e.g. a note dragged from 2 to 5 is
        // taken out at 5 and inserted again at 2, then shown.
        notebookListViewModel.notebookList.removeAt(newIndex)
        (currentFragment as MyNotebookListFragmentKotlin?)?.treeViewAdapter?.notifyItemRemoved(
            newIndex
        )
        notebookListViewModel.notebookList.add(oldIndex, notebook)
        currentFragment?.treeViewAdapter?.notifyItemInserted(oldIndex)
        currentFragment?.recyclerView?.scrollToPosition(oldIndex)
    }

    private fun showDialogToAddNoteInSameOrSubLevel() {
        dismissSnackbar(true)
        // Nothing happens without a known start position, and no dialog shows without a known drop
        // position.
        if (notebookListViewModel.oldIndex == -1)
            return
        if (notebookListViewModel.newIndex != -1) {
            // The note now sits at newIndex; the neighbor is the item below when it moved up,
            // otherwise the item above. E.g. from 6 to 2 the neighbor is at 3.
            notebookListViewModel.noteToMove =
                notebookListViewModel.notebookList[notebookListViewModel.newIndex]
            notebookListViewModel.noteMoveNextTo =
                if (notebookListViewModel.newIndex < notebookListViewModel.oldIndex)
                    notebookListViewModel.notebookList[notebookListViewModel.newIndex + 1]
                else notebookListViewModel.notebookList[notebookListViewModel.newIndex - 1]

            val alertFragmentDialog = CustomDialogFragment()

            alertFragmentDialog.setTitle("Move Note")
            notebookListViewModel.noteMoveNextTo?.title?.let { noteTitle ->
                alertFragmentDialog.setMessage("Would you like to move this note inside $noteTitle?")
            }
            alertFragmentDialog.setPositiveButtonText("Sub-level")
            // Same Level is hidden when the neighbor's id equals its subscription id as text.
            if (notebookListViewModel.noteMoveNextTo?.id != notebookListViewModel.noteMoveNextTo?.subscriptionId.toString()) {
                alertFragmentDialog.setNegativeButtonText("Same Level")
            } else {
                alertFragmentDialog.setDisplayNegativeButton(false)
            }
            alertFragmentDialog.setNeutralButtonText("Cancel")
            alertFragmentDialog.setDisplayNeutralButton(true)
            // Sub-level moves the note inside the neighbor, Same Level next to it, and Cancel
            // reverts the drag; nothing happens unless this list fragment is in container_body.
            val onAlertClick = DialogInterface.OnClickListener { dialog, which ->
                val currentFragment = alertFragmentDialog.getValidFragmentManager()
                    ?.findFragmentById(R.id.container_body)
                if (currentFragment is MyNotebookListFragmentKotlin) {
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            dialog.dismiss()
                            notebookListViewModel.moveNote(true)
                        }

                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog.dismiss()
                            notebookListViewModel.moveNote(false)
                        }

                        DialogInterface.BUTTON_NEUTRAL -> {
                            dialog.dismiss()
                            notebookListViewModel.noteToMove?.let {
                                revertMoveForUI(
                                    notebookListViewModel.oldIndex,
                                    notebookListViewModel.newIndex,
                                    it,
                                    currentFragment
                                )
                            }
                        }
                    }
                }
            }
            alertFragmentDialog.setPositiveButtonClick(onAlertClick)
            alertFragmentDialog.setNegativeButtonClick(onAlertClick)
            alertFragmentDialog.setNeutralButtonClick(onAlertClick)
            // Back can't close the dialog, so the drag always ends with one of the three choices.
            alertFragmentDialog.setDismissOnKeyCodeBack(false)
            alertFragmentDialog.show(requireActivity())
        }
    }

    private fun makeSnackbar(noteOperationType: MyNotebookListViewModelKotlin.NoteOperationType): Snackbar {
        if (undoNoteSnackbar != null) {
            undoNoteSnackbar?.dismiss()
        }
        undoNoteSnackbar = null
        // The snackbar defines the pending operation; undo reads it back to choose between a move
        // and a delete.
        notebookListViewModel.currentNoteOperation = noteOperationType
        val undoMessage: String = when (noteOperationType) {
            MyNotebookListViewModelKotlin.NoteOperationType.MoveTo -> getString(R.string.move_success)
            MyNotebookListViewModelKotlin.NoteOperationType.Delete -> getString(R.string.delete_success)
        }
        // The duration follows the countdown in seconds; e.g. a value of 5 keeps the snackbar for
        // 5000 ms.
        undoNoteSnackbar = Snackbar.make(
            binding.root, "",
            notebookListViewModel.countDownTimerObservable.get() * 1000
        )
        // The default content is replaced by the custom undo layout, added below without padding
        // so it fills the snackbar.
        val snackbarview = undoNoteSnackbar!!.view as Snackbar.SnackbarLayout
        snackbarview.setPadding(0, 0, 0, 0)

        val customSnackbar = NotebookUndoSnackbarBinding.inflate(layoutInflater)
        customSnackbar.setMessage(undoMessage)
        // The layout binds to the same countdown observable, so the shown value follows the timer
        // thread.
        customSnackbar.countdownTimer = notebookListViewModel.countDownTimerObservable
        customSnackbar.undo.setOnClickListener {
            // Once the countdown reaches 0 undo only dismisses; before that it dismisses without
            // clearing the undo data, since the calls below need it.
            if (notebookListViewModel.countDownTimerObservable.get() == 0) {
                dismissSnackbar(false)
            } else {
                dismissSnackbar(false)
                if (notebookListViewModel.currentNoteOperation == MyNotebookListViewModelKotlin.NoteOperationType.MoveTo) {
                    if (qBankApplication.isNetworkAvailable()) {
                        // The move is reversed with the recorded old parent, qbank, subscription
                        // and order, plus the list of notes to update.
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

    private fun dismissSnackbar(isClearData: Boolean) {
        // Closes the snackbar and stops the countdown thread; false keeps the undo data so an undo
        // call can still use it.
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
        // Create note starts a top-level note, but only while this list fragment is in
        // container_body.
        customDialogFragment.setPositiveButtonClick { dialogInterface, i ->
            val fragmentManager = customDialogFragment.getValidFragmentManager()
            if (fragmentManager != null) {
                val fragmentInContainer =
                    fragmentManager.findFragmentById(R.id.container_body)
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
        // Tablets get a 600-pixel tooltip width; phones pass 0.
        val width = if (notebookListViewModel.isTablet) 600 else 0
        val colorMode = notebookListViewModel.colorMode

        val popUpBackgroundColor = when (colorMode) {
            QbankEnumsKotlin.ColorMode.SEPIA.colorModeId -> resources.getColor(R.color.cfa_sepia_popup_background, null)

            QbankEnumsKotlin.ColorMode.BLACK.colorModeId -> resources.getColor(R.color.night_mode_black, null)

            QbankEnumsKotlin.ColorMode.GRAY.colorModeId -> resources.getColor(R.color.text_watermark, null)

            else -> resources.getColor(R.color.background_white, null)
        }

        // An existing tooltip view is detached from its previous parent before reuse; otherwise
        // the layout is inflated once here.
        toolTipCustomView?.let {
            (it.parent as ViewGroup).removeView(toolTipCustomView)
        } ?: run {
            toolTipCustomView = layoutInflater.inflate(R.layout.notebook_search_info_tooltip_layout, null)
        }

        // The tooltip sits below the info button and closes only on a tap or through the code in
        // initializeViews, never on a timer.
        tooltipView =
            ViewToolTip.on(view).position(ViewToolTip.Position.BOTTOM).customView(toolTipCustomView)
                .toolTipWidth(width)
                .color(popUpBackgroundColor).corner(15).shadowDetails(10, 10).withShadow(true)
                .clickToHide(true).autoHide(false, 0)
                .animation(ViewToolTip.FadeTooltipAnimation(500)).show()
    }

    override fun onResume() {
        super.onResume()
        // Registers this fragment as the activity's back handler each time it resumes.
        if (getActivity() is ParentActivity) (activity as ParentActivity?)!!.setGoBackInterface(
            this
        )
    }

    override fun onPause() {
        super.onPause()
        // The undo snackbar is closed when leaving the screen, while its undo data stays for
        // later.
        if (undoNoteSnackbar?.isShown == true) {
            undoNoteSnackbar?.dismiss()
        }
        getActivity()?.let { it.closeKeyBoard() }
    }

    override fun onDestroyView() {
        // The sheet is released before the view goes, so the dialog doesn't outlive the binding it
        // shows.
        releaseLinkSubscriptionBottomSheet()
        super.onDestroyView()
    }

    // Dismisses the sheet without its dismiss listener, so the open state in the view model is
    // kept and the next view can show it again.
    private fun releaseLinkSubscriptionBottomSheet() {
        // Clearing the listener first keeps isLinkSubscriptionPopupOpen true, which lets a rebuilt
        // view reopen the sheet.
        linkSubscriptionBottomSheetDialog?.run {
            setOnDismissListener(null)
            dismiss()
        }
        linkSubscriptionBottomSheetDialog = null
    }

    override fun goBack() {
        val fragmentCount = getValidFragmentManager()?.backStackEntryCount ?: 0
        // Back leaves move mode first, then pops the back stack, then closes the pop-up activity;
        // otherwise it does nothing.
        if (notebookListViewModel.isMoveFromViewNotebook.get()) {
            navigateBackToViewNotebook(notebookListViewModel.isSearchMode.get())
        } else if (fragmentCount > 0) {
            getValidFragmentManager()?.popBackStack()
        } else if (getActivity() is MyNotebookPopUpActivityKotlin) {
            (getActivity() as MyNotebookPopUpActivityKotlin).backOrClose()
        }
    }

    private fun navigateBackToViewNotebook(isSearchMode: Boolean) {
        // Move mode ends, the normal header comes back, and the screen is marked as viewing a
        // note; from search the activity goes back, otherwise the selected note opens.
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

    private fun displayUndoSnackBar(noteOperationType: MyNotebookListViewModelKotlin.NoteOperationType) {
        // A new timer thread is made and started for every undo snackbar, before the snackbar is
        // shown.
        notebookListViewModel.initUndoTimerThread()
        notebookListViewModel.undoTimerThread?.start()
        makeSnackbar(noteOperationType).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.closeKeyBoard()
        val parentActivity = activity as? ParentActivity

        // Only clears the back handler when it is still this fragment, so a newer one is kept.
        if (parentActivity?.goBackInterface == this) {
            val parentActivityN = activity as? ParentActivity
            parentActivityN?.setGoBackInterface(null)
        }
        // In SubscriptionActivity the view, search list and edit fragments are removed by tag
        // unless one of them is the activity's current fragment.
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
     * Android treats putString with a null value as remove, so a null id clears the key and later
     * reads get their default.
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
        // Does nothing until displayTreeView has built the helper.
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

        // A collapsed parent is expanded: its row at index - 1 is redrawn and its children are
        // inserted after the new note, e.g. from position 6 when the note is at 5.
        if (parentNotebook?.isExpanded == false) {
            parentNotebook.isExpanded = true
            adapter?.notifyItemChanged(index - 1)
            val size = notebookListViewModel.addChildNotes(parentNotebook, ++index, true)
            adapter?.notifyItemRangeInserted(index, size)
        }

        if (parentNotebook != null) {
            parentNotebook.childNotes =
                parentNotebook.childNotes ?: ArrayList()
        }

        // The new note is also placed first among its parent's children, and registered in the map
        // under its id.
        parentNotebook?.childNotes?.add(0, newNotebook)

        // add entry to map
        newNotebook.id?.let { it ->
            notebookListViewModel.allNotebookMap[it] = newNotebook
        }

        // The id checked here is the retained notebook's, or the current selection when there is
        // none or it has no id.
        var sourceNoteId: String? = null
        val savedNotebook = notebookListViewModel.savedNotebook
        savedNotebook?.let {
            val dragSourceId = it.id
            sourceNoteId = dragSourceId ?: notebookListViewModel.selectedNotebookId.get()
        } ?: run {
            sourceNoteId = notebookListViewModel.selectedNotebookId.get()
        }
        val dragSourceId = sourceNoteId
        // The current selection is remembered as oldSelectedNotebookId unless that checked id
        // belongs to a new note, which lets a discarded new note hand back the previous selection.
        if (!notebookListViewModel.isDummyNotebookId(dragSourceId)) {
            notebookListViewModel.oldSelectedNotebookId =
                notebookListViewModel.selectedNotebookId.get()
        }

        // Set new id to selectedNoteId
        notebookListViewModel.selectedNotebookId.set(newNotebook.id)
    }

    // Remove Fragment
    private fun removeFragment(fragmentTag: String): Int? {
        // Returns the commit id, or null when no fragment has that tag.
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
        if (linkNotebookViewModel.subscriptionLinks.isNotEmpty()) {
            if (linkNotebooksRecyclerAdapter == null) {
                // Each check change writes the checkbox view's id and checked state into
                // selectedSubscriptionsToLink.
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
            // The recycler gets a fresh layout manager and the shared adapter on each opening.
            linkSubscriptionsPopupBinding.linkFlashcardRecycler.apply {
                setLayoutManager(LinearLayoutManager(context))
                this.adapter = linkNotebooksRecyclerAdapter
            }
        }
        // The sheet opens even when there are no links to list.
        showOrHideLinkSubscriptionBottomSheet(true)
    }

    private fun showOrHideLinkSubscriptionBottomSheet(toShow: Boolean) {
        // The keyboard is closed first; hiding only dismisses a sheet that is showing.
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
        if(isNetworkAvailable(qBankApplication)) {
            action()
        } else {
            notebookListViewModel.networkUnavailable()
        }
    }
}
