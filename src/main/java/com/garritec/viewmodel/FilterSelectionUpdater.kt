/*
 * Ignores both key and value and returns the shouldCheck it was built with.
 */
package com.garritec.viewmodel

class FilterSelectionUpdater(private val shouldCheck: Boolean) : (String, Boolean) -> Boolean {
    override fun invoke(key: String, value: Boolean) = shouldCheck
}
