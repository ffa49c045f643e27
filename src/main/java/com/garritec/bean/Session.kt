/*
 * Holds one event session's dates, speaker, join link and recordings; every field has a default,
 * and only joinUrl and rsvp can be reassigned.
 */
package com.garritec.bean

data class Session(
    val endDate: String? = null,
    val eventId: Int = 0,
    val expiryDate: String? = null,
    val id: Int = 0,
    var joinUrl: String? = null,
    val name: String? = null,
    val recordingList: List<Recording>? = null,
    var rsvp: Boolean = false,
    val speaker: String? = null,
    val startDate: String? = null,
    val timeZone: String? = null,
    val typeId: Int = 0
)
