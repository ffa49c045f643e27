/*
 * Holds one test record's dates, counts, names and mode values. Gson fills it from JSON, where
 * each @SerializedName maps a JSON key to a property name. Android's Parcelable contract carries
 * it between components. The Parcel constructor reads the values back in exactly the order
 * writeToParcel writes them, and CREATOR builds new instances through that constructor. The
 * nullable Int and the nullable enum are each written after a 0/1 presence flag.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garritec.util.QbankEnums

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Any key
 * missing from the JSON or the parcel source keeps the default shown here.
 */
data class TestRecordKotlin(

        @SerializedName("id")
        val testIndex: Int = 0,

        @SerializedName("dateCreated")
        val testDate: String? = null,

        @SerializedName("dateStarted")
        val testStartedDate: String? = null,

        val isEnded: Boolean = false,

        val totalQuestions: Int = 0,

        @SerializedName("totalQuestionCorrect")
        val totalCorrect: Int = 0,

        @SerializedName("subDivisionName")
        val subDivName: String? = null,

        @SerializedName("superDivisionName")
        val superDivName: String? = null,

        @SerializedName("competencyName")
        val clientNeedsName: String? = null,

        val skillName: String? = null,

        val passageTypeName: String? = null,

        var testModeId: Int = 0,

        @SerializedName("testMode")
        var testModeString: String? = null,

        val blockId: Int = 0,

        val isStarted: Boolean = false,

        var percentile: Int = 0,

        @SerializedName("sectionId")
        var sectionIdFromService: Int? = null,

        val sectionName: String? = null,

        var testName: String? = null,

        var testTypeId: Int = 0,

        var testTypeName: String? = null,

        @SerializedName("totalTest")
        var totalTests: Int = 0,

        var testCompleted: Int = 0,

        var parentTestRecordId: Int = 0,

        var testSLNo: Int = 0,

        val corrtoincorr: Int = 0,

        val incorrtoincorr: Int = 0,

        val incorrtocorr: Int = 0,

        var testModeEnum: QbankEnums.TestMode? = null,

        var questionModeString: String? = null,

        val timeInMs: Long = 0,

        val started: Int = 0,

        val score: Int = 0,

        var sectionIdVal: Int = 0,

        var questionModes: String? = null,

        val questionTargetTypeIds: String? = null,

        val weightScored: Int = 0,

        val totalWeight: Int = 0,

        val ngnTotalQuestions: Int = 0,

        val testTypes: String? = null,

        val canResume: Boolean = false,

        val canExtendTime: Boolean = false,


        val testSource: Int = 0
) : Parcelable {
    // Reads values by position only, so each read must line up with the parameter order and with
    // the matching write in writeToParcel. Booleans come back as an int, where any non-zero value
    // means true. The two nullable values read their flag first: a flag of 0 yields null and
    // nothing more is read for that slot.
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() != 0) QbankEnums.TestMode.valueOf(parcel.readString()!!) else null,
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt()
    )

    // Adding, removing or reordering a property requires the same change at the same position here
    // and in the Parcel constructor; otherwise every later value is read into the wrong field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(testIndex)
        parcel.writeString(testDate)
        parcel.writeString(testStartedDate)
        // Booleans are stored as 1 or 0 because the reader turns them back with != 0.
        parcel.writeInt(if (isEnded) 1 else 0)
        parcel.writeInt(totalQuestions)
        parcel.writeInt(totalCorrect)
        parcel.writeString(subDivName)
        parcel.writeString(superDivName)
        parcel.writeString(clientNeedsName)
        parcel.writeString(skillName)
        parcel.writeString(passageTypeName)
        parcel.writeInt(testModeId)
        parcel.writeString(testModeString)
        parcel.writeInt(blockId)
        parcel.writeInt(if (isStarted) 1 else 0)
        parcel.writeInt(percentile)
        // A flag goes first so null can be told apart from a real value. For example, null writes
        // just 0, while 7 writes 1 and then 7. The reader uses the flag to decide whether a second
        // int follows.
        if (sectionIdFromService == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionIdFromService!!)
        }
        parcel.writeString(sectionName)
        parcel.writeString(testName)
        parcel.writeInt(testTypeId)
        parcel.writeString(testTypeName)
        parcel.writeInt(totalTests)
        parcel.writeInt(testCompleted)
        parcel.writeInt(parentTestRecordId)
        parcel.writeInt(testSLNo)
        parcel.writeInt(corrtoincorr)
        parcel.writeInt(incorrtoincorr)
        parcel.writeInt(incorrtocorr)
        // The enum is sent by its constant name, and the reader rebuilds it with TestMode.valueOf.
        // That call throws if the name does not match a constant exactly.
        if(testModeEnum == null){
            parcel.writeInt(0)
        } else{
        parcel.writeInt(1)
        parcel.writeString(testModeEnum?.name)
        }
        parcel.writeString(questionModeString)
        // timeInMs is the only Long, so it must stay paired with readLong at this position.
        parcel.writeLong(timeInMs)
        parcel.writeInt(started)
        parcel.writeInt(score)
        parcel.writeInt(sectionIdVal)
        parcel.writeString(questionModes)
        parcel.writeString(questionTargetTypeIds)
        parcel.writeInt(weightScored)
        parcel.writeInt(totalWeight)
        parcel.writeInt(ngnTotalQuestions)
        parcel.writeString(testTypes)
        // canResume and canExtendTime are the last two booleans, followed by testSource as the
        // final int; together they close the sequence the constructor expects.
        parcel.writeInt(if (canResume) 1 else 0)
        parcel.writeInt(if (canExtendTime) 1 else 0)
        parcel.writeInt(testSource)
    }

    // Returns 0 because the written contents hold only primitives and strings, with no file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }



    // Naming the companion object CREATOR exposes the static field that Android's Parcelable
    // contract looks up to rebuild this class from a Parcel.
    companion object CREATOR : Parcelable.Creator<TestRecordKotlin> {
        override fun createFromParcel(parcel: Parcel): TestRecordKotlin {
            return TestRecordKotlin(parcel)
        }

        /**
         * Returns an array of null slots sized by the caller.
         */
        override fun newArray(size: Int): Array<TestRecordKotlin?> {
            return arrayOfNulls(size)
        }
    }
}
