/*
 * Carries an assessment score, a USMLE score and a rank suffix in a form that can be passed
 * between Android components.
 */
package com.garritec.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimScoreKotlin(
    @SerializedName("assessmentScore")
    val assessmentScore: Double = 0.0,

    @SerializedName("usmleScore")
    val usmleScore: Int = 0,

    @SerializedName("rankTrailingLetters")
    val rankTrailingLetters: String? = null
) : Parcelable
