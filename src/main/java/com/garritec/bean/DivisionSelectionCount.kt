/*
 * Holds one division's question and abstract counts together with a bindable checked flag, and
 * carries it between Android components as a Parcel. The secondary constructors take a plain
 * Boolean, wrap it in a new ObservableBoolean and fill the fields they omit with 0 or null.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

data class DivisionSelectionCount(
    var id: Int = 0,
    var name: String? = null,
    var questionCount: Int = 0,
    var abstractCount: Int = 0,
    var isChecked: ObservableBoolean = ObservableBoolean(false),
    var parentDivisionId: Int = 0,
    var parentDivisionName: String? = null,
    var index: Int = 0,
    var ngnQuestionCount: Int = 0
) : Parcelable {

    /**
     * Parent id, parent name, index and ngnQuestionCount all fall back to 0 or null.
     */
    constructor(id: Int, name: String?, questionCount: Int, abstractCount: Int, isChecked: Boolean) : this(
        id, name, questionCount, abstractCount, ObservableBoolean(isChecked), 0, null, 0, 0
    )

    /**
     * The parent id and name come third and fourth here but are passed to the sixth and seventh
     * slots of the primary constructor, and index stays 0.
     */
    constructor(
        id: Int,
        name: String?,
        parentDivisionId: Int,
        parentDivName: String?,
        questionCount: Int,
        abstractCount: Int,
        isChecked: Boolean,
        ngnQuestionCount: Int
    ) : this(
        id,
        name,
        questionCount,
        abstractCount,
        ObservableBoolean(isChecked),
        parentDivisionId,
        parentDivName,
        0,
        ngnQuestionCount
    )

    /**
     * Same as the constructor above, except that ngnQuestionCount stays 0.
     */
    constructor(
        id: Int,
        name: String?,
        parentDivisionId: Int,
        parentDivName: String?,
        questionCount: Int,
        abstractCount: Int,
        isChecked: Boolean
    ) : this(
        id, name, questionCount, abstractCount, ObservableBoolean(isChecked), parentDivisionId, parentDivName, 0, 0
    )

    constructor(
        id: Int,
        name: String?,
        questionCount: Int,
        abstractCount: Int,
        isChecked: Boolean,
        index: Int
    ) : this(id, name, questionCount, abstractCount, ObservableBoolean(isChecked), 0, null, index, 0)

    /**
     * Setting this changes the existing ObservableBoolean instead of replacing it, so bindings on
     * isChecked still see the change.
     */
    var checked: Boolean
        get() = isChecked.get()
        set(checked) {
            this.isChecked.set(checked)
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(questionCount)
        parcel.writeInt(abstractCount)
        // The flag is written as a nested Parcelable, so reading it back needs a class loader.
        parcel.writeParcelable(isChecked, flags)
        parcel.writeInt(parentDivisionId)
        parcel.writeString(parentDivisionName)
        parcel.writeInt(index)
        parcel.writeInt(ngnQuestionCount)
    }

    companion object CREATOR : Parcelable.Creator<DivisionSelectionCount> {
        override fun createFromParcel(parcel: Parcel): DivisionSelectionCount {
            // Reads the nine values in the same order writeToParcel wrote them, so swapping any
            // two ints would move counts into the wrong fields. The !! throws if the nested flag
            // comes back null.
            return DivisionSelectionCount(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable<ObservableBoolean>(DivisionSelectionCount::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DivisionSelectionCount?> {
            return arrayOfNulls(size)
        }
    }

}
