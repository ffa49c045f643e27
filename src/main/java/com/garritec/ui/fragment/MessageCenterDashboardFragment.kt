/*
 * Runs the message center dashboard: a tabbed, searchable list of message threads with bulk
 * selection and undo snackbars. All list and selection state lives in a view model scoped to the
 * activity, so it outlives this fragment's view. On first creation the fragment loads departments,
 * and the department event then loads the threads; later recreations reuse the loaded data and
 * rebuild the bulk bar and any pending snackbar. User actions call into the view model, and
 * LiveData observers react to finished operations by refreshing the list, the toolbar unread badge
 * and a timed undo snackbar.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.adapters.MessageCenterListRecyclerAdapter
import com.garritec.bean.Messages
import com.garritec.bean.SingleMessageOperation
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FragmentMessageCenterDashboardBinding
import com.garritec.databinding.ViewMessageSnackbarBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.validFragmentManager
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.FontManager
import com.garritec.util.QbankConstantsKotlin
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.MessageCenterDashboardViewModel

/**
 * Implements GoBackInterface so that ParentActivity can route back presses to goBack; the
 * registration happens in onResume and is removed in onDestroy.
 */
class MessageCenterDashboardFragment : Fragment(), GoBackInterface {

    private lateinit var binding: FragmentMessageCenterDashboardBinding
    /**
     * Scoped to requireActivity rather than to this fragment, so loaded messages, the selected
     * tab, bulk selection and the snackbar flags survive view recreation and back-stack returns.
     * Resolved lazily on first access, which happens in onViewCreated.
     */
    private val viewModel: MessageCenterDashboardViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MessageCenterDashboardViewModel::class.java)
    }

    /**
     * When this cannot be resolved, onCreateView returns without inflating anything.
     */
    private var qBankApplication: QbankApplication? = null
    /**
     * Replaced by a new instance on every setUpRecyclerView call; the refresh paths only call
     * notify methods on whichever instance is current.
     */
    private var messageAdapter: MessageCenterListRecyclerAdapter? = null
    /**
     * One snackbar slot shared by the bulk-operation and single-message flows; each show dismisses
     * whatever this held before, so at most one undo snackbar is tracked.
     */
    private var undoMessageSnackBar: Snackbar? = null

    companion object {
        /**
         * Used both as the current-fragment marker in ParentActivity and as the back-stack name
         * for the detail and compose transactions.
         */
        const val TAG = "MessageCenterDashboardFragment"
        const val MESSAGES = "Messages"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null view means Android skips onViewCreated, so the lateinit binding is never read in
        // that case.
        qBankApplication = activity?.qBankApplicationContext() ?: return null
        binding = FragmentMessageCenterDashboardBinding.inflate(inflater, container, false)
        (activity as? ParentActivity)?.setCurrentFragment(TAG)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The API service is handed to the view model on every view creation, before any load call
        // below can use it.
        qBankApplication?.retrofitApiService?.let {
            viewModel.initializeService(it)
        }
        binding.messageCenterDashboardViewModel = viewModel
        // If the subscription has no message center id, the view model keeps whatever id it
        // already held.
        qBankApplication?.subscription?.messageCenterId?.let {
            viewModel.messageCenterId = it
        }
        activity?.hideAllToolbarOptions()
        setToolbar()
        // Once the messages call has completed, data is already in the activity-scoped view model,
        // so nothing is refetched; only the view state is rebuilt: the select-all bar, the bulk
        // undo snackbar (shown again at full duration, without restarting the undo timer) and the
        // toolbar badge.
        if (viewModel.getMessagesAPICompleted) {
            if (viewModel.bulkOperationMode.get()) {
                updateSelectAllUI()
            }
            if (viewModel.currentBulkOperation != null) {
                displayBulkOperationSnackbar()
            }
            messageCountIcon()
        } else {
            // First load: only departments are requested here, and the getDepartmentListEvent
            // observer chains the thread request, so threads never load before departments.
            if (context.isNetworkAvailable()) {
                viewModel.getDepartments(requireActivity().getQBankId())
            } else {
                viewModel.networkUnavailable()
            }
        }
        // The flag is set while a single-message snackbar is pending and cleared when it is
        // dismissed, so a snackbar lost to recreation is redrawn here.
        if (viewModel.shouldPreserveSingleOperationSnackbar) {
            restoreSingleOperationSnackbar()
        }
        // The order matters: the adapter must exist before the bulk bar and observers use
        // messageAdapter, and the tab callback is registered before buildTabs creates the tabs.
        setTabLayout()
        setUpRecyclerView()
        setBulkOperationUI()
        setupSearch()
        setObservers()
        binding.fabButton.setOnClickListener {
            navigateToComposeMessageScreen()
        }
    }

    /**
     * The default tab position comes from the stored MessageType id, or 0 when no tab is stored,
     * so tab positions and MessageType ids must use the same numbering.
     */
    private fun setTabLayout() {
        binding.messageCenterTabLayout.apply {
            registerTabSelectionCallback(::onTabSelection)
            buildTabs(
                labels = QbankConstantsKotlin.messageCategory,
                defaultTabPosition = viewModel.selectedTab.get()?.id ?: 0
            )
        }
    }

    private fun onTabSelection(tab: TabLayout.Tab) {
        // Clear bulk operation UI and dismiss the snack bar if the tab is changed
        if (viewModel.selectedTab.get()?.id != tab.position) {
            // This reset runs only when the tab really changes. For example, with three threads
            // checked on position 0, picking position 1 clears the selection, drops pending undo
            // data and empties the search box; reselecting the stored tab keeps all of that.
            clearBulkOperationUI()
            dismissSnackBar(clearData = true)
            binding.searchView.setQuery("", false)
            if (viewModel.searchMode) {
                viewModel.searchQuery = ""
                viewModel.searchMode = false
            }
        }
        // The tab position is turned back into a MessageType here, which mirrors the
        // id-to-position mapping in setTabLayout.
        viewModel.selectedTab.set(QbankEnumsKotlin.MessageType.getMessageType(tab.position))
        viewModel.selectedTab.get()?.let {
            binding.searchView.queryHint =
                resources.getString(
                    R.string.search_messages_hint,
                    QbankEnumsKotlin.MessageType.getMessageType(it.id).toString().lowercase()
                )
        }
        // The adapter is rebuilt rather than notified, because the selected tab is a constructor
        // argument of the adapter.
        viewModel.updateMainList()
        setUpRecyclerView()
        // show "no messages" screen if display list is empty
        if (viewModel.currentMessageList.isEmpty()) {
            // The empty-category flag on the bound view model is recomputed after every tab
            // switch, so it always reflects the new tab's list.
            viewModel.noMessagesForSelectedCategory.set(true)
        } else {
            viewModel.noMessagesForSelectedCategory.set(false)
        }
    }

    private fun setObservers() {
        // After threads load, the unread count is copied into the shared subscription and the
        // toolbar badge is redrawn from it.
        viewModel.getMessageListEvent.observe(viewLifecycleOwner) {
            updateRecyclerView()
            qBankApplication?.subscription?.unreadMessageCount = viewModel.unreadMessageCount
            messageCountIcon()
        }

        viewModel.getDepartmentListEvent.observe(viewLifecycleOwner) {
            // This is the second step of the initial load; it fires once the department list event
            // arrives, using the subscription's user id, which may be null.
            viewModel.getMessageThreads(qBankApplication?.subscription?.userId)
        }

        // The Boolean payload tells whether the result came from an undo in the snackbar; passing
        // it on stops an undo from starting a fresh timer and snackbar.
        viewModel.markUnMarkMessagesAsReadEvent.observe(viewLifecycleOwner) { isForceUndoOperation ->
            qBankApplication?.subscription?.unreadMessageCount = viewModel.unreadMessageCount
            messageCountIcon()
            readAndArchiveMessagesEvents(isOperationFromSnackBar = isForceUndoOperation)
        }

        viewModel.archiveMessageThreadsEvent.observe(viewLifecycleOwner) { isForceUndoOperation ->
            qBankApplication?.subscription?.unreadMessageCount = viewModel.unreadMessageCount
            messageCountIcon()
            readAndArchiveMessagesEvents(isOperationFromSnackBar = isForceUndoOperation)
        }

        // Only one dialog is shown at a time. A null or technical exception gives the generic
        // technical-error dialog; any other exception shows its own title and message with a
        // single OK button.
        viewModel.exception.observe(viewLifecycleOwner) { customException ->
            validFragmentManager?.let { fragmentManager ->
                if (!fragmentManager.isCustomDialogAlreadyShowing()) {
                    CustomDialogFragment().apply {
                        if (customException == null || customException.isTechnicalError) {
                            setShowTechnicalErrorDialog(true)
                        } else {
                            setPositiveButtonText(CustomDialogFragment.OK)
                            setTitle(customException.title)
                            setMessage(customException.message)
                            setDisplayNegativeButton(false)
                        }
                    }.show(activity)
                }
            }
        }

        // The payload is a SingleMessageOperation, which is unpacked into the message and its
        // operation type.
        viewModel.onSingleMessageOperation.observe(viewLifecycleOwner) { pairData ->
            onSingleMessageOperation(pairData)
        }

        viewModel.onMessageCountUpdate.observe(viewLifecycleOwner) {
            qBankApplication?.subscription?.unreadMessageCount = viewModel.unreadMessageCount
            messageCountIcon()
        }
    }

    private fun setUpRecyclerView() {
        // Each call builds a fresh adapter over the view model's current list and tab, with the
        // bulk-selection and item-click callbacks bound to this fragment.
        messageAdapter = MessageCenterListRecyclerAdapter(
            messages = viewModel.currentMessageList,
            selectedTab = viewModel.selectedTab.get(),
            onBulkOperations = ::onBulkOperations,
            onMessageItemClick = ::onMessageItemClick
        )
        binding.messageRecyclerView.adapter = messageAdapter
    }

    /**
     * set toolbar title and visibility
     */
    private fun setToolbar() {
        // The drawer lock is queued through post instead of running inline with the rest of the
        // toolbar setup.
        binding.root.post {
            (activity as? SubscriptionActivity)?.setDrawerLocked()
        }
        val toolbar = activity?.findViewById<View>(R.id.toolbar)
        // These views are found in the activity's shared toolbar, not in this fragment's layout,
        // and the back arrow is wired to goBack.
        toolbar?.findViewById<ConstraintLayout>(R.id.messageCountLayout)?.visible()
        toolbar?.findViewById<View>(R.id.clChapterDetailsHeader)?.visible()
        val backButton = toolbar?.findViewById<CustomTextView>(R.id.backToChapterList)
        backButton?.visible()
        backButton?.setOnClickListener { goBack() }
        val messageTitle = toolbar?.findViewById<View>(R.id.subjectName)
        messageTitle?.visible()
        (messageTitle as CustomTextView).text = MESSAGES
    }

    /**
     * The badge shows the raw unread count when it is positive, for example 3 shows "3", and is
     * hidden for 0 or less. The message button's click listener is cleared, so tapping it on this
     * screen does nothing.
     */
    private fun messageCountIcon() {
        val messageCountLayout = activity?.findViewById<View>(R.id.toolbar)
        val messageCountTextView = messageCountLayout?.findViewById<TextView>(R.id.messageCountTextView)
        if (viewModel.unreadMessageCount > 0) {
            messageCountTextView?.visible()
            messageCountTextView?.text = viewModel.unreadMessageCount.toString()
        } else {
            messageCountTextView?.gone()
        }
        messageCountLayout?.findViewById<CustomTextView>(R.id.messageButton)?.setOnClickListener(null)
    }

    /**
     * Set Bulk Operation UI events
     */
    private fun setBulkOperationUI() {
        // Select-all flips isSelectAllItems, lets the view model select or deselect every thread,
        // and then lets updateSelectAllUI decide whether bulk mode stays on. The full-data notify
        // redraws every row's checkbox.
        binding.bulkOperation.messageCenterDashboardViewModel = viewModel
        binding.bulkOperation.selectAllIcon.setOnClickListener {
            viewModel.isSelectAllItems = !viewModel.isSelectAllItems
            viewModel.selectDeselectAllMessages()
            updateSelectAllUI()
            messageAdapter?.notifyDataSetChanged()
        }

        binding.bulkOperation.closeIcon.setOnClickListener {
            clearBulkOperationUI()
        }

        binding.bulkOperation.markAsReadMessage.setOnClickListener {
            runIfNetworkAvailable {
                // The view model's markOperation is recorded as currentBulkOperation before the
                // request, because the snackbar label and its undo branch both read that field
                // later.
                viewModel.currentBulkOperation = viewModel.markOperation
                viewModel.markUnMarkMessagesAsRead(isUndo = false)
            }
        }

        binding.bulkOperation.archiveMessage.setOnClickListener {
            runIfNetworkAvailable {
                viewModel.currentBulkOperation = QbankEnumsKotlin.MessageOperationType.ARCHIVE
                viewModel.archiveMessageThreads(isUndo = false)
            }
        }

        // Unarchiving from this button is a fresh operation (isUndo false), so it gets its own
        // timer and undo snackbar like archiving does.
        binding.bulkOperation.undoArchiveMessage.setOnClickListener {
            runIfNetworkAvailable {
                viewModel.currentBulkOperation = QbankEnumsKotlin.MessageOperationType.UNARCHIVE
                viewModel.archiveMessageThreads(isUndo = false)
            }
        }
    }

    /**
     * Callback to handle bulk operation data.
     *
     * @param isBulkOperationOn Boolean value indicating whether bulk operation is on or off.
     * @param message Messages item when a single message's checkbox is clicked.
     * @return Boolean value indicating whether bulk operation is on or off.
     */
    internal fun onBulkOperations(message: Messages, isBulkOperationOn: Boolean): Boolean {
        // Called by the adapter when a checkbox is toggled. When bulk mode is not yet on, the
        // first check also clears leftover undo data, so a new selection starts empty; later
        // checks keep the selection. A false flag changes nothing and just reports the current
        // mode.
        if (isBulkOperationOn) {
            dismissSnackBar(clearData = !viewModel.bulkOperationMode.get())
            viewModel.addOrRemoveBulkOperationMessages(message = message)
            updateSelectAllUI()
        }
        return viewModel.bulkOperationMode.get()
    }

    /**
     * Update Bulk Operation UI
     */
    private fun updateSelectAllUI() {
        // The selected count comes straight from bulkOperationMessages, and the mark button shows
        // the closed-envelope icon when the pending mark operation is UNREAD.
        binding.bulkOperation.selectedCount.text = viewModel.bulkOperationMessages.size.toString()
        binding.bulkOperation.markAsReadMessage.text =
            if (viewModel.markOperation == QbankEnumsKotlin.MessageOperationType.UNREAD) {
                resources.getString(R.string.fa_envelope_close)
            } else {
                resources.getString(R.string.fa_envelope_open)
            }
        // There are three states. With all items selected, a solid minus-square icon is shown and
        // bulk mode is forced on. With none selected, bulk mode turns off and the icon is left
        // unchanged. With some selected, an outlined square is shown. For example, 2 of 5 checked
        // gives count "2" and the outline icon.
        binding.bulkOperation.selectAllIcon.apply {
            if (viewModel.isSelectAllItems) {
                text = resources.getString(R.string.fa_minus_square)
                setTextColor(resources.getColor(R.color.acolor, null))
                typeface = FontManager.getTypeface(
                    requireContext(),
                    resources.getString(R.string.fa_solid)
                )
                viewModel.bulkOperationMode.set(true)
            } else {
                if (viewModel.bulkOperationMessages.isEmpty()) {
                    viewModel.bulkOperationMode.set(false)
                } else {
                    text = resources.getString(R.string.fa_square)
                    setTextColor(resources.getColor(R.color.acolor, null))
                    typeface = FontManager.getTypeface(
                        requireContext(),
                        resources.getString(R.string.fa_regular)
                    )
                }
            }
        }
    }

    /**
     * Read, Unread and Archived events
     */
    private fun readAndArchiveMessagesEvents(isOperationFromSnackBar: Boolean) {
        // dismiss the bulk operation UI after marking as read/unread or archiving the messages
        viewModel.bulkOperationMode.set(false)
        // Bulk mode is turned off before the refresh so the list redraws without checkboxes. Only
        // a fresh operation starts the undo timer and shows the bulk snackbar; an undo result only
        // refreshes, because its snackbar was already dismissed in the action handler.
        updateRecyclerView()
        // start snack timer when operation is irrespective of snack operations
        if (!isOperationFromSnackBar) {
            viewModel.initUndoTimerThread()
            viewModel.undoTimerThread?.startCoroutine()
            displayBulkOperationSnackbar()
        }
    }

    /**
     * Display bulk operation snack bar and update the bulk operation status
     */
    private fun displayBulkOperationSnackbar() {
        // Any earlier snackbar is replaced. The preserve flag is cleared so that a replaced
        // single-message snackbar is not restored after recreation.
        undoMessageSnackBar?.dismiss()
        undoMessageSnackBar = null
        viewModel.shouldPreserveSingleOperationSnackbar = false

        // The count is used for pluralising. For example, archiving 3 threads passes "3", "s" and
        // "archived", while archiving 1 passes "1" and an empty suffix. The else branch covers
        // UNARCHIVE and any other or null operation.
        val count = viewModel.bulkOperationMessages.size
        val snackBarLabel = when (viewModel.currentBulkOperation) {
            QbankEnumsKotlin.MessageOperationType.READ ->
                resources.getString(R.string.undo_read_message, count.toString(), if (count > 1) "s" else "")

            QbankEnumsKotlin.MessageOperationType.UNREAD ->
                resources.getString(R.string.undo_unread_message, count.toString(), if (count > 1) "s" else "")

            QbankEnumsKotlin.MessageOperationType.ARCHIVE ->
                resources.getString(R.string.undo_archived_message, count.toString(), if (count > 1) "s" else "", "archived")

            else ->
                resources.getString(R.string.undo_archived_message, count.toString(), if (count > 1) "s" else "", "unarchived")
        }

        // The countdown is in seconds, so 5 becomes 5000 ms. No timeout handler is passed, so
        // after a timeout the bulk selection data stays in the view model until a clearing
        // dismissSnackBar or clearBulkOperationUI call.
        undoMessageSnackBar = showUndoSnackbar(
            duration = viewModel.countDownTimerObservable.get() * 1000,
            isUndoAction = true,
            showActionButton = true,
            snackbarLabel = snackBarLabel,
            onActionClick = {
                dismissSnackBar(clearData = false)
                when (viewModel.currentBulkOperation) {
                    // Undo keeps the bulk data, because it is needed to reverse the operation. It
                    // flips currentBulkOperation to the opposite type and resends with isUndo
                    // true; for example, READ becomes UNREAD.
                    QbankEnumsKotlin.MessageOperationType.READ -> {
                        viewModel.currentBulkOperation = QbankEnumsKotlin.MessageOperationType.UNREAD
                        runIfNetworkAvailable {
                            viewModel.markUnMarkMessagesAsRead(
                                isUndo = true
                            )
                        }
                    }

                    QbankEnumsKotlin.MessageOperationType.UNREAD -> {
                        viewModel.currentBulkOperation = QbankEnumsKotlin.MessageOperationType.READ
                        runIfNetworkAvailable {
                            viewModel.markUnMarkMessagesAsRead(
                                isUndo = true
                            )
                        }
                    }

                    QbankEnumsKotlin.MessageOperationType.ARCHIVE -> {
                        viewModel.currentBulkOperation = QbankEnumsKotlin.MessageOperationType.UNARCHIVE
                        runIfNetworkAvailable {
                            viewModel.archiveMessageThreads(
                                isUndo = true
                            )
                        }
                    }

                    QbankEnumsKotlin.MessageOperationType.UNARCHIVE -> {
                        viewModel.currentBulkOperation = QbankEnumsKotlin.MessageOperationType.ARCHIVE
                        runIfNetworkAvailable {
                            viewModel.archiveMessageThreads(
                                isUndo = true
                            )
                        }
                    }

                    else -> {}
                }
            },
            onForceDismiss = {
                dismissSnackBar(clearData = true)
            },
        )
    }

    /**
     * Dismiss the snack bar and clear the bulk operation data
     */
    private fun dismissSnackBar(clearData: Boolean) {
        // The snackbar is dismissed only when it is on screen, but the undo timer is stopped
        // either way. Clearing data drops the bulk selection and the pending undo target.
        undoMessageSnackBar?.takeIf { it.isShown }?.dismiss()
        viewModel.undoTimerThread?.stopCoroutine()
        if (clearData) {
            viewModel.clearBulkOperationData()
        }
    }

    /**
     * Handle search box settings
     */
    private fun setupSearch() {
        // The magnifier padding is mirrored between device types: 7/4 left/right on tablets and
        // 4/7 on phones, with 13 at top and bottom, all scaled. The hint uses the lowercased name
        // of the selected tab's type.
        with(binding.searchView) {
            val searchIcon = findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
            val closeButton = findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            searchIcon.setPadding(
                CommonUtils.getScaledPixelValue(if (activity?.isTablet() == true) 7 else 4, searchIcon.context),
                CommonUtils.getScaledPixelValue(13, searchIcon.context),
                CommonUtils.getScaledPixelValue(if (activity?.isTablet() == true) 4 else 7, searchIcon.context),
                CommonUtils.getScaledPixelValue(13, searchIcon.context)
            )
            searchIcon.setColorFilter(resources.getColor(R.color.grey_43474e, null))
            viewModel.selectedTab.get()?.let {
                queryHint = resources.getString(
                    R.string.search_messages_hint,
                    QbankEnumsKotlin.MessageType.getMessageType(it.id).toString().lowercase()
                )
            }
            searchIcon.setOnClickListener {
                // Tapping the icon and submitting both read the view's current trimmed query, not
                // the listener argument. Filtering happens only on submit, not while typing.
                onSearch(query.toString().trim())
                clearFocus()
            }
            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(queryItem: String): Boolean {
                        onSearch(query.toString().trim())
                        clearFocus()
                        return true
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        // Only an emptied box reacts, by leaving search mode and restoring the
                        // full list of the tab; non-empty edits are ignored until submit.
                        if (newText.isEmpty()) {
                            viewModel.searchQuery = ""
                            viewModel.searchMode = false
                            viewModel.updateMainList()
                            updateRecyclerView()
                            clearFocus()
                            activity?.closeKeyBoard()
                        }
                        return true
                    }
                },
            )
            closeButton.setColorFilter(resources.getColor(R.color.grey_43474e, null))
            // The close button resets the box and search mode but does not itself clear
            // searchQuery.
            closeButton.setOnClickListener {
                setQuery("", false)
                viewModel.searchMode = false
                updateRecyclerView()
                clearFocus()
                activity?.closeKeyBoard()
            }
        }
    }

    /**
     * Search result operation
     */
    private fun onSearch(query: String) {
        // The search mode and query are set first so that the refresh below sees them.
        viewModel.searchMode = true
        viewModel.searchQuery = query
        updateRecyclerView()
        activity?.closeKeyBoard()
    }

    /**
     * The activity-scoped view model outlives this fragment, so it is cleaned up before leaving.
     * The current-fragment marker is then set to the NAVIGATE_FROM argument, which may be null.
     */
    override fun goBack() {
        viewModel.cleanupViewModel()
        val navigateFrom = arguments?.getString("NAVIGATE_FROM")
        (activity as? ParentActivity)?.setCurrentFragment(navigateFrom)
        (activity as? ParentActivity)?.backOrClose()
    }

    /**
     * Update RecyclerView and Show Toast
     */
    private fun updateRecyclerView() {
        // There are three outcomes. An empty result while searching shows a toast and notifies the
        // adapter so old rows disappear, leaving the empty-category flag as it was. An empty list
        // outside search sets that flag without notifying the adapter. A non-empty list clears the
        // flag and notifies. The keyboard is closed in every case.
        viewModel.updateMainList()
        if (viewModel.currentMessageList.isEmpty()) {
            if (viewModel.searchMode) {
                Toast.makeText(context, R.string.no_matches_found, Toast.LENGTH_SHORT).show()
                messageAdapter?.notifyDataSetChanged()
            } else {
                viewModel.noMessagesForSelectedCategory.set(true)
            }
        } else {
            viewModel.noMessagesForSelectedCategory.set(false)
            messageAdapter?.notifyDataSetChanged()
        }
        activity?.closeKeyBoard()
    }

    /**
     * Clear Bulk Operation UI
     */
    private fun clearBulkOperationUI() {
        // This acts only while bulk mode is on: the selection data is cleared first, then the view
        // model's select or deselect-all runs, and the list is refreshed.
        if (viewModel.bulkOperationMode.get()) {
            viewModel.clearBulkOperationData()
            viewModel.selectDeselectAllMessages()
            updateRecyclerView()
        }
    }

    /**
     * A pending single-message snackbar is dismissed first, which stops its timer and clears the
     * preserve flag. An empty department list then ends the method without navigating, even though
     * the snackbar is already gone.
     */
    private fun navigateToComposeMessageScreen() {
        undoMessageSnackBar?.let { onDismissSingleOperationSnackbar(it) }
        val list = viewModel.departmentList.takeIf { it.isNotEmpty() } ?: return
        commitFragmentTransactionForMessageCenterDetails(
            fragment = ComposeMessageFragment().apply {
                arguments = bundleOf(
                    "Departments" to list,
                    "MessageCenterId" to viewModel.messageCenterId,
                )
            },
            fragmentTag = "ComposeMessageFragment",
        )
    }

    /**
     * Open the message details; messages outside the sent tab are marked as read first.
     */
    internal fun onMessageItemClick(message: Messages) {
        // Sent messages open directly. Other messages open only through onMarkAsReadSuccess, after
        // the read request succeeds; when offline, networkUnavailable is reported and nothing
        // opens.
        if (viewModel.selectedTab.get() == QbankEnumsKotlin.MessageType.SENT) {
            navigateToMessageDetailsScreen(message)
        } else {
            runIfNetworkAvailable {
                viewModel.markUnMarkMessagesAsRead(
                    singleMessageOperation = message.toSingleMessageOperation(QbankEnumsKotlin.MessageOperationType.READ),
                    onMarkAsReadSuccess = ::navigateToMessageDetailsScreen,
                )
            }
        }
    }

    /**
     * Navigate to MessageDetailsFragment when clicking on a message.
     *
     * This function is called from on message item click.
     */
    internal fun navigateToMessageDetailsScreen(message: Messages) {
        // An existing MessageDetailsFragment found by tag is reused and its arguments are
        // replaced. As in compose, navigation stops silently when there are no departments.
        undoMessageSnackBar?.let { onDismissSingleOperationSnackbar(it) }
        val list = viewModel.departmentList.takeIf { it.isNotEmpty() } ?: return
        commitFragmentTransactionForMessageCenterDetails(
            fragment = (fragmentManager?.findFragmentByTag("MessageDetailsFragment") as? MessageDetailsFragment
                ?: MessageDetailsFragment()).apply {
                arguments = bundleOf(
                    "Message" to message,
                    "Departments" to list,
                    "MessageCenterId" to viewModel.messageCenterId,
                )
            },
            fragmentTag = "MessageDetailsFragment",
        )
    }

    /**
     * Commit fragment transaction to Message Center Details
     */
    private fun commitFragmentTransactionForMessageCenterDetails(fragment: Fragment, fragmentTag: String) {
        // The IS_FROM_ASSESSMENT_SCREEN argument picks the container. Adding the transaction to
        // the back stack under TAG makes back return here, and commitAllowingStateLoss lets the
        // commit go through even after state is saved, at the cost of possibly losing it.
        val isFromAssessment = arguments?.getBoolean("IS_FROM_ASSESSMENT_SCREEN") ?: false
        fragmentManager?.beginTransaction()?.setDefaultAnimations()?.replace(
            if (isFromAssessment) R.id.second_container_body else R.id.container_body,
            fragment,
            fragmentTag,
        )?.addToBackStack(TAG)?.commitAllowingStateLoss()
    }

    /**
     * Handle a completed operation on a single message: start the undo timer
     * and show the undo snackbar for it.
     */
    internal fun onSingleMessageOperation(singleMessageOperation: SingleMessageOperation) {
        // For UNREAD, only that row is redrawn; indexOfFirst returns -1 when the id is not in the
        // current list. Every single operation then starts the undo timer and shows its snackbar.
        val (messages, messageOperationType) = singleMessageOperation
        // Refresh the item when a message is marked as unread
        if (messageOperationType == QbankEnumsKotlin.MessageOperationType.UNREAD) {
            val index = viewModel.currentMessageList.indexOfFirst { it.id == messages.id }
            messageAdapter?.notifyItemChanged(index)
        }
        viewModel.initUndoTimerThread()
        viewModel.undoTimerThread?.startCoroutine()
        displaySingleOperationSnackbar(messages, messageOperationType)
    }

    /**
     * Handle displaying a **single message operation** with an **undo option**.
     *
     * - Marks the snackbar as preserved so it can be restored after the view is recreated.
     * - Displays an **undo snackbar** indicating the message operation type
     *   (archive, read, unread, etc.).
     * - Allows the user to **undo the action** if needed.
     * - Ensures that the snackbar is dismissed appropriately based on user interaction.
     *
     * @param message The message associated with the operation.
     * @param operationType The type of operation performed on the message.
     */
    private fun displaySingleOperationSnackbar(
        message: Messages,
        operationType: QbankEnumsKotlin.MessageOperationType,
    ) {
        // The undo target maps ARCHIVE to UNARCHIVE and every other type to ARCHIVE, but
        // onUndoClick acts only for ARCHIVE, UNARCHIVE and MESSAGE_SENT. UNREAD hides the action
        // button, and MESSAGE_SENT gets a non-undo action that opens the details screen.
        undoMessageSnackBar?.dismiss()
        viewModel.shouldPreserveSingleOperationSnackbar = true
        undoMessageSnackBar = showUndoSnackbar(
            duration = viewModel.countDownTimerObservable.get() * 1000, // countDownTimer value is in Seconds
            isUndoAction = operationType != QbankEnumsKotlin.MessageOperationType.MESSAGE_SENT,
            showActionButton = operationType != QbankEnumsKotlin.MessageOperationType.UNREAD,
            snackbarLabel = "1 Message ${operationType.label}",
            onActionClick = {
                onDismissSingleOperationSnackbar(it)
                onUndoClick(
                    operationType,
                    message,
                    if (operationType == QbankEnumsKotlin.MessageOperationType.ARCHIVE) {
                        QbankEnumsKotlin.MessageOperationType.UNARCHIVE
                    } else {
                        QbankEnumsKotlin.MessageOperationType.ARCHIVE
                    }
                )
            },
            onForceDismiss = {
                onDismissSingleOperationSnackbar(it)
            },
            onTimeoutDismiss = {
                onDismissSingleOperationSnackbar(it)
            },
        )
    }

    /**
     * Displays a customized snackbar with an undo option.
     *
     * @param duration Snackbar display duration in milliseconds.
     * @param isUndoAction Determines if the snackbar is for an undo operation.
     * @param showActionButton Controls the visibility of the action button.
     * @param snackbarLabel Text displayed on the snackbar.
     * @param onActionClick Callback for handling a click on the action button.
     * @param onForceDismiss Callback when the user manually dismisses the snackbar.
     * @param onTimeoutDismiss Callback when the snackbar is dismissed automatically after timeout.
     * @return The displayed Snackbar instance.
     */
    @Suppress("SameParameterValue")
    private fun showUndoSnackbar(
        duration: Int,
        isUndoAction: Boolean,
        showActionButton: Boolean,
        snackbarLabel: String,
        onActionClick: (Snackbar) -> Unit,
        onForceDismiss: (Snackbar) -> Unit,
        onTimeoutDismiss: (Snackbar) -> Unit = {}
    ): Snackbar {
        // The native text is left empty. The inflated custom view is added at index 0 over a
        // transparent background, so only it is visible. A countdown of 0 produces 0, which
        // Snackbar treats as LENGTH_LONG.
        val snackbar = Snackbar.make(binding.root, "", duration)
        val snackBinding = ViewMessageSnackbarBinding.inflate(layoutInflater).apply {
            this.showActionButton = showActionButton
            this.isUndoAction = isUndoAction
            this.snackBarLabel = snackbarLabel
            dismissSnackbarButton.setOnClickListener {
                onForceDismiss(snackbar)
            }
            actionButton.setOnClickListener {
                onActionClick(snackbar)
            }
        }

        // Apply tablet-specific margins
        val horizontalPadding = if (requireContext().isTablet()) {
            // Tablets get equal side margins from CommonUtils.getScaledWidth(0.1, …); phones get
            // none.
            CommonUtils.getScaledWidth(0.1, context)
        } else {
            0
        }

        // Customize the Snackbar layout
        (snackbar.view as? Snackbar.SnackbarLayout)?.apply {
            setBackgroundColor(resources.getColor(R.color.transparent_background, null))
            layoutParams = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                setMargins(horizontalPadding, 0, horizontalPadding, 0)
                width = FrameLayout.LayoutParams.MATCH_PARENT
            }
            addView(snackBinding.root, 0)
        }

        // Handle timeout dismissal
        setOnTimeoutDismissCallback(snackbar) {
            // Only timeouts reach this handler; the close and action buttons call their own
            // handlers directly.
            onTimeoutDismiss(snackbar)
        }

        // Show the Snackbar
        snackbar.show()
        return snackbar
    }

    /**
     * Create a Snackbar Callback which executes callback
     * on time out event
     */
    private fun setOnTimeoutDismissCallback(snackbar: Snackbar, onDismissSnackbar: (Snackbar) -> Unit) {
        snackbar.addCallback(
            object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Programmatic dismiss() reports DISMISS_EVENT_MANUAL, so the dismiss calls
                    // elsewhere in this fragment never trigger the timeout handler a second time.
                    if (event == DISMISS_EVENT_TIMEOUT) {
                        onDismissSnackbar(snackbar)
                    }
                }
            },
        )
    }

    /**
     * Dismiss Single Message snack bar
     */
    private fun onDismissSingleOperationSnackbar(snackbar: Snackbar) {
        // Clearing the preserve flag stops restoreSingleOperationSnackbar from redrawing this
        // snackbar after recreation, and the undo timer is stopped with it.
        viewModel.shouldPreserveSingleOperationSnackbar = false
        viewModel.undoTimerThread?.stopCoroutine()
        snackbar.dismiss()
    }

    /**
     * Restore the single operation snack bar after the fragment recreation
     */
    private fun restoreSingleOperationSnackbar() {
        // The last value held by onSingleMessageOperation is redrawn; if none exists, nothing
        // happens. The undo timer is not restarted here.
        val pair = viewModel.onSingleMessageOperation.value ?: return
        val (messages, messageOperationType) = pair
        displaySingleOperationSnackbar(messages, messageOperationType)
    }

    /**
     * Undo Message Button Click
     */
    private fun onUndoClick(
        messageOperationType: QbankEnumsKotlin.MessageOperationType,
        message: Messages,
        operationType: QbankEnumsKotlin.MessageOperationType
    ) {
        // messageOperationType is the operation being undone and operationType is the target sent
        // to the server. For example, undoing ARCHIVE sends UNARCHIVE for that one message.
        when (messageOperationType) {
            QbankEnumsKotlin.MessageOperationType.ARCHIVE,
            QbankEnumsKotlin.MessageOperationType.UNARCHIVE -> {
                runIfNetworkAvailable {
                    viewModel.archiveMessageThreads(
                        singleMessageOperation = message.toSingleMessageOperation(operationType)
                    )
                }
            }

            QbankEnumsKotlin.MessageOperationType.MESSAGE_SENT,
                -> {
                navigateToMessageDetailsScreen(message)
            }

            else -> {}
        }
    }

    /**
     * Every server action goes through this check; offline, the block is skipped and the view
     * model is told the network is unavailable.
     */
    private fun runIfNetworkAvailable(block: () -> Unit) {
        if (context.isNetworkAvailable()) {
            block()
        } else {
            viewModel.networkUnavailable()
        }
    }

    /**
     * Registered on every resume so that back presses reach goBack while this screen is in front.
     */
    override fun onResume() {
        super.onResume()
        (activity as? ParentActivity)?.goBackInterface = this
    }

    /**
     * Dismiss any visible snackbar when this fragment goes into the background.
     */
    override fun onPause() {
        // Only the visible snackbar is dismissed here. The timer and preserve flag are left as
        // they are, so a pending single-message snackbar can be restored on view recreation.
        super.onPause()
        undoMessageSnackBar?.takeIf { it.isShown }?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.closeKeyBoard()
        // The handler is unregistered only if it is still this fragment, so a registration made by
        // another fragment is left in place.
        if ((activity as? ParentActivity)?.goBackInterface == this) {
            (activity as? ParentActivity)?.goBackInterface = null
        }
    }
}
