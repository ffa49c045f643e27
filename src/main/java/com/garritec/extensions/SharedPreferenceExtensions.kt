/*
 * Reads typed preferences by choosing the getter from the default's runtime type; runIfExisted
 * checks the key first, and defaultPrefValue supplies a zero-like default from the reified type.
 */
package com.garritec.extensions

import android.content.SharedPreferences

/**
 * The default argument is evaluated before the contains check, so an unsupported T such as Double
 * throws even when the key is missing.
 */
inline fun <reified T> SharedPreferences.runIfExisted(
    key: String,
    defaultValue: T = defaultPrefValue(),
    action: (T) -> Unit
) {
    if (contains(key)) {
        action(getValue(key, defaultValue))
    }
}

inline fun <reified T> SharedPreferences.getValue(key: String, defaultValue: T): T {
    return when (defaultValue) {
        is Int -> getInt(key, defaultValue)
        is Float -> getFloat(key, defaultValue)
        is Long -> getLong(key, defaultValue)
        is Boolean -> getBoolean(key, defaultValue)
        is String -> getString(key, defaultValue)
        else -> throw UnsupportedOperationException("Illegal value type for SharedPreference")
    } as T
}

inline fun <reified T> defaultPrefValue(): T = when (T::class) {
    Int::class -> 0
    Float::class -> 0f
    Long::class -> 0L
    Boolean::class -> false
    String::class -> ""
    else -> throw IllegalArgumentException("Illegal value type for SharedPreference")
} as T
