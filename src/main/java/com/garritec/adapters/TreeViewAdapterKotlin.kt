/*
 * Shows the view model's flat notebookList as an expandable tree, where level-1 rows are top-level
 * notebooks and deeper rows are indented under them. Expanding a row inserts its child rows into
 * that shared list and collapsing removes them, each followed by the matching ranged notify call,
 * so the list and the adapter's positions stay in step. Row binding fills data-binding variables
 * from view model state. Taps, swipes and drags are passed back to the view model by setting its
 * observable fields or calling its methods.
 */
package com.garritec.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garritec.R
import com.garritec.bean.Notebook
import com.garritec.bean.Subscription
import com.garritec.bean.SubscriptionLinkKotlin
import com.garritec.databinding.NotebookParentItemBinding
import com.garritec.extensions.getScaledPixelValue
import com.garritec.extensions.gone
import com.garritec.extensions.swap
import com.garritec.extensions.visible
import com.garritec.listeners.ItemTouchHelperAdapter
import com.garritec.util.CommonUtils
import com.garritec.util.NotebookUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

/**
 * The subscription list and the current subscription are used only to build the titles of level-1
 * rows.
 */
class TreeViewAdapterKotlin(private val viewmodel: MyNotebookListViewModelKotlin, private val subscriptionLinkList: List<SubscriptionLinkKotlin>
        , private val currentSubscription: Subscription)
    : RecyclerView.Adapter<TreeViewAdapterKotlin.ViewHolder>(), ItemTouchHelperAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = NotebookParentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Adapter positions index straight into notebookList, so the list's order is the display
        // order and its size is the item count.
        holder.bindData(viewmodel.notebookList[position], position)
    }

    override fun getItemCount(): Int = viewmodel.notebookList.size

    inner class ViewHolder(private val viewDataBinding: NotebookParentItemBinding
    ) : RecyclerView.ViewHolder(viewDataBinding.root) {

        fun bindData(notebook: Notebook, position: Int) {
            with(viewDataBinding) {
                // A white background is set only on phones in WHITE mode; in every other case the
                // layout's own background is kept.
                if (!viewmodel.isTablet && viewmodel.colorMode == QbankEnumsKotlin.ColorMode.WHITE.colorModeId) {
                    notebookParentItemLayout.setBackgroundColor(viewDataBinding.root.resources.getColor(R.color.white, null))
                }
                note = notebook
                if (notebook.level == 1) {
                    val notebookLink = NotebookUtilsKotlin.getSubscriptionLink(notebook.id?.toInt(), subscriptionLinkList)
                    if (NotebookUtilsKotlin.displaySubscriptionExpirationDate(
                                notebookLink, subscriptionLinkList, viewmodel.selectedQbankNotebookList, currentSubscription, notebook)) {
                        // A null id is compared as 0 against the current subscription's id.
                        if ((notebook.id?.toInt() ?: 0) == currentSubscription.subscriptionId) {
                            // If current subscription is what the notebook list is showing
                            val date = CommonUtils.formatDate(currentSubscription.expirationDt, "MM/dd/yyyy HH:mm:ss", "MMM dd, yyyy")
                            // The subscription_title string is filled with the title and date and
                            // then parsed as HTML, so markup in the resource is rendered.
                            noteTitleTextView.text = Html.fromHtml(
                                    root.context.getString(R.string.subscription_title, notebook.title, date), Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            // If notebook list is not for current subs but for a different qbank library notebook
                            val date = CommonUtils.formatDate(notebookLink.expirationDate, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy")
                            noteTitleTextView.text = Html
                                    .fromHtml(root.context.getString(R.string.subscription_title, notebook.title, date), Html.FROM_HTML_MODE_LEGACY)
                        }
                    } else {
                        noteTitleTextView.text = notebook.title
                    }
                } else {
                    noteTitleTextView.text = notebook.title
                }

                maxLevel = viewmodel.noteBook.maxLevel
                root.tag = notebook.id

                isTablet = viewmodel.isTablet
                selectedNotebookId = viewmodel.selectedNotebookId
                isMoveFromViewNotebook = viewmodel.isMoveFromViewNotebook
                // A note counts as matched only while search mode is on.
                isNoteMatched = viewmodel.isSearchMode.get() && viewmodel.matchNoteIds.contains(notebook.id)
                isSearchMode = viewmodel.isSearchMode.get()
                isLeafNotebook = viewmodel.checkIsNotebookLeaf(notebook, viewmodel.isShowDeletedNotesEnabled)
                // The empty placeholder is shown only for an expanded, empty level-1 notebook
                // outside search. It is hidden otherwise, because a recycled view can still be
                // visible from an earlier row.
                if (notebook.level == 1 && notebook.isExpanded && viewmodel.isNoteEmpty(notebook.id.toString()) && !viewmodel.isSearchMode.get()) {
                    emptyNotebookLayout.visible()
                } else if (emptyNotebookLayout.visibility == View.VISIBLE) {
                    emptyNotebookLayout.gone()
                }
                setViewColor(viewDataBinding, viewmodel.colorMode, isNotebookDeleted = notebook.isDeleted)
                // Re-add the child notes below an expanded parent
                if (notebook.isExpanded) {
                    // While an expanded parent is bound, its children are added to the list
                    // starting at the row just below it.
                    viewmodel.addChildNotesForParent(notebook, position + 1)
                    parentIcon.setText(R.string.fa_chevron_down)
                } else {
                    parentIcon.setText(R.string.fa_chevron_right)
                }
                // Indent grows by one scaled 32 step for each level past 1. For example, level 3
                // gets 2 × getScaledPixelValue(32), while level 1 gets 0.
                notebookTitleLayout.setPaddingRelative(if (notebook.level > 1) (notebook.level - 1) * root.context.getScaledPixelValue(32) else 0, 0, 0, 0)
                parentIcon.setOnClickListener {
                    expandOrCollapseParentNote(notebook)
                }
                notebookTitleTextViewLayout.setOnClickListener {
                    // On a level-1 row, tapping the title toggles it like the chevron. On a deeper
                    // row it opens the note, except on the MOVE_NOTE_LIST_FROM_VIEW screen, where
                    // nothing happens.
                    if (notebook.level == 1) {
                        expandOrCollapseParentNote(notebook)
                    } else if (viewmodel.currentNotebookScreen != QbankEnumsKotlin.NotebookScreen.MOVE_NOTE_LIST_FROM_VIEW) {
                        notebook.id?.let { id -> viewmodel.onViewNote.value = id }
                    }
                }
                createIcon.setOnClickListener {
                    notebook.id?.let { id -> viewmodel.onCreateNewNote.value = id }
                }
                restoreIcon.setOnClickListener{
                    notebook.id?.let { id -> viewmodel.onRestoreNote.value = id }
                }
            }
        }

        /**
         * The defaults are the accent color for selected rows and gray for unselected ones, with a
         * lighter gray when the notebook is deleted. BLACK mode replaces the unselected and
         * matched colors. SEPIA mode replaces the unselected and selected colors, but its matched
         * color stays the default gray because it was copied before the when.
         */
        private fun setViewColor(binding: NotebookParentItemBinding, colorMode: Int, isNotebookDeleted: Boolean) {
            val res = binding.root.resources
            var selectedColor = res.getColor(R.color.acolor, null)
            var unselectedColor = if (isNotebookDeleted) res.getColor(R.color.gray_aeaeae, null) else res.getColor(R.color.gray_555555, null)
            var matchedResultColor = unselectedColor
            when {
                colorMode == QbankEnums.ColorMode.BLACK.getColorModeId() -> {
                    unselectedColor = if (isNotebookDeleted) res.getColor(R.color.gray_555555, null) else res.getColor(R.color.cpa_lecture_searchbar_text, null)
                    matchedResultColor = res.getColor(R.color.black_373333, null)
                }
                colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId() -> {
                    unselectedColor = if (isNotebookDeleted) res.getColor(R.color.cfa_sepia_divider_background, null) else res.getColor(R.color.cfa_sepia, null)
                    selectedColor = res.getColor(R.color.linkcolor, null)
                }
            }
            binding.selectedColor = selectedColor
            binding.unselectedColor = unselectedColor
            binding.matchedColor = matchedResultColor
        }

        private fun expandOrCollapseParentNote(item: Notebook) {
            // Child rows start right after the parent, so a parent at index 4 inserts or removes
            // rows from index 5.
            val startPos = viewmodel.notebookList.indexOf(item) + 1
            if (item.isExpanded) {
                // For an empty level-1 notebook, only the placeholder is toggled and no rows
                // change. In search mode, only the chevron changes.
                if (item.level == 1 && viewmodel.isNoteEmpty(item.id)) {
                    if (!viewmodel.isSearchMode.get()) {
                        viewDataBinding.emptyNotebookLayout.gone()
                    }
                } else {
                    // removeChildNotes returns how many rows it took out, and that count is the
                    // size of the removed range.
                    notifyItemRangeRemoved(startPos, viewmodel.removeChildNotes(item))
                }
                viewDataBinding.parentIcon.setText(R.string.fa_chevron_right)
            } else {
                if (item.level == 1 && viewmodel.isNoteEmpty(item.id)) {
                    if (!viewmodel.isSearchMode.get()) {
                        viewDataBinding.emptyNotebookLayout.visible()
                    }
                } else {
                    // addChildNotes returns how many rows it inserted at startPos, and that count
                    // is the size of the inserted range.
                    notifyItemRangeInserted(startPos, viewmodel.addChildNotes(item, startPos, false))
                }
                viewDataBinding.parentIcon.setText(R.string.fa_chevron_down)
            }
            // The flag is flipped last because the branches above depend on its old value.
            item.isExpanded = !item.isExpanded
        }
    }

    /**
     * Slides the row of a just deleted note out of view, then redraws the list from notebookList,
     * which the view model has already updated.
     */
    fun deleteItem(position: Int, itemView: View) {
        // Slides the row left by its own width over 300 ms. translationX is reset afterwards so
        // the recycled view starts back in place.
        itemView.animate().translationX(-itemView.width.toFloat()).setDuration(300).withEndAction {
            itemView.translationX = 0f
            // The whole list is redrawn here rather than through a ranged notify call.
            notifyDataSetChanged()
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // The list is swapped first and then the same two positions are notified, so the rows and
        // the data do not drift apart during a drag.
        viewmodel.notebookList.swap(fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDismiss(position: Int) {
        // A swipe removes nothing by itself; it only sends the position to the view model's
        // delete-dialog trigger.
        viewmodel.displayDeleteCustomDialog.value = position
    }

    /**
     * Collapses an expanded row by dropping its children from the list and notifying that range.
     * The chevron on the given holder is set directly, since the row is not rebound.
     */
    override fun collapseIfExpanded(position: Int, holder: RecyclerView.ViewHolder) {
        val note = viewmodel.notebookList[position]
        if (note.isExpanded) {
            val noOfChild = viewmodel.removeChildNotes(note)
            notifyItemRangeRemoved(position + 1, noOfChild)
            note.isExpanded = false
            val parentIcon = holder.itemView.findViewById<View>(R.id.parentIcon) as TextView
            parentIcon.setText(R.string.fa_chevron_right)
        }
    }

    override fun onItemMoved(oldPosition: Int, newPosition: Int) {
        // After a drop, the old and new positions go to the view model, which decides the note's
        // new level.
        viewmodel.showDialogToAddNoteInSameOrSubLevel(oldPosition, newPosition)
    }

    override fun onDisableSwipe(position: Int) : Boolean {
        val note = viewmodel.notebookList[position]
        // Swiping is turned off for top-level rows and for deleted notes.
        return note.level == 1 || note.isDeleted
    }

    /**
     * Only rows below level 1 can be dragged.
     */
    override fun onDisableMoveTo(position: Int): Boolean =
        viewmodel.notebookList[position].level == 1
}
