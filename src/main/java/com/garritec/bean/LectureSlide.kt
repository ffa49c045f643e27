/*
 * Carries one lecture slide's ID, sequence number and text, and flattens them into an Android
 * Parcel. writeToParcel and Creator.createFromParcel must use one field order: two ints, then a
 * nullable string.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @param slideId           Slide ID.
 * @param sequenceId        Slide sequence number.
 * @param slideText         Slide text.
 */
data class LectureSlide(
        val slideId: Int,
        val sequenceId: Int,
        val slideText: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    //region Creator
    class Creator : Parcelable.Creator<LectureSlide> {

        /**
         * Kotlin evaluates these arguments in source order, so each read takes the next value in
         * the order writeToParcel wrote it. Reordering these lines would put values into the wrong
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): LectureSlide {
            return LectureSlide(
                    slideId = parcel.readInt(),
                    sequenceId = parcel.readInt(),
                    slideText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LectureSlide?> {
            return arrayOfNulls(size)
        }
    }
    //endregion

    //region Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(slideId)
            writeInt(sequenceId)
            writeString(slideText)
        }
    }
    //endregion

}
