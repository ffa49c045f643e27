/*
 * Describes one node of a topic tree that Gson can fill from JSON, where either "caseId" or "id"
 * sets id and either "caseName" or "name" sets name, and that Android can pass between components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must stay in lockstep. Both handle
 * the fields in one fixed order, put a presence flag before each nullable list and before the
 * media type, and write nested nodes recursively inline. setExpanded changes the same flag that is
 * exposed as isInitiallyExpanded, so the expansion state travels with the parcel.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garritec.util.QbankEnumsKotlin

/**
 * Topic related information
 */
data class TopicBeanKotlin(
        @SerializedName(value = "caseId", alternate = ["id"])
        var id: Int = 0,
        @SerializedName(value = "caseName", alternate = ["name"])
        var name: String? = null,
        var contentTypeId: Int = 0,
        var sequenceId: Int = 0,
        override var isInitiallyExpanded: Boolean = false,
        var hasChildren: Boolean = false,
        @SerializedName("parentCaseId")
        var parentId: Int = 0,
        var isPrintable: Boolean = false,
        override var nodeDepth: Int = 0,
        override var childList: MutableList<TopicBeanKotlin>? = null,
        var content: String? = null,
        var mediaType: QbankEnumsKotlin.Step2CsMediaType? = null,
        var siblingHasChildren: Boolean = false,
        var chapters: List<TopicBeanKotlin>? = null,
        var topics: List<TopicBeanKotlin>? = null): Parcelable, Parent<TopicBeanKotlin> {

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    override fun describeContents(): Int {
        // No file descriptors or other special objects are written, so no content flags are
        // reported.
        return 0
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(contentTypeId)
        parcel.writeInt(sequenceId)

        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isInitiallyExpanded) 1 else 0)
        parcel.writeInt(if (hasChildren) 1 else 0)
        parcel.writeInt(parentId)
        parcel.writeInt(if (isPrintable) 1 else 0)
        parcel.writeInt(nodeDepth)
        // A leading 0 marks a null list, and a leading 1 is followed by the size. An empty list is
        // written as 1 then 0, so it comes back empty rather than null.
        if (childList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childList!!.size)
            for (child in childList!!) {
                // Each child writes its whole subtree inline, including its own child, chapter and
                // topic lists, so the parcel size and recursion depth grow with the tree.
                child.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(content)
        if (mediaType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by constant name, so the reader's valueOf throws unless a
            // constant with exactly that name exists.
            parcel.writeString(mediaType!!.name)
        }
        parcel.writeInt(if (siblingHasChildren) 1 else 0)
        // Uses the same flag, size and items layout as childList, and chapters must come before
        // topics to match the reader.
        if (chapters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chapters!!.size)
            for (child in chapters!!) {
                child.writeToParcel(parcel, flags)
            }
        }
        if (topics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topics!!.size)
            for (child in topics!!) {
                child.writeToParcel(parcel, flags)
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.garritec.bean.Parent#setExpanded(boolean)
     */
    override fun setExpanded(expanded: Boolean) {
        // Updates the flag that writeToParcel stores, so a node expanded here is still expanded
        // after a parcel round trip.
        isInitiallyExpanded = expanded
    }

    class Creator : Parcelable.Creator<TopicBeanKotlin> {
        /*
         * (non-Javadoc)
         * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
         */
        override fun createFromParcel(parcel: Parcel): TopicBeanKotlin {
            // Reads must follow writeToParcel's exact order, because one mismatch shifts every
            // later field.
            val id = parcel.readInt()
            val name = parcel.readString()
            val contentTypeId = parcel.readInt()
            val sequenceId = parcel.readInt()
            val isInitiallyExpanded = parcel.readInt() != 0
            val hasChildren = parcel.readInt() != 0
            val parentId = parcel.readInt()
            val isPrintable = parcel.readInt() != 0
            val nodeDepth = parcel.readInt()

            val hasChildList = parcel.readInt()
            var childList: MutableList<TopicBeanKotlin>? = null

            // For example, flag 1 and size 2 lead to two nested nodes being read, while flag 0
            // leaves childList null.
            if (hasChildList != 0) {
                val size = parcel.readInt()
                childList = ArrayList(size)
                for (i in 0 until size) {
                    // The recursive call consumes this child's entire subtree before the next
                    // sibling is read.
                    childList.add(createFromParcel(parcel))
                }
            }

            val content = parcel.readString()

            var mediaType: QbankEnumsKotlin.Step2CsMediaType? = null
            if (parcel.readInt() != 0) {
                // The non-null assertion relies on the writer always writing a name after a flag
                // of 1.
                mediaType = QbankEnumsKotlin.Step2CsMediaType.valueOf(parcel.readString()!!)
            }
            val siblingHasChildren = parcel.readInt() != 0

            val hasChapterList = parcel.readInt()
            // Chapters and topics come back as ArrayList, whatever list type was written.
            var chapterList: ArrayList<TopicBeanKotlin>? = null
            if (hasChapterList != 0) {
                val size = parcel.readInt()
                chapterList = ArrayList(size)
                for (i in 0 until size) {
                    chapterList.add(createFromParcel(parcel))
                }
            }

            val hasTopicList = parcel.readInt()
            var topicList: ArrayList<TopicBeanKotlin>? = null
            if (hasTopicList != 0) {
                val size = parcel.readInt()
                topicList = ArrayList(size)
                for (i in 0 until size) {
                    topicList.add(createFromParcel(parcel))
                }
            }

            // Arguments are positional in primary constructor order, so adding or reordering
            // properties requires changing this call.
            return TopicBeanKotlin(
                    id, name, contentTypeId, sequenceId, isInitiallyExpanded, hasChildren, parentId, isPrintable,
                    nodeDepth, childList, content, mediaType, siblingHasChildren, chapterList, topicList)
        }

        /*
         * (non-Javadoc)
         * @see android.os.Parcelable.Creator#newArray(int)
         */
        override fun newArray(size: Int): Array<TopicBeanKotlin?> {
            // The returned array holds only nulls.
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * CREATOR
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TopicBeanKotlin> = Creator()
    }
}
