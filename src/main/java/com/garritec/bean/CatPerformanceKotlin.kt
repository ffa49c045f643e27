/*
 * Carries a percentile rank, its suffix and a difficulty multiplier, and formats them for display.
 * Parcelable is written by hand: writeToParcel and the nested Creator must handle the three fields
 * in the same order.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned

data class CatPerformanceKotlin(
    var adjPercentileRank: Int = 0,
    val avgDifficultyMultiplier: Float = 0.0f,
    val adjPercentileRankTrailingLetters: String? = null
) : Parcelable {

    /**
     * Builds HTML that shows the suffix as small superscript, so 42 with "nd" reads as 42 with a
     * raised "nd".
     */
    fun getFormattedPercentileRank(): Spanned {
        // A null suffix is rendered as an empty superscript.
        val percentileRank =
            "$adjPercentileRank<sup><small>${adjPercentileRankTrailingLetters ?: ""}</small></sup>"
        return Html.fromHtml(percentileRank, Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Shifts by 0.5, so a multiplier of 1.2 becomes 0.7.
     */
    fun getScaledAvgDifficultyMultiplier() = (avgDifficultyMultiplier - 0.5f)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adjPercentileRank)
        parcel.writeFloat(avgDifficultyMultiplier)
        parcel.writeString(adjPercentileRankTrailingLetters)
    }

    class Creator : Parcelable.Creator<CatPerformanceKotlin> {

        override fun createFromParcel(parcel: Parcel): CatPerformanceKotlin {
            return CatPerformanceKotlin(parcel.readInt(), parcel.readFloat(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CatPerformanceKotlin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatPerformanceKotlin> = Creator()
    }
}
