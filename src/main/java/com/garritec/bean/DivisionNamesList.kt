/*
 * Flattens a question-bank's section and division lists, id-keyed lookup maps and subscription ids
 * into an Android Parcel and rebuilds them. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in exactly the same order, because a Parcel is read back sequentially with no field
 * names. Each nullable collection is framed as a presence flag (0 or 1), then a count, then its
 * elements, so null and empty survive the round trip as distinct values. Sections use their own
 * parcel routines, while divisions go through Java serialization.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The three maps are var while everything else is val, so they can be replaced after construction.
 * The writer therefore reads them with !! because Kotlin cannot smart-cast a mutable property.
 */
data class DivisionNamesList(
    val sectionList: List<Section>? = null,
    val superDivisionList: List<Division>? = null,
    val subDivisionList: List<Division>? = null,
    var superDivMap: Map<Int, Division>? = null,
    var subDivMap: Map<Int, Division>? = null,
    var sectionMap: Map<Int, Section>? = null,
    val subscriptionIds: List<Int>? = null,
    val qbankId: Int = 0,
    val qbankName: String? = null
) : Parcelable {

    /**
     * Returning 0 declares that no parcelled content needs special handling such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Example: a sectionList of two sections writes 1, then 2, then both sections, while a null
     * list writes only 0 and an empty list writes 1 then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (sectionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionList.size)
            for (entry in sectionList) {
                entry.writeToParcel(parcel, flags)
            }
        }

        if (superDivisionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(superDivisionList.size)
            for (entry in superDivisionList) {
                parcel.writeSerializable(entry)
            }
        }

        if (subDivisionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subDivisionList.size)
            for (entry in subDivisionList) {
                parcel.writeSerializable(entry)
            }
        }

        // Each map entry is written as its Int key followed by its value, so the reader can call
        // put once per entry in the same order.
        if (superDivMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(superDivMap!!.size)
            for (entry in superDivMap!!.entries) {
                parcel.writeInt(entry.key)
                parcel.writeSerializable(entry.value)
            }
        }

        if (subDivMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subDivMap!!.size)
            for (entry in subDivMap!!.entries) {
                parcel.writeInt(entry.key)
                parcel.writeSerializable(entry.value)
            }
        }

        if (sectionMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionMap!!.size)
            for (entry in sectionMap!!.entries) {
                parcel.writeInt(entry.key)
                // Sections are written with their own writeToParcel, and the reader pairs this
                // with Section.createFromParcel.
                entry.value.writeToParcel(parcel, flags)
            }
        }

        if (subscriptionIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriptionIds.size)
            for (entry in subscriptionIds) {
                parcel.writeInt(entry)
            }
        }

        // These two scalars come last, so createFromParcel reads them only after every collection
        // block has been consumed.
        parcel.writeInt(qbankId)
        parcel.writeString(qbankName)
    }

    /**
     * Naming the companion CREATOR gives Android the static creator field it looks up to rebuild
     * this Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<DivisionNamesList> {
        override fun createFromParcel(parcel: Parcel): DivisionNamesList {


            // The first readInt is the presence flag, and only when it is nonzero is the second
            // readInt taken as the element count and used to presize the list.
            val sectionList : ArrayList<Section>? =
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { count ->
                        ArrayList<Section>(count).apply {
                            repeat(count) {
                                add(Section.createFromParcel(parcel))
                            }
                        }
                    }

            val superDivisionList : ArrayList<Division>? =
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { count ->
                        ArrayList<Division>(count).apply {
                            repeat(count) {
                                // readSerializable returns an untyped object, so the cast to
                                // Division fails if the stream is out of step with the writer.
                                add(parcel.readSerializable() as Division)
                            }
                        }
                    }

            val subDivisionList : ArrayList<Division>? =
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { count ->
                        ArrayList<Division>(count).apply {
                            repeat(count) {
                                add(parcel.readSerializable() as Division)
                            }
                        }
                    }

            // LinkedHashMap keeps entries in the order they were written, so the rebuilt map
            // iterates in the same order as the source map did.
            val superDivMap : LinkedHashMap<Int, Division>? =
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { count ->
                        LinkedHashMap<Int, Division>(count).apply {
                            repeat(count) {
                                put(parcel.readInt(), parcel.readSerializable() as Division)
                            }
                        }
                    }

            val subDivMap : LinkedHashMap<Int, Division>? =
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { count ->
                        LinkedHashMap<Int, Division>(count).apply {
                            repeat(count) {
                                put(parcel.readInt(), parcel.readSerializable() as Division)
                            }
                        }
                    }

            val sectionMap : LinkedHashMap<Int, Section>? =
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { count ->
                        LinkedHashMap<Int, Section>(count).apply {
                            repeat(count) {
                                put(parcel.readInt(), Section.createFromParcel(parcel))
                            }
                        }
                    }

            val subscriptionIds : ArrayList<Int>? =
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { count ->
                        ArrayList<Int>(count).apply {
                            repeat(count) {
                                add(parcel.readInt())
                            }
                        }
                    }

            // Kotlin evaluates arguments left to right, so qbankId is read before qbankName,
            // matching the write order.
            return DivisionNamesList(
                sectionList,
                superDivisionList,
                subDivisionList,
                superDivMap,
                subDivMap,
                sectionMap,
                subscriptionIds,
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Supports creating arrays of this type, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<DivisionNamesList?> {
            return arrayOfNulls(size)
        }
    }
}
