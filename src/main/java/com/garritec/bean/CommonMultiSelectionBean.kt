package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState

/**
 * This class is used as selection criteria bean.
 *
 * @property id standard identifier for any category
 * @property name standard name for any category
 * @property totalCountOrDuration is the total count or duration for any category
 * @property freeTrialCount is no of free trial for any category
 * @property childList is containing sub category list which are associated with the parent category
 * @property isLocked determines the lock and unlock the category
 * @property isExpanded determines the expended and collapsed the category
 * @property checkStatus determines the checkbox status for any particular category
 * @property dataType determines the data type of the category
 * @property isEditable determines whether the category can be edited
 */

data class CommonMultiSelectionBean(
    val id: Int,
    val name: String?,
    var totalCountOrDuration: Int = 0,
    val freeTrialCount: Int = 0,
    val childList: MutableList<CommonMultiSelectionBean> = mutableListOf(),
    val isLocked: Boolean = false,
    val isExpanded: ObservableBoolean = ObservableBoolean(false),
    var checkStatus: ObservableField<CheckBoxCheckedState> = ObservableField(CheckBoxCheckedState.UNCHECKED),
    val dataType: String = "",
    var isEditable: Boolean = true
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),

        parcel.run {
            val list = mutableListOf<CommonMultiSelectionBean>()
            // The count written before the children sets how many nested beans to read, and each
            // child recursively consumes its own fields and children.
            repeat(this.readInt()) {
                list.add(
                    CommonMultiSelectionBean(this)
                )
            }
            list
        },
        parcel.readInt() != 0,
        parcel.readParcelable<ObservableBoolean>(CommonMultiSelectionBean::class.java.classLoader)!!,
        parcel.readSerializable() as ObservableField<CheckBoxCheckedState>,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Will write all the data to parcel object as sequence which should be same as we kept at the time of writing the data
     * and the same sequence will be followed while restoring the data.
     *
     * @param parcel is the of container reference covering all the data
     * @param flags identifier for special handlings required for the object
     */

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(totalCountOrDuration)
        parcel.writeInt(freeTrialCount)
        parcel.writeInt(childList.size)
        childList.forEach {
            // Children are written inline rather than as separate parcelables, matching the
            // recursive constructor read.
            it.writeToParcel(parcel, flags)
        }
        // Booleans travel as 1 or 0 and are read back as "not zero", so any nonzero value restores
        // true.
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeParcelable(isExpanded, flags)
        // The observable check state is written as a Serializable and cast back on read; its held
        // value must also be serializable.
        parcel.writeSerializable(checkStatus)
        // dataType is read back with a non-null assertion, which holds because the property is a
        // non-null String.
        parcel.writeString(dataType)
        parcel.writeInt(if (isEditable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CommonMultiSelectionBean> {

        /**
         * @param parcel is the parcel container from which we can get the data
         * @return the object with the provided data
         */

        override fun createFromParcel(parcel: Parcel): CommonMultiSelectionBean {
            return CommonMultiSelectionBean(parcel)
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<CommonMultiSelectionBean?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * This method will prepare the copy of current bean object and return to requested entity.
     *
     * @return the deep copied object to entity.
     */

    fun deepCopy(): CommonMultiSelectionBean = CommonMultiSelectionBean(
        id = id, name = name,
        totalCountOrDuration = totalCountOrDuration,
        freeTrialCount = freeTrialCount,
        childList = childList.map { children -> children.deepCopy() }.toMutableList(),
        isLocked = isLocked,
        isExpanded = ObservableBoolean(isExpanded.get()),
        checkStatus = ObservableField(checkStatus.get()),
        dataType = dataType,
        isEditable = isEditable
    )
}
