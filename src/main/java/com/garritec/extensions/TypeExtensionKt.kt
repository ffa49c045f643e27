package com.garritec.extensions

import androidx.databinding.ObservableBoolean

fun Int?.orZero(): Int = this ?: 0

fun Float?.orZero(): Float = this ?: 0.0f

fun ObservableBoolean.invert() {
    set(!get())
}

/**
 * Mutates in place and returns the same list; either index out of range throws before any element
 * is moved.
 */
fun <T> MutableList<T>.swap(idx1: Int, idx2: Int): List<T> {
    val temp = this[idx2]
    this[idx2] = this[idx1]
    this[idx1] = temp
    return this
}

/**
 * If this List is not empty, performs a call to [MutableList.clear]
 */
fun <T> MutableList<T>.clearIfNotEmpty() {
    if (isNotEmpty()) clear()
}

/**
 * Only makes sense to call this on [List]s that are immutable.
 * If the given [List] is not empty or null, the object that [takeIfNotEmpty] is called on is returned
 * Otherwise null is returned
 */
fun <T> List<T>?.takeIfNotEmpty(): List<T>? {
    // Returns null for both a null and an empty list.
    if (this?.isEmpty() != false) return null
    return this
}

fun <T> MutableList<T>.safeAddWithIndex(indexToAdd: Int, element: T) {
    // Accepts size as a valid index, which appends; any other out-of-range index is silently
    // ignored.
    if (indexToAdd in 0..size) {
        add(indexToAdd, element)
    }
}

val Boolean.intVal: Int
    get() = if (this) { 1 } else { 0 }
