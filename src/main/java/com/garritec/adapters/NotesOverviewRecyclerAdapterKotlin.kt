/*
 * Shows notes as data-bound cards and turns taps on each card into view-model actions. Each bind
 * decides from the note's line breaks and length whether it may expand, then attaches one listener
 * for the card to the arrow, view and overflow buttons. The arrow toggles the note's expanded flag
 * and asks the view model to recompute its all-expanded state. View and edit set the view model's
 * mode flags and index before firing its view event, and delete reaches the view model only while
 * a network is available.
 */
package com.garritec.adapters

import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.NotesKotlin
import com.garritec.databinding.NotesCardItemBinding
import com.garritec.databinding.NotesEditDeleteDialogBinding
import com.garritec.extensions.isNetworkAvailable
import com.garritec.viewmodel.NotesViewModelKotlin

class NotesOverviewRecyclerAdapterKotlin(
    private var notesList: List<NotesKotlin>?,
    private val notesViewModel: NotesViewModelKotlin,
    private val isTablet: Boolean?,
    private val context: Context?
) : RecyclerView.Adapter<NotesOverviewRecyclerAdapterKotlin.CardItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardItemViewHolder {
        val binding = DataBindingUtil.inflate<NotesCardItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.notes_card_item, parent, false
        )
        return CardItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardItemViewHolder, position: Int) {
        // The position goes with the note so the card's listener can look the note up again by
        // index when clicked.
        holder.bindData(notesList?.get(position), position)
    }

    /**
     * A null list counts as zero rows, so RecyclerView never asks to bind a position when no list
     * was given.
     */
    override fun getItemCount() = notesList?.size ?: 0

    inner class CardItemViewHolder(private val cardItemBinding: NotesCardItemBinding) :
        RecyclerView.ViewHolder(cardItemBinding.root) {
        fun bindData(note: NotesKotlin?, position: Int) {
            // One listener serves all three buttons and tells them apart by view id; it keeps the
            // position from this bind.
            val listener = CardItemOnClickListener(position)
            // The expandable flag is set before the note is bound so the layout reads the updated
            // value.
            note?.canExpanded?.set(canExpand(note))
            cardItemBinding.note = note
            // Pending bindings are flushed here so the subject text is already written before the
            // client name is appended; appending first would be overwritten by the binding.
            cardItemBinding.executePendingBindings()
            // With a client name the subject text gains a suffix, e.g. "Cardio" becomes "Cardio -
            // Ward A".
            note?.clientNeedsName?.let {
                cardItemBinding.noteSystemSubject.text =
                    String.format("%s - %s", cardItemBinding.noteSystemSubject.text, it)
            }

            cardItemBinding.arrowBtn.setOnClickListener(listener)
            cardItemBinding.viewBtn.setOnClickListener(listener)
            cardItemBinding.ellipsizeBtn.setOnClickListener(listener)
        }

        private fun canExpand(note: NotesKotlin?): Boolean {
            // Splitting counts line breaks, with an optional carriage return or tab before each
            // newline: "a\r\nb\nc" gives 3 parts, so numberLines is 2; a null note gives 0 - 1 =
            // -1.
            val lines = note?.notes?.split("\r?\t?\n".toRegex())?.toTypedArray()
            val numberLines = (lines?.size ?: 0) - 1
            // Line limit: 3 on tablets, 1 on phones
            val maxNoteLines = if (isTablet == true) 3 else 1
            val orientation = context?.resources?.configuration?.orientation

            // Character limit: 330 on tablets in portrait, 560 on other tablets, 80 on phones
            val absoluteMaxChars =
                if (isTablet == true) (if (orientation != null && orientation == Configuration.ORIENTATION_PORTRAIT) 330 else 560)
                else 80

            return numberLines > maxNoteLines || (note?.notes?.length ?: 0) > absoluteMaxChars
        }

        inner class CardItemOnClickListener(private val position: Int) : View.OnClickListener {
            /**
             * Kept so the dialog's own buttons can dismiss the dialog that this listener created
             * on its last overflow tap.
             */
            private var alertDialog: AlertDialog? = null

            override fun onClick(v: View) {
                when (v.id) {
                    R.id.arrow_btn -> {
                        val note = notesList?.get(position)
                        // Toggles the flag: true becomes false and false becomes true; with a null
                        // note or flag nothing is set.
                        val shouldExpand = note?.isExpanded?.get() == false
                        note?.isExpanded?.set(shouldExpand)
                        notesViewModel.updateIsAllExpanded()
                    }

                    R.id.view_btn -> {
                        // The mode flags and index are set before the event fires so its observers
                        // read the new state.
                        notesViewModel.isEditMode.set(false)
                        notesViewModel.crntViewNoteIndex.set(position)
                        notesViewModel.isDetailViewMode = true
                        notesViewModel.viewNotesEvent.call()
                    }

                    R.id.ellipsize_btn -> {
                        val dialogLayout = NotesEditDeleteDialogBinding.inflate(
                            LayoutInflater.from(v.context)
                        )
                        dialogLayout.cancel.setOnClickListener { alertDialog?.dismiss() }
                        dialogLayout.deleteNote.setOnClickListener {
                            // Connectivity is checked with the adapter's context, not the clicked
                            // view's.
                            if (isNetworkAvailable(context)) {
                                notesViewModel.deleteNote(notesList?.get(this.position))
                            } else {
                                notesViewModel.networkUnavailable()
                            }

                            alertDialog?.dismiss()
                        }

                        dialogLayout.editNote.setOnClickListener {
                            notesViewModel.crntViewNoteIndex.set(this.position)
                            notesViewModel.isEditMode.set(true)
                            notesViewModel.isDetailViewMode = false
                            notesViewModel.viewNotesEvent.call()
                            alertDialog?.dismiss()
                        }

                        dialogLayout.setQId(notesList?.get(position)?.questionIndex.toString())
                        val builder = AlertDialog.Builder(
                            v.context,
                            android.R.style.Theme_Material_Light_Dialog_Alert
                        )
                        builder.setView(dialogLayout.root)
                        // Every overflow tap builds a new dialog and replaces the stored
                        // reference.
                        alertDialog = builder.create()
                        alertDialog?.show()
                    }
                }
            }
        }
    }
}
