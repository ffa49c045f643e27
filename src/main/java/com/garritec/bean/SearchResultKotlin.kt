/*
 * Holds a search's full and filtered question lists plus three display flags, and flattens them
 * into an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order: a presence marker and size for questionList, a size for the filtered list, each
 * Question as a Serializable, then the three flags as ints.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchResultKotlin(
    var questionList: List<Question>? = emptyList(),
    /**
     * This list contains a filtered subset of all questions
     */
    var filteredQuestionList: List<Question> = emptyList(),
    var showSystems: Boolean = false,
    var showClientNeeds: Boolean = false,
    var showSkillsPassageTypes: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 1 or 0 records whether questionList is null, so a null list comes back as null
        // instead of as an empty list.
        questionList?.also { list->
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { dest.writeSerializable(it) }
        } ?: dest.writeInt(0)
        dest.writeInt(filteredQuestionList.size)
        filteredQuestionList.forEach { dest.writeSerializable(it) }
        dest.writeInt(if (showSystems) 1 else 0)
        dest.writeInt(if (showClientNeeds) 1 else 0)
        dest.writeInt(if (showSkillsPassageTypes) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResultKotlin> {
            override fun createFromParcel(parcel: Parcel): SearchResultKotlin {
                return SearchResultKotlin(
                    if (parcel.readInt() != 0) {
                        val list = mutableListOf<Question>()
                        repeat(parcel.readInt()){
                            list.add(parcel.readSerializable() as Question)
                        }
                        list
                    } else null,
                    mutableListOf<Question>().apply {
                        repeat(parcel.readInt()){
                            add(parcel.readSerializable() as Question)
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SearchResultKotlin?> {
                return arrayOfNulls(size)
            }
        }
    }
}
