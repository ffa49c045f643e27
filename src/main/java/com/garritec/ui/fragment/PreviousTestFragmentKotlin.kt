package com.garritec.ui.fragment

// Writes value only when it and the array are present and position is within bounds.
private fun IntArray?.safeSet(position: Int, value: Int?) {
    // A null value, a null array or an out-of-range position each leave the array untouched; for
    // example, position 3 on a size-3 array writes nothing.
    if (value == null) return
    val array = this ?: return
    if (position in array.indices) array[position] = value
}
