/*
 * Loads a user's webinar events and turns them into one flat list of events followed by their
 * expanded sessions, with optional sorting, status filtering and text search. The server time is
 * fetched first and stored with the device's elapsed-realtime clock, and only then is the event
 * list requested. Unlocked events are kept in originalEventList. Every read of currentFlatUIList
 * rebuilds the list: it copies events into currentEventList, then narrows each event's
 * filteredSessionList by sort, status filter and search, in that order. An RSVP writes the
 * returned registrant data back onto the event or session that was passed in.
 */
package com.garritec.viewmodel

import android.os.SystemClock
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.garritec.bean.Event
import com.garritec.bean.Session
import com.garritec.extensions.foldResult
import com.garritec.repositories.WebinarRepository
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums.SessionStatus
import java.util.EnumMap
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class WebinarsViewModel : BaseViewModelKotlin() {

    /**
     * Set by initializeService, which must run before any fetch or RSVP call, or this lateinit
     * property throws on access.
     */
    private lateinit var webinarRepository: WebinarRepository
    /**
     * Holds the server time and the elapsed-realtime reading taken when it arrived; both are
     * passed to getSessionStatus during status filtering.
     */
    var initServerTime: String? = null
    var initSystemTime: Long = 0
    /**
     * A working copy rebuilt by applySorting on each filtered build; applyFiltering and
     * applySearching remove events from it in place.
     */
    private var currentEventList: MutableList<Event> = mutableListOf()

    fun initializeService(retrofitService: RetrofitService) {
        webinarRepository = WebinarRepository(retrofitService)
    }

    val fetchWebinarListSuccessfully = SingleLiveEvent<Void>()
    val onReservedSuccessfullyEvent = SingleLiveEvent<Any>()

    var originalEventList: MutableList<Event> = mutableListOf()

    /**
     * If the server-time call fails, setException is called and the webinar info call is never
     * made.
     */
    fun getUserWebinarInfo() {
        viewModelScope.launch {
            webinarRepository.getServerTime()
                .withLoading()
                .foldResult(
                    {
                        initServerTime = it.time
                        // Read right after the server time arrives, so the two stored values
                        // describe about the same moment.
                        initSystemTime = SystemClock.elapsedRealtime()
                        initializeGetWebinarInfoServiceCall()
                    },
                    {setException(it)}
                ).collect()
        }
    }

    private fun initializeGetWebinarInfoServiceCall() {
        viewModelScope.launch {
            webinarRepository.getUserWebinarInfo()
                .withLoading()
                .foldResult(
                    {
                        // The list is replaced before the success event fires, so observers that
                        // react to it read the new data.
                        setEventList(it)
                        fetchWebinarListSuccessfully.call()
                    },
                    {setException(it)}
                ).collect()
        }
    }

    private fun setEventList(eventList: List<Event>) {
        // Cleared in place instead of reassigned, so the same list object keeps the new contents.
        originalEventList.clear()
        originalEventList.addAll(eventList.filter { !it.isLocked })
    }

    /**
     * An Event is updated per session, and a Session takes the first registrant; any other type is
     * posted back unchanged.
     */
    fun submitRSVP(webinar: Any) {
        viewModelScope.launch {
            webinarRepository.submitRSVP(webinar)
                .withLoading()
                .foldResult(
                    {    registrantsList ->

                        if (webinar is Event) {
                            // Keyed by sessionId, and for duplicate ids the last registrant wins.
                            // A session with no matching registrant keeps its old rsvp and
                            // joinUrl.
                            val sessionInRegistrantsMap = registrantsList?.associateBy {
                                it.sessionId
                            }
                            webinar.sessionList.forEach {session: Session ->
                                if(sessionInRegistrantsMap!=null){
                                    if(sessionInRegistrantsMap.containsKey(session.id)) {
                                        session.rsvp = sessionInRegistrantsMap[session.id]?.rsvp ?: false
                                        session.joinUrl = sessionInRegistrantsMap[session.id]?.joinUrl
                                    }
                                }
                            }
                        } else if (webinar is Session) {
                            // A single session takes the first registrant entry. A null or empty
                            // list gives isRsvp false and a null join URL.
                            webinar.rsvp = registrantsList?.firstOrNull()?.rsvp ?: false
                            webinar.joinUrl = registrantsList?.firstOrNull()?.joinUrl
                        }
                        // The same object, now changed, is posted, so observers see the updated
                        // rsvp and joinUrl on it.
                        onReservedSuccessfullyEvent.postValue(webinar)
                    },
                    {setException(it)}
                ).collect()
        }
    }

    var isSortingApplied = false
    var isAscendingOrder = ObservableBoolean(true)
    var searchQuery: String = ""
    /**
     * Every status starts as true, so status filtering stays off until the All entry is set to
     * false.
     */
    var userSelectedSessionStatusMap: EnumMap<SessionStatus, Boolean> =
        EnumMap(SessionStatus.values().associateWithTo(mutableMapOf()) { true })

    /**
     * This resets each event's filteredSessionList from the full sessionList, which undoes any
     * narrowing from an earlier build. For that reason it must run before filtering and searching.
     * Sorting is by name, and with sortedBy a null name sorts first.
     */
    private fun applySorting() {
        if (!isSortingApplied) {
            currentEventList = originalEventList.toMutableList()
            currentEventList.forEach { event ->
                event.filteredSessionList = event.sessionList
            }
        } else {
            currentEventList =
                if (isAscendingOrder.get()) {
                    originalEventList.sortedBy { it.name }.toMutableList()
                } else {
                    originalEventList.sortedByDescending { it.name }.toMutableList()
                }
            currentEventList.forEach { event ->
                if (isAscendingOrder.get()) {
                    event.filteredSessionList = event.sessionList.sortedBy { it.name }
                } else {
                    event.filteredSessionList = event.sessionList.sortedByDescending { it.name }
                }
            }
        }
    }

    val isFilterApplied: Boolean get() {
        // Trimmed, so a query of only spaces does not count as a filter.
        return (searchQuery.trim() != ""
                || isSortingApplied
                || userSelectedSessionStatusMap[SessionStatus.All] == false)
    }

    /**
     * Rebuilt on every read and never cached, so each access runs the sort, filter and search
     * again.
     */
    val currentFlatUIList: MutableList<Any> get() {
        return if (isFilterApplied)
            getFilteredWebinarFlatList()
        else
            getOriginalWebinarFlatList()
    }

    private fun getOriginalWebinarFlatList(): MutableList<Any> {

        val flatUIList: MutableList<Any> = mutableListOf()
        originalEventList.forEach { event ->
            flatUIList.add(event)
            // The event was just appended, so indexOf(event) + 1 inserts its sessions right after
            // it. For example, with [E1, S1, S2] and E2 added at index 3, E2's sessions start at
            // index 4.
            if (event.isExpanded.get()) {
                // List of all sessions present inside event item
                flatUIList.addAll(flatUIList.indexOf(event) + 1, event.sessionList)
            }
        }
        return flatUIList
    }

    private fun getFilteredWebinarFlatList(): MutableList<Any> {

        val flatUIList: MutableList<Any> = mutableListOf()

        // Order matters: sorting restores the full session lists, filtering narrows them by
        // status, and searching then narrows whatever is left.
        applySorting()
        if (userSelectedSessionStatusMap[SessionStatus.All] == false)
            applyFiltering()
        if (searchQuery.trim() != "")
            applySearching()
        currentEventList.forEach { event ->
            flatUIList.add(event)
            if (event.isExpanded.get()) {
                // List of filtered sessions present inside event item
                flatUIList.addAll(flatUIList.indexOf(event) + 1, event.filteredSessionList)
            }
        }
        return flatUIList
    }

    /**
     * The match is a case-insensitive, trimmed substring test. For example, with the query "ana",
     * an event named "Cardio" whose speaker is "Dr. Ana" is kept with all of its current sessions.
     * Otherwise it is kept only if some session's name or speaker matches, with its sessions cut
     * down to those matches, and removed if none match.
     */
    private fun applySearching() {
        val iterator = currentEventList.iterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            // Event Name (an event without a name is kept)
            if (event.name?.lowercase()?.trim()?.contains(searchQuery.lowercase().trim()) != false)
                continue
            // Event Speaker (an event without a speaker is kept)
            else if (event.speaker?.lowercase()?.trim()?.contains(searchQuery.lowercase().trim()) != false)
                continue
            // Session Name and Speaker
            else if (event.filteredSessionList.any {
                    // Session Name
                    it.name?.lowercase()?.trim()?.contains(searchQuery.lowercase().trim()) == true
                    // Session Speaker
                            || it.speaker?.lowercase()?.trim()
                        ?.contains(searchQuery.lowercase().trim()) == true
                })
                event.filteredSessionList = event.filteredSessionList
                    .filter {
                        it.name?.lowercase()?.trim()?.contains(searchQuery.lowercase().trim()) == true
                                || it.speaker?.lowercase()?.trim()
                            ?.contains(searchQuery.lowercase().trim()) == true
                    }
            // Remove unwanted events
            else iterator.remove()
        }
    }

    /**
     * A status missing from the map gives null, which is not true, so sessions with that status
     * are excluded. An event with no allowed session is removed.
     */
    private fun applyFiltering() {
        val iterator = currentEventList.iterator()
        while (iterator.hasNext()) {
            val event: Event = iterator.next()
            if (!event.filteredSessionList.any {
                    userSelectedSessionStatusMap[CommonUtilsKotlin.getSessionStatus(
                        it,
                        initServerTime,
                        initSystemTime
                    )] == true
                })
                iterator.remove() // Remove unwanted events
            else {
                // Only events with at least one allowed session get here, so the narrowed list is
                // never empty.
                event.filteredSessionList = event.filteredSessionList.filter {
                    userSelectedSessionStatusMap[CommonUtilsKotlin.getSessionStatus(
                        it,
                        initServerTime,
                        initSystemTime
                    )] == true
                }
            }
        }

    }
}
