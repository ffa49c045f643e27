/*
 * Keeps a tree of notebooks (a synthetic root, level-1 notebooks under it, nested notes below) in
 * step with a flattened row list for an expand/collapse view: noteBook.notes, or
 * noteBook.searchList while search mode is on. allNotebookMap indexes every note by id and is the
 * lookup for parents, siblings and ancestors; tree edits change childNotes lists in place and then
 * patch the flat list by index. A move rewrites the tree and saves undo data before its repository
 * call, while delete and restore first gather the affected notes and call the repository, with
 * deleteNoteLocally and undoDeleteNotes patching the lists. Each repository flow runs on
 * viewModelScope and is routed to success and failure handler objects. UndoTimeThread counts down
 * before pending undo data is cleared, and server search results are filtered locally against the
 * tree.
 */
package com.garritec.viewmodel

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.garritec.bean.Notebook
import com.garritec.bean.NotebookList
import com.garritec.bean.SearchDataKotlin
import com.garritec.bean.Subscription
import com.garritec.bean.SubscriptionLinkKotlin
import com.garritec.extensions.clearIfNotEmpty
import com.garritec.extensions.foldResult
import com.garritec.extensions.safeAddWithIndex
import com.garritec.repositories.MyNotebookRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CommonLogEventsHandler
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankConstantsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MyNotebookListViewModelKotlin : BaseViewModelKotlin() {

    /**
     * Set by initializeApiService; every API method reads it, so calling one earlier throws
     * UninitializedPropertyAccessException, as with any unassigned lateinit property.
     */
    private lateinit var myNotebookRepository: MyNotebookRepositoryKotlin
    val onFetchNoteListComplete = SingleLiveEvent<Boolean>()
    val onViewNote = SingleLiveEvent<String>()
    val onCreateNewNote = SingleLiveEvent<String>()
    val onRestoreNote = SingleLiveEvent<String>()
    val onEditNoteCompleteEvent = SingleLiveEvent<String>()
    val onMoveNote = SingleLiveEvent<Void>()
    val onInvalidMove = SingleLiveEvent<Int>()
    val onMoveCompletedEvent = SingleLiveEvent<Void>()
    val onUndoMoveDeleteCallCompletedEvent = SingleLiveEvent<Boolean>()
    val onDeleteNoteCompletedEvent = SingleLiveEvent<Void>()
    val displayNextNoteOrShowUndoSnackbarEvent = SingleLiveEvent<Boolean>()
    val onDeleteNoteCompletedFromViewNotebookEvent = SingleLiveEvent<Void>()
    val onUndoDeleteCallCompletedFromViewNotebookEvent = SingleLiveEvent<Void>()
    val onSelectAnotherNoteWhileEdit = SingleLiveEvent<Void>()
    val setNoteListLongPressDragEnableEvent = SingleLiveEvent<Boolean>()
    val onDeleteNoteWhileEditEvent = SingleLiveEvent<Boolean>()
    val onDiscardEditedNotebookCompleteEvent = SingleLiveEvent<String>()
    val onDismissSnackBarEvent = SingleLiveEvent<Void>()
    val onClosePopupActivityEvent = SingleLiveEvent<Void>()
    val displaySaveNotePopup = SingleLiveEvent<Void>()
    val onAdvancedSearchCompleteEvent = SingleLiveEvent<Boolean>()
    /**
     * Holds the full flat row list (notes), the search row list (searchList) and maxLevel, the
     * depth limit that getMoveType checks.
     */
    var noteBook = NotebookList()
    /**
     * Synthetic top of the tree, filled by prepareRootNotebook with id ROOT_NOTE_ID and level 0;
     * its children are the level-1 notebooks.
     */
    var root: Notebook = Notebook()
    /**
     * Keyed by id.toString(), so a note with a null id lands under the key "null"; every parent
     * lookup in this class goes through this map.
     */
    var allNotebookMap: MutableMap<String?, Notebook> = LinkedHashMap()
    /**
     * The note being dragged and the note it was dropped next to or onto; moveNote(Boolean) reads
     * both and clearMoveData resets them.
     */
    var noteToMove: Notebook? = null
    var noteMoveNextTo: Notebook? = null
    /**
     * Flat-list positions of the drag start and drop; newIndex < oldIndex means an upward drag,
     * which puts the note before noteMoveNextTo in the tree.
     */
    var oldIndex = 0
    var newIndex = 0
    /**
     * Not read in this class.
     */
    var oldSelectedNotebookId: String? = null
    /**
     * Snapshot of the moved note's parent, qBank, subscription, order, id and level, taken in
     * moveNote(Boolean) and read back by undoMove; clearUndoMoveData sets them to "", 0 and -1.
     */
    var movedNoteOldParentId: String? = null
    var movedNoteOldQbankId = 0
    var movedNoteOldSubscriptionId = 0
    var movedNoteOldOrder = 0
    var movedNoteId: String? = null
    private var moveNoteLevel = 0
    /**
     * Nearest earlier sibling that is still visible, found before a move or delete; undo reinserts
     * the note just after it, and null means the note goes back as the first child.
     */
    var siblingNote: Notebook? = null
    var isFirstTimeLoad = true
    var showAddContentSnackbar = false
    var isFromLecture = false
    var showRootLayout = ObservableBoolean(false)
    var colorMode: Int = QbankEnums.ColorMode.WHITE.colorModeId
    var isClosePopupActivity = false
    val selectedNotebookId = ObservableField<String>()
    var displayDeleteCustomDialog = SingleLiveEvent<Int>()
    var isNoteListViewCollapsed = false
    var isTablet = false
    var shouldGoToEditScreen = false
    var isRetainNotebookMode = false
    /**
     * Field copies of the siblings touched by the last move, with the orders they had before
     * renumbering.
     */
    var listOfNotesToUpdateForUndoMove: MutableList<Notebook> = ArrayList()
    var undoTimerThread: UndoTimeThread? = null
    /**
     * Starts at UNDO_TIMER_DURATION_SECOND (10) and is lowered once a second by UndoTimeThread
     * from its own thread.
     */
    var countDownTimerObservable = ObservableInt(UNDO_TIMER_DURATION_SECOND)
    var isNotebookEmpty = ObservableBoolean(false)

    var currentNotebookScreen = QbankEnumsKotlin.NotebookScreen.DEFAULT
    var isMoveFromViewNotebook = ObservableBoolean(false)
    private var isDisplayNextNote = false
    /**
     * Notes sent to the repository in the current delete or restore call, gathered by
     * deleteUndoDeleteNote.
     */
    internal var deletedNotes: MutableList<Notebook> = ArrayList()
    var deletedNote = Notebook()
    var savedNotebook: Notebook? = null
    var htmlToAdd: String? = null
    var isSearchMode = ObservableBoolean(false)
    /**
     * Ids of notes that matched the last search; setFilteredListForAdvanceSearchLocally expands
     * their ancestors and an empty list sets isNoSearchResultsFound.
     */
    var matchNoteIds: MutableList<String> = ArrayList()
    var isNoSearchResultsFound = ObservableField(false)
    var searchQuery: String? = null
    var searchList: MutableList<Notebook> = ArrayList()
    var isAnyNoteMovedInSearchMode = false
    /**
     * Copy of searchList taken before a delete in search mode, so that an undo can insert the
     * entries that the delete pruned.
     */
    private val tmpSearchList: MutableList<Notebook> = ArrayList()
    /**
     * Level-2 ancestors of the matched notes; in search mode only these level-2 notes may appear
     * as rows, and the insert and count methods skip all others.
     */
    private val topLevelParentInSearchList: MutableList<Notebook> = ArrayList()
    var isAddContentHereMode = false
    var selectedQbankNotebookList: MutableList<Int> = ArrayList()
    var isAPIFailed = false
    var isShowDeletedNotesEnabled = false

    fun initializeApiService(retrofitService: RetrofitService){
        // Must run before any API method; each call replaces the repository.
        myNotebookRepository = MyNotebookRepositoryKotlin(retrofitService)
    }

    fun getNotebookListAPICall(subscription: Subscription, subscriptionLinks: List<SubscriptionLinkKotlin>,
                               isFromLinkingSubscription: Boolean) {
        // The logger is called in a try block so that any Throwable it raises is only printed and
        // the API call still runs.
        try {
            CommonLogEventsHandler.getInstance(null)
                ?.logNotebookEvent("api_call", "nb_fetch_notes_list_api",
                    null, null, null, null)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Launched on viewModelScope, so the request is cancelled if the ViewModel is cleared;
        // collect() drives the flow, and foldResult hands the result to the success or failure
        // handler, each given this ViewModel and the coroutine scope.
        viewModelScope.launch {
            myNotebookRepository.getNotesList(subscription, subscriptionLinks)
                .withLoading()
                .foldResult(
                    GetNotebookListSuccessHandler(this@MyNotebookListViewModelKotlin, this,
                        subscription, subscriptionLinks, isFromLinkingSubscription),
                    GetNotebookListFailureHandler(this@MyNotebookListViewModelKotlin, this)
                )
                .collect()
        }
    }

    /**
     * Chosen again on every read, so code that mutates notebookList edits searchList in search
     * mode and notes otherwise.
     */
    val notebookList: MutableList<Notebook> get() {
        return if (isSearchMode.get()) noteBook.searchList else noteBook.notes
    }

    /**
     * Depth-first walk that indexes each note and all its descendants by id; every call, recursive
     * ones included, ends by putting root in the map, so root is always present afterwards.
     */
    internal fun addAllNoteToMap(notes: List<Notebook>) {
        for (notebook in notes) {
            allNotebookMap[notebook.id.toString()] = notebook
            if (!notebook.childNotes.isNullOrEmpty())
                addAllNoteToMap(notebook.childNotes!!)
        }
        allNotebookMap[root.id.toString()] = root
    }

    fun moveNote(noteId: String, parentId: String, qBankId: Int, subscriptionId: Int,
                 list: List<Notebook>, newOrder: Int,
                 isMoveOperation: Boolean) {
        try{
            CommonLogEventsHandler.getInstance(null)
                ?.logNotebookEvent("api_call", "nb_move_api",
                    noteToMove, noteMoveNextTo, null, null)
        } catch (e: Throwable){
            e.printStackTrace()
        }
        viewModelScope.launch {
            myNotebookRepository.moveNote(
                noteId,
                parentId,
                qBankId,
                subscriptionId,
                list,
                newOrder
            )
                .withLoading()
                .foldResult(
                    MoveNoteSuccessHandler(isMoveOperation, this@MyNotebookListViewModelKotlin, this),
                    MoveNoteFailureHandler(this, this@MyNotebookListViewModelKotlin, isMoveOperation)
                )
                .collect()
        }
    }

    /**
     * Flattens the subtree in pre-order into pagerList and returns the pager index of the clicked
     * note, or the passed-in position if that note is not in the subtree. Example: with pagerList
     * empty and notebook A having children B, C (deleted) and D, clicking D while deleted notes
     * are hidden adds A at 0, B at 1, skips C with its whole subtree, adds D at 2 and returns 2.
     * The starting notebook itself is added even if deleted.
     */
    fun getUpdatedAdapterPosition(pagerList: MutableList<Notebook>, clickedNotebookId: String,
                                  notebook: Notebook, adapterPosition: Int): Int {
        var newAdapterPosition = adapterPosition
        pagerList.add(notebook)
        if (notebook.id == clickedNotebookId)
            newAdapterPosition = pagerList.size - 1
        if (!notebook.childNotes.isNullOrEmpty()) {
            for (childNote in notebook.childNotes!!) {
                if (!isShowDeletedNotesEnabled && childNote.isDeleted)
                    continue
                newAdapterPosition = getUpdatedAdapterPosition(
                    pagerList,
                    clickedNotebookId,
                    childNote,
                    newAdapterPosition
                )
            }
        }
        return newAdapterPosition
    }

    // Ancestors from level 2 down to the given note itself
    fun getAllParentsInclusive(noteBook: Notebook?): MutableList<Notebook> {
        // Fills an array of size level-1 from its end while walking parentNoteId upward. Example:
        // for a level-4 note N with parent P (level 3) and grandparent G (level 2), slot 2 gets N,
        // slot 1 P and slot 0 G, giving [G, P, N]. A level-1 note gives an empty list, and a
        // parent missing from the map leaves null slots that filterNotNull drops.
        val list: MutableList<Notebook> = ArrayList()
        if (noteBook == null) return list
        val nodeArray = arrayOfNulls<Notebook>(noteBook.level - 1)
        var tmpNode: Notebook? = noteBook
        for (i in noteBook.level - 2 downTo 0) {
            nodeArray[i] = tmpNode
            tmpNode = allNotebookMap[tmpNode?.parentNoteId]
        }
        list.addAll(nodeArray.filterNotNull())
        return list
    }

    fun prepareCreateNewNotebookData(parentNoteId: String): Notebook? {
        // Returns null when the parent id is not in the map; otherwise builds an unsaved
        // placeholder note.
        val parentNote = allNotebookMap[parentNoteId]
        return if (parentNote != null) {
            // Only two placeholder ids exist; if the first is already in the map the second is
            // used.
            val noteId = if (allNotebookMap.containsKey("create_new_notebook_dummy_Id_1"))
                "create_new_notebook_dummy_Id_2"
            else
                "create_new_notebook_dummy_Id_1"
            val subscriptionId = parentNote.subscriptionId
            val userId = parentNote.userId
            val qBankId = parentNote.qBankId
            // A placeholder under a level-2 parent with three children gets order 4 and level 3.
            val order = (parentNote.childNotes?.size ?: 0) + 1
            val level = parentNote.level + 1
            // Both timestamps use the pattern "MMM dd, yyyy HH:mm:ss" in UTC, the same format as
            // the modified dates set elsewhere in this class.
            val createdDate = DateTimeUtils.getCurrentDateFormat("MMM dd, yyyy HH:mm:ss", "UTC")
            val modifiedDate = DateTimeUtils.getCurrentDateFormat("MMM dd, yyyy HH:mm:ss", "UTC")
            Notebook(
                noteId, subscriptionId, userId, qBankId, parentNoteId, null,null, order, level,
                null, createdDate, modifiedDate, emptyList(), ArrayList()
            )
        } else {
            null
        }
    }

    /**
     * Removes the visible descendant rows of a note from the flat lists and returns how many were
     * removed, recursing only into expanded children; a leaf returns 0. Example: children A
     * (expanded, with two visible children) and B remove 2 rows at this level plus 2 from A,
     * returning 4.
     */
    fun removeChildNotes(note: Notebook): Int {
        if (note.isLeaf) return 0
        // Picks which children count as rows: in search mode a level-1 note's rows are the
        // recorded level-2 ancestors with its subscriptionId, a non-deleted note hides its deleted
        // children when deleted notes are hidden, and otherwise all children count.
        val list = if (isSearchMode.get() && note.level == 1){
            topLevelParentInSearchList.filter {
                it.subscriptionId == note.subscriptionId
            }.toMutableList()
        } else if (!isShowDeletedNotesEnabled && !note.isDeleted) {
            ArrayList<Notebook>().apply {
                addAll(note.childNotes?.filter {
                    !it.isDeleted
                } ?: emptyList())
            }
        } else {
            note.childNotes ?: ArrayList()
        }
        var deletedCount = list.size
        // In search mode the rows leave searchList as well as noteBook.notes, so both lists stay
        // consistent.
        if (isSearchMode.get()) {
            notebookList.removeAll(list)
        }
        noteBook.notes.removeAll(list)
        for (childNote in list.filter { it.isExpanded }) {
            deletedCount += removeChildNotes(childNote)
        }
        return deletedCount
    }

    /**
     * Inserts a note's direct children, without recursing, right after the note in noteBook.notes,
     * and in search mode into searchList starting at index; children already present are skipped
     * but move the insertion base one step on, so later children still land after them.
     */
    fun addChildNotesForParent(note: Notebook, index: Int) {
        var parentIndex = index
        var notebookIndex = noteBook.notes.indexOf(note) + 1
         val childNotes = if (isShowDeletedNotesEnabled) {
             note.childNotes
         } else {
             note.childNotes?.filter { !it.isDeleted }
         }
        if (isSearchMode.get() && childNotes != null) {
            var searchIndex = 0
            childNotes.forEach {
                if (noteBook.searchList.contains(it)) {
                    parentIndex++
                    return@forEach
                } else if (it.level == 2 && !topLevelParentInSearchList.contains(it)) {
                    return@forEach
                }
                noteBook.searchList.safeAddWithIndex(searchIndex + parentIndex, it)
                searchIndex++
            }
        }
        var tmpIndex = 0
        childNotes?.forEach {
            if (noteBook.notes.contains(it)) {
                notebookIndex++
                return@forEach
            }
            noteBook.notes.safeAddWithIndex(tmpIndex + notebookIndex, it)
            tmpIndex++
        }
    }

    /**
     * Inserts a note's visible children after its row and recurses into expanded children,
     * returning the total number of rows added. Example: note at 5 with children X (expanded, one
     * child Y) and Z puts X at 6, Y at 7 through the recursive call (which returns 1), then Z at
     * 5+1+2 = 8, and returns 3. With isAddedNewNotebook the children start one slot further down.
     */
    fun addChildNotes(note: Notebook, index: Int, isAddedNewNotebook: Boolean): Int {
        var insertedIndex = 0
        val adapterPosition = if (isAddedNewNotebook) {
            noteBook.notes.indexOf(note) + 2
        } else {
            noteBook.notes.indexOf(note) + 1
        }
        note.childNotes?.forEach {
            if (!isShowDeletedNotesEnabled && it.isDeleted) return@forEach
            if (isSearchMode.get()) {
                if (it.level == 2 && !topLevelParentInSearchList.contains(it)) return@forEach
                noteBook.searchList.add(index + insertedIndex, it)
            }
            noteBook.notes.add(adapterPosition + insertedIndex, it)
            insertedIndex++
            if(it.isExpanded){
                // The recursive call computes the child's own position from noteBook.notes, which
                // is why the child is inserted before recursing.
                insertedIndex += addChildNotes(it, index + insertedIndex, false)
            }
        }
        return insertedIndex;
    }

    /**
     * Root's children become a copy of whatever notebookList holds at call time, so later changes
     * to either list do not reach the other.
     */
    internal fun prepareRootNotebook() {
        root.id = ROOT_NOTE_ID
        root.order = 1
        root.title = "Root"
        root.level = 0
        root.isExpanded = true
        root.childNotes = notebookList.toMutableList()
    }

    /**
     * Records the drag start and drop positions, which moveNote(Boolean) later uses to pick the
     * insert side and the flat-list slots, then fires onMoveNote.
     */
    fun showDialogToAddNoteInSameOrSubLevel(oldIndex: Int, newIndex: Int) {
        this@MyNotebookListViewModelKotlin.oldIndex = oldIndex
        this@MyNotebookListViewModelKotlin.newIndex = newIndex
        onMoveNote.call()
    }

    fun moveNote(moveInsideParentNote: Boolean) {
        // The target parent is noteMoveNextTo itself when moving inside it, and otherwise
        // noteMoveNextTo's parent; getMoveType checks depth and deleted state against it.
        val noteToMove = noteToMove ?: return
        val initialPositionParentId = noteToMove.parentNoteId
        val targetPositionNote =
            if (moveInsideParentNote) noteMoveNextTo else allNotebookMap[noteMoveNextTo?.parentNoteId]
        val moveType = targetPositionNote?.let { getMoveType(noteToMove, it) }
        // If the target parent is not in the map, moveType is null and null is posted to
        // onInvalidMove.
        if (targetPositionNote != null && moveType == QbankConstants.VALID_MOVE) {
            currentNoteOperation = NoteOperationType.MoveTo
            val targetPositionParentId = targetPositionNote.id
            movedNoteOldParentId = noteToMove.parentNoteId
            movedNoteOldQbankId = noteToMove.qBankId
            movedNoteOldSubscriptionId = noteToMove.subscriptionId
            movedNoteOldOrder = noteToMove.order
            movedNoteId = noteToMove.id
            moveNoteLevel = noteToMove.level
            listOfNotesToUpdateForUndoMove.clear()
            // Finds the nearest earlier visible sibling for undo. Example: old siblings [A, B
            // (deleted), N] with deleted notes hidden step back over B and give A; if every
            // earlier sibling is deleted the result is null.
            val childIndex =
                allNotebookMap[movedNoteOldParentId]?.childNotes?.indexOfFirst { it == noteToMove }
            if (childIndex != null) {
                var currentIndex = childIndex
                if (!isShowDeletedNotesEnabled) {
                    while (currentIndex > 0 && allNotebookMap[movedNoteOldParentId]?.childNotes?.get(
                            currentIndex - 1
                        )?.isDeleted != false
                    ) {
                        currentIndex--
                    }
                }
                siblingNote = if (currentIndex > 0) {
                    allNotebookMap[movedNoteOldParentId]?.childNotes?.get(currentIndex - 1)
                } else {
                    null
                }
            }
            // This is the old parent's live childNotes list, so removing the note here changes the
            // tree itself.
            val initialChildNotes = allNotebookMap[initialPositionParentId]?.childNotes
            val initialPositionChildNotebookList = mutableListOf<Notebook>()
            val indexOfNoteToMove = initialChildNotes?.indexOfFirst { it.id == noteToMove.id } ?: -1
            if (indexOfNoteToMove != -1) {
                initialChildNotes?.removeAt(indexOfNoteToMove)
            }
            // The copies are taken after the removal but before renumbering, so they keep the old
            // order values.
            initialChildNotes?.forEach { notebook ->
                listOfNotesToUpdateForUndoMove.add(Notebook().apply {
                    id = notebook.id
                    parentId = notebook.parentNoteId
                    qBankId = notebook.qBankId
                    subscriptionId = notebook.subscriptionId
                    order = notebook.order
                })
            }
            adjustOrderForAllNotes(initialChildNotes ?: mutableListOf())
            // Old siblings are sent to the server only when the parent changes; in a same-parent
            // move the target list already covers them.
            if (initialPositionParentId != targetPositionParentId) {
                initialChildNotes?.let { initialPositionChildNotebookList.addAll(it) }
            }
            noteToMove.parentId = targetPositionParentId
            noteToMove.subscriptionId = targetPositionNote.subscriptionId
            noteToMove.qBankId = targetPositionNote.qBankId
            val targetChildNote = allNotebookMap[targetPositionParentId]?.childNotes
            var inserted = false
            if (targetChildNote != null) {
                // Inserts before noteMoveNextTo on an upward drag and after it on a downward drag;
                // when moving inside, noteMoveNextTo is the parent and not in its own child list,
                // so the note is appended and gets order 1 after renumbering.
                for (index in 0 until targetChildNote.size) {
                    if (targetChildNote[index].id == noteMoveNextTo?.id) {
                        targetChildNote.add(if (newIndex < oldIndex) index else index + 1, noteToMove)
                        inserted = true
                        break
                    }
                }
            }
            if (!inserted) {
                targetChildNote?.add(noteToMove)
            }
            // These copies include the moved note, already placed under its new parent, with the
            // pre-renumbering orders.
            targetChildNote?.forEach { notebook ->
                listOfNotesToUpdateForUndoMove.add(Notebook().apply {
                    id = notebook.id
                    parentId = notebook.parentNoteId
                    qBankId = notebook.qBankId
                    subscriptionId = notebook.subscriptionId
                    order = notebook.order
                })
            }
            targetChildNote?.let { adjustOrderForAllNotes(it) }
            // The list sent to the server holds the old siblings when the parent changed, plus the
            // renumbered new siblings, without the moved note, whose own order is passed
            // separately.
            targetChildNote?.filter { it.id != noteToMove.id }?.let {
                initialPositionChildNotebookList.addAll(
                    it
                )
            }
            // New level is the target parent's level plus one, or 0 if the parent is not in the
            // map; setLevelNumFoNotesAndChildren then relevels the whole subtree.
            val newLevelNum = allNotebookMap[targetPositionParentId]?.let { it.level + 1 } ?: 0
            noteToMove.level = newLevelNum
            setLevelNumFoNotesAndChildren(noteToMove, newLevelNum)
            if (isSearchMode.get()) {
                isAnyNoteMovedInSearchMode = true
            }
            // removeAt(newIndex) takes out the dragged row, which sits at the drop position.
            // Moving inside an expanded target puts it after the target's visible subtree, whose
            // count already includes the moved note: a target at 3 with visible children at 4 and
            // 5 gives 3 + 3 = 6. Moving inside a collapsed target leaves the note out of the flat
            // list.
            if (moveInsideParentNote) {
                notebookList.removeAt(newIndex)
                if (noteMoveNextTo?.isExpanded == true) {
                    notebookList.add(
                        notebookList.indexOfFirst { it == noteMoveNextTo }
                                + getNumberOfExpandedChildCount(noteMoveNextTo),
                        noteToMove
                    )
                }
            } else {
                // On a downward drag next to an expanded sibling, the row is moved past that
                // sibling's visible subtree: a sibling at 4 with two visible descendants gives
                // index 4 + 2 + 1 = 7.
                if (noteMoveNextTo?.isExpanded == true && newIndex > oldIndex) {
                    notebookList.removeAt(newIndex)
                    val index = notebookList.indexOfFirst { it == noteMoveNextTo }
                        .plus(getNumberOfExpandedChildCount(noteMoveNextTo) + 1)
                    if (index != -1) notebookList.add(index, noteToMove)
                }
            }
            // Passes "0" when the target id is null, which equals ROOT_NOTE_ID; isMoveOperation
            // true tells the handlers that this call is the move itself and not its undo.
            noteToMove.id?.let {
                moveNote(
                    it,
                    targetPositionParentId ?: "0",
                    noteToMove.qBankId,
                    noteToMove.subscriptionId,
                    initialPositionChildNotebookList,
                    noteToMove.order,
                    true
                )
            }
        } else {
            onInvalidMove.postValue(moveType)
        }
    }

    private fun setLevelNumFoNotesAndChildren(note: Notebook, levelNum: Int) {
        // Each child gets its parent's level plus one, down through the whole subtree.
        note.level = levelNum
        note.childNotes?.forEach {
            setLevelNumFoNotesAndChildren(it, levelNum + 1);
        }
    }

    // 1: target is deleted, 2: move would exceed the maximum depth, -1: valid move
    private fun getMoveType(initialPositionNote: Notebook, targetPositionNote: Notebook): Int {
        // Example: with maxLevel 5, moving a subtree three levels deep under a level-2 note gives
        // 3 + 2 = 5, which is allowed, while under a level-3 note it gives 6 and is rejected. A
        // deleted note may still go into a deleted target.
        return if (!initialPositionNote.isDeleted && targetPositionNote.isDeleted) {
            1
        } else if (getMaxLevel(initialPositionNote) + targetPositionNote.level > noteBook.maxLevel) {
            QbankConstantsKotlin.INVALID_NOTEBOOK_MOVE_EXCEED_MAX_LEVEL
        } else {
            QbankConstants.VALID_MOVE
        }
    }

    /**
     * Returns the subtree height counting the note itself: a leaf gives 1, a note with leaf
     * children gives 2. Once any child reaches noteBook.maxLevel it returns that value without
     * adding 1, which is already enough for getMoveType to reject every target of level 1 or
     * deeper.
     */
    private fun getMaxLevel(note: Notebook?): Int {
        if (note == null) return 0
        val childNotes = note.childNotes
        if (childNotes.isNullOrEmpty()) return 1
        var maxLevel = 1
        for (child in childNotes) {
            maxLevel = maxOf(maxLevel, getMaxLevel(child))
            if (maxLevel == noteBook.maxLevel) return maxLevel
        }
        return maxLevel + 1
    }

    private fun adjustOrderForAllNotes(notesList: MutableList<Notebook>) {
        // Orders run downward from the list size: a list of three notes gets 3, 2, 1, so the first
        // child holds the highest order.
        for (index in notesList.indices) {
            notesList[index].order = notesList.size - index
        }
    }

    /**
     * Reverses the last move from the saved snapshot: it takes the note and its visible
     * descendants out of the flat list, removes it from its current parent and renumbers, restores
     * parent, qBank and subscription, reinserts it after siblingNote or as the first child, and
     * restores its level.
     */
    internal fun undoMove(siblingNote: Notebook?, isMoveOperation: Boolean) {
        val noteToMove = allNotebookMap[movedNoteId] ?: return
        val initialParentId = noteToMove.parentNoteId
        // Descendant rows are removed before the note's own row, and removeChildNotes checks only
        // the tree, so the row's position does not matter.
        if (noteToMove.isExpanded) {
            removeChildNotes(noteToMove)
        }
        val currentIndex = noteBook.notes.indexOfFirst { it.id == noteToMove.id }
        if (currentIndex != -1) {
            noteBook.notes.removeAt(currentIndex)
        }
        allNotebookMap[initialParentId]?.childNotes?.let {
            val indexToUndoMove = it.indexOfFirst { it.id == noteToMove.id }
            if (indexToUndoMove != -1) {
                it.removeAt(indexToUndoMove)
            }
            adjustOrderForAllNotes(it)
        }
        noteToMove.parentId = movedNoteOldParentId
        noteToMove.qBankId = movedNoteOldQbankId
        noteToMove.subscriptionId = movedNoteOldSubscriptionId
        val initialParentNote = allNotebookMap[movedNoteOldParentId]
        val initialChildNotes = initialParentNote?.childNotes
        // With no sibling the note goes first under its old parent: at the top of the flat list
        // under root, or right after the parent's row if that row is in the list; otherwise it
        // gets no row.
        if (siblingNote == null) {
            initialChildNotes?.add(0, noteToMove)
            if (allNotebookMap[movedNoteOldParentId]?.id == ROOT_NOTE_ID)
                noteBook.notes.add(0, noteToMove)
            else {
                val parentIndex = noteBook.notes.indexOfFirst { it == initialParentNote }
                if (parentIndex != -1)
                    noteBook.notes.add(parentIndex + 1, noteToMove)
            }
        } else {
            // With a sibling, the row goes after the sibling's visible subtree: a sibling at 4
            // with three visible descendants puts the note at 8.
            val siblingIndex = initialChildNotes?.indexOfFirst { it == siblingNote } ?: -1
            if (siblingIndex != -1)
                initialChildNotes?.add(siblingIndex + 1, noteToMove)
            val flatListSiblingIndex = noteBook.notes.indexOfFirst { it == siblingNote }
            if (flatListSiblingIndex != -1)
                noteBook.notes.add(
                    flatListSiblingIndex + getNumberOfExpandedChildCount(siblingNote) + 1,
                    noteToMove
                )
        }
        initialChildNotes?.let { adjustOrderForAllNotes(it) }
        setLevelNumFoNotesAndChildren(noteToMove, moveNoteLevel)
        if (isSearchMode.get()) {
            setFilteredListForAdvanceSearchLocally()
        }
        // Only an undo that is not part of a move operation clears currentNoteOperation and posts
        // false.
        if (currentNoteOperation != null && !isMoveOperation) {
            currentNoteOperation = null
            onUndoMoveDeleteCallCompletedEvent.value = false
        }
    }

    /**
     * Deletes the note at the given position of notebookList on the server, as the delete action
     * does; the list is updated once the server confirms. Returns false when no note stands at the
     * position.
     */
    fun deleteNote(position: Int): Boolean {
        val notebook = notebookList.getOrNull(position) ?: return false
        deleteUndoDeleteNote(notebook, QbankEnumsKotlin.NotebookActionType.DELETE, false)
        return true
    }

    fun deleteNotebook(notebookId: String) {
        // Removes the note from the map, the active flat list and its parent's children without a
        // server call; its descendants stay in the map.
        val removeNotebook = allNotebookMap.remove(notebookId)
        if (removeNotebook != null) {
            notebookList.remove(removeNotebook)
            allNotebookMap[removeNotebook.parentNoteId]?.childNotes?.remove(removeNotebook)
        }
    }

    private fun getNumberOfExpandedChildCount(noteBook: Notebook?): Int {
        // Counts the rows under an expanded note: visible children plus, recursively, the rows
        // under expanded ones, skipping hidden deleted notes and, in search mode, level-2 notes
        // that are not ancestors of matches. A collapsed note or null gives 0.
        if (noteBook != null && !noteBook.isExpanded) return 0
        var childCount = 0
        noteBook?.childNotes?.filter {
            (isShowDeletedNotesEnabled || !it.isDeleted)
                    && !(isSearchMode.get() && it.level == 2
                    && !topLevelParentInSearchList.contains(it))
        }?.forEach {
            childCount++
            if (it.isExpanded) {
                childCount += getNumberOfExpandedChildCount(it)
            }
        }
        return childCount
    }

    fun initUndoTimerThread() {
        // Stops any live previous timer, then creates a new one without starting it; the thread
        // runs only once start() is called, and the countdown display is reset to 10.
        undoTimerThread?.takeIf { it.isAlive }?.apply {
            stopThread()
        }
        undoTimerThread = UndoTimeThread()
        countDownTimerObservable.set(UNDO_TIMER_DURATION_SECOND)
    }

    /**
     * Resets all undo-move state; undoTimerThread is only dropped, and clearNoteOperationData
     * reaches this method when the operation was a move.
     */
    fun clearUndoMoveData() {
        currentNoteOperation = null
        movedNoteOldParentId = ""
        movedNoteOldQbankId = 0
        movedNoteOldSubscriptionId = 0
        movedNoteOldOrder = -1
        listOfNotesToUpdateForUndoMove.clear()
        movedNoteId = ""
        moveNoteLevel = 0
        siblingNote = null
        undoTimerThread = null
    }

    fun isRefreshViewNotebookRequired(movedNoteId: String): Boolean {
        // True when the moved note is the selected note or one of its ancestors at level 2 or
        // deeper.
        return getAllParentsInclusive(allNotebookMap[selectedNotebookId.get()]).any { it.id == movedNoteId }
    }

    /**
     * Counts down once a second from 10, publishing each value; after reaching 0 it needs one more
     * tick to stop, so the undo data is cleared about 11 seconds after start, through a coroutine
     * on viewModelScope.
     */
    inner class UndoTimeThread : Thread() {
        private var countDownTimerSeconds = UNDO_TIMER_DURATION_SECOND
        private val runThread = AtomicBoolean()

        override fun run() {
            // Marks the thread as running before the loop begins.
            runThread.compareAndSet(false, true)
            while (runThread.get()) {
                try {
                    sleep(1000)
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag and ends the thread at once, without applying
                    // the current tick.
                    currentThread().interrupt()
                    runThread.compareAndSet(true, false)
                    return
                }
                // While the counter is above 0 each tick lowers it and publishes the new value; at
                // 0 the loop ends and the clearing is posted as a coroutine, not run on this
                // thread.
                if (countDownTimerSeconds > 0) countDownTimerObservable.set(--countDownTimerSeconds)
                else {
                    runThread.compareAndSet(true, false)
                    viewModelScope.launch { clearNoteOperationData() }
                }
            }
            // Called from inside run, isAlive is still true, so this only sets the thread's own
            // interrupt flag before releasing the field.
            stopThread()
        }

        fun stopThread() {
            if (isAlive) {
                interrupt()
            }
            // The identity check keeps an old thread from dropping the reference to a newer timer
            // created by initUndoTimerThread.
            if (undoTimerThread === this) undoTimerThread = null
        }
    }

    fun isDummyNotebookId(notebookId: String?): Boolean {
        // Matches the two placeholder ids that prepareCreateNewNotebookData hands out.
        return "create_new_notebook_dummy_Id_1" == notebookId || "create_new_notebook_dummy_Id_2" == notebookId
    }

    /**
     * Records which undo is pending; clearNoteOperationData dispatches on it, and null means
     * nothing is pending.
     */
    var currentNoteOperation: NoteOperationType? = null

    /**
     * Builds deletedNotes by action: restore from top sends the ancestor chain from level 2 plus
     * every deleted note in the subtree, delete sends the note and its non-deleted descendants,
     * and restore from bottom sends only the ancestor chain with the note. Any other description
     * leaves deletedNotes as it was. The list is then sent with the action id.
     */
    fun deleteUndoDeleteNote(deletedNote: Notebook, notebookActionType: QbankEnumsKotlin.NotebookActionType,
                             isNoteDeletedFromViewScreen: Boolean) {
        this.deletedNote = deletedNote
        when(notebookActionType.actionTypeDescription) {
            "RESTORE_FROM_TOP" -> {
                deletedNotes.clear()
                deletedNotes = getAllParentsInclusive(deletedNote)
                getRestoredNotes(deletedNotes, deletedNote)
            }
            "DELETE" -> {
                deletedNotes.clear()
                getDeletedNotes(deletedNotes, deletedNote)
            }
            "RESTORE_FROM_BOTTOM" -> {
                deletedNotes.clear()
                deletedNotes = getAllParentsInclusive(deletedNote)
            }
        }
        try {
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                "api_call", notebookActionType.actionTypeDescription, deletedNote, null, null, null)
        }catch (exception: Throwable){
            exception.printStackTrace()
        }
        viewModelScope.launch {
            myNotebookRepository.deleteNote(deletedNotes, notebookActionType.actionTypeId)
                .withLoading()
                .foldResult(
                    DeleteUndoDeleteNoteSuccessHandler(this, this@MyNotebookListViewModelKotlin, notebookActionType,
                        deletedNote, isNoteDeletedFromViewScreen),
                    DeleteUndoDeleteNoteFailureHandler(this@MyNotebookListViewModelKotlin, this, notebookActionType,
                        deletedNote)
                )
                .collect()
        }
    }
    
    internal fun updateDeletedNotesList(deletedNotes: List<Notebook>, isDeletedOperation: Boolean) {
        // Sets isDeleted to the given flag on every listed note whose flag differs.
        deletedNotes.filter { it.isDeleted != isDeletedOperation }.forEach { it.isDeleted = isDeletedOperation }
    }

    fun deleteNoteLocally(deletedNote: Notebook, isNoteDeletedFromViewScreen: Boolean) {
        // On a tablet with deleted notes hidden, if the deleted note is the selected note or one
        // of its ancestors, selection moves to the id chosen by getNextNotebookId, unless every
        // notebook is already empty.
        if (isTablet && !isShowDeletedNotesEnabled) {
            if (!isEntireNotebookEmpty && getAllParentsInclusive(allNotebookMap[selectedNotebookId.get()]).contains(deletedNote)) {
                selectedNotebookId.set(getNextNotebookId(deletedNote.id))
            }
        }

        val initialParentNote = allNotebookMap[deletedNote.parentNoteId]
        val initialChildNotes = initialParentNote?.childNotes
        // Finds the nearest earlier visible sibling for undo in the same way as a move; a note not
        // found among its siblings gives index -1 and a null siblingNote.
        if (initialChildNotes != null) {
            val siblingIndex = initialChildNotes.indexOfFirst { it == deletedNote }
            var noteSiblingIndex = siblingIndex
            if (!isShowDeletedNotesEnabled) {
                while (noteSiblingIndex > 0) {
                    val parentNote = allNotebookMap[deletedNote.parentNoteId] ?: break
                    val childNotes = parentNote.childNotes ?: break
                    val siblingNote = childNotes[noteSiblingIndex - 1]
                    if (!siblingNote.isDeleted) break
                    noteSiblingIndex--
                }
            }
            this.siblingNote = if (noteSiblingIndex > 0) {
                allNotebookMap[deletedNote.parentNoteId]?.childNotes?.get(noteSiblingIndex - 1)
            } else {
                null
            }
        }
        if (!isShowDeletedNotesEnabled) {
            // The row is removed first, then its visible descendants; if the note is already
            // flagged deleted, removeChildNotes takes all its children instead of only non-deleted
            // ones.
            noteBook.notes.remove(deletedNote)
            if (deletedNote.isExpanded && !deletedNote.childNotes.isNullOrEmpty()) {
                removeChildNotes(deletedNote)
            }
        }
        // Re-evaluates the parent's expanded flag, which collapses the parent when deleted notes
        // are hidden and none of its children remain visible.
        allNotebookMap[deletedNote.parentNoteId]?.let {
            expandCollapseNote(it)
        }
        deletedNote.modifiedDate = 
            DateTimeUtils.getCurrentDateFormat("MMM dd, yyyy HH:mm:ss", "UTC")

        // In search mode the delete is recorded, deleted entries are pruned from searchList and
        // the search rows are rebuilt from the tree.
        if (isSearchMode.get()) {
            currentNoteOperation = NoteOperationType.Delete
            setSearchViewListForAdvanceSearch(true)
            setFilteredListForAdvanceSearchLocally()
        }
        if (!isTablet && isNoteDeletedFromViewScreen)
            onDeleteNoteCompletedFromViewNotebookEvent.call()
        else
            onDeleteNoteCompletedEvent.call()
    }

    fun expandCollapseNote(note: Notebook) {
        // Level-1 notebooks are left as they are. Otherwise, with deleted notes hidden, a note is
        // expanded only if some child is not deleted; with them shown, any note with children is
        // forced open; a note without children is collapsed. Example: children [deleted, deleted]
        // with deleted notes hidden give false.
        if (note.level == 1) return

        val notebookChild = note.childNotes
        if (!notebookChild.isNullOrEmpty()) {
            var i = 0
            while (i < notebookChild.size && notebookChild[i].isDeleted) {
                i++
            }
            if (!isShowDeletedNotesEnabled) {
                note.isExpanded = i != notebookChild.size
            } else if (!note.isExpanded) {
                note.isExpanded = true
            }
        } else {
            note.isExpanded = false
        }
    }

    /**
     * Breadth-first count of every non-deleted descendant at any depth; children of deleted notes
     * are still visited. Example: children A (deleted, with child B) and C count B and C, giving
     * 2.
     */
    fun getTotalChildNotesCount(note: Notebook): Int {
        val queue: Queue<Notebook> = LinkedList()
        queue.offer(note)
        var count = 0
        while (!queue.isEmpty()) {
            val parent = queue.poll()
            parent?.childNotes?.forEach { child ->
                if (!child.childNotes.isNullOrEmpty()) {
                    queue.offer(child)
                }
                if (!child.isDeleted)
                    count++
            }
        }
        return count
    }

    /**
     * Pre-order walk that collects the note and its descendants that are not yet deleted;
     * placeholder notes are skipped along with their subtrees, and already-deleted notes are left
     * out while their children are still visited.
     */
    private fun getDeletedNotes(deletedNoteList: MutableList<Notebook>, deletedNote: Notebook?) {
        if (deletedNote == null) return
        if (isDummyNotebookId(deletedNote.id)) return
        if (!deletedNote.isDeleted)
            deletedNoteList.add(deletedNote)
        deletedNote.childNotes?.forEach { child: Notebook? ->
            getDeletedNotes(deletedNoteList, child)
        }
    }

    /**
     * Mirror of getDeletedNotes that collects only notes already flagged deleted.
     */
    private fun getRestoredNotes(deletedNoteList: MutableList<Notebook>, deletedNote: Notebook?) {
        if (deletedNote == null) return
        if (isDummyNotebookId(deletedNote.id)) return
        if (deletedNote.isDeleted)
            deletedNoteList.add(deletedNote)
        deletedNote.childNotes?.forEach { child: Notebook? ->
            getRestoredNotes(deletedNoteList, child)
        }
    }

    /**
     * With deleted notes hidden, puts the restored note's row back after siblingNote's visible
     * subtree, or first under its parent; only the note's own row is added, not its descendants.
     * It then re-evaluates the parent's expanded flag and stamps a new modified date.
     */
    internal fun undoDeleteNotes(isNoteDeletedFromViewScreen: Boolean, isUndoDelete: Boolean) {
        if (!isShowDeletedNotesEnabled) {
            if (siblingNote == null) {
                val parentNote = allNotebookMap[deletedNote.parentNoteId]
                if (parentNote?.id == ROOT_NOTE_ID)
                    noteBook.notes.add(0, deletedNote)
                else {
                    val parentIndex = noteBook.notes.indexOfFirst { it == parentNote }
                    if (parentIndex != -1)
                        noteBook.notes.add(
                            parentIndex + 1,
                            deletedNote
                        )
                }
            } else {
                val siblingIndex = noteBook.notes.indexOfFirst { it == siblingNote }
                if (siblingIndex != -1)
                    noteBook.notes.add(
                        siblingIndex + getNumberOfExpandedChildCount(siblingNote) + 1,
                        deletedNote
                    )
            }
        }

        allNotebookMap[deletedNote.parentNoteId]?.let { expandCollapseNote(it) }
        deletedNote.modifiedDate = DateTimeUtils.getCurrentDateFormat("MMM dd, yyyy HH:mm:ss", "UTC")
        // Only an undo of a delete in search mode puts back the entries the delete pruned, then
        // rebuilds the search rows.
        if (isSearchMode.get() && isUndoDelete) {
            currentNoteOperation = null
            setSearchViewListForAdvanceSearch(false)
            setFilteredListForAdvanceSearchLocally()
        }
        if (!isTablet && isNoteDeletedFromViewScreen)
            onUndoDeleteCallCompletedFromViewNotebookEvent.call()
        else
            onUndoMoveDeleteCallCompletedEvent.value = true
    }

    fun clearNoteOperationData(){
        // Called by UndoTimeThread when the countdown ends; it clears only the data of the pending
        // operation, and does nothing when none is recorded.
        when(currentNoteOperation) {
            NoteOperationType.Delete -> {
                clearUndoDeleteData()
            }
            NoteOperationType.MoveTo -> {
                clearUndoMoveData()
            }
            else -> {}
        }
    }

    private fun clearUndoDeleteData() {
        currentNoteOperation = null
        undoTimerThread = null
        deletedNotes.clear()
        // deletedNote becomes a fresh empty Notebook rather than null, because the field is
        // declared non-null.
        deletedNote = Notebook()
        siblingNote = null
        isDisplayNextNote = false
    }

    enum class NoteOperationType{
        Delete,
        MoveTo
    }

    fun isDisplayMoveNoteListFromView(): Boolean{
        return !isTablet && currentNotebookScreen == QbankEnumsKotlin.NotebookScreen.MOVE_NOTE_LIST_FROM_VIEW
    }

    /**
     * Marks the note with this id and its ancestors down from level 2 as expanded, leaving level-1
     * notebooks and the flat list untouched.
     */
    fun setParentsExpanded(parentId: String?) {
        getAllParentsInclusive(allNotebookMap[parentId]).forEach { parentNotebook ->
            parentNotebook.isExpanded = true
        }
    }

    companion object {
        /**
         * Also used as the fallback parent id in moveNote(Boolean) when the target id is null.
         */
        const val ROOT_NOTE_ID = "0"
        const val UNDO_TIMER_DURATION_SECOND = 10
    }

    private fun searchNotes(searchText: String, subscription: List<String>, shouldGoToEditScreen: Boolean){
        // Search mode is turned on before the request, so notebookList already points to
        // searchList when the handlers run.
        isSearchMode.set(true)
        try {
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                "api_call", "nb_search_api", null, null, 
                bundleOf("search_keyword" to searchText), null)
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
        viewModelScope.launch {
            myNotebookRepository.searchNotes(searchText, 1, 25, subscription, isShowDeletedNotesEnabled)
                .withLoading()
                .foldResult(
                    SearchNotesSuccessHandler(
                        this, this@MyNotebookListViewModelKotlin
                        , shouldGoToEditScreen, searchText),
                    SearchNotesFailureHandler(this, this@MyNotebookListViewModelKotlin, searchText)
                )
                .collect()
        }
    }

    /**
     * Does nothing while deleted notes are shown. For a delete it saves searchList in
     * tmpSearchList, then drops entries whose note is now deleted, with their ids in matchNoteIds.
     * For an undo it inserts the saved entries that are missing at positions 0, 1 and so on: saved
     * [A, B, C] and current [A] give [B, C, A].
     */
    private fun setSearchViewListForAdvanceSearch(isDeleteOperation: Boolean) {
        if (!isShowDeletedNotesEnabled) {
            if (isDeleteOperation) {
                tmpSearchList.clearIfNotEmpty()
                tmpSearchList.addAll(searchList.toMutableList())
                val iterator = searchList.iterator()
                while (iterator.hasNext()) {
                    val searchListItem = iterator.next()
                    if (allNotebookMap[searchListItem.id] != null &&
                        allNotebookMap[searchListItem.id]?.isDeleted == true) {
                        iterator.remove()
                        searchListItem.id?.let { 
                            matchNoteIds.remove(it)
                        }
                    }
                }
            } else {
                tmpSearchList.filter{ !searchList.contains(it) }.forEachIndexed{ index, it ->
                    searchList.add(index, it)
                    it.id?.let { 
                        matchNoteIds.add(it)
                    }
                }
                tmpSearchList.clear()
            }
        }
    }

    /**
     * Resets the active rows to root's level-1 children, sets the no-results flag, then for each
     * matched id in the map records its level-2 ancestor and expands its ancestors; deeper rows
     * are not added here.
     */
    internal fun setFilteredListForAdvanceSearchLocally() {
        notebookList.clear()
        topLevelParentInSearchList.clearIfNotEmpty()
        allNotebookMap[ROOT_NOTE_ID]?.childNotes?.let{ notebookList.addAll(it) }
        isNoSearchResultsFound.set(matchNoteIds.isEmpty())
        if(matchNoteIds.isNotEmpty()) {
            matchNoteIds.filter { allNotebookMap.containsKey(it) }.forEach { nodeId ->
                allNotebookMap[nodeId]?.let { getTopLevelNotebook(it) }
            }
        }
    }

    fun setFilteredListForAdvanceSearch(query: String, shouldGoToSearchViewList: Boolean){
        // The trim drops leading and trailing characters up to a space, control characters
        // included; every level-1 notebook id is sent as a subscription filter.
        this.searchQuery = query.trim { it <= ' ' }
        val subscriptions = mutableListOf<String>()
        allNotebookMap[ROOT_NOTE_ID]?.childNotes?.forEach { item->
            item.id?.let { subscriptions.add(it) }
        }
        searchQuery?.let {
            searchNotes(it, subscriptions, shouldGoToSearchViewList)
        }
    }

    internal fun setAdvancedSearch(searchData: SearchDataKotlin) {
        // Replaces the match ids and search entries with the server's data, treating null parts as
        // empty, then rebuilds the rows.
        matchNoteIds.clear()
        searchList.clear()
        searchData.matchedNodeIds?.let { matchNoteIds.addAll(it.toMutableList()) }
        searchData.searchData?.let { searchList.addAll(it.toMutableList()) }
        setFilteredListForAdvanceSearchLocally()
    }

    /**
     * Splits a query into tokens, each either a double-quoted phrase or a run of non-space
     * characters, and escapes quotes with a backslash. Example: heart "blood flow" x gives heart,
     * \"blood flow\" and x. A null query gives null.
     */
    fun getSearchQueryArray(searchQuery: String?): Array<String>? {
        if(searchQuery == null)
            return null
        val list: MutableList<String> = ArrayList()
        val regex = "([^\"]\\S*|\".+?\")\\s*"
        val matches = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(searchQuery)
        var matchItem: String?
        while (matches.find()) {
            matchItem = matches.group(1)
            if(matchItem != null) {
                if(matchItem.contains("\""))
                    list.add(matchItem.replace("\"", "\\\""))
                else
                    list.add(matchItem)
            }
        }
        return list.toTypedArray()
    }

    private fun isContainFullTerm(text: String?, searchQueryText: String): Boolean {
        // Whole-word test: the term is quoted literally and must stand between word boundaries, so
        // "cardio" is not found in "cardiology"; null text gives false.
        val pattern = Pattern.compile("\\b" + Pattern.quote(searchQueryText) + "\\b")
        if(text != null) {
            val matcher = pattern.matcher(text)
            return matcher.find()
        }
        return false
    }

    /**
     * For each token with escape sequences removed, once the lowercased title holds it as a whole
     * word, every later substring occurrence is highlighted as well. Example: for title "heart
     * hearth" and query heart, spans go on 0..5 and 6..11. Black mode adds a black foreground; the
     * view screen in black mode uses the darker background for deleted notes, and every other case
     * uses the light blue background.
     */
    fun highlightNoteTitle(notebookTitle: String?, isDeleted: Boolean, isViewScreen: Boolean,
                           colorBlue3E4A56: Int, colorBlueB3D7FE: Int, colorBlack: Int): SpannableString{
        val noteTitle = SpannableString(notebookTitle)
        val searchQueryArray: Array<String>? = getSearchQueryArray(searchQuery)
        if (searchQueryArray != null) {
            for (searchQueryItem in searchQueryArray) {
                var searchQueryText = searchQueryItem
                if (searchQueryText.contains("\"")) {
                    searchQueryText = searchQueryText.replace("\\\"", "")
                }
                var index = if(isContainFullTerm(
                        noteTitle.toString().lowercase(Locale.getDefault()),
                        searchQueryText.lowercase(Locale.getDefault())))
                    noteTitle.toString().lowercase(Locale.getDefault()).indexOf(searchQueryText.lowercase(Locale.getDefault()))
                else
                    -1
                while (index >= 0) {
                    if(colorMode == QbankEnums.ColorMode.BLACK.colorModeId)
                        noteTitle.setSpan(ForegroundColorSpan(colorBlack), index, index + searchQueryText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if(isViewScreen){
                        if(colorMode == QbankEnums.ColorMode.BLACK.colorModeId)
                            noteTitle.setSpan(BackgroundColorSpan(if (isDeleted) colorBlue3E4A56 else colorBlueB3D7FE), index, index + searchQueryText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        else
                            noteTitle.setSpan(BackgroundColorSpan(colorBlueB3D7FE), index, index + searchQueryText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }else{
                        noteTitle.setSpan(BackgroundColorSpan(colorBlueB3D7FE), index, index + searchQueryText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // The search resumes after the end of the span just set, so occurrences never
                    // overlap.
                    index = noteTitle.toString().lowercase(Locale.getDefault()).indexOf(searchQueryText.lowercase(Locale.getDefault()), index + searchQueryText.length)
                }
            }
        }
        return noteTitle
    }

    /**
     * Walks up level-1 steps from the match, records the level-2 note it passes and expands each
     * parent it reaches. Example: a level-4 match expands its level-3, level-2 and level-1
     * ancestors and records the level-2 one; a level-2 match records itself and expands its
     * level-1 parent; a level-1 match does nothing.
     */
    private fun getTopLevelNotebook(note: Notebook){
        var noteBook: Notebook? = note
        for(level in note.level - 1 downTo 1){
            if(noteBook != null && noteBook.level == 2 &&
                !topLevelParentInSearchList.contains(noteBook)){
                topLevelParentInSearchList.add(noteBook)
            }
            noteBook = allNotebookMap[noteBook?.parentNoteId]
            noteBook?.let { it.isExpanded = true }
        }
    }

    fun clearSearchData(){
        // Runs while search mode is still on, so it is searchList that is emptied; noteBook.notes
        // is untouched.
        notebookList.clear()
        isNoSearchResultsFound.set(false)
        isSearchMode.set(false)
        searchQuery = ""
        matchNoteIds.clear()
    }

    /**
     * Keeps only level-1 rows and any row with a lower level, and returns whether anything was
     * removed.
     */
    fun removeChildNotesFromFlatList() = notebookList.removeIf { it.level > 1 }

    /**
     * Chooses the note to select after the current one is deleted: the next non-deleted later
     * sibling, else the nearest non-deleted earlier sibling, else the parent, falling back to
     * firstAvailableNote when that result is a level-1 notebook. Example: siblings [A, B
     * (current), C (deleted), D] give D, [A, B (current), C (deleted)] give A, and an unknown id
     * gives null.
     */
    fun getNextNotebookId(currentNoteId: String?): String? {
        if (!allNotebookMap.containsKey(currentNoteId)) {
            return null
        }

        val note = allNotebookMap[currentNoteId]
        val parentNotebook = allNotebookMap[note?.parentNoteId]
        val parentNotebookChild = parentNotebook?.childNotes
        val currentNotebookIndex = parentNotebookChild?.indexOfFirst { it == note } ?: 1
        val parentNote = allNotebookMap[note?.parentNoteId]
        val parentNoteChild = parentNote?.childNotes
        val nextNotebookId: String = if (parentNote == null || parentNoteChild == null) {
            ""
        } else {
            if (parentNoteChild.size > 1) {
                var nextNotebookIndex = currentNotebookIndex
                while (nextNotebookIndex < parentNoteChild.size - 1) {
                    val siblingNoteIndex = allNotebookMap[note?.parentNoteId]
                        ?.childNotes ?: break
                    val siblingNote = siblingNoteIndex[nextNotebookIndex + 1]
                    if (!siblingNote.isDeleted) {
                        break
                    }
                    nextNotebookIndex++
                }

                val nextNotebookLevel = if (nextNotebookIndex >= parentNoteChild.size - 1) {
                    val indexOfChildNotes = allNotebookMap[note?.parentNoteId]
                    val siblingListChild = indexOfChildNotes?.childNotes
                    var prevNoteSiblingIndex = siblingListChild?.indexOfFirst { it == note } ?: -1
                    while (prevNoteSiblingIndex > 0) {
                        val prevSiblingNoteIndex = allNotebookMap[note?.parentNoteId]
                            ?.childNotes ?: break
                        val siblingNote = prevSiblingNoteIndex[prevNoteSiblingIndex - 1]
                        if (!siblingNote.isDeleted) {
                            break
                        }
                        prevNoteSiblingIndex--
                    }
                    if(prevNoteSiblingIndex > 0) prevNoteSiblingIndex - 1
                    else -1
                } else {
                    nextNotebookIndex + 1
                }

                val nextNotebookId =
                    if (nextNotebookLevel != -1) {
                        parentNoteChild[nextNotebookLevel].id
                    } else {
                        parentNote.id
                    }
                nextNotebookId.toString()
            } else {
                parentNote.id.toString()
            }
        }

        // A result that lands on a level-1 notebook, such as when the note has no visible siblings
        // under it, falls back to the first visible level-2 note.
        val parentNoteLevel = allNotebookMap[nextNotebookId]
        return if (parentNoteLevel?.level == 1) {
            val firstAvailableNotebook= firstAvailableNote
            firstAvailableNotebook?.id
        } else {
            nextNotebookId
        }
    }

    /**
     * Returns the level-2 ancestor (the top note under its course notebook), or the note itself if
     * it is level 1 or 2. This loops forever if the chain never reaches a note whose parent is
     * ROOT_NOTE_ID.
     */
    fun findFirstLevelParent(noteId: String?): Notebook? {
        if (!allNotebookMap.containsKey(noteId)) return null

        var note = allNotebookMap[noteId]
        var mNote = allNotebookMap[note?.parentNoteId]
        // Example: for a level-4 note N with ancestors P3, P2 and P1, where P1's parent is "0",
        // the first pass moves to P3, the second to P2, and the third sees P1's parent is root and
        // returns P2.
        while (true) {
            if (note?.parentNoteId == ROOT_NOTE_ID || mNote?.parentNoteId == ROOT_NOTE_ID) {
                return note
            }
            note = mNote
            mNote = allNotebookMap[mNote?.parentNoteId]
        }
    }

    /**
     * The parameter shadows the property of the same name. A note without children counts as a
     * leaf only below level 1. A note with children counts as one only when deleted notes are
     * hidden, it is below level 1 and its leading run of deleted children covers the whole list:
     * level 2 with children [deleted, deleted] gives true.
     */
    fun checkIsNotebookLeaf(notebook: Notebook, isShowDeletedNotesEnabled: Boolean): Boolean{
        return if(notebook.isLeaf){
            notebook.level > 1
        }else {
            var deletedNotebookCount = 0
            notebook.childNotes?.let { childNotes ->
                while (deletedNotebookCount < childNotes.size && childNotes[deletedNotebookCount].isDeleted) {
                    deletedNotebookCount++
                }
            }
            if (!isShowDeletedNotesEnabled) {
                deletedNotebookCount == notebook.childNotes?.size && notebook.level > 1
            } else {
                false
            }
        }
    }

    /**
     * A null or unknown id counts as empty. With deleted notes shown, a note is empty only if it
     * has no children; with them hidden, it is empty when every child is deleted.
     */
    fun isNoteEmpty(notebookId: String?): Boolean {
        notebookId?.let {
            val noteBook = allNotebookMap[it]
            if (isShowDeletedNotesEnabled) {
                return noteBook?.childNotes.isNullOrEmpty()
            } else {
                if (noteBook?.childNotes?.all { childNotebook ->
                        childNotebook.isDeleted
                    } == false) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * True when every level-1 notebook is empty by isNoteEmpty, and also when root is missing or
     * has no children.
     */
    val isEntireNotebookEmpty: Boolean get() {
        allNotebookMap[ROOT_NOTE_ID]?.childNotes?.let { rootChildNotes ->
            for (child in rootChildNotes) {
                if (!isNoteEmpty(child.id)) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * The first level-2 note in tree order that is visible under the current deleted-note setting,
     * or null when there is none.
     */
    val firstAvailableNote: Notebook? get() {
        allNotebookMap[ROOT_NOTE_ID]?.childNotes?.let{ rootChildNotes ->
            for (level1Note in rootChildNotes) {
                level1Note.childNotes?.let { level1ChildNotes ->
                    for (childNote in level1ChildNotes) {
                        if (isShowDeletedNotesEnabled || !childNote.isDeleted) {
                            return childNote
                        }
                    }
                }
            }
        }
        return null
    }

    fun clearMoveData() {
        // Uses -1 to mark that no drag is in progress.
        oldIndex = -1
        newIndex = -1
        noteToMove = null
        noteMoveNextTo = null
    }

    fun clearResumeNotebookData() {
        // Clears the saved note and sets the pending HTML to an empty string.
        savedNotebook = null
        htmlToAdd = ""
    }
}
