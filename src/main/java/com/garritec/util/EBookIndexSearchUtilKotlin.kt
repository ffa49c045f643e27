/*
 * Drives an index search bar over a list shown in a RecyclerView: it styles the SearchView, runs a
 * case-insensitive substring search over super divisions, syllabi and lectures, and passes the
 * query and expand/collapse state to whichever of three adapters it was given. The constructor
 * picks the adapter, then wires the expand/collapse toggle and the search bar, which replays any
 * saved query. A search clears earlier results, walks the contents recursively to collect matches
 * and the row of the first match, then refreshes the adapter and scrolls to that row. The query,
 * the expand flag, the match list and the first-match row are state shared by search, reset and
 * the toggle.
 */
package com.garritec.util

import android.app.Activity
import android.graphics.PorterDuff
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.EBookTopicListRecyclerAdapterKotlin
import com.garritec.adapters.InteractiveUBookLessonListAdapter
import com.garritec.adapters.StudyGuideDetailParentListAdapter
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.Syllabus
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.isTablet
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.visible
import com.garritec.listeners.ResultListenerKotlin
import java.util.ArrayList

/**
 * The adapter argument only fills one of the three typed fields below; an adapter of any other
 * type leaves all three null, so updateAdapterContents then does nothing.
 */
class EBookIndexSearchUtilKotlin(
        private val activity: Activity,
        private val searchLayout: View,
        private var contents: List<Any>,
        private val recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        var currentSearchQuery: String,
        var isExpandAll: Boolean,
        private val resultListener: ResultListenerKotlin? = null
) {

    private lateinit var searchView: SearchView
    private lateinit var expandCollapseAllTv: View
    /**
     * Collapsed view of contents: every super division plus only the lectures under expanded ones,
     * rebuilt by toggleExpandCollapseAll.
     */
    private val filteredContents: MutableList<Any> = arrayListOf()
    /**
     * Matching items in scan order; only its size and emptiness are read in this class.
     */
    private val searchResults: MutableList<Any> = arrayListOf()
    /**
     * Stays -1 while nothing has matched; otherwise holds the row to scroll to for the first
     * match.
     */
    private var firstHighlightPosition = -1

    private var eBookTopicListRecyclerAdapter: EBookTopicListRecyclerAdapterKotlin? = null
    private var interactiveUBookLessonListAdapter: InteractiveUBookLessonListAdapter? = null
    private var studyGuideDetailParentListAdapter: StudyGuideDetailParentListAdapter? = null

    init {
        // The adapter field must be set before setup runs, because replaying a saved query ends in
        // updateAdapterContents, which reads these fields.
        when (adapter) {
            is EBookTopicListRecyclerAdapterKotlin -> eBookTopicListRecyclerAdapter = adapter
            is InteractiveUBookLessonListAdapter -> interactiveUBookLessonListAdapter = adapter
            is StudyGuideDetailParentListAdapter -> studyGuideDetailParentListAdapter = adapter
        }
        setUpIndexSearchViews()
    }

    /**
     * Initialize and configure the UI view elements for the index search functionality.
     */
    private fun setUpIndexSearchViews() {
        expandCollapseAllTv = searchLayout.findViewById(R.id.indexSearchExpandCollapseAllTv)
        expandCollapseAllTv.setOnClickListener {
            // Flip first so the rebuild and the arrow rotation use the new state.
            isExpandAll = !isExpandAll
            toggleExpandCollapseAll()
        }
        // Runs after expandCollapseAllTv is bound, since the search bar setup rotates that view.
        configureSearchBar()
    }

    /**
     * Configures the search bar UI and handles various user interactions and customizations.
     */
    private fun configureSearchBar() {
        searchView = searchLayout.findViewById(R.id.indexSearchView)
        // SearchView's close icon customizations
        searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            .apply {
                setColorFilter(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.gray_AAAAAA,
                        null
                    ), PorterDuff.Mode.SRC_ATOP
                )
                val lParams = layoutParams
                lParams.height = resources.getDimensionPixelSize(R.dimen.ebook_index_search_clear_icon_size)
                // Replaces the default clear action with a full reset: results, query text and
                // first-match row are cleared, the listener gets "CLEAR" and the adapter is
                // refreshed.
                setOnClickListener { resetSearchResults(true) }
            }

        // SearchView's Search icon customizations
        searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon).apply {
            setColorFilter(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.gray_AAAAAA,
                    null
                ), PorterDuff.Mode.SRC_ATOP
            )
            val params = layoutParams
            // The search icon height is 36dp converted to pixels for this device.
            params.height = CommonUtilsKotlin.getPixelFromDp(resources, 36f).toInt()
            visible()
        }

        val searchEditTextView =
            searchView.findViewById(androidx.appcompat.R.id.search_src_text) as EditText
        searchEditTextView.apply {
            // With state saving off, the field does not restore its own text; the text is restored
            // from currentSearchQuery below instead.
            isSaveEnabled = false
            setTextColor(context.resources.getColor(R.color.black, null))
            setHintTextColor(context.resources.getColor(R.color.black_50_percent, null))
            // Query length is capped at 30 characters on tablets and 20 elsewhere.
            filters = arrayOf(
                InputFilter.LengthFilter(if (context.isTablet()) 30 else 20)
            )
        }
        // Same mapping as toggleExpandCollapseAll: 0 degrees when expanded, 180 when collapsed.
        expandCollapseAllTv.rotation = if (!isExpandAll) 180f else 0f

        //EditText OnAction Listener
        searchEditTextView.setOnEditorActionListener { _, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH || ((event != null) && (event.action == KeyEvent.ACTION_DOWN))) {
                // Any key-down event reaching this listener also triggers the search, not only the
                // IME search action; returning true consumes the event.
                performIndexSearch(searchEditTextView.text.toString(), false)
                return@setOnEditorActionListener true
            }
            false
        }
        //Rerun the search for a saved query
        if (currentSearchQuery.isNotBlank()) {
            searchEditTextView.setText(currentSearchQuery)
            // The true flag suppresses the warning and no-results dialogs while replaying the
            // query.
            performIndexSearch(currentSearchQuery, true)
            //Remove focus from search bar
            if (searchView.hasFocus())
                searchView.clearFocus()
        }
        //Configure Expand/Collapse All view
        toggleExpandCollapseAll()
    }

    private fun performIndexSearch(searchQuery: String, isFromSavedState: Boolean) {
        activity.closeKeyBoard()
        // An empty content list or a blank query does nothing beyond closing the keyboard.
        if (contents.isEmpty() || searchQuery.isBlank()) return
        // A query such as "ab" only shows the warning, and only when typed; "abc" runs the search.
        if (searchQuery.length < 3) {
            if (!isFromSavedState) {
                activity.showAlertDialog(
                    "Warning",
                    "Minimum 3 characters should be entered",
                    positiveLabel = activity.resources.getString(R.string.ok)
                )
            }
        } else {
            if (searchResults.isNotEmpty())
                // Passing false drops earlier matches and resets firstHighlightPosition to -1
                // without clearing the text or refreshing the adapter, which happens once below.
                resetSearchResults(false)

            // Must be set before the scan, because containsSearchQuery reads this field.
            currentSearchQuery = searchQuery
            //Process the contents to find search results
            findSearchResults(contents)
            if (searchResults.isNotEmpty()) {
                // Any match forces the expanded state so matched rows are not hidden in a
                // collapsed division.
                isExpandAll = true
                expandCollapseAllTv.rotation = 0f
            }
            updateAdapterContents()

            // No match: the dialog appears only for a typed query, but the listener receives
            // "CLEAR" in both cases.
            if (firstHighlightPosition == -1) {
                if (!isFromSavedState) {
                    activity.showAlertDialog(
                        "",
                        activity.resources.getString(R.string.no_results_found),
                        positiveLabel = activity.resources.getString(R.string.ok)
                    )
                }
                resultListener?.onSuccess("CLEAR")
            } else {
                recyclerView.scrollToPosition((firstHighlightPosition))
            }
        }
    }

    /**
     * isClear false only resets the search state; true also empties the search text, notifies the
     * listener and refreshes the adapter.
     */
    private fun resetSearchResults(isClear: Boolean) {
        searchResults.clear()
        searchView.clearFocus()
        currentSearchQuery = ""
        firstHighlightPosition = -1
        if (isClear) {
            searchView.setQuery("", false)
            resultListener?.onSuccess("CLEAR")
            activity.closeKeyBoard()
            updateAdapterContents()
        }
    }

    private fun findSearchResults(searchContents: List<Any>, rowPosition: Int? = null) {
        // The index is the position within the list currently being scanned. For nested syllabus
        // or lecture lists the position of their top-level row is recorded instead, since that is
        // the row the list scrolls to.
        searchContents.forEachIndexed { index, content ->
            when (content) {
                is LectureSuperDivisionKotlin -> {
                    // A matching super division is expanded so its lectures become visible.
                    if (content.superDivisionName.containsSearchQuery()) {
                        content.setExpanded(true)
                        addContentAndUpdateFirstHighlightPosition(content, index)
                    }
                }
                is Lecture -> {
                    // The lesson adapter searches level5DivisionName; every other adapter searches
                    // subDivisionName.
                    if ((if (interactiveUBookLessonListAdapter != null) content.level5DivisionName
                            else content.subDivisionName).containsSearchQuery())
                        addContentAndUpdateFirstHighlightPosition(content, rowPosition ?: index)
                }

                is Syllabus -> {
                    if (content.name.containsSearchQuery())
                        addContentAndUpdateFirstHighlightPosition(content, rowPosition ?: index)
                    // An active syllabus with child syllabi searches those children; otherwise its
                    // lectures are searched, never both. A lecture match under a top-level
                    // syllabus at index 4 records row 4.
                    if (content.isActiveSyllabus && content.syllabusList != null && content.syllabusList!!.isNotEmpty()) {
                        //Search the child syllabi of the active syllabus
                        findSearchResults(content.syllabusList!!, rowPosition ?: index)
                    } else if (content.lectureList.isNotEmpty()) {
                        //Process lecture list below the base syllabus
                        findSearchResults(content.lectureList, rowPosition ?: index)
                    }
                }
            }
        }
    }

    private fun addContentAndUpdateFirstHighlightPosition(content: Any, adapterPosition: Int) {
        searchResults.add(content)
        // Only the first added match sets the position; later matches leave it unchanged.
        if (searchResults.size == 1) {
            firstHighlightPosition = adapterPosition
        }
    }

    private fun String?.containsSearchQuery(): Boolean {
        // Null or blank text never matches; both sides are lowercased, so "Cell Biology" matches
        // "bio".
        return !this.isNullOrBlank() && this.lowercase().contains(this@EBookIndexSearchUtilKotlin.currentSearchQuery.lowercase())
    }

    private fun toggleExpandCollapseAll() {
        // Lectures are assumed to follow their super division in contents; a lecture is kept only
        // if the latest division is expanded and the ids agree, so lectures before any division
        // are dropped.
        var currentSuperDivision: LectureSuperDivisionKotlin? = null
        expandCollapseAllTv.rotation = if (isExpandAll) {
            0f
        } else {
            180f
        }
        filteredContents.clear()

        contents.forEach {
            when (it) {
                is LectureSuperDivisionKotlin -> {
                    currentSuperDivision = it
                    filteredContents.add(it)
                    // When the topic adapter's current chapter id equals this division's id, that
                    // division stays expanded even when everything else collapses.
                    if (eBookTopicListRecyclerAdapter?.getCurrentSelectedChapterId() == it.superDivisionId) {
                        it.setExpanded(true)
                    } else {
                        it.setExpanded(isExpandAll)
                    }
                }
                is Lecture -> currentSuperDivision?.let { superDivision ->
                    if (superDivision.isExpanded?.get() == true
                            && it.superDivisionId == superDivision.superDivisionId)
                        filteredContents.add(it)
                }
            }
        }
        updateAdapterContents()
    }

    private fun updateAdapterContents() {
        when {
            eBookTopicListRecyclerAdapter != null -> {
                eBookTopicListRecyclerAdapter?.apply {
                    // Only the topic adapter gets a new list: all contents when expanded, the
                    // filtered list when collapsed; the other two adapters get only the query.
                    setContents(
                        if (isExpandAll) {
                            contents.toMutableList()
                        } else {
                            filteredContents.toMutableList()
                        }, currentSearchQuery
                    )
                    notifyDataSetChanged()
                }
            }
            interactiveUBookLessonListAdapter != null -> {
                interactiveUBookLessonListAdapter?.apply {
                    updateSearchQuery(currentSearchQuery)
                    notifyDataSetChanged()
                }
            }
            studyGuideDetailParentListAdapter != null -> {
                studyGuideDetailParentListAdapter?.apply {
                    updateSearchQuery(currentSearchQuery)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Overwrites the query and expand state, then runs the whole setup again, which rebinds the
     * listeners and replays a non-blank query.
     */
    fun updateIndexSearch(query: String, isExpandAll: Boolean) {
        this.currentSearchQuery = query
        this.isExpandAll = isExpandAll
        setUpIndexSearchViews()
    }

    fun updateOriginalContents(contents: ArrayList<Syllabus>) {
        // Stores a copy; later searches and toggles read it, but no adapter refresh happens here.
        this.contents = ArrayList(contents)
    }
}
