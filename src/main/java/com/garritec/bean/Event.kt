/*
 * Holds one event with its sessions, for display in data-bound views.
 */
package com.garritec.bean

import androidx.databinding.ObservableBoolean

/**
 * isExpanded is an ObservableBoolean, so bound views update when it is set without replacing the
 * event. filteredSessionList is kept separate from sessionList.
 */
data class Event(
    val endDate: String? = null,
    val id: Int = 0,
    val isLocked: Boolean = false,
    val name: String? = null,
    val registrationUrl: String? = null,
    var sessionList: List<Session> = emptyList(),
    var showRSVP: Boolean = false,
    val speaker: String? = null,
    val startDate: String? = null,
    val webinarKey: String? = null,
    var isExpanded: ObservableBoolean = ObservableBoolean(false),
    var filteredSessionList: List<Session> = emptyList()
)
