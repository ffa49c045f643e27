/*
 * Carries one smart-path score and status record across Android parcels. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in that same order through
 * the constructor's named arguments, so the two must always change together. The nullable enum
 * travels as a flag int, optionally followed by its constant name.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.garritec.util.QbankEnums

/**
 * Because this is a data class, equals, hashCode and copy cover all fourteen constructor
 * properties, including the enum and both score forms.
 */
data class SmartPathStatsKotlin(
    var id: Int = 0,
    var name: String? = null,
    var targetScore: Double = 0.0,
    var userScore: Double = 0.0,
    var targetScoreInt: Int = 0,
    var userScoreInt: Int = 0,
    var targetQuestions: Int = 0,
    var questionsAttempted: Int = 0,
    var totalQuestions: Int = 0,
    var status: String? = null,
    var statusTypeId: Int = 0,
    var statusType: QbankEnums.CpaStatusTypes? = null,
    var recommendation: String? = null,
    var fullChapterName: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeDouble(targetScore)
        dest.writeDouble(userScore)
        dest.writeInt(targetScoreInt)
        dest.writeInt(userScoreInt)
        dest.writeInt(targetQuestions)
        dest.writeInt(questionsAttempted)
        dest.writeInt(totalQuestions)
        dest.writeString(status)
        dest.writeInt(statusTypeId)
        // A leading flag marks whether the enum name follows
        statusType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        dest.writeString(recommendation)
        dest.writeString(fullChapterName)
    }

    class Creator : Parcelable.Creator<SmartPathStatsKotlin> {
        override fun createFromParcel(source: Parcel): SmartPathStatsKotlin {
            return SmartPathStatsKotlin(
                id = source.readInt(),
                name = source.readString(),
                targetScore = source.readDouble(),
                userScore = source.readDouble(),
                targetScoreInt = source.readInt(),
                userScoreInt = source.readInt(),
                targetQuestions = source.readInt(),
                questionsAttempted = source.readInt(),
                totalQuestions = source.readInt(),
                status = source.readString(),
                statusTypeId = source.readInt(),
                statusType = if (source.readInt() == 0) null else {
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // current constant, and !! throws if the string read back is null.
                    QbankEnums.CpaStatusTypes.valueOf(source.readString()!!)
                },
                recommendation = source.readString(),
                fullChapterName = source.readString()
            )
        }

        override fun newArray(size: Int): Array<SmartPathStatsKotlin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartPathStatsKotlin> = Creator()
    }
}
