/*
 * Reads Parcelable and Serializable values from bundles and intents by a reified type. Bundle
 * Parcelable reads go through BundleCompat. The Serializable and Intent reads call the typed
 * platform getters on Android 13 (TIRAMISU) and above. Older versions use the deprecated untyped
 * getters with a safe cast, so a value of another type yields null rather than a
 * ClassCastException.
 */
package com.garritec.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import java.io.Serializable

inline fun <reified T : Parcelable> Bundle.getParcelableList(key: String): List<T>? =
    BundleCompat.getParcelableArrayList(this, key, T::class.java)

inline fun <reified T : Serializable> Bundle.customGetSerializable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getSerializable(key) as? T
    }

inline fun <reified T : Parcelable> Bundle.customGetParcelable(key: String): T? =
    BundleCompat.getParcelable(this, key, T::class.java)

inline fun <reified T : Parcelable> Intent.getCustomParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableExtra<Parcelable>(key) as? T
    }
