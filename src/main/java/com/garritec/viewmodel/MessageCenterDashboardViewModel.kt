package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.garritec.bean.Department
import com.garritec.bean.MessageThread
import com.garritec.bean.Messages
import com.garritec.bean.SingleMessageOperation
import com.garritec.extensions.foldResult
import com.garritec.repositories.MessageCenterRepository
import com.garritec.retrofit.RetrofitService
import com.garritec.ui.filter.ComparatorUtilKotlin
import com.garritec.util.QbankEnumsKotlin
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageCenterDashboardViewModel : BaseViewModelKotlin() {
    // LiveData events for handling various message operations and updates
    val getMessageListEvent = SingleLiveEvent<Void?>()
    val getDepartmentListEvent = SingleLiveEvent<Void?>()
    val markUnMarkMessagesAsReadEvent = SingleLiveEvent<Boolean>()
    val archiveMessageThreadsEvent = SingleLiveEvent<Boolean>()
    val onSingleMessageOperation = SingleLiveEvent<SingleMessageOperation>()
    val onMessageCountUpdate = SingleLiveEvent<Int?>()

    // Core message center data identifier
    var messageCenterId: String = ""

    // Repository instance for handling message center API operations
    private lateinit var messageCenterRepository: MessageCenterRepository

    // Counters and flags for message management
    var unreadMessageCount: Int = 0

    // Message thread collections for different categories
    internal var messageThreads: MutableList<MessageThread> = ArrayList<MessageThread>()
    private var receivedMessages: MutableList<Messages> = ArrayList<Messages>()
    private var sentMessages: MutableList<Messages> = ArrayList<Messages>()
    private var archivedMessages: MutableList<Messages> = ArrayList<Messages>()
    var departmentList: List<Department> = emptyList()

    // Current state collections and selections
    var currentMessageList: MutableList<Messages> = ArrayList<Messages>()
    var bulkOperationMessages: MutableList<Messages> = ArrayList<Messages>()
    var isSelectAllItems = false
    var selectedTab: ObservableField<QbankEnumsKotlin.MessageType?> =
        ObservableField<QbankEnumsKotlin.MessageType?>(QbankEnumsKotlin.MessageType.RECEIVED)
    val noMessagesForSelectedCategory: ObservableBoolean = ObservableBoolean(false)
    var searchMode = false
    var searchQuery: String = ""
    var bulkOperationMode = ObservableBoolean(false)

    // Undo functionality for message operations
    var undoTimerThread: UndoTimeCoroutine? = null
    private val undoTimerSeconds = 10
    var countDownTimerObservable: ObservableInt = ObservableInt(undoTimerSeconds)
    var currentBulkOperation: QbankEnumsKotlin.MessageOperationType? = null
    var getMessagesAPICompleted = false

    // Whether the single-operation snackbar should be kept
    var shouldPreserveSingleOperationSnackbar: Boolean = false

    fun initializeService(retrofitService: RetrofitService) {
        // Initialize repository with Retrofit service for API operations
        messageCenterRepository = MessageCenterRepository(retrofitService)
    }

    fun getDepartments(qBankId: Int) {

        viewModelScope.launch {
            messageCenterRepository.getDepartments(qBankId).withLoading().foldResult({
                departmentList = it
                getDepartmentListEvent.postCall()
            }, {
                setException(it)
            }).collect()
        }
    }

    fun getMessageThreads(userId: Int?) {
        viewModelScope.launch {
            messageCenterRepository.getMessages(messageCenterId).withLoading()
                .foldResult({
                    // Combine new message threads with existing ones
                    messageThreads.addAll(it) // Add response data to the existing list
                    // Department info is looked up from departmentList, so departments should be
                    // loaded first or messages get a null department and are not marked as
                    // announcements.
                    segregateMessages(it, userId)
                    // Set before the event so observers see the flag as true.
                    getMessagesAPICompleted = true
                    getMessageListEvent.postCall()
                }, {
                    setException(it)
                }).collect()
        }
    }

    fun markUnMarkMessagesAsRead(
        isUndo: Boolean = false,
        singleMessageOperation: SingleMessageOperation? = null,
        onMarkAsReadSuccess: (Messages) -> Unit = {}
    ) {
        // A single message operation takes precedence; without one, the bulk selection and
        // currentBulkOperation are used.
        val targetMessages = singleMessageOperation?.message?.let { listOf(it) } ?: bulkOperationMessages
        val targetOperation = singleMessageOperation?.operationType ?: currentBulkOperation

        viewModelScope.launch {
            messageCenterRepository.markUnMarkMessagesAsRead(
                messageCenterId,
                targetMessages,
                targetOperation?.type
            )
                .withLoading()
                .foldResult({
                    if (singleMessageOperation != null)
                        onMarkSingleMessageAsReadSuccess(singleMessageOperation.message, onMarkAsReadSuccess)
                    else {
                        markUnMarkAsReadLocal(isUndo)
                        // Set with value rather than posted, since the result handler runs in
                        // viewModelScope on the main thread; isUndo lets observers tell a forward
                        // operation from its undo.
                        markUnMarkMessagesAsReadEvent.value = isUndo
                    }
                }, {
                    setException(it)
                }).collect()
        }
    }

    fun archiveMessageThreads(
        isUndo: Boolean = false,
        singleMessageOperation: SingleMessageOperation? = null
    ) {

        val targetMessages = singleMessageOperation?.message?.let { listOf(it) } ?: bulkOperationMessages
        val targetOperation = singleMessageOperation?.operationType ?: currentBulkOperation

        viewModelScope.launch {
            messageCenterRepository.archiveMessageThreads(
                messageCenterId,
                targetMessages,
                targetOperation?.type
            ).withLoading().foldResult(
                {
                    if (singleMessageOperation != null) {
                        onArchiveOrUnarchiveSingleMessageSuccess(singleMessageOperation)
                    } else {
                        if (selectedTab.get() == QbankEnumsKotlin.MessageType.ARCHIVED)
                            archiveOperationFromArchiveTab()
                        else
                            archiveUnarchiveLocal()

                        archiveMessageThreadsEvent.value = isUndo
                    }
                },
                {
                    setException(it)
                }
            ).collect()
        }
    }

    internal fun onArchiveOrUnarchiveSingleMessageSuccess(singleMessageOperation: SingleMessageOperation) {
        val message = singleMessageOperation.message
        // Flips the local archive flag after the server call succeeded, then moves the message
        // between lists by its new state.
        message.isArchived = !message.isArchived
        updateMessageListAfterArchiveOperations(message)
        getMessageListEvent.postCall()
    }

    internal fun onMarkSingleMessageAsReadSuccess(
        targetMessage: Messages,
        onMarkAsReadSuccess: (Messages) -> Unit
    ) {
        // Only a message that was unread changes the count; the callback runs either way.
        if (targetMessage.isRead.not()) {
            targetMessage.isRead = true
            // The count never drops below zero, for example 0 stays 0.
            val newCount = (unreadMessageCount - 1).coerceAtLeast(0)
            updateUnreadMessageCountLocal(newCount)
        }
        onMarkAsReadSuccess(targetMessage)
    }

    /**
     * Message segregation function
     * Organizes messages from threads into categories: received, sent, and archived.
     * Also calculates unread count and applies sorting.
     */
    internal fun segregateMessages(messageThreads: List<MessageThread>, userId: Int?) {
        var unreadCount = 0

        // Process each message thread and categorize messages
        for (messageThread in messageThreads) {
            if (messageThread.messages != null) {
                for (message in messageThread.messages) {
                    // Add thread-specific data to individual messages
                    updateWithThreadProperties(message, messageThread)

                    // Categorize message based on its properties
                    if (message.isArchived) {
                        // Archived message - count as unread if not read
                        if (!message.isRead) unreadCount++
                        archivedMessages.add(message)
                    } else if (userId != null && message.sentBy == userId) {
                        // Message sent by current user
                        sentMessages.add(message)
                    } else {
                        // Message received from others - count as unread if not read
                        if (!message.isRead) unreadCount++
                        receivedMessages.add(message)
                    }
                }
            }
        }

        // Update unread message counter
        this.unreadMessageCount = unreadCount

        // Sort each message category by creation date (newest first)
        receivedMessages = receivedMessages.sortedWith(
            ComparatorUtilKotlin.MessageDateCreatedDesc()
        ).toMutableList()
        sentMessages = sentMessages.sortedWith(
            ComparatorUtilKotlin.MessageDateCreatedDesc()
        ).toMutableList()
        archivedMessages = archivedMessages.sortedWith(
            ComparatorUtilKotlin.MessageDateCreatedDesc()
        ).toMutableList()
    }

    /**
     * Thread property enrichment function
     * Adds department info, question details, and metadata to messages from API thread structure.
     * Creates a flat structure for easier UI consumption.
     */
    private fun updateWithThreadProperties(message: Messages, messageThread: MessageThread) {
        message.department = getDepartment(messageThread.departmentId)
        // toInt throws NumberFormatException if the question id is not a whole number.
        message.questionId = messageThread.student?.questionId?.toInt() // API uses string, UI needs number
        message.lectureTitle = messageThread.student?.lectureTitle
        // firstOrNull() gives null when the attributes list is present but empty.
        message.chapterSubject = messageThread.student?.attributes?.firstOrNull()?.attributeName
        message.isAnnouncement = message.department?.isAnnouncement ?: false
    }

    /**
     * Department lookup function
     * Retrieves department details by ID from the available departments list.
     * Returns null if no department matches.
     */
    private fun getDepartment(departmentId: String?): Department? {
        return departmentList.find { it.id == departmentId }
    }

    /**
     * Search functionality function
     * Updates the current message list based on search query and selected tab.
     * Filters messages by subject containing the search string.
     */
    fun updateMainList() {
        if (searchMode) {
            val searchResults = getMessagesBySelectedTab().filter { message ->
                message.subject?.contains(searchQuery, ignoreCase = true) == true
            }
            currentMessageList.clear()
            currentMessageList.addAll(searchResults)
        } else {
            currentMessageList.clear()
            currentMessageList.addAll(getMessagesBySelectedTab())
        }
    }

    /**
     * Tab-based message retrieval function
     * Returns appropriate message list based on currently selected tab.
     * Provides centralized access to categorized message collections.
     */
    private fun getMessagesBySelectedTab(): List<Messages> {
        // Return appropriate message collection based on selected tab
        return when (selectedTab.get()) {
            QbankEnumsKotlin.MessageType.RECEIVED -> receivedMessages
            QbankEnumsKotlin.MessageType.SENT -> sentMessages
            QbankEnumsKotlin.MessageType.ARCHIVED -> archivedMessages
            else -> receivedMessages
        }
    }

    /**
     * Bulk selection function
     * Handles select all/deselect all functionality for message operations.
     * When selecting all: checks all visible items and adds to bulk operation list.
     * When deselecting: unchecks all items and clears the selection list.
     */
    fun selectDeselectAllMessages() {
        // Clear current bulk operation selections
        bulkOperationMessages.clear()

        // When selecting all, initialize bulk operation list with all current messages
        // When selecting none, leave the list empty
        val shouldAddToSelection = isSelectAllItems
        if (shouldAddToSelection) {
            bulkOperationMessages.addAll(currentMessageList)
        }

        // Update individual message selection states to match
        for (message in currentMessageList) {
            message.isMessageSelected = shouldAddToSelection
        }
    }

    /**
     * Bulk operation management function
     * Adds or removes messages from bulk operation list based on their selection state.
     * Automatically activates bulk operation mode when items are selected.
     */
    fun addOrRemoveBulkOperationMessages(message: Messages) {
        // Add to bulk operation list if selected, remove if deselected
        if (message.isMessageSelected) {
            // Adding does not check for duplicates, so selecting the same message twice would
            // count it twice in the size comparison below.
            bulkOperationMessages.add(message)
        } else {
            bulkOperationMessages.remove(message)
        }

        // Activate bulk operation mode when items are selected
        bulkOperationMode.set(bulkOperationMessages.isNotEmpty())

        // Check if all items are selected for "select all" checkbox state
        isSelectAllItems = bulkOperationMessages.size == currentMessageList.size
    }

    /**
     * Local read/unread status update function
     * Updates message read status and unread count after mark operations.
     * Handles both forward operation and undo scenarios.
     */
    internal fun markUnMarkAsReadLocal(isUndo: Boolean) {
        // Update each message in the bulk operation
        for (message in bulkOperationMessages) {
            // Update unread count based on operation direction
            val markAsRead = currentBulkOperation == QbankEnumsKotlin.MessageOperationType.READ

            if (markAsRead) {
                // Only messages not yet read lower the count, so marking already read messages as
                // read leaves it unchanged.
                if (!message.isRead) unreadMessageCount--
            } else {
                // Unlike the READ branch, this adds one for every message, including ones already
                // unread, so the count can exceed the real number of unread messages.
                unreadMessageCount++
            }
            // Apply the read status and clear selection
            message.isRead = currentBulkOperation == QbankEnumsKotlin.MessageOperationType.READ
            message.isMessageSelected = false
        }

        // Clear bulk operation data only if it's undo operation
        if (isUndo) {
            clearBulkOperationData()
        }
    }

    /**
     * Local archive/unarchive status update function
     * Moves messages between received and archived collections based on operation type.
     * Updates message lists and maintains proper sorting.
     */
    internal fun archiveUnarchiveLocal() {
        // Process each message for archive status change
        for (message in bulkOperationMessages) {
            if (currentBulkOperation == QbankEnumsKotlin.MessageOperationType.ARCHIVE) {
                // Move from received to archived
                receivedMessages.remove(message)
                archivedMessages.add(message)
            } else {
                // Move from archived to received
                receivedMessages.add(message)
                archivedMessages.remove(message)
            }

            // Update archive status and clear selection
            message.isArchived =
                currentBulkOperation == QbankEnumsKotlin.MessageOperationType.ARCHIVE

            message.isMessageSelected = false
        }

        // Always update the current message list with received messages
        currentMessageList.clear()
        // The visible list is rebuilt from received messages, so this path assumes the received
        // tab is showing.
        currentMessageList.addAll(receivedMessages)
        currentMessageList.sortWith(ComparatorUtilKotlin.MessageDateCreatedDesc())
        archivedMessages.sortWith(ComparatorUtilKotlin.MessageDateCreatedDesc())

        // Clear bulk operation data for unarchive operations
        if (currentBulkOperation == QbankEnumsKotlin.MessageOperationType.UNARCHIVE) {
            clearBulkOperationData()
        }
    }

    /**
     * Archive operation from archived tab function
     * Moves messages between received and archived collections when in archived tab.
     * Handles both archive and unarchive operations with proper list management.
     */
    internal fun archiveOperationFromArchiveTab() {
        // Process each message for archive status change
        for (message in bulkOperationMessages) {
            if (currentBulkOperation == QbankEnumsKotlin.MessageOperationType.UNARCHIVE) {
                // Move from archived to received
                archivedMessages.remove(message)
                receivedMessages.add(message)
            } else {
                // Move from received to archived
                archivedMessages.add(message)
                receivedMessages.remove(message)
            }

            // Update archive status and clear selection
            message.isArchived =
                currentBulkOperation == QbankEnumsKotlin.MessageOperationType.ARCHIVE

            message.isMessageSelected = false
        }

        // Always update the current message list with archived messages
        currentMessageList.clear()
        // The visible list is rebuilt from archived messages to match the archived tab.
        currentMessageList.addAll(archivedMessages)
        currentMessageList.sortWith(ComparatorUtilKotlin.MessageDateCreatedDesc())
        receivedMessages.sortWith(ComparatorUtilKotlin.MessageDateCreatedDesc())

        // Clear bulk operation data for archive operations
        if (currentBulkOperation == QbankEnumsKotlin.MessageOperationType.ARCHIVE) {
            clearBulkOperationData()
        }
    }

    /**
     * Undo timer inner class
     * Manages the countdown timer for undo operations.
     * Provides UI-friendly countdown updates and automatic cleanup.
     */
    inner class UndoTimeCoroutine(private val undoTimerSeconds: Int) {
        private val runCoroutine = AtomicBoolean(false)
        private var job: Job? = null

        fun startCoroutine() {
            runCoroutine.compareAndSet(false, true)

            // Runs on its own scope rather than viewModelScope, so clearing the ViewModel does not
            // cancel it; only stopCoroutine or the loop ending does.
            job = CoroutineScope(Dispatchers.Default).launch {
                var remainingSeconds = undoTimerSeconds

                // Checked once before the first one-second delay, so a count of zero or less ends
                // at once and clears bulk data, because the observable is already at or below
                // zero.
                if (!runCoroutine.get() || remainingSeconds <= 0) {
                    withContext(Dispatchers.Main) { stopCoroutine() }
                    return@launch
                }

                delay(1000)

                while (true) {
                    remainingSeconds--

                    withContext(Dispatchers.Main) {
                        // Each tick publishes the remaining seconds on the main thread; with 10
                        // seconds the observable goes 9, 8, ... 0, one step per second after the
                        // first delay.
                        countDownTimerObservable.set(remainingSeconds)
                    }

                    // The loop also ends early once runCoroutine is false, checked after each
                    // published tick.
                    if (!runCoroutine.get() || remainingSeconds <= 0) break
                    delay(1000)
                }

                withContext(Dispatchers.Main) { stopCoroutine() }
            }
        }

        fun stopCoroutine() {
            runCoroutine.set(false)
            job?.cancel()
            job = null

            // Bulk data is cleared only when the countdown has reached zero; a stop before that,
            // for example from initUndoTimerThread replacing a running timer, keeps the current
            // selection and operation.
            if (countDownTimerObservable.get() <= 0) {
                clearBulkOperationData()
            }
        }
    }

    /**
     * Data cleanup function
     * Clears all bulk operation related data and resets UI state.
     * Drops the timer reference and resets selections for fresh operation state.
     */
    fun clearBulkOperationData() {
        // Remove all previous data related to bulk operations
        if (bulkOperationMessages.isNotEmpty()) {
            bulkOperationMessages.clear()
        }
        isSelectAllItems = false
        currentBulkOperation = null
        undoTimerThread = null
        countDownTimerObservable.set(0)
        bulkOperationMode.set(false)
    }

    /**
     * Mark operation type determination function
     * Determines appropriate mark operation based on current message read states.
     * If any message is unread, returns READ operation; otherwise returns UNREAD.
     */
    val markOperation: QbankEnumsKotlin.MessageOperationType get() {
        // Check if any message in bulk operation is unread
        for (message in bulkOperationMessages) {
            // Any one unread message makes the whole bulk action READ; only an all-read selection
            // gives UNREAD.
            if (message.isRead.not()) {
                return QbankEnumsKotlin.MessageOperationType.READ
            }
        }
        // If all messages are read, return UNREAD operation
        return QbankEnumsKotlin.MessageOperationType.UNREAD
    }

    /**
     * Single message operation handling function
     * Processes various single message operations and notifies listeners.
     * Handles message sent, archived/unarchived, and marked as unread operations.
     */
    fun onMessageSentFromMessageDetails(message: Messages) {
        // Inserted at the front, matching the newest-first order of the sent list without sorting
        // again.
        sentMessages.add(0, message)
        this.onSingleMessageOperation.value =
            message.toSingleMessageOperation(QbankEnumsKotlin.MessageOperationType.MESSAGE_SENT)
    }

    fun onMessageArchivedOrUnArchivedFromMessageDetails(message: Messages) {
        updateMessageListAfterArchiveOperations(message)

        // The message's archive flag is expected to already hold its new state when this is
        // called.
        val operationType = if (message.isArchived) {
            QbankEnumsKotlin.MessageOperationType.ARCHIVE
        } else {
            QbankEnumsKotlin.MessageOperationType.UNARCHIVE
        }

        onSingleMessageOperation.value = message.toSingleMessageOperation(operationType)
    }

    /**
     * Message list management for archive operations
     * Moves messages between received and archived collections based on archive status.
     * Maintains proper sorting order after list modifications.
     */
    private fun updateMessageListAfterArchiveOperations(message: Messages) {
        // Move message between collections based on archive status
        if (message.isArchived) {
            // Move from received to archived collection
            archivedMessages.add(message)
            // Removal goes by id rather than by object, so a copy of the message from the details
            // screen still removes the listed entry.
            removeById(receivedMessages, message.id)
        } else {
            // Move from archived to received collection
            removeById(archivedMessages, message.id)
            receivedMessages.add(message)
        }

        // Maintain proper sorting order in both collections
        receivedMessages.sortWith(ComparatorUtilKotlin.MessageDateCreatedDesc())
        archivedMessages.sortWith(ComparatorUtilKotlin.MessageDateCreatedDesc())
    }

    private fun removeById(list: MutableList<Messages>, messageId: String?) {
        list.removeIf { it.id == messageId }
    }

    fun onMessageMarkedAsUnreadFromMessageDetails(message: Messages) {
        // The count is raised by one without checking whether the message was already unread.
        updateUnreadMessageCountLocal(unreadMessageCount + 1)
        onSingleMessageOperation.value =
            message.toSingleMessageOperation(QbankEnumsKotlin.MessageOperationType.UNREAD)
    }

    private fun updateUnreadMessageCountLocal(newCount: Int) {
        unreadMessageCount = newCount
        // Posted rather than set, so observers get the change on a later main-thread pass.
        onMessageCountUpdate.postCall()
    }

    /**
     * ViewModel state cleanup function
     * Resets all ViewModel data to initial state.
     */
    fun cleanupViewModel() {
        // Reset all data collections to empty state
        messageCenterId = ""
        unreadMessageCount = 0
        messageThreads = ArrayList<MessageThread>()
        receivedMessages = ArrayList<Messages>()
        sentMessages = ArrayList<Messages>()
        archivedMessages = ArrayList<Messages>()
        departmentList = emptyList()
        currentMessageList = ArrayList<Messages>()
        bulkOperationMessages = ArrayList<Messages>()
        // A new ObservableField replaces the old one, so views bound to the previous instance stop
        // receiving tab changes.
        selectedTab = ObservableField(QbankEnumsKotlin.MessageType.RECEIVED)
        noMessagesForSelectedCategory.set(false)
        searchQuery = ""
        searchMode = false
        bulkOperationMode.set(false)
        getMessagesAPICompleted = false
        isSelectAllItems = false

        // Clear timer and operation state
        undoTimerThread = null
        // Resets to the full countdown, unlike clearBulkOperationData which sets it to zero.
        countDownTimerObservable.set(undoTimerSeconds)
        currentBulkOperation = null
        shouldPreserveSingleOperationSnackbar = false
    }

    fun initUndoTimerThread() {
        // Any running timer is stopped first; since the countdown is usually above zero then, that
        // stop does not clear bulk data.
        this.undoTimerThread?.stopCoroutine()
        this.undoTimerThread = UndoTimeCoroutine(undoTimerSeconds)
        // The new timer is only built here; the countdown starts when startCoroutine is called.
        countDownTimerObservable.set(undoTimerSeconds)
    }
}
