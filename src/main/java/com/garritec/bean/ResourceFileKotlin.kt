/*
 * Describes a resource file that can hold nested resource files, and passes it through a Parcel.
 * writeToParcel flattens the object and its children depth-first, and Creator reads the fields
 * back in that same order, rebuilding children recursively. fullFilePath caches its joined path in
 * fullUrl.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable

data class ResourceFileKotlin(val constructLeftNav: Boolean,
                              val fileName: String,
                              val fileTitle: String,
                              val folderPath: String,
                              val id: Int,
                              val leftNavFromLectureList: Boolean,
                              val resourceTypeId: Int,
                              val sequenceId: Int,
                              val resourcesList: List<ResourceFileKotlin>?) : Parcelable {

    /**
     * Stays null until fullFilePath runs. It lives outside the constructor, so it is left out of
     * equals, hashCode and copy and is never parcelled. The path is joined with no separator: "a/"
     * + "b/" + "c.pdf" gives "a/b/c.pdf".
     */
    var fullUrl: String? = null

    // Builds the full path and keeps it in fullUrl
    fun fullFilePath(basePath: String): String = (basePath + folderPath + fileName)
            .also { fullUrl = it }

    /**
     * The check is case-sensitive, so "x.HTML" returns false.
     */
    fun isHtml(): Boolean {
        return fileName.endsWith(".html")
    }

    fun isPdf(): Boolean {
        return fileName.endsWith(".pdf")
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Booleans go in as 1 or 0, and Creator reads them back in exactly this order.
            writeInt(if (constructLeftNav) 1 else 0)
            writeString(fileName)
            writeString(fileTitle)
            writeString(folderPath)
            writeInt(id)
            writeInt(if (leftNavFromLectureList) 1 else 0)
            writeInt(resourceTypeId)
            writeInt(sequenceId)
            // The flag separates a null list (0) from an empty one (1 followed by size 0).
            if (resourcesList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(resourcesList.size)
                for (element in resourcesList) {
                    // Each child is written inline after the count and recursively includes its
                    // own children.
                    element.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ResourceFileKotlin> {

        override fun createFromParcel(parcel: Parcel): ResourceFileKotlin {
            val constructLeftNav = parcel.readInt() != 0
            // The constructor takes non-null strings, so a null read here throws.
            val fileName = parcel.readString()!!
            val fileTitle = parcel.readString()!!
            val folderPath = parcel.readString()!!
            val id = parcel.readInt()
            val leftNavFromLectureList = parcel.readInt() != 0
            val resourceTypeId = parcel.readInt()
            val sequenceId = parcel.readInt()
            var resourcesList: MutableList<ResourceFileKotlin>? = null

            if (parcel.readInt() != 0) {
                val resourcesSize = parcel.readInt()
                resourcesList = ArrayList<ResourceFileKotlin>(resourcesSize)
                repeat(resourcesSize) {
                    // The recursive call consumes one child's full record, including its own
                    // nested list.
                    resourcesList.add(createFromParcel(parcel))
                }
            }
            return ResourceFileKotlin(constructLeftNav, fileName, fileTitle, folderPath, id, leftNavFromLectureList, resourceTypeId, sequenceId, resourcesList)
        }

        override fun newArray(size: Int): Array<ResourceFileKotlin?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceFileKotlin> = Creator()
    }
}
