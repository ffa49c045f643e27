/*
 * Holds one message-center entry (sender, thread, subject, body, read and archive flags, an
 * optional department, chapter, lecture and question) and passes it between Android components as
 * a Parcelable. writeToParcel and the private parcel constructor must handle the fields in exactly
 * the same order and types. The nullable department and questionId are each preceded by a 0/1
 * presence flag. The formatting helpers reparse dateCreated through CommonUtils.formatDate to
 * produce display strings.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnumsKotlin

/**
 * A data class, so equals and hashCode include the var fields; toggling isMessageSelected or
 * isRead changes equality while the object sits in a set or map.
 */
data class Messages(

        val id: String? = null,

        val messageCenterId: String? = null,

        val dateCreated: String? = null,

        val dateUpdated: String? = null,

        val sentBy: Int = 0,

        val senderName: String? = null,

        val threadId: String? = null,

        val replyId: String? = null,

        val subject: String? = null,

        val message: String? = null,

        var isRead: Boolean = false,

        var isArchived: Boolean = false,

        val messageStatus: Int = 0,

        var isMessageSelected: Boolean = false,

        var department: Department? = null,

        var chapterSubject: String? = null,

        var lectureTitle: String? = null,

        var questionId: Int? = null,

        var isAnnouncement: Boolean = false,

) : Parcelable {


    // Reads the fields in the order written by writeToParcel
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else Department.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0)

    /**
     * Expects dateCreated in the pattern with milliseconds and reformats it as an abbreviated
     * month, two-digit day and four-digit year.
     */
    val formattedDateCreated: String? get() {
        return CommonUtils.formatDate(this.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSS", "MMM dd, yyyy")
    }

    /**
     * @return message time in 'hh:mm a' format
     */
    fun getFormattedTimeCreated(): String? {
        // The output uses a 12-hour clock with an AM/PM marker.
        return CommonUtils.formatDate(this.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSS", "hh:mm a")
    }

    /**
     * Pairs this message with the requested operation type.
     */
    fun toSingleMessageOperation(operationType: QbankEnumsKotlin.MessageOperationType): SingleMessageOperation {
        return SingleMessageOperation(this, operationType)
    }

    /**
     * Booleans are written as 1 or 0 ints; any change here needs the same change, in the same
     * position, in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(messageCenterId)
        parcel.writeString(dateCreated)
        parcel.writeString(dateUpdated)
        parcel.writeInt(sentBy)
        parcel.writeString(senderName)
        parcel.writeString(threadId)
        parcel.writeString(replyId)
        parcel.writeString(subject)
        parcel.writeString(message)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(if (isArchived) 1 else 0)
        parcel.writeInt(messageStatus)
        parcel.writeInt(if (isMessageSelected) 1 else 0)
        // The flag is written first so the reader knows whether Department.CREATOR must be called;
        // Department writes its own fields inline.
        department.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(chapterSubject)
        parcel.writeString(lectureTitle)
        // The flag keeps null apart from zero; for example, a questionId of 0 is written as 1 then
        // 0 and restored as 0.
        questionId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(if (isAnnouncement) 1 else 0)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, so this companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<Messages> {
        override fun createFromParcel(parcel: Parcel): Messages {
            return Messages(parcel)
        }

        override fun newArray(size: Int): Array<Messages?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * For example, questionId 42 gives "QID 42"; both null and 0 give null.
     */
    val formattedQuestionId: String? get() {
        return  this.questionId?.let {
            if(it != 0){
                "QID ${this.questionId}"
            } else null
        }
    }
}
