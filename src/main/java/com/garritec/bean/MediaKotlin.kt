/*
 * Holds one media record parsed from JSON, where the JSON "id" field maps to mediaId, and lets it
 * pass between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * stay in step. Each field is written and read in one fixed order. The nullable mediaId, mediaType
 * and vocabularyList fields each carry a leading presence flag. Any field that is added or moved
 * needs the same change in both methods.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garritec.util.QbankEnums.MediaType
import java.util.ArrayList

data class MediaKotlin( var fileName: String? = null,

                   @SerializedName("id")
                   var mediaId: Int? = 0,
                   var mediaType: MediaType? = null,
                   var title: String? = null,
                   var updatedDate: String? = null,
                   var createdDate: String? = null,
                   var updatedBy: Int = 0,
                   var sequenceId  : Int = 0,
                   var baseUrl: String? = null,
                   var vocabularyList: List<Vocabulary>? = null,
                    var typeId: Int=0) : Parcelable {

    /**
     * Builds a record with only an id set; all other properties are null or zero.
     */
    constructor(id: Int?) : this(null, id, null,
        null, null, null, 0,0, null,null,0)


    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.fileName)
        if (this.mediaId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.mediaId?.let { dest.writeInt(it) }
        }
        if(this.mediaType == null){
            dest.writeInt(0)
        }else{
           dest.writeInt(1)
            // The enum is stored by its name and rebuilt with valueOf when read.
            dest.writeString(this.mediaType?.name)
        }
        dest.writeString(this.title)
        dest.writeString(this.updatedDate)
        dest.writeString(this.createdDate)
        dest.writeInt(this.updatedBy)
        dest.writeInt(this.sequenceId)
        dest.writeString(this.baseUrl)
        if(this.vocabularyList == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The count goes before the elements so the reader knows how many to read. An empty
            // list writes flag 1 and count 0, and reads back as an empty list, not null.
            dest.writeInt(this.vocabularyList!!.size)
                for (vocabulary in this.vocabularyList!!) {
                    // writeSerializable needs each Vocabulary to be Java-serializable.
                    dest.writeSerializable(vocabulary)
                }
        }
        dest.writeInt(this.typeId)
    }

    companion object CREATOR : Parcelable.Creator<MediaKotlin> {
        /**
         * Reads values in exactly the order writeToParcel wrote them; on flag 0 the empty branch
         * leaves the value null.
         */
        override fun createFromParcel(parcel: Parcel): MediaKotlin {
            val fileName = parcel.readString()
            var mediaId : Int? = null
            if (parcel.readInt() == 0) {
            } else {
                mediaId = parcel.readInt()
            }
            var mediaType : MediaType? = null
            if (parcel.readInt() == 0) {
            } else {
                // valueOf throws if the stored name matches no MediaType constant.
                mediaType = MediaType.valueOf(parcel.readString()!!)
            }
            val title = parcel.readString()
            val updatedDate = parcel.readString()
            val createdDate = parcel.readString()
            val updatedBy = parcel.readInt()
            val sequenceId = parcel.readInt()
            val baseURL = parcel.readString()

            var vocabularyList:MutableList<Vocabulary>? = null
            if (parcel.readInt() == 0) {
            } else {
                val countList = parcel.readInt()
                vocabularyList  = ArrayList<Vocabulary>(countList)
                for (i in 0 until countList) {
                    // Each element is cast back to Vocabulary; for example, a count of 3 reads
                    // three serialized objects.
                    vocabularyList.add(parcel.readSerializable() as Vocabulary)
                }
            }
            // typeId is written last, so it must also be read last.
            val typeId =parcel.readInt()
            return MediaKotlin(fileName, mediaId,mediaType,title,updatedDate,createdDate,
                updatedBy,sequenceId,baseURL, vocabularyList,typeId)
        }

        override fun newArray(size: Int): Array<MediaKotlin?> {
            return arrayOfNulls(size)
        }

    }
}
