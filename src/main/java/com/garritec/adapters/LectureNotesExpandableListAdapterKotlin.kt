/*
 * Shows lecture notes as a two-level expandable list: each group is a LectureNotesKotlin, and its
 * children are the items in that object's own lectureNotesList. The count, item and id methods all
 * read the same lectureNotesList field and fall back to zero when it or a nested list is null. The
 * view methods inflate data-binding rows from that field. setData replaces the list, either when
 * called directly or through the app:data binding adapter, and then calls notifyDataSetChanged so
 * the view re-reads counts and rows.
 */
package com.garritec.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView

import androidx.databinding.BindingAdapter

import com.garritec.R
import com.garritec.bean.LectureNotesKotlin
import com.garritec.databinding.LectureNotesHeadingListItemBinding
import com.garritec.databinding.LectureNotesListItemBinding
import com.garritec.listeners.ClickListener

class LectureNotesExpandableListAdapterKotlin(private val context: Context?,
                                              private var lectureNotesList: List<LectureNotesKotlin>?) :
        BaseExpandableListAdapter() {

    private var clickListener: ClickListener? = null

    companion object {

        /**
         * Casts the view's current adapter to this class, so the ExpandableListView must already
         * have this adapter attached when the binding runs; any other adapter, or none, makes the
         * cast throw.
         */
        @BindingAdapter("app:data")
        fun setData(expandableListView: ExpandableListView, data: List<LectureNotesKotlin>?) {
            (expandableListView.expandableListAdapter as LectureNotesExpandableListAdapterKotlin).setData(data)
        }
    }

    override fun getGroupCount(): Int {
        return lectureNotesList?.size ?: 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The safe calls only cover nulls: a groupPosition outside the list still throws from get.
        return lectureNotesList?.get(groupPosition)?.lectureNotesList?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return lectureNotesList?.get(groupPosition) ?: 0
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return lectureNotesList?.get(groupPosition)?.lectureNotesList?.get(childPosition) ?: 0
    }

    override fun getGroupId(groupPosition: Int): Long {
        return lectureNotesList?.get(groupPosition)?.notesId?.toLong() ?: 0
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return lectureNotesList?.get(groupPosition)?.lectureNotesList?.get(childPosition)?.lectureId?.toLong() ?: 0
    }

    /**
     * Ids come from notesId and lectureId, and this code does not check that they are unique, so
     * the view is told not to rely on them.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val group = lectureNotesList?.get(groupPosition)
        val binding = LectureNotesHeadingListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.lectureNotes = group
        return binding.root

    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val notes = lectureNotesList?.get(groupPosition)?.lectureNotesList?.get(childPosition)
        val binding = LectureNotesListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.lectureItem = notes
        // Titles and note bodies are treated as HTML and rendered in compact mode into styled
        // text.
        binding.topicTxt.text = Html.fromHtml(notes?.noteFileTitle, Html.FROM_HTML_MODE_COMPACT)
        binding.notesFullTxt.text = Html.fromHtml(notes?.userNotes, Html.FROM_HTML_MODE_COMPACT)
        binding.notesDetailImg.setOnClickListener {
            // The view tag drives the toggle: "hide" flips to "show" and sets isShowFullNotes,
            // "show" does the reverse, and any other tag leaves the flag unchanged.
            if (it.tag == "hide") {
                it.tag = "show"
                notes?.isShowFullNotes = true
            } else if (it.tag == "show") {
                it.tag = "hide"
                notes?.isShowFullNotes = false
            }
            // Visibility follows the flag stored on the note, not the tag, so the full text shows
            // only when isShowFullNotes is true; the collapsed branch also makes the topic text
            // visible.
            if (notes?.isShowFullNotes == true) {
                binding.notesDetailImg.setImageResource(R.drawable.itemdetail_open)
                binding.notesFullTxt.visibility = View.VISIBLE
            } else {
                binding.notesDetailImg.setImageResource(R.drawable.itemdetail_close)
                binding.notesFullTxt.visibility = View.GONE
                binding.topicTxt.visibility = View.VISIBLE
            }
        }
        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    fun setData(notesList: List<LectureNotesKotlin>?) {
        this.lectureNotesList = notesList
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

}
