/*
 * Holds per-difficulty question counts and passage id lists, each keyed by string, for passing
 * between Android components. The class is both Parcelable and Serializable. writeToParcel writes
 * the six maps in a fixed order: the three easy, medium and high count maps, then the three
 * passage id maps. CREATOR rebuilds them by reading in exactly that order, so a change to one side
 * needs the same change on the other. A null map and an empty map stay distinct after a round
 * trip.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class DifficultyLevelCounts(
    var easyQuestionsCountsObject: Map<String, Int>? = null,
    var mediumQuestionsCountsObject: Map<String, Int>? = null,
    var highQuestionsCountsObject: Map<String, Int>? = null,
    var easyPassageIdsListObject: Map<String, List<Int>>? = null,
    var mediumPassageIdsListObject: Map<String, List<Int>>? = null,
    var highPassageIdsListObject: Map<String, List<Int>>? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0
    /**
     * Each map starts with a presence flag. A null map writes only 0. A non-null map writes 1,
     * then its entry count, then its entries.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            //Handle Nullability of Objects
            easyQuestionsCountsObject?.let { easyQuestionsCountsObject ->
                writeInt(1)
                // The entry count tells the reader how many pairs to read. For example, {"a"=3,
                // "b"=5} is written as 1, 2, "a", 3, "b", 5.
                writeInt(easyQuestionsCountsObject.size)
                easyQuestionsCountsObject.forEach {
                    writeString(it.key)
                    writeInt(it.value)
                }
            } ?: kotlin.run { writeInt(0) }

            mediumQuestionsCountsObject?.let { mediumQuestionsCountsObject ->
                writeInt(1)
                writeInt(mediumQuestionsCountsObject.size)
                mediumQuestionsCountsObject.forEach {
                    writeString(it.key)
                    writeInt(it.value)
                }
            } ?: kotlin.run { writeInt(0) }

            highQuestionsCountsObject?.let { highQuestionsCountsObject ->
                writeInt(1)
                writeInt(highQuestionsCountsObject.size)
                highQuestionsCountsObject.forEach {
                    writeString(it.key)
                    writeInt(it.value)
                }
            } ?: kotlin.run { writeInt(0) }


            //Handle Nullability of Objects
            easyPassageIdsListObject?.let { easyPassageIdsListObject ->
                writeInt(1)
                // Each passage entry writes its key, then the length of its list, then each id.
                // For example, {"x"=[7, 9]} is written as 1, 1, "x", 2, 7, 9.
                writeInt(easyPassageIdsListObject.size)
                easyPassageIdsListObject.forEach {
                    writeString(it.key)
                    writeInt(it.value.size)
                    it.value.forEach { ids-> writeInt(ids) }
                }
            } ?: kotlin.run { writeInt(0) }

            mediumPassageIdsListObject?.let { mediumPassageIdsListObject ->
                writeInt(1)
                writeInt(mediumPassageIdsListObject.size)
                mediumPassageIdsListObject.forEach {
                    writeString(it.key)
                    writeInt(it.value.size)
                    it.value.forEach { ids-> writeInt(ids) }
                }
            } ?: kotlin.run { writeInt(0) }

            highPassageIdsListObject?.let { highPassageIdsListObject ->
                writeInt(1)
                writeInt(highPassageIdsListObject.size)
                highPassageIdsListObject.forEach {
                    writeString(it.key)
                    writeInt(it.value.size)
                    it.value.forEach { ids-> writeInt(ids) }
                }
            } ?: kotlin.run { writeInt(0) }
    }

    companion object CREATOR : Parcelable.Creator<DifficultyLevelCounts> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DifficultyLevelCounts = with(parcel){
            // The working maps are declared with String? keys because readString() returns a
            // nullable value. They are cast to the non-null key types when the object is built at
            // the end.
            var easyQuestionsCountsObject: LinkedHashMap<String?, Int>? = null
            var mediumQuestionsCountsObject: LinkedHashMap<String?, Int>? = null
            var highQuestionsCountsObject: LinkedHashMap<String?, Int>? = null
            var easyPassageIdsListObject: LinkedHashMap<String?, List<Int>>? = null
            var mediumPassageIdsListObject: LinkedHashMap<String?, List<Int>>? = null
            var highPassageIdsListObject: LinkedHashMap<String?, List<Int>>? = null

            // When the flag is 0, the map stays null and nothing more is read for it. When the
            // flag is 1 and the count is 0, an empty map is produced.
            if (readInt() != 0) {
                easyQuestionsCountsObject = linkedMapOf()
                repeat(readInt()) {
                    // The key is evaluated before the value, which matches the write order. A
                    // repeated key keeps only the last value read, and LinkedHashMap keeps the
                    // order in which keys were written.
                    easyQuestionsCountsObject[readString()] = readInt()
                }
            }

            if (readInt() != 0) {
                mediumQuestionsCountsObject = linkedMapOf()
                repeat(readInt()) {
                    mediumQuestionsCountsObject[readString()] = readInt()
                }
            }

            if (readInt() != 0) {
                highQuestionsCountsObject = linkedMapOf()
                repeat(readInt()) {
                    highQuestionsCountsObject[readString()] = readInt()
                }
            }

            if (readInt() != 0) {
                easyPassageIdsListObject = linkedMapOf()
                repeat(readInt()) {
                    val key = readString()
                    val arrayList = arrayListOf<Int>()
                    // The repeat index runs from 0 to n-1 and always equals the list's current
                    // size, so add(id, value) appends each id in its written order.
                    repeat(readInt()) {id->
                        arrayList.add(id, readInt())
                    }
                    easyPassageIdsListObject[key] = arrayList
                }
            }

            if (readInt() != 0) {
                mediumPassageIdsListObject = linkedMapOf()
                repeat(readInt()) {
                    val key = readString()
                    val arrayList = arrayListOf<Int>()
                    repeat(readInt()) {id->
                        arrayList.add(id, readInt())
                    }
                    mediumPassageIdsListObject[key] = arrayList
                }
            }

            if (readInt() != 0) {
                highPassageIdsListObject = linkedMapOf()
                repeat(readInt()) {
                    val key = readString()
                    val arrayList = arrayListOf<Int>()
                    repeat(readInt()) {id->
                        arrayList.add(id, readInt())
                    }
                    highPassageIdsListObject[key] = arrayList
                }
            }

            // These casts are unchecked because generic types are erased at runtime, so nothing
            // verifies the key or value types here.
            DifficultyLevelCounts(
                easyQuestionsCountsObject as Map<String, Int>?,
                mediumQuestionsCountsObject as Map<String, Int>?,
                highQuestionsCountsObject as Map<String, Int>?,
                easyPassageIdsListObject as Map<String, List<Int>>?,
                mediumPassageIdsListObject as Map<String, List<Int>>?,
                highPassageIdsListObject as Map<String, List<Int>>?)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<DifficultyLevelCounts?> {
            return arrayOfNulls(size)
        }
    }
}
