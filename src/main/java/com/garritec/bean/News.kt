/*
 * A serializable holder for two optional strings, deviceSpecific and web, both defaulting to null.
 */
package com.garritec.bean

import java.io.Serializable

data class News(
    val deviceSpecific: String? = null,

    val web: String? = null,

) : Serializable
