/*
 * Shows events and their sessions in a RecyclerView backed by WebinarsViewModel, with search, name
 * sorting, a session-status filter popup and per-row RSVP, join and view-recording actions.
 * onViewCreated gets the view model, registers observers, then either reports no network, requests
 * the data, or re-fires the success event when events are already held. The success observer
 * builds the adapter, the search bar and the toolbar and header listeners. Each later search,
 * filter or sort change writes its state into the view model and then hands the re-read
 * viewModel.currentFlatUIList to the adapter's setData. mAdapter, filterBtn and refreshBtn are
 * only set once a non-empty list has loaded, so code that uses them must run after that.
 */
package com.garritec.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.garritec.R
import com.garritec.adapters.WebinarsRecyclerAdapter
import com.garritec.bean.Event
import com.garritec.bean.Recording
import com.garritec.bean.Session
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.WebinarListFragmentBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.shortToast
import com.garritec.extensions.visible
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.DateTimeUtils
import com.garritec.util.FontManager
import com.garritec.util.QbankEnums.SessionStatus
import com.garritec.viewmodel.WebinarsViewModel

/**
 * Implements View.OnClickListener so the toolbar buttons and the name header share onClick, which
 * dispatches on each view's tag string.
 */
class WebinarsListFragment : Fragment(), View.OnClickListener {

