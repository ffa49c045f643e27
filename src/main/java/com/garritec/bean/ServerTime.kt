package com.garritec.bean

/**
 * The server's current time as returned by getServerTime; webinar session status is judged
 * against it rather than the device clock.
 */
data class ServerTime(
    val time: String? = null
)
