/*
 * Holds a score, a rank and the rank's trailing letters, and parcels them for Android in field
 * order. formattedRank turns rank 3 with letters "rd" into HTML "3<sup><small>rd</small></sup>",
 * parsed into a styled Spanned.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned

data class PerformancePercentileRank(val score: Int, val rank: Int,
                                     val rankTrailingLetters: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(score)
        dest.writeInt(rank)
        // A null suffix is written as a null string and read back as null. formattedRank then
        // shows only the number, so rank 3 renders as just 3.
        dest.writeString(rankTrailingLetters)
    }

    // Rank with its ordinal suffix rendered as small superscript text
    val formattedRank: Spanned
        get() = Html.fromHtml("$rank<sup><small>${rankTrailingLetters.orEmpty()}</small></sup>", Html.FROM_HTML_MODE_COMPACT)

    companion object CREATOR : Parcelable.Creator<PerformancePercentileRank> {
        override fun createFromParcel(parcel: Parcel): PerformancePercentileRank =
            PerformancePercentileRank(parcel.readInt(), parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<PerformancePercentileRank?> = arrayOfNulls(size)
    }
}
