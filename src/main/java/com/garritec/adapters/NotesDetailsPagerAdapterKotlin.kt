/*
 * Pages through an observable list of notes in a ViewPager, inflating one detail view per position
 * and binding it to that note. Every page receives the same isEditMode instance. The page count
 * follows the list size, and pages are removed from the container when the pager destroys them.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.viewpager.widget.PagerAdapter

import com.garritec.bean.NotesKotlin
import com.garritec.databinding.NotesViewDetailsBinding

class NotesDetailsPagerAdapterKotlin constructor(

        var sortedNotesList: ObservableList<NotesKotlin>,
        private var isEditMode: ObservableBoolean
) : PagerAdapter() {

    /**
     * executePendingBindings applies the note and flag before the root is returned as the page
     * key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val notesDetailsBinding: NotesViewDetailsBinding = NotesViewDetailsBinding.inflate(LayoutInflater.from(container.context))
        notesDetailsBinding.note = (sortedNotesList[position])
        notesDetailsBinding.isEditMode = isEditMode
        container.addView(notesDetailsBinding.root)
        notesDetailsBinding.executePendingBindings()
        return notesDetailsBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return sortedNotesList.size
    }

    /**
     * The pager calls this on notifyDataSetChanged, and POSITION_NONE makes it drop and re-create
     * that page.
     */
    override fun getItemPosition(`object`: Any): Int {
        return if(sortedNotesList.contains(`object`)) sortedNotesList.indexOf(`object`) else POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison against the root View returned by instantiateItem.
        return view === `object`
    }
}
