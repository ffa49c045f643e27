package com.garritec.bean

/**
 * Two nullable strings, one for the device and one for the web.
 */
data class News(
    val deviceSpecific: String? = null,

    val web: String? = null,

)
