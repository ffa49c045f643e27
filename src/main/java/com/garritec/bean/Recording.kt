/*
 * Holds a recording's play URL and sequence number, both with defaults.
 */
package com.garritec.bean

data class Recording(
        val playUrl: String? = null,
        val sequenceId: Int = 0
)
