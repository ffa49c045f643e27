/*
 * Holds notebooks read from the JSON key "data", a separate search list, and a maxLevel.
 */
package com.garritec.bean

import com.google.gson.annotations.SerializedName

data class NotebookList(
    val maxLevel: Int = 0,
    @SerializedName("data")
    val notes: MutableList<Notebook> = ArrayList(),
    val searchList: MutableList<Notebook> = ArrayList()
)