    lateinit var viewModel: WebinarsViewModel
    lateinit var binding: WebinarListFragmentBinding
    lateinit var mAdapter: WebinarsRecyclerAdapter
    /**
     * Read once in onCreate; it picks popup widths and the search icon size.
     */
    private var isTablet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to phone sizing when no context is attached.
        isTablet = context?.isTablet() ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as ParentActivity?)?.setCurrentFragment(TAG)
        binding = WebinarListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so originalEventList survives a configuration change; the
        // branch below relies on that to skip refetching.
        viewModel = ViewModelProviders.of(this).get(WebinarsViewModel::class.java)
        // The API service is handed to the view model only when the application context exposes
        // one.
        activity?.qBankApplicationContext()?.retrofitApiService?.let { viewModel.initializeService(it) }
        binding.viewmodel = viewModel
        activity?.hideAllToolbarOptions()
        (activity as SubscriptionActivity?)?.supportActionBar?.title = resources.getString(R.string.events)
        // Observers are registered before the fetch or re-fire below, so the outcome of this pass
        // reaches them.
        initObservers()
        if (!context.isNetworkAvailable()) {
            viewModel.networkUnavailable()
        } else {
            // An empty cache triggers a fetch; otherwise the success event is fired again so the
            // adapter and search bar are rebuilt from the events already held.
            if (viewModel.originalEventList.isEmpty()) {
                viewModel.getUserWebinarInfo()
            } else {
                viewModel.fetchWebinarListSuccessfully.call()
            }
        }
    }

    private fun initObservers() {
        // With no events, nothing is built, so the search bar, header and toolbar buttons stay as
        // the layout left them.
        viewModel.fetchWebinarListSuccessfully.observe(viewLifecycleOwner) {
            if (!viewModel.originalEventList.isEmpty()) {
                initializeAdapter()
                initializeSearchbarAndHeader()
                initializeClickListener()
            }
        }

        // The payload is the Session or Event that was reserved; its own row is refreshed first,
        // then any rows whose display depends on it.
        viewModel.onReservedSuccessfullyEvent.observe(viewLifecycleOwner) {
            val uiData = it
            context?.let {
                it.shortToast(resources.getString(R.string.rsvp_success))
            }

            val currentFlatUIList: MutableList<Any> = viewModel.currentFlatUIList
            var index = currentFlatUIList.indexOf(uiData)
            mAdapter.notifyItemChanged(index)

            // For a session, the parent event is looked up by eventId; its row is refreshed only
            // once every session in its sessionList has rsvp set, so the event-level state can
            // change.
            if (uiData is Session) {
                val event = viewModel.originalEventList.stream().filter {
                    it.id == uiData.eventId
                }.findFirst().orElse(null)
                val isAllSessionRsvp = event.sessionList.all {
                    it.rsvp
                }
                if (isAllSessionRsvp) {
                    index = currentFlatUIList.indexOf(event)
                    mAdapter.notifyItemChanged(index)
                }
            } else if (uiData is Event) {
                // An expanded event's sessions follow it in the flat list, so rows index+1 onward
                // are refreshed. Example: an event at index 4 showing 3 filtered sessions
                // refreshes rows 5 to 7. The count comes from filteredSessionList when a filter is
                // applied and from sessionList otherwise.
                if (uiData.isExpanded.get()) {
                    val size = if (viewModel.isFilterApplied) {
                        uiData.filteredSessionList.size
                    } else {
                        uiData.sessionList.size
                    }
                    mAdapter.notifyItemRangeChanged(index + 1, size)
                }
            }
        }

        // At most one custom dialog is shown at a time. A non-technical error shows its own title
        // and message with only an OK button. A null value or a technical error shows the generic
        // technical-error dialog.
        viewModel.exception.observe(viewLifecycleOwner) {
            if (!CommonUtils.isCustomDialogAlreadyShowing(childFragmentManager)) {
                val customDialog = CustomDialogFragment()
                if (it != null && !it.isTechnicalError) {
                    customDialog.setPositiveButtonText(CustomDialogFragment.OK)
                    customDialog.title = it.title
                    customDialog.message = it.message
                    customDialog.setDisplayNegativeButton(false)
                } else {
                    customDialog.setShowTechnicalErrorDialog(true)
                }
                customDialog.show(activity)
            }
        }
    }

    /**
     * The server time and system time captured at load are passed in so the adapter can work out
     * the current server time. isFilterApplied is a snapshot; later changes reach the adapter
     * through setData. Button taps come back through onActionButtonClickEvent.
     */
    private fun initializeAdapter() {
        binding.webinarListView.layoutManager = LinearLayoutManager(context)
        val currentFlatUIList = viewModel.currentFlatUIList
        mAdapter = WebinarsRecyclerAdapter(
            currentFlatUIList,
            requireContext(),
            viewModel.isFilterApplied,
            viewModel.initServerTime,
            viewModel.initSystemTime
        ) { view, webinarData, isOnDemand ->
            onActionButtonClickEvent(view, webinarData, isOnDemand)
        }
        binding.webinarListView.adapter = mAdapter
    }

    /**
     * Styles the internal views of the appcompat SearchView by their framework ids; the icon and
     * close button are null-checked before they are styled.
     */
    private fun initializeSearchbarAndHeader() {
        binding.webinarNameHeaderLayout.visible()
        val searchView: SearchView = binding.searchView
        searchView.visible()

        val searchCloseButton = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        val searchMagIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)

        if (searchMagIcon != null) {
            searchMagIcon.setPadding(10, 10, 10, 10)
            // These sizes are raw pixels (55 on tablet, 75 on phone), unlike the close button
            // below, which converts 36dp.
            searchMagIcon.layoutParams.height = if (isTablet) 55 else 75
            searchMagIcon.layoutParams.width = if (isTablet) 55 else 75
            searchMagIcon.requestLayout()
            searchMagIcon.setImageResource(R.drawable.searchview_custom_search_icon)
            searchMagIcon.setColorFilter(resources.getColor(R.color.gray_5F6367, null), PorterDuff.Mode.SRC_ATOP)
            searchMagIcon.setOnClickListener {
                // If the trimmed text equals the query already applied, only the keyboard closes
                // and no reload happens. Example: applied "abc" and typed " abc " closes the
                // keyboard.
                if (searchView.query.toString().trim() == viewModel.searchQuery.trim()) {
                    activity?.closeKeyBoard()
                } else {
                    performSearch(searchView.query.toString())
                }
            }
        }

        if (searchCloseButton != null) {
            searchCloseButton.layoutParams.height = CommonUtils.convertDpToPixel(resources, 36f).toInt()
            searchCloseButton.layoutParams.width = CommonUtils.convertDpToPixel(resources, 36f).toInt()
            searchCloseButton.setColorFilter(resources.getColor(R.color.grey_949494, null), PorterDuff.Mode.SRC_ATOP)
            // Clears the text without submitting, resets the stored query and reloads the list the
            // view model now builds.
            searchCloseButton.setOnClickListener {
                searchView.setQuery("", false)
                viewModel.searchQuery = ""
                val currentFlatUIList: MutableList<Any> = viewModel.currentFlatUIList
                mAdapter.setData(currentFlatUIList, viewModel.isFilterApplied)
                binding.searchView.clearFocus()
            }
        }

        val editText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        editText.setTextColor(resources.getColor(R.color.black, null))
        editText.setHintTextColor(resources.getColor(R.color.gray_999999, null))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Uses the same trimmed comparison as the icon tap, so pressing submit twice on
                // the same text does not reload twice.
                if (searchView.query.toString().trim() == viewModel.searchQuery.trim()) {
                    activity?.closeKeyBoard()
                } else {
                    performSearch(searchView.query.toString())
                }
                return true
            }

            // Only clearing the field resets the search; typing alone does not filter, and a
            // search is applied on submit or on tapping the icon.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null && newText.isEmpty()) {
                    viewModel.searchQuery = ""
                    val currentFlatUIList: MutableList<Any> = viewModel.currentFlatUIList
                    mAdapter.setData(currentFlatUIList, viewModel.isFilterApplied)
                    binding.searchView.clearFocus()
                }
                return true
            }
        })
    }

    /**
     * Stores the query untrimmed, then re-reads currentFlatUIList after setting it, so the adapter
     * gets the view model's list for the new query.
     */
    internal fun performSearch(query: String) {
        viewModel.searchQuery = query
        val currentFlatUIList: MutableList<Any> = viewModel.currentFlatUIList
        mAdapter.setData(currentFlatUIList, viewModel.isFilterApplied)
        binding.searchView.clearFocus()
    }

    /**
     * Builds a fresh popup on every tap and assigns the shared inflater and popupView fields,
     * which inflateSortByLayout uses next.
     */
    private fun setupFilterByPopup(view: View?) {
        inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupView = inflater.inflate(R.layout.session_status_list, null, false)
        val sessionSortByLayout: LinearLayout? = popupView.findViewById(R.id.sessionSortByLayout)
        inflateSortByLayout(sessionSortByLayout)

        // The popup takes 45% of the screen width on tablet and 70% on phone.
        val width: Int = if (isTablet) {
            CommonUtils.getScaledWidth(0.45, activity)
        } else {
            CommonUtils.getScaledWidth(0.7, activity)
        }
        val popWindow = PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The x offset -(width - anchorWidth) lines up the popup's right edge with the anchor's.
        // Example: a 500 px popup under a 60 px button is shifted by -440.
        popWindow.showAsDropDown(view, -(width - (view?.measuredWidth ?: 0)), 0)
    }

    /**
     * Lists one "Part n" row per recording (numbered from 1); tapping a row opens its playUrl with
     * ACTION_VIEW. A null list shows nothing.
     */
    private fun displayRecordingOptionsDialog(v: View?, recordingList: List<Recording>?, webinarName: String?) {
        recordingList ?: return
        inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View? = inflater.inflate(
            R.layout.session_recoding_option_list,
            null,
            false
        )
        val recordingHeader: CustomTextView? = popupView?.findViewById(R.id.webinarHeader)
        recordingHeader?.text = webinarName
        val recordingListLayout: LinearLayout? = popupView?.findViewById(R.id.recordingListLayout)

        for ((index, recording) in recordingList.withIndex()) {
            val customTextView = CustomTextView(context)
            customTextView.text = "Part ${index + 1}"
            customTextView.textSize = 16f
            customTextView.setCustomTypeface(resources.getString(R.string.roboto_regular))
            customTextView.setTextColor(Color.BLACK)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            val leftMargin = CommonUtils.convertDpToPixel(resources, 20f).toInt()
            val topMargin = CommonUtils.convertDpToPixel(resources, 10f).toInt()
            customTextView.setPadding(leftMargin, topMargin, leftMargin, topMargin)
            customTextView.layoutParams = layoutParams
            recordingListLayout?.addView(customTextView)
            customTextView.setOnClickListener {
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(recording.playUrl)))
            }
        }
        // Narrower on tablet (30%) than the filter popup; on phone both use 70%.
        val width: Int = if (isTablet) {
            CommonUtils.getScaledWidth(0.3, activity)
        } else {
            CommonUtils.getScaledWidth(0.7, activity)
        }
        popupView?.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The height is the measured content height, falling back to WRAP_CONTENT if the view is
        // null.
        val popWindow = PopupWindow(popupView, width, popupView?.measuredHeight
                ?: LinearLayout.LayoutParams.WRAP_CONTENT)
        popWindow.isFocusable = true
        popWindow.showAsDropDown(v, -(width - (v?.measuredWidth ?: 0)), 0)
    }

    /**
     * Reassigned by both popup builders; inflateSortByLayout needs it set by setupFilterByPopup
     * before it runs.
     */
    private lateinit var inflater: LayoutInflater

    private lateinit var popupView: View

    /**
     * Adds one row per SessionStatus value, giving each row the view id sessionStatusId so the
     * check and uncheck helpers can find rows by status. A status missing from
     * userSelectedSessionStatusMap starts unchecked.
     */
    private fun inflateSortByLayout(sessionSortByLayout: LinearLayout?) {
        for (sessionStatus in SessionStatus.values()) {
            val view: View? = inflater.inflate(R.layout.list_view, null)
            view?.id = sessionStatus.sessionStatusId
            val textView: TextView? = view?.findViewById(R.id.label)
            textView?.text = sessionStatus.sessionStatusDescription
            val checkBoxTv: CustomTextView? = view?.findViewById(R.id.checkBoxTV)
            checkBoxTv?.visible()
            setCurrentCheckbox(checkBoxTv, viewModel.userSelectedSessionStatusMap[sessionStatus] ?: false)
            view?.setOnClickListener {
                // The tick state lives in the tag; a row not tagged "check" counts as unchecked,
                // so a tap flips it.
                setCurrentCheckbox(checkBoxTv, (checkBoxTv?.tag) != "check")
                if (checkBoxTv?.tag == "check") {
                    setCheckForCheckbox(sessionStatus.sessionStatusId, sessionSortByLayout)
                } else {
                    setUncheckForCheckbox(sessionStatus.sessionStatusId, sessionSortByLayout)
                }
                // The list is rebuilt after every toggle, so the filter applies at once without
                // closing the popup.
                val currentFlatUIList = viewModel.currentFlatUIList
                mAdapter.setData(currentFlatUIList, viewModel.isFilterApplied)
            }
            sessionSortByLayout?.addView(view)
        }
    }

    /**
     * Draws the box as an icon-font glyph, with a solid face when checked and a light face when
     * not, and records the state in the tag that the click handler reads back.
     */
    private fun setCurrentCheckbox(tv: CustomTextView?, isChecked: Boolean) {
        if (tv != null) {
            if (isChecked) {
                tv.text = resources.getString(R.string.fa_check_square)
                tv.tag = "check"
                tv.setTextColor(resources.getColor(R.color.acolor, null))
                tv.typeface = FontManager.getTypeface(context, resources.getString(R.string.fa_solid))
            } else {
                tv.text = resources.getString(R.string.fa_square)
                tv.tag = "uncheck"
                tv.setTextColor(resources.getColor(R.color.deck_header, null))
                tv.typeface = FontManager.getTypeface(context, resources.getString(R.string.fa_light))
            }
        }
    }

    /**
     * Checking All sets every entry in the map to true and ticks the matching rows. Checking any
     * other status sets only that status, then also ticks All once no entry with a non-zero id is
     * still false. Example: with statuses A and B and A already on, checking B also ticks All.
     */
    private fun setCheckForCheckbox(id: Int, sessionSortByLayout: LinearLayout?) {
        if (id == SessionStatus.All.sessionStatusId) {
            for (entry in viewModel.userSelectedSessionStatusMap.entries) {
                entry.setValue(true)
                val currentV: View? = sessionSortByLayout?.findViewById(entry.key.sessionStatusId)
                setCurrentCheckbox(currentV?.findViewById(R.id.checkBoxTV), true)
            }
        } else {
            viewModel.userSelectedSessionStatusMap[SessionStatus.sessionStatusId(id)] = true

            //Check if all other sessions are selected when we select any one of the session other than 'All'
            for ((k, v) in viewModel.userSelectedSessionStatusMap) {
                if (k.sessionStatusId != 0 && !v) {
                    return
                }
            }

            val currentView: View? = sessionSortByLayout?.findViewById(SessionStatus.All.sessionStatusId)
            setCurrentCheckbox(
                currentView?.findViewById(R.id.checkBoxTV),
                true
            )
            viewModel.userSelectedSessionStatusMap[SessionStatus.All] = true
        }
    }

    /**
     * Unchecking All clears every entry and row. Unchecking any other status also clears All,
     * since not every status is selected any more.
     */
    private fun setUncheckForCheckbox(id: Int, sessionSortByLayout: LinearLayout?) {
        if (id == SessionStatus.All.sessionStatusId) {
            for (entry in viewModel.userSelectedSessionStatusMap.entries) {
                entry.setValue(false)
                val currentV: View? = sessionSortByLayout?.findViewById(entry.key.sessionStatusId)
                setCurrentCheckbox(currentV?.findViewById(R.id.checkBoxTV), false)
            }
        } else {
            viewModel.userSelectedSessionStatusMap[SessionStatus.sessionStatusId(id)] = false
            val currentView: View? = sessionSortByLayout?.findViewById(SessionStatus.All.sessionStatusId)
            setCurrentCheckbox(
                currentView?.findViewById(
                    R.id.checkBoxTV
                ), false
            )
            viewModel.userSelectedSessionStatusMap[SessionStatus.All] = false
        }
    }

    /**
     * Dispatches on the tapped view's tag, compared with string resources, so the adapter must tag
     * its buttons with those same strings.
     */
    internal fun onActionButtonClickEvent(view: View, webinarData: Any, isOnDemand: Boolean) {
        when (view.tag) {
            // RSVP taps are ignored for on-demand items.
            resources.getString(R.string.rsvp), resources.getString(R.string.rsvp_all) -> {
                if (isOnDemand) {
                    return
                }
                // Current server time is initServerTime advanced by the elapsed realtime since
                // initSystemTime, so changes to the device clock do not affect it. Example: a
                // server time of 10:00 at load plus 90 s elapsed gives 10:01:30.
                val currentTimeStamp: Long = DateTimeUtils.convertDateToMilliseconds(
                    viewModel.initServerTime,
                    SystemClock.elapsedRealtime() - viewModel.initSystemTime
                )
                // A session is always submitted. An event is submitted only if it shows RSVP and
                // its endDate is still after the current server time, so an event ending at 10:01
                // is skipped at 10:01:30.
                if (webinarData is Session || (webinarData is Event && webinarData.showRSVP && DateTimeUtils.convertDateToMilliseconds(
                        webinarData.endDate, 0L
                    ) > currentTimeStamp)
                ) {
                    if (context.isNetworkAvailable()) {
                        viewModel.submitRSVP(webinarData)
                    } else {
                        viewModel.networkUnavailable()
                    }
                }
            }

            resources.getString(R.string.join) -> {
                if (isOnDemand) {
                    return
                }
                (webinarData as Session).joinUrl?.let {
                    context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                }
            }

            resources.getString(R.string.view) -> {
                val session: Session? = webinarData as Session
                // A single recording opens directly; two or more open the part-picker popup
                // anchored to the tapped view.
                if (!session?.recordingList.isNullOrEmpty()) {
                    if (session!!.recordingList!!.size > 1) {
                        displayRecordingOptionsDialog(view, session.recordingList, session.name)
                    } else {
                        context?.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(session.recordingList!![0].playUrl)
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Finds the filter and refresh buttons in the activity's toolbar. Only the refresh tag is set
     * here, so the filter button, header and sort arrow must already carry the FILTER_BY and
     * SORT_BY_NAME tags for onClick to route them.
     */
    private fun initializeClickListener() {
        activity?.let {
            val toolbar: Toolbar? = it.findViewById(R.id.toolbar)
            toolbar?.let { it1 ->
                filterBtn = it1.findViewById(R.id.filterByBtn)
                refreshBtn = it1.findViewById(R.id.refreshScore)
                refreshBtn.visible()
                filterBtn.visible()
                refreshBtn.tag = "REFRESH"
                filterBtn.setOnClickListener(this)
                refreshBtn.setOnClickListener(this)
            }
        }
        val webinarNameSortingArrow: CustomTextView = binding.webinarNameSortingArrow
        webinarNameSortingArrow.setOnClickListener(this)
        binding.webinarNameHeader.setOnClickListener(this)
    }

    private lateinit var filterBtn: ImageView
    private lateinit var refreshBtn: TextView
    /**
     * A null tag becomes the string "null" and matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.tag.toString()) {
            "FILTER_BY" -> {
                setupFilterByPopup(v)
            }

            "REFRESH" -> {
                // Rebinds the existing rows only; no new request is made here.
                mAdapter.notifyDataSetChanged()
                context?.let { it.shortToast(resources.getString(R.string.refresh_event_list_msg)) }
            }

            "SORT_BY_NAME" -> {
                // Each tap flips the direction and marks sorting as applied, then reloads the list
                // and scrolls to the top so the first sorted item is in view.
                viewModel.isSortingApplied = true
                viewModel.isAscendingOrder.set(viewModel.isAscendingOrder.get().not())
                val currentFlatUIList: MutableList<Any> = viewModel.currentFlatUIList
                mAdapter.setData(currentFlatUIList, viewModel.isFilterApplied)
                binding.webinarListView.scrollToPosition(0)
            }
        }
    }

    companion object {
        /**
         * Passed to the host activity in onCreateView to mark this fragment as current.
         */
        const val TAG = "WebinarsListFragment"
    }
}
