/*
 * Carries a user answer and its percentage as nullable strings, and lets Android pass them between
 * components through a Parcel.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

data class AnswerStatisticsKotlin(
    val userAnswer: String? = null,
    val percentage: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: userAnswer first, then
     * percentage.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userAnswer)
        parcel.writeString(percentage)
    }

    class Creator : Parcelable.Creator<AnswerStatisticsKotlin> {
        override fun createFromParcel(parcel: Parcel): AnswerStatisticsKotlin {
            return AnswerStatisticsKotlin(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AnswerStatisticsKotlin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerStatisticsKotlin> = Creator()
    }
}
