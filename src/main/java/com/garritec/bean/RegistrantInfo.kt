/*
 * Carries a registrant's join URL, RSVP flag and session id, all defaulted.
 */
package com.garritec.bean

data class RegistrantInfo(
    public val joinUrl: String? = null,
    public val rsvp: Boolean = false,
    public val sessionId: Int = 0
)
