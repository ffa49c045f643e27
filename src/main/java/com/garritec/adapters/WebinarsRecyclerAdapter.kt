/*
 * Shows events and their sessions as rows of one flat, mixed list in a RecyclerView, where an
 * expanded event is followed directly by its session rows. Binding checks each row's type: event
 * rows get an expand toggle and an aggregate RSVP button, and session rows get a status-driven
 * label and button computed from the server and system times the adapter was built with. Expanding
 * or collapsing edits the flat list in place and notifies only the affected range. A new list
 * passed to setData is diffed against the current one, with rows matched by type and id. The
 * action button's clicks are reported through the constructor callback, together with a flag
 * saying whether the item is on-demand only.
 */
package com.garritec.adapters

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Event
import com.garritec.bean.Session
import com.garritec.databinding.WebinarListItemBinding
import com.garritec.extensions.gone
import com.garritec.extensions.invisible
import com.garritec.extensions.visible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankEnums

/**
 * The webinarFlatList property is replaced by setData and also mutated in place by expand and
 * collapse clicks. isFilterApplied chooses which of an event's session lists is inserted when it
 * expands. iniServerTime and initSystemTime are only forwarded to the session status check.
 */
class WebinarsRecyclerAdapter(
    private var webinarFlatList: MutableList<Any>,
    private val context: Context, private var isFilterApplied: Boolean,
    private val iniServerTime: String?, private val initSystemTime: Long, private val onActionButtonClick: (View, Any, Boolean) -> Unit
) : RecyclerView.Adapter<WebinarsRecyclerAdapter.ViewHolder>() {

    /**
     * These are the session typeId values the adapter compares against. Only SESSION_LIVE decides
     * whether a session counts toward an event's RSVP state.
     */
    companion object {
        private const val SESSION_ON_DEMAND = 1
        private const val SESSION_LIVE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WebinarListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return webinarFlatList.size
    }

    /**
     * A single view type serves both events and sessions, so bindData must fully reset every view
     * it touches.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val webinarData = webinarFlatList[position]
        holder.bindData(webinarData)
    }

    inner class ViewHolder(val binding: WebinarListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled between event and session rows, so every color, label and
         * visibility starts from a default here and is overwritten only by the matching branch.
         */
        fun bindData(webinar: Any) {
            var fontColor = context.resources.getColor(R.color.black_1A1C1E, null)
            var buttonColor = context.resources.getColor(R.color.acolor, null)
            var buttonTextColor = context.resources.getColor(R.color.white, null)
            var buttonText = context.resources.getString(R.string.rsvp_all)
            var isLive = false
            var dateRange = ""

            gone(binding.timeRangeIndicator)
            if (webinar is Event) {
                binding.event = webinar
                binding.name = webinar.name
                binding.speaker = webinar.speaker
                visible(binding.expandCollapseChildView)
                gone(binding.webinarSpeaker)
                // Events show a start-to-end date range instead of a status label.
                dateRange = getConvertedDateRange(webinar.startDate, webinar.endDate)

                // Both checks read the full sessionList, even while a filter is applied. An event
                // with no sessions, or with no SESSION_LIVE sessions, hides its button but keeps
                // the button's space.
                if (!checkIfAllSessionOnDemand(webinar)) {
                    visible(binding.actionButton)
                    if (checkIfAllSessionReserved(webinar)) {
                        buttonColor = context.resources.getColor(R.color.green_11883F, null)
                        buttonText = "${context.resources.getString(R.string.fa_check)} ${context.resources.getString(R.string.rsvp_all)}"
                    }
                    // This runs after the reserved check, so when showRSVP is false the button is
                    // gray even if it shows the checked label.
                    if (!webinar.showRSVP) {
                        buttonColor = context.resources.getColor(R.color.gray_b2b2b2, null)
                    }
                } else {
                    invisible(binding.actionButton)
                }

                // Expanding inserts the sessions right after the event row. For example, an event
                // at index 3 with two sessions puts them at 4 and 5. Collapsing removes as many
                // rows after the event as getSessionList returns at that moment, so that count
                // must equal the number inserted when it was expanded.
                val clickListener = View.OnClickListener {
                    val data = webinar as Event
                    val sessions = getSessionList(data)
                    val index = webinarFlatList.indexOf(webinar)
                    if (data.isExpanded.get()) {
                        data.isExpanded.set(false)
                        for (i in 1..sessions.size) {
                            webinarFlatList.removeAt(index + 1)
                        }
                        notifyItemChanged(index)
                        notifyItemRangeRemoved(index + 1, sessions.size)
                    } else {
                        data.isExpanded.set(true)
                        for (i in 1..sessions.size) {
                            webinarFlatList.add(index + i, sessions[i - 1])
                        }
                        notifyItemChanged(index)
                        notifyItemRangeInserted(index + 1, sessions.size)
                    }
                }

                binding.expandCollapseChildView.setOnClickListener(clickListener)
                binding.webinarInfoLayout?.setOnClickListener(clickListener)
                binding.webinarDateLayout.setOnClickListener(clickListener)
                binding.webinarName.setOnClickListener(clickListener)
            } else if (webinar is Session) {
                binding.name = webinar.name
                binding.speaker = webinar.speaker
                invisible(binding.expandCollapseChildView)
                visible(binding.webinarSpeaker)
                // The status comes from the shared helper, based on the initial server time string
                // and the system time captured alongside it.
                when (CommonUtilsKotlin.getSessionStatus(webinar, iniServerTime, initSystemTime)) {
                    QbankEnums.SessionStatus.Live -> {
                        // Only live-type sessions can be joined. A live-status session of any
                        // other type just shows its start time and no button.
                        if (webinar.typeId == SESSION_LIVE) {
                            visible(binding.actionButton)
                            dateRange = context.resources.getString(R.string.live)
                            isLive = true
                            // An RSVP'd live session gets "join" on the default accent button.
                            // Otherwise the colors are inverted to an outlined-style "rsvp".
                            if (webinar.rsvp) {
                                buttonText = context.resources.getString(R.string.join)
                            } else {
                                buttonColor = context.resources.getColor(R.color.white, null)
                                buttonTextColor = context.resources.getColor(R.color.acolor, null)
                                buttonText = context.resources.getString(R.string.rsvp)
                            }
                        } else {
                            invisible(binding.actionButton)
                            dateRange =
                                "${
                                    DateTimeUtils.convertDateFormat(
                                        webinar.startDate,
                                        "MM/dd/yyyy HH:mm:ss",
                                        "MMM dd - HH:mm a"
                                    )
                                } EST"
                        }
                    }
                    QbankEnums.SessionStatus.Upcoming -> {
                        dateRange =
                            "${
                                DateTimeUtils.convertDateFormat(
                                    webinar.startDate,
                                    "MM/dd/yyyy HH:mm:ss",
                                    "MMM dd - HH:mm a"
                                )
                            } EST"
                        if (webinar.typeId == SESSION_LIVE) {
                            visible(binding.actionButton)
                            buttonColor = context.resources.getColor(R.color.white, null)
                            // For an upcoming RSVP'd session, the check icon is placed before the
                            // label, which makes setActionButtonText switch to the icon font.
                            if (webinar.rsvp) {
                                buttonTextColor = context.resources.getColor(R.color.green_11883F, null)
                                buttonText =
                                    "${context.resources.getString(R.string.fa_check)} ${
                                        context.resources.getString(
                                            R.string.rsvp
                                        )
                                    }"
                            } else {
                                buttonTextColor = context.resources.getColor(R.color.acolor, null)
                                buttonText = context.resources.getString(R.string.rsvp)
                            }
                        } else {
                            invisible(binding.actionButton)
                        }
                    }
                    QbankEnums.SessionStatus.Recorded -> {
                        visible(binding.actionButton)
                        // Recorded sessions show their expiry date. When there are no recordings,
                        // the date is replaced by an upload message and the "view" text is grayed
                        // out.
                        dateRange = DateTimeUtils.convertDateFormat(
                            webinar.expiryDate,
                            "MM/dd/yyyy HH:mm:ss", "MMM dd, yyyy"
                        )
                        if (!webinar.recordingList.isNullOrEmpty()) {
                            visible(binding.timeRangeIndicator)
                        } else {
                            dateRange = "Upload In Progress"
                        }
                        buttonText = context.resources.getString(R.string.view)
                        buttonColor = context.resources.getColor(R.color.white, null)
                        buttonTextColor =
                            if (!webinar.recordingList.isNullOrEmpty())
                                context.resources.getColor(R.color.acolor, null)
                            else
                                context.resources.getColor(R.color.gray_969797, null)
                    }
                    else -> {
                        fontColor = context.resources.getColor(R.color.gray_969797, null)
                        invisible(binding.actionButton)
                        dateRange = context.resources.getString(R.string.no_longer_available)
                    }
                }
                // Clears the expand listeners that a recycled holder may still hold from binding
                // an event row.
                binding.webinarInfoLayout?.setOnClickListener(null)
                binding.webinarDateLayout.setOnClickListener(null)
                binding.webinarName.setOnClickListener(null)
            }

            binding.setWebinarDateInfo(dateRange)
            setActionButtonText(buttonText)
            // Stores the label shown on the button on the same view that is passed to
            // onActionButtonClick.
            binding.actionButton.tag = buttonText
            setSessionViewColor(fontColor, buttonColor, buttonTextColor, isLive)
            binding.executePendingBindings()

            // The boolean passed on is "all sessions are non-live" for events, and "typeId is
            // on-demand" for sessions.
            binding.actionButton.setOnClickListener {
                if (webinar is Event) {
                    onActionButtonClick(it, webinar, checkIfAllSessionOnDemand(webinar))
                } else {
                    onActionButtonClick(it, webinar, (webinar as Session).typeId == SESSION_ON_DEMAND)
                }
            }
        }

        /**
         * Both dates are formatted as "MMM dd, yyyy", and the text after the comma, which is the
         * year, is compared. When the years match, the start year is dropped, giving "MMM dd - MMM
         * dd, yyyy". This relies on both converted strings containing a comma.
         */
        private fun getConvertedDateRange(startDate: String?, endDate: String?): String {
            val convertedStartDate = DateTimeUtils.convertDateFormat(
                startDate,
                "MM/dd/yyyy HH:mm:ss", "MMM dd, yyyy"
            )
            val convertedEndDate = DateTimeUtils.convertDateFormat(
                endDate,
                "MM/dd/yyyy HH:mm:ss", "MMM dd, yyyy"
            )
            return if (convertedStartDate.split(",")[1] == convertedEndDate.split(",")[1]) {
                "${convertedStartDate.split(",")[0]} - $convertedEndDate"
            } else {
                "$convertedStartDate - $convertedEndDate"
            }
        }

        /**
         * Live sessions show the calendar icon and accent-colored date text. All other rows use
         * the row font color for the date.
         */
        private fun setSessionViewColor(
            fontColor: Int, buttonColor: Int,
            buttonTextColor: Int, isLive: Boolean
        ) {
            binding.webinarName.setTextColor(fontColor)
            binding.webinarSpeaker?.setTextColor(fontColor)
            if (isLive) {
                visible(binding.calendarIcon)
                binding.webinarDateInfo.setTextColor(context.resources.getColor(R.color.acolor, null))
            } else {
                gone(binding.calendarIcon)
                binding.webinarDateInfo.setTextColor(fontColor)
            }
            binding.actionButton.setTextColor(buttonTextColor)
            // The button background must be a GradientDrawable, or this cast throws.
            val drawable = binding.actionButton.background as GradientDrawable
            drawable.setColor(buttonColor)
        }

        /**
         * Only the icon is set in the icon font. The span ends at the icon's length rather than at
         * its index plus its length, which matches because every label built above places the icon
         * first.
         */
        private fun setActionButtonText(actionBtnText: String) {
            if (actionBtnText.contains(context.resources.getString(R.string.fa_check))) {
                val iconFont = Typeface.createFromAsset(context.assets, "fonts/fa-solid.ttf")
                val iconText = SpannableString(actionBtnText)
                iconText.setSpan(
                    TypefaceSpan(iconFont),
                    actionBtnText.indexOf(context.resources.getString(R.string.fa_check)),
                    context.resources.getString(R.string.fa_check).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.actionButton.setText(iconText)
            } else binding.actionButton.text = actionBtnText
        }
    }

    /**
     * This list is the one used both to insert rows on expand and to count rows on collapse.
     */
    private fun getSessionList(event: Event): List<Session> {
        return if (isFilterApplied) event.filteredSessionList
        else event.sessionList
    }

    /**
     * Only SESSION_LIVE sessions are checked. Other types are skipped, and an empty list returns
     * false. For example, sessions of types [2 with rsvp, 1] return true.
     */
    private fun checkIfAllSessionReserved(event: Event): Boolean {
        if (event.sessionList.isEmpty()) return false
        for (session in event.sessionList) {
            if (session.typeId != SESSION_LIVE) continue
            if (!session.rsvp) return false
        }
        return true
    }

    /**
     * An empty list returns true, so events without sessions behave like fully on-demand events.
     */
    private fun checkIfAllSessionOnDemand(event: Event): Boolean {
        if (event.sessionList.isEmpty()) return true
        for (session in event.sessionList) {
            if (session.typeId == SESSION_LIVE) return false
        }
        return true
    }

    /**
     * The diff is computed against the old list before the fields are replaced, and it is then
     * dispatched so that RecyclerView animates the changes. calculateDiff runs on the calling
     * thread.
     */
    fun setData(newWebinarFlatList: MutableList<Any>, isFilterApplied: Boolean) {
        val diffResult = DiffUtil.calculateDiff(DiffCallback(webinarFlatList, newWebinarFlatList))
        this.isFilterApplied = isFilterApplied
        webinarFlatList = newWebinarFlatList
        diffResult.dispatchUpdatesTo(this)
    }

    class DiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]

            // Rows match only when both are events or both are sessions with equal ids, so an
            // event and a session sharing an id are treated as different items.
            return if (old is Event && new is Event) {
                old.id == new.id
            } else old is Session && new is Session && old.id == new.id
        }

        /**
         * Events and sessions are data classes, so a row whose fields changed, such as a session's
         * RSVP, is rebound by the diff.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
